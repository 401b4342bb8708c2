/*
 * Shows one device's daily temperature history as a chart drawn by a local HTML page inside a
 * WebView. onViewCreated reads the serial from the arguments, sets up the WebView and date picker
 * in initView, and starts a request for today. The arrow buttons and the picker change
 * currentQueryDate through setTime, and only day mode then sends a request. Each result that
 * PumpDataViewModel publishes in pumpDataTempRaw is handed to reloadWebView, which calls the
 * page's echarts function with the result as JSON. The view model is scoped to the activity, so
 * the mode, arrow flags and date label in it are shared state.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.net.model.heatPump.PumpDataTempRawModel;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import unnamed.PumpDataTempBinding;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import unnamed.CustomLayoutListener;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;

/**
 * The base class supplies binding, viewModel, showLoading and mDialogViewModel, which this
 * fragment uses throughout.
 */
public class PumpDataTempFragment extends MyBaseFragment<PumpDataTempBinding, PumpDataViewModel> {


    /**
     * Device serial read back from the arguments; sent as "sn" in every history request.
     */
    private String sn;

    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Rebuilt on each tap of the date label; the close and done buttons in the custom layout act
     * on whichever picker was built last.
     */
    private TimePickerView timePickerView;
    // 选择的时间模式
    private String mTimePattern = "yyyy-MM-dd";

    // 当前查询的日期
    private Date currentQueryDate = new Date();
    // 今天的日期
    private final Date currentDate = new Date();
    /**
     * Replaced in initView by the picker's lower bound; setTime compares against it to decide
     * whether the previous arrow is enabled.
     */
    private Date startDate = new Date();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_pump_data_temp;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * The serial goes into the arguments Bundle, so it is restored if the system recreates the
     * fragment.
     */
    public static PumpDataTempFragment newInstance(String sn) {
        PumpDataTempFragment fragment = new PumpDataTempFragment();
        Bundle args = new Bundle();
        args.putString("sn", sn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initView, because initView sends the first request and that request puts
        // sn into its body.
        sn = getArguments().getString("sn");
        initView();
        setCallback();
        initListener();
    }

    private void initListener() {

        // The picker's columns follow the mode: 1 shows year, month and day, 2 shows year and
        // month, any other value year only; mode 4 opens no picker.
        binding.timeBar.selectedTimeText.setOnClickListener(v -> {
            if (viewModel.integerValue.getValue() == 4) {
                return;
            }

            if (viewModel.integerValue.getValue() == 1) {
                mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
            } else if (viewModel.integerValue.getValue() == 2) {
                mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
            } else {
                mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
            }
            // A new picker is built on each tap because setType only changes the builder, not a
            // picker that was already built.
            timePickerView = mTimePickerBuilder.build();

            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentQueryDate);
            timePickerView.setDate(currentCalendar);
            timePickerView.show();
        });

        // Steps one day, month or year back. Calendar.add clamps the day, so in month mode a 31st
        // that lands in a 30-day month becomes the 30th.
        binding.timeBar.downArrowImage.setOnClickListener(v -> {
            if (!viewModel.booleanValue.getValue()) {
                return;
            }
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentQueryDate);
            if (viewModel.integerValue.getValue() == 1) {
                currentCalendar.add(Calendar.DATE, -1);
            } else if (viewModel.integerValue.getValue() == 2) {
                currentCalendar.add(Calendar.MONTH, -1);
            } else {
                currentCalendar.add(Calendar.YEAR, -1);
            }
            setTime(currentCalendar.getTime());
            requestHistory(true);

        });

        // Mirror of the down arrow. It is guarded by booleanFlag, which setTime clears once the
        // date reaches today's date.
        binding.timeBar.upArrowImage.setOnClickListener(v -> {
            if (!viewModel.booleanFlag.getValue()) {
                return;
            }

            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentQueryDate);
            if (viewModel.integerValue.getValue() == 1) {
                currentCalendar.add(Calendar.DATE, 1);
            } else if (viewModel.integerValue.getValue() == 2) {
                currentCalendar.add(Calendar.MONTH, 1);
            } else {
                currentCalendar.add(Calendar.YEAR, 1);
            }
            setTime(currentCalendar.getTime());
            requestHistory(true);
        });
    }

    private void reloadWebView(PumpDataTempRawModel model) {
        boolean hasNull = false;

        // The tip shows when at least one point has a null temperature; an empty data list leaves
        // it hidden.
        for (int i = 0; i < (model.getData().size()); i++) {
            if (model.getData().get(i).getTemp() == null) {
                hasNull = true;
            }
        }

        if (!hasNull) {
            binding.nullDataTip.setVisibility(View.GONE);
        } else {
            binding.nullDataTip.setVisibility(View.VISIBLE);
        }
        // The JSON is escaped so it can sit inside the single-quoted JavaScript literal; the
        // page's echarts function receives it as a string.
        String finalJson = "echarts('" + escapeJsString(new Gson().toJson(model)) + "')";
        // The script runs 300 ms later on the UI thread; its return value is only logged.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + finalJson, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        KLog.e("Fox Ess", result);
                    }
                });
            }
        }, 300);
    }

    private static String escapeJsString(String s) {
        if (s == null) {
            return "";
        }
        // Sized 16 chars past the input as room for escapes; the builder grows if more are needed.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c < 0x20 || c == (char) 0x2028 || c == (char) 0x2029) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public PumpDataViewModel initViewModel() {
        // Keyed to the activity, so fragments in the same activity share one instance; the factory
        // runs only when no instance exists yet.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new PumpDataViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(PumpDataViewModel.class);
    }

    private void initView() {
        binding.webView.addJavascriptInterface(this, "window");
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        // 加载本地html文件
        binding.webView.loadUrl("file:///android_asset/pump/heatLine.html");

        mTimePickerBuilder = new TimePickerBuilder(requireActivity(), (date, v) -> {
            // 选择时间后，更新选中时间， 并查询
            setTime(date);
            requestHistory(true);
        });
        // Done calls returnData, which fires the selection callback above, and then closes the
        // picker.
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                ImageView ivClose = v.findViewById(R.id.iv_timepicker_close);
                TextView tvDone = v.findViewById(R.id.tv_timepicker_sure);
                ivClose.setOnClickListener(v1 -> timePickerView.dismiss());
                tvDone.setOnClickListener(v1 -> {
                    timePickerView.returnData();
                    timePickerView.dismiss();
                });
            }
        });

        Calendar startCalendar = Calendar.getInstance();
        // Only year, month and day are set, so the lower bound keeps the current time of day.
        startCalendar.set(2010, 0, 1);
        startDate = startCalendar.getTime();
        // The upper bound is the current moment, so future dates cannot be picked.
        Calendar endCalendar = Calendar.getInstance();
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startCalendar, endCalendar)
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content));

        //设置为现在的日期
        Date now = new Date();
        setTime(now);
        // The mode selector is hidden, so day mode is the only mode this screen offers.
        binding.timeBar.rgTimepicker.setVisibility(View.GONE);
        viewModel.integerValue.setValue(1);
        mTimePattern = "yyyy-MM-dd";
        // This second call runs after day mode is fixed, so the arrow flags and the label are
        // worked out with the day pattern.
        setTime(currentQueryDate);
        requestHistory(true);

    }


    /**
     * 更新查询日期及其显示, 并刷新前后切换按钮的可用状态
     *
     * @param date 要更新显示的时间
     */
    private void setTime(Date date) {
        // Stores the date, sets the two arrow flags and sets the label. In mode 4 both arrows are
        // disabled and the label is the "all" string.
        currentQueryDate = date;
        if (viewModel.integerValue.getValue() == 4) { // 全部下的日期
            viewModel.booleanValue.setValue(false); // 上一页按钮不可用
            viewModel.booleanFlag.setValue(false);// 下一页按钮不可用

        } else {  // 日, 月, 年 下的日期
            // Utils gets the current mode, so the comparison can use the day, month or year
            // granularity.
            viewModel.booleanValue.setValue(!Utils.isBefore(date, startDate, viewModel.integerValue.getValue())); // 上一页按钮是否可用
            viewModel.booleanFlag.setValue(!Utils.isAfter(date, currentDate, viewModel.integerValue.getValue()));// 下一页按钮是否可用
        }
        if (viewModel.integerValue.getValue() != 4) {
            // Formatted with the device's default locale, using the current mode's pattern, which
            // is always day format here.
            SimpleDateFormat format = new SimpleDateFormat(mTimePattern, Locale.getDefault());
            String timePrefix = format.format(date);
            viewModel.stringValue.setValue(timePrefix);
        } else {
            viewModel.stringValue.setValue(getString(R.string.all));
        }
    }

    private void requestHistory(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }

        // Only day mode sends a request; in other modes this method at most shows the loading
        // indicator.
        if (viewModel.integerValue.getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        }

    }


    private void requestDeviceHistoryRaw(Date date) {
        Map<String, Object> body = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> beginDate = new HashMap<>();
        beginDate.put("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so March (2) is sent as 3.
        beginDate.put("month", calendar.get(Calendar.MONTH) + 1);
        beginDate.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.HOUR is the 12-hour field (0 to 11); the time of day comes from
        // currentQueryDate, which may still carry the current clock time.
        beginDate.put("hour", calendar.get(Calendar.HOUR));
        beginDate.put("minute", calendar.get(Calendar.MINUTE));
        beginDate.put("second", calendar.get(Calendar.SECOND));

        String[] variables = new String[]{"ambientTemperature", "waterTankTemp", "returnWaterTemp", "outletWaterTemp"};

        body.put("sn", sn);
        body.put("beginDate", beginDate);
        body.put("variables", variables);
        // The span is fixed to one day, matching the only mode this screen enables.
        body.put("timeSpan", "day");

        showLoading();
        // The response comes back through pumpDataTempRaw, which setCallback observes.
        viewModel.getPumpDataTempRaw(body,mDialogViewModel);
    }

    private void setCallback() {
        // Observed with the view lifecycle as owner, so updates arrive until the view is destroyed;
        // each new model redraws the chart.
        viewModel.pumpDataTempRaw.observe(getViewLifecycleOwner(), new Observer<PumpDataTempRawModel>() {
            @Override
            public void onChanged(PumpDataTempRawModel model) {
                reloadWebView(model);
            }
        });
    }


}
