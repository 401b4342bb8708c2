package unnamed;

import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;
import org.reactivestreams.Subscriber;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Utility methods to perform half-serialized emissions in operators.
 */
public final class HalfSerializer {

    /**
     * Throws, so even a reflective call cannot create an instance.
     */
    private HalfSerializer() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Emits an onError or onComplete signal to the actual subscriber if the wip
     * indicates no concurrent onNext is running.
     * @param subscriber the subscriber to emit to
     * @param wip the atomic work-in-progress integer
     * @param errors the holder of errors
     */
    public static void onComplete(Subscriber<?> subscriber, AtomicInteger wip, AtomicThrowable errors) {
        // If wip was 0, no onNext is running, so the terminal event is emitted here. Otherwise the
        // increment makes the running onNext's decrement non-zero, and that onNext emits it
        // instead.
        if (wip.getAndIncrement() == 0) {
            // terminate takes the stored error and closes the holder, so any later addThrowable
            // returns false.
            Throwable ex = errors.terminate();
            if (ex != null) {
                subscriber.onError(ex);
            } else {
                subscriber.onComplete();
            }
        }
    }

    /**
     * Emits an onError signal to the actual subscriber if the wip
     * indicates no concurrent onNext is running.
     * @param subscriber the subscriber to emit to
     * @param ex the exception to emit, not null
     * @param wip the atomic work-in-progress integer
     * @param errors the holder of errors
     */
    public static void onError(Subscriber<?> subscriber, Throwable ex, AtomicInteger wip, AtomicThrowable errors) {
        // A false result means the holder is already terminated, so the error goes to
        // RxJavaPlugins2.
        if (errors.addThrowable(ex)) {
            if (wip.getAndIncrement() == 0) {
                subscriber.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    /**
     * Emits an onNext event or signals the terminal event if there is one from
     * concurrent onError() or onComplete() calls.
     * @param <T> the value type
     * @param subscriber the subscriber to emit to
     * @param value the value to emit
     * @param wip the atomic work-in-progress integer
     * @param errors the holder of errors
     */
    public static <T> void onNext(Subscriber<? super T> subscriber, T value, AtomicInteger wip, AtomicThrowable errors) {
        // Reading first avoids a CAS while another emission is running. The value is dropped
        // whenever wip is non-zero.
        if (wip.get() == 0) {
            if (wip.compareAndSet(0, 1)) {
                subscriber.onNext(value);

                // Non-zero means a terminal call arrived during onNext. For example, wip goes 1 to
                // 2 on onComplete, and the decrement leaves 1.
                if (wip.decrementAndGet() != 0) {

                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        subscriber.onError(ex);
                    } else {
                        subscriber.onComplete();
                    }
                }
            }
        }
    }

    /**
     * 如果工作指数表明没有并发onNext在运行，则将onError或onComplete信号发送给实际订阅者。
     */
    public static void onComplete(Observer<?> subscriber, AtomicInteger wip, AtomicThrowable errors) {
        // Same protocol as the Subscriber overloads, applied to ReactiveSubscriber2.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = errors.terminate();
            if (ex != null) {
                subscriber.onError(ex);
            } else {
                subscriber.onComplete();
            }
        }
    }

    /**
     * 如果工作指数表明没有并发onNext在运行，则将onError信号发送给实际订阅者。
     */
    public static void onError(Observer<?> subscriber, Throwable ex, AtomicInteger wip, AtomicThrowable errors) {
        if (errors.addThrowable(ex)) {
            if (wip.getAndIncrement() == 0) {
                subscriber.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    /**
     * 发出onNext事件或信号终端事件，如果有来自onError()或onComplete()调用。
     */
    public static <T> void onNext(Observer<? super T> subscriber,
                                  T value, AtomicInteger wip, AtomicThrowable error) {
        if (wip.get() == 0) {
            if (wip.compareAndSet(0, 1)) {
                subscriber.onNext(value);

                if (wip.decrementAndGet() != 0) {

                    Throwable ex = error.terminate();
                    if (ex != null) {
                        subscriber.onError(ex);
                    } else {
                        subscriber.onComplete();
                    }
                }
            }
        }
    }


}
