/*
 * Sends Wi‑Fi credentials to a meter device using EspTouch smart configuration. The screen shows
 * the device serial from the launching intent, plus the SSID and BSSID of the current network.
 * Each broadcast observed in onResume runs checkState, which chains the permission, location and
 * connection checks into one WifiState2, then copies its SSID, raw SSID bytes and BSSID into the
 * activity fields. Tapping the status text calls sure, which alternates between starting an
 * EspTouchTask with those fields and the typed password, and stopping it. The task drives
 * showTimer, whose 60‑second countdown stops a task that has not returned in time and reports a
 * fault.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.esp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EspMeterViewModel;
import com.valroto.foxcloud.utils.TouchNetUtil;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.EsptouchTask;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.EspMeterBinding;
import unnamed.EsptouchResult;
import com.espressif.iot.esptouch.util.ByteUtil;

/**
 * 电表配网
 */
public class EspMeterActivity extends BaseTopBarActivity<EspMeterBinding, EspMeterViewModel> {

    /**
     * Request code compared in onRequestPermissionsResult; results carrying any other code are
     * ignored there.
     */
    private static final int REQUEST_PERMISSION = 0x01;
    private static final int MENU_ITEM_ABOUT = 0;

    /**
     * Built once by startCountDown and then reused by showTimer. CountDownTimer.start restarts
     * from the full duration, so each attempt gets a fresh 60 seconds.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * Accumulates the outcome of checkState. A check that fails clears proceed to stop the chain.
     * message carries text for the user, which may be a styled span.
     */
    protected static class WifiState2 {
        public CharSequence message = null;

        /**
         * Starts true, so a check that finds nothing wrong leaves it alone.
         */
        public boolean proceed = true;
        public boolean needPermission = false;

        public boolean wifiConnected = false;
        public boolean is5G = false;
        public InetAddress ipAddress = null;

        public String ssid = null;
        /**
         * Raw SSID bytes as reported for the network. sure prefers these over re‑encoding ssid.
         */
        public byte[] ssidBytes = null;
        public String bssid = null;
    }

    /**
     * Read from the "sn" intent extra, so it is null when the extra is absent.
     */
    private String mDeviceSn = "";  //电表sn
    /**
     * Empty until onWifiChanged copies state.ssid, which is null when no network is connected. The
     * timer in initView treats null and empty the same way.
     */
    private String mSsid = "";  //wifi名称
    private byte[] mSsidBytes;  //wifi名称字节数组
    private String mBssid = ""; //bssid

    private WifiManager mWifiManager;

    /**
     * Provisioning task in flight. It is set back to null after completion, after a countdown
     * timeout, after a Wi‑Fi loss, and in onDestroy.
     */
    private EspTouchTask mTask;

    /**
     * When true, the next tap starts provisioning; when false, it cancels. showTimer sets this
     * flag together with the button label.
     */
    private boolean mConnectFlag = true;    //是否点击配网

    /**
     * 校验Android系统定位开关是否打开
     */
    private WifiState2 checkLocation(final WifiState2 state) {
        // The system location switch is checked only from API 28 on; earlier versions pass this
        // step regardless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = getSystemService(LocationManager.class);
            // A missing LocationManager is treated as location being off.
            final boolean enabled = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
            if (!enabled) {
                state.message = "Please turn on GPS to get Wi-Fi information.";
                state.proceed = false;
            }
        }
        return state;
    }

    /**
     * 校验是否有定位权限，无定位权限无法获取Wi-Fi SSID
     */
    private WifiState2 checkPermission(final WifiState2 state) {
        // Set true, then reset to false below only when fine location is not granted. After this
        // call it therefore means the permission is held.
        state.needPermission = true;

        final boolean granted = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            String message = "APP require Location permission to get Wi-Fi information. \nClick to request permission";
            // The text must split into exactly two lines: the first stays plain and the second is
            // colored as the tap prompt. Any other count throws.
            final String[] messages = message.split("\n");
            if (messages.length != 2) {
                throw new IllegalArgumentException("Invalid String @RES esptouch_message_permission");
            }

            SpannableStringBuilder ssb = new SpannableStringBuilder(messages[0]);
            ssb.append('\n');
            final SpannableString span = new SpannableString(messages[1]);
            span.setSpan(new ForegroundColorSpan(0xff0022ff), 0, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.append(span);

            state.message = ssb;
            state.needPermission = false;
            state.proceed = false;
        }
        return state;
    }

    /**
     * 校验WiFi是否已连接
     */
    private WifiState2 checkWifi(final WifiState2 state) {
        // On the not‑connected return, proceed stays true. Callers must therefore test
        // wifiConnected, as onWifiChanged does.
        state.wifiConnected = false;

        final WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        if (!TouchNetUtil.isWifiConnected(mWifiManager)) {
            state.message = "Please connect Wi-Fi first.";
            return state;
        }

        final String ssid = TouchNetUtil.getSsidString(wifiInfo);
        // WifiInfo reports 0 when it has no IPv4 address. In that case the address comes from
        // getIPv4Address, and then from getIPv6Address if that is null.
        if (wifiInfo.getIpAddress() != 0) {
            state.ipAddress = TouchNetUtil.getAddress(wifiInfo.getIpAddress());
        } else {
            state.ipAddress = TouchNetUtil.getIPv4Address();
            if (state.ipAddress == null) {
                state.ipAddress = TouchNetUtil.getIPv6Address();
            }
        }

        state.wifiConnected = true;
        // Clears any earlier text. The 5 GHz note is only a warning and leaves proceed true.
        state.message = "";

        state.is5G = TouchNetUtil.is5G(wifiInfo.getFrequency());
        if (state.is5G) {
            state.message = "Current Wi-Fi connection is 5G, make sure your device supports it.";
        }

        state.ssid = ssid;
        // Falls back to the SSID string's bytes in the platform charset when raw bytes are
        // unavailable.
        state.ssidBytes = TouchNetUtil.getRawSsidBytesOrElse(wifiInfo, ssid.getBytes());
        state.bssid = wifiInfo.getBSSID();
        // Always true at this point, because the disconnected case returned earlier.
        state.proceed = state.wifiConnected;

        return state;
    }

    /**
     * Runs the permission, location and Wi‑Fi checks in that order, returning at the first one
     * that clears proceed. checkWifi therefore runs only with permission granted and, on API 28+,
     * location enabled, and the first failing message is the one kept.
     */
    protected WifiState2 checkState() {
        WifiState2 state = new WifiState2();

        checkPermission(state);
        if (!state.proceed) {
            return state;
        }

        checkLocation(state);
        if (!state.proceed) {
            return state;
        }

        checkWifi(state);
        return state;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_esp_meter;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public EspMeterViewModel initViewModel() {
        return new EspMeterViewModel(getApplication(), EspMeterActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setTvTitle(getString(R.string.wifi_meter));

        // Taken from the application context, so the manager holds no reference to this activity.
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        mDeviceSn = getIntent().getStringExtra("sn");
        binding.valueText.setText(mDeviceSn);

        // Only builds the countdown; it starts later, in showTimer(true).
        startCountDown();

        //wifi未连接，跳转wifi页面
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // One second after creation, if onWifiChanged has not yet recorded an SSID, the
                // system Wi‑Fi settings screen opens. This runs on the Timer's background thread.
                if (mSsid == null || mSsid.equals("")) {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            }
        }, 1000);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // The status text serves as the start/cancel button, and showTimer swaps its label.
        binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开启眼睛开关
                boolean isSelect = binding.imageView.isSelected();
                // A selected state means the password is shown in plain text.
                binding.imageView.setSelected(!isSelect);
                if (binding.imageView.isSelected()) {
                    binding.editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    binding.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }

                // Changing the transformation method moves the cursor, so the next line places it
                // after the last character again.
                int length = binding.editText.getText().length();
                //将光标移动到文字末尾
                binding.editText.setSelection(Math.max(length, 0));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // Only the first result is read. Once the permission is granted, the checks run again so
        // the SSID fields fill in.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onWifiChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume. Each broadcast MyApp delivers re‑reads the Wi‑Fi state and
        // refreshes the fields and labels.
        MyApp.getInstance().observeBroadcast(this, s -> {
            Log.d("LocalMeterConfig", "onCreate: Broadcast="+s);
            onWifiChanged();
        });
    }

    //连接的Wi-Fi发生改变
    private void onWifiChanged() {
        final WifiState2 state = checkState();
        // Copied even when the checks fail, which leaves the fields null. unitText then shows
        // empty, and sure refuses to start.
        mSsid = state.ssid;
        mSsidBytes = state.ssidBytes;
        mBssid = state.bssid;
        if (!state.wifiConnected) {
            // 连接的Wi-Fi发生改变，检查当前是否正在配网，如果正在配网，强制停止并报错
            if (mTask != null) {
                // A running task is aborted only when Wi‑Fi is lost. stopTask also resets the
                // button through showTimer(false).
                mTask.stopTask();
                mTask = null;

                new AlertDialog.Builder(EspMeterActivity.this)
                        .setMessage("Wi-Fi disconnected or changed")
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        }

        // sure reads this label, not mSsid, to decide whether a network is available.
        binding.unitText.setText(mSsid);
        binding.nameText.setText(mBssid);
    }

    private void showTimer(boolean flag) {
        // true shows progress, switches the button to cancel and starts the countdown; false hides
        // progress, restores OK and cancels the countdown.
        if (flag) {
            binding.rootLayout.setVisibility(View.VISIBLE);
            mConnectFlag = false;
            binding.statusText.setText(getString(R.string.cancel));
            if (countDownTimer != null) {
                countDownTimer.start(); //开始倒计时
            }
        } else {
            binding.rootLayout.setVisibility(View.INVISIBLE);
            mConnectFlag = true;
            binding.statusText.setText(getString(R.string.ok));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    private void startCountDown() {
        if (countDownTimer == null) {
            // Lasts 60000 ms in total, ticking every 1000 ms.
            countDownTimer = new CountDownTimer(60000, 1000) {
                //计时过程
                @Override
                public void onTick(long l) {
                    //每隔一秒执行一次
                    binding.meterProcess.setPercent(Math.round((0.1f / 60) * l));
                    // The line above maps the remaining milliseconds to a percent: 60000 gives
                    // 100, 30000 gives 50, and 1000 gives 1.67, which rounds to 2. This label
                    // shows whole seconds left, so 59999 shows as 59 s.
                    binding.timeText.setText((l / 1000) + " s");
                }
                //计时完成触发
                @Override
                public void onFinish() {
                    // Acts only if a task is still registered. A finished task has already cleared
                    // mTask and cancelled the timer through showTimer(false).
                    if (mTask != null) {
                        mTask.stopTask();
                        mTask = null;

                        AlertDialog.Builder builder = new AlertDialog.Builder(EspMeterActivity.this);
                        builder.setMessage(getString(R.string.fault))
                                .setPositiveButton(android.R.string.ok, null)
                                .show().setCanceledOnTouchOutside(false);
                    }
                }
            };
        }
    }

    private void sure() {
        // An empty SSID label means no usable network, so a toast is shown instead of starting.
        if (binding.unitText.getText().toString().equals("")) {
            ToastUtils.showShort(getString(R.string.wifi));
            return;
        }

        if (mConnectFlag) {
            mConnectFlag = false;

            // Raw bytes are used when present; otherwise the stored SSID string is encoded.
            byte[] ssid = mSsidBytes == null ? ByteUtil.getBytesByString(mSsid) : mSsidBytes;

            CharSequence pswd = binding.editText.getText();
            // An empty field yields an empty array, not null.
            byte[] password = pswd == null ? null : ByteUtil.getBytesByString(pswd.toString());
            byte[] bssidBytes = com.espressif.iot.esptouch.util.TouchNetUtil.parseBssid2bytes(mBssid);
            // "1" is parsed back into an expected result count of one device in doInBackground.
            byte[] deviceCountData = "1".toString().getBytes();
            // A first byte of 1 turns on broadcast packets in doInBackground.
            byte[] broadcastData = {1};

            // Any earlier task is stopped before it is replaced, so at most one runs at a time.
            if (mTask != null) {
                mTask.stopTask();
            }
            mTask = new EspTouchTask(EspMeterActivity.this);
            mTask.execute(ssid, bssidBytes, password, deviceCountData, broadcastData);
        } else {
            // Cancel path. stopTask resets the UI, while mTask still points at the stopped task
            // until the next start stops it again and replaces it.
            mConnectFlag = true;

            if (mTask != null) {
                mTask.stopTask();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops any running task so it cannot call back into a destroyed screen.
        if (mTask != null) {
            mTask.stopTask();
            mTask = null;
        }
    }

    /**
     * Takes five byte arrays in order: SSID, BSSID, password, device count and broadcast flag.
     * Each device result is reported as progress, and the full list is returned on completion.
     */
    private static class EspTouchTask extends AsyncTask<byte[], EsptouchResult, List<EsptouchResult>> {

        /**
         * Weak, so a long run does not keep the activity in memory.
         */
        private final WeakReference<EspMeterActivity> activityRef;
        /**
         * Guards building and configuring task inside doInBackground.
         */
        private final Object lock = new Object();

        private AlertDialog dialog;
        private EsptouchTask task;

        EspTouchTask(EspMeterActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        void stopTask() {
            // cancel(true) interrupts the worker and prevents onPostExecute. task.interrupt asks
            // the library run to end.
            cancel(true);
            EspMeterActivity activity = activityRef.get();
            if (activity != null) {
                activity.showTimer(false);
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            if (task != null) {
                task.interrupt();
            }
        }

        @Override
        protected List<EsptouchResult> doInBackground(byte[]... params) {
            EspMeterActivity activity = activityRef.get();
            int taskResultCount;
            synchronized (lock) {
                byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                byte[] deviceCountData = params[3];
                byte[] broadcastData = params[4];
                // An empty count becomes -1; otherwise the text is parsed, so "1" becomes 1.
                taskResultCount = deviceCountData.length == 0 ? -1 : Integer.parseInt(new String(deviceCountData));
                Context context = activity.getApplicationContext();
                task = new com.espressif.iot.esptouch.EsptouchTask(apSsid, apBssid, apPassword, context);
                task.setPackageBroadcast(broadcastData[0] == 1);
                // Each device found is published, and it reaches onProgressUpdate on the main
                // thread.
                task.setEsptouchListener((esptouchResult) -> publishProgress(esptouchResult));
            }
            // Blocks until the requested number of results arrives or the library run ends.
            return task.executeForResults(taskResultCount);
        }

        @Override
        protected void onPostExecute(List<EsptouchResult> result) {
            EspMeterActivity activity = activityRef.get();
            // The reference is cleared and the UI reset before any outcome dialog is shown.
            activity.mTask = null;
            activity.showTimer(false);
            // A null list is reported as a failure to create the task.
            if (result == null) {
                dialog = new AlertDialog.Builder(activity)
                        .setMessage("Create EspTouch task failed, the EspTouch port could be used by other thread")
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                dialog.setCanceledOnTouchOutside(false);
                return;
            }

            // check whether the task is cancelled and no results received
            EsptouchResult firstResult = result.get(0);
            // A cancelled first result ends the run without any dialog.
            if (firstResult.isCancelled()) {
                return;
            }

            if (!firstResult.isSuc()) {
                dialog = new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.fault))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                dialog.setCanceledOnTouchOutside(false);
                return;
            }

            // Builds one line per device with its BSSID and host address.
            ArrayList<CharSequence> resultMsgList = new ArrayList<>(result.size());
            for (EsptouchResult touchResult : result) {
                String message = "BSSID = " + touchResult.getBssid() +
                        ", InetAddress = " + touchResult.getInetAddress().getHostAddress();
                resultMsgList.add(message);
            }
            CharSequence[] items = new CharSequence[resultMsgList.size()];
            dialog = new AlertDialog.Builder(activity)
                    .setTitle("Success")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reports success to the caller and then closes the screen.
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();  //配网完成，关闭页面
                        }
                    })
                    .show();
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onPreExecute() {
            EspMeterActivity activity = activityRef.get();
            // Shows progress and starts the countdown before the background work begins.
            activity.showTimer(true);
        }

        @Override
        protected void onProgressUpdate(EsptouchResult... values) {
            EspMeterActivity activity = activityRef.get();
            if (activity != null) {
                // Results are only logged here; the outcome is handled in onPostExecute.
                Log.i("LocalMeterConfig", "EspTouchResult: " + values[0]);
            }
        }
    }
}
