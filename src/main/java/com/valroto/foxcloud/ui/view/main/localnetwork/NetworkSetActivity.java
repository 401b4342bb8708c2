/*
 * Runs the Bluetooth device-selection step of local network setup. onCreate builds the lists and
 * checks the adapter. When it is enabled, initNetworkLib initialises the FoxSetNetwork singleton,
 * whose onSuccess asks for permissions and starts a scan, and whose onScanResult stops the spinner
 * and passes the results to manageScanResult. That method splits the results into inverter lists
 * (configured and unconfigured devices) and micro lists (groups and ungrouped devices), and picks
 * which layout and tab to show. The Next button reads the shared selection state (the two choose
 * lists, mGroupChoose and mInverterMicroFlag) and opens the matching setup screen through
 * connectInver or nextMicro.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.BatchBleSsidActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.ChargerWifiActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.EMSBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.SHBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.WXBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.mirco.MeshSetNewActivity;
import com.valroto.foxcloud.ui.view.main.service.BluetoothService;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomEmsTipPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterLocalErrorPopup;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.NetworkSetViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.network.lib.FoxSetNetwork;
import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.model.MeshBean;
import com.valroto.network.lib.model.MeshModel;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BleScanResult;
import unnamed.BluetoothDeviceAdapter;
import unnamed.GroupListAdapter;
import unnamed.MeshListAdapter;
import unnamed.NetworkInitCallback;
import unnamed.NetworkSetBinding;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ThrowingConsumer;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.clj.fastble.BleManager;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class NetworkSetActivity extends BaseTopBarActivity<NetworkSetBinding, NetworkSetViewModel> {

    /**
     * True only after bleStateCheck has seen an enabled adapter; the manual-input and refresh
     * buttons show a "Bluetooth closed" toast while it is false.
     */
    private boolean mBleState = false;
    /**
     * Set just before opening the system Bluetooth settings, so the next onResume knows to recheck
     * the adapter.
     */
    private boolean mBleSettingFlag = false;
    /**
     * True from startSearchAnimation until stopSearchAnimation; while it is set, the refresh
     * button ignores clicks so that two scans are not started at once.
     */
    private boolean mRefreshFlag = false;
    /**
     * Set when the manual-input button stops the scan; the next micro-only scan result clears it
     * and skips the automatic jump into nextMicro.
     */
    private boolean mInputStopFlag = false;
    /**
     * Devices whose BleScanResult.isStatus() was true in the last scan; this is also the adapter's
     * data, so row positions index into it.
     */
    private List<BluetoothDevice> mConfguratedList = new ArrayList<>();
    /**
     * Subset of mConfguratedList that the user has ticked; filled by row taps or by select-all,
     * and cleared by every new scan result.
     */
    private ArrayList<BluetoothDevice> mConfguratedChooseList = new ArrayList<>();
    /**
     * Devices whose isStatus() was false; paired with mUnconfguratedChooseList in the same way as
     * the configured pair.
     */
    private List<BluetoothDevice> mUnconfguratedList = new ArrayList<>();
    private ArrayList<BluetoothDevice> mUnconfguratedChooseList = new ArrayList<>();
    private BluetoothDeviceAdapter mUnconfguratedAdapter;
    private BluetoothDeviceAdapter mConfguratedAdapter;
    private GroupListAdapter mGroupAdapter;
    /**
     * Mesh groups from the last scan; its size picks the branch in nextMicro.
     */
    private List<MeshModel> mGroupList = new ArrayList<>();
    /**
     * The single chosen group, or null; row taps toggle it and microListData resets it.
     */
    private MeshModel mGroupChoose = null;
    private MeshListAdapter mYouliAdapter;
    /**
     * Ungrouped MeshBeans from the scan's wifi list; their serial numbers are always sent to the
     * mesh screen along with any group's.
     */
    private ArrayList<MeshBean> mYouliList = new ArrayList<>();
    /**
     * True while the inverter tab is shown; it decides whether Next calls connectInver or
     * nextMicro, and which tab showInvAndMicro highlights.
     */
    private boolean mInverterMicroFlag = true;
    //搜索动画
    private ObjectAnimator rotationAnimator;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_network_set;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public NetworkSetViewModel initViewModel() {
        // The view model receives both the application and this activity.
        return new NetworkSetViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: it creates the adapters that the click listeners and the scan
        // callbacks use.
        initView();
        initListener();
    }

    /**
     * 检测蓝牙开关
     */
    private void bleStateCheck() {
        // getDefaultAdapter returns null on hardware without Bluetooth, which is treated the same
        // as Bluetooth being turned off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                mBleState = true;
                // Hides the "open Bluetooth" prompt and shows the device area; when Bluetooth is
                // off, these views are left as they are.
                binding.tvOpenBluetooth.setVisibility(View.GONE);
                binding.bleEnabledLayout.setVisibility(View.VISIBLE);
                binding.tvNoDeviceTip.setVisibility(View.VISIBLE);
                binding.noDeviceLayout.setVisibility(View.GONE);
                binding.deviceLayout.setVisibility(View.VISIBLE);
                // The library is only initialised, and so a scan only starts, when the adapter is
                // on. onResume calls this again after a visit to settings, so init can run more
                // than once.
                initNetworkLib();
            } else {
                mBleState = false;
            }
        } else {
            //不支持蓝牙
            mBleState = false;
        }
    }

    private void checkScanPermission() {
        // With several permissions, RxPermissions.request emits a single Boolean that is true only
        // if every one of them is granted.
        RxPermissions permissionRequester = new RxPermissions(NetworkSetActivity.this);
        // From Android 12 (API 31), Bluetooth scanning and connecting need the runtime
        // BLUETOOTH_SCAN/CONNECT/ADVERTISE permissions, so they are requested along with location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionRequester
                    .request(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_ADVERTISE)
                    .subscribe(new ThrowingConsumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                //启动搜索动画
                                startSearchAnimation();
                                // The scan is started with a 5000 long argument; its results come
                                // back through onScanResult in initNetworkLib, which stops the
                                // spinner.
                                FoxSetNetwork.getInstance().scanBleDevice(getApplication(), 5000l);
                            } else {
                                // If any permission is refused, no scan starts and the spinner is
                                // not shown.
                                ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                            }
                        }
                    });
        } else {
            permissionRequester.request(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH)
                    .subscribe(new ThrowingConsumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                //启动搜索动画
                                startSearchAnimation();
                                FoxSetNetwork.getInstance().scanBleDevice(getApplication(), 5000l);
                            } else {
                                ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                            }
                        }
                    });
        }
    }

    private void initListener() {
        //去打开蓝牙
        binding.tvOpenBluetooth.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Set before leaving so that onResume rechecks the adapter when the user returns
                // from settings.
                mBleSettingFlag = true;
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
        });
        //手动录入
        binding.tvInputManually.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mBleState) {
                    // Records that this screen stopped the scan itself, so a micro-only result
                    // that arrives afterwards does not open the mesh screen on its own.
                    mInputStopFlag = true;
                    FoxSetNetwork.getInstance().stopScan();
                    Intent intent = new Intent(NetworkSetActivity.this, NetworkInputActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(getString(R.string.bluetooth_function_closed) + "\n" + getString(R.string.go_to_open_bluetooth));
                }
            }
        });
        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBleState) {
                    // A refresh tap during a running scan does nothing; mRefreshFlag is cleared
                    // only by stopSearchAnimation.
                    if (!mRefreshFlag) {
                        //启动搜索动画
                        startSearchAnimation();
                        FoxSetNetwork.getInstance().scanBleDevice(getApplication(), 5000l);
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.bluetooth_function_closed) + "\n" + getString(R.string.go_to_open_bluetooth));
                }
            }
        });
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先同时存在蓝牙和智能件逆变器蓝牙处理
                if (mInverterMicroFlag) {
                    // On the inverter tab, the ticked Bluetooth devices are sent on; on the micro
                    // tab, nextMicro(true) is called, and when there are several groups it shows a
                    // prompt if nothing is selected.
                    connectInver();
                } else {
                    nextMicro(true);
                }
            }
        });
        //逆变器切换
        binding.tvInverterTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs only changes styles and which layout is visible; the lists and
                // selections stay as they are.
                if (!mInverterMicroFlag) {
                    mInverterMicroFlag = true;
                    binding.tvInverterTab.setBackground(getDrawable(R.drawable.bg_login_button_3));
                    binding.tvInverterTab.setTextColor(getColor(R.color._ffffff));
                    binding.tvMicroTab.setBackgroundColor(getColor(R.color._00FFFFFF));
                    binding.tvMicroTab.setTextColor(getColor(R.color._999999));
                    binding.inverterLayout.setVisibility(View.VISIBLE);
                    binding.microLayout.setVisibility(View.GONE);
                }
            }
        });
        //智能件切换
        binding.tvMicroTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInverterMicroFlag) {
                    mInverterMicroFlag = false;
                    binding.tvInverterTab.setBackgroundColor(getColor(R.color._00FFFFFF));
                    binding.tvInverterTab.setTextColor(getColor(R.color._999999));
                    binding.tvMicroTab.setBackground(getDrawable(R.drawable.bg_login_button_3));
                    binding.tvMicroTab.setTextColor(getColor(R.color._ffffff));
                    binding.inverterLayout.setVisibility(View.GONE);
                    binding.microLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        //蓝牙选择
        binding.configuredSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag works as a two-state switch, "normal" or "choose". A null tag (before
                // any scan result sets it) takes the else branch, so the first tap sets "normal"
                // and the second selects all.
                if (binding.configuredSelectAll.getTag() != null && binding.configuredSelectAll.getTag().equals("normal")) {
                    binding.configuredSelectAll.setTag("choose");
                    binding.configuredSelectAll.setBackground(getDrawable(R.drawable.bg_login_button_40));
                    mConfguratedChooseList.clear();
                    // Select-all copies every currently listed device into the choose list, so a
                    // later row tap on any of them counts as a deselect.
                    mConfguratedChooseList.addAll(mConfguratedList);
                    mConfguratedAdapter.setmChooseList(mConfguratedChooseList);
                    mConfguratedAdapter.notifyDataSetChanged();
                } else {
                    // Deselect-all empties the list and redraws every row with the normal icon.
                    binding.configuredSelectAll.setTag("normal");
                    binding.configuredSelectAll.setBackground(getDrawable(R.drawable.shape_40_2c3035));
                    mConfguratedChooseList.clear();
                    mConfguratedAdapter.setmChooseList(mConfguratedChooseList);
                    mConfguratedAdapter.notifyDataSetChanged();
                }
            }
        });
        //蓝牙选择
        binding.unconfiguredSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-state tag switch as the configured list, applied to the unconfigured
                // list and its choose list.
                if (binding.unconfiguredSelectAll.getTag() != null && binding.unconfiguredSelectAll.getTag().equals("normal")) {
                    binding.unconfiguredSelectAll.setTag("choose");
                    binding.unconfiguredSelectAll.setBackground(getDrawable(R.drawable.bg_login_button_40));
                    mUnconfguratedChooseList.clear();
                    mUnconfguratedChooseList.addAll(mUnconfguratedList);
                    mUnconfguratedAdapter.setmChooseList(mUnconfguratedChooseList);
                    mUnconfguratedAdapter.notifyDataSetChanged();
                } else {
                    binding.unconfiguredSelectAll.setTag("normal");
                    binding.unconfiguredSelectAll.setBackground(getDrawable(R.drawable.shape_40_2c3035));
                    mUnconfguratedChooseList.clear();
                    mUnconfguratedAdapter.setmChooseList(mUnconfguratedChooseList);
                    mUnconfguratedAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {
        // Before this screen scans, any scan held by BleManager is cancelled and
        // BluetoothService is stopped if it is running. Failures are only logged, so the screen
        // still opens.
        if (isServiceRunning(mContext)) {
//如果存在，先停止蓝牙服务
            try {
                BleManager.getInstance().cancelScan();
                stopService(new Intent(this, BluetoothService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setTvTitle(getString(R.string.choose_device));
        initNoDeviceText();
        // bleStateCheck runs before the adapters below are created. invterListData and
        // microListData use those adapters, so a scan result has to arrive after initView returns.
        bleStateCheck();
        //初始化列表
        initConfguratedRecycle();
        initUnconfguratedRecycle();
        initGroupRecycle();
        initYouliRecycle();
    }

    private void initConfguratedRecycle() {
        binding.rvConfigured.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.shape_network_divider));
        binding.rvConfigured.addItemDecoration(itemDecoration);
        // The second argument is true here and false for the unconfigured adapter; apart from
        // that, both lists use the same row layout.
        mConfguratedAdapter = new BluetoothDeviceAdapter(R.layout.item_network_device, true);
        binding.rvConfigured.setAdapter(mConfguratedAdapter);
        mConfguratedAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The icon is updated directly on the tapped row instead of through a full adapter
                // refresh.
                ImageView mChooseIcon = (ImageView) view.findViewById(R.id.iv_select);
                // position indexes mConfguratedList, the same list that invterListData handed to
                // the adapter as its data.
                BluetoothDevice choseBean = mConfguratedList.get(position);
                // On Android 12 and later, getName needs BLUETOOTH_CONNECT, so without that
                // permission the tap is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(NetworkSetActivity.this,
                        Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Whether a device is already chosen is decided by comparing names, not by object
                // identity; removal then uses the list's own remove.
                boolean add = true;
                for (BluetoothDevice bean : mConfguratedChooseList) {
                    if (bean.getName().equals(choseBean.getName())) {
                        add = false;
                    }
                }
                if (add) {
                    mConfguratedChooseList.add(choseBean);
                    mChooseIcon.setImageDrawable(getDrawable(R.mipmap.icon_network_choose));
                } else {
                    mConfguratedChooseList.remove(choseBean);
                    mChooseIcon.setImageDrawable(getDrawable(R.mipmap.icon_network_normal));
                }
                // The select-all button follows the selection: for example, 3 listed and 3 chosen
                // sets "choose", and 3 listed with 2 chosen sets "normal".
                if (mConfguratedChooseList.size() == mConfguratedList.size()) {
                    binding.configuredSelectAll.setTag("choose");
                    binding.configuredSelectAll.setBackground(getDrawable(R.drawable.bg_login_button_40));
                } else {
                    binding.configuredSelectAll.setTag("normal");
                    binding.configuredSelectAll.setBackground(getDrawable(R.drawable.shape_40_2c3035));
                }
            }
        });
    }

    private void initUnconfguratedRecycle() {
        binding.rvUnconfigured.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.shape_network_divider));
        binding.rvUnconfigured.addItemDecoration(itemDecoration);
        mUnconfguratedAdapter = new BluetoothDeviceAdapter(R.layout.item_network_device, false);
        binding.rvUnconfigured.setAdapter(mUnconfguratedAdapter);
        mUnconfguratedAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImageView mChooseIcon = (ImageView) view.findViewById(R.id.iv_select);
                // Same toggle logic as the configured list, working on mUnconfguratedList and its
                // choose list.
                BluetoothDevice choseBean = mUnconfguratedList.get(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(NetworkSetActivity.this,
                        Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                boolean add = true;
                for (BluetoothDevice bean : mUnconfguratedChooseList) {
                    if (bean.getName().equals(choseBean.getName())) {
                        add = false;
                    }
                }
                if (add) {
                    mUnconfguratedChooseList.add(choseBean);
                    mChooseIcon.setImageDrawable(getDrawable(R.mipmap.icon_network_choose));
                } else {
                    mUnconfguratedChooseList.remove(choseBean);
                    mChooseIcon.setImageDrawable(getDrawable(R.mipmap.icon_network_normal));
                }
                // The unconfigured select-all button's state is kept in step with how many
                // unconfigured devices are chosen.
                if (mUnconfguratedChooseList.size() == mUnconfguratedList.size()) {
                    binding.unconfiguredSelectAll.setTag("choose");
                    binding.unconfiguredSelectAll.setBackground(getDrawable(R.drawable.bg_login_button_40));
                } else {
                    binding.unconfiguredSelectAll.setTag("normal");
                    binding.unconfiguredSelectAll.setBackground(getDrawable(R.drawable.shape_40_2c3035));
                }
            }
        });
    }

    private void initGroupRecycle() {
        binding.rvGroup.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.shape_network_divider));
        binding.rvGroup.addItemDecoration(itemDecoration);
        mGroupAdapter = new GroupListAdapter(R.layout.item_network_group);
        mGroupAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MeshModel meshModel = mGroupList.get(position);
                // Single-choice toggle keyed on meshId: with A chosen, tapping B chooses B, and
                // tapping B again clears the choice to null.
                if (mGroupChoose == null) {
                    mGroupChoose = meshModel;
                } else {
                    if (mGroupChoose.getMeshId().equals(meshModel.getMeshId())) {
                        mGroupChoose = null;
                    } else {
                        mGroupChoose = meshModel;
                    }
                }
                // The adapter receives the one chosen model (or null) and every row is redrawn, so
                // only one group ever shows as selected.
                mGroupAdapter.setmChooseList(mGroupChoose);
                mGroupAdapter.notifyDataSetChanged();
            }
        });
        binding.rvGroup.setAdapter(mGroupAdapter);
    }

    private void initYouliRecycle() {
        binding.rvYouli.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.shape_network_divider));
        binding.rvYouli.addItemDecoration(itemDecoration);
        // This list has no click listener: every ungrouped device it shows is sent on by nextMicro
        // without being picked.
        mYouliAdapter = new MeshListAdapter(R.layout.item_network_youli);
        binding.rvYouli.setAdapter(mYouliAdapter);
    }

    private void initNoDeviceText() {
        binding.tvOpenBluetooth.setText(getString(R.string.bluetooth_function_closed) + "\n" + getString(R.string.go_to_open_bluetooth));
        // Colours the "search again" and "input manually" phrases inside the combined tip
        // sentence, wherever the translation puts them.
        String allText = getString(R.string.ios_search_again_or_input);
        String blueSplit = getString(R.string.search_again);
        String blueSplit2 = getString(R.string.input_manually);
        SpannableStringBuilder builder = new SpannableStringBuilder(allText);
        int startIndex = allText.indexOf(blueSplit);
        // indexOf returns -1 when the translated sentence does not contain the phrase; the span is
        // then skipped rather than set with a bad range.
        if (startIndex >= 0 && startIndex + blueSplit.length() <= allText.length()) {
            //去掉点击的下滑线
            UnderlineSpan span = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getColor(R.color.color_plant_energy_flow_night));
                    ds.setUnderlineText(false);
                }
            };
            // SPAN_INCLUSIVE_EXCLUSIVE means that text inserted at the start of the phrase joins
            // the span, while text inserted at its end does not.
            builder.setSpan(span, startIndex, startIndex + blueSplit.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        startIndex = allText.indexOf(blueSplit2);
        // This check needs the match to start after index 0, so the manual-input phrase is
        // coloured only when it does not open the sentence.
        if (startIndex > 0 && startIndex + blueSplit2.length() <= allText.length()) {
            //去掉点击的下滑线
            UnderlineSpan span = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getColor(R.color.color_plant_energy_flow_night));
                    ds.setUnderlineText(false);
                }
            };
            builder.setSpan(span, startIndex, startIndex + blueSplit2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.tvNoDeviceTip.setText(builder);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The open-Bluetooth button sets this flag. The next resume clears it, rechecks the
        // adapter and, if it is enabled, initialises the library and scans.
        if (mBleSettingFlag) {
            // Cleared first so that later resumes, such as returning from a child screen, do not
            // recheck the adapter.
            mBleSettingFlag = false;
            bleStateCheck();
        }
    }

    private void startSearchAnimation() {
        // Swaps the refresh button for the spinner layout; stopSearchAnimation swaps them back.
        binding.searchingLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.setVisibility(View.GONE);

        createSearchAnimation();

        // The title is blank during a scan and is set back to the choose-device text when the scan
        // stops.
        setTvTitle("");
        mRefreshFlag = true;
    }

    private void stopSearchAnimation() {
        setTvTitle(getString(R.string.choose_device));
        binding.searchingLayout.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);

        // The animator is cancelled and dropped, so neither onDestroy nor the next scan touches an
        // old instance.
        if (null != rotationAnimator) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        mRefreshFlag = false;
    }

    private void createSearchAnimation() {
        // One full turn every 3000 ms at a steady speed, repeating until cancelled.
        // setAutoCancel(true) makes a new start cancel any running ObjectAnimator on the same view
        // and property.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivSearching, "rotation", 0f, 360f);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setDuration(3000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setAutoCancel(true);
        rotationAnimator.start();
    }

    private void initNetworkLib() {
        FoxSetNetwork.getInstance().init(NetworkSetActivity.this, new NetworkInitCallback() {
            @Override
            public void onError(ErrorMsg errorMsg) {
                // A failed init stops the spinner and shows the library's message; no scan is
                // started.
                stopSearchAnimation();
                ToastUtils.showShort(errorMsg.getMsg());
            }

            @Override
            public void onSuccess() {
                // Once the library is ready, permissions are requested, and the scan starts only
                // if they are granted.
                checkScanPermission();
            }

            @Override
            public void onScanResult(List<BleScanResult> bleList, List<MeshBean> wifiList, List<MeshModel> meshList) {
                // The spinner is stopped before the lists are filled, which also clears
                // mRefreshFlag so refresh works again.
                stopSearchAnimation();
                manageScanResult(bleList, wifiList, meshList);
            }
        });
    }

    private void manageScanResult(List<BleScanResult> bleList, List<MeshBean> wifiList, List<MeshModel> meshList) {
        // The result is routed by which lists are non-empty. For example, ble 2, wifi 0, mesh 0
        // gives inverter only; ble 0, wifi 1 gives micro only; ble 1, mesh 1 shows both with tabs.
        int deviceCount = bleList.size() + wifiList.size() + meshList.size();
        if (deviceCount == 0) {
            binding.noDeviceLayout.setVisibility(View.VISIBLE);
            binding.deviceLayout.setVisibility(View.GONE);
        } else if (wifiList.size() + meshList.size() == 0) {
            //微逆
            showInvNoMicro();
            invterListData(bleList);
        } else if (bleList.size() == 0) {
            showMicroNoInv();
            //智能件
            microListData(wifiList, meshList);
            // The flag suppresses the automatic jump once and is then cleared.
            if (mInputStopFlag) {
                mInputStopFlag = false;
            } else {
                // With false, nextMicro opens the mesh screen straight away when there are no
                // groups or exactly one group; with two or more groups it does nothing and waits
                // for the Next button.
                nextMicro(false);
            }
        } else {
            //都有
            showInvAndMicro();
            //智能件
            wifiList.size();
            for (MeshModel meshModel : meshList) {
                int size = meshModel.getMeshs().size();
            }
            invterListData(bleList);
            microListData(wifiList, meshList);
        }
    }

    private void showMicroNoInv() {
        // Forces micro mode, so Next calls nextMicro even though the tabs are hidden.
        mInverterMicroFlag = false;
        binding.switchTabLayout.setVisibility(View.GONE);
        binding.inverterLayout.setVisibility(View.GONE);
        binding.microLayout.setVisibility(View.VISIBLE);
    }

    private void showInvNoMicro() {
        mInverterMicroFlag = true;
        binding.switchTabLayout.setVisibility(View.GONE);
        binding.inverterLayout.setVisibility(View.VISIBLE);
        binding.microLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the tab bar and styles the two tabs and layouts to match the current flag, the same
     * way the tab click handlers do.
     */
    private void showInvAndMicro() {
        binding.switchTabLayout.setVisibility(View.VISIBLE);
        if (mInverterMicroFlag) {
            binding.inverterLayout.setVisibility(View.VISIBLE);
            binding.microLayout.setVisibility(View.GONE);
            binding.tvInverterTab.setBackground(getDrawable(R.drawable.bg_login_button_3));
            binding.tvInverterTab.setTextColor(getColor(R.color._ffffff));
            binding.tvMicroTab.setBackgroundColor(getColor(R.color._00FFFFFF));
            binding.tvMicroTab.setTextColor(getColor(R.color._999999));
        } else {
            binding.inverterLayout.setVisibility(View.GONE);
            binding.microLayout.setVisibility(View.VISIBLE);
            binding.tvInverterTab.setBackgroundColor(getColor(R.color._00FFFFFF));
            binding.tvInverterTab.setTextColor(getColor(R.color._999999));
            binding.tvMicroTab.setBackground(getDrawable(R.drawable.bg_login_button_3));
            binding.tvMicroTab.setTextColor(getColor(R.color._ffffff));
        }
    }

    /**
     * Chooses the group, the serial numbers and the device to connect through, based on how many
     * groups the last scan found. onInverter is true only when called from the Next button.
     */
    private void nextMicro(boolean onInverter) {
        BluetoothDevice bluetoothDevice;
        String mGroupId, sn;
        boolean isAutoMode;
        if (mGroupList.size() == 0) {
            // With no groups, only ungrouped devices are used and the mesh ID is empty; if there
            // are none either, nothing happens.
            if (mYouliList.size() > 0) {
                ArrayList<String> snList = new ArrayList<>();
                for (MeshBean bean : mYouliList) {
                    snList.add(bean.getSn());
                }
                // An empty group list makes chooseConnectDevice pick from the ungrouped devices.
                MeshBean meshBean = chooseConnectDevice(new ArrayList<>(), mYouliList);
                bluetoothDevice = (meshBean.getDevice());
                isAutoMode = meshBean.isAutoMode();
                sn = meshBean.getSn();
                nextToBle("", snList, bluetoothDevice, isAutoMode, sn);
            }
        } else if (mGroupList.size() == 1) {
            // With exactly one group, it is used without asking: its serial numbers come first,
            // then those of the ungrouped devices. For example, a group of 2 plus 1 ungrouped
            // gives a list of 3.
            List<MeshBean> meshBeanList = new ArrayList<>();
            meshBeanList.addAll(mGroupList.get(0).getMeshs());
            ArrayList<String> snList = new ArrayList<>();
            for (MeshBean bean : meshBeanList) {
                snList.add(bean.getSn());
            }
            for (MeshBean bean : mYouliList) {
                snList.add(bean.getSn());
            }
            // The connect device is taken from the group when it has members, and from the
            // ungrouped devices otherwise.
            MeshBean meshBean = chooseConnectDevice(meshBeanList, mYouliList);
            bluetoothDevice = meshBean.getDevice();
            isAutoMode = meshBean.isAutoMode();
            sn = meshBean.getSn();
            nextToBle(mGroupList.get(0).getMeshId(), snList, bluetoothDevice, isAutoMode, sn);
        } else {
            // With several groups, only the Next button acts; the automatic call after a scan
            // passes false and so does nothing here.
            if (onInverter) {
                // If no group is chosen and there are no ungrouped devices, there is nothing to
                // set up, so a non-dismissable "no device selected" popup is shown.
                if (mGroupChoose == null && mYouliList.size() == 0) {
                    CustomCenterLocalErrorPopup bindingPopup = new CustomCenterLocalErrorPopup(this, getString(R.string.no_device_selected));
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.hasBlurBg = Boolean.TRUE;
                    popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                    // The popup is capped at 80% of the window width.
                    popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
                    bindingPopup.popupInfo = popupInfo;
                    if (!bindingPopup.isShow()) {
                        bindingPopup.show();
                    }
                    return;
                }
                List<MeshBean> meshBeanList = new ArrayList<>();
                // The mesh ID stays empty when only ungrouped devices are sent, without a chosen
                // group.
                mGroupId = "";
                if (mGroupChoose != null) {
                    mGroupId = mGroupChoose.getMeshId();
                    meshBeanList.addAll(mGroupChoose.getMeshs());
                }
                ArrayList<String> snList = new ArrayList<>();
                for (MeshBean bean : meshBeanList) {
                    snList.add(bean.getSn());
                }
                for (MeshBean bean : mYouliList) {
                    snList.add(bean.getSn());
                }
                MeshBean meshBean = chooseConnectDevice(meshBeanList, mYouliList);
                bluetoothDevice = meshBean.getDevice();
                isAutoMode = meshBean.isAutoMode();
                sn = meshBean.getSn();
                nextToBle(mGroupId, snList, bluetoothDevice, isAutoMode, sn);
            }
        }
    }

    /**
     * Prefers the first bean with isAutoMode() true and falls back to the first bean of the list.
     * The ungrouped list is used only when the group list is empty, so at least one of the two
     * lists must be non-empty.
     */
    private MeshBean chooseConnectDevice(List<MeshBean> meshBeans, List<MeshBean> youliBeans) {
        MeshBean bean;
        if (meshBeans.size() > 0) {
            // For example, [A not auto, B auto] returns B, and [C, D] with neither auto returns C.
            bean = meshBeans.get(0);
            for (MeshBean b : meshBeans) {
                if (b.isAutoMode()) {
                    bean = b;
                    break;
                }
            }

        } else {
            bean = youliBeans.get(0);
            for (MeshBean b : youliBeans) {
                if (b.isAutoMode()) {
                    bean = b;
                    break;
                }
            }
        }
        return bean;
    }

    private void nextToBle(String meshID, ArrayList<String> snList, BluetoothDevice device, boolean isAuto, String sn) {
        // Every value the mesh setup screen reads goes in under these extra keys; "snList" carries
        // every serial number and "bleDevice" the single device to connect through.
        Intent intent = new Intent(NetworkSetActivity.this, MeshSetNewActivity.class);
        intent.putExtra("meshID", meshID);
        intent.putExtra("snList", snList);
        intent.putExtra("bleDevice", device);
        intent.putExtra("isAuto", isAuto);
        intent.putExtra("sn", sn);
        // The screen is started for a result with request code 2.
        startActivityForResult(intent, 2);
    }

    private void invterListData(List<BleScanResult> bleList) {
        // Both select-all buttons are reset, because any earlier choices refer to devices from a
        // previous scan.
        binding.configuredSelectAll.setTag("normal");
        binding.configuredSelectAll.setBackground(getDrawable(R.drawable.shape_40_2c3035));

        binding.unconfiguredSelectAll.setTag("normal");
        binding.unconfiguredSelectAll.setBackground(getDrawable(R.drawable.shape_40_2c3035));

        mConfguratedChooseList.clear();
        mConfguratedList.clear();
        mUnconfguratedChooseList.clear();
        mUnconfguratedList.clear();
        for (BleScanResult b : bleList) {
            // isStatus() decides the list: true goes to configured, false to unconfigured.
            if (b.isStatus()) {
                mConfguratedList.add(b.getDevice());
            } else {
                mUnconfguratedList.add(b.getDevice());
            }
        }
        // The empty-view swap is done here only for the configured list.
        if (mConfguratedList.size() == 0) {
            binding.rvConfigured.setVisibility(View.GONE);
            binding.configuredEmptyView.setVisibility(View.VISIBLE);
        } else {
            binding.rvConfigured.setVisibility(View.VISIBLE);
            binding.configuredEmptyView.setVisibility(View.GONE);
        }
        // The adapters receive the same list objects that the row click handlers index, so adapter
        // positions and list indexes stay in step.
        mConfguratedAdapter.setNewData(mConfguratedList);
        mConfguratedAdapter.setmChooseList(mConfguratedChooseList);
        mConfguratedAdapter.notifyDataSetChanged();
        mUnconfguratedAdapter.setNewData(mUnconfguratedList);
        mUnconfguratedAdapter.setmChooseList(mUnconfguratedChooseList);
        mUnconfguratedAdapter.notifyDataSetChanged();
    }

    private void microListData(List<MeshBean> meshBeanList, List<MeshModel> meshModelList) {
        // Every new scan clears the chosen group, so Next never uses a group from an earlier
        // result.
        mGroupChoose = null;
        mGroupList.clear();
        mYouliList.clear();
        mGroupList.addAll(meshModelList);
        // The scan's wifi list becomes the ungrouped devices and its mesh list becomes the groups.
        mYouliList.addAll(meshBeanList);
        if (mGroupList.size() == 0) {
            binding.rvGroup.setVisibility(View.GONE);
            binding.groupEmptyView.setVisibility(View.VISIBLE);
        } else {
            binding.rvGroup.setVisibility(View.VISIBLE);
            binding.groupEmptyView.setVisibility(View.GONE);
        }
        mGroupAdapter.setNewData(mGroupList);
        mGroupAdapter.setmChooseList(mGroupChoose);
        mGroupAdapter.notifyDataSetChanged();
        mYouliAdapter.setNewData(mYouliList);
        mYouliAdapter.notifyDataSetChanged();
    }

    private void connectInver() {
        // More than 30 ticked devices across both lists is refused with a popup; for example, 20
        // configured plus 11 unconfigured is stopped.
        if (mConfguratedChooseList.size() + mUnconfguratedChooseList.size() > 30) {
            BasePopupView bindingPopup = new CustomCenterLocalErrorPopup(this, getString(R.string.local_no_more_30));
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasBlurBg = Boolean.TRUE;
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
            popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
            bindingPopup.popupInfo = popupInfo;
            if (!bindingPopup.isShow()) {
                bindingPopup.show();
            }
            return;
        }
        // With nothing ticked, a "no device selected" popup is shown instead of opening a screen.
        if (mConfguratedChooseList.size() + mUnconfguratedChooseList.size() == 0) {
            BasePopupView bindingPopup = new CustomCenterLocalErrorPopup(this, getString(R.string.no_device_selected));
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasBlurBg = Boolean.TRUE;
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
            popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
            bindingPopup.popupInfo = popupInfo;
            if (!bindingPopup.isShow()) {
                bindingPopup.show();
            }
            return;
        }

        if (mConfguratedChooseList.size() + mUnconfguratedChooseList.size() == 1) {
            // Exactly one device is ticked, so only one of the two lists holds it; whichever list
            // is non-empty supplies it.
            BluetoothDevice bluetoothDevice = null;
            if (mConfguratedChooseList.size() > 0) {
                bluetoothDevice = mConfguratedChooseList.get(0);
            }
            if (mUnconfguratedChooseList.size() > 0) {
                bluetoothDevice = mUnconfguratedChooseList.get(0);
            }
            // getName on Android 12 and later needs BLUETOOTH_CONNECT, so without it the click
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            String bleName = bluetoothDevice.getName();
            // The single device is routed by its name prefix, and each target screen gets the
            // device and an empty "sn". For example, a name starting "EMS_" opens EMSBLActivity.
            if (bleName.startsWith("BLE_") || bleName.startsWith("DL_") || bleName.startsWith("INV_")) {
                Intent intent = new Intent(NetworkSetActivity.this, WXBLActivity.class);
                intent.putExtra("device", bluetoothDevice);
                intent.putExtra("sn", "");
                startActivity(intent);
            } else if (bleName.startsWith("EMS_")) {
                Intent intent = new Intent(this, EMSBLActivity.class);
                intent.putExtra("device", bluetoothDevice);
                intent.putExtra("sn", "");
                startActivity(intent);
            } else if (bleName.length() == 15 && bleName.startsWith("A", 2)) {
                Intent intent = new Intent(NetworkSetActivity.this, ChargerWifiActivity.class);
                intent.putExtra("device", bluetoothDevice);
                intent.putExtra("sn", "");
                startActivity(intent);
            } else {
                Intent intent = new Intent(NetworkSetActivity.this, SHBLActivity.class);
                intent.putExtra("device", bluetoothDevice);
                intent.putExtra("sn", "");
                startActivity(intent);
            }
        } else {
            // For two to thirty devices, both choose lists are merged, configured first. The
            // library's getBleType flags any EMS device in the set.
            ArrayList<BluetoothDevice> deviceList = new ArrayList<>();
            boolean ems = false;
            for (BluetoothDevice device : mConfguratedChooseList) {
                deviceList.add(device);
                if (FoxSetNetwork.getInstance().getBleType(device.getName()) == FoxSetNetwork.BleNameInterger.Type_EMS) {
                    ems = true;
                }
            }

            for (BluetoothDevice device : mUnconfguratedChooseList) {
                deviceList.add(device);
                if (FoxSetNetwork.getInstance().getBleType(device.getName()) == FoxSetNetwork.BleNameInterger.Type_EMS) {
                    ems = true;
                }
            }
            // If any chosen device is of the EMS type, only a tip popup is shown and the batch
            // screen is not opened.
            if (ems) {
                BasePopupView bindingPopup = new CustomBottomEmsTipPopup(mContext);
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = Boolean.TRUE;
                popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                bindingPopup.popupInfo = popupInfo;
                bindingPopup.show();
            } else {
                Intent intent = new Intent(NetworkSetActivity.this, BatchBleSsidActivity.class);
                // The batch screen gets every chosen device as a parcelable list under "list".
                intent.putParcelableArrayListExtra("list", deviceList);
                startActivity(intent);
            }
        }
    }

    private static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The running services are matched by BluetoothService's class name. From Android 8,
        // getRunningServices returns only the caller's own services, which is enough for this
        // check.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (BluetoothService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any scan still running, so the library does not keep scanning after the screen is
        // gone, and cancels the spinner.
        FoxSetNetwork.getInstance().stopScan();
        if (null != rotationAnimator) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }

}
