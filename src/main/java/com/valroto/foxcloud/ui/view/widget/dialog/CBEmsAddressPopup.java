/*
 * Runs a three-stage address-setting flow in a bottom popup and hands device work to a callback.
 * The start button asks the caller to send the setting and switches to stage two, a 30-second
 * countdown driven by mTimer. When the countdown reaches 30, the popup shows stage three and
 * starts mGetTimer, which asks the caller to query the device every 10 seconds. The caller fills
 * in the address numbers through setAddressNum. Both timers are cancelled on dismiss and by
 * stopTimer, and the set-again button cancels only the polling timer.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.PopupEmsAddressBinding;
import me.goldze.mvvmhabit.utils.KLog;

public class CBEmsAddressPopup extends BottomPopupView {
    private CBEmsAddressCallBack mCallBack;
    private PopupEmsAddressBinding mBind;
    private final Context mContext;
    private Timer mTimer;
    private Timer mGetTimer;
    /**
     * Counts the seconds elapsed in the stage-two countdown, from 0 to 30. The timer thread
     * updates it and posted UI runnables read it.
     */
    private int num = 0;

    /**
     * myClose comes from the close button and myFinish from the finish button. sendSetDevice comes
     * from the start and set-again buttons. sendGetDevice is called on the polling Timer's
     * background thread, not the main thread.
     */
    public interface CBEmsAddressCallBack {
        void myFinish();
        void myClose();
        void sendSetDevice();
        void sendGetDevice();
    }

    public CBEmsAddressPopup(Context context, CBEmsAddressCallBack callBack) {
        super(context);
        mContext = context;
        mCallBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ems_address;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // mBind stays null until this runs, so setAddressNum and the show methods must not be
        // called before the popup is created.
        mBind = DataBindingUtil.bind(getPopupImplView());
        initListener();
    }

    private void initListener() {
        mBind.btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.myClose();
                }
            }
        });

        mBind.btnStartSet.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mCallBack != null) {
                    mCallBack.sendSetDevice();
                }
                showConnectStateTwo();
            }
        });

        // This resends the setting and stops polling. It does not restart the countdown or the
        // polling timer.
        mBind.btnSetAgain.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mCallBack != null) {
                    mCallBack.sendSetDevice();
                }
                if (mGetTimer != null) {
                    mGetTimer.cancel();
                    mGetTimer = null;
                }
            }
        });

        mBind.btnFinish.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.myFinish();
                }
            }
        });
    }

    /**
     * Both timers are cancelled here so they stop posting to the dismissed views and stop calling
     * sendGetDevice.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mGetTimer != null) {
            mGetTimer.cancel();
            mGetTimer = null;
        }
    }

    /**
     * A zero end-device value means that value is absent. If both are zero, both end-device rows
     * are hidden. If only the end is set, the end row shows it in both end text views. If only the
     * start is set, the start row shows and the range row becomes INVISIBLE, so it keeps its
     * space. For example, (…, 3, 8) shows start 3 and the range ending at 8, and hides the end
     * row.
     */
    public void setAddressNum(int phase, int branch, int coordinator, int endDeviceStart, int endDeviceEnd) {
        mBind.tvPhase.setText("" + phase);
        mBind.tvBranch.setText("" + branch);
        mBind.tvCoordinator.setText("" + coordinator);
        if (endDeviceStart == 0 && endDeviceEnd == 0) {
            mBind.llEndDeviceStart.setVisibility(View.GONE);
            mBind.llEndDeviceEnd.setVisibility(View.GONE);
        } else if (endDeviceStart == 0 && endDeviceEnd != 0) {
            mBind.llEndDeviceEnd.setVisibility(View.VISIBLE);
            mBind.tvEndDeviceRangeEnd.setText("" + endDeviceEnd);
            mBind.tvEndDeviceEnd.setText("" + endDeviceEnd);
            mBind.llEndDeviceStart.setVisibility(View.GONE);
        } else if (endDeviceStart != 0 && endDeviceEnd == 0) {
            mBind.llEndDeviceStart.setVisibility(View.VISIBLE);
            mBind.tvEndDeviceStart.setText("" + endDeviceStart);

            mBind.llEndDeviceRange.setVisibility(View.INVISIBLE);
            mBind.llEndDeviceEnd.setVisibility(View.GONE);
        } else {
            mBind.llEndDeviceStart.setVisibility(View.VISIBLE);
            mBind.llEndDeviceRange.setVisibility(View.VISIBLE);
            mBind.llEndDeviceEnd.setVisibility(View.GONE);
            mBind.tvEndDeviceStart.setText("" + endDeviceStart);
            mBind.tvEndDeviceRangeEnd.setText("" + endDeviceEnd);
            mBind.tvEndDeviceEnd.setText("" + endDeviceEnd);

        }
        // This sets the start row from endDeviceStart alone, with the same result as the branches
        // above.
        if (endDeviceStart == 0) {
            mBind.llEndDeviceStart.setVisibility(View.GONE);
        } else {
            mBind.llEndDeviceStart.setVisibility(View.VISIBLE);
            mBind.tvEndDeviceStart.setText("" + endDeviceStart);
        }
    }

    /**
     * In stage three the close button and progress area are hidden, the extra image is shown and
     * polling starts.
     */
    public void showConnectStateThree() {
        mBind.btnClose.setVisibility(View.GONE);
        mBind.llProgress.setVisibility(View.GONE);
        mBind.llStateThree.setVisibility(View.VISIBLE);
        mBind.ivState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_ems_address_img_three));
        mBind.ivStateExtra.setVisibility(View.VISIBLE);
        mBind.ivStateExtra.setImageDrawable(mContext.getDrawable(R.mipmap.icon_ems_address_img_four));
        startNumTimer();
    }

    /**
     * The progress bar is reset to 0 and the text to "30S" before the timer starts, so stage two
     * always begins from a full countdown.
     */
    public void showConnectStateTwo() {
        mBind.btnClose.setVisibility(View.VISIBLE);
        mBind.llStateOne.setVisibility(View.GONE);
        mBind.llProgress.setVisibility(View.VISIBLE);
        mBind.llStateThree.setVisibility(View.GONE);
        mBind.ivState.setImageDrawable(mContext.getDrawable(R.mipmap.icon_ems_address_img_three));
        mBind.ivStateExtra.setVisibility(View.GONE);
        mBind.pbProgress.setProgress(0);
        mBind.tvCountdown.setText("30S");
        startProgressTimer();
    }

    public void stopTimer(){
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mGetTimer != null) {
            mGetTimer.cancel();
            mGetTimer = null;
        }
    }

    private void startProgressTimer() {
        mTimer = new Timer();
        // The counter is reset so that a repeated stage two starts counting from zero.
        num = 0;
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                KLog.e("startProgressTimer   " + num);
                // TimerTask runs on a background thread, so view updates are posted to the main
                // thread through a view.
                mBind.btnClose.post(new Runnable() {
                    @Override
                    public void run() {
                        mBind.tvCountdown.setText((30 - num) + "S");
                        // The rate scales seconds to a percentage. At num 15 the text reads "15S"
                        // and the rate is 15*100/30 = 50. At num 30 the text reads "0S" and the
                        // rate is 100.
                        int rate = (int) ((float) num * 100 / 30);
                        mBind.pbProgress.setProgress(rate);
                    }
                });
                // At 30 the timer cancels itself and stops counting, and the switch to stage three
                // is posted to the main thread.
                if (num == 30) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    mBind.btnClose.post(new Runnable() {
                        @Override
                        public void run() {
                            showConnectStateThree();
                        }
                    });
                } else {
                    num++;
                }
            }
        }, 1000, 1000);
    }

    /**
     * The first query goes out after 100 ms and then every 10 s until the timer is cancelled.
     */
    private void startNumTimer() {
        mGetTimer = new Timer();
        mGetTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    mCallBack.sendGetDevice();
                }
            }
        }, 100, 10000);
    }

}
