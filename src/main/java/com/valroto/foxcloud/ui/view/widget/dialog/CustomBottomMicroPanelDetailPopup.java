/*
 * Bottom sheet showing one micro panel's readings and installation details, all passed in as
 * preformatted strings through the constructor. onCreate binds the layout with data binding and
 * copies the strings into its text views; only the direction flag is interpreted. The button
 * closes the sheet and hands the serial number to the caller's callback.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.PopupMicroPanelDetailBinding;
import unnamed.ResultCallback;

public class CustomBottomMicroPanelDetailPopup extends BottomPopupView {

    /**
     * Serial number, shown in the header and passed to the callback on button click.
     */
    private String sn;
    private String row;
    private String column;
    private String pvPower;
    private String pvVolt;
    private String pvCurrent;
    private String azimuth;
    private String dipAngle;
    private String direction;
    private String componentCapacity;
    private String componentModel;
    /**
     * Called with sn after the sheet is dismissed from the button; it must be non-null or the
     * click throws.
     */
    private ResultCallback<String> devicePageCallback;


    public CustomBottomMicroPanelDetailPopup(@NonNull Context context, String sn, String row,
                                             String column, String pvPower, String pvVolt,
                                             String pvCurrent, String azimuth, String dipAngle,
                                             String direction, String componentCapacity,
                                             String componentModel, ResultCallback<String> devicePageCallback) {
        super(context);

        this.sn = sn;
        this.row = row;
        this.column = column;
        this.pvPower = pvPower;
        this.pvVolt = pvVolt;
        this.pvCurrent = pvCurrent;
        this.azimuth = azimuth;
        this.dipAngle = dipAngle;
        this.direction = direction;
        this.componentCapacity = componentCapacity;
        this.componentModel = componentModel;
        this.devicePageCallback = devicePageCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_micro_panel_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        // getPopupImplView is the inflated layout, and binding it gives typed access to its views.
        PopupMicroPanelDetailBinding binding = DataBindingUtil.bind(getPopupImplView());
        // Serial, two spaces, then row-column: sn "A1", row "2", column "3" gives "A1  2-3", and
        // null parts print as "null".
        binding.textSerial.setText(sn + "  " + row + "-" + column);
        binding.textPvPower.setText(pvPower);
        binding.textPvVolt.setText(pvVolt);
        binding.textPvCurrent.setText(pvCurrent);
        binding.textAzimuth.setText(azimuth);
        binding.textDipAngle.setText(dipAngle);
        // Only the exact string "1" maps to vertical; any other value, including null, shows
        // horizontal.
        binding.textDirection.setText("1".equals(direction) ? getContext().getText(R.string.vertical) : getContext().getText(R.string.horizontal));
        binding.textCapacity.setText(componentCapacity);
        binding.textModel.setText(componentModel);
        binding.buttonView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Dismiss runs before the callback, so whatever the callback opens is not covered
                // by this sheet.
                dismiss();
                devicePageCallback.callBack(sn);
            }
        });

    }

}
