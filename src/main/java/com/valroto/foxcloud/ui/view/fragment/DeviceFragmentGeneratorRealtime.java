/*
 * Shows a generator's real-time readings as a vertical list of label and value rows. It reads them
 * from the activity-scoped GeneratorInfoActivityViewModel, using the serial number already stored
 * there. onViewCreated sets up the list, subscribes to generatorRealTimeResult and then asks for
 * data. Each result rebuilds the list: a status row comes first, followed by the optional readings
 * that carry a value.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.model.ems.EmsGenRealTimeModel;
import com.valroto.foxcloud.ui.viewModel.main.device.GeneratorInfoActivityViewModel;

import unnamed.InverterLoadDetailAdapter;
import unnamed.GeneratorRealTimeFragmentBinding;
import androidx.lifecycle.Observer;

public class DeviceFragmentGeneratorRealtime extends MyBaseFragment<GeneratorRealTimeFragmentBinding, GeneratorInfoActivityViewModel> {

    /**
     * Replaced with a new adapter each time a result arrives, so the instance made in initView
     * only serves as the list before the first result.
     */
    private InverterLoadDetailAdapter mRealTimeAdapter;

    private void initView() {
        mRealTimeAdapter = new InverterLoadDetailAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mRealTimeAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        // Thin divider lines go between rows, drawn with the app's divider shape.
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn));
        binding.recyclerView.addItemDecoration(decoration);
    }

    private void request() {
        // Without a serial number no request is made and no loading dialog is shown.
        if (TextUtils.isEmpty(viewModel.serialNumber)) return;
        showLoading();
        viewModel.getGeneratorRealTime(viewModel.serialNumber, mDialogViewModel);
    }

    private void setCallback() {
        // This observer is tied to the view's lifecycle, so it detaches when the view is destroyed
        // and needs no manual removal.
        viewModel.generatorRealTimeResult.observe(getViewLifecycleOwner(), new Observer<EmsGenRealTimeModel>() {
            @Override
            public void onChanged(EmsGenRealTimeModel model) {
                String status = model.getStatus();
                String statusStr;
                // Only "Working" and "Fault" get their own labels. Any other status, including
                // null, is shown as closed.
                if ("Working".equals(status)) {
                    statusStr = getString(R.string.status_working);
                } else if ("Fault".equals(status)) {
                    statusStr = getString(R.string.fault);
                } else {
                    statusStr = getString(R.string.closed);
                }
                // Each result is shown in a fresh adapter, filled with addData; the status
                // row always comes first.
                mRealTimeAdapter = new InverterLoadDetailAdapter();
                binding.recyclerView.setAdapter(mRealTimeAdapter);
                mRealTimeAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.status), statusStr));
                // A reading is added only if the field object exists and its value is non-empty.
                // For example, a power field whose value is "" adds no power row. The row text
                // comes from the field's toString() rather than from getValue().
                if (model.getPower() != null && !TextUtils.isEmpty(model.getPower().getValue())) {
                    mRealTimeAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.power), model.getPower().toString()));
                }
                if (model.getCurrent() != null && !TextUtils.isEmpty(model.getCurrent().getValue())) {
                    mRealTimeAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.current), model.getCurrent().toString()));
                }
                // The readings appear in a fixed order: power, current, voltage, frequency,
                // today's energy and then total energy.
                if (model.getVoltage() != null && !TextUtils.isEmpty(model.getVoltage().getValue())) {
                    mRealTimeAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.voltage), model.getVoltage().toString()));
                }
                if (model.getFrequency() != null && !TextUtils.isEmpty(model.getFrequency().getValue())) {
                    mRealTimeAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.frquency), model.getFrequency().toString()));
                }
                if (model.getTodayEnergy() != null && !TextUtils.isEmpty(model.getTodayEnergy().getValue())) {
                    mRealTimeAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.today_energy), model.getTodayEnergy().toString()));
                }
                if (model.getTotalEnergy() != null && !TextUtils.isEmpty(model.getTotalEnergy().getValue())) {
                    mRealTimeAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.total_energy), model.getTotalEnergy().toString()));
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_generator_real_time;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setCallback();
        request();
    }

    @Override
    public GeneratorInfoActivityViewModel initViewModel() {
        // The activity scope gives the fragment the same view model instance as its host activity,
        // which is where serialNumber comes from. The factory builds a
        // GeneratorInfoActivityViewModel whatever class is asked for.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new GeneratorInfoActivityViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(GeneratorInfoActivityViewModel.class);
    }
}
