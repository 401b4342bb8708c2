/*
 * Shows a battery's realtime readings as label-value rows in one list: state of charge, capacity,
 * current, voltage, and daily and total charge and discharge energy. The id arrives through the
 * arguments written by newInstance, and request() asks the activity-scoped view model for realtime
 * data. The observer on realtimeLiveData then rebuilds the list and sets the status text. The view
 * model is shared with the other battery fragments of the same activity, so any value posted to
 * realtimeLiveData reaches this observer, whichever caller asked for it.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.os.Bundle;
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
import com.valroto.foxcloud.net.model.battery.BatteryRealtimeModel;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryDetailsViewModel;

import unnamed.FragmentBatteryGeneralBinding;
import unnamed.InverterLoadDetailAdapter;
import androidx.lifecycle.Observer;

public class BatteryGeneralFragment extends MyBaseFragment<FragmentBatteryGeneralBinding, BatteryDetailsViewModel> {

    /**
     * Points at whichever adapter is currently attached to the list, since the observer replaces
     * it.
     */
    private InverterLoadDetailAdapter mAdapter;
    private String id;

    /**
     * Puts the id into the argument bundle that onViewCreated reads back. That read has no null
     * check, so this factory is the expected way to create the fragment.
     */
    public static BatteryGeneralFragment newInstance(String id) {
        BatteryGeneralFragment fragment = new BatteryGeneralFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_battery_general;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setCallback runs before request, so the observer is registered by the time the realtime
        // call is made.
        super.onViewCreated(view, savedInstanceState);
        id = getArguments().getString("id");
        initView();
        setCallback();
        initListener();
        request();
    }

    @Override
    public BatteryDetailsViewModel initViewModel() {
        // Uses the same activity-scoped provider and factory as the other battery fragments; the
        // factory runs only if the activity has no BatteryDetailsViewModel yet.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new BatteryDetailsViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(BatteryDetailsViewModel.class);
    }

    private void initView() {
        // This adapter stays empty until the first emission replaces it.
        mAdapter = new InverterLoadDetailAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mAdapter);

        // The divider is added once here. Swapping adapters later keeps it, because item
        // decorations belong to the RecyclerView.
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn));
        binding.recyclerView.addItemDecoration(divider);
    }

    private void initListener() {

    }

    private void setCallback() {
        // The observer is tied to the view lifecycle. Each emission replaces the rows with a fresh
        // adapter.
        viewModel.realtimeLiveData.observe(getViewLifecycleOwner(), new Observer<BatteryRealtimeModel>() {
            @Override
            public void onChanged(BatteryRealtimeModel temperaturePressureShowModel) {
                if (temperaturePressureShowModel == null) return;

                // A new adapter per emission discards the rows from the previous value instead of
                // appending to them.
                mAdapter = new InverterLoadDetailAdapter();
                binding.recyclerView.setAdapter(mAdapter);

                // Rows appear only for non-null readings and keep this order. For example, with
                // soc and voltage set and the rest null, the list shows two rows: state of charge,
                // then voltage.
                if (temperaturePressureShowModel.getSoc() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.soc_upper_case), temperaturePressureShowModel.getSoc().toString()));
                }

                if (temperaturePressureShowModel.getCapacity() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.capacity), temperaturePressureShowModel.getCapacity().toString()));
                }

                if (temperaturePressureShowModel.getCurrent() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.current), temperaturePressureShowModel.getCurrent().toString()));
                }

                if (temperaturePressureShowModel.getVolt() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.voltage), temperaturePressureShowModel.getVolt().toString()));
                }

                if (temperaturePressureShowModel.getDischargingEnergyDaily() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.daily_battery_discharging_energy), temperaturePressureShowModel.getDischargingEnergyDaily().toString()));
                }

                if (temperaturePressureShowModel.getDischargingEnergyTotal() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.total_battery_discharging_energy), temperaturePressureShowModel.getDischargingEnergyTotal().toString()));
                }

                if (temperaturePressureShowModel.getChargingEnergyDaily() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.daily_battery_charging_energy), temperaturePressureShowModel.getChargingEnergyDaily().toString()));
                }

                if (temperaturePressureShowModel.getChargingEnergyTotal() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.total_battery_charging_energy), temperaturePressureShowModel.getChargingEnergyTotal().toString()));
                }

                // The status text shows the last update date, and it is set whether or not any
                // reading rows were added.
                binding.statusText.setText(temperaturePressureShowModel.getLastUpdateDate());
            }
        });
    }


    private void request() {
        // showLoading() comes first, then the view model gets the dialog view model along with the
        // id.
        showLoading();
        viewModel.getRealTime(id, mDialogViewModel);
    }
}
