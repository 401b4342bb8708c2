/*
 * Shows a generated energy report. The report arrives as JSON in the "energyReportModel" extra,
 * and onCreate turns it into an EnergyReportModel with Gson. initView fills text fields and two
 * progress views from the production and consumption donut data, and it stores the two download
 * URLs. The two reload methods then load a bundled bar-chart page into separate WebViews and pass
 * each chart's data to the page's echarts function after a delay. Tapping layoutStatus forwards
 * the stored URLs to EnergyReportViewActivity. Every step reads energyReportModel, so it must be
 * parsed first.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.service.EnergyReportModel;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;

import com.google.gson.Gson;
import unnamed.ReportGenerateProgressBinding;
import me.goldze.mvvmhabit.utils.KLog;

public class ReportGenerateActivity extends BaseTopBarActivity<ReportGenerateProgressBinding, ReportViewModel> {

    /**
     * Copied from the model at the end of initView and forwarded by the layoutStatus click; it is
     * null until initView has run.
     */
    private String tableDownloadUrl;
    private String tablePdfDownloadUrl;
    /**
     * Set once in onCreate. initView and both chart loads read it.
     */
    private EnergyReportModel energyReportModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String jsonData = getIntent().getStringExtra("energyReportModel");
        Gson gson = new Gson();
        // The extra must hold a JSON EnergyReportModel, because initView and the chart calls below
        // dereference the result without checks.
        energyReportModel = gson.fromJson(jsonData, EnergyReportModel.class);
        initView();
        initListener();
        // The charts load after initView, so the text fields are filled before either WebView
        // starts loading.
        reloadWebViewProductionBar(energyReportModel.getProductionBar());
        reloadWebViewConsumptionBar(energyReportModel.getConsumptionBar());
    }

    private void initListener() {
        binding.iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.layoutStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EnergyReportViewActivity.class);
                intent.putExtra("tablePdfDownloadUrl", tablePdfDownloadUrl);
                intent.putExtra("tableDownloadUrl", tableDownloadUrl);
                startActivity(intent);
            }
        });


    }

    @SuppressLint("JavascriptInterface")
    private void initView() {
        binding.textGrid.setText(energyReportModel.getPlantName());
        binding.textLoad.setText(energyReportModel.getPdfStartDate());
        binding.textRevenue.setText(energyReportModel.getPdfEndDate());
        binding.textRatio.setText(energyReportModel.getReportTime());

        // Each donut entry supplies its value and its unit as separate strings, which go into
        // neighbouring text views.
        binding.textLabel.setText(energyReportModel.getProductionDonut().getTotalProduction().getGeneration());
        binding.textCount.setText(energyReportModel.getProductionDonut().getTotalProduction().getUnit());

        binding.textCo2.setText(energyReportModel.getProductionDonut().getGridFeedIn().getGeneration());
        binding.textDate.setText(energyReportModel.getProductionDonut().getGridFeedIn().getUnit());

        binding.textTrees.setText(energyReportModel.getProductionDonut().getGridFeedInRatio());

        binding.textRate.setText(energyReportModel.getProductionDonut().getSelfConsumption().getGeneration());
        binding.textFlow.setText(energyReportModel.getProductionDonut().getSelfConsumption().getUnit());

        binding.textMonth.setText(energyReportModel.getProductionDonut().getSelfConsumptionRatio());
        // The ratio string must be numeric. It is parsed as a float and truncated for the progress
        // view, so "63.8" gives 63.
        binding.secondaryProgressView.setProgress((int) Float.parseFloat(energyReportModel.getProductionDonut().getSelfConsumptionRatio()));

        // Only the header and total-consumption value depend on isDisplay. The consumption fields
        // below are filled in both cases, so the consumption donut and its entries must be present
        // even when hidden.
        if (!energyReportModel.getConsumptionDonut().isDisplay()) {
            binding.layoutHeader.setVisibility(View.GONE);
            binding.textNote.setVisibility(View.VISIBLE);
        } else {
            binding.layoutHeader.setVisibility(View.VISIBLE);
            binding.textNote.setVisibility(View.GONE);
            binding.textPlantName.setText(energyReportModel.getConsumptionDonut().getTotalConsumption().getGeneration());
        }


        binding.textEnergy.setText(energyReportModel.getConsumptionDonut().getTotalConsumption().getUnit());

        binding.textStatus.setText(energyReportModel.getConsumptionDonut().getGridPurchase().getGeneration());
        binding.textUnit.setText(energyReportModel.getConsumptionDonut().getGridPurchase().getUnit());


        binding.textTitle.setText(energyReportModel.getConsumptionDonut().getGridPurchaseRatio());

        binding.textTotal.setText(energyReportModel.getConsumptionDonut().getSelfSufficiency().getGeneration());
        binding.textPeak.setText(energyReportModel.getConsumptionDonut().getSelfSufficiency().getUnit());

        binding.textMax.setText(energyReportModel.getConsumptionDonut().getSelfSufficiencyRatio());

        // Same truncation as the self-consumption ratio: "99.9" shows as 99.
        binding.progressView.setProgress((int) Float.parseFloat(energyReportModel.getConsumptionDonut().getSelfSufficiencyRatio()));
        // The URLs are captured here so the layoutStatus listener can forward them later without
        // rereading the model.
        tablePdfDownloadUrl = energyReportModel.getTablePdfDownloadUrl();
        tableDownloadUrl = energyReportModel.getTableDownloadUrl();


    }

    /*reload barChart*/
    @SuppressLint("JavascriptInterface")
    private void reloadWebViewConsumptionBar(EnergyReportModel.consumptionBar consumptionBar) {
        binding.secondWebView.addJavascriptInterface(this, "window");
        binding.secondWebView.setWebViewClient(new WebViewClient());
        // loadUrl returns before the page is ready. The chart call is therefore posted to run 1000
        // ms later, giving the bundled page time to define echarts.
        binding.secondWebView.loadUrl("file:///android_asset/report/barChart.html");// 加载页面并等待 WebView 准备好
        // With no consumption bar data, the page still loads but no chart call is made.
        if (consumptionBar != null) {
            Gson gson = new Gson();
            // The bar data is serialized to JSON and passed as a single-quoted string argument,
            // for example echarts('{...}').
            final String script = "echarts('" + gson.toJson(consumptionBar) + "')";
            binding.secondWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // evaluateJavascript hands the script's return value, JSON-encoded, to the
                    // callback, which only logs it.
                    binding.secondWebView.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            KLog.e("Acme Solar", s);
                        }
                    });
                }
            }, 1000);
        }
    }


    @SuppressLint("JavascriptInterface")
    private void reloadWebViewProductionBar(EnergyReportModel.productionBar productionBar) {
        // Same flow as the consumption chart, but for the production bar data in the first
        // WebView.
        binding.webView.addJavascriptInterface(this, "window");
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl("file:///android_asset/report/barChart.html");// 加载页面并等待 WebView 准备好
        if (productionBar != null) {
            Gson gson = new Gson();
            final String script = "echarts('" + gson.toJson(productionBar) + "')";
            binding.webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.webView.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            KLog.e("Acme Solar", s);
                        }
                    });
                }
            }, 1000);
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_report_generate_progress;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ReportViewModel initViewModel() {
        return new ReportViewModel(getApplication(), this);
    }
}
