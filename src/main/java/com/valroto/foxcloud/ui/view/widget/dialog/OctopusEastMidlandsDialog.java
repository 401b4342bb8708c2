/*
 * Bottom sheet that lists rates and shows their average price from a DeviceOctopusRateModel passed
 * in at construction. onCreate pins the window to the bottom at full width. initView then looks up
 * the views, fills in today's date and the formatted average, and attaches a vertical layout
 * manager. initListener wires the close icon, and initAdapter hands the model's rates to an
 * OctopusRateAdapter. initAdapter uses the recycler view found in initView, so that call order has
 * to stay.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusRateModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Calendar;

import unnamed.OctopusRateAdapter;

public class OctopusEastMidlandsDialog extends Dialog {
    private SwipeRecyclerView swipeRecyclerView;
    private OctopusRateAdapter deviceOctopusRateAdapter;
    private DeviceOctopusRateModel deviceOctopusRateModel;
    private AppCompatImageView eastClose;
    private AppCompatTextView eastTime;
    private AppCompatTextView averagePriceNum;
    private Context mContext;

    public OctopusEastMidlandsDialog(@NonNull Context context, DeviceOctopusRateModel deviceOctopusRateModel) {
        super(context, R.style.K12DialogStyle);
        this.mContext = context;
        this.deviceOctopusRateModel = deviceOctopusRateModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_octopus_east_midlands);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Window.setNavigationBarColor needs API 21 and Context.getColor needs API 23.
        window.setNavigationBarColor(mContext.getColor(R.color.color_bottom_popup_solid_color));
        initView();
        initListener();
        initAdapter();
    }

    private void initAdapter() {
        // The model must be non-null; a null model throws NullPointerException here and in
        // initView.
        deviceOctopusRateAdapter = new OctopusRateAdapter(deviceOctopusRateModel.getRates());
        swipeRecyclerView.setAdapter(deviceOctopusRateAdapter);
    }

    private void initListener() {
        eastClose.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        swipeRecyclerView = findViewById(R.id.rv_octopus_east_midlands);
        eastClose = findViewById(R.id.east_closed);
        eastTime = findViewById(R.id.east_time);
        averagePriceNum = findViewById(R.id.average_price_num);
        // The date comes from the device clock in the default time zone when the dialog is created
        // and is not refreshed while the dialog stays open.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
//        获取月份，0表示1月份
        int month = calendar.get(Calendar.MONTH) + 1;
//        获取当前天数
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        // Month and day are not zero-padded, so single-digit values print as one digit.
        eastTime.setText(year+"-"+month+"-"+d);
        // "0.00" always prints two decimals and at least one integer digit, so 7 becomes 7.00 and
        // 0.4 becomes 0.40; the separator follows the default locale.
        Format format = new DecimalFormat("0.00");
        averagePriceNum.setText(format.format(deviceOctopusRateModel.getAveragePrice()));
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
