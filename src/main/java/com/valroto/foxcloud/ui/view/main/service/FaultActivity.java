/*
 * Fault screen with two tabs, current faults and fault history, each shown by its own fragment in
 * a ViewPager2. onCreate fills the tab titles before initAdapter, because the mediator reads them
 * while it configures each tab. The adapter sizes itself from the title array, so the fragment
 * count and the tab count always match.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.view.fragment.service.FaultFragmentHistory;
import com.valroto.foxcloud.ui.view.fragment.service.FaultFragmentNow;
import com.valroto.foxcloud.ui.viewModel.main.service.FaultActivityViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.ActivityFaultBinding;

public class FaultActivity extends BaseTopBarActivity<ActivityFaultBinding, FaultActivityViewModel> {

    /**
     * Size 2 fixes the page count; index 0 holds the "now" title and index 1 the "history" title.
     */
    private final String[] tabs = new String[2];


    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fault;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs[0] = getString(R.string.now);
        tabs[1] = getString(R.string.history);
        initView();
        initAdapter();
    }

    private void initAdapter() {

        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Any position other than 0 gets the history fragment.
                if (position == 0){
                    return new FaultFragmentNow();
                }else {
                    return new FaultFragmentHistory();
                }
            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });
        //将TabLayout和ViewPager绑定起来
        TabLayoutMediator.TabConfigurationStrategy tabConfiguration = new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Each tab uses a custom CheckedTextView layout instead of the default tab text.
                View tabView = LayoutInflater.from(mContext).inflate(R.layout.item_activity_radio_tab, null);
                tab.setCustomView(tabView);
                CheckedTextView tvTab = tabView.findViewById(R.id.tv_tab);
                tvTab.setText(tabs[position]);
            }
        };
        // attach creates one tab per adapter item and keeps tab selection and page swipes in sync.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, tabConfiguration).attach();
    }

    private void initView() {
        setTvTitle(getString(R.string.faults));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public FaultActivityViewModel initViewModel() {
        // The factory runs only when the provider has no stored instance for this activity, so an
        // existing view model is reused instead of rebuilt.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new FaultActivityViewModel(getApplication(), FaultActivity.this);
            }
        }).get(FaultActivityViewModel.class);
    }


}
