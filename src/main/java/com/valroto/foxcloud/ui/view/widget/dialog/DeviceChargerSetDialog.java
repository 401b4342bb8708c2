/*
 * Centered menu for one charger with four actions: charging records, data, cards and settings. The
 * constructor reads the charger model's serial number as the charger ID, so the model must be
 * non-null. onCreate finds the four rows and gives each one a click handler. Each handler starts
 * the matching activity with its extras, then dismisses the dialog.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.charger.ChargerCardModel;
import com.valroto.foxcloud.net.model.charger.ChargerModel;
import com.valroto.foxcloud.ui.view.main.charger.ChargerDataActivity;
import com.valroto.foxcloud.ui.view.main.charger.ChargerRecordActivity;
import com.valroto.foxcloud.ui.view.main.charger.DeviceChargerCardActivity;
import com.valroto.foxcloud.ui.view.main.charger.DeviceChargerSettingActivity;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.Serializable;
import java.util.List;

public class DeviceChargerSetDialog extends CenterPopupView {
    /**
     * mChargerId is the serial number from getSn. It is sent under the key "chargerID".
     */
    private String mChargerId, mPlantID;
    private LinearLayout llRecord, llData, llCard, llSetting;
    private Context context;
    private List<ChargerCardModel> mChargerDevice;
    private ChargerModel chargerModel;
    public DeviceChargerSetDialog(Context context, List<ChargerCardModel> mChargerDevice, String mPlantID, ChargerModel chargerModel) {
        super(context);
        this.context = context;
        this.mChargerDevice = mChargerDevice;
        this.mChargerId = chargerModel.getSn();
        this.mPlantID = mPlantID;
        this.chargerModel = chargerModel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_device_charger_set;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        llRecord = findViewById(R.id.ll_record);
        llData = findViewById(R.id.ll_data);
        llCard = findViewById(R.id.ll_card);
        llSetting = findViewById(R.id.ll_setting);

        llRecord.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(context, ChargerRecordActivity.class);
                intent.putExtra("chargerID", mChargerId);
                intent.putExtra("plantID", mPlantID);
                // The card device list goes in as a Serializable extra. The caller must therefore
                // pass a list type that is Serializable, such as ArrayList, or this cast fails.
                intent.putExtra("charger_card_devices", (Serializable)mChargerDevice);
                context.startActivity(intent);
                // Dismissed after startActivity, so the dialog is gone when the user returns.
                dismiss();
            }
        });
        llData.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The data and card screens receive only the charger ID.
                Intent intent = new Intent(context, ChargerDataActivity.class);
                intent.putExtra("chargerID", mChargerId);
                context.startActivity(intent);
                dismiss();
            }
        });
        llCard.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(context, DeviceChargerCardActivity.class);
                intent.putExtra("chargerID", mChargerId);
                context.startActivity(intent);
                dismiss();
            }
        });
        llSetting.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(context, DeviceChargerSettingActivity.class);
                // The settings screen receives the whole charger model under a different key, not
                // just the ID.
                intent.putExtra("chargerID_data", chargerModel);
                context.startActivity(intent);
                dismiss();
            }
        });
    }
}
