/*
 * Lets the user choose a plant, a report type (weekly, monthly or yearly) and a period, manage
 * report subscriptions for that plant, and then request an energy report that opens in
 * ReportGenerateActivity. onCreate wires views, the date picker, click listeners and LiveData
 * observers; loading the plant list selects the first plant, which in turn fetches its
 * subscription list. The observers toggle the subscribe and subscribed views to match server
 * replies. The fields currentType, currentQueryDate, currentPlantId and the six start/end fields
 * are shared state: setCurrentDate, the weekly popup callback and showTimeChoose write the range,
 * and toReportGenerateActivity reads it.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.KeyValueModel;
import com.valroto.foxcloud.net.model.YearMonthDayModel;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.net.model.service.EnergyReportModel;
import com.valroto.foxcloud.net.model.service.ReportSubscriptionListModel;
import com.valroto.foxcloud.ui.view.widget.DateUtil;
import com.valroto.foxcloud.ui.view.widget.Week;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomReportPlantPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomReportTypePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomSubscriptionPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomTimeRangeWeeklyPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterUnSubscribePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomPositionSentMessagePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomPositionSentMessageWarnPopup;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ActivityEnergyReportBinding;
import unnamed.CustomLayoutListener;
import com.google.gson.Gson;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class EnergyReportActivity extends BaseTopBarActivity<ActivityEnergyReportBinding, ReportViewModel> {

    /**
     * One builder serves both the month and the year picker; showPopup changes its wheel type and
     * builds a fresh view from it on each use.
     */
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Date last confirmed in the picker, starting at now. showPopup uses it to preselect the
     * picker, and showTimeChoose derives the month or year range from it.
     */
    private Date currentQueryDate = new Date();
    /**
     * Most recently built picker. The close and confirm handlers in the custom layout read this
     * field when clicked, so they act on whichever view showPopup built last.
     */
    private TimePickerView timePickerView;
    /**
     * Report type held as the localized display string. It is compared against string resources to
     * pick branches and is also sent as the report "dimension".
     */
    private String currentType;
    /**
     * Subscription type codes preselected in the subscription popup. The subscription list
     * observer replaces them with the server's list, and a new subscription resets them to just 1.
     */
    private List<Integer> currentTypeList = new ArrayList<>();
    /**
     * Stays null until the plant list arrives or the user picks a plant; generate and subscribe
     * show a toast and stop while it is null.
     */
    private String currentPlantId;
    /**
     * Key is the plant ID and value is the plant name; this list feeds the plant selection popup.
     */
    private final List<KeyValueModel<String>> mPlantData = new ArrayList<>();

    /**
     * The six range fields hold the report period's start and end, with months 1 to 12 and days as
     * day of month, later packed into YearMonthDayModel objects.
     */
    private int currentStartYear;
    private int currentEndYear;
    private int currentStartMonth;
    private int currentEndMonth;
    private int currentStartDay;
    private int currentEndDay;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_energy_report;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public ReportViewModel initViewModel() {
        return new ReportViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it sets currentType, which every later branch compares
        // with equals. The plant request is sent before setCallback registers observers; LiveData
        // still hands the latest value to an observer added afterwards.
        initView();
        initTimePick();
        initListener();
        setCallback();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Weekly is the default, so the first setCurrentDate call fills the range with the current
        // week.
        currentType = getString(R.string.hp_weekly);
        int[] colors = {Color.parseColor("#5C77FF"), Color.parseColor("#4FE1FF")};
        // Vertical gradient from y 0 to the text size, so the two colors span one line of text;
        // CLAMP keeps the end color beyond that height.
        LinearGradient linearGradient = new LinearGradient(0f, 0f, 0f, binding.editSubscriptionText.getTextSize(), colors, null, Shader.TileMode.CLAMP);
        binding.editSubscriptionText.getPaint().setShader(linearGradient);
        setCurrentDate();
        showLoading();
        // The reply arrives in the plantDropList observer, which auto-selects the first plant.
        viewModel.queryPlantDropList(false, 10, 10, mDialogViewModel);
    }

    private void initTimePick() {
        // Calling returnData in the confirm handler below pushes the picked date through this
        // listener into currentQueryDate.
        mTimePickerBuilder = new TimePickerBuilder(this, (date, v) -> setTime(date));
        mTimePickerBuilder.setLayoutRes(R.layout.popup_report_date, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                AppCompatImageView ivClose = v.findViewById(R.id.iv_close);
                AppCompatTextView tvSure = v.findViewById(R.id.tv_sure);
                AppCompatTextView tvTitle = v.findViewById(R.id.tv_date_title);

                tvTitle.setText(R.string.time_range);

                ivClose.setOnClickListener(v1 -> timePickerView.dismiss());
                // returnData must come before showTimeChoose, because showTimeChoose reads
                // currentQueryDate to compute the new range and label.
                tvSure.setOnClickListener(v1 -> {
                    timePickerView.returnData();
                    timePickerView.dismiss();
                    showTimeChoose();
                });

            }
        });
        // Selectable dates run from 1 January 2010 up to the moment the picker is configured, so
        // future dates cannot be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, Calendar.JANUARY, 1);
        mTimePickerBuilder
                .setLabel("", "", "", "", "", "")
                .setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(startDate, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));
        setTime(new Date());
    }

    private void initListener() {
        binding.backView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finish();
            }
        });

        binding.reportTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a type reruns setCurrentDate, which rewrites the label and recomputes
                // the range for the new type.
                BasePopupView popup = new CustomBottomReportTypePopup(mContext, currentType, new CustomBottomReportTypePopup.ICallback() {
                    @Override
                    public void clickCallBack(String result) {
                        currentType = result;
                        setCurrentDate();
                    }
                });
                // Double-brace initialisation makes an anonymous PopupInfo subclass. autoDismiss
                // is false, so the popup view has to close itself.
                PopupInfo popupInfo = new PopupInfo() {{
                    hasShadowBg = true;
                    hasBlurBg = false;
                    autoDismiss = false;
                    isDismissOnBackPressed = false;
                    navigationBarColor = mContext.getColor(R.color.transparent);
                }};
                popup.popupInfo = popupInfo;
                popup.show();
            }
        });

        binding.subscribeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubscribePopup(false);
            }
        });

        binding.timeRangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });

        binding.unsubscribeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a confirmed choice deletes anything; the result lands in the
                // deleteSubscriptionResult observer, which resets the buttons.
                BasePopupView popup = new CustomCenterUnSubscribePopup(mContext, new CustomCenterUnSubscribePopup.ICallback() {
                    @Override
                    public void clickCallBack(boolean isConfirm) {
                        if (isConfirm) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("plantId", currentPlantId);
                            showLoading();
                            viewModel.deleteReportSubscription(map, mDialogViewModel);
                        }
                    }
                });
                PopupInfo popupInfo = new PopupInfo() {{
                    hasShadowBg = true;
                    hasBlurBg = false;
                    autoDismiss = false;
                    isDismissOnBackPressed = false;
                    navigationBarColor = mContext.getColor(R.color.transparent);
                }};
                popup.popupInfo = popupInfo;
                popup.show();
            }
        });

        binding.plantView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plant name view's tag, cast to String, is passed as the currently selected
                // entry.
                BasePopupView popup = new CustomBottomReportPlantPopup(mContext, mPlantData, (String) binding.plantNameText.getTag(), new ResultCallback<KeyValueModel<String>>() {
                    @Override
                    public void callBack(KeyValueModel<String> data) {
                        // A null result is ignored. Otherwise the shown name and currentPlantId
                        // change together, and the subscription state is reloaded for the new
                        // plant.
                        if (data != null) {
                            binding.plantNameText.setText(data.getValue());
                            currentPlantId = data.getKey();
                            getSubscriptionList();
                        }
                    }
                });
                PopupInfo popupInfo = new PopupInfo() {{
                    hasBlurBg = true;
                    // The sheet is capped at 80% of the window height; for example, a 2000 px
                    // window gives at most 1600 px.
                    maxHeight = (int) (Utils.getWindowHeight(EnergyReportActivity.this) * 0.8);
                    isMoveUpToKeyboard = false;
                    autoOpenSoftInput = false;
                }};
                popup.popupInfo = popupInfo;
                popup.show();
            }
        });

        binding.editSubscriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubscribePopup(true);
            }
        });

        binding.generateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as showSubscribePopup: without a plant no report request is sent.
                if (currentPlantId == null) {
                    ToastUtils.showLong(getString(R.string.device) + " " + getString(R.string.cannot_be_empty));
                } else {
                    toReportGenerateActivity();
                }
            }
        });

    }

    private void setCallback() {
        viewModel.plantDropList.observe(this, new Observer<BaseResponse<PlantDropListModel>>() {
            @Override
            public void onChanged(BaseResponse<PlantDropListModel> response) {
                if (response == null) {
                    return;
                }
                if (response.getErrno() != 0) {
                    ToastUtils.showLong(response.getMsg());
                    return;
                }
                // An empty list returns before clearing, so mPlantData and currentPlantId keep
                // their earlier values, which are null and empty on first load.
                if (response.getResult().getData().isEmpty()) {
                    return;
                }
                mPlantData.clear();
                for (PlantDropListModel.PlantBean bean : response.getResult().getData()) {
                    mPlantData.add(new KeyValueModel<>(bean.getPlantID(), bean.getPlantName()));
                }
                // The first plant in the server order becomes the selection and drives the
                // subscription lookup below.
                currentPlantId = response.getResult().getData().get(0).getPlantID();
                binding.plantNameText.setText(response.getResult().getData().get(0).getPlantName());
                getSubscriptionList();
            }
        });

        viewModel.energyReport.observe(this, new Observer<BaseResponse<EnergyReportModel>>() {
            @Override
            public void onChanged(BaseResponse<EnergyReportModel> response) {
                if (response == null) {
                    return;
                }
                if (response.getErrno() != 0) {
                    ToastUtils.showLong(response.getMsg());
                    return;
                } else {
                    // When isDisplay is false only a toast appears. Otherwise the whole result is
                    // serialised to JSON with Gson under the key "energyReportModel", which the
                    // next screen must read back with the same key.
                    if (response.getResult().isDisplay()) {
                        Gson jsonConverter = new Gson();
                        Intent intent = new Intent(mContext, ReportGenerateActivity.class);
                        intent.putExtra("energyReportModel", jsonConverter.toJson(response.getResult()));
                        startActivity(intent);
                    } else {
                        ToastUtils.showLong(getString(R.string.report_no_data));
                    }
                }
            }
        });

        viewModel.confirmSubscriptionResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> response) {
                if (response == null) {
                    return;
                }
                // On error the subscribe button and the warning banner show; on success the
                // subscribed view and the success banner show. Both paths then reload the list, so
                // the final button state follows the server.
                if (response.getErrno() != 0) {
                    binding.subscribeView.setVisibility(View.VISIBLE);
                    binding.subscribedView.setVisibility(View.GONE);
                    setPopupInfoPosition(false);
                } else {
                    binding.subscribeView.setVisibility(View.GONE);
                    binding.subscribedView.setVisibility(View.VISIBLE);
                    setPopupInfoPosition(true);
                }
                getSubscriptionList();
            }
        });

        viewModel.deleteSubscriptionResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> response) {
                if (response == null) {
                    return;
                }
                if (response.getErrno() != 0) {
                    ToastUtils.showLong(response.getMsg());
                    return;
                }
                // After a successful delete the buttons are flipped locally without reloading the
                // list, and currentTypeList keeps its old codes.
                binding.subscribeView.setVisibility(View.VISIBLE);
                binding.subscribedView.setVisibility(View.GONE);
            }
        });

        viewModel.subscriptionList.observe(this, new Observer<BaseResponse<ReportSubscriptionListModel>>() {
            @Override
            public void onChanged(BaseResponse<ReportSubscriptionListModel> response) {
                if (response == null) {
                    return;
                }
                if (response.getErrno() != 0) {
                    ToastUtils.showLong(response.getMsg());
                    return;
                }
                // A non-empty list rebuilds currentTypeList from each entry's subscribeType, so
                // editing preselects exactly the server's types. An empty list shows the subscribe
                // button and leaves currentTypeList as it was.
                if (!response.getResult().getData().isEmpty()) {
                    currentTypeList = new ArrayList<>();
                    binding.subscribeView.setVisibility(View.GONE);
                    binding.subscribedView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < response.getResult().getData().size(); i++) {
                        currentTypeList.add(response.getResult().getData().get(i).getSubscribeType());
                    }
                } else {
                    binding.subscribeView.setVisibility(View.VISIBLE);
                    binding.subscribedView.setVisibility(View.GONE);
                }
            }
        });
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    private void setCurrentDate() {
        // The weekly branch uses today. The monthly and other branches only write a provisional
        // label from today, which showTimeChoose then replaces using currentQueryDate.
        Date date = new Date();
        // Bounds of the week that contains today, as DateUtil computes them.
        Date firstDate = DateUtil.getFirstDayOfWeek(date);
        Date lastDate = DateUtil.getLastDayOfWeek(date);
        binding.reportTypeText.setText(currentType);
        if (currentType.equals(getString(R.string.hp_weekly))) {
            binding.timeRangeText.setText(new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                    .format(firstDate.getTime())
                    + " - " +
                    new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
                            .format(lastDate.getTime()));

            // Each part is parsed separately, so a week spanning New Year gives a start year one
            // less than the end year, with start month 12 and end month 1.
            currentStartYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault())
                    .format(firstDate.getTime()));
            currentEndYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault())
                    .format(lastDate.getTime()));
            currentStartMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.getDefault())
                    .format(firstDate.getTime()));
            currentEndMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.getDefault())
                    .format(lastDate.getTime()));
            currentStartDay = Integer.parseInt(new SimpleDateFormat("dd", Locale.getDefault())
                    .format(firstDate.getTime()));
            currentEndDay = Integer.parseInt(new SimpleDateFormat("dd", Locale.getDefault())
                    .format(lastDate.getTime()));
        } else if (currentType.equals(getString(R.string.monthly))) {
            // The month name is always English, for example "Mar, " followed by the four-digit
            // year, whatever the device locale.
            binding.timeRangeText.setText(new SimpleDateFormat("MMM", Locale.ENGLISH)
                    .format(date)
                    + ", " +
                    new SimpleDateFormat("yyyy", Locale.getDefault())
                            .format(date));

            // This branch leaves the range to showTimeChoose, which derives the whole month from
            // currentQueryDate.
            showTimeChoose();
        } else {
            binding.timeRangeText.setText(
                    new SimpleDateFormat("yyyy", Locale.getDefault())
                            .format(date));

            // Any type other than weekly or monthly lands here, but showTimeChoose updates the
            // range only for the monthly and yearly strings.
            showTimeChoose();
        }
    }

    /**
     * Both banners are constructed, but only one is shown, depending on isSuccess, with the same
     * PopupInfo.
     */
    private void setPopupInfoPosition(boolean isSuccess) {
        BasePopupView customPopupSuccess = new CustomPositionSentMessagePopup(mContext);
        BasePopupView customPopupWarn = new CustomPositionSentMessageWarnPopup(mContext);
        PopupInfo popupInfo = new PopupInfo() {{
            hasShadowBg = false;
            hasBlurBg = false;
            hasStatusBar = true;
            popupAnimation = PopupAnimation.TranslateFromTop;
            navigationBarColor = mContext.getColor(R.color.transparent);
            isDestroyOnDismiss = true;
            // The popup height is the full window height as reported by Utils.
            popupHeight = Utils.getWindowHeight(EnergyReportActivity.this);
            autoDismiss = true;
            isDismissOnBackPressed = false;
            xPopupCallback = new SimpleCallback();
            xPopupCallback = new XPopupCallback() {

                @Override
                public void beforeShow(BasePopupView popupView) {

                }

                @Override
                public void beforeDismiss(BasePopupView popupView) {

                }

                @Override
                public void onShow(BasePopupView popupView) {
                    // The banner removes itself 3000 ms after appearing, and isDestroyOnDismiss
                    // destroys it after that dismissal.
                    popupView.delayDismiss(3000);
                }

                @Override
                public void onDismiss(BasePopupView popupView) {

                }

                @Override
                public boolean onBackPressed(BasePopupView popupView) {
                    return false;
                }

                @Override
                public void onClickOutside(BasePopupView popupView) {

                }

                @Override
                public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                }

                @Override
                public void onCreated(BasePopupView popupView) {

                }

                @Override
                public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                }
            };
        }};

        if (isSuccess) {
            customPopupSuccess.popupInfo = popupInfo;
            customPopupSuccess.show();
        } else {
            customPopupWarn.popupInfo = popupInfo;
            customPopupWarn.show();
        }
    }

    /**
     * Only stores the date; the range fields stay unchanged until showTimeChoose runs.
     */
    private void setTime(Date date) {
        currentQueryDate = date;
    }

    private void showPopup() {
        if (currentType.equals(getString(R.string.hp_weekly))) {
            BasePopupView popup = new CustomBottomTimeRangeWeeklyPopup(mContext, new CustomBottomTimeRangeWeeklyPopup.ICallback() {
                @Override
                public void clickCallBack(Week week) {
                    // The label is written as begin/beginYear - end/endYear, for example
                    // "03/04/<year> - 03/10/<year>" when the week strings use month/day form.
                    binding.timeRangeText.setText(week.getWeekBegin() + "/" + week.getBeginYear() + " - " + week.getWeekEnd() + "/" + week.getEndYear());

                    currentStartYear = week.getBeginYear();
                    currentEndYear = week.getEndYear();
                    // The code requires the week strings to be month then day separated by "/":
                    // "03/04" gives month 3 and day 4. Anything else makes parseInt or the array
                    // index throw.
                    currentStartMonth = Integer.parseInt(week.getWeekBegin().split("/")[0]);
                    currentEndMonth = Integer.parseInt(week.getWeekEnd().split("/")[0]);
                    currentStartDay = Integer.parseInt(week.getWeekBegin().split("/")[1]);
                    currentEndDay = Integer.parseInt(week.getWeekEnd().split("/")[1]);
                }
            });
            PopupInfo popupInfo = new PopupInfo() {{
                hasShadowBg = true;
                hasBlurBg = false;
                autoDismiss = false;
                isDismissOnBackPressed = false;
                navigationBarColor = mContext.getColor(R.color.transparent);
            }};
            popup.popupInfo = popupInfo;
            popup.show();
        } else if (currentType.equals(getString(R.string.monthly))) {
            // The flags map to the year, month, day, hour, minute and second wheels, so only year
            // and month are shown.
            mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
            // The view is rebuilt so the new wheel type applies, and the field is reassigned so
            // the layout's close and confirm handlers act on this view.
            timePickerView = mTimePickerBuilder.build();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentQueryDate);
            timePickerView.setDate(calendar);
            timePickerView.show();
        } else if (currentType.equals(getString(R.string.yearly))) {
            // Only the year wheel is shown.
            mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
            timePickerView = mTimePickerBuilder.build();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentQueryDate);
            timePickerView.setDate(calendar);
            timePickerView.show();
        }
    }

    private void showTimeChoose() {
        if (currentType.equals(getString(R.string.monthly))) {
            // calendar2 becomes the first day and calendar1 the last day of the selected month
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar1.setTime(currentQueryDate);
            calendar2.setTime(currentQueryDate);
            // For a non-leap February the minimum is 1 and the maximum is 28, giving start day 1
            // and end day 28 in the same month and year.
            int min = calendar1.getActualMinimum(Calendar.DATE);
            int max = calendar2.getActualMaximum(Calendar.DATE);
            calendar2.set(Calendar.DATE, min);
            calendar1.set(Calendar.DATE, max);

            currentStartYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault())
                    .format(calendar2.getTime()));
            currentEndYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault())
                    .format(calendar1.getTime()));
            currentStartMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.getDefault())
                    .format(calendar2.getTime()));
            currentEndMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.getDefault())
                    .format(calendar1.getTime()));
            currentStartDay = Integer.parseInt(new SimpleDateFormat("dd", Locale.getDefault())
                    .format(calendar2.getTime()));
            currentEndDay = Integer.parseInt(new SimpleDateFormat("dd", Locale.getDefault())
                    .format(calendar1.getTime()));

            binding.timeRangeText.setText(new SimpleDateFormat("MMM", Locale.ENGLISH).format(currentQueryDate) + ", " +
                    new SimpleDateFormat("yyyy", Locale.getDefault())
                            .format(currentQueryDate));
        } else if (currentType.equals(getString(R.string.yearly))) {
            // A yearly range always spans 1 January to 31 December of the picked year, so start
            // and end year are equal.
            currentStartYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault())
                    .format(currentQueryDate));
            currentEndYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.getDefault())
                    .format(currentQueryDate));
            currentStartMonth = 1;
            currentEndMonth = 12;
            currentStartDay = 1;
            currentEndDay = 31;
            binding.timeRangeText.setText(new SimpleDateFormat("yyyy", Locale.getDefault())
                    .format(currentQueryDate));
        }
    }

    private void showSubscribePopup(boolean isEdit) {
        // Without a plant there is nothing to subscribe, so the popup is not opened.
        if (currentPlantId == null) {
            ToastUtils.showLong(getString(R.string.device) + " " + getString(R.string.cannot_be_empty));
            return;
        }
        // A new subscription starts with only type code 1 preselected; editing keeps the codes
        // loaded from the server.
        if (!isEdit) {
            currentTypeList = new ArrayList<>();
            currentTypeList.add(1);
        }

        BasePopupView popup = new CustomBottomSubscriptionPopup(mContext, currentTypeList, isEdit, new CustomBottomSubscriptionPopup.ICallback() {
            @Override
            public void clickCallBack(List<Integer> data, boolean isCancel) {
                // A cancel sends nothing. A confirm sends the plant and the chosen codes, and the
                // reply goes to the confirmSubscriptionResult observer, which shows a banner and
                // reloads the list.
                if (!isCancel) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("plantId", currentPlantId);
                    map.put("typeList", data);
                    showLoading();
                    viewModel.confirmReportSubscription(map, mDialogViewModel);
                }
            }
        });
        PopupInfo popupInfo = new PopupInfo() {{
            hasShadowBg = true;
            hasBlurBg = false;
            autoDismiss = false;
            isDismissOnBackPressed = false;
            navigationBarColor = mContext.getColor(R.color.transparent);
        }};
        popup.popupInfo = popupInfo;
        popup.show();
    }

    /**
     * The subscriptionList observer handles the reply and sets the subscribe and subscribed views.
     */
    private void getSubscriptionList() {
        showLoading();
        viewModel.getSubscriptionList(currentPlantId, mDialogViewModel);
    }

    private void toReportGenerateActivity() {
        // The request carries the plant, the localized type string as dimension and the current
        // start and end fields. The reply is handled by the energyReport observer, which opens the
        // report screen only when there is data to display.
        Map<String, Object> map = new HashMap<>();
        map.put("plantId", currentPlantId);
        map.put("dimension", currentType);
        map.put("startPeriod", new YearMonthDayModel(currentStartYear, currentStartMonth, currentStartDay));
        map.put("endPeriod", new YearMonthDayModel(currentEndYear, currentEndMonth, currentEndDay));
        showLoading();
        viewModel.serviceEnergyReport(map, mDialogViewModel);
    }

}
