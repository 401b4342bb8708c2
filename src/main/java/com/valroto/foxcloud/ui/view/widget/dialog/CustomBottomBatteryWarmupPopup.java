/*
 * Bottom sheet that offers to turn on battery warm-up, with a "don't remind" checkbox. Each of the
 * two buttons passes the checkbox state to its own callback and then dismisses the popup. The tip
 * text colours the key phrase in red, without underlining it, wherever that phrase appears in the
 * tip.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.ResultCallback;

public class CustomBottomBatteryWarmupPopup extends BottomPopupView {
    private final ResultCallback<Boolean> cancelCallback;
    private final ResultCallback<Boolean> openCallback;
    private final Context mContext;

    public CustomBottomBatteryWarmupPopup(Context context, ResultCallback<Boolean> cancelCallback, ResultCallback<Boolean> openCallback) {
        super(context);
        this.mContext = context;
        this.cancelCallback = cancelCallback;
        this.openCallback = openCallback;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_battery_warmup;
    }

    public void onClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is read at tap time, so the callback gets its current state. The
                // callback runs before dismiss.
                CheckBox checkBox = (CheckBox) findViewById(R.id.cb_dont_remind);
                cancelCallback.callBack(checkBox.isChecked());
                dismiss();
            }
        });
        findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) findViewById(R.id.cb_dont_remind);
                openCallback.callBack(checkBox.isChecked());
                dismiss();
            }
        });
        String tips = getResources().getString(R.string.battery_warmup_tips);
        String key = getResources().getString(R.string.battery_warmup_tips_key);
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(tips);

        // 计算关键字的起始位置
        int startIndex = tips.indexOf(key);

        // 检查关键字是否存在于文本中
        if (startIndex >= 0 && (startIndex + key.length()) <= tips.length()) {
            // 为关键字着色，不加下划线
            spannableStr.setSpan(new UnderlineSpan() {
                // An UnderlineSpan subclass is used only to change the paint colour. The underline
                // is switched off.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mContext.getColor(R.color._F93156));
                    ds.setUnderlineText(false);
                }
            }, startIndex, startIndex + key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        TextView tvTips = (TextView) findViewById(R.id.tv_battery_warmup_tips);
        // The transparent highlight colour keeps a tap on the text from drawing a highlight box.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setHighlightColor(Color.TRANSPARENT);
        tvTips.setText(spannableStr);
    }
}
