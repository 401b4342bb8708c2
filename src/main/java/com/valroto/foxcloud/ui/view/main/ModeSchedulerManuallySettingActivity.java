/*
 * Lets the user edit a device's manual scheduler periods and send them back. onCreate reads the
 * device ID from the launching intent, sets up the list and the observer, then asks the view model
 * for the current scheduler. The observer records which optional fields the device reports and
 * fills the list. Rows are removed by swiping, and added through the footer or edited by tapping;
 * both open ModeSchedulerEditActivity with the same field flags, power unit and mode list. submit
 * turns the rows into a map of plain values, adding each optional key only when its field was
 * reported.
 */
package com.valroto.foxcloud.ui.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel.Scheduler;
import com.valroto.foxcloud.ui.view.main.quicksetting.ModeSchedulerEditActivity;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerActivityViewModel;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ModeSchedulerAdapter;
import unnamed.ModeSchedulerBindingBase;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ModeSchedulerManuallySettingActivity extends BaseTopBarActivity<ModeSchedulerBindingBase, ModeSchedulerActivityViewModel> {

    /**
     * Replaced in onCreate by the "deviceID" intent extra, which is null if the launcher did not
     * supply it.
     */
    private String deviceID = "";
    /**
     * These four flags start false and are only ever set to true by the scheduler observer. They
     * decide which optional columns the adapter shows, which flags the edit screen receives, and
     * which keys submit sends.
     */
    private boolean isShowMinSoc;
    private boolean isShowFdSoc;
    private boolean isShowPwr;
    private boolean isShowMaxSoc;
    private ModeSchedulerAdapter mAdapter;
    /**
     * Row being edited and its adapter position, both set on a row tap. The edit launcher reads
     * the row when it builds its intent and reads the position when a result comes back.
     */
    private Scheduler currentEditModeScheduler;
    private int editPosition;
    /**
     * Mode names from the fetched scheduler, passed to the edit screen. While this is null or
     * empty, submit sends nothing.
     */
    private ArrayList<String> schedulerList;
    /**
     * Stays "W" unless the device reports an fdpwr field, which replaces it with that field's
     * unit.
     */
    private String pwrUnit = "W";

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mode_scheduler_manually_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deviceID = getIntent().getStringExtra("deviceID");

        initView();
        initListener();
        setCallback();

        showLoading();
        // The fetched DeviceSchedulerModel comes back through viewModel.scheduler, which
        // setCallback observes.
        viewModel.getScheduler(deviceID, mDialogViewModel);
    }

    @Override
    public ModeSchedulerActivityViewModel initViewModel() {
        return new ModeSchedulerActivityViewModel(getApplication(), this);
    }

    private void initView() {
        setTvTitle(getString(R.string.manually_scheduler));
        initAdapter();
    }

    private void initListener() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void setCallback() {
        // Each delivered value adds its rows to what the adapter already holds. Flags already set
        // stay true, even if a later value lacks that field.
        viewModel.scheduler.observe(this, new Observer<DeviceSchedulerModel>() {
            @Override
            public void onChanged(DeviceSchedulerModel value) {
                // Only the fields reported by the device are shown and submitted
                if (value.getFieldUnits() != null && value.getFieldUnits().size() > 0) {
                    for (DeviceSchedulerModel.FieldUnits fieldUnits : value.getFieldUnits()) {
                        if ("fdsoc".equals(fieldUnits.getFieldName())) {
                            isShowFdSoc = true;
                        } else if ("fdpwr".equals(fieldUnits.getFieldName())) {
                            isShowPwr = true;
                            // The unit reaches both the adapter and the edit screen, so power
                            // values are labelled the same way in both.
                            pwrUnit = fieldUnits.getUnit();
                        } else if ("minsocongrid".equals(fieldUnits.getFieldName())) {
                            isShowMinSoc = true;
                        } else if ("maxsoc".equals(fieldUnits.getFieldName())) {
                            isShowMaxSoc = true;
                        }
                    }
                }
                // The flags and unit are pushed to the adapter before the rows are added, so the
                // new rows bind with the right columns.
                mAdapter.setShowMinSoc(isShowMinSoc);
                mAdapter.setShowFdSoc(isShowFdSoc);
                mAdapter.setShowPwr(isShowPwr);
                mAdapter.setShowMaxSoc(isShowMaxSoc);
                mAdapter.setPwrUnit(pwrUnit);
                // addData appends. A second delivery would list the earlier rows twice, and submit
                // would send them all.
                mAdapter.addData(value.getSchedulerList());
                schedulerList = value.getSchedulerMode();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new ModeSchedulerAdapter(mContext);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row gets one red delete item on its right side. When the adapter holds no data, no
        // menu item is created.
        binding.recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                if (mAdapter.getData().size() == 0) {
                    return;
                }
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem
                        .setBackground(R.color.transparent)
                        .setImage(R.drawable.icon_delete_red)
                        .setText(getString(R.string.delete))
                        .setTextColor(getResources().getColor(R.color._ff3f3f, null))
                        .setWidth(AutoSizeUtils.dp2px(mContext, 80.0F))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        binding.recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                // Deletion only changes the local list. The device is updated when submit sends
                // the full list.
                mAdapter.removeAt(adapterPosition);
            }
        });
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.list_foot_add, null);
        footerView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Once the list holds 8 periods, a prompt is shown instead of opening the add
                // screen.
                if (mAdapter.getData().size() == 8) {
                    ToastUtils.showShort(getString(R.string.prompt_mode_scheduler_strategy_periods));
                    return;
                }
                // The input is ignored by createIntent, so null is passed.
                mLauncherAddModeScheduler.launch(null);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        // The footer is the add button at the end of the list, below the last period.
        mAdapter.addFooterView(footerView);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is saved so the edit result can replace the same row.
                editPosition = position;
                currentEditModeScheduler = mAdapter.getItem(position);
                mLauncherEditModeScheduler.launch(null);
            }
        });
    }

    /**
     * Sends every row currently in the adapter. The list is not checked for being empty or for
     * overlapping times. For example, if the device reported only fdsoc, each row becomes a map of
     * seven keys: enable, startHour, startMinute, endHour, endMinute, workMode and fdsoc.
     */
    public void submit() {
        if (schedulerList == null || schedulerList.isEmpty()) {
            return;
        }
        // This local list shadows the mode-name field checked above. From here on it refers to the
        // adapter rows.
        List<Scheduler> schedulerList = mAdapter.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("deviceID", deviceID);
        List<Map<String, Object>> schedulerListChild = new ArrayList<>();
        for (Scheduler scheduler : schedulerList) {
            Map<String, Object> childMap = new HashMap<>();
            childMap.put("enable", scheduler.isEnable());
            childMap.put("startHour", scheduler.getStartHour());
            childMap.put("startMinute", scheduler.getStartMinute());
            childMap.put("endHour", scheduler.getEndHour());
            childMap.put("endMinute", scheduler.getEndMinute());
            childMap.put("workMode", scheduler.getWorkMode());
            // Optional keys follow the flags set by the observer, so fields the device did not
            // report are left out.
            if (isShowMinSoc) {
                childMap.put("minsocongrid", scheduler.getMinsocongrid());
            }
            if (isShowFdSoc) {
                childMap.put("fdsoc", scheduler.getFdsoc());
            }
            if (isShowPwr) {
                childMap.put("fdpwr", scheduler.getFdpwr());
            }
            if (isShowMaxSoc) {
                childMap.put("maxsoc", scheduler.getMaxsoc());
            }
            schedulerListChild.add(childMap);
        }
        map.put("schedulerList", schedulerListChild);
        showLoading();
        // The whole list is sent in one request, replacing the device's periods with what is
        // shown.
        viewModel.setScheduler(map, mDialogViewModel);
    }

    /**
     * The launcher is registered as a field initializer, during construction.
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<String> mLauncherAddModeScheduler = registerForActivityResult(new ActivityResultContract<String, Scheduler>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            // The intent is built from mContext and the current fields. The context and input
            // arguments are not used.
            Intent intent = new Intent(mContext, ModeSchedulerEditActivity.class);
            intent.putExtra("showMinSoc", isShowMinSoc);
            intent.putExtra("showFdSoc", isShowFdSoc);
            intent.putExtra("showPwr", isShowPwr);
            intent.putExtra("showMaxSoc", isShowMaxSoc);
            intent.putExtra("pwrUnit",pwrUnit);
            intent.putExtra("schedulerList",schedulerList);
            return intent;
        }

        @Override
        public Scheduler parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                // Returns the edited period from the "modeScheduler" extra. Cancelling, or a
                // missing intent, yields null.
                return (Scheduler) intent.getSerializableExtra("modeScheduler");
            }
            return null;
        }
    }, new ActivityResultCallback<Scheduler>() {
        @Override
        public void onActivityResult(Scheduler result) {
            if (result != null) {
                // A new period is appended at the end of the list.
                mAdapter.addData(result);
            }
        }
    });

    private final ActivityResultLauncher<String> mLauncherEditModeScheduler = registerForActivityResult(new ActivityResultContract<String, Scheduler>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            Intent intent = new Intent(mContext, ModeSchedulerEditActivity.class);
            intent.putExtra("showMinSoc", isShowMinSoc);
            intent.putExtra("showFdSoc", isShowFdSoc);
            intent.putExtra("showPwr", isShowPwr);
            intent.putExtra("showMaxSoc", isShowMaxSoc);
            intent.putExtra("pwrUnit",pwrUnit);
            intent.putExtra("schedulerList",schedulerList);
            // The tapped row is passed in so the edit screen can start from its values.
            intent.putExtra("modeScheduler",currentEditModeScheduler);
            return intent;
        }

        @Override
        public Scheduler parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return (Scheduler) intent.getSerializableExtra("modeScheduler");
            }
            return null;
        }
    }, new ActivityResultCallback<Scheduler>() {
        @Override
        public void onActivityResult(Scheduler result) {
            if (result != null) {
                // Replaces the row at the saved position, whose period was sent to the edit
                // screen.
                mAdapter.setData(editPosition, result);
            }
        }
    });
}
