/*
 * Lets the user edit one charging time window. It receives a Times object in the "chargingTime"
 * extra and shows two hour/minute wheel pickers preset to its start and end, plus a grid-enable
 * checkbox. On confirm it writes the chosen values back into that same object and returns it as
 * the activity result. onCreate must read the extra before initView, because initView reads the
 * object's times and grid flag. The confirm check needs the end to be strictly after the start, so
 * a window crossing midnight cannot be saved here.
 */
package com.valroto.foxcloud.ui.view.main.quicksetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.battery.BatteryChargingTimeModel;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ChargingEditTimeViewModel;

import java.util.Calendar;

import unnamed.ActivityChargingEditTimeBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.bigkoo.pickerview.view.WheelTime;
import me.goldze.mvvmhabit.base.AppManager;

public class ChargingEditTimeActivity extends BaseTopBarActivity<ActivityChargingEditTimeBinding, ChargingEditTimeViewModel> {

    /**
     * Supplied by the caller and required, since initView dereferences it; it is changed in place
     * on confirm and sent back under the same key.
     */
    private BatteryChargingTimeModel.Times mChargingTime;
    /**
     * Start and end pickers; the confirm handler reads their hour and min wheels directly rather
     * than asking the pickers for a date.
     */
    private WheelTime wheelTime, wheelTimeEnd;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_charging_edit_time;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ChargingEditTimeViewModel initViewModel() {
        return new ChargingEditTimeViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView so the pickers and checkbox can be preset from it.
        mChargingTime = (BatteryChargingTimeModel.Times) getIntent().getSerializableExtra("chargingTime");
        initView();
        initListener();
        setCallback();
    }

    private void initListener() {
        binding.confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The wheel index is used as the hour or minute value itself.
                int startHour = ((WheelView) wheelTime.getView().findViewById(R.id.hour)).getCurrentItem();
                int startMinute = ((WheelView) wheelTime.getView().findViewById(R.id.min)).getCurrentItem();
                int endHour = ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).getCurrentItem();
                int endMinute = ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).getCurrentItem();
                // Rejects ranges that are reversed or empty. For example, 22:00 to 06:00 fails
                // because 22 > 6, and 08:30 to 08:30 fails on equal minutes, while 08:30 to 08:31
                // passes.
                if (startHour > endHour || startHour == endHour && startMinute >= endMinute) {
                    ToastUtils.showShort(R.string.prompt_select_time_range_data_invalid);
                    return;
                }
                // Writes into the model's existing start and end objects instead of building new
                // ones.
                mChargingTime.getStartTime().setHour(startHour);
                mChargingTime.getStartTime().setMinute(startMinute);
                mChargingTime.getEndTime().setHour(endHour);
                mChargingTime.getEndTime().setMinute(endMinute);
                mChargingTime.setGridEnable(binding.gridEnableCheckBox.isChecked());
                Intent intent = new Intent();
                intent.putExtra("chargingTime", mChargingTime);
                // The result is set before the screen closes, so the caller's parseResult sees
                // RESULT_OK together with the extra.
                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishActivity();
            }
        });
    }

    private void initView() {
        binding.gridEnableCheckBox.setChecked(mChargingTime.isGridEnable());
        // The flag array turns on only the hour and minute wheels of the year, month, day, hour,
        // minute, second set.
        wheelTime = new WheelTime(binding.startTimeView.timePicker, new boolean[]{false, false, false, true, true, false}, 17, 18);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        wheelTime.setRangDate(startDate, Calendar.getInstance());
        // startDate is reused: after serving as the range start it is reset to now, to fill the
        // hidden date and second wheels.
        startDate.setTimeInMillis(System.currentTimeMillis());
        // Only hour and minute come from the model, so the picker opens on the saved start time.
        wheelTime.setPicker(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH), mChargingTime.getStartTime().getHour(), mChargingTime.getStartTime().getMinute(), startDate.get(Calendar.SECOND));
        // Non-cyclic, so the hour wheel stops at its ends instead of wrapping from 23 back to 0.
        wheelTime.setCyclic(false);
        // Labels are given only to the two enabled wheels.
        wheelTime.setLabels("", "", "", "h", "min", "");
        wheelTime.isCenterLabel(false);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setOpen3D(true); //开启3D
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setOpen3D(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setLineSpacingMultiplier(2.5F);//间距
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setLineSpacingMultiplier(2.5F);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setAlphaGradient(true);//字体渐变
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setAlphaGradient(true);
        wheelTime.setItemsVisible(5);
        // The end picker is set up the same way but preset from the model's end time.
        wheelTimeEnd = new WheelTime(binding.endTimeView.timePicker, new boolean[]{false, false, false, true, true, false}, 17, 18);
        Calendar startDateEnd = Calendar.getInstance();
        startDateEnd.set(2010, 0, 1);
        wheelTimeEnd.setRangDate(startDate, Calendar.getInstance());
        Calendar endDateEnd = Calendar.getInstance();
        endDateEnd.setTimeInMillis(System.currentTimeMillis());
        wheelTimeEnd.setPicker(endDateEnd.get(Calendar.YEAR), endDateEnd.get(Calendar.MONTH), endDateEnd.get(Calendar.DAY_OF_MONTH), mChargingTime.getEndTime().getHour(), mChargingTime.getEndTime().getMinute(), endDateEnd.get(Calendar.SECOND));
        wheelTimeEnd.setCyclic(false);
        wheelTimeEnd.setLabels("", "", "", "h", "min", "");
        wheelTimeEnd.isCenterLabel(false);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).setOpen3D(true); //开启3D
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).setOpen3D(true);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).setLineSpacingMultiplier(2.5F);//间距
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).setLineSpacingMultiplier(2.5F);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).setAlphaGradient(true);//字体渐变
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).setAlphaGradient(true);
        wheelTimeEnd.setItemsVisible(5);
    }

    /**
     * Empty, so this screen observes nothing from its view model.
     */
    private void setCallback() {

    }

}
