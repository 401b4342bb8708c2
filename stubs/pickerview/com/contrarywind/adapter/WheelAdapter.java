package com.contrarywind.adapter;

/**
 * Stand-in for WheelView's WheelAdapter (library not served): the items a WheelView shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    /**
     * @return the index of the item, or -1
     */
    int indexOf(T o);
}
