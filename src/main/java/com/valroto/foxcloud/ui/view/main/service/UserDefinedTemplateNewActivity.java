/*
 * A variant of the template editor that shows points as groups, each head holding a list of bodies
 * that carry a checked state, all held in one adapter. onCreate reads the optional edit extras and
 * fills the device-type lists. initView then sets the type, wires the type popup and builds the
 * adapter from fixed groups. Submit checks the name and gathers the checked body contents of each
 * group. A template id emitted by the view model is returned to the caller, and the screen
 * finishes.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.service.DataReportTemplatePoint2Model;
import com.valroto.foxcloud.net.model.service.DataReportTemplatePointModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomAttachUserDefineDeviceTypePopup;
import com.valroto.foxcloud.ui.viewModel.main.service.UserDefinedTemplateViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseUserTemplateBinding;
import unnamed.PointSelectionAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.base.AppManager;

public class UserDefinedTemplateNewActivity extends BaseTopBarActivity<BaseUserTemplateBinding, UserDefinedTemplateViewModel> {
    /**
     * Display labels, index-aligned with the keys in dataRow.
     */
    private final List<String> data = new ArrayList<>();
    /**
     * Device-type keys stored as the tag of tvDeviceType and sent with submit.
     */
    private final List<String> dataRow = new ArrayList<>();
    private final DataReportTemplatePointModel.DataReportPoint allItem = new DataReportTemplatePointModel.DataReportPoint("", "All", "");
    private PointSelectionAdapter mPointAdapter;
    private String templateId;
    private String deviceType;

    private void initAdapter() {
        // Every item added to this adapter is a BeanHead whose getData() list holds its BeanBody
        // entries: three heads of four bodies each here.
        mPointAdapter = new PointSelectionAdapter();
        // Fixed sample groups shown in the point list
        List<DataReportTemplatePoint2Model.BeanBody> body1 = new ArrayList<>();
        body1.add(new DataReportTemplatePoint2Model.BeanBody("body1-1"));
        body1.add(new DataReportTemplatePoint2Model.BeanBody("body1-2"));
        body1.add(new DataReportTemplatePoint2Model.BeanBody("body1-3"));
        body1.add(new DataReportTemplatePoint2Model.BeanBody("body1-4"));

        List<DataReportTemplatePoint2Model.BeanBody> body2 = new ArrayList<>();
        body2.add(new DataReportTemplatePoint2Model.BeanBody("body2-1"));
        body2.add(new DataReportTemplatePoint2Model.BeanBody("body2-2"));
        body2.add(new DataReportTemplatePoint2Model.BeanBody("body2-3"));
        body2.add(new DataReportTemplatePoint2Model.BeanBody("body2-4"));

        List<DataReportTemplatePoint2Model.BeanBody> body3 = new ArrayList<>();
        body3.add(new DataReportTemplatePoint2Model.BeanBody("body3-1"));
        body3.add(new DataReportTemplatePoint2Model.BeanBody("body3-2"));
        body3.add(new DataReportTemplatePoint2Model.BeanBody("body3-3"));
        body3.add(new DataReportTemplatePoint2Model.BeanBody("body3-4"));

        DataReportTemplatePoint2Model.BeanHead head1 = new DataReportTemplatePoint2Model.BeanHead("head1", body1);
        DataReportTemplatePoint2Model.BeanHead head2 = new DataReportTemplatePoint2Model.BeanHead("head2", body2);
        DataReportTemplatePoint2Model.BeanHead head3 = new DataReportTemplatePoint2Model.BeanHead("head3", body3);

        mPointAdapter.addData(head1);
        mPointAdapter.addData(head2);
        mPointAdapter.addData(head3);


        // The adapter is attached only after its groups are added.
        binding.rvPoint.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvPoint.setAdapter(mPointAdapter);
    }

    private void initListener() {

        binding.btnSubmit.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Only the template name is validated before the params are built.
                if (TextUtils.isEmpty(binding.etTemplateName.getText().toString())) {
                    ToastUtils.showShort(R.string.prompt_please_insert_template_name);
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("templateName", binding.etTemplateName.getText() + "");
                // The device type is sent as the key held in the tag, not as the visible label.
                params.put("deviceType", binding.tvDeviceType.getTag() + "");
                // The raw cast depends on every adapter item being a BeanHead, as initAdapter
                // ensures. An empty list returns silently, with no toast.
                List<DataReportTemplatePoint2Model.BeanHead> data = (List) mPointAdapter.getData();
                if (data.isEmpty()) {
                    return;
                }

                // For each group in order, the contents of its checked bodies are gathered into a
                // String[]. For example, if only body1-2 and body1-4 are checked under head1, the
                // first pass yields {"body1-2", "body1-4"}.
                for (int i = 0; i < data.size(); i++) {
                    String[] array = data.get(i).getData().stream().filter(DataReportTemplatePoint2Model.BeanBody::isChecked).map(DataReportTemplatePoint2Model.BeanBody::getContent).toArray(String[]::new);

                }
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.title_user_defined));
        // The device type is resolved as in create mode unless both the id and the type were
        // passed; an unknown key falls back to index 0.
        if (!TextUtils.isEmpty(templateId) && !TextUtils.isEmpty(deviceType)) {
            int index = dataRow.indexOf(deviceType);
            if (index >= 0 && index < data.size()) {
                binding.tvDeviceType.setText(data.get(index));
                binding.tvDeviceType.setTag(dataRow.get(index));
            } else {
                binding.tvDeviceType.setText(data.get(0));
                binding.tvDeviceType.setTag(dataRow.get(0));
            }
        } else {
            binding.tvDeviceType.setText(data.get(0));
            binding.tvDeviceType.setTag(dataRow.get(0));
        }
        binding.tvDeviceType.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                BasePopupView popup = new CustomAttachUserDefineDeviceTypePopup(mContext, data, binding.tvDeviceType.getText() + "", new OnItemClickListener2() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The label and key are taken from the same position, the loading
                        // indicator is shown, and the grouped list is cleared before points for
                        // the new type are requested.
                        binding.tvDeviceType.setText(data.get(position));
                        binding.tvDeviceType.setTag(dataRow.get(position));
                        showLoading();
                        mPointAdapter.setNewInstance(null);
                        viewModel.getDataReportTemplatePoint(dataRow.get(position), templateId, mDialogViewModel);
                    }
                });
                // The popup is anchored to the device-type view and opens to its right.
                PopupInfo ng = new PopupInfo();
                ng.atView = binding.tvDeviceType;
                ng.popupPosition = PopupPosition.Right;
                ng.navigationBarColor = mContext.getColor(R.color.transparent);
                popup.popupInfo = ng;
                popup.show();
            }
        });
        initAdapter();
        initListener();
    }

    private void setCallback() {
        viewModel.templateId.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A new template returns the id emitted by the view model; edit mode returns the
                // id passed in. The name and type key go back with it.
                Intent intent = new Intent();
                if (TextUtils.isEmpty(templateId)) {
                    intent.putExtra("templateId", s);
                } else {
                    intent.putExtra("templateId", templateId);
                }
                intent.putExtra("templateName", binding.etTemplateName.getText().toString());
                intent.putExtra("deviceType", binding.tvDeviceType.getTag() + "");
                setResult(Activity.RESULT_OK, intent);
                AppManager.getInstance().finishActivity();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_defined_template_new;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public UserDefinedTemplateViewModel initViewModel() {
        return new UserDefinedTemplateViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The templateName extra marks edit mode; only then are templateId and deviceType read,
        // and otherwise they stay null.
        if (getIntent() != null && getIntent().getStringExtra("templateName") != null) {
            binding.etTemplateName.setText(getIntent().getStringExtra("templateName"));
            templateId = getIntent().getStringExtra("templateId");
            deviceType = getIntent().getStringExtra("deviceType");
        }
        // The labels and keys must be added in matching order before initView, which reads them by
        // index.
        data.add(getString(R.string.grid_device));
        data.add(getString(R.string.energyStorageDevice));
        data.add(getString(R.string.microDevice));
        data.add(getString(R.string.charger));
        dataRow.add("gridDevice");
        dataRow.add("energyStorageDevice");
        dataRow.add("microDevice");
        dataRow.add("charger");
        // No point request is made here, so the list starts with the groups built in initAdapter
        // until another device type is picked.
        initView();
        setCallback();
    }
}
