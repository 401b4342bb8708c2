/*
 * Runs the first step of hotspot setup: it shows the tail of the device serial and checks whether
 * the phone has joined that device's hotspot. The serial arrives in the "sn" extra, and its
 * characters from index 8 on are shown and matched against the SSID, so it must be at least 8
 * characters long. The mCreate flag makes the Wi-Fi check run only when the user comes back from
 * the system Wi-Fi settings, not on the first resume after creation. On a match, the serial is
 * passed on to WxapTwoActivity.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.ap;

import android.content.Intent;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.WXAPOneViewModel;

import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.WxapOneBinding;

/**
 * 连接设备热点
 * Connect device hotspot
 */
public class WxapOneActivity extends BaseTopBarActivity<WxapOneBinding, WXAPOneViewModel> {

    /**
     * Serial of the device being set up, read from the "sn" extra in initView.
     */
    private String mSN = "";
    /**
     * True means the next onResume skips the Wi-Fi check; the settings button clears it so that
     * exactly one check runs on return.
     */
    private boolean mCreate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initListener() {
        binding.btnWifiSettings.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                // Cleared after launching settings so the onResume that follows the user's return
                // runs checkCurrentWifi.
                mCreate = false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set back before checking, so later resumes stay quiet until the settings
        // button is used again.
        if (!mCreate) {
            mCreate = true;
            checkCurrentWifi();
        }
    }

    private void checkCurrentWifi() {
        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        // Three gates must all pass (Wi-Fi on, association COMPLETED, SSID match); each failure
        // shows the same toast.
        if (wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                // getSSID can come back wrapped in double quotes, so contains is used rather than
                // equals. For example, serial "ABCDEFGH1234" requires "W-1234" to appear in the
                // SSID.
                final String currentSsid = wifiInfo.getSSID();
                // the device hotspot is named "W-" followed by the serial number from index 8
                if (currentSsid.contains("W-" + mSN.substring(8))) {
                    Intent intent = new Intent(this, WxapTwoActivity.class);
                    intent.putExtra("sn", mSN);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("Wifi state error");
                }
            } else {
                ToastUtils.showShort("Wifi state error");
            }
        } else {
            ToastUtils.showShort("Wifi state error");
        }
    }

    private void initView() {
        //连接设备热点
        mSN = getIntent().getStringExtra("sn");
        setTvTitle(getString(R.string.wxap_title_one));
        binding.tvSnSuffix.setText(mSN.substring(8));
        // Set here so the onResume right after onCreate does not check Wi-Fi before the user has
        // had a chance to switch networks.
        mCreate = true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wxap_one;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public WXAPOneViewModel initViewModel() {
        return new WXAPOneViewModel(getApplication(), this);
    }
}
