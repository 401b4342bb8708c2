/*
 * Small dialog with two icons that open heat pump screens for one device. The serial number, zone
 * ID and disinfect flag are captured at construction. The data icon starts PumpDataActivity with
 * the serial number only, and the settings icon starts PumpSettingsActivity with all three values.
 * Neither click dismisses the dialog, so it stays open behind the started activity.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.HeatPump.PumpDataActivity;
import com.valroto.foxcloud.ui.view.main.HeatPump.PumpSettingsActivity;

public class PumpSettingDialog extends Dialog {

    private String sn;
    private String zoneId;
    private boolean isDisinfect;
    private Context mContext;
    private AppCompatImageView icData;
    private AppCompatImageView icSettings;

    public PumpSettingDialog(@NonNull Context context, String sn, String zoneId, boolean isDisinfect) {
        super(context, R.style.K12DialogStyle);
        this.mContext = context;
        this.sn = sn;
        this.zoneId = zoneId;
        this.isDisinfect = isDisinfect;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pump_setting);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
        initListener();

    }

    private void initListener() {
        icData.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The extras are keyed "sn", "zoneId" and "isDisinfect", and the receiving
                // activities must read them under the same keys.
                Intent intent = new Intent(mContext, PumpDataActivity.class);
                intent.putExtra("sn", sn);
                mContext.startActivity(intent);
            }
        });
        icSettings.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, PumpSettingsActivity.class);
                intent.putExtra("sn", sn);
                intent.putExtra("zoneId", zoneId);
                intent.putExtra("isDisinfect", isDisinfect);
                mContext.startActivity(intent);
            }
        });
    }

    private void initView() {
        icData = findViewById(R.id.ic_data);
        icSettings = findViewById(R.id.ic_settings);
    }
}
