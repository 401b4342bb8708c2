/*
 * Shows ticket history as four swipeable pages in a ViewPager2, one per status filter, with a tab
 * bar kept in step by TabLayoutMediator. onCreate reads the tab titles from string resources into
 * the tabs array before initAdapter runs. That array both fixes the page count and labels each
 * tab, so it must be filled before the mediator is attached.
 */
package com.valroto.foxcloud.ui.view.main.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.view.fragment.ticket.TicketHistoryAll;
import com.valroto.foxcloud.ui.view.fragment.ticket.TicketHistoryClosed;
import com.valroto.foxcloud.ui.view.fragment.ticket.TicketHistoryPending;
import com.valroto.foxcloud.ui.view.fragment.ticket.TicketHistoryProcessing;
import com.valroto.foxcloud.ui.viewModel.main.ticket.TicketHistoryViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.TicketHistoryBinding;

public class TicketHistoryActivity extends BaseTopBarActivity<TicketHistoryBinding, TicketHistoryViewModel> {

    /**
     * Its length of 4 is the page count returned by getItemCount; entries stay null until onCreate
     * fills them.
     */
    private final String[] tabs = new String[4];

    private void initView() {
        setTvTitle(getString(R.string.history));
    }

    private void initAdapter() {

        // The adapter is tied to the activity's fragment manager and lifecycle and calls
        // createFragment whenever a page needs a fragment, so each call must return a new
        // instance, as this one does.
        binding.pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return new TicketHistoryAll();
                }

                if (position == 1) {
                    return new TicketHistoryProcessing();
                }

                if (position == 2) {
                    return new TicketHistoryPending();
                }

                // Position 3, and any other value, falls through to the closed list; for example,
                // position 2 gives the pending page and 3 gives the closed one.
                return new TicketHistoryClosed();
            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });

        // attach() configures every tab right away, so tabs[position] is read here at once; each
        // tab gets a custom view whose CheckedTextView shows the title.
        new TabLayoutMediator(binding.tabLayout, binding.pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_radio_tab, null);
                tab.setCustomView(view);
                CheckedTextView tvTab = view.findViewById(R.id.tv_tab);
                tvTab.setText(tabs[position]);
            }
        }).attach();
    }

    private void setCallback() {
    }

    @Override
    public TicketHistoryViewModel initViewModel() {
        // The factory ignores modelClass and always builds a TicketHistoryViewModel with the
        // application and this activity.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return ((T) new TicketHistoryViewModel(getApplication(), TicketHistoryActivity.this));
            }
        }).get(TicketHistoryViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ticket_history;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled before initAdapter because attach() reads these titles; the order here must match
        // the page order in createFragment (all, processing, pending, closed).
        tabs[0] = getString(R.string.all);
        tabs[1] = getString(R.string.processing);
        tabs[2] = getString(R.string.pending);
        tabs[3] = getString(R.string.closed);

        initView();
        initAdapter();
        setCallback();

    }

    @Override
    public void initData() {
        super.initData();
    }
}
