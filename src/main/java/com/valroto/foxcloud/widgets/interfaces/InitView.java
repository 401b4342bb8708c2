/*
 * Generic callback that sets up a view from a value of type T.
 */
package com.valroto.foxcloud.widgets.interfaces;

public interface InitView<T> {
    void initView(T t);
}
