/*
 * Shows a dialog anchored to the bottom of the screen, with three wheels for a 12-hour time: AM or
 * PM, hours 01 to 12 and minutes 00 to 59. Each wheel keeps its selected text in a field, and OK
 * sends the three to the listener as "hh:mm AM" before closing. setTimePosition parses that same
 * format to preselect the wheels. It works only once onCreate has built them.
 */
package com.valroto.foxcloud.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.valroto.foxapp.two.R;

import java.util.ArrayList;
import java.util.List;

import com.contrarywind.adapter.ArrayWheelAdapter;
import unnamed.ItemSelectionListener;
import me.goldze.mvvmhabit.utils.KLog;

public class TimePickDialog extends Dialog {
    private TextView mTvCancel;
    private TextView mTvOk;
    private Context mContext;
    private WheelView wvOne;
    private WheelView wvTwo;
    private WheelView wvThree;
    /**
     * The defaults match the first item of each wheel, which initView selects, so OK without
     * scrolling gives "01:00 AM".
     */
    private String oneText = "AM";
    private String twoText = "01";
    private String threeText = "00";
    private onTimePickListener mListener;

    public TimePickDialog(Context context) {
        super(context, R.style.K12DialogStyle);
        this.mContext = context;
    }

    /**
     * 设置Dialog显示的位置,宽高等
     */
    private void initDialogWindow() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        window.setBackgroundDrawable(null);//必须设置背景为null才能布满屏
        WindowManager.LayoutParams windowAttributes = window.getAttributes();//获取当前属性
        windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填满屏幕
        windowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应
        window.setWindowAnimations(R.style.bottom_dialogAnim);//加载进出动画效果
        window.setAttributes(windowAttributes);//设置生效
    }

    /**
     * 点击事件
     */
    private void initListener() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    // Joins hour, minute and period: wheels at PM, 07 and 30 give "07:30 PM".
                    mListener.onOK(twoText + ":" + threeText + " " + oneText);
                }
                // Runs whether or not a listener is set, so OK always closes the dialog.
                dismiss();
            }
        });
    }

    /**
     * 初始化显示
     */
    private void initView() {
        mTvCancel = findViewById(R.id.tv_time_cancel);
        mTvOk = findViewById(R.id.tv_time_ok);

        //第一个滚轮的数据
        List<String> options1Items = new ArrayList<>();
        options1Items.add("AM");
        options1Items.add("PM");

        wvOne = findViewById(R.id.wv_one);
        wvOne.setAdapter(new ArrayWheelAdapter<>(options1Items));//设置显示数据
        wvOne.setCurrentItem(0);//初始化时显示的数据
        wvOne.setGravity(Gravity.CENTER);
        wvOne.setCyclic(false);//是否可循环滑动
        wvOne.setTextSize(21);
        //设置监听返回当前选中的位置
        wvOne.setOnItemSelectedListener(new ItemSelectionListener() {
            @Override
            public void onItemSelected(int index) {
                KLog.e("one -- > " + options1Items.get(index));
                oneText = options1Items.get(index);
            }
        });

        //第二个滚轮的数据
        List<String> options2Items = new ArrayList<>();
        // Hours 1 to 12, padded to two digits, so hour h sits at index h - 1.
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                options2Items.add("0" + i);
            } else {
                options2Items.add("" + i);
            }
        }

        wvTwo = findViewById(R.id.wv_two);
        wvTwo.setAdapter(new ArrayWheelAdapter<>(options2Items));//设置显示数据
        wvTwo.setCurrentItem(0);//初始化时显示的数据
        wvTwo.setGravity(Gravity.CENTER);
        wvTwo.setCyclic(false);//是否可循环滑动
        wvTwo.setTextSize(21);
        //设置监听返回当前选中的位置
        wvTwo.setOnItemSelectedListener(new ItemSelectionListener() {
            @Override
            public void onItemSelected(int index) {
                KLog.e("two -- > " + options2Items.get(index));
                twoText = options2Items.get(index);
            }
        });

        //第三个滚轮的数据
        List<String> options3Items = new ArrayList<>();
        // Minutes 0 to 59, padded the same way, so minute m sits at index m.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                options3Items.add("0" + i);
            } else {
                options3Items.add("" + i);
            }
        }

        wvThree = findViewById(R.id.wv_three);
        wvThree.setAdapter(new ArrayWheelAdapter<>(options3Items));//设置显示数据
        wvThree.setCurrentItem(0);//初始化时显示的数据
        wvThree.setGravity(Gravity.CENTER);
        wvThree.setCyclic(false);//是否可循环滑动
        wvThree.setTextSize(21);
        //设置监听返回当前选中的位置
        wvThree.setOnItemSelectedListener(new ItemSelectionListener() {
            @Override
            public void onItemSelected(int index) {
                KLog.e("three -- > " + options3Items.get(index));
                threeText = options3Items.get(index);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_choose);
        setCanceledOnTouchOutside(true);//点击外部关闭
        setCancelable(true);//可后退关闭
        initView();
        initDialogWindow();
        initListener();
    }

    /**
     * Expects "hh:mm XM" and must run after the dialog is shown, because the wheels are only
     * looked up in onCreate. Before that wvOne is null, and the resulting exception is printed and
     * ignored.
     */
    public void setTimePosition(String time) {
        try {
            String[] times = time.split(" ");
            // Any second token that does not start with AM selects PM.
            if (times[1].startsWith("AM")) {
                wvOne.setCurrentItem(0);
            } else {
                wvOne.setCurrentItem(1);
            }
            String[] strs = times[0].split(":");
            // For "07:30 PM" the hour wheel moves to 7 - 1 = 6 and the minute wheel to 30. A
            // failure is caught as a whole, so earlier steps stay applied: "7 PM" has no colon, so
            // it moves the first two wheels, fails on strs[1], and leaves the three text fields
            // unchanged.
            wvTwo.setCurrentItem(Integer.valueOf(strs[0]) - 1);
            wvThree.setCurrentItem(Integer.valueOf(strs[1]));
            // The fields are read back from the adapters so they hold the wheels' padded text:
            // "7:30 PM" stores "07", not "7".
            oneText = (String) wvOne.getAdapter().getItem(wvOne.getCurrentItem());
            twoText = (String) wvTwo.getAdapter().getItem(wvTwo.getCurrentItem());
            threeText = (String) wvThree.getAdapter().getItem(wvThree.getCurrentItem());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setmListener(onTimePickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface onTimePickListener {
        void onOK(String time);
    }
}
