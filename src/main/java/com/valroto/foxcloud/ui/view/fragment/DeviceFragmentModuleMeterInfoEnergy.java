/*
 * Shows the import and export energy readings of a rail module meter as a list of label and value
 * rows. When the view is created, it queries the energy for the rail id held in the
 * activity-scoped ModuleMeterInfoActivityViewModel. The energy LiveData observer then rebuilds the
 * list from each reply. A single-phase meter gets two rows; any other meter gets eight rows, a
 * total plus R, S and T phases for each direction.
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
import com.valroto.foxcloud.net.model.device.RailModuleDeviceEnergyModel;
import com.valroto.foxcloud.ui.viewModel.main.device.ModuleMeterInfoActivityViewModel;

import unnamed.FragmentModuleMeterInfoEnergyBinding;
import unnamed.InverterLoadDetailAdapter;
import unnamed.InverterLoadDetailAdapter.InverterLoadDetailItem;
import androidx.lifecycle.Observer;

public class DeviceFragmentModuleMeterInfoEnergy extends MyBaseFragment<FragmentModuleMeterInfoEnergyBinding, ModuleMeterInfoActivityViewModel> {

    private InverterLoadDetailAdapter mEnergyAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_module_meter_info_energy;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();
        request();
    }

    private void initView() {
        mEnergyAdapter = new InverterLoadDetailAdapter();
        binding.rvEnergy.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvEnergy.setAdapter(mEnergyAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // The divider is a decoration of the RecyclerView, not of the adapter, so it survives the
        // adapter swap in the observer.
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_list_divier_select_sn));
        binding.rvEnergy.addItemDecoration(decoration);
    }

    private void initListener() {

    }

    private void request() {
        // Without a rail id no query is sent and no loading indicator is shown, so the list stays
        // empty.
        if (TextUtils.isEmpty(viewModel.moduleDetail.getRailInfo().getId()))
            return;
        // The loading indicator is shown only once a query is actually about to be sent.
        showLoading();
        viewModel.queryModuleInfoEnergy(viewModel.moduleDetail.getRailInfo().getId(), mDialogViewModel);
    }

    private void setCallback() {
        // The observer is bound to the view lifecycle. Each emission replaces the rows shown in
        // the list.
        viewModel.energy.observe(getViewLifecycleOwner(), new Observer<RailModuleDeviceEnergyModel>() {
            @Override
            public void onChanged(RailModuleDeviceEnergyModel model) {
                // A fresh adapter is installed on each emission instead of appending, so rows from
                // an earlier reply never accumulate.
                mEnergyAdapter = new InverterLoadDetailAdapter();
                binding.rvEnergy.setAdapter(mEnergyAdapter);
                // A single-phase reply yields two rows, one total for import and one for export,
                // both read from getSingleValue.
                if (model.isSinglePhase()) {
                    mEnergyAdapter.addData(new InverterLoadDetailItem(getString(R.string.imported_energy), model.getEnergyImport().getSingleValue()));
                    mEnergyAdapter.addData(new InverterLoadDetailItem(getString(R.string.exported_energy), model.getEnergyExport().getSingleValue()));
                } else {
                    // The three-phase layout lists the import total and its R, S, T phases, then
                    // the same four rows for export. Each phase row reuses the total's label with
                    // a suffix, such as the imported label followed by (R).
                    mEnergyAdapter.addData(new InverterLoadDetailItem(getString(R.string.imported_energy), model.getEnergyImport().getThreeTotalValue()));
                    mEnergyAdapter.addData(new InverterLoadDetailItem(getString(R.string.imported_energy) + "(R)", model.getEnergyImport().getThreeRValue()));
                    mEnergyAdapter.addData(new InverterLoadDetailItem(getString(R.string.imported_energy) + "(S)", model.getEnergyImport().getThreeSValue()));
                    mEnergyAdapter.addData(new InverterLoadDetailItem(getString(R.string.imported_energy) + "(T)", model.getEnergyImport().getThreeTValue()));
                    mEnergyAdapter.addData(new InverterLoadDetailItem(getString(R.string.exported_energy), model.getEnergyExport().getThreeTotalValue()));
                    mEnergyAdapter.addData(new InverterLoadDetailItem(getString(R.string.exported_energy) + "(R)", model.getEnergyExport().getThreeRValue()));
                    mEnergyAdapter.addData(new InverterLoadDetailItem(getString(R.string.exported_energy) + "(S)", model.getEnergyExport().getThreeSValue()));
                    mEnergyAdapter.addData(new InverterLoadDetailItem(getString(R.string.exported_energy) + "(T)", model.getEnergyExport().getThreeTValue()));
                }

            }
        });
    }

    @Override
    public ModuleMeterInfoActivityViewModel initViewModel() {
        // Scoping the provider to the activity shares one ModuleMeterInfoActivityViewModel with
        // the rest of that activity, which is where moduleDetail is read from.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ModuleMeterInfoActivityViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(ModuleMeterInfoActivityViewModel.class);
    }
}
