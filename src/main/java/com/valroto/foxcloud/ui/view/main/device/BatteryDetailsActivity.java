/*
 * Shows the details of one battery as swipeable pages, one page per tab. onCreate reads the
 * battery id from the launching intent and builds the tab titles. It then wires a ViewPager2
 * adapter and a TabLayoutMediator that both read the same titles array, so the array's length
 * decides how many pages and tabs exist. In the US build only the general page is offered and the
 * tab strip is hidden.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.view.fragment.BatteryExpLifeFragment;
import com.valroto.foxcloud.ui.view.fragment.BatteryGeneralFragment;
import com.valroto.foxcloud.ui.view.fragment.BatteryHealthFragment;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryDetailsViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.BatteryDetailsBinding2;

public class BatteryDetailsActivity extends BaseTopBarActivity<BatteryDetailsBinding2, BatteryDetailsViewModel> {

    /**
     * Tab titles. This must be filled before initFragment runs, because getItemCount and
     * onConfigureTab both index into it.
     */
    private String[] tabs;
    /**
     * Battery id from the "batteryId" extra, or null if the extra is absent. It is handed
     * unchanged to every page fragment.
     */
    private String id;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_battery_details;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("batteryId");
        // A one-title array gives the pager an item count of 1, so only position 0, the general
        // page, is ever created.
        if (MyApp.isUsVersion()) {
            binding.tabLayout.setVisibility(View.GONE);
            tabs = new String[1];
            tabs[0] = getString(R.string.general);
        } else {
            tabs = new String[3];
            tabs[0] = getString(R.string.general);
            tabs[1] = getString(R.string.health);
            tabs[2] = getString(R.string.expected_life);
        }
        initView();
        initFragment();
    }

    private void initFragment() {
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position maps to page: 0 is general, 1 is health, and anything else is expected
                // life. With three titles, positions 0 to 2 reach each page once.
                if (position == 0) return BatteryGeneralFragment.newInstance(id);
                else if (position == 1) return BatteryHealthFragment.newInstance(id);
                else return BatteryExpLifeFragment.newInstance(id);
            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy(){
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets its own inflated custom view, whose text view shows the title at
                // the same index as its page.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_radio_tab, null);
                tab.setCustomView(view);
                ((CheckedTextView) view.findViewById(R.id.tv_tab)).setText(tabs[position]);
            }
        }).attach();
    }

    private void initView() {
        setTvTitle(getString(R.string.title_battery_details));
    }

    @Override
    public BatteryDetailsViewModel initViewModel() {
        return new BatteryDetailsViewModel(getApplication(), this);
    }

}
