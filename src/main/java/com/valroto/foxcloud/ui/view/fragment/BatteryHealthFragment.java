/*
 * Shows a battery's health figures as label-value rows in one list: state of health, remaining and
 * power capacity, discharge evolution, round-trip efficiency and ohmic resistance. The id travels
 * from newInstance through the arguments to request(), which asks the activity-scoped view model
 * for health data. The observer on healthLiveData then rebuilds the list and fills the update-date
 * text. onViewCreated runs setup, observer registration and the request in that order.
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
import com.valroto.foxcloud.net.model.battery.BatteryHealthModel;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryDetailsViewModel;

import unnamed.FragmentBatteryHealthBinding;
import unnamed.InverterLoadDetailAdapter;
import androidx.lifecycle.Observer;

public class BatteryHealthFragment extends MyBaseFragment<FragmentBatteryHealthBinding, BatteryDetailsViewModel> {

    /**
     * Reassigned by the observer, so this field refers to the adapter currently attached to the
     * list.
     */
    private InverterLoadDetailAdapter mAdapter;
    private String id;

    /**
     * Stores the id under the same "id" key that onViewCreated reads without a null check.
     */
    public static BatteryHealthFragment newInstance(String id) {
        BatteryHealthFragment fragment = new BatteryHealthFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_battery_health;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        id = getArguments().getString("id");
        initView();
        setCallback();
        initListener();
        request();
    }

    @Override
    public BatteryDetailsViewModel initViewModel() {
        // Scoped to the activity, so this fragment gets the same BatteryDetailsViewModel as the
        // general and expected-life fragments hosted there.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new BatteryDetailsViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(BatteryDetailsViewModel.class);
    }

    private void initView() {
        // This adapter starts empty. The observer replaces it on each emission, while the layout
        // manager and divider stay in place.
        mAdapter = new InverterLoadDetailAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mAdapter);

        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn));
        binding.recyclerView.addItemDecoration(divider);
    }

    private void initListener() {

    }

    private void setCallback() {
        // Bound to the view lifecycle. Each emission replaces the adapter, so rows are rebuilt
        // rather than appended.
        viewModel.healthLiveData.observe(getViewLifecycleOwner(), new Observer<BatteryHealthModel>() {
            @Override
            public void onChanged(BatteryHealthModel batteryHealthModelBaseModel) {
                if (batteryHealthModelBaseModel == null) return;

                // Swapping in a new adapter clears the previous value's rows, so repeated
                // emissions never stack duplicates.
                mAdapter = new InverterLoadDetailAdapter();
                binding.recyclerView.setAdapter(mAdapter);

                // A null figure drops its row, so the list holds between zero and six rows in the
                // order written here. With only soh and resistance set, it shows two.
                if (batteryHealthModelBaseModel.getSoh() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.soh_upper_case), batteryHealthModelBaseModel.getSoh().toString()));
                }

                if (batteryHealthModelBaseModel.getPowerCapacity() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.battery_remain_capacity), batteryHealthModelBaseModel.getPowerCapacity().toString()));
                }

                if (batteryHealthModelBaseModel.getRate() != null) {
                    // The discharge-evolution rate is passed to the row as it is, without
                    // toString().
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.evolution_of_discharging), batteryHealthModelBaseModel.getRate()));
                }

                if (batteryHealthModelBaseModel.getCapacity() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.remaining_power_capacity), batteryHealthModelBaseModel.getCapacity().toString()));
                }

                if (batteryHealthModelBaseModel.getEfficiency() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.remaining_round_trip_efficiency), batteryHealthModelBaseModel.getEfficiency().toString()));
                }

                if (batteryHealthModelBaseModel.getResistance() != null) {
                    mAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.ohmic_resistance), batteryHealthModelBaseModel.getResistance().toString()));
                }

                // toString() is applied to the update date before it is set, unlike the general
                // and expected-life fragments, which pass it directly.
                binding.textView.setText(batteryHealthModelBaseModel.getLastUpdateDate().toString());
            }
        });
    }


    private void request() {
        // The loading indicator is shown before the view model call, which receives the dialog
        // view model along with the id.
        showLoading();
        viewModel.getHealth(id, mDialogViewModel);
    }
}
