/*
 * Hosts two EMS settings tabs in one container. Each tab is a fragment built with the EMS id from
 * the launching intent. onCreate runs initView, which reads the id, creates both fragments, adds
 * only the first to the container and wires the two tab clicks. setIndexSelected does the
 * switching: it hides the current fragment and shows the chosen one, adding it first if needed, so
 * a hidden fragment keeps its state. mIndex records which fragment is visible and drives the tab
 * indicators.
 */
package com.valroto.foxcloud.ui.view.main.ems;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.view.fragment.ems.EmsRsFragment;
import com.valroto.foxcloud.ui.view.fragment.ems.EmsSystemDynamicsFragment;
import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSettingViewModel;

import unnamed.ActivityEmsSettingBinding;

public class EmsSettingActivity extends BaseTopBarActivity<ActivityEmsSettingBinding, EmsSettingViewModel> {

    private String mEmsID = "";
    private int mIndex = 0;
    private Fragment[] mFragments;

    /**
     * Only indexes 0 and 1 change the indicators; any other value leaves them as they are.
     */
    private void changeIndexBackgroud() {
        if (mIndex == 0) {
            binding.rsIndicator.setVisibility(View.VISIBLE);
            binding.systemDynamicsIndicator.setVisibility(View.GONE);
        }
        if (mIndex == 1) {
            binding.rsIndicator.setVisibility(View.GONE);
            binding.systemDynamicsIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void initFragment() {
        EmsRsFragment emsRsFragment = EmsRsFragment.newInstance(mEmsID);
        EmsSystemDynamicsFragment emsSystemDynamicsFragment = EmsSystemDynamicsFragment.newInstance(mEmsID);
        // Array positions must match the tab indexes passed to setIndexSelected: 0 for the first
        // fragment, 1 for the second.
        mFragments = new Fragment[] {emsRsFragment, emsSystemDynamicsFragment};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_layout, emsRsFragment).commit();
        // mIndex already holds 0 here, so this call returns at once; the first fragment is visible
        // through the add above.
        setIndexSelected(0);
    }

    private void initListener() {
        binding.rsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndexSelected(0);
            }
        });

        binding.systemDynamicsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndexSelected(1);
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.settings));
        mEmsID = getIntent().getStringExtra("emsID");

        initFragment();
        initListener();
    }

    /**
     * Reselecting the visible tab does nothing. The first switch from 0 to 1 hides fragment 0 and
     * adds fragment 1; later switches only hide and show, since isAdded is then true.
     */
    private void setIndexSelected(int index) {
        if (mIndex == index) {
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(mFragments[mIndex]);
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.fl_layout, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();

        // Updated only after the commit, so the next switch hides the fragment that is actually
        // visible.
        mIndex = index;
        changeIndexBackgroud();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ems_setting;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public EmsSettingViewModel initViewModel() {
        return new EmsSettingViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
