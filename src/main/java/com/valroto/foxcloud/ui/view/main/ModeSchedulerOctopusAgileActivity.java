/*
 * Shows and edits a device's Octopus Agile schedule. onCreate reads the device id from the intent
 * and asks the view model for the stored schedule, and the octopusSchedule observer copies its
 * prices, periods, SOC limits, export flags and mode into the form. Tapping a value opens a
 * centred input popup whose range check decides whether the text is written back to its label. The
 * fields mode, triggerIsExport and timeIsExport hold the choices that are not plain text, and
 * submitOctopus reads them with the label texts to build the save request, taking the SOC labels
 * of the chosen mode. Save results come back as a toast through setScheduleResult, and today's
 * rates come back as a dialog through the rate observer.
 */
package com.valroto.foxcloud.ui.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import java.util.Calendar;

import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusGetScheduleModel;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusRateModel;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusRateRequest;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusSetScheduleRequest;
import com.valroto.foxcloud.ui.view.main.quicksetting.OctopusAgileTodayPriceActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.OctopusEastMidlandsDialog;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.OctopusAgileFragmentViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.ActivityModeSchedulerOctopusAgileBinding;
import unnamed.DialogBuyingPricePopBinding;
import unnamed.DialogExplanationNumberOfPeriodsBinding;
import unnamed.DialogExplanationTriggerBinding;
import unnamed.DialogNumberOfPeriodsPopBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ResultCallback2;
import androidx.lifecycle.Observer;

public class ModeSchedulerOctopusAgileActivity extends BaseTopBarActivity<ActivityModeSchedulerOctopusAgileBinding, OctopusAgileFragmentViewModel> {
    /**
     * Set in onCreate from the "deviceID" intent extra. getStringExtra returns null when the extra
     * is absent, which replaces this empty default. The value is passed unchanged to every request
     * and to the two screens opened from here.
     */
    private String deviceID = "";
    /**
     * Stays 0 until a mode icon is tapped or the loaded schedule reports 1 or 2. submitOctopus
     * sends nothing while it holds 0 or any value other than 1 or 2.
     */
    private int mode = 0;
    /**
     * Kept in step with the badgeIconSix image and the visibility of panelThree. The click handler
     * and the schedule observer both change all three together, and submitOctopus sends the flag
     * as it stands.
     */
    private boolean triggerIsExport = false;
    /**
     * Kept in step with the badgeIconSeven image and the visibility of panelFour, in the same way
     * that triggerIsExport is kept with its badge and panel, and sent as it stands on save.
     */
    private boolean timeIsExport = false;

    /**
     * Created when the first rate result arrives and then kept. Later rate results only call show
     * on this same instance and never build a new dialog.
     */
    private OctopusEastMidlandsDialog octopusEastMidlandsDialog;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mode_scheduler_octopus_agile;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public OctopusAgileFragmentViewModel initViewModel() {
        return new OctopusAgileFragmentViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deviceID = getIntent().getStringExtra("deviceID");

        // The order sets up the first screen. initView puts in the unselected defaults, then
        // listeners and observers are attached before the schedule request goes out, so the loaded
        // data overwrites those defaults when it arrives.
        initView();
        initListener();
        setCallBack();
        showLoading();
        // The reply reaches the form only through the octopusSchedule observer that setCallBack
        // registered.
        viewModel.deviceGetOctopusSchedule(deviceID, mDialogViewModel);
    }

    /**
     * Puts the form into the state of an empty schedule: no mode panel selected, both export
     * checks off and their panels hidden. This matches mode 0 and the two false flags.
     */
    private void initView() {
        setTvTitle(getString(R.string.octopus_agile));
        binding.panelSix.setSelected(false);
        binding.panelThree.setVisibility(View.GONE);
        binding.panelFive.setSelected(false);
        binding.panelFour.setVisibility(View.GONE);

        // On this screen icon_checkbox_octo marks a mode that is not selected and
        // icon_uncheckbox_octo marks the selected one, as selectMode also shows.
        binding.ninthIcon.setImageResource(R.mipmap.icon_checkbox_octo);
        binding.tenthIcon.setImageResource(R.mipmap.icon_checkbox_octo);

        binding.badgeIconSix.setImageResource(R.drawable.image_time_charger_check_false);
        binding.badgeIconSeven.setImageResource(R.drawable.image_time_charger_check_false);

    }

    /**
     * Wires every tappable view. This covers the save button, two screens that receive the device
     * id, the two mutually exclusive mode icons, two export toggles, four explanation sheets, the
     * rate request and eight value editors, each of which opens an input popup with its own range
     * check.
     */
    private void initListener() {

        // Save uses a plain OnClickListener, unlike most handlers here, and goes straight to
        // submitOctopus.
        binding.valueEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOctopus();
            }
        });


        binding.titleText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Opens the day's schedule screen for the same device.
                Intent intent = new Intent(mContext, ModeSchedulerTodaySchedulerActivity.class);
                intent.putExtra("deviceID", deviceID);
                startActivity(intent);
            }
        });

        // 模型 1
        binding.ninthIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mode becomes 1 on every tap, including a tap that clears panelSix. After
                // clearing the panel, a later save still sends mode 1 with the mode 1 SOC labels.
                mode = 1;
                // Selecting mode 1 also clears panelFive and swaps both icons, so at most one
                // panel is selected. A second tap only clears panelSix and leaves panelFive alone.
                if (binding.panelSix.isSelected()) {
                    binding.panelSix.setSelected(false);
                    binding.ninthIcon.setImageResource(R.mipmap.icon_checkbox_octo);
                } else {
                    binding.panelSix.setSelected(true);
                    binding.panelFive.setSelected(false);

                    binding.ninthIcon.setImageResource(R.mipmap.icon_uncheckbox_octo);
                    binding.tenthIcon.setImageResource(R.mipmap.icon_checkbox_octo);

                }
            }


        });
        // 模式2
        binding.tenthIcon.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     // Mirrors the mode 1 handler. mode becomes 2 on
                                                     // every tap, even one that clears panelFive.
                                                     mode = 2;
                                                     if (binding.panelFive.isSelected()) {
                                                         binding.panelFive.setSelected(false);

                                                         binding.tenthIcon.setImageResource(R.mipmap.icon_checkbox_octo);
                                                     } else {
                                                         // Selecting mode 2 clears panelSix and swaps both
                                                         // icons, keeping the two panels exclusive.
                                                         binding.panelFive.setSelected(true);
                                                         binding.panelSix.setSelected(false);

                                                         binding.ninthIcon.setImageResource(R.mipmap.icon_checkbox_octo);
                                                         binding.tenthIcon.setImageResource(R.mipmap.icon_uncheckbox_octo);

                                                     }
                                                 }
                                             }


        );

        // Each of the four info badges opens a bottom sheet of explanation. The show...PopWindow
        // methods below build them.
        binding.badgeIconTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showBuyingPricePopWindow();
            }
        });

        binding.badgeIconOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showNumberOfPeriodsPopWindow();
            }
        });

        binding.badgeIconFour.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showExplanationTriggerPopWindow();
            }
        });

        binding.badgeIconThree.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showExplanationNumberPopWindow();
            }
        });

        // The region's rates for today, in the rate sheet that the rate observer opens.
        binding.changeArea.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Calendar.MONTH counts from 0, so the + 1 sends the usual month number. A date in
                // March reads 2 and is sent as 3. Year and day are taken as they are.
                Calendar now = Calendar.getInstance();
                DeviceOctopusRateRequest.from from = new DeviceOctopusRateRequest.from();
                from.setYear(now.get(Calendar.YEAR));
                from.setMonth(now.get(Calendar.MONTH) + 1);
                from.setDay(now.get(Calendar.DAY_OF_MONTH));
                showLoading();
                viewModel.deviceOctopusRate(new DeviceOctopusRateRequest(deviceID, from), mDialogViewModel);
            }
        });

        binding.actionButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Opens OctopusAgileTodayPriceActivity for the same device. Nothing comes back
                // from it to this form.
                Intent intent = new Intent(mContext, OctopusAgileTodayPriceActivity.class);
                intent.putExtra("deviceID", deviceID);
                startActivity(intent);
            }
        });

        // Flips triggerIsExport and moves the badgeIconSix image and panelThree visibility with
        // it. Only the flag goes into the save request.
        binding.badgeIconSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (triggerIsExport) {
                    triggerIsExport = false;
                    binding.badgeIconSix.setImageResource(R.drawable.image_time_charger_check_false);
                    binding.panelThree.setVisibility(View.GONE);


                } else {
                    triggerIsExport = true;
                    binding.badgeIconSix.setImageResource(R.drawable.image_time_charger_check_true);
                    binding.panelThree.setVisibility(View.VISIBLE);

                }
            }
        });

        // Flips timeIsExport and moves the badgeIconSeven image and panelFour visibility with it.
        // Only the flag goes into the save request.
        binding.badgeIconSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeIsExport) {
                    timeIsExport = false;
                    binding.badgeIconSeven.setImageResource(R.drawable.image_time_charger_check_false);
                    binding.panelFour.setVisibility(View.GONE);
                } else {
                    timeIsExport = true;
                    binding.badgeIconSeven.setImageResource(R.drawable.image_time_charger_check_true);
                    binding.panelFour.setVisibility(View.VISIBLE);


                }
            }
        });
        binding.labelEighteen.setOnClickListener(new SingleClickListener() {


            @Override
            protected void onSingleClick(View v) {
                // Buying price editor. The popup starts from the label's current text with a
                // decimal number keyboard. The first callback writes accepted text back into
                // labelEighteen, and the second returns false, after a toast, for text it refuses.
                BasePopupView basePopupView = new CustomCenterInputPopup(ModeSchedulerOctopusAgileActivity.this, "Buying Price", "", binding.labelEighteen.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, new ResultCallback<String>() {
                    @Override
                    public void callBack(String str) {
                        binding.labelEighteen.setText(str);
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String str) {
                        if (!TextUtils.isEmpty(str)) {
                            // With a dot, the digits before it must not exceed 500 and at most two
                            // digits may follow. For "123.456" the dot is at index 3 and 7 - 3 - 1
                            // = 3 digits follow, so it is refused. For "12.5" only 1 digit
                            // follows, so it passes.
                            if (str.contains(".")) {
                                int integerIndex = str.indexOf(".");
                                // The integerIndex > 0 test skips the whole-part check when the
                                // text starts with the dot, so for ".5" only the digits after the
                                // dot are counted.
                                if (integerIndex > 0 && Integer.parseInt(str.substring(0, integerIndex)) > 500) {
                                    ToastUtils.showShort("Buying Price should be within range of 0.00 ~ 500.00");
                                    return false;
                                } else {
                                    if (str.length() - integerIndex - 1 > 2) {
                                        ToastUtils.showShort("Buying Price should be within range of 0.00 ~ 500.00");
                                        return false;
                                    }
                                }
                            } else {
                                // Without a dot the whole text is the integer part. "501" is
                                // refused and "500" passes.
                                if (Integer.parseInt(str) > 500) {
                                    ToastUtils.showShort("Buying Price should be within range of 0.00 ~ 500.00");
                                    return false;
                                }
                            }

                        } else {
                            // Empty input is refused with the same message, so this popup cannot
                            // clear the field.
                            ToastUtils.showShort("Buying Price should be within range of 0.00 ~ 500.00");
                            return false;
                        }
                        return true;
                    }
                });


                // Popup settings are put directly on the view instead of going through
                // XPopup.Builder. The keyboard opens with the popup, the navigation bar is
                // transparent, and the width is 80% of the window, for example (int)(1080 * 0.8) =
                // 864 px on a window 1080 px wide.
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.autoOpenSoftInput = true;
                popupInfo.popupWidth = (int) (Utils.getWindowWidth(ModeSchedulerOctopusAgileActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupInfo;
                basePopupView.show();


            }
        });
        binding.valueFour.setOnClickListener(new SingleClickListener() {


            @Override
            protected void onSingleClick(View v) {
                // Max. SOC editor for the mode 1 panel. submitOctopus reads valueFour only when
                // mode is 1.
                BasePopupView basePopupView = new CustomCenterInputPopup(ModeSchedulerOctopusAgileActivity.this, "Max.SOC", "", binding.valueFour.getText().toString(), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String str) {
                        binding.valueFour.setText(str);
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String str) {
                        // Accepts whole numbers from 10 to 100. "5" and "101" fail the range. A
                        // value with a dot passes only when nothing follows the dot: "50." has
                        // length 3 with the dot at 2, so 3 - 2 - 1 = 0 digits follow and it
                        // passes, while "50.5" is refused.
                        if (!TextUtils.isEmpty(str)) {
                            if (str.contains(".")) {
                                int integerIndex = str.indexOf(".");
                                if (Integer.parseInt(str.substring(0, integerIndex)) > 100 || Integer.parseInt(str.substring(0, integerIndex)) < 10) {
                                    ToastUtils.showShort("Max.SOC should be within range of 10 ~ 100");
                                    return false;
                                } else {
                                    if (str.length() - integerIndex - 1 > 0) {
                                        ToastUtils.showShort("Max.SOC should be within range of 10 ~ 100");
                                        return false;
                                    }
                                }
                            } else {
                                if (Integer.parseInt(str) > 100 || Integer.parseInt(str) < 10) {
                                    ToastUtils.showShort("Max.SOC should be within range of 10 ~ 100");
                                    return false;
                                }
                            }

                        } else {
                            ToastUtils.showShort("Max.SOC should be within range of 10 ~ 100");
                            return false;
                        }
                        return true;
                    }
                });


                PopupInfo popupInfo = new PopupInfo();
                popupInfo.autoOpenSoftInput = true;
                popupInfo.popupWidth = (int) (Utils.getWindowWidth(ModeSchedulerOctopusAgileActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupInfo;
                basePopupView.show();


            }
        });
        binding.labelNineteen.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Selling price editor with the same checks as the buying price one: at most 500
                // before the dot, at most two digits after it, and empty input refused.
                BasePopupView basePopupView = new CustomCenterInputPopup(ModeSchedulerOctopusAgileActivity.this, "Selling Price", "", binding.labelNineteen.getText().toString(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, new ResultCallback<String>() {
                    @Override
                    public void callBack(String str) {
                        binding.labelNineteen.setText(str);
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String str) {
                        if (!TextUtils.isEmpty(str)) {
                            if (str.contains(".")) {
                                int integerIndex = str.indexOf(".");
                                // As in the buying price check, text that starts with a dot skips
                                // the whole-part test and only the digits after the dot are
                                // counted.
                                if (integerIndex > 0 && Integer.parseInt(str.substring(0, integerIndex)) > 500) {
                                    ToastUtils.showShort("Selling Price should be within range of 0.00 ~ 500.00");
                                    return false;
                                } else {
                                    if (str.length() - integerIndex - 1 > 2) {
                                        ToastUtils.showShort("Selling Price should be within range of 0.00 ~ 500.00");
                                        return false;
                                    }
                                }
                            } else {
                                if (Integer.parseInt(str) > 500) {
                                    ToastUtils.showShort("Selling Price should be within range of 0.00 ~ 500.00");
                                    return false;
                                }
                            }

                        } else {
                            ToastUtils.showShort("Selling Price should be within range of 0.00 ~ 500.00");
                            return false;
                        }
                        return true;
                    }
                });


                PopupInfo popupInfo = new PopupInfo();
                popupInfo.autoOpenSoftInput = true;
                popupInfo.popupWidth = (int) (Utils.getWindowWidth(ModeSchedulerOctopusAgileActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupInfo;
                basePopupView.show();


            }
        });
        binding.labelTen.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Min. SOC editor for the mode 1 panel, sent only when mode is 1. It uses the same
                // whole number check, 10 to 100, as the Max. SOC editors.
                BasePopupView basePopupView = new CustomCenterInputPopup(ModeSchedulerOctopusAgileActivity.this, "Min.SOC", "", binding.labelTen.getText().toString(), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String str) {
                        binding.labelTen.setText(str);
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String str) {
                        if (!TextUtils.isEmpty(str)) {
                            if (str.contains(".")) {
                                int integerIndex = str.indexOf(".");
                                if (Integer.parseInt(str.substring(0, integerIndex)) > 100 || Integer.parseInt(str.substring(0, integerIndex)) < 10) {
                                    ToastUtils.showShort("Min.SOC should be within range of 10 ~ 100");
                                    return false;
                                } else {
                                    if (str.length() - integerIndex - 1 > 0) {
                                        ToastUtils.showShort("Min.SOC should be within range of 10 ~ 100");
                                        return false;
                                    }
                                }
                            } else {
                                if (Integer.parseInt(str) > 100 || Integer.parseInt(str) < 10) {
                                    ToastUtils.showShort("Min.SOC should be within range of 10 ~ 100");
                                    return false;
                                }
                            }

                        } else {
                            ToastUtils.showShort("Min.SOC should be within range of 10 ~ 100");
                            return false;
                        }
                        return true;
                    }
                });


                PopupInfo popupInfo = new PopupInfo();
                popupInfo.autoOpenSoftInput = true;
                popupInfo.popupWidth = (int) (Utils.getWindowWidth(ModeSchedulerOctopusAgileActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupInfo;
                basePopupView.show();


            }
        });
        binding.labelSixteen.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Number of periods editor. The label is later sent as the buy periods count.
                BasePopupView basePopupView = new CustomCenterInputPopup(ModeSchedulerOctopusAgileActivity.this, "Number of periods", "", binding.labelSixteen.getText().toString(), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String str) {
                        binding.labelSixteen.setText(str);
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String str) {
                        if (!TextUtils.isEmpty(str)) {
                            if (str.contains(".")) {
                                // With a dot, only the digits before it are range checked and any
                                // digits after it are not counted, so the text can keep a
                                // fractional part past this check. submitOctopus parses this label
                                // with Integer.parseInt, and a failure there ends in its catch.
                                int integerIndex = str.indexOf(".");
                                if (Integer.parseInt(str.substring(0, integerIndex)) > 8 || Integer.parseInt(str.substring(0, integerIndex)) < 1) {
                                    ToastUtils.showShort("Number of periods should be within range of 1 ~ 8");
                                    return false;
                                }
                            } else {
                                // Without a dot the range is 1 to 8 inclusive, so "0" and "9" are
                                // refused.
                                if (Integer.parseInt(str) > 8 || Integer.parseInt(str) < 1) {
                                    ToastUtils.showShort("Number of periods should be within range of 1 ~ 8");
                                    return false;
                                }
                            }

                        } else {
                            ToastUtils.showShort("Number of periods should be within range of 1 ~ 8");
                            return false;
                        }
                        return true;
                    }
                });


                PopupInfo popupInfo = new PopupInfo();
                popupInfo.autoOpenSoftInput = true;
                popupInfo.popupWidth = (int) (Utils.getWindowWidth(ModeSchedulerOctopusAgileActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupInfo;
                basePopupView.show();


            }
        });
        binding.valueFive.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Max. SOC editor for the mode 2 panel, with the same 10 to 100 whole number
                // check. submitOctopus reads valueFive only when mode is 2.
                BasePopupView basePopupView = new CustomCenterInputPopup(ModeSchedulerOctopusAgileActivity.this, "Max.SOC", "", binding.valueFive.getText().toString(), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String str) {
                        binding.valueFive.setText(str);
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String str) {
                        if (!TextUtils.isEmpty(str)) {
                            if (str.contains(".")) {
                                int integerIndex = str.indexOf(".");
                                if (Integer.parseInt(str.substring(0, integerIndex)) > 100 || Integer.parseInt(str.substring(0, integerIndex)) < 10) {
                                    ToastUtils.showShort("Max.SOC should be within range of 10 ~ 100");
                                    return false;
                                } else {
                                    if (str.length() - integerIndex - 1 > 0) {
                                        ToastUtils.showShort("Max.SOC should be within range of 10 ~ 100");
                                        return false;
                                    }
                                }
                            } else {
                                if (Integer.parseInt(str) > 100 || Integer.parseInt(str) < 10) {
                                    ToastUtils.showShort("Max.SOC should be within range of 10 ~ 100");
                                    return false;
                                }
                            }

                        } else {
                            ToastUtils.showShort("Max.SOC should be within range of 10 ~ 100");
                            return false;
                        }
                        return true;
                    }
                });


                PopupInfo popupInfo = new PopupInfo();
                popupInfo.autoOpenSoftInput = true;
                popupInfo.popupWidth = (int) (Utils.getWindowWidth(ModeSchedulerOctopusAgileActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupInfo;
                basePopupView.show();


            }
        });
        binding.labelSeventeen.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Selling periods editor. It uses the same 1 to 8 check as Number of periods,
                // including counting only the part before a dot.
                BasePopupView basePopupView = new CustomCenterInputPopup(ModeSchedulerOctopusAgileActivity.this, "Selling Periods", "", binding.labelSeventeen.getText().toString(), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String str) {
                        binding.labelSeventeen.setText(str);
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String str) {
                        if (!TextUtils.isEmpty(str)) {
                            if (str.contains(".")) {
                                int integerIndex = str.indexOf(".");
                                if (Integer.parseInt(str.substring(0, integerIndex)) > 8 || Integer.parseInt(str.substring(0, integerIndex)) < 1) {
                                    ToastUtils.showShort("Selling Periods should be within range of 1 ~ 8");
                                    return false;
                                }
                            } else {
                                if (Integer.parseInt(str) > 8 || Integer.parseInt(str) < 1) {
                                    ToastUtils.showShort("Selling Periods should be within range of 1 ~ 8");
                                    return false;
                                }
                            }

                        } else {
                            ToastUtils.showShort("Selling Periods should be within range of 1 ~ 8");
                            return false;
                        }
                        return true;
                    }
                });


                PopupInfo popupInfo = new PopupInfo();
                popupInfo.autoOpenSoftInput = true;
                popupInfo.popupWidth = (int) (Utils.getWindowWidth(ModeSchedulerOctopusAgileActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupInfo;
                basePopupView.show();


            }
        });
        binding.labelEleven.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Min. SOC editor for the mode 2 panel, with the 10 to 100 whole number check.
                // submitOctopus reads labelEleven only when mode is 2.
                BasePopupView basePopupView = new CustomCenterInputPopup(ModeSchedulerOctopusAgileActivity.this, "Min.SOC", "", binding.labelEleven.getText().toString(), InputType.TYPE_CLASS_NUMBER, new ResultCallback<String>() {
                    @Override
                    public void callBack(String str) {
                        binding.labelEleven.setText(str);
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String str) {
                        if (!TextUtils.isEmpty(str)) {
                            if (str.contains(".")) {
                                int integerIndex = str.indexOf(".");
                                if (Integer.parseInt(str.substring(0, integerIndex)) > 100 || Integer.parseInt(str.substring(0, integerIndex)) < 10) {
                                    ToastUtils.showShort("Min.SOC should be within range of 10 ~ 100");
                                    return false;
                                } else {
                                    if (str.length() - integerIndex - 1 > 0) {
                                        ToastUtils.showShort("Min.SOC should be within range of 10 ~ 100");
                                        return false;
                                    }
                                }
                            } else {
                                if (Integer.parseInt(str) > 100 || Integer.parseInt(str) < 10) {
                                    ToastUtils.showShort("Min.SOC should be within range of 10 ~ 100");
                                    return false;
                                }
                            }

                        } else {
                            ToastUtils.showShort("Min.SOC should be within range of 10 ~ 100");
                            return false;
                        }
                        return true;
                    }
                });


                PopupInfo popupInfo = new PopupInfo();
                popupInfo.autoOpenSoftInput = true;
                popupInfo.popupWidth = (int) (Utils.getWindowWidth(ModeSchedulerOctopusAgileActivity.this) * 0.8);
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                basePopupView.popupInfo = popupInfo;
                basePopupView.show();


            }
        });


    }

    /**
     * Registers three observers tied to this activity's lifecycle. The stored schedule fills the
     * form, rate data opens the rate dialog, and the save result shows a toast.
     */
    private void setCallBack() {
        //获取当前运营模式
        viewModel.octopusSchedule.observe(this, new Observer<DeviceOctopusGetScheduleModel>() {
            @Override
            public void onChanged(DeviceOctopusGetScheduleModel data) {
                // A null schedule leaves the form in its initView defaults.
                if (data != null) {
                    // Only modes 1 and 2 select a panel. Any other value leaves mode and the
                    // panels as they were, so on a fresh screen a save does nothing until a mode
                    // icon is tapped.
                    if (data.getMode() == 1) {
                        selectMode(1);

                    } else if (data.getMode() == 2) {
                        selectMode(2);
                    }
                    // Each setting arrives as a value and a unit. Values go into the tappable
                    // labels that the editors and submitOctopus read, and units go into the labels
                    // beside them.
                    binding.labelEighteen.setText(data.getBuyPrice().getValue());
                    binding.valueOne.setText(data.getBuyPrice().getUnit());
                    // The single Max. SOC from the server fills both valueFour for mode 1 and
                    // valueFive for mode 2, and the single Min. SOC fills both labelTen and
                    // labelEleven. Both panels therefore start with the same limits, and only the
                    // chosen mode's pair is sent back.
                    binding.valueFour.setText(data.getMaxSoc().getValue());
                    binding.valueSeven.setText(data.getMaxSoc().getUnit());

                    // Uses the same three-step update as the badgeIconSix click handler, so the
                    // flag, image and panel agree after loading.
                    if (data.isTriggerIsExport()) {
                        triggerIsExport = true;
                        binding.badgeIconSix.setImageResource(R.drawable.image_time_charger_check_true);
                        binding.panelThree.setVisibility(View.VISIBLE);
                    } else {
                        triggerIsExport = false;
                        binding.badgeIconSix.setImageResource(R.drawable.image_time_charger_check_false);
                        binding.panelThree.setVisibility(View.GONE);
                    }

                    binding.labelNineteen.setText(data.getSellPrice().getValue());
                    binding.labelTwenty.setText(data.getSellPrice().getUnit());
                    binding.labelTen.setText(data.getMinSoc().getValue());
                    binding.labelThirteen.setText(data.getMinSoc().getUnit());

                    // labelSixteen gets the buy periods value. No unit label is set for it.
                    binding.labelSixteen.setText(data.getBuyPeriods().getValue());
                    binding.valueFive.setText(data.getMaxSoc().getValue());
                    binding.valueSix.setText(data.getMaxSoc().getUnit());

                    // Uses the same three-step update as the badgeIconSeven click handler for
                    // timeIsExport and panelFour.
                    if (data.isTimeIsExport()) {
                        timeIsExport = true;
                        binding.badgeIconSeven.setImageResource(R.drawable.image_time_charger_check_true);
                        binding.panelFour.setVisibility(View.VISIBLE);

                    } else {
                        timeIsExport = false;
                        binding.badgeIconSeven.setImageResource(R.drawable.image_time_charger_check_false);
                        binding.panelFour.setVisibility(View.GONE);

                    }
                    binding.labelSeventeen.setText(data.getSellPeriods().getValue());
                    binding.labelEleven.setText(data.getMinSoc().getValue());
                    binding.labelTwelve.setText(data.getMinSoc().getUnit());


                }
            }
        });
        // 获取费率
        viewModel.rate.observe(this, new Observer<DeviceOctopusRateModel>() {
            @Override
            public void onChanged(DeviceOctopusRateModel data) {
                if (octopusEastMidlandsDialog == null) {
                    octopusEastMidlandsDialog = new OctopusEastMidlandsDialog(ModeSchedulerOctopusAgileActivity.this, data);
                    octopusEastMidlandsDialog.show();
                } else {
                    octopusEastMidlandsDialog.show();
                }
            }
        });

        //提交，保存
        viewModel.setScheduleResult.observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse data) {
                // errno 0 gives the success toast and any other code gives the failure toast. No
                // field or selection is reset in either case.
                if (data.getErrno() == 0) {
                    ToastUtils.showShort("Success!");
                } else {
                    ToastUtils.showShort("Distribution failed!");
                }
            }
        });
    }


    /**
     * Applies a mode from the server like the icon handlers do, but it always selects instead of
     * toggling. Type 1 selects panelSix and type 2 selects panelFive, and the other panel and its
     * icon are cleared. Any other type changes nothing, including mode.
     */
    private void selectMode(int type) {
        if (type == 1) {
            mode = 1;
            binding.panelSix.setSelected(true);
            binding.ninthIcon.setImageResource(R.mipmap.icon_uncheckbox_octo);

            binding.panelFive.setSelected(false);
            binding.tenthIcon.setImageResource(R.mipmap.icon_checkbox_octo);
        } else if (type == 2) {
            mode = 2;
            binding.panelSix.setSelected(false);
            binding.ninthIcon.setImageResource(R.mipmap.icon_checkbox_octo);

            binding.panelFive.setSelected(true);
            binding.tenthIcon.setImageResource(R.mipmap.icon_uncheckbox_octo);
        }

    }

    /**
     * Shows the dialog_buying_price_pop layout as a bottom sheet over a blurred background.
     * Touches outside and the back key do not close it, so its close button is the only way out.
     */
    private void showBuyingPricePopWindow() {
        XPopup.Builder popupBuild = new XPopup.Builder(mContext);
        popupBuild.dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .navigationBarColor(mContext.getColor(R.color.color_bottom_popup_solid_color))
                .hasBlurBg(true)
                .asCustom(new BottomPopupView(mContext) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_buying_price_pop;
                    }

                    @Override
                    protected void onCreate() {
                        // DataBindingUtil.bind attaches the generated binding to the view already
                        // inflated from getImplLayoutId, which gives typed access to closeButton.
                        DialogBuyingPricePopBinding dialogBinding = DataBindingUtil.bind(getPopupImplView());
                        dialogBinding.closeButton.setOnClickListener(new SingleClickListener() {
                            @Override
                            protected void onSingleClick(View v) {
                                dismiss();
                            }
                        });

                    }
                }).show();
    }

    /**
     * Same bottom sheet setup as showBuyingPricePopWindow, using the number-of-periods explanation
     * layout. The close button is again the only way out.
     */
    private void showExplanationNumberPopWindow() {
        XPopup.Builder popupBuild = new XPopup.Builder(mContext);
        popupBuild
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .navigationBarColor(mContext.getColor(R.color.color_bottom_popup_solid_color))
                .hasBlurBg(true)
                .asCustom(new BottomPopupView(mContext) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_explanation_number_of_periods;
                    }

                    @Override
                    protected void onCreate() {
                        DialogExplanationNumberOfPeriodsBinding dialogBinding = DataBindingUtil.bind(getPopupImplView());
                        dialogBinding.closeButton.setOnClickListener(new SingleClickListener() {
                            @Override
                            protected void onSingleClick(View v) {
                                dismiss();
                            }
                        });

                    }
                }).show();
    }

    /**
     * Same bottom sheet setup as showBuyingPricePopWindow, using the trigger explanation layout.
     */
    private void showExplanationTriggerPopWindow() {
        XPopup.Builder popupBuild = new XPopup.Builder(mContext);
        popupBuild.dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .navigationBarColor(mContext.getColor(R.color.color_bottom_popup_solid_color))
                .hasBlurBg(true)
                .asCustom(new BottomPopupView(mContext) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_explanation_trigger;
                    }

                    @Override
                    protected void onCreate() {
                        DialogExplanationTriggerBinding dialogBinding = DataBindingUtil.bind(getPopupImplView());
                        dialogBinding.closeButton.setOnClickListener(new SingleClickListener() {
                            @Override
                            protected void onSingleClick(View v) {
                                dismiss();
                            }
                        });


                    }
                }).show();
    }

    /**
     * Same bottom sheet setup as showBuyingPricePopWindow, using the dialog_number_of_periods_pop
     * layout.
     */
    private void showNumberOfPeriodsPopWindow() {
        XPopup.Builder popupBuild = new XPopup.Builder(mContext);
        popupBuild
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .navigationBarColor(mContext.getColor(R.color.color_bottom_popup_solid_color))
                .hasBlurBg(true)
                .asCustom(new BottomPopupView(mContext) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_number_of_periods_pop;
                    }

                    @Override
                    protected void onCreate() {
                        DialogNumberOfPeriodsPopBinding dialogBinding = DataBindingUtil.bind(getPopupImplView());

                        dialogBinding.closeButton.setOnClickListener(new SingleClickListener() {
                            @Override
                            protected void onSingleClick(View v) {
                                dismiss();
                            }
                        });
                    }
                }).show();
    }

    /**
     * Builds one save request from the form and sends it. Both branches share the buying price,
     * buy periods, the two export flags, the selling price and the selling periods. They differ
     * only in the SOC labels: mode 1 reads valueFour and labelTen, and mode 2 reads valueFive and
     * labelEleven. With mode 0 or any other value nothing is sent and no message appears.
     */
    public void submitOctopus() {
        if (mode == 1) {
            try {
                // Arguments follow the constructor's order: device, mode, buying price, buy
                // periods, max SOC, trigger flag, time flag, selling price, selling periods, min
                // SOC. Every label text is parsed here, so text that Double or Integer parsing
                // rejects throws before any request exists.
                DeviceOctopusSetScheduleRequest request = new DeviceOctopusSetScheduleRequest(deviceID, mode, Double.parseDouble(binding.labelEighteen.getText().toString()), Integer.parseInt(binding.labelSixteen.getText().toString()), Double.parseDouble(binding.valueFour.getText().toString()), triggerIsExport, timeIsExport, Double.parseDouble(binding.labelNineteen.getText().toString()), Integer.parseInt(binding.labelSeventeen.getText().toString()), Double.parseDouble(binding.labelTen.getText().toString()));
                // showLoading comes after all parsing, so a parse failure skips it and only the
                // toast appears.
                showLoading();
                viewModel.deviceSetOctopusSchedule(request
                        , mDialogViewModel);
            } catch (Exception e) {
                // Parse failures end here. For example, labelSixteen holding "3.5" makes
                // Integer.parseInt throw, so the user sees "Parameter error" and no request is
                // sent.
                e.printStackTrace();
                ToastUtils.showShort("Parameter error");
            }
        } else if (mode == 2) {
            try {
                // Same request as mode 1, except that max and min SOC come from valueFive and
                // labelEleven.
                DeviceOctopusSetScheduleRequest request = new DeviceOctopusSetScheduleRequest(deviceID, mode, Double.parseDouble(binding.labelEighteen.getText().toString()), Integer.parseInt(binding.labelSixteen.getText().toString()), Double.parseDouble(binding.valueFive.getText().toString()), triggerIsExport, timeIsExport, Double.parseDouble(binding.labelNineteen.getText().toString()), Integer.parseInt(binding.labelSeventeen.getText().toString()), Double.parseDouble(binding.labelEleven.getText().toString()));
                showLoading();
                viewModel.deviceSetOctopusSchedule(request
                        , mDialogViewModel);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("Parameter error");
            }
        }
    }
}
