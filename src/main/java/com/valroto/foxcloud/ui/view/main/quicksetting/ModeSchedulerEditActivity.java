/*
 * Provides a screen for editing one time-slot entry of a device's mode schedule: its start and end
 * time, its work mode, and up to four numeric settings. onCreate reads the entry and display flags
 * from the launching Intent, then calls initView, initEditTextData and initListener in that order,
 * since each reads the fields the previous steps set. Every edit goes straight into the shared
 * mCurrentScheduler object. The confirm button checks the time range and the shown values, then
 * returns that object as the "modeScheduler" result extra with RESULT_OK. Leaving without
 * confirming sets no result.
 */
package com.valroto.foxcloud.ui.view.main.quicksetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.contrarywind.view.WheelView;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.device.DeviceSchedulerModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerEditActivityViewModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ModeSchedulerEditActivityBinding;
import unnamed.PopupChangeExecutionModeBinding;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.XPopup;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.base.AppManager;
import com.bigkoo.pickerview.view.WheelTime;

/**
 * 模式调度编辑
 *
 */
public class ModeSchedulerEditActivity extends BaseTopBarActivity<ModeSchedulerEditActivityBinding, ModeSchedulerEditActivityViewModel> {
    /**
     * Set from the "showMinSoc" Intent extra. It controls whether the minimum-SOC row is shown and
     * whether the confirm button checks its range.
     */
    private boolean isShowMinSoc;
    /**
     * Set from "showFdSoc". It gates the forced-discharge cutoff SOC row and its check on confirm.
     */
    private boolean isShowFdSoc;
    /**
     * Set from "showMaxSoc". It gates the max-SOC row and its check on confirm.
     */
    private boolean isShowMaxSoc;
    /**
     * Set from "showPwr". It gates the power row, which has no range check on confirm.
     */
    private boolean isShowPwr;
    /**
     * Unit text from the "pwrUnit" extra, shown beside the power value. It may be null when the
     * extra is absent.
     */
    private String pwrUnit;
    /**
     * The entry being edited. Pickers, popups and the mode menu all read and write this single
     * object, and it is returned unchanged in identity as the result.
     */
    private DeviceSchedulerModel.Scheduler mCurrentScheduler;
    /**
     * Start-time picker. The confirm handler reads its hour and minute wheels by view id instead
     * of asking the picker for a formatted time.
     */
    private WheelTime wheelTime;
    private WheelTime wheelTimeEnd;
    /**
     * Mode keys offered in the work-mode popup. This initial empty list is replaced in onCreate by
     * the "schedulerList" extra, which can be null.
     */
    private List<String> mSchedulerMode = new ArrayList<>();

    /**
     * Requires mCurrentScheduler to be set already, because it reads the mode for the title and
     * the start and end times for both pickers.
     */
    private void initView() {
        setTvTitle(getString(R.string.mode_scheduler));
        binding.titleText.setText(StringFormatUtil.getWorkMode(mContext, mCurrentScheduler.getWorkMode()));
        // The flag array enables only the fourth and fifth wheels (hour and minute) of the six
        // WheelTime supports.
        wheelTime = new WheelTime(binding.timeStartBinding.timePicker, new boolean[]{false, false, false, true, true, false}, 17, 18);
        // A Calendar for today with its hour and minute replaced by the entry's start time. The
        // year, month, day and second only fill setPicker's required arguments, because those
        // wheels are hidden.
        Calendar instance1 = Calendar.getInstance();
        instance1.set(Calendar.HOUR_OF_DAY, mCurrentScheduler.getStartHour());
        instance1.set(Calendar.MINUTE, mCurrentScheduler.getStartMinute());

        wheelTime.setPicker(instance1.get(Calendar.YEAR), instance1.get(Calendar.MONTH), instance1.get(Calendar.DAY_OF_MONTH),
                instance1.get(Calendar.HOUR_OF_DAY),
                instance1.get(Calendar.MINUTE), instance1.get(Calendar.SECOND));
        // Non-cyclic wheels stop at the ends, so minute 59 does not roll into 0.
        wheelTime.setCyclic(false);
        // Only the hour and minute wheels get unit labels; the empty strings belong to the hidden
        // wheels.
        wheelTime.setLabels("", "", "", "h", "min", "");
        wheelTime.isCenterLabel(false);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setOpen3D(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setOpen3D(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setLineSpacingMultiplier(2.5f);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setLineSpacingMultiplier(2.5f);
        ((WheelView) wheelTime.getView().findViewById(R.id.hour)).setAlphaGradient(true);
        ((WheelView) wheelTime.getView().findViewById(R.id.min)).setAlphaGradient(true);
        // The hour and minute WheelViews were each styled by id above, since WheelTime alone does
        // not set these display options.
        wheelTime.setItemsVisible(5);

        // End-time picker, built the same way as the start picker but seeded from the end hour and
        // minute.
        wheelTimeEnd = new WheelTime(binding.timeEndBinding.timePicker, new boolean[]{false, false, false, true, true, false}, 17, 18);
        Calendar instance2 = Calendar.getInstance();
        instance2.set(Calendar.HOUR_OF_DAY, mCurrentScheduler.getEndHour());
        instance2.set(Calendar.MINUTE, mCurrentScheduler.getEndMinute());

        wheelTimeEnd.setPicker(instance2.get(Calendar.YEAR), instance2.get(Calendar.MONTH), instance2.get(Calendar.DAY_OF_MONTH),
                instance2.get(Calendar.HOUR_OF_DAY),
                instance2.get(Calendar.MINUTE), instance2.get(Calendar.SECOND));
        wheelTimeEnd.setCyclic(false);
        wheelTimeEnd.setLabels("", "", "", "h", "min", "");
        wheelTimeEnd.isCenterLabel(false);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).setOpen3D(true);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).setOpen3D(true);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).setLineSpacingMultiplier(2.5f);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).setLineSpacingMultiplier(2.5f);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).setAlphaGradient(true);
        ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).setAlphaGradient(true);
        wheelTimeEnd.setItemsVisible(5);

    }

    /**
     * Shows a row and fills its value only when its flag is set. Rows whose flag is false keep the
     * visibility given by the layout.
     */
    private void initEditTextData() {
        if (isShowMinSoc) {
            binding.linearTwo.setVisibility(View.VISIBLE);
            // Fields are written as plain integers, so a value of 5 shows as "5".
            binding.textFour.setText(String.valueOf(mCurrentScheduler.getMinsocongrid()));
        }
        if (isShowFdSoc) {
            binding.layoutTwo.setVisibility(View.VISIBLE);
            binding.textTwo.setText(String.valueOf(mCurrentScheduler.getFdsoc()));
        }
        if (isShowPwr) {
            binding.layoutOne.setVisibility(View.VISIBLE);
            binding.textOne.setText(String.valueOf(mCurrentScheduler.getFdpwr()));
            // The unit label is set only together with the power row, so pwrUnit matters only when
            // isShowPwr is true.
            binding.textEight.setText(pwrUnit);
        }
        if (isShowMaxSoc) {
            binding.linearOne.setVisibility(View.VISIBLE);
            binding.textThree.setText(String.valueOf(mCurrentScheduler.getMaxsoc()));
        }
    }

    /**
     * Sets up one handler for the mode row, four handlers for numeric rows, and one for confirm.
     * Each numeric row opens a CustomCenterInputPopup pre-filled with the current value. The popup
     * gets a validator (ResultCallback2) that decides whether input is accepted, and a result
     * callback (ResultCallback) that updates the text and the model.
     */
    private void initListener() {
        // The row that opens the work-mode drop-down. SingleClickListener is used for every
        // handler here, so rapid repeat taps go through its onSingleClick.
        binding.linearThree.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                showWorkModePop();
            }
        });
        // Minimum-SOC row. Its accepted value becomes the lower bound for max SOC and cutoff SOC,
        // both in their popups and on confirm.
        binding.linearTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                BasePopupView basePopupView = new CustomCenterInputPopup(ModeSchedulerEditActivity.this, getString(R.string.content_min_soc_on_grid)
                        , "", String.valueOf(mCurrentScheduler.getMinsocongrid()), InputType.TYPE_CLASS_NUMBER,
                        new ResultCallback<String>() {
                            @Override
                            public void callBack(String value) {
                                // Repeats the validator's length rule, so an empty string or one
                                // of 10 or more characters never reaches parseInt here.
                                if (!TextUtils.isEmpty(value) && value.length() < 10) {
                                    // A two-character value with a leading zero loses the zero
                                    // before it is shown, so "05" is shown as "5". parseInt gives
                                    // 5 for the model either way.
                                    if (value.startsWith("0") && value.length() == 2) {
                                        binding.textFour.setText(value.substring(1));
                                    } else {
                                        binding.textFour.setText(value);
                                    }
                                    mCurrentScheduler.setMinsocongrid(Integer.parseInt(value));
                                }
                            }
                        }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String value) {
                        // Checks the range 10 to 100. For example, 9 shows the range toast and is
                        // rejected, while 100 passes on to the length test.
                        try {
                            int v = Integer.parseInt(value);
                            if (v < 10 || v > 100) {
                                ToastUtils.showShort(getString(R.string.input_range, 10f, 100f));
                                return false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Rejects empty input and input of 10 or more characters. The second part
                        // matters for a long digit string, whose parse failure was swallowed
                        // above.
                        return !(TextUtils.isEmpty(value) || value.length() >= 10);
                    }
                });
                // Popup display settings: a dimmed background, at most 80% of the window width,
                // and a transparent navigation bar. These are applied by assigning popupInfo
                // before show(). The same block follows each numeric popup.
                PopupInfo popupConfig = new PopupInfo();
                popupConfig.hasShadowBg = true;
                popupConfig.maxWidth = (int) (Utils.getWindowWidth(ModeSchedulerEditActivity.this) * 0.8);
                popupConfig.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupConfig;
                basePopupView.show();
            }
        });

        // Max-SOC row. Its value is bounded by the minimum SOC held at the moment the validator
        // runs.
        binding.linearOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                BasePopupView basePopupView = new CustomCenterInputPopup(ModeSchedulerEditActivity.this, getString(R.string.max_soc), "",
                        String.valueOf(mCurrentScheduler.getMaxsoc()),
                        InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String value) {
                        if (!TextUtils.isEmpty(value) && value.length() < 10) {
                            if (value.startsWith("0") && value.length() == 2) {
                                binding.textThree.setText(value.substring(1));
                            } else {
                                binding.textThree.setText(value);
                            }
                            mCurrentScheduler.setMaxsoc(Integer.parseInt(value));
                        }
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String value) {
                        try {
                            // Reads the live minimum SOC. If minimum is 30, an entry of 25 is
                            // rejected with the range 30 to 100, and 30 is accepted.
                            int minsoc = mCurrentScheduler.getMinsocongrid();
                            int v = Integer.parseInt(value);
                            if (v < minsoc || v > 100) {
                                ToastUtils.showShort(getString(R.string.input_range, (float) minsoc, 100f));
                                return false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return !(TextUtils.isEmpty(value) || value.length() >= 10);
                    }
                });
                PopupInfo popupConfig = new PopupInfo();
                popupConfig.hasShadowBg = true;
                popupConfig.maxWidth = (int) (Utils.getWindowWidth(ModeSchedulerEditActivity.this) * 0.8);
                popupConfig.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupConfig;
                basePopupView.show();
            }
        });

        // Forced-discharge cutoff SOC row. It uses the same lower bound as max SOC, namely the
        // current minimum SOC, and the same upper bound of 100.
        binding.layoutTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                BasePopupView basePopupView = new CustomCenterInputPopup(ModeSchedulerEditActivity.this, getString(R.string.content_forced_discharge_cutoff_soc), "",
                        String.valueOf(mCurrentScheduler.getFdsoc()),
                        InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String value) {
                        if (!TextUtils.isEmpty(value) && value.length() < 10) {
                            if (value.startsWith("0") && value.length() == 2) {
                                binding.textTwo.setText(value.substring(1));
                            } else {
                                binding.textTwo.setText(value);
                            }
                            mCurrentScheduler.setFdsoc(Integer.parseInt(value));
                        }
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String value) {
                        try {
                            // Bound check against the current minimum SOC. With minimum 20,
                            // entering 15 toasts the range 20 to 100 and keeps the popup's input
                            // from being accepted.
                            int minsoc = mCurrentScheduler.getMinsocongrid();
                            int v = Integer.parseInt(value);
                            if (v < minsoc || v > 100) {
                                ToastUtils.showShort(getString(R.string.input_range, (float) minsoc, 100f));
                                return false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return !(TextUtils.isEmpty(value) || value.length() >= 10);
                    }
                });
                PopupInfo popupConfig = new PopupInfo();
                popupConfig.hasShadowBg = true;
                popupConfig.maxWidth = (int) (Utils.getWindowWidth(ModeSchedulerEditActivity.this) * 0.8);
                popupConfig.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupConfig;
                basePopupView.show();
            }
        });


        // Power row. Unlike the SOC rows, its validator has no numeric range.
        binding.layoutOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                BasePopupView basePopupView = new CustomCenterInputPopup(ModeSchedulerEditActivity.this, getString(R.string.content_max_ac_power_for_forced_discharge), "",
                        String.valueOf(mCurrentScheduler.getFdpwr()),
                        InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String value) {
                        if (!TextUtils.isEmpty(value) && value.length() < 10) {
                            if (value.startsWith("0") && value.length() == 2) {
                                binding.textOne.setText(value.substring(1));
                            } else {
                                binding.textOne.setText(value);
                            }
                            mCurrentScheduler.setFdpwr(Integer.parseInt(value));
                        }
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String value) {
                        // Only emptiness and a length under 10 characters are required, so any
                        // value from 0 up to 999999999 can be stored.
                        return !(TextUtils.isEmpty(value) || value.length() >= 10);
                    }
                });
                PopupInfo popupConfig = new PopupInfo();
                popupConfig.hasShadowBg = true;
                popupConfig.maxWidth = (int) (Utils.getWindowWidth(ModeSchedulerEditActivity.this) * 0.8);
                popupConfig.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupConfig;
                basePopupView.show();
            }
        });

        // Reads the four wheels, requires the start to be strictly before the end within one day,
        // and then checks the SOC values whose rows are shown before returning the entry.
        binding.confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The wheel's current index is used directly as the hour or minute value.
                int h1 = ((WheelView) wheelTime.getView().findViewById(R.id.hour)).getCurrentItem();
                int m1 = ((WheelView) wheelTime.getView().findViewById(R.id.min)).getCurrentItem();
                int h2 = ((WheelView) wheelTimeEnd.getView().findViewById(R.id.hour)).getCurrentItem();
                int m2 = ((WheelView) wheelTimeEnd.getView().findViewById(R.id.min)).getCurrentItem();
                // The start hour must not exceed the end hour, so a span such as 23:00 to 01:00 is
                // rejected with the invalid-range toast.
                if (h1 <= h2) {
                    if (h1 == h2) {
                        // With equal hours the start minute must be smaller. 14:30 to 14:30 and
                        // 14:40 to 14:30 are rejected, and 14:30 to 14:45 passes.
                        if (m1 >= m2) {
                            ToastUtils.showShort(R.string.prompt_select_time_range_data_invalid);
                        } else {
                            // The times are written into the entry before the SOC checks. A later
                            // SOC failure still leaves the new times in mCurrentScheduler.
                            mCurrentScheduler.setStartHour(h1);
                            mCurrentScheduler.setStartMinute(m1);
                            mCurrentScheduler.setEndHour(h2);
                            mCurrentScheduler.setEndMinute(m2);
                            int minsocongrid = mCurrentScheduler.getMinsocongrid();
                            // This repeats the popup rules, because values can come from the
                            // Intent without passing through a popup. For example, an entry with
                            // minimum SOC 5 shows the "10 to 100" toast here.
                            if (isShowMinSoc && (minsocongrid < 10 || minsocongrid > 100)) {
                                ToastUtils.showShort(getString(R.string.min_soc) + ": " + getString(R.string.input_range, 10f, 100f));

                                return;
                            }
                            int maxsoc = mCurrentScheduler.getMaxsoc();
                            // Max SOC must lie between the minimum SOC and 100. With minimum 40
                            // and max 35, the toast shows the range 40 to 100 and nothing is
                            // returned.
                            if (isShowMaxSoc && (maxsoc < minsocongrid || maxsoc > 100)) {
                                ToastUtils.showShort(getString(R.string.max_soc) + ": " + getString(R.string.input_range, (float) minsocongrid, 100f));
                                return;
                            }
                            int fdsoc = mCurrentScheduler.getFdsoc();
                            // The cutoff SOC uses the same bounds. A hidden row's value is not
                            // checked at all.
                            if (isShowFdSoc && (fdsoc < minsocongrid || fdsoc > 100)) {
                                ToastUtils.showShort(getString(R.string.fd_soc) + ": " + getString(R.string.input_range, (float) minsocongrid, 100f));
                                return;
                            }

                            // The edited entry goes back under the same "modeScheduler" key it was
                            // read from, so the caller reads the result the way it passed the
                            // input.
                            Intent intent = new Intent();
                            intent.putExtra("modeScheduler", mCurrentScheduler);
                            setResult(RESULT_OK, intent);
                            // AppManager, not finish(), closes the screen.
                            AppManager.getInstance().finishActivity();
                        }
                    } else {
                        // Here the start hour is below the end hour, so the minutes need no
                        // comparison. 09:50 to 10:05 is valid. The steps after this match the
                        // equal-hour branch.
                        mCurrentScheduler.setStartHour(h1);
                        mCurrentScheduler.setStartMinute(m1);
                        mCurrentScheduler.setEndHour(h2);
                        mCurrentScheduler.setEndMinute(m2);
                        int minsocongrid = mCurrentScheduler.getMinsocongrid();
                        if (isShowMinSoc && (minsocongrid < 10 || minsocongrid > 100)) {
                            ToastUtils.showShort(getString(R.string.min_soc) + ": " + getString(R.string.input_range, 10f, 100f));

                            return;
                        }
                        int maxsoc = mCurrentScheduler.getMaxsoc();
                        if (isShowMaxSoc && (maxsoc < minsocongrid || maxsoc > 100)) {
                            ToastUtils.showShort(getString(R.string.max_soc) + ": " + getString(R.string.input_range, (float) minsocongrid, 100f));
                            return;
                        }
                        int fdsoc = mCurrentScheduler.getFdsoc();
                        if (isShowFdSoc && (fdsoc < minsocongrid || fdsoc > 100)) {
                            ToastUtils.showShort(getString(R.string.fd_soc) + ": " + getString(R.string.input_range, (float) minsocongrid, 100f));
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("modeScheduler", mCurrentScheduler);
                        setResult(RESULT_OK, intent);
                        AppManager.getInstance().finishActivity();
                    }
                } else {
                    // Reached when the start hour is greater than the end hour.
                    ToastUtils.showShort(R.string.prompt_select_time_range_data_invalid);
                }
            }
        });
    }

    private void setCallback() {

    }

    @Override
    public ModeSchedulerEditActivityViewModel initViewModel() {
        // The view model gets both the Application and this activity.
        return new ModeSchedulerEditActivityViewModel(getApplication(), this);
    }

    @Override
    public int initVariableId() {
        // data binding variable id for the view model
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout inflated by the base class. The binding field used above is bound to it.
        return R.layout.activity_mode_scheduler_edit;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class call comes first, so binding is set up before initView and the other init
        // methods use it.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Reads the entry passed in. Without it, a default entry in mode "SelfUse" is edited
        // instead, and the title shows that mode.
        if (intent.getSerializableExtra("modeScheduler") != null) {
            mCurrentScheduler = (DeviceSchedulerModel.Scheduler) intent.getSerializableExtra("modeScheduler");
        } else {
            mCurrentScheduler = new DeviceSchedulerModel.Scheduler(12, 30, 14, 30, "SelfUse", 10, 10, 0, false, 10);
        }
        // The flags and unit are read before initEditTextData, which decides from them which rows
        // to show.
        isShowMinSoc = getIntent().getBooleanExtra("showMinSoc", false);
        isShowFdSoc = getIntent().getBooleanExtra("showFdSoc", false);
        isShowPwr = getIntent().getBooleanExtra("showPwr", false);
        isShowMaxSoc = getIntent().getBooleanExtra("showMaxSoc", false);
        pwrUnit = getIntent().getStringExtra("pwrUnit");
        // Replaces the field's initial empty list. A null result makes the mode popup skip the
        // step that shows its rows.
        mSchedulerMode = getIntent().getStringArrayListExtra("schedulerList");
        // The order matters: initView and initEditTextData read mCurrentScheduler and the flags,
        // and initListener's handlers use the pickers that initView builds.
        initView();
        initEditTextData();
        initListener();
        setCallback();
    }

    /**
     * Opens a drop-down menu of work modes below the title bar. It marks the current mode and
     * shows only the modes listed in mSchedulerMode. Picking a row changes only the entry's mode
     * and the title; the SOC and power rows stay as the Intent flags set them.
     */
    private void showWorkModePop() {
        BasePopupView basePopupView = new XPopup.Builder(mContext).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .dismissOnTouchOutside(true)
                .navigationBarColor(mContext.getColor(R.color.transparent))
                .asCustom(new PartShadowPopupView(mContext) {

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.popup_change_execution_mode;
                    }


                    @Override
                    protected void onCreate() {
                        // Binds the generated binding to the view the popup already inflated from
                        // getImplLayoutId.
                        PopupChangeExecutionModeBinding popupBinding = DataBindingUtil.bind(getPopupImplView());
                        String workMode = mCurrentScheduler.getWorkMode();
                        // Marks the current mode with white text and its check image. A mode
                        // string matching no case leaves every row unmarked.
                        switch (workMode) {
                            case "SelfUse":
                                popupBinding.textSelfUse.setTextColor(getResources().getColor(R.color._ffffff, null));
                                popupBinding.imageSelfUse.setVisibility(View.VISIBLE);
                                break;
                            case "PeakShaving":
                                popupBinding.textPeakShaving.setTextColor(getResources().getColor(R.color._ffffff, null));
                                popupBinding.imagePeakShaving.setVisibility(View.VISIBLE);
                                break;
                            case "Feedin":
                                popupBinding.textFeedin.setTextColor(getResources().getColor(R.color._ffffff, null));
                                popupBinding.imageFeedin.setVisibility(View.VISIBLE);
                                break;
                            case "Backup":
                                popupBinding.textBackup.setTextColor(getResources().getColor(R.color._ffffff, null));
                                popupBinding.imageBackup.setVisibility(View.VISIBLE);
                                break;
                            case "ForceCharge":
                                popupBinding.textForceCharge.setTextColor(getResources().getColor(R.color._ffffff, null));
                                popupBinding.imageForceCharge.setVisibility(View.VISIBLE);
                                break;
                            case "ForceDischarge":
                                popupBinding.textForceDischarge.setTextColor(getResources().getColor(R.color._ffffff, null));
                                popupBinding.imageForceDischarge.setVisibility(View.VISIBLE);
                                break;
                        }
                        popupBinding.layoutSelfUse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each row writes its mode key to the entry, shows the localized
                                // name in the title, and closes the popup. The mode is not sent
                                // anywhere until confirm returns the entry.
                                mCurrentScheduler.setWorkMode("SelfUse");
                                binding.titleText.setText(StringFormatUtil.getWorkMode(mContext, "SelfUse"));
                                dismiss();
                            }
                        });

                        popupBinding.layoutFeedin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCurrentScheduler.setWorkMode("Feedin");
                                binding.titleText.setText(StringFormatUtil.getWorkMode(mContext, "Feedin"));
                                dismiss();
                            }
                        });
                        popupBinding.layoutBackup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCurrentScheduler.setWorkMode("Backup");
                                binding.titleText.setText(StringFormatUtil.getWorkMode(mContext, "Backup"));
                                dismiss();
                            }
                        });
                        popupBinding.layoutForceCharge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCurrentScheduler.setWorkMode("ForceCharge");
                                binding.titleText.setText(StringFormatUtil.getWorkMode(mContext, "ForceCharge"));
                                dismiss();
                            }
                        });
                        popupBinding.layoutForceDischarge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCurrentScheduler.setWorkMode("ForceDischarge");
                                binding.titleText.setText(StringFormatUtil.getWorkMode(mContext, "ForceDischarge"));
                                dismiss();
                            }
                        });
                        popupBinding.layoutPeakShaving.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCurrentScheduler.setWorkMode("PeakShaving");
                                binding.titleText.setText(StringFormatUtil.getWorkMode(mContext, "PeakShaving"));
                                dismiss();
                            }
                        });
                        // Without a list, no row is made visible here. The rows keep the layout's
                        // own visibility, while their click handlers above stay set.
                        if (mSchedulerMode == null) {
                            return;
                        }
                        // Rows are shown per listed key. Unknown keys fall through the switch, and
                        // duplicate keys just set VISIBLE again.
                        for (String workMode1 : mSchedulerMode) {
                            switch (workMode1) {
                                case "SelfUse":
                                    popupBinding.layoutSelfUse.setVisibility(View.VISIBLE);
                                    break;
                                case "PeakShaving":
                                    popupBinding.layoutPeakShaving.setVisibility(View.VISIBLE);
                                    break;
                                case "Feedin":
                                    popupBinding.layoutFeedin.setVisibility(View.VISIBLE);
                                    break;
                                case "Backup":
                                    popupBinding.layoutBackup.setVisibility(View.VISIBLE);
                                    break;
                                case "ForceCharge":
                                    popupBinding.layoutForceCharge.setVisibility(View.VISIBLE);
                                    break;
                                case "ForceDischarge":
                                    popupBinding.layoutForceDischarge.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }

                    }
                });
        // Anchors the drop-down to the title bar and matches it to the mode row's width and
        // horizontal position. For example, a row at x=32 that is 300 px wide gives a 300 px popup
        // offset 32 px from the anchor. getMeasuredWidth is non-zero only after layout, which has
        // happened by the time a tap can call this method.
        PopupInfo popupConfig = new PopupInfo();
        popupConfig.atView = binding.titleBar;
        popupConfig.popupWidth = binding.linearThree.getMeasuredWidth();
        popupConfig.offsetX = (int) (binding.linearThree.getX());
        basePopupView.popupInfo = popupConfig;
        basePopupView.show();
    }
}
