// Stand-in for MVVMHabit's me.goldze.mvvmhabit.bus.RxBus (library not served): an event bus on an
// RxJava 2 PublishSubject; subscribers pick events by class.
package me.goldze.mvvmhabit.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static volatile RxBus defaultInstance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    protected RxBus() {
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Delivers the event to every current subscriber of its class.
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Events posted from now on that are instances of eventType.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
