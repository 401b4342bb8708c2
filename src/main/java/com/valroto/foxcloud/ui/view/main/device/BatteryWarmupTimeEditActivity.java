/*
 * Lets the user edit a battery warm-up window as a start and end time of day, using two
 * hour-and-minute wheel pickers. onCreate reads a WarmupTime from the "warmup_time" extra.
 * initView builds both pickers seeded from that object's start and end times. initListener
 * attaches the confirm handler. On confirm, the handler checks that start is before end, writes
 * the wheel values back into the same object and returns it to the caller with RESULT_OK.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.battery.BatteryWarmupModel;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryWarmupViewModel;

import java.util.Calendar;

import unnamed.BaseTimePickerBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.base.AppManager;
import com.bigkoo.pickerview.view.WheelTime;

public class BatteryWarmupTimeEditActivity extends BaseTopBarActivity<BaseTimePickerBinding, MyBaseViewModel> {

    /**
     * Time range received in onCreate. It is edited in place and sent back under the same
     * "warmup_time" key, so the caller gets back the type it passed in.
     */
    private BatteryWarmupModel.WarmupTime warmupTime;
    private WheelTime wheelTime;
    private WheelTime wheelTimeEnd;

    private void initListener() {
        binding.K.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Reads the current item of the hour and minute wheels on both pickers and uses
                // each index directly as the hour or minute value.
                int startHour = ((WheelView) wheelTime.getView().findViewById(R.id.hour)).getCurrentItem();
                int startMin = ((WheelView) wheelTime.getView().findViewById(R.id.min)).getCurrentItem();
                int endHour = ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).getCurrentItem();
                int endMin = ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).getCurrentItem();
                // Start must be strictly earlier than end within one day. So 08:30 to 08:30 and
                // 22:00 to 02:00 are both rejected with a toast, no result is set and the screen
                // stays open.
                if (startHour > endHour || (startHour == endHour && startMin >= endMin)) {
                    ToastUtils.showShort(R.string.prompt_select_time_range_data_invalid);
                    return;
                }
                // Only hour and minute are written, on the object received in onCreate, and only
                // after the range check has passed.
                warmupTime.getStartTime().setHour(startHour);
                warmupTime.getStartTime().setMinute(startMin);
                warmupTime.getEndTime().setHour(endHour);
                warmupTime.getEndTime().setMinute(endMin);
                Intent intent = new Intent();
                intent.putExtra("warmup_time", warmupTime);
                // This is the only place a result is set. Leaving the screen any other way returns
                // no edited time.
                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishActivity();
            }
        });
    }

    private void initView() {
        // 设置标题
        setTvTitle(getString(R.string.battery_warmup));
        // The boolean array turns on only the hour and minute wheels, hiding year, month, day and
        // second.
        wheelTime = new WheelTime(binding.G.timePicker, new boolean[]{false, false, false, true, true, false}, 17, 18);
        // A fresh Calendar supplies today's date and seconds for the hidden wheels, with hour and
        // minute replaced by the stored start time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,warmupTime.getStartTime().getHour());
        calendar.set(Calendar.MINUTE,warmupTime.getStartTime().getMinute());
        wheelTime.setPicker(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),calendar.get(Calendar.SECOND));
        // Non-cyclic wheels stop at their first and last items instead of wrapping. This is
        // consistent with the no-midnight-crossing rule in the confirm check.
        wheelTime.setCyclic(false);
        wheelTime.setLabels("","","","h","min","");
        wheelTime.isCenterLabel(false);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setOpen3D(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setOpen3D(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setLineSpacingMultiplier(2.5F);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setLineSpacingMultiplier(2.5F);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setAlphaGradient(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setAlphaGradient(true);
        wheelTime.setItemsVisible(5);

        // 设置时间
        wheelTimeEnd = new WheelTime(binding.F.timePicker, new boolean[]{false, false, false, true, true, false}, 17, 18);
        // The end picker repeats the start picker's setup and is seeded from the stored end time,
        // so the two pickers look and scroll alike.
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.HOUR_OF_DAY,warmupTime.getEndTime().getHour());
        calendarEnd.set(Calendar.MINUTE,warmupTime.getEndTime().getMinute());
        wheelTimeEnd.setPicker(calendarEnd.get(Calendar.YEAR),calendarEnd.get(Calendar.MONTH),calendarEnd.get(Calendar.DAY_OF_MONTH),calendarEnd.get(Calendar.HOUR_OF_DAY),calendarEnd.get(Calendar.MINUTE),calendarEnd.get(Calendar.SECOND));
        wheelTimeEnd.setCyclic(false);
        wheelTimeEnd.setLabels("","","","h","min","");
        wheelTimeEnd.isCenterLabel(false);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).setOpen3D(true);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).setOpen3D(true);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).setLineSpacingMultiplier(2.5F);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).setLineSpacingMultiplier(2.5F);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).setAlphaGradient(true);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).setAlphaGradient(true);
        wheelTimeEnd.setItemsVisible(5);
    }

    private void setCallback() {
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_battery_warmup_time_edit;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public BatteryWarmupViewModel initViewModel() {
        return new BatteryWarmupViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is effectively required, because initView reads its start and end times
        // immediately afterwards.
        BatteryWarmupModel.WarmupTime warmupTimeTemp = (BatteryWarmupModel.WarmupTime)getIntent().getSerializableExtra("warmup_time");
        if (warmupTimeTemp != null) {
            warmupTime = (BatteryWarmupModel.WarmupTime)getIntent().getSerializableExtra("warmup_time");
        }
        // initView builds both pickers from warmupTime before the confirm handler that reads them
        // is attached.
        initView();
        initListener();
        setCallback();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
