/*
 * Shows the details of one micro device: a list of its panels plus an information entry. onCreate
 * reads "microDeviceID", creates the list adapter, wires the information click, registers the
 * observer, and then requests the device info with the loading indicator shown. Each result
 * replaces the adapter's data with the device's mini-device list. Tapping a row opens the panel
 * details screen with the device id and the tapped item. Tapping the information view opens the
 * information details screen with the id.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.MicroDeviceInfoModel;
import com.valroto.foxcloud.ui.viewModel.main.device.MicroDetailsViewModel;

import java.io.Serializable;

import unnamed.ActivityMicroDetailsBinding;
import unnamed.OnItemClickListener2;
import unnamed.PanelInformationAdapter;
import androidx.lifecycle.Observer;

public class MicroDetailsActivity extends BaseTopBarActivity<ActivityMicroDetailsBinding, MicroDetailsViewModel> {

    private PanelInformationAdapter mPanelInformationAdapter;
    private String id;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_micro_details;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // If the extra is missing, id is null, and that null goes to the request and to both
        // detail screens.
        id = intent.getStringExtra("microDeviceID");
        initView();
        initListener();
        // setCallback runs after initView because the observer writes into the adapter that
        // initAdapter creates there.
        setCallback();
        request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initAdapter(){
        mPanelInformationAdapter = new PanelInformationAdapter(mContext);
        mPanelInformationAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(MicroDetailsActivity.this,MicroPanelDetailsActivity.class);
                intent.putExtra("microDeviceID",id);
                // The item is passed as a Serializable extra, so its class must implement
                // Serializable or this cast throws ClassCastException.
                intent.putExtra("pvNumber",(Serializable) mPanelInformationAdapter.getItem(position));
                startActivity(intent);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mPanelInformationAdapter);
    }

    private void initListener(){
        binding.informationView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(MicroDetailsActivity.this,MicroInformationDetailsActivity.class);
                // Only the device id is passed; the information screen gets nothing else from this
                // activity.
                intent.putExtra("microDeviceID",id);
                startActivity(intent);
            }
        });
    }

    private void  initView(){
        setTvTitle(getString(R.string.title_details_parameters));
        initAdapter();
    }

    private void request(){
        showLoading();
        // The loading indicator is shown just before the request, and the request passes the
        // dialog view model along with the device id.
        viewModel.getMicroDeviceInfo(id,mDialogViewModel);
    }

    private void setCallback(){
        viewModel.microDeviceInfo.observe(this, new Observer<MicroDeviceInfoModel>() {
            @Override
            public void onChanged(MicroDeviceInfoModel microDeviceInfoModel) {
                // setNewInstance replaces the adapter's list with the new one rather than
                // appending to it, so each result shows only the latest mini-device list.
                mPanelInformationAdapter.setNewInstance(microDeviceInfoModel.getMiniDeviceList());
            }
        });
    }

    @Override
    public MicroDetailsViewModel initViewModel() {
        return new MicroDetailsViewModel(getApplication(), this);
    }
}
