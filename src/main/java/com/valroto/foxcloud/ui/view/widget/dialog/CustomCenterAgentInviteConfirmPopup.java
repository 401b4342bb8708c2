/*
 * Shows an invite code in a centered XPopup dialog with an explanatory prompt, lets the user copy
 * the code to the clipboard and closes on the confirm button. The constructor only stores the
 * context and code. onCreate, run once the popup layout is inflated, first fills the texts and
 * then wires the two buttons, so no view is touched before the layout exists.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.CenterPopupView;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class CustomCenterAgentInviteConfirmPopup extends CenterPopupView {
    private Context mContext;
    private String code;

    public CustomCenterAgentInviteConfirmPopup(@NonNull Context context, String code) {
        super(context);
        this.mContext = context;
        this.code = code;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_agent_invite_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initListener() {
        findViewById(R.id.iv_copy_code).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ToastUtils.showShort(R.string.prompt_copy_succeed);
                // The toast is shown before the copy, and both run on each click that
                // SingleClickListener passes through; the copied text is the code given to the
                // constructor.
                Utils.copyTextToSystem(mContext, code);
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        // Seven leading spaces indent the first line of the prompt and shift every index found in
        // it, which is why prompt2 is searched for inside prompt1 rather than inside the raw
        // resource string.
        String prompt1 = "       " + getResources().getString(R.string.agent_invite_prompt_1);
        String prompt2 = getResources().getString(R.string.agent_invite_prompt_2);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(prompt1);
        int startIndex = prompt1.indexOf(prompt2);
        // The highlight is applied only when prompt2 occurs in prompt1; otherwise the prompt is
        // shown plain. For example, if prompt1 is seven spaces plus "Use X now" and prompt2 is
        // "X", startIndex is 11 and the span covers 11 to 12.
        if (startIndex >= 0 && startIndex + prompt2.length() <= prompt1.length()) {
            // The UnderlineSpan subclass recolors the phrase with the _7DE3D4 color resource and
            // turns the underline off, so it works as a colored highlight only.
            UnderlineSpan htmlUrlSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mContext.getColor(R.color._7DE3D4));
                    ds.setUnderlineText(false);
                }
            };
            spannableStringBuilder.setSpan(htmlUrlSpan, startIndex, startIndex + prompt2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(spannableStringBuilder);

        TextView tvInviteCode = findViewById(R.id.tv_code);
        tvInviteCode.setText(code);
    }
}
