/*
 * Lets the user pick a date range for charger data in a bottom popup. The range comes either from
 * the day, week and month presets or from a custom start and end date chosen on year, month and
 * day wheels. The constructor copies the incoming dates into its own Calendars. initPopupContent
 * then binds the views, wires the buttons, selects the preset that matches the given type, shows
 * both dates and builds the picker. startFlag decides which Calendar the wheels edit, and confirm
 * checks the range before passing the type and both Calendars to ICallback.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.PopupListChargerSelectDateBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.bigkoo.pickerview.view.WheelTime;

public class CustomChargerDatePartShadowPopup extends BottomPopupView {

    public interface ICallback {
        /**
         * type is the code of the chosen preset: 1 day, 2 week, 3 month, 6 custom. from and to are
         * the popup's own Calendars, not the ones passed to the constructor.
         */
        void clickCallBack(int type, Calendar from, Calendar to);
    }

    private final ICallback clickListener;
    private PopupListChargerSelectDateBinding binding;
    /**
     * True while the start date is being edited and false for the end date. The wheel listeners
     * write into whichever Calendar it selects.
     */
    private boolean startFlag = true;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Holds the preset code. The preset buttons overwrite it, the initial switch reads it and
     * confirm reports it.
     */
    private int dateType;
    private List<String> yearList;
    private Context mContext;

    public CustomChargerDatePartShadowPopup(@NonNull Context context, int type, Calendar from, Calendar to, ICallback listener) {
        super(context);
        this.mContext = context;
        this.dateType = type;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        yearList = new ArrayList<>();
        for (int i = 2020; i <= year; i++) {
            yearList.add(String.valueOf(i));
        }
        // Copying into new Calendars keeps wheel edits from changing the caller's objects.
        startDate = Calendar.getInstance();
        startDate.setTime(from.getTime());
        endDate = Calendar.getInstance();
        endDate.setTime(to.getTime());
        clickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list_charger_select_date;
    }


    private void initTime() {
        // Only the first three of the six fields are enabled, which matches the year, month and
        // day wheels read below.
        WheelTime pickerView = new WheelTime(binding.pickerContainer,
                new boolean[]{true, true, true, false, false, false},
                17, 18);

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2010, 0, 1);
        // The wheels cover 2010-01-01 up to now, so year wheel index 0 is 2010.
        pickerView.setRangDate(startCalendar, Calendar.getInstance());

        startCalendar.setTimeInMillis(System.currentTimeMillis());
        // The wheels open on whichever date is currently being edited.
        if (startFlag) {
            pickerView.setPicker(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        } else {
            pickerView.setPicker(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        }

        pickerView.setSelectChangeCallback(() -> {
            if (startFlag) {
                // The year index is an offset from 2010 and the day index is zero-based. For
                // example, indexes 14, 2 and 9 give year 2024, March (Calendar months start at 0)
                // and day 10.
                startDate.set(Calendar.YEAR, 2010 + binding.yearWheel.getCurrentItem());
                startDate.set(Calendar.MONTH, binding.monthWheel.getCurrentItem());
                startDate.set(Calendar.DAY_OF_MONTH, binding.dayWheel.getCurrentItem() + 1);
            } else {
                endDate.set(Calendar.YEAR, 2010 + binding.yearWheel.getCurrentItem());
                endDate.set(Calendar.MONTH, binding.monthWheel.getCurrentItem());
                endDate.set(Calendar.DAY_OF_MONTH, binding.dayWheel.getCurrentItem() + 1);
            }
            // Both date labels are refreshed after every wheel change.
            updateDate();
        });

        binding.yearWheel.setCyclic(false);
        binding.monthWheel.setCyclic(false);
        binding.dayWheel.setCyclic(false);
    }

    /**
     * All four buttons are cleared and then the given one is selected, so only one stays selected.
     * The custom date area is shown only when the custom button is passed.
     */
    private void setCheckedStatus(View checked) {
        binding.customLayout.setVisibility(checked == binding.btnCustom ? View.VISIBLE : View.GONE);
        binding.btnDay.setSelected(false);
        binding.btnWeek.setSelected(false);
        binding.btnMonth.setSelected(false);
        binding.btnCustom.setSelected(false);
        checked.setSelected(true);
    }

    private void updateDate() {
        // A new formatter is built on each call, so no SimpleDateFormat state is shared. The
        // pattern gives labels like 2024-03-10.
        binding.tvStartDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(startDate.getTime()));
        binding.tvEndDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(endDate.getTime()));
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The binding comes first because every listener below reads views from it.
        binding = DataBindingUtil.bind(getPopupImplView());
        // The start label begins highlighted because startFlag starts out true.
        Utils.setTextColorGradient(binding.tvStartDate, R.color.color_button_checked_start_gradient_color, R.color.color_button_checked_end_gradient_color);
        binding.btnDay.setOnClickListener(v -> {
            dateType = 1;
            setCheckedStatus(v);
        });
        binding.btnWeek.setOnClickListener(v -> {
            dateType = 2;
            setCheckedStatus(v);
        });
        binding.btnMonth.setOnClickListener(v -> {
            dateType = 3;
            setCheckedStatus(v);
        });
        binding.btnCustom.setOnClickListener(v -> {
            dateType = 6;
            setCheckedStatus(v);
        });
        // Switching to the start date highlights its label and turns the end label back to plain
        // white. It then moves the wheels to the stored start date with the same offsets as the
        // change callback: year minus 2010, month unchanged, day minus 1.
        binding.tvStartDate.setOnClickListener(v -> {
            startFlag = true;
            Utils.setTextColorGradient(binding.tvStartDate, R.color.color_button_checked_start_gradient_color, R.color.color_button_checked_end_gradient_color);
            Utils.clearTextColorGradient(binding.tvEndDate);
            binding.tvEndDate.setTextColor(mContext.getColor(R.color._ffffff));
            binding.yearWheel.setCurrentItem(startDate.get(Calendar.YEAR) - 2010);
            binding.monthWheel.setCurrentItem(startDate.get(Calendar.MONTH));
            binding.dayWheel.setCurrentItem(startDate.get(Calendar.DAY_OF_MONTH) - 1);
        });
        binding.tvEndDate.setOnClickListener(v -> {
            startFlag = false;
            Utils.setTextColorGradient(binding.tvEndDate, R.color.color_button_checked_start_gradient_color, R.color.color_button_checked_end_gradient_color);
            Utils.clearTextColorGradient(binding.tvStartDate);
            binding.tvStartDate.setTextColor(mContext.getColor(R.color._ffffff));
            binding.yearWheel.setCurrentItem(endDate.get(Calendar.YEAR) - 2010);
            binding.monthWheel.setCurrentItem(endDate.get(Calendar.MONTH));
            binding.dayWheel.setCurrentItem(endDate.get(Calendar.DAY_OF_MONTH) - 1);
        });


        // A day selection is also written straight into the date being edited here, alongside the
        // picker's change callback.
        binding.dayWheel.setOnItemSelectedListener(index -> {
            if (startFlag) {
                startDate.set(Calendar.DAY_OF_MONTH, index + 1);
            } else {
                endDate.set(Calendar.DAY_OF_MONTH, index + 1);
            }
            updateDate();
        });
        // Shows the custom area, resets both dates to the current moment and rebuilds the picker
        // on them.
        binding.btnCustomRange.setOnClickListener(v -> {
            setCheckedStatus(binding.btnCustom);
            Calendar calendar = Calendar.getInstance();
            int yearIndex = calendar.get(Calendar.YEAR);
            yearList = new ArrayList<>();
            for (int i = 2020; i <= yearIndex; i++) {
                yearList.add(String.valueOf(i));
            }
            startDate = Calendar.getInstance();
            startDate.setTime(startDate.getTime());
            endDate = Calendar.getInstance();
            endDate.setTime(endDate.getTime());
            initTime();
        });
        binding.btnConfirm.setOnClickListener(v -> {
            // diff is end minus start in milliseconds, so a negative value means the end is before
            // the start. The integer divisions round down to whole days, so 30 days and 23 hours
            // counts as 30 and passes, while 31 days fails.
            long diff = endDate.getTime().getTime() - startDate.getTimeInMillis();
            if (!(0 <= diff && diff / 24 / 60 / 60 / 1000 <= 30)) {
                ToastUtils.showShort(R.string.prompt_select_time_range_data_invalid);
                return;
            }
            // The popup's own Calendar objects are handed over, not copies.
            clickListener.clickCallBack(dateType, startDate, endDate);
            dismiss();
        });

        // Any other type leaves every button unselected and the custom area as the layout defines
        // it.
        switch (dateType) {
            case 1:
                setCheckedStatus(binding.btnDay);
                break;
            case 2:
                setCheckedStatus(binding.btnWeek);
                break;
            case 3:
                setCheckedStatus(binding.btnMonth);
                break;
            case 6:
                setCheckedStatus(binding.btnCustom);
                break;
            default:
                break;
        }

        // The labels and the picker are set up last, once startDate and endDate hold the
        // constructor's copies.
        updateDate();
        initTime();
    }
}
