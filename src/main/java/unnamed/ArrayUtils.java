/*
 * Grows and fills arrays whose used length, passed in as size or currentSize, can be smaller than
 * their capacity, as a list built on a plain array would. Append and insert reuse the array while
 * a slot is free and otherwise copy into a new array sized by growSize. Callers must keep the
 * returned array and raise their own count, because once growth happens the old array no longer
 * receives writes. The int, long and boolean overloads repeat the object steps without reflection.
 */
package unnamed;

import java.lang.reflect.Array;

final class ArrayUtils {
    /**
     * Stores an element at the given size, growing the array when it is full.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] append(T[] array, int size, T element) {
        T[] newArray;
        // Full means size already equals the length; the reflective allocation keeps the runtime
        // component type, so a String[] grows into a String[] and the unchecked cast holds.
        if (size + 1 > array.length) {
            final Object[] newUntypedArray =
                    (Object[]) Array.newInstance(array.getClass().getComponentType(), growSize(size));
            System.arraycopy(array, 0, newUntypedArray, 0, size);
            newArray = (T[]) newUntypedArray;
        } else {
            newArray = array;
        }
        newArray[size] = element;
        return newArray;
    }

    private ArrayUtils() { /* cannot be instantiated */ }

    /**
     * Sizes up to 4 jump to 8 and larger ones double, so 3 gives 8 and 10 gives 20; for any
     * non-negative size the result has room for at least one more element.
     */
    public static int growSize(int currentSize) {
        return currentSize <= 4 ? 8 : currentSize * 2;
    }

    public static <T> T[] insert(T[] array, int currentSize, int index, T element) {
        // With a free slot, the elements from index up to currentSize move one place right in the
        // same array, which System.arraycopy allows despite the overlap; inserting x at 1 into
        // [a,b,c] gives [a,x,b,c]. index must lie from 0 to currentSize.
        if (currentSize + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;
            return array;
        }

        @SuppressWarnings("unchecked") T[] newArray =
                (T[]) Array.newInstance(array.getClass().getComponentType(), growSize(currentSize));
        // Growth builds the new array around a gap at index, so nothing is shifted twice: a full
        // array of 8 with index 3 copies slots 0 to 2, writes the element to slot 3 and copies the
        // last 5 into slots 4 to 8.
        System.arraycopy(array, 0, newArray, 0, index);
        newArray[index] = element;
        System.arraycopy(array, index, newArray, index + 1, array.length - index);
        return newArray;
    }

    public static int[] append(int[] array, int currentSize, int element) {
        if (currentSize + 1 > array.length) {
            int[] newArray = new int[growSize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    public static int[] insert(int[] array, int currentSize, int index, int element) {
        if (currentSize + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;
            return array;
        }

        int[] newArray = new int[growSize(currentSize)];
        System.arraycopy(array, 0, newArray, 0, index);
        newArray[index] = element;
        System.arraycopy(array, index, newArray, index + 1, array.length - index);
        return newArray;
    }

    public static long[] append(long[] array, int currentSize, long element) {
        if (currentSize + 1 > array.length) {
            long[] newArray= new long[growSize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    public static boolean[] append(boolean[] array, int currentSize, boolean element) {
        if (currentSize + 1 > array.length) {
            boolean[] newArray = new boolean[growSize(currentSize)];
            System.arraycopy(array, 0, newArray, 0, currentSize);
            array = newArray;
        }
        array[currentSize] = element;
        return array;
    }

    public static long[] insert(long[] array, int currentSize, int index, long element) {
        if (currentSize + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;
            return array;
        }

        long[] newArray = new long[growSize(currentSize)];
        System.arraycopy(array, 0, newArray, 0, index);
        newArray[index] = element;
        System.arraycopy(array, index, newArray, index + 1, array.length - index);
        return newArray;
    }

    public static boolean[] insert(boolean[] array, int currentSize, int index, boolean element) {
        if (currentSize + 1 <= array.length) {
            System.arraycopy(array, index, array, index + 1, currentSize - index);
            array[index] = element;
            return array;
        }

        boolean[] newArray = new boolean[growSize(currentSize)];
        System.arraycopy(array, 0, newArray, 0, index);
        newArray[index] = element;
        System.arraycopy(array, index, newArray, index + 1, array.length - index);
        return newArray;
    }
}
