/*
 * Shows an activity's batteries as a horizontally paged card list with snapping. For the selected
 * card it also shows a status header (charge state, SoC bar, power, temperature) and a history
 * chart drawn by JavaScript in a WebView. The batteryList observer builds placeholder cards, then
 * request() loads details and history for the card at viewModel.batteryIndex. The battery observer
 * fills that card and the header and asks for backup energy, and the batteryHistory observer
 * pushes chart data into the page. Scrolling, the range radio buttons, the arrows and the date
 * picker all change batteryIndex or currentQueryDate and then re-query. onViewCreated must run
 * initView before initListener and setCallback, because those use the adapter, layout manager and
 * picker builder that initView creates.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.device.DeviceCategoryModel;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.us.BackupRemainingModel;
import com.valroto.foxcloud.ui.view.main.BackUpRemainingActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.BatteryDetailsActivity;
import com.valroto.foxcloud.ui.view.main.device.ChartLandBatteryActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomBatteryMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomInverterMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterInputPopup;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

import unnamed.BatteryAdapter;
import unnamed.CustomLayoutListener;
import unnamed.FragmentDeviceBatteryUsBinding;
import com.google.gson.Gson;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import unnamed.ResultCallback2;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;

public class DeviceFragmentBatteryUS extends MyBaseFragment<FragmentDeviceBatteryUsBinding, DeviceViewModel> {
    /**
     * Date format that setTime uses for the title label. The range listener switches it to
     * yyyy-MM-dd, yyyy-MM or yyyy to match the day, month, year or lifetime range.
     */
    private String mTimePattern = "yyyy-MM-dd";

    private LinearLayoutManager layoutManager;
    private BatteryAdapter mAdapter;
    /**
     * Date the history is queried for. setTime is its only writer and requestHistory reads it, so
     * arrows, picker and range changes must call setTime before requesting history.
     */
    private Date currentQueryDate = new Date();
    /**
     * Fixed when the fragment is created. setTime compares against it to decide whether the
     * forward arrow stays active.
     */
    private final Date currentDate = new Date();
    /**
     * Lower bound for the back arrow. initView overwrites it with the same start date it gives the
     * picker range.
     */
    private Date startDate = new Date();
    private TimePickerBuilder mTimePickerBuilder;
    private TimePickerView timePickerView;
    /**
     * Stays true until the user first changes range. While true, onPageFinished replays the cached
     * batteryHistory into the freshly loaded chart page. After that, only the history observer
     * pushes data into the page.
     */
    private boolean isFirstLoadUrl = true;

    /**
     * Kept in a field so the name observer can update the name row of a popup that is still
     * showing.
     */
    private CustomBottomBatteryMorePopup popup;
    /**
     * Last checked range button. It lets the radio listener ignore a repeat check of the same
     * button, so no redundant page load or history request is made.
     */
    private int preCheckedId;
    /**
     * Text and colours for the charge state. onViewCreated resolves them before any observer is
     * registered.
     */
    private String CHARGING;
    private String DISCHARGING;
    private int CHARGINGCOLOR;
    private int DISCHARGINGCOLOR;

    /**
     * Rebuilds the cards from the device list. Each device becomes a placeholder Battery that
     * carries only its id and serial and shows "--" readings. request() then fetches real details
     * for the card at batteryIndex. A null or empty list leaves no cards, and request, refresh and
     * requestHistory treat that as nothing to load.
     */
    private final Observer<List<DeviceCategoryModel.DeviceInfo>> mBatteryDeviceObserver = new Observer<List<DeviceCategoryModel.DeviceInfo>>() {
        @Override
        public void onChanged(List<DeviceCategoryModel.DeviceInfo> data) {
            // Clears old cards first, so a shorter new list leaves no stale batteries behind.
            mAdapter.setList(null);
            if (data == null || data.size() == 0) {
                return;
            }
            for (DeviceCategoryModel.DeviceInfo item : data) {
                mAdapter.addData(new DeviceDetailModel.Battery(item.getId(), item.getSn(), "", 2, 0, "", new Value("--", "W"), new Value("--", "℃"), "--", "-", null, "", "", "", 1, ""));
            }
            // Looping is turned on only for two or more batteries; a single card has nothing to
            // page to.
            mAdapter.setInfinite(data.size() > 1);
            mAdapter.notifyItemRangeChanged(0, data.size());
            request();
        }
    };
    /**
     * Writes the reserved value from a backup-energy response into the card at batteryIndex and
     * redraws only that card. It does nothing while no battery or index is set.
     */
    private final Observer<BackupRemainingModel> mCurrentBatteryBackupRemainingObserver = new Observer<BackupRemainingModel>() {
        @Override
        public void onChanged(BackupRemainingModel data) {
            if (viewModel.battery.getValue() == null || viewModel.batteryIndex.getValue() == null) {
                return;
            }
            // Skips a response whose index falls outside the current card list.
            if (viewModel.batteryIndex.getValue() >= mAdapter.getData().size()) {
                return;
            }
            DeviceDetailModel.Battery device = mAdapter.getData().get(viewModel.batteryIndex.getValue());
            device.setReserved(data.getReserved());
            mAdapter.notifyItemChanged(viewModel.batteryIndex.getValue());
        }
    };

    /**
     * Applies a detail response. It copies the fields into the card at batteryIndex, fills the
     * header, sizes the SoC bar, then requests backup energy. A response whose id differs from the
     * current card's id is dropped, so a late reply for a battery the user has scrolled away from
     * cannot overwrite the visible one.
     */
    private final Observer<DeviceDetailModel.Battery> mCurrentBatteryDeviceObserver = new Observer<DeviceDetailModel.Battery>() {
        @Override
        public void onChanged(DeviceDetailModel.Battery deviceDetail) {
            if (mAdapter.getData().size() == 0) {
                return;
            }
            if (deviceDetail == null) {
                return;
            }
            Integer index = viewModel.batteryIndex.getValue();
            DeviceDetailModel.Battery deviceFromRecyclerView = mAdapter.getItem(index);
            if (!deviceFromRecyclerView.getId().equals(deviceDetail.getId())) {
                return;
            }

            // 给RecyclerView里的item赋值并刷新
            deviceFromRecyclerView.setName(deviceDetail.getName());
            deviceFromRecyclerView.setState(deviceDetail.getState());
            deviceFromRecyclerView.setCharge(deviceDetail.getCharge());
            deviceFromRecyclerView.setDataUpdateTime(deviceDetail.getDataUpdateTime());
            deviceFromRecyclerView.setOperatingPower(deviceDetail.getOperatingPower());
            deviceFromRecyclerView.setSoc(deviceDetail.getSoc());
            deviceFromRecyclerView.setTemperature(deviceDetail.getTemperature());
            deviceFromRecyclerView.setProductType(deviceDetail.getProductType());
            deviceFromRecyclerView.setSns(deviceDetail.getSns());
            deviceFromRecyclerView.setImg(deviceDetail.getImg());
            deviceFromRecyclerView.setVersion(deviceDetail.getVersion());
            deviceFromRecyclerView.setAssociatedSN(deviceDetail.getAssociatedSN());
            deviceFromRecyclerView.setDeviceCategory(deviceDetail.getDeviceCategory());
            mAdapter.notifyItemChanged(index);

            // 显示在text view
            int charge = deviceDetail.getCharge();
            // Charge 1 shows the charging text in its colour and 2 shows the discharging text. Any
            // other value blanks the text but leaves the last colour in place.
            if (charge == 1) {
                binding.textView2.setText(CHARGING);
                binding.textView2.setTextColor(CHARGINGCOLOR);
            } else if (charge == 2){
                binding.textView2.setText(DISCHARGING);
                binding.textView2.setTextColor(DISCHARGINGCOLOR);
            } else {
                binding.textView2.setText("");
            }
            binding.textView14.setText(deviceDetail.getDataUpdateTime());

            // SoC arrives as text. Empty or "--" hides the bar; anything else is parsed as a
            // number.
            String soc = deviceDetail.getSoc();
            binding.textView9.setText(soc);
            if (TextUtils.isEmpty(soc) || "--".equals(soc)) {
                binding.imageView6.setVisibility(View.GONE);
            } else {
                binding.imageView6.setVisibility(View.VISIBLE);
                // The bar width is a fraction of its constraint. "55" gives 0.55 of the width, and
                // "130" is clamped to 100, giving full width.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imageView6.getLayoutParams();
                float value = Float.parseFloat(soc);
                value = (value > 100F) ? 100F : value;
                if (value >= 0f) {
                    layoutParams.matchConstraintPercentWidth = value / 100F;
                    binding.imageView6.setLayoutParams(layoutParams);
                }
                // Picks the colour band. 40 or more uses the full icon, 20 up to 40 yellow, above
                // 0 up to 20 red, and 0 or below hides the bar. For example "15" sets width 0.15
                // and the red icon.
                if (value >= 40f) {
                    binding.imageView6.setImageResource(R.drawable.icon_battery_soc_max);
                } else if (value >= 20) {
                    binding.imageView6.setImageResource(R.drawable.icon_battery_soc_yellow);
                } else if (value > 0) {
                    binding.imageView6.setImageResource(R.drawable.icon_battery_soc_red);
                } else {
                    binding.imageView6.setVisibility(View.GONE);
                }
            }

            binding.textView4.setText(deviceDetail.getOperatingPower().getValue());
            binding.textView6.setText(deviceDetail.getOperatingPower().getUnit());
            binding.textView11.setText(deviceDetail.getTemperature().getValue());
            binding.textView13.setText(deviceDetail.getTemperature().getUnit());

            // 获取后备电源状态
            Map<String, Object> map = new HashMap<>();
            map.put("sn", deviceDetail.getAssociatedSN());
            viewModel.getBackupEnergy(map, mDialogViewModel);
        }
    };
    /**
     * Pushes history into the chart page. It skips null models and models whose isDisplay is
     * false, so the chart keeps its previous data in those cases.
     */
    private final Observer<PlantHistoryModel> mCurrentBatteryHistoryObserver = new Observer<PlantHistoryModel>() {
        @Override
        public void onChanged(PlantHistoryModel data) {
            if (data == null || !data.isDisplay()) {
                return;
            }
            reloadWebView(data);
        }
    };

    /**
     * Spreads a new name everywhere it is shown: the card, the battery LiveData's current object
     * and row 0 of an open popup. The name is set on the existing object without posting a new
     * value, so the detail observer does not run again.
     */
    private final Observer<String> mCurrentBatteryNameObserver = new Observer<String>() {
        @Override
        public void onChanged(String data) {
            if (viewModel.battery.getValue() == null || viewModel.batteryIndex.getValue() == null) {
                return;
            }
            if (viewModel.batteryIndex.getValue() >= mAdapter.getData().size()) {
                return;
            }
            DeviceDetailModel.Battery device = mAdapter.getData().get(viewModel.batteryIndex.getValue());
            device.setName(data);
            mAdapter.notifyItemChanged(viewModel.batteryIndex.getValue());
            viewModel.battery.getValue().setName(data);
            if (popup != null) {
                // Row 0 is the custom-name item, the first one added in showMorePop.
                popup.updateDeviceName(0, data);
            }
        }
    };

    /**
     * Ends the pull-to-refresh spinner when multiRequest becomes null or 0. Any other value leaves
     * it spinning. request and refresh set it to 1 before querying.
     */
    private final Observer<Integer> mCurrentBatteryRequestObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer data) {
            if (data != null && data != 0) {
                return;
            }
            binding.refreshLayout.setRefreshing(false);
        }
    };

    /**
     * Adapter position of the snapped card before it is folded by batteryCount. The arrow buttons
     * step from this value, so with looping they keep moving past the last battery.
     */
    private int rawIndex = 0;
    private PagerSnapHelper pagerSnapHelper;
    /**
     * On each scroll, finds the card the snap helper settles on and folds its position into 0 to
     * batteryCount minus 1; raw position 7 with 3 batteries gives 1. Only a changed index acts. A
     * card already filled (non-empty update time) is re-published to the battery LiveData, so the
     * header redraws from cached data, and its history is re-queried. A placeholder card clears
     * the header and runs request().
     */
    private final RecyclerView.OnScrollListener recyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            View view = pagerSnapHelper.findSnapView(layoutManager);
            if (layoutManager == null || view == null) {
                return;
            }
            int index = layoutManager.getPosition(view);
            rawIndex = index;
            // Skips the modulo while batteryCount is 0 to avoid dividing by zero.
            if (viewModel.batteryCount != 0) {
                index %= viewModel.batteryCount;
            }
            if (viewModel.batteryIndex.getValue() == index) {
                return;
            }
            viewModel.batteryIndex.setValue(index);
            if (mAdapter.getItem(index).getDataUpdateTime() != null && mAdapter.getItem(index).getDataUpdateTime().length() != 0) {
                DeviceDetailModel.Battery deviceDetail = mAdapter.getItem(index);
                viewModel.battery.setValue(deviceDetail);
                requestHistory(true);
            } else {
                binding.textView4.setText("--");
                binding.textView6.setText("");
                binding.textView14.setText("--");
                binding.textView9.setText("--");
                binding.textView2.setText("");
                binding.textView4.setText("");
                binding.textView6.setText("");
                binding.textView11.setText("");
                binding.textView13.setText("");
                request();
            }
        }

    };

    /**
     * Copies the serial of the card at batteryIndex to the clipboard.
     */
    private void copySN(View v) {
        ToastUtils.showShort(R.string.prompt_copy_succeed);
        int index = viewModel.batteryIndex.getValue();
        DeviceDetailModel.Battery device = mAdapter.getData().get(index);
        Utils.copyTextToSystem(requireContext(), device.getSn());
    }

    /**
     * Opens an input popup prefilled with the current name. On confirm, it shows the loading
     * dialog and sends id, new name and category "battery" to deviceCustomEdit. Cards and popup
     * change only when batteryName later changes and the name observer runs.
     */
    private void editName(View v) {
        if (!isAdded()) return;

        BasePopupView popupView = new CustomCenterInputPopup(mContext,
                mContext.getString(R.string.change_battery_name_title), mContext.getString(R.string.prompt_please_input_the_name), viewModel.battery.getValue().getName(), new ResultCallback<String>() {
                    @Override
                    public void callBack(String data) {
                        showLoading();
                        Map<String, Object> params = new HashMap<>();
                        params.put("id", viewModel.battery.getValue().getId());
                        params.put("name", data);
                        params.put("category", "battery");
                        viewModel.deviceCustomEdit(params, mDialogViewModel);
                    }
                }, new ResultCallback2<String>() {
                    @Override
                    public boolean callBack(String text) {
                        return true;
                    }
                });

        PopupInfo info = new PopupInfo();
        info.isDismissOnTouchOutside = true;
        // Limits the popup to 80% of the window width.
        info.maxWidth = (int) (Utils.getWindowWidth(requireActivity()) * 0.8);
        info.navigationBarColor = mContext.getColor(R.color.transparent);
        popupView.popupInfo = info;
        popupView.show();

    }

    /**
     * Moves currentQueryDate by n units of the current range: days for type 1, months for type 2,
     * years otherwise. In month range, the 15th with n = -1 becomes the 15th of the previous
     * month.
     */
    private Calendar getCalendar(int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentQueryDate);
        if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 1) {
            calendar.add(Calendar.DATE, n);
        } else if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 2) {
            calendar.add(Calendar.MONTH, n);
        } else {
            calendar.add(Calendar.YEAR, n);
        }
        return calendar;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return R.layout.fragment_device_battery_us;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    /**
     * Wires paging, refresh, range selection, date stepping and navigation to the detail screens.
     * It relies on initView having created mAdapter, layoutManager and mTimePickerBuilder.
     */
    private void initListener() {

        binding.recyclerView.addOnScrollListener(recyclerViewScrollListener);

        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        binding.refreshLayout.setColorSchemeColors(0xff888888, 0xff888888, 0xff888888, 0xff888888);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no cards there is nothing to reload, so the pull only ends the spinner.
                if (mAdapter.getData().size() == 0) {
                    binding.refreshLayout.setRefreshing(false);
                    return;
                }
                refresh();
            }
        });

        binding.imageView3.setOnClickListener(new SingleClickListener() {

            @Override
            protected void onSingleClick(View v) {
                // Back steps only from a raw position above 0. Forward has no upper check and
                // relies on the adapter's looping.
                if (rawIndex > 0)
                    layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), rawIndex - 1);

            }
        });
        binding.imageView4.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                layoutManager.smoothScrollToPosition(binding.recyclerView, new RecyclerView.State(), rawIndex + 1);
            }
        });

        // 时间选择相关方法
        preCheckedId = binding.contentBinding.radioToday.getId();
        // Sets range type 1 to 4 and the label pattern. It swaps the chart page only when the URL
        // differs: day uses the line chart and the other ranges share the history chart, so
        // switching between month and year keeps the page loaded. It then re-labels
        // currentQueryDate and requests history. Clearing isFirstLoadUrl stops onPageFinished from
        // replaying older cached history into the new page.
        binding.contentBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (preCheckedId == checkedId) {
                    return;
                }
                isFirstLoadUrl = false;
                preCheckedId = checkedId;

                if (checkedId == binding.contentBinding.radioToday.getId()) {
                    viewModel.timeIncreaseReduce4.getValue().setTimePickerType(1);
                    mTimePattern = "yyyy-MM-dd";
                    if (!"file:///android_asset/batLineChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batLineChart.html");
                    }
                } else if (checkedId == binding.contentBinding.radioMonth.getId()) {
                    viewModel.timeIncreaseReduce4.getValue().setTimePickerType(2);
                    mTimePattern = "yyyy-MM";
                    if (!"file:///android_asset/batHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batHisChart.html");
                    }
                } else if (checkedId == binding.contentBinding.radioYear.getId()) {
                    viewModel.timeIncreaseReduce4.getValue().setTimePickerType(3);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/batHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batHisChart.html");
                    }
                } else {
                    // Any other button selects type 4, which requestDeviceHistoryReport sends as
                    // the lifetime dimension and setTime labels with the "all" text.
                    viewModel.timeIncreaseReduce4.getValue().setTimePickerType(4);
                    mTimePattern = "yyyy";
                    if (!"file:///android_asset/batHisChart.html".equals(binding.webView.getUrl())) {
                        binding.webView.loadUrl("file:///android_asset/batHisChart.html");
                    }
                }

                setTime(currentQueryDate);
                requestHistory(true);
            }
        });

        // Opens the picker with columns to match the range: year, month and day for type 1, year
        // and month for type 2, year only otherwise. Lifetime opens nothing. The picker is rebuilt
        // each time so the new column set takes effect.
        binding.contentBinding.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 4) {
                    return;
                }
                if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 1) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                } else if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 2) {
                    mTimePickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
                } else {
                    mTimePickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
                }
                timePickerView = mTimePickerBuilder.build();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currentQueryDate);
                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });
        // Steps the date back one range unit. It does nothing when setTime has hidden the back
        // arrow because the date reached startDate.
        binding.contentBinding.iconEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce4.getValue() == null || viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce4.getValue().getReduceShow().getValue())) {
                    return;
                }
                Date date = getCalendar(-1).getTime();
                setTime(date);
                requestHistory(true);
            }
        });

        // Steps the date forward one range unit, unless setTime has marked the forward arrow
        // hidden.
        binding.contentBinding.iconStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.timeIncreaseReduce4.getValue() == null || viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == null) {
                    return;
                }
                if (Boolean.FALSE.equals(viewModel.timeIncreaseReduce4.getValue().getIncreaseShow().getValue())) {
                    return;
                }
                Date date = getCalendar(1).getTime();
                setTime(date);
                requestHistory(true);
            }
        });

        // Opens the landscape chart for the current battery; with no cards there is no id to pass.
        binding.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getData().isEmpty()) return;
                Intent intent = new Intent(mContext, ChartLandBatteryActivity.class);
                intent.putExtra("batteryID", mAdapter.getData().get(viewModel.batteryIndex.getValue()).getId());
                startActivity(intent);
            }
        });

        // While the extra section opens, keeps the scroll container at its bottom so the newly
        // shown content stays visible.
        binding.expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                if (state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED) {
                    // 将scrollView滚动到底部
                    binding.scrollContainer.fullScroll(View.FOCUS_DOWN);
                }

            }
        });

        // Toggles the extra section and rotates the arrow icon to match its new state.
        binding.layoutExtra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.expandableLayout.isExpanded()) {
                    Utils.rotateImage2(mContext, binding.imageView2, false);
                    binding.expandableLayout.collapse(true);
                } else {
                    Utils.rotateImage2(mContext, binding.imageView2, true);
                    binding.expandableLayout.expand(true);
                }
            }
        });

        // Opens the detail screen for the battery id at batteryIndex.
        binding.textView7.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, BatteryDetailsActivity.class);
                intent.putExtra("batteryId", mAdapter.getData().get(viewModel.batteryIndex.getValue()).getId());
                startActivity(intent);
            }
        });

        // Opens the backup screen keyed by the current card's associated inverter serial, the same
        // key used for getBackupEnergy.
        binding.textView1.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, BackUpRemainingActivity.class);
                intent.putExtra("SN", mAdapter.getData().get(viewModel.batteryIndex.getValue()).getAssociatedSN());
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up the chart WebView, the snapping horizontal card list, the date picker with its
     * range, and the initial label date.
     */
    private void initView() {
        binding.webView.addJavascriptInterface(this, "window");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Replays the cached history only for pages loaded before the first range change;
                // later page loads wait for the history observer.
                if (isFirstLoadUrl && viewModel.batteryHistory.getValue() != null) {
                    reloadWebView(viewModel.batteryHistory.getValue());
                }
            }
        });

        // The ViewModel is scoped to the activity, so batteryHistory can still hold earlier data.
        // Clearing it here stops onPageFinished from drawing that data in the first page.
        viewModel.batteryHistory.setValue(null);
        binding.webView.loadUrl("file:///android_asset/batLineChart.html");
        // 设置recycler view的适配器和布局器

        // 设置RecyclerView横向滚动
        layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);


        // Any child click inside a card opens the more popup for the battery currently in the
        // LiveData.
        mAdapter = new BatteryAdapter(requireContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showMorePop();
            }
        });
        mAdapter.addData(new ArrayList<DeviceDetailModel.Battery>());
        binding.recyclerView.setAdapter(mAdapter);


        // The snap helper settles scrolling on one card. The scroll listener asks it for the
        // snapped view to work out batteryIndex.
        pagerSnapHelper = new PagerSnapHelper();
        // 将recyclerView的滑动事件交给pagerSnapHelper处理
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView);
        // 禁止嵌套滑动
        binding.recyclerView.setNestedScrollingEnabled(false);

        // 初始化timepicker builder
        mTimePickerBuilder = new TimePickerBuilder(requireActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                setTime(date);
                requestHistory(true);
            }
        });


        // 在选择器基础上自定义布局
        mTimePickerBuilder.setLayoutRes(R.layout.popup_timepicker, new CustomLayoutListener() {
            @Override
            public void customLayout(View v) {
                final ImageView ivCancel = v.findViewById(R.id.iv_timepicker_close);
                final TextView tvSubmit = v.findViewById(R.id.tv_timepicker_sure);
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker field is set only by the title click, so this layout is used
                        // only after a build.
                        timePickerView.dismiss();
                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the chosen date to onTimeSelect, which sets the time
                        // and requests history before the picker closes.
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
            }
        });

        // 设置时间选择器属性
        Calendar calendar = Calendar.getInstance();
        // Month index 0 is January in Calendar. This date becomes both startDate and the earliest
        // date the picker allows, and today is the latest.
        calendar.set(2010, 0, 1);
        startDate = calendar.getTime();
        mTimePickerBuilder.setLabel("", "", "", "", "", "").setOutSideCancelable(true)
                .setDividerColor(getResources().getColor(R.color.transparent, null))
                .setTextColorOut(getResources().getColor(R.color._a0a0a0, null))
                .setTextColorCenter(getResources().getColor(R.color._ffffff, null))
                .setBgColor(getResources().getColor(R.color.color_container_solid, null))
                .setRangDate(calendar, Calendar.getInstance())
                .setOutSideColor(getResources().getColor(R.color._80141414, null))
                .setDecorView((ViewGroup) requireActivity().getWindow().getDecorView().findViewById(android.R.id.content));

        // 设置初始日期
        setTime(new Date());
    }

    /**
     * Same queries as request but without the loading dialog, since the pull-down spinner already
     * shows progress. multiRequest is set to 1 so its observer ends the spinner when it drops
     * back.
     */
    private void refresh() {
        if (mAdapter.getData().size() == 0) {
            return;
        }
        DeviceDetailModel.Battery device = mAdapter.getData().get(viewModel.batteryIndex.getValue());
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(device.getId(), "battery", mDialogViewModel);
        requestHistory(false);
    }

    /**
     * Serialises the model with Gson and passes it inside single quotes to the page's echarts
     * function. The call runs 300 ms after posting to the WebView, and the script's return value
     * is only logged.
     */
    private void reloadWebView(PlantHistoryModel plantHistoryModel) {
        String json = new Gson().toJson(plantHistoryModel);
        final String script = "echarts('" + json + "')";
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.webView.evaluateJavascript("javascript:" + script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        KLog.e("Fox Ess", value);
                    }
                });
            }
        }, 300);
    }

    /**
     * Queries details for the card at batteryIndex and its history without a second loading
     * dialog. It does nothing when there are no cards.
     */
    private void request() {
        if (mAdapter.getData().isEmpty())
            return;
        Fragment parentFragment = getParentFragment();
        // 当前Fragment在DeviceFragment中，且设备页与电池页都被选中时，才显示加载框
        if (parentFragment instanceof DeviceFragment
                && ((MainActivity) requireActivity()).isDeviceFragmentSelected()
                && ((DeviceFragment) parentFragment).isBatterySelect()) {
            showLoading();
        }

        DeviceDetailModel.Battery device = mAdapter.getData().get(viewModel.batteryIndex.getValue());
        mDialogViewModel.setMultiRequest(1);
        viewModel.queryDeviceDetail(device.getId(), "battery", mDialogViewModel);
        requestHistory(false);
    }

    /**
     * Day range: asks for invBatPower and SoC samples for one day. Calendar months start at 0, so
     * the month is sent plus one; the zero-based month 2 is sent as 3.
     */
    private void requestDeviceHistoryRaw(Date date) {
        Map<String, Object> map = new HashMap<>();
        map.put("batteryID", mAdapter.getData().get(viewModel.batteryIndex.getValue()).getId());
        map.put("custom", false);

        String[] variables = new String[]{"invBatPower", "SoC"};
        map.put("variables", variables);

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        Map<String, Object> date1 = new HashMap<>();
        date1.put("year", c.get(Calendar.YEAR));
        date1.put("month", c.get(Calendar.MONTH) + 1);
        date1.put("day", c.get(Calendar.DAY_OF_MONTH));

        map.put("date", date1);
        viewModel.queryBatteryHistoryRaw(map, mDialogViewModel);
    }

    /**
     * Month, year and lifetime ranges ask for charge and discharge totals. The date always carries
     * year, month and day, and the dimension tells which of these parts matter.
     */
    private void requestDeviceHistoryReport(Date date) {
        Map<String, Object> map = new HashMap<>();
        map.put("batteryID", mAdapter.getData().get(viewModel.batteryIndex.getValue()).getId());
        map.put("custom", false);

        String[] variables = new String[]{"chargeEnergyToTal", "dischargeEnergyToTal"};
        map.put("variables", variables);

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        Map<String, Object> date1 = new HashMap<>();
        date1.put("year", c.get(Calendar.YEAR));
        date1.put("month", c.get(Calendar.MONTH) + 1);
        date1.put("day", c.get(Calendar.DAY_OF_MONTH));
        map.put("date", date1);

        if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {
            map.put("dimension", "lifetime");
        }
        viewModel.queryBatteryHistoryReport(map, mDialogViewModel);
    }

    /**
     * Type 1 asks for raw day samples and every other type for aggregated totals, both for
     * currentQueryDate. isLoading decides whether the loading dialog appears.
     */
    private void requestHistory(boolean isLoading) {
        if (mAdapter.getData().size() == 0)
            return;
        if (isLoading) {
            showLoading();
        }
        if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == 1) {
            requestDeviceHistoryRaw(currentQueryDate);
        } else {
            requestDeviceHistoryReport(currentQueryDate);
        }
    }

    /**
     * Observers are bound to the activity's lifecycle, not the fragment view's, so they remain
     * after the view is gone. removeCallbackAndListener detaches them explicitly.
     */
    private void setCallback() {
        viewModel.batteryList.observe(requireActivity(), mBatteryDeviceObserver);
        viewModel.battery.observe(requireActivity(), mCurrentBatteryDeviceObserver);
        viewModel.batteryHistory.observe(requireActivity(), mCurrentBatteryHistoryObserver);
        viewModel.batteryName.observe(requireActivity(), mCurrentBatteryNameObserver);
        mDialogViewModel.multiRequest.observe(requireActivity(), mCurrentBatteryRequestObserver);
        viewModel.backupRemaining.observe(requireActivity(), mCurrentBatteryBackupRemainingObserver);
    }

    /**
     * Removes the scroll listener and the observers registered in setCallback, so callbacks no
     * longer reach this fragment's binding.
     */
    @Override
    public void removeCallbackAndListener() {
        super.removeCallbackAndListener();
        binding.recyclerView.removeOnScrollListener(recyclerViewScrollListener);
        viewModel.batteryList.removeObserver(mBatteryDeviceObserver);
        viewModel.battery.removeObserver(mCurrentBatteryDeviceObserver);
        viewModel.batteryHistory.removeObserver(mCurrentBatteryHistoryObserver);
        mDialogViewModel.multiRequest.removeObserver(mCurrentBatteryRequestObserver);
        viewModel.backupRemaining.removeObserver(mCurrentBatteryBackupRemainingObserver);
    }

    /**
     * Stores the date even when no range type is set yet. For day, month and year ranges it shows
     * each arrow unless the date passes startDate or currentDate, comparing with the current range
     * type, and formats the label with mTimePattern. Lifetime hides both arrows and shows the
     * "all" text.
     */
    private void setTime(Date date) {
        currentQueryDate = date;
        if (viewModel.timeIncreaseReduce4.getValue() == null || viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() == null) {
            return;
        }
        if (viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue() != 4) {
            viewModel.timeIncreaseReduce4.getValue().setReduceShow(!Utils.isBefore(date, startDate, viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce4.getValue().setIncreaseShow(!Utils.isAfter(date, currentDate, viewModel.timeIncreaseReduce4.getValue().getTimePickerType().getValue()));
            viewModel.timeIncreaseReduce4.getValue().setSelectTime(new SimpleDateFormat(mTimePattern, Locale.getDefault()).format(date));
        } else {
            viewModel.timeIncreaseReduce4.getValue().setReduceShow(false);
            viewModel.timeIncreaseReduce4.getValue().setIncreaseShow(false);
            viewModel.timeIncreaseReduce4.getValue().setSelectTime(getString(R.string.all));
        }
    }

    /**
     * Builds the details popup for the battery in the LiveData. Rows are custom name (with an edit
     * icon), model, BMS version and associated inverter SN, plus its serials. Only row 0 reacts,
     * opening editName.
     */
    private void showMorePop() {
        if (!isAdded()) return;

        if (viewModel.battery.getValue() == null) {
            return;
        }
        List<CustomBottomInverterMorePopup.Item> items = new ArrayList<>();

        items.add(new CustomBottomInverterMorePopup.Item(getString(R.string.custom_name), viewModel.battery.getValue().getName(), R.drawable.icon_edit_white));

        items.add(new CustomBottomInverterMorePopup.Item(getString(R.string.model), viewModel.battery.getValue().getProductType(), -1));
        items.add(new CustomBottomInverterMorePopup.Item(getString(R.string.version_bms), viewModel.battery.getValue().getVersion(), -1));
        items.add(new CustomBottomInverterMorePopup.Item(getString(R.string.associated_inverter_sn), viewModel.battery.getValue().getAssociatedSN(), -1));


        List<String> allCommunicationSN = viewModel.battery.getValue().getSns();
        String sn = viewModel.battery.getValue().getSn();
        popup = new CustomBottomBatteryMorePopup(mContext, sn, allCommunicationSN, items, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position == 0) {
                    // 修改名称
                    editName(view);
                } else {
                    KLog.e("Fox", "Not available item");
                }
            }
        });


        PopupInfo info = new PopupInfo();
        info.isDismissOnTouchOutside = true;
        info.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
        // The popup is kept after dismiss, so the field still refers to a usable instance for the
        // name observer.
        info.isDestroyOnDismiss = false;
        popup.popupInfo = info;
        popup.show();
    }

    /**
     * Resolves the charge texts and colours first, then runs initView, initListener and
     * setCallback in that order. Observers come last, so an existing batteryList value delivered
     * at registration already finds the adapter, layout manager and picker in place.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CHARGING = mContext.getResources().getString(R.string.charging);
        DISCHARGING = mContext.getResources().getString(R.string.discharging);
        CHARGINGCOLOR = mContext.getResources().getColor(R.color._11C465, null);
        DISCHARGINGCOLOR = mContext.getResources().getColor(R.color._FFFFFF, null);


        initView();
        initListener();
        setCallback();
    }

    /**
     * Builds DeviceViewModel with the application and activity through a custom factory. Because
     * the ViewModelStore is the activity's, each call within the same activity returns the same
     * instance, and state such as batteryIndex and batteryHistory is shared across it.
     */
    @Override
    public DeviceViewModel initViewModel() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new DeviceViewModel(requireActivity().getApplication(), requireActivity());
            }
        });
        return viewModelProvider.get(DeviceViewModel.class);
    }
}
