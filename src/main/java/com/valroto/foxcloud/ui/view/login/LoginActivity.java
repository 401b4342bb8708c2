/*
 * Runs the login screen. It fills the form from saved preferences, lets the user pick a region and
 * language in a side drawer, sends either typed or demo credentials to LoginViewModel, and on
 * success stores the token and opens MainActivity. initData calls initView before initListener
 * because the listeners use the two adapters that initView creates. setCallback then observes the
 * view model's LiveData for version info and login results. onCreate either shows a one-time
 * prompt, whose dismissal starts the version check, or checks directly; a positive check opens the
 * update popup.
 */
package com.valroto.foxcloud.ui.view.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.MyBaseActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.KeyValueModel;
import com.valroto.foxcloud.net.model.LoginModel;
import com.valroto.foxcloud.net.model.TimezonesModel;
import com.valroto.foxcloud.net.model.user.VersionModel;
import com.valroto.foxcloud.ui.view.main.CommonWebViewActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.ResetPasswordActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.NetworkSetActivity;
import com.valroto.foxcloud.ui.view.main.localnetwork.localset.LocalSetActivity;
import com.valroto.foxcloud.ui.view.main.register.RegisterSelectCharacterActivity;
import com.valroto.foxcloud.ui.view.main.selftest.SelftestOneActivity;
import com.valroto.foxcloud.ui.view.main.service.BluetoothService;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomLoginMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterGreenTreePromptPopup;
import com.valroto.foxcloud.ui.viewModel.login.LoginViewModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.StatusBarUtils;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.LoginBinding;
import unnamed.OnItemClickListener2;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.PopupUpdateForceBinding;
import unnamed.ResultCallback;
import unnamed.SelectKeyAdapter;
import unnamed.ThrowingConsumer;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.base.AppManager;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tbruyelle.rxpermissions3.RxPermissions;

@SuppressLint("NonConstantResourceId")
public class LoginActivity extends MyBaseActivity<LoginBinding, LoginViewModel> {

    /**
     * Set just before each login request (false for the form, true for the demo button) and read
     * by the login observer, which passes it to MainActivity as the "isDemo" extra.
     */
    private boolean isDemo = false;
    private SelectKeyAdapter mSelectRegionAdapter, mSelectLanguageAdapter;

    /**
     * Each entry's key is the region code compared with the "region_code_2_12" preference, its
     * value is the label shown in tvRegion, and its reserved field is the value saved as
     * "version_code" on confirm.
     */
    private final List<KeyValueModel<String>> mRegionData = Utils.getRegionList();
    /**
     * Keys are language codes; initView falls back to "en" when the device language is not among
     * them.
     */
    private final List<KeyValueModel<String>> mLanguageData = Utils.getLanguageList();

    /**
     * The region and language currently in effect, as opposed to whatever is highlighted in the
     * drawer. Closing the drawer restores both adapters to these, so an unconfirmed pick is
     * discarded.
     */
    private String preRegionCode = "", preLanguage = "";

    /**
     * Maps a region key to a demo account (key) and its plain password (value), which loginByDemo
     * hashes before sending. Several regions share one account, and a region missing from this map
     * sends no user or password at all.
     */
    private final Map<String, KeyValueModel<String>> demoMap = new HashMap<String, KeyValueModel<String>>() {
        {
            put("EU", new KeyValueModel<>("Demo_eu", "DEMO_PASSWORD"));
            put("AS", new KeyValueModel<>("Demo of Pakistan", "DEMO_PASSWORD"));
            put("OA-AU", new KeyValueModel<>("Demo_eu", "DEMO_PASSWORD"));
            put("SA", new KeyValueModel<>("Demo_sa", "DEMO_PASSWORD_2"));
            put("NA", new KeyValueModel<>("Demo_na", "DEMO_PASSWORD_2"));
            put("AF", new KeyValueModel<>("Demo_eu", "DEMO_PASSWORD"));
        }
    };

    /**
     * True when the launching intent carried "serviceOpen"; it only gates the permission request
     * in initData and is distinct from the isServiceRunning(Context) method.
     */
    private boolean isServiceRunning;

    @SuppressLint("CheckResult")
    private void checkScanPermission() {
        RxPermissions requester = new RxPermissions(this);
        // On Android 12 (API 31) and later the Bluetooth scan, connect and advertise permissions
        // are runtime permissions, so they are requested alongside location; older versions need
        // only the two location permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requester.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH
                    , Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE).subscribe(new ThrowingConsumer<Boolean>() {
                @Override
                public void accept(Boolean isSuccess) throws Exception {
                    if (isSuccess) startService();
                    else ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                }
            });
        } else {
            requester.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new ThrowingConsumer<Boolean>() {
                @Override
                public void accept(Boolean isSuccess) throws Exception {
                    if (isSuccess) startService();
                    else ToastUtils.showShort(R.string.app_ble_permission_dismiss);
                }
            });
        }
    }

    /**
     * 强更
     */
    private void forceUpdate(final String latest, final String url, final boolean mandatory) {
        // Builds an update popup from a custom layout. It only shows version text and a cancel
        // button, and hides that cancel button when the update is mandatory.
        BasePopupView mPopupView = new XPopup.Builder(mContext).asCustom(new CenterPopupView(mContext) {
            @Override
            protected int getImplLayoutId() {
                return R.layout.popup_update_force;
            }

            @Override
            protected void onCreate() {
                PopupUpdateForceBinding popupBinding = DataBindingUtil.bind(getPopupImplView());
                popupBinding.tvVersion.setText(latest);
                // For a mandatory update the popup has no visible way out, because back press and
                // outside touch are also disabled below.
                popupBinding.tvCancel.setVisibility(mandatory ? View.GONE : View.VISIBLE);

                popupBinding.tvCancel.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        dismiss();
                    }
                });
                popupBinding.tvUpdate.setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // ACTION_VIEW on the store or download URL throws when no app can handle
                        // it; the catch turns that into a toast instead of a crash.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showShort(R.string.prompt_dont_have_app_market_browser);
                        }
                    }
                });
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        // Destroyed on dismiss so a later version check builds a fresh popup. Back and outside
        // touch are disabled so only the buttons close it.
        popupInfo.isDestroyOnDismiss = Boolean.TRUE;
        popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        // Caps the dialog width at 80% of the window; for example a 1080-pixel-wide window gives a
        // maximum of 864.
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        mPopupView.popupInfo = popupInfo;

        mPopupView.show();
    }

    private void initListener() {
        binding.tvRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.openDrawer(Gravity.START);
            }
        });

        // Tapping an item only moves the highlight inside the drawer; nothing is saved until
        // tvConfirm is pressed.
        mSelectRegionAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mSelectRegionAdapter.setCurrentKey(mRegionData.get(position).getKey());
                mSelectRegionAdapter.notifyDataSetChanged();
            }
        });
        mSelectLanguageAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mSelectLanguageAdapter.setCurrentKey(mLanguageData.get(position).getKey());
                mSelectLanguageAdapter.notifyDataSetChanged();
            }
        });
        binding.tvConfirm.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Finds the highlighted region and writes its reserved value and key with
                // commit(), which writes synchronously, so the values are on disk before
                // recreate() rebuilds the activity and initView reads them back.
                SharedPreferences.Editor editor = mContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit();
                for (KeyValueModel<String> keyValueModel : mRegionData) {
                    if (keyValueModel.getKey().equals(mSelectRegionAdapter.getCurrentKey())) {
                        editor.putString("version_code", keyValueModel.getReserved());
                        editor.putString("region_code_2_12", keyValueModel.getKey());
                        editor.commit();
                        // A region key not found in mRegionData leaves the saved region and
                        // version unchanged, but the language change and recreate still run.
                        MyApp.setVersion(keyValueModel.getReserved());
                        break;
                    }
                }
                Utils.changeLanguage(mContext, mSelectLanguageAdapter.getCurrentKey(), false);
                Utils.updateRegion(mContext);
                // Recreating re-runs initView, which rereads the locale and saved region so the
                // labels and the "pre" values reflect the confirmed choice.
                recreate();
            }
        });
        binding.tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ResetPasswordActivity.class);
            }
        });
        binding.btnLogin.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                isDemo = false;
                loginClick();
            }
        });
        //Demo登录
        binding.btnDemo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                isDemo = true;
                loginByDemo();
            }
        });
        //显示/隐藏密码
        binding.ivPasswordToggle.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The toggle's selected state tracks whether the password is shown. The
                // transformation method and icon are swapped to match the new state.
                boolean selected = binding.ivPasswordToggle.isSelected();
                binding.ivPasswordToggle.setSelected(!selected);
                if (binding.ivPasswordToggle.isSelected()) {//显示
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {//隐藏
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                int length = binding.etPassword.getText().length();
                binding.etPassword.setSelection(Math.max(length, 0));
            }
        });
        //注册
        binding.tvRegister.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(RegisterSelectCharacterActivity.class);
            }
        });
        binding.ivMore.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // 检查当前语言是否以“English”或“Italiano”开头
                String languageName = Utils.getLanguageFromLanguageCode(preLanguage);
                boolean isEnglishOrItalian = languageName != null && (
                        languageName.startsWith("English") || languageName.startsWith("Italiano")
                );

                // The popup reports the chosen action as a string; only "self_test", "local_set"
                // and "local_network" open screens, and any other value is ignored.
                BasePopupView mPopupView = new CustomBottomLoginMorePopup(LoginActivity.this, new ResultCallback<String>() {
                    @Override
                    public void callBack(String result) {
                        switch (result) {
                            case "self_test":
                                startActivity(new Intent(LoginActivity.this, SelftestOneActivity.class));
                                break;
                            case "local_set":
                                startActivity(new Intent(LoginActivity.this, LocalSetActivity.class));
                                break;
                            case "local_network":
                                startActivity(new Intent(LoginActivity.this, NetworkSetActivity.class));
                                break;
                            default:
                                break;
                        }
                    }
                }, isEnglishOrItalian);
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.isDestroyOnDismiss = Boolean.TRUE;
                mPopupView.popupInfo = popupInfo;
                mPopupView.show();
            }
        });

    }

    /**
     * Sets up every view before listeners are attached: the remembered credentials, the clickable
     * agreement text, the region and language drawer lists, and a drawer listener that discards
     * unconfirmed picks.
     */
    private void initView() {
        LocaleList locales = mContext.getResources().getConfiguration().getLocales();
        // Only the first locale's language code is used, such as "de" or "en", with no country
        // part.
        preLanguage = locales.get(0).getLanguage();
        boolean rememberPassword = SPUtils.getInstance().getBoolean("remember_password");
        // Runs after the first-launch prefill in initData, so when "remember password" is on these
        // values overwrite that prefill and also tick the checkbox.
        if (rememberPassword) {
            String userName = SPUtils.getInstance().getString("user_account");
            String password = SPUtils.getInstance().getString("user_password");
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                binding.etAccount.setText(userName);
                binding.etPassword.setText(password);
                binding.cbRememberPassword.setChecked(true);
            }
        }

        SpannableStringBuilder builderAgree;
        // German uses a fixed sentence with hard-coded span offsets instead of searching localized
        // strings. The first link covers characters 0 to 22, the 22-letter privacy word, and the
        // second covers 27 to 46, the 19-letter terms word after " und ".
        if (Utils.isGerman(preLanguage)) {
            builderAgree = new SpannableStringBuilder("DatenschutzrichtlinieN und NutzungsbedingungeN zustimmen");
            builderAgree.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                    intent.putExtra("title", getString(R.string.privacy_policy));
                    intent.putExtra("url", "https://www.portal.example:443/public/i18n/en/UserPrivacy_android_2.html");
                    startActivity(intent);
                }
            }, 0, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Overrides the draw state so the linked text is recoloured and not underlined, even
            // though the span type is UnderlineSpan; this also replaces the ClickableSpan's
            // default link look.
            builderAgree.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getColor(R.color._80E0D7));
                    ds.setUnderlineText(false);
                }
            }, 0, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            builderAgree.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                    intent.putExtra("title", getString(R.string.terms_conditions));
                    intent.putExtra("url", "https://www.portal.example:443/public/i18n/en/UserAgreement_2.html");
                    startActivity(intent);
                }
            }, 27, 46, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builderAgree.setSpan(new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getColor(R.color._80E0D7));
                    ds.setUnderlineText(false);
                }
            }, 27, 46, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            //同意服务条款文本处理
            String contentAgree = getResources().getString(R.string.agree_terms_privacy);
            String privacyPolicy = getResources().getString(R.string.privacy_policy);
            String termsConditions = getResources().getString(R.string.terms_conditions);
            builderAgree = new SpannableStringBuilder(contentAgree);
            // Links are placed by searching for the localized link titles inside the full
            // sentence. If a translation does not contain a title, indexOf returns -1 and that
            // link is simply left out.
            int privacyIndex = contentAgree.indexOf(privacyPolicy);
            if (privacyIndex >= 0 && privacyIndex + privacyPolicy.length() <= contentAgree.length()) {
                builderAgree.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                        intent.putExtra("title", getString(R.string.privacy_policy));
                        intent.putExtra("url", "https://www.portal.example:443/public/i18n/en/UserPrivacy_android_2.html");
                        startActivity(intent);
                    }
                }, privacyIndex, privacyIndex + privacyPolicy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builderAgree.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getColor(R.color._80E0D7));
                        ds.setUnderlineText(false);
                    }
                }, privacyIndex, privacyIndex + privacyPolicy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            int termsIndex = contentAgree.indexOf(termsConditions);
            if (termsIndex >= 0 && termsIndex + termsConditions.length() <= contentAgree.length()) {
                builderAgree.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                        intent.putExtra("title", getString(R.string.terms_conditions));
                        intent.putExtra("url", "https://www.portal.example:443/public/i18n/en/UserAgreement_2.html");
                        startActivity(intent);
                    }
                }, termsIndex, termsIndex + termsConditions.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builderAgree.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getColor(R.color._80E0D7));
                        ds.setUnderlineText(false);
                    }
                }, termsIndex, termsIndex + termsConditions.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        // LinkMovementMethod is needed for ClickableSpan taps to be delivered. The transparent
        // highlight stops the tapped link from flashing a background colour.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT); //设置点击后的高亮颜色为透明
        binding.tvAgreement.setText(builderAgree);

        //地区列表
        preRegionCode = SPUtils.getInstance().getString("region_code_2_12", "EU");
        for (KeyValueModel<String> model : mRegionData) {
            if (model.getKey().equals(preRegionCode)) {
                binding.tvRegion.setText(model.getValue());
                break;
            }
        }
        mSelectRegionAdapter = new SelectKeyAdapter(mRegionData, preRegionCode);
        binding.rvRegion.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvRegion.setAdapter(mSelectRegionAdapter);

        //语言列表
        boolean isFind = false;
        for (KeyValueModel<String> model : mLanguageData) {
            if (model.getKey().equals(preLanguage)) {
                isFind = true;
                break;
            }
        }
        // A device language not in the list is shown as "en" in the drawer; for example "ja" with
        // no matching entry falls back to "en".
        if (!isFind) preLanguage = "en";
        mSelectLanguageAdapter = new SelectKeyAdapter(mLanguageData, preLanguage);
        binding.rvLanguage.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvLanguage.setAdapter(mSelectLanguageAdapter);
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Whenever the drawer closes without a confirm, the highlight returns to the
                // committed region and language, so the next opening starts from the real
                // settings.
                mSelectRegionAdapter.setCurrentKey(preRegionCode);
                mSelectRegionAdapter.notifyDataSetChanged();
                mSelectLanguageAdapter.setCurrentKey(preLanguage);
                mSelectLanguageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * 判断服务是否已启动
     */
    private boolean isServiceRunning(Context context) {
        // Scans the running-service list for BluetoothService by class name; getRunningServices
        // returns at most Integer.MAX_VALUE entries, so the whole list is searched.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo serviceInfo : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (BluetoothService.class.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every activity in the app's stack first, then starts login in a new task;
     * FLAG_ACTIVITY_NEW_TASK is needed when the caller is not an activity context.
     */
    public static void launcher(Context context) {
        //清空栈中的所有Activity
        AppManager.getInstance().clearStack();

        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the same request map as a normal login but with demo credentials. A specific test
     * package always uses one fixed account, and otherwise the account comes from demoMap for the
     * region returned by Utils.getSelectRegion().
     */
    private void loginByDemo() {
        Map<String, String> map = new HashMap<>();
        if (mContext.getPackageName().equals("test.fox.foxapp.two")) {
            map.put("user", "a201");
            map.put("password", Md5Util.parseStrToMd5L32("DEMO_PASSWORD"));
        } else {
            KeyValueModel<String> selectRegion = Utils.getSelectRegion();
            KeyValueModel<String> model = demoMap.get(selectRegion.getKey());
            if (model != null) {
                map.put("user", model.getKey());
                map.put("password", Md5Util.parseStrToMd5L32(model.getValue()));
            }
        }
        // The fixed "type", "verification" and "captcha" values match those sent by loginClick, so
        // both paths send the same request fields.
        map.put("type", "1");
        map.put("verification", "1");
        map.put("captcha", "1");

        showLoading();
        viewModel.userLogin(map, mDialogViewModel);
    }

    /**
     * Checks, in order, the privacy checkbox, a non-empty account and a non-empty password,
     * showing a toast and stopping at the first failure; only then is the request sent.
     */
    private void loginClick() {
        if (!binding.cbAgreePrivacy.isChecked()) {
            ToastUtils.showShort(R.string.need_select_privacy_use);
            return;
        }

        CharSequence text = binding.etAccount.getText();
        if (text == null || text.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_account_name);
            return;
        }

        CharSequence text1 = binding.etPassword.getText();
        if (text1 == null || text1.length() == 0) {
            ToastUtils.showShort(R.string.hint_enter_the_password);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("user", text.toString());
        // Only the lowercase 32-character MD5 digest of the password is put into the request map.
        map.put("password", Md5Util.parseStrToMd5L32(text1.toString()));
        map.put("type", "1");
        map.put("verification", "1");
        map.put("captcha", "1");

        // The remember choice is saved before the request is sent, so it takes effect even if the
        // login then fails. Unchecking removes the stored account and password.
        if (binding.cbRememberPassword.isChecked()) {
            SPUtils.getInstance().put("remember_password", true);
            SPUtils.getInstance().put("user_account", text.toString());
            SPUtils.getInstance().put("user_password", text1.toString());
        } else {
            SPUtils.getInstance().put("remember_password", false);
            SPUtils.getInstance().remove("user_account");
            SPUtils.getInstance().remove("user_password");
        }

        Utils.hideKeyboard(this);
        showLoading();
        viewModel.userLogin(map, mDialogViewModel);
    }

    /**
     * Registers the activity-scoped observers. LiveData delivers only while this activity is at
     * least started, and stops when it is destroyed.
     */
    private void setCallback() {
        viewModel.versionInfo.observe(this, new Observer<VersionModel>() {
            @Override
            public void onChanged(VersionModel model) {
                // A version response opens the popup only when it reports an available update; the
                // mandatory flag decides whether the popup can be cancelled.
                if (model.isUpdate()) {
                    forceUpdate(model.getLatest(), model.getUri(), model.isMandatory());
                }
            }
        });
        viewModel.getmLogin().observe(this, new Observer<BaseResponse<LoginModel>>() {
            @Override
            public void onChanged(BaseResponse<LoginModel> response) {
                // Stores the token and identity with a synchronous commit before MainActivity
                // starts, then passes identity, demo state and the weak-password flag as extras.
                LoginModel loginModel = response.getResult();
                SharedPreferences.Editor editor = mContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit();
                editor.putString("spToken", loginModel.getToken());
                editor.putInt("spIdentity", loginModel.getIdentity());
                editor.commit();
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("identity", loginModel.getIdentity());
                intent.putExtra("update", false);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("passwordIsWeak", loginModel.isWeakFlag());
                // NEW_TASK plus MULTIPLE_TASK launches MainActivity in a separate task. The stack
                // is then cleared and this activity finished, so Back cannot return to the login
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(intent);
                AppManager.getInstance().clearStack();
                finish();
            }
        });
        viewModel.getmTimeZones().observe(this, new Observer<BaseResponse<TimezonesModel>>() {
            @Override
            public void onChanged(BaseResponse<TimezonesModel> response) {
                // Shows only the number of time zones in the response, as a toast.
                ToastUtils.showShort("" + response.getResult().getTimezones().size());
            }
        });
    }

    /**
     * Shows the centred prompt popup, which cannot be dismissed by Back or by touching outside.
     * Its dismissal starts the version check, so that check runs after the prompt rather than
     * alongside it.
     */
    private void showPrompt() {
        BasePopupView mPopupView = new CustomCenterGreenTreePromptPopup(mContext);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDestroyOnDismiss = popupInfo.hasShadowBg = Boolean.TRUE;
        popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        popupInfo.xPopupCallback = new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                //版本检测
                viewModel.versionCheck(mDialogViewModel);
            }
        };
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        mPopupView.popupInfo = popupInfo;
        mPopupView.show();
    }

    /**
     * Starts BluetoothService as a started service; checkScanPermission calls this only after
     * every requested permission is granted.
     */
    private void startService() {
        Intent intent = new Intent(this, BluetoothService.class);
        startService(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @SuppressLint({"NotifyDataSetChanged", "InflateParams"})
    @Override
    public void initData() {
        super.initData();
        // The "first_open_app" flag is set to 1 after one pass, so the saved account and password
        // prefill runs only on the first launch.
        if (SPUtils.getInstance().getInt("first_open_app", -1) != 1) {
            //首次打开时填入已保存的账号密码
            String userName = SPUtils.getInstance().getString("user_account");
            String password = SPUtils.getInstance().getString("user_password");
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                binding.etAccount.setText(userName);
                binding.etPassword.setText(password);
            }
            SPUtils.getInstance().put("first_open_app", 1);
        }

        isServiceRunning = getIntent().getBooleanExtra("serviceOpen", false);
        initView();
        // The permission request and service start happen only when the intent asked for the
        // service and it is not already running.
        if (isServiceRunning && !isServiceRunning(mContext)) {
            //检查蓝牙扫描权限
            checkScanPermission();
        }
        initListener();
        setCallback();
        StatusBarUtils.setFullScreen(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the saved "old_version" differs from the hard-coded version, the prompt is shown
        // once after a 300 ms delay and the version is recorded, and the prompt's dismissal then
        // triggers the version check. Otherwise the version check runs at once.
        if (!"2.1.41".equals(SPUtils.getInstance().getString("old_version", ""))) {
            binding.ivMore.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPrompt();
                    SPUtils.getInstance().put("old_version", "2.1.41");
                }
            }, 300);
        } else {
            //版本检测
            viewModel.versionCheck(mDialogViewModel);
        }

        //版本名称
        binding.tvVersion.setText("V2.1.41");

        updateWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the drawer each time the screen returns to the foreground, which also triggers
        // onDrawerClosed and resets any unconfirmed selection.
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public LoginViewModel initViewModel() {
        // A custom factory is needed because LoginViewModel takes the activity in its constructor.
        // ViewModelProvider calls create only when this owner has no cached instance yet.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new LoginViewModel(getApplication(), LoginActivity.this);
            }
        };
        return new ViewModelProvider(this, factory).get(LoginViewModel.class);
    }

    /**
     * Sends a refresh broadcast for each widget size that the preferences mark as added.
     * setPackage limits delivery to receivers in this app's own package.
     */
    private void updateWidget() {
        SharedPreferences spUtils = mContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
        if (spUtils.getBoolean("small_widget_added", false)) {
            Intent sendBroadcast = new Intent("android.appwidget.action.plant_small");
            //使用setPackage的显式隐示整合写法（intent action）
            sendBroadcast.setPackage(mContext.getPackageName());
            sendBroadcast(sendBroadcast);
        }
        if (spUtils.getBoolean("big_widget_added", false)) {
            Intent sendBroadcast = new Intent("android.appwidget.action.plant_big");
            //使用setPackage的显式隐示整合写法（intent action）
            sendBroadcast.setPackage(mContext.getPackageName());
            sendBroadcast(sendBroadcast);
        }
    }
}
