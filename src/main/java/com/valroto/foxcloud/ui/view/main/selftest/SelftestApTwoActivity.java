/*
 * Runs a device self-test over a WebSocket to a device reached through its own Wi-Fi access point,
 * then uploads the results and opens the report screen. Tapping the first step button opens the
 * socket. Each reply callback stores its payload as Base64 text and sends the next request, in
 * this order: serial number, model, protocol, lock open, device open, a background poll of device
 * state every ten seconds, device close, and a final data read. Every step appends a line to a
 * shared log string shown in a scrolling view. Tapping the second step button sends the stored
 * fields to the view model, whose pdfResult observer opens SelftestThreeActivity.
 */
package com.valroto.foxcloud.ui.view.main.selftest;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.selftest.PdfResultModel;
import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestApTwoViewModel;
import com.valroto.foxcloud.utils.FileUtils;
import com.valroto.foxcloud.utils.selftest.SelfApWebSocket;
import com.valroto.network.lib.DeviceAddress;

import java.net.URI;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import unnamed.SelftestApTwoBinding;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;

public class SelftestApTwoActivity extends BaseTopBarActivity<SelftestApTwoBinding, SelftestApTwoViewModel> {

    private int webSocketType = 1;
    private String mWifiName = "";
    private String mDeviceSn = "";
    private String mDeviceType = "";
    private String mDeviceProtocol = "";
    /**
     * This field and the three above it hold Base64 text of the matching device replies. Each
     * stays an empty string until its callback delivers non-null data.
     */
    private String mContent = "";
    /**
     * Both timestamps use the format built by getCurrentTime. The begin time is set when the first
     * step is tapped, and the end time when the device data arrives.
     */
    private String mSelfTestTimeBegin = "";
    private String mSelfTestTimeEnd = "";

    /**
     * This is null whenever no connection is held. connectSocket only builds a socket while it is
     * null, so stopSocket must run before a new connection can be made.
     */
    private SelfApWebSocket mSocket;
    /**
     * Holds the whole log for the current run. Each step appends one line, and showCheckInfo
     * redraws the full string.
     */
    private String mCkeckInfo = "";
    /**
     * Becomes true only after a successful lock open. The polling thread loops while it stays
     * true, and a finished state, a timeout, stopSocket or a new connection clear it.
     */
    private boolean mReadStateFlag = false; // 是否开始读取设备状态数据，也就是是否开始自检
    /**
     * Makes sure the close-device request goes out at most once per device open, whichever comes
     * first: the finished-state reply or the poll timeout. It is reset to true on each successful
     * open.
     */
    private boolean mCloseDeviceFlag = true;
    /**
     * Counts the state requests sent since the last device open. onCloseDevice compares it with
     * STATE_OUTNUM to tell a timeout close from a normal one.
     */
    private int mStateNum = 0;
    /**
     * 360 polls at 10 seconds each gives a limit of 3600 seconds, which is one hour.
     */
    private static final int STATE_OUTNUM = 360;    // 自检超时时间，单位是10秒

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_selftest_ap_two;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public SelftestApTwoViewModel initViewModel() {
        return new SelftestApTwoViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first, because it reads the intent and sets webSocketType before any
        // click can reach connectSocket.
        initView();
        initListener();
        setCallback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the connection and clears the polling flag, so the background loop ends when the
        // screen goes away.
        stopSocket();
    }

    private void initView() {
        setTvTitle(getString(R.string.self_test));

        mWifiName = getIntent().getStringExtra("wifiname");
        // A name such as "WiLAN-01" selects type 2. Every other name selects type 1.
        if (mWifiName.startsWith("WiLAN-")) {
            webSocketType = 2;
        } else {
            webSocketType = 1;
        }

        binding.textStep3.setText(mWifiName);

        // textTitle holds the growing log. The scrolling movement method lets the user scroll back
        // through long runs.
        binding.textTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initListener() {
        binding.textStep1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the start button and shows the in-progress label, so a second run
                // cannot start while this one is active.
                setStartCheckTv(false);

                // Drops any earlier connection, since connectSocket would otherwise keep reusing
                // the old non-null socket.
                if (null != mSocket) {
                    stopSocket();
                }
                FileUtils.writeErrorLog("开始连接WebSocket");
                // Assigns rather than appends, so each run starts a fresh log.
                mCkeckInfo = getString(R.string.tcp_start_connect) + "  \r\n";
                showCheckInfo();
                showLoading();
                connectSocket();

                mSelfTestTimeBegin = getCurrentTime();
            }
        });

        binding.textStep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.e("mDeviceSn : " + mDeviceSn);
                KLog.e("mDeviceType : " + mDeviceType);
                KLog.e("mDeviceProtocol : " + mDeviceProtocol);
                KLog.e("mSelfTestTimeBegin : " + mSelfTestTimeBegin);
                KLog.e("mSelfTestTimeEnd : " + mSelfTestTimeEnd);
                KLog.e("mContent : " + mContent);
                // These keys form the upload body. A field whose step never returned is sent as
                // whatever the last run left, which is an empty string if that step has never
                // completed.
                Map<String, Object> map = new HashMap<>();
                map.put("sn", mDeviceSn);
                map.put("deviceType", mDeviceType);
                map.put("protocol", mDeviceProtocol);
                map.put("selfTestTimeBegin", mSelfTestTimeBegin);
                map.put("selfTestTimeEnd", mSelfTestTimeEnd);
                map.put("content", mContent);
                showLoading();
                // The answer comes back through viewModel.pdfResult, which setCallback observes.
                viewModel.selfTest(map, mDialogViewModel);
            }
        });
    }

    private void setCallback() {
        viewModel.pdfResult.observe(this, new Observer<BaseResponse<PdfResultModel>>() {
            @Override
            public void onChanged(BaseResponse<PdfResultModel> response) {
                Intent intent = new Intent(SelftestApTwoActivity.this, SelftestThreeActivity.class);
                intent.putExtra("wifiname", mWifiName);
                // The response result is passed on as the "pdf" extra. finish() then removes this
                // screen from the back stack.
                intent.putExtra("pdf", response.getResult());
                startActivity(intent);
                finish();
            }
        });
    }

    public void stopSocket() {
        if (null != mSocket) {
            mSocket.closeConnect();
            mSocket = null;
            // Clearing the flag stops the polling thread at its next loop check, which can be up
            // to ten seconds later because of its sleep.
            mReadStateFlag = false;
        }
    }

    /**
     * Passing true restores the clickable start button with its normal style. Passing false shows
     * the in-progress text on a transparent background and disables taps.
     */
    private void setStartCheckTv(boolean enabled) {
        if(enabled){
            binding.textStep1.setEnabled(enabled);
            binding.textStep1.setText(R.string.initiate_self_test);
            binding.textStep1.setTextColor(getColor(R.color._FFFFFF));
            binding.textStep1.setBackground(getDrawable(R.drawable.bg_local_network_button));
        }else {
            binding.textStep1.setEnabled(enabled);
            binding.textStep1.setText(R.string.during_self_inspection);
            binding.textStep1.setTextColor(getColor(R.color._3378FF));
            binding.textStep1.setBackgroundColor(getColor(R.color._00FFFFFF));
        }
    }

    private void connectSocket() {
        if (null == mSocket) {
            mSocket = new SelfApWebSocket(this);
            URI mUri = null;
            if (webSocketType == 2) {
                mUri = URI.create("ws://" + DeviceAddress.of("192.168.7.1:80") + "/ws/self-test");
            } else {
                mUri = URI.create("ws://" + DeviceAddress.of("192.168.1.1:80"));
            }
            mSocket.connectSocket(mUri);
            mSocket.setmCollectorListener(new SelfApWebSocket.OnCollectorReceiveListener() {
                @Override
                public void onDeviceNumber(byte[] data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null == data) {
                                deviceErr();
                            } else {
                                mCkeckInfo = mCkeckInfo + getString(R.string.get_device_serial_number) + "\r\n";
                                showCheckInfo();
                                // Base64.DEFAULT output wraps long input and ends with a newline,
                                // and the text is stored and uploaded as it is.
                                mDeviceSn = Base64.encodeToString(data, Base64.DEFAULT);
                                // Receiving the serial number triggers the model request, the next
                                // link in the chain.
                                mSocket.sendDeviceTypeRequest();
                            }
                        }
                    });
                }

                @Override
                public void onDeviceData(byte[] data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null == data) {
                                deviceErr();
                            } else {
                                mCkeckInfo = mCkeckInfo + getString(R.string.get_device_data) + " \r\n";
                                showCheckInfo();
                                // The end of the test is stamped when the data reply arrives, not
                                // when the close reply does.
                                mSelfTestTimeEnd = getCurrentTime();
                                mContent = Base64.encodeToString(data, Base64.DEFAULT);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Hides the start step and shows the upload step, so
                                        // uploading is only possible after device data has been
                                        // received. The socket is then closed because the chain is
                                        // complete.
                                        binding.textStep1.setVisibility(View.GONE);
                                        binding.textStep2.setVisibility(View.VISIBLE);
                                        mCkeckInfo = mCkeckInfo + getString(R.string.tcp_close_connect) + " \r\n";
                                        showCheckInfo();
                                        stopSocket();
                                    }
                                });
                            }
                        }
                    });
                }

                @Override
                public void onDeviceType(byte[] data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null == data) {
                                deviceErr();
                            } else {
                                mCkeckInfo = mCkeckInfo + getString(R.string.get_device_model_name) + "\r\n";
                                showCheckInfo();
                                mDeviceType = Base64.encodeToString(data, Base64.DEFAULT);
                                // The model reply leads to the protocol request.
                                mSocket.sendAgreementRequest();
                            }
                        }
                    });
                }

                @Override
                public void onDeviceAgreement(byte[] data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null == data) {
                                deviceErr();
                            } else {
                                mCkeckInfo = mCkeckInfo + getString(R.string.get_device_agreement) + "\r\n";
                                showCheckInfo();
                                mDeviceProtocol = Base64.encodeToString(data, Base64.DEFAULT);
                                // The protocol reply leads to the lock-open request.
                                mSocket.sendLockOpenRequest();
                            }
                        }
                    });
                }

                @Override
                public void onOpenLock(int result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reply code 1 means success and 0 means failure. Any other code takes
                            // the shared error path in deviceErr.
                            if (result == 1) {
                                mCkeckInfo = mCkeckInfo + getString(R.string.open_clock_success) + "\n";
                                showCheckInfo();
                                // The flag is set before asking the device to open, so the polling
                                // loop started in onOpenDevice finds it true.
                                mReadStateFlag = true;
                                mSocket.sendDeviceOpenOrCloseRequest(true);
                            } else if (result == 0) {
                                mCkeckInfo = mCkeckInfo + getString(R.string.open_clock_fail) + "\r\n";
                                showCheckInfo();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setStartCheckTv(true);
                                    }
                                });
                            } else {
                                deviceErr();
                            }
                        }
                    });
                }

                @Override
                public void onDeviceState(int result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result == 1) {
                                // 设备自检完成
                                mCkeckInfo = mCkeckInfo + getString(R.string.device_self_test_ok) + "\r\n";
                                showCheckInfo();
                                // 停止循环读取数据标记，同时发送关闸指令
                                mReadStateFlag = false;
                                // This branch and the timeout branch in the polling thread both
                                // check the flag, so only one close request is sent.
                                if (mCloseDeviceFlag) {
                                    mCloseDeviceFlag = false;
                                    // 关闭设备
                                    mSocket.sendDeviceOpenOrCloseRequest(false);
                                }
                            } else if (result == 0) {
                                // 设备自检中
                                mCkeckInfo = mCkeckInfo + getString(R.string.devices_self_testing) + "\r\n";
                                showCheckInfo();
                            } else {
                                // Any state code other than 0 or 1 ends the run through deviceErr.
                                deviceErr();
                            }
                        }
                    });
                }

                @Override
                public void onOpenDevice(int result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result == 1) {
                                mCkeckInfo = mCkeckInfo + getString(R.string.open_device_success) + "\r\n";
                                showCheckInfo();
                                mCloseDeviceFlag = true;

                                // 循环读设备状态
                                mStateNum = 0;
                                // Runs the poll off the UI thread. For example, requests go out at
                                // 0 s, 10 s, 20 s and so on. After 360 sends, mStateNum equals
                                // 360, and the next pass closes the device instead of polling.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        while (mReadStateFlag) {
                                            if (mStateNum == STATE_OUTNUM) {
                                                // 自检超时了，也会进行关闸。
                                                mReadStateFlag = false;

                                                if (mCloseDeviceFlag) {
                                                    mCloseDeviceFlag = false;
                                                    // 关闭设备
                                                    mSocket.sendDeviceOpenOrCloseRequest(false);
                                                }
                                            } else {
                                                mSocket.sendDeviceStateRequest();
                                                mStateNum++;
                                            }
                                            try {
                                                // This 10000 ms pause is the unit that STATE_OUTNUM
                                                // counts.
                                                sleep(10000);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }.start();
                            } else if (result == 0) {
                                mCkeckInfo = mCkeckInfo + getString(R.string.open_device_fail) + "\r\n";
                                showCheckInfo();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setStartCheckTv(true);
                                    }
                                });
                            } else {
                                deviceErr();
                            }
                        }
                    });
                }

                @Override
                public void onCloseDevice(int result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // For the close reply, success is 0 and failure is 1, the opposite of
                            // the lock, open and state replies.
                            if (result == 0) {
                                mCkeckInfo = mCkeckInfo + getString(R.string.close_device_success) + "\r\n";
                                showCheckInfo();

                                // A count equal to STATE_OUTNUM means the poll timed out. That
                                // ends the run with the check_agreement message. A lower count
                                // means the device reported finished, so the data is requested.
                                if (mStateNum == STATE_OUTNUM) {
                                    // 自检超时了
                                    mCkeckInfo = mCkeckInfo + getString(R.string.check_agreement) + "\r\n";
                                    showCheckInfo();
                                    stopSocket();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            setStartCheckTv(true);
                                        }
                                    });
                                } else {
                                    // 发送获取数据指令
                                    mSocket.sendDeviceDataRequest();
                                }
                            } else if (result == 1) {
                                // A failed close re-enables the start button but leaves the socket
                                // open.
                                mCkeckInfo = mCkeckInfo + getString(R.string.close_device_fail) + "\r\n";
                                showCheckInfo();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setStartCheckTv(true);
                                    }
                                });
                            } else {
                                deviceErr();
                            }
                        }
                    });
                }
            });
            mSocket.setmListener(new SelfApWebSocket.OnConnectionStateListener() {
                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            KLog.i("websocket连接成功");
                            FileUtils.writeErrorLog("websocket连接成功");
                            dismissLoading();
                            // A new connection only logs and clears the polling flag here, so no
                            // poll can run until a lock open succeeds again.
                            mCkeckInfo = mCkeckInfo + getString(R.string.tcp_create_success) + "\r\n";
                            showCheckInfo();
                            mReadStateFlag = false;
                            mCkeckInfo = mCkeckInfo + getString(R.string.start_self_test) + "\r\n";
                            showCheckInfo();
                            FileUtils.writeErrorLog("开始自检");
                        }
                    });
                }

                @Override
                public void onError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCkeckInfo = mCkeckInfo + getString(R.string.tcp_close_connect) + "\r\n";
                            showCheckInfo();
                            KLog.i("websocket连接异常");
                            dismissLoading();
                            // After an error the socket is released, so the next tap on the start
                            // button builds a new connection.
                            stopSocket();
                            FileUtils.writeErrorLog("websocket连接异常");
                            setStartCheckTv(true);
                        }
                    });

                }

                @Override
                public void onClose() {
                    // Unlike the other handlers, this one is not wrapped in runOnUiThread.
                    // showCheckInfo and setStartCheckTv post their view changes themselves.
                    stopSocket();
                    dismissLoading();
                    mCkeckInfo = mCkeckInfo + getString(R.string.connection_close) + "\r\n";
                    showCheckInfo();
                    KLog.i("websocket连接断开");
                    FileUtils.writeErrorLog("websocket连接断开");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setStartCheckTv(true);
                        }
                    });
                }
            });
        }
    }

    /**
     * This is the shared failure path for a null payload or an unknown reply code. It logs the
     * check_agreement message, closes the socket (which also stops polling) and re-enables the
     * start button.
     */
    private void deviceErr() {
        mCkeckInfo = mCkeckInfo + getString(R.string.check_agreement) + "\r\n";
        showCheckInfo();
        stopSocket();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setStartCheckTv(true);
            }
        });
    }

    /**
     * 获取当前时间。
     */
    private String getCurrentTime() {
        // Builds a "year-MM-dd HH:mm:ss" string in the default time zone. Calendar.MONTH counts
        // from 0, so 1 is added. Each field is padded to two digits, so 9:04:07 becomes
        // "09:04:07".
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());

        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf((calendar.get(Calendar.MONTH)) + 1);
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = String.valueOf(calendar.get(Calendar.DATE));
        if (day.length() == 1) {
            day = "0" + day;
        }
        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        if (hour.length() == 1) {
            hour = "0" + hour;
        }
        String minute = String.valueOf(calendar.get(Calendar.MINUTE));
        if (minute.length() == 1) {
            minute = "0" + minute;
        }
        String second = String.valueOf(calendar.get(Calendar.SECOND));
        if (second.length() == 1) {
            second = "0" + second;
        }
        return year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;

    }

    /**
     * Rendering is posted to the UI thread, because this method is also reached from the polling
     * thread and the socket callbacks.
     */
    private void showCheckInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.textTitle.setText(mCkeckInfo);
            }
        });
    }



}
