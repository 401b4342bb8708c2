/*
 * Shows an about screen with a fixed version label, two entries that open legal pages in
 * CommonWebViewActivity, and an update entry. onCreate wires the views and the version observer,
 * then starts a version check through the view model. When the observed VersionModel reports an
 * update, its latest version, download URI and mandatory flag are stored in fields and the update
 * entry is made visible. Tapping that entry passes the stored values to forceUpdate, which shows a
 * centered popup whose update button opens the download URI.
 */
package com.valroto.foxcloud.ui.view.main.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.user.VersionModel;
import com.valroto.foxcloud.ui.view.main.CommonWebViewActivity;
import com.valroto.foxcloud.ui.viewModel.main.me.AboutViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.AboutBindingBase;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.PopupUpdateForceBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class AboutActivity extends BaseTopBarActivity<AboutBindingBase, AboutViewModel> {

    /**
     * Filled only by the version observer when an update is reported; until then version and uri
     * stay null and mandatory stays false.
     */
    private String version;
    private String uri;
    private boolean mandatory;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        setCallback();

        // Loading is shown before versionCheck starts; the check receives mDialogViewModel from
        // the base class.
        showLoading();
        viewModel.versionCheck(mDialogViewModel);
    }

    @Override
    public AboutViewModel initViewModel() {
        return new AboutViewModel(getApplication(), this);
    }

    private void initView() {
        setTvTitle(getString(R.string.about));

        // The label is a literal rather than read from package info, so it does not follow the
        // build's version unless changed here.
        binding.tvVersion.setText("V2.1.41");
    }

    private void initListener() {
        binding.itemTerms.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Both legal entries open the same web view activity and differ only in the title
                // and url extras passed to it.
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("title", getString(R.string.terms_conditions));
                intent.putExtra("url", "https://portal.example:443/public/i18n/en/UserAgreement_2.html");
                startActivity(intent);
            }
        });

        binding.itemPrivacy.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("title", getString(R.string.privacy_policy));
                intent.putExtra("url", "https://portal.example:443/public/i18n/en/UserPrivacy_android_2.html");
                startActivity(intent);
            }
        });

        binding.itemUpdate.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                forceUpdate(version, uri, mandatory);
            }
        });
    }

    private void setCallback() {
        viewModel.version.observe(this, new Observer<VersionModel>() {
            @Override
            public void onChanged(VersionModel versionModel) {
                // When isUpdate() is false nothing is stored or shown, so the update entry keeps
                // the visibility the layout gives it.
                if (versionModel.isUpdate()) {
                    version = versionModel.getLatest();
                    uri = versionModel.getUri();
                    mandatory = versionModel.isMandatory();
                    binding.itemUpdate.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds a fresh popup on every call. The parameters shadow the fields of the same names, and
     * the anonymous popup captures them, so it shows the values passed at click time.
     */
    private void forceUpdate(String version, String downloadUrl, boolean mandatory) {
        BasePopupView basePopupView = new XPopup.Builder(mContext).asCustom(new CenterPopupView(mContext) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.popup_update_force;
            }

            @Override
            protected void onCreate() {
                PopupUpdateForceBinding popupUpdateForceBinding = DataBindingUtil.bind(getPopupImplView());

                popupUpdateForceBinding.tvVersion.setText(version);
                // A mandatory update hides cancel; with back press and outside touch disabled
                // below, the popup then offers no way to close itself.
                popupUpdateForceBinding.tvCancel.setVisibility(mandatory ? View.GONE : View.VISIBLE);
                popupUpdateForceBinding.tvCancel.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        dismiss();
                    }
                });
                popupUpdateForceBinding.tvUpdate.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        // A null or empty download URL makes the update button do nothing.
                        if (TextUtils.isEmpty(downloadUrl))
                            return;

                        Uri uri = Uri.parse(downloadUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            // startActivity resolves to the enclosing activity, since the popup is
                            // a View. If no installed app handles the ACTION_VIEW URI, the
                            // platform throws ActivityNotFoundException, which the catch turns
                            // into a toast.
                            startActivity(intent);
                        }catch (Exception e){
                            ToastUtils.showShort(R.string.prompt_dont_have_app_market_browser);
                        }
                    }
                });
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasShadowBg = true;
        // Back press and outside touch are disabled for every update, so a non-mandatory popup
        // closes only through its cancel button.
        popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
        // Width is 80% of the window width, truncated to int; a 1080-pixel window gives 864.
        popupInfo.popupWidth = (int) (Utils.getWindowWidth(AboutActivity.this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }
}
