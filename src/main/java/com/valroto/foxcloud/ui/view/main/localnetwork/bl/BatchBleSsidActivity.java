/*
 * Collects one Wi-Fi SSID and password for batch Bluetooth network setup and hands them on,
 * together with the chosen devices, to BatchBleSetActivity. The device list arrives as the
 * parcelable "list" extra and is passed through unchanged. An empty SSID blocks the next step with
 * a toast, while an empty password is allowed. A toggle button switches the password field between
 * masked and plain text.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.bl;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.BaechBleSsidViewModel;

import java.util.ArrayList;

import unnamed.BleSsidBindingBase;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 蓝牙批量配网
 */
public class BatchBleSsidActivity extends BaseTopBarActivity<BleSsidBindingBase, BaechBleSsidViewModel> {

    /**
     * The Bluetooth devices picked on the previous screen; the empty list made here is replaced by
     * whatever the "list" extra holds.
     */
    private ArrayList<BluetoothDevice> mChooseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        //批量配网
        setTvTitle(getString(R.string.wxap_title_two));

        // The list is only forwarded in onSingleClick, so this screen never reads its contents.
        mChooseList = getIntent().getParcelableArrayListExtra("list");

        initListener();
    }

    private void initListener() {
        binding.btnNext.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String ssid = binding.etSsid.getText().toString();
                // The SSID is typed in by hand here, not picked from a list, so only emptiness is
                // checked.
                if (TextUtils.isEmpty(ssid)) {
                    ToastUtils.showShort(BatchBleSsidActivity.this.getString(R.string.input_the_wifi_s_ssid));
                    return;
                }
                String password = binding.etPassword.getText().toString();
                // The next screen gets the SSID and password under "ssid" and "password", and the
                // same device list under "list".
                Intent intent = new Intent(BatchBleSsidActivity.this, BatchBleSetActivity.class);
                intent.putExtra("ssid", ssid);
                intent.putExtra("password", password);
                intent.putParcelableArrayListExtra("list", mChooseList);
                startActivity(intent);
            }
        });

        binding.ivPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected toggle means the password is shown in plain text; each tap flips the
                // state and the matching icon.
                boolean selected = binding.ivPasswordToggle.isSelected();
                binding.ivPasswordToggle.setSelected(!selected);
                if (binding.ivPasswordToggle.isSelected()) {
                    //显示密码
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_show, null));
                } else {
                    //隐藏密码
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivPasswordToggle.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_password_hide, null));
                }
                // Puts the cursor back at the end after the transformation method changes.
                int textLen = binding.etPassword.getText().length();
                binding.etPassword.setSelection(Math.max(textLen, 0));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_batch_ble_ssid;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public BaechBleSsidViewModel initViewModel() {
        return new BaechBleSsidViewModel(getApplication(), this);
    }
}
