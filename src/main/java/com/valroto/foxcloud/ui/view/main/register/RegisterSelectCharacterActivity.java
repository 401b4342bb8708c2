/*
 * Lets the user choose between owner and installer registration, but only after a privacy-policy
 * popup is accepted. onCreate posts the popup 100 ms later on layoutTop's thread. The popup cannot
 * be dismissed by back or by an outside touch, so one of its two callbacks must run. Declining
 * finishes the activity. Accepting calls initListener, and until then the two account-type layouts
 * have no click handlers.
 */
package com.valroto.foxcloud.ui.view.main.register;

import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterPrivacyPolicyConfirmPopup;
import com.valroto.foxcloud.ui.viewModel.main.register.RegisterSelectCharacterViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import unnamed.ConfirmCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.RegisterSelectCharacterBinding;

/*
 * 选择注册角色
 * */
public class RegisterSelectCharacterActivity extends BaseTopBarActivity<RegisterSelectCharacterBinding, RegisterSelectCharacterViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register_select_character;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        setCallback();

        // The popup is posted rather than shown directly, so it opens after onCreate has returned
        // and the layout is in place.
        binding.layoutTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                BasePopupView popupView = new XPopup.Builder(mContext)
                        .asCustom(new CustomCenterPrivacyPolicyConfirmPopup(RegisterSelectCharacterActivity.this, new ConfirmCallback() {
                            @Override
                            public void callBack() {
                                finish();
                            }
                        }, new ConfirmCallback() {
                            @Override
                            public void callBack() {
                                initListener();
                            }
                        }));
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = true;
                // Both dismiss paths are turned off, which leaves the popup's two buttons as the
                // only way out.
                popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = false;
                int windowWidth = Utils.getWindowWidth(RegisterSelectCharacterActivity.this);
                int windowHeight = Utils.getWindowHeight(RegisterSelectCharacterActivity.this);
                // The popup is capped at 87% of the window width and 60% of its height, truncated
                // to int. On a 1080 × 2340 window the caps are 939 and 1404.
                popupInfo.maxWidth = (int) (windowWidth * 0.87);
                popupInfo.maxHeight = (int) (windowHeight * 0.60);
                // A shadow background is enabled but coloured transparent, so the screen behind
                // the popup is not dimmed.
                popupInfo.shadowBgColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = popupInfo;
                popupView.show();
            }
        }, 100);
    }


    private void initView() {
        setTvTitle(getString(R.string.title_select_your_account_type));
    }


    /**
     * Called only from the popup's accept callback. If the user never accepts, both layouts stay
     * unresponsive.
     */
    private void initListener() {

        //业主注册
        binding.layoutBottom.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The bottom layout opens owner registration and the top layout opens installer
                // registration.
                startActivity(OwnerRegistrationActivity.class);
            }
        });

        //安装商注册
        binding.layoutTop.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(InstallerRegistrationActivity.class);
            }
        });

    }

    private void setCallback() {
    }

    @Override
    public RegisterSelectCharacterViewModel initViewModel() {
        return new RegisterSelectCharacterViewModel(getApplication(), this);
    }
}
