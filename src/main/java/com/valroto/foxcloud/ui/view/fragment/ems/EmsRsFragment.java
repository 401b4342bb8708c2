/*
 * Manages the numbered ports (labelled "485- n") of one EMS named by the "emsID" argument: it
 * loads its settings, lets the user pick a port, and lists that port's devices. Add, edit, delete,
 * address-assignment and rate requests all go through the activity-scoped EmsSettingViewModel,
 * each behind a loading dialog. Observers registered in setCallback apply the responses: a
 * settings load rebuilds mPortList and the current port's device list, and success responses close
 * popups or drop the deleted row. mCurrentPortNumber chooses which port every request and the list
 * refer to, and it is kept across reloads while that port still exists. After each reload and each
 * completed delete, the total device count across all ports is returned to the host activity as
 * RESULT_OK data.
 */
package com.valroto.foxcloud.ui.view.fragment.ems;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.ems.AddressAssignModel;
import com.valroto.foxcloud.net.model.ems.EmsRateModel;
import com.valroto.foxcloud.net.model.ems.EmsSettingDeviceList;
import com.valroto.foxcloud.net.model.ems.EmsSettingListDetail;
import com.valroto.foxcloud.net.model.ems.EmsSettingListModel;
import com.valroto.foxcloud.ui.view.main.ems.EmsSettingAddDeviceActivity;
import com.valroto.foxcloud.ui.view.main.ems.EmsSettingDeviceDetailActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterEmsAssignPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterEmsRatePopup;
import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSettingViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.DeviceListAdapter;
import unnamed.FragmentEmsRsBinding;
import unnamed.OnItemClickListener;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.SpinnerPopupAdapter;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class EmsRsFragment extends MyBaseFragment<FragmentEmsRsBinding, EmsSettingViewModel> {
    /**
     * Replaced by the argument in onViewCreated; the empty default is only seen before that.
     */
    private String mEmsID = "";
    private List<EmsSettingListDetail> mPortList = new ArrayList<>();
    /**
     * -1 means no port has been chosen yet, so the first settings response falls back to the first
     * port.
     */
    private int mCurrentPortNumber = -1;
    /**
     * Either a list filled from the chosen port on load, or, after a popup pick, that port's own
     * list object; the delete handler allows for both.
     */
    private List<EmsSettingDeviceList> mCurrentDeviceList = new ArrayList<>();
    private DeviceListAdapter mAdapter;
    /**
     * Row position of the pending swipe delete, -1 when none; the device-result observer removes a
     * row only when it is set.
     */
    private int mDeleteItem = -1;

    private CustomCenterEmsAssignPopup mAssignDialog;
    private CustomCenterEmsRatePopup mRateDialog;

    /**
     * Set from the dialog choice before the request is sent, and read when the success response
     * arrives to choose the label.
     */
    private int mAddressAssignment = 1;// 1: full amount, otherwise increment
    private boolean mAssignmentFlag = true;


    /**
     * The ID is stored under "emsID", which onViewCreated reads back with getArguments().
     */
    public static EmsRsFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("emsID", id);
        EmsRsFragment fragment = new EmsRsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ems_rs;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Request code 999 is used by both the add-device screen and the device-detail screen; an OK
     * result from either reloads the whole settings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == RESULT_OK) {
            //load data
            showLoading();
            viewModel.emsSettingGet(mEmsID, mDialogViewModel);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmsID = getArguments().getString("emsID");
        initView();
    }

    /**
     * setCallback runs before the first emsSettingGet so that the observers exist when the
     * response arrives.
     */
    private void initView() {
        initRecycle();
        initListener();
        setCallback();
        showLoading();
        viewModel.emsSettingGet(mEmsID, mDialogViewModel);
    }

    private void initRecycle() {
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(lm);
        // Starts empty; each settings load hands it mCurrentDeviceList through setNewData.
        mAdapter = new DeviceListAdapter(new ArrayList<>());
        binding.recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is used directly as an index into mCurrentDeviceList, the
                // list last given to the adapter.
                EmsSettingDeviceList itemData = mCurrentDeviceList.get(position);
                Intent intent = new Intent(getActivity(), EmsSettingDeviceDetailActivity.class);
                intent.putExtra("emsID", mEmsID);
                intent.putExtra("port", mCurrentPortNumber);
                intent.putExtra("device", itemData);
                startActivityForResult(intent, 999);

            }
        });
        // Gives every row one right-hand delete item, 80 dp wide and full row height.
        binding.recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.color.transparent)
                    .setImage(R.drawable.icon_delete_red)
                    .setText(getString(R.string.delete))
                    .setTextColor(getResources().getColor(R.color.red, null))
                    .setWidth(AutoSizeUtils.dp2px(mContext, 80))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        });
        // A delete is a device-settings request that repeats the device's fields as strings with
        // deviceDelete "true"; the row is removed locally only when the success response arrives.
        binding.recyclerView.setOnItemMenuClickListener((menu, position) -> {
            menu.closeMenu();
            EmsSettingDeviceList itemData = mCurrentDeviceList.get(position);
            Map<String, Object> map = new HashMap<>();
            map.put("emsID", mEmsID);
            map.put("port", mCurrentPortNumber + "");
            map.put("deviceSN", itemData.getDeviceSN());
            map.put("deviceType", itemData.getDeviceType());
            map.put("deviceAddr", itemData.getDeviceAddr() + "");
            map.put("deviceAddress", itemData.getDeviceAddress() + "");
            map.put("addressRecognition", itemData.isAddressRecognition() + "");
            map.put("deviceDisable", itemData.isDeviceDisable() + "");
            map.put("deviceDelete", "true");
            showLoading();
            // Recorded so the emsSettingDeviceResult observer knows which row to drop.
            mDeleteItem = position;
            viewModel.emsSettingDevice(map, mDialogViewModel);


        });
        binding.recyclerView.setAdapter(mAdapter);

    }


    private void initListener() {

        // Scales the spinner and moves it from a start offset of -20 to an end offset of 100.
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(
                Color.GRAY,
                Color.GRAY,
                Color.GRAY,
                Color.GRAY);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once; progress is shown by the loading dialog
                // instead.
                binding.refreshLayout.setRefreshing(false);
                showLoading();
                viewModel.emsSettingGet(mEmsID, mDialogViewModel);
            }
        });
        binding.assignButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showAssignDialog();
            }
        });
        binding.rateButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The current rate settings are fetched first; the rate popup is opened by the
                // emsRate observer with those values.
                Map<String, Object> params = new HashMap<>();
                params.put("emsID", mEmsID);
                params.put("port", mCurrentPortNumber + "");
                showLoading();
                viewModel.emsRateGet(params, mDialogViewModel);

            }
        });
        binding.addDeviceButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(getActivity(), EmsSettingAddDeviceActivity.class);
                intent.putExtra("emsID", mEmsID);
                intent.putExtra("port", mCurrentPortNumber);
                intent.putExtra("deviceAddr", getNewDeviceAddr());
                // -1 means no address from 1 to 30 is free, so the add screen is not opened.
                if (getNewDeviceAddr() == -1) {
                    ToastUtils.showShort("Device Max Id 30");
                    return;
                }
                startActivityForResult(intent, 999);

            }
        });

    }

    /**
     * Opens the address-assignment popup for the current port. The chosen mode is stored in
     * mAddressAssignment before the request, so the success observer can label it. Mode, port and
     * maxNumber are sent as strings.
     */
    private void showAssignDialog() {
        mAssignDialog = new CustomCenterEmsAssignPopup(getActivity(),
                new AddressAssignModel(1, mCurrentPortNumber, 1)
                , new CustomCenterEmsAssignPopup.EmsAssignCallBack() {
            @Override
            public void onSure(int type, int maxNumber) {
                mAddressAssignment = type;
                Map<String, Object> params = new HashMap<>();
                params.put("emsID", mEmsID);
                params.put("mode", type + "");
                params.put("port", mCurrentPortNumber + "");
                params.put("maxNumber", maxNumber + "");
                showLoading();
                viewModel.addressAssignSet(params, mDialogViewModel);

            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasShadowBg = true;
        // Caps the popup at 92% of the window width; a 1080 px window gives (int) 993.6 = 993 px.
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(requireActivity()) * 0.92);

        mAssignDialog.popupInfo = popupInfo;
        Utils.hideKeyboard(getActivity());
        mAssignDialog.show();
    }

    @Override
    public EmsSettingViewModel initViewModel() {
        // The factory ignores modelClass and always builds EmsSettingViewModel. Because it is
        // scoped to the activity, the instance is shared with other fragments of that activity.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new EmsSettingViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(EmsSettingViewModel.class);
    }

    private void setCallback() {
        viewModel.emsSettingList.observe(getViewLifecycleOwner(), new Observer<BaseResponse<EmsSettingListModel>>() {
            @Override
            public void onChanged(BaseResponse<EmsSettingListModel> emsSettingListModelBaseResponse) {
                EmsSettingListModel res = emsSettingListModelBaseResponse.getResult();
                // Both lists are cleared before refilling, so repeated loads do not pile up
                // entries; with no ports the device list ends up empty.
                mPortList.clear();
                mCurrentDeviceList.clear();
                mPortList.addAll(res.getPorts());
                if (mPortList.size() > 0) {

                    // Rebuilds the port popup on every load so its entries match the new
                    // mPortList.
                    showPortList();
                    boolean flag = false;
                    // Keeps the selected port if the reload still has it. With port 2 selected,
                    // ports 1 and 2 keep 2, while ports 1 and 3 fall back to 1. The loop does not
                    // stop at the first match, so ports with the same number all add their
                    // devices.
                    for (EmsSettingListDetail mPort : mPortList) {
                        if (mPort.getPortNumber() == mCurrentPortNumber) {
                            mCurrentDeviceList.addAll(mPort.getDeviceList());
                            mCurrentPortNumber = mPort.getPortNumber();
                            flag = true;
                        }
                    }
                    if (!flag) {
                        mCurrentDeviceList.addAll(mPortList.get(0).getDeviceList());
                        mCurrentPortNumber = mPortList.get(0).getPortNumber();

                    }
                    binding.portText.setText("485- " + mCurrentPortNumber);
                }
                // Reports the device count for all ports, not just the current one.
                Intent intent = new Intent();
                intent.putExtra("device_count", getDeviceCount());
                requireActivity().setResult(RESULT_OK, intent);
                mAdapter.setNewData(mCurrentDeviceList);
                mAdapter.notifyDataSetChanged();
                mAssignmentFlag = true;
            }
        });
        viewModel.addressAssignResult.observe(getViewLifecycleOwner(), new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> baseResponse) {
                // Only errno 0 is acted on; any other response leaves the popup open and shows no
                // message.
                if (baseResponse.getErrno() == 0) {
                    if (mAssignDialog != null && mAssignDialog.isShow()) {
                        mAssignDialog.dismiss();
                    }
                    // Mode 1 is labelled full amount, and any other mode increment.
                    if (mAddressAssignment == 1) {
                        binding.addressAssignText.setText(getActivity().getString(R.string.full_amount));
                    } else {
                        binding.addressAssignText.setText(getActivity().getString(R.string.increment));
                    }
                    ToastUtils.showShort(baseResponse.getMsg());
                }

            }
        });

        viewModel.emsRate.observe(getViewLifecycleOwner(), new Observer<BaseResponse<EmsRateModel>>() {
            @Override
            public void onChanged(BaseResponse<EmsRateModel> emsRateModelBaseResponse) {
                EmsRateModel res = emsRateModelBaseResponse.getResult();
                // A new popup is built for each response, filled with the server's current values;
                // its callback sends the chosen values for the current port as strings.
                mRateDialog = new CustomCenterEmsRatePopup(getActivity(), res, new CustomCenterEmsRatePopup.EmsRateCallBack() {
                    @Override
                    public void onSure(int dataBits, double stopBits, int parityCheck, int rateToSet) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("emsID", mEmsID);
                        params.put("port", mCurrentPortNumber + "");
                        params.put("rate", rateToSet + "");
                        params.put("dataBit", dataBits + "");
                        params.put("stopBit", stopBits + "");
                        params.put("parityBit", parityCheck + "");
                        showLoading();
                        viewModel.emsRateSet(params, mDialogViewModel);
                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = true;
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(requireActivity()) * 0.92);
                mRateDialog.popupInfo = popupInfo;
                mRateDialog.show();

            }
        });
        viewModel.emsRateSetResult.observe(getViewLifecycleOwner(), new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> baseResponse) {
                // On success the rate popup is closed and the server message is shown.
                if (baseResponse.getErrno() == 0) {
                    if (mRateDialog != null && mRateDialog.isShow()) {
                        mRateDialog.dismiss();
                    }
                    ToastUtils.showShort(baseResponse.getMsg());
                }

            }
        });
        viewModel.emsSettingDeviceResult.observe(getViewLifecycleOwner(), new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> baseResponse) {
                if (baseResponse.getErrno() == 0) {

                    // When no delete is pending, a successful response only shows its message.
                    if (mDeleteItem != -1) {
                        // The row is removed from the displayed list first. It is also removed
                        // from its port's list when that is a separate object (the list filled on
                        // load), so that getDeviceCount sees the change. After a popup pick both
                        // are the same object, and the one removal is enough.
                        EmsSettingDeviceList removed = mCurrentDeviceList.remove(mDeleteItem);
                        for (EmsSettingListDetail port : mPortList) {
                            if (port.getPortNumber() == mCurrentPortNumber
                                    && port.getDeviceList() != mCurrentDeviceList) {
                                port.getDeviceList().remove(removed);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        mDeleteItem = -1;

                        Intent intent = new Intent();
                        intent.putExtra("device_count", getDeviceCount());
                        requireActivity().setResult(RESULT_OK, intent);
                    }
                    ToastUtils.showShort(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Returns the lowest free address from 1 by walking the sorted addresses. For addresses 3, 1,
     * 2, 5 the sorted walk counts 1, 2, 3, stops at 5 and returns 4. For 2, 3 it returns 1 at
     * once. When all of 1 to 30 are taken the count reaches 31 and -1 is returned.
     */
    private int getNewDeviceAddr() {
        int result = 1;
        List<Integer> addrList = new ArrayList<>();
        for (EmsSettingDeviceList device : mCurrentDeviceList) {
            addrList.add(device.getDeviceAddr());
        }
        Collections.sort(addrList);
        Iterator<Integer> i = addrList.iterator();
        while (i.hasNext()) {
            int myAddr = i.next();
            if (result != myAddr) {
                break;
            } else {
                result++;
            }
        }
        if (result > 30) {
            return -1;
        }

        return result;
    }

    /**
     * Sums the device lists of all ports, skipping null ports or lists; returns 0 when there are
     * no ports.
     */
    private int getDeviceCount() {
        int count = 0;
        if (mPortList == null || mPortList.isEmpty()) {
            return count;
        }

        for (EmsSettingListDetail port : mPortList) {
            if (port != null && port.getDeviceList() != null) {
                count += port.getDeviceList().size();
            }
        }
        return count;
    }

    /**
     * The labels follow mPortList order, so a popup position is also an mPortList index. The
     * selector's click listener is replaced on each load, so only the newest popup opens.
     */
    private void showPortList() {
        List<String> portList = new ArrayList<>();
        for (EmsSettingListDetail port : mPortList) {
            portList.add("485- " + port.getPortNumber());
        }
        SpinnerPopupAdapter adapter = new SpinnerPopupAdapter(getActivity(), portList);
        final ListPopupWindow popupWindow = new ListPopupWindow(getActivity());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setModal(true);
        popupWindow.setAdapter(adapter);
        popupWindow.setBackgroundDrawable(getActivity().getDrawable(R.drawable.shape_6_333333));
        popupWindow.setAnchorView(binding.portSelector);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // Takes the port's own list object rather than a filled list; the delete handler's
                // identity check depends on this.
                mCurrentDeviceList = mPortList.get(position).getDeviceList();
                mCurrentPortNumber = mPortList.get(position).getPortNumber();
                binding.portText.setText("485- " + mCurrentPortNumber);
                mAdapter.setNewData(mCurrentDeviceList);
                mAdapter.notifyDataSetChanged();

            }
        });
        binding.portSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips show() while the popup is already open.
                if (!popupWindow.isShowing()) {
                    popupWindow.show();
                }
            }
        });

    }
}
