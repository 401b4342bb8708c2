/*
 * Abstract base that stores 86 public final view fields, filled from 85 view arguments passed in
 * by a subclass, plus a protected PlantViewModel. The constructor hands the component, root and
 * local field count to ViewDataBinding. It then copies each view argument into the field of the
 * same name and does no other work. llQuickSetting is stored twice, under its own name and as
 * quickSettingButton. Setting the model is left to the abstract setModel, which accepts null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.view.widget.flow.LineFlowCommonView;
import com.valroto.foxcloud.ui.view.widget.flow.LineFlowLoadMicroView;
import com.valroto.foxcloud.ui.view.widget.webview.NoScrollSwipeRefreshLayout;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

/**
 * Data binding for the fragment_plant_micro_flow layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
  /**
   * Each view field below is final and takes the constructor argument of the same name exactly
   * once.
   */
  @NonNull
  public final View viewFlowBackground;

  @NonNull
  public final ConstraintLayout energyEntryPrimary;

  @NonNull
  public final ConstraintLayout clFlowHead;

  @NonNull
  public final ConstraintLayout yieldRowLayout;

  @NonNull
  public final ConstraintLayout yieldGridLayout;

  @NonNull
  public final ConstraintLayout treeEntryView;

  @NonNull
  public final ConstraintLayout loadNodeView;

  @NonNull
  public final ConstraintLayout clSelfConsumption;

  @NonNull
  public final ConstraintLayout clSelfSufficiency;

  @NonNull
  public final ConstraintLayout clTodayPvYield;

  @NonNull
  public final ConstraintLayout clTotalRevenue;

  @NonNull
  public final ImageView ivLoadPoint;

  @NonNull
  public final ImageView ivSolarPoint;

  @NonNull
  public final ImageView ivGreenTree;

  @NonNull
  public final ImageView treeInfoFirst;

  @NonNull
  public final ImageView treeInfoSecond;

  @NonNull
  public final View treeView;

  @NonNull
  public final ImageView ivGridPoint;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLoadPath;

  @NonNull
  public final ImageView ivLoadDistinguish;

  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final ImageView ivPvPath;

  @NonNull
  public final ImageView ivPvPath1;

  @NonNull
  public final ImageView ivPvPath2;

  /**
   * These fields have custom widget types, so a subclass must pass instances of
   * LineFlowLoadMicroView and LineFlowCommonView for them.
   */
  @NonNull
  public final LineFlowLoadMicroView loadInFlowView;

  @NonNull
  public final LineFlowLoadMicroView loadOutFlowView;

  @NonNull
  public final LineFlowCommonView lineFlowPv1;

  @NonNull
  public final LineFlowCommonView lineFlowPv2;

  @NonNull
  public final LineFlowCommonView lineFlowPv3;

  /**
   * llOneInfo and the three yieldItem rows are LinearLayoutCompat, while the other linear rows are
   * plain LinearLayout, so the two kinds cannot be swapped.
   */
  @NonNull
  public final LinearLayoutCompat llOneInfo;

  @NonNull
  public final LinearLayoutCompat yieldItemFirst;

  /**
   * This is the same object as quickSettingButton, so a listener or visibility set through either
   * name affects the one view.
   */
  @NonNull
  public final LinearLayout llQuickSetting;

  /** The screen's name for the quick-setting row, llQuickSetting. */
  @NonNull
  public final LinearLayout quickSettingButton;

  @NonNull
  public final LinearLayoutCompat yieldItemSecond;

  @NonNull
  public final LinearLayoutCompat yieldItemThird;

  @NonNull
  public final LinearLayout energyEntrySecondary;

  @NonNull
  public final LinearLayout llTodayPvYield;

  @NonNull
  public final LinearLayout llTotalRevenue;

  @NonNull
  public final LinearLayout microDetailEntryPrimary;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A subclass must pass an instance of the app's NoScrollSwipeRefreshLayout here, not a plain
   * swipe layout.
   */
  @NonNull
  public final NoScrollSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView treeSetupHint;

  @NonNull
  public final TextView tvCarbonUnit;

  @NonNull
  public final TextView tvCarbonValue;

  @NonNull
  public final TextView tvGridType;

  @NonNull
  public final TextView tvGridValue;

  @NonNull
  public final TextView tvGridUnit;

  @NonNull
  public final TextView tvLoadType;

  @NonNull
  public final TextView tvLoadValue;

  @NonNull
  public final TextView tvLoadUnit;

  /**
   * The First, Second and Third yield groups each have four TextViews, for pre-unit, type, unit
   * and value, plus a LinearLayoutCompat item row.
   */
  @NonNull
  public final TextView yieldFirstPreUnit;

  @NonNull
  public final TextView yieldFirstType;

  @NonNull
  public final TextView yieldFirstUnit;

  @NonNull
  public final TextView yieldFirstValue;

  @NonNull
  public final TextView tvWorkMode;

  @NonNull
  public final TextView tvGridStatus;

  @NonNull
  public final TextView tvPlantStatus;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final TextView tvSolarValue;

  @NonNull
  public final TextView tvSolarType;

  @NonNull
  public final TextView tvSolarUnit;

  @NonNull
  public final TextView tvSelfConsumption;

  @NonNull
  public final TextView tvSelfSufficiency;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunriseTime;

  /**
   * Unlike microDetailEntryPrimary, which is a LinearLayout, this entry is a TextView.
   */
  @NonNull
  public final TextView microDetailEntrySecondary;

  @NonNull
  public final TextView tvSunsetTime;

  @NonNull
  public final TextView yieldSecondPreUnit;

  @NonNull
  public final TextView yieldSecondType;

  @NonNull
  public final TextView yieldSecondUnit;

  @NonNull
  public final TextView yieldSecondValue;

  @NonNull
  public final TextView tvTodayPvYield;

  @NonNull
  public final TextView tvTotalRevenue;

  @NonNull
  public final TextView tvTvTotalRevenueTitle;

  @NonNull
  public final TextView yieldThirdPreUnit;

  @NonNull
  public final TextView yieldThirdType;

  @NonNull
  public final TextView yieldThirdUnit;

  @NonNull
  public final TextView yieldThirdValue;

  /**
   * The dividers and the two carbon floats take any View subclass.
   */
  @NonNull
  public final View viewGridDivider;

  @NonNull
  public final View viewLoadDivider;

  @NonNull
  public final View viewSolarDivider;

  @NonNull
  public final View carbonFloatFirst;

  @NonNull
  public final View carbonFloatSecond;

  /**
   * Written by the subclass's setModel, and no method here reads it.
   */
  protected PlantViewModel model;

  /**
   * The parameters are not in field order. yieldItemFirst comes before llOneInfo, the yieldThird
   * group comes before tvTodayPvYield and the yieldSecond group, and the linear rows are shuffled.
   * A subclass must follow this parameter list, and because many neighbouring parameters share a
   * type such as TextView, swapping two of them still compiles but stores the wrong view.
   */
  protected BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewFlowBackground,
      ConstraintLayout energyEntryPrimary,
      ConstraintLayout clFlowHead,
      ConstraintLayout yieldRowLayout,
      ConstraintLayout yieldGridLayout,
      ConstraintLayout treeEntryView,
      ConstraintLayout loadNodeView,
      ConstraintLayout clSelfConsumption,
      ConstraintLayout clSelfSufficiency,
      ConstraintLayout clTodayPvYield,
      ConstraintLayout clTotalRevenue,
      ImageView ivLoadPoint,
      ImageView ivSolarPoint,
      ImageView ivGreenTree,
      ImageView treeInfoFirst,
      ImageView treeInfoSecond,
      View treeView,
      ImageView ivGridPoint,
      ImageView ivHome,
      ImageView ivLoadPath,
      ImageView ivLoadDistinguish,
      ImageView weatherImage,
      ImageView ivPvPath,
      ImageView ivPvPath1,
      ImageView ivPvPath2,
      LineFlowLoadMicroView loadInFlowView,
      LineFlowLoadMicroView loadOutFlowView,
      LineFlowCommonView lineFlowPv1,
      LineFlowCommonView lineFlowPv2,
      LineFlowCommonView lineFlowPv3,
      LinearLayoutCompat yieldItemFirst,
      LinearLayoutCompat llOneInfo,
      LinearLayout llQuickSetting,
      LinearLayout microDetailEntryPrimary,
      LinearLayout energyEntrySecondary,
      LinearLayoutCompat yieldItemThird,
      LinearLayout llTodayPvYield,
      LinearLayout llTotalRevenue,
      LinearLayoutCompat yieldItemSecond,
      NestedScrollView scrollView,
      NoScrollSwipeRefreshLayout swipeRefresh,
      TextView treeSetupHint,
      TextView tvCarbonUnit,
      TextView tvCarbonValue,
      TextView tvGridType,
      TextView tvGridValue,
      TextView tvGridUnit,
      TextView tvLoadType,
      TextView tvLoadValue,
      TextView tvLoadUnit,
      TextView yieldFirstPreUnit,
      TextView yieldFirstType,
      TextView yieldFirstUnit,
      TextView yieldFirstValue,
      TextView tvWorkMode,
      TextView tvGridStatus,
      TextView tvPlantStatus,
      TextView tvLastUpdate,
      TextView tvTemperature,
      TextView tvTemperatureUnit,
      TextView tvSolarValue,
      TextView tvSolarType,
      TextView tvSolarUnit,
      TextView tvSelfConsumption,
      TextView tvSelfSufficiency,
      TextView tvSunrise,
      TextView tvSunriseTime,
      TextView microDetailEntrySecondary,
      TextView tvSunsetTime,
      TextView yieldThirdPreUnit,
      TextView yieldThirdType,
      TextView yieldThirdUnit,
      TextView yieldThirdValue,
      TextView tvTodayPvYield,
      TextView tvTotalRevenue,
      TextView tvTvTotalRevenueTitle,
      TextView yieldSecondPreUnit,
      TextView yieldSecondType,
      TextView yieldSecondUnit,
      TextView yieldSecondValue,
      View viewGridDivider,
      View viewLoadDivider,
      View viewSolarDivider,
      View carbonFloatFirst,
      View carbonFloatSecond) {
    // The base constructor runs before any field is set, and a subclass chooses the local field
    // count it passes here.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewFlowBackground = viewFlowBackground;
    this.energyEntryPrimary = energyEntryPrimary;
    this.clFlowHead = clFlowHead;
    this.yieldRowLayout = yieldRowLayout;
    this.yieldGridLayout = yieldGridLayout;
    this.treeEntryView = treeEntryView;
    this.loadNodeView = loadNodeView;
    this.clSelfConsumption = clSelfConsumption;
    this.clSelfSufficiency = clSelfSufficiency;
    this.clTodayPvYield = clTodayPvYield;
    this.clTotalRevenue = clTotalRevenue;
    this.ivLoadPoint = ivLoadPoint;
    this.ivSolarPoint = ivSolarPoint;
    this.ivGreenTree = ivGreenTree;
    this.treeInfoFirst = treeInfoFirst;
    this.treeInfoSecond = treeInfoSecond;
    this.treeView = treeView;
    this.ivGridPoint = ivGridPoint;
    this.ivHome = ivHome;
    this.ivLoadPath = ivLoadPath;
    this.ivLoadDistinguish = ivLoadDistinguish;
    this.weatherImage = weatherImage;
    this.ivPvPath = ivPvPath;
    this.ivPvPath1 = ivPvPath1;
    this.ivPvPath2 = ivPvPath2;
    this.loadInFlowView = loadInFlowView;
    this.loadOutFlowView = loadOutFlowView;
    this.lineFlowPv1 = lineFlowPv1;
    this.lineFlowPv2 = lineFlowPv2;
    this.lineFlowPv3 = lineFlowPv3;
    // llOneInfo is assigned before yieldItemFirst, the reverse of their order as parameters, and
    // this works because every assignment goes by name.
    this.llOneInfo = llOneInfo;
    this.yieldItemFirst = yieldItemFirst;
    this.llQuickSetting = llQuickSetting;
    // quickSettingButton has no parameter of its own, so it is filled from llQuickSetting.
    this.quickSettingButton = llQuickSetting;
    this.yieldItemSecond = yieldItemSecond;
    this.yieldItemThird = yieldItemThird;
    this.energyEntrySecondary = energyEntrySecondary;
    this.llTodayPvYield = llTodayPvYield;
    this.llTotalRevenue = llTotalRevenue;
    this.microDetailEntryPrimary = microDetailEntryPrimary;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.treeSetupHint = treeSetupHint;
    this.tvCarbonUnit = tvCarbonUnit;
    this.tvCarbonValue = tvCarbonValue;
    this.tvGridType = tvGridType;
    this.tvGridValue = tvGridValue;
    this.tvGridUnit = tvGridUnit;
    this.tvLoadType = tvLoadType;
    this.tvLoadValue = tvLoadValue;
    this.tvLoadUnit = tvLoadUnit;
    this.yieldFirstPreUnit = yieldFirstPreUnit;
    this.yieldFirstType = yieldFirstType;
    this.yieldFirstUnit = yieldFirstUnit;
    this.yieldFirstValue = yieldFirstValue;
    this.tvWorkMode = tvWorkMode;
    this.tvGridStatus = tvGridStatus;
    this.tvPlantStatus = tvPlantStatus;
    this.tvLastUpdate = tvLastUpdate;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvSolarValue = tvSolarValue;
    this.tvSolarType = tvSolarType;
    this.tvSolarUnit = tvSolarUnit;
    this.tvSelfConsumption = tvSelfConsumption;
    this.tvSelfSufficiency = tvSelfSufficiency;
    this.tvSunrise = tvSunrise;
    this.tvSunriseTime = tvSunriseTime;
    this.microDetailEntrySecondary = microDetailEntrySecondary;
    this.tvSunsetTime = tvSunsetTime;
    this.yieldSecondPreUnit = yieldSecondPreUnit;
    this.yieldSecondType = yieldSecondType;
    this.yieldSecondUnit = yieldSecondUnit;
    this.yieldSecondValue = yieldSecondValue;
    // tvTodayPvYield and the two revenue TextViews come after the yieldSecond group here, but
    // before it in the parameter list.
    this.tvTodayPvYield = tvTodayPvYield;
    this.tvTotalRevenue = tvTotalRevenue;
    this.tvTvTotalRevenueTitle = tvTvTotalRevenueTitle;
    this.yieldThirdPreUnit = yieldThirdPreUnit;
    this.yieldThirdType = yieldThirdType;
    this.yieldThirdUnit = yieldThirdUnit;
    this.yieldThirdValue = yieldThirdValue;
    this.viewGridDivider = viewGridDivider;
    this.viewLoadDivider = viewLoadDivider;
    this.viewSolarDivider = viewSolarDivider;
    this.carbonFloatFirst = carbonFloatFirst;
    this.carbonFloatSecond = carbonFloatSecond;
  }

  /**
   * The subclass decides what setting a model does, including what happens with a null model.
   */
  public abstract void setModel(@Nullable PlantViewModel model);
}
