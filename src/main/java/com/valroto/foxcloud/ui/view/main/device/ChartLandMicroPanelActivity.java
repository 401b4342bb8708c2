/*
 * Shows a full-screen history chart for one panel of a micro device, drawn by script in a local
 * HTML page inside a WebView. onCreate reads the device id and panel from the intent, wires
 * listeners and the time picker, registers the data observer, then issues the first request. Every
 * date change, whether from the picker or the previous and next arrows, goes through setTime and
 * then request. The response arrives through historyData and is handed to the page as JSON. The
 * time-range type held in the view model (1 day, 2 month, 3 year, anything else lifetime) drives
 * the picker columns, the step size, the request dimension and the arrow visibility.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.MicroDeviceInfoModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandMicroPanelViewModel;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.CustomLayoutListener;
import unnamed.ChartLandPanelBindingBase;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.base.AppManager;

public class ChartLandMicroPanelActivity extends BaseTopBarActivity<ChartLandPanelBindingBase, ChartLandMicroPanelViewModel> {
	
	/**
	 * Device id from the "microDeviceID" extra, sent as deviceID with every request.
	 */
	private String id;
	//Current query time
	private Date currentQueryDate = new Date();
	//start query time
	private Date startDate = new Date();
	//The today
	private final Date currentDate = new Date();
	//Time picker
	private TimePickerBuilder mTimePickerBuilder;
	/**
	 * Rebuilt on each tap of selectTimeView; the close and confirm buttons of the custom layout
	 * act on whichever instance was built last.
	 */
	private TimePickerView timePickerView;
	//The time picker pattern
	private String mTimePattern = "yyyy-MM-dd";
	
	/**
	 * Panel from the "pvNumber" extra; request reads its pv number, so it must be set before the
	 * first request.
	 */
	private MicroDeviceInfoModel.MiniDevice pvNumber;

	@Override
	public int initContentView(Bundle savedInstanceState) {
		return R.layout.activity_chart_land_micro_panel;
	}

	@Override
	public int initVariableId() {
		return 1;
	}

	@Override
	public ChartLandMicroPanelViewModel initViewModel() {
		return new ChartLandMicroPanelViewModel(getApplication(), this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		id = getIntent().getStringExtra("microDeviceID");
		pvNumber = (MicroDeviceInfoModel.MiniDevice)getIntent().getSerializableExtra("pvNumber");
		// initView runs first because it builds the picker and calls setTime, which sets
		// currentQueryDate. setCallback then registers the observer before request, so the first
		// result reaches reloadWebView.
		initView();
		setCallback();
		request();
	}

	private void initListener() {
		binding.backView.setOnClickListener(new SingleClickListener() {
			@Override
			protected void onSingleClick(View v) {
				AppManager.getInstance().finishActivity();
			}
		});
		binding.selectTimeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing happens until the time range and its type exist. Type 4 opens no picker,
				// and the picker's wheel mask follows the type: type 2 gives {true, true, false,
				// …}, showing only year and month.
				if (null != viewModel.timeRange.getValue() && null != viewModel.timeRange.getValue().getTimePickerType().getValue()) {
					// Type 4 is the lifetime range, which has no date to pick
					if (viewModel.timeRange.getValue().getTimePickerType().getValue() != 4) {
						if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
							mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
						} else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
							mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
						} else {
							mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
						}
						mTimePickerBuilder.setContentTextSize(9);
						mTimePickerBuilder.isDialog(false);
						// Built again here so the type-specific columns apply, and opened on
						// currentQueryDate so it starts at the period being shown.
						timePickerView = mTimePickerBuilder.build();
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(currentQueryDate);
						timePickerView.setDate(calendar);
						timePickerView.show();
					}
					
				}
			}
		});
		binding.reduceView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A hidden arrow is a no-op. Otherwise the date moves back by one unit of the
				// type. Calendar clamps the day, so 31 March minus a month under type 2 gives the
				// last day of February.
				if (Boolean.FALSE.equals(viewModel.timeRange.getValue().getReduceShow().getValue())) {
					return;
				}
				Calendar cl = Calendar.getInstance();
				cl.setTime(currentQueryDate);
				if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
					cl.add(Calendar.DATE, -1);
				} else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
					cl.add(Calendar.MONTH, -1);
				} else {
					cl.add(Calendar.YEAR, -1);
				}
				
				// This local shadows the currentDate field, which stays as the activity's creation
				// time.
				Date currentDate = cl.getTime();
				setTime(currentDate);
				request();
			}
		});
		
		binding.increaseView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirrors the previous arrow, moving forward one unit instead.
				if (Boolean.FALSE.equals(viewModel.timeRange.getValue().getIncreaseShow().getValue())) {
					return;
				}
				Calendar cl = Calendar.getInstance();
				cl.setTime(currentQueryDate);
				if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
					cl.add(Calendar.DATE, 1);
				} else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
					cl.add(Calendar.MONTH, 1);
				} else {
					cl.add(Calendar.YEAR, 1);
				}
				
				Date currentDate = cl.getTime();
				setTime(currentDate);
				request();
			}
		});
	}

	private void initView() {
		initListener();
		// Exposes this activity to the page's script under the name "window", before the asset
		// page loads.
		binding.webView.addJavascriptInterface(this, "window");
		binding.webView.setWebViewClient(new WebViewClient());
		binding.webView.loadUrl("file:///android_asset/boardLineChart.html");
		binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		// Confirming calls returnData, which lands here and runs setTime followed by request, the
		// same path the arrows take.
		mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				setTime(date);
				request();
			}
		});
		mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker_land, new CustomLayoutListener() {
			@Override
			public void customLayout(View v) {
				ImageView closer = v.findViewById(R.id.iv_timepicker_close);
				TextView submit = v.findViewById(R.id.tv_timepicker_sure);
				closer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						timePickerView.dismiss();
					}
				});
				submit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						timePickerView.returnData();
						timePickerView.dismiss();
					}
				});
			}
		});
		
		Calendar calendarStart = Calendar.getInstance();
		// Month 0 is January. This date is the picker's lower bound and also startDate, which
		// setTime uses to hide the previous arrow. The upper bound is the moment the builder is
		// configured.
		calendarStart.set(2010, 0, 1);
		startDate = calendarStart.getTime();
		
		mTimePickerBuilder.setLabel("", "", "", "", "", "")
			.setOutSideCancelable(true)
			.setDividerColor(getResources().getColor(R.color.transparent, null))
			.setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
			.setTextColorCenter(getResources().getColor(R.color._ffffff, null))
			.setBgColor(getResources().getColor(R.color.color_container_solid, null))
			.setRangDate(calendarStart, Calendar.getInstance())
			.setOutSideColor(getResources().getColor(R.color._80141414, null))
			.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
		// Starts on today. setTime reads viewModel.timeRange, so the view model must already hold
		// a time range.
		setTime(new Date());
	}
	
	private void reloadWebView(PlantHistoryModel model) {
		// The model becomes JSON, is escaped, and is passed as a single-quoted string argument to
		// the page's echarts function.
		String json = new Gson().toJson(model);
		String command = "echarts('" + escapeJsString(json) + "')";
		final String finalCommand = command;
		// The call runs 300 ms later on the WebView. The script's return value is only logged.
		binding.webView.postDelayed(new Runnable() {
			@Override
			public void run() {
				binding.webView.evaluateJavascript("javascript:" + finalCommand, new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) {
						KLog.e("Fox Ess", value);
					}
				});
			}
		}, 300);
	}
	
	private static String escapeJsString(String value) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '\'' || c == '"') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
				sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	private void request() {
		Map params = new HashMap();
		params.put("deviceID", id);
		params.put("pvNumber", pvNumber.getPvNumber());
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(currentQueryDate);
		// Calendar.MONTH counts from 0, hence the +1: a March date is sent as month 3, along with
		// the year and the day of the month.
		Map time = new HashMap<>();
		time.put("year", calendar.get(Calendar.YEAR));
		time.put("month", (calendar.get(Calendar.MONTH) + 1));
		time.put("day", calendar.get(Calendar.DAY_OF_MONTH));
		params.put("date", time);
		// Types 1, 2 and 3 map to day, month and year; any other value, including 4, falls to
		// lifetime.
		if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 1) {
			params.put("dimension", "day");
		} else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 2) {
			params.put("dimension", "month");
		} else if (viewModel.timeRange.getValue().getTimePickerType().getValue() == 3) {
			params.put("dimension", "year");
		} else {
			params.put("dimension", "lifetime");
		}
		// Loading is shown before the call; the view model is left to clear it.
		viewModel.loading.postValue(true);
		viewModel.getMicroDevicePanelHistoryRaw(params, mDialogViewModel);
	}
	
	private void setCallback() {
		viewModel.historyData.observe(this, new Observer<PlantHistoryModel>() {
			@Override
			public void onChanged(PlantHistoryModel model) {
				// Only models flagged for display redraw the chart; others leave the current chart
				// in place.
				if (model.isDisplay()) {
					reloadWebView(model);
				}
			}
		});
	}
	
	private void setTime(Date date) {
		currentQueryDate = date;
		
		// Outside lifetime, each arrow hides when Utils reports the date before startDate or after
		// today at the type's granularity. The label is always formatted as yyyy-MM-dd, even for
		// month or year types. In lifetime, both arrows hide and the label shows the "all" string.
		if (viewModel.timeRange.getValue().getTimePickerType().getValue() != 4) {
			viewModel.timeRange.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.timeRange.getValue().getTimePickerType().getValue()));
			viewModel.timeRange.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.timeRange.getValue().getTimePickerType().getValue()));
			viewModel.timeRange.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
		} else {
			viewModel.timeRange.getValue().setReduceShow(false);
			viewModel.timeRange.getValue().setIncreaseShow(false);
			viewModel.timeRange.getValue().setSelectTime(getString(R.string.all));
		}
	}
}
