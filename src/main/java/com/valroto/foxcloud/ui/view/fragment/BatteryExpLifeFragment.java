/*
 * Shows a battery's expected-life data in three lists on one screen: per-module dates, general
 * throughput and cycle figures, and tracked deep-discharge and extreme-temperature figures. The
 * battery id comes in through the fragment arguments set by newInstance and is read in
 * onViewCreated. It is then passed to the activity-scoped view model, whose expectedLifeLiveData
 * feeds the observer that fills the lists. Lists are wired first, the observer is registered next,
 * and the request goes out last, so the answer lands on ready adapters. A header click expands or
 * collapses a section and rotates its arrow.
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
import com.valroto.foxcloud.net.model.battery.BatteryExpectedLifeModel;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryDetailsViewModel;
import com.valroto.foxcloud.utils.Utils;

import unnamed.InverterLoadDetailAdapter;
import unnamed.ViewDataBindingBase;
import androidx.lifecycle.Observer;

public class BatteryExpLifeFragment extends MyBaseFragment<ViewDataBindingBase, BatteryDetailsViewModel> {

    /**
     * One adapter per list. The observer reassigns them, so these fields refer to the adapter
     * currently attached to each list.
     */
    private InverterLoadDetailAdapter mGeneralAdapter;
    private InverterLoadDetailAdapter mTrackAdapter;
    private InverterLoadDetailAdapter batteryExpLifeAdapter;
    private String id;

    /**
     * Creating the fragment through this method is required, since onViewCreated reads the "id"
     * argument without a null check.
     */
    public static BatteryExpLifeFragment newInstance(String id) {
        BatteryExpLifeFragment fragment = new BatteryExpLifeFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_battery_exp_life;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id is read before the setup steps so that request() can use it.
        id = getArguments().getString("id");
        initView();
        initAdapter();
        setCallback();
        initListener();
        request();
    }

    @Override
    public BatteryDetailsViewModel initViewModel() {
        // Scoping the provider to requireActivity() makes the battery fragments hosted by the same
        // activity share one BatteryDetailsViewModel. The factory only runs when none exists yet,
        // and it passes the application and the activity.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new BatteryDetailsViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(BatteryDetailsViewModel.class);
    }

    private void initView() {
    }

    private void initListener() {
        // isExpanded() is read before toggle(), so rotateImage gets the state being left, not the
        // one being entered.
        binding.expandHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.rotateImage(mContext, binding.expandArrow, binding.expandableLayout.isExpanded());
                binding.expandableLayout.toggle();
            }
        });
    }


    private void initAdapter() {
        // A single divider instance, drawn with the select-sn list shape, is added to all three
        // lists.
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn));

        // These initial adapters stay empty; the observer swaps in new ones on every emission.
        batteryExpLifeAdapter = new InverterLoadDetailAdapter();
        binding.expLifeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.expLifeRecyclerView.setAdapter(batteryExpLifeAdapter);
        binding.expLifeRecyclerView.addItemDecoration(divider);

        mGeneralAdapter = new InverterLoadDetailAdapter();
        binding.generalRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.generalRecyclerView.setAdapter(mGeneralAdapter);
        binding.generalRecyclerView.addItemDecoration(divider);

        mTrackAdapter = new InverterLoadDetailAdapter();
        binding.trackRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.trackRecyclerView.setAdapter(mTrackAdapter);
        binding.trackRecyclerView.addItemDecoration(divider);
    }


    private void setCallback() {
        // The view is the lifecycle owner, so this observer is removed when the fragment's
        // view is destroyed. Each value replaces the adapters before adding rows.
        viewModel.expectedLifeLiveData.observe(getViewLifecycleOwner(), new Observer<BatteryExpectedLifeModel>() {
            @Override
            public void onChanged(BatteryExpectedLifeModel batteryExpectedLifeModelBaseModel) {

                // Nothing is shown unless the per-module dates are present
                if (batteryExpectedLifeModelBaseModel == null || batteryExpectedLifeModelBaseModel.getDate() == null) return;

                // Fresh adapters per emission drop the rows from the previous value, so a second
                // response replaces the lists instead of doubling them.
                batteryExpLifeAdapter = new InverterLoadDetailAdapter();
                binding.expLifeRecyclerView.setAdapter(batteryExpLifeAdapter);
                mGeneralAdapter = new InverterLoadDetailAdapter();
                binding.generalRecyclerView.setAdapter(mGeneralAdapter);
                mTrackAdapter = new InverterLoadDetailAdapter();
                binding.trackRecyclerView.setAdapter(mTrackAdapter);

                // Adds one row per module entry, labelled with its serial number and showing its
                // date; an empty list leaves this section blank.
                for (BatteryExpectedLifeModel.date item : batteryExpectedLifeModelBaseModel.getDate()) {
                    batteryExpLifeAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(item.getSn(), item.getDate()));
                }

                // Each figure gets a row only when non-null, so the row count varies. If only
                // charge energy and cycles are present, the general list shows two rows, in that
                // order.
                if (batteryExpectedLifeModelBaseModel.getChargeEnergyThroughput() != null) {
                    mGeneralAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.c_energy_throughput), batteryExpectedLifeModelBaseModel.getChargeEnergyThroughput().toString()));
                }

                if (batteryExpectedLifeModelBaseModel.getDischargeEnergyThroughput() != null) {
                    mGeneralAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.disc_energy_throughput), batteryExpectedLifeModelBaseModel.getDischargeEnergyThroughput().toString()));
                }

                if (batteryExpectedLifeModelBaseModel.getChargeCapacityThroughput() != null) {
                    mGeneralAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.c_capacity_throughput), batteryExpectedLifeModelBaseModel.getChargeCapacityThroughput().toString()));
                }

                if (batteryExpectedLifeModelBaseModel.getDischargeCapacityThroughput() != null) {
                    mGeneralAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.disc_capacity_throughput), batteryExpectedLifeModelBaseModel.getDischargeCapacityThroughput().toString()));
                }

                if (batteryExpectedLifeModelBaseModel.getCyclesNum() != null) {
                    // The cycle count here, and the event count below, are passed as they are,
                    // without toString(), unlike the other figures.
                    mGeneralAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.number_full_equivalent_cycles), batteryExpectedLifeModelBaseModel.getCyclesNum()));
                }

                if (batteryExpectedLifeModelBaseModel.getEventNum() != null) {
                    mTrackAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.number_deep_discharge_event), batteryExpectedLifeModelBaseModel.getEventNum()));
                }

                if (batteryExpectedLifeModelBaseModel.getExtremeTime() != null) {
                    mTrackAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.time_spent_in_extrme_temp), batteryExpectedLifeModelBaseModel.getExtremeTime().toString()));
                }

                if (batteryExpectedLifeModelBaseModel.getExtremeChargingTime() != null) {
                    mTrackAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.time_spent_charging_in_extrme_temp), batteryExpectedLifeModelBaseModel.getExtremeChargingTime().toString()));
                }

                // The last-update text is set even when every figure row was skipped.
                binding.lastUpdateText.setText(batteryExpectedLifeModelBaseModel.getLastUpdateDate());

            }
        });
    }

    private void request() {
        // The loading indicator is shown first, then the dialog view model is handed to the
        // request call along with the id.
        showLoading();
        viewModel.getExpectedLife(id, mDialogViewModel);
    }
}
