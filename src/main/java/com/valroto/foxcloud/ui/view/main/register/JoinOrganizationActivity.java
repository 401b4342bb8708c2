/*
 * Lets a user enter an invite code, look up the organization behind it, confirm in a popup, and
 * then either join it or finish registering. getOrganizationInfo asks the view model for the
 * code's agent info, the agentInfo LiveData opens the confirm popup, and the popup's confirm
 * callback picks the path. When the start intent carries a "register" map, the invite code is
 * added to it and sent as a user registration. Otherwise only the agent ID is sent, to join as the
 * current account.
 */
package com.valroto.foxcloud.ui.view.main.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.register.AgentInfoModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInstallerJoinConfirmPopup;
import com.valroto.foxcloud.ui.viewModel.main.register.InstallerJoinViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.HashMap;
import java.util.Map;

import unnamed.ConfirmCallback;
import unnamed.JoinOrganizationBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import com.lxj.xpopup.core.PopupInfo;
import androidx.lifecycle.Observer;

public class JoinOrganizationActivity extends BaseTopBarActivity<JoinOrganizationBinding, InstallerJoinViewModel> {
    /**
     * Registration data from the previous screen; it is null when the intent has no "register"
     * extra.
     */
    private HashMap<String,Object> register;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_join_organization;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public InstallerJoinViewModel initViewModel() {
        return new InstallerJoinViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        setCallback();
        // Unchecked cast of the serialized map. A missing extra gives null, which sends the popup
        // down the join path.
        register = (HashMap<String, Object>) getIntent().getSerializableExtra("register");
    }

    private void initListener() {
        binding.btnJoin.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                getOrganizationInfo();
            }
        });
    }

    private void getOrganizationInfo() {
        String code = String.valueOf(binding.etInviteCode.getText());
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(getString(R.string.prompt_input_invite_code));
            return;
        }
        showLoading();
        viewModel.getCodeInfo(code,mDialogViewModel);
    }

    private void register(String code) {
        // Changes the map received from the intent; confirming again overwrites the same two keys.
        register.put("operate", 2);
        register.put("inviteCode", code);
        showLoading();
        viewModel.userRegister(register, mDialogViewModel);
    }

    private void initView() {
        setTvTitle(getString(R.string.title_join));

    }

    private void setCallback(){
        // Every new agent info value opens another confirm popup.
        viewModel.agentInfo.observe(this, new Observer<AgentInfoModel>() {
            @Override
            public void onChanged(AgentInfoModel response) {
                showJoinOrganizationPopup(response);
            }
        });
    }

    private void showJoinOrganizationPopup(AgentInfoModel agentInfo){
        // The code is read again when the popup opens, and this is the value the register path
        // sends.
        String inviteCode = String.valueOf(binding.etInviteCode.getText());
        if (TextUtils.isEmpty(inviteCode)){
            ToastUtils.showShort(getString(R.string.prompt_input_invite_code));
            return;
        }
        BasePopupView joinPopup = new CustomCenterInstallerJoinConfirmPopup(mContext, agentInfo.getAgentName(), new ConfirmCallback() {
            @Override
            public void callBack() {
                // Without pending registration data the user joins as an existing account
                if (register == null) {
                    showLoading();
                    Map<String,Object> parameter = new HashMap<>();
                    parameter.put("agentID",agentInfo.getAgentID());
                    viewModel.joinOrganization(parameter,mDialogViewModel);
                } else {
                    register(inviteCode);
                }
            }
        });
        PopupInfo joinPopupInfo = new PopupInfo();
        joinPopupInfo.hasBlurBg = true;
        // The popup cannot be closed with the back button or by tapping outside, so the user must
        // use its own buttons.
        joinPopupInfo.isDismissOnBackPressed = joinPopupInfo.isDismissOnTouchOutside = false;
        // The width is capped at 80% of the window, so a 1080 px window gives 864 px.
        joinPopupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        joinPopupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        joinPopup.popupInfo = joinPopupInfo;
        joinPopup.show();
    }

}
