/*
 * Shows a centered consent popup, built on XPopup's CenterPopupView, that holds a privacy policy
 * and a terms document. onCreate wires the views from popup_privacy_policy_confirm, loads each
 * document into its own WebView and lets two tab labels switch between them. Agreeing works only
 * once the regulations checkbox is ticked; then the agree callback runs and the popup dismisses
 * itself. The disagree button runs its callback but does not dismiss. The two ConfirmCallback
 * objects are fixed at construction and are the only way a result leaves the popup.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ConfirmCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CustomCenterPrivacyPolicyConfirmPopup extends CenterPopupView {


    /**
     * Containers for the two documents. The tab handlers keep one of them VISIBLE and the other
     * INVISIBLE.
     */
    private ConstraintLayout clPrivacyPolicy;
    private ConstraintLayout clTermsCondition;
    private TextView tvPrivacyPolicy;
    private TextView tvTermsCondition;
    private CheckBox cbReadRelevantRegulations;


    /**
     * Both callbacks are called without a null check, so the caller must pass non-null ones.
     */
    private final ConfirmCallback disagreeListener;
    private final ConfirmCallback agreeListener;
    private Context mContext;

    public CustomCenterPrivacyPolicyConfirmPopup(@NonNull Context context, ConfirmCallback no, ConfirmCallback yes) {
        super(context);
        this.mContext = context;
        disagreeListener = no;
        agreeListener = yes;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_privacy_policy_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        clPrivacyPolicy = findViewById(R.id.cl_privacy_policy);
        clTermsCondition = findViewById(R.id.cl_terms_conditions);

        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        tvTermsCondition = findViewById(R.id.tv_terms_conditions);

        cbReadRelevantRegulations = findViewById(R.id.cb_read_relevant_regulations);


        // Disagree only reports back. The popup stays on screen unless something outside this
        // class closes it.
        findViewById(R.id.tv_disagree).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                disagreeListener.callBack();
            }
        });

        findViewById(R.id.tv_agree).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // If the checkbox is not ticked, a short toast is shown and neither the callback
                // nor dismiss runs.
                if (!cbReadRelevantRegulations.isChecked()) {
                    ToastUtils.showShort(R.string.prompt_read_relevant_regulations);
                    return;
                }
                agreeListener.callBack();
                CustomCenterPrivacyPolicyConfirmPopup.this.dismiss();
            }
        });

        findViewById(R.id.tv_privacy_policy).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                clPrivacyPolicy.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden container's space, so switching tabs
                // does not shift the layout.
                clTermsCondition.setVisibility(View.INVISIBLE);

                tvPrivacyPolicy.setTextColor(mContext.getColor(R.color._7DE3D4));
                tvTermsCondition.setTextColor(mContext.getColor(R.color._ffffff));
            }
        });
        findViewById(R.id.tv_terms_conditions).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                clPrivacyPolicy.setVisibility(View.INVISIBLE);
                clTermsCondition.setVisibility(View.VISIBLE);

                tvPrivacyPolicy.setTextColor(mContext.getColor(R.color._ffffff));
                tvTermsCondition.setTextColor(mContext.getColor(R.color._7DE3D4));
            }
        });

        WebView webPrivacyPolicy = findViewById(R.id.web_privacy_policy);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app. Both pages load as soon as the popup is created, whichever tab is
        // showing.
        webPrivacyPolicy.setWebViewClient(new WebViewClient());
        webPrivacyPolicy.loadUrl("https://www.portal-cloud.example:443/public/i18n/en/UserPrivacy_android_2.html");


        WebView webTermsConditions = findViewById(R.id.web_terms_conditions);
        webTermsConditions.setWebViewClient(new WebViewClient());
        webTermsConditions.loadUrl("https://www.portal-cloud.example:443/public/i18n/en/UserAgreement_2.html");
    }
}
