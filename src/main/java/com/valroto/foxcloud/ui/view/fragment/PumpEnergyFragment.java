/*
 * Shows energy history for the device given by the "sn" argument, for a chosen period option
 * (integerValue 1 to 4, each with its own date pattern and timeSpan) and a chosen mode tab. Every
 * user action goes through setTime and then requestHistory. setTime stores currentQueryDate and
 * writes the arrow flags and the label into the view model. requestHistory sends a raw request for
 * option 1 and a report request for the other options. The observers in setCallback fill four text
 * views and pass each result model, as JSON, to an echarts function in a local HTML page. The view
 * model is scoped to the activity, so other fragments of the same activity share its state.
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
import com.valroto.foxcloud.net.model.heatPump.PumpEnergyRawModel;
import com.valroto.foxcloud.net.model.heatPump.PumpEnergyReportModel;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.CustomLayoutListener;
import com.google.gson.Gson;
import unnamed.PumpEnergyBinding;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;

public class PumpEnergyFragment extends MyBaseFragment<PumpEnergyBinding, PumpDataViewModel> {
    /**
     * Copied from the "sn" argument in onViewCreated and put into every request map.
     */
    private String sn;
    /**
     * Id of the last handled radio choice, compared in the radio listener so that a repeated check
     * of the same id is ignored.
     */
    private int preCheckedId;
    /**
     * Rebuilt on each tap on the time label. The close and confirm buttons in the custom layout
     * read this field, so they act on the picker built most recently.
     */
    private TimePickerView timePickerView;
    /**
     * Created once in initView. Its column type is changed for the current option before each
     * build.
     */
    private TimePickerBuilder mTimePickerBuilder;
    //日月年的时间格式
    private String mTimePattern = "yyyy-MM-dd";
    /**
     * The date that every request and label uses. Only setTime assigns it after construction.
     */
    private Date currentQueryDate = new Date();
    /**
     * Fixed when the fragment is constructed. setTime compares against it to decide whether the
     * forward arrow may step.
     */
    private final Date currentDate = new Date();
    /**
     * Replaced in initView with a date in 2010. It is the lower bound that setTime checks for the
     * back arrow.
     */
    private Date startDate = new Date();

    /**
     * Sent as "model" in both request types. The four tab listeners change it.
     */
    private String mode="total";//total/cooling/heating/dhw
    /**
     * Only the report request sends this field. The raw request always sends "day".
     */
    private String timeSpan="day";//day/month/year/lifetime

    /**
     * The value is stored in the fragment's arguments, where onViewCreated reads it back.
     */
    public static PumpEnergyFragment newInstance(String sn) {
        PumpEnergyFragment fragment = new PumpEnergyFragment();
        Bundle args = new Bundle();
        args.putString("sn", sn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //设置页面的layout
        return R.layout.fragment_pump_energy;
    }

    private void initView() {
        // Registers this fragment object under the name "window" for scripts in the loaded page.
        binding.e0.addJavascriptInterface(this, "window");
        binding.e0.setWebViewClient(new WebViewClient());
        // The integerValue == 1 option uses headHisData.html and every other option uses heatLineData.html.
        // The page must match the model fed to it: raw for the first, report for the others.
        binding.e0.loadUrl("file:///android_asset/pump/headHisData.html");

        // A picked date keeps the current period option, because integerValue is not touched here.
        // Only the date moves before the new request.
        mTimePickerBuilder = new TimePickerBuilder(requireActivity(),
                (date, v) -> {
                    setTime(date);
                    requestHistory(true);
                });
        // The custom layout wires its own buttons. Close only dismisses the picker. Confirm calls
        // returnData, which hands the selected date to the listener above, and then dismisses.
        mTimePickerBuilder.setLayoutRes(
                R.layout.popup_timepicker,
                new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v) {
                        ImageView close = v.findViewById(R.id.iv_timepicker_close);
                        TextView sure = v.findViewById(R.id.tv_timepicker_sure);
                        close.setOnClickListener(v1 -> timePickerView.dismiss());
                        sure.setOnClickListener(v12 -> {
                            timePickerView.returnData();
                            timePickerView.dismiss();
                        });
                    }
                });
        //设置起始时间
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January. The time of day is left at the current
        // time.
        startCalendar.set(2010, 0, 1);
        //保存起始时间作为边界数据，不需要更新
        startDate = startCalendar.getTime();
        //设置结束时间
        Calendar endCalendar = Calendar.getInstance();
        // The picker's range ends at the moment initView ran, from endCalendar. The empty labels
        // remove the unit text beside each column.
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startCalendar, endCalendar)
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        // Sets currentQueryDate to now, so the second setTime call below reuses that same date.
        setTime(new Date());
        // integerValue is set before the second setTime, so the flags and the label are computed for integerValue == 1
        // and pattern yyyy-MM-dd.
        viewModel.integerValue.setValue(1);
        mTimePattern = "yyyy-MM-dd";
        setTime(currentQueryDate);
        requestHistory(true);
    }

    private void initListener() {
        // Starts at the day button so that checking the already-selected button neither reloads the page nor
        // requests again.
        preCheckedId = binding.P.radioOne.getId();
        // Each option sets integerValue, mTimePattern and timeSpan together, and loads the page
        // that matches the model type it will receive.
        binding.P.rgTimepicker.setOnCheckedChangeListener((group, checkedId) -> {
            if (preCheckedId == checkedId) {
                return;
            }
            preCheckedId = checkedId;
            // The mapping is radioOne to 1/day, radioThree to 2/month and radioFour to 3/year. Any
            // other id falls to 4/lifetime.
            if (checkedId == binding.P.radioOne.getId()) {
                //日周期
                viewModel.integerValue.setValue(1);
                mTimePattern = "yyyy-MM-dd";
                timeSpan="day";
                binding.e0.loadUrl("file:///android_asset/pump/headHisData.html");
            } else if (checkedId == binding.P.radioThree.getId()) {
                //月周期
                viewModel.integerValue.setValue(2);
                mTimePattern = "yyyy-MM";
                timeSpan="month";
                binding.e0.loadUrl("file:///android_asset/pump/heatLineData.html");
            } else if (checkedId == binding.P.radioFour.getId()) {
                //年周期
                viewModel.integerValue.setValue(3);
                mTimePattern = "yyyy";
                timeSpan="year";
                binding.e0.loadUrl("file:///android_asset/pump/heatLineData.html");
            } else {
                //总周期
                viewModel.integerValue.setValue(4);
                mTimePattern = "yyyy";
                timeSpan="lifetime";
                binding.e0.loadUrl("file:///android_asset/pump/heatLineData.html");
            }
            // Runs after integerValue and mTimePattern change, so the same date is relabelled and its flags
            // recomputed for the new option.
            setTime(currentQueryDate);
            requestHistory(true);
        });
        // Builds a fresh picker on each tap, so the column type and start date reflect the option
        // and date at that moment.
        binding.P.selectedTimeText.setOnClickListener(v -> {
            // With integerValue == 4 there is no date to pick, so the picker never opens.
            if (viewModel.integerValue.getValue() == 4) {
                return;
            }
            if (viewModel.integerValue.getValue() == 1) {
                // The booleans follow year, month, day, hour, minute, second. Option 1 shows
                // year-month-day, option 2 shows year-month, and option 3 shows the year only.
                mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
            } else if (viewModel.integerValue.getValue() == 2) {
                mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
            } else {
                mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
            }
            // The build must come after setType, or the previous option's columns would be used.
            timePickerView = mTimePickerBuilder.build();
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentQueryDate);

            // The picker opens on the date being shown, not on today.
            timePickerView.setDate(currentCalendar);
            timePickerView.show();
        });
        binding.P.downArrowImage.setOnClickListener(v -> {
            // booleanValue and booleanFlag come from setTime and are both false when integerValue == 4, so the arrows do nothing
            // in that case.
            if (!viewModel.booleanValue.getValue()) {
                return;
            }
            // Calendar.add clamps the day of month. Stepping back one month from the 31st lands on
            // the last day of the shorter month, for example the 30th.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentQueryDate);
            if (viewModel.integerValue.getValue() == 1) {
                calendar.add(Calendar.DATE, -1);
            } else if (viewModel.integerValue.getValue() == 2) {
                calendar.add(Calendar.MONTH, -1);
            } else {
                calendar.add(Calendar.YEAR, -1);
            }
            setTime(calendar.getTime());
            requestHistory(true);
        });
        binding.P.upArrowImage.setOnClickListener(v -> {
            // booleanFlag is written by setTime from Utils.isAfter against currentDate, at the
            // granularity of the current option.
            if (!viewModel.booleanFlag.getValue()) {
                return;
            }
            // Mirrors the back arrow with a positive step: one day, one month or one year, by
            // option.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentQueryDate);
            if (viewModel.integerValue.getValue() == 1) {
                calendar.add(Calendar.DATE, 1);
            } else if (viewModel.integerValue.getValue() == 2) {
                calendar.add(Calendar.MONTH, 1);
            } else {
                calendar.add(Calendar.YEAR, 1);
            }
            setTime(calendar.getTime());
            requestHistory(true);
        });
        // Each of the four tabs sets mode, highlights itself and blackens the other three. It then
        // re-runs setTime on the same date and requests again, so only the mode changes in the
        // query.
        binding.V.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode="total";
                binding.V.setBackground(requireActivity().getDrawable(R.drawable.hot_tab_layout));
                binding.N.setBackgroundColor(requireActivity().getColor(R.color.black));
                binding.O.setBackgroundColor(requireActivity().getColor(R.color.black));
                binding.F.setBackgroundColor(requireActivity().getColor(R.color.black));
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });
        binding.N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode="cooling";
                binding.V.setBackgroundColor(requireActivity().getColor(R.color.black));
                binding.N.setBackground(requireActivity().getDrawable(R.drawable.hot_tab_layout));
                binding.O.setBackgroundColor(requireActivity().getColor(R.color.black));
                binding.F.setBackgroundColor(requireActivity().getColor(R.color.black));
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });
        binding.O.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode="heating";
                binding.V.setBackgroundColor(requireActivity().getColor(R.color.black));
                binding.N.setBackgroundColor(requireActivity().getColor(R.color.black));
                binding.O.setBackground(requireActivity().getDrawable(R.drawable.hot_tab_layout));
                binding.F.setBackgroundColor(requireActivity().getColor(R.color.black));
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });
        binding.F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode="dhw";
                binding.V.setBackgroundColor(requireActivity().getColor(R.color.black));
                binding.N.setBackgroundColor(requireActivity().getColor(R.color.black));
                binding.O.setBackgroundColor(requireActivity().getColor(R.color.black));
                binding.F.setBackground(requireActivity().getDrawable(R.drawable.hot_tab_layout));
                setTime(currentQueryDate);
                requestHistory(true);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取Bundle中的值
        sn = getArguments().getString("sn");
        // initView must run before initListener: it builds mTimePickerBuilder and sets integerValue, which
        // the listeners read.
        initView();
        // The request from initView has already been sent at this point. A LiveData observer still
        // receives the latest value when it is registered, so a result set before this line is not
        // lost.
        setCallback();
        initListener();
    }

    private void setCallback() {
        // Both results fill the same four text views, so whichever arrives last is shown. The
        // owner is this fragment's view, not the activity.
        viewModel.pumpEnergyRaw.observe(getViewLifecycleOwner(), new Observer<PumpEnergyRawModel>() {
            @Override
            public void onChanged(PumpEnergyRawModel model) {
                // A null result is ignored and the previous texts and chart stay.
                if (model == null)
                    return;
                reloadWebView(model);

                // The four texts come straight from the energy getters, with no formatting or unit
                // added here.
                binding.b0.setText(model.getEnergy().getProduction());
                binding.d0.setText(model.getEnergy().getReProduction());
                binding.X.setText(model.getEnergy().getConsumption());
                binding.Z.setText(model.getEnergy().getCopEer());
            }
        });

        // The report result feeds heatLineData.html through reloadWebViewLine, while the raw
        // result above uses reloadWebView.
        viewModel.pumpEnergyReport.observe(getViewLifecycleOwner(), new Observer<PumpEnergyReportModel>() {
            @Override
            public void onChanged(PumpEnergyReportModel model) {
                if (model == null)
                    return;
                reloadWebViewLine(model);

                binding.b0.setText(model.getEnergy().getProduction());
                binding.d0.setText(model.getEnergy().getReProduction());
                binding.X.setText(model.getEnergy().getConsumption());
                binding.Z.setText(model.getEnergy().getCopEer());
            }
        });

    }

    /**
     * K is made visible when any entry of the energy array has null data. The loop does not stop
     * early, so every entry is checked. With an empty array, K is hidden.
     */
    private void reloadWebView(PumpEnergyRawModel model) {
        boolean isNull = false;
        for (int i = 0; i < model.getEnergyArray().size(); i++) {
            if (model.getEnergyArray().get(i).getData() == null) {
                isNull = true;
            }
        }
        if (!isNull) {
            binding.K.setVisibility(View.GONE);
        } else {
            binding.K.setVisibility(View.VISIBLE);
        }


        // 准备要传递给JavaScript的数据
        Gson gson = new Gson();
        // The whole model is serialised, not just the array, so the page's echarts function
        // receives every field of the result.
        String jsonArray = gson.toJson(model);
        // The JSON is wrapped in single quotes as one string argument, giving echarts('{...}').
        final String formatJs = "echarts('" + jsonArray + "')";

        // 调用JavaScript方法
        binding.e0.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.e0.evaluateJavascript("javascript:" + formatJs,
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                KLog.e("Fox Ess", s);
                            }
                        });
            }
        }, 300);

    }

    /**
     * Same steps as reloadWebView, for the report model that the month, year and lifetime options
     * receive.
     */
    private void reloadWebViewLine(PumpEnergyReportModel model) {
        boolean isNull = false;
        for (int i = 0; i < model.getEnergyArray().size(); i++) {
            if (model.getEnergyArray().get(i).getData() == null) {
                isNull = true;
            }
        }
        if (!isNull) {
            binding.K.setVisibility(View.GONE);
        } else {
            binding.K.setVisibility(View.VISIBLE);
        }


        // 准备要传递给JavaScript的数据
        Gson gson = new Gson();
        // Serialises the full report model in the same way as the raw path, so both pages receive
        // the whole result object.
        String jsonArray = gson.toJson(model);
        final String formatJs = "echarts('" + jsonArray + "')";

        // 调用JavaScript方法
        binding.e0.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.e0.evaluateJavascript("javascript:" + formatJs,
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                KLog.e("Fox Ess", s);
                            }
                        });
            }
        }, 300);

    }

    /**
     * The request methods call showLoading again on their own, so with isShowLoading true it is
     * called twice per request.
     */
    private void requestHistory(boolean isShowLoading) {
        if (isShowLoading)
            showLoading();
        // Only integerValue == 1 takes the raw request. Every other value, including 4, goes to the report
        // request with timeSpan.
        if (viewModel.integerValue.getValue() == 1) {
            //日周期
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            //其他周期
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    /**
     * 请求日周期的能量原始数据
     */
    private void requestDeviceHistoryRaw(Date history) {
        // Builds beginDate from the fields of the given date. Only year, month and day vary for
        // the day option, since the date keeps whatever time of day it carried.
        Map<String, Object> paramsMap = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(history);
        Map<String, Object> beginDate = new HashMap<>();
        beginDate.put("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so 1 is added to send months 1 to 12.
        beginDate.put("month", calendar.get(Calendar.MONTH) + 1);
        beginDate.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.HOUR is the hour on a 12-hour clock, 0 to 11, not HOUR_OF_DAY.
        beginDate.put("hour", calendar.get(Calendar.HOUR));
        beginDate.put("minute", calendar.get(Calendar.MINUTE));
        beginDate.put("second", calendar.get(Calendar.SECOND));
        // An empty array, sent as an empty "variables" list.
        String[] vaList = new String[0];
        paramsMap.put("sn", sn);
        paramsMap.put("model", mode);
        paramsMap.put("beginDate", beginDate);
        paramsMap.put("variables", vaList);
        paramsMap.put("timeSpan", "day");
        showLoading();
        // mDialogViewModel comes from the base class and is passed along with the parameters.
        viewModel.getPumpDataEnergyRaw(paramsMap, mDialogViewModel);
    }

    /**
     * 请求月、年、总周期的能量报表数据
     */
    private void requestDeviceHistoryReport(Date history) {
        // Same map as the raw request except that timeSpan comes from the field. The full date is
        // still sent for the month, year and lifetime options.
        Map<String, Object> paramsMap = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(history);
        Map<String, Object> beginDate = new HashMap<>();
        beginDate.put("year", calendar.get(Calendar.YEAR));
        beginDate.put("month", calendar.get(Calendar.MONTH) + 1);
        beginDate.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        beginDate.put("hour", calendar.get(Calendar.HOUR));
        beginDate.put("minute", calendar.get(Calendar.MINUTE));
        beginDate.put("second", calendar.get(Calendar.SECOND));
        String[] vaList = new String[0];
        paramsMap.put("sn", sn);
        paramsMap.put("model", mode);
        paramsMap.put("beginDate", beginDate);
        paramsMap.put("variables", vaList);
        // "month", "year" or "lifetime", set together with integerValue in the radio listener.
        paramsMap.put("timeSpan", timeSpan);
        showLoading();
        viewModel.getPumpDataEnergyReport(paramsMap, mDialogViewModel);
    }

    /**
     * Call only after integerValue and mTimePattern hold the new option, since both are read here.
     */
    private void setTime(Date date) {
        // Stored first, so that the arrows, the picker and the next request all use this date.
        currentQueryDate = date;
        // For options 1 to 3, booleanValue enables the back arrow unless the date is before
        // startDate, and booleanFlag enables the forward arrow unless it is after currentDate.
        // Utils decides both, with the option number as the granularity.
        if (viewModel.integerValue.getValue() != 4) {
            //不总周期
            viewModel.booleanValue.setValue(!Utils.isBefore(date, startDate, viewModel.integerValue.getValue()));
            viewModel.booleanFlag.setValue(!Utils.isAfter(date, currentDate, viewModel.integerValue.getValue()));
        } else {
            viewModel.booleanValue.setValue(false);
            viewModel.booleanFlag.setValue(false);
        }
        if (viewModel.integerValue.getValue() != 4) {
            // A new formatter each call, in the default locale. The pattern "yyyy-MM" gives a
            // four-digit year, a dash and a two-digit month.
            viewModel.stringValue.setValue(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
        } else {
            // With integerValue == 4 the label is the "all" string instead of a formatted date.
            viewModel.stringValue.setValue(getString(R.string.all));
        }
    }

    @Override
    public PumpDataViewModel initViewModel() {
        // The activity is the owner, so one PumpDataViewModel exists per activity. The factory
        // runs only when none exists yet, and it always builds a PumpDataViewModel whatever class
        // is asked for.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> cls) {
                return (T) new PumpDataViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(PumpDataViewModel.class);
    }

}
