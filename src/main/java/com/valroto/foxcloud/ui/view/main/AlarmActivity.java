/*
 * Shows the alarm screen as two tabbed pages, current and history, under a titled top bar. The
 * view model comes from a ViewModelProvider with a custom factory. A non-empty plant ID and its
 * name from the intent are stored on the view model as pending values.
 */
package com.valroto.foxcloud.ui.view.main;

import android.annotation.SuppressLint;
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

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.view.fragment.WarningFragmentCurrent;
import com.valroto.foxcloud.ui.view.fragment.WarningFragmentHistory;
import com.valroto.foxcloud.ui.viewModel.main.AlarmActivityViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.ActivityAlarmBinding;

public class AlarmActivity extends BaseTopBarActivity<ActivityAlarmBinding, AlarmActivityViewModel> {

    /**
     * Filled in onCreate before initAdapter. Its length sets the page count and its entries the
     * tab labels.
     */
    private final String[] tabs = new String[2];

    private void initAdapter() {
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each call builds a new fragment, 0 for current alarms and any other position for
                // history.
                if (position == 0) {
                    return new WarningFragmentCurrent();
                } else {
                    return new WarningFragmentHistory();
                }
            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });

        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Inflated with no parent, hence the suppression. The custom view carries
                        // the tab's label.
                        @SuppressLint("InflateParams") View tabItem = LayoutInflater.from(mContext).inflate(
                                R.layout.item_activity_radio_tab, null);
                        tab.setCustomView(tabItem);
                        final CheckedTextView tv = tabItem.findViewById(R.id.tv_tab);
                        tv.setText(tabs[position]);
                    }
                }).attach();
    }

    private void initView() {
        setTvTitle(getString(R.string.title_alarm));
    }

    private void setCallback() {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_alarm;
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
    public AlarmActivityViewModel initViewModel() {
        // The factory passes the application and this activity into the constructor. The provider
        // returns an instance it already holds for this activity rather than calling the factory
        // again.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new AlarmActivityViewModel(getApplication(), AlarmActivity.this);
            }
        }).get(AlarmActivityViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs[0] = getString(R.string.current2);
        tabs[1] = getString(R.string.history);
        initView();
        initAdapter();
        setCallback();
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // getString with a "" default makes id and name non-null even when the keys are
            // missing.
            final String id = intent.getExtras().getString("plantID",
                    "");
            final String name = intent.getExtras().getString("plantName",
                    "");
            // Only a non-empty plant ID is stored. Its name is stored with it even when empty.
            if (id.length() > 0) {
                viewModel.pendingString = id;
                viewModel.pendingString2 = name;
            }
        }
    }


}
