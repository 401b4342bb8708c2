/*
 * One step of registration that sends the user either to create or to join an organization.
 * onCreate takes the register map from the starting intent. The next button forwards that same
 * map, unchanged, to whichever screen matches the ticked box.
 */
package com.valroto.foxcloud.ui.view.main.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.viewModel.main.register.CreateOrJoinOrganizationViewModel;

import java.util.HashMap;

import unnamed.CreateOrJoinOrganizationBinding;

public class CreateOrJoinOrganizationActivity extends BaseTopBarActivity<CreateOrJoinOrganizationBinding, CreateOrJoinOrganizationViewModel> {

    /**
     * Registration data collected by earlier screens; this activity only reads it and passes it
     * on.
     */
    private HashMap<String, Object> register;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_or_join_organization;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreateOrJoinOrganizationActivity.this.initView();
        CreateOrJoinOrganizationActivity.this.initListener();
        // Read after the listeners are attached, which is enough because only the click handler
        // uses it.
        register = (HashMap<String, Object>) getIntent().getSerializableExtra("register");
    }

    @Override
    public CreateOrJoinOrganizationViewModel initViewModel() {
        return new CreateOrJoinOrganizationViewModel(getApplication(), this);
    }

    private void initView() {
        setTvTitle(getString(R.string.title_create_join_organization));
    }

    private void initListener() {
        // The two rows behave as a radio pair: tapping one ticks its box and clears the other.
        this.binding.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.checkBox1.setChecked(true);
                binding.checkBox2.setChecked(false);

            }
        });
        this.binding.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.checkBox1.setChecked(false);
                binding.checkBox2.setChecked(true);
            }
        });
        this.binding.nextButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent();
                // Only a ticked first box leads to CreateOrganizationActivity; any other state,
                // including neither box ticked, opens JoinOrganizationActivity.
                if (binding.checkBox1.isChecked()){
                    intent.setClass(mContext, CreateOrganizationActivity.class);
                }else {
                    intent.setClass(mContext, JoinOrganizationActivity.class);
                }
                // Forwarded under the same key it arrived on, so the next screen reads it the same
                // way.
                intent.putExtra("register", register);
                startActivity(intent);
            }
        });
    }

}
