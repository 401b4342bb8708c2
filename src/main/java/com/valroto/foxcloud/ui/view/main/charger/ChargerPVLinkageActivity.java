/*
 * Shows a charger's work mode and lets the user change it: the switch turns the linkage on or off,
 * and two rows pick between mode 1 and mode 2. initView reads the charger ID and current mode from
 * the launching intent, showChoose renders that mode, and the listeners call request with a target
 * mode, which the view model sends. When the view model's updatedMode emits, mWorkMode is replaced
 * and the screen is re-rendered. Both the hardware back key and the top-bar back return mWorkMode
 * to the caller as the "workMode" result extra.
 */
package com.valroto.foxcloud.ui.view.main.charger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerWorkModeViewModel;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

import unnamed.ChargerWorkModeBinding;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;

public class ChargerPVLinkageActivity extends BaseTopBarActivity<ChargerWorkModeBinding, ChargerWorkModeViewModel> {
    /**
     * Read from the "chargerID" extra in initView and sent as "chargerID" in every mode-change
     * request.
     */
    private String mChargerID = "";
    /**
     * Last confirmed mode. It is set from the intent and afterwards only by the updatedMode
     * observer. request compares against it to skip repeat sends, and both back paths return it.
     */
    private int mWorkMode = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_charger_work_mode;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ChargerWorkModeViewModel initViewModel() {
        return new ChargerWorkModeViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and returns true, so super never sees it and the activity finishes
        // with a result. The top-bar back in initView does the same steps.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            // The launching intent is reused as the result, so its extras go back too, with
            // "workMode" overwritten by the current mode.
            intent.putExtra("workMode", mWorkMode);
            setResult(Activity.RESULT_OK, intent);
            AppManager.getInstance().finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initListener() {
        // Turning the switch on only reveals the mode rows, and nothing is sent until a row is
        // tapped. Turning it off hides them and requests mode 0. If setChecked in showChoose fires
        // this listener, request(0) returns early because mWorkMode is already 0 there.
        binding.modeSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    binding.modeStatus.setVisibility(View.INVISIBLE);
                    binding.chargeLayoutOne.setVisibility(View.VISIBLE);
                } else {
                    binding.modeStatus.setVisibility(View.VISIBLE);
                    binding.chargeLayoutOne.setVisibility(View.INVISIBLE);
                    request(0);
                }
            }
        });

        // chargeLayoutThree maps to mode 2 and chargeLayoutTwo to mode 1, the same pairing
        // showChoose uses when highlighting.
        binding.chargeLayoutThree.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                request(2);
            }
        });

        binding.chargeLayoutTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                request(1);
            }
        });
    }

    private void initText() {
        String text = getString(R.string.fox_charger_economyModeTip);
        String gridText = getString(R.string.grid);
        String maintainText = getString(R.string.maintain_minimum_charging_power);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

        // indexOf gives -1 when the part is missing. With "> 0", a match at the very start is also
        // left unstyled. Example: text "Use grid power" with "grid" gives index 4, and the span
        // covers 4 to 8.
        int gridStartIndex = text.indexOf(gridText);
        if (gridStartIndex > 0 && (gridStartIndex + gridText.length() <= text.length())) {
            // This UnderlineSpan overrides updateDrawState to set only the color and turn the
            // underline off, so it acts purely as a color span.
            spannableStringBuilder.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(getColor(R.color.color_plant_work_mode_text_color));
                    textPaint.setUnderlineText(false);
                }
            }, gridStartIndex, gridStartIndex + gridText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        int maintainStartIndex = text.indexOf(maintainText);
        if (maintainStartIndex > 0 && (maintainStartIndex + maintainText.length() <= text.length())) {
            spannableStringBuilder.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(getColor(R.color.color_plant_work_mode_text_color));
                    textPaint.setUnderlineText(false);
                }
            }, maintainStartIndex, maintainStartIndex + maintainText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The transparent highlight color stops a touch tint from showing over the text.
        binding.modeSubtitle.setMovementMethod(LinkMovementMethod.getInstance());
        binding.modeSubtitle.setHighlightColor(Color.TRANSPARENT);
        binding.modeSubtitle.setText(spannableStringBuilder);

        String normal = getString(R.string.fox_charger_greenChargeTip);
        String no = getString(R.string.not);
        SpannableStringBuilder spannableStringBuilderTwo = new SpannableStringBuilder(normal);
        // Unlike the two checks above, this one uses ">= 0", so a match at index 0 is still
        // colored.
        int noIndex = normal.indexOf(no);
        if (noIndex >= 0 && (noIndex + no.length()) <= normal.length()) {
            spannableStringBuilderTwo.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(getColor(R.color._FF38E0A1));
                    textPaint.setUnderlineText(false);
                }
            }, noIndex, noIndex + no.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.modeValueTwo.setMovementMethod(LinkMovementMethod.getInstance());
        binding.modeValueTwo.setHighlightColor(Color.TRANSPARENT);
        binding.modeValueTwo.setText(spannableStringBuilderTwo);
    }

    private void initView() {
        // Order matters here: showChoose runs before initListener attaches the switch listener.
        // The first setChecked therefore cannot reach that listener and cannot send a request.
        setTvTitle(getString(R.string.pv_linkage));
        setBackListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = getIntent();
                intent.putExtra("workMode", mWorkMode);
                setResult(Activity.RESULT_OK, intent);
                AppManager.getInstance().finishActivity();
            }
        });

        mChargerID = getIntent().getStringExtra("chargerID");
        // If the extra is missing, the mode defaults to 0, which showChoose renders as off.
        mWorkMode = getIntent().getIntExtra("workMode", 0);
        KLog.i("ChargerWorkModeActivity -- workMode : " + mWorkMode);
        showChoose();

        setCallback();
        initListener();
        initText();
    }

    private void request(int select) {
        // Tapping the mode that is already active sends nothing. Example: with mWorkMode 1,
        // tapping chargeLayoutTwo calls request(1), which returns here.
        if (mWorkMode == select) {
            return;
        }

        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("chargerID", mChargerID);
        parameterMap.put("workMode", select);
        // mWorkMode is not changed here. It changes only when the view model's updatedMode emits.
        showLoading();
        viewModel.workModeSet(parameterMap, select, mDialogViewModel);
    }

    private void setCallback() {
        // The observer is bound to this activity's lifecycle. Each emitted mode replaces mWorkMode
        // and redraws the switch and rows.
        viewModel.updatedMode.observe(this, sn -> {
            mWorkMode = sn;
            showChoose();
        });
    }

    private void showChoose() {
        // Modes 2 and 1 switch the linkage on and highlight their row. Any other value shows the
        // off state with the rows hidden.
        switch (mWorkMode) {
            case 2: {
                binding.modeSwitch.setChecked(true);
                binding.chargeLayoutOne.setVisibility(View.VISIBLE);
                binding.modeStatus.setVisibility(View.INVISIBLE);
                updateBg(binding.chargeLayoutThree);
                break;
            }
            case 1: {
                binding.modeSwitch.setChecked(true);
                binding.chargeLayoutOne.setVisibility(View.VISIBLE);
                binding.modeStatus.setVisibility(View.INVISIBLE);
                updateBg(binding.chargeLayoutTwo);
                break;
            }
            default: {
                binding.modeSwitch.setChecked(false);
                binding.chargeLayoutOne.setVisibility(View.INVISIBLE);
                binding.modeStatus.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Exactly one of the two rows gets the "true" icon and the selected background: whichever is
     * passed in. modeIconFour belongs to chargeLayoutThree and modeIconTwo to chargeLayoutTwo.
     */
    private void updateBg(View view) {
        binding.modeIconFour.setImageDrawable(view == binding.chargeLayoutThree ? getDrawable(R.drawable.icon_device_charger_record_sn_true) : getDrawable(R.drawable.icon_device_charger_record_sn_false));
        binding.modeIconTwo.setImageDrawable(view == binding.chargeLayoutTwo ? getDrawable(R.drawable.icon_device_charger_record_sn_true) : getDrawable(R.drawable.icon_device_charger_record_sn_false));

        binding.chargeLayoutThree.setBackgroundResource(view == binding.chargeLayoutThree ? R.drawable.charger_setting_mode_bg : R.drawable.charger_setting_mode_bg_false);
        binding.chargeLayoutTwo.setBackgroundResource(view == binding.chargeLayoutTwo ? R.drawable.charger_setting_mode_bg : R.drawable.charger_setting_mode_bg_false);
    }
}
