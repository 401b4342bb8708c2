// Stand-in for MVVMHabit's me.goldze.mvvmhabit.bus.RxSubscriptions (library not served): one
// application-wide CompositeDisposable for RxBus subscriptions.
package me.goldze.mvvmhabit.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxSubscriptions {

    private static final CompositeDisposable SUBSCRIPTIONS = new CompositeDisposable();

    protected RxSubscriptions() {
    }

    public static void add(Disposable disposable) {
        if (disposable != null) {
            SUBSCRIPTIONS.add(disposable);
        }
    }

    /**
     * Removes the subscription and disposes it.
     */
    public static void remove(Disposable disposable) {
        if (disposable != null) {
            SUBSCRIPTIONS.remove(disposable);
        }
    }
}
