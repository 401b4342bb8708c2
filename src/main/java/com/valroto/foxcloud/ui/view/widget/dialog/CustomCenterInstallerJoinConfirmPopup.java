/*
 * Shows a centred confirmation dialog that names an organization inside a styled sentence and
 * reports the user's agreement through a ConfirmCallback. initView builds the sentence from string
 * resources around the organization name. It then colours parts of the sentence with UnderlineSpan
 * subclasses that turn the underline off. Cancel dismisses the popup; sure calls the callback and
 * leaves the popup open.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ConfirmCallback;

    public class CustomCenterInstallerJoinConfirmPopup extends CenterPopupView {

        private Context mContext;

        private String organization;

        private ConfirmCallback listener;
        public CustomCenterInstallerJoinConfirmPopup(Context context, String organization, ConfirmCallback listener) {
            super(context);
            this.mContext = context;
            this.organization = organization;
            this.listener = listener;

        }

        private void initView() {
            // The sentence is seven leading spaces, the label, a space, the organization, a comma
            // and space, then the tip text.
            String content = "       "+ getResources().getString(R.string.agent_organization) +  " ";

            String organizationContent = organization;

            String tipContent = ", " +getResources().getString(R.string.agent_organization_tip);

            String tipTwo = getResources().getString(R.string.agent_organization_tipTwo);

            SpannableStringBuilder spannableTitle = new SpannableStringBuilder(content + organizationContent + tipContent);

            String tip = spannableTitle.toString();

            // 主命名设置高亮
            int startIndex = tip.indexOf(organizationContent);
            // indexOf returns the first match, so if the organization text also occurs inside the
            // label, that earlier occurrence gets the white, fake-bold styling.
            if (startIndex >= 0 && organizationContent.length() + startIndex <= tip.length()) {
                // Overriding updateDrawState with setUnderlineText(false) makes this UnderlineSpan
                // act as a colour-only span.
                spannableTitle.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(mContext.getColor(R.color._ffffff));
                        ds.setFakeBoldText(true);
                        ds.setUnderlineText(false);
                    }
                }, startIndex, startIndex + organizationContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // 提示信息设置高亮
            int tipAgentOne = tip.indexOf(tipTwo);
            // The second span colours tipTwo only when it is found past index 0 in the composed
            // sentence. Otherwise that part keeps the default styling.
            if (tipAgentOne > 0 && tipTwo.length() + tipAgentOne <= tip.length()) {
                spannableTitle.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(mContext.getColor(R.color._7DE3D4));
                        ds.setUnderlineText(false);
                    }
                }, tipAgentOne, tipAgentOne + tipTwo.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            ((TextView)findViewById(R.id.tv_content)).setText(spannableTitle);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_installer_join_confirm;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            initView();
            findViewById(R.id.tv_cancel).setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    dismiss();
                }
            });
            // Confirm calls the callback without dismissing, so closing the popup after agreement
            // is up to the callback.
            findViewById(R.id.tv_sure).setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {

                    listener.callBack();
                }
            });
        }
    }
