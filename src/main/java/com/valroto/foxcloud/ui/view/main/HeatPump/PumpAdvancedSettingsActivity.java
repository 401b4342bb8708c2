/*
 * Lists the heat pump's advanced settings for the device named by the sn extra and opens a detail
 * screen for any row. initView requests the settings UI description. The settingsUi observer keeps
 * only parameters whose keys contain maintenancesetup or advancedconfiguration, and the adapter
 * shows that subset. A tap on a row's detail area passes sn, the parameter key and the whole
 * parameter serialized with Gson to PumpAdvancedSettingsDetailActivity.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.device.SetUiModel;
import com.valroto.foxcloud.net.model.device.SettingParameterBean;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import unnamed.PumpAdvancedSettingsAdapter;
import unnamed.PumpAdvancedSettingsBinding;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * <pre>
 * desc   : Advanced Settings
 * </pre>
 */
public class PumpAdvancedSettingsActivity extends BaseTopBarActivity<PumpAdvancedSettingsBinding, PumpDataViewModel> {

    private String sn;

    private PumpAdvancedSettingsAdapter pumpAdvancedSettingsAdapter;
    /**
     * Filtered parameters shown by the adapter; the list is emptied and refilled on every
     * settingsUi update.
     */
    private List<SettingParameterBean> mParameters = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pump_advanced_settings;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before initView, which sends it in the settings request.
        sn = getIntent().getStringExtra("sn");

        initView();
        initListener();
        initRecycle();
        setCallBack();
    }

    private void setCallBack() {
        viewModel.settingsUi.observe(this, new Observer<SetUiModel>() {
            @Override
            public void onChanged(SetUiModel setUiModel) {
                if (setUiModel == null) {
                    return;
                }
                // Example: keys a.maintenancesetup.x, basic.y and b.advancedconfiguration.z keep
                // the first and third. The adapter is handed the list after each kept bean, so it
                // ends with both, and if nothing matches, setNewInstance is not called in this
                // pass.
                mParameters.clear();
                for (SettingParameterBean bean : setUiModel.getParameters()) {
                    if (!bean.getKey().contains("maintenancesetup") && !bean.getKey().contains("advancedconfiguration"))
                        continue;
                    mParameters.add(bean);
                    pumpAdvancedSettingsAdapter.setNewInstance(mParameters);
                    pumpAdvancedSettingsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initRecycle() {
        pumpAdvancedSettingsAdapter = new PumpAdvancedSettingsAdapter();
        pumpAdvancedSettingsAdapter.addChildClickViewIds(R.id.cl_advanced_detail);
        pumpAdvancedSettingsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter<?, ?> adapter, final View view, final int position) {
                Intent intent = new Intent(getBaseContext(), PumpAdvancedSettingsDetailActivity.class);
                // The bean at the tapped position is serialized to JSON, so the detail screen
                // receives all its fields as a single string extra alongside its key.
                String value = new Gson().toJson(pumpAdvancedSettingsAdapter.getData().get(position));
                intent.putExtra("sn", sn);
                intent.putExtra("key", pumpAdvancedSettingsAdapter.getData().get(position).getKey());
                intent.putExtra("value", value);
                startActivity(intent);
            }
        });
        binding.rvSettings.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSettings.setAdapter(pumpAdvancedSettingsAdapter);
    }

    @Override
    public PumpDataViewModel initViewModel() {
        return new PumpDataViewModel(getApplication(), this);
    }

    private void initView() {
        binding.tvTitle.setText(R.string.advanced_settings);
        Map map = new HashMap<>();
        map.put("sn", sn);
        showLoading();
        viewModel.getSettingsUI(map, mDialogViewModel);
    }

    private void initListener() {
        // The back icon only finishes the activity; no result is set for the caller.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivity();
            }
        });
    }
}
