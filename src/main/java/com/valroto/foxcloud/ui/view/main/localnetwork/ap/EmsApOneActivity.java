/*
 * Asks the user to connect the phone to the device's own Wi-Fi access point, and moves on to the
 * second step once it is connected. The expected network name is a fixed prefix plus the last four
 * characters of the "sn" extra. For example, a serial ending in 1234 expects an SSID containing
 * the prefix followed by 1234. checkCurrentWifi runs once from initView and again in onResume
 * after the settings button has cleared mCreate. It opens EmsApTwoActivity only when Wi-Fi is
 * enabled, association has completed and the SSID contains that name.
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
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EmsApOneViewModel;

import unnamed.ActivityEmsApOneBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;

public class EmsApOneActivity extends BaseTopBarActivity<ActivityEmsApOneBinding, EmsApOneViewModel> {

    private String mSN = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ems_ap_one;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public EmsApOneViewModel initViewModel() {
        return new EmsApOneViewModel(this.getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
    }

    private void initView() {
        Intent intent = getIntent();
        mSN = intent.getStringExtra("sn");

        setTvTitle(getString(R.string.wxap_title_one));

        binding.tvWifiName.setText("ACME-EMS-" + mSN.substring(mSN.length() - 4));
        checkCurrentWifi();
        // Set only after the first check, so a mismatch when the screen first opens shows no
        // toast.
        mCreate = true;
    }

    /**
     * Cleared by the settings button so the next onResume runs one more check; that check sets the
     * flag first, which lets its failure toast appear.
     */
    private boolean mCreate = false;

    private void checkCurrentWifi() {
        WifiManager myWifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        if (myWifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = myWifiManager.getConnectionInfo();
            if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                String ssid = wifiInfo.getSSID();
                KLog.e("ssid" + ssid);

                String compareSSID = "ACME-EMS-" + mSN.substring(mSN.length() - 4);
                // The check uses contains rather than equals because WifiInfo.getSSID usually
                // returns the name wrapped in double quotes.
                if (ssid.contains(compareSSID)) {
                    Intent intent = new Intent(EmsApOneActivity.this, EmsApTwoActivity.class);
                    intent.putExtra("sn", mSN);
                    startActivity(intent);
                } else {
                    if (mCreate)
                        ToastUtils.showShort("Wifi state error");
                }
            } else {
                if (mCreate)
                    ToastUtils.showShort("Wifi state error");
            }
        } else {
            if (mCreate)
                ToastUtils.showShort("Wifi state error");
        }
    }

    private void initListener() {
        binding.btnWifiSettings.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // 打开wifi设置界面
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                // Arms the recheck in onResume for when the user comes back from the system
                // settings.
                mCreate = false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The resume that follows onCreate skips the check because initView already set mCreate;
        // only a return from the settings screen checks again.
        if (!mCreate) {
            mCreate = true;
            checkCurrentWifi();
        }
    }
}
