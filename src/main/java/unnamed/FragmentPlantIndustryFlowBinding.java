/*
 * Holds direct references to the views of the fragment_plant_industry_flow layout, together with
 * the PlantViewModel bound to it, so fragment code can reach views without lookups. A concrete
 * subclass passes the views to the protected constructor, which stores each one in a final field.
 * That subclass also implements setModel. Callers get an instance through the static inflate
 * overloads, which build the view tree from the layout resource, or through bind, which wraps a
 * view tree that already exists. Each non-deprecated overload fills in the default binding
 * component and then hands off to a deprecated overload that does the real work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valroto.foxcloud.ui.view.widget.webview.NoScrollSwipeRefreshLayout;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

public abstract class FragmentPlantIndustryFlowBinding extends ViewDataBinding {

  /**
   * This is the only view field marked nullable, so code that touches it must check for null
   * first; every other view field here is annotated non-null.
   */
  @Nullable public final View viewFlowBackground;
  /**
   * This and every view field below are final and set once in the constructor, so each keeps
   * pointing at the same view object for the binding's whole lifetime; if a view is swapped out of
   * the hierarchy, its field here goes stale.
   */
  @NonNull public final ConstraintLayout clEnergyEntry;
  @NonNull public final ConstraintLayout clHead;
  @NonNull public final ConstraintLayout llYieldPart;
  @NonNull public final ConstraintLayout clYieldFull;
  @NonNull public final ConstraintLayout clCarbonBubble;
  @NonNull public final ConstraintLayout clEnergyEntrySecond;
  @NonNull public final ConstraintLayout clLoad;
  @NonNull public final ConstraintLayout clSelfConsumption;
  @NonNull public final ConstraintLayout clSelfSufficiency;
  @NonNull public final ConstraintLayout clPvYield;
  @NonNull public final ConstraintLayout clRevenue;
  @NonNull public final ImageView ivGridPoint;
  @NonNull public final ImageView ivSolarPoint;
  @NonNull public final ImageView ivGreenTree;
  @NonNull public final ImageView ivCarbonBubble;
  @NonNull public final ImageView greenTreeIcon;
  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull public final View greenTreeEntry;
  @NonNull public final ImageView ivGridPath;
  @NonNull public final ImageView ivHome;
  @NonNull public final ImageView ivInverterOne;
  @NonNull public final ImageView ivInverterTwo;
  @NonNull public final ImageView ivInverterThree;
  @NonNull public final ImageView ivLoadPoint;
  @NonNull public final ImageView ivLoadPath;
  @NonNull public final ImageView ivLoadDistinguish;
  @NonNull public final ImageView ivParallelOne;
  @NonNull public final ImageView ivParallelTwo;
  @NonNull public final ImageView ivWeather;
  @NonNull public final ImageView ivSolarPath;
  /**
   * These three fields are typed as the project's LineFlowCommonView, so that widget's own methods
   * can be called on them without a cast.
   */
  @NonNull public final LineFlowCommonView lineFlowGrid;
  @NonNull public final LineFlowCommonView lineFlowLoad;
  @NonNull public final LineFlowCommonView lineFlowSolar;
  @NonNull public final LinearLayoutCompat llYieldFirst;
  @NonNull public final LinearLayoutCompat llOneInfo;
  @NonNull public final LinearLayout llQuickSetting;
  @NonNull public final LinearLayout llSelfConsumption;
  @NonNull public final LinearLayout llSelfSufficiency;
  @NonNull public final LinearLayoutCompat llYieldThird;
  @NonNull public final LinearLayout llTodayPvYield;
  @NonNull public final LinearLayout llTotalRevenue;
  @NonNull public final LinearLayoutCompat llYieldSecond;
  @NonNull public final NestedScrollView scrollView;
  @NonNull public final NoScrollSwipeRefreshLayout swipeRefresh;
  @NonNull public final TextView tvCarbonValue;
  @NonNull public final TextView tvCarbonUnit;
  @NonNull public final TextView tvCarbonLabel;
  @NonNull public final TextView tvGridTitle;
  @NonNull public final TextView tvGridValue;
  @NonNull public final TextView tvGridUnit;
  @NonNull public final TextView tvLoadTitle;
  @NonNull public final TextView tvLoadValue;
  @NonNull public final TextView tvLoadUnit;
  @NonNull public final TextView tvYieldFirstPreUnit;
  @NonNull public final TextView tvYieldFirstType;
  @NonNull public final TextView tvYieldFirstUnit;
  @NonNull public final TextView tvYieldFirstValue;
  @NonNull public final TextView tvWorkMode;
  @NonNull public final TextView tvGridStatus;
  @NonNull public final TextView tvPlantStatus;
  @NonNull public final TextView tvLastUpdate;
  @NonNull public final TextView tvTemperature;
  @NonNull public final TextView tvWeatherLabel;
  @NonNull public final TextView tvSolarValue;
  @NonNull public final TextView tvSolarTitle;
  @NonNull public final TextView tvSolarUnit;
  @NonNull public final TextView tvSelfConsumption;
  @NonNull public final TextView tvSelfSufficiency;
  @NonNull public final TextView tvSunriseTime;
  @NonNull public final TextView tvCarbonDisabled;
  @NonNull public final TextView tvSunsetTime;
  @NonNull public final TextView tvFlowNote;
  @NonNull public final TextView tvYieldThirdPreUnit;
  @NonNull public final TextView tvYieldThirdType;
  @NonNull public final TextView tvYieldThirdUnit;
  @NonNull public final TextView tvYieldThirdValue;
  @NonNull public final TextView tvPvYield;
  @NonNull public final TextView tvRevenue;
  @NonNull public final TextView tvTotalRevenueTitle;
  @NonNull public final TextView tvYieldSecondPreUnit;
  @NonNull public final TextView tvYieldSecondType;
  @NonNull public final TextView tvYieldSecondUnit;
  @NonNull public final TextView tvYieldSecondValue;
  /**
   * These background views are declared non-null, unlike viewFlowBackground, so callers can use
   * them without a null check.
   */
  @NonNull public final View viewGridBackground;
  @NonNull public final View viewLoadBackground;
  @NonNull public final View viewSolarBackground;

  /**
   * Protected so the concrete subclass's setModel can store into it; getModel reads it back. The
   * constructor leaves it null.
   */
  protected PlantViewModel model;

  /**
   * The parameters arrive in the same order as the fields are declared, and each is copied into
   * the field of the same name. Many of them share a type (there are dozens of TextViews), so a
   * subclass that swaps two of them still compiles but wires the wrong views.
   */
  protected FragmentPlantIndustryFlowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View viewFlowBackground
      , ConstraintLayout clEnergyEntry
      , ConstraintLayout clHead
      , ConstraintLayout llYieldPart
      , ConstraintLayout clYieldFull
      , ConstraintLayout clCarbonBubble
      , ConstraintLayout clEnergyEntrySecond
      , ConstraintLayout clLoad
      , ConstraintLayout clSelfConsumption
      , ConstraintLayout clSelfSufficiency
      , ConstraintLayout clPvYield
      , ConstraintLayout clRevenue
      , ImageView ivGridPoint
      , ImageView ivSolarPoint
      , ImageView ivGreenTree
      , ImageView ivCarbonBubble
      , ImageView greenTreeIcon
      , View greenTreeEntry
      , ImageView ivGridPath
      , ImageView ivHome
      , ImageView ivInverterOne
      , ImageView ivInverterTwo
      , ImageView ivInverterThree
      , ImageView ivLoadPoint
      , ImageView ivLoadPath
      , ImageView ivLoadDistinguish
      , ImageView ivParallelOne
      , ImageView ivParallelTwo
      , ImageView ivWeather
      , ImageView ivSolarPath
      , LineFlowCommonView lineFlowGrid
      , LineFlowCommonView lineFlowLoad
      , LineFlowCommonView lineFlowSolar
      , LinearLayoutCompat llYieldFirst
      , LinearLayoutCompat llOneInfo
      , LinearLayout llQuickSetting
      , LinearLayout llSelfConsumption
      , LinearLayout llSelfSufficiency
      , LinearLayoutCompat llYieldThird
      , LinearLayout llTodayPvYield
      , LinearLayout llTotalRevenue
      , LinearLayoutCompat llYieldSecond
      , NestedScrollView scrollView
      , NoScrollSwipeRefreshLayout swipeRefresh
      , TextView tvCarbonValue
      , TextView tvCarbonUnit
      , TextView tvCarbonLabel
      , TextView tvGridTitle
      , TextView tvGridValue
      , TextView tvGridUnit
      , TextView tvLoadTitle
      , TextView tvLoadValue
      , TextView tvLoadUnit
      , TextView tvYieldFirstPreUnit
      , TextView tvYieldFirstType
      , TextView tvYieldFirstUnit
      , TextView tvYieldFirstValue
      , TextView tvWorkMode
      , TextView tvGridStatus
      , TextView tvPlantStatus
      , TextView tvLastUpdate
      , TextView tvTemperature
      , TextView tvWeatherLabel
      , TextView tvSolarValue
      , TextView tvSolarTitle
      , TextView tvSolarUnit
      , TextView tvSelfConsumption
      , TextView tvSelfSufficiency
      , TextView tvSunriseTime
      , TextView tvCarbonDisabled
      , TextView tvSunsetTime
      , TextView tvFlowNote
      , TextView tvYieldThirdPreUnit
      , TextView tvYieldThirdType
      , TextView tvYieldThirdUnit
      , TextView tvYieldThirdValue
      , TextView tvPvYield
      , TextView tvRevenue
      , TextView tvTotalRevenueTitle
      , TextView tvYieldSecondPreUnit
      , TextView tvYieldSecondType
      , TextView tvYieldSecondUnit
      , TextView tvYieldSecondValue
      , View viewGridBackground
      , View viewLoadBackground
      , View viewSolarBackground
    ) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding; Java requires this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Stored exactly as given, possibly null, which matches the field's nullable annotation.
    this.viewFlowBackground = viewFlowBackground;
    this.clEnergyEntry = clEnergyEntry;
    this.clHead = clHead;
    this.llYieldPart = llYieldPart;
    this.clYieldFull = clYieldFull;
    this.clCarbonBubble = clCarbonBubble;
    this.clEnergyEntrySecond = clEnergyEntrySecond;
    this.clLoad = clLoad;
    this.clSelfConsumption = clSelfConsumption;
    this.clSelfSufficiency = clSelfSufficiency;
    this.clPvYield = clPvYield;
    this.clRevenue = clRevenue;
    this.ivGridPoint = ivGridPoint;
    this.ivSolarPoint = ivSolarPoint;
    this.ivGreenTree = ivGreenTree;
    this.ivCarbonBubble = ivCarbonBubble;
    this.greenTreeIcon = greenTreeIcon;
    this.greenTreeEntry = greenTreeEntry;
    this.ivGridPath = ivGridPath;
    this.ivHome = ivHome;
    this.ivInverterOne = ivInverterOne;
    this.ivInverterTwo = ivInverterTwo;
    this.ivInverterThree = ivInverterThree;
    this.ivLoadPoint = ivLoadPoint;
    this.ivLoadPath = ivLoadPath;
    this.ivLoadDistinguish = ivLoadDistinguish;
    this.ivParallelOne = ivParallelOne;
    this.ivParallelTwo = ivParallelTwo;
    this.ivWeather = ivWeather;
    this.ivSolarPath = ivSolarPath;
    this.lineFlowGrid = lineFlowGrid;
    this.lineFlowLoad = lineFlowLoad;
    this.lineFlowSolar = lineFlowSolar;
    this.llYieldFirst = llYieldFirst;
    this.llOneInfo = llOneInfo;
    this.llQuickSetting = llQuickSetting;
    this.llSelfConsumption = llSelfConsumption;
    this.llSelfSufficiency = llSelfSufficiency;
    this.llYieldThird = llYieldThird;
    this.llTodayPvYield = llTodayPvYield;
    this.llTotalRevenue = llTotalRevenue;
    this.llYieldSecond = llYieldSecond;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tvCarbonValue = tvCarbonValue;
    this.tvCarbonUnit = tvCarbonUnit;
    this.tvCarbonLabel = tvCarbonLabel;
    this.tvGridTitle = tvGridTitle;
    this.tvGridValue = tvGridValue;
    this.tvGridUnit = tvGridUnit;
    this.tvLoadTitle = tvLoadTitle;
    this.tvLoadValue = tvLoadValue;
    this.tvLoadUnit = tvLoadUnit;
    this.tvYieldFirstPreUnit = tvYieldFirstPreUnit;
    this.tvYieldFirstType = tvYieldFirstType;
    this.tvYieldFirstUnit = tvYieldFirstUnit;
    this.tvYieldFirstValue = tvYieldFirstValue;
    this.tvWorkMode = tvWorkMode;
    this.tvGridStatus = tvGridStatus;
    this.tvPlantStatus = tvPlantStatus;
    this.tvLastUpdate = tvLastUpdate;
    this.tvTemperature = tvTemperature;
    this.tvWeatherLabel = tvWeatherLabel;
    this.tvSolarValue = tvSolarValue;
    this.tvSolarTitle = tvSolarTitle;
    this.tvSolarUnit = tvSolarUnit;
    this.tvSelfConsumption = tvSelfConsumption;
    this.tvSelfSufficiency = tvSelfSufficiency;
    this.tvSunriseTime = tvSunriseTime;
    this.tvCarbonDisabled = tvCarbonDisabled;
    this.tvSunsetTime = tvSunsetTime;
    this.tvFlowNote = tvFlowNote;
    this.tvYieldThirdPreUnit = tvYieldThirdPreUnit;
    this.tvYieldThirdType = tvYieldThirdType;
    this.tvYieldThirdUnit = tvYieldThirdUnit;
    this.tvYieldThirdValue = tvYieldThirdValue;
    this.tvPvYield = tvPvYield;
    this.tvRevenue = tvRevenue;
    this.tvTotalRevenueTitle = tvTotalRevenueTitle;
    this.tvYieldSecondPreUnit = tvYieldSecondPreUnit;
    this.tvYieldSecondType = tvYieldSecondType;
    this.tvYieldSecondUnit = tvYieldSecondUnit;
    this.tvYieldSecondValue = tvYieldSecondValue;
    this.viewGridBackground = viewGridBackground;
    this.viewLoadBackground = viewLoadBackground;
    this.viewSolarBackground = viewSolarBackground;
  }


  /**
   * Declared to accept null; the concrete subclass decides what gets updated when a model is set.
   */
  public abstract void setModel(@Nullable PlantViewModel model);

  /**
   * Returns the field as stored, which stays null until a model has been assigned.
   */
  @Nullable
  public PlantViewModel getModel() {
    return model;
  }


  /**
   * Wraps an already inflated view tree using the default component registered through
   * DataBindingUtil, which may be null if none was set.
   */
  public static FragmentPlantIndustryFlowBinding bind(@NonNull View view) {
    // Delegates to the deprecated two-argument bind, which does the actual work.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());}

  /**
   * Calls ViewDataBinding.bind with this layout's id so the base class can match the view against
   * fragment_plant_industry_flow; the cast assumes the binding it returns was created for this
   * layout.
   */
  @Deprecated
  public static FragmentPlantIndustryFlowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentPlantIndustryFlowBinding)bind(bindingComponent, view, com.valroto.foxapp.two.R.layout.fragment_plant_industry_flow);
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  public static FragmentPlantIndustryFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters until the root is added to a container.
   */
  public static FragmentPlantIndustryFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlantIndustryFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false for attach to inflateInternal; this is the path the
    // single-argument inflate ends up on.
    return (FragmentPlantIndustryFlowBinding)inflateInternal(inflater, com.valroto.foxapp.two.R.layout.fragment_plant_industry_flow, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentPlantIndustryFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The shared path for the parented overload: inflateInternal inflates
    // fragment_plant_industry_flow, and its result is cast to this abstract type.
    return (FragmentPlantIndustryFlowBinding)inflateInternal(inflater, com.valroto.foxapp.two.R.layout.fragment_plant_industry_flow, root, attachToRoot, bindingComponent);
  }
}
