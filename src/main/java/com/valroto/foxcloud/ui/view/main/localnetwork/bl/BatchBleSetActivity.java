/*
 * Configures Wi-Fi on a batch of Bluetooth devices one at a time, using the SSID, password and
 * device list from the launching intent. connect picks one of four manager singletons by the
 * current device's name and connects after a 3000 ms delay. Each manager's listener sends the
 * credentials, then records one outcome by stopping the connection, stamping mDisconnectTime,
 * adding the device to mErrorList if it failed, and calling resultManage on the UI thread.
 * resultManage either moves to the next device or shows a summary. Charger devices exchange
 * messages that JavaScript functions in a local page loaded into binding.O encode and decode, and
 * they get Wi-Fi settings only after reporting an OCPP version.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.bl;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.BaechBleSetViewModel;
import com.valroto.foxcloud.utils.DateUtil;
import com.valroto.network.lib.error.ErrorMsg;
import com.valroto.network.lib.error.WifiState;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BatchBleSetActivityBinding;
import unnamed.BatchFaultListAdapter;
import unnamed.BleUtils;
import unnamed.BlufiManager;
import unnamed.BlufiResultListener;
import unnamed.ChargerBleListener;
import unnamed.ChargerBleManager;
import unnamed.EmsBlManager;
import unnamed.MeshSetupListener;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.WxBlCallback;
import unnamed.WxBlManager;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * The binding field used throughout is inherited from the base class, typed by the generic
 * parameters.
 */
public class BatchBleSetActivity extends BaseTopBarActivity<BatchBleSetActivityBinding, BaechBleSetViewModel> {

    /**
     * Forwarded to every manager's setWifi and to the charger's WiFiConfig message, and passed on
     * unchanged to the retry screen.
     */
    private String mSsid, mPassword;//原始登录wifi和密码
    /**
     * Replaced in initView by the intent's "list" extra. connect reads index 0 with no size check,
     * so the intent must carry a non-empty list.
     */
    private ArrayList<BluetoothDevice> mBleList = new ArrayList<>();
    /**
     * Index into mBleList of the device being configured. It is reset to 0 in startConnect and
     * only advanced by resultManage, and every outcome callback uses it to decide which device to
     * count.
     */
    private int mConnectIndex = 0;//当前连接设备
    /**
     * Filled only from UI-thread runnables, so it changes in step with mConnectIndex.
     * (mConnectIndex + 1 - size) gives the number of successes so far, and the list becomes both
     * the summary list and the retry list.
     */
    private ArrayList<BluetoothDevice> mErrorList = new ArrayList<>();//错误设备
    private BatchFaultListAdapter mAdapter;
    /**
     * Set when a device succeeds or fails and its connection is stopped. Errors arriving within
     * 2000 ms of this time are ignored, so the disconnect caused by stopConnect() is not counted
     * again against the device whose outcome was just recorded.
     */
    private long mDisconnectTime = 0;//断连时间
    /**
     * Set from the device name when the charger branch is chosen, and sent as "sn" in every encode
     * and decode request.
     */
    private String mChargerSN = "";//充电桩SN号
    /**
     * Starts at a random value from 0 to 9999 and is incremented before each outgoing charger
     * message, so every message carries a new "ID".
     */
    private int heartnum = 0;
    /**
     * While false, each Keepalive schedules an OCPP version query if mOcppFlag is set.
     * LoginRequest sets it false and OCPPVerGetAck sets it true, which stops further queries.
     */
    private boolean mLoginFlag = false;
    /**
     * Filled from OCPPVerGetAck and parsed as a number in sendWifiSet to choose the port.
     */
    private String mOcppVersion = "";
    /**
     * Empty until the first successful decode returns a "proto"; after that it is echoed in every
     * encode and decode request.
     */
    private String mProto = "";
    /**
     * Set by LoginRequest handling; lets Keepalive trigger sendOCPPVerGet.
     */
    private boolean mOcppFlag = false;
    /**
     * Reset when a charger is chosen and set by the first WiFiConfigAck, so only one ack per
     * charger records an outcome.
     */
    private boolean mSuccessFlag = false;
    /**
     * Used only on the Blufi path: createStatusTimer stores the timer and clearStatusTimer cancels
     * it when the status arrives.
     */
    private Timer mTimerStatus;//查询连接状态定时器

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_batch_ble_set;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView reads the extras and starts connecting to the first device at once.
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each of the four managers is stopped, because the device being configured when the
        // screen closes may belong to any of them.
        BlufiManager.getInstance().stopConnect();
        WxBlManager.getInstance().stopConnect();
        EmsBlManager.getInstance().stopConnect();
        ChargerBleManager.getInstance().stopConnect();
    }

    private void initView() {
        setTvTitle(getString(R.string.local_suucess_title));
        mSsid = getIntent().getStringExtra("ssid");
        mPassword = getIntent().getStringExtra("password");
        // Same key that the retry button writes, so a relaunched screen reads only the failed
        // devices.
        mBleList = getIntent().getParcelableArrayListExtra("list");
        initListener();
        initRecycle();
        // Runs before startConnect so the page that defines encode and decode starts loading
        // before the first charger connection.
        initWebView();
        startConnect();
    }

    private void initListener() {
        // Calls AppManager's finishActivity twice.
        binding.K.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                for (int i = 0; i < 2; i++) {
                    AppManager.getInstance().finishActivity();
                }
            }
        });

        // Retry starts a new instance of this screen with the same credentials and only the failed
        // devices, then finishes this one. The new instance starts again at index 0. This control
        // is shown only when mErrorList is non-empty.
        binding.N.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                //跳转重新配网
                Intent intent = new Intent(BatchBleSetActivity.this, BatchBleSetActivity.class);
                intent.putExtra("ssid", mSsid);
                intent.putExtra("password", mPassword);
                intent.putParcelableArrayListExtra("list", mErrorList);
                startActivity(intent);
                AppManager.getInstance().finishActivity();
            }
        });
    }

    @Override
    public BaechBleSetViewModel initViewModel() {
        return new BaechBleSetViewModel(getApplication(), this);
    }

    private void initRecycle() {
        // Holds the failed-device list that resultManage hands to mAdapter.
        binding.I.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        binding.I.addItemDecoration(itemDecoration);

        mAdapter = new BatchFaultListAdapter(R.layout.item_batch_fault_list);
        binding.I.setAdapter(mAdapter);
    }

    private void startConnect() {
        // Every manager gets its listener here before the first connect, since any device type may
        // appear in the list.
        initSHBL();
        initWXBL();
        initEMSBL();
        initChargerLib();

        Random r = new Random();
        heartnum = r.nextInt(10000);
        mConnectIndex = 0;
        mErrorList.clear();
        // Shows zero successes out of the total before any device reports.
        binding.L.setText("0/" + mBleList.size());
        connect();
    }

    //按设备名称类型延时连接当前设备
    private void connect() {
        // resultManage advances the index only while mConnectIndex + 1 < size, so this get stays
        // in range.
        BluetoothDevice device = mBleList.get(mConnectIndex);
        // On API 31 and above, a missing BLUETOOTH_CONNECT permission returns without scheduling a
        // connect. No callback then arrives, and the batch stops at this device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //没有获取权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        String name = device.getName();
        // The order of tests decides the manager. "BLE_…" or "DL_…" goes to WxBlManager. A
        // 15-character name whose third character is 'A' goes to ChargerBleManager. "EMS_"
        // followed by 15 characters (19 in total) goes to EmsBlManager. Any other name goes to
        // BlufiManager.
        if (name.startsWith("BLE_") || name.startsWith("DL_")) {
            // Each branch waits 3000 ms on a new Timer thread before connecting, so the connect
            // call itself runs off the UI thread.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    WxBlManager.getInstance().connect(device);
                }
            }, 3000);
        } else if (name.length() == 15 && name.startsWith("A", 2)) {
            // The name doubles as the charger's SN in every request. Clearing mSuccessFlag lets
            // this charger's first WiFiConfigAck be counted.
            mChargerSN = name;
            mSuccessFlag = false;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    ChargerBleManager.getInstance().connect(device);
                }
            }, 3000);
        } else if (name.length() == 19 && name.startsWith("EMS_")) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    EmsBlManager.getInstance().connect(device);
                }
            }, 3000);
        } else {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    BlufiManager.getInstance().connect(device);
                }
            }, 3000);
        }
    }

    private void initWXBL() {
        WxBlManager.getInstance().init(getApplication(), this, "", new WxBlCallback() {
            @Override
            public void onConnectSuccess() {
                KLog.i("FoxSetWXBL  onConnectSuccess");
                // Credentials go out as soon as the link is up; the result returns through
                // onSetSuccess or onError.
                WxBlManager.getInstance().setWifi(mSsid, mPassword);
            }

            @Override
            public void onSetSuccess() {
                KLog.i("FoxSetWXBL  onSetSuccess");
                // The timestamp is taken before stopConnect, so the error produced by that
                // disconnect falls inside the 2000 ms window and is dropped.
                mDisconnectTime = System.currentTimeMillis();
                WxBlManager.getInstance().stopConnect();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The success count is the devices handled so far minus the failures. For
                        // example, at index 2 with one failure out of 5 devices, the text is
                        // "2/5".
                        binding.L.setText(mConnectIndex + 1 - mErrorList.size() + "/" + mBleList.size());
                        // (ok * 0.1f / size * 1000) works out to ok * 100 / size. For example, 2
                        // successes out of 5 gives 40.
                        binding.H.setPercent((int) ((mConnectIndex + 1 - mErrorList.size()) * 0.1f / mBleList.size() * 1000));
                        resultManage();
                    }
                });
            }

            @Override
            public void onError(ErrorMsg msg) {
                KLog.i("FoxSetWXBL  " + msg.getMsg());
                // Errors within 2000 ms of the last recorded outcome are taken to be that device's
                // disconnect and are dropped. Any later error marks the current device as failed.
                if (System.currentTimeMillis() - mDisconnectTime > 2000) {
                    mDisconnectTime = System.currentTimeMillis();
                    WxBlManager.getInstance().stopConnect();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Added on the UI thread, where resultManage also runs, so the device
                            // counted is the one at the index before resultManage advances it.
                            mErrorList.add(mBleList.get(mConnectIndex));
                            resultManage();
                        }
                    });
                }
            }

            // Left empty; nothing in the batch flow reacts to these callbacks.
            @Override
            public void onSsidList(List<String> ssidList) {
            }

            @Override
            public void onCurrentWifi(String ssid, String bssid) {
            }

            @Override
            public void onWifiState(WifiState bean) {
            }

            @Override
            public void onIpInfo(int dhcp, String ip, String gateway, String mask) {
            }
        });
    }

    private void initEMSBL() {
        EmsBlManager.getInstance().init(getApplication(), this, "", new MeshSetupListener() {
            @Override
            public void onConnectSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.i("FoxSetEMSBL  onConnectSuccess");
                        // Unlike the other managers, the EMS credentials are sent from the UI
                        // thread.
                        EmsBlManager.getInstance().setWifi(mSsid, mPassword);
                    }
                });
            }

            @Override
            public void onSetSuccess() {
                KLog.i("FoxSetEMSBL  onSetSuccess");
                mDisconnectTime = System.currentTimeMillis();
                EmsBlManager.getInstance().stopConnect();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.L.setText(mConnectIndex + 1 - mErrorList.size() + "/" + mBleList.size());
                        binding.H.setPercent((int) ((mConnectIndex + 1 - mErrorList.size()) * 0.1f / mBleList.size() * 1000));
                        resultManage();
                    }
                });
            }

            @Override
            public void onError(ErrorMsg msg) {
                KLog.i("FoxSetEMSBL  " + msg.getMsg());
                // Same 2000 ms window as the other managers; any later error counts the current
                // device as failed.
                if (System.currentTimeMillis() - mDisconnectTime > 2000) {
                    mDisconnectTime = System.currentTimeMillis();
                    EmsBlManager.getInstance().stopConnect();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mErrorList.add(mBleList.get(mConnectIndex));
                            resultManage();
                        }
                    });
                }
            }

            // Mesh-related callbacks are left empty here.
            @Override
            public void onSetAddressSuccess() {

            }

            @Override
            public void onHproResult(boolean success) {

            }

            @Override
            public void onAddressNum(int num, int onlineNum, int stayOnlineNum, int mainId, int cycleTime, boolean isContainMain) {

            }

            @Override
            public void onWifiState(WifiState wifiState) {

            }

            @Override
            public void onSsidList(List<String> list) {

            }

            @Override
            public void onCurrentWifi(String ssid, String bssid) {

            }
        });
    }

    private void initSHBL() {
        // The Blufi path does not count onSetResult as success. It waits, asks the device for its
        // status, and judges by the SSID the device reports.
        BlufiManager.getInstance().init(getApplication(), this, "", new BlufiResultListener() {
            @Override
            public void onConnectSuccess() {
                KLog.i("FoxSetSHBL   onConnectSuccess  ");
                BlufiManager.getInstance().setWifi(mSsid, mPassword);
            }

            @Override
            public void onSetResult(boolean result) {
                KLog.i("FoxSetSHBL  onSetResult  " + result);
                BatchBleSetActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Whatever the result value, a status query is scheduled 20000 ms later;
                        // the answer arrives in onDeviceStatus.
                        createStatusTimer(20000);
                    }
                });
            }

            @Override
            public void onDeviceStatus(String ssid) {
                KLog.d("FoxSetSHBL  onDeviceStatus  " + ssid);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cancels the pending status query so the status is not requested again
                        // after the outcome is recorded.
                        clearStatusTimer();

                        BlufiManager.getInstance().stopConnect();
                        mDisconnectTime = System.currentTimeMillis();
                        // Success means the reported SSID contains mSsid. For example, a reported
                        // "Home_5G" counts as success for "Home".
                        if (!ssid.contains(mSsid)) {
                            mErrorList.add(mBleList.get(mConnectIndex));
                        } else {
                            // Progress is updated only on success; a failure only adds to
                            // mErrorList before resultManage runs.
                            binding.L.setText(mConnectIndex + 1 - mErrorList.size() + "/" + mBleList.size());
                            binding.H.setPercent((int) ((mConnectIndex + 1 - mErrorList.size()) * 0.1f / mBleList.size() * 1000));
                        }

                        resultManage();
                    }
                });
            }

            @Override
            public void onSsidList(List<String> ssidList) {

            }

            @Override
            public void onError(ErrorMsg msg) {
                KLog.i("FoxSetSHBL  onError   " + msg.getMsg());
                // Same window rule as the other managers. A status timer that is still pending is
                // not cancelled here.
                if (System.currentTimeMillis() - mDisconnectTime > 2000) {
                    mDisconnectTime = System.currentTimeMillis();
                    BlufiManager.getInstance().stopConnect();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mErrorList.add(mBleList.get(mConnectIndex));
                            resultManage();
                        }
                    });
                }
            }
        });
    }

    private void initChargerLib() {
        // The connect and set callbacks are empty. The charger's whole exchange runs through
        // onDecode: received bytes are decoded by the page, and replies are encoded and written
        // back.
        ChargerBleManager.getInstance().init(getApplication(), this, "", new ChargerBleListener() {
            @Override
            public void onConnectSuccess() {

            }

            @Override
            public void onSetSuccess() {

            }

            @Override
            public void onDecode(byte[] raw) {
                decodeData(raw);
            }

            @Override
            public void onError(ErrorMsg msg) {
                KLog.i("FoxSetCharger  " + msg.getMsg());
                // Unlike the WiFiConfigAck path, this failure path does not check mSuccessFlag.
                if (System.currentTimeMillis() - mDisconnectTime > 2000) {
                    mDisconnectTime = System.currentTimeMillis();
                    ChargerBleManager.getInstance().stopConnect();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mErrorList.add(mBleList.get(mConnectIndex));
                            resultManage();
                        }
                    });
                }
            }
        });
    }

    /**
     * Called once per device outcome on the UI thread. It either finishes the batch or moves to
     * the next device.
     */
    private void resultManage() {
        KLog.e("resultManage  " + mConnectIndex + "   " + mBleList.size() + "    " + mErrorList.size());
        // The last device has been handled when index + 1 equals the size. For example, with 3
        // devices, the outcome at index 2 shows the summary.
        if (mConnectIndex + 1 == mBleList.size()) {
            if (mErrorList.size() > 0) {
                //存在连接失败的设备
                binding.H.setResult((int) ((mBleList.size() - mErrorList.size()) * 0.1f / mBleList.size() * 1000));
                binding.F.setVisibility(View.VISIBLE);
                binding.K.setVisibility(View.VISIBLE);
                binding.K.setBackground(getDrawable(R.drawable.shape_8_1c1c1d_999999));
                binding.N.setVisibility(View.VISIBLE);
                binding.N.setText(getString(R.string.try_again));
                // The adapter receives the failure list itself, and the same list becomes the
                // retry extra.
                mAdapter.setNewData(mErrorList);
            } else {
                //全配网成功
                binding.F.setVisibility(View.GONE);
                binding.K.setVisibility(View.VISIBLE);
                binding.K.setBackground(getDrawable(R.drawable.bg_login_button));
                binding.K.setTextColor(Color.WHITE);
                binding.N.setVisibility(View.GONE);
            }
        } else {
            // The callback that reported this outcome has already called stopConnect, so the next
            // device starts from a stopped manager.
            mConnectIndex++;
            connect();
        }
    }

    //执行蓝牙库加密
    private void encodeData(String key, HashMap<String, String> values) {
        // The request carries sequence, key (the message name), sn, proto, an empty raw array and
        // the values map. It has the same shape decodeData sends, with key and values filled in
        // instead of raw.
        HashMap request = new HashMap<>();
        request.put("sequence", "");
        request.put("key", key);
        request.put("sn", mChargerSN);
        request.put("proto", mProto);
        request.put("raw", new byte[]{});
        request.put("values", values);
        // org.json converts the nested map into a JSON object and the byte array into a JSON
        // array.
        String code = new JSONObject(request).toString();

        KLog.e("encodeData  : " + code);
        // JSONObject.quote makes the JSON text one JavaScript string literal, so the page's encode
        // function receives it as a single string argument.
        binding.O.evaluateJavascript("encode(" + JSONObject.quote(code) + ");", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                KLog.e("WebViewData  encode ", value);
                // evaluateJavascript passes "null" when the function returns null or undefined;
                // nothing is then written to the charger.
                if (value.equals("null") || value.equals("")) {
                    return;
                }
                // The page returns a string, which arrives as a JSON string literal. Removing
                // every backslash and then the outer quotes turns "{\"errno\":0}" into
                // {"errno":0}. Any backslashes inside the payload are removed as well.
                String data = value.replace("\\", "");
                String returnData = data.substring(1, data.length() - 1);
                manageEecodeResult(returnData);
            }
        });
    }

    //解析加密回调信息
    private void manageEecodeResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            KLog.i("object : " + object.toString());
            if (object.getInt("errno") == 0) {
                JSONObject resultObject = object.getJSONObject("result");
                JSONArray raw = resultObject.getJSONArray("raw");
                //转byte数组
                byte[] listData = new byte[raw.length()];
                for (int i = 0; i < raw.length(); i++) {
                    // Each element must be an Integer; byteValue keeps the low 8 bits, so 200
                    // becomes -56. Any other element type throws and ends up in the catch.
                    listData[i] = ((Integer) raw.get(i)).byteValue();
                }
                KLog.e(BleUtils.bytesToHexString(listData));
                // The encoded frame is the reply sent to the charger.
                ChargerBleManager.getInstance().writeDevice(listData);
            } else {
                String msg = object.getString("msg");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(msg);
                    }
                });
            }
        } catch (Exception e) {
            // A parse failure is only logged. Nothing is written, and no outcome is recorded for
            // the device.
            e.printStackTrace();
        }
    }

    //执行蓝牙库解密
    private void decodeData(byte[] data) {
        // Empty key and values; the page decodes the raw bytes just received from the charger.
        HashMap request = new HashMap<>();
        request.put("sequence", "");
        request.put("key", "");
        request.put("proto", mProto);
        request.put("sn", mChargerSN);
        request.put("values", new HashMap<>());
        request.put("raw", data);

        String code = new JSONObject(request).toString();
        KLog.e("decodeData  : " + code);
        binding.O.evaluateJavascript("decode(" + JSONObject.quote(code) + ");", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                KLog.e("WebViewData  decode ", value);
                if (value.equals("null") || value.equals("")) {
                    return;
                }
                // Same unwrapping as encodeData, then parsed as the decoded message.
                String data = value.replace("\\", "");
                String returnData = data.substring(1, data.length() - 1);
                manageDecodeResult(returnData);
            }
        });
    }

    //解析解密回调信息
    private void manageDecodeResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            KLog.i("object : " + object.toString());
            if (object.getInt("errno") == 0) {
                JSONObject resultObject = object.getJSONObject("result");
                String key = resultObject.getString("key");
                // Updated on every decoded message so later requests echo the charger's latest
                // proto.
                mProto = resultObject.getString("proto");
                JSONObject values = resultObject.getJSONObject("values");
                switch (key) {
                    case "WiFiConfigAck":
                        String success = values.getString("Success");
                        KLog.e("WiFiConfigAck  : " + success);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (success.equals("Yes")) {
                                    // Duplicate "Yes" acks for the same charger are ignored once
                                    // the first one has been counted.
                                    if(!mSuccessFlag){
                                        mSuccessFlag = true;
                                        KLog.i("FoxCharger  onSetSuccess");
                                        // Stamped before stopConnect, so the disconnect error
                                        // reported through onError is dropped.
                                        mDisconnectTime = System.currentTimeMillis();
                                        ChargerBleManager.getInstance().stopConnect();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                binding.L.setText(mConnectIndex + 1 - mErrorList.size() + "/" + mBleList.size());
                                                binding.H.setPercent((int) ((mConnectIndex + 1 - mErrorList.size()) * 0.1f / mBleList.size() * 1000));
                                                resultManage();
                                            }
                                        });
                                    }

                                } else {
                                    KLog.i("FoxCharger  Fail");
                                    // A negative ack counts as failure only outside the 2000 ms
                                    // window and only if this charger's outcome is not yet
                                    // recorded.
                                    if (System.currentTimeMillis() - mDisconnectTime > 2000) {
                                        if(!mSuccessFlag){
                                            mSuccessFlag = true;
                                            ChargerBleManager.getInstance().stopConnect();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mErrorList.add(mBleList.get(mConnectIndex));
                                                    resultManage();
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        });
                        break;
                    case "OCPPVerGetAck":
                        // Setting the flag stops later Keepalives from asking for the version
                        // again.
                        mLoginFlag = true;
                        mOcppVersion = values.getString("OCPPVersion");
                        KLog.e("mOcppVersion  : " + mOcppVersion);
                        //ocpp返回后，再下发WiFi配置
                        sendWifiSet(mSsid, mPassword);
                        break;
                    case "LoginRequest":
                        // getString throws if any field is missing, which skips the login response
                        // through the catch.
                        String protocolVersionMajor = values.getString("ProtocolVersionMajor");
                        String protocolVersionMinor = values.getString("ProtocolVersionMinor");
                        String softVersionMajor = values.getString("SoftVersionMajor");
                        String softVersionMinor = values.getString("SoftVersionMinor");
                        String hardwareVersionMajor = values.getString("HardwareVersionMajor");
                        String hardwareVersionMinor = values.getString("HardwareVersionMinor");
                        String Series = values.getString("Series");
                        String Model = values.getString("Model");
                        String ProtocolVersion = values.getString("ProtocolVersion");
                        String SoftVersion = values.getString("SoftVersion");
                        String HardwareVersion = values.getString("HardwareVersion");
                        // "support" is read from the top-level reply, not from result.
                        JSONObject support = object.getJSONObject("support");
                        String ocpp = support.getString("ocpp");
                        KLog.e("ocpp  : " + ocpp);
                        if(ocpp.equals("true")){
                            mOcppFlag = true;
                        }else{
                            mOcppFlag = true;
                        }
                        sendLoginResponse();
                        // Cleared after replying, so the next Keepalive starts the OCPP version
                        // query.
                        mLoginFlag = false;
                        break;
                    case "Keepalive":
                        // Every Keepalive is acknowledged before the login state is checked.
                        sendHeartResponse();


                        if (!mLoginFlag) {
                            if (mOcppFlag) {
                                // Posting to binding.O runs sendOCPPVerGet on the UI thread 500 ms
                                // after the Keepalive.
                                binding.O.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendOCPPVerGet();
                                    }
                                }, 500);
                            } else {
                                mLoginFlag = true;
                            }
                        }
                        break;
                }
            } else {
                String msg = object.getString("msg");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(msg);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendHeartResponse() {
        // The ID is incremented before use, so each message gets a different ID.
        heartnum++;
        HashMap values = new HashMap<>();
        values.put("ID", heartnum + "");
        encodeData("KeepaliveAck", values);
    }

    private void sendOCPPVerGet() {
        heartnum++;
        HashMap values = new HashMap<>();
        values.put("ID", heartnum + "");
        encodeData("OCPPVerGet", values);
    }

    /**
     * Reply to LoginRequest carrying the current time from DateUtil and fixed Timing, Success and
     * Error values.
     */
    private void sendLoginResponse() {
        heartnum++;
        HashMap values = new HashMap<>();
        Date date = new Date();
        values.put("Datetime", DateUtil.dateHour2StringTwo(date));
        values.put("Timing", "false");
        values.put("Success", "Yes");
        values.put("Error", "None");
        values.put("ID", heartnum + "");
        encodeData("LoginResponse", values);
    }

    /**
     * Called only after OCPPVerGetAck has filled mOcppVersion.
     */
    private void sendWifiSet(String wifiName, String wifiPsd) {
        heartnum++;
        HashMap values = new HashMap<>();
        values.put("ID", heartnum + "");
        values.put("SSID", wifiName);
        values.put("Password", wifiPsd);
        values.put("IP", "203.0.113.10");
        // The port depends on the parsed version. For example, "1.6" falls in [1.04, 3) and gets
        // "8887", while "1.0" gets "8888". A non-numeric version throws NumberFormatException,
        // which is caught in manageDecodeResult, so WiFiConfig is not sent.
        if (Double.valueOf(mOcppVersion) >= 1.04 && Double.valueOf(mOcppVersion) < 3) {
            values.put("Port", "8887");
        } else {
            values.put("Port", "8888");
        }
        encodeData("WiFiConfig", values);
    }

    private void initWebView() {
        WebSettings webSettings = binding.O.getSettings();
        // JavaScript must be on for the evaluateJavascript calls to run the page's encode and
        // decode functions.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // The local asset page must define encode and decode.
        binding.O.loadUrl("file:///android_asset/testJs.html");
        // Nothing waits for the page to finish loading; the callback only calls super.
        binding.O.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
    }

    //创建查询连接状态
    private void createStatusTimer(int delay) {
        // Each call stores a new Timer, and clearStatusTimer cancels the one last stored.
        mTimerStatus = new Timer();
        mTimerStatus.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread; the device's answer comes back through
                // onDeviceStatus.
                BlufiManager.getInstance().getDeviceStatus();
            }
        }, delay);
    }

    private void clearStatusTimer() {
        // Does nothing when no timer is pending. Nulling the field makes a second call do nothing
        // too.
        if (null != mTimerStatus) {
            mTimerStatus.cancel();
            mTimerStatus = null;
        }
    }
}
