/*
 * Shows the devices of one selected plant, split into category tabs over a ViewPager2 that
 * reflects whichever plant is held in the view model's plantDrop LiveData. Choosing a plant, from
 * restored state, the drop-down popup, an unbind result or re-showing the fragment, sets
 * plantDrop. Its observer clears old device data, saves the plant to SharedPreferences, broadcasts
 * a widget update and requests the category counts. When categoryLoaded turns true, the tabs and
 * pager adapter are rebuilt from those counts, a pending category jump is applied and the plant's
 * flow type is queried. A broadcast receiver registered for the view's lifetime re-runs the
 * category query.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.ui.view.main.AddDeviceActivity;
import com.valroto.foxcloud.ui.view.main.AddPlantActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.widget.CustomEmptyPagerState;
import com.valroto.foxcloud.ui.view.widget.CustomEmptyPlantCreateState;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomPlantNamePartShadowPopup;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.DevicePagerAdapter;
import com.zy.multistatepage.MultiState;
import unnamed.FragmentDeviceBinding2;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

//设备页
public class DeviceFragment extends MyBaseFragment<FragmentDeviceBinding2,DeviceViewModel> {
    /**
     * Each handle keeps the Tab from the most recent category build and is never set back to null,
     * not even after removeAllTabs. That is why selectTabByJump also checks the has... flags, and
     * the is...Select methods check the tab's view.
     */
    private TabLayout.Tab deviceAllTab;
    private TabLayout.Tab deviceInverterTab;
    private TabLayout.Tab deviceMicroTab;
    private TabLayout.Tab devicemicroStorageTab;

    private TabLayout.Tab deviceBatteryTab;
    private TabLayout.Tab deviceChargerTab;
    private TabLayout.Tab deviceEmsTab;
    private TabLayout.Tab deviceGatewayTab;
    private TabLayout.Tab deviceHeatPumpTab;
    private TabLayout.Tab deviceModuleTab;
    private TabLayout.Tab deviceHubTab;

    private DevicePagerAdapter mViewPager2Adapter;

    /**
     * Replaced in onViewCreated by the list held in MainActivity's view model, so the drop-down
     * popup and onHiddenChanged read that shared list.
     */
    List<PlantDropListModel.PlantBean> mPlantList = new ArrayList<>();
    /**
     * Holds a category requested through the "category" argument until the tabs exist.
     * selectTabByJump resets it to empty whether or not a tab matched.
     */
    private  String jumpType = "";
    /**
     * Recomputed from the view model's counts on every successful category load. They decide which
     * tabs are built and are passed in the same order to the pager adapter.
     */
    private boolean  hasInverter = false ,hasMicro = false ,hasMicroStorage = false ,hasBattery =false,hasCharger = false ,hasEms = false,hasGateway = false,hasModule = false ,hasHeatPump=false,hasHub = false;

    /**
     * Keeps each tab's CheckedTextView checked state in step with the selection and moves the
     * pager to the page of the selected tab.
     */
    private final  TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            if (customView != null) {
                final CheckedTextView tv = customView.findViewById(R.id.tv_tab);
                tv.setChecked(true);
                tv.invalidate();
            }
            // The pager page is the tab's position. Tabs are added in the same order as the flags
            // given to DevicePagerAdapter, so index i names the matching page.
            for(int i=0;i<binding.tabLayout.getTabCount();i++){
                if(binding.tabLayout.getTabAt(i)== tab){
                    binding.viewPager.setCurrentItem(i);
                }
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            if (customView != null) {
                final CheckedTextView tv = customView.findViewById(R.id.tv_tab);
                tv.setChecked(false);
                tv.invalidate();
            }
        }
    };

    /**
     * Shown in stateContainer when a plant has no devices in any category. Its action opens the
     * add-device screen for the current plant.
     */
    private final MultiState emptyListener = new CustomEmptyPagerState(() -> {
        addDevice();
    });

    /**
     * Shown in pageStateContainer when no plant with an id is selected. Its action launches the
     * add-plant screen.
     */
    private final MultiState emptyPlantListener = new CustomEmptyPlantCreateState(() -> {
        this.mLauncherAddPlant.launch(null);
    });

    /**
     * The String input is ignored and the launcher is started with null. createIntent passes only
     * MainActivity's identity to AddPlantActivity.
     */
    public final ActivityResultLauncher<String> mLauncherAddPlant =
            registerForActivityResult(new ActivityResultContract<String, Boolean>() {
                @Override
                public Intent createIntent(@NonNull Context context, String input) {
                    Intent intent = new Intent(context, AddPlantActivity.class);
                    intent.putExtra("identity", ((MainActivity) requireActivity()).identity);
                    return intent;
                }

                @Override
                public Boolean parseResult(int resultCode, Intent intent) {
                    // Any result that is not OK, or that has no data, maps to null, so the
                    // callback below sees null for a cancel.
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        return intent.getBooleanExtra("addRefresh", false);
                    }
                    return null;
                }
            }, new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean addRefresh) {
                    // The null check comes before the unboxing because parseResult returns null
                    // for a cancelled or dataless result. Only an explicit true extra broadcasts
                    // the bind-plant action and switches MainActivity to the plant screen.
                    if (addRefresh!=null && addRefresh) {
                        Intent intent = new Intent("com.valroto.foxcloud.bindplant");
                        requireActivity().sendBroadcast(intent);
                        ((MainActivity) requireActivity()).jumpToPlantFromDevice();
                    }
                }
            });


    public static DeviceFragment newInstance(){
        return new DeviceFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_device;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public DeviceViewModel initViewModel() {
        // The provider is scoped to the activity, so one DeviceViewModel outlives this fragment's
        // views. When a view is recreated, plantDrop may already hold a plant, which is why
        // onViewCreated checks it for null before restoring one.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new DeviceViewModel(requireActivity().getApplication(),requireActivity());
            }
        });
        return viewModelProvider.get(DeviceViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration uses the application context, and onDestroyView unregisters on the same
        // context, so each created view holds exactly one registration.
        IntentFilter intentFilter = new IntentFilter("com.valroto.foxcloud.updatedevice");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().getApplicationContext().registerReceiver(updateDeviceReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            getActivity().getApplicationContext().registerReceiver(updateDeviceReceiver, intentFilter);
        }
        // Observers are attached before plantDrop is assigned below. They use the view lifecycle
        // owner, so they are removed when the view is destroyed.
        initListener();
        setCallback();
        // The observers added by setCallback use the view lifecycle and only become active once
        // the view starts. At that point they get the latest plantDrop value, not each
        // intermediate assignment made below.
        mPlantList = ((MainActivity) requireActivity()).getViewModel().plantList;
        // Order of choice: keep an existing value, else take MainActivity's current plant, else
        // the saved last id found in the list, else the first plant. Example: saved id "B" with
        // list [A, B] gives B, and saved id "Z" with list [A, B] gives A. With an empty or null
        // list, a plant is rebuilt from the saved id and name only when both are non-empty.
        if (viewModel.plantDrop.getValue() == null) {
            if (((MainActivity) requireActivity()).getViewModel().currentPlant==null) {
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
                String last_plant_id = sharedPreferences.getString("last_select_plant_id", "");
                String last_plant_name = sharedPreferences.getString("last_select_plant_name", "");
                if (mPlantList!=null && !mPlantList.isEmpty()) {
                    if (!TextUtils.isEmpty(last_plant_id)) {
                        for (PlantDropListModel.PlantBean bean : mPlantList) {
                            if (last_plant_id.equals(bean.getPlantID())) {
                                viewModel.plantDrop.setValue(bean);
                                break;
                            }
                        }
                        if (viewModel.plantDrop.getValue() == null ) {
                            viewModel.plantDrop.setValue(mPlantList.get(0));
                        }
                    } else {
                        viewModel.plantDrop.setValue(mPlantList.get(0));
                    }
                }else{
                    if(!TextUtils.isEmpty(last_plant_id) && !TextUtils.isEmpty(last_plant_name)){
                        viewModel.plantDrop.setValue(new PlantDropListModel.PlantBean(last_plant_id,last_plant_name));
                    }
                }
            }else{
                viewModel.plantDrop.setValue(((MainActivity) requireActivity()).getViewModel().currentPlant);
            }
        }
        // With identity 255 the plant name loses its drawables and gets no drop-down click
        // handler. initView also hides the add button for this identity.
        if(((MainActivity) requireActivity()).identity == 255){
            binding.tvPlantName.setCompoundDrawables(null,null,null,null);
        }else{
            initDropList();
        }
        if( viewModel.plantDrop.getValue()!=null) {
            // The two empty branches skip the loading indicator when MainActivity reports a
            // first-device state for identity 1, or for identity 2 or 3.
            if (((MainActivity) requireActivity()).identity == 1 && ((MainActivity) requireActivity()).isFirstUserDevice) {

            } else if ((((MainActivity) requireActivity()).identity == 2 || ((MainActivity) requireActivity()).identity == 3) && ((MainActivity) requireActivity()).isFirstAgentDevice) {

            } else {
                showLoading();

            }
        }else{
            // Setting null again still notifies plantDrop observers, so the observer shows the
            // create-plant empty state.
            viewModel.plantDrop.setValue(null);
        }
        initView();
        // The argument is removed after it is read, so it is applied once and onHiddenChanged will
        // not replay it. While loading is shown, the jump waits until the categoryLoaded observer
        // calls selectTabByJump after building the tabs.
        if(getArguments() != null && getArguments().getString("category") != null){
            String typeTab = getArguments().getString("category");
            getArguments().remove("category");
            jumpType = typeTab;
            if(!isShowLoading()){
                selectTabByJump();
            }
        }
    }

/**
 * The popup opens only when the plant list is non-empty and the current plant has an id. The
 * chosen row's tag holds a plant id, which is matched against mPlantList. An id with no match
 * leaves the selection unchanged.
 */
private void initDropList(){
    binding.tvPlantName.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if( mPlantList!=null && !mPlantList.isEmpty() && viewModel.plantDrop.getValue()!=null && !TextUtils.isEmpty(viewModel.plantDrop.getValue().getPlantID())) {
                // 创建弹出式菜单
                BasePopupView  popupView = new CustomPlantNamePartShadowPopup(requireActivity(), mPlantList.toArray(new PlantDropListModel.PlantBean[0]),viewModel.plantDrop.getValue().getPlantID(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String plantCode = (String) v.getTag();
                        PlantDropListModel.PlantBean model = null;
                        for (PlantDropListModel.PlantBean bean : mPlantList) {
                            if (bean.getPlantID().equals(plantCode)) {
                                model = bean;
                                break;
                            }
                        }
                        if (model != null) {
                            viewModel.plantDrop.setValue(model);
                        }

                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.atView = binding.tvPlantName;
                popupInfo.maxHeight = (int) getResources().getDimension( R.dimen.dp_300);
                popupInfo.isCenterHorizontal = true;
                popupInfo.isRequestFocus = false;
                popupView.popupInfo = popupInfo;
                popupView.show();
            }
        }
    });
}
    /**
     * Maps a category string to its tab, but only when that category has devices and its tab has
     * been built. For "microDevice", identity 1 selects the All tab instead of the micro tab.
     * There is no case for gateway or module, and unknown strings select nothing.
     */
    private void selectTabByJump(){
            if(!TextUtils.isEmpty(jumpType)){
                switch (jumpType){
                    case "device":
                        if(hasInverter && deviceInverterTab!=null) {
                            binding.tabLayout.selectTab(deviceInverterTab);
                        }

                        break;
                    case "microDevice":
                        if(hasMicro){
                            if(deviceAllTab!=null && ((MainActivity) requireActivity()).identity == 1){
                                binding.tabLayout.selectTab(deviceAllTab);
                            }else{
                                if(deviceMicroTab!=null) {
                                    binding.tabLayout.selectTab(deviceMicroTab);
                                }
                            }
                        }
                        break;
                    case "microStorage":
                        if(hasMicroStorage&& devicemicroStorageTab!=null){
                            binding.tabLayout.selectTab(devicemicroStorageTab);
                        }
                        break;
                    case "charger":
                        if(hasCharger&& deviceChargerTab!=null){
                            binding.tabLayout.selectTab(deviceChargerTab);
                        }
                        break;
                    case "battery":
                        if(hasBattery&& deviceBatteryTab!=null){
                            binding.tabLayout.selectTab(deviceBatteryTab);
                        }
                        break;
                    case "ems":
                        if(hasEms&&deviceEmsTab!=null){
                            binding.tabLayout.selectTab(deviceEmsTab);
                        }
                        break;
                    case "heatpump":
                        if(hasHeatPump && deviceHeatPumpTab!=null){
                            binding.tabLayout.selectTab(deviceHeatPumpTab);
                        }
                        break;
                    case "hub":
                        if(hasHub && deviceHubTab!=null){
                            binding.tabLayout.selectTab(deviceHubTab);
                        }
                        break;
                }
            }
        jumpType = "";
    }
    @SuppressLint("InflateParams")
    private void setCallback(){
        // A false value tears down the tabs and detaches the adapter. A true value rebuilds
        // everything from the view model's counts, which must already be set when the value
        // arrives.
        viewModel.categoryLoaded.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loaded) {
                binding.tabLayout.removeAllTabs();
                if(!loaded){
                    binding.viewPager.setAdapter(null);
                }else {
                    hasInverter = viewModel.deviceCount>0;
                    hasMicro = viewModel.microDeviceCount>0;
                    hasMicroStorage = viewModel.microStorageCount>0;
                    hasBattery = viewModel.batteryCount>0;
                    hasCharger = viewModel.chargerCount>0;
                    hasEms = viewModel.emsCount>0;
                    hasGateway = viewModel.gatewayCount>0;
                    hasModule = viewModel.moduleCount>0;
                    hasHeatPump=viewModel.heatPumpCount>0;
                    hasHub=viewModel.hubCount>0;
                // When every count is zero the add-device empty state covers the page, and no tab
                // or All tab is added.
                if(!hasInverter && !hasMicro && !hasMicroStorage && !hasBattery &&!hasCharger&&!hasHeatPump&& !hasEms && !hasGateway && !hasModule && !hasHub){
                    binding.stateContainer.setVisibility(View.VISIBLE);
                    binding.stateContainer.show(emptyListener);
                }else{
                    binding.stateContainer.setVisibility(View.GONE);
                }
                // The All tab is added first, so it always has position 0 whenever at least one
                // category exists.
                if(hasInverter || hasMicro ||hasMicroStorage  || hasBattery || hasCharger || hasHeatPump || hasEms|| hasGateway || hasModule|| hasHub) {
                    deviceAllTab = binding.tabLayout.newTab();
                    View deviceAllView = LayoutInflater.from(mContext).inflate(R.layout.item_device_radio_tab, null);
                    deviceAllTab.setCustomView(deviceAllView);
                    CheckedTextView deviceAllTabText = deviceAllView.findViewById(R.id.tv_tab);
                    deviceAllTabText.setText(getResources().getString(R.string.all_devices));
                    binding.tabLayout.addTab(deviceAllTab);
                }
                    // Tabs follow a fixed order: inverter, micro, micro storage, battery, charger,
                    // heat pump, ems, hub, gateway, module. This matches the order of the flags in
                    // the DevicePagerAdapter constructor.
                    if (hasInverter) {

                        deviceInverterTab = binding.tabLayout.newTab();
                        View deviceInverterView = LayoutInflater.from(mContext).inflate(R.layout.item_device_radio_tab, null);
                        deviceInverterTab.setCustomView(deviceInverterView);
                        CheckedTextView deviceInverterText = deviceInverterView.findViewById(R.id.tv_tab);
                        deviceInverterText.setText(getResources().getString(R.string.inverter));
                        binding.tabLayout.addTab(deviceInverterTab);

                    }
                    if (hasMicro) {
                        deviceMicroTab = binding.tabLayout.newTab();
                        View deviceMicroView = LayoutInflater.from(mContext).inflate(R.layout.item_device_radio_tab, null);
                        deviceMicroTab.setCustomView(deviceMicroView);
                        CheckedTextView deviceMicroText = deviceMicroView.findViewById(R.id.tv_tab);
                        deviceMicroText.setText(getResources().getString(R.string.microInverter));
                        binding.tabLayout.addTab(deviceMicroTab);
                    }
                    if (hasMicroStorage) {
                        devicemicroStorageTab = binding.tabLayout.newTab();
                        View devicemicroStorageView = LayoutInflater.from(mContext).inflate(R.layout.item_device_radio_tab, null);
                        devicemicroStorageTab.setCustomView(devicemicroStorageView);
                        CheckedTextView devicemicroStorageText = devicemicroStorageView.findViewById(R.id.tv_tab);
                        devicemicroStorageText.setText(getResources().getString(R.string.balcony_battery));
                        binding.tabLayout.addTab(devicemicroStorageTab);
                    }

                    if (hasBattery) {
                        deviceBatteryTab = binding.tabLayout.newTab();
                        View deviceBatteryView = LayoutInflater.from(mContext).inflate(R.layout.item_device_radio_tab, null);
                        deviceBatteryTab.setCustomView(deviceBatteryView);
                        CheckedTextView deviceBatteryText = deviceBatteryView.findViewById(R.id.tv_tab);
                        deviceBatteryText.setText(getResources().getString(R.string.battery));
                        binding.tabLayout.addTab(deviceBatteryTab);
                    }

                    if (hasCharger) {
                        deviceChargerTab = binding.tabLayout.newTab();
                        View deviceChargerView = LayoutInflater.from(mContext).inflate(R.layout.item_device_radio_tab, null);
                        deviceChargerTab.setCustomView(deviceChargerView);
                        CheckedTextView deviceChargerText = deviceChargerView.findViewById(R.id.tv_tab);
                        deviceChargerText.setText(getResources().getString(R.string.ev_charger));
                        binding.tabLayout.addTab(deviceChargerTab);
                    }
                    if (hasHeatPump) {
                        deviceHeatPumpTab = binding.tabLayout.newTab();
                        View deviceHeatPumpView = LayoutInflater.from(mContext).inflate(R.layout.item_device_radio_tab, null);
                        deviceHeatPumpTab.setCustomView(deviceHeatPumpView);
                        CheckedTextView deviceHeatPumpText = deviceHeatPumpView.findViewById(R.id.tv_tab);
                        deviceHeatPumpText.setText(getResources().getString(R.string.heat_pump));
                        binding.tabLayout.addTab(deviceHeatPumpTab);
                    }

                    if (hasEms) {
                        deviceEmsTab = binding.tabLayout.newTab();
                        View deviceEmsView = LayoutInflater.from(mContext).inflate(R.layout.item_device_radio_tab, null);
                        deviceEmsTab.setCustomView(deviceEmsView);
                        CheckedTextView deviceEmsText = deviceEmsView.findViewById(R.id.tv_tab);
                        deviceEmsText.setText(getResources().getString(R.string.ems));
                        binding.tabLayout.addTab(deviceEmsTab);
                    }
                    if (hasHub) {
                        deviceHubTab = binding.tabLayout.newTab();
                        // The local names repeat the ems block, but each sits in its own if block.
                        // The view built here belongs to deviceHubTab.
                        View deviceEmsView = LayoutInflater.from(mContext).inflate(R.layout.item_device_radio_tab, null);
                        deviceHubTab.setCustomView(deviceEmsView);
                        CheckedTextView deviceEmsText = deviceEmsView.findViewById(R.id.tv_tab);
                        deviceEmsText.setText(getResources().getString(R.string.hub));
                        binding.tabLayout.addTab(deviceHubTab);
                    }
                    if (hasGateway) {
                        deviceGatewayTab = binding.tabLayout.newTab();
                        View deviceGatewayView = LayoutInflater.from(mContext).inflate(R.layout.item_device_radio_tab, null);
                        deviceGatewayTab.setCustomView(deviceGatewayView);
                        CheckedTextView deviceGatewayText = deviceGatewayView.findViewById(R.id.tv_tab);
                        deviceGatewayText.setText(getResources().getString(R.string.gateway));
                        binding.tabLayout.addTab(deviceGatewayTab);
                    }
                    if (hasModule) {
                        deviceModuleTab = binding.tabLayout.newTab();
                        View deviceModuleView = LayoutInflater.from(mContext).inflate(R.layout.item_device_radio_tab, null);
                        deviceModuleTab.setCustomView(deviceModuleView);
                        CheckedTextView deviceModuleText = deviceModuleView.findViewById(R.id.tv_tab);
                        deviceModuleText.setText(getResources().getString(R.string.accessories));
                        binding.tabLayout.addTab(deviceModuleTab);
                    }
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    // With a charger there are always at least two tabs, All plus charger.
                    // Example: charger only gives two tabs, so the bar is hidden, All is removed
                    // and isShowAll is false, leaving the charger page alone. Charger plus battery
                    // gives three tabs, so the bar stays and All is kept.
                    boolean isShowAll = true;
                        // with a charger and at most one other tab, the tab bar is hidden
                        if (hasCharger) {
                            int tabCount = binding.tabLayout.getTabCount();
                            if (tabCount == 1) {
                                binding.tabLayout.setVisibility(View.GONE);
                                isShowAll = true;
                            } else if (tabCount == 2) {
                                binding.tabLayout.setVisibility(View.GONE);
                                binding.tabLayout.removeTab(deviceAllTab);
                                isShowAll = false;
                            } else {
                                isShowAll = true;
                            }
                        }
                    // isShowAll tells the adapter whether an All page comes first, matching
                    // whether deviceAllTab is still in the layout.
                    mViewPager2Adapter = new DevicePagerAdapter(DeviceFragment.this, isShowAll, hasInverter, hasMicro,hasMicroStorage, hasBattery, hasCharger,hasHeatPump, hasEms, hasHub, hasGateway, hasModule);
                    binding.viewPager.setAdapter(mViewPager2Adapter);
                        // Runs after the tabs exist, so a category stored in jumpType while
                        // loading was shown can now find its tab.
                        selectTabByJump();
                        // Cleared before the new query so addDevice cannot use the previous
                        // plant's flow type while the request is pending.
                        viewModel.plantFlowType=null;
                        viewModel.queryPlantFlowType(viewModel.plantDrop.getValue().getPlantID(),mDialogViewModel);
            }
            }
        });
        // Writes every new value back to MainActivity's currentPlant, null included. This keeps
        // addDevice and onHiddenChanged reading the same selection.
        viewModel.plantDrop.observe(getViewLifecycleOwner(), new Observer<PlantDropListModel.PlantBean>() {
            @Override
            public void onChanged(PlantDropListModel.PlantBean plant) {
                ((MainActivity) requireActivity()).getViewModel().currentPlant=plant;
                if(plant!=null && !TextUtils.isEmpty(plant.getPlantID())){
                    // Per-category data from the previous plant is cleared before the new query,
                    // so pages do not show it for the new plant.
                    viewModel.device.setValue(null);
                    viewModel.microDevice.setValue(null);
                    viewModel.battery.setValue(null);
                    viewModel.charger.setValue(null);
                    viewModel.ems.setValue(null);
                    viewModel.gatewayDetail.setValue(null);
                    viewModel.module.setValue(null);
                    viewModel.hub.setValue(null);
                    binding.pageStateContainer.setVisibility(View.GONE);
                    // Setting false first makes the categoryLoaded observer remove the old tabs
                    // and adapter before the new counts arrive.
                    viewModel.categoryLoaded.setValue(false);
                    viewModel.initTimePicker();
                    // The saved id and name are what onViewCreated restores when neither the view
                    // model nor MainActivity holds a plant.
                    SharedPreferences sp = mContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("last_select_plant_name", plant.getPlantName());
                    editor.putString("last_select_plant_id", plant.getPlantID());
                    editor.apply();
                    mContext.sendBroadcast(new Intent("com.valroto.foxcloud.update_widget"));
                    showLoading();
                    viewModel.queryDeviceCategory(plant.getPlantID(),mDialogViewModel);
                }else{
                    binding.pageStateContainer.setVisibility(View.VISIBLE);
                    binding.pageStateContainer.show(emptyPlantListener);
                }
            }
        });
        // After a successful unbind, setting the same plant again re-runs the plantDrop observer,
        // which reloads the categories and counts. The plant-update broadcast then lets other
        // receivers refresh.
        viewModel.unbindResult.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    ToastUtils.showShort(R.string.prompt_unbind_device_succeed);
                    viewModel.plantDrop.setValue(viewModel.plantDrop.getValue());
                    getActivity().sendBroadcast(new Intent("com.valroto.foxcloud.updateplant"));
                }
            }
        });

    }
    /**
     * Paired with removeListener in onDestroyView, so the tab listener is attached once per view.
     */
    private void initListener(){
        binding.tabLayout.addOnTabSelectedListener(listener);
        binding.imageView.setOnClickListener(view -> addDevice());
    }
    private void removeListener(){
        binding.tabLayout.removeOnTabSelectedListener(listener);
    }
    private void initView(){
        // Swiping is disabled, so pages change only through tab selection and the pager index
        // stays tied to the selected tab.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(4);
        if(((MainActivity) requireActivity()).identity == 255){
            binding.imageView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Undoes the listener and the receiver registration made in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeListener();
        getActivity().getApplicationContext().unregisterReceiver(updateDeviceReceiver);
    }

    /**
     * When shown again, the fragment follows MainActivity's current plant. It only sets plantDrop
     * when the id differs, because each set reloads categories. Example: view holds A and
     * MainActivity holds A, so nothing reloads; MainActivity holds B, so B is set and queried.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            PlantDropListModel.PlantBean model = ((MainActivity) requireActivity()).getViewModel().currentPlant;
            if(model == null){
                viewModel.plantDrop.setValue(null);
            }else{
                if(viewModel.plantDrop.getValue()==null || !Objects.equals(viewModel.plantDrop.getValue().getPlantID(), model.getPlantID())) {
                    viewModel.plantDrop.setValue(model);
                }
            }
            // Falls back to the first plant when MainActivity has none and the list is not empty.
            if(viewModel.plantDrop.getValue()==null && !mPlantList.isEmpty()){
                viewModel.plantDrop.setValue(mPlantList.get(0));
            }
            // Consumes a pending "category" argument in the same way as onViewCreated.
            if(getArguments() != null && getArguments().getString("category") != null){
                String typeTab = getArguments().getString("category");
                getArguments().remove("category");
                jumpType = typeTab;
                if(!isShowLoading()){
                    selectTabByJump();
                }
            }
        }
    }

    /**
     * These checks need the tab built, its view non-null and the tab selected. Any of them missing
     * gives false.
     */
    public boolean isInverterSelect(){
        return  deviceInverterTab!=null && deviceInverterTab.view!=null && deviceInverterTab.isSelected();
    }
    public boolean isMicroSelect(){
        return deviceMicroTab!=null && deviceMicroTab.view!=null &&  deviceMicroTab.isSelected();
    }
    public boolean ismicroStorageSelect(){
        return devicemicroStorageTab!=null && devicemicroStorageTab.view!=null && devicemicroStorageTab.isSelected();
    }

    public boolean isBatterySelect(){
        return deviceBatteryTab!=null && deviceBatteryTab.view!=null && deviceBatteryTab.isSelected();
    }
    public boolean isChargerSelect(){
        return deviceChargerTab!=null && deviceChargerTab.view!=null && deviceChargerTab.isSelected();
    }
    public boolean isEmsSelect(){
        return deviceEmsTab!=null && deviceEmsTab.view!=null && deviceEmsTab.isSelected();
    }
    public boolean isHubSelect(){
        return deviceHubTab!=null && deviceHubTab.view!=null && deviceHubTab.isSelected();
    }
    public boolean isGatewaySelect(){
        return deviceGatewayTab!=null &&deviceGatewayTab.view!=null &&  deviceGatewayTab.isSelected();
    }
    public boolean isModuleSelect(){
        return deviceModuleTab!=null &&deviceModuleTab.view!=null &&  deviceModuleTab.isSelected();
    }
    public boolean isHasHeatPump(){
        return deviceHeatPumpTab!=null && deviceHeatPumpTab.view!=null && deviceHeatPumpTab.isSelected();
    }
    public boolean isAllDeviceSelect(){
        return deviceAllTab!=null && deviceAllTab.view!=null && deviceAllTab.isSelected();
    }
    /**
     * Counts only inverter and battery devices. Example: deviceCount 3 and batteryCount 2 return
     * 5, whatever the other category counts are.
     */
    public int getDeviceCount(){
        int count= 0;
        count+=this.viewModel.deviceCount;
        count+=this.viewModel.batteryCount;
        return count;
    }
    /**
     * Repeats the category reload for the current plant without clearing device data or saving the
     * plant. Loading is shown only when MainActivity reports this fragment as the selected one.
     */
    class UpdateDeviceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.valroto.foxcloud.updatedevice".equals(intent.getAction())){
                if(viewModel.plantDrop.getValue()==null){
                    return;
                }
                if(((MainActivity) requireActivity()).isDeviceFragmentSelected()) {
                    showLoading();
                }
                // Setting false tears down the current tabs before queryDeviceCategory delivers
                // new counts.
                viewModel.categoryLoaded.setValue(false);
                viewModel.queryDeviceCategory(viewModel.plantDrop.getValue().getPlantID(),mDialogViewModel);
            }
        }
    }
    /**
     * One receiver instance per fragment, registered and unregistered around each view.
     */
    private final BroadcastReceiver updateDeviceReceiver = new UpdateDeviceReceiver();


    /**
     * Uses MainActivity's currentPlant, which the plantDrop observer keeps in step, and does
     * nothing without a plant id. When the loaded flow type is 2 and has a layout id, that id is
     * passed as "microId" together with type 1.
     */
    private void addDevice() {
        PlantDropListModel.PlantBean plant = ((MainActivity) requireActivity()).getViewModel().currentPlant;
        if (plant!=null && !TextUtils.isEmpty(plant.getPlantID())) {
            Bundle bundle = new Bundle();
            bundle.putString("add_type", "device");
            bundle.putString("plantID", plant.getPlantID());
            bundle.putInt("identity", ((MainActivity) requireActivity()).identity);
            if (this.viewModel.plantFlowType != null && this.viewModel.plantFlowType.getFlowType() == 2 && !TextUtils.isEmpty(this.viewModel.plantFlowType.getLayoutID())) {
                bundle.putString("microId", this.viewModel.plantFlowType.getLayoutID());
                bundle.putInt("type", 1);
            }
            startActivity(AddDeviceActivity.class, bundle);
        }

    }
}
