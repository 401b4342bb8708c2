/*
 * Redeclares RxJava's SimpleQueue operations under its own type; poll is redeclared without the
 * checked exception the parent allows, so callers need not catch one.
 */
package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface ObjectQueue<T> extends SimpleQueue<T> {
    /**
     * 清空队列
     */
    @Override
    void clear();

    /**
     * 存储元素
     */
    @Override
    boolean offer(T item);

    /**
     * 存储两个元素
     */
    @Override
    boolean offer(T item,T item2);

    /**
     * 返回队列头部元素
     */
    @Override
    T poll();

    /**
     * 队列是否为空
     */
    @Override
    boolean isEmpty();


}
