/*
 * Implements a barcode scanner on the ZXing-based BarcodeCameraScanActivity, which runs the camera
 * and calls back here with decoded results. getLayoutId supplies the layout, initCameraScan sets
 * up the top bar and the success beep, and createAnalyzer builds the decoder that the base class
 * applies to frames. When a result arrives, analysis stops and the text goes back under "SN" with
 * RESULT_OK. The back key or back button finishes without setting a result, so the caller gets no
 * "SN".
 */
package com.valroto.foxcloud.ui.view.main;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.king.camera.scan.CameraScan;
import com.king.zxing.BarcodeCameraScanActivity;

import com.king.camera.scan.AnalyzeResult;
import com.google.zxing.Result;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.DecodeFormatManager;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.DecodeConfig;

/**
 * 扫描Activity
 */
public class ScannerNewActivity extends BarcodeCameraScanActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanner_new;
    }

    @Override
    public void initCameraScan(CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        ((TextView) findViewById(R.id.tv_top_title)).setText(getString(R.string.title_scan));
        ((ImageView) findViewById(R.id.iv_top_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 是否发出扫描成功音效
        cameraScan.setPlayBeep(true);
    }

    @Override
    public Analyzer<Result> createAnalyzer() {
        DecodeConfig readerConfig = new DecodeConfig();
        // All formats in ALL_HINTS are decoded. Full-area scan is off, so decoding is limited to a
        // rectangle sized by the 0.8 ratio, with zero vertical and horizontal offsets.
        readerConfig.setHints(DecodeFormatManager.ALL_HINTS)
                // 是否执行全区域扫描
                .setFullAreaScan(false)
                // 设置识别区域比例
                .setAreaRectRatio(0.8f)
                // 设置识别区域垂直方向偏移量
                .setAreaRectVerticalOffset(0)
                // 设置识别区域水平方向偏移量
                .setAreaRectHorizontalOffset(0);
        return new MultiFormatAnalyzer(readerConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true after finish() means the default back handling does not also run. The
        // activity closes without a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onScanResultCallback(AnalyzeResult<Result> result) {
        // 停止分析
        getCameraScan().setAnalyzeImage(false);
        setTitle("扫描结果为：" + result.getResult().getText());
        Intent intent = new Intent();
        intent.putExtra("SN", result.getResult().getText());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
