/*
 * Reactive Streams subscriber that restates the four FlowableSubscriber callbacks and adds
 * tryOnNext, which answers with a boolean for each value offered.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscription;

/**
 * 除常规回调外，还可通过 tryOnNext 尝试接收值的订阅者。
 *
 * @param <T> 值的类型
 */
public interface ConditionalObserver<T> extends FlowableSubscriber<T> {
    @Override
    void onComplete();

    @Override
    void onError(Throwable throwable);

    @Override
    void onNext(T v);

    @Override
    void onSubscribe(Subscription subscription);

    boolean tryOnNext(T v);

}
