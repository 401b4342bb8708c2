package unnamed;

/**
 * 结果回调
 *
 * @param <T> 结果类型
 */
public interface ResultCallback<T> {
    /**
     * result has type T; nothing here rules out null.
     */
    void callBack(T result);
}
