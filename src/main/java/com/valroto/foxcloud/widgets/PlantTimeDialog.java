/*
 * Bottom-anchored dialog with two wheel pickers for a start and an end time, which returns the
 * pair as "start-end" to a registered onTimePickListener. Each wheel's selection listener stores
 * the picked text, and OK checks the pair with Utils.checkPlanTime. A valid pair reaches the
 * listener on the UI thread after a short delay, and then the dialog closes. show resets both
 * wheels and texts every time, so an earlier choice never carries over.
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
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;

public class PlantTimeDialog extends Dialog {
    private Context mContext;
    private TextView mTvCancel;
    private TextView mTvOk;
    private WheelView wvOne, wvTwo;
    private onTimePickListener mListener;
    /**
     * These texts are used if the wheels are never moved; show restores the same values.
     */
    private String oneText = "12:00 AM";
    private String twoText = "12:30 AM";

    public PlantTimeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_summer_choose);
        // Neither the back key nor an outside tap closes the dialog, so it ends only through
        // Cancel, OK or code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initDialogWindow();
        // Runs after setContentView, because findViewById finds views only once the layout is set.
        initView();
        initListener();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void initView() {
        mTvCancel = (TextView) findViewById(R.id.tv_time_cancel);
        mTvOk = (TextView) findViewById(R.id.tv_time_ok);

        wvOne = (WheelView) findViewById(R.id.wv_one);
        wvOne.setAdapter(new ArrayWheelAdapter<>(Utils.getPlanTimeList(true)));
        wvOne.setCurrentItem(0);
        wvOne.setGravity(Gravity.CENTER);
        wvOne.setCyclic(false);
        wvOne.setTextSize(21F);
        wvOne.setOnItemSelectedListener(new ItemSelectionListener() {
            @Override
            public void onItemSelected(int index) {
                // The index is looked up in a new Utils.getPlanTimeList(true) call, which must
                // return the same order as the list given to the adapter.
                KLog.e("one -- > " + Utils.getPlanTimeList(true).get(index));
                oneText = Utils.getPlanTimeList(true).get(index);
            }
        });
        wvTwo = (WheelView) findViewById(R.id.wv_two);
        wvTwo.setAdapter(new ArrayWheelAdapter<>(Utils.getPlanTimeList(false)));
        wvTwo.setCurrentItem(0);
        wvTwo.setGravity(Gravity.CENTER);
        wvTwo.setCyclic(false);
        wvTwo.setTextSize(21F);
        wvTwo.setOnItemSelectedListener(new ItemSelectionListener() {
            @Override
            public void onItemSelected(int index) {
                KLog.e("two -- > " + Utils.getPlanTimeList(false).get(index));
                twoText = Utils.getPlanTimeList(false).get(index);
            }
        });
    }

    private void initListener() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the pair is valid but no listener is set, nothing happens and the dialog
                // stays open. An invalid pair shows a toast and closes the dialog.
                if (Utils.checkPlanTime(oneText, twoText)){
                    if (mListener != null) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try{
                                    // Waits 200 ms off the UI thread, then posts the callback and
                                    // the dismissal back to it; for example "12:00 AM" and "12:30
                                    // AM" arrive as "12:00 AM-12:30 AM". mContext must be an
                                    // Activity, or the cast throws ClassCastException, the catch
                                    // prints it and the listener is never called.
                                    Thread.sleep(200);
                                    ((Activity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mListener.onOK(oneText + "-" +twoText);
                                            dismiss();
                                        }
                                    });
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                }else {
                    ToastUtils.showShort(mContext.getString(R.string.end_time_later_than_start_time));
                    dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, so the wheels exist by the time they are
        // reset.
        super.show();
        if (wvOne != null) wvOne.setCurrentItem(0);
        if (wvTwo != null) wvTwo.setCurrentItem(0);
        oneText = "12:00 AM";
        twoText = "12:30 AM";
    }

    private void initDialogWindow() {
        Window window = getWindow();
        // Places the dialog at full width at the bottom of the screen, with no window background
        // and the bottom_dialogAnim window animation.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.bottom_dialogAnim);
        window.setAttributes(lp);
    }


    public void setmListener(onTimePickListener mListener) {
        this.mListener = mListener;
    }

    public interface onTimePickListener {
        public void onOK(String text);
    }
}
