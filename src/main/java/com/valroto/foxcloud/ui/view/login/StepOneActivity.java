/*
 * First onboarding screen: lists the regions from Utils.getRegionList and, when one is tapped,
 * saves its reserved value as version_code and its key as region_code_2_12, passes the reserved
 * value to MyApp.setVersion and opens StepTwoActivity. A login button opens LoginActivity with
 * serviceOpen set to true.
 */
package com.valroto.foxcloud.ui.view.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.MyBaseActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.KeyValueModel;
import com.valroto.foxcloud.utils.StatusBarUtils;
import com.valroto.foxcloud.utils.Utils;

import java.util.List;

import unnamed.OnItemClickListener2;
import unnamed.RegionAdapter;
import unnamed.StepOneBinding;
import me.goldze.mvvmhabit.base.AppManager;

public class StepOneActivity extends MyBaseActivity<StepOneBinding, MyBaseViewModel> {
    private void initListener() {
        binding.backButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Back closes the screen through AppManager rather than calling finish()
                // directly.
                AppManager.getInstance().finishActivity();
            }
        });
        binding.loginButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(StepOneActivity.this, LoginActivity.class);
                // StepTwoActivity and StepThreeActivity send the same serviceOpen extra when
                // opening LoginActivity.
                intent.putExtra("serviceOpen", true);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        final List<KeyValueModel<String>> regionList = Utils.getRegionList();
        RegionAdapter adapter = new RegionAdapter(regionList);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The choice is written with commit, which writes synchronously, so both keys are
                // stored before StepTwoActivity starts; position indexes regionList, the same list
                // the adapter shows.
                SharedPreferences sp = mContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("version_code", regionList.get(position).getReserved());
                editor.putString("region_code_2_12", regionList.get(position).getKey());
                editor.commit();
                // MyApp receives the same reserved value that was just saved as version_code, so
                // the in-memory version matches the stored one.
                MyApp.setVersion(regionList.get(position).getReserved());
                Intent intent = new Intent(StepOneActivity.this, StepTwoActivity.class);
                startActivity(intent);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_step_one;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new MyBaseViewModel(getApplication(), this);
    }

    @Override
    public void initData() {
        super.initData();
        // The region list is built before the button listeners are attached, and full screen is
        // applied after both.
        initView();
        initListener();
        StatusBarUtils.setFullScreen(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
