/*
 * Shows a dialog anchored to the bottom of the screen, with two wheels that both list
 * Utils.getMonthList, for picking a start entry and an end entry. The constructor parses an
 * incoming "a-b" string into the two selected indexes, and onCreate builds the window and the
 * wheels from them. The wheels update the indexes as the user scrolls, and OK returns them as
 * "a-b" after a short delay on the UI thread. Back presses and outside touches are ignored, so the
 * user can close it only with the two buttons.
 */
package com.valroto.foxcloud.widgets;

import android.app.Activity;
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
import com.valroto.foxcloud.utils.Utils;

import com.contrarywind.adapter.ArrayWheelAdapter;
import unnamed.ItemSelectionListener;
import me.goldze.mvvmhabit.utils.KLog;

public class SummerPickDialog extends Dialog {
    private TextView mTvCancel;
    private TextView mTvOk;
    private Context mContext;
    private WheelView wvOne;
    private WheelView wvTwo;
    /**
     * These hold positions in the list, not list values; they stay 0 and 11 when the incoming
     * string does not set them.
     */
    private int oneText = 0;
    private int twoText = 11;
    private String mSummer = "";
    private onTimePickListener mListener;

    public SummerPickDialog(Context context, String summer) {
        super(context);
        this.mContext = context;
        this.mSummer = summer;
        // The string must not be null. For "2-9" the indexes become 2 and 9. If a part is not a
        // number, the exception is printed and any index not yet parsed keeps its default: "4-x"
        // gives 4 and 11, and "x-4" gives 0 and 11.
        if (mSummer.contains("-")) {
            try {
                oneText = Integer.valueOf(mSummer.split("-")[0]);
                twoText = Integer.valueOf(mSummer.split("-")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
                    // A new thread sleeps 200 ms and then posts the callback to the UI thread, so
                    // mContext must be an Activity; a failed cast is caught and only printed. When
                    // no listener is set, OK does nothing and the dialog stays open.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(200);
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Sends the two indexes: the first wheel at 2 and the
                                        // second at 9 give "2-9", the same form the constructor
                                        // parses.
                                        mListener.onOK(oneText + "-" + twoText);
                                        dismiss();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            }
        });
    }

    /**
     * 初始化显示
     */
    private void initView() {
        mTvCancel = findViewById(R.id.tv_time_cancel);
        mTvOk = findViewById(R.id.tv_time_ok);

        wvOne = findViewById(R.id.wv_one);
        wvOne.setAdapter(new ArrayWheelAdapter<>(Utils.getMonthList(mContext)));//设置显示数据
        wvOne.setCurrentItem(oneText);//初始化时显示的数据
        wvOne.setGravity(Gravity.CENTER);
        wvOne.setCyclic(false);//是否可循环滑动
        wvOne.setTextSize(21);
        //设置监听返回当前选中的位置
        wvOne.setOnItemSelectedListener(new ItemSelectionListener() {
            @Override
            public void onItemSelected(int index) {
                KLog.e("one -- > " + Utils.getMonthList(mContext).get(index));
                // Stores the position, not the item text.
                oneText = index;
            }
        });

        wvTwo = findViewById(R.id.wv_two);
        wvTwo.setAdapter(new ArrayWheelAdapter<>(Utils.getMonthList(mContext)));//设置显示数据
        wvTwo.setCurrentItem(twoText);//初始化时显示的数据
        wvTwo.setGravity(Gravity.CENTER);
        wvTwo.setCyclic(false);//是否可循环滑动
        wvTwo.setTextSize(21);
        //设置监听返回当前选中的位置
        wvTwo.setOnItemSelectedListener(new ItemSelectionListener() {
            @Override
            public void onItemSelected(int index) {
                KLog.e("two -- > " + Utils.getMonthList(mContext).get(index));
                twoText = index;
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
        setContentView(R.layout.dialog_summer_choose);
        setCanceledOnTouchOutside(false);//点击外部不关闭
        setCancelable(false);//点击外部及后退不关闭
        initDialogWindow();
        initView();
        initListener();
    }

    public void setmListener(onTimePickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface onTimePickListener {
        void onOK(String summer);
    }
}
