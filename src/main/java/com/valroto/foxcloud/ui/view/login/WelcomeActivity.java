/*
 * Shows the first screen before login. From it the user can change the app's region and language
 * in a side drawer, or go on to StepOneActivity or LoginActivity. initData runs initView and then
 * initListener. initView reads the current region (from preferences) and the device language, then
 * builds two selectable lists. initListener wires the clicks. Tapping an item in a list only moves
 * the highlight. The tvSubtitle click saves the chosen region, applies the chosen language and
 * rebuilds the activity. Closing the drawer puts both lists back to the settings already in
 * effect.
 */
package com.valroto.foxcloud.ui.view.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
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
import unnamed.SelectKeyAdapter;
import unnamed.WelcomeBinding;
import me.goldze.mvvmhabit.utils.SPUtils;

public class WelcomeActivity extends MyBaseActivity<WelcomeBinding, MyBaseViewModel> {

    /**
     * Each key is a region code, checked against the stored "region_code_2_12" value.
     * getReserved() holds the value written as "version_code" when that region is applied.
     */
    private final List<KeyValueModel<String>> mRegionData = Utils.getRegionList();
    private SelectKeyAdapter mSelectRegionAdapter;
    private final List<KeyValueModel<String>> mLanguageData = Utils.getLanguageList();
    private SelectKeyAdapter mSelectLanguageAdapter;
    /**
     * preRegionCode and preLanguage are the settings in effect. onDrawerClosed restores the
     * highlights to them, so a pick that was never applied is dropped.
     */
    private String preRegionCode = "";
    private String preLanguage = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new MyBaseViewModel(this.getApplication(), this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // initView must run first, because it creates both adapters that initListener attaches
        // listeners to. In the other order, those calls would hit null adapters.
        initView();
        initListener();
        StatusBarUtils.setFullScreen(this, false);
        Utils.updateRegion(mContext);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        binding.llMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.openDrawer(Gravity.START);
            }
        });
        mSelectRegionAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // This only changes the highlighted key. Nothing is stored until tvSubtitle is
                // clicked.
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
        binding.tvSubtitle.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // commit() writes synchronously, so the region is stored before recreate()
                // rebuilds the screen and reads it back. If the highlighted key matches no region,
                // nothing is written and MyApp's version stays as it was.
                SharedPreferences preferences = mContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                for (KeyValueModel<String> item : mRegionData) {
                    if (item.getKey().equals(mSelectRegionAdapter.getCurrentKey())) {
                        editor.putString("version_code", item.getReserved());
                        editor.putString("region_code_2_12", item.getKey());
                        editor.commit();
                        MyApp.setVersion(item.getReserved());
                        break;
                    }
                }
                // This always has a value, because initView starts the adapter on a key from
                // mLanguageData ("en" as the fallback).
                String language = mSelectLanguageAdapter.getCurrentKey();
                Utils.changeLanguage(mContext, language, false);
                Utils.updateRegion(mContext);
                // The activity is rebuilt so that its texts reload under the newly applied
                // language and region.
                recreate();
            }
        });
        binding.tvHeader.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Intent intent = new Intent(WelcomeActivity.this, StepOneActivity.class);
                startActivity(intent);
            }
        });
        binding.tvAction.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                // The activity does not finish here, so Back from LoginActivity returns to this
                // screen.
                intent.putExtra("serviceOpen",true);
                startActivity(intent);
            }
        });

    }

    /**
     * 初始化视图
     */
    private void initView() {
        //默认语言
        LocaleList localeList = mContext.getResources().getConfiguration().getLocales();
        // Only the language part of the first configured locale is kept. For example, de-DE gives
        // "de", which is the form compared against the list keys below.
        preLanguage = localeList.get(0).getLanguage();
        int[] colors = new int[]{Color.parseColor("#5C77FF"), Color.parseColor("#4FE1FF")};
        // The gradient runs vertically from y=0 to the text size, so one line of text blends from
        // the first colour to the second. CLAMP keeps the end colours past that range.
        Shader shader = new LinearGradient(0, 0, 0, binding.tvFooter.getTextSize(), colors, null, Shader.TileMode.CLAMP);
        binding.tvFooter.getPaint().setShader(shader);

        //默认地区
        preRegionCode = SPUtils.getInstance().getString("region_code_2_12", "EU");
        for (KeyValueModel<String> item : mRegionData) {
            if (item.getKey().equals(preRegionCode)) {
                binding.tvTitle.setText(item.getValue());
                break;
            }
        }
        //地区选择列表
        mSelectRegionAdapter = new SelectKeyAdapter(mRegionData, preRegionCode);
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvList.setAdapter(mSelectRegionAdapter);
        //切换语言列表
        boolean isExist = false;
        for (KeyValueModel<String> item : mLanguageData) {
            if (item.getKey().equals(preLanguage)) {
                isExist = true;
                break;
            }
        }
        //语言不存在的话，默认显示英文
        if (!isExist) {
            preLanguage = "en";
        }
        mSelectLanguageAdapter = new SelectKeyAdapter(mLanguageData, preLanguage);
        binding.rvMenu.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvMenu.setAdapter(mSelectLanguageAdapter);
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Choices not yet applied with tvSubtitle are discarded, so the drawer reopens
                // showing the settings in effect.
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When coming back from the login screens, the drawer is shown closed. If it was open,
        // closing it also fires the reset in onDrawerClosed.
        binding.drawerLayout.closeDrawer(Gravity.START);

    }


}
