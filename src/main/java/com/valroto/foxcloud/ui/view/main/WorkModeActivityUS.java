/*
 * US variant of the work-mode screen. It reads the current mode from a device setting, lets the
 * user switch modes, and opens the self-power, TOU and mandatory detail pages. onCreate requests
 * the setting keyed "mode", and the usSetting observer turns the returned mode string into an
 * index in previousMode. A checkbox click for another mode stores the old index in pendingMode,
 * sends a set request, and marks mDataChange. When the user leaves through the hardware back key
 * or the top-bar back button, a true mDataChange puts "update" = true on the result so the calling
 * screen can refresh.
 */
package com.valroto.foxcloud.ui.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.us.USSettingGetModel;
import com.valroto.foxcloud.ui.view.main.workmode.MandatoryActivity;
import com.valroto.foxcloud.ui.view.main.workmode.SelfPowerActivity;
import com.valroto.foxcloud.ui.view.main.workmode.TOUActivity;
import com.valroto.foxcloud.ui.viewModel.main.WorkModeActivityViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.WorkModeBindingBase;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.base.AppManager;

public class WorkModeActivityUS extends BaseTopBarActivity<WorkModeBindingBase, WorkModeActivityViewModel> {

    /**
     * Lower-case, case-sensitive mode names used here. Indexes 0 to 3 line up with the SelfUse,
     * Tou, Mandatory and BackStandby checkboxes.
     */
    private final String[] mWorkModeList = new String[]{"selfUse", "tou", "mandatory", "backStandby"};
    private String deviceID;
    /**
     * Becomes true as soon as any mode change is requested, whether or not the request succeeds,
     * and is never reset while the activity lives.
     */
    private boolean mDataChange = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_work_mode_us;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            String deviceID = intent.getStringExtra("deviceID");
            if (!TextUtils.isEmpty(deviceID)) {
                this.deviceID = deviceID;
            }
        }
        initView();
        initListener();
        setCallback();
        Map<String, Object> param = new HashMap<>();
        param.put("deviceID", deviceID);
        // Asks only for the "mode" setting. The answer reaches the usSetting observer registered
        // just above.
        param.put("key", "mode");
        showLoading();
        viewModel.getUsSettingGetModel(param, mDialogViewModel);
    }

    @Override
    public WorkModeActivityViewModel initViewModel() {
        // Goes through ViewModelProvider, so the view model instance is kept in this activity's
        // ViewModelStore. The factory is only called when no instance is stored yet.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new WorkModeActivityViewModel(WorkModeActivityUS.this.getApplication(), WorkModeActivityUS.this);
            }
        }).get(WorkModeActivityViewModel.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the top-bar back button. It reports "update" only after a mode change, then
        // finishes through AppManager.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDataChange) {
                Intent intent = getIntent();
                intent.putExtra("update", true);
                setResult(RESULT_OK, intent);
            }
            AppManager.getInstance().finishActivity();
            // Returning false without calling super means the framework's own back handling is not
            // applied here.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        setTvTitle(getString(R.string.work_mode));
    }

    private void initListener() {
        setBackListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mDataChange) {
                    Intent intent = getIntent();
                    intent.putExtra("update", true);
                    setResult(RESULT_OK, intent);
                }
                AppManager.getInstance().finishActivity();
            }
        });
        binding.checkBoxSelfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the active mode would uncheck it, so the box is checked again and no
                // request is sent. The other three checkboxes do the same with their own index.
                if (viewModel.previousMode.getValue() == 0) {
                    binding.checkBoxSelfUse.setChecked(true);
                } else {
                    checkChangeWorkMode(0);
                }
            }
        });
        binding.checkBoxTou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.previousMode.getValue() == 1) {
                    binding.checkBoxTou.setChecked(true);
                } else {
                    checkChangeWorkMode(1);
                }
            }
        });
        binding.checkBoxMandatory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.previousMode.getValue() == 2) {
                    binding.checkBoxMandatory.setChecked(true);
                } else {
                    checkChangeWorkMode(2);
                }
            }
        });
        binding.checkBoxBackStandby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.previousMode.getValue() == 3) {
                    binding.checkBoxBackStandby.setChecked(true);
                } else {
                    checkChangeWorkMode(3);
                }
            }
        });
        binding.layoutSelfPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each detail page gets the same device id. This one opens SelfPowerActivity, and
                // the next two open TOUActivity and MandatoryActivity.
                Intent intent = new Intent(mContext, SelfPowerActivity.class);
                intent.putExtra("deviceID", deviceID);
                startActivity(intent);
            }
        });
        binding.layoutTou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TOUActivity.class);
                intent.putExtra("deviceID", deviceID);
                startActivity(intent);
            }
        });
        binding.layoutMandatory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MandatoryActivity.class);
                intent.putExtra("deviceID", deviceID);
                startActivity(intent);
            }
        });
    }

    private void setCallback() {
        viewModel.usSetting.observe(this, new Observer<USSettingGetModel>() {
            @Override
            public void onChanged(USSettingGetModel item) {
                // Null or empty replies leave previousMode as it was.
                if (item == null) {
                    return;
                }
                if (!TextUtils.isEmpty(item.getMode())) {
                    // Matches by exact string, so "tou" gives index 1 and a value like "TOU" or an
                    // unknown mode matches nothing and changes nothing.
                    for (int i = 0; i < mWorkModeList.length; i++) {
                        if (mWorkModeList[i].equals(item.getMode())) {
                            viewModel.previousMode.setValue(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    private void checkChangeWorkMode(int poi) {
        mDataChange = true;
        // The old index is saved before previousMode takes the new one. Switching from selfUse to
        // mandatory leaves pendingMode at 0 and previousMode at 2.
        viewModel.pendingMode.setValue(viewModel.previousMode.getValue());
        viewModel.previousMode.setValue(poi);
        Map<String, Object> param = new HashMap<>();
        param.put("deviceID", deviceID);
        // The request names the "mode" operation, which pairs with the "mode" key that onCreate
        // reads, and sends the index's name from mWorkModeList.
        param.put("operation", "mode");
        param.put("mode", mWorkModeList[poi]);
        showLoading();
        viewModel.setUsSettingSet(param, mDialogViewModel);
    }
}
