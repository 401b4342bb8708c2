/*
 * Lets the user pick agent or installer and request an invite code for that category. The two row
 * layouts act as a radio pair by setting both check boxes on each tap. The next button sends the
 * choice to the view model, together with mDialogViewModel. When the view model publishes an
 * invite code, the observer opens a centered confirm popup that shows it.
 */
package com.valroto.foxcloud.ui.view.main.register;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.register.InviteCodeModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterAgentInviteConfirmPopup;
import com.valroto.foxcloud.ui.viewModel.main.register.AgentInviteViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityAgentInviteBinding;

//代理邀请码
public class AgentInviteActivity extends BaseTopBarActivity<ActivityAgentInviteBinding, AgentInviteViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_agent_invite;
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
    }

    @Override
    public AgentInviteViewModel initViewModel() {
        return new AgentInviteViewModel(getApplication(), this);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        setTvTitle(getString(R.string.invite_to_join));
    }

    private void initListener() {
        // Tapping either row ticks its box and clears the other, so after any row tap exactly one
        // category is ticked.
        binding.agentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.agentCheckBox.setChecked(true);
                binding.installerCheckBox.setChecked(false);
            }
        });
        binding.installerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.agentCheckBox.setChecked(false);
                binding.installerCheckBox.setChecked(true);
            }
        });
        binding.nextButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Map<String, Object> register = new HashMap<>();
                // Any state where the agent box is unticked, including neither box ticked, sends
                // "installer".
                if (AgentInviteActivity.this.binding.agentCheckBox.isChecked()) {
                    register.put("category", "agent");
                } else {
                    register.put("category", "installer");
                }
                // The loading indicator is shown before the request is handed to the view model.
                AgentInviteActivity.this.showLoading();
                AgentInviteActivity.this.viewModel.codeGenerate(register, AgentInviteActivity.this.mDialogViewModel);
            }
        });
    }

    private void setCallback() {
        viewModel.inviteCode.observe(this, new Observer<InviteCodeModel>() {
            @Override
            public void onChanged(InviteCodeModel inviteCodeModel) {
                // A new popup is built for each published value, so each emitted invite code opens
                // its own popup.
                BasePopupView confirmPopup = new CustomCenterAgentInviteConfirmPopup(AgentInviteActivity.this.mContext, inviteCodeModel.getInviteCode());
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                // Neither the back key nor a tap outside the popup closes it.
                popupInfo.isDismissOnBackPressed = false;
                popupInfo.isDismissOnTouchOutside = false;
                // Width is capped at 80% of the window width, truncated to an int: a 1080-pixel
                // window gives 864.
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(AgentInviteActivity.this) * 0.8);
                popupInfo.navigationBarColor = AgentInviteActivity.this.mContext.getColor(R.color.transparent);
                confirmPopup.popupInfo = popupInfo;
                confirmPopup.show();
            }
        });
    }

}
