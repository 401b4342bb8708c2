/*
 * Shows and switches a device setting whose value is either "Enable" or "Disable". onCreate reads
 * the device id from the intent, wires the button, registers observers on the view model's two
 * results, and then requests the current value. Each successful read stores the value and its
 * version, and restyles the screen. A button click sends the opposite value, together with that
 * version. A successful write triggers another read, so the screen and the version come from the
 * device rather than from local state. Failed responses show their message in a toast. The view
 * model lives in a private ViewModelStore that is cleared in onDestroy.
 */
package com.valroto.foxcloud.ui.view.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.us.DeviceNetWorkModel;
import com.valroto.foxcloud.net.model.us.DeviceNetWorkRequest;
import com.valroto.foxcloud.net.model.us.DeviceNetWorkSetRequest;
import com.valroto.foxcloud.net.model.us.DeviceSetNetWorkRequest;
import com.valroto.foxcloud.ui.viewModel.main.ActiveConnectionActivityViewModel;

import unnamed.ActiveConnectionActivityBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class ActiveConnectionActivity extends BaseTopBarActivity<ActiveConnectionActivityBinding, ActiveConnectionActivityViewModel> {
    /**
     * Holds the view model for this activity instance only, because the view model keeps a
     * reference to the activity.
     */
    private final ViewModelStore mViewModelStore = new ViewModelStore();

    /**
     * Read from the "deviceID" intent extra. It is null if the extra is missing.
     */
    private String mDeviceId;
    private String version;
    /**
     * Null until the first successful read, and afterwards whatever value the device returned.
     */
    private String isConnectNetWork;

    private void getNetWork(){
        showLoading();
        // The read asks for just this one key. Its answer arrives through netWorkResult, not as a
        // return value.
        String[] strings = new String[1];
        strings[0] = "AAems__Aforced_offgrid";
        DeviceNetWorkRequest request = new DeviceNetWorkRequest();
        request.setDeviceID(mDeviceId);
        request.setKey(strings);
        viewModel.getNetWork(request,mDialogViewModel);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        binding.llMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击之后，当前状态为enable，那么就跳转DISable，当前状态为DISable  那么就跳转enable
                if("Enable".equals(isConnectNetWork)){
                    //设置网络状态
                    DeviceSetNetWorkRequest request = new DeviceSetNetWorkRequest();
                    request.setAAems__Aforced_offgrid("Disable");
                    DeviceNetWorkSetRequest setRequest = new DeviceNetWorkSetRequest();
                    setRequest.setDeviceID(mDeviceId);
                    setRequest.setKey("ems");
                    setRequest.setVersion(version);
                    setRequest.setValues(request);
                    showLoading();
                    viewModel.setNetWork(setRequest,mDialogViewModel);
                } else if("Disable".equals(isConnectNetWork)){
                    //设置网络状态
                    DeviceSetNetWorkRequest request = new DeviceSetNetWorkRequest();
                    request.setAAems__Aforced_offgrid("Enable");
                    DeviceNetWorkSetRequest setRequest = new DeviceNetWorkSetRequest();
                    setRequest.setDeviceID(mDeviceId);
                    setRequest.setKey("ems");
                    setRequest.setVersion(version);
                    setRequest.setValues(request);
                    showLoading();
                    viewModel.setNetWork(setRequest,mDialogViewModel);
                }
            }
        });
    }

    private void initView(){
        setTvTitle(getString(R.string.active_connection));
    }

    private void setCallback(){
        // Called with each read response, both the first one and those after every successful
        // write.
        viewModel.netWorkResult.observe(this, new Observer<BaseResponse<DeviceNetWorkModel>>() {
            @Override
            public void onChanged(BaseResponse<DeviceNetWorkModel> dataBaseResponse) {
                if(dataBaseResponse.getErrno() == 0){
                    isConnectNetWork = dataBaseResponse.getResult().getValues().getAAems__Aforced_offgrid();
                    // The set request sends back the version the setting was read at.
                    version = dataBaseResponse.getResult().getVersion();
                    // A value other than "Enable" or "Disable" is stored, but leaves the views as
                    // they were.
                    if(dataBaseResponse.getResult().getValues().getAAems__Aforced_offgrid().equals("Enable")){
                        setTvTitle(getString(R.string.active_connection));
                        binding.tvTitle.setBackground(getDrawable(R.mipmap.icon_us_route_enable));
                        binding.tvHeader.setImageResource(R.mipmap.icon_isconnect);
                        binding.llMenu.setBackground(getDrawable(R.drawable.shape_6_38e0a1));
                        binding.llMenu.setText(R.string.back_to_on_grid);
                        binding.tvFooter.setText(R.string.back_to_on_grid_tips);

                    } else if(dataBaseResponse.getResult().getValues().getAAems__Aforced_offgrid().equals("Disable")){
                        setTvTitle(getString(R.string.active_disconnection));
                        binding.tvTitle.setBackground(getDrawable(R.mipmap.icon_us_route_disenable));
                        binding.tvHeader.setImageResource(R.mipmap.icon_disconnect);
                        binding.llMenu.setBackground(getDrawable(R.drawable.shape_6_ff8933));
                        binding.llMenu.setText(R.string.off_gird_mode);
                        binding.tvFooter.setText(R.string.off_gird_mode_tips);
                    }
                }else {
                    ToastUtils.showShort(dataBaseResponse.getMsg());
                }

            }
        });

        viewModel.setNetWorkResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> dataBaseResponse) {
                if(dataBaseResponse.getErrno() == 0){
                    // After a write succeeds, the value is read again to refresh the screen and to
                    // pick up the version for the next write.
                    getNetWork();
                }else {
                    ToastUtils.showShort(dataBaseResponse.getMsg());
                }
            }
        });

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_active_connection;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ActiveConnectionActivityViewModel initViewModel() {
        // The factory ignores modelClass and always builds ActiveConnectionActivityViewModel. The
        // cast holds only because that is the only class requested.
        return new ViewModelProvider(mViewModelStore,new ViewModelProvider.Factory(){
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ActiveConnectionActivityViewModel(
                        getApplication(),ActiveConnectionActivity.this);
            }
        }).get(ActiveConnectionActivityViewModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the store lets the view model's onCleared run, so it is not kept alive past
        // this activity.
        mViewModelStore.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceId = getIntent().getStringExtra("deviceID");
        initView();
        initListener();
        setCallback();

        // The first read is sent only after setCallback has registered the observers that handle
        // its result.
        getNetWork();
    }
}
