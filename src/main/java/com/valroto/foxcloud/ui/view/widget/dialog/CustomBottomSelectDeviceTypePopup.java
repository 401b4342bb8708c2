/*
 * Bottom sheet for choosing between two device types coded "1" and "2"; it returns the chosen code
 * on confirm. initPopupContent binds the layout and checks the icon that matches the code passed
 * in. It also wires row clicks that move the check and update deviceType. Confirm hands deviceType
 * to the callback and dismisses; back dismisses without calling back.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.SelectDeviceTypeBinding;

public class CustomBottomSelectDeviceTypePopup extends BottomPopupView {
    private final ICallback clickListener;
    /**
     * Pending type code, starting as the caller's value; it must be non-null, since equals is
     * called on it.
     */
    private String deviceType;
    private SelectDeviceTypeBinding binding;
    private final Context mContext;

    public CustomBottomSelectDeviceTypePopup(@NonNull Context context, String type, ICallback callback) {
        super(context);
        mContext = context;
        clickListener = callback;
        deviceType = type;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_report_select_device_type;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        binding = DataBindingUtil.bind(getPopupImplView());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A value other than "1" or "2" leaves both icons as the layout sets them, and confirming
        // without a tap returns that value unchanged.
        if (deviceType.equals("1")) {
            binding.deviceTypeOneCheck.setImageResource(R.mipmap.icon_report_check);
            binding.deviceTypeTwoCheck.setImageResource(R.mipmap.icon_report_uncheck);
        } else if (deviceType.equals("2")) {
            binding.deviceTypeOneCheck.setImageResource(R.mipmap.icon_report_uncheck);
            binding.deviceTypeTwoCheck.setImageResource(R.mipmap.icon_report_check);
        }

        binding.deviceTypeOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.deviceTypeOneCheck.setImageResource(R.mipmap.icon_report_check);
                binding.deviceTypeTwoCheck.setImageResource(R.mipmap.icon_report_uncheck);
                deviceType = "1";
            }
        });

        binding.deviceTypeTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.deviceTypeOneCheck.setImageResource(R.mipmap.icon_report_uncheck);
                binding.deviceTypeTwoCheck.setImageResource(R.mipmap.icon_report_check);
                deviceType = "2";
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, if the sheet opens with "2" and the user taps type one and
                // confirms, the callback gets "1".
                clickListener.clickCallBack(deviceType);
                dismiss();
            }
        });
    }

    public interface ICallback {
        void clickCallBack(String type);
    }
}
