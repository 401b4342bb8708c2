package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;
import com.valroto.foxapp.two.R;

import java.util.Calendar;

import unnamed.IntegerRangeWheelAdapter;

/**
 * Stand-in for Android-PickerView's WheelTime (library not served): drives the six WheelViews
 * with the ids year, month, day, hour, min and second found in the given view. type[] says which
 * of them show. Item indexes: year - first year of the range, month 0-11 (as Calendar), day - 1,
 * and hour, minute, second as themselves. At the last year and month of the range the month and
 * day wheels stop at the range's end; the day wheel always matches the month's length.
 */
public class WheelTime {
    private final View view;
    private final WheelView[] wheels = new WheelView[6];
    private int startYear = 1900;
    private Calendar endDate;
    private ISelectTimeCallback selectChangeCallback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.view = view;
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = view.findViewById(ids[i]);
            wheels[i] = wheel;
            if (wheel == null) {
                continue;
            }
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheel.setGravity(gravity);
            wheel.setTextSize(textSize);
            final int column = i;
            wheel.setOnItemSelectedListener(index -> {
                if (column < 2) {
                    updateDays();
                }
                if (selectChangeCallback != null) {
                    selectChangeCallback.onTimeSelectChanged();
                }
            });
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Only the start year bounds the wheels here, so months and days before the start date stay
     * selectable, and TimePickerView.clamp lifts the result to the start date. The library also
     * cuts the month and day wheels at the start date.
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
        }
        this.endDate = endDate;
    }

    public void setPicker(int year, int month, int day) {
        setPicker(year, month, day, 0, 0, 0);
    }

    /**
     * Shows the given time; month is 0-11 as in Calendar.
     */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        int endYear = endDate != null ? endDate.get(Calendar.YEAR) : 2100;
        set(0, new IntegerRangeWheelAdapter(startYear, Math.max(startYear, endYear)), year - startYear);
        set(1, new IntegerRangeWheelAdapter(1, 12), month);
        set(2, new IntegerRangeWheelAdapter(1, 31), day - 1);
        updateDays();
        set(3, new IntegerRangeWheelAdapter(0, 23), h);
        set(4, new IntegerRangeWheelAdapter(0, 59), m);
        set(5, new IntegerRangeWheelAdapter(0, 59), s);
    }

    private void set(int column, IntegerRangeWheelAdapter adapter, int index) {
        WheelView wheel = wheels[column];
        if (wheel != null) {
            wheel.setAdapter(adapter);
            wheel.setCurrentItem(Math.max(0, Math.min(index, adapter.getItemsCount() - 1)));
        }
    }

    /**
     * Cuts the month and day wheels to the range's end and to the month's length.
     */
    private void updateDays() {
        if (wheels[0] == null || wheels[1] == null || wheels[2] == null || wheels[0].getAdapter() == null) {
            return;
        }
        int year = startYear + wheels[0].getCurrentItem();
        boolean lastYear = endDate != null && year >= endDate.get(Calendar.YEAR);
        int lastMonth = lastYear ? endDate.get(Calendar.MONTH) : 11;
        if (wheels[1].getAdapter() == null || wheels[1].getAdapter().getItemsCount() != lastMonth + 1) {
            set(1, new IntegerRangeWheelAdapter(1, lastMonth + 1), wheels[1].getCurrentItem());
        }
        int month = wheels[1].getCurrentItem();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (lastYear && month >= lastMonth) {
            days = Math.min(days, endDate.get(Calendar.DAY_OF_MONTH));
        }
        if (wheels[2].getAdapter() == null || wheels[2].getAdapter().getItemsCount() != days) {
            set(2, new IntegerRangeWheelAdapter(1, days), wheels[2].getCurrentItem());
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                wheel.setCyclic(cyclic);
            }
        }
    }

    public void setLabels(String labelYear, String labelMonth, String labelDay, String labelHours, String labelMins, String labelSeconds) {
        String[] labels = {labelYear, labelMonth, labelDay, labelHours, labelMins, labelSeconds};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setLabel(labels[i]);
            }
        }
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                wheel.isCenterLabel(isCenterLabel);
            }
        }
    }

    public void setItemsVisible(int count) {
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                wheel.setItemsVisibleCount(count);
            }
        }
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        selectChangeCallback = callback;
    }

    void setTextColors(int center, int out, int divider) {
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                wheel.setTextColorCenter(center);
                wheel.setTextColorOut(out);
                wheel.setDividerColor(divider);
            }
        }
    }

    /**
     * The time the wheels show; a hidden wheel keeps the value setPicker gave it.
     */
    Calendar getTime() {
        // This stub returns a Calendar. The library's getTime returns the time as formatted text,
        // which TimePickerView parses into a Date.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = wheels[i] == null ? 0 : wheels[i].getCurrentItem();
        }
        calendar.set(startYear + values[0], values[1], values[2] + 1, values[3], values[4], values[5]);
        return calendar;
    }
}
