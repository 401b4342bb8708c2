/*
 * Configures a charger's Wi-Fi over Bluetooth LE, using a hidden WebView page as the codec for the
 * charger's message format. On start it scans for Wi-Fi networks and loads the page. Once the page
 * has loaded, it requests permissions and connects to the charger. Bytes from the charger go
 * through the page's decode function into manageDecodeResult, which runs a login handshake and
 * then waits for the user's Wi-Fi choice. Replies are built as key/value maps, turned into bytes
 * by the page's encode function and written back to the charger. A successful Wi-Fi configuration
 * ack opens the success screen.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.bl;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.localnetwork.LocalSuccessActivity;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.ChargerWifiViewModel;
import com.valroto.foxcloud.utils.DateUtil;
import com.valroto.network.lib.error.ErrorMsg;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ChargerBleManager;
import unnamed.ChargerCallback;
import unnamed.ChargerWifiBinding;
import unnamed.BleUtils;
import unnamed.SpinnerPopupAdapter;
import unnamed.ThrowingConsumer;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class ChargerWifiActivity extends BaseTopBarActivity<ChargerWifiBinding, ChargerWifiViewModel> {

    /**
     * Set only when no serial number was passed in; taken from the "device" intent extra and used
     * for the first connect.
     */
    private BluetoothDevice mDevice;
    private WifiManager wifiManager;
    /**
     * Message ID counter sent as "ID" in every outgoing message. It is seeded in initView with a
     * value from 0 to 9999 and incremented before each send, so seed 42 gives IDs 43, 44, 45 and
     * so on.
     */
    private int heartnum = 0;
    /**
     * Becomes true once the handshake is finished. Until then a Keepalive either asks for the OCPP
     * version or finishes the handshake itself.
     */
    private boolean mLoginFlag = false;
    /**
     * Taken from the "support.ocpp" string of each LoginRequest. It decides the Keepalive path and
     * the port sent in WiFiConfig.
     */
    private boolean mOcppFlag = false;
    /**
     * Keeps a repeated successful WiFiConfigAck from opening the success screen more than once.
     */
    private boolean mSuccessFlag = false;
    /**
     * Stays empty until an OCPPVerGetAck arrives; sendWifiSet parses it as a number.
     */
    private String mOcppVersion = "";
    /**
     * mSN is the charger serial, sent in every encode and decode request. mProto starts empty and
     * is overwritten by the "proto" of each decoded message, so later requests echo the charger's
     * protocol.
     */
    private String mSN = "",mProto = "";
    /**
     * Not added to any layout here; it only hosts the page whose encode and decode functions are
     * called through evaluateJavascript.
     */
    private WebView mWebView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_charger_wifi;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ChargerWifiViewModel initViewModel() {
        return new ChargerWifiViewModel(getApplication(),this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * RxPermissions reports true only when every requested permission is granted. With a known
     * serial it calls startConnect on the manager that initChargerLib set up with that serial.
     * Without one it reads the device from the intent, adopts its name as the serial and connects
     * to that device directly. Only the Android 12 and later branch shows the loading dialog here.
     */
    private void checkScanPermission() {
        RxPermissions permissionRequester = new RxPermissions(ChargerWifiActivity.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionRequester.request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE
            ).subscribe(new ThrowingConsumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        showLoading();
                        if (mSN.equals("")){
                            mDevice = getIntent().getParcelableExtra("device");
                            // On Android 12 and later, getName needs BLUETOOTH_CONNECT, so the
                            // connect is skipped if that permission is still missing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                                    ContextCompat.checkSelfPermission(ChargerWifiActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            mSN = mDevice.getName();
                            ChargerBleManager.getInstance().connect(mDevice);
                        }else{
                            ChargerBleManager.getInstance().startConnect();
                        }
                    } else {
                        ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                    }
                }
            });
        }else{
            permissionRequester.request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH
            ).subscribe(new ThrowingConsumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        if (mSN.equals("")){
                            mDevice = getIntent().getParcelableExtra("device");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                                    ContextCompat.checkSelfPermission(ChargerWifiActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            mSN = mDevice.getName();
                            ChargerBleManager.getInstance().connect(mDevice);
                        }else{
                            ChargerBleManager.getInstance().startConnect();
                        }
                    } else {
                        ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                    }
                }
            });
        }
    }

    /**
     * The order matters: mSN must be read before initChargerLib hands it to the BLE manager, and
     * the WebView must exist before initWebView configures it.
     */
    private void initView(){
        mWebView = new WebView(this);
        mSN=getIntent().getStringExtra("sn");
        setTvTitle(getString(R.string.wxap_title_two));
        initListener();
        initChargerLib();
        initWifiManager();
        initWebView();
        Random random = new Random();
        heartnum = random.nextInt(10000);
    }

    /**
     * Scan results arrive later through mReceiver, which fills the SSID popup. Android 13 and
     * later take an explicit export flag here.
     */
    private void initWifiManager(){
        // Register for Wi-Fi scan result broadcasts
        IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        }else{
            registerReceiver(mReceiver, intentFilter);
        }
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.startScan();
    }

    /**
     * JavaScript must be enabled because every message passes through the page's script functions.
     */
    private void initWebView(){
        WebSettings webSettings = mWebView.getSettings();
        //设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置出现缩放工具
        webSettings.setSupportZoom(true);
        mWebView.loadUrl("file:///android_asset/testJs.html");

        // Connecting only from onPageFinished means no charger data reaches decodeData before the
        // page's decode function is loaded.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                checkScanPermission();
            }
        });
    }

    /**
     * Handles every scan-results broadcast, including later scans the system reports, and rebuilds
     * the SSID popup each time.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                // Without fine location the scan results are not read, so no popup is offered.
                if (ContextCompat.checkSelfPermission(ChargerWifiActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                List<ScanResult> list = wifiManager.getScanResults();
                if (list == null) {
                    ToastUtils.showShort(getString(R.string.please_check_wifi));
                }else{
                    ssidPopDialog(list);
                }
            }
        }
    };

    /**
     * Builds the SSID list from scan results without duplicates or empty SSIDs; for example,
     * results "A", "A", "" and "B" give ["A", "B"]. Each call replaces the click listener on
     * hintText, so the popup shown is always from the latest scan.
     */
    private void ssidPopDialog(List<ScanResult> wifiList){
        List<String> ssidList = new ArrayList<>();
        for (ScanResult scanResult : wifiList) {
            if (!ssidList.contains(scanResult.SSID) && !scanResult.SSID.equals("")){
                ssidList.add(scanResult.SSID);
            }
        }
        SpinnerPopupAdapter adapter = new SpinnerPopupAdapter(this, ssidList);
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setModal(true);
        popupWindow.setAdapter(adapter);
        popupWindow.setBackgroundDrawable(getDrawable(R.drawable.shape_6_333333));
        popupWindow.setAnchorView(binding.hintText);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen SSID is stored as the text of hintText, which initListener later
                // reads as the network to configure.
                binding.hintText.setText(ssidList.get(position));
                popupWindow.dismiss();
            }
        });
        binding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.show();
            }
        });
    }

    /**
     * Answers the charger's LoginRequest with a current timestamp and fixed success fields.
     */
    private void sendLoginResponse(){
        heartnum++;
        HashMap<String,String> valuseMap = new HashMap<>();
        valuseMap.put("Datetime", DateUtil.dateHour2StringTwo(new Date()));
        valuseMap.put("Timing","false");
        valuseMap.put("Success","Yes");
        valuseMap.put("Error","None");
        valuseMap.put("ID",""+heartnum);
        encodeData("LoginResponse",valuseMap);
    }
    /**
     * Acknowledges a Keepalive; only a fresh ID is sent.
     */
    private void sendHeartResponse(){
        heartnum++;
        HashMap<String,String> valuseMap = new HashMap<>();
        valuseMap.put("ID",""+heartnum);
        encodeData("KeepaliveAck",valuseMap);
    }
    /**
     * Sends the chosen network's SSID, password, a fixed IP and a port. With OCPP support, version
     * "1.6" lies in [1.04, 3.0) and gives "8887". Version "3.0" gives "8888", and an unparsable or
     * empty version throws and also gives "8888". Without OCPP the port is always "8888".
     */
    private void sendWifiSet(String ssid,String password){
        heartnum++;
        HashMap<String,String> valuseMap = new HashMap<>();
        valuseMap.put("ID",""+heartnum);
        valuseMap.put("SSID",ssid);
        valuseMap.put("Password",password);
        valuseMap.put("IP","203.0.113.10");
        if (mOcppFlag){
            try {
                double version = Double.valueOf(mOcppVersion);
                if (version >= 1.04 && version < 3.0){
                    valuseMap.put("Port","8887");
                }else{
                    valuseMap.put("Port","8888");
                }
            }catch (Exception e){
                valuseMap.put("Port","8888");
            }
        }else{
            valuseMap.put("Port","8888");
        }
        encodeData("WiFiConfig",valuseMap);
    }

    private void sendOCPPVerGet(){
        heartnum++;
        HashMap<String,String> valuseMap = new HashMap<>();
        valuseMap.put("ID",""+heartnum);
        encodeData("OCPPVerGet",valuseMap);
    }

    /**
     * Builds the request object the page's encode function expects: the message key, serial,
     * protocol and values, with an empty raw array. JSONObject.quote turns the JSON text into a
     * JavaScript string literal, so quotes inside it cannot end the argument early.
     */
    private void encodeData(String key,HashMap<String,String> value) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequence","");
        params.put("key",key);
        params.put("sn",mSN);
        params.put("proto",mProto);
        params.put("raw",new byte[]{});
        params.put("values",value);
        JSONObject jsonObject = new JSONObject(params);
        String jsonString = jsonObject.toString();
        KLog.e("encodeData  : "+key);
        String js = "encode(" + JSONObject.quote(jsonString) + ");";
        // The callback receives the script's return value serialized as JSON. A "null" or empty
        // result is ignored, so nothing is sent.
        mWebView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String getData) {
                KLog.e("WebViewData  encode ", getData);
                if (getData.equals("null")||getData.equals("")){
                }else{
                    // Strip escaping and the surrounding quotes of the returned JS string
                    getData = getData.replace("\\","");
                    getData = getData.substring(1,getData.length()-1);
                    manageEecodeResult(getData);
                }
            }
        });
    }

    /**
     * Mirrors encodeData, but the charger's bytes go in "raw" and the key and values are empty.
     * The JSON library serializes the byte array as an array of signed numbers.
     */
    private void decodeData(byte[] data) {
        Map<String, Object> params = new HashMap<>();
        params.put("sequence","");
        params.put("key","");
        params.put("proto",mProto);
        params.put("sn",mSN);
        params.put("values",new HashMap<>());
        params.put("raw",data);
        JSONObject jsonObject = new JSONObject(params);
        String jsonString = jsonObject.toString();
        KLog.e("decodeData  : "+jsonString);
        String js = "decode(" + JSONObject.quote(jsonString) + ");";
        // 执行解密方法
        mWebView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String getData) {
                KLog.e("WebViewData  decode ", getData);
                if (getData.equals("null")||getData.equals("")){
                }else{
                    // Strip escaping and the surrounding quotes of the returned JS string
                    getData = getData.replace("\\","");
                    getData = getData.substring(1,getData.length()-1);
                    manageDecodeResult(getData);
                }
            }
        });
    }

    /**
     * On errno 0, result.raw holds the bytes to send. Each element is cast to Integer and narrowed
     * with byteValue, so 200 becomes -56. Any element that is not an Integer, or a missing field,
     * throws and is only logged, and nothing is written. A non-zero errno shows the script's msg
     * as a toast.
     */
    private void manageEecodeResult(String getData){
        try {
            JSONObject jsonObject = new JSONObject(getData);
            KLog.i("object : " + jsonObject.toString());
            int errno = jsonObject.getInt("errno");
            if (errno == 0){
                JSONArray raw = jsonObject.getJSONObject("result").getJSONArray("raw");
                byte[] sendData = new byte[raw.length()];
                for (int i = 0; i < raw.length(); i++){
                    sendData[i] = Integer.valueOf((Integer) raw.get(i)).byteValue();
                }
                KLog.e(BleUtils.bytesToHexString(sendData));
                ChargerBleManager.getInstance().writeDevice(sendData);
            }else{
                String msg = jsonObject.getString("msg");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(msg);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a decoded charger message by its key and sends any reply through encodeData. Keys
     * not listed in the switch are ignored. A missing field throws JSONException, which is only
     * logged, so no reply goes out for that message.
     */
    private void manageDecodeResult(String getData) {
        try {
            JSONObject jsonObject = new JSONObject(getData);
            KLog.i("object : " + jsonObject.toString());
            int errno = jsonObject.getInt("errno");
            if (errno == 0){
                JSONObject result = jsonObject.getJSONObject("result");
                String key = result.getString("key");
                mProto = result.getString("proto");
                JSONObject values = result.getJSONObject("values");
                KLog.e("key  : "+key);
                switch (key) {
                    // Before login with OCPP support, every Keepalive re-sends OCPPVerGet until
                    // the ack arrives. Without OCPP the first Keepalive completes the handshake
                    // and closes the loading dialog. After login each Keepalive is acknowledged.
                    case "Keepalive":
                        if (!mLoginFlag){
                            if (mOcppFlag) {
                                sendOCPPVerGet();
                            } else {
                                mLoginFlag = true;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoading();
                                    }
                                });
                                sendHeartResponse();
                            }
                        }else{
                            sendHeartResponse();
                        }
                        break;
                    case "LoginRequest":
                        String protocolVersionMajor = values.getString("ProtocolVersionMajor");
                        String protocolVersionMinor = values.getString("ProtocolVersionMinor");
                        String softVersionMajor = values.getString("SoftVersionMajor");
                        String softVersionMinor = values.getString("SoftVersionMinor");

                        String hardwareVersionMajor = values.getString("HardwareVersionMajor");
                        String hardwareVersionMinor = values.getString("HardwareVersionMinor");
                        String series = values.getString("Series");
                        String model = values.getString("Model");

                        String protocolVersion = values.getString("ProtocolVersion");
                        String softVersion = values.getString("SoftVersion");
                        String hardwareVersion = values.getString("HardwareVersion");

                        // The support object is read from the top level of the decoded reply, not
                        // from result, and only the exact string "true" enables OCPP.
                        String ocpp = jsonObject.getJSONObject("support").getString("ocpp");
                        KLog.e("ocpp  : "+ocpp);
                        if (ocpp.equals("true")){
                            mOcppFlag = true;
                        }else{
                            mOcppFlag = false;
                        }
                        sendLoginResponse();
                        // Clearing the flag after each login makes the next Keepalive go through
                        // the handshake branch again.
                        mLoginFlag = false;
                        break;
                    // The handshake ends here for OCPP chargers; the stored version later selects
                    // the WiFiConfig port.
                    case "OCPPVerGetAck":
                        mLoginFlag = true;
                        mOcppVersion = values.getString("OCPPVersion");
                        KLog.e("mOcppVersion  : "+mOcppVersion);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                            }
                        });
                        break;
                    // Closes the loading dialog opened when the user tapped send. Only "Yes"
                    // counts as success, and mSuccessFlag lets at most one success screen start.
                    case "WiFiConfigAck":
                        String success = values.getString("Success");
                        KLog.e("WiFiConfigAck  : "+success);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                if (success.equals("Yes")){
                                    if (!mSuccessFlag){
                                        mSuccessFlag = true;
                                        Intent intent = new Intent(ChargerWifiActivity.this, LocalSuccessActivity.class);
                                        intent.putExtra("activityNum", 2);
                                        startActivity(intent);
                                    }
                                }else{
                                    ToastUtils.showShort(R.string.fail);
                                }
                            }
                        });
                        break;
                }
            }else{
                String msg = jsonObject.getString("msg");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(msg);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared manager's connection so it does not outlive this screen.
        ChargerBleManager.getInstance().stopConnect();
    }

    private void initChargerLib(){
        // Registers this screen with the shared BLE manager under the serial read in initView.
        // Errors are shown on the UI thread after the loading dialog is closed, and every received
        // payload goes to decodeData.
        ChargerBleManager.getInstance().init(getApplication(), this,mSN, new ChargerCallback() {
            @Override
            public void onConnectSuccess() {

            }

            @Override
            public void onError(ErrorMsg error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showShort(error.getMsg());
                    }
                });
            }


            @Override
            public void onDecode(byte[] data) {
                decodeData(data);
            }

            @Override
            public void onSetSuccess() {

            }
        });
    }

    private void initListener(){
        // Sends the Wi-Fi settings only when an SSID has been chosen; empty text or the literal
        // "null" is rejected. The password may be empty. Loading stays visible until WiFiConfigAck
        // or an error closes it.
        binding.statusText.setOnClickListener(new SingleClickListener(){
            @Override
            protected void onSingleClick(View v) {
                String ssid = binding.hintText.getText().toString();
                if (TextUtils.isEmpty(ssid)|| ssid.equals("null")){
                    ToastUtils.showShort(getString(R.string.please_choose_ssid));
                    return;
                }
                String password = binding.ssidInput.getText().toString();
                showLoading();
                sendWifiSet(ssid,password);
            }
        });
        // Toggles the password field between plain and masked text and swaps the eye icon to
        // match.
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = binding.icon.isSelected();
                binding.icon.setSelected(!isSelected);
                if (binding.icon.isSelected()) {
                    binding.ssidInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    binding.ssidInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                int length = binding.ssidInput.getText().length();
                binding.ssidInput.setSelection(Math.max(length, 0));
            }
        });
    }
}
