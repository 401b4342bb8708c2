/*
 * Runs the system settings screen: language picker, change-password entry, carbon-tree switch,
 * novice-guide switch and account cancellation. onCreate wires the views and observers, then reads
 * the stored "spIdentity", and only identity 1 sees the switch group and fetches the carbon state
 * from the server. The carbon switch starts from the "open_tree" preference, and carbonInfo may
 * overwrite it with the server state. Toggling it posts setCarbonTransform, and carbonTransform
 * writes the reported state back to "open_tree". Cancelling the account asks for the password,
 * sends its MD5 and, on success, clears preferences, closes every activity and opens
 * LoginActivity.
 */
package com.valroto.foxcloud.ui.view.main.me;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.user.CarbonInfoModel;
import com.valroto.foxcloud.ui.view.login.LoginActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSelectLanguagePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.me.SystemSettingsViewModel;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.NetWorkUtil;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import unnamed.SystemSettingsBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.base.AppManager;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class SystemSettingsActivity extends BaseTopBarActivity<SystemSettingsBinding, SystemSettingsViewModel> {
    /**
     * Read from SPUtils in onCreate. It is -1 when nothing is stored, which takes the
     * hidden-switches branch.
     */
    public int identity;
    private LoadingPopupView loadingPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initListener();
        setCallback();

        // Read after setCallback, so the carbonInfo observer is already registered when
        // getCarbonInfo starts.
        identity = SPUtils.getInstance().getInt("spIdentity", -1);
        // Identity 1 shows the carbon switch group and loads its current state
        if (identity == 1) {
            binding.groupSwitches.setVisibility(View.VISIBLE);
            showLoading();
            viewModel.getCarbonInfo(false, mDialogViewModel);
        } else {
            binding.groupSwitches.setVisibility(View.GONE);
        }
    }

    @Override
    public SystemSettingsViewModel initViewModel() {
        // Built through ViewModelProvider with a factory that passes the application and this
        // activity. create always returns a SystemSettingsViewModel whatever class is asked for,
        // which is why the cast matches the get call below.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new SystemSettingsViewModel(getApplication(), SystemSettingsActivity.this);
            }
        }).get(SystemSettingsViewModel.class);
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_system_settings;
    }

    private void initView() {
        setTvTitle(getString(R.string.system_settings));
        // Uses the first locale of the current configuration and shows Utils' name for its
        // language code.
        String language = mContext.getResources().getConfiguration().getLocales().get(0).getLanguage();
        binding.tvItem3.setText(Utils.getLanguageFromLanguageCode(language));
        //Get whether to turn on the carbon switch
        boolean status = SPUtils.getInstance().getBoolean("open_tree", true);
        // Effects are turned off around setChecked so the initial state is set without animation.
        // The change listener isn't attached yet at this point, so no request is sent.
        binding.switchSound.setEnableEffect(false);
        binding.switchSound.setChecked(status);
        binding.switchSound.setEnableEffect(true);

        boolean need_show_plant_novice_guide = SPUtils.getInstance().getBoolean("need_show_plant_novice_guide", true);
        // A purely local setting: its listener only writes the value back to SPUtils, and it
        // defaults to on.
        binding.switchPush.setChecked(need_show_plant_novice_guide);
    }

    private void initListener() {
        //change language
        binding.tvItem3.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                BasePopupView chooseLanguage = new CustomBottomSelectLanguagePopup(mContext, new ResultCallback<String>() {
                    @Override
                    public void callBack(String data) {
                        Utils.changeLanguage(mContext, data);
                    }
                });

                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                // Caps the language sheet at 80% of the window height. For example, a 2000px
                // window allows 1600px.
                popupInfo.maxHeight = (int) (Utils.getWindowHeight(SystemSettingsActivity.this) * 0.8);
                chooseLanguage.popupInfo = popupInfo;

                chooseLanguage.show();
            }
        });
        //change password
        binding.tvItem2.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                startActivity(ChangePasswordActivity.class);
            }
        });
        //Set carbon conversion tree
        binding.switchSound.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Sends "enable" or "disable" and passes isChecked along. The "open_tree"
                // preference is written only when carbonTransform emits, not here.
                Map<String, String> map = new HashMap<>();
                map.put("operator", isChecked ? "enable" : "disable");
                showLoading();
                viewModel.setCarbonTransform(map, isChecked, mDialogViewModel);
            }
        });
        // Set whether to display guidance
        binding.switchPush.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SPUtils.getInstance().put("need_show_plant_novice_guide", isChecked);
            }
        });
        //cancel account
        binding.tvItem1.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // input password
                Context context = SystemSettingsActivity.this;
                // Arguments are the message, the hint, empty starting text and a masked password
                // input type. The boolean callback returns false with a toast for empty input. The
                // other callback hashes the entered password and sends userCancel.
                BasePopupView cancelAccount = new CustomCenterInputPopup(context,
                        context.getString(R.string.content_cancel_account),
                        getString(R.string.hint_enter_current_account_password),
                        "",
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                        new ResultCallback<String>() {
                            @Override
                            public void callBack(String data) {
                                Map<String, String> map = new HashMap<>();
                                map.put("password", Md5Util.parseStrToMd5L32(data));
                                showLoading();
                                viewModel.userCancel(map, mDialogViewModel);
                            }
                        }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String data) {
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils.showShort(R.string.hint_enter_the_password);
                            return false;
                        }
                        return true;
                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                // Limits the dialog to 80% of the window width, with a transparent navigation bar
                // colour set below.
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(SystemSettingsActivity.this) * 0.8);
                popupInfo.xPopupCallback = new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView view) {
                        super.onDismiss(view);
                    }
                };
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                cancelAccount.popupInfo = popupInfo;

                cancelAccount.show();
            }
        });
    }

    private void setCallback() {
        //  Carbon conversion tree carbon data
        viewModel.carbonInfo.observe(this, new Observer<CarbonInfoModel>() {
            @Override
            public void onChanged(@Nullable CarbonInfoModel value) {
                // A null value is ignored. Effects are turned off so the server state is applied
                // without animation.
                if (value != null) {
                    binding.switchSound.setEnableEffect(false);
                    binding.switchSound.setChecked(value.isAccess());
                    binding.switchSound.setEnableEffect(true);
                }
            }
        });
        //  Carbon conversion tree switch result
        viewModel.carbonTransform.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                //Record the status to SharedPreferences
                SharedPreferences.Editor sharedPreferencesEditor = getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit();
                sharedPreferencesEditor.putBoolean("open_tree", value);
                sharedPreferencesEditor.commit();
            }
        });
        //cancel account
        viewModel.accountCancelled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                // On success it clears stored preferences, closes every activity, then starts
                // LoginActivity in a new task, in that order.
                if (value) {
                    NetWorkUtil.clearSharedPreferences();
                    AppManager.getInstance().finishAllActivity();
                    startActivity(new Intent(mContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
    }
}
