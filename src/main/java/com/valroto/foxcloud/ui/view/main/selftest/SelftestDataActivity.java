/*
 * Shows the detailed self-test result tables that SelftestThreeActivity passes in under the "pdf"
 * extra. The received PdfResultModel's group list feeds a vertical RecyclerView through
 * PdfDataAdapter, and the back icon closes the screen through AppManager. A helper also builds a
 * fixed sample PdfResultModel in memory.
 */
package com.valroto.foxcloud.ui.view.main.selftest;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.selftest.PdfDataModel;
import com.valroto.foxcloud.net.model.selftest.PdfFileInfoModel;
import com.valroto.foxcloud.net.model.selftest.PdfResultModel;
import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestDataViewModel;

import java.util.ArrayList;

import unnamed.PdfDataAdapter;
import unnamed.SelftestDataBinding;
import me.goldze.mvvmhabit.base.AppManager;

public class SelftestDataActivity extends BaseTopBarActivity<SelftestDataBinding, SelftestDataViewModel> {
    /**
     * Comes from the intent, and its data list is handed to the adapter, so it must be non-null
     * before the adapter is built.
     */
    private PdfResultModel mResultModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_selftest_data;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the binding, which this class never assigns itself, so it runs after
        // super.onCreate.
        initView();
    }

    @Override
    public SelftestDataViewModel initViewModel() {
        return new SelftestDataViewModel(getApplication(), this);
    }

    private void initView() {
        // The caller must put a Serializable PdfResultModel under "pdf". If it is missing, this is
        // null and the getData call below fails.
        mResultModel = (PdfResultModel) getIntent().getSerializableExtra("pdf");
        binding.textTitle.setText(getString(R.string.self_test_data));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        // Each adapter item is one PdfDataModel group, inflated from the parent item layout.
        PdfDataAdapter mAdapter = new PdfDataAdapter(R.layout.item_pdf_data_parent, mResultModel.getData(), this);
        binding.recyclerView.setAdapter(mAdapter);
        binding.iconBack.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Finishes through the app-wide AppManager rather than calling finish on this
                // instance directly.
                AppManager.getInstance().finishActivity();
            }
        });
    }

    /**
     * Builds a sample result: one group with an 8-entry header (a blank label cell, a unit column
     * and six value columns) and 8-entry rows, so each row lines up with the header column by
     * column.
     */
    private PdfResultModel testModel() {
        PdfFileInfoModel pdfFileInfoModel = new PdfFileInfoModel();
        pdfFileInfoModel.setUrl("https://files.example/sample/online-file/raw/master/pdf.pdf");
        pdfFileInfoModel.setSize("26KB");

        PdfDataModel pdfDataModel = new PdfDataModel();
        pdfDataModel.setGroup("电压参数");
        ArrayList<String> strings = new ArrayList<>();
        strings.add("");
        strings.add("unit");
        strings.add("59.S1");
        strings.add("59.S2");
        strings.add("59.S3");
        strings.add("59.S4");
        strings.add("59.S5");
        strings.add("59.S6");
        pdfDataModel.setHeader(strings);

        ArrayList<String> stringss = new ArrayList<>();
        stringss.add("StateResult");
        stringss.add("N/A");
        stringss.add("PASS");
        stringss.add("FAIL");
        stringss.add("FAIL");
        stringss.add("FAIL");
        stringss.add("FAIL");
        stringss.add("FAIL");
        // The same row list is added five times and the same group five times, so these are shared
        // references: changing one row or group changes every copy.
        ArrayList<ArrayList<String>> vestList = new ArrayList<>();
        vestList.add(stringss);
        vestList.add(stringss);
        vestList.add(stringss);
        vestList.add(stringss);
        vestList.add(stringss);
        pdfDataModel.setBody(vestList);

        ArrayList<PdfDataModel> models = new ArrayList<>();
        models.add(pdfDataModel);
        models.add(pdfDataModel);
        models.add(pdfDataModel);
        models.add(pdfDataModel);
        models.add(pdfDataModel);

        PdfResultModel pdfResultModel = new PdfResultModel();
        pdfResultModel.setReportID("12345678");
        pdfResultModel.setDeviceSN("DeviceSN");
        pdfResultModel.setGenerationTime("GenerationTime");
        pdfResultModel.setDeviceType("DeviceType");
        pdfResultModel.setSelfTestTimeBegin("SelfTestTimeBegin");
        pdfResultModel.setSelfTestTimeEnd("SelfTestTimeEnd");
        pdfResultModel.setData(models);
        pdfResultModel.setFile(pdfFileInfoModel);

        return pdfResultModel;
    }
}
