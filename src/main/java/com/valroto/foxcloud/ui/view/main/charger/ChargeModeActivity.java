/*
 * Lets the user pick one of three control modes for a charger and sends each change to the server.
 * initView reads the charger ID and current mode from the launch intent, highlights the matching
 * row, registers the result observer and wires the three row listeners. A tap stores the new mode
 * in mChargeMode and calls viewModel.chargeModeSet; when viewModel.setResult emits, a toast shows
 * the server message and the highlight is redrawn from mChargeMode. Both the hardware back key and
 * the top-bar back button return mChargeMode to the caller as the "chargeMode" extra.
 */
package com.valroto.foxcloud.ui.view.main.charger;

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
import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerModeViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityChargerModeBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * 充电桩模式设置
 */
public class ChargeModeActivity extends BaseTopBarActivity<ActivityChargerModeBinding, ChargerModeViewModel> {

    /**
     * Sent unchanged with every mode request; it stays empty until initView reads the "chargerID"
     * extra.
     */
    private String mChargerID = "";
    /**
     * -1 means no mode is known yet; this value is what showChoose highlights and what goes back
     * to the caller.
     */
    private int mChargeMode = -1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_charger_mode;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Does the same as the top-bar back listener, so the caller gets the latest mode either
        // way; the launch intent is reused as result data, so its original extras go back too.
        // Returning true consumes the key, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent data = getIntent();
            data.putExtra("chargeMode", mChargeMode);
            setResult(RESULT_OK, data);
            AppManager.getInstance().finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        setTvTitle(getString(R.string.charger_control_mode));
        setBackListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent data = getIntent();
                data.putExtra("chargeMode", mChargeMode);
                setResult(RESULT_OK, data);
                AppManager.getInstance().finishActivity();
            }
        });
        // The extras must be read before showChoose, which highlights from mChargeMode; a missing
        // "chargeMode" extra leaves -1, which is drawn as mode one.
        mChargerID = getIntent().getStringExtra("chargerID");
        mChargeMode = getIntent().getIntExtra("chargeMode", -1);
        showChoose();
        // The observer is registered before initListener, so no request can be sent before a
        // response can be handled.
        setCallback();
        initListener();
        initText();
    }

    private void initListener() {
        // Rows map to the chargeMode value sent to the server: layoutModeOne 1, layoutModeTwo 2,
        // layoutModeThree 3.
        binding.layoutModeTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                request(2);
            }
        });

        binding.layoutModeOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                request(1);
            }
        });

        binding.layoutModeThree.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                request(3);
            }
        });
    }

    private void initText() {
        // The start and stop of the ev charger is controlled by the app or card
        String mForceChargeTimeText = getString(R.string.the_start_and_stop_of_the_ev_charger_is_controlledby_the_app_or_card);
        String mForceChargeTimeText2 = getString(R.string.app);
        String mForceChargeTimeText3 = getString(R.string.card);
        SpannableStringBuilder mStr12 = new SpannableStringBuilder(mForceChargeTimeText);
        // The word is found case-insensitively, and a span is added only when the match starts
        // after the first character and ends inside the text; for example, a 3-character match at
        // index 40 colors characters 40 to 42.
        int mIndex1 = mForceChargeTimeText.toLowerCase().indexOf(mForceChargeTimeText2.toLowerCase());
        if (mIndex1 > 0 && (mIndex1 + mForceChargeTimeText2.length()) <= mForceChargeTimeText.length()){
            // UnderlineSpan is used only as a carrier for the color: updateDrawState sets the
            // color and switches the underline off.
            mStr12.setSpan(new UnderlineSpan(){
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getColor(R.color._FF38E0A1));
                    ds.setUnderlineText(false);
                }
            }, mIndex1, mIndex1 + mForceChargeTimeText2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        int mIndex2 = mForceChargeTimeText.toLowerCase().indexOf(mForceChargeTimeText3.toLowerCase());
        if (mIndex2 > 0 && (mIndex2 + mForceChargeTimeText3.length()) <= mForceChargeTimeText.length()){
            mStr12.setSpan(new UnderlineSpan(){
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getColor(R.color._FF38E0A1));
                    ds.setUnderlineText(false);
                }
            }, mIndex2, mIndex2 + mForceChargeTimeText3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.tvAppOrCardTip.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the TextView from tinting text when it is pressed.
        binding.tvAppOrCardTip.setHighlightColor(Color.TRANSPARENT);
        binding.tvAppOrCardTip.setText(mStr12);

        // EV charger will be locked and cannot to charge
        String mForceChargeTimeText4 = getString(R.string.ev_charger_will_be_locked_and_cannot_to_charaer);
        String mForceChargeTimeText5 = getString(R.string.cannot);
        SpannableStringBuilder mStr11 = new SpannableStringBuilder(mForceChargeTimeText4);
        // Unlike the two lookups above, this one is case-sensitive and also accepts a match at
        // index 0.
        int mIndex3 = mForceChargeTimeText4.indexOf(mForceChargeTimeText5);
        if (mIndex3 >= 0 && (mIndex3 + mForceChargeTimeText5.length()) <= mForceChargeTimeText4.length()){
            mStr11.setSpan(new UnderlineSpan(){
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getColor(R.color._FFFFAD39));
                    ds.setUnderlineText(false);
                }
            }, mIndex3, mIndex3 + mForceChargeTimeText5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.tvLockedTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLockedTip.setHighlightColor(Color.TRANSPARENT);
        binding.tvLockedTip.setText(mStr11);
    }

    private void request(int mode) {
        // Tapping the mode that is already selected sends nothing.
        if (mChargeMode == mode) {
            return;
        }
        // The mode is stored before the server answers, so a second tap on the same row while
        // loading is ignored, and back returns this mode even if no response has arrived.
        mChargeMode = mode;

        Map<String, Object> params = new HashMap<>();
        params.put("chargerID", mChargerID);
        params.put("chargeMode", mode);
        showLoading();
        // The highlight does not change here; it is redrawn only when setResult emits.
        viewModel.chargeModeSet(params, mDialogViewModel);
    }

    private void setCallback() {
        viewModel.setResult.observe(this, response -> {
            // The message is shown whatever the result was, and the highlight is then redrawn from
            // the already updated mChargeMode.
            ToastUtils.showShort(response.getMsg());
            showChoose();
        });
    }

    private void showChoose() {
        // The default branch covers 1, -1 and any other value, so exactly one row is always
        // highlighted.
        switch (mChargeMode) {
            default:
                updateBg(binding.layoutModeOne);
                break;

            case 2:
                updateBg(binding.layoutModeTwo);
                break;

            case 3:
                updateBg(binding.layoutModeThree);
                break;
        }
    }

    /**
     * Each of the three rows is compared with view, so the chosen row gets the selected icon and
     * background and the others are reset, with no need to clear the earlier selection.
     */
    private void updateBg(View view) {
        binding.ivModeTwo.setImageDrawable(view == binding.layoutModeTwo ? getDrawable(R.drawable.icon_device_charger_record_sn_true) : getDrawable(R.drawable.icon_device_charger_record_sn_false));
        binding.ivModeOne.setImageDrawable(view == binding.layoutModeOne ? getDrawable(R.drawable.icon_device_charger_record_sn_true) : getDrawable(R.drawable.icon_device_charger_record_sn_false));
        binding.ivModeThree.setImageDrawable(view == binding.layoutModeThree ? getDrawable(R.drawable.icon_device_charger_record_sn_true) : getDrawable(R.drawable.icon_device_charger_record_sn_false));
        binding.layoutModeOne.setBackgroundResource(view == binding.layoutModeOne ? R.drawable.charger_setting_mode_bg : R.drawable.charger_setting_mode_bg_false);
        binding.layoutModeTwo.setBackgroundResource(view == binding.layoutModeTwo ? R.drawable.charger_setting_mode_bg : R.drawable.charger_setting_mode_bg_false);
        binding.layoutModeThree.setBackgroundResource(view == binding.layoutModeThree ? R.drawable.charger_setting_mode_bg : R.drawable.charger_setting_mode_bg_false);
    }

    @Override
    public ChargerModeViewModel initViewModel() {
        return new ChargerModeViewModel(getApplication(), this);
    }

}
