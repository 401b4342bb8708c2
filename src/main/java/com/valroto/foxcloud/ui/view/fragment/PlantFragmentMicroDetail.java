package com.valroto.foxcloud.ui.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import unnamed.CustomLayoutListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.plant.PlantMicroHistoryModel;
import com.valroto.foxcloud.ui.view.main.AddDeviceActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomMicroPanelDetailPopup;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import unnamed.JsonUtils;
import unnamed.ResultCallback;
import unnamed.PlantMicroDetailBinding;
import unnamed.StringMapTypeToken;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * Binds PlantMicroDetailBinding to a PlantViewModel whose store owner is the host activity, so the
 * filter date, time filter and history belong to the activity rather than to this fragment.
 */
public class PlantFragmentMicroDetail extends MyBaseFragment<PlantMicroDetailBinding, PlantViewModel> {

    /**
     * Date format that setTime uses for the title label. The radio listener switches it to
     * yyyy-MM-dd for day, yyyy-MM for month, and yyyy for both year and lifetime.
     */
    private String mTimePattern = "yyyy-MM-dd";
    /**
     * Upper bound passed to Utils.isAfter when deciding the forward arrow. It is captured once
     * when the fragment is constructed and never refreshed.
     */
    private final Date currentDate = new Date();
    /**
     * Lower bound passed to Utils.isBefore for the back arrow. initView replaces it with 1 January
     * 2010, the same start it gives the picker's range.
     */
    private Date startDate = new Date();
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView timePickerView;
    /**
     * Id of the radio last handled, so the change listener ignores a repeat of the current choice.
     */
    private int preCheckedId;
    /**
     * Opens AddDeviceActivity to edit the micro layout. The String input is ignored, and the
     * extras are read from the view model, so selectedPlant and plantFlowType must both hold
     * values at launch time.
     */
    private final ActivityResultLauncher<String> mLauncherEditLayout =
            registerForActivityResult(new ActivityResultContract<String, Boolean>() {
                @NonNull
                @Override
                public Intent createIntent(@NonNull Context context, String input) {
                    Intent intent = new Intent(requireActivity(), AddDeviceActivity.class);
                    intent.putExtra("plantID", viewModel.selectedPlant.getValue().getPlantID());
                    intent.putExtra("microId", viewModel.plantFlowType.getValue().getLayoutID());
                    intent.putExtra("type", 1);
                    return intent;
                }

                @Override
                public Boolean parseResult(int resultCode, @Nullable Intent intent) {
                    // A cancel, any other result code or a missing intent all map to false, so
                    // only an explicit update=true result leads to a reload.
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        return intent.getBooleanExtra("update", false);
                    }
                    return false;
                }
            }, new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean isUpdate) {
                    // Reloads with the loading indicator only when the edit screen reports a
                    // change; a null or false result does nothing.
                    if (isUpdate != null && isUpdate) {
                        request(true);
                    }
                }
            });
    /**
     * Draws new history into the chart. The listeners set null before switching chart pages so
     * stale data is not drawn into the new page, and models whose isDisplay is false are skipped.
     */
    private final Observer<PlantMicroHistoryModel> mMicroHistoryObserver = new Observer<PlantMicroHistoryModel>() {
        @Override
        public void onChanged(PlantMicroHistoryModel plantMicroHistoryModel) {
            if (plantMicroHistoryModel == null) {
                return;
            }
            if (!plantMicroHistoryModel.isDisplay()) {
                return;
            }
            reloadWebView(plantMicroHistoryModel);
        }
    };

    private void initListener() {
        // Seeds the tracker with the today radio, so a change event for today is ignored until
        // another range has been chosen.
        preCheckedId = binding.timePickerInclude.radioToday.getId();
        binding.timePickerInclude.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (preCheckedId == checkedId) {
                    return;
                }
                // Clears the history first so onPageFinished of any newly loaded page finds
                // nothing old to draw; the request below refills it.
                viewModel.microHistory.setValue(null);
                preCheckedId = checkedId;
                // Day view keeps the line chart only while the yield tab is selected. With device
                // power selected, the bar chart that is already loaded stays.
                if (checkedId == binding.timePickerInclude.radioToday.getId()) {
                    viewModel.timeFilterSecond.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/microLineChart.html".equals(binding.webChart.getUrl())) {
                        if (binding.tvTodayYield.isSelected()) {
                            binding.webChart.loadUrl("file:///android_asset/microLineChart.html");
                        }
                    }
                } else if (checkedId == binding.timePickerInclude.radioMonth.getId()) {
                    viewModel.timeFilterSecond.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/microBarChart.html".equals(binding.webChart.getUrl())) {
                        binding.webChart.loadUrl("file:///android_asset/microBarChart.html");
                    }
                } else if (checkedId == binding.timePickerInclude.radioYear.getId()) {
                    viewModel.timeFilterSecond.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/microBarChart.html".equals(binding.webChart.getUrl())) {
                        binding.webChart.loadUrl("file:///android_asset/microBarChart.html");
                    }
                } else {
                    // Any other radio means lifetime, type 4. setTime labels it with the 'all'
                    // string and turns off both arrows.
                    viewModel.timeFilterSecond.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/microBarChart.html".equals(binding.webChart.getUrl())) {
                        binding.webChart.loadUrl("file:///android_asset/microBarChart.html");
                    }
                }
                // Re-applies the stored date so the label and arrow flags follow the new pattern
                // and type. For example, a day label becomes year-month once month is chosen.
                setTime(viewModel.secondFilterDate);
                request(true);
            }
        });
        binding.timePickerInclude.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lifetime has no single date to choose, so the picker is not opened.
                if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 4) {
                    return;
                }
                if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 1) {
                    // The flags switch on wheels in year, month, day, hour, minute, second order:
                    // day shows three wheels, month shows two, and year shows one.
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                // Rebuilt on every open so the wheel set matches the current type. It opens at the
                // stored filter date, not at today.
                timePickerView = mTimePickerBuilder.build();
                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.setTime(viewModel.secondFilterDate);
                timePickerView.setDate(selectedCalendar);
                timePickerView.show();
            }
        });
        binding.timePickerInclude.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps one unit back and reloads. It returns early when there is no filter or
                // type yet, or when setTime has set the reduce flag to false at the start bound.
                if (viewModel.timeFilterSecond.getValue() == null) {
                    return;
                }
                if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeFilterSecond.getValue().getReduceShow().getValue())) {
                    return;
                }
                // getCalendar(-1) moves secondFilterDate back one day, one month or one year,
                // depending on the picker type.
                Calendar calendar = getCalendar(-1);
                Date date = calendar.getTime();
                setTime(date);
                request(true);
            }
        });
        binding.timePickerInclude.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeFilterSecond.getValue() == null) {
                    return;
                }
                if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                // Same as the back arrow, but it moves one unit forward and is blocked by the
                // increase flag that setTime clears at the current-date bound.
                if (Boolean.FALSE.equals(viewModel.timeFilterSecond.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Calendar calendar = getCalendar(1);
                Date date = calendar.getTime();
                setTime(date);
                request(true);
            }
        });
        binding.tvTodayYield.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Yield tab. Day view uses the line chart and every other range uses the bar
                // chart. The page is reloaded, with the history cleared first, only when the URL
                // actually changes.
                binding.tvTodayYield.setSelected(true);
                binding.tvDevicePower.setSelected(false);
                String chartUrl = viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 1
                        ? "file:///android_asset/microLineChart.html" : "file:///android_asset/microBarChart.html";
                if (!chartUrl.equals(binding.webChart.getUrl())) {
                    viewModel.microHistory.setValue(null);
                    binding.webChart.loadUrl(chartUrl);
                }
                // Re-queries every time, because request chooses between power and energy based on
                // which tab is selected.
                request(true);
            }
        });
        binding.tvDevicePower.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Device power always uses the bar chart, whatever the range, and request sends it
                // to the energy query.
                binding.tvTodayYield.setSelected(false);
                binding.tvDevicePower.setSelected(true);
                if (!"file:///android_asset/microBarChart.html".equals(binding.webChart.getUrl())) {
                    viewModel.microHistory.setValue(null);
                    binding.webChart.loadUrl("file:///android_asset/microBarChart.html");
                }
                request(true);
            }
        });
        binding.ivScanSn.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The argument is not used; createIntent builds the intent from view-model state.
                mLauncherEditLayout.launch("");
            }
        });
        binding.ivNoData.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Acts only when this fragment is nested inside PlantFragment; otherwise the click
                // does nothing.
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof PlantFragment) {
                    ((PlantFragment) parentFragment).jumpToPlantFragmentFlow();
                }
            }
        });
        binding.ivChartTitle.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof PlantFragment) {
                    ((PlantFragment) parentFragment).jumpToPlantFragmentEnergy();
                }
            }
        });
    }

    /**
     * Returns secondFilterDate shifted by direction units at the current granularity: days for
     * type 1, months for type 2, and years otherwise. Calendar.add clamps the day of month, so
     * stepping back a month from the 31st lands on the last day of the shorter month.
     */
    private Calendar getCalendar(int direction) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(viewModel.secondFilterDate);
        if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DATE, direction);
        } else if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, direction);
        } else {
            calendar.add(Calendar.YEAR, direction);
        }
        return calendar;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initView() {
        WebSettings webSettings = binding.webChart.getSettings();
        // 启用JavaScript，否则无法与Android端交互
        webSettings.setJavaScriptEnabled(true);
        // 设置是否可以缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // 支持多窗口
        webSettings.setSupportMultipleWindows(true);
        // 文字缩放比例
        webSettings.setTextZoom(85);

        // Handles two page-to-app paths: redrawing once a page has loaded, and intercepting tap
        // URLs.
        binding.webChart.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Loading a page wipes whatever the chart held, so any history already in the view
                // model is pushed again once the new page is ready.
                if (viewModel.microHistory.getValue() != null) {
                    reloadWebView(viewModel.microHistory.getValue());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if ("js".equals(uri.getScheme())) {
                    if ("webview".equals(uri.getAuthority())) {//若为js调用Android方法
                        KLog.e("WBL", "js调用了Android的方法");
                        HashMap<String, String> params = new HashMap<>();
                        Set<String> collection = uri.getQueryParameterNames();
                        KLog.e("WBL", collection);
                        // Only the first query parameter is read, whatever its name. Its value is
                        // a JSON object whose fields are parsed as strings.
                        String json = uri.getQueryParameter((String) collection.toArray()[0]);
                        KLog.e("WBL", json);
                        Map<String, String> map = JsonUtils.parseObject(json, new StringMapTypeToken<HashMap<String, String>>() {
                        });
                        String sn = map.get("sn");
                        String row = map.get("row");
                        String col = map.get("column");
                        String pvPower = map.get("pvPower");
                        // Numeric fields arrive as nested JSON for Value. When parsing gives an
                        // object, its toString replaces the raw text; otherwise the raw string is
                        // kept as it is.
                        Value value = JsonUtils.parseObject(pvPower, Value.class);
                        if (value != null) {
                            pvPower = value.toString();
                        }
                        String pvVolt = map.get("pvVolt");
                        value = JsonUtils.parseObject(pvVolt, Value.class);
                        if (value != null) {
                            pvVolt = value.toString();
                        }
                        String pvCurrent = map.get("pvCurrent");
                        value = JsonUtils.parseObject(pvCurrent, Value.class);
                        if (value != null) {
                            pvCurrent = value.toString();
                        }
                        String azimuth = map.get("azimuth");
                        value = JsonUtils.parseObject(azimuth, Value.class);
                        if (value != null) {
                            azimuth = value.toString();
                        }
                        String tilt = map.get("dipAngle");
                        value = JsonUtils.parseObject(tilt, Value.class);
                        if (value != null) {
                            tilt = value.toString();
                        }
                        // direction, like sn, row, column and model, is passed through without any
                        // Value parsing.
                        String dir = map.get("direction");
                        String deviceCapacity = map.get("capacity");
                        value = JsonUtils.parseObject(deviceCapacity, Value.class);
                        if (value != null) {
                            deviceCapacity = value.toString();
                        }
                        String model = map.get("model");
                        showMicroPanelDetailPopup(sn, row, col, pvPower, pvVolt, pvCurrent, azimuth, tilt, dir, deviceCapacity, model);
                    }

                    // Returns true for every js-scheme URL, including ones with other authorities,
                    // so the WebView never tries to load them.
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }

            }
        });
        // Cleared before the first load so onPageFinished has nothing to draw until a query
        // returns.
        viewModel.microHistory.setValue(null);
        binding.webChart.loadUrl("file:///android_asset/microLineChart.html");

        // Confirming the picker feeds the same setTime and request path that the arrows use.
        mTimePickerBuilder = new TimePickerBuilder(requireActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setTime(date);
                request(true);
            }
        });

        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                ImageView ivClose = v.findViewById(R.id.iv_timepicker_close);
                TextView tvSure = v.findViewById(R.id.tv_timepicker_sure);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // timePickerView is assigned in the title click handler before show, so
                        // these buttons act on the picker that is currently displayed.
                        timePickerView.dismiss();
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onTimeSelect with the wheel date, which is why it runs
                        // before dismiss.
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January. This date is both the picker's earliest
        // choice and startDate for the back arrow.
        startCalendar.set(2010, 0, 1);
        startDate = startCalendar.getTime();
        // The range ends at the moment initView ran, so the picker offers no later date. Empty
        // labels hide the unit text next to each wheel, and the decor view attaches the picker to
        // the activity's content area.
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startCalendar, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView(requireActivity().getWindow().getDecorView().findViewById(android.R.id.content));

        // Starts at today with the yield tab selected, which matches the line chart loaded above.
        setTime(new Date());
        binding.tvTodayYield.setSelected(true);
    }

    /**
     * Serializes the model with Gson and passes it to the page's microData function as one quoted
     * string argument. Both script calls are posted 500 ms later: first setHeight with the
     * WebView's content height at that moment, then microData, whose result is only logged.
     */
    private void reloadWebView(PlantMicroHistoryModel model) {
        Gson converter = new Gson();
        String json = converter.toJson(model);
        String js = "microData('" + json + "')";
        binding.webChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                String call1 = "setHeight('" + binding.webChart.getContentHeight() + "')";
                binding.webChart.evaluateJavascript(call1, null);
                binding.webChart.evaluateJavascript("javascript:" + js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        KLog.e("Fox Ess", value);
                    }
                });
            }
        }, 500);
    }

    /**
     * Does nothing when no plant is selected. Power history is requested only for day view with
     * the yield tab selected; every other combination, including device power in day view, asks
     * for energy.
     */
    private void request(boolean loading) {
        if (viewModel.selectedPlant.getValue() == null) {
            return;
        }
        if (loading) {
            showLoading();
        }
        if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 1 && binding.tvTodayYield.isSelected()) {
            requestPlantMicroHistoryPower(viewModel.secondFilterDate);
        } else {
            requestPlantMicroHistoryEnergy(viewModel.secondFilterDate);
        }
    }

    /**
     * Sends plantID, the date split into year, month and day, and a dimension chosen by picker
     * type: 1 gives day, 2 month, 3 year, and anything else lifetime. All three date parts are
     * sent for every dimension.
     */
    private void requestPlantMicroHistoryEnergy(Date date) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantID", viewModel.selectedPlant.getValue().getPlantID());

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateParams = new HashMap<>();
        dateParams.put("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, hence the +1; January is sent as 1.
        dateParams.put("month", calendar.get(Calendar.MONTH) + 1);
        dateParams.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        params.put("date", dateParams);
        if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 1) {
            params.put("dimension", "day");
        } else if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 2) {
            params.put("dimension", "month");
        } else if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 3) {
            params.put("dimension", "year");
        } else {
            params.put("dimension", "lifetime");
        }
        viewModel.queryPlantMicroHistoryEnergy(params, mDialogViewModel);
    }

    /**
     * Builds the same payload as the energy query, but with the dimension fixed to day and sent to
     * the power endpoint.
     */
    private void requestPlantMicroHistoryPower(Date date) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantID", viewModel.selectedPlant.getValue().getPlantID());
        params.put("dimension", "day");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateParams = new HashMap<>();
        dateParams.put("year", calendar.get(Calendar.YEAR));
        dateParams.put("month", calendar.get(Calendar.MONTH) + 1);
        dateParams.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        params.put("date", dateParams);

        viewModel.queryPlantMicroHistoryPower(params, mDialogViewModel);
    }

    private void setCallback() {
        // Registers with the activity as lifecycle owner, so the observer stays attached after
        // this fragment's view is gone until removeCallbackAndListener removes it.
        viewModel.microHistory.observe(requireActivity(), mMicroHistoryObserver);
    }

    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();

        // Detaches the activity-bound observer so this fragment stops drawing history updates.
        viewModel.microHistory.removeObserver(mMicroHistoryObserver);
    }

    /**
     * Stores the date before any check, so it is kept even when the filter is not ready yet. For
     * lifetime, both arrows are hidden and the label reads the 'all' string. Otherwise the back
     * arrow shows unless Utils.isBefore reports the date before startDate, and the forward arrow
     * shows unless Utils.isAfter reports it after currentDate. Both calls are given the picker
     * type, and the label is the date formatted with mTimePattern.
     */
    private void setTime(Date date) {
        viewModel.secondFilterDate = date;
        if (viewModel.timeFilterSecond.getValue() == null || viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == null) {
            return;
        }
        if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 4) {
            viewModel.timeFilterSecond.getValue().setReduceShow(false);
            viewModel.timeFilterSecond.getValue().setIncreaseShow(false);
            viewModel.timeFilterSecond.getValue().setSelectTime(getString(R.string.all));
            return;
        }
        viewModel.timeFilterSecond.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.timeFilterSecond.getValue().getTimePickerType().getValue()));
        viewModel.timeFilterSecond.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.timeFilterSecond.getValue().getTimePickerType().getValue()));
        viewModel.timeFilterSecond.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
    }

    /**
     * Opens a bottom popup with the tapped panel's values; it dismisses on an outside touch. Its
     * callback sends the chosen serial to MainActivity as a microDevice jump, so the host activity
     * must be MainActivity.
     */
    private void showMicroPanelDetailPopup(String sn, String row, String col, String pvPower, String pvVolt,
                                           String pvCurrent, String azimuth, String tilt, String dir, String deviceCapacity, String deviceModel) {
        CustomBottomMicroPanelDetailPopup popup = new CustomBottomMicroPanelDetailPopup(requireContext(),
                sn, row, col, pvPower, pvVolt, pvCurrent, azimuth, tilt, dir, deviceCapacity, deviceModel, new ResultCallback<String>() {
            @Override
            public void callBack(String deviceSn) {
                Bundle bundle = new Bundle();
                bundle.putString("category", "microDevice");
                bundle.putString("deviceID", deviceSn);
                ((MainActivity) requireActivity()).jumpToDeviceFromFlow(bundle);
            }
        });
        BasePopupView basePopupView = popup;
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.isDismissOnTouchOutside = true;
        popupInfo.hasStatusBarShadow = false;
        // Caps the popup at 80% of the window height, truncated to an int; for example, a 2000 px
        // window gives a maxHeight of 1600.
        popupInfo.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_plant_micro_detail;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public PlantViewModel initViewModel() {
        // Uses the activity as store owner, so every fragment asking with the same activity gets
        // the same instance. The factory builds PlantViewModel from the application and the
        // activity.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PlantViewModel(
                        getActivity().getApplication(), requireActivity());
            }
        }).get(PlantViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView runs first, loading the first page and building the picker and the initial
        // date. initListener then seeds the radio tracker, and setCallback starts observing
        // history after the page load has begun.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();
    }
}
