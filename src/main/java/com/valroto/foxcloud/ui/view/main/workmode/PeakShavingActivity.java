/*
 * Lets the user set a device's peak shaving import limit and threshold SOC. onCreate wires the
 * confirm button, then asks the view model to load the "peak_shaving_set" group for the device
 * named in the intent into its peakShaving LiveData. On confirm, the import limit is validated,
 * both values are written into the loaded model's values map, and that map is sent back with the
 * device ID and key. Nothing is sent until that model has loaded.
 */
package com.valroto.foxcloud.ui.view.main.workmode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.PeakShavingModel;
import com.valroto.foxcloud.ui.viewModel.main.workmode.PeakShavingActivityViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.BasePeakShavingBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PeakShavingActivity extends BaseTopBarActivity<BasePeakShavingBinding, PeakShavingActivityViewModel> {

    private String deviceID;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_peak_shaving;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        deviceID = getIntent().getStringExtra("deviceID");
        showLoading();
        viewModel.getPeakShaving(deviceID, "peak_shaving_set", "1", mDialogViewModel);
    }

    @Override
    public PeakShavingActivityViewModel initViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PeakShavingActivityViewModel(getApplication(), PeakShavingActivity.this );
            }
        }).get(PeakShavingActivityViewModel.class);
    }

    private void initView(){
        setTvTitle(getString(R.string.title_peak_shaving));
        binding.confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String importLimitValue = binding.importLimitInput.getText().toString();
                // Empty input gets its own prompt, while text that does not parse as a number gets
                // the range prompt.
                if(TextUtils.isEmpty(importLimitValue)){
                    ToastUtils.showShort(R.string.prompt_please_input_the_import_limit);
                    return;
                }
                float importLimit;
                try {
                    importLimit = Float.parseFloat(importLimitValue);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(R.string.prompt_peak_shaving_limit_power_range);
                    return;
                }
                // The range is inclusive: "-100" and "100" pass, while "100.5" or "-101" show the
                // range prompt. The raw text, not the parsed float, is what gets stored and sent.
                if(importLimit < -100 || importLimit > 100){
                    ToastUtils.showShort(R.string.prompt_peak_shaving_limit_power_range);
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("deviceID", deviceID);
                params.put("key", "peak_shaving_set");

                // The threshold SOC is the seek bar's integer progress, stored as its decimal
                // string; for example, 20 becomes "20".
                int thresholdSocValue = binding.thresholdSeekBar.getProgress();

                PeakShavingModel peakShavingModel = viewModel.peakShaving.getValue();
                // If the load has not yet filled peakShaving, the click is dropped silently after
                // validation.
                if (peakShavingModel == null) {
                    return;
                }
                // The loaded values map is changed in place, so every other entry from the load is
                // sent back unchanged alongside the two edited ones.
                peakShavingModel.getValues().put("peak_shaving_set__import_limit", importLimitValue);
                peakShavingModel.getValues().put("peak_shaving_set__thresholdsoc", String.valueOf(thresholdSocValue));
                params.put("values", peakShavingModel.getValues());
                showLoading();
                viewModel.setPeakShaving(params, mDialogViewModel);

            }
        });
    }

}
