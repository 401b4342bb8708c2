/*
 * Screen that creates a new report template or edits an existing one by choosing which data
 * columns it includes. onCreate reads the edit flag and, when editing, fills the name and device
 * type from the intent. It then wires the list and click handlers and asks ReportViewModel for the
 * column catalogue of the current device type. The reportTemplatePoint observer rebuilds the
 * adapter's grouped rows from that reply. Saving reads the flagged rows back out of the adapter
 * and sends them to the create or edit call, and the matching observer closes the screen with
 * RESULT_OK on success.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.service.DataReportTemplatePoint3Model;
import com.valroto.foxcloud.net.model.service.ReportTemplateCreateModel;
import com.valroto.foxcloud.net.model.service.ReportTemplatePointModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectDeviceTypePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;
import com.valroto.foxcloud.utils.CustomItemDecoration;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddCustomFormatBinding;
import unnamed.CustomFormatAdapter;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import com.google.gson.Gson;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class AddCustomFormatActivity extends BaseTopBarActivity<AddCustomFormatBinding, ReportViewModel> {

    /**
     * Holds the grouped BeanHead rows built in setCallback; its current data, including flags
     * toggled in the list, is what the save handler reads.
     */
    private CustomFormatAdapter formatExpandListViewAdapter;

    /**
     * Template name sent on save; it comes from the intent in edit mode or from the input popup,
     * and saving is refused while it is null or empty.
     */
    private String name;

    /**
     * Device type sent with every request; "1" and "2" are the values showDeviceType labels, and
     * edit mode overwrites this default from the intent.
     */
    private String currentDeviceType = "1";
    private String templateId;
    private String templateName;
    private String deviceType;
    /**
     * Set from the intent at the start of onCreate; decides whether templateId is read, passed to
     * the catalogue request and sent with an edit instead of a create.
     */
    private boolean isTemplateEdit = false;
    /**
     * Header ids of the flagged columns, rebuilt from scratch on each save attempt.
     */
    private ArrayList<String> strings;
    /**
     * Rebuilt on every successful catalogue reply: head gets one BeanHead per category, each
     * wrapping a fresh bodyList of Points copied field by field.
     */
    private List<DataReportTemplatePoint3Model.BeanHead> head;
    private List<DataReportTemplatePoint3Model.Points> bodyList;
    private DataReportTemplatePoint3Model.Points body;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_custom_format;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTemplateEdit = getIntent().getBooleanExtra("isTemplateEdit",false);
        initView();
        initAdapter();
        setCallback();
        initListener();
        if (isTemplateEdit){
            getReportTemplatePoint(currentDeviceType, templateId);
        }else {
            getReportTemplatePoint(currentDeviceType, null);
        }
    }

    /**
     * The result comes back through the reportTemplatePoint observer rather than a return value;
     * templateId is null for a new template and the stored id in edit mode.
     */
    private void getReportTemplatePoint(String deviceType, String templateId) {
        showLoading();
        viewModel.getReportTemplatePoint(deviceType, templateId, mDialogViewModel);
    }

    //初始化列表布局适配器
    private void initAdapter() {
        formatExpandListViewAdapter = new CustomFormatAdapter();
        // The divider is drawn from a colour resource, giving a flat line between rows.
        CustomItemDecoration dividerItemDecoration = new CustomItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.color._3A3C3E));
        binding.formList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.formList.addItemDecoration(dividerItemDecoration);
        binding.formList.setAdapter(formatExpandListViewAdapter);
    }

    private void initListener() {

        binding.removeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.formBlockFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens with the current type preselected; a choice updates the label
                // and reloads the catalogue, which replaces the whole list and so discards flags
                // toggled before the switch.
                BasePopupView popupView = new CustomBottomSelectDeviceTypePopup(mContext, currentDeviceType, new CustomBottomSelectDeviceTypePopup.ICallback() {
                    @Override
                    public void clickCallBack(String value) {
                        currentDeviceType = value;
                        showDeviceType();
                        if (isTemplateEdit){
                            getReportTemplatePoint(currentDeviceType, templateId);
                        }else {
                            getReportTemplatePoint(currentDeviceType, null);
                        }

                    }
                });
                PopupInfo info = new PopupInfo();
                // Outside taps and the back key do not dismiss this popup.
                info.isDestroyOnDismiss = true;
                info.isDismissOnTouchOutside = false;
                info.isDismissOnBackPressed = false;
                info.hasShadowBg = false;
                info.navigationBarColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = info;
                popupView.show();
            }
        });

        binding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input popup starts empty even in edit mode; a confirmed value replaces name
                // and is shown in hintText.
                BasePopupView popupView = new CustomCenterInputPopup(mContext, getString(R.string.name), "", new ResultCallback<String>() {
                    @Override
                    public void callBack(String value) {
                        name = value;
                        binding.hintText.setText(name);
                    }
                });
                PopupInfo info = new PopupInfo();
                info.isDismissOnTouchOutside = true;
                // Limits the dialog to 80% of the window width, e.g. 864 px on a 1080 px wide
                // window.
                info.maxWidth = (int) (Utils.getWindowWidth(AddCustomFormatActivity.this) * 0.8);
                info.isRequestFocus = false;
                info.navigationBarColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = info;
                popupView.show();
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UnsafeIntentLaunch")
            @Override
            public void onClick(View v) {
                if (name == null || TextUtils.isEmpty(name)){
                    ToastUtils.showLong(R.string.cannot_be_empty);
                    return;
                }

                // Each adapter item is converted to ReportTemplatePointModel.Data by a Gson round
                // trip (serialise, then parse into the other type), so only fields whose JSON
                // names match carry over; items whose categoryColumn comes out null are skipped.
                List<ReportTemplatePointModel.Data> list = new ArrayList<>();
                for (int i = 0; i < formatExpandListViewAdapter.getData().size(); i++) {
                    ReportTemplatePointModel.Data data = new Gson().fromJson(new Gson().toJson(formatExpandListViewAdapter.getData().get(i)), ReportTemplatePointModel.Data.class);
                    if (data.getCategoryColumn() != null){
                        list.add(data);
                    }
                }
                // Collects the headerId of every flagged point across the kept categories, e.g.
                // categories with flags [true, false] and [true] give two ids. With nothing
                // flagged an empty columnList is still sent.
                strings = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getPoints().size(); j++) {
                        if (list.get(i).getPoints().get(j).isFlag()){
                            strings.add(list.get(i).getPoints().get(j).getHeaderId());
                        }
                    }
                }

                String[] columnArray = new String[strings.size()];
                columnArray = strings.toArray(columnArray);
                Map<String, Object> dataMap = new HashMap<>();
                // Edit sends the same fields as create plus templateId; the outcome arrives
                // through editTemplateResult or reportTemplateCreate.
                if (isTemplateEdit){
                    dataMap.put("templateId", templateId);
                    dataMap.put("templateName", name);
                    dataMap.put("deviceType", currentDeviceType);
                    dataMap.put("columnList", columnArray);
                    showLoading();
                    viewModel.editReportTemplate(dataMap, mDialogViewModel);
                }else {
                    dataMap.put("templateName", name);
                    dataMap.put("deviceType", currentDeviceType);
                    dataMap.put("columnList", columnArray);
                    showLoading();
                    viewModel.createReportTemplate(dataMap, mDialogViewModel);
                }
            }
        });
    }

    private void initView() {
        if (isTemplateEdit){
            templateId = getIntent().getStringExtra("templateId");
            templateName = getIntent().getStringExtra("templateName");
            // deviceType arrives as an int extra and is turned into the string form used
            // elsewhere; a missing extra becomes "0", which showDeviceType leaves unlabelled.
            deviceType = String.valueOf(getIntent().getIntExtra("deviceType",0));
            currentDeviceType = deviceType;
            name = templateName;
            binding.hintText.setText(name);
        }
        showDeviceType();
    }

    private void setCallback() {

        viewModel.reportTemplatePoint.observe(this, new Observer<BaseResponse<ReportTemplatePointModel>>() {
            @Override
            public void onChanged(BaseResponse<ReportTemplatePointModel> value) {
                // A null value is ignored and a non-zero errno shows the server message, leaving
                // the current list untouched.
                if (value == null) return;
                if (value.getErrno() != 0) {
                    ToastUtils.showLong(value.getMsg());
                    return;
                }
                // Copies headerColumn, headerId and flag of every point into Points objects
                // grouped under a BeanHead for its category, e.g. a reply with two categories of
                // three and two points yields two heads holding five rows.
                head = new ArrayList<>();
                for (int j = 0; j < value.getResult().getData().size(); j++) {
                    bodyList = new ArrayList<>();
                    for (int i = 0; i < value.getResult().getData().get(j).getPoints().size(); i++) {
                        body = new DataReportTemplatePoint3Model.Points();
                        body.setHeaderColumn(value.getResult().getData().get(j).getPoints().get(i).getHeaderColumn());
                        body.setHeaderId(value.getResult().getData().get(j).getPoints().get(i).getHeaderId());
                        body.setFlag(value.getResult().getData().get(j).getPoints().get(i).isFlag());
                        bodyList.add(body);
                    }
                    head.add(new DataReportTemplatePoint3Model.BeanHead(value.getResult().getData().get(j).getCategoryColumn(),bodyList));
                }
                // The adapter gets an unmodifiable view of head, so adding or removing through
                // that list throws UnsupportedOperationException; notifyDataSetChanged then
                // redraws all rows.
                formatExpandListViewAdapter.setNewInstance(Collections.unmodifiableList(head));
                formatExpandListViewAdapter.notifyDataSetChanged();
            }
        });

        viewModel.reportTemplateCreate.observe(AddCustomFormatActivity.this, new Observer<BaseResponse<ReportTemplateCreateModel>>() {
            @SuppressLint("UnsafeIntentLaunch")
            @Override
            public void onChanged(BaseResponse<ReportTemplateCreateModel> value) {
                if (value == null) return;
                if (value.getErrno() != 0) {
                    ToastUtils.showLong(value.getMsg());
                } else {
                    // Success reports RESULT_OK to the launching screen and closes; failure shows
                    // the message and keeps the screen open for another try.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        viewModel.editTemplateResult.observe(AddCustomFormatActivity.this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> value) {
                if (value == null) return;
                if (value.getErrno() != 0) {
                    ToastUtils.showLong(value.getMsg());
                } else {
                    // Same outcome handling for edits as for creation.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

    }

    private void showDeviceType() {
        // Only "1" and "2" have labels; any other value leaves helpText as it was.
        if (currentDeviceType.equals("1")){
            binding.helpText.setText(getString(R.string.grid_tied));
        }else if (currentDeviceType.equals("2")){
            binding.helpText.setText(getString(R.string.energy_storage));
        }
    }

    @Override
    public ReportViewModel initViewModel() {
        return new ReportViewModel(getApplication(), this);
    }

}
