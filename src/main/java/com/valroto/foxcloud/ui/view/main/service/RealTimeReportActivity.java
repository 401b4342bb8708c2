/*
 * Lets the user pick a device, a report type, a date or date range and a report template, then
 * asks the view model to generate a report and offers the returned file for download. The device
 * comes from a bottom search popup, either by typed serial number or by the scanner screen through
 * an activity-result launcher. The template list comes from the view model and can be edited,
 * deleted or extended, and each change reloads the list. The click handlers, the date picker and
 * the LiveData observers all share the selection fields held here. The generate button reads those
 * fields to build the request map.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.YearMonthDayModel;
import com.valroto.foxcloud.net.model.service.KeyValueReportSelectDeviceModel;
import com.valroto.foxcloud.net.model.service.ReportGenerateModel;
import com.valroto.foxcloud.net.model.service.ReportSelectDeviceModel;
import com.valroto.foxcloud.net.model.service.ReportTemplateListModel;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomDataReportDownloadPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomReportSearchDevicePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomPositionSentMessageErrorPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomPositionSentMessageWarnPopup;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.ActivityRealTimeReportBinding;
import androidx.activity.result.contract.ActivityResultContract;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.RealTimeReportFormatAdapter;
import androidx.activity.result.ActivityResultLauncher;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.TriCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.CustomLayoutListener;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Four LiveData observers registered in setCallback carry every network result back into the UI.
 * The selection fields below are the only state that the generate handler reads.
 */
public class RealTimeReportActivity extends BaseTopBarActivity<ActivityRealTimeReportBinding, ReportViewModel> {

    /**
     * Rebuilt from each device search response. It is handed to the search popup as its list.
     */
    private final List<KeyValueReportSelectDeviceModel> mPlantData = new ArrayList<>();
    /**
     * Stays "0" until a device is chosen in the search popup. The add-template row refuses to open
     * while it is still "0".
     */
    private String currentDeviceType = "0";
    private String editDeviceType = "0";
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView timePickerView;
    /**
     * Set to "custom_start" or "custom_end" by the range rows, so that showTimeChoose knows which
     * end of a type "4" range the picked date belongs to.
     */
    private String witchDate;
    /**
     * The last date confirmed in the picker. Every picker opens on it, so the single-date, start
     * and end pickers all begin from whichever date was confirmed most recently.
     */
    private Date currentQueryDate = new Date();
    private RealTimeReportFormatAdapter realTimeReportFormatAdapter;
    /**
     * "Standerd" is the sentinel for the built-in template. While it is held, no templateId is put
     * in the generate request.
     */
    private String templateId = "Standerd";
    /**
     * "1" to "4" match the four report-type rows. Only "1" sends a start period and only "4" sends
     * both a start and an end period.
     */
    private String reportType = "1";
    /**
     * Null until a device is chosen. The generate and add-template handlers stop with a toast
     * while it is null.
     */
    private String deviceSn;
    /**
     * Month values come from the "MM" pattern, so they run 1 to 12, unlike Calendar months. For
     * example "07" parses to 7.
     */
    private int currentStartYear, currentStartMonth, currentStartDay;
    private int currentEndYear, currentEndMonth, currentEndDay;

    private CustomBottomReportSearchDevicePopup customBottomReportSearchDevicePopup;
    /**
     * Registered as a field initializer so that it exists before the activity starts, which
     * AndroidX requires of registerForActivityResult.
     */
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
        @Override
        public Intent createIntent(Context context, String o) {
            return new Intent(context, ScannerNewActivity.class);
        }

        @Override
        public String parseResult(int resultCode, Intent intent) {
            // Only a successful return that carries a non-empty "SN" extra yields a serial.
            // Cancelling, or returning an empty value, yields null, and the callback below ignores
            // that.
            if(resultCode == RESULT_OK && intent != null) {
                String result = intent.getStringExtra("SN");
                if(result != null && result.length() > 0) {
                    return result;
                }
            }
            return null;
        }
    }, result -> {
        // The launcher is only started from the search popup's callback, so the popup field is
        // already assigned when a scan result arrives here.
        if(result != null && result.length() > 0) {
            // Puts the scanned serial into the popup and runs the same search as a typed serial.
            // The response then reaches the searchDeviceData observer.
            customBottomReportSearchDevicePopup.getScanResult(result);
            showLoading();
            viewModel.searchReportDeviceData(result, mDialogViewModel);
        }
    });

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_real_time_report;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode == 10003){
                getReportTemplateList();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter and the time picker builder are created before the listeners and observers
        // that use them. setCurrentDate fills in today's dates so that a report can be generated
        // without opening a picker.
        super.onCreate(savedInstanceState);
        initView();
        initAdapter();
        initTimePick();
        setCallback();
        initListener();
        setCurrentDate();
        getReportTemplateList();
    }

    @Override
    public ReportViewModel initViewModel() {
        return new ReportViewModel(getApplication(), this);
    }

    /**
     * Shows the loading state and asks for templates. The reportTemplateList observer fills the
     * adapter.
     */
    private void getReportTemplateList() {
        showLoading();
        viewModel.getReportTemplateList(mDialogViewModel);
    }

    /**
     * Wires the template list in two ways. Tapping an item's cl_custom view selects that template,
     * and swiping an item reveals edit and delete actions.
     */
    private void initAdapter() {
        realTimeReportFormatAdapter = new RealTimeReportFormatAdapter(this);
        realTimeReportFormatAdapter.addChildClickViewIds(R.id.cl_custom);
        realTimeReportFormatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.cl_custom) {
                    // Selecting a custom template unchecks the standard row's icon and highlights
                    // this item by its template id. notifyDataSetChanged redraws every row so that
                    // the old highlight is cleared.
                    editDeviceType = String.valueOf(realTimeReportFormatAdapter.getData().get(position).getDeviceType());
                    templateId = realTimeReportFormatAdapter.getData().get(position).getTemplateId();
                    binding.iconImage9.setImageResource(R.mipmap.icon_report_uncheck);
                    realTimeReportFormatAdapter.setChooseID(realTimeReportFormatAdapter.getData().get(position).getTemplateId());
                    realTimeReportFormatAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Edit is added before delete, so the bridge position 0 is edit and 1 is delete. The click
        // listener below depends on this order.
        binding.recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            // Both menu buttons are 50 dp wide, converted to pixels for the current screen
            // density.
            int width1 = AutoSizeUtils.dp2px(mContext, 50);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.color._F93156)
                    .setImage(R.mipmap.icon_report_format_delete)
                    .setWidth(width1)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            SwipeMenuItem customItem = new SwipeMenuItem(mContext)
                    .setBackground(R.color._868686)
                    .setImage(R.mipmap.icon_report_format_edit)
                    .setWidth(width1)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(customItem);
            rightMenu.addMenuItem(deleteItem);

        });
        // menuPosition indexes the adapter data for the swiped row. The menu is closed before the
        // action so that it does not stay open over a reloaded list.
        binding.recyclerView.setOnItemMenuClickListener((swipeMenuBridge, menuPosition) -> {
            swipeMenuBridge.closeMenu();
            if (swipeMenuBridge.getPosition() == 0) {
                Intent intent = new Intent(mContext, AddCustomFormatActivity.class);
                intent.putExtra("isTemplateEdit", true);
                intent.putExtra("templateId", realTimeReportFormatAdapter.getData().get(menuPosition).getTemplateId());
                intent.putExtra("templateName", realTimeReportFormatAdapter.getData().get(menuPosition).getTemplateName());
                intent.putExtra("deviceType", realTimeReportFormatAdapter.getData().get(menuPosition).getDeviceType());
                // A successful return from the edit screen reloads the list through
                // onActivityResult.
                startActivityForResult(intent,10003);
            }else if(swipeMenuBridge.getPosition() == 1){
                Map<String,Object> map = new HashMap<>();
                map.put("templateId",realTimeReportFormatAdapter.getData().get(menuPosition).getTemplateId());
                showLoading();
                // A successful delete reloads the list through the deleteTemplateResult observer.
                viewModel.deleteReportTemplate(map, mDialogViewModel);
            }
        });
        binding.recyclerView.setAdapter(realTimeReportFormatAdapter);
    }

    /**
     * Builds one picker configuration that every date row reuses. Each row sets the
     * year/month/day-only type and calls build() again, then seeds the picker with
     * currentQueryDate.
     */
    private void initTimePick() {
        // The builder calls this when returnData() runs. It stores the picked date, which
        // showTimeChoose then reads.
        mTimePickerBuilder = new TimePickerBuilder(RealTimeReportActivity.this, (date, v) -> {
            setTime(date);
        });

        // Replaces the picker's own buttons with a custom layout, whose close and confirm views
        // are wired here.
        mTimePickerBuilder.setLayoutRes(R.layout.popup_report_date, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                AppCompatImageView ivCancel = v.findViewById(R.id.iv_close);
                AppCompatTextView tvConfirm = v.findViewById(R.id.tv_sure);
                AppCompatTextView tvDate = v.findViewById(R.id.tv_date_title);
                tvDate.setText(R.string.date);
                ivCancel.setOnClickListener(v12 -> {
                    timePickerView.dismiss();
                });
                tvConfirm.setOnClickListener(v1 -> {
                    // returnData must come before showTimeChoose, because it is what updates
                    // currentQueryDate through setTime. Without it the labels would show the
                    // previous date.
                    timePickerView.returnData();
                    timePickerView.dismiss();
                    showTimeChoose();
                });
            }
        });

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January. The allowed range runs from the start
        // of that year to the current moment, so future dates cannot be picked.
        startDate.set(2010, 0, 1);

        // Empty labels remove the unit text next to each wheel. The decor view is the content
        // root, so the picker draws inside this activity's window.
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startDate, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        setTime(new Date());
    }

    private void initView() {
        int[] colors = {Color.parseColor("#5C77FF"), Color.parseColor("#4FE1FF")};
        // The gradient runs vertically from the top of the text to a height equal to the text
        // size. CLAMP keeps the edge colors beyond that span.
        LinearGradient tvGradient = new LinearGradient(0f, 0f, 0f, binding.footerText2.getTextSize(), colors, null, Shader.TileMode.CLAMP);
        binding.footerText2.getPaint().setShader(tvGradient);
        binding.footerText3.setText(getString(R.string.starts));
        binding.statusText8.setText(getString(R.string.ends));
    }

    /**
     * Called by swipe-to-refresh. The reportTemplateList observer stops the spinner once the
     * response arrives.
     */
    private void refresh() {
        mDialogViewModel.setMultiRequest(1);
        getReportTemplateList();
    }

    private void setCallback() {
        // Maps each plant entry to a key/value model whose key is the serial number and whose
        // reserved value is the device type. The popup's selection callback later reads the same
        // two fields back.
        viewModel.searchDeviceData.observe(this, new Observer<BaseResponse<ReportSelectDeviceModel>>() {
            @Override
            public void onChanged(BaseResponse<ReportSelectDeviceModel> response) {
                if (response == null) return;

                if (response.getErrno() != 0) {
                    ToastUtils.showLong(response.getMsg());
                    return;
                }
                List<ReportSelectDeviceModel.PlantBean> plantBeans = response.getResult().getDatas();
                // Cleared first, so that repeated searches replace the list instead of appending
                // duplicate entries.
                mPlantData.clear();
                for (ReportSelectDeviceModel.PlantBean item : plantBeans) {
                    mPlantData.add(new KeyValueReportSelectDeviceModel(item.getDeviceSn(), item.getPlantName(), item.getDeviceType()));
                }

                customBottomReportSearchDevicePopup.setData(mPlantData);
            }
        });
        viewModel.reportTemplateList.observe(this, new Observer<BaseResponse<ReportTemplateListModel>>() {
            @Override
            public void onChanged(BaseResponse<ReportTemplateListModel> response) {
                // The spinner is stopped before the null and error checks, so it also stops when
                // the request fails.
                binding.refreshLayout.setRefreshing(false);
                if (response == null) return;

                if (response.getErrno() != 0) {
                    ToastUtils.showLong(response.getMsg());
                    return;
                }

                // setNewInstance replaces the adapter's list with the response's list.
                realTimeReportFormatAdapter.setNewInstance(response.getResult().getData());
                realTimeReportFormatAdapter.notifyDataSetChanged();
            }
        });
        viewModel.deleteTemplateResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> response) {
                if (response == null) return;
                if (response.getErrno() != 0) {
                    ToastUtils.showLong(response.getMsg());
                    return;
                }
                getReportTemplateList();
            }
        });
        viewModel.reportGenerate.observe(this, new Observer<BaseResponse<ReportGenerateModel>>() {
            @Override
            public void onChanged(BaseResponse<ReportGenerateModel> response) {
                if (response == null) return;
                if (response.getErrno() != 0) {
                    // A failed generation is routed by its error code rather than shown as a
                    // generic toast.
                    setPopupInfoPosition(response.getErrno(), response.getMsg());
                    return;
                }
                String downloadUrl = response.getResult().getDownloadUrl();
                showRealDateReport(downloadUrl);
            }
        });
    }

    /**
     * Fills the single-date label and both range labels with today's date, as an English
     * three-letter month, the day and the year. It also sets the start and end fields to today, so
     * a type "1" or "4" request is valid from the start.
     */
    private void setCurrentDate() {
        Date currentDate = new Date();
        binding.statusText3.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(currentDate) + " " +
                new SimpleDateFormat("dd", Locale.getDefault()).format(currentDate) + ", " +
                new SimpleDateFormat("yyyy", Locale.getDefault()).format(currentDate));

        binding.footerText4.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(currentDate) + " " +
                new SimpleDateFormat("dd", Locale.getDefault()).format(currentDate) + ", " +
                new SimpleDateFormat("yyyy", Locale.getDefault()).format(currentDate));

        binding.footerText1.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(currentDate) + " " +
                new SimpleDateFormat("dd", Locale.getDefault()).format(currentDate) + ", " +
                new SimpleDateFormat("yyyy", Locale.getDefault()).format(currentDate));

        currentStartYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(currentDate.getTime()));
        currentStartMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.getDefault()).format(currentDate.getTime()));
        currentStartDay = Integer.parseInt(new SimpleDateFormat("dd", Locale.getDefault()).format(currentDate.getTime()));

        currentEndYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(currentDate.getTime()));
        currentEndMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.getDefault()).format(currentDate.getTime()));
        currentEndDay = Integer.parseInt(new SimpleDateFormat("dd", Locale.getDefault()).format(currentDate.getTime()));
    }

    // The error code of a failed report generation decides how the failure is shown.
    private void setPopupInfoPosition(int errno, String message) {

        // Both popups are built on every call, but at most one is shown. Each gets the same
        // PopupInfo, which destroys it when it is dismissed.
        BasePopupView reportPositionSentMessageWarnPopup = new CustomPositionSentMessageWarnPopup(mContext);
        BasePopupView reportPositionSentMessageErrorPopup = new CustomPositionSentMessageErrorPopup(mContext);
        PopupInfo sentInfo = new PopupInfo();
        sentInfo.hasShadowBg = false;
        sentInfo.hasBlurBg = false;
        sentInfo.hasStatusBar = true;
        sentInfo.popupAnimation = PopupAnimation.TranslateFromTop;
        sentInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        // The popup is destroyed after dismissal, so a new instance is needed for each failure.
        sentInfo.isDestroyOnDismiss = true;
        sentInfo.popupWidth = Utils.getWindowHeight(this);
        sentInfo.isDismissOnTouchOutside = true;
        sentInfo.isDismissOnBackPressed = false;
        sentInfo.xPopupCallback = new SimpleCallback();
        // This replaces the SimpleCallback set on the line above. Its only effect is to dismiss
        // the shown popup 3000 ms after it appears.
        sentInfo.xPopupCallback = new XPopupCallback() {
            @Override
            public void beforeShow(BasePopupView popupView) {

            }

            @Override
            public void onShow(BasePopupView popupView) {
                popupView.delayDismiss(3000);
            }

            @Override
            public void beforeDismiss(BasePopupView popupView) {

            }

            @Override
            public void onDismiss(BasePopupView popupView) {

            }

            @Override
            public boolean onBackPressed(BasePopupView popupView) {
                return false;
            }

            @Override
            public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

            }

            @Override
            public void onCreated(BasePopupView popupView) {

            }

            @Override
            public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

            }

            @Override
            public void onClickOutside(BasePopupView popupView) {

            }
        };
        // Two codes select a popup, one selects a fixed end-before-start message, and one shows
        // the server's message. Any other non-zero code shows nothing.
        if (errno == 41820) {
            reportPositionSentMessageWarnPopup.popupInfo = sentInfo;
            reportPositionSentMessageWarnPopup.show();
        } else if (errno == 41557) {
            reportPositionSentMessageErrorPopup.popupInfo = sentInfo;
            reportPositionSentMessageErrorPopup.show();
        } else if (errno == 41558) {
            ToastUtils.showLong(getString(R.string.end_time_later_than_start_time));
        } else if (errno == 41559) {
            ToastUtils.showLong(message);
        }
    }

    /**
     * Called by the picker's selection callback. It only records the date, and the labels update
     * later in showTimeChoose.
     */
    private void setTime(Date date) {
        currentQueryDate = date;
    }

    private void showRealDateReport(String downloadUrl) {
        // An empty or null URL means there is nothing to download, so only a toast is shown.
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.showShort(R.string.no_data);
            return;
        }

        String url = "https://" + MyApp.getRoute() + downloadUrl;
        BasePopupView basePopupView = new CustomBottomDataReportDownloadPopup(RealTimeReportActivity.this, url, new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // ACTION_VIEW hands the URL to whatever app handles it. If none is installed,
                // startActivity throws, and the catch shows a toast instead.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }

            }
        });
        PopupInfo sentInfo = new PopupInfo();
        sentInfo.hasBlurBg = true;
        basePopupView.popupInfo = sentInfo;
        basePopupView.show();
    }

    /**
     * Writes the confirmed date into the label and fields for the current report type. Type "1"
     * sets the start fields. Type "4" sets start or end according to witchDate. Types "2" and "3"
     * change nothing.
     */
    private void showTimeChoose() {
        if (reportType.equals("1")) {
            binding.statusText3.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(currentQueryDate) + " " +
                    new SimpleDateFormat("dd", Locale.getDefault()).format(currentQueryDate) + ", " +
                    new SimpleDateFormat("yyyy", Locale.getDefault()).format(currentQueryDate));

            currentStartYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(currentQueryDate));
            currentStartMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.getDefault()).format(currentQueryDate));
            currentStartDay = Integer.parseInt(new SimpleDateFormat("dd", Locale.getDefault()).format(currentQueryDate));

        } else if (reportType.equals("4")) {
            if (witchDate.equals("custom_start")) {
                binding.footerText4.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(currentQueryDate) + " " +
                        new SimpleDateFormat("dd", Locale.getDefault()).format(currentQueryDate) + ", " +
                        new SimpleDateFormat("yyyy", Locale.getDefault()).format(currentQueryDate));

                currentStartYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(currentQueryDate));
                currentStartMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.getDefault()).format(currentQueryDate));
                currentStartDay = Integer.parseInt(new SimpleDateFormat("dd", Locale.getDefault()).format(currentQueryDate));

            } else if (witchDate.equals("custom_end")) {
                binding.footerText1.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(currentQueryDate) + " " +
                        new SimpleDateFormat("dd", Locale.getDefault()).format(currentQueryDate) + ", " +
                        new SimpleDateFormat("yyyy", Locale.getDefault()).format(currentQueryDate));

                currentEndYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault()).format(currentQueryDate));
                currentEndMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.getDefault()).format(currentQueryDate));
                currentEndDay = Integer.parseInt(new SimpleDateFormat("dd", Locale.getDefault()).format(currentQueryDate));
            }
        }
    }

    private void initListener() {
        // Offsets the spinner so that it starts 20 px above the top and comes to rest 100 px down.
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        binding.iconImage11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.layoutRow6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is created on each tap. Its callback can trigger a search by serial,
                // set the chosen device, or start the scanner, and each argument is checked on its
                // own.
                customBottomReportSearchDevicePopup = new CustomBottomReportSearchDevicePopup(RealTimeReportActivity.this, new TriCallback<String, KeyValueReportSelectDeviceModel,Boolean>() {
                    @Override
                    public void callBack(String sn, KeyValueReportSelectDeviceModel deviceData,Boolean isScanner) {
                        if (sn != null) {
                            showLoading();
                            viewModel.searchReportDeviceData(sn, mDialogViewModel);
                        }

                        if (deviceData != null) {
                            binding.layoutRow7.setVisibility(View.VISIBLE);
                            binding.statusText4.setText(deviceData.getKey());
                            // reserved holds the device type. The text shown is grid-tied for 1
                            // and energy storage for 2, and any other value leaves the previous
                            // text.
                            currentDeviceType = String.valueOf(deviceData.getReserved());
                            deviceSn = deviceData.getKey();
                            if (deviceData.getReserved() == 1) {
                                binding.statusText6.setText(R.string.grid_tied);
                            } else if (deviceData.getReserved() == 2) {
                                binding.statusText6.setText(R.string.energy_storage);
                            }
                        }
                        if(isScanner){
                            mLauncherScan.launch(null);
                        }
                    }
                });
                PopupInfo sentInfo = new PopupInfo();
                sentInfo.hasBlurBg = true;
                // The popup takes 80 percent of the window height, truncated to an int. For
                // example 2000 px gives 1600.
                sentInfo.popupHeight = (int) (Utils.getWindowHeight(RealTimeReportActivity.this) * 0.8);
                sentInfo.isMoveUpToKeyboard = false;
                sentInfo.enableDrag = false;
                customBottomReportSearchDevicePopup.popupInfo = sentInfo;
                customBottomReportSearchDevicePopup.show();
            }
        });
        binding.layoutRow3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the year, month and day wheels are shown. The picker is rebuilt so that
                // this type applies, then opened on currentQueryDate.
                mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                timePickerView = mTimePickerBuilder.build();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });
        binding.layoutRow4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each type row sets reportType, checks its own icon and unchecks the other three.
                // Type "1" shows the single-date row, type "4" shows the range rows, and types "2"
                // and "3" hide both.
                reportType = "1";
                binding.iconImage3.setImageResource(R.mipmap.icon_report_check);
                binding.layoutRow16.setVisibility(View.VISIBLE);
                binding.layoutRow2.setVisibility(View.GONE);
                binding.iconImage7.setImageResource(R.mipmap.icon_report_uncheck);
                binding.iconImage6.setImageResource(R.mipmap.icon_report_uncheck);
                binding.iconImage1.setImageResource(R.mipmap.icon_report_uncheck);
            }
        });
        binding.layoutRow5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportType = "2";
                binding.iconImage7.setImageResource(R.mipmap.icon_report_check);
                binding.layoutRow16.setVisibility(View.GONE);
                binding.layoutRow2.setVisibility(View.GONE);
                binding.iconImage3.setImageResource(R.mipmap.icon_report_uncheck);
                binding.iconImage6.setImageResource(R.mipmap.icon_report_uncheck);
                binding.iconImage1.setImageResource(R.mipmap.icon_report_uncheck);
            }
        });
        binding.layoutRow11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportType = "3";
                binding.iconImage6.setImageResource(R.mipmap.icon_report_check);
                binding.layoutRow16.setVisibility(View.GONE);
                binding.layoutRow2.setVisibility(View.GONE);
                binding.iconImage3.setImageResource(R.mipmap.icon_report_uncheck);
                binding.iconImage7.setImageResource(R.mipmap.icon_report_uncheck);
                binding.iconImage1.setImageResource(R.mipmap.icon_report_uncheck);
            }
        });
        binding.layoutRow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportType = "4";
                binding.iconImage1.setImageResource(R.mipmap.icon_report_check);
                binding.layoutRow16.setVisibility(View.GONE);
                binding.layoutRow2.setVisibility(View.VISIBLE);
                binding.iconImage3.setImageResource(R.mipmap.icon_report_uncheck);
                binding.iconImage7.setImageResource(R.mipmap.icon_report_uncheck);
                binding.iconImage6.setImageResource(R.mipmap.icon_report_uncheck);
            }
        });
        binding.layoutRow14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the next confirmed date as the start of a type "4" range, which
                // showTimeChoose writes to footerText4 and the start fields.
                witchDate = "custom_start";
                mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                timePickerView = mTimePickerBuilder.build();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });
        binding.layoutRow8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Marks the next confirmed date as the end of the range, which showTimeChoose
               // writes to footerText1 and the end fields.
               witchDate = "custom_end";
                mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                timePickerView = mTimePickerBuilder.build();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });
        binding.layoutRow10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the template editor needs a chosen device, so nothing happens until one
                // is picked. A null serial shows a toast as well.
                if (currentDeviceType.equals("0")) return;
                if(deviceSn == null){
                    ToastUtils.showLong(getString(R.string.device) + " " +  getString(R.string.cannot_be_empty));
                    return;
                }
                Intent it = new Intent(mContext, AddCustomFormatActivity.class);
                it.putExtra("isTemplateEdit",false);
                startActivityForResult(it,10003);

            }
        });
        binding.layoutRow13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the built-in template. Because of this sentinel value, the generate
                // request omits templateId.
                templateId = "Standerd";
                binding.iconImage9.setImageResource(R.mipmap.icon_report_check);
                realTimeReportFormatAdapter.setChooseID("Standard");
                realTimeReportFormatAdapter.notifyDataSetChanged();
            }
        });
        binding.headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Builds the generate request from the current selection. With type "4" and the
               // built-in template, for example, the map holds deviceSn, reportType "4",
               // startPeriod and endPeriod, each made from the year, month and day fields.
               if(deviceSn== null){
                    ToastUtils.showLong(getString(R.string.device) + " " +  getString(R.string.cannot_be_empty));
                    return;
                }
                Map<String, Object> map = new HashMap<>();
               map.put("deviceSn",deviceSn);
               map.put("reportType",reportType);
               if(templateId.equals("Standerd")){
                   if(reportType.equals("1")){
                        map.put("startPeriod",new YearMonthDayModel(currentStartYear,currentStartMonth,currentStartDay));
                   }else if (reportType.equals("4")){
                       map.put("startPeriod",new YearMonthDayModel(currentStartYear,currentStartMonth,currentStartDay));
                       map.put("endPeriod",new YearMonthDayModel(currentEndYear,currentEndMonth,currentEndDay));
                   }
               }else {
                   // A custom template adds its id. The period keys then follow the same type
                   // rules as for the built-in template.
                   map.put("templateId",templateId);
                   if(reportType.equals("1")){
                       map.put("startPeriod",new YearMonthDayModel(currentStartYear,currentStartMonth,currentStartDay));
                   }else if (reportType.equals("4")){
                       map.put("startPeriod",new YearMonthDayModel(currentStartYear,currentStartMonth,currentStartDay));
                       map.put("endPeriod",new YearMonthDayModel(currentEndYear,currentEndMonth,currentEndDay));
                   }
               }
               showLoading();
               // The result arrives in the reportGenerate observer. On success it opens the
               // download popup, and on failure it calls setPopupInfoPosition.
               viewModel.createReportGenerate(map,mDialogViewModel);
            }
        });
    }
}
