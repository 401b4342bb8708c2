/*
 * Screen for editing one device's "nem3" settings: an effective date range plus a forced charge
 * window and a forced discharge window, each with an on/off flag, start and end times, power and
 * SOC. On creation it requests the current settings through the view model, and the observed reply
 * fills the form and the time fields held here. Clicks open popups that write straight back into
 * the bound views, or a shared time dialog whose target is chosen by mTimeType. Confirm checks the
 * fields in a fixed order, builds the request and sends it. After a save, leaving returns an
 * "update" extra to the caller.
 */
package com.valroto.foxcloud.ui.view.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.us.HourTwelveModel;
import com.valroto.foxcloud.net.model.us.NemInfoModel;
import com.valroto.foxcloud.net.model.us.NemRequest;
import com.valroto.foxcloud.net.model.us.SettingGetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingSetNewRequest;
import com.valroto.foxcloud.net.model.us.SettingsGetNewModel;
import com.valroto.foxcloud.ui.view.widget.WheelView;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.NemSetActivityViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.foxcloud.widgets.TimePickDialog;
import com.valroto.foxcloud.widgets.interfaces.InitView;
import com.valroto.foxcloud.widgets.interfaces.OnViewClick;
import com.valroto.foxcloud.widgets.CommonDialogHelper;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.NemSetBindingBase;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.base.AppManager;

public class NemSetActivity extends BaseTopBarActivity<NemSetBindingBase, NemSetActivityViewModel> {
    /**
     * Read once from the "deviceID" intent extra and used in both the read request and the save
     * request.
     */
    private String mDeviceId;
    /**
     * One time picker shared by all four time fields; mTimeType tells its OK handler which field
     * to update.
     */
    private TimePickDialog mTimerDialog;

    /**
     * Enable state of the forced charge window. It is flipped by the checkbox, replaced by the
     * loaded settings, and sent as-is on confirm.
     */
    private boolean mChargeFlag = true;
    /**
     * Start and end of the charge window. They stay unset until showUIData or the time dialog
     * assigns them, yet the time clicks and confirmData dereference them.
     */
    private HourTwelveModel mChargeStart;
    private HourTwelveModel mChargeEnd;

    /**
     * Discharge counterparts of the charge flag and times, with the same lifecycle.
     */
    private boolean mDisChargeFlag = true;
    private HourTwelveModel mDisChargeStart;
    private HourTwelveModel mDisChargeEnd;

    /**
     * Which time the dialog edits: 1 charge start, 2 charge end, 3 discharge start, 4 discharge
     * end. Each time click sets it just before showing the dialog.
     */
    private int mTimeType = 1;
    /**
     * Set once a save reply arrives. Both back paths read it to decide whether to return RESULT_OK
     * with the "update" extra.
     */
    private boolean mDataChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run first, because binding and viewModel are used by the calls
        // below.
        super.onCreate(savedInstanceState);
        mDeviceId = getIntent().getStringExtra("deviceID");
        initView();
        initListener();
        initTimeDialog();
        // Observers are registered before settingGetNew starts the fetch that feeds showUIData.
        setCallback();
        settingGetNew();
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_nem_set;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    private void setCallback() {
        viewModel.settingGetNewResult.observe(this, new Observer<BaseResponse<SettingsGetNewModel>>() {
            @Override
            public void onChanged(BaseResponse<SettingsGetNewModel> response) {
                // A nonzero errno shows the server message and leaves the form unchanged.
                if (response.getErrno() != 0) {
                    ToastUtils.showShort(response.getMsg());
                    return;
                }
                // Only the nem3Info part of the settings reply is used to populate the screen.
                showUIData(response.getResult().getNem3Info());
            }
        });
        viewModel.settingSetNewResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> response) {
                // Each emitted save response marks the data as changed and shows the success
                // toast; errno is not inspected here.
                mDataChange = true;
                ToastUtils.showShort(R.string.success);
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.nem_3));
    }

    private void initListener() {
        // The toolbar back button does the same as the hardware back key in onKeyDown. It reuses
        // the launching intent as the result carrier and only sets a result after a save.
        setBackListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mDataChange) {
                    Intent intent = getIntent();
                    intent.putExtra("update", true);
                    setResult(RESULT_OK, intent);
                }
                AppManager.getInstance().finishActivity();
            }
        });
        binding.selectTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectType();
            }
        });
        binding.chargeCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two-state toggle keeps mChargeFlag and the checkbox image in step; the flag
                // is what confirmData sends.
                if (mChargeFlag) {
                    mChargeFlag = false;
                    binding.chargeCheckView.setImageResource(R.drawable.image_time_charger_check_false);
                } else {
                    mChargeFlag = true;
                    binding.chargeCheckView.setImageResource(R.drawable.image_time_charger_check_true);
                }
            }
        });
        binding.chargeStartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is set even when the dialog is already showing, so the OK handler
                // always writes to the field tapped last.
                mTimeType = 1;
                if (!mTimerDialog.isShowing()) {
                    mTimerDialog.show();
                    // The dialog is first shown and then positioned at the current value via its
                    // text form, so it opens on the stored time.
                    mTimerDialog.setTimePosition(mChargeStart.toTextString());
                }
            }
        });
        binding.chargeEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimeType = 2;
                if (!mTimerDialog.isShowing()) {
                    mTimerDialog.show();
                    mTimerDialog.setTimePosition(mChargeEnd.toTextString());
                }
            }
        });
        binding.dischargeCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the charge flag, for the discharge window.
                if (mDisChargeFlag) {
                    mDisChargeFlag = false;
                    binding.dischargeCheckView.setImageResource(R.drawable.image_time_charger_check_false);
                } else {
                    mDisChargeFlag = true;
                    binding.dischargeCheckView.setImageResource(R.drawable.image_time_charger_check_true);
                }
            }
        });
        binding.dischargeStartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimeType = 3;
                if (!mTimerDialog.isShowing()) {
                    mTimerDialog.show();
                    mTimerDialog.setTimePosition(mDisChargeStart.toTextString());
                }
            }
        });
        binding.dischargeEndView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTimeType = 4;
                if (!mTimerDialog.isShowing()) {
                    mTimerDialog.show();
                    mTimerDialog.setTimePosition(mDisChargeEnd.toTextString());
                }
            }
        });
        binding.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmData();
            }
        });
        binding.chargePowerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editChargePower();
            }
        });
        binding.dischargePowerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDisChargePower();
            }
        });
        binding.chargeSocView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editChargeSoc();
            }
        });
        binding.dischargeSocView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDisChargeSoc();
            }
        });
    }

    /**
     * Builds a bottom sheet with a wheel of years and writes the chosen year into startYearView
     * when the next button is pressed.
     */
    private void setSelectType() {
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);
        final List<String> years = new ArrayList<>();
        // The list runs from the current year up to 2098 inclusive. In 2025, for example, that
        // gives 74 entries, "2025" to "2098". If the current year is 2099 or later, the list is
        // empty.
        for (int i = startYear; i < 2099; i++) {
            years.add(i + "");
        }

        CommonDialogHelper commonDialogHelper = new CommonDialogHelper.Builder(this, R.layout.dialog_select_type)
                .setWidthHeigth(-1, -2)
                .setGravity(Gravity.BOTTOM)
                .setAnimations(R.style.dialogAnimation)
                .setInitView(new InitView() {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void initView(Object dialog) {
                        CommonDialogHelper helper = (CommonDialogHelper) dialog;
                        TextView dialogCancelView = (TextView) helper.getView(R.id.tv_cancel);
                        TextView dialogNextView = (TextView) helper.getView(R.id.tv_next);
                        // Both buttons route to the helper, which forwards clicks to the
                        // OnViewClick set below.
                        dialogCancelView.setOnClickListener(helper);
                        dialogNextView.setOnClickListener(helper);

                        final WheelView wheelView = (WheelView) helper.getView(R.id.wv_select);
                        // The offset passed to the wheel is taken here to be separate from the
                        // list index; years.get uses getSeletedIndex directly as the index into
                        // years.
                        wheelView.setOffset(1);
                        wheelView.setItems(years);

                        helper.setOnViewClick(new OnViewClick() {
                            @Override
                            public void onViewClick(View view) {
                                // Only tv_next copies the selection. Any click, cancel included,
                                // then dismisses the dialog.
                                switch (view.getId()) {
                                    case R.id.tv_next:
                                        binding.startYearView.setText(years.get(wheelView.getSeletedIndex()));
                                        break;
                                }
                                helper.dismiss();
                            }
                        });
                    }
                }).builder();
        commonDialogHelper.show();
    }

    private void initTimeDialog() {
        mTimerDialog = new TimePickDialog(NemSetActivity.this);
        mTimerDialog.setmListener(new TimePickDialog.onTimePickListener() {
            @Override
            public void onOK(String time) {
                // The picked text is split on ":" and then on a space. For "08:30 PM" that gives
                // hour "08", the second part "30" and meridiem "PM", which become a
                // HourTwelveModel. Text without both separators would throw here.
                String hour = time.split(":")[0];
                String seconds = time.split(":")[1].split(" ")[0];
                String meridiem = time.split(":")[1].split(" ")[1];
                HourTwelveModel hourPm = new HourTwelveModel(meridiem, hour, seconds);

                // The new model replaces the field chosen by mTimeType and refreshes its time and
                // meridiem views; any other value of mTimeType changes nothing.
                switch (mTimeType) {
                    case 1:
                        mChargeStart = hourPm;
                        binding.chargeStartView.setText(mChargeStart.toTimeString());
                        binding.chargeStartMeridiemView.setText(mChargeStart.getMeridiem());
                        break;
                    case 2:
                        mChargeEnd = hourPm;
                        binding.chargeEndView.setText(mChargeEnd.toTimeString());
                        binding.chargeEndMeridiemView.setText(mChargeEnd.getMeridiem());
                        break;
                    case 3:
                        mDisChargeStart = hourPm;
                        binding.dischargeStartView.setText(mDisChargeStart.toTimeString());
                        binding.dischargeStartMeridiemView.setText(mDisChargeStart.getMeridiem());
                        break;
                    case 4:
                        mDisChargeEnd = hourPm;
                        binding.dischargeEndView.setText(mDisChargeEnd.toTimeString());
                        binding.dischargeEndMeridiemView.setText(mDisChargeEnd.getMeridiem());
                        break;
                }
            }
        });
    }

    /**
     * Validates the form in a fixed order: date fields, charge values, charge time order,
     * discharge values, discharge time order, then overlap. The first failure shows a toast and
     * returns before anything is sent. Only when every check passes are loading shown and the
     * request posted.
     */
    private void confirmData() {
        NemRequest nemRequest;
        NemInfoModel.EffectiveDateModel effectiveDateModel;
        NemInfoModel.ForcedModel forcedModel;
        NemInfoModel.ChargeBean chargeBean;

        // Unlike the other date fields, the start year is not checked for empty text.
        String startYear = binding.startYearView.getText().toString();
        String period = binding.periodView.getText().toString();
        if (period.equals("")) {
            ToastUtils.showShort(getString(R.string.period) + " " + getString(R.string.cannot_be_empty));
            return;
        }
        String begin = binding.beginView.getText().toString();
        if (begin.equals("")) {
            ToastUtils.showShort(getString(R.string.span) + " " + getString(R.string.start) + " " + getString(R.string.cannot_be_empty));
            return;
        }
        String end = binding.endView.getText().toString();
        if (end.equals("")) {
            ToastUtils.showShort(getString(R.string.span) + " " + getString(R.string.end) + " " + getString(R.string.cannot_be_empty));
            return;
        }
        effectiveDateModel = new NemInfoModel.EffectiveDateModel();
        effectiveDateModel.setStartYear(startYear);
        effectiveDateModel.setPeriod(period);
        effectiveDateModel.setBegin(begin);
        effectiveDateModel.setEnd(end);

        // forcedModel collects the charge and discharge beans; chargeBean is reused for both.
        forcedModel = new NemInfoModel.ForcedModel();

        String chargePower = binding.chargePowerView.getText().toString();
        if (chargePower.equals("")) {
            ToastUtils.showShort(getString(R.string.charge) + " " + getString(R.string.power) + " " + getString(R.string.cannot_be_empty));
            return;
        }
        String chargeSoc = binding.chargeSocView.getText().toString();
        if (chargeSoc.equals("")) {
            ToastUtils.showShort(getString(R.string.charge) + " " + getString(R.string.soc) + " " + getString(R.string.cannot_be_empty));
            return;
        }

        chargeBean = new NemInfoModel.ChargeBean();
        chargeBean.setEnable(mChargeFlag);
        chargeBean.setStart(mChargeStart);
        chargeBean.setEnd(mChargeEnd);
        chargeBean.setPower(chargePower);
        chargeBean.setSoc(chargeSoc);
        forcedModel.setCharge(chargeBean);
        // Utils.checkPlanTime receives the start and end in their twelve-hour text form; a false
        // result rejects the window with the end-later-than-start message.
        if (!Utils.checkPlanTime(mChargeStart.toTextString(), mChargeEnd.toTextString())) {
            ToastUtils.showShort(getString(R.string.charge) + " " + getString(R.string.end_time_later_than_start_time));
            return;
        }

        String dischargePower = binding.dischargePowerView.getText().toString();
        if (dischargePower.equals("")) {
            ToastUtils.showShort(getString(R.string.discharge) + " " + getString(R.string.power) + " " + getString(R.string.cannot_be_empty));
            return;
        }
        String dischargeSoc = binding.dischargeSocView.getText().toString();
        if (dischargeSoc.equals("")) {
            ToastUtils.showShort(getString(R.string.discharge) + " " + getString(R.string.soc) + " " + getString(R.string.cannot_be_empty));
            return;
        }

        chargeBean = new NemInfoModel.ChargeBean();
        chargeBean.setEnable(mDisChargeFlag);
        chargeBean.setStart(mDisChargeStart);
        chargeBean.setEnd(mDisChargeEnd);
        chargeBean.setPower(dischargePower);
        chargeBean.setSoc(dischargeSoc);
        forcedModel.setDischarge(chargeBean);
        //校验 discharge 时间段
        if (!Utils.checkPlanTime(mDisChargeStart.toTextString(), mDisChargeEnd.toTextString())) {
            ToastUtils.showShort(getString(R.string.discharge) + " " + getString(R.string.end_time_later_than_start_time));
            return;
        }
        //结束时间>最开始的时间&& 开始时间< 结束时间  时间段重复
        int chargeStart = Utils.timeToModel(Utils.Time12To24(mChargeStart.toTextString())).countTime();
        int chargeEnd = Utils.timeToModel(Utils.Time12To24(mChargeEnd.toTextString())).countTime();
        int disChargeStart = Utils.timeToModel(Utils.Time12To24(mDisChargeStart.toTextString())).countTime();
        int disChargeEnd = Utils.timeToModel(Utils.Time12To24(mDisChargeEnd.toTextString())).countTime();
        if (chargeEnd > disChargeStart && chargeStart < disChargeEnd) {
            ToastUtils.showShort(getString(R.string.deuplicate_time_period));
            return;
        }

        // Loading starts only after all checks pass, so an early return never leaves a spinner
        // showing.
        showLoading();
        SettingSetNewRequest model = new SettingSetNewRequest();
        model.setDeviceID(mDeviceId);
        // The operation name and the nem3 payload travel together in SettingSetNewRequest;
        // NemRequest is built with true as its first argument, and the reply arrives through
        // settingSetNewResult.
        model.setOperation("nem3");
        nemRequest = new NemRequest(true, effectiveDateModel, forcedModel);
        model.setNem3(nemRequest);
        viewModel.settingSetNew(model, mDialogViewModel);
    }

    private void settingGetNew() {
        showLoading();
        // Asks only for the "nem3Info" section; the reply reaches the observer registered in
        // setCallback.
        SettingGetNewRequest model = new SettingGetNewRequest(mDeviceId, "nem3Info");
        viewModel.settingGetNew(model, mDialogViewModel);
    }

    /**
     * Copies the loaded settings into the views and into the flag and time fields that confirmData
     * later reads. It dereferences the effective date, forced, charge and discharge objects
     * without null checks.
     */
    private void showUIData(NemInfoModel model) {
        binding.startYearView.setText(model.getEffectiveDate().getStartYear());
        binding.periodView.setText(model.getEffectiveDate().getPeriod());
        binding.beginView.setText(model.getEffectiveDate().getBegin());
        binding.endView.setText(model.getEffectiveDate().getEnd());

        // The loaded flag replaces the default true, and the checkbox image is set to match it.
        mChargeFlag = model.getForced().getCharge().isEnable();
        if (mChargeFlag) {
            binding.chargeCheckView.setImageResource(R.drawable.image_time_charger_check_true);
        } else {
            binding.chargeCheckView.setImageResource(R.drawable.image_time_charger_check_false);
        }
        // The loaded time objects are stored as they are and become the values sent back on
        // confirm unless the dialog replaces them.
        mChargeStart = model.getForced().getCharge().getStart();
        mChargeEnd = model.getForced().getCharge().getEnd();
        binding.chargeStartView.setText(mChargeStart.toTimeString());
        binding.chargeStartMeridiemView.setText(mChargeStart.getMeridiem());
        binding.chargeEndView.setText(mChargeEnd.toTimeString());
        binding.chargeEndMeridiemView.setText(mChargeEnd.getMeridiem());
        binding.chargePowerView.setText(model.getForced().getCharge().getPower());
        binding.chargeSocView.setText(model.getForced().getCharge().getSoc());

        mDisChargeFlag = model.getForced().getDischarge().isEnable();
        if (mDisChargeFlag) {
            binding.dischargeCheckView.setImageResource(R.drawable.image_time_charger_check_true);
        } else {
            binding.dischargeCheckView.setImageResource(R.drawable.image_time_charger_check_false);
        }
        mDisChargeStart = model.getForced().getDischarge().getStart();
        mDisChargeEnd = model.getForced().getDischarge().getEnd();
        binding.dischargeStartView.setText(mDisChargeStart.toTimeString());
        binding.dischargeStartMeridiemView.setText(mDisChargeStart.getMeridiem());
        binding.dischargeEndView.setText(mDisChargeEnd.toTimeString());
        binding.dischargeEndMeridiemView.setText(mDisChargeEnd.getMeridiem());
        binding.dischargePowerView.setText(model.getForced().getDischarge().getPower());
        binding.dischargeSocView.setText(model.getForced().getDischarge().getSoc());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes through AppManager and returns false, so super.onKeyDown never sees the
        // back key; other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDataChange) {
                Intent intent = getIntent();
                intent.putExtra("update", true);
                setResult(RESULT_OK, intent);
            }
            AppManager.getInstance().finishActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public NemSetActivityViewModel initViewModel() {
        // The factory ignores modelClass and always builds NemSetActivityViewModel with the
        // application and this activity. ViewModelProvider calls it only when its store has no
        // instance yet.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new NemSetActivityViewModel(NemSetActivity.this.getApplication(), NemSetActivity.this);
            }
        }).get(NemSetActivityViewModel.class);
    }

    /**
     * Opens a centered numeric input prefilled with the current charge power; the entered text
     * replaces the view text and is read again by confirmData.
     */
    private void editChargePower() {
        BasePopupView basePopupView = new CustomCenterInputPopup(mContext, "", "", binding.chargePowerView.getText().toString(), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
            @Override
            public void callBack(String content) {
                binding.chargePowerView.setText(content);
            }
        }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String content) {
                return true;
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = Boolean.TRUE;
        // The popup is 80% of the window width, with a blurred background and a transparent
        // navigation bar color.
        popupInfo.popupWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }

    /**
     * Same numeric popup as editChargePower, writing to the charge SOC view.
     */
    private void editChargeSoc() {
        BasePopupView basePopupView = new CustomCenterInputPopup(mContext, "", "", binding.chargeSocView.getText().toString(), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
            @Override
            public void callBack(String content) {
                binding.chargeSocView.setText(content);
            }
        }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String content) {
                return true;
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = Boolean.TRUE;
        popupInfo.popupWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }

    /**
     * Same numeric popup, writing to the discharge power view.
     */
    private void editDisChargePower() {
        BasePopupView basePopupView = new CustomCenterInputPopup(mContext, "", "", binding.dischargePowerView.getText().toString(), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
            @Override
            public void callBack(String content) {
                binding.dischargePowerView.setText(content);
            }
        }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String content) {
                return true;
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = Boolean.TRUE;
        popupInfo.popupWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }

    /**
     * Same numeric popup, writing to the discharge SOC view, which confirmData requires to be
     * non-empty.
     */
    private void editDisChargeSoc() {
        BasePopupView basePopupView = new CustomCenterInputPopup(mContext, "", "", binding.dischargeSocView.getText().toString(), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
            @Override
            public void callBack(String content) {
                binding.dischargeSocView.setText(content);
            }
        }, new ResultCallback2<String>() {
            @Override
            public boolean callBack(String content) {
                return true;
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = Boolean.TRUE;
        popupInfo.popupWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
    }
}
