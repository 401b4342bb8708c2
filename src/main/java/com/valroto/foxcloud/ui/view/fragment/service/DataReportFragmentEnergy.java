/*
 * Supplies the energy data report screen: it names the layout to inflate, returns a fixed binding
 * variable id, and chains three setup steps after the base fragment's view creation. Its view
 * model comes from an activity-scoped provider, so fragments in the same activity that request
 * DataReportViewModel this way get one shared instance.
 */
package com.valroto.foxcloud.ui.view.fragment.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.ui.viewModel.main.service.DataReportViewModel;

import unnamed.FragmentDataReportEnergyBinding;

public class DataReportFragmentEnergy extends MyBaseFragment<FragmentDataReportEnergyBinding, DataReportViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_data_report_energy;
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
    }

    private void initView() {

    }

    private void initListener() {

    }

    private void setCallback() {
        
    }

    private void request(boolean loading) {

    }

    @Override
    public DataReportViewModel initViewModel() {
        // The provider is keyed on the activity, so the factory runs only when the activity holds
        // no DataReportViewModel yet; every later call returns that existing instance.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new DataReportViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(DataReportViewModel.class);
    }
}
