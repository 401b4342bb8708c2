/*
 * Shows a generator screen with two tabs, settings and real-time, each backed by a page of a
 * ViewPager2. onCreate reads the device serial from the intent into the view model, fills in the
 * tab titles, sets the title, and then builds the pager adapter and links it to the TabLayout
 * through a mediator. The mediator reads the titles while it configures the tabs, so they must be
 * filled in before initAdapter runs. A tab listener keeps each tab's custom CheckedTextView
 * checked state in step with the selection and moves the pager to the chosen page. The view model
 * comes from a ViewModelProvider with a custom factory.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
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
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentGeneratorRealtime;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentGeneratorSettings;
import com.valroto.foxcloud.ui.viewModel.main.device.GeneratorInfoActivityViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.ActivityGeneratorInfoBinding;

public class GeneratorInfoActivity extends BaseTopBarActivity<ActivityGeneratorInfoBinding, GeneratorInfoActivityViewModel> {
    /**
     * Holds the two tab titles. Its length also sets the pager's page count, so adding a page
     * means growing this array and handling the new position in createFragment.
     */
    private final String[] tabs = new String[2];

    private void initAdapter() {
        binding.tabLayout.addOnTabSelectedListener(listener);
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                Fragment fragment;
                // Position 0 gives the settings fragment and any other position gives the
                // real-time fragment, matching tabs[0] and tabs[1].
                if (position == 0) {
                    fragment = new DeviceFragmentGeneratorSettings();
                } else {
                    fragment = new DeviceFragmentGeneratorRealtime();
                }
                return fragment;
            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });

        // The mediator keeps tabs and pages in sync. Each tab gets a freshly inflated custom view
        // whose CheckedTextView shows the title at the same index, and the selection listener
        // later reads that same view.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                //加载自定义布局
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_radio_tab, null);
                tab.setCustomView(view);
                CheckedTextView tvName = view.findViewById(R.id.tv_tab);
                //设置选项卡名称
                tvName.setText(tabs[position]);
            }
        }).attach();
    }

    private void initView() {
        setTvTitle(getString(R.string.generator));
    }


    private void setCallback() {

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_generator_info;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // If the intent has no "emsID" extra, getStringExtra returns null and the serial stays
        // null.
        if (intent != null) {
            viewModel.serialNumber = intent.getStringExtra("emsID");
        }
        // The titles are set before initAdapter because attach configures the tabs straight away
        // and reads tabs[position].
        tabs[0] = getString(R.string.settings);
        tabs[1] = getString(R.string.real_time);
        initView();
        initAdapter();
        setCallback();
    }



    @Override
    public GeneratorInfoActivityViewModel initViewModel() {
        //使用自定义的 ViewModelFactory 来创建 GeneratorInfoActivityViewModel
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            // The factory passes the application, not the activity, into the ViewModel, which
            // outlives a recreated activity. ViewModelProvider calls create only when it has no
            // instance stored for this activity.
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                //noinspection unchecked
                return (T) new GeneratorInfoActivityViewModel(getApplication(), getApplication());
            }
        };
        return new ViewModelProvider(this, factory).get(GeneratorInfoActivityViewModel.class);
    }

    /**
     * Mirrors the tab selection onto the custom views: the selected tab's text is checked, the
     * unselected one is cleared, and invalidate forces a redraw.
     */
    private final TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View view = tab.getCustomView();
            if (view != null) {
                CheckedTextView tvTab = view.findViewById(R.id.tv_tab);
                tvTab.setChecked(true);
                tvTab.invalidate();
            }

            // Finds the selected tab's index by comparing each tab by identity and moves the pager
            // to it; for example, selecting the second tab sets page 1.
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                if (binding.tabLayout.getTabAt(i) == tab) {
                    binding.viewPager.setCurrentItem(i);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Clearing the check here means only the current tab is drawn checked.
            View view = tab.getCustomView();
            if (view != null) {
                CheckedTextView tvTab = view.findViewById(R.id.tv_tab);
                tvTab.setChecked(false);
                tvTab.invalidate();
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
}
