/*
 * Bottom sheet for choosing a Wi-Fi network and entering its password. A tap on the network name
 * asks the caller through onWifiGet to pick one, and the caller shows the choice with
 * showWifiText. Connect refuses an empty name with a toast. Otherwise it passes the name and
 * password to onWifiSet and leaves the popup open. A name given to the second constructor is shown
 * when onCreate runs.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class CustomBottomEditWifiPopup extends BottomPopupView {

    public interface EditWifiCallBack {
        void onWifiGet();
        void onWifiSet(String wifi, String password);
    }

    private final Context mContext;
    private EditWifiCallBack mCallBack;
    private AppCompatTextView tvWifi;
    /**
     * An empty string means no preset name. Only the second constructor sets it.
     */
    private String mWifi = "";
    private AppCompatEditText etPassword;

    public CustomBottomEditWifiPopup(Context context, EditWifiCallBack callBack) {
        super(context);
        mContext = context;
        mCallBack = callBack;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_wifi_password;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvWifi = (AppCompatTextView) findViewById(R.id.tv_wifi);
        // mWifi is the receiver of equals, so a null passed to the second constructor throws here.
        if (!mWifi.equals("")) {
            tvWifi.setText(mWifi);
        }
        etPassword = (AppCompatEditText) findViewById(R.id.et_password);
        findViewById(R.id.tv_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onWifiGet();
                }
            }
        });
        findViewById(R.id.tv_connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wifi = tvWifi.getText().toString();
                // With an empty name, the password is not read and no callback is made.
                if (wifi.equals("")) {
                    ToastUtils.showShort(mContext.getString(R.string.select_the_wifi));
                    return;
                }
                String password = etPassword.getText().toString();
                if (mCallBack != null) {
                    mCallBack.onWifiSet(wifi, password);
                }
            }
        });
    }

    /**
     * tvWifi is assigned in onCreate, so calling this earlier throws.
     */
    public void showWifiText(String name) {
        tvWifi.setText(name);
    }


    /**
     * Same as the first constructor, but also presets the network name that onCreate shows.
     */
    public CustomBottomEditWifiPopup(Context context, EditWifiCallBack callBack, String wifi) {
        super(context);
        mContext = context;
        mCallBack = callBack;
        mWifi = wifi;
    }
}
