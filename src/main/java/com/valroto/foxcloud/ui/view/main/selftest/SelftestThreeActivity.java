/*
 * Shows a summary of a finished self-test taken from the PdfResultModel in the "pdf" extra: report
 * id, times, device type and serial, and file size. Tapping the URL text opens the report file in
 * a browser. Tapping the PDF name opens SelftestDataActivity with the same model for the detailed
 * tables.
 */
package com.valroto.foxcloud.ui.view.main.selftest;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.selftest.PdfResultModel;
import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestThreeViewModel;

import unnamed.SelftestThreeBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SelftestThreeActivity extends BaseTopBarActivity<SelftestThreeBinding, SelftestThreeViewModel> {
    private PdfResultModel mResultModel;
    /**
     * Full file address, built in initView and opened by the URL click.
     */
    private String urlpath = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_selftest_three;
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
    }

    @Override
    public SelftestThreeViewModel initViewModel() {
        return new SelftestThreeViewModel(getApplication(), this);
    }

    private void initListener() {
        binding.textUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no app can handle the view intent, startActivity throws. The catch turns that
                // into a toast.
                Uri uri = Uri.parse(urlpath);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(i);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                }
            }
        });
        binding.textPdfName.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                Intent intent = new Intent(SelftestThreeActivity.this, SelftestDataActivity.class);
                // Passes the model under "pdf", the key SelftestDataActivity reads.
                intent.putExtra("pdf", mResultModel);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.self_test));
        binding.textWifiName.setText(getIntent().getStringExtra("wifiname"));
        // Requires the "pdf" extra, including its file info, which is used right below.
        mResultModel = (PdfResultModel) getIntent().getSerializableExtra("pdf");
        urlpath = "https://" + MyApp.getRoute() + mResultModel.getFile().getUrl();
        // setFlags replaces every paint flag with underline, so anti-aliasing is switched back on
        // afterwards.
        binding.textPdfName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.textPdfName.getPaint().setAntiAlias(true);//抗锯齿
        binding.textPdfName.setText(getResources().getString(R.string.self_test_data) + ".pdf");
        // Shows the size string with "B" appended.
        binding.textFileSize.setText(mResultModel.getFile().getSize() + "B");
        binding.textReportId.setText(mResultModel.getReportID());
        binding.textGenerationTime.setText(mResultModel.getGenerationTime());
        binding.textDeviceType.setText(mResultModel.getDeviceType());
        binding.textDeviceSn.setText(mResultModel.getDeviceSN());
        // Shows the test period as begin and end joined by "~".
        binding.textSelfTestTime.setText(mResultModel.getSelfTestTimeBegin() + "~" + mResultModel.getSelfTestTimeEnd());
    }
}
