/*
 * Runs a QR-code scanning screen on QRCodeView and hands the decoded text back to the caller.
 * onCreate sets the title, wires the flashlight toggle and registers this activity as the scan
 * delegate. onStart starts the camera and recognition, onStop stops them, and onDestroy releases
 * the view. On a successful scan the text is logged, a 200 ms vibration is requested, and the text
 * goes back under "SN" with RESULT_OK before AppManager closes the screen. The mIsOpen flag holds
 * the flashlight state between taps.
 */
package com.valroto.foxcloud.ui.view.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.utils.Utils;

import unnamed.ZBarBindingBase;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * describe：扫描界面
 */
public class ScannerActivity extends BaseTopBarActivity<ZBarBindingBase, MyBaseViewModel> implements QRCodeView.Delegate {

    private final static String TAG = "ScannerActivity";
    /**
     * Starts false and is flipped only by onViewClicked, so it matches the label and the light
     * only while every toggle goes through that method.
     */
    private boolean mIsOpen = false; //闪光灯是否已打开

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_scanner;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    private void initListener() {
        binding.llFlashlight.setOnClickListener(this::onViewClicked);
    }

    private void initView() {
        setTvTitle(getString(R.string.title_scan));
    }

    /**
     * 环境亮度变化回调：环境较暗时在提示文字后追加开灯提示，变亮后移除
     *
     * @param isDark 是否为黑暗环境
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = binding.qrCodeView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n please open flashlight \n";
        // The contains check keeps repeated dark callbacks from appending the tip more than once.
        // Example: "Scan code" becomes "Scan code\n please open flashlight \n" once, however many
        // dark events arrive.
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                binding.qrCodeView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cutting at indexOf drops the tip and anything after it, so "Scan code\n please
                // open flashlight \n" returns to "Scan code".
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                binding.qrCodeView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化view
        initView();
        initListener();
        // Registered in onCreate so the delegate is in place before onStart begins recognition.
        binding.qrCodeView.setDelegate(this); //设置扫描结果回调
    }

    @Override
    protected void onDestroy() {
        binding.qrCodeView.onDestroy();//销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        setTitle("扫描结果为：" + result);
        vibrate(); //震动提示

        // The caller reads the decoded text from the "SN" extra. RESULT_OK is set before the
        // activity finishes so that the result reaches the caller.
        Intent intent = new Intent();
        intent.putExtra("SN", result);
        setResult(Activity.RESULT_OK, intent);
        AppManager.getInstance().finishActivity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with stopCamera in onStop, so returning from the background restarts both the
        // preview and recognition.
        binding.qrCodeView.startCamera();
        binding.qrCodeView.startSpotAndShowRect();// 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        binding.qrCodeView.stopCamera();// 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    /**
     * 震动
     */
    private void vibrate() {
        Utils.vibrate(mContext, 200);
    }

    public void onViewClicked(View view) {
        // Each tap flips the state, and the label then shows what the next tap will do. After the
        // light turns on, it reads the turn-off prompt.
        if (!mIsOpen) {
            binding.tvFlashlight.setText(getString(R.string.prompt_tap_to_turn_light_off));
            binding.qrCodeView.openFlashlight();
            mIsOpen = true;
        } else {
            binding.tvFlashlight.setText(getString(R.string.prompt_tap_to_turn_light_on));
            binding.qrCodeView.closeFlashlight();
            mIsOpen = false;
        }
    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new MyBaseViewModel(getApplication(), this);
    }
}
