/*
 * Collects devices to add from typed or scanned serial numbers. Each number is first checked
 * against the adapter's list for duplicates, then sent to the activity-scoped AddDeviceViewModel
 * for identification. The deviceIdentify observer decides the outcome: offer plant binding, reject
 * a micro device, or append the model to the adapter. Fragment arguments seed the list, the plant
 * id and the mode. When binding.I is pressed, return mode sends the list back as "snList", while
 * add mode posts it through viewModel.addDevice and reacts in the addDeviceResult observer.
 * Results arrive only through the LiveData observers registered in setCallback.
 */
package com.valroto.foxcloud.ui.view.fragment.micro;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.model.device.DeviceAddModel;
import com.valroto.foxcloud.net.model.device.DeviceIdentifyModel;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterConfirmPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterPromptPopup;
import com.valroto.foxcloud.ui.view.widget.edittext.HideCallbackEditText;
import com.valroto.foxcloud.ui.viewModel.main.AddDeviceViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.ConfirmCallback;
import unnamed.DeviceAdapter;
import unnamed.FragmentAddInverterBinding;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.base.AppManager;

public class AddInverterFragment extends MyBaseFragment<FragmentAddInverterBinding, AddDeviceViewModel> {
    /**
     * Holds the serial number last sent for identification. The deviceIdentify observer copies it
     * into the returned model, so it is set before each request, and only the most recent
     * submission is remembered.
     */
    private String sn = "";
    /**
     * Read from "addDeviceFlag". false means return the list to the caller; true means submit it
     * with viewModel.addDevice.
     */
    private boolean flag = false;
    private DeviceAdapter adapter;
    private String plantId = "";
    /**
     * Copy of the "snList" argument, used only to seed the adapter in initView.
     */
    private ArrayList<DeviceIdentifyModel> snList = new ArrayList<>();


    /**
     * Same scanner contract as typing, but a scanned code goes straight to checkDeviceType instead
     * of into binding.F.
     */
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(
            new ActivityResultContract<String, String>() {
                @Override
                public String parseResult(int resultCode, @Nullable Intent intent) {
                    if (resultCode == RESULT_OK && null != intent) {
                        String code = intent.getStringExtra("SN");
                        if (null != code && code.length() > 0) {
                            return code;
                        } else
                            return null;
                    } else {
                        return null;
                    }
                }

                @NonNull
                @Override
                public Intent createIntent(@NonNull Context context, String input) {
                    return new Intent(context, ScannerNewActivity.class);
                }
            },
            new ActivityResultCallback<String>() {
                @Override
                public void onActivityResult(String code) {
                    if (null != code && code.length() > 0) {
                        checkDeviceType(code);
                    }
                }
            }
    );

    /**
     * Duplicates are found by exact string equality with entries already in the adapter. For
     * example, "AB12" and "ab12" both pass, and no trimming is done. Numbers still waiting for a
     * response are not in the adapter yet, so they are not compared.
     */
    private void checkDeviceType(String inputSn) {
        boolean isRepeat = false;
        List<DeviceIdentifyModel> data = adapter.getData();
        for (DeviceIdentifyModel model : data) {
            if (inputSn.equals(model.getSn())) {
                ToastUtils.showShort(getString(R.string.prompt_add_same_device_again));
                isRepeat = true;
                break;
            }
        }
        if (!isRepeat) {
            sn = inputSn;
            showLoading();
            viewModel.checkDeviceType(inputSn, plantId, mDialogViewModel);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_add_inverter;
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

    @Override
    public AddDeviceViewModel initViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new AddDeviceViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(AddDeviceViewModel.class);
    }

    private void initListener() {
        // Reacts only to the IME search action. The method returns true, meaning the action was
        // consumed, only when non-empty text was submitted; otherwise the default editor handling
        // still runs.
        binding.F.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean hide = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (binding.F.getText() != null) {
                        String inputSn = binding.F.getText().toString();
                        if (!inputSn.isEmpty()) {
                            Utils.hideKeyboard(requireActivity());
                            checkDeviceType(inputSn);
                            hide = true;
                        }
                    }

                }
                return hide;
            }
        });

        // Submits the current text whenever the hide callback fires, as long as the text is
        // non-empty. The same number can therefore arrive here and through the search action, and
        // checkDeviceType's duplicate check only covers numbers already added.
        binding.F.setOnKeyBoardHideListener(new HideCallbackEditText.OnKeyBoardHideListener() {
            @Override
            public void onKeyHide(int keyCode, KeyEvent event) {
                if (binding.F.getText() != null) {
                    String inputSn = binding.F.getText().toString();
                    if (!inputSn.isEmpty()) {
                        checkDeviceType(inputSn);
                    }
                }
            }
        });

        binding.G.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same permission flow as in checkScanPermission elsewhere: an immediate launch
                // when requestPermission returns true, otherwise a launch from grantCallback.
                if (PermissionUtils.requestPermission(getActivity(), Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
                    @Override
                    public void grantCallback() {
                        mLauncherScan.launch(null);
                    }

                    @Override
                    public void refuseCallback() {
                        ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
                    }

                    @Override
                    public void noAskCallback() {
                        ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
                    }
                })) {
                    mLauncherScan.launch(null);
                }
            }
        });


        binding.I.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast is needed because putParcelableArrayList takes an ArrayList; it holds
                // only while adapter.getData() returns one.
                ArrayList<DeviceIdentifyModel> data = (ArrayList<DeviceIdentifyModel>) adapter.getData();
                if (!flag) {

                    Intent intent = new Intent();
                    // With an empty list, no result is set, so the caller receives Android's
                    // default RESULT_CANCELED when the activity finishes.
                    if (data.size() > 0) {
                        Bundle bundle = new Bundle();
                        //把序列化的集合数据放入bundle中
                        bundle.putParcelableArrayList("snList", data);
                        //Intent对象携带Bundle数据
                        intent.putExtras(bundle);
                        getActivity().setResult(RESULT_OK, intent);
                    }
                    AppManager.getInstance().finishActivity();
                } else {
                    // An empty list in add mode does nothing and shows no message.
                    if (data.size() > 0) {
                        // The request map holds "plantID" and "devices", one DeviceAddModel of
                        // category and sn per entry. For example, two listed devices give a
                        // two-element "devices" list.
                        Map<String, Object> map = new HashMap<>();
                        map.put("plantID", plantId);
                        List<Object> objectList = new ArrayList<>();
                        for (DeviceIdentifyModel model : data) {
                            objectList.add(new DeviceAddModel(model.getCategory(), model.getSn()));
                        }
                        map.put("devices", objectList);
                        showLoading();
                        viewModel.addDevice(map, mDialogViewModel);
                    }
                }
            }
        });
    }

    private void initView() {
        Bundle arguments = getArguments();
        // The arguments carry the seed list, the mode flag and the plant id. The defaults are
        // false and "" when a key is absent.
        ArrayList<DeviceIdentifyModel> list = arguments.getParcelableArrayList("snList");
        if (list != null && list.size() > 0)
            snList.addAll(list);
        flag = arguments.getBoolean("addDeviceFlag", false);
        plantId = arguments.getString("plantID", "");
        adapter = new DeviceAdapter(mContext, R.layout.item_add_device);
        if (snList != null && snList.size() > 0) {
            adapter.getData().addAll(snList);
            adapter.notifyDataSetChanged();
        }
        binding.H.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.H.setAdapter(adapter);
    }

    private void setCallback() {
        // The observers use the activity as lifecycle owner, so they stay active for the
        // activity's lifetime rather than the fragment view's.
        viewModel.deviceIdentify.observe(getActivity(), new Observer<DeviceIdentifyModel>() {
            @Override
            public void onChanged(DeviceIdentifyModel model) {
                // Clears the typed text on every identification response, whether or not the
                // device ends up in the list.
                binding.F.setText("");
                // A device already bound to a plant with a non-empty plant id only triggers the
                // binding offer and is not added. A "microDevice" category only shows the error
                // popup. Every other result gets the submitted sn stamped on it and is appended.
                if (model.isPlantBindFlag() && !TextUtils.isEmpty(model.getPlantID())) {
                    showBindPlantConfirm(model.getPlantID());
                } else {
                    if (model.getCategory().equals("microDevice")) {
                        showAddMicroDevicePopup();
                    } else {
                        model.setSn(sn);
                        adapter.addData(model);
                    }
                }
            }
        });

        viewModel.addDeviceResult.observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false result is ignored. On success, add mode also sets RESULT_OK with
                // "addRefresh" and sends the plant and device refresh broadcasts before the toast
                // and finish; return mode only shows the toast and finishes.
                if (aBoolean) {
                    if (flag) {
                        Intent intent = new Intent();
                        intent.putExtra("addRefresh", true);
                        getActivity().sendBroadcast(new Intent("com.valroto.foxcloud.updateplant"));
                        getActivity().sendBroadcast(new Intent("com.valroto.foxcloud.updatedevice"));
                        getActivity().setResult(RESULT_OK, intent);
                    }
                    ToastUtils.showShort(R.string.prompt_add_succeed);
                    AppManager.getInstance().finishActivity();
                }
            }
        });

        viewModel.plantRelateResult.observe(getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // After a successful binding, a toast is shown and the "bindplant" broadcast is
                // sent, while this screen stays open.
                if (aBoolean) {
                    ToastUtils.showShort(R.string.binding_succeeded);
                    Intent intent = new Intent("com.valroto.foxcloud.bindplant");
                    getActivity().sendBroadcast(intent);
                }
            }
        });

    }

    /**
     * The prompt cannot be dismissed by an outside touch and is destroyed on dismiss, so a fresh
     * instance is built each time.
     */
    private void showAddMicroDevicePopup() {
        BasePopupView basePopupView = new CustomCenterPromptPopup(mContext, mContext.getString(R.string.add_micro_sn_error), false);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.isDismissOnTouchOutside = false;
        popupInfo.hasBlurBg = false;
        popupInfo.hasShadowBg = false;
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }

    /**
     * Confirming sends a plantRelate request carrying the plant id reported for the device. The
     * popup is capped at 80% of the window width.
     */
    private void showBindPlantConfirm(String plantID) {
        BasePopupView basePopupView = new CustomCenterConfirmPopup(mContext,
                getString(R.string.prompt_bind_plant_from_device), new ConfirmCallback() {
            @Override
            public void callBack() {
                Map<String, Object> map = new HashMap<>();
                map.put("plantID", plantID);
                showLoading();
                viewModel.plantRelate(map, mDialogViewModel);
            }
        });

        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = true;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(getActivity()) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }


    /**
     * Lets other code append a model directly, skipping the duplicate check and identification.
     * The adapter exists only after initView, so calls made before onViewCreated are dropped.
     */
    public void addDevice(DeviceIdentifyModel model) {
        if (null != adapter)
            adapter.addData(model);
    }
}
