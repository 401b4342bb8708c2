/*
 * Edits serial-port settings (baud rate, data bits, stop bits and parity) in a centered popup and
 * hands them back through EmsRateCallBack. onCreate fills the fields from the model and copies its
 * data, stop and parity bits into the working fields. Each row tap opens a picker list built by
 * showChooseList, and a pick updates both the row's label and its working field. Confirm checks
 * the typed baud rate, then passes the working fields and the rate to onSure.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.ems.EmsRateModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnItemClickListener2;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CustomCenterEmsRatePopup extends CenterPopupView implements View.OnClickListener {

    private EmsRateModel mModel;
    private EmsRateCallBack mCallBack;

    private AppCompatEditText etSerialBaudRate;

    private AppCompatTextView tvDataBit;
    private AppCompatTextView tvStopBit;
    private AppCompatTextView tvParityBit;

    /**
     * These are only start values: onCreate overwrites all three with the model's values, so
     * onSure reports either the model's values or later picks.
     */
    private int mDataBit = 4;
    private double mStopBit = 1;
    /**
     * Parity codes used throughout are 0 for none, 1 for odd and 2 for even, matching both the
     * labels chosen in onCreate and the picker's position mapping.
     */
    private int mParityBit = -1;

    public CustomCenterEmsRatePopup(@NonNull Context context, EmsRateModel model, EmsRateCallBack callBack) {
        super(context);
        this.mModel = model;
        this.mCallBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ems_setting_rate;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        etSerialBaudRate = (AppCompatEditText) findViewById(R.id.et_serial_baud_rate);
        tvDataBit = (AppCompatTextView) findViewById(R.id.tv_data_bit);
        tvStopBit = (AppCompatTextView) findViewById(R.id.tv_stop_bit);
        tvParityBit = (AppCompatTextView) findViewById(R.id.tv_parity_bit);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.ll_data_bit).setOnClickListener(this);
        findViewById(R.id.ll_stop_bit).setOnClickListener(this);
        findViewById(R.id.ll_parity_bit).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        etSerialBaudRate.setText(mModel.getRate() + "");
        tvDataBit.setText(mModel.getDataBit() + "");
        tvStopBit.setText(mModel.getStopBit() + "");
        // Any parity code other than 1 or 2 is shown as no parity.
        if (mModel.getParityBit() == 2) {
            tvParityBit.setText(getContext().getString(R.string.even_check));
        } else if (mModel.getParityBit() == 1) {
            tvParityBit.setText(getContext().getString(R.string.odd_check));
        } else {
            tvParityBit.setText(getContext().getString(R.string.no_parity));
        }

        mDataBit = mModel.getDataBit();
        mStopBit = mModel.getStopBit();
        mParityBit = mModel.getParityBit();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_cancel:
               dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_data_bit:
                showChooseList(1);
                break;
            case R.id.ll_stop_bit:
                showChooseList(2);
                break;
            case R.id.ll_parity_bit:
                showChooseList(3);
                break;
            // The baud rate must be non-empty, within 9600 to 115200 and a multiple of 1200; each
            // failed check shows a toast and returns with the popup still open. For example 19200
            // passes (19200 % 1200 = 0), while 10000 is in range but fails because it leaves 400.
            case R.id.tv_confirm:
                String baudRate = etSerialBaudRate.getText().toString();
                if (baudRate.equals("")) {
                    ToastUtils.showShort(getContext().getString(R.string.serial_baud_rate) +" " + getContext().getString(R.string.cannot_be_empty));
                    return;
                }

                int rate = Integer.valueOf(baudRate);
                if (rate < 9600 || rate > 115200) {
                    ToastUtils.showShort(getContext().getString(R.string.serial_baud_rate) + "  9600 - 115200");
                    return;
                }
                if (rate % 1200 != 0) {
                    ToastUtils.showShort(getContext().getString(R.string.serial_baud_rate) + " " +getContext().getString(R.string.divide_by) + "  1200");
                    return;
                }
                // On success this method does not dismiss the popup, and with no callback set the
                // confirm tap has no further effect.
                if (mCallBack != null) {
                    mCallBack.onSure(mDataBit, mStopBit, mParityBit, Integer.valueOf(baudRate));
                }
                break;
        }
    }

    /**
     * type selects the list: 1 for data bits, 2 for stop bits, 3 for parity; any other value gives
     * an empty list and an empty title.
     */
    private void showChooseList(int type) {
        List<String> list = new ArrayList<>();
        String title = "";
        if (type == 1) {
            title = getContext().getString(R.string.serial_data_bit);
            list.add("5");
            list.add("6");
            list.add("7");
            list.add("8");
        }

        if (type == 2) {
            title = getContext().getString(R.string.serial_stop_bit);
            list.add("1");
            list.add("1.5");
            list.add("2");
        }
        if (type == 3) {
            title = getContext().getString(R.string.serial_parity_bit);
            list.add(getContext().getString(R.string.no_parity));
            list.add(getContext().getString(R.string.even_check));
            list.add(getContext().getString(R.string.odd_check));
        }

        // The picker is shown over this popup with a blurred background; its click handler
        // captures this call's type and list, so each picker maps positions against the list it
        // was built from.
        BasePopupView popupView = new CustomBottomSelectTimeZonePopup(getContext(),list, new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (type == 1) {
                    mDataBit = Integer.valueOf(list.get(position));
                    tvDataBit.setText(mDataBit + "");
                }
                if (type == 2) {
                    // Parsing as a double changes the label text: picking "1" shows 1.0 and "2"
                    // shows 2.0, while "1.5" stays 1.5.
                    mStopBit = Double.valueOf(list.get(position));
                    tvStopBit.setText(mStopBit + "");
                }
                if (type == 3) {
                    tvParityBit.setText(list.get(position));
                    // The list order is none, even, odd, so positions 0, 1 and 2 map to codes 0, 2
                    // and 1; a change to that list order must be matched here.
                    switch (position) {
                        case 0:
                            mParityBit = 0;
                            break;
                        case 1:
                            mParityBit = 2;
                            break;
                        case 2:
                            mParityBit = 1;
                            break;


                    }

                }
            }
        }, title);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = Boolean.TRUE;
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /**
     * onSure receives the working data, stop and parity bits plus the checked baud rate as an int.
     */
    public interface EmsRateCallBack {
        void onSure(int mDataBit, double mStopBit, int mParityBit, int baudRate);
    }
}
