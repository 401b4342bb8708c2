/*
 * Shows one charger's live details and lets the user control it: start and stop charging, rename
 * it, copy its SN, and open the charge mode, schedule and work mode screens. initView reads the
 * charger id from the intent and asks DeviceViewModel for the details and the schedule.
 * setCallback observes the LiveData that come back, and updateSingleView redraws the status,
 * network, mode and work-mode rows from each ChargerModel. The first charger result starts a Timer
 * that re-queries the details every 5 seconds. request() cancels that timer, so the next result
 * starts a new one. mDialogViewModel's multiRequest counter is set before each batch of requests,
 * and the swipe-refresh spinner is hidden once it falls to zero.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.charger.ChargerCardModel;
import com.valroto.foxcloud.net.model.charger.ChargerModel;
import com.valroto.foxcloud.net.model.charger.ChargerTimeModel;
import com.valroto.foxcloud.net.model.charger.ScheduleModel;
import com.valroto.foxcloud.net.model.charger.ScheduleOnceModel;
import com.valroto.foxcloud.net.model.charger.ScheduleTimeModel;
import com.valroto.foxcloud.net.model.device.DeviceOverviewModel;
import com.valroto.foxcloud.ui.view.main.charger.ChargeModeActivity;
import com.valroto.foxcloud.ui.view.main.charger.ChargerPVLinkageActivity;
import com.valroto.foxcloud.ui.view.main.charger.ChargerScheduleActivity;
import com.valroto.foxcloud.ui.view.widget.SlideToggleView;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.DeviceChargerSetDialog;
import com.valroto.foxcloud.ui.view.widget.textview.GradientColorUtils;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ActivityChargerDetailsBinding;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * The base class supplies binding, viewModel, mDialogViewModel, mContext and showLoading, all of
 * which are used throughout.
 */
public class ChargerDetailsActivity extends BaseTopBarActivity<ActivityChargerDetailsBinding, DeviceViewModel> {

    /**
     * Comes from the "deviceID" extra and is sent with every detail and schedule query; the
     * polling task stops itself when it is empty.
     */
    private String mChargerId;
    private String mPlantId;
    /**
     * Devices passed in the "devices" extra; only the float-button dialog reads them, as id/SN
     * cards.
     */
    private List<DeviceOverviewModel.DeviceInfo> mDeviceInfo;
    /**
     * Kept so the chargerName observer can push a new name into row 1 of the info popup if one has
     * been shown.
     */
    private CustomBottomInverterMorePopup popup;
    /**
     * Shared by the charger observer, the polling task and request(); null means no polling is
     * running.
     */
    Timer timer;
    private final Observer<ChargerModel> mCurrentChargerDeviceObserver = model -> {
        //启动定时轮询并更新详情页面
        if (timer == null) {
            timer = new Timer();
            // Delay 0 with period 5000 ms: the first query fires at once and then every 5 seconds
            // on the Timer's own thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Without an id there is nothing to poll, so the task cancels its own timer
                    // and clears the field.
                    if (TextUtils.isEmpty(mChargerId)) {
                        timer.cancel();
                        timer = null;
                    } else {
                        viewModel.queryChargerDetail(mChargerId, mDialogViewModel);
                    }
                }
            },0, 5000);
        }
        // The view is redrawn on every emission, whether or not a timer was just started.
        updateSingleView(model);
    };
    private final Observer<ScheduleModel> mCurrentChargerScheduleObserver = model -> {
        // The schedule can arrive before the charger details; until both are known the row is left
        // as it is.
        if (model == null || viewModel.charger.getValue() == null) return;
        // For charger state 7 the schedule row shows the placeholder text, whatever the schedule
        // holds.
        if (viewModel.charger.getValue().getState() == 7) {
            binding.textView7.setText(getString(R.string.placeholder_text_content));
            return;
        }
        //更新最近的计划时间
        ScheduleTimeModel.LatestTime latestTime = model.getTimes().getLatest();
        // The latest slot is shown as begin and end hours joined by a hyphen, but only when it
        // exists and its display flag is set; otherwise the placeholder text is shown.
        if (latestTime != null && latestTime.isDisplay()) {
            binding.textView7.setText(latestTime.getBg().toHourString() + "-" + latestTime.getEd().toHourString());
        } else {
            binding.textView7.setText(getString(R.string.placeholder_text_content));
        }
    };

    private final Observer<Boolean> mStartOrStopObserver = success -> {
        //开始或者停止现在，如果是true，需要更新outside页面的一些信息;
        if (success) {
            Intent intent = new Intent("com.valroto.foxcloud.updateplant.charger");
            sendBroadcast(intent);
        }
    };

    /**
     * 充电模式设置
     */
    private final ActivityResultLauncher<String> mLauncherControl = registerForActivityResult(new ActivityResultContract<String, Integer>() {
        @Override
        public Intent createIntent(Context context, String input) {
            Intent intent = new Intent(context, ChargeModeActivity.class);
            // Reads the current charger without a null check; the click handler on layout5 makes
            // sure a charger is loaded before launching.
            intent.putExtra("chargerID", viewModel.charger.getValue().getId());
            intent.putExtra("chargeMode", viewModel.charger.getValue().getMode());
            return intent;
        }

        @Override
        public Integer parseResult(int resultCode, Intent intent) {
            // -1 marks a cancelled screen or a missing intent, and the callback ignores it.
            if (resultCode != RESULT_OK || intent == null) return -1;
            return intent.getIntExtra("chargeMode", -1);
        }
    }, new ActivityResultCallback<Integer>() {
        @Override
        public void onActivityResult(Integer result) {
            // Any real mode reloads the details through request(), which also stops the poll timer
            // until the new result restarts it.
            if (result != -1) {
                showLoading();
                request();
            }
        }
    });
    /**
     * 载入充电时间设置
     */
    private final ActivityResultLauncher<String> mLauncherSchedule = registerForActivityResult(new ActivityResultContract<String, Boolean>() {
        @Override
        public Intent createIntent(Context context, String input) {
            Intent intent = new Intent(context, ChargerScheduleActivity.class);
            intent.putExtra("mChargerId", viewModel.charger.getValue().getId());
            intent.putExtra("chargerSchedule", viewModel.schedule.getValue());
            intent.putExtra("isAdd", true);
            ScheduleModel schedule = viewModel.schedule.getValue();
            // A one-off timer is sent only when the schedule has one. It is repacked as a
            // ChargerTimeModel from its begin, end, enable flag and timer id, plus the schedule's
            // timezone, and sent with "mOnceSize" 0.
            if (schedule != null) {
                final ScheduleOnceModel once = schedule.getTimes().getOnce();
                if (once != null) {
                    intent.putExtra("mOnceSize", 0);
                    intent.putExtra("time", new ChargerTimeModel(once.getBg(), once.getEd(), null, schedule.getTimes().getTimezone(), once.isEnable(),
                            false, once.getTimerID()));
                }
            }
            return intent;
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            // A cancelled result or a missing intent gives false, so nothing is reloaded.
            if (resultCode != RESULT_OK || intent == null) return false;
            intent.putExtra("update", true);
            return intent.getBooleanExtra("update", false);
        }
    }, new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
            // Only the schedule is re-queried here, not the charger details.
            if (result) {
                showLoading();
                requestTime();
            }
        }
    });
    /**
     * Work mode set
     */
    private final ActivityResultLauncher<String> mLauncherWorkMode = registerForActivityResult(new ActivityResultContract<String, Integer>() {
        @Override
        public Intent createIntent(Context context, String input) {
            Intent intent = new Intent(context, ChargerPVLinkageActivity.class);
            // Unlike the charge-mode screen, this screen's "chargerID" extra holds the charger's
            // SN, not its id.
            intent.putExtra("chargerID", viewModel.charger.getValue().getSn());
            intent.putExtra("workMode", viewModel.charger.getValue().getWorkMode().getMode());
            return intent;
        }

        @Override
        public Integer parseResult(int resultCode, Intent intent) {
            // As with charge mode, -1 means no change and skips the reload.
            if (resultCode != RESULT_OK || intent == null) return -1;
            return intent.getIntExtra("workMode", -1);
        }
    }, new ActivityResultCallback<Integer>() {
        @Override
        public void onActivityResult(Integer result) {
            if (result != -1) {
                showLoading();
                request();
            }
        }
    });

    /**
     * Does nothing unless a charger with a non-empty SN is loaded; the toast is shown before the
     * text is put on the system clipboard.
     */
    private void copySN() {
        if (viewModel.charger != null &&
                viewModel.charger.getValue() != null &&
                !StringUtils.isEmpty(viewModel.charger.getValue().getSn())) {
            ToastUtils.showShort(R.string.prompt_copy_succeed);
            //拷贝SN序列号
            Utils.copyTextToSystem(this, viewModel.charger.getValue().getSn());
        }
    }

    /**
     * The input popup is limited to 80% of the window width. Its callback sends a custom-edit
     * request with the charger id, the typed name and category "charger".
     */
    private void editName() {
        BasePopupView popupView = new CustomCenterInputPopup(mContext, mContext.getString(R.string.change_charger_name_title), getString(R.string.prompt_please_input_the_name),
                new ResultCallback<String>() {
                    @Override
                    public void callBack(String s) {
                        // The name typed in is sent as it is; the displayed name changes only when
                        // the chargerName LiveData later reports it.
                        if (viewModel.charger != null &&
                                viewModel.charger.getValue() != null) {
                            showLoading();
                            Map<String, String> params = new HashMap<>();
                            params.put("id", viewModel.charger.getValue().getId());
                            params.put("name", s);
                            params.put("category", "charger");
                            viewModel.deviceCustomEdit(params, mDialogViewModel);
                        }
                    }
                });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(this) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_charger_details;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public DeviceViewModel initViewModel() {
        // A custom factory is needed because DeviceViewModel's constructor takes the Application
        // and this activity. ViewModelProvider keeps one instance per owner, so create runs only
        // when none exists yet.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new DeviceViewModel(getApplication(), ChargerDetailsActivity.this);
            }
        }).get(DeviceViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTvTitle(getString(R.string.charger));
        // initView starts the requests before setCallback adds the observers. LiveData hands the
        // latest value to an observer once it becomes active, so a result that arrives first is
        // still shown.
        initView();
        initListener();
        setCallback();
    }

    private void initView() {
        String textPrompt1_u = getResources().getString(R.string.content_charger_unplugged_prompt_1);
        String textPrompt2_u = getResources().getString(R.string.content_charger_unplugged_prompt_2);
        String textPrompt3_u = getResources().getString(R.string.content_charger_unplugged_prompt_3);
        // The unplugged prompt is built from three strings, and the middle one is highlighted.
        // With parts of 10, 5 and 8 characters the span covers characters 10 to 15.
        SpannableStringBuilder span_u = new SpannableStringBuilder(textPrompt1_u + textPrompt2_u + textPrompt3_u);
        // The UnderlineSpan is used only to recolour its range: it sets the highlight colour and
        // turns the underline off.
        UnderlineSpan us_u = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getColor(R.color._50DCFF));
                ds.setUnderlineText(false);
            }
        };
        span_u.setSpan(us_u, textPrompt1_u.length(), (textPrompt1_u + textPrompt2_u).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Sets LinkMovementMethod and a transparent highlight colour so that tapping the text
        // draws no selection background.
        binding.textView21.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textView21.setHighlightColor(Color.TRANSPARENT);
        binding.textView21.setText(span_u);

        // Same three-part layout as the unplugged prompt, for the offline prompt in textView4.
        String textPrompt1_f = getResources().getString(R.string.content_charger_offline_prompt_1);
        String textPrompt2_f = getResources().getString(R.string.content_charger_offline_prompt_2);
        String textPrompt3_f = getResources().getString(R.string.content_charger_offline_prompt_3);
        SpannableStringBuilder span_f = new SpannableStringBuilder(textPrompt1_f + textPrompt2_f + textPrompt3_f);
        UnderlineSpan us_f = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getColor(R.color._50DCFF));
                ds.setUnderlineText(false);
            }
        };
        span_f.setSpan(us_f, textPrompt1_f.length(), (textPrompt1_f + textPrompt2_f).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.textView4.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textView4.setHighlightColor(Color.TRANSPARENT);
        binding.textView4.setText(span_f);

        mChargerId = getIntent().getStringExtra("deviceID");
        mPlantId = getIntent().getStringExtra("plantId");
        mDeviceInfo = (List<DeviceOverviewModel.DeviceInfo>) getIntent().getSerializableExtra("devices");
        // Two requests follow, detail and schedule, so the counter starts at 2 and the refresh
        // spinner is hidden only after both finish.
        mDialogViewModel.setMultiRequest(2);
        showLoading();
        request();
        requestTime();
    }

    private void initListener() {
        // The refresh indicator is moved from -20 to 100 pixels and drawn in four grey shades.
        binding.swipeRefresh.setProgressViewOffset(true, -20, 100);
        binding.swipeRefresh.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        // A pull-to-refresh reloads only the details, without the schedule.
        binding.swipeRefresh.setOnRefreshListener(() -> refresh());
        // textView1 sends a start request (true) and textView2 a stop request (false), and only
        // when the loaded charger has an SN; the result reaches mStartOrStopObserver.
        binding.textView1.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.charger != null &&
                        viewModel.charger.getValue() != null &&
                        !StringUtils.isEmpty(viewModel.charger.getValue().getSn())) {
                    showLoading();
                    viewModel.startAndStopCharger(viewModel.charger.getValue().getSn(), true, mDialogViewModel);
                }
            }
        });
        binding.textView2.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.charger != null &&
                        viewModel.charger.getValue() != null &&
                        !StringUtils.isEmpty(viewModel.charger.getValue().getSn())) {
                    showLoading();
                    viewModel.startAndStopCharger(viewModel.charger.getValue().getSn(), false, mDialogViewModel);
                }
            }
        });
        binding.layout11.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.charger != null &&
                        viewModel.charger.getValue() != null &&
                        !StringUtils.isEmpty(viewModel.charger.getValue().getSn())) {
                    //显示充电器信息
                    List<CustomBottomInverterMorePopup.Item> morePopupItems = new ArrayList<>();
                    // The order of the items sets the click positions: 0 is the SN with a copy
                    // icon, 1 the name with an edit icon, 2 the software version with no icon
                    // (-1).
                    morePopupItems.add(new CustomBottomInverterMorePopup.Item(getString(R.string.sn_upper), viewModel.charger.getValue().getSn(), R.drawable.icon_copy_sn));
                    morePopupItems.add(new CustomBottomInverterMorePopup.Item(getString(R.string.custom_name), viewModel.charger.getValue().getName(), R.drawable.icon_edit_white));
                    morePopupItems.add(new CustomBottomInverterMorePopup.Item(getString(R.string.software_version), viewModel.charger.getValue().getSoftVersion(), -1));
                    popup = new CustomBottomInverterMorePopup(mContext, morePopupItems, new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Only rows 0 and 1 act; a tap on row 2 or any other row is just
                            // logged.
                            if (position == 0) {
                                copySN();
                            } else if (position == 1) {
                                editName();
                            } else {
                                KLog.e("ChargerApp", "Not available item");
                            }
                        }
                    });
                    final PopupInfo popupInfo = new PopupInfo();
                    popupInfo.hasBlurBg = true;
                    // The info popup may be at most 80% of the window height.
                    popupInfo.maxHeight = (int) (Utils.getWindowHeight(ChargerDetailsActivity.this) * 0.8);
                    popup.popupInfo = popupInfo;
                    popup.show();
                }
            }
        });
        binding.floatButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.charger != null &&
                        viewModel.charger.getValue() != null &&
                        !StringUtils.isEmpty(viewModel.charger.getValue().getSn())) {
                    // Each passed-in device becomes a card with its id and SN. If there are no
                    // devices the list is empty, and the dialog still opens.
                    List<ChargerCardModel> data = new ArrayList<>();
                    if (mDeviceInfo != null && !mDeviceInfo.isEmpty()) {
                        mDeviceInfo.forEach(deviceInfo -> {
                            data.add(new ChargerCardModel(deviceInfo.getId(), deviceInfo.getSn()));
                        });
                    }
                    BasePopupView popupView = new DeviceChargerSetDialog(ChargerDetailsActivity.this, data, mPlantId, viewModel.charger.getValue());
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.hasBlurBg = true;
                    // The settings dialog may be as tall as the whole window, unlike the info
                    // popup.
                    popupInfo.maxHeight = Utils.getWindowHeight(ChargerDetailsActivity.this);
                    popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                    popupView.popupInfo = popupInfo;
                    popupView.show();
                }
            }
        });
        binding.slideToggle.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            @Override
            public void onSlideListener(SlideToggleView slideToggleView, int i) {
            }


            @Override
            public void onBlockPositionChanged(SlideToggleView slideToggleView, int i, int position, int finalPosition) {
                // The request is sent only when the block reaches its final position. Partial
                // drags are ignored, and so are slide events, whose listener is empty.
                if (position == finalPosition) {
                    // The counter is primed to 2 before chargeModeSet, so the spinner state
                    // matches the requests that call is counted for.
                    mDialogViewModel.setMultiRequest(2);
                    showLoading();
                    viewModel.chargeModeSet(mDialogViewModel);
                    // A Handler made without arguments posts to this thread's looper, so the
                    // toggle goes back to its start on the UI thread 5 seconds later, whatever the
                    // outcome.
                    new Handler().postDelayed(slideToggleView::resetView, 5000);

                }
            }
        });
        binding.layout5.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The charge mode, schedule and work mode screens all need a loaded charger, and
                // none of them opens for charger state 7.
                if (viewModel.charger.getValue() == null) return;
                if (viewModel.charger.getValue().getState() == 7) return;
                mLauncherControl.launch("");
            }
        });
        binding.layout9.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.charger.getValue() == null) return;
                if (viewModel.charger.getValue().getState() == 7) return;
                mLauncherSchedule.launch("");
            }
        });
        binding.layout8.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.charger.getValue() == null) return;
                if (viewModel.charger.getValue().getState() == 7) return;
                mLauncherWorkMode.launch("");
            }
        });
    }

    /**
     * The poll timer is stopped before the query; when the result arrives, the charger observer
     * sees timer as null and starts a fresh 5-second cycle.
     */
    private void request() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        viewModel.queryChargerDetail(mChargerId, mDialogViewModel);
    }

    private void requestTime() {
        Log.d("", "requestTime: ");
        // Asks for the charger's schedule; the answer arrives through viewModel.schedule.
        viewModel.operateGet(mChargerId, mDialogViewModel);
    }

    private void refresh() {
        //下拉刷新页面
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryChargerDetail(mChargerId, mDialogViewModel);
    }

    private void setCallback() {
        //队列任务全部结束，则关闭刷新
        viewModel.charger.observe(this, mCurrentChargerDeviceObserver);
        // A reported name is written into the cached ChargerModel, into the popup's name row
        // (index 1) and into textView3; an empty name clears the title text.
        viewModel.chargerName.observe(this, s -> {
            viewModel.charger.getValue().setName(s);
            if (popup != null) {
                popup.updateDeviceName(1, s);
            }
            if (TextUtils.isEmpty(s)) {
                binding.textView3.setText("");
            } else {
                binding.textView3.setText(s);
            }
        });
        viewModel.schedule.observe(this, mCurrentChargerScheduleObserver);
        viewModel.chargerStarted.observe(this, mStartOrStopObserver);
        // The refresh spinner stops when the counter reaches 0 or is cleared to null.
        mDialogViewModel.multiRequest.observe(this, integer -> {
            if (integer == null || integer == 0) {
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Stops polling so the task no longer queries after the screen is gone, and removes the three
     * observers kept in fields. The chargerName and multiRequest observers are lifecycle-bound, so
     * LiveData drops them on destroy.
     */
    private void removeCallbackAndListener() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        viewModel.charger.removeObserver(mCurrentChargerDeviceObserver);
        viewModel.schedule.removeObserver(mCurrentChargerScheduleObserver);
        viewModel.chargerStarted.removeObserver(mStartOrStopObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeCallbackAndListener();
    }

    private void updateSingleView(ChargerModel chargerModel) {
        // Clears any shader left on textView9 by an earlier update. Only states 1 and 3 apply the
        // gradient, so other states must draw in their plain colour.
        binding.textView9.getPaint().setShader(null);
        // The gradient runs from the start colour to the end colour; its constructor takes the end
        // colour first.
        GradientColorUtils gradientColorUtils = new GradientColorUtils(mContext.getColor(R.color.color_item_gradient_end_color), mContext.getColor(R.color.color_item_gradient_start_color), 1);
        //更新图表
        binding.circleProgress.setType(chargerModel.getState());
        //更新网络状态，wifi,4g,lan
        switch (chargerModel.getNetworkingState()) {
            case 0:
                //wifi
                binding.imageView4.setVisibility(View.VISIBLE);
                binding.imageView4.setImageResource(R.mipmap.icon_wifi_off);
                break;
            case 1:
                //wifi
                binding.imageView4.setVisibility(View.VISIBLE);
                binding.imageView4.setImageResource(R.mipmap.icon_wifi_on);
                break;
            case 2:
                //4g
                binding.imageView4.setVisibility(View.VISIBLE);
                binding.imageView4.setImageResource(R.mipmap.icon_4g_on);
                break;
            case 3:
                //lan 有线连接
                binding.imageView4.setVisibility(View.VISIBLE);
                binding.imageView4.setImageResource(R.mipmap.icon_lan_on);
                break;
            // Any network code other than 0–3 hides the icon but keeps its space, because
            // INVISIBLE still takes part in layout.
            default:
                binding.imageView4.setVisibility(View.INVISIBLE);
                break;
        }
        // States 1 to 6 each have their own label and colour. Anything else, state 7 included,
        // shows the offline label in a faded white.
        switch (chargerModel.getState()) {
            case 1:
                binding.textView9.setText(R.string.charger_status_gun_plugged);
                binding.textView9.setTextColor(mContext.getColor(R.color._ffffff));
                // Charging states 1 and 3 set white text and then the gradient helper on top,
                // while the other states use a flat colour.
                gradientColorUtils.invoke(binding.textView9);
                break;
            case 2:
                binding.textView9.setText(R.string.locked);
                binding.textView9.setTextColor(getColor(R.color.color_plant_work_mode_text_color));
                break;
            case 3:
                binding.textView9.setText(R.string.charging);
                binding.textView9.setTextColor(mContext.getColor(R.color._ffffff));
                gradientColorUtils.invoke(binding.textView9);
                break;
            case 4:
                binding.textView9.setText(R.string.charger_status_complated);
                binding.textView9.setTextColor(getColor(R.color.color_plant_status_normal_text_color));
                break;
            case 5:
                binding.textView9.setText(R.string.fault);
                binding.textView9.setTextColor(getColor(R.color.color_plant_status_fault_text_color));
                break;
            case 6:
                binding.textView9.setText(R.string.charger_status_gun_unplugged);
                binding.textView9.setTextColor(getColor(R.color.color_plant_status_normal_text_color));
                break;
            default:
                binding.textView9.setText(R.string.offline);
                binding.textView9.setTextColor(getColor(R.color._45FFFFFF));
                break;
        }
        // The default branch comes first but still matches only modes other than 2 and 3, so 0, 1
        // or any unknown mode shows plug-and-play.
        switch (chargerModel.getMode()) {
            default:
                binding.textView10.setText(getString(R.string.plug_and_play));
                break;
            case 2:
                binding.textView10.setText(getString(R.string.app_and_card));
                break;
            case 3:
                binding.textView10.setText(getString(R.string.locked));
                break;
        }
        // Work mode 1 shows eco, 2 shows green, and any other value shows closed in faded white.
        switch (chargerModel.getWorkMode().getMode()) {
            case 1:
                binding.textView5.setText(getString(R.string.eco_mode));
                binding.textView5.setTextColor((getResources().getColor(R.color.color_plant_work_mode_text_color, null)));
                break;
            case 2:
                binding.textView5.setText(getString(R.string.green_mode));
                binding.textView5.setTextColor((getResources().getColor(R.color.color_plant_status_normal_text_color, null)));
                break;
            default:
                binding.textView5.setText(getString(R.string.closed));
                binding.textView5.setTextColor(getResources().getColor(R.color._65FFFFFF, null));
                break;
        }
        // Runs last so that, for state 7, the placeholder text replaces whatever the mode and work
        // mode switches just wrote; the state label keeps the offline text from the default
        // branch.
        if (chargerModel.getState() == 7) {
            binding.textView5.setText(getString(R.string.placeholder_text_content));
            binding.textView10.setText(getString(R.string.placeholder_text_content));
        }
    }
}
