/*
 * Shows the chargers of the selected plant, either as a detail panel for a single charger or as a
 * two-column grid when the plant has zero or several. Observers on the activity-scoped
 * PlantViewModel drive the screen: the device overview picks the layout, and a single charger
 * triggers a detail query whose result fills the status, network and text views. Swipe refresh,
 * start/stop buttons, grid switches and the slide toggle all send requests through the view model
 * with mDialogViewModel. A true chargerOperation value, set by a start/stop result or by the
 * update broadcast, re-queries the same data and broadcasts a second update action. onViewCreated
 * registers the receiver and then builds views, listeners and observers in that order;
 * onDestroyView unregisters it, and removeCallbackAndListener detaches the observers.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.RealtimeWeatherModel;
import com.valroto.foxcloud.net.model.charger.ChargerModel;
import com.valroto.foxcloud.net.model.device.DeviceOverviewModel;
import com.valroto.foxcloud.ui.view.main.device.ChargerDetailsActivity;
import com.valroto.foxcloud.ui.view.widget.SlideToggleView;
import com.valroto.foxcloud.ui.view.widget.textview.GradientColorUtils;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;
import unnamed.DeviceInfoAdapter;
import unnamed.OnItemClickListener2;
import unnamed.PlantChargerBindingBase;
import me.goldze.mvvmhabit.utils.StringUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class PlantFragmentChargerFlow extends MyBaseFragment<PlantChargerBindingBase, PlantViewModel> {

    private boolean isFirst = true;

    /**
     * Grid adapter for the multi-charger case, filled by mDeviceOverviewObserver through
     * setNewInstance; item ids are read from it for the detail screen and for start/stop.
     */
    private DeviceInfoAdapter mAdapter;

    /**
     * Every handler here reads the view model's current values when the event fires, not when the
     * listener is set, so a charger or plant loaded later is still picked up.
     */
    private void initListener() {
        //设置 刷新控件的偏移位置
        binding.swipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        //设置 刷新控件的icon的颜色
        binding.swipeRefreshLayout.setColorSchemeColors(
                Color.GRAY,
                Color.GRAY,
                Color.GRAY,
                Color.GRAY
        );
        //刷新控件下拉刷新监听
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a selected plant that has a non-empty ID, no query is sent.
                if (viewModel.selectedPlant.getValue() == null || TextUtils.isEmpty(viewModel.selectedPlant.getValue().getPlantID())) {
                    return;
                }
                // The visible layout decides what is refreshed: the single-charger panel
                // re-queries only that charger's detail by id, and otherwise the whole overview is
                // re-queried for the "charger" type.
                if (binding.chargerLayout.getVisibility() == View.VISIBLE) {
                    if (viewModel.charger.getValue() == null) {
                        // The spinner is cleared here directly, because no request is sent that
                        // could later bring multiRequest back to zero.
                        binding.swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    // The spinner is cleared by mCurrentRequestObserver once multiRequest reads
                    // null or zero.
                    mDialogViewModel.setMultiRequest(1);
                    viewModel.queryChargerDetail(viewModel.charger.getValue().getId(), mDialogViewModel);
                } else {
                    mDialogViewModel.setMultiRequest(1);
                    viewModel.queryPlantDeviceOverview(viewModel.selectedPlant.getValue().getPlantID(), "charger", mDialogViewModel);
                }
            }
        });
        //添加滑动监听
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断用户是否在刷新，如果正在刷新，不处理
                if (!binding.swipeRefreshLayout.isRefreshing()) {
                    // 此时表示可以响应刷新事件
                    binding.swipeRefreshLayout.setEnabled(scrollY <= 0);
                }
            }
        });
        // Starts the single charger addressed by its serial number. A missing charger or an empty
        // serial does nothing, and no loading dialog is shown.
        binding.startButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.charger == null || viewModel.charger.getValue() == null || StringUtils.isEmpty(viewModel.charger.getValue().getSn()))
                    return;
                showLoading();
                viewModel.startAndStopCharger(viewModel.charger.getValue().getSn(), true, mDialogViewModel);
            }
        });

        // Same checks as the start button, but sends false to stop the charger.
        binding.stopButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (viewModel.charger == null || viewModel.charger.getValue() == null || StringUtils.isEmpty(viewModel.charger.getValue().getSn()))
                    return;
                showLoading();
                viewModel.startAndStopCharger(viewModel.charger.getValue().getSn(), false, mDialogViewModel);
            }
        });
        binding.slideToggleView.setSlideToggleListener(new SlideToggleView.SlideToggleListener() {

            @Override
            public void onBlockPositionChanged(SlideToggleView view, int slider, int oldState, int newState) {
                // A mode-set request goes out only when the reported old and new states are equal
                // and a charger is loaded. The toggle is reset after 5000 ms in either case.
                if (oldState == newState) {
                    if (viewModel.charger.getValue() != null) {
                        mDialogViewModel.setMultiRequest(1);
                        showLoading();
                        viewModel.chargeModeSet(viewModel.charger.getValue().getId(), mDialogViewModel);
                    }
                    binding.slideToggleView.postDelayed(view::resetView, 5000);

                }
            }

            @Override
            public void onSlideListener(SlideToggleView view, int position) {
            }
        });
    }

    /**
     * Builds the grid and the two prompt texts; this must run before setCallback, because the
     * overview observer writes into mAdapter.
     */
    private void initView() {
        mAdapter = new DeviceInfoAdapter(null, mContext);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The detail screen needs the plant ID, so a tap without a selected plant is
                // ignored.
                if (viewModel.selectedPlant.getValue() == null) return;
                Intent intent = new Intent(mContext, ChargerDetailsActivity.class);
                intent.putExtra("deviceID", mAdapter.getData().get(position).getId());
                intent.putExtra("plantId", viewModel.selectedPlant.getValue().getPlantID());
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_device_switch) {
                    // The item's communication value picks the action: 3 sends stop, 1 sends
                    // start, and any other value does nothing. Here the item id is passed, whereas
                    // the panel buttons pass the serial number.
                    int deviceState = mAdapter.getData().get(position).getCommunication();
                    if (deviceState == 3) {
                        showLoading();
                        viewModel.startAndStopCharger(mAdapter.getData().get(position).getId(), false, mDialogViewModel);
                    } else if (deviceState == 1) {
                        showLoading();
                        viewModel.startAndStopCharger(mAdapter.getData().get(position).getId(), true, mDialogViewModel);
                    }
                }
            }
        });
        // Two columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recyclerView.setAdapter(mAdapter);
        String text1 = getResources().getString(R.string.content_charger_unplugged_prompt_1);
        String text2 = getResources().getString(R.string.content_charger_unplugged_prompt_2);
        String text3 = getResources().getString(R.string.content_charger_unplugged_prompt_3);
        // The prompt is three strings joined, with only the middle one coloured. If text1 has 10
        // characters and text2 has 4, the span covers offsets 10 to 14.
        SpannableStringBuilder mStr1 = new SpannableStringBuilder(text1 + text2 + text3);
        mStr1.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // The colour is applied and the underline switched off, so the middle part stands
                // out by colour alone.
                ds.setColor(mContext.getColor(R.color._50DCFF));
                ds.setUnderlineText(false);
            }
        }, text1.length(), (text1 + text2).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.unpluggedPromptText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.unpluggedPromptText.setHighlightColor(Color.TRANSPARENT);
        binding.unpluggedPromptText.setText(mStr1);

        // Same construction as the unplugged prompt, applied to the offline prompt.
        String text4 = getResources().getString(R.string.content_charger_offline_prompt_1);
        String text5 = getResources().getString(R.string.content_charger_offline_prompt_2);
        String text6 = getResources().getString(R.string.content_charger_offline_prompt_3);
        SpannableStringBuilder mStr2 = new SpannableStringBuilder(text4 + text5 + text6);
        mStr2.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getColor(R.color._50DCFF));
                ds.setUnderlineText(false);
            }
        }, text4.length(), (text4 + text5).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.offlinePromptText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.offlinePromptText.setHighlightColor(Color.TRANSPARENT);
        binding.offlinePromptText.setText(mStr2);
    }

    /**
     * The activity is the lifecycle owner, so these observers outlive this fragment's view unless
     * removeCallbackAndListener removes them.
     */
    private void setCallback() {
        viewModel.deviceOverview.observe(requireActivity(), mDeviceOverviewObserver);
        viewModel.realtimeWeather.observe(requireActivity(), mWeatherObserver);
        viewModel.charger.observe(requireActivity(), mChargerModelObserver);
        viewModel.chargerOperation.observe(requireActivity(), mStartOrStopObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentRequestObserver);
    }

    private final Observer<DeviceOverviewModel> mDeviceOverviewObserver = new Observer<DeviceOverviewModel>() {
        @Override
        public void onChanged(DeviceOverviewModel deviceOverviewModel) {
            // An empty types list leaves the current layout untouched, and getTypes must not
            // return null. Only groups whose type is "charger" are handled.
            List<BaseNode> types = deviceOverviewModel.getTypes();
            if (types.isEmpty()) return;
            for (BaseNode deviceType : types) {
                if (deviceType instanceof DeviceOverviewModel.Device) {
                    DeviceOverviewModel.Device device = (DeviceOverviewModel.Device) deviceType;
                    String type =  device.getType();
                    if ("charger".equals(type)) {
                        List<DeviceOverviewModel.DeviceInfo> devices = device.getDevices();
                        // Exactly one charger switches to the detail panel and queries its detail.
                        // Zero or two or more show the grid with that list, so zero gives an empty
                        // grid.
                        if (devices.size() == 1) {
                            binding.chargerLayout.setVisibility(View.VISIBLE);
                            binding.deviceListLayout.setVisibility(View.GONE);
                            DeviceOverviewModel.DeviceInfo deviceInfo = devices.get(0);
                            showLoading();
                            viewModel.queryChargerDetail(deviceInfo.getId(), mDialogViewModel);
                        } else {
                            binding.chargerLayout.setVisibility(View.GONE);
                            binding.deviceListLayout.setVisibility(View.VISIBLE);
                            mAdapter.setNewInstance(devices);
                        }
                    }
                }
            }
        }
    };


    private final Observer<RealtimeWeatherModel> mWeatherObserver = new Observer<RealtimeWeatherModel>() {
        @Override
        public void onChanged(RealtimeWeatherModel model) {
            // Loads the weather image from the model's URL, using the cloud icon both while
            // loading and on failure.
            Glide.with(mContext)
                    .load(model.getWeather().getImg())
                    .placeholder(R.drawable.icon_weather_cloud)
                    .error(R.drawable.icon_weather_cloud)
                    .into(binding.weatherIcon);
        }
    };

    private void updateSingleView(@NonNull ChargerModel chargerModel) {
        // The shader is cleared first so that a gradient left by state 1 or 3 does not linger on
        // the other states; only those two states apply it again.
        binding.statusText.getPaint().setShader(null);
        GradientColorUtils gradientColorUtils =  new GradientColorUtils(
                mContext.getColor(R.color.color_item_gradient_end_color),
                mContext.getColor(R.color.color_item_gradient_start_color),
                1);
        // The status view gets the raw state, and the text below is chosen from the same value.
        binding.statusView.setType(chargerModel.getState());
        // Networking values 0 to 3 pick the wifi-off, wifi-on, 4G or LAN icon; any other value
        // hides the icon but keeps its space.
        switch (chargerModel.getNetworkingState()) {
            case 0:
                binding.networkIcon.setVisibility(View.VISIBLE);
                binding.networkIcon.setImageResource(R.mipmap.icon_wifi_off);
                break;
            case 1:
                binding.networkIcon.setVisibility(View.VISIBLE);
                binding.networkIcon.setImageResource(R.mipmap.icon_wifi_on);
                break;
            case 2:
                binding.networkIcon.setVisibility(View.VISIBLE);
                binding.networkIcon.setImageResource(R.mipmap.icon_4g_on);
                break;
            case 3:
                binding.networkIcon.setVisibility(View.VISIBLE);
                binding.networkIcon.setImageResource(R.mipmap.icon_lan_on);
                break;
            default:
                binding.networkIcon.setVisibility(View.INVISIBLE);
                break;
        }
        switch (chargerModel.getState()) {
            // Default shares case 0, so any unknown state is shown as offline.
            default:
            case 0:
                binding.stateIcon.setVisibility(View.INVISIBLE);
                binding.statusText.setText(R.string.offline);
                binding.statusText.setTextColor(requireActivity().getColor(R.color._45FFFFFF));
                break;
            case 1:
                binding.stateIcon.setVisibility(View.VISIBLE);
                binding.stateIcon.setImageResource(R.mipmap.bg_charger_state_standby);
                binding.statusText.setText(R.string.charger_status_gun_plugged);
                binding.statusText.setTextColor(mContext.getColor(R.color._ffffff));
                gradientColorUtils.invoke(binding.statusText);
                break;
            case 3:
                binding.stateIcon.setVisibility(View.VISIBLE);
                binding.stateIcon.setImageResource(R.mipmap.bg_charger_state_standby);
                binding.statusText.setText(R.string.charging);
                binding.statusText.setTextColor(mContext.getColor(R.color._ffffff));
                gradientColorUtils.invoke(binding.statusText);
                break;
            case 4:
                binding.stateIcon.setVisibility(View.VISIBLE);
                binding.stateIcon.setImageResource(R.mipmap.bg_charger_state_prepare);
                binding.statusText.setText(R.string.charger_status_complated);
                binding.statusText.setTextColor(requireActivity().getColor(R.color.color_plant_status_normal_text_color));
                break;
            case 5:
                binding.stateIcon.setVisibility(View.INVISIBLE);
                binding.statusText.setText(R.string.fault);
                binding.statusText.setTextColor(requireActivity().getColor(R.color.color_plant_status_fault_text_color));
                break;
            case 6:
                binding.stateIcon.setVisibility(View.VISIBLE);
                binding.stateIcon.setImageResource(R.mipmap.bg_charger_state_prepare);
                binding.statusText.setText(R.string.charger_status_gun_unplugged);
                binding.statusText.setTextColor(requireActivity().getColor(R.color.color_plant_status_normal_text_color));
                break;
            // Case 2 sits last, but a switch matches by value, so its position changes nothing.
            case 2:
                binding.stateIcon.setVisibility(View.INVISIBLE);
                binding.statusText.setText(R.string.locked);
                binding.statusText.setTextColor(requireActivity().getColor(R.color.color_plant_work_mode_text_color));
                break;
        }
    }

    /**
     * Every new charger value redraws the single-charger panel.
     */
    private final Observer<ChargerModel> mChargerModelObserver = this::updateSingleView;

    /**
     * Only true triggers a reload, using the same layout choice as swipe refresh but with a
     * loading dialog. False does nothing, and an early return also skips the broadcast.
     */
    private final Observer<Boolean> mStartOrStopObserver = aBoolean -> {
        if (aBoolean) {
            if (viewModel.selectedPlant.getValue() == null || TextUtils.isEmpty(viewModel.selectedPlant.getValue().getPlantID())) {
                return;
            }
            if (binding.chargerLayout.getVisibility() == View.VISIBLE) {
                if (viewModel.charger.getValue() == null) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                showLoading();
                viewModel.queryChargerDetail(viewModel.charger.getValue().getId(), mDialogViewModel);
            } else {
                showLoading();
                viewModel.queryPlantDeviceOverview(viewModel.selectedPlant.getValue().getPlantID(), "charger", mDialogViewModel);
            }
            // Broadcasts a different action from the one this fragment listens for, so the
            // broadcast does not feed back into updateChargerReceiver.
            requireActivity().sendBroadcast(new Intent("com.valroto.foxcloud.updatedevice.charger"));
        }
    };


    /**
     * Null or zero means no counted request is still pending, so the refresh spinner stops.
     */
    private final Observer<Integer> mCurrentRequestObserver = currentRequest -> {
        if (currentRequest == null || currentRequest == 0) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }

    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_plant_charger_flow;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Unregisters from the application context, matching the registration in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getApplicationContext().unregisterReceiver(updateChargerReceiver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter intentFilter = new IntentFilter("com.valroto.foxcloud.updateplant.charger");
        // From API 33 a receiver registered at runtime must declare whether it is exported; this
        // one is registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().getApplicationContext().registerReceiver(updateChargerReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            getActivity().getApplicationContext().registerReceiver(updateChargerReceiver, intentFilter);
        }
        // Views come first, then listeners, then observers, so that no observer can fire before
        // mAdapter exists.
        initView();
        initListener();
        setCallback();
    }


    /**
     * Removes each of the five observers added in setCallback.
     */
    @Override
    public void removeCallbackAndListener() {
        viewModel.deviceOverview.removeObserver(mDeviceOverviewObserver);
        viewModel.realtimeWeather.removeObserver(mWeatherObserver);
        viewModel.charger.removeObserver(mChargerModelObserver);
        viewModel.chargerOperation.removeObserver(mStartOrStopObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentRequestObserver);
    }


    /**
     * Scoping to the activity shares one PlantViewModel with the other fragments of that activity.
     * The factory builds it from the application and the activity, whatever class is requested.
     */
    @Override
    public PlantViewModel initViewModel() {
        return new ViewModelProvider(requireActivity(),
                new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                        return (T) new PlantViewModel(getActivity().getApplication(), requireActivity());
                    }
                })
                .get(PlantViewModel.class);
    }

    /**
     * Turns the plant-update broadcast into a true chargerOperation value, which reuses
     * mStartOrStopObserver's reload path while that observer is attached.
     */
    class UpdatePlantChargerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.valroto.foxcloud.updateplant.charger".equals(intent.getAction())) {
                viewModel.chargerOperation.setValue(true);
            }
        }
    }

    /**
     * A single instance, so the same object that is registered is also the one unregistered.
     */
    private final BroadcastReceiver updateChargerReceiver = new UpdatePlantChargerReceiver();
}
