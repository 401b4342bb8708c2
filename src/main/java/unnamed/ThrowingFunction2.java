package unnamed;

/**
 * Like a function, but apply may throw the declared exception type.
 */
public interface ThrowingFunction2<TInput, TResult, TException extends Throwable> {
    /**
     * 响应函数
     *
     * @param input 入参
     * @return 返回值
     * @throws TException 指定异常类型
     */
    TResult apply(TInput input) throws TException;
}
