/*
 * Shows a heat pump's at-home holiday range and its list of per-zone time entries, and routes
 * every change through the view model. The range picker sends the new dates at once, adapter
 * callbacks save, edit or delete entries and switch zones, and the add button and the edit
 * callback open AddAndEditHolidayActivity with request code 10002. Each successful reply, and an
 * OK result from that screen, reloads through initRequest, and the holidayMode observer then
 * refills the date labels and replaces the adapter's list. After a successful action the screen
 * therefore shows the reloaded server state rather than its own local edits.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.YearMonthDayModel;
import com.valroto.foxcloud.net.model.charger.RecordTimeModel;
import com.valroto.foxcloud.net.model.heatPump.HolidayZoneAdaptModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomPumpTimePopup;
import com.valroto.foxcloud.ui.viewModel.main.HolidayViewModel;
import com.lxj.xpopup.core.PopupInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.HolidayActivityBinding;
import unnamed.HolidayZoneAdapter;
import unnamed.TriCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class HolidayHomeActivity extends BaseTopBarActivity<HolidayActivityBinding, HolidayViewModel> {

    private Calendar startDate;

    private Calendar endDate;

    /**
     * Holds the picked range only between the picker callback and request(); it is cleared right
     * after, so request() may run only while it is set.
     */
    private RecordTimeModel times;

    private String sn;

    private HolidayZoneAdapter holidayZoneAdapter;

    /**
     * Read from the intent extra "isButton" (default false) and passed to setHolidayHomeDate with
     * each range change.
     */
    private boolean isBotton;

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_holiday;
    }

    @Override
    public HolidayViewModel initViewModel() {
        return new HolidayViewModel(getApplication(),this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers added in setCallback only receive values once the activity has started, and by
        // then initAdapter has created the adapter that the holidayMode observer writes to.
        initView();

        initListener();

        setCallback();

        initAdapter();


    }

    private void initAdapter() {
        // The adapter gets three callbacks, in this order: one that saves an entry, one that opens
        // the editor for it, and one that deletes it.
        holidayZoneAdapter = new HolidayZoneAdapter(
                this,
                new TriCallback<HolidayZoneAdaptModel.times,String,Boolean>() {
                    @Override
                    public void callBack(HolidayZoneAdaptModel.times entry, String zoneId, Boolean switchOn) {
                        // Sends the entry's code, begin and end time, model and temperature
                        // together with switchOn as the button value; the zone comes from the
                        // zoneId argument.
                        Map<String, Object> stringObjectMap = new HashMap<>();

                        stringObjectMap.put("sn",sn);
                        // switchOn is the on/off value for this entry.
                        stringObjectMap.put("zoneId", zoneId);
                        stringObjectMap.put("code",entry.getCode());
                        stringObjectMap.put("startTime",entry.getBeginTime());
                        stringObjectMap.put("endTime",entry.getEndTime());

                        stringObjectMap.put("model",entry.getModel());
                        stringObjectMap.put("temp",entry.getTemp());

                        stringObjectMap.put("button",switchOn);

                        showLoading();
                        viewModel.setHolidayHomeZoneEdit(stringObjectMap,mDialogViewModel);
                    }
                },
                new TriCallback<HolidayZoneAdaptModel.times,String,Boolean>() {
                    @Override
                    public void callBack(HolidayZoneAdaptModel.times entry, String zoneId, Boolean switchOn) {
                        // The editor opens in edit mode (isEditAdd true), and the zone id and
                        // entry code tell it which entry to change; its result comes back through
                        // onActivityResult.
                        Intent intent = new Intent(mContext, AddAndEditHolidayActivity.class);
                        intent.putExtra("title", "Holiday");
                        intent.putExtra("sn", sn);
                        intent.putExtra("isEditAdd", true);
                        intent.putExtra("editButton", switchOn);
                        intent.putExtra("editZoneId",zoneId);
                        intent.putExtra("editCode",entry.getCode());
                        startActivityForResult(intent, 10002);
                    }
                },
                new TriCallback<HolidayZoneAdaptModel.times,String,String>() {
                    @Override
                    public void callBack(HolidayZoneAdaptModel.times entry, String zoneId, String code) {
                        // Deletion names the entry only by serial, zone id and the code argument;
                        // the entry object itself is not read.
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("sn",sn);
                        stringObjectMap.put("zoneId", zoneId);
                        stringObjectMap.put("code",code);

                        showLoading();
                        viewModel.delHolidayHomeZone(stringObjectMap,mDialogViewModel);
                    }
                });
        // Only taps on the switch icon inside a row reach the child-click listener below.
        holidayZoneAdapter.addChildClickViewIds(R.id.iv_switch_home_zone);
        holidayZoneAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Map<String, Object> stringObjectMap = new HashMap<>();

                stringObjectMap.put("sn",sn);

                stringObjectMap.put("zoneId", holidayZoneAdapter.getData().get(position).getZoneId());

                // The request asks for the opposite of the current state: an enabled zone sends
                // button false and a disabled one sends true. The list changes only after the
                // reload that follows a successful reply.
                if (holidayZoneAdapter.getData().get(position).isZoneEnable()){

                    stringObjectMap.put("button",false);

                    showLoading();
                    viewModel.setHolidayHomeZoneButton(stringObjectMap, mDialogViewModel);
                }else {

                    stringObjectMap.put("button",true);

                    showLoading();
                    viewModel.setHolidayHomeZoneButton(stringObjectMap, mDialogViewModel);
                }
            }
        });


        binding.holidayList.setLayoutManager(new LinearLayoutManager(this));
        binding.holidayList.setAdapter(holidayZoneAdapter);
    }

    private void initListener() {
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add mode: isEditAdd false and isAddDevice true, with the same request code as
                // editing, so both paths reload on an OK result.
                Intent intent = new Intent(mContext,AddAndEditHolidayActivity.class);

                intent.putExtra("title","Holiday");
                intent.putExtra("sn", sn);
                intent.putExtra("isEditAdd", false);
                intent.putExtra("isAddDevice",true);
                startActivityForResult(intent,10002);
            }
        });

        binding.backImage.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finish();
            }
        });

        binding.headerLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                CustomPumpTimePopup popupView = new CustomPumpTimePopup(mContext, startDate,endDate, new CustomPumpTimePopup.ICallback() {
                    @Override
                    public void clickCallBack(Calendar startCalendar, Calendar endCalendar) {
                        startDate.setTime(startCalendar.getTime());
                        endDate.setTime(endCalendar.getTime());

                        // Calendar.MONTH counts from zero, so 1 is added before the value is
                        // stored in times, which request() reads next.
                        times = new RecordTimeModel(new YearMonthDayModel(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH)+1, startCalendar.get(Calendar.DATE)),
                                new YearMonthDayModel(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH)+1, endCalendar.get(Calendar.DATE)));

                        binding.countText.setText(times.getBg().getYear() + "." + times.getBg().getMonth() + "." + times.getBg().getDay());
                        binding.endText.setText(times.getEd().getYear() + "." + times.getEd().getMonth() + "." + times.getEd().getDay());

                        // The labels already show the new range, and the request then sends it; if
                        // the request fails, the labels keep the new dates until the next reload.
                        request();

                        times = null;
                    }
                });

                PopupInfo info = new PopupInfo();
                info.hasShadowBg = Boolean.TRUE;
                info.hasBlurBg = Boolean.FALSE;
                info.isDismissOnTouchOutside = Boolean.FALSE;
                info.isDismissOnBackPressed = Boolean.FALSE;
                info.navigationBarColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = info;
                popupView.show();
            }
        });
    }

    private void initView() {
        sn = getIntent().getStringExtra("sn");
        isBotton = getIntent().getBooleanExtra("isButton", false);

        //默认7天
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        startDate.add(Calendar.DAY_OF_MONTH,-7);

        initRequest();
    }

    private void initRequest(){
        showLoading();
        viewModel.getHolidayMode(sn,mDialogViewModel);
    }

    public HolidayViewModel getViewModel(){
        return viewModel;
    }

    private void request() {
        // No zero padding is added, so March 5 is sent as "year.3.5", the same form used for the
        // labels.
        String start = times.getBg().getYear() + "." + times.getBg().getMonth() + "." + times.getBg().getDay();
        String end = times.getEd().getYear() + "." + times.getEd().getMonth() + "." + times.getEd().getDay();

        showLoading();
        viewModel.setHolidayHomeDate(sn,start,end,isBotton,mDialogViewModel);
    }

    //设置回显
    private void setCallback() {
        viewModel.holidayMode.observe(this, new Observer<HolidayZoneAdaptModel>() {
            @Override
            public void onChanged(HolidayZoneAdaptModel pumpSetZoneModel) {
                // If the reply has no home section, both labels and the list keep their current
                // contents.
                if (pumpSetZoneModel.getHome() == null)return;

                binding.countText.setText(pumpSetZoneModel.getHome().getStartDay());
                binding.endText.setText(pumpSetZoneModel.getHome().getEndDay());

                // setNewInstance replaces the whole list with the server's zones, so a zone that
                // was deleted on the server disappears from the screen.
                holidayZoneAdapter.setNewInstance(pumpSetZoneModel.getHome().getZones());
                holidayZoneAdapter.notifyDataSetChanged();
            }
        });

        // The add, delete, zone-switch and date replies are all handled the same way: success
        // reloads through initRequest, and failure shows the server message.
        viewModel.holidayHomeZoneAdd.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> value) {
                if (value == null)return;

                if (value.getErrno() == 0){
                    initRequest();
                }else {
                    ToastUtils.showShort(value.getMsg());
                }

            }
        });

        viewModel.holidayHomeZoneDelete.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> value) {
                if (value == null)return;

                if (value.getErrno() == 0){
                    initRequest();
                }else {
                    ToastUtils.showShort(value.getMsg());
                }
            }
        });

        viewModel.holidayHomeZoneButtonResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> value) {
                if (value == null)return;

                if (value.getErrno() == 0){
                    initRequest();
                }else {
                    ToastUtils.showShort(value.getMsg());
                }
            }
        });

        viewModel.holidayHomeDate.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> stringBaseResponse) {
                if (stringBaseResponse.getErrno() == 0)
                    initRequest();

                else {
                    ToastUtils.showShort(stringBaseResponse.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 10002 reloads the list; a cancelled or other result
        // leaves it as it is.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 10002:
                    initRequest();
                    break;
            }
        }
    }
}
