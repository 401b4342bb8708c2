/*
 * Hosts three pages of data for the device serial number from the intent: temperature, energy and
 * more. A ViewPager2 holds them and a TabLayoutMediator links it to the tab bar. The tab titles
 * are built before the pager is set up, because both the page count and the tab labels read that
 * array.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.view.fragment.PumpDataTempFragment;
import com.valroto.foxcloud.ui.view.fragment.PumpEnergyFragment;
import com.valroto.foxcloud.ui.view.fragment.PumpMoreFragment;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.PumpDataBinding3;

public class PumpDataActivity extends BaseTopBarActivity<PumpDataBinding3, PumpDataViewModel> {

    private int mIndex = 0;
    private Fragment[] mFragments;
    private String sn;
    private String[] tabs;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pump_data;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sn = getIntent().getStringExtra("sn");

        // initView must run before initFragment, because getItemCount and onConfigureTab read the
        // tabs array.
        initView();
        initFragment();
        initListener();
    }

    @Override
    public PumpDataViewModel initViewModel() {
        return new PumpDataViewModel(getApplication(), this);
    }

    private void initFragment() {
        binding.pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives the temperature page, 1 gives the energy page, and any other
                // position gives the more page; each page gets the same serial number.
                if (position == 0) {
                    return PumpDataTempFragment.newInstance(sn);
                } else if (position == 1) {
                    return PumpEnergyFragment.newInstance(sn);
                } else return PumpMoreFragment.newInstance(sn);

            }

            @Override
            public int getItemCount() {
                // The page count follows the title array, which initView fills with three entries.
                return tabs.length;
            }
        });

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@androidx.annotation.NonNull TabLayout.Tab tab, int position) {
                // Each tab uses a custom view inflated with no parent, and its text comes from the
                // title at the same position.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_radio_tab, null);
                tab.setCustomView(view);
                CheckedTextView title = view.findViewById(R.id.tv_tab);
                title.setText(tabs[position]);
            }
        });

        // attach runs after the pager's adapter is set, so the mediator can create one tab per
        // page and keep the selection in sync.
        tabLayoutMediator.attach();
    }

    private void initListener() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image does the same thing as the system back action.
                onBackPressed();
            }
        });
    }

    private void initView() {
        tabs = new String[3];
        tabs[0] = getString(R.string.hp_data_temp);
        tabs[1] = getString(R.string.energy);
        tabs[2] = getString(R.string.more);
    }
}
