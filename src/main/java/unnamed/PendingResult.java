/*
 * Abstract handle on a result of type T that may not be ready yet. Callers can block with await,
 * optionally bounded by a timeout, register a ResultCallback, or cancel. In this class
 * getStatusCode, then and addStatusListener throw UnsupportedOperationException unless a subclass
 * overrides them.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultTransform;

public abstract class PendingResult<T extends Result> {

    /**
     * Receives a Status on completion; it can only be registered through addStatusListener, which
     * throws here unless overridden.
     */
    public interface StatusListener {
        void onComplete(@NonNull Status status);
    }

    public abstract boolean isCanceled();

    public abstract void cancel();

    @NonNull
    public abstract T await();

    @NonNull
    public abstract T await(long timeout, @NonNull TimeUnit unit);

    public Integer getStatusCode() {
        throw new UnsupportedOperationException();
    }

    public abstract void setResultCallback(@NonNull ResultCallback<? super T> callback);

    public abstract void setResultCallback(@NonNull ResultCallback<? super T> callback, long timeout, @NonNull TimeUnit unit);

    @NonNull
    public <S extends Result> ResultTask<S> then(@NonNull ResultTransform<? super T, ? extends S> func) {
        throw new UnsupportedOperationException();
    }

    public void addStatusListener(@NonNull StatusListener statusListener) {
        throw new UnsupportedOperationException();
    }
}
