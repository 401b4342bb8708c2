package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Called with the key under which the result bundle was sent.
 */
public interface FragmentResultListener {
    /**
     * 处理回传。
     *
     * @param requestKey The request identifier.
     * @param result     The result bundle.
     */
    void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result);
}
