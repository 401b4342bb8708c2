/*
 * Volley retry policy that grows the timeout after each failed attempt and rethrows the error once
 * the retry allowance is used up.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.RetryPolicy;

public class DefaultRetryPolicy implements RetryPolicy {

    private int currentTimeout;

    private int currentRetryCount;

    private final int maxNumRetries;

    private final float backoffMultiplier;


    public DefaultRetryPolicy() {
        // Defaults: 2500 ms initial timeout, one retry, and multiplier 1, so the timeout doubles
        // on each retry.
        this(2500, 1, 1F);
    }

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeout = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeout;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    public float getBackoffMultiplier() {
        return backoffMultiplier;
    }

    protected boolean hasAttemptRemaining() {
        // Uses <= so maxNumRetries retries pass. With 1, the first retry leaves the count at 1 and
        // passes, and the second makes it 2 and throws.
        return currentRetryCount <= maxNumRetries;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        currentRetryCount++;
        // The timeout grows by timeout times multiplier; with the defaults, 2500 becomes 5000 on
        // the first retry.
        currentTimeout += (int) (currentTimeout * backoffMultiplier);
        if(!hasAttemptRemaining()) {
            throw error;
        }
    }
}
