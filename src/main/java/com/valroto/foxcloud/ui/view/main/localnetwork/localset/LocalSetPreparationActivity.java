/*
 * Lets the user pick a device series, download that series' protocol YAML files into the app's
 * external cache under a protocols folder, and list, refresh or delete the series already stored
 * there. On creation it starts the series-list request and the common-protocol check, with the
 * dialog view model told to expect two requests, and it fetches serial-number rules in the
 * background. Three view model live data values drive the rest. The series list builds the picker
 * and, the first time, triggers a scan of local files. The common-protocol result may re-download
 * common.yml. The protocols result either appends one newly added series or replaces the whole
 * list. Downloads run on worker threads and post adapter changes back through runOnUiThread.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.localset;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.selftest.DeviceProtocolsModel;
import com.valroto.foxcloud.net.model.selftest.DeviceProtocolsRequest;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterConfirmPopup;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalSetPreparationViewModel;
import com.valroto.foxcloud.utils.FileUtils;
import com.valroto.foxcloud.utils.Md5Util;
import com.valroto.foxcloud.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConfirmCallback;
import unnamed.LocalSetPreparationBinding;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.SeriesListAdapter;
import unnamed.SpinnerPopupAdapter;
import unnamed.StringRequest;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.SPUtils;
import com.android.volley.toolbox.Volley;

public class LocalSetPreparationActivity extends BaseTopBarActivity<LocalSetPreparationBinding, LocalSetPreparationViewModel> {

    private SeriesListAdapter mAdapter;
    /**
     * Becomes true on the first series-list update, so the local protocol scan runs once and not
     * on each later emission.
     */
    private boolean mSeriesFlag = false;
    private List<String> mSeriesList = new ArrayList<>();
    private ListPopupWindow mListPop = null;
    /**
     * Series rows shown in the list; item-click positions are used as indexes into this list when
     * deleting or refreshing.
     */
    private List<DeviceProtocolsModel.SeriesBean> mLocalSeries = new ArrayList<>();
    /**
     * Name of a series being added. While it is non-empty, the next protocols result is handled as
     * a download of that one series rather than a full list refresh. The download thread clears it
     * when it finishes.
     */
    private String mDownSeries = "";
    /**
     * Folder under the external cache that holds common.yml and one subfolder per series.
     */
    private final String PROTOCOLS_NAME = "protocols";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_local_set_preparation;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public LocalSetPreparationViewModel initViewModel() {
        return new LocalSetPreparationViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        setCallback();
        getSnRule();
        showLoading();
        // Two matches the two requests started below: deviceSeries and deviceCommonProtocols.
        mDialogViewModel.setMultiRequest(2);
        viewModel.deviceSeries(mDialogViewModel);

        checkCommonProtocols();
    }

    /**
     * Sends the MD5 of the cached common.yml, or an empty string when the file is absent. The
     * answer arrives in the protocolsBean observer in setCallback, which downloads common.yml when
     * the answer's update flag is set.
     */
    private void checkCommonProtocols() {
        File file = new File(getExternalCacheDir() + "/protocols/common.yml");
        String md5 = "";

        if (file.exists()) {
            md5 = Md5Util.getFileMD5(file.getPath());
        }

        viewModel.deviceCommonProtocols(md5, mDialogViewModel);
    }

    /**
     * Builds one request entry per item in the protocols folder, pairing each file inside with its
     * MD5, and sends it; the answer arrives in the protocols observer. Nothing is sent when the
     * folder is missing or cannot be listed. A plain file such as common.yml gives null from
     * listFiles, so it goes out as a series with no protocols.
     */
    private void checkLocalProtocols() {
        List<DeviceProtocolsRequest.DeviceSeriesBean> list = new ArrayList<>();
        File file = new File(getExternalCacheDir() + "/protocols");
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // each series folder holds its protocol files
                    File[] files1 = f.listFiles();
                    List<DeviceProtocolsRequest.DeviceProtocolsBean> control = new ArrayList<>();
                    if (files1 != null) {
                        for (File f1 : files1) {
                            // The last four characters are cut from each file name, so "pump.yml"
                            // is sent as "pump".
                            control.add(new DeviceProtocolsRequest.DeviceProtocolsBean(f1.getName().substring(0, f1.getName().length() - 4), Md5Util.getFileMD5(f1.getPath())));
                        }
                    }
                    list.add(new DeviceProtocolsRequest.DeviceSeriesBean(f.getName(), control));
                }
                DeviceProtocolsRequest request = new DeviceProtocolsRequest(list);
                showLoading();
                viewModel.deviceProtocols(request, mDialogViewModel);
            }

        }


    }

    /**
     * Both taps go through SingleClickListener. The picker opens only after showSeriesPop has
     * built it, and adding a series starts its download.
     */
    private void initListener() {
        binding.seriesSelectLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                seriesPopShow();
            }
        });

        binding.addSeriesButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                addSeries();
            }
        });
    }

    /**
     * Each row has two child actions. Delete removes the series folder and then the row. Refresh
     * re-downloads only the protocols still flagged for update.
     */
    private void initRecycle() {
        mLocalSeries = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SeriesListAdapter(R.layout.item_series_list);
        mAdapter.addChildClickViewIds(R.id.iv_series_delete, R.id.ll_series_refresh);
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.iv_series_delete) {
                CustomCenterConfirmPopup popup = new CustomCenterConfirmPopup(mContext, getString(R.string.delete_sure), new ConfirmCallback() {
                    @Override
                    public void callBack() {
                        try {
                            // A failed delete is only printed, so the row below is removed whether
                            // or not the files are gone.
                            FileUtils.delete(getExternalCacheDir() + "/" + PROTOCOLS_NAME + "/" + mLocalSeries.get(i).getSeries());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mAdapter.removeAt(i);
                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = Boolean.TRUE;
                // The dialog is 80% of the window width; for example, a 1080 px window gives 864.
                popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                popup.popupInfo = popupInfo;
                popup.show();
            }
            if (view.getId() == R.id.ll_series_refresh) {
                showLoading();

                // File downloads run on this worker thread. The adapter is only touched back on
                // the UI thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        DeviceProtocolsModel.SeriesBean seriesBean = mLocalSeries.get(i);
                        boolean flag = true;
                        for (DeviceProtocolsModel.ProtocolsBean protocolsBean : seriesBean.getProtocols()) {
                            if (protocolsBean.isUpdateFlag()) {
                                String url = protocolsBean.getUrl();
                                String name = protocolsBean.getName();
                                String uri = PROTOCOLS_NAME + "/" + seriesBean.getSeries() + "/" + name + ".yml";
                                String localUri = FileUtils.saveFileFromUri(mContext, url, uri);
                                // An empty path means the download failed. That protocol keeps its
                                // update flag so a later refresh retries it, and the loop goes on
                                // with the rest.
                                if (TextUtils.isEmpty(localUri)) {
                                    flag = false;
                                    continue;
                                }
                                protocolsBean.setUpdateFlag(false);
                            }
                        }
                        // The series is marked up to date only when every flagged protocol saved.
                        // For example, with three flagged and one failing, two protocol flags are
                        // cleared and the series stays flagged.
                        if (flag) {
                            seriesBean.setUpdateFlag(false);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                mAdapter.notifyItemChanged(i);
                            }
                        });

                    }
                }.start();

            }
        });
        binding.recyclerView.setAdapter(mAdapter);


    }

    /**
     * Pulling down rescans the local files through checkLocalProtocols. The spinner is switched
     * off in the protocols observer.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setColorSchemeResources(R.color.color_blue, R.color.color_green, R.color.color_orange);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.refreshLayout.setRefreshing(true);
                checkLocalProtocols();
            }
        });
    }


    private void initView() {
        setTvTitle(getString(R.string.prepare));
        initRecycle();
        initRefreshLayout();
    }

    private void setCallback() {
        viewModel.seriesList.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> t) {
                mSeriesList = t;
                // Each non-empty series list resets the label to its first entry and rebuilds the
                // popup, replacing any earlier choice.
                if (mSeriesList != null && !mSeriesList.isEmpty()) {
                    binding.tvSeries.setText(mSeriesList.get(0));
                    showSeriesPop();
                }
                // The local scan waits for the first series list, empty or not, and is not
                // repeated on later updates.
                if (!mSeriesFlag) {
                    mSeriesFlag = true;
                    checkLocalProtocols();

                }

            }
        });

        viewModel.protocolsBean.observe(this, new Observer<DeviceProtocolsModel.ProtocolsBean>() {
            @Override
            public void onChanged(DeviceProtocolsModel.ProtocolsBean t) {
                if (t == null)
                    return;
                // Only a set update flag leads to a download. The file is written as common.yml on
                // a new thread, and the result of the save is not checked.
                if (t.isUpdateFlag()) {
                    String url = t.getUrl();
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            FileUtils.saveFileFromUri(mContext, url, PROTOCOLS_NAME + "/common.yml");
                        }
                    }.start();

                }
            }
        });

        viewModel.protocols.observe(this, new Observer<DeviceProtocolsModel>() {

            @Override
            public void onChanged(DeviceProtocolsModel t) {
                // The spinner is stopped for every result, including a result for an added series.
                binding.refreshLayout.setRefreshing(false);

                // A single series with no protocols is treated as a failed download. Its row,
                // matched by series name, is removed if present, a failure toast is shown, and
                // nothing else is done with this result.
                if (t.getSeries() != null && t.getSeries().size() == 1) {
                    if (t.getSeries().get(0).getProtocols().size() == 0) {
                        try {
                            String seriesStr = t.getSeries().get(0).getSeries();
                            List<DeviceProtocolsModel.SeriesBean> data = mAdapter.getData();
                            for (DeviceProtocolsModel.SeriesBean bean : data) {
                                if (bean.getSeries().equals(seriesStr)) {
                                    mAdapter.remove(bean);
                                    break;
                                }
                            }
                            ToastUtils.showShort(getString(R.string.download) + "  " + getString(R.string.fail));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return;
                    }
                }


                // With mDownSeries set, the result answers addSeries, and only the series with
                // that name is downloaded and appended. Otherwise the result replaces the whole
                // list.
                if (!mDownSeries.isEmpty()) {
                    showLoading();
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();

                            for (final DeviceProtocolsModel.SeriesBean seriesBean : t.getSeries()) {

                                if (seriesBean.getSeries().equals(mDownSeries)) {
                                    boolean saved = true;
                                    for (DeviceProtocolsModel.ProtocolsBean protocolsBean : seriesBean.getProtocols()) {
                                        String url = protocolsBean.getUrl();
                                        String name = protocolsBean.getName();
                                        String uri = PROTOCOLS_NAME + "/" + seriesBean.getSeries() + "/" + name + ".yml";
                                        String localUri = FileUtils.saveFileFromUri(mContext, url, uri);
                                        if (TextUtils.isEmpty(localUri)) {
                                            // A failed protocol keeps its update flag set so that
                                            // the row's refresh action can retry it later.
                                            protocolsBean.setUpdateFlag(true);
                                            saved = false;
                                            continue;
                                        }
                                        protocolsBean.setUpdateFlag(false);
                                    }
                                    // The series flag is the opposite of "all saved"; for example,
                                    // one failure out of four leaves the series flagged for
                                    // refresh.
                                    seriesBean.setUpdateFlag(!saved);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoading();

                                            // mLocalSeries is null only after an earlier full
                                            // result whose getSeries returned null. In that case a
                                            // new list is started and handed to the adapter.
                                            if (mLocalSeries == null) {
                                                mLocalSeries = new ArrayList<>();
                                                mLocalSeries.add(seriesBean);
                                                mAdapter.setNewInstance(mLocalSeries);
                                            } else {
                                                mAdapter.addData(seriesBean);
                                            }
                                        }
                                    });
                                }
                            }
                            // Cleared after the loop, so the next protocols result is treated as a
                            // full list again.
                            mDownSeries = "";
                        }
                    }.start();
                } else {
                    mLocalSeries = t.getSeries();
                    mAdapter.setNewInstance(mLocalSeries);
                }


            }
        });
    }

    /**
     * Does nothing until the first non-empty series list has built mListPop.
     */
    public void seriesPopShow() {
        if (mListPop != null) {
            mListPop.show();
        }
    }

    /**
     * Builds a new modal popup anchored under the series selector. Choosing an entry only changes
     * the label text, which addSeries reads later.
     */
    private void showSeriesPop() {
        SpinnerPopupAdapter adapter = new SpinnerPopupAdapter(this, mSeriesList);
        mListPop = new ListPopupWindow(this);
        mListPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPop.setBackgroundDrawable(getDrawable(R.drawable.shape_8_1f2124));
        mListPop.setModal(true);
        mListPop.setAdapter(adapter);

        mListPop.setAnchorView(binding.seriesSelectLayout);

        // setOnItemClickListener
        mListPop.setOnItemClickListener((parent, view, position, id) -> {
            mListPop.dismiss();
            binding.tvSeries.setText(mSeriesList.get(position));
        });
    }


    /**
     * Checks the label, refuses a series that already has a folder in the cache, and then requests
     * its protocols. The name goes into mDownSeries so the protocols observer downloads only that
     * series.
     */
    public void addSeries() {
        String series = binding.tvSeries.getText().toString();
        // A label of "--" is rejected with a prompt and no request is made.
        if ("--".equals(series)) {
            ToastUtils.showShort(getString(R.string.local_set_msg_three));
            return;
        }

        File file = new File(getExternalCacheDir() + "/protocols");
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // A folder with the same name as the chosen series means it is already stored,
                    // so the request is skipped.
                    if (series.equals(f.getName())) {
                        ToastUtils.showShort(getString(R.string.local_set_msg_four));
                        return;
                    }
                }
            }
        }

        List<DeviceProtocolsRequest.DeviceSeriesBean> list = new ArrayList<>();
        // The protocol list is empty because no files exist locally for this series yet.
        list.add(new DeviceProtocolsRequest.DeviceSeriesBean(series, new ArrayList<>()));
        DeviceProtocolsRequest request = new DeviceProtocolsRequest(list);
        showLoading();
        // Set before the request so the observer sees it when the answer arrives.
        mDownSeries = series;
        viewModel.deviceProtocols(request, mDialogViewModel);
    }

    /**
     * - regexp: ^\w{2}9W(2|3|4|5)\w{10}$ WXAP
     * - regexp: ^\w{2}M1\w{11}$ WXMS
     * - regexp: ^(\w{2}9(WL|W6|D3|Q1|WW)\w{10}|\w{2}(HA|HD)\w{11})$ WXBL
     * - regexp: ^\w{2}9M(3|4|5)\w{10}$ SHBL
     * - regexp: ^\w{2}A\w{12}$ WHBL
     * - regexp: ^\d{9}$ SC
     * - regexp: ^\w{2}9K(1|2|3)\w{10}$ EMS
     */
    private void getSnRule() {
        // Fetches the serial-number rule JSON with a Volley GET on a new thread. On success the
        // raw response is stored in SPUtils under local_set_sn_rule.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Set the URL for the GET request
                String url = "https://api.example/basic/v0/sdk/config/init?version=v1.0.2";

                // Set up the request
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.e("LocalSetNetwork", response.toString());
                                // The response is stored as received, replacing any earlier value,
                                // without checking its content.
                                SPUtils.getInstance().put("local_set_sn_rule", response);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network error: keep a built-in rule set if none is cached yet
                        Log.e("LocalSetNetwork", "onFailure " + error.getMessage());
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("local_set_sn_rule", ""))) {
                            SPUtils.getInstance().put("local_set_sn_rule",
                                    "{\"version\":\"v1.0.2\",\"rules\":[{\"regexp\":\"^\\\\w{2}9W(2|3|4|5)\\\\w{10}$\",\"type\":\"WXAP\"},{\"regexp\":\"^\\\\w{2}M1\\\\w{11}$\",\"type\":\"WXMS\"},{\"regexp\":\"^(\\\\w{2}9(WL|W6|D3|Q1|WW)\\\\w{10}|\\\\w{2}(HA|HD)\\\\w{11})$\",\"type\":\"WXBL\"},{\"regexp\":\"^\\\\w{2}9M(3|4|5)\\\\w{10}$\",\"type\":\"SHBL\"},{\"regexp\":\"^\\\\w{2}A\\\\w{12}$\",\"type\":\"WHBL\"},{\"regexp\":\"^\\\\d{9}$\",\"type\":\"SC\"},{\"regexp\":\"^\\\\w{2}9K(1|2|3)\\\\w{10}$\",\"type\":\"EMS\"}]}");
                        }
                    }
                }
                );

                // Add the request to a new RequestQueue
                Volley.newRequestQueue(mContext).add(stringRequest);
            }
        }).start();

    }

}
