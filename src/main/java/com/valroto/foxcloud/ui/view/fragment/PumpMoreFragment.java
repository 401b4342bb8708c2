/*
 * Lists extra data for the device given by the "sn" argument. onViewCreated sends one request with
 * just "sn" through the activity-scoped view model. The observer then replaces the adapter's items
 * with each result's data. There are no user controls here, so the list changes only when
 * pumpDataMore gets a new value.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.model.heatPump.PumpDataMoreModel;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseBinding;
import unnamed.PumpDataMoreAdapter;
import androidx.lifecycle.Observer;

public class PumpMoreFragment extends MyBaseFragment<BaseBinding, PumpDataViewModel> {
    /**
     * Copied from the "sn" argument in onViewCreated and sent as the only request parameter.
     */
    private String sn;
    /**
     * Created in initRecycle. The observer writes every result into it.
     */
    private PumpDataMoreAdapter mAdapter;

    public static PumpMoreFragment newInstance(String sn) {
        PumpMoreFragment fragment = new PumpMoreFragment();
        Bundle args = new Bundle();
        args.putString("sn", sn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置页面的layout
        return R.layout.fragment_pump_more;
    }

    /**
     * The request goes out before the observer and adapter exist. LiveData hands an observer the
     * latest value on registration, so an early result is still delivered.
     */
    private void initView() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sn", sn);
        showLoading();
        viewModel.getPumpDataMore(paramsMap, mDialogViewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取Bundle中的值
        sn = getArguments().getString("sn");
        initView();
        setCallback();
        initRecycle();
    }

    private void initRecycle() {
        // A vertical list with a divider between rows.
        binding.F.setLayoutManager(new LinearLayoutManager(requireActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL);
        binding.F.addItemDecoration(decoration);
        mAdapter = new PumpDataMoreAdapter();
        binding.F.setAdapter(mAdapter);
    }

    private void setCallback() {
        // Each result replaces the whole list. The owner is this fragment's view; the activity
        // holds the same view model as PumpEnergyFragment.
        viewModel.pumpDataMore.observe(getViewLifecycleOwner(), new Observer<PumpDataMoreModel>() {
            @Override
            public void onChanged(PumpDataMoreModel entity) {
                // Calls getData on each value without a null check, then refreshes the whole list.
                mAdapter.setNewInstance(entity.getData());
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public PumpDataViewModel initViewModel() {
        // Activity-scoped, as in PumpEnergyFragment. If that fragment already created the view
        // model, this factory is never called.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> cls) {
                return (T) new PumpDataViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(PumpDataViewModel.class);
    }

}
