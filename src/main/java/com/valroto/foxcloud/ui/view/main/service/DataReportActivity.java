/*
 * Lets the user enter or scan a device serial number, choose a report period and a report
 * template, then request a report download and show the returned link in a bottom popup. The
 * period mode lives in viewModel.reportType (1 day, 2 week, 3 month, 4 custom). It decides which
 * picker columns appear and which of the three date fields a picked date overwrites. Day, week and
 * month share one selected date, while custom uses a start and an end date chosen one at a time
 * through startFlag. Two activity-result launchers bring back the scanned serial and the chosen
 * custom template, and the downloadUrl observer set up in onCreate opens the popup.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.service.DataReportTemplateModel;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomDataReportDownloadPopup;
import com.valroto.foxcloud.ui.viewModel.main.service.DataReportViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ActivityDataReportBinding;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.CustomLayoutListener;
import androidx.activity.result.ActivityResultLauncher;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import androidx.lifecycle.Observer;

public class DataReportActivity extends BaseTopBarActivity<ActivityDataReportBinding, DataReportViewModel>{
    /**
     * Rebuilt by showTimePicker each time the picker opens; the close and confirm buttons of the
     * custom picker layout read this field only when clicked, so they act on the picker built most
     * recently.
     */
    private TimePickerView timePickerView; //时间控件
    private TimePickerBuilder mTimePickerBuilder; //时间控件创建器
    /**
     * Only matters in custom mode: true makes the picker preselect and overwrite startQueryDate,
     * false does the same for endQueryDate; the start and end buttons set it just before opening
     * the picker.
     */
    private boolean startFlag = true;//是否是开始日期
    private final String mTimePattern = "yyyy-MM-dd";
    private final String mMonthTimePattern = "yyyy-MM";
    /**
     * Shared by the day, week and month modes, so it keeps its value when switching between them,
     * and it is sent as both begin and end date.
     */
    private Date selectQueryDate = new Date(); //默认选择日期是今天(关联选择框)
    /**
     * Start and end of the custom range both begin as the moment the activity is created, so an
     * untouched custom query spans zero days and passes the range check.
     */
    private Date startQueryDate = new Date();//自定义选择开始日期(关联输入框)
    private Date endQueryDate = new Date();//自定义选择结束日期(关联输入框)
    /**
     * Starts from empty strings in onCreate; an empty template id stands for the default template
     * and leaves templateId out of the query.
     */
    private DataReportTemplateModel selectReportTemplate; //选择的下载报表模版

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_data_report;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the listeners so the template buttons, the chooser launcher and the query
        // all find an object to read and update.
        selectReportTemplate = new DataReportTemplateModel("","","");
        initView(); //初始化控件
        initListener();//初始化监听事件
        // Registers the downloadUrl observer once, bound to this activity's lifecycle.
        setCallback();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setTvTitle(getString(R.string.title_data_report));
        // All three labels start with today's date in the day pattern, matching the day mode
        // highlighted at the end of this method.
        binding.selectedDateText.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(selectQueryDate));
        binding.startDateText.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(startQueryDate));
        binding.endDateText.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(endQueryDate));
        //时间选择控件预处理
        mTimePickerBuilder = new TimePickerBuilder(DataReportActivity.this,new OnTimeSelectListener() {
            // Fires when the confirm button calls returnData; setTime then stores the date in
            // whichever field the current mode targets.
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                setTime(date);
            }
        });

        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件
                ImageView closeView = (ImageView)v.findViewById(R.id.iv_timepicker_close);
                TextView sureView = (TextView)v.findViewById(R.id.tv_timepicker_sure);
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭
                        timePickerView.dismiss();
                    }
                });
                // Confirm first hands the wheel selection to onTimeSelect through returnData and
                // then closes; the close icon only dismisses, so nothing is stored.
                sureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确定
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        //设置起始年份
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January; this is the earliest date the
        // wheels allow, and the latest is the moment the range is set below.
        startCalendar.set(2010, 0,1);
        //设置时间范围
        mTimePickerBuilder.setLabel("","","","","","")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent,null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0,null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff,null))
                .setBgColor(getResources().getColor(R.color.color_container_solid,null))
                .setRangDate(startCalendar,Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        //默认选择：日，默认模版名称，选择框：选择日
        setTimeCheckedStatus(binding.dayButton);
        // Only the highlight state changes here; reportType is written by the period button
        // listeners, not by this setup.
        setTemplateCheckedStatus(binding.defaultTemplateButton);
    }

    /**
     * 所有点击事件监听
     */
    private void initListener(){
        //扫码
        binding.scanButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The scanner opens either from grantCallback or directly when requestPermission
                // returns true; the two refusal callbacks only show a toast.
                if (PermissionUtils.requestPermission(DataReportActivity.this, Manifest.permission.CAMERA,
                        new PermissionUtils.IPermissionCallback() {
                            @Override
                            public void grantCallback() {
                                mLauncherScan.launch(null);
                            }

                            @Override
                            public void refuseCallback() {
                                ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
                            }

                            @Override
                            public void noAskCallback() {
                                ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
                            }
                        })) {
                    mLauncherScan.launch(null);
                }
            }
        });

        //日
        binding.dayButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Reformats with the full day pattern because month mode may have left only year
                // and month in this label.
                binding.selectedDateText.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(selectQueryDate));
                //选择框：选择日
                viewModel.reportType.setValue(1);
                setTimeCheckedStatus(v);
            }
        });

        //周
        binding.weekButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                binding.selectedDateText.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(selectQueryDate));
                //选择器：选择周
                viewModel.reportType.setValue(2);
                setTimeCheckedStatus(v);
            }
        });

        //月
        binding.monthButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Month mode shows only the year and month of the same selectQueryDate; its day
                // part is kept and still sent in the query.
                binding.selectedDateText.setText(new SimpleDateFormat(mMonthTimePattern, Locale.getDefault()).format(selectQueryDate));
                //选择框：选择月
                viewModel.reportType.setValue(3);
                setTimeCheckedStatus(v);
            }
        });

        //自定义
        binding.customRangeButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                //选择框：选择自定义
                viewModel.reportType.setValue(4);
                // Custom mode leaves selectedDateText unchanged; its dates are shown in the start
                // and end labels instead.
                setTimeCheckedStatus(v);
            }
        });

        //选择日期
        binding.selectDateButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showTimePicker();
            }
        });

        //开始日期
        binding.startDateButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Must be set before showTimePicker, which reads it to pick the initial date;
                // setTime reads it again to decide which field to write.
                startFlag = true;
                showTimePicker();
            }
        });

        //结束日期
        binding.endDateButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startFlag = false;
                showTimePicker();
            }
        });

        //默认模版
        binding.defaultTemplateButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                setTemplateCheckedStatus(v);
                // Clearing the id removes templateId from the query and sends no id to the
                // chooser; the custom button label returns to its default text.
                selectReportTemplate.setTemplateId("");
                selectReportTemplate.setTemplateName("");
                binding.customTemplateButton.setText(getString(R.string.custom));
            }
        });

        //自定义模板
        binding.customTemplateButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The input string is not used by createIntent, which attaches the current
                // template id instead.
                mCustomTemplate.launch("");
            }
        });

        //查询
        binding.queryButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The serial is the only required entry; every other value already has a default.
                String sn = binding.snInput.getText().toString();
                if(TextUtils.isEmpty(sn)){
                    ToastUtils.showShort(R.string.prompt_device_sn_cant_be_empty);
                    return;
                }
                // Request body: dimension, deviceSN, an optional templateId, and beginDate and
                // endDate, each given as a map of year, month and day.
                Map<String,Object> map = new HashMap<>();
                Map<String,Object> startDateMap = new HashMap<>();
                Map<String,Object> endDateMap = new HashMap<>();
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                // Values 1 to 4 map to day, week, month and custom, the same codes the period
                // buttons write.
                int intDimension = viewModel.reportType.getValue();
                if(intDimension == 1){//日
                    map.put("dimension","day");
                }else if(intDimension == 2){//周
                    map.put("dimension","week");
                }else if(intDimension == 3){//月
                    map.put("dimension","month");
                }else if(intDimension == 4){//自定义
                    map.put("dimension","custom");
                    //检查选择的开始日期到结束日期是否大于30天
                    long time = endQueryDate.getTime() - startQueryDate.getTime();
                    if(time < 0 || ((time/24/60/60/1000) > 30L)){
                        ToastUtils.showShort(R.string.prompt_select_time_range_data_invalid);
                        return ;
                    }
                    //自定义：开始日期
                    startCalendar.setTime(startQueryDate);
                    //自定义：结束日期
                    endCalendar.setTime(endQueryDate);
                }
                if(intDimension == 4){//自定义
                    // Calendar.MONTH is zero-based, so 1 is added: a date in March reads as 2 and
                    // is sent as month 3.
                    startDateMap.put("year",startCalendar.get(Calendar.YEAR));
                    startDateMap.put("month",startCalendar.get(Calendar.MONTH) + 1);
                    startDateMap.put("day",startCalendar.get(Calendar.DAY_OF_MONTH));
                    endDateMap.put("year",endCalendar.get(Calendar.YEAR));
                    endDateMap.put("month",endCalendar.get(Calendar.MONTH) + 1);
                    endDateMap.put("day",endCalendar.get(Calendar.DAY_OF_MONTH));
                }else {
                    // Day, week and month send the same selectQueryDate as both begin and end
                    // date; the dimension value carries the period type.
                    startCalendar.setTime(selectQueryDate);
                    startDateMap.put("year",startCalendar.get(Calendar.YEAR));
                    startDateMap.put("month",startCalendar.get(Calendar.MONTH) + 1);
                    startDateMap.put("day",startCalendar.get(Calendar.DAY_OF_MONTH));
                    endDateMap.put("year",startCalendar.get(Calendar.YEAR));
                    endDateMap.put("month",startCalendar.get(Calendar.MONTH) + 1);
                    endDateMap.put("day",startCalendar.get(Calendar.DAY_OF_MONTH));
                }
                map.put("deviceSN",sn);
                // The default template is expressed by leaving templateId out of the request.
                if(!TextUtils.isEmpty(selectReportTemplate.getTemplateId())){
                    map.put("templateId",selectReportTemplate.getTemplateId());
                }
                map.put("beginDate",startDateMap);
                map.put("endDate",endDateMap);
                // The loading state is shown before the request goes out; the follow-up popup
                // comes from downloadUrl, which setCallback observes.
                showLoading();
                viewModel.reportDownload(map,mDialogViewModel);
            }
        });
    }

    /**
     * 需要执行结果的回调
     */
    private void setCallback(){
        viewModel.downloadUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // An empty value means there is nothing to download, so only a toast is shown.
                if(TextUtils.isEmpty(value)){
                    ToastUtils.showShort(R.string.no_data);
                    return;
                }
                // The observed value is appended straight after the host from MyApp.getRoute with
                // no separator added between them.
                String url = "https://" + MyApp.getRoute() + value;
                //展示下载的弹窗
                CustomBottomDataReportDownloadPopup dialog = new CustomBottomDataReportDownloadPopup(DataReportActivity.this, url,
                        new SingleClickListener() {
                            @Override
                            protected void onSingleClick(View v) {

                                // The link is handed to any app that handles ACTION_VIEW;
                                // startActivity throws when none does, and the catch turns that
                                // into a toast.
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                                }
                            }
                        });
                PopupInfo popupInfo = new PopupInfo();
                // Tapping outside the popup closes it.
                popupInfo.isDismissOnTouchOutside = true;
                dialog.popupInfo = popupInfo;
                dialog.show();
            }
        });
    }

    /**
     * 时间选择控件
     */
    private void showTimePicker() {
        //在这里进行分类显示时间选择控件的格式，更为精准
        if(viewModel.reportType.getValue() == 3){
            //如果是按月，只显示年月
            mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        }else {
            // Every mode except month shows year, month and day; hours, minutes and seconds are
            // hidden in both branches.
            mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        }
        // A new picker is built each time so its columns match the current mode; the field is
        // reassigned for the layout's close and confirm buttons.
        timePickerView = mTimePickerBuilder.build();
        //默认选中时间
        Calendar calendar = Calendar.getInstance();
        // Preselects the date the picker will overwrite: selectQueryDate outside custom mode,
        // otherwise the start or end date as startFlag says.
        if(viewModel.reportType.getValue() != 4){
            calendar.setTime(selectQueryDate);
        }else {
            if(startFlag){
                calendar.setTime(startQueryDate);
            }else {
                calendar.setTime(endQueryDate);
            }
        }
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    /**
     * 选中日期后的数据处理
     * @param date
     */
    private void setTime(Date date){
        //如果进行下载操作，选择的日期不能超过今天
        Date curDate = new Date();
        // When Utils.isAfter reports the picked date as later than now, the current moment is
        // stored instead.
        if(Utils.isAfter(date,curDate,1)){
            date = curDate;
        }
        // Outside custom mode only selectQueryDate changes, and the label format follows month or
        // day mode.
        if(viewModel.reportType.getValue() != 4){
            selectQueryDate = date;
            if(viewModel.reportType.getValue() == 3){
                binding.selectedDateText.setText(new SimpleDateFormat(mMonthTimePattern, Locale.getDefault()).format(selectQueryDate));
            }else {
                binding.selectedDateText.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(selectQueryDate));
            }
        }else{
            // In custom mode startFlag picks the field; start and end are not compared here, only
            // when the query is built.
            if(startFlag){
                startQueryDate = date;
                binding.startDateText.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(startQueryDate));
            }else{
                endQueryDate = date;
                binding.endDateText.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(endQueryDate));
            }
        }
    }

    /**
     * 模版选中状态
     * @param view
     */
    private void setTemplateCheckedStatus(View view) {
        // Clearing both buttons before selecting the given one leaves a single template button
        // highlighted.
        binding.defaultTemplateButton.setSelected(false);
        binding.customTemplateButton.setSelected(false);
        view.setSelected(true);
    }

    /**
     * 时间选中状态
     * @param view
     */
    private void setTimeCheckedStatus(View view) {
        // Same radio-style handling for the four period buttons.
        binding.dayButton.setSelected(false);
        binding.weekButton.setSelected(false);
        binding.monthButton.setSelected(false);
        binding.customRangeButton.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Registered in a field initializer so it runs before the activity starts, as
     * registerForActivityResult requires. The launch input is ignored, and the SN extra is
     * returned only for an OK result with a non-empty value.
     */
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            return new Intent(context, ScannerNewActivity.class);
        }

        @Override
        public String parseResult(int resultCode, @Nullable Intent intent) {
            if(resultCode == Activity.RESULT_OK && intent != null) {
                String outputSn = intent.getStringExtra("SN");
                if(outputSn != null && outputSn.length() > 0){
                    return outputSn;
                }
            }
            return null;
        }
    }, new ActivityResultCallback<String>() {
        @Override
        public void onActivityResult(String outputSn) {
            // A cancelled or empty scan yields null and leaves the typed serial untouched.
            if(outputSn != null && outputSn.length() > 0) {
                binding.snInput.setText(outputSn);
            }
        }
    });

    /**
     * Also registered during construction; the result is an id and name pair, or null unless the
     * result is OK and both extras are non-empty.
     */
    private final ActivityResultLauncher<String> mCustomTemplate = registerForActivityResult(new ActivityResultContract<String, String[]>() {
        @Override
        public String[] parseResult(int resultCode, @Nullable Intent result) {
            if(resultCode == Activity.RESULT_OK && result != null) {
                String templateId = result.getStringExtra("templateId");
                String templateName = result.getStringExtra("templateName");
                if(!TextUtils.isEmpty(templateId) && !TextUtils.isEmpty(templateName)) {
                    return new String[]{templateId, templateName};
                }
            }
            return null;
        }

        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            Intent intent = new Intent(context, UserDefinedActivity.class);
            // Passes the active template id to the chooser; with the default template no extra is
            // sent.
            if(selectReportTemplate.getTemplateId().length() > 0) {
                intent.putExtra("templateId", selectReportTemplate.getTemplateId());
            }
            return intent;
        }
    }, new ActivityResultCallback<String[]>() {
        @Override
        public void onActivityResult(String[] list) {
            // A null result, including a cancelled chooser, resets to the default template instead
            // of keeping the previous custom one.
            if(list != null && list.length > 0) {
                setTemplateCheckedStatus(binding.customTemplateButton);
                // Index 0 is the id and 1 the name, the order in which parseResult builds the
                // array.
                selectReportTemplate.setTemplateId(list[0]);
                selectReportTemplate.setTemplateName(list[1]);
                binding.customTemplateButton.setText(selectReportTemplate.getTemplateName());
            }else {
                setTemplateCheckedStatus(binding.defaultTemplateButton);
                selectReportTemplate.setTemplateId("");
                selectReportTemplate.setTemplateName("");
                binding.customTemplateButton.setText(getString(R.string.custom));
            }
        }
    });

    @Override
    public DataReportViewModel initViewModel() {
        return new DataReportViewModel(getApplication(), this);
    }
}
