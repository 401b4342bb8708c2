/*
 * Shows and edits a heat pump's disinfection settings for the device whose serial arrives in the
 * "sn" intent extra. onCreate reads the extras, registers the observers and then requests the
 * details. The detail observer copies the server model into the views and into the pump, auto and
 * temperature-range fields. Tapping a value opens a numeric input popup that writes back into its
 * TextView, and the save title gathers those texts plus three flags into one request; a successful
 * result triggers a fresh detail load. The pump button changes its own state and animation at once
 * and sends a separate on/off request, while the back icon returns RESULT_OK to the caller.
 */
package com.valroto.foxcloud.ui.view.main.HeatPump;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.heatPump.DisinfectionDetailModel;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.main.DisinfectionViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.HashMap;
import java.util.Map;

import unnamed.DisinfectionBinding;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * 热泵-消毒设置界面
 */
public class DisinfectionActivity extends BaseTopBarActivity<DisinfectionBinding, DisinfectionViewModel> {
    /**
     * Read from the "isDisinfect" extra and never changed on this screen; it is sent as dhwEnable
     * on every save.
     */
    private boolean isDisinfect;
    private String sn;
    /**
     * Tracks the pump state shown by iconTwo and statusRound. It is set from the server's
     * sterilizationEnable, flipped by the statusRound button, and sent on save as
     * sterilizationEnable.
     */
    private boolean isBtnPump; //是否启动消毒泵
    /**
     * Every setAnimator call uses this one set, so a stop acts on the same set a start ran;
     * initView replaces it with a fresh instance before any animation starts.
     */
    private AnimatorSet animatorSet = new AnimatorSet();
    /**
     * Bounds for the temperature validator, kept as strings and parsed on each check. They start
     * at 30 and 60 to match the range text set in initView, and are replaced only when the server
     * sends both bounds.
     */
    private String lowTemp = "30";
    private String HighTemp = "60";
    /**
     * Set from automaticEnable and toggled locally by iconTen; it reaches the server only through
     * save.
     */
    private boolean isAutoDisinfect; //自动消毒

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_disinfection;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public DisinfectionViewModel initViewModel() {
        return new DisinfectionViewModel(getApplication(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it reads sn, which the detail request below uses. The
        // observers are registered before that request so its response updates the views.
        initView();
        setCallback();
        initListener();
        showLoading();
        viewModel.getDisinfectionDetail(sn,mDialogViewModel);
    }

    private void initView() {
        isDisinfect = getIntent().getBooleanExtra("isDisinfect", false);
        sn = getIntent().getStringExtra("sn");

        //设置渐变色
        int[] colors = new int[]{Color.parseColor("#5C77FF"), Color.parseColor("#4FE1FF")};
        // Vertical gradient from the top of the text down to one text-size height; CLAMP repeats
        // the end colors beyond that span.
        Shader mShader = new LinearGradient(0, 0, 0, binding.titleOne.getTextSize(), colors, null, Shader.TileMode.CLAMP);
        binding.titleOne.getPaint().setShader(mShader);
        // Default range text; it matches lowTemp and HighTemp until the detail response supplies
        // its own bounds.
        binding.rangeText.setText(getString(R.string.hp_range) + "30-60");
        animatorSet = new AnimatorSet();
    }

    private void setCallback() {
        viewModel.disinfectionDetail.observe(this, new Observer<DisinfectionDetailModel>() {
            @Override
            public void onChanged(DisinfectionDetailModel model) {
                if (model == null) return;
                // Applies the same visual change as the statusRound button but sends no request,
                // so the local flag follows what the server reports.
                if (model.isSterilizationEnable()) {
                    //启动消毒
                    binding.iconTwo.setImageResource(R.mipmap.icon_disinfect);
                    binding.statusRound.setSolidColor(Color.parseColor("#FF7033"));
                    isBtnPump = true;
                    //打开消毒显示
                    setAnimator(true);
                    //处理气泡
                    binding.bubbleView.startBubbleSync();
                } else {
                    //关闭消毒
                    binding.iconTwo.setImageResource(R.mipmap.icon_disinfect_false);
                    binding.statusRound.setSolidColor(Color.parseColor("#474747"));
                    isBtnPump = false;
                    //关闭消毒显示
                    setAnimator(false);
                    //处理气泡
                    binding.bubbleView.stopBubbleSync();
                }

                // The iconTen image and isAutoDisinfect are set together so the checkbox always
                // shows the flag that save will send.
                if (model.isAutomaticEnable()) {
                    isAutoDisinfect = true;
                    binding.iconTen.setImageResource(R.drawable.image_time_charger_check_true);
                } else {
                    isAutoDisinfect = false;
                    binding.iconTen.setImageResource(R.drawable.image_time_charger_check_false);
                }

                // Each field is written only when non-null, so a missing value keeps whatever text
                // the view already shows.
                if (model.getCycle() != null) {
                    binding.cycle.setText(model.getCycle());
                }
                if (model.getStartTime() != null) {
                    binding.startTime.setText(model.getStartTime());
                }
                if (model.getDuration() != null) {
                    binding.duration.setText(model.getDuration());
                }
                if (model.getTemp() != null) {
                    binding.temp.setText(model.getTemp());
                }
                // The range text and the validator bounds change only when both bounds arrive. For
                // example, "40" and "70" give a range ending "40-70" and a validator that accepts
                // 41 to 69.
                if (model.getLowTemp() != null && model.getHighTemp() != null) {
                    binding.rangeText.setText(getString(R.string.hp_range)+model.getLowTemp()+"-"+model.getHighTemp());
                    lowTemp = model.getLowTemp();
                    HighTemp = model.getHighTemp();
                }
            }
        });

        viewModel.disinfectionModeResult.observe(this, new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> model) {
                if (model == null) return;
                // Errno 0 counts as success, and the screen then reloads the details from the
                // server rather than keeping the local values. Any other code only shows the
                // server message and leaves the edited values on screen.
                if (model.getErrno() == 0) {
                    showLoading();
                    viewModel.getDisinfectionDetail(sn,mDialogViewModel);
                }else{
                    ToastUtils.showShort(model.getMsg());
                }
            }
        });
    }

    private void initListener() {
        //返回按钮
        binding.iconOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The caller receives RESULT_OK with the string "true" under "disinfectionBack",
                // not a boolean extra.
                Intent intent = new Intent();
                intent.putExtra("disinfectionBack","true");
                setResult(RESULT_OK,intent);
                AppManager.getInstance().finishActivity();
            }
        });

        //保存
        binding.titleOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The texts are read straight from the TextViews, so any value accepted in a popup
                // is sent. The three booleans come from the fields, and none is re-read from the
                // server here.
                Map<String, Object> params = new HashMap<>();
                params.put("sn",sn);
                params.put("startTime",binding.startTime.getText().toString());
                params.put("cycle",binding.cycle.getText().toString());
                params.put("duration",binding.duration.getText().toString());
                params.put("temp",binding.temp.getText().toString());
                params.put("dhwEnable",isDisinfect);
                params.put("automaticEnable",isAutoDisinfect);
                params.put("sterilizationEnable",isBtnPump);
                showLoading();
                viewModel.setDisinfectionMode(params,mDialogViewModel);

            }
        });

        //动画按钮
        binding.statusRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                // The icon, color, flag and animation change before the request is sent. The
                // request carries only sn and the new button state, not the other settings.
                if (isBtnPump) {
                    //关闭消毒泵
                    binding.iconTwo.setImageResource(R.mipmap.icon_disinfect_false);
                    binding.statusRound.setSolidColor(Color.parseColor("#474747"));
                    isBtnPump = false;
                    //关闭消毒显示
                    setAnimator(false);
                    //处理气泡
                    binding.bubbleView.stopBubbleSync();
                    //调用接口 打开/关闭消毒泵
                    params.put("sn",sn);
                    params.put("button",false);
                    showLoading();
                    viewModel.setDisinfectionButton(params,mDialogViewModel);
                } else {
                    //打开消毒泵
                    binding.iconTwo.setImageResource(R.mipmap.icon_disinfect);
                    binding.statusRound.setSolidColor(Color.parseColor("#FF7033"));
                    isBtnPump = true;
                    //打开消毒显示
                    setAnimator(true);
                    //处理气泡
                    binding.bubbleView.startBubbleSync();
                    //调用接口 打开/关闭消毒泵
                    params.put("sn",sn);
                    params.put("button",true);
                    showLoading();
                    viewModel.setDisinfectionButton(params,mDialogViewModel);
                }
            }
        });

        binding.duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消毒持续时间编辑
                editDuration();
            }
        });

        binding.temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消毒温度编辑
                editTemp();
            }
        });

        binding.cycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消毒循环编辑
                editCycle();
            }
        });

        binding.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消毒开始时间编辑
                editStartTime();
            }
        });

        // Only the local flag and image change here; the new value is sent when the user saves.
        binding.iconTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAutoDisinfect){
                    isAutoDisinfect = false;
                    binding.iconTen.setImageResource(R.drawable.image_time_charger_check_false);
                }else{
                    isAutoDisinfect = true;
                    binding.iconTen.setImageResource(R.drawable.image_time_charger_check_true);
                }
            }
        });

    }

    private void setAnimator(boolean isStart) {
        // layoutOne is made visible even on the stop path; that path hides it again through its
        // end listener.
        if (binding.layoutOne.getVisibility() == View.INVISIBLE) {
            binding.layoutOne.setVisibility(View.VISIBLE);
        }
        //消毒进行中动画（0~1 -> 1~0）x9
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(binding.iconFour, "alpha", 0, 1);
        animator3.setDuration(1200);

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(binding.iconThree, "alpha", 0, 1);
        animator4.setDuration(1200);

        ObjectAnimator animator5 = ObjectAnimator.ofFloat(binding.iconSix, "alpha", 0, 1);
        animator5.setDuration(1200);

        ObjectAnimator animator6 = ObjectAnimator.ofFloat(binding.iconFour, "alpha", 1, 0);
        animator6.setDuration(0);

        ObjectAnimator animator7 = ObjectAnimator.ofFloat(binding.iconThree, "alpha", 1, 0);
        animator7.setDuration(0);

        ObjectAnimator animator8 = ObjectAnimator.ofFloat(binding.iconSix, "alpha", 1, 0);
        animator8.setDuration(0);

        ObjectAnimator animator9 = ObjectAnimator.ofFloat(binding.iconFive, "alpha", 0, 1);
        animator9.setDuration(500);

        ObjectAnimator animator10 = ObjectAnimator.ofFloat(binding.iconEight, "alpha", 0, 1);
        animator10.setDuration(500);

        ObjectAnimator animator11 = ObjectAnimator.ofFloat(binding.iconNine, "alpha", 0, 1);
        animator11.setDuration(500);

        if (isStart) {
            //开启循环动画
            animatorSet.playSequentially(animator3, animator4, animator5,animator6,animator7,animator8,animator9,animator10,animator11);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animatorSet.start();
                }
            });
            animatorSet.start();
        } else {
            //关闭动画
            if (animatorSet != null) {
                // While the set is running, cancel and end report onAnimationEnd to its listeners,
                // which is where this listener hides layoutOne. removeAllListeners then clears it
                // along with the restart listener, so a later start adds its listener to an empty
                // set.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.layoutOne.setVisibility(View.INVISIBLE);
                    }
                });
                animatorSet.cancel();
                animatorSet.end();
                animatorSet.removeAllListeners();
            }
        }

    }

    //消毒持续时间编辑
    private void editDuration() {
        // Opens a numeric popup filled with the current duration. Accepted text goes back into
        // binding.duration and reaches the server only on save.
        BasePopupView popupView = new CustomCenterInputPopup(mContext, getString(R.string.duration),
                "", binding.duration.getText().toString(), InputType.TYPE_CLASS_NUMBER,
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String str) {
                        binding.duration.setText(str);
                    }
                },
                new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String str) {

                        // Accepts any input, including empty text.
                        return true;
                    }
                });

        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        // Caps the popup at 80% of the window width; for example, a 1080 px window gives 864.
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    //消毒温度编辑
    private void editTemp() {
        BasePopupView popupView = new CustomCenterInputPopup(mContext, getString(R.string.hp_desinfection_temp),
                "", binding.temp.getText().toString(), InputType.TYPE_CLASS_NUMBER,
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String str) {
                        binding.temp.setText(str);
                    }
                },
                new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String str) {
                        try {
                            // Both bounds are exclusive. With 30 and 60, "45" passes (45−30 = 15 >
                            // 0 and 60−45 = 15 > 0), while "30" and "60" fail. Empty or
                            // non-numeric input, or non-numeric bounds, throw
                            // NumberFormatException and fall through to the toast.
                            if (Integer.parseInt(str) - Integer.parseInt(lowTemp) > 0 && Integer.parseInt(HighTemp) - Integer.parseInt(str) > 0) {
                                return true;
                            }
                        } catch (NumberFormatException e) {
                            // empty or non-numeric input is treated as out of range
                        }
                        ToastUtils.showShort(getString(R.string.hp_temp_range));
                        return false;
                    }
                });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    //消毒循环编辑
    private void editCycle() {
        // Uses the same popup pattern as duration; the cycle text is written back as typed.
        BasePopupView popupView = new CustomCenterInputPopup(mContext, getString(R.string.cycle),
                "", binding.cycle.getText().toString(), InputType.TYPE_CLASS_NUMBER,
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String str) {
                        binding.cycle.setText(str);
                    }
                },
                new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String str) {
                        // Any cycle text is accepted, including empty.
                        return true;
                    }
                });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    //消毒开始时间编辑
    private void editStartTime() {
        // Start time also uses the number input class, and its validator always returns true, so
        // the text is saved exactly as entered.
        BasePopupView popupView = new CustomCenterInputPopup(mContext, getString(R.string.start_time),
                "", binding.startTime.getText().toString(), InputType.TYPE_CLASS_NUMBER,
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String str) {
                        binding.startTime.setText(str);
                    }
                },
                new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String str) {
                        return true;
                    }
                });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }
}
