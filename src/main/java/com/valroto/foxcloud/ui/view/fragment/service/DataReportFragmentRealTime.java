/*
 * Builds a real-time data report download request and offers the resulting file for download. The
 * user fills a device serial number by typing or by camera scan, picks a period type on one of
 * four tabs (stored as viewModel.reportType 1 to 4), sets dates in one shared time picker, and
 * chooses the default or a custom template. The download button turns these into a nested map for
 * viewModel.reportDownload. The path later posted to viewModel.downloadUrl becomes an https
 * address shown in a bottom popup that opens it in a browser. selectReportTemplate must exist
 * before any listener or result callback runs.
 */
package com.valroto.foxcloud.ui.view.fragment.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.service.DataReportTemplateModel;
import com.valroto.foxcloud.ui.view.main.ScannerNewActivity;
import com.valroto.foxcloud.ui.view.main.service.UserDefinedActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomDataReportDownloadPopup;
import com.valroto.foxcloud.ui.viewModel.main.service.DataReportViewModel;
import com.valroto.foxcloud.utils.PermissionUtils;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.CustomLayoutListener;
import unnamed.FragmentDataReportRealTimeBinding;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class DataReportFragmentRealTime extends MyBaseFragment<FragmentDataReportRealTimeBinding, DataReportViewModel> {
    /**
     * Configured once in initView; showTimePicker only changes its column type and builds a fresh
     * picker from it on every call.
     */
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Holds the most recently built picker; the close and confirm buttons of the custom layout act
     * on this field, so they always reach the picker currently shown.
     */
    private TimePickerView timePickerView;
    /**
     * Only read in custom mode: true sends the next picked date to startQueryDate, false to
     * endQueryDate. The start and end views set it just before opening the picker.
     */
    private boolean startFlag = true;
    private final String mTimePattern = "yyyy-MM-dd";
    private final String mMonthTimePattern = "yyyy-MM";
    /**
     * Single date used by the day, week and month types, and sent as both begin and end of the
     * request.
     */
    private Date selectQueryDate = new Date();
    private Date startQueryDate = new Date();
    private Date endQueryDate = new Date();
    /**
     * An empty template id means the default template; the download request includes templateId
     * only when it is non-empty.
     */
    private DataReportTemplateModel selectReportTemplate;

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, before it is started. The String input is ignored by createIntent, which is why
     * launching with null works.
     */
    private final ActivityResultLauncher<String> mLauncherScan = registerForActivityResult(new ActivityResultContract<String, String>() {
                @Override
                public Intent createIntent(Context context, String input) {
                    return new Intent(context, ScannerNewActivity.class);
                }

                @Override
                public String parseResult(int resultCode, Intent intent) {
                    String sn = null;
                    // Only a successful result with a non-empty "SN" extra yields a value;
                    // cancellation, a missing extra or an empty string all give null, and the
                    // callback then leaves snView unchanged.
                    if (resultCode == Activity.RESULT_OK) {
                        if (intent != null
                                && (sn = intent.getStringExtra("SN")) != null
                                && (sn.length() > 0)) {
                            return sn;
                        }
                    }
                    return null;
                }
            }, new ActivityResultCallback<String>() {
                @Override
                public void onActivityResult(String result) {
                    if (result != null && result.length() > 0) {
                        binding.snView.setText(result);
                    }
                }
            }
    );
    /**
     * Opens the custom template screen and returns {templateId, templateName} only when both
     * extras are non-empty; any other outcome, including cancelling, yields null.
     */
    private final ActivityResultLauncher<String> mCustomTemplate = registerForActivityResult(new ActivityResultContract<String, String[]>() {
                @Override
                public Intent createIntent(Context context, String input) {
                    Intent intent = new Intent(context, UserDefinedActivity.class);
                    // The extra is left out while the default template is active, that is, while
                    // the id is empty.
                    if (selectReportTemplate.getTemplateId().length() > 0) {
                        intent.putExtra("templateId", selectReportTemplate.getTemplateId());
                    }
                    return intent;
                }

                @Override
                public String[] parseResult(int resultCode, Intent intent) {
                    String[] result = null;
                    if (resultCode == Activity.RESULT_OK) {
                        if (intent != null) {
                            String templateId = intent.getStringExtra("templateId");
                            String templateName = intent.getStringExtra("templateName");
                            if (!TextUtils.isEmpty(templateId) && !TextUtils.isEmpty(templateName)) {
                                result = new String[]{templateId, templateName};
                            }
                        }

                    }
                    return result;
                }
            }, new ActivityResultCallback<String[]>() {
                @Override
                public void onActivityResult(String[] resultTemplate) {
                    // A null result, for example after backing out of the custom screen, switches
                    // back to the default template and clears the id and name, even if a custom
                    // template was chosen earlier.
                    if (resultTemplate != null && resultTemplate.length > 0) {
                        setTemplateCheckedStatus(binding.customTemplateView);
                        selectReportTemplate.setTemplateId(resultTemplate[0]);
                        selectReportTemplate.setTemplateName(resultTemplate[1]);
                        binding.customTemplateView.setText(selectReportTemplate.getTemplateName());
                    } else {
                        setTemplateCheckedStatus(binding.defaultTemplateView);
                        selectReportTemplate.setTemplateId("");
                        selectReportTemplate.setTemplateName("");
                        binding.customTemplateView.setText(getString(R.string.custom));
                    }
                }
            }
    );

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_data_report_real_time;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * The template holder is created before the setup steps because the launchers' intent creation
     * and result callbacks read it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectReportTemplate = new DataReportTemplateModel("", "", "");
        initView();
        initListener();
        setCallback();
    }

    private void initView() {
        // All three query dates default to the moment the fragment was constructed, so each field
        // starts out showing that day.
        binding.selectDateView.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(selectQueryDate));
        binding.startDateView.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(startQueryDate));
        binding.endDateView.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(endQueryDate));

        // Every confirmed pick goes through setTime, which chooses the target date from the report
        // type and startFlag.
        mTimePickerBuilder = new TimePickerBuilder(requireActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setTime(date);
            }
        });
        // Close only dismisses the picker. Confirm first calls returnData, which delivers the
        // chosen date to onTimeSelect and setTime, and then dismisses it.
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                ImageView ivCancel = v.findViewById(R.id.iv_timepicker_close);
                TextView tvConfirm = v.findViewById(R.id.tv_timepicker_sure);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.dismiss();
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });
        // Calendar months are zero-based, so month 0 is January. The upper bound is captured once
        // here, so it stays at the time this view was created for every picker built later.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2010, 0, 1);
        mTimePickerBuilder.setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startCalendar, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        // The day tab and the default template start out highlighted.
        setTimeCheckedStatus(binding.dayTab);
        setTemplateCheckedStatus(binding.defaultTemplateView);
    }

    /**
     * Clears all four tabs before selecting the given view, so exactly one tab stays selected when
     * the view is one of them.
     */
    private void setTimeCheckedStatus(@NonNull View view) {
        binding.dayTab.setSelected(false);
        binding.weekTab.setSelected(false);
        binding.monthTab.setSelected(false);
        binding.customTab.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Same pattern for the two template options: exactly one ends up selected.
     */
    private void setTemplateCheckedStatus(@NonNull View view) {
        binding.defaultTemplateView.setSelected(false);
        binding.customTemplateView.setSelected(false);
        view.setSelected(true);
    }

    private void initListener() {
        binding.scanView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // When requestPermission returns true, the scanner opens at once. Otherwise it
                // opens only from grantCallback, and a refusal or a never-ask state shows its own
                // toast instead.
                if (PermissionUtils.requestPermission(requireActivity(), Manifest.permission.CAMERA,
                        new PermissionUtils.IPermissionCallback() {
                            @Override
                            public void grantCallback() {
                                mLauncherScan.launch(null);
                            }

                            @Override
                            public void refuseCallback() {
                                ToastUtils.showShort(getString(R.string.prompt_no_camera_permission));
                            }

                            @Override
                            public void noAskCallback() {
                                ToastUtils.showShort(getString(R.string.prompt_no_ask_camera_permission));
                            }
                        })) {
                    mLauncherScan.launch(null);
                }
            }
        });

        // The day and week tabs reformat selectQueryDate with the full-date pattern. The month tab
        // uses the year-month pattern, so the same stored date can be displayed without its day.
        binding.dayTab.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                binding.selectDateView.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(selectQueryDate));
                viewModel.reportType.setValue(1);
                setTimeCheckedStatus(v);
            }
        });
        binding.weekTab.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                binding.selectDateView.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(selectQueryDate));
                viewModel.reportType.setValue(2);
                setTimeCheckedStatus(v);
            }
        });
        binding.monthTab.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                binding.selectDateView.setText(new SimpleDateFormat(mMonthTimePattern, Locale.getDefault()).format(selectQueryDate));
                viewModel.reportType.setValue(3);
                setTimeCheckedStatus(v);
            }
        });
        // The custom tab leaves every displayed date as it is; the start and end fields keep their
        // last picks.
        binding.customTab.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                viewModel.reportType.setValue(4);
                setTimeCheckedStatus(v);
            }
        });
        // startFlag is left unchanged here because setTime ignores it for the non-custom types.
        binding.selectTimeView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showTimePicker();
            }
        });
        binding.startTimeView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startFlag = true;
                showTimePicker();
            }
        });
        binding.endTimeView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startFlag = false;
                showTimePicker();
            }
        });
        // Reverting to the default template empties the id, which keeps templateId out of the next
        // download request.
        binding.defaultTemplateView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                setTemplateCheckedStatus(v);
                selectReportTemplate.setTemplateId("");
                selectReportTemplate.setTemplateName("");
                binding.customTemplateView.setText(getString(R.string.custom));
            }
        });
        binding.customTemplateView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The input string is not used by createIntent; the current template id travels
                // through selectReportTemplate instead.
                mCustomTemplate.launch("");
            }
        });
        binding.downloadView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String sn = binding.snView.getText().toString();
                // An empty serial stops the request before any map is built.
                if (TextUtils.isEmpty(sn)) {
                    ToastUtils.showShort(R.string.prompt_device_sn_cant_be_empty);
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                Map<String, Object> beginMap = new HashMap<>();
                Map<String, Object> endMap = new HashMap<>();
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                int type = viewModel.reportType.getValue();
                long timeDiff, diffDays;
                if (type == 1) {
                    map.put("dimension", "day");
                } else if (type == 2) {
                    map.put("dimension", "week");
                } else if (type == 3) {
                    map.put("dimension", "month");
                } else if (type == 4) {
                    map.put("dimension", "custom");
                    // a custom range must not be reversed or longer than 30 days
                    timeDiff = endQueryDate.getTime() - startQueryDate.getTime();
                    // The division truncates to whole days. A gap of 2,674,800,000 ms (30 days 23
                    // hours) counts as 30 and passes, while 2,678,400,000 ms (31 days) counts as
                    // 31 and is rejected.
                    diffDays = timeDiff / 24 / 60 / 60 / 1000;
                    if (timeDiff < 0 || diffDays > 30) {
                        ToastUtils.showShort(R.string.prompt_select_time_range_data_invalid);
                        return;
                    }
                    // The calendars take the picked dates only in custom mode; the other types
                    // read selectQueryDate in the else branch below.
                    startCalendar.setTime(startQueryDate);
                    endCalendar.setTime(endQueryDate);
                }
                // Calendar.MONTH is zero-based, hence the +1; a MONTH value of 2 is sent as 3.
                // Outside custom mode, begin and end are the same day and the dimension field
                // carries the period. A type outside 1 to 4 still gets these dates but no
                // dimension entry.
                if (type == 4) {
                    beginMap.put("year", startCalendar.get(Calendar.YEAR));
                    beginMap.put("month", startCalendar.get(Calendar.MONTH) + 1);
                    beginMap.put("day", startCalendar.get(Calendar.DAY_OF_MONTH));
                    endMap.put("year", endCalendar.get(Calendar.YEAR));
                    endMap.put("month", endCalendar.get(Calendar.MONTH) + 1);
                    endMap.put("day", endCalendar.get(Calendar.DAY_OF_MONTH));
                } else {
                    startCalendar.setTime(selectQueryDate);
                    beginMap.put("year", startCalendar.get(Calendar.YEAR));
                    beginMap.put("month", startCalendar.get(Calendar.MONTH) + 1);
                    beginMap.put("day", startCalendar.get(Calendar.DAY_OF_MONTH));
                    endMap.put("year", startCalendar.get(Calendar.YEAR));
                    endMap.put("month", startCalendar.get(Calendar.MONTH) + 1);
                    endMap.put("day", startCalendar.get(Calendar.DAY_OF_MONTH));
                }
                // The request map nests beginDate and endDate as maps of year, month and day, next
                // to deviceSN and an optional templateId.
                map.put("deviceSN", sn);
                if (!TextUtils.isEmpty(selectReportTemplate.getTemplateId())) {
                    map.put("templateId", selectReportTemplate.getTemplateId());
                }
                map.put("beginDate", beginMap);
                map.put("endDate", endMap);
                // The loading indicator is shown before the request; mDialogViewModel is passed
                // along with the map.
                showLoading();
                viewModel.reportDownload(map, mDialogViewModel);
            }
        });
    }

    private void setCallback() {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // Because the view model is activity-scoped and LiveData replays its latest value to a new
        // observer, a recreated view receives the last URL again.
        viewModel.downloadUrl.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // A null or empty path means there is nothing to download, so only a toast is
                // shown.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort(R.string.no_data);
                } else {
                    // The route and path are joined with nothing in between, so any separating
                    // slash has to come from one of them.
                    String fullUrl = "https://" + MyApp.getRoute() + url;
                    BasePopupView popupView = new CustomBottomDataReportDownloadPopup(requireActivity(), fullUrl,
                            new SingleClickListener() {
                                @Override
                                protected void onSingleClick(View v) {
                                    Uri uri = Uri.parse(fullUrl);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // startActivity throws when no installed app can view the URI;
                                    // the catch turns that into a toast.
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                                    }
                                }
                            });
                    // A fresh PopupInfo with a blurred background replaces the popup's settings
                    // before it is shown.
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.hasBlurBg = true;
                    popupView.popupInfo = popupInfo;
                    popupView.show();
                }

            }
        });
    }

    private void showTimePicker() {
        // The six flags select year, month, day, hour, minute and second columns. Month mode shows
        // only year and month, and every other type adds the day.
        if (viewModel.reportType.getValue() == 3) {
            mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        } else {
            mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        }
        // A new picker is built on each call because the column type depends on the current report
        // type.
        timePickerView = mTimePickerBuilder.build();
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the date it is about to replace: selectQueryDate for the single-date
        // types, otherwise the start or end date chosen by startFlag.
        if (viewModel.reportType.getValue() != 4) {
            calendar.setTime(selectQueryDate);
        } else {
            if (startFlag) {
                calendar.setTime(startQueryDate);
            } else {
                calendar.setTime(endQueryDate);
            }
        }
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    private void setTime(Date date) {
        Date currentDate = new Date();
        // dates in the future are clamped to now
        if (Utils.isAfter(date, currentDate, 1)) {
            date = currentDate;
        }
        // Non-custom types store the single date, and the month type formats it as year-month to
        // match its tab. Custom mode updates either the start or the end date and field, following
        // startFlag.
        if (viewModel.reportType.getValue() != 4) {
            selectQueryDate = date;
            if (viewModel.reportType.getValue() == 3) {
                binding.selectDateView.setText(new SimpleDateFormat(mMonthTimePattern, Locale.getDefault()).format(date));
            } else {
                binding.selectDateView.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
            }
        } else {
            if (startFlag) {
                startQueryDate = date;
                binding.startDateView.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
            } else {
                endQueryDate = date;
                binding.endDateView.setText(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
            }
        }
    }

    /**
     * Same activity-scoped lookup as the energy fragment, so when both are hosted by one activity
     * they share this view model and its reportType and downloadUrl.
     */
    @Override
    public DataReportViewModel initViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new DataReportViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(DataReportViewModel.class);
    }
}
