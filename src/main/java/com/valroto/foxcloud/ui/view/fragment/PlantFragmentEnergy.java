/*
 * Shows a plant's energy figures and chart for one period, chosen as day, month, year or lifetime
 * through a radio group, a date picker on the title, and back and forward arrows. Every period
 * change runs through setTime, which stores the date in the shared viewModel.firstFilterDate and
 * updates the arrow and label state in timeFilterFirst, and then through request, which starts an
 * energy-info query and one history query. Results come back through two LiveData observers.
 * History is serialized to JSON and handed to a chart page in the WebView, and energy info drives
 * two progress views and gradient text. The type code held in timeFilterFirst (1 day, 2 month, 3
 * year, 4 lifetime) is read by nearly every method, so it must be set before setTime and request
 * run.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.plant.PlantEnergyInfoModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.main.device.ChartLandActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterConsumptionPromptPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterProductionPromptPopup;
import com.valroto.foxcloud.ui.view.widget.textview.GradientColorUtils;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import unnamed.FragmentPlantEnergyBinding;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.CustomLayoutListener;
import com.lxj.xpopup.core.PopupInfo;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;

public class PlantFragmentEnergy extends MyBaseFragment<FragmentPlantEnergyBinding, PlantViewModel> {
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView timePickerView;
    /**
     * Date format for the label that setTime writes; the radio handler changes it together with
     * the type code, so label and type stay in step.
     */
    private String mTimePattern = "yyyy-MM-dd";
    /**
     * Id of the radio button that was last handled, so that re-selecting the same button does
     * nothing.
     */
    private int preCheckedId;
    /**
     * Captured once when the fragment instance is created and used as the upper limit for the
     * forward arrow.
     */
    private final Date currentDate = new Date();
    /**
     * Replaced in initView by the earliest date the picker allows; the back arrow is checked
     * against it.
     */
    private Date startDate = new Date();

    /**
     * Returns firstFilterDate shifted by flag units of the current period: days for type 1, months
     * for type 2, and years for types 3 and 4. For example, with type 2 and flag -1, a date in
     * March moves to the same day in February. Calendar.add clamps a day that does not exist, so
     * the 31st of March becomes the last day of February. Callers check that the type is not null
     * first, because the comparison unboxes it.
     */
    private Calendar getCalendar(int flag) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(viewModel.firstFilterDate);
        if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 1) {
            cal.add(Calendar.DATE, flag);
        } else if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 2) {
            cal.add(Calendar.MONTH, flag);
        } else {
            cal.add(Calendar.YEAR, flag);
        }
        return cal;
    }

    private void initListener() {
        // Matches the radio button that starts out checked, so the first real change is not
        // mistaken for a repeat.
        preCheckedId = binding.statusLayoutBinding.radioToday.getId();
        binding.statusLayoutBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (preCheckedId == checkedId) {
                    return;
                }
                // Clears the cached history so onPageFinished cannot draw the previous period's
                // data into a newly loaded chart page.
                viewModel.history.setValue(null);
                preCheckedId = checkedId;
                if (checkedId == binding.statusLayoutBinding.radioToday.getId()) {
                    // Type 1 uses the line chart page; types 2 to 4 share the history chart page.
                    viewModel.timeFilterFirst.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    // Loads the page only when it differs, so moving between month, year and
                    // lifetime keeps the loaded page and new data arrives through the history
                    // observer instead.
                    if (!"file:///android_asset/lineChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/lineChart.html");
                } else if (checkedId == binding.statusLayoutBinding.radioMonth.getId()) {
                    viewModel.timeFilterFirst.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/hisChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/hisChart.html");
                } else if (checkedId == binding.statusLayoutBinding.radioYear.getId()) {
                    viewModel.timeFilterFirst.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/hisChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/hisChart.html");
                } else {
                    viewModel.timeFilterFirst.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/hisChart.html".equals(binding.webView.getUrl()))
                        binding.webView.loadUrl("file:///android_asset/hisChart.html");
                }
                // Re-applies the current date under the new type and pattern, which recomputes the
                // arrows and the label before the queries are sent.
                setTime(viewModel.firstFilterDate);
                request(true);
            }
        });
        binding.statusLayoutBinding.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lifetime (type 4) has no single date to pick, so the title opens no picker for
                // it.
                if (viewModel.timeFilterFirst.getValue() == null || viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == null
                        || viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 4) {
                    return;
                }
                if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 1) {
                    // The six flags select the year, month, day, hour, minute and second columns,
                    // so day mode shows year-month-day, month mode shows year-month, and year mode
                    // shows year only.
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                // Rebuilds the picker on every click so its columns match the current type; the
                // field is what the custom close and confirm buttons act on.
                timePickerView = mTimePickerBuilder.build();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(viewModel.firstFilterDate);
                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });
        binding.statusLayoutBinding.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boolean.FALSE.equals lets a null flag through and blocks only an explicit false
                // that setTime stored.
                if (viewModel.timeFilterFirst.getValue() == null || viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == null || Boolean.FALSE.equals(viewModel.timeFilterFirst.getValue().getReduceShow().getValue())) {
                    return;
                }
                Date date;
                // Steps back one period, then refreshes the label and arrows and reloads data.
                date = getCalendar(-1).getTime();
                setTime(date);
                request(true);
            }
        });
        binding.statusLayoutBinding.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeFilterFirst.getValue() == null || viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == null || Boolean.FALSE.equals(viewModel.timeFilterFirst.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Date date;
                // Steps forward one period; the forward arrow is blocked by the increase flag that
                // setTime derives from currentDate.
                date = getCalendar(1).getTime();
                setTime(date);
                request(true);
            }
        });
        binding.imageView1.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Needs a selected plant, whose ID is passed as the plantID extra to the landscape
                // chart screen.
                if (viewModel.selectedPlant.getValue() == null) return;
                Intent intent = new Intent(getActivity(), ChartLandActivity.class);
                intent.putExtra("plantID", viewModel.selectedPlant.getValue().getPlantID());
                startActivity(intent);
            }
        });
        binding.imageView11.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (viewModel.energyInfo.getValue() == null) return;
                // The production prompt gets the battery flag from the latest energy info, which
                // is why a missing energy info returns early.
                BasePopupView popup = new CustomCenterProductionPromptPopup(mContext, viewModel.energyInfo.getValue().isBatteryEnable());
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = true;
                popupInfo.hasBlurBg = false;
                // Outside touches and the back key do not dismiss this popup.
                popupInfo.isDismissOnTouchOutside = false;
                popupInfo.isDismissOnBackPressed = false;
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                popup.popupInfo = popupInfo;
                popup.show();
            }
        });
        binding.imageView2.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (viewModel.energyInfo.getValue() == null) return;
                // Same setup as the production prompt, but for consumption.
                BasePopupView popup = new CustomCenterConsumptionPromptPopup(mContext, viewModel.energyInfo.getValue().isBatteryEnable());
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = true;
                popupInfo.hasBlurBg = false;
                popupInfo.isDismissOnTouchOutside = false;
                popupInfo.isDismissOnBackPressed = false;
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                popup.popupInfo = popupInfo;
                popup.show();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_plant_energy;
    }

    @Override
    public int initVariableId() {
        // data binding variable id
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run before initListener because the listeners use the picker builder it
        // creates; setCallback attaches the observers last, after history has been cleared.
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        setCallback();

    }

    private void initView() {
        binding.webView.addJavascriptInterface(this, "window");
        // When a chart page finishes loading, the cached history is pushed into it, because
        // loading a page drops whatever it was showing.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (viewModel.history.getValue() != null)
                    reloadWebView(viewModel.history.getValue());
            }
        });
        viewModel.history.setValue(null);
        // Day mode is the default, so the line chart page loads first.
        binding.webView.loadUrl("file:///android_asset/lineChart.html");
        // Picking a date goes through the same setTime and request path as the arrows.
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
                final ImageView ivClose = (ImageView) v.findViewById(R.id.iv_timepicker_close);
                final TextView tvSure = (TextView) v.findViewById(R.id.tv_timepicker_sure);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close dismisses without returnData, so no selection is delivered.
                        timePickerView.dismiss();
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the picked date to onTimeSelect above, and dismiss
                        // then hides the picker.
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        // This local variable shadows the field; the field gets its Date on the next line.
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January; the time of day stays at the current
        // time.
        startDate.set(2010, 0, 1);    //设置最小时间
        this.startDate = startDate.getTime();
        //设置特殊配置
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startDate, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        // Sets the initial label and arrow state for today. It has no effect beyond storing the
        // date if the type is not set yet.
        setTime(new Date());
    }

    /**
     * Draws only non-null history that has its display flag set; anything else leaves the current
     * chart unchanged.
     */
    private final Observer<PlantHistoryModel> mHistoryObserver = new Observer<PlantHistoryModel>() {
        @Override
        public void onChanged(@Nullable PlantHistoryModel plantHistoryModelResponse) {
            if (plantHistoryModelResponse == null || !plantHistoryModelResponse.isDisplay())
                return;

            reloadWebView(plantHistoryModelResponse);
        }
    };

    /**
     * Serializes the whole history model with Gson and passes it as a single-quoted string
     * argument to the page's echarts function.
     */
    private void reloadWebView(PlantHistoryModel plantHistoryModelResponse) {
        Gson con = new Gson();
        final String json = "echarts('" + con.toJson(plantHistoryModelResponse) + "')";
        // Runs the script 300 ms later on the WebView's handler, and the value that
        // evaluateJavascript returns is logged.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + json, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        KLog.e("Fox Ess", s);
                    }
                });
            }
        }, 300);
    }

    private final Observer<PlantEnergyInfoModel> mPlantEnergyInfoObserver = new Observer<PlantEnergyInfoModel>() {
        @Override
        public void onChanged(@Nullable PlantEnergyInfoModel plantEnergyInfoModel) {
            // Production and consumption must both be present before either progress view is
            // touched.
            if (plantEnergyInfoModel == null || plantEnergyInfoModel.getProduction() == null || plantEnergyInfoModel.getConsumption() == null)
                return;
            // The ratio string is parsed as a float and truncated, so "45.8" gives 45; text that
            // is not a number makes parseFloat throw NumberFormatException.
            binding.powerProgressView.setProgress((int) Float.parseFloat(plantEnergyInfoModel.getProduction().getRatio()));
            // One gradient instance is applied to the three production text views, and a second
            // one with the other colour pair below is applied to the consumption text views.
            GradientColorUtils gradientColorUtils = new GradientColorUtils(mContext.getColor(R.color.color_item_gradient_end_color), mContext.getColor(R.color.color_item_gradient_start_color), 1);
            gradientColorUtils.invoke(binding.textView16);
            gradientColorUtils.invoke(binding.textView17);
            gradientColorUtils.invoke(binding.textView22);
            binding.secondProgressView.setProgress((int) Float.parseFloat(plantEnergyInfoModel.getConsumption().getRatio()));
            GradientColorUtils gradientColorUtils2 = new GradientColorUtils(mContext.getColor(R.color.color_item_gradient_end_color2), mContext.getColor(R.color.color_item_gradient_start_color2), 1);
            gradientColorUtils2.invoke(binding.textView1);
            gradientColorUtils2.invoke(binding.textView30);
            gradientColorUtils2.invoke(binding.textView26);
        }
    };

    @Override
    public PlantViewModel initViewModel() {
        // Scoped to the activity, so the same PlantViewModel instance is returned for as long as
        // the activity's store lives. The factory builds it with the application and the activity.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) (new PlantViewModel(getActivity().getApplication(), requireActivity()));
            }
        }).get(PlantViewModel.class);
    }

    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        // The observers were registered with the activity as owner, so they would outlive this
        // fragment's view unless they are removed here.
        viewModel.history.removeObserver(mHistoryObserver);
        viewModel.energyInfo.removeObserver(mPlantEnergyInfoObserver);
    }

    private void request(boolean needShowDialog) {
        // Nothing is sent without a selected plant.
        if (viewModel.selectedPlant.getValue() == null) return;
        if (needShowDialog) showLoading();
        // The 2 matches the two queries started below: energy info and one history request.
        mDialogViewModel.setMultiRequest(2);
        requestEnergyInfo();
        // Day mode asks for raw power series; the other modes ask for aggregated report data.
        if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 1) {
            requestPlantHistoryRaw(viewModel.firstFilterDate);
        } else {
            requestPlantHistoryReport(viewModel.firstFilterDate);
        }
    }

    private void requestEnergyInfo() {
        Map map = new HashMap<>();
        map.put("plantID", viewModel.selectedPlant.getValue().getPlantID());
        Calendar cal = Calendar.getInstance();
        // The full year, month and day of firstFilterDate are always sent; the dimension tells how
        // much of the date applies.
        cal.setTime(viewModel.firstFilterDate);

        Map mapDate = new HashMap<>();
        mapDate.put("year", cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so one is added; for example, March is sent as 3.
        mapDate.put("month", cal.get(Calendar.MONTH) + 1);
        mapDate.put("day", cal.get(Calendar.DAY_OF_MONTH));
        map.put("date", mapDate);
        // Type code to dimension: 1 is day, 2 is month, 3 is year, and anything else is lifetime.
        if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {
            map.put("dimension", "lifetime");
        }
        viewModel.queryPlantEnergyInfo(map, mDialogViewModel);
    }

    private void requestPlantHistoryRaw(Date date) {
        Map map = new HashMap<>();
        map.put("plantID", viewModel.selectedPlant.getValue().getPlantID());
        map.put("custom", false);
        // Power variable names for the raw day series; the report request uses different names.
        String[] vars = new String[]{"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower"};
        map.put("variables", vars);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Map mapDate = new HashMap<>();
        mapDate.put("year", cal.get(Calendar.YEAR));
        mapDate.put("month", cal.get(Calendar.MONTH) + 1);
        mapDate.put("day", cal.get(Calendar.DAY_OF_MONTH));
        map.put("date", mapDate);
        viewModel.queryPlantHistoryRaw(map, mDialogViewModel);
    }

    private void requestPlantHistoryReport(Date date) {
        Map map = new HashMap<>();
        map.put("plantID", viewModel.selectedPlant.getValue().getPlantID());
        map.put("custom", false);

        String[] vars = new String[]{"input", "loads", "feedin", "gridConsumption"};
        map.put("variables", vars);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Map mapDate = new HashMap<>();
        mapDate.put("year", cal.get(Calendar.YEAR));
        mapDate.put("month", cal.get(Calendar.MONTH) + 1);
        mapDate.put("day", cal.get(Calendar.DAY_OF_MONTH));
        map.put("date", mapDate);
        if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {
            map.put("dimension", "lifetime");
        }
        // The dimension mapping here matches requestEnergyInfo, so both queries cover the same
        // period.
        viewModel.queryPlantHistoryReport(map, mDialogViewModel);
    }

    private void setCallback() {
        // The activity is the lifecycle owner, which is why removeCallbackAndListener detaches
        // these observers by hand.
        viewModel.history.observe(requireActivity(), mHistoryObserver);
        viewModel.energyInfo.observe(requireActivity(), mPlantEnergyInfoObserver);
    }

    private void setTime(Date date) {
        // The date is stored before the null checks, so firstFilterDate is updated even when no
        // type is set yet.
        viewModel.firstFilterDate = date;
        if (viewModel.timeFilterFirst.getValue() == null || viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == null)
            return;

        if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 4) {
            //全部
            viewModel.timeFilterFirst.getValue().setReduceShow(false);
            viewModel.timeFilterFirst.getValue().setIncreaseShow(false);
            viewModel.timeFilterFirst.getValue().setSelectTime(getString(R.string.all));
            return;
        }
        // The back arrow stays enabled unless Utils.isBefore reports the date is before the
        // minimum startDate for the current type. The forward arrow is handled the same way
        // against currentDate.
        boolean reduceShow = !Utils.isBefore(date, startDate, viewModel.timeFilterFirst.getValue().getTimePickerType().getValue());
        boolean increaseShow;
        increaseShow = !Utils.isAfter(date, currentDate, viewModel.timeFilterFirst.getValue().getTimePickerType().getValue());
        viewModel.timeFilterFirst.getValue().setReduceShow(reduceShow);
        viewModel.timeFilterFirst.getValue().setIncreaseShow(increaseShow);
        // mTimePattern must already match the type; for example, "yyyy-MM" shows only year and
        // month.
        String time = new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date);
        viewModel.timeFilterFirst.getValue().setSelectTime(time);
    }
}
