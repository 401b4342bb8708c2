package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableRefCount;

import java.util.concurrent.TimeUnit;
import org.reactivestreams.Subscription;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

/**
 * Flowable whose upstream is shared and started by connect rather than by each subscriber.
 */
public abstract class ConnectableFlowable<T> extends ReactiveFlowable<T> {

    public abstract void connect(Consumer<? super Subscription> connection);

    /**
     * Connects and returns the subscription that ConnectSubscriber captured while connecting.
     */
    public final Subscription connect(){
        ConnectSubscriber connectSubscriber=new ConnectSubscriber();
        connect(connectSubscriber);
        return connectSubscriber.subscription;
    }

    public ReactiveFlowable<T> autoConnect(){
        // Connects when the first subscriber arrives.
        return autoConnect(1);
    }

    public ReactiveFlowable<T> autoConnect(int count){
        return autoConnect(count,Functions.emptyConsumer());
    }

    public ReactiveFlowable<T> autoConnect(int count,Consumer<? super Subscription> connection){
        // A count of zero or less connects at once and returns this flowable itself, passed
        // through the assembly hook.
        if (count <= 0) {
            connect(connection);
            return RxPlugins.onAssembly(this);
        }
        // Otherwise connecting waits until count subscribers have subscribed, and connection then
        // receives the subscription.
        return RxPlugins.onAssembly(new FlowableAutoConnect(this,count,connection));
    }

    public ReactiveFlowable<T> refCount() {
        // Uses the FlowableRefCount defaults rather than the parameters of the other overloads.
        return RxPlugins.onAssembly(new FlowableRefCount<T>(this));
    }

    /**
     * Same as {@link #refCount(int, long, TimeUnit, Scheduler)} with no timeout on the
     * trampoline scheduler.
     */
    public final ReactiveFlowable<T> refCount(int subscriberCount) {
        // With a zero timeout there is no timed wait, so the trampoline scheduler is enough here.
        return refCount(subscriberCount, 0, TimeUnit.NANOSECONDS, Schedulers.trampoline());
    }

    /**
     * Same as {@link #refCount(int, long, TimeUnit, Scheduler)} for one subscriber on the
     * computation scheduler.
     *
     * @param timeout
     *            the time to wait before disconnecting after all Subscribers
     *            have unsubscribed
     * @param unit
     *            the unit of time
     */
    public final ReactiveFlowable<T> refCount(long timeout, TimeUnit unit) {
        return refCount(1, timeout, unit, Schedulers.computation());
    }

    /**
     * Same as {@link #refCount(int, long, TimeUnit, Scheduler)} for one subscriber.
     *
     * @param timeout
     *            the time to wait before disconnecting after all Subscribers
     *            have unsubscribed
     * @param unit
     *            the unit of time.
     * @param scheduler
     *            the {@link Scheduler} where the timed wait happens.
     */
    public final ReactiveFlowable<T> refCount(long timeout, TimeUnit unit, Scheduler scheduler) {
        return refCount(1, timeout, unit, scheduler);
    }

    /**
     * Same as {@link #refCount(int, long, TimeUnit, Scheduler)} on the computation scheduler.
     *
     * @param timeout
     *            the time to wait before disconnecting after all Subscribers
     *            have unsubscribed
     * @param unit
     *            the unit of time.
     */
    public final ReactiveFlowable<T> refCount(int subscriberCount, long timeout, TimeUnit unit) {
        return refCount(subscriberCount, timeout, unit, Schedulers.computation());
    }

    /**
     * Returns a reference-counted flowable over this one; {@code subscriberCount} must be
     * positive and {@code unit} and {@code scheduler} must not be null.
     *
     * @param timeout
     *            the time to wait before disconnecting after all Subscribers
     *            have unsubscribed
     * @param unit
     *            the unit of time.
     * @param scheduler
     *            the {@link Scheduler} where the timed wait happens.
     */
    public final ReactiveFlowable<T> refCount(int subscriberCount, long timeout, TimeUnit unit, Scheduler scheduler) {
        // These checks run before the operator is built, so a bad argument throws here rather than
        // at subscribe time.
        ObjectHelper.verifyPositive(subscriberCount, "subscriberCount");
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new FlowableRefCount<T>(this, subscriberCount, timeout, unit, scheduler));
    }

}
