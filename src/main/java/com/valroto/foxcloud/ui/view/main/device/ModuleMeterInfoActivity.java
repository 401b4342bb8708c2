/*
 * Shows meter information for a module device in two swipeable tabs, real-time and energy.
 * onCreate copies the serialized "gateway_device" extra into the view model's moduleDetail. It
 * then fills the tab titles before building the adapter, because both the page count and the tab
 * labels are read from the tabs array. A TabLayoutMediator ties the tabs to the ViewPager2 pages,
 * and a selection listener toggles the checked state of each tab's custom text view.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceDetailModel;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentModuleMeterInfoEnergy;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentModuleMeterInfoRealtime;
import com.valroto.foxcloud.ui.viewModel.main.device.ModuleMeterInfoActivityViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.ModuleMeterInfoBinding;

public class ModuleMeterInfoActivity extends BaseTopBarActivity<ModuleMeterInfoBinding, ModuleMeterInfoActivityViewModel> {

    /**
     * Holds the two tab titles. Its length sets the page count, so adding a title also needs a
     * matching branch in createFragment.
     */
    private final String[] tabs = new String[2];

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_module_meter_info;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            RailModuleDeviceDetailModel gatewayDevice = (RailModuleDeviceDetailModel) intent.getSerializableExtra("gateway_device");
            // A missing or null extra leaves moduleDetail at the view model's own default.
            if (gatewayDevice != null){
                viewModel.moduleDetail = gatewayDevice;
            }
        }

        tabs[0] = getString(R.string.real_time);
        tabs[1] = getString(R.string.energy);
        initView();
        initAdapter();
        setCallback();
    }

    @Override
    public ModuleMeterInfoActivityViewModel initViewModel() {
        // Obtained through ViewModelProvider, so repeated lookups from this activity's store
        // return the same instance instead of building a new one. The factory ignores modelClass
        // and always constructs this view model with the application and this activity.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new ModuleMeterInfoActivityViewModel(getApplication(), ModuleMeterInfoActivity.this);
            }
        }).get(ModuleMeterInfoActivityViewModel.class);
    }

    private void setCallback() {
    }

    private void initView() {
        setTvTitle(getString(R.string.meter_information));
    }

    private void initAdapter() {
        // The selection listener is added before the mediator attaches. The checked state is
        // therefore set from onTabSelected and onTabUnselected, not during tab creation.
        binding.tabLayout.addOnTabSelectedListener(listener);
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the real-time page, and every other position gets the energy page.
                if (position == 0) {
                    return new DeviceFragmentModuleMeterInfoRealtime();
                } else {
                    return new DeviceFragmentModuleMeterInfoEnergy();
                }
            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager2 = binding.viewPager;
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets an inflated custom view whose tv_tab shows the title. The
                // selection listener looks up the same view id to toggle its checked state.
                View customView = LayoutInflater.from(mContext).inflate(R.layout.item_activity_radio_tab, null);
                tab.setCustomView(customView);
                CheckedTextView textView = customView.findViewById(R.id.tv_tab);
                textView.setText(tabs[position]);
            }
        }).attach();
    }

    private final TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            if (customView != null) {
                CheckedTextView textView = customView.findViewById(R.id.tv_tab);
                textView.setChecked(true);
                textView.invalidate();
            }
            // Scans all tabs for the selected one and moves the pager to its index, keeping the
            // page in step with the tab.
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                if (binding.tabLayout.getTabAt(i) == tab) {
                    binding.viewPager.setCurrentItem(i);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Unchecks the tab that lost selection, so only the selected tab's text stays checked.
            View customView = tab.getCustomView();
            if (customView != null) {
                CheckedTextView textView = customView.findViewById(R.id.tv_tab);
                textView.setChecked(false);
                textView.invalidate();
            }
        }
    };
}
