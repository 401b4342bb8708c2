/*
 * Shows a centred dialog for entering a device serial number, optionally prefilled, and reports a
 * non-empty entry to an InputSnCallback. Sure validates the field and cancel dismisses.
 * setScanResult lets the caller push a scanned value into the same field.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class CustomCenterInputSnPopup extends CenterPopupView {

    private InputSnCallback mCallBack;
    private String mSn;

    public CustomCenterInputSnPopup(Context mContext, String sn, InputSnCallback mCallBack) {
        super(mContext);
        this.mCallBack = mCallBack;
        this.mSn = sn;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_input_sn;
    }

    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Prefills only for a non-null, non-empty sn; otherwise the field keeps the layout's own
        // text.
        if (null != mSn && !mSn.equals("")){
            AppCompatEditText editText = findViewById(R.id.et_sn);
            editText.setText(mSn);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
        findViewById(R.id.tv_sure).setOnClickListener(v -> checkPassword(v));
    }


    private void checkPassword(View view) {
        String content = ((AppCompatEditText) findViewById(R.id.et_sn)).getText().toString();

        // An empty field shows a toast and returns without calling back.
        if (TextUtils.isEmpty(content)){
            ToastUtils.showShort(getContext().getString(R.string.please_enter_the_device_sn));
            return;
        }

        // The popup stays open after onResult, so closing it is left to the callback's owner.
        mCallBack.onResult(content);
    }

    private void onScanSn(View view){
        mCallBack.onScan();
    }

    public interface InputSnCallback{
        void onResult(String content);
        void onScan();
    }

    /**
     * Unlike the prefill in onCreate, this writes sn to the field without any check and replaces
     * whatever was typed.
     */
    public void setScanResult(String sn){
        AppCompatEditText editText = findViewById(R.id.et_sn);
        editText.setText(sn);
    }
}
