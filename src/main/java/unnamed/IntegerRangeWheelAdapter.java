/*
 * Feeds a wheel picker the consecutive integers from minValue to maxValue inclusive, mapping a
 * position to minValue plus the index and a value back to its index.
 */
package unnamed;

import com.contrarywind.adapter.WheelAdapter;

public class IntegerRangeWheelAdapter implements WheelAdapter {

    private int maxValue;

    private int minValue;

    public IntegerRangeWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return Integer.valueOf(minValue + index);
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        // The count is inclusive: 5 to 9 gives 5 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            return ((int) o) - this.minValue;
        } catch (Exception ignore) {

        }
        // A null or non-Integer argument throws on the unboxing cast and ends here.
        return -1;
    }
}
