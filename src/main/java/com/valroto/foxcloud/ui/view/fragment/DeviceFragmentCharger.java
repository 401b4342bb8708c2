/*
 * Shows the plant's chargers as a horizontally paged card carousel and keeps the selected
 * charger's status panels in step with an activity-scoped DeviceViewModel. When the charger list
 * is published, the adapter is rebuilt with placeholder cards, and the detail and time data for
 * the selected card are requested. Scrolling snaps to a card and reduces its adapter position
 * modulo the charger count to get the selected index. Observers copy detail, name and schedule
 * results into the card and status texts, and a 5-second timer polls details while the charger
 * page is visible. Panels open result-returning activities whose results trigger reloads, and
 * observers bound in setCallback are detached in removeCallbackAndListener.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.EnableValue;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.WorkModel;
import com.valroto.foxcloud.net.model.charger.ChargerCardModel;
import com.valroto.foxcloud.net.model.charger.ChargerModel;
import com.valroto.foxcloud.net.model.charger.ChargerTimeModel;
import com.valroto.foxcloud.net.model.charger.ScheduleModel;
import com.valroto.foxcloud.net.model.charger.ScheduleOnceModel;
import com.valroto.foxcloud.net.model.charger.ScheduleTimeModel;
import com.valroto.foxcloud.net.model.device.DeviceCategoryModel;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.charger.ChargeModeActivity;
import com.valroto.foxcloud.ui.view.main.charger.ChargerPVLinkageActivity;
import com.valroto.foxcloud.ui.view.main.charger.ChargerScheduleActivity;
import com.valroto.foxcloud.ui.view.widget.SlideToggleView;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputChargerPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.DeviceChargerSetDialog;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.ChargerAdapter;
import unnamed.FragmentDeviceChargerBinding;
import com.lxj.xpopup.core.PopupInfo;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;

public class DeviceFragmentCharger extends MyBaseFragment<FragmentDeviceChargerBinding, DeviceViewModel> {

    /**
     * Runs each time the charger list is published. It first clears every card, then adds one
     * placeholder ChargerModel per device; only the id and serial number come from the device
     * info, and the remaining arguments are display defaults until a detail response arrives. Two
     * outstanding requests are then declared, matching the request() and requestTime() pair. The
     * request-count observer stops the refresh spinner once the count reaches zero or null.
     */
    private final Observer<List<DeviceCategoryModel.DeviceInfo>> mChargerDeviceObserver = new Observer<>() {
        @Override
        public void onChanged(List<DeviceCategoryModel.DeviceInfo> chargerList) {
            // Clearing before the empty check means a null or empty list leaves the carousel empty
            // instead of showing cards from the previous list.
            mAdapter.setList(null);
            if (chargerList == null || chargerList.isEmpty()) {
                return;
            }
            for (DeviceCategoryModel.DeviceInfo deviceInfo : chargerList) {
                mAdapter.addData(new ChargerModel(deviceInfo.getId(), deviceInfo.getSn(), "", "", 3, 7, -1
                        , "--", 1, "", new Value("--", "W"), "--", new ChargerModel.HourMin(), new Value("--", "kWh")
                        , new WorkModel(true, 0), new EnableValue(false), new EnableValue(false)));
            }
            // Infinite paging is requested only for two or more chargers; the scroll listener maps
            // the resulting large adapter positions back to a real index with chargerCount.
            mAdapter.setInfinite(chargerList.size() > 1);
            mAdapter.notifyItemRangeChanged(0, chargerList.size());
            // request() and requestTime() both read and unbox viewModel.chargerIndex, so it must
            // already hold a valid index into the new list when this observer fires.
            mDialogViewModel.setMultiRequest(2);
            request();
            requestTime();
        }
    };

    /**
     * Held so that a later rename can update the name row of the "more" popup if one has been
     * shown.
     */
    private CustomBottomInverterMorePopup popup;

    /**
     * Applies a fetched charger detail to the card at the selected index and to the mode and
     * work-mode texts. It returns early without a card list, without a detail, or without a known
     * index. The polling timer is created lazily here, on the first detail that passes those
     * checks.
     */
    private final Observer<ChargerModel> mCurrentChargerDeviceObserver = new Observer<>() {
        @Override
        public void onChanged(ChargerModel charger) {
            if (mAdapter.getData().isEmpty()) {
                return;
            }
            if (charger == null) {
                return;
            }
            if (viewModel.chargerIndex.getValue() == null) {
                return;
            }
            // Only one timer runs at a time. It fires immediately and then every 5000 ms. The
            // local pollTimer lets the task cancel itself and clear the field only while the field
            // still points to this timer, so a newer timer created after a cancel is not dropped.
            if (timer == null) {
                final Timer pollTimer = new Timer();
                timer = pollTimer;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // With no selected charger the poll stops itself, and the next qualifying
                        // detail delivery starts a fresh timer.
                        if (viewModel.charger.getValue() == null) {
                            pollTimer.cancel();
                            if (timer == pollTimer) {
                                timer = null;
                            }
                        } else {
                            // Polls are skipped, not cancelled, while the page is hidden. When the
                            // parent is a DeviceFragment, a poll runs only if the host is
                            // MainActivity with its device tab selected and the parent reports the
                            // charger tab selected. With any other parent this check is bypassed
                            // and every tick polls.
                            Fragment fragment = getParentFragment();
                            if (fragment instanceof DeviceFragment) {
                                Activity activity = getActivity();
                                if (!(activity instanceof MainActivity) || !((MainActivity) activity).isDeviceFragmentSelected() || !((DeviceFragment) fragment).isChargerSelect()) {
                                    return;
                                }
                            }
                            viewModel.queryChargerDetailAuto(viewModel.charger.getValue().getId(), mDialogViewModel);
                        }
                    }
                }, 0, 1000 * 5);
            }
            int index = viewModel.chargerIndex.getValue();
            ChargerModel chargerModel = mAdapter.getItem(index);
            // A detail for a charger other than the one at the current index is dropped. For
            // example, a late reply for card 0 that arrives after the user has swiped to card 1 is
            // ignored.
            if (!chargerModel.getId().equals(charger.getId())) {
                return;
            }
            Log.i("DeviceFragmentCharger", "setCallback: " + mAdapter.getData().size() + "    index:" + viewModel.chargerIndex.getValue());
            // The listed fields are copied onto the card's existing model rather than replacing
            // it. Fields not copied here keep whatever value the card already had.
            chargerModel.setName(charger.getName());
            chargerModel.setCommunication(charger.getCommunication());
            chargerModel.setState(charger.getState());
            chargerModel.setNetworkingState(charger.getNetworkingState());
            chargerModel.setModel(charger.getModel());
            chargerModel.setMode(charger.getMode());
            chargerModel.setWorkMode(charger.getWorkMode());
            chargerModel.setDataUpdateTime(charger.getDataUpdateTime());
            chargerModel.setPower(charger.getPower());
            chargerModel.setTimeUsed(charger.getTimeUsed());
            chargerModel.setEnergyCharged(charger.getEnergyCharged());
            chargerModel.setImportCurrentControl(charger.getImportCurrentControl());
            chargerModel.setLamp(charger.getLamp());
            mAdapter.setData(index, chargerModel);
            // Charge-mode code 2 shows the app-and-card text and 3 shows locked; any other code,
            // including 1, falls back to plug and play.
            switch (charger.getMode()) {
                case 2:
                    binding.textView8.setText(getString(R.string.app_and_card));
                    break;
                case 3:
                    binding.textView8.setText(getString(R.string.locked));
                    break;
                default:
                    binding.textView8.setText(getString(R.string.plug_and_play));
            }
            // Work-mode 1 is eco and 2 is green, each with its own text color; any other value
            // shows the closed text with a separate color resource.
            switch (charger.getWorkMode().getMode()) {
                case 1:
                    binding.textView4.setText(getString(R.string.eco_mode));
                    binding.textView4.setTextColor(getResources().getColor(R.color.color_plant_work_mode_text_color, null));
                    break;
                case 2:
                    binding.textView4.setText(getString(R.string.green_mode));
                    binding.textView4.setTextColor(getResources().getColor(R.color.color_plant_status_normal_text_color, null));
                    break;
                default:
                    binding.textView4.setText(getString(R.string.closed));
                    binding.textView4.setTextColor(getResources().getColor(R.color._65FFFFFF, null));
            }
            // State 7 runs after both switches, so the placeholder it writes replaces whatever
            // text they chose. The same state also blocks the three settings panels and blanks the
            // schedule text.
            if (charger.getState() == 7) {
                binding.textView8.setText(getString(R.string.placeholder_text_content));
                binding.textView4.setText(getString(R.string.placeholder_text_content));
            }
        }
    };

    /**
     * Pushes a new charger name to three places: the card at the current index, the shared
     * selected-charger model, and row 1 of the popup. Row 1 is the custom-name row built in
     * showMorePop. Nothing changes until both a selected charger and an index exist.
     */
    private final Observer<String> mCurrentChargerNameObserver = new Observer<>() {
        @Override
        public void onChanged(String name) {

            if (viewModel.charger.getValue() == null) {
                return;
            }

            if (viewModel.chargerIndex.getValue() == null) {
                return;
            }

            mAdapter.getData().get(viewModel.chargerIndex.getValue()).setName(name);
            mAdapter.notifyItemChanged(viewModel.chargerIndex.getValue());

            viewModel.charger.getValue().setName(name);

            if (popup != null) {
                popup.updateDeviceName(1, name);
            }
        }
    };

    /**
     * Shows the next schedule window in textView6 as the begin and end hour strings joined by a
     * hyphen. The placeholder is shown instead when the charger is in state 7, when there is no
     * latest time, or when the latest time is flagged not to display.
     */
    private final Observer<ScheduleModel> mCurrentChargerScheduleObserver = new Observer<>() {
        @Override
        public void onChanged(ScheduleModel schedule) {
            if (schedule == null) {
                return;
            }
            if (viewModel.charger.getValue() == null) {
                return;
            }
            if (viewModel.charger.getValue().getState() == 7) {
                binding.textView6.setText(getString(R.string.placeholder_text_content));
                return;
            }
            // getTimes() is dereferenced without a check, so every non-null schedule delivered
            // here must carry a times object.
            ScheduleTimeModel.LatestTime latestTime = schedule.getTimes().getLatest();
            if (latestTime == null || !latestTime.isDisplay()) {
                binding.textView6.setText(getString(R.string.placeholder_text_content));
                return;
            }
            binding.textView6.setText(latestTime.getBg().toHourString() + "-" + latestTime.getEd().toHourString());
        }
    };

    /**
     * Reacts to a start or stop result. On true, and only when a plant with a non-empty id is
     * selected, it reloads the selected charger's detail behind the loading dialog and sends the
     * plant charger-update broadcast. Without a selected charger it only stops the refresh
     * spinner. A false result does nothing.
     */
    private final Observer<Boolean> mStartOrStopObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (aBoolean && viewModel.plantDrop.getValue() != null
                    && !TextUtils.isEmpty(viewModel.plantDrop.getValue().getPlantID())) {
                if (viewModel.charger.getValue() == null) {
                    binding.swipeRefresh.setRefreshing(false);
                    return;
                }
                showLoading();
                viewModel.queryChargerDetail(viewModel.charger.getValue().getId(), mDialogViewModel);
                requireActivity().sendBroadcast(new Intent("com.valroto.foxcloud.updateplant.charger"));
            }
        }
    };
    /**
     * Stops the pull-to-refresh spinner when the dialog model's outstanding-request count drops to
     * zero or is cleared; other counts leave it spinning.
     */
    private final Observer<Integer> mCurrentChargerRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer count) {
            if (count == null || count == 0) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    };

    private LinearLayoutManager layoutManager;
    private PagerSnapHelper pagerSnapHelper;
    // Adapter position of the snapped item before wrapping it to the charger count
    private int rawIndex = 0;
    /**
     * On every scroll step, it finds the snapped card, records its raw position and reduces it
     * modulo chargerCount. For example, raw position 7 with 3 chargers gives index 1. Work is done
     * only when that index differs from the stored one. A card without an update time yet gets
     * both detail and time requests; an already loaded card gets only a time request behind the
     * loading dialog.
     */
    private final RecyclerView.OnScrollListener recyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // layoutManager and pagerSnapHelper are created in initView. That method runs before
            // initListener adds this listener, so the call order in onViewCreated has to be kept.
            View view = pagerSnapHelper.findSnapView(layoutManager);
            if (layoutManager != null && view != null) {
                int index = layoutManager.getPosition(view);
                rawIndex = index;
                // Skipping the modulo while chargerCount is 0 avoids a division by zero before the
                // count is known.
                if (viewModel.chargerCount != 0) {
                    index %= viewModel.chargerCount;
                }
                if (viewModel.chargerIndex.getValue() != index) {
                    // The index is stored before any requests, because request() and requestTime()
                    // read it to pick the card.
                    viewModel.chargerIndex.setValue(index);
                    if (mAdapter.getItem(index).getDataUpdateTime() == null || mAdapter.getItem(index).getDataUpdateTime().length() == 0) {
                        mDialogViewModel.setMultiRequest(2);
                        request();
                        requestTime();
                    } else {
                        showLoading();
                        requestTime();
                    }
                    // Publishing the card as the current charger re-runs the detail observer with
                    // that same object. This refreshes the status texts from the card's cached
                    // values and starts the poll timer if none is running.
                    ChargerModel charger = mAdapter.getItem(index);
                    viewModel.charger.setValue(charger);
                }
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_device_charger;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    private ChargerAdapter mAdapter;

    /**
     * Shared by three places: the detail observer creates it, the timer task clears it when it
     * stops itself, and removeCallbackAndListener cancels it.
     */
    Timer timer;

    /**
     * The receiver was registered on the application context in onViewCreated, and it must be
     * unregistered on that same context; Android throws IllegalArgumentException for a receiver
     * that is not registered there.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getApplicationContext().unregisterReceiver(updateChargerReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter filter = new IntentFilter("com.valroto.foxcloud.updatedevice.charger");
        // From API 33 a context-registered receiver for non-system broadcasts must declare an
        // export flag; older versions only have the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().getApplicationContext().registerReceiver(updateChargerReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            getActivity().getApplicationContext().registerReceiver(updateChargerReceiver, filter);
        }
        initView();
        initListener();
        setCallback();
    }

    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        binding.recyclerView.removeOnScrollListener(recyclerViewScrollListener);
        viewModel.chargerList.removeObserver(mChargerDeviceObserver);
        viewModel.charger.removeObserver(mCurrentChargerDeviceObserver);
        viewModel.chargerName.removeObserver(mCurrentChargerNameObserver);
        viewModel.schedule.removeObserver(mCurrentChargerScheduleObserver);
        viewModel.chargerStarted.removeObserver(mStartOrStopObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentChargerRequestObserver);
    }

    @Override
    public DeviceViewModel initViewModel() {
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new DeviceViewModel(requireActivity().getApplication(), requireActivity());
            }
        }).get(DeviceViewModel.class);
    }

    private void initListener() {

        binding.recyclerView.addOnScrollListener(recyclerViewScrollListener);

        binding.swipeRefresh.setProgressViewOffset(true, -20, 100);
        binding.swipeRefresh.setColorSchemeColors(Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY);
        // A pull with no cards is ended at once. Otherwise the detail is re-queried through
        // refresh(), which sets the count to 1, and the time data is requested as well.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (mAdapter.getData().size() == 0) {
                binding.swipeRefresh.setRefreshing(false);
                return;
            }
            refresh();
            requestTime();
        });

        binding.iconImage4.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.chargerIndex.getValue() > 0) {
                    layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), viewModel.chargerIndex.getValue() - 1);
                }
                if (rawIndex > 0) {
                    layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), rawIndex - 1);
                }
            }
        });

        binding.iconImage6.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.chargerIndex.getValue() < viewModel.chargerCount - 1) {
                    layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), viewModel.deviceIndex.getValue() + 1);
                }
                layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), rawIndex + 1);
            }
        });

        binding.textView1.setOnClickListener(new SingleClickListener() {
            // Sends a start request (true) for the selected charger's serial. textView2 below
            // sends the matching stop (false). Each result is handled by the chargerStarted
            // observer.
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.charger == null || viewModel.charger.getValue() == null) {
                    return;
                }

                if (StringUtils.isEmpty(viewModel.charger.getValue().getSn())) {
                    return;
                }
                showLoading();
                viewModel.startAndStopCharger(viewModel.charger.getValue().getSn(), true, mDialogViewModel);
            }
        });

        binding.textView2.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.charger == null || viewModel.charger.getValue() == null) {
                    return;
                }

                if (StringUtils.isEmpty(viewModel.charger.getValue().getSn())) {
                    return;
                }
                showLoading();
                viewModel.startAndStopCharger(viewModel.charger.getValue().getSn(), false, mDialogViewModel);
            }
        });

        binding.dragFloatButton.setOnClickListener(new SingleClickListener() {
            // Opens the charger settings dialog with one card entry per charger in the list, built
            // from an empty first value plus the charger's id and serial. The plant id and the
            // selected charger are passed too. plantDrop.getValue() is dereferenced directly, so a
            // plant must be selected before this button is used.
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.charger == null || viewModel.charger.getValue() == null) {
                    return;
                }

                if (StringUtils.isEmpty(viewModel.charger.getValue().getSn())) {
                    return;
                }
                List<ChargerCardModel> cards = new ArrayList<>();
                if (viewModel.chargerList.getValue() != null && viewModel.chargerList.getValue().size() > 0) {
                    viewModel.chargerList.getValue().forEach(deviceInfo ->
                            cards.add(new ChargerCardModel("", deviceInfo.getId(), deviceInfo.getSn())));
                }
                BasePopupView popupView = new DeviceChargerSetDialog(requireContext(), cards, viewModel.plantDrop.getValue().getPlantID(), viewModel.charger.getValue());
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasBlurBg = true;
                popupInfo.maxHeight = Utils.getWindowHeight(requireActivity());
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = popupInfo;
                popupView.show();
            }
        });

        binding.slideToggle.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {
            // The charge-mode request is sent only when the reported old and new block positions
            // are equal, with two outstanding requests declared first. The toggle is reset 5000 ms
            // later through a Handler bound to the calling thread's looper.
            @Override
            public void onBlockPositionChanged(SlideToggleView view, int mode, int oldPosition, int newPosition) {

                if (oldPosition == newPosition) {
                    mDialogViewModel.setMultiRequest(2);
                    showLoading();
                    viewModel.chargeModeSet(mDialogViewModel);
                    new Handler().postDelayed(() -> view.resetView(), 1000 * 5);
                }
            }

            @Override
            public void onSlideListener(SlideToggleView view, int mode) {

            }
        });

        binding.panelLayout5.setOnClickListener(new SingleClickListener() {
            // Panels 5, 9 and 8 open the charge-mode, schedule and work-mode screens. Each is
            // ignored when no charger is selected or the charger is in state 7. The empty string
            // input is not used by the contracts, which read the view model directly.
            @Override
            protected void onSingleClick(View v) {
                if(viewModel.charger.getValue()==null)return;
                if (viewModel.charger.getValue().getState() == 7) {
                    return;
                }
                mLauncherControl.launch("");
            }
        });

        binding.panelLayout9.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if(viewModel.charger.getValue()==null)return;
                if (viewModel.charger.getValue().getState() == 7) {
                    return;
                }
                mLauncherSchedule.launch("");
            }
        });

        binding.panelLayout8.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if(viewModel.charger.getValue()==null)return;
                if (viewModel.charger.getValue().getState() == 7) {
                    return;
                }
                mLauncherWorkMode.launch("");
            }
        });
    }

    private void initView() {
        // A horizontal LinearLayoutManager combined with a PagerSnapHelper makes the list page one
        // card at a time, and the scroll listener reads the snapped view. Any child click on any
        // card opens the "more" popup for the selected charger, whatever position was clicked.
        layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ChargerAdapter(requireContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showMorePop();
            }
        });
        mAdapter.addData(new ArrayList<>());
        binding.recyclerView.setAdapter(mAdapter);

        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Builds the unplugged prompt from three string parts and colors only the middle part with
        // the accent color, with the underline turned off. For example, parts of 10, 6 and 12
        // characters give a span covering characters 10 to 16. The view also gets
        // LinkMovementMethod and a transparent highlight color.
        String text1 = getResources().getString(R.string.content_charger_unplugged_prompt_1);
        String text2 = getResources().getString(R.string.content_charger_unplugged_prompt_2);
        String text3 = getResources().getString(R.string.content_charger_unplugged_prompt_3);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text1 + text2 + text3);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(mContext.getColor(R.color._50DCFF));
                textPaint.setUnderlineText(false);
            }
        }, text1.length(), (text1 + text2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.textView19.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textView19.setHighlightColor(Color.TRANSPARENT);
        binding.textView19.setText(spannableString);

        // Applies the same three-part, colored-middle treatment to the offline prompt shown in
        // textView3.
        text1 = getResources().getString(R.string.content_charger_offline_prompt_1);
        text2 = getResources().getString(R.string.content_charger_offline_prompt_2);
        text3 = getResources().getString(R.string.content_charger_offline_prompt_3);
        spannableString = new SpannableStringBuilder(text1 + text2 + text3);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(mContext.getColor(R.color._50DCFF));
                textPaint.setUnderlineText(false);
            }
        }, text1.length(), (text1 + text2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.textView3.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textView3.setHighlightColor(Color.TRANSPARENT);
        binding.textView3.setText(spannableString);
    }

    private void refresh() {
        // Re-queries only the selected card's detail and declares a single outstanding request for
        // the spinner observer.
        ChargerModel charger = mAdapter.getData().get(viewModel.chargerIndex.getValue());
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryChargerDetail(charger.getId(), mDialogViewModel);
    }

    private void request() {
        // Returns without cards. The loading dialog is shown only when the parent DeviceFragment
        // reports the charger tab selected, so broadcast-triggered reloads on a hidden tab stay
        // silent. The detail result comes back through viewModel.charger.
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        Fragment fragment = getParentFragment();
        if (fragment instanceof DeviceFragment) {
            if (((DeviceFragment) fragment).isChargerSelect()) {
                showLoading();
            }
        }
        ChargerModel charger = mAdapter.getData().get(viewModel.chargerIndex.getValue());
        viewModel.queryChargerDetail(charger.getId(), mDialogViewModel);
    }

    private void requestTime() {
        // Unlike request(), this has no empty-adapter guard. Every caller must make sure at least
        // one card exists and that chargerIndex points at it.
        Log.d("", "requestTime: ");
        ChargerModel charger = mAdapter.getData().get(viewModel.chargerIndex.getValue());
        viewModel.operateGet(charger.getId(), mDialogViewModel);
    }

    class ChargerUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.valroto.foxcloud.updatedevice.charger".equals(action)) {
                request();
            }
        }
    }

    private final BroadcastReceiver updateChargerReceiver = new ChargerUpdateReceiver();

    /**
     * Registered as a field, since an activity-result launcher must be registered before the
     * fragment is created. It sends the selected charger's id and current charge mode. The result
     * is the returned mode, or -1 when the screen is cancelled or returns no data. A reload
     * happens only for a different mode: starting at 2, a result of 3 reloads and a result of 2
     * does nothing.
     */
    private final ActivityResultLauncher<String> mLauncherControl = registerForActivityResult(new ActivityResultContract<String, Integer>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            Intent intent = new Intent(context, ChargeModeActivity.class);
            intent.putExtra("chargerID", viewModel.charger.getValue().getId());
            intent.putExtra("chargeMode", viewModel.charger.getValue().getMode());
            return intent;
        }

        @Override
        public Integer parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getIntExtra("chargeMode", -1);
            }
            return -1;
        }
    }, new ActivityResultCallback<Integer>() {
        @Override
        public void onActivityResult(Integer result) {
            if(viewModel.charger.getValue()==null)return;
            if (result == -1 || result == viewModel.charger.getValue().getMode()) {
                return;
            }
            showLoading();
            request();
        }
    });

    /**
     * Sends the charger id, the current schedule and isAdd set to true. When a one-time timer
     * exists, it also sends mOnceSize 0 and a ChargerTimeModel built from that timer's begin, end,
     * enable flag and timer id plus the schedule's timezone. Any OK result that carries data
     * counts as an update, and only the time data is then re-requested.
     */
    private final ActivityResultLauncher<String> mLauncherSchedule = registerForActivityResult(new ActivityResultContract<String, Boolean>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            Intent intent = new Intent(context, ChargerScheduleActivity.class);
            intent.putExtra("mChargerId", viewModel.charger.getValue().getId());
            intent.putExtra("chargerSchedule", viewModel.schedule.getValue());
            intent.putExtra("isAdd", true);
            ScheduleModel schedule = viewModel.schedule.getValue();
            if (schedule != null) {
                ScheduleOnceModel oneTime = schedule.getTimes().getOnce();
                if (oneTime != null) {
                    intent.putExtra("mOnceSize", 0);
                    intent.putExtra("time", new ChargerTimeModel(oneTime.getBg(), oneTime.getEd(), null, schedule.getTimes().getTimezone(), oneTime.isEnable(), false, oneTime.getTimerID()));
                }
            }
            return intent;
        }

        @Override
        public Boolean parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.putExtra("update", true);
                return intent.getBooleanExtra("update", false);
            }
            return false;
        }
    }, new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean result) {
            if (result) {
                showLoading();
                requestTime();
            }
        }
    });

    /**
     * Here the "chargerID" extra carries the serial number, whereas the charge-mode launcher puts
     * the id under the same key. A work mode that differs from the current one triggers a detail
     * reload; -1 or an unchanged mode does nothing.
     */
    private final ActivityResultLauncher<String> mLauncherWorkMode = registerForActivityResult(new ActivityResultContract<String, Integer>() {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            Intent intent = new Intent(context, ChargerPVLinkageActivity.class);
            intent.putExtra("chargerID", viewModel.charger.getValue().getSn());
            intent.putExtra("workMode", viewModel.charger.getValue().getWorkMode().getMode());
            return intent;
        }

        @Override
        public Integer parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getIntExtra("workMode", -1);
            }
            return -1;
        }
    }, new ActivityResultCallback<Integer>() {
        @Override
        public void onActivityResult(Integer result) {
            if(viewModel.charger.getValue()==null)return;
            if (result == -1 || result == viewModel.charger.getValue().getWorkMode().getMode()) {
                return;
            }
            showLoading();
            request();
        }
    });

    private void setCallback() {
        // Every observer uses the activity as its lifecycle owner, so each stays attached across
        // view recreation until removeCallbackAndListener removes it.
        viewModel.chargerList.observe(requireActivity(), mChargerDeviceObserver);
        viewModel.charger.observe(requireActivity(), mCurrentChargerDeviceObserver);
        viewModel.chargerName.observe(requireActivity(), mCurrentChargerNameObserver);
        viewModel.schedule.observe(requireActivity(), mCurrentChargerScheduleObserver);
        viewModel.chargerStarted.observe(requireActivity(), mStartOrStopObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentChargerRequestObserver);
    }

    private void showMorePop() {
        // Builds three rows: serial with a copy icon, custom name with an edit icon, and software
        // version with -1 as its icon. Position 0 copies, position 1 edits, and the version row
        // only logs. The height is capped at 80% of the window; for example, 2000 px allows 1600
        // px.
        if (!isAdded()) {
            return;
        }
        if (viewModel.charger.getValue() == null) {
            return;
        }
        List<CustomBottomInverterMorePopup.Item> list = new ArrayList<>();
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.sn_upper), viewModel.charger.getValue().getSn(), R.drawable.icon_copy_sn));
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.custom_name), viewModel.charger.getValue().getName(), R.drawable.icon_edit_white));
        list.add(new CustomBottomInverterMorePopup.Item(getString(R.string.software_version), viewModel.charger.getValue().getSoftVersion(), -1));
        popup = new CustomBottomInverterMorePopup(mContext, list, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position == 0) {
                    copySN();
                } else if (position == 1) {
                    editName();
                } else {
                    KLog.e("Fox", "Not available item");
                }
            }
        });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
        popupInfo.isMoveUpToKeyboard = false;
        popup.popupInfo = popupInfo;
        popup.show();
    }

    private void copySN() {
        // The toast is shown before the copy runs, and nothing happens without a non-empty serial.
        if (viewModel.charger == null || viewModel.charger.getValue() == null) {
            return;
        }
        if (StringUtils.isEmpty(viewModel.charger.getValue().getSn())) {
            return;
        }
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        Utils.copyTextToSystem(mContext, viewModel.charger.getValue().getSn());
    }

    private void editName() {
        // The submitted text is sent as a custom edit made of the selected charger's id, the new
        // name and the category "charger". The input popup's width is capped at 80% of the window
        // width.
        BasePopupView popupView = new CustomCenterInputChargerPopup(mContext, mContext.getString(R.string.change_charger_name_title),
                getString(R.string.prompt_please_input_the_name), text -> {
                    showLoading();
                    if (viewModel.charger == null || viewModel.charger.getValue() == null) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", viewModel.charger.getValue().getId());
                    map.put("name", text);
                    map.put("category", "charger");
                    viewModel.deviceCustomEdit(map, mDialogViewModel);
                });
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.hasBlurBg = true;
        popupInfo.maxWidth = (int) (Utils.getWindowWidth(requireActivity()) * 0.8);
        popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

}
