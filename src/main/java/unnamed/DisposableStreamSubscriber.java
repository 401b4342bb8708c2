/*
 * Base subscriber that keeps its upstream Subscription in a single atomic slot, requests
 * everything once subscribed, and can be cancelled through dispose or cancel. That slot is the
 * only state: isDisposed just checks whether it holds the CANCELLED sentinel that
 * SubscriptionHelper.cancel writes.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;
import io.reactivex.internal.util.EndConsumerHelper;

/**
 * 可解除订阅的订阅者，订阅成功后默认请求全部数据
 *
 * @param <T> 数据类型
 */
public abstract class DisposableStreamSubscriber<T> implements FlowableSubscriber<T>, Disposable {
    /**
     * Null before onSubscribe, the upstream after it, and CANCELLED once disposed.
     */
    final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();

    /**
     * 订阅成功后由onSubscribe()调用，默认请求Long.MAX_VALUE
     * 子类可以重写，开始订阅时执行其他命令
     */
    protected void onStart() {
        // A subclass that overrides onStart without calling super must call request itself, or no
        // items are delivered.
        subscription.get().request(Long.MAX_VALUE);
    }

    /**
     * 子类可以调此方法解除订阅
     * 此方法调用dispose()
     */
    protected final void cancel() {
        dispose();
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // setOnce stores only the first subscription; a later one is cancelled and reported, and
        // if dispose already ran, the incoming one is cancelled. So onStart runs at most once.
        if (EndConsumerHelper.setOnce(this.subscription, subscription, getClass())) {
            onStart();
        }
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public abstract void onError(Throwable t);

    @Override
    public abstract void onComplete();

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }
}
