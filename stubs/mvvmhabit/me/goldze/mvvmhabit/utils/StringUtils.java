// Stand-in for MVVMHabit's me.goldze.mvvmhabit.utils.StringUtils (library not served).
package me.goldze.mvvmhabit.utils;

public class StringUtils {

    protected StringUtils() {
    }

    /**
     * True for null and for a sequence of length 0.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
