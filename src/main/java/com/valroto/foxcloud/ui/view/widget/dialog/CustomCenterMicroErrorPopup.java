/*
 * Shows a centred error dialog of three fixed messages from string resources, two of them with a
 * highlighted phrase, and an OK button that dismisses it. initView fills the three text views,
 * passing the first and third through showTextMsg, which colours one substring of each message.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomCenterMicroErrorPopup extends CenterPopupView {

    public CustomCenterMicroErrorPopup(Context mContext) {
        super(mContext);
    }

    private void initView() {
        showTextMsg((AppCompatTextView) findViewById(R.id.tv_msg_one),
                getContext().getString(R.string.albert_micro_v1_004),
                getContext().getString(R.string.albert_micro_v1_004_color),
                getContext().getColor(R.color.color_plant_status_fault_text_color));
        ((AppCompatTextView)findViewById(R.id.tv_msg_two)).setText(getContext().getString(R.string.albert_micro_v1_005));
        showTextMsg((AppCompatTextView) findViewById(R.id.tv_msg_three),
                getContext().getString(R.string.albert_micro_v1_006),
                getContext().getString(R.string.albert_micro_v1_006_color),
                getContext().getColor(R.color._80E0D7));
    }

    /**
     * Finds the first occurrence of urlMsg in taskMsg and recolours just that range without an
     * underline. If urlMsg is absent, the text is shown plain. An empty urlMsg matches at 0 and
     * gives a zero-length span.
     */
    private void showTextMsg(AppCompatTextView object, String taskMsg, String urlMsg, int color) {
        SpannableStringBuilder spannableTitle = new SpannableStringBuilder(taskMsg);
        // 主命名设置高亮
        int startIndex = taskMsg.indexOf(urlMsg);
        // For example, taskMsg "Tap Retry now" with urlMsg "Retry" gives a startIndex of 4 and a
        // span from 4 to 9.
        if (startIndex >= 0 && startIndex + urlMsg.length() <= taskMsg.length()) {
            spannableTitle.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // color is captured from the argument, so each call can use its own colour:
                    // the fault colour for the first message and _80E0D7 for the third.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, startIndex, urlMsg.length() + startIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        object.setText(spannableTitle);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_micro_layout_error;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();

        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
