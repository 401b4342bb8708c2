/*
 * Lets the user view and change a device's battery warm-up settings: an on/off switch, start and
 * end temperature sliders, and a list of time slots. Data arrives in the view model's
 * warmupLiveData, filled by getWarmup on start and on pull-to-refresh, and one observer redraws
 * every view from it. The slider listeners write rounded values straight into the model held by
 * that LiveData, and the switch and confirm button send that same model back through setWarmup.
 * Tapping a time slot opens an editor screen through an activity-result launcher, and the returned
 * slot is put back at the tapped position.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.battery.BatteryWarmupModel;
import com.valroto.foxcloud.net.model.battery.BatteryWarmupModel.WarmupTime;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterPromptPopup;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryWarmupViewModel;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.noober.background.drawable.DrawableCreator;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.BatteryWarmupActivityBinding;
import unnamed.WarmupTimeAdapter;
import me.goldze.mvvmhabit.utils.KLog;

public class BatteryWarmupActivity extends BaseTopBarActivity<BatteryWarmupActivityBinding, BatteryWarmupViewModel> {

    /**
     * Device id from the "deviceID" extra. It is used for every fetch and sent as the "deviceID"
     * parameter on every save.
     */
    private String id;


    private WarmupTimeAdapter warmupTimeAdapter;
    /**
     * Adapter position of the slot being edited. It is recorded at click time so the result
     * callback knows where to write the returned slot.
     */
    private int editPosition;
    /**
     * Slot handed to the editor screen. It must be set before mLauncherEditTime.launch, because
     * createIntent reads it at that moment.
     */
    private WarmupTime currentEditTime;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_battery_warmup;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = this.getIntent().getStringExtra("deviceID");

        // initView must run before setCallback, since the observer fills warmupTimeAdapter, which
        // initView creates. The first fetch goes last, once the listeners and the observer are in
        // place.
        initView();
        initListener();
        setCallback();
        request(true);
    }

    private void initListener() {
        binding.swipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        binding.swipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh skips the loading dialog because the swipe spinner already shows
                // progress. The observer turns that spinner off when data arrives.
                request(false);
            }
        });

        binding.tipView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Explains the warm-up tip in a centered prompt over a shaded background.
                BasePopupView popup = new CustomCenterPromptPopup(mContext, getString(R.string.soc_low_warmup_tips), false);
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = Boolean.TRUE;
                popupInfo.hasBlurBg = Boolean.FALSE;
                // Touching outside the prompt or pressing back does not dismiss it.
                popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                popupInfo.isDismissOnBackPressed = Boolean.FALSE;
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                popup.popupInfo = popupInfo;
                popup.show();
            }
        });

        binding.warmupSwitch.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Ignored until data has loaded and the device reports warm-up support. The same
                // guard protects the confirm button.
                if (viewModel.warmupLiveData.getValue() == null || !viewModel.warmupLiveData.getValue().isSupport()) {
                    return;
                }
                BatteryWarmupModel warmupModelTemp = viewModel.warmupLiveData.getValue();
                Map<String, Object> params = new HashMap<>();
                params.put("support", warmupModelTemp.isSupport());
                // Only the enable flag is inverted. For example, a model with enable true is sent
                // with false, and every other field keeps its current value.
                params.put("enable", !warmupModelTemp.isEnable());
                params.put("state", warmupModelTemp.getState());
                // These are the same temperature objects the slider listeners write into, so any
                // unsaved slider changes go out with the toggle.
                params.put("startTemperature", warmupModelTemp.getStartTemperature());
                params.put("endTemperature", warmupModelTemp.getEndTemperature());
                params.put("times", warmupModelTemp.getTimes());
                params.put("deviceID", id);
                showLoading();
                // The true flag separates this toggle call from the confirm button's call, which
                // passes false with otherwise identical parameters.
                viewModel.setWarmup(params, true, mDialogViewModel);
            }
        });

        // The listeners are fields rather than inline objects so the observer can detach and
        // re-attach the same instances.
        binding.startSeekBar.setOnRangeListener(startRangeListener);

        binding.endSeekBar.setOnRangeListener(endRangeListener);

        binding.confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (viewModel.warmupLiveData.getValue() == null || !viewModel.warmupLiveData.getValue().isSupport()) {
                    return;
                }
                BatteryWarmupModel warmupModelTemp = viewModel.warmupLiveData.getValue();
                Map<String, Object> params = new HashMap<>();
                params.put("support", warmupModelTemp.isSupport());
                // The enable flag is sent unchanged, so confirming saves the edited temperatures
                // and time slots without switching warm-up on or off.
                params.put("enable", warmupModelTemp.isEnable());
                params.put("state", warmupModelTemp.getState());
                params.put("startTemperature", warmupModelTemp.getStartTemperature());
                params.put("endTemperature", warmupModelTemp.getEndTemperature());
                params.put("times", warmupModelTemp.getTimes());
                params.put("deviceID", id);
                showLoading();
                viewModel.setWarmup(params, false, mDialogViewModel);
            }
        });
    }

    /**
     * Writes the start slider's position into the loaded model as a whole-number string. For
     * example, a progress of 12.6 is stored as "13". It does nothing while no data has loaded.
     */
    private SimpleSlideSeekBar.onRangeListener startRangeListener = new SimpleSlideSeekBar.onRangeListener() {
        @Override
        public void onRange(float progress) {
            if (viewModel.warmupLiveData.getValue() != null) {
                viewModel.warmupLiveData.getValue().getStartTemperature().setValue(String.format("%.0f", progress));
            }
        }
    };

    /**
     * Same as the start listener, but writes into the end temperature.
     */
    private SimpleSlideSeekBar.onRangeListener endRangeListener = new SimpleSlideSeekBar.onRangeListener() {
        @Override
        public void onRange(float progress) {
            if (viewModel.warmupLiveData.getValue() != null) {
                viewModel.warmupLiveData.getValue().getEndTemperature().setValue(String.format("%.0f", progress));
            }
        }
    };

    private void initView() {
        setTvTitle(getString(R.string.battery_warmup));

        String tipsText = getResources().getString(R.string.warmup_grid_tips);
        String tipsKey = getResources().getString(R.string.grid);
        SpannableStringBuilder sp_warmup_tips = new SpannableStringBuilder(tipsText);
        // The key text is styled only if it is found inside the tip and its span stays within the
        // text's length.
        int index = tipsText.indexOf(tipsKey);
        if (index >= 0 && (tipsKey.length() + index <= tipsText.length())) {
            // This span subclass only recolors the key and turns off the underline, so the key
            // looks highlighted without being underlined.
            UnderlineSpan span = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(mContext.getColor(R.color._6550DAFF));
                    ds.setUnderlineText(false);
                }
            };
            sp_warmup_tips.setSpan(span, index, index + tipsKey.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The transparent highlight color keeps the movement method from painting a selection
        // color on tap.
        binding.gridTipsText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.gridTipsText.setHighlightColor(Color.TRANSPARENT);
        binding.gridTipsText.setText(sp_warmup_tips);

        tipsText = getResources().getString(R.string.warmup_function_tips);
        tipsKey = getResources().getString(R.string.warmup_function_tips_key);
        sp_warmup_tips = new SpannableStringBuilder(tipsText);
        index = tipsText.indexOf(tipsKey);
        // Unlike the first tip, a key found at index 0 here is left unstyled, because the check
        // requires a positive index.
        if (index > 0 && (tipsKey.length() + index <= tipsText.length())) {
            UnderlineSpan span = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(mContext.getColor(R.color._5B75FF));
                    ds.setUnderlineText(false);
                }
            };
            sp_warmup_tips.setSpan(span, index, index + tipsKey.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.functionTipsText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.functionTipsText.setHighlightColor(Color.TRANSPARENT);
        binding.functionTipsText.setText(sp_warmup_tips);

        // Starts with no data. The observer supplies the time slots once they load.
        warmupTimeAdapter = new WarmupTimeAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(warmupTimeAdapter);
        warmupTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position and item are saved before launching because the launcher's contract
                // reads currentEditTime, and its callback reads editPosition after the editor
                // returns. The null input is unused.
                editPosition = position;
                currentEditTime = warmupTimeAdapter.getItem(position);
                mLauncherEditTime.launch(null);
            }
        });
    }

    /**
     * Starts a fetch for this device. Results arrive through warmupLiveData, not through a return
     * value.
     */
    private void request(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        viewModel.getWarmup(id, mDialogViewModel);
    }


    private void setCallback() {
        // Redraws the whole screen each time the model is published, whether from the first fetch,
        // a refresh or a save.
        viewModel.warmupLiveData.observe(this, new Observer<BatteryWarmupModel>() {
            @Override
            public void onChanged(BatteryWarmupModel data) {
                // Stops the pull-to-refresh spinner whichever path triggered the fetch.
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.tipView.setVisibility(data.isTipFlag() ? View.VISIBLE : View.INVISIBLE);
                binding.cellTemperatureText.setText(data.getCellTemperature().toString());
                // When support is false, only the tip visibility and the cell temperature text are
                // updated.
                if (data.isSupport()) {
                    String ambientTemperatureStr = data.getAmbientTemperature().getValue();
                    try {
                        // The ambient temperature is a string. A null or non-numeric value throws
                        // inside this try, gets logged, and leaves the background, freeze tip and
                        // image as they were.
                        float ambientTemperature = Float.parseFloat(ambientTemperatureStr);
                        Drawable drawable;
                        // Three bands: at or below 0 shows the cold gradient with the freeze tip
                        // and freeze image, above 0 up to 25 shows the cold gradient without them,
                        // and above 25 shows the warm gradient. For example, "-3" freezes, "18" is
                        // cool and "30" is warm.
                        if (ambientTemperature <= 0) {
                            drawable = new DrawableCreator.Builder()
                                    .setGradientColor(getResources().getColor(R.color._A9E8FF,null),getResources().getColor(R.color._FFFFFF,null))
                                    .build();
                            binding.batteryBackground.setBackground(drawable);
                            binding.freezeTip.setVisibility(View.VISIBLE);
                            binding.warmupImage.setImageResource(R.mipmap.image_battery_warmup_freeze);
                        } else if (ambientTemperature <= 25) {
                            drawable = new DrawableCreator.Builder()
                                    .setGradientColor(getResources().getColor(R.color._A9E8FF,null),getResources().getColor(R.color._FFFFFF,null))
                                    .build();
                            binding.batteryBackground.setBackground(drawable);
                            binding.freezeTip.setVisibility(View.INVISIBLE);
                            binding.warmupImage.setImageResource(R.mipmap.image_battery_warmup);
                        } else {
                            drawable = new DrawableCreator.Builder()
                                    .setGradientColor(getResources().getColor(R.color._FFD4A9,null),getResources().getColor(R.color._FFFCF8,null))
                                    .build();
                            binding.batteryBackground.setBackground(drawable);
                            binding.freezeTip.setVisibility(View.INVISIBLE);
                            binding.warmupImage.setImageResource(R.mipmap.image_battery_warmup);
                        }
                    } catch (Exception ex) {
                        KLog.e(ex);
                    }

                    // Exactly one of the two layouts is visible, chosen by the enable flag.
                    binding.enabledLayout.setVisibility(data.isEnable() ? View.VISIBLE : View.INVISIBLE);
                    binding.disabledLayout.setVisibility(data.isEnable() ? View.INVISIBLE : View.VISIBLE);
                    if (data.isEnable()) {
                        binding.cellTemperatureText.setTextColor(getResources().getColor(R.color._ffffff));
                        Drawable drawableSwitch = new DrawableCreator.Builder()
                                .setCornersRadius(AutoSizeUtils.dp2px(mContext, 100))
                                .setSolidColor(getResources().getColor(R.color._FF7033,null))
                                .build();

                        binding.warmupSwitch.setBackground(drawableSwitch);
                        // State 1 shows a spinning icon instead of the static icon and the status
                        // text.
                        if (data.getState() == 1) {
                            binding.loadingIcon.setVisibility(View.VISIBLE);
                            binding.staticIcon.setVisibility(View.INVISIBLE);
                            binding.statusText.setVisibility(View.INVISIBLE);
                            // One full turn every 3 seconds, repeated forever. Auto-cancel stops
                            // any earlier animator on the same view and property when this one
                            // starts, so repeated updates do not stack rotations.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.loadingIcon, "rotation", 0f, 360f);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.setDuration(3000);
                            animator.setRepeatCount(ObjectAnimator.INFINITE);
                            animator.setRepeatMode(ValueAnimator.RESTART);
                            animator.setAutoCancel(true);
                            animator.start();
                        } else {
                            binding.loadingIcon.setVisibility(View.INVISIBLE);
                            binding.staticIcon.setVisibility(View.VISIBLE);
                            binding.statusText.setVisibility(View.VISIBLE);
                        }

                        try {
                            // Detach listeners so applying the loaded values does not write back into the model
                            binding.startSeekBar.setOnRangeListener(null);
                            binding.endSeekBar.setOnRangeListener(null);
                            if (data.getStartTemperature() != null) {
                                // Range bounds arrive as strings and are truncated toward zero
                                // after parsing. For example, "30.7" becomes 30 and "-5.5" becomes
                                // -5.
                                int min = (int) Float.parseFloat(data.getStartTemperature().getMinRange());
                                int max = (int) Float.parseFloat(data.getStartTemperature().getMaxRange());
                                binding.startSeekBar.setMin(min);
                                binding.startSeekBar.setMax(max);
                                binding.startSeekBar.setProgress((int) Float.parseFloat(data.getStartTemperature().getValue()));
                                binding.startSeekBar.setUnit(data.getStartTemperature().getUnit());
                                // Range labels are the bound followed by the unit string, such as
                                // 10 with "°C" giving "10°C".
                                binding.startMinText.setText(min + data.getStartTemperature().getUnit());
                                binding.startMaxText.setText(max + data.getStartTemperature().getUnit());
                            }

                            if (data.getEndTemperature() != null) {
                                int min = (int) Float.parseFloat(data.getEndTemperature().getMinRange());
                                int max = (int) Float.parseFloat(data.getEndTemperature().getMaxRange());
                                binding.endSeekBar.setMin(min);
                                binding.endSeekBar.setMax(max);
                                binding.endSeekBar.setProgress((int) Float.parseFloat(data.getEndTemperature().getValue()));
                                binding.endSeekBar.setUnit(data.getEndTemperature().getUnit());
                                binding.endMinText.setText(min + data.getEndTemperature().getUnit());
                                binding.endMaxText.setText(max + data.getEndTemperature().getUnit());
                            }
                        } catch (Exception e) {
                            KLog.e(e);
                        } finally {
                            // Re-attaching in finally restores the listeners even when parsing
                            // failed, so slider moves keep updating the model.
                            binding.startSeekBar.setOnRangeListener(startRangeListener);
                            binding.endSeekBar.setOnRangeListener(endRangeListener);
                        }

                        // A null or empty list leaves the adapter showing whatever slots it
                        // already had.
                        if (data.getTimes() != null && !data.getTimes().isEmpty()) {
                            warmupTimeAdapter.setNewInstance(data.getTimes());
                        }
                    } else {
                        // Disabled look: a grey switch, the cold gradient, the freeze image and
                        // tip, and no status icons.
                        binding.cellTemperatureText.setTextColor(getResources().getColor(R.color._1A1A1A));

                        Drawable drawableSwitch = new DrawableCreator.Builder()
                                .setCornersRadius(AutoSizeUtils.dp2px(mContext, 100))
                                .setSolidColor(getResources().getColor(R.color._474747,null))
                                .build();
                        binding.warmupSwitch.setBackground(drawableSwitch);

                        Drawable drawable = new DrawableCreator.Builder()
                                .setGradientColor(getResources().getColor(R.color._A9E8FF,null),getResources().getColor(R.color._FFFFFF,null))
                                .build();
                        binding.batteryBackground.setBackground(drawable);
                        binding.loadingIcon.setVisibility(View.INVISIBLE);
                        binding.staticIcon.setVisibility(View.INVISIBLE);
                        binding.statusText.setVisibility(View.INVISIBLE);
                        binding.freezeTip.setVisibility(View.VISIBLE);
                        binding.warmupImage.setImageResource(R.mipmap.image_battery_warmup_freeze);
                    }
                }
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BatteryWarmupViewModel initViewModel() {
        return new BatteryWarmupViewModel(getApplication(), this);
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. The String input is unused, and the slot passed in is
     * currentEditTime.
     */
    private final ActivityResultLauncher<String> mLauncherEditTime = registerForActivityResult(new ActivityResultContract<String, WarmupTime>() {
        @Override
        public Intent createIntent(Context context, String name) {
            // The slot travels as a Serializable extra under "warmup_time", the same key the
            // editor's result is read from.
            Intent intent = new Intent(mContext, BatteryWarmupTimeEditActivity.class);
            intent.putExtra("warmup_time", currentEditTime);
            return intent;
        }

        @Override
        public WarmupTime parseResult(int resultCode, @Nullable Intent intent) {
            // A cancelled editor, or one that returns no intent, yields null, which the callback
            // ignores.
            if (resultCode == RESULT_OK && intent != null) {
                return (WarmupTime) intent.getSerializableExtra("warmup_time");
            }
            return null;
        }
    }, new ActivityResultCallback<WarmupTime>() {
        @Override
        public void onActivityResult(WarmupTime result) {
            if (result != null) {
                // The returned slot replaces the item at the position recorded when it was tapped.
                warmupTimeAdapter.setData(editPosition,result);
            }
        }
    });
}
