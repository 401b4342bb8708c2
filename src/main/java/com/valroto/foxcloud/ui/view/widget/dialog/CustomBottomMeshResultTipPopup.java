/*
 * Shows a bottom sheet whose message highlights a quoted "back" label, and whose confirm button
 * counts down from 5 before it can close the sheet. onCreate builds the message and starts a
 * java.util.Timer. Each tick decrements the shared counter off the main thread and posts the label
 * update through the Activity. At zero the timer is cancelled and a dismiss listener is attached,
 * while dismiss also cancels the timer so closing early stops further ticks.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Timer;
import java.util.TimerTask;

public class CustomBottomMeshResultTipPopup extends BottomPopupView {
    private final Context mContext;
    /**
     * Seconds left on the countdown; decremented on the timer thread and read in the runnable
     * posted to the UI thread.
     */
    int num = 5;
    /**
     * Set to null once cancelled, either at zero or by dismiss, so both paths check it before
     * cancelling.
     */
    private Timer mTimer;

    public CustomBottomMeshResultTipPopup(@NonNull Context context) {
        super(context);

        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_mesh_result_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
    }

    private void initTextColor() {
        AppCompatTextView textMsg = findViewById(R.id.tv_msg);
        String firstText = getContext().getString(R.string.mesh_result_tip_msg_one) + " ";
        String backText = "\"" + mContext.getString(R.string.back) + "\"";
        String secondText = " " + getContext().getString(R.string.mesh_result_tip_msg_two);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(firstText + backText + secondText);
        // The span covers the quoted back label including its quotes: with a 10-character first
        // part and a 6-character quoted label it runs from 10 to 16. It recolors that range and
        // turns off the underline UnderlineSpan would otherwise draw.
        spanBuilder.setSpan(new UnderlineSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getColor(R.color.color_plant_energy_flow_night));
                ds.setUnderlineText(false);
            }
        }, firstText.length(), (firstText + backText).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textMsg.setText(spanBuilder);

    }

    private void initView() {
        initTextColor();
        AppCompatTextView btnSure = findViewById(R.id.tv_ok);

        // Reset so every creation starts the countdown from 5 seconds.
        num = 5;
        btnSure.setText(num +"  S");

        mTimer = new Timer();

        // First tick after 1000 ms, then every 1000 ms, so the label reads 5, 4, 3, 2, 1 and then
        // the OK text after about five seconds.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                num--;

                ((Activity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        if (num == 0) {
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }

                            btnSure.setText(mContext.getString(R.string.ok));
                            // The button gets no click listener until the countdown reaches zero,
                            // so taps during the countdown do nothing here.
                            btnSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismiss();
                                }
                            });

                        } else {
                            btnSure.setText(num +"  S");

                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Stops a countdown that is still running when the sheet closes, so no tick updates a
        // dismissed view.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
