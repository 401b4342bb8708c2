/*
 * Shows two report screens in a ViewPager2 with a synced TabLayout: position 0 is an energy report
 * fragment and any other position a real-time report fragment. The tabs array supplies both the
 * page count and the tab labels, so onCreate fills it before initView builds the pager. Each tab
 * uses an inflated custom view whose CheckedTextView carries the label.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.view.fragment.service.DataReportFragmentEnergy;
import com.valroto.foxcloud.ui.view.fragment.service.DataReportFragmentRealTime;
import com.valroto.foxcloud.ui.viewModel.main.service.DataReportViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.ActivityDataReportNewBinding;

public class DataReportNewActivity extends BaseTopBarActivity<ActivityDataReportNewBinding, DataReportViewModel>{

    /**
     * Fixed at two entries; its length is the adapter's page count.
     */
    private final String[] tabs = new String[2];

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_data_report_new;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The labels are literal strings rather than string resources, so they do not follow the
        // device language.
        tabs[0] = "Energy Reports";
        tabs[1] = "Real-time Report";

        initView(); //初始化控件
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setTvTitle(getString(R.string.title_data_report));

        initAdapter();
    }

    /**
     * Init TabLayout
     */
    private void initAdapter(){
        ViewPager2 viewPager = binding.viewPager;

        // FragmentStateAdapter creates page fragments on demand and ties them to this activity's
        // lifecycle.
        viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Every position other than 0 yields the real-time fragment, so a third entry in
                // tabs would also show it.
                if (position == 0) {
                    //Energy Reports
                    return new DataReportFragmentEnergy();
                }else {
                    //Real-time Report
                    return new DataReportFragmentRealTime();
                }
            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });

        // The mediator calls onConfigureTab once per page to build the tab strip from the adapter.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Inflated without a parent, hence the suppressed lint warning; the tab
                        // then hosts it as its custom view.
                        @SuppressLint("InflateParams")
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_radio_tab, null);
                        tab.setCustomView(view);

                        CheckedTextView tvTab = view.findViewById(R.id.tv_tab);
                        tvTab.setText(tabs[position]);
                    }
                });
        // Attach must follow setAdapter because the mediator reads the pager's adapter when
        // attaching, then keeps tab selection and page swipes in step.
        tabLayoutMediator.attach();
    }

    @Override
    public DataReportViewModel initViewModel() {
        return new DataReportViewModel(getApplication(), this);
    }
}
