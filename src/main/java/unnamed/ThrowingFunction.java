package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * 支持抛出异常情况的方法接口
 *
 * @param <I> 输入
 * @param <O> 输出
 */
@FunctionalInterface
public interface ThrowingFunction<I, O> {
    /**
     * Checked exceptions propagate to the caller rather than being wrapped here.
     */
    Task<O> apply(I model) throws Exception;
}
