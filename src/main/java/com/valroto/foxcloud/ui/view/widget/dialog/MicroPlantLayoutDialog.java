/*
 * Bottom dialog for entering an azimuth, a dip angle and a panel orientation, either by hand or
 * from live compass readings. The orientation lives in mDirection (1 vertical, 2 horizontal) and
 * is changed by the two direction buttons through setVChoose and setHChoose, which also swap the
 * icons. The start button sets isStart. While it is set, updateValue, fed by the caller with
 * CompassInfo readings, picks the orientation from pitch and roll and overwrites both fields. Stop
 * or dismiss clears the flag. Sure requires both fields to be non-empty and sends them with
 * mDirection to the callback.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.utils.compass.entity.CompassInfo;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;

public class MicroPlantLayoutDialog extends Dialog {

    private LinearLayoutCompat llStart, llStop;
    private final Context mContext;
    private MicroPlantLayoutCallBack mCallBack;
    private AppCompatEditText etAzimuth, etDipangle;
    /**
     * 1 means vertical and 2 means horizontal, matching setVChoose and setHChoose.
     */
    private int mDirection = 1;
    private AppCompatImageView ivHDirection, ivVDirection;
    /**
     * Gate for updateValue: readings are ignored until the user presses start, and dismiss clears
     * it so that a reopened dialog ignores readings again.
     */
    private boolean isStart = false;
    /**
     * Throttle flag: set when a reading is applied and cleared 200 ms later by a posted Runnable,
     * so at most one reading is applied per 200 ms window.
     */
    private boolean oneSeconds = false;

    public MicroPlantLayoutDialog(@NonNull Context context) {
        super(context, R.style.K12DialogStyle);
        this.mContext = context;

    }

    private void initView() {
        etAzimuth = findViewById(R.id.et_azimuth);
        etDipangle = findViewById(R.id.et_dipangle);
        ivHDirection = findViewById(R.id.iv_h_direction);
        ivVDirection = findViewById(R.id.iv_v_direction);
        llStart = findViewById(R.id.ll_start);
        llStop = findViewById(R.id.ll_stop);
        AppCompatTextView tvTips = findViewById(R.id.tv_tips);
        // The leading spaces indent the first line of the tip text.
        tvTips.setText("       " + mContext.getString(R.string.micro_palnt_layout_msg));
    }

    private void setHChoose() {
        mDirection = 2;
        ivHDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_horizontal_choose));
        ivVDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_vertical_normal));
    }

    private void setVChoose() {
        mDirection = 1;
        ivHDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_horizontal_normal));
        ivVDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_vertical_choose));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Only the start flag is reset; the chosen direction and the field contents keep their
        // values.
        isStart = false;
    }

    public void initClick() {
        findViewById(R.id.ll_h_direction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHChoose();
            }
        });
        findViewById(R.id.ll_v_direction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setVChoose();
            }
        });
        findViewById(R.id.ll_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isStart = true;
                llStart.setVisibility(View.GONE);
                llStop.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.ll_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isStart = false;
                llStart.setVisibility(View.VISIBLE);
                llStop.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String azimuth = etAzimuth.getText().toString();
                if ("".equals(azimuth)) {
                    ToastUtils.showShort(mContext.getString(R.string.please_enter) + "  " + mContext.getString(R.string.azimuth));
                    return;
                }
                String dipangle = etDipangle.getText().toString();
                if ("".equals(dipangle)) {
                    ToastUtils.showShort(mContext.getString(R.string.please_enter) + "  " + mContext.getString(R.string.dipangle));
                    return;
                }
                // onSure runs before dismiss; with no callback set, the dialog stays open holding
                // the entered values.
                if (mCallBack != null) {
                    mCallBack.onSure(azimuth, dipangle, mDirection);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_micro_palnt_layout);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        initView();
        initClick();
    }

    public void setmCallBack(MicroPlantLayoutCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface MicroPlantLayoutCallBack {
        public void onSure(String azimuth, String dipangle, int iliSelect);
    }

    /**
     * Must be called on a thread with a Looper, because the no-argument Handler below binds to the
     * calling thread's looper; synchronized makes the throttle check-and-set atomic across
     * callers.
     */
    public synchronized void updateValue(CompassInfo compassInfo) {
        if (!isStart) {
            return;
        }
        if (oneSeconds) {
            return;
        }
        oneSeconds = true;
        // The branches are tested in order and the first match wins: pitch 20 with roll -10 picks
        // horizontal, pitch 40 with roll 10 reaches the third branch and picks vertical, pitch 50
        // with roll 60 picks vertical, and pitch 20 with roll 10 matches none and keeps the
        // current direction.
        if (compassInfo.getPitch() < 45 && compassInfo.getRoll() < 0) {
            setHChoose();
        } else if (compassInfo.getPitch() > 45 && compassInfo.getRoll() < 0) {
            setVChoose();
        } else if (compassInfo.getPitch() > 30 && compassInfo.getRoll() < 45) {
            setVChoose();
        } else if (compassInfo.getPitch() > 45 && compassInfo.getRoll() > 45) {
            setVChoose();
        } else if (compassInfo.getPitch() < 45 && compassInfo.getRoll() > 45) {
            setHChoose();
        }
        // Both fields are overwritten on every applied reading, replacing anything the user typed
        // while started.
        etAzimuth.setText("" + compassInfo.getAzimuth());
        KLog.e("mDirection    " + mDirection);
        // Vertical uses pitch, reduced by 90 when above 90, so pitch 120 shows 30; horizontal uses
        // the absolute roll, so roll -35 shows 35.
        if (mDirection == 1) {
            if (compassInfo.getPitch() > 90) {
                etDipangle.setText("" + (compassInfo.getPitch() - 90));
            } else {
                etDipangle.setText("" + compassInfo.getPitch());
            }
        } else {
            etDipangle.setText("" + Math.abs(compassInfo.getRoll()));
        }

        Log.e("tag", compassInfo.toString());

        // A reading that arrives before these 200 ms pass returns at the oneSeconds check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                oneSeconds = false;
            }
        }, 200);
    }
}
