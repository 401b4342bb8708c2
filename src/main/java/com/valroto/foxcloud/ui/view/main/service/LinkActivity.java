/*
 * Shows a two-page tabbed screen: a ViewPager2 holds a links page and a tutorial page, and a
 * TabLayout mirrors those pages as tabs with custom title views. onCreate fills the tabs array
 * from string resources before it builds the pager. Both the adapter's page count and the
 * mediator's tab labels read that array, so it must be filled before initAdapter runs. The top bar
 * gets its own title, separate from the tab labels.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.ui.view.fragment.service.LinkFragmentLinks;
import com.valroto.foxcloud.ui.view.fragment.service.LinkFragmentTutorial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.ActivityLinkBinding;

public class LinkActivity extends BaseTopBarActivity<ActivityLinkBinding, MyBaseViewModel> {


    /**
     * Fixed at two entries. Its length is the pager's page count, and each slot is the label of
     * the tab at that position.
     */
    private final String[] tabs = new String[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The titles must be resolved before initAdapter, because attaching the mediator
        // configures the tabs right away and reads tabs[position]; an unfilled slot would leave a
        // null label.
        tabs[0] = getString(R.string.links);
        tabs[1] = getString(R.string.tutorial);

        initView();
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_link;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new MyBaseViewModel(getApplication(), this);
    }

    private void initAdapter() {
        // Pages are created on demand, tied to this activity's fragment manager and lifecycle.
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // getItemCount is 2, so the else branch only serves position 1.
                if (position == 0) {
                    return new LinkFragmentLinks();
                } else {
                    return new LinkFragmentTutorial();
                }
            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });

        // attach must come after setAdapter, because the mediator reads the pager's adapter to
        // build one tab per page.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Each tab gets its own inflated layout with no parent; the label goes into its
                // CheckedTextView rather than the tab's default text.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_radio_tab, null);
                tab.setCustomView(view);
                CheckedTextView tabTitle = view.findViewById(R.id.tv_tab);
                tabTitle.setText(tabs[position]);
            }
        }).attach();

    }

    private void initView() {
        setTvTitle(getString(R.string.more));
    }
}
