/*
 * Runs a Bluetooth setup session for a mesh group. On create it reads the intent extras and
 * connects through MeshBleManager. The callbacks then chain device reads: mesh id, wifi state,
 * current wifi, then members. Each answer triggers the next request. Member serials are merged
 * into mSnList and sent to the view model's moduleCheck, and the observed result fills the member
 * list. On Next, setBleType records which write is pending, so onSetSuccess can step from the wifi
 * write to the member write, optionally start auto mode, then stop the connection and open
 * MeshProgressActivity.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.mirco;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.ModuleCheckModel;
import com.valroto.foxcloud.ui.view.main.ScannerActivity;
import com.valroto.foxcloud.ui.view.widget.AddDeviceDialog;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterEnsurePopup;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.MeshSetNewViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.model.MeshBean;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityMeshSetNewBinding;
import unnamed.MeshBleManager;
import unnamed.MeshConfigView;
import unnamed.ModuleCheckAdapter;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.SpinnerPopupAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.base.AppManager;

public class MeshSetNewActivity extends BaseTopBarActivity<ActivityMeshSetNewBinding, MeshSetNewViewModel> {
    /**
     * Wifi name and password last read from the device or last written to it successfully;
     * sureNext compares the edited fields with these to decide whether a wifi write is needed.
     */
    private String mGetWifi = "";
    private String mGetPassword = "";
    /**
     * Values staged during a wifi write; onSetSuccess copies them into mGetWifi/mGetPassword only
     * after the device accepts the write in stage 2.
     */
    private String mTempWifi = "";
    private String mTempPassword = "";
    /**
     * Rebuilt each time showSsidList runs.
     */
    private ListPopupWindow mListPop;
    /**
     * Taken from the "isAuto" extra; auto mode is requested only when this is true and mDeleteFlag
     * is false.
     */
    private boolean mAtuoFlag = false;
    /**
     * Starts as the "meshID" extra and is overwritten by onMeshId, then passed to setWifi and to
     * the progress screen.
     */
    private String mMeshId = "";
    private ModuleCheckAdapter mAdapter;
    /**
     * Serial from the "sn" extra; the moduleCheck observer moves its row to the top of the list.
     */
    private String mConnectSn = "";
    private BluetoothDevice mBleDevice;
    private AddDeviceDialog mDialog;
    /**
     * Replaced in initViewData by the "snList" extra. This is the shared list sent to moduleCheck,
     * to the device and to the progress screen. Manually entered serials go to the front, others
     * are appended, and duplicates are skipped.
     */
    private ArrayList<String> mSnList = new ArrayList<>();
    /**
     * Set once any member row is deleted and never cleared here; it turns off auto mode and
     * changes the connectTime passed on.
     */
    private boolean mDeleteFlag = false;
    /**
     * True when the intent's mesh id was empty; it forces sureNext down the wifi-write path even
     * when the wifi is unchanged.
     */
    private boolean mYouliFlag=true;

    // 2: setting wifi, 3: setting members, 4: starting auto mode
    private int setBleType=-1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mesh_set_new;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }


    /**
     * Order matters: initViewData must run first because it supplies mBleDevice to initConnect.
     * The observer and adapter must exist before results arrive, and startConnect runs only after
     * the callbacks are registered.
     */
    private void initView() {
        setTvTitle(getString(R.string.group));

        initViewData();
        setCallBack();
        initRecycle();
        initConnect();
        // This spinner is dismissed by onError, onSsidList or onMeshMember.
        showNetworkLoading();
        MeshBleManager.getInstance().startConnect();
    }

    private void initConnect() {
        // Callback chain: onConnectSuccess requests the mesh id, onMeshId requests wifi state,
        // onWifiState requests the current wifi name, and onCurrentWifi requests members.
        // Callbacks may arrive off the main thread, so UI work is posted with runOnUiThread.
        MeshBleManager.getInstance().initConnect(getApplication(), this,
                mBleDevice, new MeshConfigView() {
                    @Override
                    public void onConnectSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("Connect Success");
                                MeshBleManager.getInstance().getMeshId();
                            }
                        });
                    }

                    @Override
                    public void onMeshId(String meshId) {
                        // Updates the id used for writes, but mYouliFlag keeps the value chosen
                        // from the intent.
                        mMeshId=meshId;
                        MeshBleManager.getInstance().getWifiState();
                    }

                    @Override
                    public void onError(ErrorMsg error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissNetworkLoading();
                                // A failed connection shows a popup that can't be dismissed by
                                // back or outside touch; its button finishes the activity. Any
                                // other error only shows a toast.
                                if (error == ErrorMsg.NETWORK_BLE_CONNECT_FAIL){
                                    BasePopupView popupView = new CustomCenterEnsurePopup(MeshSetNewActivity.this,
                                            getString(R.string.mesh_group_wifi_empty), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            AppManager.getInstance().finishActivity();
                                        }
                                    });
                                    PopupInfo popupInfo = new PopupInfo();
                                    popupInfo.isDestroyOnDismiss = true;
                                    popupInfo.isDismissOnBackPressed = false;
                                    popupInfo.isDismissOnTouchOutside = false;
                                    // Popup width is 83% of the window, e.g. 1080 px gives (int)
                                    // 896.4 = 896.
                                    popupInfo.popupWidth=(int)(Utils.getWindowWidth(MeshSetNewActivity.this)*0.83);
                                    popupView.popupInfo=popupInfo;
                                    if (popupView.isShow())return;
                                    popupView.show();
                                }else {
                                    ToastUtils.showShort(error.getMsg());
                                }

                            }
                        });
                    }

                    @Override
                    public void onWifiState(int state) {
                        MeshBleManager.getInstance().getCurrentWifiName();
                    }

                    @Override
                    public void onCurrentWifi(String wifiName, String password) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mGetWifi = wifiName;
                                mGetPassword = password;
                                binding.etPassword.setText(password);
                                binding.tvWifiName.setText(wifiName);
                            }
                        });
                        MeshBleManager.getInstance().getMeshMember();
                    }

                    @Override
                    public void onSsidList(List<String> ssidList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissNetworkLoading();
                                showSsidList(ssidList);
                            }
                        });
                    }

                    @Override
                    public void onSetSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Stage 2 means the wifi write succeeded, so the member write
                                // follows.
                                if (setBleType==2){
                                    // The staged values are committed, so a later Next with the
                                    // same name and password skips the wifi write unless
                                    // mYouliFlag is set.
                                    mGetWifi=mTempWifi;
                                    mGetPassword=mTempPassword;
                                    setBleType=3;
                                    MeshBleManager.getInstance().setMemberNoState(mSnList
                                            ,mAtuoFlag&&!mDeleteFlag);

                                }else if (setBleType==3){
                                    // A third stage is reached only with auto enabled and no
                                    // deletions; otherwise the session ends here.
                                    if(mAtuoFlag&&!mDeleteFlag){
                                        setBleType=4;
                                        MeshBleManager.getInstance().startAutoMode();
                                    }else {
                                        dismissNetworkLoading();
                                        MeshBleManager.getInstance().stopConnect();
                                        Intent intent = new Intent(MeshSetNewActivity.this, MeshProgressActivity.class);
                                        intent.putExtra("snList",mSnList);
                                        intent.putExtra("deleteFlag",mDeleteFlag);
                                        intent.putExtra("atuoFlag",mAtuoFlag);
                                        intent.putExtra("meshId",mMeshId);
                                        // connectTime is 2 after deletions with more than five
                                        // serials, 1 after deletions with five or fewer, and 5
                                        // with no deletions. For example, six serials after a
                                        // delete gives 2.
                                        if (mDeleteFlag){
                                            if (mSnList.size()>5){
                                                intent.putExtra("connectTime",2);
                                            }else {
                                                intent.putExtra("connectTime",1);
                                            }
                                        }else {
                                            intent.putExtra("connectTime",5);
                                        }
                                        // Request 99; a result code of 100 is handled in
                                        // onActivityResult by merging serials and reconnecting.
                                        startActivityForResult(intent,99);
                                    }
                                }else if (setBleType==4){
                                    // After auto mode starts, connectTime is always 5.
                                    dismissNetworkLoading();
                                    MeshBleManager.getInstance().stopConnect();
                                    Intent intent = new Intent(MeshSetNewActivity.this, MeshProgressActivity.class);
                                    intent.putExtra("snList",mSnList);
                                    intent.putExtra("deleteFlag",mDeleteFlag);
                                    intent.putExtra("atuoFlag",mAtuoFlag);
                                    intent.putExtra("meshId",mMeshId);
                                    intent.putExtra("connectTime",5);
                                    startActivityForResult(intent,99);
                                }
                            }
                        });
                    }

                    @Override
                    public void onMeshMember(List<String> snList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Swaps the Bluetooth spinner for the request loading indicator
                                // while moduleCheck runs.
                                dismissNetworkLoading();
                                showLoading();
                                // Serials reported by the device are appended after those from the
                                // intent, skipping any already present.
                                for (String sn:snList){
                                    if (!mSnList.contains(sn)){
                                        mSnList.add(sn);
                                    }
                                }
                                // The list goes under the "sns" key; the reply arrives through the
                                // moduleCheckResult observer in setCallBack.
                                Map<String,Object> map=new HashMap<>();
                                map.put("sns",mSnList);
                                viewModel.moduleCheck(map,mDialogViewModel);
                            }
                        });
                    }


                });
    }

    private void initRecycle() {
        binding.rvMember.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(mContext.getResources().getDrawable(R.drawable.shape_network_divider));
        binding.rvMember.addItemDecoration(decoration);

        mAdapter = new ModuleCheckAdapter(R.layout.item_network_mesh);

        mAdapter.addChildClickViewIds(R.id.iv_delete);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A delete removes the serial from mSnList and the row from the adapter, so the
                // next device write omits it; it also disables auto mode through mDeleteFlag.
                if (view.getId()==R.id.iv_delete){
                    ModuleCheckModel.ModuleCheckBean bean = mAdapter.getData().get(position);
                    mSnList.remove(bean.getSn());
                    mAdapter.remove(bean);
                    mDeleteFlag=true;
                    mAdapter.notifyDataSetChanged();
                }


            }
        });


        binding.rvMember.setAdapter(mAdapter);
    }


    private void setCallBack() {
        // Refreshes the member rows each time a moduleCheck reply is posted.
        viewModel.moduleCheckResult.observe(this, new Observer<BaseResponse<ModuleCheckModel>>() {
            @Override
            public void onChanged(BaseResponse<ModuleCheckModel> response) {
                List<ModuleCheckModel.ModuleCheckBean> list = response.getResult().getSns();

                boolean flag = false;
                int position=-1;
                // Finds the index of mConnectSn (the last match if repeated) and keeps its status.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSn().equals(mConnectSn)) {
                        flag = list.get(i).isStatus();
                        position=i;
                    }
                }
                // Moves the connected serial to the top with its status. For example, [A, B, C]
                // with C connected becomes [C, A, B]. If it is absent, the order is unchanged.
                if (position!=-1){
                    list.remove(position);
                    list.add(0,new ModuleCheckModel.ModuleCheckBean(mConnectSn,flag));
                }

                // The whole adapter data is replaced with the reply list, not merged.
                mAdapter.setNewData(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Reads all session inputs from the intent; mSnList is replaced by the passed list.
     */
    private void initViewData() {

        mAtuoFlag = getIntent().getBooleanExtra("isAuto", false);
        mMeshId = getIntent().getStringExtra("meshID");
        mSnList = getIntent().getStringArrayListExtra("snList");
        mBleDevice = getIntent().getParcelableExtra("bleDevice");
        mConnectSn = getIntent().getStringExtra("sn");
        // An empty mesh id hides the member section and sets mYouliFlag, so Next always writes
        // wifi first.
        if (mMeshId.equals("")) {
            mYouliFlag = true;
            binding.layoutMember.setVisibility(View.GONE);
        } else {
            mYouliFlag = false;
            binding.layoutMember.setVisibility(View.VISIBLE);
        }

    }


    private void initListener() {
        binding.tvWifiName.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Asks the device for nearby SSIDs; onSsidList hides the spinner and opens the
                // picker.
                showNetworkLoading();
                MeshBleManager.getInstance().getSsidList();
            }
        });

        binding.ivPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means the password is shown as plain text; unselected masks it.
                boolean selected = binding.ivPasswordToggle.isSelected();

                binding.ivPasswordToggle.setSelected(!selected);
                if (binding.ivPasswordToggle.isSelected()) {
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));

                }
                // Changing the transformation method can move the cursor, so it is placed back at
                // the end of the text.
                int length = binding.etPassword.getText().length();
                binding.etPassword.setSelection(Math.max(length, 0));
            }
        });

        binding.btnAddSn.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                addSnClick();
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureNext();
            }
        });
    }

    /**
     * Builds a new modal popup anchored under the wifi name each time. Picking an entry only sets
     * the name text; the password field is left as is.
     */
    private void showSsidList(List<String> list) {
        SpinnerPopupAdapter adapter = new SpinnerPopupAdapter(this, list);

        mListPop = new ListPopupWindow(this);
        mListPop.setWidth(ListPopupWindow.WRAP_CONTENT);
        mListPop.setHeight(ListPopupWindow.WRAP_CONTENT);
        mListPop.setModal(true);
        mListPop.setAdapter(adapter);

        mListPop.setBackgroundDrawable(getDrawable(R.drawable.shape_6_333333));
        mListPop.setAnchorView(binding.tvWifiName);

        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListPop.dismiss();
                binding.tvWifiName.setText(list.get(position));
            }
        });
        mListPop.show();
    }

    /**
     * Uses the same popup settings as the connection-failure popup but passes no button listener.
     */
    private void showWifiEmpty() {
        BasePopupView popupView = new CustomCenterEnsurePopup(this);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = true;
        popupInfo.isDismissOnBackPressed = false;
        popupInfo.isDismissOnTouchOutside = false;
        popupInfo.popupWidth=(int)(Utils.getWindowWidth(this)*0.83);
        popupView.popupInfo=popupInfo;
        if (popupView.isShow())return;
        popupView.show();
    }

    /**
     * An empty wifi name shows a popup and sends nothing. An unchanged name and password with
     * mYouliFlag false go straight to the member write (stage 3). Anything else writes the wifi
     * first (stage 2), with the values staged in the temp fields.
     */
    private void sureNext() {
        String wifiName = binding.tvWifiName.getText().toString();
        String password = binding.etPassword.getText().toString();
        if (wifiName.equals("")) {
            showWifiEmpty();
            return;
        }
        showNetworkLoading();
        if (mGetWifi.equals(wifiName) && mGetPassword.equals(password)) {
            if (mYouliFlag){
                //更换wifi
                setBleType=2;
                mTempWifi=wifiName;
                mTempPassword=password;
                MeshBleManager.getInstance().setWifi(mMeshId,wifiName,password);
            }else {
                setBleType=3;
                // With no members left, deleteGroup is sent instead; its success still lands in
                // stage 3 of onSetSuccess.
                if (mSnList.size()==0){
                    MeshBleManager.getInstance().
                            deleteGroup(mAtuoFlag&&!mDeleteFlag);
                }else {
                    MeshBleManager.getInstance().setMemberNoState(mSnList,
                            mAtuoFlag&&!mDeleteFlag);
                }

            }

        } else {
            //更换wifi
            setBleType=2;
            mTempWifi=wifiName;
            mTempPassword=password;
            MeshBleManager.getInstance().setWifi(mMeshId,wifiName,password);
        }


    }


    /**
     * A serial entered in the dialog goes to the front of mSnList and re-runs moduleCheck; a
     * duplicate only shows a toast. The scanner button opens ScannerActivity with request 2.
     */
    private void addSnClick() {
        mDialog = new AddDeviceDialog(this);
        mDialog.setmCallBack(new AddDeviceDialog.AddDeviceCallBack() {
            @Override
            public void onEnsure(String sn) {
                if (mSnList.contains(sn)){
                    ToastUtils.showShort(getString(R.string.sn_have_used));
                }else {
                    mSnList.add(0,sn);
                    showLoading();
                    Map<String,Object> map=new HashMap<>();
                    map.put("sns",mSnList);
                    viewModel.moduleCheck(map,mDialogViewModel);
                }

            }

            @Override
            public void onScanner() {
                Intent intent = new Intent(MeshSetNewActivity.this, ScannerActivity.class);
                startActivityForResult(intent, 2);

            }

        });

        mDialog.show();


    }

    @Override
    public MeshSetNewViewModel initViewModel() {
        return new MeshSetNewViewModel(getApplication(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Bluetooth session whenever the screen is destroyed, even though the success
        // path already stopped it.
        MeshBleManager.getInstance().stopConnect();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101: serials from the returned MeshBean list are appended when not already
        // present, then checked again.
        if (requestCode==101&&resultCode==RESULT_OK){
            ArrayList<MeshBean> list = data.getParcelableArrayListExtra("snList");

            for (MeshBean bean:list){
                boolean flag=true;
                for (String sn:mSnList){
                    if (sn.equals(bean.getSn())){
                        flag=false;
                    }
                }
                if (flag){
                    mSnList.add(bean.getSn());
                }
            }
            showLoading();
            Map<String,Object> map=new HashMap<>();
            map.put("sns",mSnList);
            viewModel.moduleCheck(map,mDialogViewModel);
        }
        // Request 99 with result 100: each returned "sn" entry contributes the text before its
        // first comma, e.g. "X,Y" gives "X". New ones are appended, then the connection restarts
        // and the read chain runs again from onConnectSuccess.
        if (requestCode==99&&resultCode==100){
            showNetworkLoading();
            if (data!=null){
                List<String> sns = data.getStringArrayListExtra("sn");
                for (String sn1:sns){
                    String sn=sn1.split(",")[0];
                    if (!mSnList.contains(sn)){
                        mSnList.add(sn);
                    }
                }
            }
            MeshBleManager.getInstance().startConnect();
            //重新加入group
        }
        if (resultCode == Activity.RESULT_OK) {
            // A scanned serial is passed back to the open add-device dialog, if one was created.
            if (requestCode == 2) {
                String scanner = data.getStringExtra("SN");
                Log.e("AA", "二维码扫描返回 ：" + scanner);
                if (mDialog != null) mDialog.setScannerResult(scanner);
            }
        }
    }

}
