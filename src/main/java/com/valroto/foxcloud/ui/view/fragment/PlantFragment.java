/*
 * Drives the plant screen: it picks one plant from the list shared with MainActivity, stores it in
 * the activity-scoped PlantViewModel and fills a ViewPager2 whose adapter depends on that plant's
 * flow type. Every selection made here passes through requestPlantDetail, which saves the choice
 * and queries the flow type. The plantFlowType observer then swaps the pager adapter and calls one
 * of the request methods. Those methods build parameter maps and fire the view model queries
 * through mDialogViewModel. The plant list arrives through the plantDropList observer, which
 * decides what to select next; it is fetched after an add-plant result, after a bind or update
 * broadcast, or when the cached list is empty. onViewCreated sets up the pager, listeners and
 * observers before making the first selection, and onDestroyView removes the page callback and the
 * receiver.
 */
package com.valroto.foxcloud.ui.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseFragment;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.battery.BatteryWarmupStatusModel;
import com.valroto.foxcloud.net.model.plant.PlantAssociatedPath;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.net.model.plant.PlantFlowTypeModel;
import com.valroto.foxcloud.net.model.user.CarbonInfoModel;
import com.valroto.foxcloud.ui.view.main.AddPlantActivity;
import com.valroto.foxcloud.ui.view.main.AlarmActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.BatteryWarmupActivity;
import com.valroto.foxcloud.ui.view.widget.CustomEmptyPlantCreateState;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomAttachPlantMorePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomBatteryWarmupPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomPlantNoviceGuidePopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomCenterPromptPopup;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomPlantNamePartShadowPopup;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.ChargerPagerAdapter;
import unnamed.ConfirmCallback;
import unnamed.DialogBinding;
import com.zy.multistatepage.MultiState;
import unnamed.EnergyPagerAdapter;
import unnamed.FlowPagerAdapter;
import unnamed.FragmentPlantBinding;
import unnamed.HeatPumpPagerAdapter;
import unnamed.MicroPagerAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import unnamed.ResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.SPUtils;

public class PlantFragment extends MyBaseFragment<FragmentPlantBinding, PlantViewModel> {
    /**
     * Holds the plants offered in the dropdown. onViewCreated and the plantDropList observer point
     * it at MainActivity's shared plantList, so an add() here also changes that shared list;
     * before that it is an empty local list.
     */
    List<PlantDropListModel.PlantBean> mPlantList = new ArrayList<>();
    /**
     * Content for emptyView when no plant can be selected; its action opens the add-plant screen
     * through addPlant(null).
     */
    private final MultiState emptyListener = new CustomEmptyPlantCreateState(() -> addPlant(null));
    /**
     * Registered in initListener and removed again in onDestroyView.
     */
    private final ViewPager2.OnPageChangeCallback viewPagerChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The guide is only shown on page 0, so it is re-checked on every page change; for
            // identity 1 this also re-runs the carbon info comparison.
            showOrHiddenNoviceGuide();
            // Moves the dot indicator to the new page; postInvalidate requests the redraw that
            // makes the change visible.
            binding.indicatorView.setmCurrentSeletedPosition(position);
            binding.indicatorView.postInvalidate();
        }
    };
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. The String input is ignored, and addPlant launches it with null.
     */
    public final ActivityResultLauncher<String> mLauncherAddPlant = registerForActivityResult(
            new ActivityResultContract<String, Boolean>() {
                @Override
                public Intent createIntent(Context context, String input) {
                    Intent intent = new Intent(context, AddPlantActivity.class);
                    // AddPlantActivity receives the caller's identity from MainActivity.
                    intent.putExtra("identity", ((MainActivity) requireActivity()).identity);
                    return intent;
                }

                @Override
                public Boolean parseResult(int resultCode, Intent intent) {
                    // A cancelled result or a missing intent yields null, and the callback treats
                    // null like false. Only RESULT_OK together with addRefresh true leads to a
                    // list refresh.
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        return intent.getBooleanExtra("addRefresh", false);
                    }
                    return null;
                }
            }, new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    // Checks for null first because parseResult may return null, and unboxing null
                    // would throw.
                    if (result != null && result) {
                        showLoading();
                        //新增电站返回刷新电站列表，PlantFragment会自动选中新增的电站
                        viewModel.queryPlantDropList(false, 10, 10, false, mDialogViewModel);
                    }
                }
            });
    /**
     * The pager adapters are built once in initView and swapped by the plantFlowType observer;
     * FlowPagerAdapter is the one installed first.
     */
    private FragmentStateAdapter viewPagerFragmentStateAdapter;
    private FragmentStateAdapter viewPagerFragmentStateMicroAdapter;
    private EnergyPagerAdapter viewPagerFragmentStateIndustryAdapter;
    private ChargerPagerAdapter viewPagerFragmentStateChargerAdapter;
    private HeatPumpPagerAdapter viewPagerFragmentStateHeatPumpAdapter;
    /**
     * Registered on the application context in onViewCreated and unregistered in onDestroyView.
     */
    private final BroadcastReceiver bindPlantReceiver = new PlantUpdateReceiver();

    public static PlantFragment newInstance() {
        return new PlantFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_plant;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public PlantViewModel initViewModel() {
        // The provider is keyed on the activity, so the PlantViewModel and its selectedPlant
        // outlive this fragment's view and are shared with anything else that uses the same
        // activity store. The factory only runs when no instance exists yet.
        return new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new PlantViewModel(PlantFragment.this.getActivity().getApplication(), requireActivity());
            }
        }).get(PlantViewModel.class);
    }

    private void initView() {
        // One PlantFragmentEnergy instance is shared by the flow, micro and industry adapters.
        PlantFragmentEnergy plantFragmentEnergy = new PlantFragmentEnergy();
        viewPagerFragmentStateAdapter = new FlowPagerAdapter(PlantFragment.this, plantFragmentEnergy);
        viewPagerFragmentStateMicroAdapter = new MicroPagerAdapter(PlantFragment.this, plantFragmentEnergy);
        viewPagerFragmentStateIndustryAdapter = new EnergyPagerAdapter(PlantFragment.this, plantFragmentEnergy);
        viewPagerFragmentStateChargerAdapter = new ChargerPagerAdapter(PlantFragment.this);
        viewPagerFragmentStateHeatPumpAdapter = new HeatPumpPagerAdapter(PlantFragment.this);
        // The flow adapter is shown until the first flow type arrives and the observer picks the
        // matching one.
        binding.viewPager.setAdapter(viewPagerFragmentStateAdapter);
        // Keeps up to three pages on each side of the current one alive, so swiping between them
        // does not rebuild their fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        //关闭ViewPager2内部RecyclerView的越界滚动效果
        View childAt = binding.viewPager.getChildAt(0);
        // ViewPager2 holds its RecyclerView as child 0; the instanceof check skips the change if
        // that child is of another type.
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        // Sets the guide visibility for the initial page.
        showOrHiddenNoviceGuide();
    }

    private void initDropList() {
        // Only wired when identity is not 255; see the end of onViewCreated.
        binding.plantNameView.setOnClickListener(view -> {
            // The dropdown needs a non-empty list and a selected plant with a non-empty ID,
            // because the popup highlights the current ID.
            if (mPlantList == null || mPlantList.isEmpty()) return;
            if (viewModel.selectedPlant.getValue() == null) return;
            if (TextUtils.isEmpty(viewModel.selectedPlant.getValue().getPlantID())) return;
            BasePopupView popupView = new CustomPlantNamePartShadowPopup(requireActivity(), mPlantList.toArray(new PlantDropListModel.PlantBean[0]), viewModel.selectedPlant.getValue().getPlantID(), v -> {
                // Each popup row carries its plant ID as the view tag. The bean is looked up in
                // mPlantList by that ID, and an ID that is no longer in the list is ignored.
                String s = (String) v.getTag();
                PlantDropListModel.PlantBean plantBean = null;
                for (PlantDropListModel.PlantBean plantBean1 : mPlantList) {
                    if (plantBean1.getPlantID().equals(s)) {
                        plantBean = plantBean1;
                        break;
                    }
                }
                if (plantBean != null) {
                    requestPlantDetail(plantBean);
                }
            });
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.atView = binding.plantNameView;
            // Caps the dropdown height at the dp_300 dimension.
            popupInfo.maxHeight = (int) getResources().getDimension(R.dimen.dp_300);
            popupInfo.isCenterHorizontal = true;
            popupInfo.isRequestFocus = false;
            popupView.popupInfo = popupInfo;
            popupView.show();
        });
    }

    private void initListener() {
        binding.alarmButton.setOnClickListener(view -> {
            if (viewModel.selectedPlant.getValue() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("plantID", viewModel.selectedPlant.getValue().getPlantID());
            bundle.putString("plantName", viewModel.selectedPlant.getValue().getPlantName());
            startActivity(AlarmActivity.class, bundle);
        });
        binding.moreButton.setOnClickListener(v -> {
            // The associated flag, octopus flag and plant ID default to false, false and an empty
            // string while no flow type has loaded.
            boolean associatedFlag = false;
            if (viewModel.plantFlowType.getValue() != null) {
                associatedFlag = viewModel.plantFlowType.getValue().isAssociatedFlag();
            }
            boolean octopusFlag = false;
            if (viewModel.plantFlowType.getValue() != null) {
                octopusFlag = viewModel.plantFlowType.getValue().isOctopusFlag();
            }
            String plantId = "";
            if (viewModel.plantFlowType.getValue() != null) {
                plantId = viewModel.plantFlowType.getValue().getPlantID();
            }
            // The second argument is true only for identity 255. The actions are passed as method
            // references, so the popup calls back into addPlant, editPlant, getPlantRelatePath and
            // deletePlant(View).
            BasePopupView popupView = new CustomAttachPlantMorePopup(requireContext(), ((MainActivity) requireActivity()).identity == 255, this::addPlant, PlantFragment.this::editPlant, associatedFlag, PlantFragment.this::getPlantRelatePath, this::deletePlant, octopusFlag, plantId);
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.atView = binding.moreButton;
            popupInfo.hasShadowBg = true;
            popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
            popupView.popupInfo = popupInfo;
            popupView.show();
        });
        binding.viewPager.registerOnPageChangeCallback(viewPagerChangeCallback);
        binding.closeGuideButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                binding.guideLayout.setVisibility(View.GONE);
                // Saving false keeps showOrHiddenNoviceGuide from showing the guide again, also
                // after a restart.
                SPUtils.getInstance().put("need_show_plant_novice_guide", false);
                BasePopupView popupView = new CustomCenterPromptPopup(mContext, mContext.getString(R.string.prompt_close_novice_guide), false);
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = true;
                popupInfo.hasBlurBg = false;
                // The prompt can't be dismissed by touching outside or pressing back, so it closes
                // only through its own controls.
                popupInfo.isDismissOnTouchOutside = false;
                popupInfo.isDismissOnBackPressed = false;
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = popupInfo;
                popupView.show();
            }
        });
        binding.guideButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                BasePopupView popupView = new CustomBottomPlantNoviceGuidePopup(mContext, new ConfirmCallback() {
                    @Override
                    public void callBack() {
                        // Identity 1 gets the user guide; every other identity gets the agent
                        // guide.
                        if (((MainActivity) requireActivity()).identity == 1) {
                            ((MainActivity) requireActivity()).showUserPlantGuide();
                        } else {
                            ((MainActivity) requireActivity()).showAgentPlantGuide();
                        }
                    }
                }, new ConfirmCallback() {
                    @Override
                    public void callBack() {
                        // The quick-guide page is requested with the app's current language code
                        // appended as a query parameter.
                        Uri uri = Uri.parse("https://www.plant-portal.example/document/quickguide/app/v2/doc.html?languageCode=" + Utils.getLanguage());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Any exception from startActivity is caught and turned into the toast
                        // below instead of crashing the screen.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            //用户手机没有浏览器应用
                            ToastUtils.showShort(R.string.prompt_you_dont_have_browser);
                        }
                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = true;
                popupInfo.hasBlurBg = false;
                popupInfo.isDismissOnTouchOutside = false;
                popupInfo.isDismissOnBackPressed = false;
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                popupView.popupInfo = popupInfo;
                popupView.show();
            }
        });
    }

    private void setCallback() {
        // Observed with the view lifecycle owner, so the callbacks stop when the view is destroyed
        // and are attached again on the next onViewCreated.
        viewModel.plantDropList.observe(getViewLifecycleOwner(), new Observer<BaseResponse<PlantDropListModel>>() {
            @Override
            public void onChanged(BaseResponse<PlantDropListModel> model) {
                // A nonzero errno only shows a toast with the code and message; the selection
                // stays as it is.
                if (model.getErrno() == 0) {
                    PlantDropListModel plantDropListModel = model.getResult();
                    // An empty or missing list shows the empty view; mPlantList and the shared
                    // list keep their old content in this case.
                    if (plantDropListModel == null || plantDropListModel.getData() == null || plantDropListModel.getData().isEmpty()) {
                        requestPlantDetail(null);
                        return;
                    }
                    // MainActivity's view model holds the plant list shared across screens; this
                    // observer updates it in place rather than replacing it.
                    List<PlantDropListModel.PlantBean> mainPlantList = ((MainActivity) requireActivity()).getViewModel().plantList;
                    //判断是否有新增电站，有的话选中第一个新增的电站
                    List<PlantDropListModel.PlantBean> newPlantList = plantDropListModel.getData();
                    List<PlantDropListModel.PlantBean> oldPlantList = mPlantList;
                    int newCount = newPlantList.size();
                    // New-plant detection needs a previous list, more than one plant and a larger
                    // count. Example: old [A, B] and new [A, B, C] give difPlantList [C], and C is
                    // selected. On the first load the old list is empty, so the normal path below
                    // runs.
                    if (!oldPlantList.isEmpty() && newCount > 1 && newCount > oldPlantList.size()) {
                        // The diff must be computed before mainPlantList.clear() below, because
                        // mPlantList is the same list object as mainPlantList and clearing it
                        // would also empty oldPlantList.
                        List<PlantDropListModel.PlantBean> difPlantList = newPlantList.stream().filter(it -> !oldPlantList.stream().map(PlantDropListModel.PlantBean::getPlantID).collect(Collectors.toList()).contains(it.getPlantID())).collect(Collectors.toList());
                        if (!difPlantList.isEmpty()) {
                            mainPlantList.clear();
                            mainPlantList.addAll(newPlantList);
                            mPlantList = mainPlantList;
                            ((MainActivity) requireActivity()).getViewModel().plantListChanged.setValue(true);
                            // Selects the first plant that was not in the old list and skips the
                            // rest of the observer.
                            requestPlantDetail(difPlantList.get(0));
                            return;
                        }
                    }
                    // Refreshes the shared list in place and sets plantListChanged so other
                    // screens that hold the list can react.
                    mainPlantList.clear();
                    mainPlantList.addAll(plantDropListModel.getData());
                    mPlantList = mainPlantList;
                    ((MainActivity) requireActivity()).getViewModel().plantListChanged.setValue(true);
                    // A result flagged as update only refreshes the list; the current selection
                    // and the pager are left alone.
                    if (plantDropListModel.isUpdate()) return;
                    //在新的电站列表里找回当前选中的电站，重新请求flowtype
                    if (viewModel.selectedPlant.getValue() != null) {
                        // Re-selects the current plant using its fresh bean from the new list,
                        // which queries the flow type again. There is no break, so every bean with
                        // a matching ID triggers a selection.
                        for (PlantDropListModel.PlantBean plantBean : mainPlantList) {
                            if (viewModel.selectedPlant.getValue().getPlantID().equals(plantBean.getPlantID())) {
                                requestPlantDetail(plantBean);
                            }
                        }
                    }
                    // Falls back to the first plant when nothing is selected or the selection has
                    // the ID "--"; the list is non-empty here because the empty case returned
                    // earlier.
                    if (viewModel.selectedPlant.getValue() == null || isHedyPlant(viewModel.selectedPlant.getValue())) {
                        requestPlantDetail(mainPlantList.get(0));
                    }
                } else {
                    ToastUtils.showShort("code: " + model.getErrno() + ", " + model.getMsg());
                }
            }
        });
        viewModel.deleteResult.observe(getViewLifecycleOwner(), new Observer<BaseResponse<Object>>() {
            @Override
            public void onChanged(BaseResponse<Object> baseResponse) {
                //删除之后如果还有电站就选中第一个
                SPUtils.getInstance().remove("last_select_plant_name");
                // Both saved keys are removed so that onViewCreated won't restore the deleted
                // plant.
                SPUtils.getInstance().remove("last_select_plant_id");
                ((MainActivity) requireActivity()).getViewModel().plantList.remove(viewModel.selectedPlant.getValue());
                ((MainActivity) requireActivity()).getViewModel().plantListChanged.setValue(true);
                // The selected bean was removed from the shared list by equals; the first
                // remaining plant is selected, or the empty view is shown when none is left.
                if (((MainActivity) requireActivity()).getViewModel().plantList.isEmpty()) {
                    requestPlantDetail(null);
                } else {
                    PlantDropListModel.PlantBean plantBean = ((MainActivity) requireActivity()).getViewModel().plantList.get(0);
                    requestPlantDetail(plantBean);
                }
            }
        });
        viewModel.plantRelatePath.observe(getViewLifecycleOwner(), new Observer<BaseResponse<PlantAssociatedPath>>() {
            @Override
            public void onChanged(BaseResponse<PlantAssociatedPath> model) {
                // The path is shared as plain text through the system chooser; an empty path shows
                // a no-data toast instead.
                String url = model.getResult().getPath();
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort(R.string.no_data);
                    return;
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });
        viewModel.plantFlowType.observe(getViewLifecycleOwner(), new Observer<PlantFlowTypeModel>() {
            @Override
            public void onChanged(PlantFlowTypeModel plantFlowTypeModel) {
                // Every new flow type first returns the pager to page 0, before any adapter swap.
                jumpToPlantFragmentFlow();
                // cache is true for a result not flagged as update, and then the request methods
                // call showLoading and set the multi-request count. Showing a first-time guide
                // sets it to false, so the data then loads without those two calls.
                boolean cache = !plantFlowTypeModel.isUpdate();
                // Guides are considered only for a non-update result and a selected plant whose ID
                // is not "--".
                if (cache && !isHedyPlant(viewModel.selectedPlant.getValue())) {
                    // Identity 1 gets the user guides and identities 2 and 3 get the agent guides.
                    // Each guide is shown only for flow types 1 and 2, and only while the matching
                    // first-time flag on MainActivity is set.
                    if (((MainActivity) requireActivity()).identity == 1) {
                        if (plantFlowTypeModel.getFlowType() == 1) {
                            if (((MainActivity) requireActivity()).isFirstUserPlant) {
                                ((MainActivity) requireActivity()).showUserPlantGuide();
                                cache = false;
                            }
                        } else if (plantFlowTypeModel.getFlowType() == 2) {
                            if (((MainActivity) requireActivity()).isFirstUserMicroPlant) {
                                ((MainActivity) requireActivity()).showUserMicroPlantGuide();
                                cache = false;
                            }
                        }
                    } else if (((MainActivity) requireActivity()).identity == 2 || ((MainActivity) requireActivity()).identity == 3) {
                        if (plantFlowTypeModel.getFlowType() == 1) {
                            if (((MainActivity) requireActivity()).isFirstAgentPlant) {
                                ((MainActivity) requireActivity()).showAgentPlantGuide();
                                cache = false;
                            }
                        } else if (plantFlowTypeModel.getFlowType() == 2) {
                            if (((MainActivity) requireActivity()).isFirstAgentMicroPlant) {
                                ((MainActivity) requireActivity()).showAgentMicroPlantGuide();
                                cache = false;
                            }
                        }
                    }
                }
                // Picks the adapter by flow type: 2 uses MicroPagerAdapter, 3 EnergyPagerAdapter,
                // 4 ChargerPagerAdapter, 5 HeatPumpPagerAdapter, and any other value
                // FlowPagerAdapter. The adapter is replaced only when the current one is of
                // another class, so switching between plants of the same type keeps the existing
                // pages.
                if (plantFlowTypeModel.getFlowType() == 2) {
                    if (!(binding.viewPager.getAdapter() instanceof MicroPagerAdapter)) {
                        binding.viewPager.setAdapter(viewPagerFragmentStateMicroAdapter);
                        // The indicator's dot count follows the new adapter's item count, and
                        // invalidate redraws it.
                        binding.indicatorView.setmIndicatorItemCount(viewPagerFragmentStateMicroAdapter.getItemCount());
                        binding.indicatorView.invalidate();
                    }
                    // Micro plants also need the micro history requests, which requestMicro adds.
                    requestMicro(cache);
                } else if (plantFlowTypeModel.getFlowType() == 3) {
                    // 工商业
                    if (!(binding.viewPager.getAdapter() instanceof EnergyPagerAdapter)) {
                        binding.viewPager.setAdapter(viewPagerFragmentStateIndustryAdapter);
                        binding.indicatorView.setmIndicatorItemCount(viewPagerFragmentStateIndustryAdapter.getItemCount());
                        binding.indicatorView.invalidate();
                    }
                    // Flow type 3 loads the same data set as type 1, through request.
                    request(cache);
                } else if (plantFlowTypeModel.getFlowType() == 4) {
                    // 充电桩
                    if (!(binding.viewPager.getAdapter() instanceof ChargerPagerAdapter)) {
                        binding.viewPager.setAdapter(viewPagerFragmentStateChargerAdapter);
                        binding.indicatorView.setmIndicatorItemCount(viewPagerFragmentStateChargerAdapter.getItemCount());
                        binding.indicatorView.invalidate();
                    }
                    // Charger plants need only weather and the device overview.
                    requestCharger(cache);
                } else if (plantFlowTypeModel.getFlowType() == 5) {
                    // 热泵
                    if (!(binding.viewPager.getAdapter() instanceof HeatPumpPagerAdapter)) {
                        binding.viewPager.setAdapter(viewPagerFragmentStateHeatPumpAdapter);
                        binding.indicatorView.setmIndicatorItemCount(viewPagerFragmentStateHeatPumpAdapter.getItemCount());
                        binding.indicatorView.invalidate();
                    }
                    // Heat pump plants load weather, energy flow and the plant index.
                    requestHeatPump(cache);
                } else {
                    // 普通(1)或其他
                    if (!(binding.viewPager.getAdapter() instanceof FlowPagerAdapter)) {
                        binding.viewPager.setAdapter(viewPagerFragmentStateAdapter);
                        binding.indicatorView.setmIndicatorItemCount(viewPagerFragmentStateAdapter.getItemCount());
                        binding.indicatorView.invalidate();
                    }
                    // Flow type 1 and any unknown type use the full request set.
                    request(cache);
                }
            }
        });
        viewModel.batteryWarmupStatus.observe(getViewLifecycleOwner(), new Observer<BatteryWarmupStatusModel>() {
            @Override
            public void onChanged(BatteryWarmupStatusModel batteryWarmupStatusModel) {
                // Nothing is shown for a null status or when the remind flag is false.
                if (batteryWarmupStatusModel == null) return;
                if (batteryWarmupStatusModel.isRemindFlag()) {
                    // The first callback only sends remind = 1 through setWarmupRemind, and only
                    // when it receives true.
                    BasePopupView popupView = new CustomBottomBatteryWarmupPopup(mContext, new ResultCallback<Boolean>() {
                        @Override
                        public void callBack(Boolean data) {
                            if (data) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("remind", 1);
                                viewModel.setWarmupRemind(params, mDialogViewModel);
                            }
                        }
                    }, new ResultCallback<Boolean>() {
                        @Override
                        public void callBack(Boolean data) {
                            // Opening the warmup screen requires a flow type with battery enabled,
                            // a status whose warmup flag is set, and at least one device whose
                            // battery list is not empty. Otherwise the tap does nothing, and the
                            // remind call is skipped as well.
                            if (viewModel.plantFlowType.getValue() == null || !viewModel.plantFlowType.getValue().isBatteryEnable() || viewModel.batteryWarmupStatus.getValue() == null || !viewModel.batteryWarmupStatus.getValue().isWarmupFlag() || viewModel.batteryWarmupStatus.getValue().getDevices() == null || viewModel.batteryWarmupStatus.getValue().getDevices().isEmpty() || viewModel.batteryWarmupStatus.getValue().getDevices().get(0).getBatteries() == null || viewModel.batteryWarmupStatus.getValue().getDevices().get(0).getBatteries().isEmpty()) {
                                return;
                            }
                            if (data) {
                                Map<String, Object> params = new HashMap<>();
                                params.put("remind", 1);
                                viewModel.setWarmupRemind(params, mDialogViewModel);
                            }
                            Intent intent = new Intent(mContext, BatteryWarmupActivity.class);
                            // Only the first battery of the first device is passed on, under the
                            // deviceID extra.
                            intent.putExtra("deviceID", viewModel.batteryWarmupStatus.getValue().getDevices().get(0).getBatteries().get(0).getId());
                            startActivity(intent);
                        }
                    });
                    PopupInfo popupInfo = new PopupInfo();
                    popupInfo.hasBlurBg = true;
                    popupInfo.enableDrag = false;
                    // Caps the popup at 80 percent of the window height; a 2000-pixel window gives
                    // 1600 pixels.
                    popupInfo.maxHeight = (int) (Utils.getWindowHeight(requireActivity()) * 0.8);
                    popupView.popupInfo = popupInfo;
                    popupView.show();
                }
            }
        });
    }

    private boolean isHedyPlant(PlantDropListModel.PlantBean plantBean) {
        // equals is called on the literal, so a null plant ID yields false.
        return "--".equals(plantBean.getPlantID());
    }

    private void editPlant(View view) {
        // Editing is blocked with no selection or for the "--" plant; AddPlantActivity then
        // receives the selected plant ID and the identity.
        if (viewModel.selectedPlant.getValue() == null || isHedyPlant(viewModel.selectedPlant.getValue())) {
            return;
        }
        Intent intent = new Intent(requireActivity(), AddPlantActivity.class);
        intent.putExtra("plantID", viewModel.selectedPlant.getValue().getPlantID());
        intent.putExtra("identity", ((MainActivity) requireActivity()).identity);
        startActivity(intent);
    }

    private void deletePlant(View view) {
        // This overload only asks for confirmation; the actual request is sent by the no-argument
        // deletePlant, run from the confirm button.
        if (viewModel.selectedPlant.getValue() == null || isHedyPlant(viewModel.selectedPlant.getValue())) {
            return;
        }
        XPopup.Builder xpopup = new XPopup.Builder(mContext);
        BasePopupView popupView = xpopup
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .navigationBarColor(mContext.getColor(R.color.transparent))
                .hasBlurBg(true)
                .asCustom(new CenterPopupView(mContext) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.popup_delete_plant;
                    }

                    @Override
                    protected void onCreate() {
                        // Binds the inflated popup_delete_plant layout to reach its title, content
                        // and buttons.
                        DialogBinding dialogBinding = DataBindingUtil.bind(getPopupImplView());
                        dialogBinding.titleView.setText(getString(R.string.reconfirm));
                        dialogBinding.contentView.setText(getString(R.string.content_delete_plant_confirm_again));
                        dialogBinding.cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        });
                        dialogBinding.confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup is dismissed before the request starts; the outcome
                                // arrives in the deleteResult observer.
                                dismiss();
                                deletePlant();
                            }
                        });
                    }
                });
        popupView.show();
    }

    private void getPlantRelatePath(View view) {
        // The share link is requested only when the flow type marks the plant as associated, which
        // is the same flag the more popup receives.
        if (viewModel.selectedPlant.getValue() == null || viewModel.plantFlowType.getValue() == null || !viewModel.plantFlowType.getValue().isAssociatedFlag()) {
            return;
        }
        showLoading();
        // The path arrives in the plantRelatePath observer, which opens the share chooser.
        viewModel.getPlantRelatePath(viewModel.selectedPlant.getValue().getPlantID(), mDialogViewModel);
    }

    private void addPlant(View view) {
        // null is the String input that the launcher's contract ignores.
        mLauncherAddPlant.launch(null);
    }

    private void deletePlant() {
        // The same guard as in the View overload, checked again because the selection may have
        // changed while the confirmation popup was open.
        if (viewModel.selectedPlant.getValue() == null || isHedyPlant(viewModel.selectedPlant.getValue())) {
            return;
        }
        showLoading();
        // Sends only the plantID; the deleteResult observer handles the response.
        Map<String, String> params = new HashMap<>();
        params.put("plantID", viewModel.selectedPlant.getValue().getPlantID());
        viewModel.deletePlant(params, mDialogViewModel);
    }

    /**
     * Loads the standard plant data for today: battery status when battery is enabled, current
     * warnings, energy totals, chart history, energy flow, work mode, weather and green energy. It
     * is skipped with no selection, an empty ID or the "--" plant.
     */
    private void request(boolean cache) {
        if (viewModel.selectedPlant.getValue() == null || TextUtils.isEmpty(viewModel.selectedPlant.getValue().getPlantID()) || isHedyPlant(viewModel.selectedPlant.getValue())) {
            return;
        }
        if (cache) {
            showLoading();
            // A fresh, non-update load shows loading and sets the multi-request count on
            // mDialogViewModel to 5.
            mDialogViewModel.setMultiRequest(5);
        }
        if (viewModel.plantFlowType.getValue() != null && viewModel.plantFlowType.getValue().isBatteryEnable()) {
            viewModel.getBatteryStatus(viewModel.selectedPlant.getValue().getPlantID(), "", mDialogViewModel);
        }
        requestWarningCurrent();
        // All date-based requests share one Date, so they all refer to the same day.
        Date selectDate = new Date();
        requestEnergyInfo(selectDate);
        // Picker type 1 asks for raw power points; any other type asks for the aggregated report.
        if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 1) {
            requestPlantHistoryRaw(selectDate);
        } else {
            requestPlantHistoryReport(selectDate);
        }
        viewModel.queryPlantEnergyFlowInfo(viewModel.selectedPlant.getValue().getPlantID(), mDialogViewModel);
        viewModel.queryPlantWorkMode(viewModel.selectedPlant.getValue().getPlantID(), mDialogViewModel);
        requestPlantRealtimeWeather();
        viewModel.queryPlantGreenEnergy(viewModel.selectedPlant.getValue().getPlantID(), mDialogViewModel);
    }

    /**
     * Charger plants load only weather and the device overview filtered by "charger", with a
     * multi-request count of 2.
     */
    private void requestCharger(boolean cache) {
        if (viewModel.selectedPlant.getValue() == null || TextUtils.isEmpty(viewModel.selectedPlant.getValue().getPlantID())) {
            return;
        }
        if (cache) {
            showLoading();
            mDialogViewModel.setMultiRequest(2);
        }
        requestPlantRealtimeWeather();
        viewModel.queryPlantDeviceOverview(viewModel.selectedPlant.getValue().getPlantID(), "charger", mDialogViewModel);
    }

    /**
     * Heat pump plants load weather, energy flow and the plant index, with a multi-request count
     * of 3. Unlike request, this guard does not check for the "--" plant.
     */
    private void requestHeatPump(boolean cache) {
        if (viewModel.selectedPlant.getValue() == null || TextUtils.isEmpty(viewModel.selectedPlant.getValue().getPlantID())) {
            return;
        }
        if (cache) {
            showLoading();
            mDialogViewModel.setMultiRequest(3);
        }
        requestPlantRealtimeWeather();
        viewModel.queryPlantEnergyFlowInfo(viewModel.selectedPlant.getValue().getPlantID(), mDialogViewModel);
        Map<String, Object> params = new HashMap<>();
        params.put("plantID", viewModel.selectedPlant.getValue().getPlantID());
        viewModel.getPlantIndex(params, mDialogViewModel);
    }

    /**
     * The same set as request plus micro history, but without battery status; this guard does not
     * check for the "--" plant either.
     */
    private void requestMicro(boolean cache) {
        if (viewModel.selectedPlant.getValue() == null || TextUtils.isEmpty(viewModel.selectedPlant.getValue().getPlantID())) {
            return;
        }
        if (cache) {
            showLoading();
            mDialogViewModel.setMultiRequest(5);
        }
        requestWarningCurrent();
        Date selectDate = new Date();
        requestEnergyInfo(selectDate);
        // The day view loads micro power points; any other view loads micro energy totals.
        if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 1) {
            requestPlantHistoryRaw(selectDate);
            requestPlantMicroHistoryPower(selectDate);
        } else {
            requestPlantHistoryReport(selectDate);
            requestPlantMicroHistoryEnergy(selectDate);
        }
        viewModel.queryPlantEnergyFlowInfo(viewModel.selectedPlant.getValue().getPlantID(), mDialogViewModel);
        viewModel.queryPlantWorkMode(viewModel.selectedPlant.getValue().getPlantID(), mDialogViewModel);
        requestPlantRealtimeWeather();
        viewModel.queryPlantGreenEnergy(viewModel.selectedPlant.getValue().getPlantID(), mDialogViewModel);
    }

    /**
     * Builds a nested date object and a dimension taken from the first time filter: type 1 gives
     * day, 2 month, 3 year, and any other value lifetime.
     */
    private void requestEnergyInfo(Date date) {
        if (viewModel.selectedPlant.getValue() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> dateParam = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        dateParam.put("year", calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so March gives 2 and is sent as 3.
        dateParam.put("month", calendar.get(Calendar.MONTH) + 1);
        dateParam.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateParam);
        map.put("plantID", viewModel.selectedPlant.getValue().getPlantID());
        if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {
            map.put("dimension", "lifetime");
        }
        viewModel.queryPlantEnergyInfo(map, mDialogViewModel);
    }

    private void requestWarningCurrent() {
        if (viewModel.selectedPlant.getValue() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        // Requests only the first page of 10 current warnings.
        map.put("size", 10);
        map.put("plantID", viewModel.selectedPlant.getValue().getPlantID());
        viewModel.queryPlantWarningCurrent(map, mDialogViewModel);
    }

    private void requestPlantHistoryRaw(Date selectDate) {
        if (viewModel.selectedPlant.getValue() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("plantID", viewModel.selectedPlant.getValue().getPlantID());
        map.put("custom", false);
        // Power series for the day chart; requestPlantHistoryReport asks for energy variables
        // instead.
        map.put("variables", new String[]{"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectDate);
        Map<String, Object> dateParam = new HashMap<>();
        dateParam.put("year", calendar.get(Calendar.YEAR));
        dateParam.put("month", calendar.get(Calendar.MONTH) + 1);
        dateParam.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateParam);
        viewModel.queryPlantHistoryRaw(map, mDialogViewModel);
    }

    private void requestPlantHistoryReport(Date selectDate) {
        if (viewModel.selectedPlant.getValue() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("plantID", viewModel.selectedPlant.getValue().getPlantID());
        map.put("custom", false);
        // Energy variables, with the dimension read from the first time filter in the same way as
        // requestEnergyInfo.
        map.put("variables", new String[]{"input", "loads", "feedin", "gridConsumption"});
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectDate);
        Map<String, Object> dateParam = new HashMap<>();
        dateParam.put("year", calendar.get(Calendar.YEAR));
        dateParam.put("month", calendar.get(Calendar.MONTH) + 1);
        dateParam.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateParam);
        if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if (viewModel.timeFilterFirst.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {
            map.put("dimension", "lifetime");
        }
        viewModel.queryPlantHistoryReport(map, mDialogViewModel);
    }

    private void requestPlantMicroHistoryEnergy(Date date) {
        if (viewModel.selectedPlant.getValue() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("plantID", viewModel.selectedPlant.getValue().getPlantID());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateParam = new HashMap<>();
        dateParam.put("year", calendar.get(Calendar.YEAR));
        dateParam.put("month", calendar.get(Calendar.MONTH) + 1);
        dateParam.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateParam);
        // Reads the second time filter, while the other history requests read the first.
        if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 1) {
            map.put("dimension", "day");
        } else if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 2) {
            map.put("dimension", "month");
        } else if (viewModel.timeFilterSecond.getValue().getTimePickerType().getValue() == 3) {
            map.put("dimension", "year");
        } else {
            map.put("dimension", "lifetime");
        }
        viewModel.queryPlantMicroHistoryEnergy(map, mDialogViewModel);
    }

    private void requestPlantMicroHistoryPower(Date date) {
        if (viewModel.selectedPlant.getValue() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("plantID", viewModel.selectedPlant.getValue().getPlantID());
        // Power history is always requested per day.
        map.put("dimension", "day");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Map<String, Object> dateParam = new HashMap<>();
        dateParam.put("year", calendar.get(Calendar.YEAR));
        dateParam.put("month", calendar.get(Calendar.MONTH) + 1);
        dateParam.put("day", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("date", dateParam);
        viewModel.queryPlantMicroHistoryPower(map, mDialogViewModel);
    }

    private void requestPlantRealtimeWeather() {
        // Weather needs the coordinates carried by the flow type, so nothing is sent before the
        // flow type has loaded.
        if (viewModel.plantFlowType.getValue() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("lng", viewModel.plantFlowType.getValue().getLng());
        map.put("lat", viewModel.plantFlowType.getValue().getLat());
        viewModel.queryPlantRealtimeWeather(map, mDialogViewModel);
    }

    /**
     * All plant selection goes through here. It resets the flow view model, then publishes the
     * plant to selectedPlant, to MainActivity's currentPlant, to the "spUtils" preferences and to
     * the widget broadcast. It then queries the flow type, whose observer issues every further
     * request. A null bean or an empty ID shows the empty view and clears currentPlant, but
     * selectedPlant keeps its previous value.
     */
    private void requestPlantDetail(PlantDropListModel.PlantBean data) {
        // Runs first on every call, including the branch for a null bean or empty ID.
        viewModel.initFlowViewModel();
        if (data != null && !TextUtils.isEmpty(data.getPlantID())) {
            binding.emptyView.setVisibility(View.GONE);
            viewModel.selectedPlant.setValue(data);
            //同步缓存的plant
            ((MainActivity) requireActivity()).getViewModel().currentPlant = data;
            //记录选中的电站，并通知widget更新
            SharedPreferences sp = mContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
            // Writes to the "spUtils" preferences that onViewCreated reads to restore the last
            // selection; apply() saves asynchronously.
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("last_select_plant_name", data.getPlantName());
            editor.putString("last_select_plant_id", data.getPlantID());
            editor.apply();
            mContext.sendBroadcast(new Intent("com.valroto.foxcloud.update_widget"));
            showLoading();
            // Loading stays visible while the flow type loads, and the flow-type result then
            // issues the data requests; dismiss hides it and resets the count.
            viewModel.queryPlantFlowType(data.getPlantID(), false, mDialogViewModel);
        } else {
            ((MainActivity) requireActivity()).getViewModel().currentPlant = null;
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyView.show(emptyListener);
        }
    }

    /**
     * Returns the pager to the first page; the plantFlowType observer also calls it for every new
     * flow type.
     */
    public void jumpToPlantFragmentFlow() {
        if (viewModel.plantFlowType.getValue() == null) {
            return;
        }
        if (binding.viewPager.getCurrentItem() != 0) {
            binding.viewPager.setCurrentItem(0);
        }
    }

    /**
     * The energy page is index 1 for flow types 1 and 3, and the last micro page for type 2; a
     * micro adapter with 3 pages gives index 2. Other flow types leave the pager where it is.
     */
    public void jumpToPlantFragmentEnergy() {
        if (viewModel.plantFlowType.getValue() == null) {
            return;
        }
        if (viewModel.plantFlowType.getValue().getFlowType() == 1) {
            if (binding.viewPager.getCurrentItem() != 1) {
                binding.viewPager.setCurrentItem(1);
            }
        } else if (viewModel.plantFlowType.getValue().getFlowType() == 2) {
            if (binding.viewPager.getCurrentItem() != viewPagerFragmentStateMicroAdapter.getItemCount() - 1) {
                binding.viewPager.setCurrentItem(viewPagerFragmentStateMicroAdapter.getItemCount() - 1);
            }
        } else if (viewModel.plantFlowType.getValue().getFlowType() == 3) {
            if (binding.viewPager.getCurrentItem() != 1) {
                binding.viewPager.setCurrentItem(1);
            }
        }
    }

    /**
     * The micro detail page exists only for flow type 2, at index 1.
     */
    public void jumpToPlantFragmentMicroDetail() {
        if (viewModel.plantFlowType.getValue() == null) {
            return;
        }
        if (viewModel.plantFlowType.getValue().getFlowType() == 2) {
            if (binding.viewPager.getCurrentItem() != 1) {
                binding.viewPager.setCurrentItem(1);
            }
        }
    }

    private void showOrHiddenNoviceGuide() {
        // The guide shows only while the saved flag is true (default true) and the pager is on
        // page 0; INVISIBLE keeps its space in the layout.
        boolean needWork = SPUtils.getInstance().getBoolean("need_show_plant_novice_guide", true) && binding.viewPager.getCurrentItem() == 0;
        if (needWork) {
            binding.guideLayout.setVisibility(View.VISIBLE);
        } else {
            binding.guideLayout.setVisibility(View.INVISIBLE);
        }
        //树
        if (((MainActivity) requireActivity()).identity == 1) {
            // For identity 1 the open_tree preference (default true) is compared with carbonInfo's
            // access flag, and a mismatch reloads carbon info. With no carbonInfo yet, a model
            // carrying the preference value is stored so later calls have something to compare
            // against.
            boolean openTree = SPUtils.getInstance().getBoolean("open_tree", true);
            CarbonInfoModel carbonInfoModel = viewModel.carbonInfo.getValue();
            if (carbonInfoModel != null) {
                if (openTree != carbonInfoModel.isAccess()) {
                    showLoading();
                    viewModel.getCarbonInfo(true, mDialogViewModel);
                }
            } else {
                carbonInfoModel = new CarbonInfoModel();
                carbonInfoModel.setAccess(openTree);
                viewModel.carbonInfo.setValue(carbonInfoModel);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //不隐藏的时候去判断下要不要更新state
        if (!hidden) {
            String plantID = "";
            String plantName = "";
            // The plantID and plantName arguments are one-shot: they are removed once read, so the
            // next show doesn't apply them again.
            if (getArguments() != null && getArguments().getString("plantID") != null) {
                plantID = getArguments().getString("plantID");
                plantName = getArguments().getString("plantName");
                getArguments().remove("plantID");
                getArguments().remove("plantName");
                //identity为255且带plantID进入时，先判断下有没有这个电站，有就选中，没有就新增一个电站然后选中
                if (((MainActivity) requireActivity()).identity == 255 && !TextUtils.isEmpty(plantID)) {
                    // For identity 255 the argument plant is added to mPlantList when missing, but
                    // only if the list already has entries, and it is selected even when it was
                    // not listed.
                    PlantDropListModel.PlantBean plantBean = new PlantDropListModel.PlantBean(plantID, plantName);
                    boolean contain = false;
                    if (mPlantList != null && !mPlantList.isEmpty()) {
                        for (PlantDropListModel.PlantBean bean : mPlantList) {
                            if (plantID.equals(bean.getPlantID())) {
                                contain = true;
                                break;
                            }
                        }
                        if (!contain) {
                            mPlantList.add(plantBean);
                        }
                    }
                    requestPlantDetail(plantBean);
                    return;
                }
                if (!TextUtils.isEmpty(plantID)) {
                    //如果是带plantID进入的，且电站列表里有这个电站，选中它
                    if (mPlantList != null && !mPlantList.isEmpty()) {
                        for (PlantDropListModel.PlantBean plantBean : mPlantList) {
                            if (plantID.equals(plantBean.getPlantID())) {
                                requestPlantDetail(plantBean);
                                return;
                            }
                        }
                    }
                    //还没有选中电站的话，选中带进来的plantID
                    if (viewModel.selectedPlant.getValue() == null) {
                        requestPlantDetail(new PlantDropListModel.PlantBean(plantID, plantName));
                    }
                }
            }
            //同步Main的plant缓存
            PlantDropListModel.PlantBean plantBean = ((MainActivity) requireActivity()).getViewModel().currentPlant;
            // If MainActivity's currentPlant was changed elsewhere, that plant is selected here so
            // both agree; this runs only when both are non-null and their IDs differ.
            if (viewModel.selectedPlant.getValue() != null && plantBean != null && !Objects.equals(viewModel.selectedPlant.getValue().getPlantID(), plantBean.getPlantID())) {
                requestPlantDetail(plantBean);
            }
            if (viewModel.selectedPlant.getValue() == null || isHedyPlant(viewModel.selectedPlant.getValue())) {
                //viewModel.selectedPlant没有数据或为示例电站，且电站列表有数据的话，选中第一个电站
                if (!mPlantList.isEmpty()) {
                    requestPlantDetail(mPlantList.get(0));
                }
            }
            // Guide visibility and the carbon check are refreshed each time the fragment becomes
            // visible.
            showOrHiddenNoviceGuide();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valroto.foxcloud.bindplant");
        filter.addAction("com.valroto.foxcloud.updateplant");
        // The flag overload exists from API 33, and RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering to this receiver. Registering on the application context keeps it registered
        // until it is explicitly removed, which onDestroyView does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().getApplicationContext().registerReceiver(bindPlantReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().getApplicationContext().registerReceiver(bindPlantReceiver, filter);
        }
        String plantID = "";
        String plantName = "";
        // The same one-shot arguments as in onHiddenChanged; removing them here stops a later
        // onHiddenChanged from applying them a second time.
        if (getArguments() != null && getArguments().getString("plantID") != null) {
            plantID = getArguments().getString("plantID");
            plantName = getArguments().getString("plantName");
            getArguments().remove("plantID");
            getArguments().remove("plantName");
        }
        // The pager, listeners and observers are set up before any selection, since the flow-type
        // result drives the pager that initView creates.
        initView();
        initListener();
        setCallback();
        // The last selection saved by requestPlantDetail, used as a fallback below.
        SharedPreferences sp = mContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
        String code = sp.getString("last_select_plant_id", "");
        String name = sp.getString("last_select_plant_name", "");
        // From here on mPlantList is the same list object that MainActivity's view model holds.
        mPlantList = ((MainActivity) requireActivity()).getViewModel().plantList;
        //identity为255且带plantID进入时，先判断下有没有这个电站，有就选中，没有就新增一个电站然后选中
        if (((MainActivity) requireActivity()).identity == 255 && !TextUtils.isEmpty(plantID)) {
            PlantDropListModel.PlantBean plantBean = new PlantDropListModel.PlantBean(plantID, plantName);
            boolean contain = false;
            if (mPlantList != null && !mPlantList.isEmpty()) {
                for (PlantDropListModel.PlantBean bean : mPlantList) {
                    if (plantID.equals(bean.getPlantID())) {
                        contain = true;
                        break;
                    }
                }
                if (!contain) {
                    mPlantList.add(plantBean);
                }
            }
            requestPlantDetail(plantBean);
        }
        // Each fallback from here on runs only while selectedPlant is still null. Because the view
        // model is activity-scoped, a recreated view that already has a selection skips them all.
        // Example: no arguments, saved ID P2 and list [P1, P2] select P2.
        if (viewModel.selectedPlant.getValue() == null && !TextUtils.isEmpty(plantID)) {
            //如果是带plantID进入的，且电站列表里有这个电站，选中它
            if (mPlantList != null && !mPlantList.isEmpty()) {
                for (PlantDropListModel.PlantBean plantBean : mPlantList) {
                    if (plantID.equals(plantBean.getPlantID())) {
                        requestPlantDetail(plantBean);
                        break;
                    }
                }
            }
            //还没有选中电站的话，选中带进来的plantID
            if (viewModel.selectedPlant.getValue() == null) {
                requestPlantDetail(new PlantDropListModel.PlantBean(plantID, plantName));
            }
        }
        if (viewModel.selectedPlant.getValue() == null && !TextUtils.isEmpty(code)) {
            //恢复上次选中的电站，电站列表里有的话直接选中
            if (mPlantList != null && !mPlantList.isEmpty()) {
                for (PlantDropListModel.PlantBean plantBean : mPlantList) {
                    if (code.equals(plantBean.getPlantID())) {
                        requestPlantDetail(plantBean);
                        break;
                    }
                }
            }
            //列表里没有的话也选中上次记录的电站
            if (viewModel.selectedPlant.getValue() == null) {
                requestPlantDetail(new PlantDropListModel.PlantBean(code, name));
            }
        }
        if (viewModel.selectedPlant.getValue() == null) {
            //viewModel.selectedPlant没有数据，且电站列表有数据的话，选中第一个电站
            if (mPlantList != null && !mPlantList.isEmpty()) {
                requestPlantDetail(mPlantList.get(0));
            }
        }
        // Identity 255 clears the plant name's drawables and never calls initDropList, so the
        // plant can't be switched from this view.
        if (((MainActivity) requireActivity()).identity == 255) {
            binding.plantNameView.setCompoundDrawables(null, null, null, null);
        } else {
            initDropList();
        }
        // Only an empty shared list triggers a fetch; its observer then picks a plant if none was
        // chosen above.
        if (mPlantList == null || mPlantList.isEmpty()) {
            showLoading();
            viewModel.queryPlantDropList(false, 10, 10, false, mDialogViewModel);
        }
        if (((MainActivity) requireActivity()).identity == 1) {
            // Identity 1 also loads carbon info, which showOrHiddenNoviceGuide later compares with
            // the open_tree preference.
            viewModel.getCarbonInfo(true, mDialogViewModel);
        }
    }

    /**
     * Resets the multi-request count to 0 and hides the loading view.
     */
    public void dismiss() {
        mDialogViewModel.setMultiRequest(0);
        dismissLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registrations made in initListener and onViewCreated; each new view registers
        // the receiver again.
        binding.viewPager.unregisterOnPageChangeCallback(viewPagerChangeCallback);
        getActivity().getApplicationContext().unregisterReceiver(bindPlantReceiver);
    }

    /**
     * Handles the bind and update plant broadcasts registered in onViewCreated.
     */
    class PlantUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.valroto.foxcloud.bindplant".equals(action) || "com.valroto.foxcloud.updateplant".equals(action)) {
                boolean agentAddRequest = false;
                // For identity 255 with a selection, the current plant ID is selected again,
                // renamed when the intent carries a non-empty plantName, and the list is not
                // queried.
                if (((MainActivity) requireActivity()).identity == 255) {
                    if (viewModel.selectedPlant.getValue() != null) {
                        agentAddRequest = true;
                        String plantName = intent.getStringExtra("plantName");
                        if (!TextUtils.isEmpty(plantName)) {
                            requestPlantDetail(new PlantDropListModel.PlantBean(viewModel.selectedPlant.getValue().getPlantID(), plantName));
                        } else {
                            requestPlantDetail(viewModel.selectedPlant.getValue());
                        }
                    }
                }
                // All other cases refetch the plant list; its observer then selects a newly added
                // plant or re-selects the current one.
                if (!agentAddRequest) {
                    //主页面PlantFragment是选中状态才显示loading
                    if (((MainActivity) requireActivity()).isPlantFragmentSelected()) {
                        showLoading();
                    }
                    viewModel.queryPlantDropList(false, 10, 10, false, mDialogViewModel);
                }
            }
        }
    }

}
