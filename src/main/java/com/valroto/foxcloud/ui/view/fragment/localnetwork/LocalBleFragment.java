/*
 * Drives a Bluetooth LE discovery screen: it checks that the adapter is on, initialises the
 * FoxSetNetwork singleton, requests the runtime permissions and then runs timed scans whose
 * results arrive through the init callback. manageScanResult splits each result into two device
 * families. One is BLE devices, sorted into configured and unconfigured lists. The other is mesh
 * data, split into groups (MeshModel) and individual MeshBean entries. Each list has a parallel
 * "choose" list that row taps and select-all buttons edit, and the adapters read from it. The
 * connect button reads the choose lists for the visible tab and starts the matching setup
 * activity. mRefreshFlag, set and cleared by showLoadingView and dismissLoadingView, stops a
 * second scan from starting while one is running.
 */
package com.valroto.foxcloud.ui.view.fragment.localnetwork;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH;
import static android.Manifest.permission.BLUETOOTH_ADVERTISE;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.BatchBleSsidActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.ChargerWifiActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.EMSBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.SHBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.bl.WXBLActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.mirco.MicroSetActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterLocalErrorPopup;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalNetworkViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.network.lib.FoxSetNetwork;
import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.model.MeshBean;
import com.valroto.network.lib.model.MeshModel;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BleDeviceAdapter;
import io.reactivex.disposables.Disposable;
import unnamed.LocalBleBinding;
import unnamed.MeshSelectAdapter;
import unnamed.MeshYouliAdapter;
import unnamed.NetworkInitCallback;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.ThrowingConsumer;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.BleScanResult;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.base.AppManager;
import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * The binding and view model types come from the base fragment's generics, so the binding fields
 * used below (layouts, tabs, recycler views) must exist in the fragment_local_ble layout returned
 * by initContentView.
 */
public class LocalBleFragment extends MyBaseFragment<LocalBleBinding, LocalNetworkViewModel> {
    /**
     * Row adapter for BLE devices whose scan result reported a true status; it shares
     * mConfguratedList and mConfguratedChooseList by reference and never holds its own copy.
     */
    private BleDeviceAdapter mConfguratedAdapter;
    /**
     * Row adapter for BLE devices whose scan status is false; it is fed mUnconfguratedList and
     * mUnconfguratedChooseList.
     */
    private BleDeviceAdapter mUnconfguratedAdapter;
    /**
     * Row adapter for the MeshBean entries of the micro tab; rows are matched by serial number
     * when toggled.
     */
    private MeshYouliAdapter mYouliAdapter;
    /**
     * Row adapter for MeshModel groups; selection is toggled only through the select icon, and a
     * tap on the row itself opens MicroSetActivity for that one group.
     */
    private MeshSelectAdapter mGroupAdapter;
    /**
     * Kept so onDestroy can remove the "stopscan" bus listener from RxSubscriptions.
     */
    private Disposable mSubscription;

    /**
     * The four BLE lists are cleared and refilled in place by invterListData; the adapters are
     * handed these same instances, so they must be mutated, never reassigned.
     */
    private List<BluetoothDevice> mConfguratedList = new ArrayList<>();//已配网
    /**
     * ArrayList (not List) because the multi-device branch of connectInver copies it and intents
     * need ArrayList for parcelable extras.
     */
    private ArrayList<BluetoothDevice> mConfguratedChooseList = new ArrayList<>();//已配网选中
    private List<BluetoothDevice> mUnconfguratedList = new ArrayList<>();//未配网
    private ArrayList<BluetoothDevice> mUnconfguratedChooseList = new ArrayList<>();//未配网选中

    /**
     * Group and MeshBean lists are cleared and refilled in place by microListData; the choose
     * lists are passed whole to MicroSetActivity by connectMicro.
     */
    private List<MeshModel> mGroupList = new ArrayList<>();//group列表
    private ArrayList<MeshModel> mGroupChooseList = new ArrayList<>();//group列表选中
    private List<MeshBean> mYouliList = new ArrayList<>();//有离列表
    private ArrayList<MeshBean> mYouliChooseList = new ArrayList<>();//有离列表选中

    /**
     * Selects which tab is active and so which branch the connect button takes; the tab clicks,
     * showInvNoMicro, showMicroNoInv and onMeshShow all write it.
     */
    private boolean mInverterMicroFlag = true;//true为inverter false micro

    /**
     * Refreshed on every onResume by blueStateChange; it starts false, so the first onViewCreated
     * shows the "Bluetooth closed" layout until onResume finds the adapter enabled.
     */
    private boolean mBleState = false;//true为蓝牙开启 false为蓝牙未开启
    /**
     * Set at the end of onViewCreated so blueStateChange only touches binding views once they
     * exist.
     */
    private boolean mCreateFlag = false;//创建完成
    /**
     * Set only in the init onSuccess callback; while false, blueStateChange and pull-to-refresh
     * retry initNetworkLib instead of scanning.
     */
    private boolean mSdkInitFlag = false;//sdk初始化完成
    /**
     * True between showLoadingView and dismissLoadingView; pull-to-refresh and onMeshShow skip
     * starting a scan while it is set.
     */
    private boolean mRefreshFlag = false;//准备刷新搜索
    /**
     * Frame animation taken from ivSearchAnimation's drawable in initView; it is started when a
     * scan begins and stopped when it ends, on connect and on destroy.
     */
    private AnimationDrawable rainAnimationBle;


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_local_ble;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * The provider is scoped to the host activity, so every fragment of that activity asking for
     * LocalNetworkViewModel gets the same instance; the factory runs only when none exists yet.
     */
    @Override
    public LocalNetworkViewModel initViewModel() {
        return new ViewModelProvider(
                requireActivity(), new ViewModelProvider.Factory() {


            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The view model is built with both the Application and the Activity, so it holds
                // a reference to the activity for its own lifetime.
                return (T) new LocalNetworkViewModel(requireActivity().getApplication(), requireActivity());


            }
        }).get(LocalNetworkViewModel.class);
    }

    /**
     * Tears down the three long-lived pieces this fragment starts: the scan in the shared
     * FoxSetNetwork singleton, the bus subscription and the search animation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scanner is a process-wide singleton, so without this call a running scan would keep
        // delivering results after the fragment is gone.
        FoxSetNetwork.getInstance().stopScan();
        RxSubscriptions.remove(mSubscription);
        if (rainAnimationBle != null) {
            rainAnimationBle.stop();
        }
    }

    /**
     * The order matters: views, listeners and refresh setup come first, then mCreateFlag is set,
     * so blueStateChange may touch the binding from then on. After that the SDK is started or the
     * closed layout is shown, then the four adapters are created, and last the bus listener is
     * registered.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initRefresh();
        mCreateFlag = true;
        // When the view is recreated after Bluetooth was already seen on, the SDK init starts here
        // without waiting for onResume.
        if (mBleState) {
            initNetworkLib();
        } else {
            binding.layoutBleClosed.setVisibility(View.VISIBLE);
            binding.layoutBleOpened.setVisibility(View.GONE);
        }
        // The adapters are created after initNetworkLib is called; init completes through a
        // callback, and scan results reach these adapters only through manageScanResult.
        initConfguratedRecycle();
        initUnconfguratedRecycle();
        initGroupRecycle();
        initYouliRecycle();
        registerRxBus();
    }

    /**
     * Re-reads the Bluetooth state every time the screen returns, for example after the user comes
     * back from the system Bluetooth settings opened by layoutOpenBluetooth.
     */
    @Override
    public void onResume() {
        super.onResume();
        blueStateChange();
    }

    /**
     * Underlines the whole "search again" and "go to open Bluetooth" labels in a fixed colour,
     * then starts the search animation once, as the first scan is assumed to follow.
     */
    private void initView() {
        String htmlStr1 = getString(R.string.search_again);
        SpannableStringBuilder builder = new SpannableStringBuilder(htmlStr1);
        // An UnderlineSpan subclass is used so one span sets both the text colour and the
        // underline; getActivity() must be non-null whenever the text is drawn.
        UnderlineSpan linkSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getActivity().getColor(R.color.color_plant_energy_flow_night));
                ds.setUnderlineText(true);
            }
        };
        // The span covers index 0 up to the string length, so every character of the label is
        // styled; SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start take the style too.
        builder.setSpan(linkSpan, 0, htmlStr1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvSearchAgain.setText(builder);
        String htmlStr2 = getString(R.string.go_to_open_bluetooth);
        SpannableStringBuilder builder2 = new SpannableStringBuilder(htmlStr2);
        UnderlineSpan linkSpan2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getActivity().getColor(R.color.color_plant_energy_flow_night));
                ds.setUnderlineText(true);
            }
        };
        builder2.setSpan(linkSpan2, 0, htmlStr2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvOpenBluetooth.setText(builder2);
        // The null check means a second initView on the same fragment instance reuses the existing
        // drawable and does not restart it here.
        if (rainAnimationBle == null) {
            rainAnimationBle = (AnimationDrawable) binding.ivSearchAnimation.getDrawable();
            rainAnimationBle.start();
        }
    }

    /**
     * Wires every click on the screen. Most handlers either start a scan through the same
     * showLoadingView and scanBleDevice pair, or edit one of the four choose lists and refresh its
     * adapter.
     */
    private void initListener() {
        //视频点击事件
        binding.layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.youtube.com/watch?v=Rkd1uM0nBnM");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Opening the video URL throws if no app can handle ACTION_VIEW; the exception is
                // turned into a "no browser" toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });
        //前往开启蓝牙
        binding.layoutOpenBluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens the system Bluetooth settings; the new state is picked up by
                // blueStateChange in onResume when the user returns.
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
        });
        //连接
        binding.btnConnect.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // SingleClickListener is used for connect and search-again so rapid double taps do
                // not start two activities or two scans.
                if (rainAnimationBle != null) {
                    rainAnimationBle.stop();
                }
                // Connect acts only on the visible tab's selections; choices made on the other tab
                // stay in their lists but are ignored.
                if (mInverterMicroFlag) {
                    connectInver();
                } else {
                    connectMicro();
                }
            }
        });
        //再搜索一次
        binding.tvSearchAgain.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Unlike pull-to-refresh, search-again does not check mRefreshFlag, but the link
                // is hidden by showLoadingView while a scan runs.
                if (rainAnimationBle != null) {
                    rainAnimationBle.start();
                }
                showLoadingView();
                // Every scan call in this fragment passes the same 5 * 1000 = 5000 value; results
                // come back through onScanResult of the init callback.
                FoxSetNetwork.getInstance().scanBleDevice(getActivity().getApplication(), 5 * 1000);
            }
        });
        //Inverter按钮
        binding.tvInverterTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both tab handlers do nothing when their tab is already active, and otherwise
                // swap the background drawable, text colours and list visibility in the same way
                // showInvAndMicro does.
                if (!mInverterMicroFlag) {
                    mInverterMicroFlag = true;
                    binding.tvInverterTab.setBackground(getActivity().getDrawable(R.drawable.shape_local_device_left));
                    binding.tvInverterTab.setTextColor(getActivity().getColor(R.color._ffffff));
                    binding.tvMicroTab.setBackgroundColor(getActivity().getColor(R.color._00FFFFFF));
                    binding.tvMicroTab.setTextColor(getActivity().getColor(R.color._999999));
                    binding.layoutInverterList.setVisibility(View.VISIBLE);
                    binding.layoutMicroList.setVisibility(View.GONE);
                }
            }
        });
        //Micro按钮
        binding.tvMicroTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInverterMicroFlag) {
                    mInverterMicroFlag = false;
                    binding.tvInverterTab.setBackgroundColor(getActivity().getColor(R.color._00FFFFFF));
                    binding.tvInverterTab.setTextColor(getActivity().getColor(R.color._999999));
                    binding.tvMicroTab.setBackground(getActivity().getDrawable(R.drawable.shape_local_device_right));
                    binding.tvMicroTab.setTextColor(getActivity().getColor(R.color._ffffff));
                    binding.layoutInverterList.setVisibility(View.GONE);
                    binding.layoutMicroList.setVisibility(View.VISIBLE);
                }
            }
        });
        //已配网选择全部
        binding.ivSelectAllConfgurated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The select-all icon keeps its state in its view tag: "normal" means not all
                // selected; any other tag value counts as selected and the next tap clears.
                // invterListData and microListData reset the tags to "normal" after each scan.
                if (binding.ivSelectAllConfgurated.getTag().equals("normal")) {
                    binding.ivSelectAllConfgurated.setTag("choose");
                    binding.ivSelectAllConfgurated.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_choose));
                    // The choose list is emptied before all rows are copied in, so selecting all
                    // twice never adds a row twice.
                    mConfguratedChooseList.clear();
                    mConfguratedChooseList.addAll(mConfguratedList);
                    mConfguratedAdapter.setmChooseList(mConfguratedChooseList);
                    mConfguratedAdapter.notifyDataSetChanged();
                } else {
                    binding.ivSelectAllConfgurated.setTag("normal");
                    binding.ivSelectAllConfgurated.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_normal));
                    // The choose list is cleared in place rather than replaced, because the
                    // adapter already holds this same instance.
                    mConfguratedChooseList.clear();
                    mConfguratedAdapter.setmChooseList(mConfguratedChooseList);
                    mConfguratedAdapter.notifyDataSetChanged();
                }
            }
        });
        //未配网选择全部
        binding.ivSelectAllUnconfgurated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.ivSelectAllUnconfgurated.getTag().equals("normal")) {
                    binding.ivSelectAllUnconfgurated.setTag("choose");
                    binding.ivSelectAllUnconfgurated.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_choose));
                    mUnconfguratedChooseList.clear();
                    mUnconfguratedChooseList.addAll(mUnconfguratedList);
                    mUnconfguratedAdapter.setmChooseList(mUnconfguratedChooseList);
                    mUnconfguratedAdapter.notifyDataSetChanged();
                } else {
                    binding.ivSelectAllUnconfgurated.setTag("normal");
                    binding.ivSelectAllUnconfgurated.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_normal));
                    mUnconfguratedChooseList.clear();
                    mUnconfguratedAdapter.setmChooseList(mUnconfguratedChooseList);
                    mUnconfguratedAdapter.notifyDataSetChanged();
                }
            }
        });
        //Group选择全部
        binding.ivSelectAllGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.ivSelectAllGroup.getTag().equals("normal")) {
                    binding.ivSelectAllGroup.setTag("choose");
                    binding.ivSelectAllGroup.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_choose));
                    mGroupChooseList.clear();
                    mGroupChooseList.addAll(mGroupList);
                    mGroupAdapter.setmChooseList(mGroupChooseList);
                    mGroupAdapter.notifyDataSetChanged();
                } else {
                    binding.ivSelectAllGroup.setTag("normal");
                    binding.ivSelectAllGroup.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_normal));
                    mGroupChooseList.clear();
                    mGroupAdapter.setmChooseList(mGroupChooseList);
                    mGroupAdapter.notifyDataSetChanged();
                }
            }
        });
        //有离选择全部
        binding.ivSelectAllYouli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.ivSelectAllYouli.getTag().equals("normal")) {
                    binding.ivSelectAllYouli.setTag("choose");
                    binding.ivSelectAllYouli.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_choose));
                    mYouliChooseList.clear();
                    mYouliChooseList.addAll(mYouliList);
                    mYouliAdapter.setmChooseList(mYouliChooseList);
                    mYouliAdapter.notifyDataSetChanged();
                } else {
                    binding.ivSelectAllYouli.setTag("normal");
                    binding.ivSelectAllYouli.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_normal));
                    mYouliChooseList.clear();
                    mYouliAdapter.setmChooseList(mYouliChooseList);
                    mYouliAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows a blocking loader while the SDK starts. The callback then handles three outcomes: a
     * fatal init error closes the activity, a non-fatal error resets the search view, and success
     * marks the SDK ready and goes on to the permission check. The same callback object also
     * receives every later scan result.
     */
    private void initNetworkLib() {
        showLoading();
        FoxSetNetwork.getInstance().init(getActivity(), new NetworkInitCallback() {
            @Override
            public void onError(ErrorMsg error) {
                dismissLoading();
                ToastUtils.showShort(error.getMsg());
                //初始化SDK失败，结束页面
                if (error == ErrorMsg.NETWORK_INIT_ERROR) {
                    // Only NETWORK_INIT_ERROR closes the activity; any other ErrorMsg, including
                    // scan errors delivered after init, leaves the user on the screen with
                    // search-again available.
                    AppManager.getInstance().finishActivity();
                } else {
                    //停留在页面，但是是初始状态
                    dismissLoadingView();
                }
            }

            @Override
            public void onScanResult(List<BleScanResult> devices, List<MeshBean> list, List<MeshModel> meshModels) {
                // Scan results can arrive after the fragment has been detached; with no activity
                // the later getActivity() calls in the list setup would fail, so the result is
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                dismissLoadingView();
                // The pull-to-refresh spinner is cleared again here in case a result arrives while
                // it is shown.
                binding.refreshLayout.setRefreshing(false);
                manageScanResult(devices, list, meshModels);


            }

            @Override
            public void onSuccess() {
                dismissLoading();
                mSdkInitFlag = true;
                // The scan starts only after permissions are granted, so the first search is
                // chained init, then permission check, then scanBleDevice.
                checkScanPermission();
            }
        });
    }

    //权限检测
    private void checkScanPermission() {
        // RxPermissions.request emits a single Boolean that is true only if every listed
        // permission is granted. One denial gives false and a toast, and no scan is started.
        RxPermissions rp = new RxPermissions(this);
        //检测权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 (API 31) the scan and connect permissions are runtime permissions,
            // so they are requested along with the location permissions.
            rp.request(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, BLUETOOTH, BLUETOOTH_SCAN, BLUETOOTH_CONNECT, BLUETOOTH_ADVERTISE
            ).subscribe(new ThrowingConsumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    // A granted result starts the first automatic search the same way search-again
                    // does.
                    if (aBoolean) {
                        //启动自动搜索
                        showLoadingView();
                        FoxSetNetwork.getInstance().scanBleDevice(getActivity().getApplication(), 5 * 1000);
                    } else {
                        ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                    }
                }
            });

        } else {
            // Before Android 12 only the location permissions and the legacy BLUETOOTH permission
            // are requested.
            rp.request(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, BLUETOOTH
            ).subscribe(new ThrowingConsumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        //启动自动搜索
                        showLoadingView();
                        FoxSetNetwork.getInstance().scanBleDevice(getActivity().getApplication(), 5 * 1000);
                    } else {
                        ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                    }
                }
            });

        }
    }

    //查看蓝牙开启状态
    private void blueStateChange() {
        // Called from onResume and from pull-to-refresh before the SDK is ready; it updates
        // mBleState and, once the view exists and Bluetooth is on, starts the SDK if needed and
        // shows the opened layout.
        BluetoothManager manager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        // getAdapter() returns null on hardware without Bluetooth, which is treated the same as
        // Bluetooth being off.
        if (adapter != null && adapter.isEnabled()) {
            //蓝牙已开启
            mBleState = true;

        } else {
            // 蓝牙未开启
            mBleState = false;

        }
        // When Bluetooth is off nothing is hidden here, so a closed layout shown earlier stays
        // until the adapter is seen on again.
        if (mCreateFlag && mBleState) {
            // Guarded by mSdkInitFlag, so a resume after a successful init does not reinitialise
            // the SDK; the flag is only set on success, so a resume after a failed or pending init
            // calls init again.
            if (!mSdkInitFlag) {
                initNetworkLib();
            }
            binding.layoutBleClosed.setVisibility(View.GONE);
            binding.layoutBleOpened.setVisibility(View.VISIBLE);
        }
    }

    private void initRefresh() {
        //设置下拉后刷新的位置
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);//设置样式刷新显示的位置
        //刷新进度条的颜色变化设置
        binding.refreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The system spinner is hidden at once because progress is shown by the fragment's
                // own searching layout and animation instead.
                binding.refreshLayout.setRefreshing(false);
                //mSdkInitFlag为true进行网络请求
                if (mSdkInitFlag) {
                    //判断是否准备搜索该页面，如果是的话暂时不要刷新了
                    if (!mRefreshFlag) {
                        // A refresh starts a new scan only when the SDK is ready and no scan is
                        // running (mRefreshFlag false); otherwise the pull is ignored.
                        if (rainAnimationBle != null) {
                            rainAnimationBle.start();
                        }
                        showLoadingView();
                        FoxSetNetwork.getInstance().scanBleDevice(getActivity().getApplication(), 5 * 1000);
                    }
                } else {
                    // Before the SDK is ready a pull re-checks Bluetooth, which starts
                    // initNetworkLib if the adapter is now enabled.
                    blueStateChange();
                }
            }
        });
    }

    /**
     * Sets up the configured-devices list: a vertical list with dividers and a row click that
     * toggles a device in mConfguratedChooseList and updates the row's select icon directly.
     */
    private void initConfguratedRecycle() {
        binding.rvConfgurated.setLayoutManager(new LinearLayoutManager(getActivity()));//这里用线性显示,类似于listview
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        binding.rvConfgurated.addItemDecoration(dividerItemDecoration);
        mConfguratedAdapter = new BleDeviceAdapter(R.layout.item_local_ble_list_configurated);
        binding.rvConfgurated.setAdapter(mConfguratedAdapter);
        // The row icon is changed in place instead of calling notifyDataSetChanged, so the
        // adapter's own binding only matters when rows are rebound.
        mConfguratedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImageView iv_select = view.findViewById(R.id.iv_select);
                BluetoothDevice device = mConfguratedList.get(position);
                boolean flag = true;
                // On Android 12+ BluetoothDevice.getName needs BLUETOOTH_CONNECT, so without it
                // the tap is ignored and the selection stays as it was.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(getActivity(), BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // A device counts as already selected when any chosen device has the same name.
                // For example, with "BLE_1" chosen, tapping "BLE_1" again sets flag false and
                // removes it.
                for (BluetoothDevice item : mConfguratedChooseList) {
                    if (item.getName().equals(device.getName())) {
                        flag = false;
                    }
                }
                // Adding happens only when no chosen device shares the name; removal goes through
                // the list's remove, which matches by BluetoothDevice equality rather than by
                // name.
                if (flag) {
                    mConfguratedChooseList.add(device);
                    iv_select.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_choose));
                } else {
                    mConfguratedChooseList.remove(device);
                    iv_select.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_normal));
                }
            }
        });
    }

    private void initUnconfguratedRecycle() {
        binding.rvUnconfgurated.setLayoutManager(new LinearLayoutManager(getActivity()));//这里用线性显示,类似于listview
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        binding.rvUnconfgurated.addItemDecoration(dividerItemDecoration);
        // Same toggle rules as the configured list, but reading mUnconfguratedList and
        // mUnconfguratedChooseList with the plain row layout.
        mUnconfguratedAdapter = new BleDeviceAdapter(R.layout.item_local_ble_list);
        binding.rvUnconfgurated.setAdapter(mUnconfguratedAdapter);
        mUnconfguratedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImageView iv_select = view.findViewById(R.id.iv_select);
                BluetoothDevice device = mUnconfguratedList.get(position);
                boolean flag = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(getActivity(), BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Duplicate check by device name, as in the configured list; needs the same
                // BLUETOOTH_CONNECT check above it on Android 12+.
                for (BluetoothDevice item : mUnconfguratedChooseList) {
                    if (item.getName().equals(device.getName())) {
                        flag = false;
                    }
                }
                if (flag) {
                    mUnconfguratedChooseList.add(device);
                    iv_select.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_choose));
                } else {
                    mUnconfguratedChooseList.remove(device);
                    iv_select.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_normal));
                }
            }
        });
    }

    /**
     * The group list separates two gestures. A tap on the select icon toggles the group in
     * mGroupChooseList; a tap elsewhere on the row opens MicroSetActivity for that group alone.
     */
    private void initGroupRecycle() {
        binding.rvGroup.setLayoutManager(new LinearLayoutManager(getActivity()));//这里用线性显示,类似于listview
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        binding.rvGroup.addItemDecoration(dividerItemDecoration);
        mGroupAdapter = new MeshSelectAdapter(R.layout.item_local_ble_list_configurated);
        // The select icon must be registered as a child-click view, or taps on it would fall
        // through to the row click and open the group.
        mGroupAdapter.addChildClickViewIds(R.id.iv_select);
        mGroupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The child listener only reacts to iv_select; for that view findViewById returns
                // the view itself, so iv_select is the tapped icon.
                if (view.getId() == R.id.iv_select) {
                    // Groups are matched by mesh id, so a group whose id is already chosen is
                    // removed on the next tap.
                    ImageView iv_select = view.findViewById(R.id.iv_select);
                    MeshModel selectModel = mGroupList.get(position);
                    boolean flag = true;
                    for (MeshModel item : mGroupChooseList) {
                        if (item.getMeshId().equals(selectModel.getMeshId())) {
                            flag = false;
                        }
                    }
                    if (flag) {
                        mGroupChooseList.add(selectModel);
                        iv_select.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_choose));
                    } else {
                        mGroupChooseList.remove(selectModel);
                        iv_select.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_normal));
                    }
                }
            }
        });
        // Opening a group sends a one-item "group" list and an empty "youli" list, so
        // MicroSetActivity gets the same two extras as from connectMicro but only this group.
        mGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ArrayList<MeshModel> select = new ArrayList<>();
                select.add(mGroupList.get(position));
                Intent intent = new Intent(getActivity(), MicroSetActivity.class);
                intent.putParcelableArrayListExtra("group", select);
                intent.putParcelableArrayListExtra("youli", new ArrayList<MeshBean>());
                startActivity(intent);
            }
        });
        binding.rvGroup.setAdapter(mGroupAdapter);

    }

    /**
     * MeshBean list: a row tap toggles the bean in mYouliChooseList, with duplicates detected by
     * serial number.
     */
    private void initYouliRecycle() {
        binding.rvYouli.setLayoutManager(new LinearLayoutManager(getActivity()));//这里用线性显示,类似于listview
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        binding.rvYouli.addItemDecoration(dividerItemDecoration);
        mYouliAdapter = new MeshYouliAdapter(R.layout.item_local_ble_list);
        binding.rvYouli.setAdapter(mYouliAdapter);
        mYouliAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImageView iv_select = view.findViewById(R.id.iv_select);
                MeshBean selectBean = mYouliList.get(position);
                boolean flag = true;
                // For example, if a bean with serial "A1" is already chosen, tapping any row whose
                // getSn() equals "A1" removes it instead of adding a copy.
                for (MeshBean item : mYouliChooseList) {
                    if (item.getSn().equals(selectBean.getSn())) {
                        flag = false;
                    }
                }
                if (flag) {
                    mYouliChooseList.add(selectBean);
                    iv_select.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_choose));
                } else {
                    mYouliChooseList.remove(selectBean);
                    iv_select.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_normal));
                }

            }
        });
    }

    /**
     * Listens on the global RxBus for String events; any message beginning with "stopscan" stops
     * the shared scanner, so other screens can halt a scan this fragment started.
     */
    private void registerRxBus() {
        // The subscription is kept so that onDestroy can remove it from RxSubscriptions.
        mSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // startsWith is used, so "stopscan" followed by any suffix also stops the
                        // scan.
                        if (s.startsWith("stopscan")) {
                            FoxSetNetwork.getInstance().stopScan();
                        }
                    }
                });
        // Added to RxSubscriptions so the onDestroy removal can dispose it.
        RxSubscriptions.add(mSubscription);
    }

    /**
     * Chooses the layout from the three result counts and fills the lists. It shows the empty
     * state when all are zero, only the inverter lists when there is no mesh data, only the micro
     * lists when there are no BLE devices, and both tabs with counts otherwise.
     */
    private void manageScanResult(List<BleScanResult> devices, List<MeshBean> meshBeans, List<MeshModel> meshModels) {
        // For example, 0 devices, 0 beans and 0 models gives a total of 0, so the no-device layout
        // shows and the connect button and tabs are hidden.
        if ((devices.size() + meshBeans.size() + meshModels.size()) == 0) {
            binding.noDeviceTip.setVisibility(View.VISIBLE);
            binding.layoutDeviceTab.setVisibility(View.GONE);
            binding.layoutInverterList.setVisibility(View.GONE);
            binding.layoutMicroList.setVisibility(View.GONE);
            binding.noDeviceLayout.setVisibility(View.VISIBLE);
            binding.layoutDeviceList.setVisibility(View.GONE);
            binding.layoutScanResult.setVisibility(View.VISIBLE);
            binding.btnConnect.setVisibility(View.GONE);
        } else {
            binding.noDeviceTip.setVisibility(View.GONE);
            binding.noDeviceLayout.setVisibility(View.GONE);
            binding.layoutDeviceList.setVisibility(View.VISIBLE);
            binding.layoutScanResult.setVisibility(View.VISIBLE);
            binding.btnConnect.setVisibility(View.VISIBLE);
            // With no mesh data the tab bar stays hidden and the inverter lists are forced active
            // through showInvNoMicro.
            if (((meshBeans.size() + meshModels.size()) == 0)) {
                //查看invter列表
                showInvNoMicro();
                invterListData(devices);
            } else if (devices.size() == 0) {
                //查看有离列表
                showMicroNoInv();
                microListData(meshBeans, meshModels);
            } else {
                showInvAndMicro();
                // The micro tab count covers all mesh devices: the free beans plus every member of
                // each group. For example, 2 beans and groups of 3 and 4 members give 2 + 3 + 4 =
                // 9, shown as "(9)".
                int microAccount = 0;
                binding.tvInverterTab.setText(getActivity().getString(R.string.general_device) + "(" + devices.size() + ")");
                microAccount = microAccount + meshBeans.size();
                // Each group's getMeshs() list must be non-null here, since its size is read for
                // every model.
                for (MeshModel meshModel : meshModels) {
                    microAccount = microAccount + meshModel.getMeshs().size();
                }
                binding.tvMicroTab.setText(getActivity().getString(R.string.mirco_inv) + "(" + microAccount + ")");
                invterListData(devices);
                microListData(meshBeans, meshModels);
            }
        }
    }

    /**
     * Shows the tab bar and applies the styling of the current mInverterMicroFlag without changing
     * it, so after a rescan with both kinds found the user stays on the tab they had chosen.
     */
    private void showInvAndMicro() {
        binding.layoutDeviceTab.setVisibility(View.VISIBLE);
        if (mInverterMicroFlag) {
            binding.layoutInverterList.setVisibility(View.VISIBLE);
            binding.layoutMicroList.setVisibility(View.GONE);
            binding.tvInverterTab.setBackground(getActivity().getDrawable(R.drawable.shape_local_device_left));
            binding.tvInverterTab.setTextColor(getActivity().getColor(R.color._ffffff));
            binding.tvMicroTab.setBackgroundColor(getActivity().getColor(R.color._00FFFFFF));
            binding.tvMicroTab.setTextColor(getActivity().getColor(R.color._999999));
        } else {
            binding.layoutInverterList.setVisibility(View.GONE);
            binding.layoutMicroList.setVisibility(View.VISIBLE);
            binding.tvInverterTab.setBackgroundColor(getActivity().getColor(R.color._00FFFFFF));
            binding.tvInverterTab.setTextColor(getActivity().getColor(R.color._999999));
            binding.tvMicroTab.setBackground(getActivity().getDrawable(R.drawable.shape_local_device_right));
            binding.tvMicroTab.setTextColor(getActivity().getColor(R.color._ffffff));
        }
    }

    /**
     * Ends the searching state: re-enables pull-to-refresh, clears mRefreshFlag so new scans are
     * allowed, swaps the searching view for the search-again link and stops the animation.
     */
    private void dismissLoadingView() {
        binding.refreshLayout.setEnabled(true);
        mRefreshFlag = false;
        binding.layoutSearching.setVisibility(View.GONE);
        binding.tvSearchAgain.setVisibility(View.VISIBLE);
        if (rainAnimationBle != null) {
            rainAnimationBle.stop();
        }
    }

    /**
     * Enters the searching state before every scan; it disables pull-to-refresh and sets
     * mRefreshFlag so refresh and onMeshShow won't start an overlapping scan until
     * dismissLoadingView runs.
     */
    private void showLoadingView() {
        binding.refreshLayout.setEnabled(false);
        mRefreshFlag = true;
        binding.noDeviceTip.setVisibility(View.GONE);
        binding.layoutSearching.setVisibility(View.VISIBLE);
        binding.tvSearchAgain.setVisibility(View.GONE);
        if (rainAnimationBle != null) {
            rainAnimationBle.start();
        }
    }

    /**
     * Used when only BLE devices were found: forces the inverter tab active and hides the tab bar,
     * since there is nothing to switch to.
     */
    private void showInvNoMicro() {
        mInverterMicroFlag = true;
        binding.layoutDeviceTab.setVisibility(View.GONE);
        binding.layoutInverterList.setVisibility(View.VISIBLE);
        binding.layoutMicroList.setVisibility(View.GONE);
    }

    /**
     * Used when only mesh data was found: forces the micro tab active and hides the tab bar.
     */
    private void showMicroNoInv() {
        mInverterMicroFlag = false;
        binding.layoutDeviceTab.setVisibility(View.GONE);
        binding.layoutInverterList.setVisibility(View.GONE);
        binding.layoutMicroList.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds both BLE lists from a new scan; old selections are dropped and both select-all
     * icons return to "normal", so a selection never refers to a device from an earlier scan.
     */
    private void invterListData(List<BleScanResult> devices) {
        binding.ivSelectAllConfgurated.setTag("normal");
        binding.ivSelectAllConfgurated.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_normal));
        binding.ivSelectAllUnconfgurated.setTag("normal");
        binding.ivSelectAllUnconfgurated.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_normal));
        // Lists are cleared in place because the adapters and the choose lists they hold are the
        // same instances.
        mConfguratedChooseList.clear();
        mConfguratedList.clear();
        mUnconfguratedChooseList.clear();
        mUnconfguratedList.clear();
        // isStatus() decides the list: true goes to configured, false to unconfigured, so each
        // result lands in exactly one list.
        for (BleScanResult result : devices) {
            if (result.isStatus()) {
                mConfguratedList.add(result.getDevice());
            } else {
                mUnconfguratedList.add(result.getDevice());
            }
        }
        // setNewData receives the field list itself, so later edits of mConfguratedList are seen
        // by the adapter after a notify.
        mConfguratedAdapter.setNewData(mConfguratedList);
        mConfguratedAdapter.setmChooseList(mConfguratedChooseList);
        mConfguratedAdapter.notifyDataSetChanged();
        mUnconfguratedAdapter.setNewData(mUnconfguratedList);
        mUnconfguratedAdapter.setmChooseList(mUnconfguratedChooseList);
        mUnconfguratedAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the group and MeshBean lists from a new scan in the same way invterListData does
     * for BLE devices, and hides whichever section came back empty.
     */
    private void microListData(List<MeshBean> meshBeans, List<MeshModel> meshModels) {
        binding.ivSelectAllGroup.setTag("normal");
        binding.ivSelectAllGroup.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_normal));
        binding.ivSelectAllYouli.setTag("normal");
        binding.ivSelectAllYouli.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_select_normal));
        mGroupChooseList.clear();
        mGroupList.clear();
        mYouliChooseList.clear();
        mYouliList.clear();
        // The incoming lists are copied into the fields rather than kept, so the caller's lists
        // are not shared with the adapters.
        mGroupList.addAll(meshModels);
        mYouliList.addAll(meshBeans);
        // An empty section is hidden, so when only groups or only beans were found the micro tab
        // shows a single section.
        if (mGroupList.size() == 0) {
            binding.layoutGroup.setVisibility(View.GONE);
        } else {
            binding.layoutGroup.setVisibility(View.VISIBLE);
        }
        if (mYouliList.size() == 0) {
            binding.layoutYouli.setVisibility(View.GONE);
        } else {
            binding.layoutYouli.setVisibility(View.VISIBLE);
        }
        // Selections are cleared before the adapters are refreshed, so no row shows as chosen
        // after a rescan.
        mGroupAdapter.setNewData(mGroupList);
        mGroupAdapter.setmChooseList(mGroupChooseList);
        mGroupAdapter.notifyDataSetChanged();
        mYouliAdapter.setNewData(mYouliList);
        mYouliAdapter.setmChooseList(mYouliChooseList);
        mYouliAdapter.notifyDataSetChanged();
    }

    /**
     * Checks the combined BLE selection before connecting: more than 30 or none shows an error
     * popup, exactly one starts a setup screen chosen by the device name, and two to 30 go to the
     * batch screen.
     */
    private void connectInver() {
        // The limit covers both lists together; for example, 20 configured plus 11 unconfigured is
        // 31, so the "no more than 30" popup shows and nothing starts.
        if ((mConfguratedChooseList.size() + mUnconfguratedChooseList.size()) > 30) {
            //不能超过30台设备
            BasePopupView popupView = new CustomCenterLocalErrorPopup(getActivity(),
                    getString(R.string.local_no_more_30));
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.autoDismiss = Boolean.TRUE;
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
            // The popup's width is capped at 80% of the window width; for example, a 1080-pixel
            // window gives (int) (1080 * 0.8) = 864.
            popupInfo.maxWidth = (int) (Utils.getWindowWidth(getActivity()) * 0.8);
            popupView.popupInfo = popupInfo;
            if (!popupView.isShow())
                popupView.show();
        } else if ((mConfguratedChooseList.size() + mUnconfguratedChooseList.size()) == 0) {
            BasePopupView popupView = new CustomCenterLocalErrorPopup(getActivity(),
                    getString(R.string.no_device_selected));
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.autoDismiss = Boolean.TRUE;
            popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
            popupInfo.maxWidth = (int) (Utils.getWindowWidth(getActivity()) * 0.8);
            popupView.popupInfo = popupInfo;
            if (!popupView.isShow())
                popupView.show();
        } else if ((mConfguratedChooseList.size() + mUnconfguratedChooseList.size()) == 1) {
            //只有一台设备
            BluetoothDevice device = null;
            // Exactly one of the two choose lists holds the device here, because the sum is 1, so
            // whichever check is true supplies it.
            if (mConfguratedChooseList.size() > 0) {
                device = mConfguratedChooseList.get(0);
            }
            if (mUnconfguratedChooseList.size() > 0) {
                device = mUnconfguratedChooseList.get(0);
            }
            // On Android 12+ reading the name needs BLUETOOTH_CONNECT; without it connect does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(getActivity(), BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            String deviceName = device.getName();
            // Name prefixes pick the screen. "BLE_", "DL_" and "INV_" go to WXBLActivity, "EMS_"
            // to EMSBLActivity, the 15-character rule below to ChargerWifiActivity, and any other
            // name to SHBLActivity. The prefix tests run first, so they win over the length rule.
            if (deviceName.startsWith("BLE_") || deviceName.startsWith("DL_") || deviceName.startsWith("INV_")) {
                Intent intent = new Intent(getActivity(), WXBLActivity.class);
                intent.putExtra("device", device);
                intent.putExtra("sn", "");
                startActivity(intent);

            } else if (deviceName.startsWith("EMS_")) {
                Intent intent = new Intent(getActivity(), EMSBLActivity.class);
                intent.putExtra("device", device);
                intent.putExtra("sn", "");
                startActivity(intent);
            } else if (((deviceName.length() == 15) &&deviceName.startsWith("A",2))) {
                Intent intent = new Intent(getActivity(), ChargerWifiActivity.class);
                intent.putExtra("device", device);
                intent.putExtra("sn", "");
                startActivity(intent);
            }else{
                // Every single-device screen gets the same two extras, the BluetoothDevice and an
                // empty "sn" string.
                Intent intent = new Intent(getActivity(), SHBLActivity.class);
                intent.putExtra("device", device);
                intent.putExtra("sn", "");
                startActivity(intent);
            }
        } else {
            //多台设备
            ArrayList<BluetoothDevice> list = new ArrayList<>();
            // Configured devices come first in the batch list, then unconfigured, keeping each
            // list's selection order.
            for (BluetoothDevice bluetoothDevice : mConfguratedChooseList) {
                list.add(bluetoothDevice);
            }
            for (BluetoothDevice bluetoothDevice : mUnconfguratedChooseList) {
                list.add(bluetoothDevice);
            }
            Intent intent = new Intent(getActivity(), BatchBleSsidActivity.class);
            intent.putParcelableArrayListExtra("list", list);
            startActivity(intent);
        }
    }

    /**
     * Micro connect allows at most one group, with any number of MeshBean entries. More than one
     * group shows a toast, an empty selection shows the same popup as connectInver, and anything
     * else passes both choose lists to MicroSetActivity.
     */
    private void connectMicro() {
        // For example, two groups chosen gives a toast even if beans are also chosen; one group
        // and three beans passes the check.
        if (mGroupChooseList.size() > 1) {
            ToastUtils.showShort(R.string.please_select_a_single_group);
        } else {
            if ((mGroupChooseList.size() + mYouliChooseList.size()) == 0) {
                BasePopupView popupView = new CustomCenterLocalErrorPopup(getActivity(),
                        getString(R.string.no_device_selected));
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.autoDismiss = Boolean.TRUE;
                popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(getActivity()) * 0.8);
                popupView.popupInfo = popupInfo;
                if (!popupView.isShow())
                    popupView.show();
            } else {
                // The choose lists themselves are put in the intent as parcelable extras, under
                // "group" and "youli".
                Intent intent = new Intent(getActivity(), MicroSetActivity.class);
                intent.putParcelableArrayListExtra("group", mGroupChooseList);
                intent.putParcelableArrayListExtra("youli", mYouliChooseList);
                startActivity(intent);
            }
        }
    }

    //外部调用
    public void onMeshShow() {
        // Public entry point used to switch this screen to the micro tab. With no results at all,
        // or with no mesh data, it marks the micro tab active and starts a new scan unless one is
        // running. With mesh data already present it only restyles the tabs and shows the micro
        // lists.
        if ((mGroupList.size() + mYouliList.size() + mConfguratedList.size() + mUnconfguratedList.size()) == 0) {
            mInverterMicroFlag = false;
            if (!mRefreshFlag) {
                if (rainAnimationBle != null) {
                    rainAnimationBle.start();
                }
                showLoadingView();
                FoxSetNetwork.getInstance().scanBleDevice(getActivity().getApplication(), 5 * 1000);
            }
        } else {
            // Here BLE devices exist but no mesh data, so a rescan is tried to find mesh devices.
            // mInverterMicroFlag is set false first, so when results come back with both kinds,
            // showInvAndMicro keeps the micro tab selected.
            if ((mGroupList.size() + mYouliList.size()) == 0) {
                mInverterMicroFlag = false;
                if (!mRefreshFlag) {
                    if (rainAnimationBle != null) {
                        rainAnimationBle.start();
                    }
                    showLoadingView();
                    FoxSetNetwork.getInstance().scanBleDevice(getActivity().getApplication(), 5 * 1000);
                }
            } else {
                // Mesh data is already loaded, so no scan is needed; the styling here matches the
                // micro-tab branch of showInvAndMicro.
                mInverterMicroFlag = false;
                binding.tvInverterTab.setBackgroundColor(getActivity().getColor(R.color._00FFFFFF));
                binding.tvInverterTab.setTextColor(getActivity().getColor(R.color._999999));
                binding.tvMicroTab.setBackground(getActivity().getDrawable(R.drawable.shape_local_device_right));
                binding.tvMicroTab.setTextColor(getActivity().getColor(R.color._ffffff));
                binding.layoutInverterList.setVisibility(View.GONE);
                binding.layoutMicroList.setVisibility(View.VISIBLE);
            }

        }
    }
}
