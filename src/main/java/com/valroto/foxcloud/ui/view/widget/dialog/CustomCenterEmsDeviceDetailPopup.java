/*
 * Shows a centered popup with a device serial number and, when a fault time is given, the fault
 * text and its time. The constructor stores the values, and onCreate, run by the popup library
 * when the view is built, copies them into the layout and wires two buttons: OK closes the popup
 * and the copy icon calls the caller's listener.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomCenterEmsDeviceDetailPopup extends CenterPopupView {

    private String mSn;
    private String mFaultTime;
    private String mFaultContent;
    private OnClickListener mListener;

    public CustomCenterEmsDeviceDetailPopup(@NonNull Context context, String sn, String faultTime, String faultContent, OnClickListener listener) {
        super(context);
        mSn = sn;
        mFaultTime = faultTime;
        mFaultContent = faultContent;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ems_device_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvSn = (TextView) findViewById(R.id.tv_sn);
        TextView tvFault = (TextView) findViewById(R.id.tv_fault);
        TextView tvFaultTime = (TextView) findViewById(R.id.tv_fault_time);

        tvSn.setText(mSn);
        // An empty fault time hides both fault lines, so the fault content is only ever shown
        // together with a time.
        if (mFaultTime.equals("")) {
            tvFault.setVisibility(View.GONE);
            tvFaultTime.setVisibility(View.GONE);
        } else {
            tvFault.setVisibility(View.VISIBLE);
            tvFaultTime.setVisibility(View.VISIBLE);
            tvFaultTime.setText(mFaultTime);
            tvFault.setText(mFaultContent);
        }
        findViewById(R.id.tv_ok).setOnClickListener((View view) -> {
            confirm(view);
        });
        // The caller's listener is attached as is, so tapping copy runs only that listener and the
        // popup does not dismiss itself.
        findViewById(R.id.iv_copy).setOnClickListener(mListener);
    }

    @SuppressLint("NonConstantResourceId")
    private void confirm(View view) {

        dismiss();
    }
}
