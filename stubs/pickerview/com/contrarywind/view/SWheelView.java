package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The WheelView type that the charging time picker layout (unnamed.IncludeChargingTimePickerBinding)
 * declares; no library defines it, and the code reads it as a WheelView.
 */
public class SWheelView extends WheelView {
    public SWheelView(Context context) {
        super(context);
    }

    public SWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
