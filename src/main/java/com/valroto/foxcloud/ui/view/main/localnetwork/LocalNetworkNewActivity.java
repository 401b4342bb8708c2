/*
 * Shows a two-tab screen for adding a device: tab 0 holds a LocalBleFragment and tab 1 a
 * LocalInputFragment, with tab labels taken from string resources. onCreate fills the tab titles,
 * then stops BluetoothService if it is running, then builds the adapter. The manual-input fragment
 * gets a callback that moves binding.H back to tab 0 and calls onMeshShow on the fragment already
 * created there. Swiping between pages is turned off, so pages change through the tabs or through
 * that callback.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.fragment.localnetwork.LocalBleFragment;
import com.valroto.foxcloud.ui.view.fragment.localnetwork.LocalInputFragment;
import com.valroto.foxcloud.ui.view.main.service.BluetoothService;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalNetworkViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import unnamed.LocalNetworkNewBinding;
import me.goldze.mvvmhabit.base.AppManager;
import com.clj.fastble.BleManager;

public class LocalNetworkNewActivity extends BaseTopBarActivity<LocalNetworkNewBinding, LocalNetworkViewModel> {


    /**
     * Its length of 2 is what getItemCount returns, so it fixes the page count; the entries stay
     * null until onCreate fills them.
     */
    private final String[] tabs = new String[2];

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_network_new;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Titles must be set before initAdapter runs, because onConfigureTab reads tabs[position]
        // when the mediator attaches.
        tabs[0] = getString(R.string.device_nearby);
        tabs[1] = getString(R.string.input_manually);
        // The running BluetoothService is stopped before the fragments are created.
        initView();
        initListener();
        initAdapter();
    }


    private void initListener() {
        binding.F.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Closes this screen through AppManager instead of calling finish() directly.
                AppManager.getInstance().finishActivity();
            }
        });
    }

    private void initView() {
        // The scan is cancelled first, then the service is stopped, and both happen only when
        // isServiceRunning finds it. Any exception is printed and swallowed, so onCreate carries
        // on.
        if (isServiceRunning(mContext)) {
            try {
                BleManager.getInstance().cancelScan();
                Intent intent = new Intent(this, BluetoothService.class);
                stopService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initAdapter() {
        binding.H.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives the nearby-device fragment; any other position, which with two
                // pages means 1, gives the manual-input fragment.
                if (position == 0) {
                    return new LocalBleFragment();
                } else {
                    LocalInputFragment myListFragment = new LocalInputFragment();
                    myListFragment.setmCallBack(new LocalInputFragment.ChangeBleCallback() {
                        @Override
                        public void onChangeBle() {
                            // Switching to page 0 first makes sure the BLE page is the one shown
                            // before onMeshShow is called on it.
                            binding.H.setCurrentItem(0);
                            // FragmentStateAdapter tags the fragments it adds as "f" plus the item
                            // id, which by default is the position, so "f0" finds the instance
                            // created for page 0.
                            LocalBleFragment bleFragment=(LocalBleFragment)getSupportFragmentManager().findFragmentByTag("f"+0);
                            bleFragment.onMeshShow();
                        }
                    });
                    return myListFragment;
                }

            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });
        // Swiping is off, so the user cannot drag between pages.
        binding.H.setUserInputEnabled(false);
        new TabLayoutMediator(binding.G, binding.H, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Inflated with a null parent because the tab takes the view through
                // setCustomView.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_radio_tab, null);
                tab.setCustomView(view);
                CheckedTextView tabView = view.findViewById(R.id.tv_tab);
                tabView.setText(tabs[position]);
            }
        }).attach();
    }

    @Override
    public LocalNetworkViewModel initViewModel() {
        return new LocalNetworkViewModel(getApplication(), this);
    }


    /**
     * 用来判断服务是否运行.
     *
     * @param mContext
     * @return true 在运行 false 不在运行
     */
    private static boolean isServiceRunning(Context mContext) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        // Matches by fully qualified class name against every service that ActivityManager
        // reports. The list is capped at Integer.MAX_VALUE entries, so no entry is cut off.
        for (ActivityManager.RunningServiceInfo serviceInfo : serviceList) {
            if (BluetoothService.class.getName().equals(serviceInfo.service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
