/*
 * Lets the user create or edit a report template by choosing a device type and moving data points
 * between an available list and a selected list that can be reordered by dragging. onCreate reads
 * optional edit extras from the intent and fills the device-type lists. It then sets up the views,
 * adapters and observers, and requests the points for the chosen type. The point observer splits
 * the loaded points into the two lists, and submitting sends the name, the type key and the
 * selected header ids to create or edit. When the view model reports a template id, that id is
 * returned to the caller and the screen finishes.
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
import com.valroto.foxcloud.net.model.service.DataReportTemplatePointModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomAttachUserDefineDeviceTypePopup;
import com.valroto.foxcloud.ui.viewModel.main.service.UserDefinedTemplateViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.DraggablePointAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.UserDefinedTemplateBinding;
import androidx.lifecycle.Observer;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.base.AppManager;

public class UserDefinedTemplateActivity extends BaseTopBarActivity<UserDefinedTemplateBinding, UserDefinedTemplateViewModel> {
    /**
     * Display labels for the device types, index-aligned with dataRow, so popup position i maps to
     * the key dataRow.get(i).
     */
    private final List<String> data = new ArrayList<>();
    /**
     * Device-type keys sent to the server and stored as the tag of tvDeviceType; for example,
     * label index 1 pairs with "energyStorageDevice".
     */
    private final List<String> dataRow = new ArrayList<>();
    // Header row of the point list; clicking it moves every remaining point to the target list
    private final DataReportTemplatePointModel.DataReportPoint allItem = new DataReportTemplatePointModel.DataReportPoint("", "All", "");
    private DraggablePointAdapter mPointAdapter;
    private DraggablePointAdapter mTargetAdapter;
    private String templateId;
    private String deviceType;

    /**
     * Dragging is off for the available list and on for the selected list, so only the selected
     * points can be reordered; that order becomes columnList on submit.
     */
    private void initAdapter() {
        mPointAdapter = new DraggablePointAdapter(R.layout.item_user_define_point);
        mPointAdapter.getDraggableModule().setDragEnabled(false);
        binding.rvPoint.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvPoint.setAdapter(mPointAdapter);

        mTargetAdapter = new DraggablePointAdapter(R.layout.item_user_define_target);
        mTargetAdapter.getDraggableModule().setDragEnabled(true);
        binding.rvTarget.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvTarget.setAdapter(mTargetAdapter);
    }

    private void initListener() {
        mPointAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position 0 holds allItem whenever this list has points, because both paths that
                // fill it put allItem first. It is removed from the backing list before the rest
                // are appended to the target, so only real points move; then the list is cleared.
                if (position == 0) {
                    List<DataReportTemplatePointModel.DataReportPoint> mPointAdapterData = mPointAdapter.getData();
                    mPointAdapterData.remove(0);
                    mTargetAdapter.addData(mPointAdapterData);
                    mPointAdapter.setNewInstance(null);
                } else {
                    DataReportTemplatePointModel.DataReportPoint dataReportPoint = mPointAdapter.getData().get(position);
                    mPointAdapter.removeAt(position);
                    mTargetAdapter.addData(dataReportPoint);
                    // After a single point moves, a size of 1 means only allItem is left, so it is
                    // dropped as well. For example, [All, A] with A clicked becomes [All] and then
                    // [].
                    if (mPointAdapter.getData().size() == 1) {
                        mPointAdapter.removeAt(0);
                    }
                }
            }
        });
        mTargetAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // If the available list is empty, allItem is put back first so that the position-0
                // rule above keeps holding. The returned point is appended at the end, not
                // restored to its earlier place.
                DataReportTemplatePointModel.DataReportPoint dataReportPoint = mTargetAdapter.getData().get(position);
                mTargetAdapter.removeAt(position);
                if (mPointAdapter.getData().size() == 0) {
                    mPointAdapter.addData(allItem);
                }
                mPointAdapter.addData(dataReportPoint);
            }
        });
        binding.btnSubmit.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Validation runs in order: the template name first, then at least one selected
                // point; each failure shows a toast and sends nothing.
                if (TextUtils.isEmpty(binding.etTemplateName.getText().toString())) {
                    ToastUtils.showShort(R.string.prompt_please_insert_template_name);
                    return;
                }
                if (mTargetAdapter.getData().size() == 0) {
                    ToastUtils.showShort(R.string.prompt_please_select_point);
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("templateName", binding.etTemplateName.getText() + "");
                // The key comes from the view's tag, not from its displayed label.
                params.put("deviceType", binding.tvDeviceType.getTag() + "");
                // Header ids of the selected points, in their current on-screen order after any
                // dragging, collected into a String[].
                params.put("columnList", mTargetAdapter.getData().stream().map(DataReportTemplatePointModel.DataReportPoint::getHeaderId).toArray(String[]::new));
                showLoading();
                // An empty templateId means a new template. Otherwise the id is added to the same
                // params and the edit call is used instead.
                if (TextUtils.isEmpty(templateId)) {
                    viewModel.createDataReportTemplate(params, mDialogViewModel);
                } else {
                    params.put("templateId", templateId);
                    viewModel.editDataReportTemplate(params, mDialogViewModel);
                }
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.title_user_defined));
        // Only in edit mode, with both id and type present, is the passed device type looked up.
        // An unknown key gives index -1 and falls back to index 0, the same default used for a new
        // template. data must already be filled, which onCreate does before calling this method.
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
                        // Both lists are cleared before the new points are requested, so the
                        // observer's addData fills empty lists rather than appending to the
                        // previous type's points.
                        binding.tvDeviceType.setText(data.get(position));
                        binding.tvDeviceType.setTag(dataRow.get(position));
                        showLoading();
                        mPointAdapter.setNewInstance(null);
                        mTargetAdapter.setNewInstance(null);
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
        viewModel.dataReportTemplatePoint.observe(this, new Observer<DataReportTemplatePointModel>() {
            @Override
            public void onChanged(DataReportTemplatePointModel dataReportTemplatePointModel) {
                // Points with the flag set go to the selected list and the others to the available
                // list, each keeping the server's order. allItem is prepended only when at least
                // one point is unselected.
                List<DataReportTemplatePointModel.DataReportPoint> unselected = new ArrayList<>();
                List<DataReportTemplatePointModel.DataReportPoint> selected = new ArrayList<>();
                for (DataReportTemplatePointModel.DataReportPoint dataReportPoint : dataReportTemplatePointModel.getData()) {
                    if (dataReportPoint.isFlag()) {
                        selected.add(dataReportPoint);
                    } else {
                        unselected.add(dataReportPoint);
                    }
                }
                if (unselected.size() > 0) {
                    unselected.add(0, allItem);
                }
                mPointAdapter.addData(unselected);
                mTargetAdapter.addData(selected);
            }
        });
        viewModel.templateId.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A new template returns the id delivered by the view model, while edit mode
                // returns the id it was opened with. The current name and type key are sent back
                // as well.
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
        return R.layout.activity_user_defined_template;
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
        // The templateName extra marks edit mode; templateId and deviceType are read only then and
        // otherwise stay null, which routes submit to create.
        if (getIntent() != null && getIntent().getStringExtra("templateName") != null) {
            binding.etTemplateName.setText(getIntent().getStringExtra("templateName"));
            templateId = getIntent().getStringExtra("templateId");
            deviceType = getIntent().getStringExtra("deviceType");
        }
        // Labels and keys must stay the same length and in the same order, because every lookup
        // pairs them by index.
        data.add(getString(R.string.grid_device));
        data.add(getString(R.string.energyStorageDevice));
        data.add(getString(R.string.microDevice));
        data.add(getString(R.string.charger));
        dataRow.add("gridDevice");
        dataRow.add("energyStorageDevice");
        dataRow.add("microDevice");
        dataRow.add("charger");
        // initView must run after the lists are filled, since it reads data.get(0). It must also
        // run before the request below, which reads the tag that initView sets.
        initView();
        setCallback();
        showLoading();
        viewModel.getDataReportTemplatePoint(binding.tvDeviceType.getTag() + "", templateId, mDialogViewModel);
    }
}
