/*
 * Entry screen for local settings, whose two buttons open the preparation screen and the
 * connection screen. While it is being created it checks whether BluetoothService is listed as
 * running and, if so, cancels any BleManager scan and then stops that service. The screen
 * therefore opens with no background Bluetooth service of this app active.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.localset;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.service.BluetoothService;

import unnamed.LocalSetBinding;
import com.clj.fastble.BleManager;

public class LocalSetActivity extends BaseTopBarActivity<LocalSetBinding, MyBaseViewModel> {



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_set;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        setCallback();
    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new MyBaseViewModel(getApplication(), this);
    }

    private void setCallback() {
    }
    private void initListener() {
        binding.btnPreparation.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(new Intent(LocalSetActivity.this,LocalSetPreparationActivity.class));

            }
        });
        binding.btnConnection.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(new Intent(LocalSetActivity.this,LocalSetConnectionActivity.class));
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initView() {
        setTvTitle(getString(R.string.local_set));

        // mContext comes from the base activity; the check runs once, in onCreate, before any
        // button can be pressed.
        if (isServiceRunning(mContext)) {
            // Any exception from cancelling the scan or stopping the service is only printed, so
            // the screen still finishes opening.
            try {
                BleManager.getInstance().cancelScan();
                Intent intent = new Intent(this, BluetoothService.class);
                stopService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Matches the fully qualified class name of BluetoothService against each entry the
     * ActivityManager reports and returns true at the first match. Integer.MAX_VALUE asks for
     * every entry, and false means none matched. On newer Android versions getRunningServices
     * lists only the caller's own services, which still covers BluetoothService because it belongs
     * to this app.
     */
    private static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (BluetoothService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


}
