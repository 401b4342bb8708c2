/*
 * Bottom dialog that shows a chosen Wi-Fi name and a password field and hands both back through a
 * callback. Tapping the name asks the callback to pick a network through onWifiGet, and the caller
 * pushes the result back with showWifiText. Tapping connect checks that a name is present,
 * dismisses the dialog and calls onWifiSet with the name and password. The initial name and
 * password come from the constructors and are copied into the views by initView during onCreate,
 * so showWifiText works only after the dialog has been created.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class EditWifiDialog extends Dialog {

    private final Context mContext;
    private String mWifi;
    private String mPassword;
    private CustomBottomEditWifiPopup.EditWifiCallBack mCallBack;
    private AppCompatEditText etPassword;
    private AppCompatTextView tvWifi;

    public EditWifiDialog(@NonNull Context context, String wifi) {
        super(context, R.style.K12DialogStyle);
        // The two-argument constructor starts the password empty so that initView's equals check
        // has a value to compare.
        mPassword = "";
        this.mContext = context;
        this.mWifi = wifi;
    }

    private void initView() {
        tvWifi = findViewById(R.id.tv_wifi);
        // initView calls equals on both strings, so the wifi argument, and the password in the
        // three-argument constructor, must be non-null or onCreate throws NullPointerException; an
        // empty string leaves the layout's own text in place.
        if (!mWifi.equals("")) {
            tvWifi.setText(mWifi);
        }
        etPassword = findViewById(R.id.et_password);
        if (!mPassword.equals("")) {
            etPassword.setText(mPassword);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void initClick() {
        findViewById(R.id.tv_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onWifiGet();
                }
            }
        });
        findViewById(R.id.tv_connect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is read back from the text view, so it holds either the constructor
                // value or the last showWifiText call.
                String wifi = tvWifi.getText().toString();
                if (wifi.equals("")) {
                    ToastUtils.showShort(mContext.getString(R.string.select_the_wifi));
                    return;
                }
                String password = etPassword.getText().toString();
                // Without a callback the click passes the empty-name check but then does nothing
                // and the dialog stays open; with one, the dialog is dismissed before onWifiSet
                // runs.
                if (mCallBack != null) {
                    dismiss();
                    mCallBack.onWifiSet(wifi, password);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_edit_wifi_password);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        // Gravity is set twice; the later BOTTOM call is the one in effect, with the window
        // stretched to full width and its height wrapped to the content.
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        initView();
        initClick();
    }

    public void setmCallBack(CustomBottomEditWifiPopup.EditWifiCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface EditWifiCallBack {
        public void onWifiGet();

        public void onWifiSet(String name, String password);
    }

    public void showWifiText(String wifiName) {
        // tvWifi is assigned in initView, so calling this before the dialog has been created
        // throws NullPointerException.
        tvWifi.setText(wifiName);
    }

    public EditWifiDialog(@NonNull Context context, String wifi, String password) {
        super(context, R.style.K12DialogStyle);
        this.mContext = context;
        this.mWifi = wifi;
        this.mPassword = password;
    }
}
