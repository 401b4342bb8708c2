/*
 * Starts device network setup from a serial number, typed into a popup or returned by the scanner
 * screen, or from Bluetooth LE devices found by a scan. onCreate wires the click handlers and
 * initialises the FoxSetNetwork singleton. Its init callback then asks for location and Bluetooth
 * permissions and starts a scan, and its scan-result callback splits the results by isStatus()
 * into two lists, each shown in its own RecyclerView. Selections live in two choose lists that the
 * row taps, the select-all toggles K and N, and the confirm handler on T all share. The confirm
 * handler sends one chosen device to a single-device screen and several to a batch screen.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.ap.WxapOneActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.BatchBleSsidActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.SHBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.WXBLActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputSnPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterLocalErrorPopup;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalNetworkViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.network.lib.FoxSetNetwork;
import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.model.MeshBean;
import com.valroto.network.lib.model.MeshModel;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLocalNetworkBinding;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.BleDeviceAdapter;
import unnamed.BleScanResult;
import unnamed.NetworkInitCallback;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ThrowingConsumer;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import me.goldze.mvvmhabit.base.AppManager;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class LocalNetworkActivity extends BaseTopBarActivity<ActivityLocalNetworkBinding, LocalNetworkViewModel> {
    /**
     * Devices from the latest scan whose isStatus() was true. The list is rebuilt on every scan
     * result, and the row-click handler indexes it by adapter position, so its order must match
     * what the adapter shows.
     */
    private List<BluetoothDevice> mConfguratedList = new ArrayList<>();
    /**
     * Devices picked from mConfguratedList, by row taps or by select-all. Every scan result clears
     * it, and the T handler reads it together with mUnconfguratedChooseList.
     */
    private ArrayList<BluetoothDevice> mConfguratedChooseList = new ArrayList<>();
    /**
     * Built in initConfguratedRecycle. Each scan result gives it new data and the cleared
     * selection.
     */
    private BleDeviceAdapter mConfguratedAdapter;

    /**
     * Devices from the latest scan whose isStatus() was false. Like mConfguratedList, it is
     * indexed by row position on click.
     */
    private List<BluetoothDevice> mUnconfguratedList = new ArrayList<>();
    /**
     * Devices picked from mUnconfguratedList. The T handler counts it together with
     * mConfguratedChooseList.
     */
    private ArrayList<BluetoothDevice> mUnconfguratedChooseList = new ArrayList<>();
    private BleDeviceAdapter mUnconfguratedAdapter;

    /**
     * The serial-number input popup opened from I. It is kept so checkSN can close it before
     * opening a setup screen. When the serial number matches no type, the popup stays open and the
     * error popup is shown over it.
     */
    private CustomCenterInputSnPopup mPopup;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_network;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public LocalNetworkViewModel initViewModel() {
        return new LocalNetworkViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initNetworkLib begins a chain: init, then the permission request, then the scan. The
        // onScanResult callback later fills the two adapters that the last two calls create.
        initView();
        initListener();
        initNetworkLib();
        initConfguratedRecycle();
        initUnconfguratedRecycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any scan still running from checkScanPermission, so scanning does not continue
        // after the activity is gone.
        FoxSetNetwork.getInstance().stopScan();
    }

    /**
     * Launcher for the scanner screen. Its input is unused, since it is launched with null. The
     * result is the "SN" extra, and the callback passes it to checkSN when it is non-empty.
     */
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
        @Override
        public android.content.Intent createIntent(android.content.Context context, String input) {
            // The BLE scan is stopped before the scanner screen opens. Nothing in this contract
            // restarts it when the scanner returns.
            FoxSetNetwork.getInstance().stopScan();
            return new android.content.Intent(context, ScannerNewActivity.class);
        }

        @Override
        public String parseResult(int resultCode, android.content.Intent intent) {
            // A cancelled result, a missing intent, or an absent or empty "SN" extra all become
            // null, and the callback ignores null.
            if (resultCode == android.app.Activity.RESULT_OK && intent != null) {
                String sn = intent.getStringExtra("SN");
                if (sn != null && sn.length() > 0) {
                    return sn;
                }
            }
            return null;
        }
    }, new ActivityResultCallback<String>() {
        @Override
        public void onActivityResult(String sn) {
            if (sn != null && sn.length() > 0) {
                checkSN(sn);
            }
        }
    });

    /**
     * Asks the library to classify the serial number, then opens WxapOneActivity, WXBLActivity or
     * SHBLActivity with the number as the "sn" extra. Any other type shows an error popup instead.
     * In each navigating branch the input popup is dismissed first, if it is showing.
     */
    private void checkSN(String sn) {
        FoxSetNetwork.NSUInteger snType = FoxSetNetwork.getInstance().checkSN(sn);
        if (snType == FoxSetNetwork.NSUInteger.SNType_WXAP) {
            if (mPopup != null && mPopup.isShow()) {
                mPopup.dismiss();
            }
            Intent intent = new Intent(this, WxapOneActivity.class);
            intent.putExtra("sn", sn);

            startActivity(intent);
        } else if (snType == FoxSetNetwork.NSUInteger.SNType_WXBL) {
            if (mPopup != null && mPopup.isShow()) {
                mPopup.dismiss();
            }
            Intent intent = new Intent(this, WXBLActivity.class);
            intent.putExtra("sn", sn);
            startActivity(intent);
        } else if (snType == FoxSetNetwork.NSUInteger.SNType_SHBL) {
            if (mPopup != null && mPopup.isShow()) {
                mPopup.dismiss();
            }
            Intent intent = new Intent(this, SHBLActivity.class);
            intent.putExtra("sn", sn);
            startActivity(intent);
        } else {
            // Unrecognised type. The error popup has a blurred background and cannot be closed by
            // the back key or by touching outside it. Its width is capped at 80% of the window, so
            // a 1080 px window gives (int) 864.0 = 864.
            BasePopupView popupView = new CustomCenterLocalErrorPopup(this);
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasBlurBg = Boolean.TRUE;

            Boolean disabled =false;
            popupInfo.isDismissOnBackPressed = disabled;

            popupInfo.isDismissOnTouchOutside = disabled;

            popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
            popupView.popupInfo = popupInfo;
            if (!popupView.isShow()) {
                popupView.show();
            }
        }
    }

    /**
     * Requests fine and coarse location plus BLUETOOTH. On Android 12 (S) and later it also
     * requests BLUETOOTH_SCAN, BLUETOOTH_CONNECT and BLUETOOTH_ADVERTISE. RxPermissions.request
     * emits a single Boolean, which is true only when every listed permission is granted. On a
     * grant the scan starts, and its results arrive in onScanResult of the callback passed to
     * init. The L click handler calls this method again to rescan.
     */
    private void checkScanPermission() {
        RxPermissions permissionRequester = new RxPermissions(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionRequester
                    .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
                    .subscribe(new ThrowingConsumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // P is shown and L hidden while scanning. onScanResult and the
                                // non-fatal init error both reverse this.
                                binding.P.setVisibility(View.VISIBLE);
                                binding.L.setVisibility(View.GONE);
                                // The scan duration argument is 5 * 1000 = 5000.
                                FoxSetNetwork.getInstance().scanBleDevice(getApplication(), 5 * 1000);
                            } else {
                                // On denial no scan starts, and P and L keep their current
                                // visibility.
                                ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                            }
                        }
                    });
        } else {
            // Below Android 12 the scan-specific Bluetooth permissions are not requested; only
            // location and BLUETOOTH are.
            permissionRequester
                    .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH)
                    .subscribe(new ThrowingConsumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                binding.P.setVisibility(View.VISIBLE);
                                binding.L.setVisibility(View.GONE);
                                FoxSetNetwork.getInstance().scanBleDevice(getApplication(), 5 * 1000);
                            } else {
                                ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                            }
                        }
                    });
        }
    }

    private void initView() {
        setTvTitle(getString(R.string.wlan_configuration));
    }

    /**
     * A loading indicator stays up until init reports success or an error. Success moves straight
     * on to the permission request and the scan. The same callback object also receives scan
     * results for the life of the library session.
     */
    private void initNetworkLib() {
        showLoading();
        FoxSetNetwork.getInstance().init(this, new NetworkInitCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                checkScanPermission();
            }

            @Override
            public void onError(ErrorMsg errorMsg) {
                dismissLoading();
                ToastUtils.showShort(errorMsg.getMsg());
                // NETWORK_INIT_ERROR ends the screen through AppManager. Any other error shows L
                // again, and the L click handler retries the scan.
                if (errorMsg == ErrorMsg.NETWORK_INIT_ERROR) {
                    AppManager.getInstance().finishActivity();
                } else {
                    binding.P.setVisibility(View.GONE);
                    binding.L.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScanResult(List<BleScanResult> bleResults, List<MeshBean> meshBeans, List<MeshModel> meshModels) {
                binding.P.setVisibility(View.GONE);
                binding.L.setVisibility(View.VISIBLE);
                // The K and N click handlers compare against this tag, so resetting it here keeps
                // each toggle's state matched to its icon.
                binding.K.setTag("normal");
                binding.K.setImageDrawable(getDrawable(R.mipmap.icon_select_normal));
                binding.N.setTag("normal");
                binding.N.setImageDrawable(getDrawable(R.mipmap.icon_select_normal));
                mConfguratedChooseList.clear();
                mConfguratedList.clear();
                mUnconfguratedChooseList.clear();
                mUnconfguratedList.clear();
                for (BleScanResult bleScanResult : bleResults) {
                    if (bleScanResult.isStatus()) {
                        mConfguratedList.add(bleScanResult.getDevice());
                    } else {
                        mUnconfguratedList.add(bleScanResult.getDevice());
                    }
                }
                mConfguratedAdapter.setNewData(mConfguratedList);
                // The adapter also gets the now-empty choose list, so every row redraws as
                // unselected.
                mConfguratedAdapter.setmChooseList(mConfguratedChooseList);
                mConfguratedAdapter.notifyDataSetChanged();

                mUnconfguratedAdapter.setNewData(mUnconfguratedList);
                mUnconfguratedAdapter.setmChooseList(mUnconfguratedChooseList);
                mUnconfguratedAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initListener() {
        binding.I.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopup = new CustomCenterInputSnPopup(LocalNetworkActivity.this, "", new CustomCenterInputSnPopup.InputSnCallback() {
                    @Override
                    public void onResult(String sn) {
                        checkSN(sn);
                    }

                    @Override
                    public void onScan() {

                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = Boolean.TRUE;
                // Same 80%-of-window cap as the error popups.
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(LocalNetworkActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                mPopup.popupInfo = popupInfo;
                mPopup.show();
            }
        });
        binding.M.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The scanner opens either when requestPermission returns true or from
                // grantCallback. noAskCallback and refuseCallback only show a toast.
                if (PermissionUtils.requestPermission(LocalNetworkActivity.this, Manifest.permission.CAMERA, new PermissionUtils.IPermissionCallback() {
                    @Override
                    public void grantCallback() {
                        mLauncherScan.launch(null);
                    }

                    @Override
                    public void noAskCallback() {
                        ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
                    }

                    @Override
                    public void refuseCallback() {
                        ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
                    }
                })) {
                    mLauncherScan.launch(null);
                }
            }
        });
        // L restarts the permission check and the scan. onScanResult and the non-fatal init error
        // make L visible.
        binding.L.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                checkScanPermission();
            }
        });
        binding.V.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // V and U are switched together. Tapping V gives V the filled background and white
                // text, gives U a transparent background and grey text, shows G and hides F. The U
                // handler does the mirror image.
                binding.V.setBackground(getDrawable(R.drawable.bg_login_button_4));
                binding.V.setTextColor(getColor(R.color._FFFFFF));
                binding.U.setBackgroundColor(getColor(R.color._00FFFFFF));
                binding.U.setTextColor(getColor(R.color._999999));

                binding.G.setVisibility(View.VISIBLE);
                binding.F.setVisibility(View.GONE);
            }
        });
        binding.U.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.V.setBackgroundColor(getColor(R.color._00FFFFFF));
                binding.V.setTextColor(getColor(R.color._999999));
                binding.U.setBackground(getDrawable(R.drawable.bg_login_button_4));
                binding.U.setTextColor(getColor(R.color._FFFFFF));

                binding.G.setVisibility(View.GONE);
                binding.F.setVisibility(View.VISIBLE);
            }
        });
        binding.K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The K toggle state lives in its tag: "normal" means none selected and "choose"
                // means all selected. onScanResult resets it to "normal".
                if (binding.K.getTag().equals("normal")) {
                    binding.K.setTag("choose");
                    binding.K.setImageDrawable(getDrawable(R.mipmap.icon_select_choose));
                    // Select-all replaces the current selection with every listed device, and the
                    // other branch clears the selection entirely.
                    mConfguratedChooseList.clear();
                    mConfguratedChooseList.addAll(mConfguratedList);
                    mConfguratedAdapter.setmChooseList(mConfguratedChooseList);
                    mConfguratedAdapter.notifyDataSetChanged();
                } else {
                    binding.K.setTag("normal");
                    binding.K.setImageDrawable(getDrawable(R.mipmap.icon_select_normal));
                    // Deselecting clears the choose list but keeps the same list object, which the
                    // adapter already holds through setmChooseList.
                    mConfguratedChooseList.clear();
                    mConfguratedAdapter.setmChooseList(mConfguratedChooseList);
                    mConfguratedAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same tag-based select-all as K, applied to the mUnconfguratedList side.
                if (binding.N.getTag().equals("normal")) {
                    binding.N.setTag("choose");
                    binding.N.setImageDrawable(getDrawable(R.mipmap.icon_select_choose));
                    mUnconfguratedChooseList.clear();
                    mUnconfguratedChooseList.addAll(mUnconfguratedList);
                    mUnconfguratedAdapter.setmChooseList(mUnconfguratedChooseList);
                    mUnconfguratedAdapter.notifyDataSetChanged();
                } else {
                    binding.N.setTag("normal");
                    binding.N.setImageDrawable(getDrawable(R.mipmap.icon_select_normal));
                    mUnconfguratedChooseList.clear();
                    mUnconfguratedAdapter.setmChooseList(mUnconfguratedChooseList);
                    mUnconfguratedAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.T.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Routes on the total number chosen across both lists: more than 30 or exactly 0
                // shows an error popup and returns, 1 opens a single-device screen, and 2 to 30
                // opens the batch screen. For example, 31 shows the limit popup, while 2
                // configured plus 1 unconfigured opens the batch screen with 3 devices.
                if (mConfguratedChooseList.size() + mUnconfguratedChooseList.size() > 30) {
                    BasePopupView popupView = new CustomCenterLocalErrorPopup(LocalNetworkActivity.this, getString(R.string.local_no_more_30));
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.hasBlurBg = Boolean.TRUE;

                    Boolean disabled =false;
                    popupInfo.isDismissOnBackPressed = disabled;

                    popupInfo.isDismissOnTouchOutside = disabled;

                    popupInfo.maxWidth = (int) (Utils.getWindowWidth(LocalNetworkActivity.this) * 0.8);
                    popupView.popupInfo = popupInfo;
                    if (!popupView.isShow()) {
                        popupView.show();
                    }
                    return;
                } else if (mConfguratedChooseList.size() + mUnconfguratedChooseList.size() == 0) {
                    BasePopupView popupView = new CustomCenterLocalErrorPopup(LocalNetworkActivity.this, getString(R.string.no_device_selected));
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.hasBlurBg = Boolean.TRUE;

                    Boolean disabled =false;
                    popupInfo.isDismissOnBackPressed = disabled;

                    popupInfo.isDismissOnTouchOutside = disabled;

                    popupInfo.maxWidth = (int) (Utils.getWindowWidth(LocalNetworkActivity.this) * 0.8);
                    popupView.popupInfo = popupInfo;
                    if (!popupView.isShow()) {
                        popupView.show();
                    }
                    return;
                } else if (mConfguratedChooseList.size() + mUnconfguratedChooseList.size() == 1) {
                    // With a total of exactly one, only one of the lists is non-empty, so exactly
                    // one of the two checks below sets device.
                    BluetoothDevice device = null;
                    if (mConfguratedChooseList.size() > 0) {
                        device = mConfguratedChooseList.get(0);
                    }
                    if (mUnconfguratedChooseList.size() > 0) {
                        device = mUnconfguratedChooseList.get(0);
                    }
                    // On Android 12 and later, getName needs BLUETOOTH_CONNECT. Without it the tap
                    // returns silently and nothing opens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(LocalNetworkActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                    }
                    String name = device.getName();
                    // Devices named BLE_* or DL_* go through the WXBL flow, all others through SHBL
                    if (name.startsWith("BLE_") || name.startsWith("DL_")) {
                        Intent intent = new Intent(LocalNetworkActivity.this, WXBLActivity.class);
                        // The device travels as a Parcelable extra. "sn" is an empty string on
                        // this path, unlike the checkSN path, which passes the real serial number.
                        intent.putExtra("device", device);
                        intent.putExtra("sn", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(LocalNetworkActivity.this, SHBLActivity.class);
                        intent.putExtra("device", device);
                        intent.putExtra("sn", "");
                        startActivity(intent);
                    }
                } else {
                    // The batch list puts the chosen devices from mConfguratedList first, then
                    // those from mUnconfguratedList, each in selection order. It is sent as the
                    // parcelable "list" extra.
                    ArrayList<BluetoothDevice> devices = new ArrayList<>();
                    for (BluetoothDevice device : mConfguratedChooseList) {
                        devices.add(device);
                    }
                    for (BluetoothDevice device : mUnconfguratedChooseList) {
                        devices.add(device);
                    }
                    Intent intent = new Intent(LocalNetworkActivity.this, BatchBleSsidActivity.class);
                    intent.putParcelableArrayListExtra("list", devices);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sets up a vertical list with dividers, using the item_local_ble_list_configurated row
     * layout. A row tap toggles that device in mConfguratedChooseList and updates only the tapped
     * row's iv_select icon, without notifying the adapter.
     */
    private void initConfguratedRecycle() {
        binding.Q.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.Q.addItemDecoration(decoration);
        mConfguratedAdapter = new BleDeviceAdapter(R.layout.item_local_ble_list_configurated);
        binding.Q.setAdapter(mConfguratedAdapter);
        mConfguratedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImageView imageView = view.findViewById(R.id.iv_select);
                BluetoothDevice bleDevice = mConfguratedList.get(position);
                // The same Android 12 BLUETOOTH_CONNECT guard as the T handler, since getName is
                // read below. Without the permission the tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(LocalNetworkActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                // A tap counts as a deselect when any chosen device has the same name as the
                // tapped one; otherwise it adds the device and shows the chosen icon.
                boolean add = true;
                for (BluetoothDevice device : mConfguratedChooseList) {
                    if (device.getName().equals(bleDevice.getName())) {
                        add = false;
                    }
                }
                if (add) {
                    mConfguratedChooseList.add(bleDevice);
                    imageView.setImageDrawable(getDrawable(R.mipmap.icon_select_choose));
                } else {
                    mConfguratedChooseList.remove(bleDevice);
                    imageView.setImageDrawable(getDrawable(R.mipmap.icon_select_normal));
                }
            }
        });
    }

    /**
     * Mirrors initConfguratedRecycle for mUnconfguratedList and mUnconfguratedChooseList, using
     * the item_local_ble_list row layout.
     */
    private void initUnconfguratedRecycle() {
        binding.R.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.R.addItemDecoration(decoration);
        mUnconfguratedAdapter = new BleDeviceAdapter(R.layout.item_local_ble_list);
        binding.R.setAdapter(mUnconfguratedAdapter);
        mUnconfguratedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImageView imageView = view.findViewById(R.id.iv_select);
                BluetoothDevice bleDevice = mUnconfguratedList.get(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(LocalNetworkActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                // Selection is toggled the same way, by name match against the devices already
                // chosen.
                boolean add = true;
                for (BluetoothDevice device : mUnconfguratedChooseList) {
                    if (device.getName().equals(bleDevice.getName())) {
                        add = false;
                    }
                }
                if (add) {
                    mUnconfguratedChooseList.add(bleDevice);
                    imageView.setImageDrawable(getDrawable(R.mipmap.icon_select_choose));
                } else {
                    mUnconfguratedChooseList.remove(bleDevice);
                    imageView.setImageDrawable(getDrawable(R.mipmap.icon_select_normal));
                }
            }
        });
    }
}
