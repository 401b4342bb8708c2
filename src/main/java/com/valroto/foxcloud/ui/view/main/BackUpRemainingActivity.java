/*
 * Shows three backup load figures for one device, named by the "SN" intent extra. onCreate sets
 * the title and subscribes to the view model's backupRemaining data before it builds a request map
 * with the key "sn", shows the loading indicator and starts the fetch. Each value that arrives
 * fills the current, average and high load text views. The view model lives in a private
 * ViewModelStore that is cleared when the activity is destroyed.
 */
package com.valroto.foxcloud.ui.view.main;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.us.BackupRemainingModel;
import com.valroto.foxcloud.ui.viewModel.main.BackUpRemainingActivityViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityBackUpRemainingBinding;

/**
 * 备载剩余时间
 */
public class BackUpRemainingActivity extends BaseTopBarActivity<ActivityBackUpRemainingBinding, BackUpRemainingActivityViewModel> {
    /**
     * Holds the view model for this activity instance only, because the view model keeps a
     * reference to the activity.
     */
    private final ViewModelStore mViewModelStore = new ViewModelStore();
    
    /**
     * init ui显示
     */
    private void initView(){
        setTvTitle(getString(R.string.backup_remaining));
    }

    /**
     * 获取剩余时间
     */
    private void setCallback(){
        // This is registered before the request is sent, so the first result is delivered. It is
        // bound to this activity's lifecycle, and every emitted model overwrites all three fields.
        viewModel.backupRemaining.observe(this, backupRemainingModel -> {
            binding.textOne.setText(backupRemainingModel.getCurrentLoad());
            binding.textTwo.setText(backupRemainingModel.getAverageLoad());
            binding.textThree.setText(backupRemainingModel.getHighLoad());
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_back_up_remaining;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public BackUpRemainingActivityViewModel initViewModel() {
        // The custom factory is needed because the view model's constructor takes the application
        // and this activity. get() creates the instance only on the first request for this store.
        return new ViewModelProvider(mViewModelStore, new ViewModelProvider.Factory() {
            @Override public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new BackUpRemainingActivityViewModel(BackUpRemainingActivity.this.getApplication(), BackUpRemainingActivity.this);
            }
        }).get(BackUpRemainingActivityViewModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the store after super.onDestroy lets the view model's onCleared run, so the
        // view model ends with this activity instance.
        mViewModelStore.clear();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setCallback();
        // If the extra is missing, sn is null and the map still holds the "sn" key with a null
        // value, which HashMap allows.
        String sn=getIntent().getStringExtra("SN");
        Map<String,Object> map = new HashMap<>();
        map.put("sn",sn);
        showLoading();
        viewModel.getBackupEnergy(map,mDialogViewModel);
    }
}
