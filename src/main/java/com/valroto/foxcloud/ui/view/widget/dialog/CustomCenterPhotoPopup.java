/*
 * Shows a centred dialog of three fixed messages, each with one phrase recoloured, and an OK
 * button wired to the caller's listener. initView binds the button, then passes each message and
 * its highlight phrase from string resources to showTextMsg.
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

public class CustomCenterPhotoPopup extends CenterPopupView {

    private View.OnClickListener mListener;

    public CustomCenterPhotoPopup(Context mContext, View.OnClickListener listener) {
        super(mContext);
        this.mListener = listener;
    }

    private void initView() {
        // No code in this class calls dismiss, so closing the popup from OK is up to mListener.
        findViewById(R.id.tv_ok).setOnClickListener(mListener);
        showTextMsg((AppCompatTextView) findViewById(R.id.tv_msg_one),
                getContext().getString(R.string.albert_micro_v1_001),
                getContext().getString(R.string.albert_micro_v1_001_color));
        showTextMsg((AppCompatTextView) findViewById(R.id.tv_msg_two),
                getContext().getString(R.string.albert_micro_v1_002),
                getContext().getString(R.string.albert_micro_v1_002_color));
        showTextMsg((AppCompatTextView) findViewById(R.id.tv_msg_three),
                getContext().getString(R.string.albert_micro_v1_003),
                getContext().getString(R.string.albert_micro_v1_003_color));
    }

    /**
     * Colours the first occurrence of urlMsg in taskMsg with _80E0D7 and turns the underline off;
     * when urlMsg is not found, the message is set unstyled. For example, "Use the album" with
     * urlMsg "album" spans 8 to 13.
     */
    private void showTextMsg(AppCompatTextView object, String taskMsg, String urlMsg) {
        SpannableStringBuilder spannableTitle = new SpannableStringBuilder(taskMsg);
        // 主命名设置高亮
        int startIndex = taskMsg.indexOf(urlMsg);
        if (startIndex >= 0 && startIndex + urlMsg.length() <= taskMsg.length()) {
            spannableTitle.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The colour is resolved each time the span is drawn, not once when the span
                    // is created.
                    ds.setColor(getContext().getColor(R.color._80E0D7));
                    ds.setUnderlineText(false);
                }
            }, startIndex, urlMsg.length() + startIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        object.setText(spannableTitle);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_micro_photo;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

}
