/*
 * Converts dp to whole pixels, rounding half up: 10 dp at density 2.75 gives 28.
 */
package com.valroto.foxcloud.utils;

import android.content.Context;

/** Screen unit conversion. */
public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
