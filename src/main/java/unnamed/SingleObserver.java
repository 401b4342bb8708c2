package unnamed;

/**
 * 提供带有元素或错误通知的回调
 *
 * @param <T> 接收值的类型
 */
public interface SingleObserver<T> {

    /**
     * 提供包含disposable资源的回调
     *
     * @param task 包含任务的disposable
     */
    void onSubscribe(io.reactivex.rxjava3.disposables.Disposable task);

    /**
     * 提供被操作的值
     *
     * @param value 值
     */
    void onSuccess(T value);

    /**
     * 通向异常的回调
     *
     * @param error 异常
     */
    void onError(Throwable error);

}
