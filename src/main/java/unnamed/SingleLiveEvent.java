/*
 * MutableLiveData that delivers each value once: setValue raises an atomic pending flag, and each
 * observer is wrapped so that it forwards a value only if it wins the compareAndSet that clears
 * the flag, so with several observers only one is notified.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Sends null as an event that carries no data.
     */
    public void call() {
        this.setValue(null);
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner, final androidx.lifecycle.Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}
