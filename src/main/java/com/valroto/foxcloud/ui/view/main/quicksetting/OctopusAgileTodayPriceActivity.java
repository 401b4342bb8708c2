/*
 * Shows the day's agile electricity rates for one device, both as a list and as a chart drawn by a
 * local HTML page in a web view. onCreate reads a deviceID extra, builds the adapter and attaches
 * the observer. When an ID is present, it then asks the view model for today's rates using the
 * device's local calendar date. When the view model publishes a rate model, the observer fills the
 * two average-price labels, gives the rate list to the adapter and passes the same list as JSON to
 * the page's echarts function. The page is loaded on every create, whether or not a device ID was
 * given.
 */
package com.valroto.foxcloud.ui.view.main.quicksetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusRateModel;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusRateRequest;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.OctopusAgileTodayPriceViewModel;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import com.google.gson.Gson;
import unnamed.OctopusAgileTodayPriceBinding;
import unnamed.OctopusRateAdapter;
import me.goldze.mvvmhabit.utils.KLog;

public class OctopusAgileTodayPriceActivity extends BaseTopBarActivity<OctopusAgileTodayPriceBinding, OctopusAgileTodayPriceViewModel> {

    /**
     * Created in initView; the observer uses it, so initView must run before any rate result can
     * arrive.
     */
    private OctopusRateAdapter mAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_octopus_agile_today_price;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Stays null when the activity was started without extras, which skips the request below.
        String deviceID = null;
        if (intent != null && intent.getExtras() != null) {
            deviceID = intent.getStringExtra("deviceID");
        }
        initView();
        initListener();
        setCallback();
        // Without a device ID no loading indicator is shown and no request is sent, so the list
        // keeps its empty view.
        if (!TextUtils.isEmpty(deviceID)) {
            showLoading();
            // The date comes from the device's default time zone; for a Calendar month value of 2,
            // the request carries month 3.
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            // Note: 月份是从0开始的，所以需要加1
            int month = now.get(Calendar.MONTH) + 1;
            // 获取当前日期
            int day = now.get(Calendar.DAY_OF_MONTH);
            DeviceOctopusRateRequest.from from = new DeviceOctopusRateRequest.from();
            from.setDay(day);
            from.setYear(year);
            from.setMonth(month);
            viewModel.deviceOctopusRate(new DeviceOctopusRateRequest(deviceID, from), this.mDialogViewModel);
        }
        // Loaded after the request is sent; nothing here waits for the page to finish loading
        // before reloadWebView injects data.
        binding.webView.loadUrl("file:///android_asset/octopus.html");
    }

    private void initView() {
        setTvTitle(getString(R.string.title_today_price));
        //设置适配器
        initAdapter();
    }

    @Override
    public OctopusAgileTodayPriceViewModel initViewModel() {
        return new OctopusAgileTodayPriceViewModel(getApplication(), this);
    }

    private void initListener() {

    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        mAdapter = new OctopusRateAdapter(null);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(OctopusAgileTodayPriceActivity.this.mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.mRecyclerView.addItemDecoration(dividerItemDecoration);
        binding.mRecyclerView.setAdapter(mAdapter);
        // The adapter shows this view when it has no items, as with the null list passed at
        // construction.
        View emptyViewAll = LayoutInflater.from(this.mContext).inflate(R.layout.state_custom_empty_plant_pager, null);
        mAdapter.setEmptyView(emptyViewAll);
    }

    private void setCallback() {
        viewModel.octopusRate.observe(this, new Observer<DeviceOctopusRateModel>() {
            @Override
            public void onChanged(DeviceOctopusRateModel deviceOctopusRateModel) {
                // A null model is ignored, which leaves the previous labels, list and chart in
                // place.
                if (deviceOctopusRateModel != null) {
                    // Formats to one decimal place with at least one integer digit: 12.34 shows as
                    // "12.3" and 7 as "7.0".
                    DecimalFormat df = new DecimalFormat("0.0");
                    binding.averagePriceText.setText(df.format(deviceOctopusRateModel.getAveragePrice()));
                    binding.averageExportPriceText.setText(df.format(deviceOctopusRateModel.getAverageSellingPrice()));
                    mAdapter.setNewInstance(deviceOctopusRateModel.getRates());
                    OctopusAgileTodayPriceActivity.this.reloadWebView(deviceOctopusRateModel.getRates());
                }
            }
        });
    }

    /**
     * Serializes the rate list with Gson and calls the page's echarts function with the JSON as a
     * single-quoted string argument.
     */
    private void reloadWebView(List<DeviceOctopusRateModel.rates> models) {
        String json = new Gson().toJson(models);
        String m = "echarts('" + json + "')";
        // The script runs on the UI thread 300 ms after being posted; this delay is the only
        // spacing between the page load in onCreate and the chart call.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + m, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        // The value returned by the page's script is only logged.
                        KLog.e("Acme Energy", s);
                    }
                });
            }
        }, 300);
    }
}
