/*
 * Lists a device's charging time windows, lets the user edit one in ChargingEditTimeActivity, and
 * saves the whole list. onCreate reads the device ID, builds an empty adapter and registers the
 * observer, then asks the view model to load the times; each model the view model emits has its
 * times appended to the adapter. Tapping a row stores that row and its position in fields, which
 * the launcher's createIntent and result callback later read, so both must be set before launch.
 * Save sends the adapter's current list together with the device ID in one map.
 */
package com.valroto.foxcloud.ui.view.main.quicksetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.battery.BatteryChargingTimeModel;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ChargingTimeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityChargingTimeBinding;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ChargingTimeAdapter;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ChargingTimeActivity extends BaseTopBarActivity<ActivityChargingTimeBinding, ChargingTimeViewModel> {

    private ChargingTimeAdapter mAdapter;
    /**
     * Set by the row click just before launch; createIntent puts this into the intent instead of
     * using the launch input.
     */
    private BatteryChargingTimeModel.Times editChargingModel;
    /**
     * The row that a successful edit replaces.
     */
    private int editPosition;
    private String deviceID;

    /**
     * Registered as a field initializer, which meets the rule that result launchers are registered
     * before the activity is started.
     */
    private final ActivityResultLauncher<String> mLauncherChargingTime = registerForActivityResult(new ActivityResultContract<String, BatteryChargingTimeModel.Times>() {
        @Override
        public Intent createIntent(Context context, String s) {
            // The String input is ignored, which is why the click handler can launch with null.
            Intent intent = new Intent(mContext, ChargingEditTimeActivity.class);
            intent.putExtra("chargingTime", editChargingModel);
            return intent;
        }

        @Override
        public BatteryChargingTimeModel.Times parseResult(int resultCode, @Nullable Intent intent) {
            // A cancel or back press yields null, and the callback then leaves the row unchanged.
            if (resultCode == Activity.RESULT_OK && intent != null)
                return (BatteryChargingTimeModel.Times) intent.getSerializableExtra("chargingTime");
            return null;
        }
    }, new ActivityResultCallback<BatteryChargingTimeModel.Times>() {
        @Override
        public void onActivityResult(BatteryChargingTimeModel.Times result) {
            if (result != null) {
                mAdapter.setData(editPosition, result);
            }
        }
    });


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_charging_time;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ChargingTimeViewModel initViewModel() {
        return new ChargingTimeViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            String tempDevice = intent.getStringExtra("deviceID");
            // A missing or empty extra leaves deviceID null, and that null is passed to both the
            // load and the save request.
            if (!TextUtils.isEmpty(tempDevice)) deviceID = tempDevice;
        }
        initView();
        initListener();
        setCallback();
        showLoading();
        viewModel.getBatteryTime(deviceID, mDialogViewModel);
    }

    private void initView() {
        setTvTitle(getString(R.string.title_charging_time));
        initAdapter();
    }

    private void initAdapter() {
        List<BatteryChargingTimeModel.Times> timesList = new ArrayList<>();
        mAdapter = new ChargingTimeAdapter(timesList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(mAdapter);
        // Shown while the list is empty, for example before the load returns or when the device
        // has no windows.
        mAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                editChargingModel = mAdapter.getData().get(position);
                editPosition = position;
                mLauncherChargingTime.launch(null);
            }
        });
    }

    private void initListener() {
        binding.saveButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Map<String, Object> maps = new HashMap<>();
                maps.put("deviceID", deviceID);
                // Sends the adapter's own list, so the edits applied through setData are included.
                maps.put("times", mAdapter.getData());
                showLoading();
                viewModel.setBatteryTime(maps, mDialogViewModel);
            }
        });
    }

    private void setCallback() {
        viewModel.chargingTime.observe(this, new Observer<BatteryChargingTimeModel>() {
            @Override
            public void onChanged(BatteryChargingTimeModel value) {
                // addData appends, so if chargingTime emits more than once the rows pile up rather
                // than being replaced.
                mAdapter.addData(value.getTimes());
            }
        });
    }

}
