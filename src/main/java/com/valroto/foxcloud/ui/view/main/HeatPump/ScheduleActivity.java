/*
 * Hosts a daily and a weekly schedule fragment in the fl_schedule container and switches between
 * them by hiding and showing, never replacing. mIndex tracks the visible fragment; the tab taps,
 * the add button and result forwarding all depend on it. After recreation, fragments already held
 * by the fragment manager are reused, and the selected tab is restored from which one is visible.
 * On start it also requests the daily schedule and collects zone names and codes from the reply
 * into mapList.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.heatPump.ScheduleDailyModel;
import com.valroto.foxcloud.ui.view.fragment.ScheduleDailyFragment;
import com.valroto.foxcloud.ui.view.fragment.ScheduleWeeklyFragment;
import com.valroto.foxcloud.ui.viewModel.main.ScheduleViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ScheduleBinding;
import androidx.lifecycle.Observer;

public class ScheduleActivity extends BaseTopBarActivity<ScheduleBinding, ScheduleViewModel> {

    private String sn;
    /**
     * Index 0 is the daily fragment and index 1 the weekly one. mIndex is the position of the
     * fragment shown now and starts at 0.
     */
    private Fragment[] mFragments;
    private int mIndex = 0;
    /**
     * Filled by the daily-schedule observer, which appends one entry per zone.
     */
    private List<Map<String, String>> mapList = new ArrayList<>();

    private Map<String, String> map = new HashMap<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_schedule;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ScheduleViewModel initViewModel() {
        return new ScheduleViewModel(getApplication(), this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to whichever fragment is showing, including the 10001 request started
        // from iconLeft. mFragments must already be set, which onCreate does through initFragment.
        mFragments[mIndex].onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sn = getIntent().getStringExtra("sn");
        initView();
        initListener();
        setCallback();
        // initFragment must run before any tab tap or activity result, since both index into
        // mFragments.
        initFragment();
        requestScheduleDaily();
    }

    private void initView() {
        //设置状态栏的颜色
        getWindow().setStatusBarColor(Color.parseColor("#1F2124"));

        binding.labelText2.setBackgroundResource(R.drawable.bg_tab_selected);
        binding.labelText3.setBackgroundResource(R.color.transparent);

    }

    private void requestScheduleDaily() {

        showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        viewModel.getScheduleDaily(map, mDialogViewModel);

    }

    private void setCallback() {
        viewModel.scheduleDaily.observe(this, new Observer<ScheduleDailyModel>() {
            @Override
            public void onChanged(ScheduleDailyModel data) {
                // For each zone, time entries whose display flag is false write the zone name and
                // their code, as a string, into the shared map. The keys are fixed, so a later
                // such entry in the same zone overwrites an earlier one. After each zone the map
                // is appended to mapList.
                for (int i = 0; i < data.getDaily().getZones().size(); i++) {
                    for (int j = 0; j < data.getDaily().getZones().get(i).getTimes().size(); j++) {
                        if (!data.getDaily().getZones().get(i).getTimes().get(j).isDisplay()) {
                            map.put("zoneName", data.getDaily().getZones().get(i).getZoneName());
                            map.put("code", String.valueOf(data.getDaily().getZones().get(i).getTimes().get(j).getCode()));
                        }
                    }
                    mapList.add(map);
                }
            }
        });
    }

    private void initFragment() {
        ScheduleDailyFragment scheduleDailyFragment = null;
        ScheduleWeeklyFragment scheduleWeeklyFragment = null;
        // After recreation the fragment manager still holds the fragments added before. Reusing
        // them avoids adding a second copy of either fragment to fl_schedule.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScheduleDailyFragment) {
                scheduleDailyFragment = (ScheduleDailyFragment) fragment;
            } else if (fragment instanceof ScheduleWeeklyFragment) {
                scheduleWeeklyFragment = (ScheduleWeeklyFragment) fragment;
            }
        }
        if (scheduleWeeklyFragment == null) {
            scheduleWeeklyFragment = ScheduleWeeklyFragment.newInstance(sn);
        }
        // Only the daily fragment is added up front. The weekly one is added on its first
        // selection in setIndexSelected.
        if (scheduleDailyFragment == null) {
            scheduleDailyFragment = ScheduleDailyFragment.newInstance(sn);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_schedule, scheduleDailyFragment)
                    .commit();
        }
        mFragments = new Fragment[]{scheduleDailyFragment, scheduleWeeklyFragment};
        // With mIndex at 0 this call returns at once, so on a fresh start it changes nothing.
        setIndexSelected(0);
        // If a restored weekly fragment is the visible one, the index and tab highlight move to
        // it, so the next tab switch hides the right fragment.
        if (scheduleWeeklyFragment.isAdded() && !scheduleWeeklyFragment.isHidden()) {
            mIndex = 1;
            binding.labelText3.setBackgroundResource(R.drawable.bg_tab_selected);
            binding.labelText2.setBackgroundResource(R.color.transparent);
        }

    }

    private void initListener() {
        binding.iconRight.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        });
        binding.iconLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddAndEditScheduleActivity.class);
                intent.putExtra("title", "Schedule");
                intent.putExtra("sn", sn);
                intent.putExtra("index", mIndex);
                intent.putExtra("isEditAdd", false);
                intent.putExtra("isAddDevice", true);
                // Request code 10001. The result comes back through onActivityResult to the
                // visible fragment.
                startActivityForResult(intent,10001);
            }
        });

        binding.labelText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndexSelected(0);
                binding.labelText2.setBackgroundResource(R.drawable.bg_tab_selected);
                binding.labelText3.setBackgroundResource(R.color.transparent);
            }
        });

        binding.labelText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndexSelected(1);
                binding.labelText3.setBackgroundResource(R.drawable.bg_tab_selected);
                binding.labelText2.setBackgroundResource(R.color.transparent);
            }
        });

    }

    private void setIndexSelected(int index) {
        // Selecting the tab already shown does nothing, so a tab never hides its own visible
        // fragment.
        if (mIndex == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //隐藏
        ft.hide(mFragments[mIndex]);
        //判断fragment是否添加，
        if (!mFragments[index].isAdded()) {
            // A fragment not yet added is added to fl_schedule and shown in the same transaction.
            // For example, the first switch from 0 to 1 hides daily, adds weekly and commits, and
            // mIndex becomes 1.
            ft.add(R.id.fl_schedule, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        //再次赋值
        mIndex = index;
    }


}
