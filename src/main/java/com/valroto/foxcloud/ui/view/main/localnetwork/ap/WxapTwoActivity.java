/*
 * Runs the second hotspot step: it talks to the device through the DeviceWifiConnector singleton,
 * lists the Wi-Fi networks the device reports, and sends the chosen SSID and password. initView
 * hands a WifiConnectListener to the connector and then starts the connection under a loading
 * indicator. The listener callbacks drive the rest: an SSID list builds the picker popup, and a
 * result either opens LocalSuccessActivity or shows a failure toast. onDestroy closes the
 * connector, which is shared with nothing else in this class.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.ap;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.res.ResourcesCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.localnetwork.LocalSuccessActivity;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.WXAPTwoViewModel;
import com.valroto.network.lib.error.ErrorMsg;

import java.util.List;

import unnamed.DeviceWifiConnector;
import unnamed.SpinnerPopupAdapter;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.WifiConnectListener;
import unnamed.WxapTwoBinding;

/**
 * 连接Wifi热点  Connect to wifi hotspot
 */
public class WxapTwoActivity extends BaseTopBarActivity<WxapTwoBinding, WXAPTwoViewModel> {

    private String mSN = "";
    /**
     * Picker for the SSIDs the device reports; it stays null until onSsidList arrives, and each
     * new list replaces it.
     */
    private ListPopupWindow mListPop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        //连接Wifi热点
        mSN = getIntent().getStringExtra("sn");
        setTvTitle(getString(R.string.wxap_title_two));
        initListener();
        // The listener is handed to the connector before startConnect, so the callbacks are in
        // place when the connection begins.
        initFoxSetWXAP();
        // The loading indicator stays up until one of the listener callbacks dismisses it.
        showLoading();
        DeviceWifiConnector.getInstance().startConnect();
    }

    private void initListener() {
        binding.tvSsid.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Taps before any SSID list has arrived do nothing, because there is no popup yet.
                if (mListPop != null && !mListPop.isShowing()) {
                    mListPop.show();
                }
            }
        });

        binding.btnConfirm.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String ssid = binding.tvSsid.getText().toString();
                // Only the SSID is required; an empty password is still sent, which allows open
                // networks.
                if (TextUtils.isEmpty(ssid)) {
                    ToastUtils.showShort(getString(R.string.please_choose_ssid));
                    return;
                }
                String password = binding.etPassword.getText().toString();
                // Loading is shown again and is cleared by onRessult or onError once the device
                // answers.
                showLoading();
                DeviceWifiConnector.getInstance().setSsid(ssid, password);
            }
        });

        binding.ivPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = binding.ivPasswordToggle.isSelected();
                binding.ivPasswordToggle.setSelected(!selected);
                // The selected state carries the visible or hidden mode: selected shows plain
                // text, unselected masks it.
                if (binding.ivPasswordToggle.isSelected()) {
                    //显示密码
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    //隐藏密码
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }
                // Moves the cursor to the end, because swapping the transformation method can move
                // it.
                int textLen = binding.etPassword.getText().length();
                binding.etPassword.setSelection(Math.max(textLen, 0));
            }
        });
    }

    private void initFoxSetWXAP() {
        DeviceWifiConnector.getInstance().init(this, new WifiConnectListener() {
            @Override
            public void onError(ErrorMsg error) {
                // Connector callbacks are posted to the UI thread, because the loading dialog,
                // toasts and views must be touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtils.showShort(error.getMsg());
                    }
                });
            }

            @Override
            public void onRessult(boolean bResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        if (bResult) {
                            Intent intent = new Intent(WxapTwoActivity.this, LocalSuccessActivity.class);
                            // The value 3 in "activityNum" is how LocalSuccessActivity is told
                            // which setup path finished.
                            intent.putExtra("activityNum", 3);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(R.string.fail);
                        }
                    }
                });
            }

            @Override
            public void onSsidList(List<String> ssidlist) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // The connection or SSID request has answered, so loading ends and the
                        // picker opens at once.
                        showSsidList(ssidlist);
                    }
                });
            }
        });
    }

    private void showSsidList(List<String> ssidList) {
        final SpinnerPopupAdapter adapter = new SpinnerPopupAdapter(this, ssidList);
        // A fresh popup is built for every list, anchored under the SSID field and modal so that
        // outside taps close it.
        mListPop = new ListPopupWindow(WxapTwoActivity.this);
        mListPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setModal(true);
        mListPop.setAdapter(adapter);
        mListPop.setBackgroundDrawable(getDrawable(R.drawable.shape_6_333333));
        mListPop.setAnchorView(binding.tvSsid);
        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListPop.dismiss();
                // The position indexes the same list the adapter was built from, so the text
                // matches the tapped row.
                binding.tvSsid.setText(ssidList.get(position));
            }
        });
        mListPop.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the device connection opened by startConnect when the screen goes away.
        DeviceWifiConnector.getInstance().closeConnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wxap_two;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public WXAPTwoViewModel initViewModel() {
        return new WXAPTwoViewModel(getApplication(), this);
    }
}
