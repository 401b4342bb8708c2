package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.valroto.foxapp.two.R;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (library not served): the caller's layout
 * (setLayoutRes) with the date and time wheels, shown at the bottom of the decor view over a
 * shaded backdrop (a touch on it dismisses when the picker is outside-cancelable), or in a dialog
 * window. returnData() hands the date the wheels show, kept within the range, to the
 * OnTimeSelectListener.
 */
public class TimePickerView {
    private final PickerOptions options;
    private final View contentView;
    private final WheelTime wheelTime;
    private FrameLayout backdrop;
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (options.layoutRes != 0) {
            View custom = inflater.inflate(options.layoutRes, new FrameLayout(context), false);
            // A custom layout that has no year wheel gets the standard wheel layout added to it
            // here. The library adds no wheels, so its custom layout must hold them itself.
            if (custom.findViewById(R.id.year) == null) {
                View holder = custom.findViewById(R.id.timepicker);
                ViewGroup parent = holder instanceof ViewGroup ? (ViewGroup) holder
                        : custom instanceof ViewGroup ? (ViewGroup) custom : null;
                if (parent == null) {
                    LinearLayout column = new LinearLayout(context);
                    column.setOrientation(LinearLayout.VERTICAL);
                    column.addView(custom);
                    parent = column;
                    contentView = column;
                } else {
                    contentView = custom;
                }
                inflater.inflate(R.layout.pickerview_time, parent, true);
            } else {
                contentView = custom;
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            contentView = inflater.inflate(R.layout.pickerview_time, new FrameLayout(context), false);
        }
        contentView.setBackgroundColor(options.bgColorWheel);
        contentView.setClickable(true);
        wheelTime = new WheelTime(contentView, options.type, Gravity.CENTER, options.textSizeContent);
        wheelTime.setRangDate(options.startDate, options.endDate);
        wheelTime.setLabels(options.labels[0], options.labels[1], options.labels[2], options.labels[3], options.labels[4], options.labels[5]);
        wheelTime.setTextColors(options.textColorCenter, options.textColorOut, options.dividerColor);
        setDate(Calendar.getInstance());
    }

    /**
     * Turns the wheels to the given date.
     */
    public void setDate(Calendar date) {
        Calendar calendar = clamp(date == null ? Calendar.getInstance() : date);
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    /**
     * Hands the date the wheels show to the OnTimeSelectListener.
     */
    public void returnData() {
        if (options.timeSelectListener != null) {
            // The view passed to the listener is always the content view. The library passes the
            // view the picker was shown for.
            options.timeSelectListener.onTimeSelect(clamp(wheelTime.getTime()).getTime(), contentView);
        }
    }

    public boolean isShowing() {
        return (dialog != null && dialog.isShowing()) || (backdrop != null && backdrop.getParent() != null);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(options.cancelable);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
            return;
        }
        ViewGroup decorView = options.decorView;
        if (decorView == null) {
            Activity activity = activityOf(options.context);
            if (activity == null) {
                return;
            }
            decorView = activity.findViewById(android.R.id.content);
        }
        backdrop = new FrameLayout(options.context);
        backdrop.setBackgroundColor(options.outSideColor);
        backdrop.setClickable(true);
        backdrop.setOnClickListener(v -> {
            if (options.cancelable) {
                dismiss();
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        backdrop.addView(contentView, params);
        decorView.addView(backdrop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setTranslationY(contentView.getResources().getDisplayMetrics().heightPixels);
        contentView.animate().translationY(0f).setDuration(250);
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (backdrop != null) {
            // The picker is removed at once, with no slide-out. The library plays its exit
            // animation first and removes the picker when that animation ends.
            contentView.animate().cancel();
            if (backdrop.getParent() != null) {
                ((ViewGroup) backdrop.getParent()).removeView(backdrop);
            }
            backdrop.removeView(contentView);
            backdrop = null;
        }
    }

    private Calendar clamp(Calendar date) {
        Calendar calendar = (Calendar) date.clone();
        if (options.startDate != null && calendar.before(options.startDate)) {
            calendar = (Calendar) options.startDate.clone();
        }
        if (options.endDate != null && calendar.after(options.endDate)) {
            calendar = (Calendar) options.endDate.clone();
        }
        return calendar;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
