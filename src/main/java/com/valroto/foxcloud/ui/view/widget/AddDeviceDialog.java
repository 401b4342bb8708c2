/*
 * Modal dialog that collects a serial number, typed in or filled from a scan via setScannerResult.
 * Ensure hands non-empty text to the AddDeviceCallBack after hiding the keyboard and closing,
 * while the scan icon only asks the callback to start a scan. Back presses and outside touches do
 * not close it, so Cancel or Ensure are the ways out. The context must be an Activity, since show
 * and dismiss cast it to skip work while it is finishing.
 */
package com.valroto.foxcloud.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;

/**
 * @Description: 添加设备弹窗
 */
public class AddDeviceDialog extends Dialog implements View.OnClickListener {

    private AddDeviceCallBack mCallBack;
    private Context mContext;

    private AppCompatEditText etSn;
    private ImageView ivScanner;
    private AppCompatTextView tvCancel, tvEnsure;

    public AddDeviceDialog(Context context) {
        super(context, R.style.K12DialogStyle);
        mContext = context;
    }

    /**
     * Views are only looked up here, from onCreate, so setScannerResult works only after the
     * dialog has been created by a first show.
     */
    private void initView() {
        etSn = findViewById(R.id.et_sn);
        ivScanner = findViewById(R.id.iv_scan);
        ivScanner.setOnClickListener(this);
        tvCancel = findViewById(R.id.btn_ensure_cancel);
        tvCancel.setOnClickListener(this);
        tvEnsure = findViewById(R.id.btn_ensure);
        tvEnsure.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Skipping dismiss while the activity finishes avoids touching a window that is going
        // away.
        if (!((Activity) mContext).isFinishing()) super.dismiss();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow((view).getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ensure_cancel:
                dismiss();
                break;
            case R.id.btn_ensure:
                String sn = etSn.getText().toString();
                // Empty input keeps the dialog open; whitespace-only text is not rejected.
                if ("".equals(sn)) return;
                // Without a callback Ensure does nothing and the dialog stays open.
                if (mCallBack != null) {
                    hideKeyboard(etSn);
                    // The dialog closes before onEnsure runs, so the callback can open other UI
                    // freely.
                    dismiss();
                    mCallBack.onEnsure(sn);
                }
                break;
            case R.id.iv_scan:
                if (mCallBack != null) mCallBack.onScanner();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_device_mesh);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    public void setScannerResult(String sn) {
        // etSn is null until onCreate has run.
        etSn.setText(sn);
    }

    public void setmCallBack(AddDeviceCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public void show() {
        if (!((Activity) mContext).isFinishing()) super.show();
    }

    public interface AddDeviceCallBack {

        void onEnsure(String sn);

        void onScanner();
    }

}
