/*
 * Bottom sheet for picking a start day and an end day with year, month and day wheels; both are
 * returned through ICallback. Two tappable labels choose which date the wheels edit, and startFlag
 * tracks that choice. Each wheel change writes into the chosen Calendar and refreshes both labels.
 * Confirm accepts the pair only when the end is not before the start and the two are at most 30
 * whole days apart.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.PopupListPumpTimeBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.bigkoo.pickerview.view.WheelTime;

/**
 * @description 水泵选择时间
 */
public class CustomPumpTimePopup extends BottomPopupView {
    private Context mContext;
    /**
     * True while the wheels edit startDate, false while they edit endDate. It starts true, so the
     * wheels first show the start date.
     */
    private boolean startFlag = true;
    private List<String> yearList;
    private Calendar startDate;
    private Calendar endDate;
    private final ICallback clickListener;
    private PopupListPumpTimeBinding binding;

    public CustomPumpTimePopup(Context context, Calendar startDate, Calendar endDate, ICallback listener) {
        super(context);
        this.mContext = context;
        this.startDate = Calendar.getInstance();
        int year = this.startDate.get(Calendar.YEAR);
        yearList = new ArrayList<>();
        for (int i = 2020; i <= year; i++) {
            yearList.add(String.valueOf(i));
        }

        // Copies the caller's times into Calendars owned by this popup, so wheel edits never
        // change the objects passed in.
        this.startDate.setTime(startDate.getTime());
        this.endDate = Calendar.getInstance();
        this.endDate.setTime(endDate.getTime());
        this.clickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list_pump_time;
    }

    private void initTime() {
        // These flags turn on the year, month and day wheels and turn off the hour, minute and
        // second wheels.
        WheelTime wheelTimePicker = new WheelTime(binding.timePicker, new boolean[]{true, true, true, false, false, false}, 17, 18);
        Calendar calendar = Calendar.getInstance();
        // Month is zero-based, so this is the first day of 2010, which matches the 2010 offset
        // used for the year wheel.
        calendar.set(2010,0,1);
        wheelTimePicker.setRangDate(calendar, Calendar.getInstance());
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = startFlag ? startDate.get(Calendar.YEAR) : endDate.get(Calendar.YEAR);
        int month = startFlag ? startDate.get(Calendar.MONTH) : endDate.get(Calendar.MONTH);
        int day = startFlag ? startDate.get(Calendar.DAY_OF_MONTH) : endDate.get(Calendar.DAY_OF_MONTH);
        wheelTimePicker.setPicker(year, month, day);
        // Turns wheel indices back into a date: year index plus 2010, month index as the
        // zero-based month, and day index plus one. For example, indices 3, 1 and 4 give year
        // 2013, the second month and day 5.
        wheelTimePicker.setSelectChangeCallback(() -> {
            if (startFlag) {
                startDate.set(Calendar.YEAR, binding.wvYear.getCurrentItem() + 2010);
                startDate.set(Calendar.MONTH, binding.wvMonth.getCurrentItem());
                startDate.set(Calendar.DAY_OF_MONTH, binding.wvDay.getCurrentItem() + 1);
            } else {
                endDate.set(Calendar.YEAR, binding.wvYear.getCurrentItem() + 2010);
                endDate.set(Calendar.MONTH, binding.wvMonth.getCurrentItem());
                endDate.set(Calendar.DAY_OF_MONTH, binding.wvDay.getCurrentItem() + 1);
            }
            updateDate();
        });

        binding.wvYear.setCyclic(false);
        binding.wvMonth.setCyclic(false);
        binding.wvDay.setCyclic(false);
    }

    private void updateDate() {
        // Rewrites both labels on every call, in yyyy-MM-dd form with the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        binding.tvStartDate.setText(sdf.format(startDate.getTime()));
        binding.tvEndDate.setText(sdf.format(endDate.getTime()));
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // The binding must exist before any listener below, or initTime, touches its views.
        binding = DataBindingUtil.bind(getPopupImplView());
        Utils.setTextColorGradient(binding.tvStartDate, R.color.color_button_checked_start_gradient_color, R.color.color_button_checked_end_gradient_color);
        binding.tvStartDate.setOnClickListener(v -> {
            // Moves the wheels onto the stored start date using the inverse of the index mapping,
            // so switching back shows what was last picked.
            startFlag = true;
            Utils.setTextColorGradient(binding.tvStartDate, R.color.color_button_checked_start_gradient_color, R.color.color_button_checked_end_gradient_color);
            Utils.clearTextColorGradient(binding.tvEndDate);
            binding.tvEndDate.setTextColor(mContext.getColor(R.color._ffffff));
            // year wheel items start at 2010
            binding.wvYear.setCurrentItem(startDate.get(Calendar.YEAR) - 2010);
            binding.wvMonth.setCurrentItem(startDate.get(Calendar.MONTH));
            binding.wvDay.setCurrentItem(startDate.get(Calendar.DAY_OF_MONTH) - 1);
        });

        binding.tvEndDate.setOnClickListener(v -> {
            startFlag = false;
            Utils.setTextColorGradient(binding.tvEndDate, R.color.color_button_checked_start_gradient_color, R.color.color_button_checked_end_gradient_color);
            Utils.clearTextColorGradient(binding.tvStartDate);
            binding.tvStartDate.setTextColor(mContext.getColor(R.color._ffffff));
            binding.wvYear.setCurrentItem(endDate.get(Calendar.YEAR) - 2010);
            binding.wvMonth.setCurrentItem(endDate.get(Calendar.MONTH));
            binding.wvDay.setCurrentItem(endDate.get(Calendar.DAY_OF_MONTH) - 1);
        });

        // The day wheel has its own listener, which writes index plus one into the active date;
        // index 14 sets day 15.
        binding.wvDay.setOnItemSelectedListener(index -> {
            if (startFlag) {
                startDate.set(Calendar.DAY_OF_MONTH, index + 1);
            } else {
                endDate.set(Calendar.DAY_OF_MONTH, index + 1);
            }
            updateDate();
        });
        binding.tvConfirm.setOnClickListener(v -> {
            // Difference in milliseconds. Both Calendars keep the caller's time of day, so that
            // time counts toward the span.
            long diff = endDate.getTime().getTime() - startDate.getTimeInMillis();
            if (diff < 0) {
                ToastUtils.showShort(R.string.prompt_select_time_range_data_invalid);
            } else if (diff / 24 / 60 / 60 / 1000 > 30) {
                ToastUtils.showShort(R.string.prompt_select_time_range_data_invalid);
            } else {
                clickListener.clickCallBack(startDate, endDate);
                dismiss();
            }

        });
        // The labels are filled before initTime sets the wheels, and startFlag is still true then,
        // so the wheels open on the start date.
        updateDate();
        initTime();

    }

    /**
     * Receives the chosen start and end once confirm passes its checks; the popup then dismisses
     * itself.
     */
    public interface ICallback {
        void clickCallBack(Calendar start, Calendar end);
    }
}
