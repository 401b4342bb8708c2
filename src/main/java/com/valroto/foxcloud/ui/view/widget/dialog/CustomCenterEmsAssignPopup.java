/*
 * Edits an EMS address-assignment setting in a centered XPopup dialog. The dialog is seeded from
 * an AddressAssignModel and reports the chosen mode and maximum device count through
 * EmsAssignCallBack. mMode holds the selection shared by onCreate and onClick: 0 shows the
 * increment option checked and 1 shows full amount checked. Tapping either row swaps the checkbox
 * icons and text colors. Confirm checks the max-device field before calling the callback.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.ems.AddressAssignModel;
import com.lxj.xpopup.core.CenterPopupView;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 能源-EMS-新设备分配地址设置
 */
public class CustomCenterEmsAssignPopup extends CenterPopupView implements View.OnClickListener {
    private AddressAssignModel mModel;
    private EmsAssignCallBack mCallBack;
    private AppCompatImageView ivFullAmount;
    private AppCompatTextView tvFullAmount;
    private AppCompatImageView ivIncrement;
    private AppCompatTextView tvIncrement;
    private AppCompatEditText etRsPort;
    private AppCompatEditText etMaxDevice;

    /**
     * Clicks only ever store 0 or 1 here, but the initial value is copied from the model
     * unchanged.
     */
    private int mMode = 0;

    public CustomCenterEmsAssignPopup(@NonNull Context context, AddressAssignModel model, EmsAssignCallBack callBack) {
        super(context);
        mModel = model;
        mCallBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ems_setting_assignment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ivFullAmount = findViewById(R.id.iv_full_amount);
        tvFullAmount = findViewById(R.id.tv_full_amount);
        ivIncrement = findViewById(R.id.iv_increment);
        tvIncrement = findViewById(R.id.tv_increment);
        etRsPort = findViewById(R.id.et_rs_port);
        etMaxDevice = findViewById(R.id.et_max_device);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.ll_full_amount).setOnClickListener(this);
        findViewById(R.id.ll_increment).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        mMode = mModel.getMode();
        // Any model mode other than 0 shows full amount as checked. For example, mode 2 displays
        // full amount while mMode stays 2 until a row is tapped; tapping full amount then sets it
        // to 1, since 2 differs from 1.
        if (mMode == 0) {
            ivFullAmount.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
            tvFullAmount.setTextColor(getContext().getColor(R.color._45FFFFFF));
            ivIncrement.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_on));
            tvIncrement.setTextColor(getContext().getColor(R.color._FFFFFF));
        } else {
            ivFullAmount.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_on));
            tvFullAmount.setTextColor(getContext().getColor(R.color._FFFFFF));
            ivIncrement.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
            tvIncrement.setTextColor(getContext().getColor(R.color._45FFFFFF));
        }

        // Appending "" turns the int into a String, because setText(int) would instead look the
        // number up as a string resource id.
        etRsPort.setText(mModel.getPort() + "");
        etMaxDevice.setText(mModel.getMaxNumber() + "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_full_amount:
                // The guard skips redrawing when the tapped option is already selected.
                if (mMode != 1) {
                    mMode = 1;
                    ivFullAmount.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_on));
                    tvFullAmount.setTextColor(getContext().getColor(R.color._FFFFFF));
                    ivIncrement.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                    tvIncrement.setTextColor(getContext().getColor(R.color._45FFFFFF));
                }
                break;
            case R.id.ll_increment:
                if (mMode != 0) {
                    mMode = 0;
                    ivFullAmount.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                    tvFullAmount.setTextColor(getContext().getColor(R.color._45FFFFFF));
                    ivIncrement.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_on));
                    tvIncrement.setTextColor(getContext().getColor(R.color._FFFFFF));
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                String maxDevice = etMaxDevice.getText().toString();
                // Only a truly empty field is rejected here. Any other text goes on to
                // Integer.valueOf, which throws NumberFormatException for text it cannot parse,
                // such as a value beyond int range.
                if (maxDevice.equals("")) {
                    ToastUtils.showShort(getContext().getString(R.string.maximum_number_of_devices) + " " + getContext().getString(R.string.cannot_be_empty));
                    return;
                } else if (Integer.valueOf(maxDevice) < 1) {
                    ToastUtils.showShort(getContext().getString(R.string.maximum_number_of_devices) + " > 0");
                    return;
                }
                // Confirm does not dismiss the dialog itself, so it stays open after onSure unless
                // the caller closes it. The text is parsed again here for the callback argument.
                if (mCallBack != null) {
                    mCallBack.onSure(mMode, Integer.valueOf(maxDevice));
                }
                break;
        }
    }

    /**
     * Receives the selected mode (0 or 1 after any tap, otherwise the model's value) and the
     * validated maximum device count, which is at least 1.
     */
    public interface EmsAssignCallBack {
        void onSure(int mode, int maxDevice);
    }
}
