/*
 * Hosts a two-page ViewPager2 for adding serials: a nearby-devices page and a manual-entry page.
 * The tab labels come from string resources and are drawn in custom tab views, and the back button
 * finishes the activity through AppManager.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.mirco;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.fragment.localnetwork.MicroAddBleFragment;
import com.valroto.foxcloud.ui.view.fragment.localnetwork.MicroAddInputFragment;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.MicroAddSnViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.ActivityMicroAddSnBinding;
import me.goldze.mvvmhabit.base.AppManager;

public class MicroAddSnActivity extends BaseTopBarActivity<ActivityMicroAddSnBinding, MicroAddSnViewModel> {
    /**
     * Tab labels are filled in onCreate before initAdapter runs; the array length, 2, also sets
     * the page count.
     */
    private final String[] tabs = new String[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs[0] = getString(R.string.device_nearby);
        tabs[1] = getString(R.string.input_manually);

        initView();

        initListener();

        initAdapter();
    }

    private void initAdapter() {
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 shows nearby devices; every other position shows the manual input
                // fragment.
                if (position == 0) {
                    return new MicroAddBleFragment();
                } else {
                    return new MicroAddInputFragment();
                }
            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });
        // Gives each tab a custom view labelled tabs[position]; attach() keeps tab selection and
        // the current page in step.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Inflated without a parent, so the layout params of the item's root element are
                // not applied.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_radio_tab, null);

                tab.setCustomView(view);
                CheckedTextView textView = view.findViewById(R.id.tv_tab);
                textView.setText(tabs[position]);
            }
        }).attach();
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                AppManager.getInstance().finishActivity();
            }
        });
    }

    private void initView() {

    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_micro_add_sn;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public MicroAddSnViewModel initViewModel() {
        return new MicroAddSnViewModel(getApplication(), this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
