/*
 * Builds one numbered switch row in code. It inflates its layout into itself, keeps a power state
 * and a plan state, and redraws the matching images whenever either state is set. Clicks go to one
 * listener together with the row's index. The power button only reports the current state and
 * leaves changing it to the caller, while the plan switch flips its own state before reporting.
 * The three setBottom methods choose which of the bottom line views are shown.
 */
package com.valroto.foxcloud.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;

public class SmartCircultPowerView extends LinearLayout {
    /**
     * Zero-based position of the row, passed back in every callback and used to build the default
     * name.
     */
    private int index;
    private AppCompatTextView tvName, tvVolts, ivClockSet;
    private AppCompatImageView ivPower, ivTimeplanSwitch;
    private View viewBottomVerTop, viewBottomHorLeft, viewBottomHorRight, viewBottomVerLeft, viewBottomVerRight, viewBottomVerBottom;
    private boolean checked, planChecked;
    private onPowerClickListener onPowerClickListener;

    public SmartCircultPowerView(Context context, int index) {
        super(context);
        this.index = index;
        initView();
        initListener();
    }

    private void initListener() {
        ivPower.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPowerClickListener != null) {
                    // Reports the state as it was before the click. Nothing here toggles checked,
                    // so the images change only when the listener calls setPowerChecked on the
                    // passed view.
                    onPowerClickListener.onPowerClick(index, checked, SmartCircultPowerView.this);
                }
            }
        });
        ivClockSet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPowerClickListener != null) {
                    // The name is sent trimmed of surrounding whitespace.
                    onPowerClickListener.onClockClick(index, tvName.getText().toString().trim());
                }
            }
        });
        ivTimeplanSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is toggled first so the listener receives the new value; an unchecked
                // switch reports true.
                setPlanChecked(!planChecked);
                if (onPowerClickListener != null) {
                    onPowerClickListener.onPlanEnableClick(index, planChecked);
                }
            }
        });
    }

    private void initView() {
        inflate(getContext(), R.layout.view_smart_cirult_switch, this);
        // Width matches the parent with weight 1, so rows added to a horizontal LinearLayout share
        // its width equally.
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setOrientation(LinearLayout.VERTICAL);
        viewBottomVerTop = findViewById(R.id.view_bottom_ver_top);
        viewBottomHorLeft = findViewById(R.id.view_bottom_hor_left);
        viewBottomHorRight = findViewById(R.id.view_bottom_hor_right);
        viewBottomVerLeft = findViewById(R.id.view_bottom_ver_left);
        viewBottomVerRight = findViewById(R.id.view_bottom_ver_right);
        viewBottomVerBottom = findViewById(R.id.view_bottom_ver_bottom);
        ivPower = findViewById(R.id.iv_power);
        tvVolts = findViewById(R.id.tv_volts);
        tvName = findViewById(R.id.tv_name);
        ivTimeplanSwitch = findViewById(R.id.iv_timeplan_switch);
        ivClockSet = findViewById(R.id.iv_clock_set);
        // These run only after every view has been looked up, because both of them write to those
        // views. The plan switch image is not set here, so it shows the layout's own image until
        // setPlanChecked is called.
        restoreName();
        updateCheckUi();
    }

    private void updateCheckUi() {
        // A checked state selects the first set of backgrounds and the power_off icon; an
        // unchecked state selects the second set and the power_on icon.
        if (checked) {
            ivPower.setBackground(getContext().getDrawable(R.drawable.shape_oval_5991ff));
            ivPower.setImageDrawable(getContext().getDrawable(R.mipmap.icons_power_off));
            ivClockSet.setBackground(getContext().getDrawable(R.drawable.bg_cycle_pump_week_choose));
        } else {
            ivPower.setBackground(getContext().getDrawable(R.drawable.shape_oval_white));
            ivPower.setImageDrawable(getContext().getDrawable(R.mipmap.icons_power_on));
            ivClockSet.setBackground(getContext().getDrawable(R.drawable.shape_4_4e565f));
        }
    }

    private void updatePlanCheckUi() {
        if (planChecked) {
            ivTimeplanSwitch.setImageDrawable(getContext().getDrawable(R.drawable.image_time_charger_check_true));
        } else {
            ivTimeplanSwitch.setImageDrawable(getContext().getDrawable(R.drawable.image_time_charger_check_false));
        }
    }

    public boolean isPowerChecked() {
        return checked;
    }

    public void restoreName() {
        // Names are one-based: index 0 shows Name 1.
        setNameValue("Name " + (index + 1));
    }

    public void set120V() {
        tvVolts.setText("120V");
    }

    public void set240V() {
        tvVolts.setText("240V");
    }

    /**
     * Only the named lines change; viewBottomVerLeft and viewBottomVerRight keep whatever
     * visibility the layout or an earlier call gave them.
     */
    public void setBottomLeftVisible() {
        viewBottomVerTop.setVisibility(View.VISIBLE);
        viewBottomHorLeft.setVisibility(View.VISIBLE);
        viewBottomVerBottom.setVisibility(View.INVISIBLE);
        viewBottomHorRight.setVisibility(View.INVISIBLE);
    }

    /**
     * viewBottomHorLeft and viewBottomVerLeft are left as they were, so the result depends on
     * earlier calls.
     */
    public void setBottomRightVisible() {
        viewBottomVerTop.setVisibility(View.VISIBLE);
        viewBottomHorRight.setVisibility(View.VISIBLE);
        viewBottomVerRight.setVisibility(View.VISIBLE);
        viewBottomVerBottom.setVisibility(View.INVISIBLE);
    }

    /**
     * viewBottomVerLeft is not touched here.
     */
    public void setBottomVerVisible() {
        viewBottomVerTop.setVisibility(View.VISIBLE);
        viewBottomVerBottom.setVisibility(View.VISIBLE);
        viewBottomHorRight.setVisibility(View.INVISIBLE);
        viewBottomHorLeft.setVisibility(View.INVISIBLE);
        viewBottomVerRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets both states and refreshes their images without calling the listener.
     */
    public void setChecked(boolean isPower, boolean isPlan) {
        setPowerChecked(isPower);
        setPlanChecked(isPlan);
    }

    public void setNameValue(String name) {
        tvName.setText(name);
    }

    public void setPlanChecked(boolean planChecked) {
        this.planChecked = planChecked;
        updatePlanCheckUi();
    }

    public void setPowerChecked(boolean checked) {
        this.checked = checked;
        updateCheckUi();
    }

    public void setPowerClickListener(SmartCircultPowerView.onPowerClickListener onPowerClickListener) {
        this.onPowerClickListener = onPowerClickListener;
    }

    public interface onPowerClickListener {
        void onClockClick(int index, String name);

        void onPlanEnableClick(int index, boolean isChecked);

        void onPowerClick(int index, boolean isChecked, SmartCircultPowerView view);
    }
}
