package unnamed;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

/**
 * 对onNext、onError、onComplete值事件的回调
 */
public interface InnerSubscriberCallbacks<T> {

    /**
     * onNext事件的回调
     *
     * @param parent 内部内的基类
     * @param item   onNext事件
     */
    void innerNext(InnerQueuedSubscriber<T> parent, T item);

    /**
     * onError事件的回调
     *
     * @param parent 内部内的基类
     * @param e      onError事件
     */
    void innerError(InnerQueuedSubscriber<T> parent, Throwable e);

    /**
     * onComplete事件的回调
     *
     * @param parent 内部内的基类
     */
    void innerComplete(InnerQueuedSubscriber<T> parent);

    /**
     * Takes no parent argument, so it acts on the implementation's whole state rather than on one
     * inner subscriber.
     */
    void drain();

}
