/*
 * Shows a rail module meter's basic details and its live electrical readings, switching between a
 * single-phase list and a three-phase table. The ViewModel is scoped to the hosting activity, so
 * `moduleDetail` and `realTime` are the same instances other users of that activity see.
 * `onViewCreated` builds the adapters, then registers the `realTime` observer, then sends the
 * query. Each emission clears and refills whichever layout matches the reading's phase type.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.model.device.InverterPVDetailModel;
import com.valroto.foxcloud.net.model.device.InverterRealTimeDataModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceRealTimeModel;
import com.valroto.foxcloud.ui.viewModel.main.device.ModuleMeterInfoActivityViewModel;

import unnamed.InverterLoadDetailAdapter;
import unnamed.ThreePhaseInfoAdapter;
import unnamed.FragmentModuleMeterInfoRealtimeBinding;
import androidx.lifecycle.Observer;

/**
 * Takes its binding and its activity-scoped ViewModel from `MyBaseFragment`, which calls
 * `initContentView` and `initViewModel`.
 */
public class DeviceFragmentModuleMeterInfoRealtime  extends MyBaseFragment<FragmentModuleMeterInfoRealtimeBinding, ModuleMeterInfoActivityViewModel> {


    /**
     * Holds the model and status rows, which are filled once in `initView` and not refreshed by
     * realtime updates.
     */
    private InverterLoadDetailAdapter mBasicAdapter;
    /**
     * Holds the single-phase rows as label and value pairs, rebuilt on every `realTime` emission.
     */
    private InverterLoadDetailAdapter mSingleAdapter;
    /**
     * Holds one row per quantity, each carrying the R, S and T phase values.
     */
    private ThreePhaseInfoAdapter mThreeAdapter;

    private void initView() {
        mBasicAdapter = new InverterLoadDetailAdapter();
        binding.rvBasicInfo.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvBasicInfo.setAdapter(mBasicAdapter);
        // One vertical divider decoration is built here and added to all three lists.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable dr = ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn);
        dividerItemDecoration.setDrawable(dr);
        binding.rvBasicInfo.addItemDecoration(dividerItemDecoration);

        // When no module detail is set yet, the basic list stays empty while the other lists are
        // still set up.
        if (viewModel.moduleDetail != null) {
            mBasicAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.device_model), viewModel.moduleDetail.getMeterInfo().getModel()));
            // A status of exactly 1 shows as working; any other value, 0 included, shows as not
            // working.
            mBasicAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.status), getString(viewModel.moduleDetail.getMeterInfo().getStatus() == 1 ? R.string.status_working : R.string.status_not_working)));
        }

        mSingleAdapter = new InverterLoadDetailAdapter();
        binding.rvSinglePhase.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvSinglePhase.setAdapter(mSingleAdapter);
        binding.rvSinglePhase.addItemDecoration(dividerItemDecoration);


        mThreeAdapter = new ThreePhaseInfoAdapter();
        binding.rvThreePhase.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvThreePhase.setAdapter(mThreeAdapter);
        binding.rvThreePhase.addItemDecoration(dividerItemDecoration);
    }

    private void request() {
        // With no rail id, no query is sent and no loading indicator is shown, so the realtime
        // lists stay empty.
        if (TextUtils.isEmpty(viewModel.moduleDetail.getRailInfo().getId())) {
            return;
        }
        showLoading();
        // The result is not returned here; it reaches the fragment through `viewModel.realTime`,
        // which `setCallback` observes.
        viewModel.queryModuleInfoRealtime(viewModel.moduleDetail.getRailInfo().getId(), mDialogViewModel);
    }

    private void setCallback() {
        // Observing with the view lifecycle owner ties delivery to the fragment's view, so a
        // recreated view registers a fresh observer instead of stacking old ones.
        viewModel.realTime.observe(getViewLifecycleOwner(), new Observer<RailModuleDeviceRealTimeModel>() {
            @Override
            public void onChanged(RailModuleDeviceRealTimeModel model) {
                // The phase type picks the visible container; the other is set to GONE so it takes
                // no layout space.
                if (model.isSinglePhase()) {
                    binding.rvSinglePhase.setVisibility(View.VISIBLE);
                    binding.layoutThreePhase.setVisibility(View.GONE);
                    // Resetting the list before adding keeps each emission from appending to the
                    // rows left by the previous one.
                    mSingleAdapter.setList(null);
                    mSingleAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.voltage), model.getVolt().getSingleValue()));
                    mSingleAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.current), model.getCurrent().getSingleValue()));
                    mSingleAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.active_power), model.getActivePower().getSingleValue()));
                    mSingleAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.reactive_power), model.getReactivePower().getSingleValue()));
                    mSingleAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.power_factor), model.getPowerFactor().getSingleValue()));
                    // Frequency is one value in both modes; here it becomes the last row, while
                    // the three-phase branch puts it in its own text view.
                    mSingleAdapter.addData(new InverterLoadDetailAdapter.InverterLoadDetailItem(getString(R.string.frquency), model.getFreq().toString()));

                } else {
                    binding.rvSinglePhase.setVisibility(View.GONE);
                    binding.layoutThreePhase.setVisibility(View.VISIBLE);
                    mThreeAdapter.setList(null);
                    // Each three-phase row packs the R, S and T readings of one quantity plus an
                    // empty fourth field into a `Unit`. For voltage, that is `getThreeRValue`,
                    // `getThreeSValue` and `getThreeTValue` of `getVolt()`.
                    mThreeAdapter.addData(new InverterPVDetailModel(getString(R.string.voltage), new InverterRealTimeDataModel.Unit(
                            model.getVolt().getThreeRValue(),
                            model.getVolt().getThreeSValue(),
                            model.getVolt().getThreeTValue(),
                            ""
                    )));

                    mThreeAdapter.addData(new InverterPVDetailModel(getString(R.string.current), new InverterRealTimeDataModel.Unit(
                            model.getCurrent().getThreeRValue(),
                            model.getCurrent().getThreeSValue(),
                            model.getCurrent().getThreeTValue(),
                            ""
                    )));

                    // Apparent power is only listed in three-phase mode; the single-phase list has
                    // no such row.
                    mThreeAdapter.addData(new InverterPVDetailModel(getString(R.string.apparent_power), new InverterRealTimeDataModel.Unit(
                            model.getApparentPower().getThreeRValue(),
                            model.getApparentPower().getThreeSValue(),
                            model.getApparentPower().getThreeTValue(),
                            ""
                    )));

                    mThreeAdapter.addData(new InverterPVDetailModel(getString(R.string.active_power), new InverterRealTimeDataModel.Unit(
                            model.getActivePower().getThreeRValue(),
                            model.getActivePower().getThreeSValue(),
                            model.getActivePower().getThreeTValue(),
                            ""
                    )));

                    mThreeAdapter.addData(new InverterPVDetailModel(getString(R.string.reactive_power), new InverterRealTimeDataModel.Unit(
                            model.getReactivePower().getThreeRValue(),
                            model.getReactivePower().getThreeSValue(),
                            model.getReactivePower().getThreeTValue(),
                            ""
                    )));

                    mThreeAdapter.addData(new InverterPVDetailModel(getString(R.string.power_factor), new InverterRealTimeDataModel.Unit(
                            model.getPowerFactor().getThreeRValue(),
                            model.getPowerFactor().getThreeSValue(),
                            model.getPowerFactor().getThreeTValue(),
                            ""
                    )));

                    // Frequency is not split by phase, so it is shown in a separate text view
                    // rather than as a table row.
                    binding.tvFrequency.setText(model.getFreq().toString());
                }
            }
        });
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Supplies the layout resource that the base fragment inflates into the binding.
        return R.layout.fragment_module_meter_info_real_time;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters must exist before the observer callback touches them, and the observer is
        // registered before the query is issued.
        initView();
        setCallback();
        request();
    }

    @Override
    public ModuleMeterInfoActivityViewModel initViewModel() {
        // Scoping to `requireActivity()` shares one ViewModel instance across the activity. A
        // custom factory is needed because the constructor takes both the application and the
        // activity.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The factory ignores `modelClass` and always builds this ViewModel type, relying
                // on an unchecked cast to `T`.
                return (T) new ModuleMeterInfoActivityViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(ModuleMeterInfoActivityViewModel.class);
    }
}
