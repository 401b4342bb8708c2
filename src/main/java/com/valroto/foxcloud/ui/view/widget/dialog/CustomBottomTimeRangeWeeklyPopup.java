/*
 * Bottom sheet with two NumberPickers: the first lists ten years ending at the latest year that
 * has a started week, and the second lists the weeks weeksOf builds for the chosen year. Changing
 * the year rebuilds weeks and the second picker's labels together, so the picker's index always
 * points into the list shown. The start view and the image dismiss the sheet without calling back.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.DateUtil;
import com.valroto.foxcloud.ui.view.widget.Week;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.PopupWeeklyTimeBinding;

/**
 * Week picker of the weekly energy report: a year wheel and a wheel of that year's weeks (Monday to
 * Sunday, up to the current week). Confirm hands the chosen week to the callback.
 */
public class CustomBottomTimeRangeWeeklyPopup extends BottomPopupView {
    private static final int YEARS = 10;
    private final ICallback callback;
    private PopupWeeklyTimeBinding binding;
    private List<Week> weeks = new ArrayList<>();

    public interface ICallback {
        void clickCallBack(Week week);
    }

    public CustomBottomTimeRangeWeeklyPopup(Context context, ICallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_weekly_time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Before the current year's first Monday, weeksOf returns an empty list for that year, so
        // the latest year offered becomes the previous one, whose list ends with the week that
        // holds today.
        int thisYear = weeksOf(currentYear, new Date()).isEmpty() ? currentYear - 1 : currentYear;
        String[] years = new String[YEARS];
        for (int i = 0; i < YEARS; i++) {
            // Index i shows thisYear - 9 + i, so index 9 is thisYear; the change listener uses the
            // same mapping.
            years[i] = String.valueOf(thisYear - YEARS + 1 + i);
        }
        binding.pickerFirst.setMinValue(0);
        binding.pickerFirst.setMaxValue(YEARS - 1);
        binding.pickerFirst.setDisplayedValues(years);
        binding.pickerFirst.setValue(YEARS - 1);
        binding.pickerFirst.setOnValueChangedListener((picker, oldVal, newVal) -> showWeeks(thisYear - YEARS + 1 + newVal));
        showWeeks(thisYear);
        // Starts on the last entry, which is the week that holds today.
        binding.pickerSecond.setValue(weeks.size() - 1);
        binding.layoutStart.setOnClickListener(v -> dismiss());
        binding.imageView.setOnClickListener(v -> dismiss());
        binding.layoutEnd.setOnClickListener(v -> {
            callback.clickCallBack(weeks.get(binding.pickerSecond.getValue()));
            dismiss();
        });
    }

    private void showWeeks(int year) {
        weeks = weeksOf(year, new Date());
        String[] labels = new String[weeks.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = weeks.get(i).getWeekBegin() + " - " + weeks.get(i).getWeekEnd();
        }
        // Clearing the old labels first keeps the picker from pairing the new range with the
        // previous, possibly shorter, array.
        binding.pickerSecond.setDisplayedValues(null);
        binding.pickerSecond.setMinValue(0);
        binding.pickerSecond.setMaxValue(labels.length - 1);
        binding.pickerSecond.setDisplayedValues(labels);
    }

    /** The weeks whose Monday falls in year, up to the week that holds today. */
    static List<Week> weeksOf(int year, Date today) {
        SimpleDateFormat day = new SimpleDateFormat("MM/dd", Locale.getDefault());
        Calendar monday = Calendar.getInstance();
        monday.clear();
        monday.set(year, Calendar.JANUARY, 1);
        // clear() left midnight on 1 January, and stepping back to that week's Monday may land in
        // the previous December, in which case the Monday seven days later is the year's first: a
        // year that starts on a Wednesday steps back two days, then forward to the Monday five
        // days after 1 January.
        monday.setTime(DateUtil.getFirstDayOfWeek(monday.getTime()));
        if (monday.get(Calendar.YEAR) < year) {
            monday.add(Calendar.DAY_OF_MONTH, 7);
        }
        List<Week> result = new ArrayList<>();
        // Today's own Monday is at midnight, which is not after today, so the current week is
        // included; a year still to come gives an empty list.
        while (monday.get(Calendar.YEAR) == year && !monday.getTime().after(today)) {
            Calendar sunday = (Calendar) monday.clone();
            sunday.add(Calendar.DAY_OF_MONTH, 6);
            // The last Sunday can fall in year + 1, which endYear records.
            result.add(new Week(day.format(monday.getTime()), day.format(sunday.getTime()),
                    monday.get(Calendar.YEAR), sunday.get(Calendar.YEAR)));
            monday.add(Calendar.DAY_OF_MONTH, 7);
        }
        return result;
    }
}
