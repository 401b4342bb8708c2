/*
 * Edits the Wi-Fi settings and member list of a mesh group over Bluetooth. onCreate reads the
 * "group" and "youli" intent extras, fills the list and picks the device to connect to. It then
 * registers a MeshConfigView callback and starts the connection. Each callback asks MeshBleManager
 * for the next value in a fixed chain: mesh id, Wi-Fi state, current Wi-Fi name, then members.
 * Saving or deleting sets setBleType so that onSetSuccess knows whether to send the member list
 * next or to close the screen.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.mirco;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomEditWifiPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectTimeZonePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterEnsurePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.EditWifiDialog;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.GroupSetViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.model.MeshBean;
import com.valroto.network.lib.model.MeshModel;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogBinding;
import unnamed.MeshBleManager;
import unnamed.MeshConfigView;
import unnamed.MeshListAdapter;
import unnamed.OnItemClickListener2;
import unnamed.OverviewBindingBase;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.base.AppManager;

public class MicroSetActivity extends BaseTopBarActivity<OverviewBindingBase, GroupSetViewModel> {
    /**
     * Filled from the "group" intent extra in onCreate; only its first entry is read, by
     * initDevice.
     */
    private List<MeshModel> mGroupList = new ArrayList<>();
    /**
     * Backing list for the adapter; it merges intent members, members reported by the device and
     * serial numbers picked in MicroAddSnActivity, with no serial number added twice.
     */
    private List<MeshBean> mYouliList = new ArrayList<>();
    private String mMeshId = "";
    private String mWifi = "";
    private String mPassword = "";
    private boolean mWifiChange = false;
    private MeshListAdapter mAdapter;
    /**
     * Marks which write is in flight so onSetSuccess can react: -1 none, 1 group delete, 2 Wi-Fi
     * write to be followed by the member write, 3 final write after which the screen closes.
     */
    private int setBleType = -1;
    private BluetoothDevice mBleDevice;
    private EditWifiDialog mWifiDialog;
    /**
     * Ensures finishActivity runs at most once, even if onSetSuccess fires more than once.
     */
    private boolean mFinishFlag = false;
    /**
     * Last value from onWifiState; onCurrentWifi adopts the device's Wi-Fi name only when this is
     * at least 2.
     */
    private int mWifiState = 0;

    /**
     * A true argument highlights the Wi-Fi row with colour _80E0D7 and the green arrow, and is
     * used when no Wi-Fi name is known; false restores white text and the black arrow.
     */
    private void changeWifiLayout(boolean isShowRed) {
        if (isShowRed) {
            binding.actionText.setTextColor(getColor(R.color._80E0D7));
            binding.imageViewThird.setImageDrawable(getDrawable(R.drawable.icon_right_green));
        } else {
            binding.actionText.setTextColor(getColor(R.color._FFFFFF));
            binding.imageViewThird.setImageDrawable(getDrawable(R.drawable.icon_right_black));
        }
    }

    /**
     * Asks for confirmation in a popup that ignores outside touches and the back key. Confirming
     * sets setBleType to 1, so onSetSuccess closes the screen once the delete has gone through.
     */
    private void deleteGroup() {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .navigationBarColor(mContext.getColor(R.color.transparent))
                .hasBlurBg(true)
                .asCustom(new CenterPopupView(mContext) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.popup_delete_plant;
                    }

                    @Override
                    protected void onCreate() {
                        // Binds the inflated popup layout so its title, text and buttons can be
                        // set; the title is hidden because the message alone is shown.
                        DialogBinding dialogBinding = DataBindingUtil.bind(getPopupImplView());
                        dialogBinding.titleView.setVisibility(View.GONE);
                        dialogBinding.contentView.setText(R.string.delete_group_msg);
                        dialogBinding.cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        dialogBinding.confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismiss();
                                MicroSetActivity.this.showLoading();
                                setBleType = 1;
                                MeshBleManager.getInstance().deleteGroup(false);
                            }
                        });
                    }
                }).show();
    }

    /**
     * Registers the callback chain before onCreate calls startConnect. Success callbacks trigger
     * the next MeshBleManager query, and UI work is posted with runOnUiThread because the
     * callbacks may arrive off the main thread.
     */
    private void initConnect() {
        MeshBleManager.getInstance().initConnect(getApplication(), this, mBleDevice, new MeshConfigView() {
            @Override
            public void onConnectSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("Connect Success");
                        // First link of the chain; the reply comes back in onMeshId.
                        MeshBleManager.getInstance().getMeshId();
                    }
                });
            }

            @Override
            public void onError(ErrorMsg errorText) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // A failed Bluetooth connect gets a blocking popup whose only button
                        // closes the screen; any other error is shown as a toast with its message.
                        if (errorText == ErrorMsg.NETWORK_BLE_CONNECT_FAIL) {
                            CustomCenterEnsurePopup popupView = new CustomCenterEnsurePopup(MicroSetActivity.this, MicroSetActivity.this.getString(R.string.mesh_group_wifi_empty), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppManager.getInstance().finishActivity();
                                }
                            });
                            PopupInfo popupInfo = new PopupInfo();
                            popupInfo.hasShadowBg = true;
                            popupInfo.isDismissOnTouchOutside = false;
                            popupInfo.isDismissOnBackPressed = false;

                            // Caps the popup at 83% of the window width, truncated to an int: a
                            // 1080-pixel window gives 896.
                            popupInfo.maxWidth = (int) (Utils.getWindowWidth(MicroSetActivity.this) * 0.83);
                            popupView.popupInfo = popupInfo;
                            if (!popupView.isShow()) {
                                popupView.show();
                            }
                        } else {
                            ToastUtils.showShort(errorText.getMsg());
                        }

                    }
                });
            }

            @Override
            public void onCurrentWifi(String wifi, String ssid) {
                // Requested before the UI update so the member query starts at once; its reply
                // arrives in onMeshMember.
                MeshBleManager.getInstance().getMeshMember();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Below state 2 the reported name is ignored and mWifi keeps its previous
                        // value, which is empty unless the user has already set one.
                        if (mWifiState >= 2) {
                            mWifi = wifi;
                            binding.actionText.setText(getString(R.string.wifi) + ": " + wifi);
                        }
                        if (mWifi.equals("")) {
                            showWifiEmpty();
                            changeWifiLayout(true);
                        } else {
                            changeWifiLayout(false);
                        }
                    }
                });
            }

            @Override
            public void onMeshId(String meshId) {
                // Next link of the chain; the reply comes back in onWifiState.
                MeshBleManager.getInstance().getWifiState();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMeshId = meshId;
                        setTvTitle(getString(R.string.group) + " " + meshId);
                        binding.titleText.setText(getString(R.string.group) + " " + meshId);

                    }
                });
            }

            @Override
            public void onMeshMember(List<String> snList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The member list is the last step of the chain, so the loading indicator
                        // started in onCreate ends here.
                        dismissLoading();
                        if (mWifi.equals("") && mMeshId.equals("")) {
                            ToastUtils.showShort(R.string.mesh_group_wifi_empty);
                        }
                        // Adds reported serial numbers not already in mYouliList, as entries with
                        // no device. If the list holds A and B and the device reports A and C,
                        // only C is added.
                        for (String sn : snList) {
                            boolean inYouli = true;
                            for (MeshBean bean : mYouliList) {
                                if (bean.getSn().equals(sn)) {
                                    inYouli = false;
                                }
                            }

                            if (inYouli) {
                                mYouliList.add(new MeshBean(null, sn, true, true));
                            }
                        }
                        mAdapter.setNewInstance(mYouliList);
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onSetSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A finished delete, whether from deleteGroup or from saving with an empty
                        // list, closes the screen.
                        if (setBleType == 1) {
                            dismissLoading();
                            if (!mFinishFlag) {
                                mFinishFlag = true;
                                AppManager.getInstance().finishActivity();
                            }
                        }
                        // After a Wi-Fi write, the current member list is sent next with
                        // setBleType set to 3, so the following success closes the screen.
                        if (setBleType == 2) {
                            List<String> snList = new ArrayList<>();
                            for (MeshBean bean : mYouliList) {
                                snList.add(bean.getSn());
                            }
                            setBleType = 3;
                            MeshBleManager.getInstance().setMemberNoState(snList, false);
                        } else if (setBleType == 3) {
                            dismissLoading();
                            if (!mFinishFlag) {
                                mFinishFlag = true;
                                AppManager.getInstance().finishActivity();
                            }
                        }
                    }
                });
            }

            @Override
            public void onSsidList(List<String> ssidList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ends the loading indicator that onWifiGet started before asking for the
                        // SSID list.
                        dismissLoading();
                        showWifiList(ssidList);
                    }
                });

            }

            @Override
            public void onWifiState(int state) {
                // Stored here and read later on the UI thread in onCurrentWifi, which runs only
                // after getCurrentWifiName replies.
                mWifiState = state;
                MeshBleManager.getInstance().getCurrentWifiName();
            }
        });
    }

    /**
     * When the intent brings no group, the first entry of mYouliList supplies the Bluetooth device
     * and the delete button is hidden, so that list must not be empty. Otherwise the first member
     * of the first group supplies the device, and that group's members are added to mYouliList.
     */
    private void initDevice() {
        if (mGroupList.size() == 0) {
            mAdapter.setNewData(mYouliList);
            mAdapter.notifyDataSetChanged();
            binding.imageViewSecond.setVisibility(View.GONE);
            mBleDevice = mYouliList.get(0).getDevice();
        } else {
            MeshModel model = mGroupList.get(0);
            mBleDevice = model.getMeshs().get(0).getDevice();
            for (MeshBean bean : model.getMeshs()) {
                mYouliList.add(bean);
            }
            mAdapter.setNewData(mYouliList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        binding.imageViewSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteGroup();
            }
        });
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWifiSetDialog();

            }
        });
        binding.imageViewFirst.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Request code 101 must match the check in onActivityResult, which merges the
                // returned serial numbers.
                Intent intent = new Intent(MicroSetActivity.this, MicroAddSnActivity.class);
                startActivityForResult(intent, 101);
            }
        });
        // Save action. Nothing reaches the device until this point, because the Wi-Fi dialog only
        // updates local fields.
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a Wi-Fi name nothing is sent and the user is prompted instead.
                if (mWifi.equals("")) {
                    showWifiEmpty();
                    return;
                }
                showLoading();
                // A changed Wi-Fi is written first (setBleType 2); onSetSuccess then sends the
                // members. Otherwise the members are sent at once (setBleType 3), or the group is
                // deleted when the list is empty.
                if (mWifiChange) {
                    setBleType = 2;
                    MeshBleManager.getInstance().setWifi(mMeshId, mWifi, mPassword);
                } else {
                    List<String> snList = new ArrayList<>();
                    for (MeshBean bean : mYouliList) {
                        snList.add(bean.getSn());
                    }
                    setBleType = 3;
                    if (snList.size() == 0) {
                        MeshBleManager.getInstance().deleteGroup(false);
                    } else {
                        MeshBleManager.getInstance().setMemberNoState(snList, false);
                    }
                }


            }
        });
    }

    private void initRecycle() {
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.recyclerList.addItemDecoration(decoration);
        mAdapter = new MeshListAdapter(R.layout.item_mesh_list);
        // Only taps on the delete icon reach the child-click listener.
        mAdapter.addChildClickViewIds(R.id.iv_delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.iv_delete) {
                    // Removes the row at the tapped position from mYouliList; the device is
                    // updated only when the user saves.
                    mYouliList.remove(i);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.recyclerList.setAdapter(mAdapter);
    }

    private void initView() {
        setTvTitle(getString(R.string.group));
    }

    /**
     * Shows the Wi-Fi prompt as a blocking popup, sized like the connect-failure popup at 83% of
     * the window width.
     */
    private void showWifiEmpty() {
        CustomCenterEnsurePopup popupView = new CustomCenterEnsurePopup(MicroSetActivity.this);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasShadowBg = true;
        popupInfo.isDismissOnTouchOutside = false;
        popupInfo.isDismissOnBackPressed = false;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(MicroSetActivity.this) * 0.83);
        popupView.popupInfo = popupInfo;
        if (!popupView.isShow()) {
            popupView.show();
        }
    }

    private void showWifiList(List<String> ssidList) {
        // Picking an SSID only fills the text in the open Wi-Fi dialog; nothing happens if no
        // dialog has been created yet.
        CustomBottomSelectTimeZonePopup popupView = new CustomBottomSelectTimeZonePopup(mContext, ssidList, new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (mWifiDialog != null) {
                    mWifiDialog.showWifiText(ssidList.get(i));
                }
            }
        }, mContext.getString(R.string.wifi));
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasShadowBg = true;
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * Builds a new dialog on every tap, preset with the current Wi-Fi name and password, and keeps
     * it in mWifiDialog so showWifiList can write into it.
     */
    private void showWifiSetDialog() {
        mWifiDialog = new EditWifiDialog(mContext, mWifi, mPassword);
        mWifiDialog.setmCallBack(new CustomBottomEditWifiPopup.EditWifiCallBack() {
            @Override
            public void onWifiGet() {
                showLoading();
                // The SSID list arrives in onSsidList, which ends the loading indicator and shows
                // the picker.
                MeshBleManager.getInstance().getSsidList();
            }

            @Override
            public void onWifiSet(String wifi, String password) {
                mWifi = wifi;
                // Setting mWifiChange makes the next save write the Wi-Fi before the members.
                mWifiChange = true;
                binding.actionText.setText(getString(R.string.wifi) + ": " + wifi);
                changeWifiLayout(false);
                mPassword = password;
            }
        });
        mWifiDialog.show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mirco_set;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Serial numbers returned from MicroAddSnActivity are merged by serial number, so ones
        // already listed are skipped.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                ArrayList<MeshBean> meshList = data.getParcelableArrayListExtra("snList");
                for (MeshBean nBean : meshList) {
                    boolean inYouli = true;
                    for (MeshBean bean : mYouliList) {
                        if (bean.getSn().equals(nBean.getSn())) {
                            inYouli = false;
                        }
                    }

                    if (inYouli) {
                        mYouliList.add(nBean);
                    }
                }
                mAdapter.setNewInstance(mYouliList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists are replaced by the intent extras before initDevice reads them.
        mGroupList = getIntent().getParcelableArrayListExtra("group");
        mYouliList = getIntent().getParcelableArrayListExtra("youli");
        initView();
        initListener();
        initRecycle();
        initDevice();
        // The callback must be registered before startConnect, or the first replies would have no
        // listener.
        initConnect();
        showLoading();
        MeshBleManager.getInstance().startConnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the Bluetooth session that onCreate started.
        MeshBleManager.getInstance().stopConnect();
    }

    @Override
    public GroupSetViewModel initViewModel() {
        return new GroupSetViewModel(getApplication(), this);
    }
}
