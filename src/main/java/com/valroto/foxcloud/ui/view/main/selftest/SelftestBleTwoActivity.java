/*
 * Runs a Bluetooth LE self-test on a device and uploads the collected result. The start button
 * first checks that a protocol file exists, then connects through SelfTestBleUtil. Its callbacks
 * drive a fixed chain: serial number, model type, protocol, lock open, power on, state polling
 * every 10 s, power off, then a data read. Each step appends a line to mCkeckInfo, which is shown
 * in a scrolling text view. When data arrives the link closes and the upload button appears, and
 * the upload response opens the next screen. mReadStateFlag, mStateNum and mCloseDeviceFlag are
 * shared between the callbacks and the polling thread to coordinate it.
 */
package com.valroto.foxcloud.ui.view.main.selftest;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.selftest.PdfResultModel;
import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestBleTwoViewModel;
import com.valroto.foxcloud.utils.FileUtils;
import com.valroto.foxcloud.utils.selftest.SelfTestBleUtil;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import unnamed.SelftestBleTwoBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.BleUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import com.clj.fastble.BleManager;

public class SelftestBleTwoActivity extends BaseTopBarActivity<SelftestBleTwoBinding, SelftestBleTwoViewModel> {
    /**
     * Serial number read from the device and uploaded as "sn": ASCII text when mProFalg is set,
     * Base64 otherwise.
     */
    private String mDeviceSn = "";
    private String mDeviceType = "";
    private String mDeviceProtocol = "";
    /**
     * Serial number taken from the intent extra "sn". It is shown in the header and passed on as
     * "wifiname", and is kept apart from the device-read mDeviceSn.
     */
    private String mDeviceSN;
    /**
     * Base64 of the raw data bytes from onDeviceData, uploaded as "content".
     */
    private String mContent = "";
    /**
     * Start and end stamps in getCurrentTime's format. The start is reset on every connect
     * attempt, and the end is set only when data arrives.
     */
    private String mSelfTestTimeBegin = "";
    private String mSelfTestTimeEnd = "";
    /**
     * Running log of the whole test. Each step appends to it, and showCheckInfo redraws the full
     * string.
     */
    private String mCkeckInfo = "";
    private final String PROTOCOLS_NAME = "protocols";
    /**
     * Set by onProFlag. It selects how the serial number and protocol bytes are decoded and the
     * "v2" value sent on upload.
     */
    private boolean mProFalg = false;
    /**
     * Keeps the polling thread looping. It is set only when the lock opens, and cleared by
     * stopConnect, by a state of 1 or by reaching the poll limit.
     */
    private boolean mReadStateFlag = false;
    /**
     * Ensures the power-off request goes out at most once per power-on, whether the state callback
     * or the polling thread triggers it. It is reset to true on a successful power-on.
     */
    private boolean mCloseDeviceFlag = true;
    /**
     * Count of state requests sent since the last successful power-on.
     */
    private int mStateNum = 0;
    /**
     * Poll limit. With a 10 s sleep per poll, 360 polls take about an hour. If power-off succeeds
     * with the count at this limit, the test is reported as failed instead of reading data.
     */
    private static final int STATE_OUTNUM = 360;

    private BluetoothDevice mDeviceBle;
    private SelfTestBleUtil mBleUtil;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_selftest_ble_two;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs before any click can call connectBle, so mDeviceBle and mDeviceSN are read
        // from the intent first.
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        setCallback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the link here also clears mReadStateFlag, so a running polling thread exits
        // after its current sleep.
        stopConnect();
    }

    /**
     * Does nothing before the first connect attempt, since mBleUtil is created lazily in
     * connectBle.
     */
    public void stopConnect() {
        if (mBleUtil != null) {
            mBleUtil.stopconnect();
            mReadStateFlag = false;
        }
    }

    private void initListener() {
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The test refuses to start unless common.yml exists under the protocols folder of
                // the external cache directory.
                File f = new File(getExternalCacheDir() + "/" + PROTOCOLS_NAME + "/common.yml");
                if (!f.exists()) {
                    ToastUtils.showShort(getString(R.string.yml_file_error));
                    return;
                }
                // Disables the start button until a failure path calls setStartCheckTv(true)
                // again.
                setStartCheckTv(false);
                FileUtils.writeErrorLog("开始连接WebSocket");
                mCkeckInfo = getString(R.string.tcp_start_connect) + "  \r\n";
                showCheckInfo();
                showLoading();
                connectBle();
            }
        });
        binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.e("mDeviceSn : " + mDeviceSn);
                KLog.e("mDeviceType : " + mDeviceType);
                KLog.e("mDeviceProtocol : " + mDeviceProtocol);
                KLog.e("mSelfTestTimeBegin : " + mSelfTestTimeBegin);
                KLog.e("mSelfTestTimeEnd : " + mSelfTestTimeEnd);
                KLog.e("mContent : " + mContent);
                // Upload payload built from the fields filled in by the BLE callbacks. It is only
                // reachable once onDeviceData has made this button visible.
                Map<String, Object> map = new HashMap<>();
                map.put("sn", mDeviceSn);
                map.put("deviceType", mDeviceType);
                map.put("protocol", mDeviceProtocol);
                map.put("selfTestTimeBegin", mSelfTestTimeBegin);
                map.put("selfTestTimeEnd", mSelfTestTimeEnd);
                map.put("content", mContent);

                if (mProFalg) {
                    map.put("v2", "enable");
                } else {
                    map.put("v2", "disable");
                }
                showLoading();
                viewModel.selfTest(map, mDialogViewModel);
            }
        });

    }

    private void initView() {
        setTvTitle(getString(R.string.self_test));
        mDeviceSN = getIntent().getStringExtra("sn");
        binding.actionText.setText(mDeviceSN);
        mDeviceBle = getIntent().getParcelableExtra("bleDevice");
        // Lets the growing log scroll inside the text view.
        binding.titleText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void setCallback() {
        // On any emitted response, opens SelftestThreeActivity with the intent serial and the PDF
        // result. It then finishes, so back does not return here.
        viewModel.pdfResult.observe(this, new Observer<BaseResponse<PdfResultModel>>() {
            @Override
            public void onChanged(BaseResponse<PdfResultModel> response) {
                Intent intent = new Intent(SelftestBleTwoActivity.this, SelftestThreeActivity.class);
                intent.putExtra("wifiname", mDeviceSN);
                intent.putExtra("pdf", response.getResult());
                startActivity(intent);
                finish();
            }
        });
    }

    private void connectBle() {
        // Marks the test start on each attempt, including retries.
        mSelfTestTimeBegin = getCurrentTime();
        // The util and both listeners are created only on the first attempt. Later attempts reuse
        // them and just reconnect the same device.
        if (mBleUtil == null) {
            BleManager.getInstance().init(this.getApplication());
            mBleUtil = new SelfTestBleUtil(this);
            //连接各种状态回调
            mBleUtil.setmListener(new SelfTestBleUtil.OnConnectionStateListener() {
                @Override
                public void onSuccess() {//连接成功
                    // Starts the request chain with the serial number. Polling stays off until the
                    // lock opens.
                    KLog.i("连接成功");
                    FileUtils.writeErrorLog("连接成功");

                    dismissLoading();
                    mCkeckInfo = mCkeckInfo + getString(R.string.tcp_create_success) + "\r\n";
                    showCheckInfo();
                    mBleUtil.sendDeviceNumberRequest();
                    mReadStateFlag = false;
                    mCkeckInfo = mCkeckInfo + getString(R.string.start_self_test) + "\r\n";
                    showCheckInfo();
                    FileUtils.writeErrorLog("开始自检");
                }

                @Override
                public void onError(String error) {//连接失败
                    // Logs the error, closes the link and re-enables the start button on the UI
                    // thread.
                    mCkeckInfo = mCkeckInfo + error + "\r\n";
                    showCheckInfo();
                    dismissLoading();
                    stopConnect();//停止连接
                    FileUtils.writeErrorLog("Ble onError " + error);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setStartCheckTv(true);
                        }
                    });
                }
            });
            mBleUtil.setmCollectorListener(new SelfTestBleUtil.OnCollectorReceiveListener() {
                @Override
                public void onDeviceState(int state) {
                    // State 0 only logs progress. State 1 stops polling and sends power-off once,
                    // guarded by mCloseDeviceFlag. Any other value aborts through deviceErr.
                    if (state == 0) {// 0 = "自检中";
                        mCkeckInfo = mCkeckInfo + getString(R.string.devices_self_testing) + "\r\n";
                        showCheckInfo();

                    } else if (state == 1) {// 1 = "自检完毕";
                        mCkeckInfo = mCkeckInfo + getString(R.string.device_self_test_ok) + "\r\n";
                        showCheckInfo();
                        mReadStateFlag = false;
                        if (mCloseDeviceFlag) {
                            mCloseDeviceFlag = false;
                            mBleUtil.sendDeviceOpenOrCloseRequest(false);
                        }
                    } else {// 其他 = 自检异常
                        deviceErr();
                    }
                }

                @Override
                public void onDeviceNumber(byte[] bytes) {
                    // A null payload aborts the test. Otherwise the serial number is decoded and
                    // the type request is the next link in the chain.
                    if (bytes == null) {
                        deviceErr();
                        return;
                    }
                    mCkeckInfo = mCkeckInfo + getString(R.string.get_device_serial_number) + "\r\n";
                    showCheckInfo();
                    if (mProFalg) {
                        mDeviceSn = BleUtils.byteToAscii(bytes);
                    } else {
                        mDeviceSn = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT);
                    }
                    mBleUtil.sendDeviceTypeRequest();
                }

                @Override
                public void onDeviceType(byte[] bytes) {
                    if (bytes == null) {
                        deviceErr();
                        return;
                    }
                    mCkeckInfo = mCkeckInfo + getString(R.string.get_device_model_name) + "\r\n";
                    showCheckInfo();
                    // The model type is always Base64, whatever mProFalg says.
                    mDeviceType = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT);
                    mBleUtil.sendAgreementRequest();
                }

                @Override
                public void onDeviceAgreement(byte[] bytes) {
                    if (bytes == null) {
                        deviceErr();
                        return;
                    }
                    // After the protocol is stored, the chain moves on to opening the lock.
                    mCkeckInfo = mCkeckInfo + getString(R.string.get_device_agreement) + "\r\n";
                    showCheckInfo();
                    if (mProFalg) {
                        mDeviceProtocol = BleUtils.byteToAscii(bytes);
                    } else {
                        mDeviceProtocol = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT);
                    }
                    mBleUtil.sendLockOpenRequest();
                }

                @Override
                public void onDeviceData(byte[] bytes) {
                    // Final step of the chain. It records the end time and content, then on the UI
                    // thread swaps the start button for the upload button and closes the link.
                    if (bytes == null) {
                        deviceErr();
                        return;
                    }
                    mCkeckInfo = mCkeckInfo + getString(R.string.get_device_data) + " \r\n";
                    showCheckInfo();

                    mSelfTestTimeEnd = getCurrentTime();
                    mContent = Base64.encodeToString(bytes, Base64.DEFAULT);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.subtitleText.setVisibility(View.GONE);
                            binding.statusText.setVisibility(View.VISIBLE);
                            mCkeckInfo = mCkeckInfo + getString(R.string.tcp_close_connect) + " \r\n";
                            showCheckInfo();
                            stopConnect();
                        }
                    });
                }

                @Override
                public void onOpenLock(int status) {
                    // mReadStateFlag must be set before the power-on request, or the polling
                    // thread started in onOpenDevice would exit at once. Status 0 re-enables the
                    // start button, and any other value aborts.
                    if (status == 1) {//1开箱成功
                        mCkeckInfo = mCkeckInfo + getString(R.string.open_clock_success) + "\n";
                        showCheckInfo();
                        mReadStateFlag = true;
                        mBleUtil.sendDeviceOpenOrCloseRequest(true);
                    } else if (status == 0) {//0开箱失败
                        mCkeckInfo = mCkeckInfo + getString(R.string.open_clock_fail) + "\r\n";
                        showCheckInfo();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setStartCheckTv(true);
                            }
                        });
                    } else {//异常
                        deviceErr();
                    }

                }

                @Override
                public void onCloseDevice(int status) {//关机
                    // Power-off success normally leads to the data read. If mStateNum equals 360,
                    // the device never reported state 1, so the test ends as failed. For example,
                    // state 1 arriving on the 12th poll leaves mStateNum at 12, and data is
                    // requested.
                    if (status == 0) {//0关机成功
                        mCkeckInfo = mCkeckInfo + getString(R.string.close_device_success) + "\r\n";
                        showCheckInfo();
                        if (mStateNum == STATE_OUTNUM) {
                            mCkeckInfo = mCkeckInfo + getString(R.string.check_agreement) + "\r\n";
                            showCheckInfo();
                            stopConnect();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setStartCheckTv(true);
                                }
                            });
                        } else {
                            mBleUtil.sendDeviceDataRequest();
                        }
                    } else if (status == 1) {//1关机失败
                        mCkeckInfo = mCkeckInfo + getString(R.string.close_device_fail) + "\r\n";
                        showCheckInfo();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setStartCheckTv(true);
                            }
                        });
                    } else {//异常
                        deviceErr();
                    }
                }

                @Override
                public void onOpenDevice(int status) {
                    // On power-on success, resets the counter and the power-off guard and starts a
                    // background polling loop. Each pass sends a state request and increments
                    // mStateNum, then sleeps 10 s. Once mStateNum reaches 360 on a later pass, it
                    // stops polling and sends power-off if no state 1 already did.
                    if (status == 1) {//1开机成功
                        mCkeckInfo = mCkeckInfo + getString(R.string.open_device_success) + "\r\n";
                        showCheckInfo();
                        mCloseDeviceFlag = true;
                        mStateNum = 0;
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                while (mReadStateFlag) {
                                    if (mStateNum == STATE_OUTNUM) {
                                        mReadStateFlag = false;
                                        if (mCloseDeviceFlag) {
                                            mCloseDeviceFlag = false;
                                            mBleUtil.sendDeviceOpenOrCloseRequest(false);
                                        }
                                    } else {
                                        mBleUtil.sendDeviceStateRequest();
                                        mStateNum++;
                                    }
                                    try {
                                        Thread.sleep(10000);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }.start();
                    } else if (status == 0) {//0开机失败
                        mCkeckInfo = mCkeckInfo + getString(R.string.open_device_fail) + "\r\n";
                        showCheckInfo();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setStartCheckTv(true);
                            }
                        });
                    } else {//异常
                        deviceErr();
                    }
                }

                @Override
                public void onProFlag(boolean isV2) {
                    // Stores the device's protocol version. It decides how later serial number and
                    // protocol bytes are decoded and the "v2" upload flag.
                    mProFalg = isV2;
                }

            });
            mBleUtil.connect(mDeviceBle);
        } else {
            mBleUtil.connect(mDeviceBle);
        }
    }

    /**
     * Shared abort path: logs the check-agreement message, closes the link and re-enables the
     * start button.
     */
    private void deviceErr() {
        mCkeckInfo = mCkeckInfo + getString(R.string.check_agreement) + "\r\n";
        showCheckInfo();
        stopConnect();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setStartCheckTv(true);
            }
        });
    }

    /**
     * Builds a local-time stamp as year-month-day hour:minute:second, zero-padding each one-digit
     * field. For example, Calendar month 2 becomes "03" and hour 9 becomes "09".
     */
    private String getCurrentTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        String year = String.valueOf(cal.get(Calendar.YEAR));
        String month = String.valueOf(cal.get(Calendar.MONTH) + 1);
        if (month.length() == 1) month = "0" + month;
        String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        if (day.length() == 1) day = "0" + day;
        String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        if (hour.length() == 1) hour = "0" + hour;
        String minute = String.valueOf(cal.get(Calendar.MINUTE));
        if (minute.length() == 1) minute = "0" + minute;
        String second = String.valueOf(cal.get(Calendar.SECOND));
        if (second.length() == 1) second = "0" + second;
        return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
    }

    /**
     * true restores the enabled start button. false shows the disabled "in progress" look with a
     * transparent background.
     */
    private void setStartCheckTv(boolean flag) {
        if (flag) {
            binding.subtitleText.setEnabled(flag);
            binding.subtitleText.setText(R.string.initiate_self_test);
            binding.subtitleText.setTextColor(getColor(R.color._FFFFFF));
            binding.subtitleText.setBackground(getDrawable(R.drawable.bg_local_network_button));
        } else {
            binding.subtitleText.setEnabled(flag);
            binding.subtitleText.setText(R.string.during_self_inspection);
            binding.subtitleText.setTextColor(getColor(R.color._3378FF));
            binding.subtitleText.setBackgroundColor(getColor(R.color._00FFFFFF));
        }
    }

    /**
     * Posts to the UI thread because callbacks and the polling thread also call this. mCkeckInfo
     * is read when the runnable runs, so it shows the latest text.
     */
    private void showCheckInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.titleText.setText(mCkeckInfo);
            }
        });
    }

    @Override
    public SelftestBleTwoViewModel initViewModel() {
        return new SelftestBleTwoViewModel(getApplication(), this);
    }
}
