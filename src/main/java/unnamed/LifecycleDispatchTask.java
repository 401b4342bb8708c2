/*
 * Replays lifecycle events to a callback up to the owner's current state, in order: a state above
 * 0 triggers onCreate with the bundle saved under tag, then onStart from 2, onResume from 3,
 * onStop from 4 and onDestroy from 5. Example: state 3 yields onCreate, onStart, onResume.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class LifecycleDispatchTask implements Runnable {
    private final LifecycleHolder owner;
    private final LifecycleCallback callback;
    private final String tag;

    LifecycleDispatchTask(LifecycleHolder owner, LifecycleCallback callback, String tag) {
        this.owner = owner;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (owner.state > 0) {
            callback.onCreate(owner.savedInstanceState != null ? owner.savedInstanceState.getBundle(tag) : null);
        }
        if (owner.state >= 2) {
            callback.onStart();
        }
        if (owner.state >= 3) {
            callback.onResume();
        }
        if (owner.state >= 4) {
            callback.onStop();
        }
        if (owner.state >= 5) {
            callback.onDestroy();
        }
    }
}
