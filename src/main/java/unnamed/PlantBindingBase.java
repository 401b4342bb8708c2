/*
 * Holds the views of the heat-pump plant screen as public final fields, one per exposed view, plus
 * the PlantViewModel the screen is bound to. The subclass inflates the layout, passes every view
 * into the constructor and implements setModel; this class only stores them. The views form three
 * heating zones and a DHW slot, each with a button layout, oval, switch, icon, background, name,
 * label, temperature and set temperature. Weather, sun-time and status views sit alongside them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

/**
 * Data binding for the fragment_paint_heat_pump layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class PlantBindingBase extends ViewDataBinding {
  /** The view {@code btn_dhw}. */
  @NonNull
  public final AppCompatImageView dhwOval;

  /** The view {@code btn_zone1}. */
  @NonNull
  public final AppCompatImageView zone1Oval;

  /** The view {@code btn_zone2}. */
  @NonNull
  public final AppCompatImageView zone2Oval;

  /** The view {@code btn_zone3}. */
  @NonNull
  public final AppCompatImageView zone3Oval;

  /** The view {@code cl_group1}. */
  @NonNull
  public final LinearLayoutCompat pumpStatusLayout;

  /** The view {@code cl_group2}. */
  @NonNull
  public final LinearLayoutCompat pumpDeviceLayout;

  /** A view bound by its tag. */
  @NonNull
  public final ConstraintLayout weatherLayout;

  /** A view bound by its tag. */
  @NonNull
  public final ConstraintLayout statusIndicator;

  /** The view {@code ic_dhw_btn}. */
  @NonNull
  public final AppCompatImageView dhwSwitch;

  /** The view {@code ic_zone1_btn}. */
  @NonNull
  public final AppCompatImageView zone1Switch;

  /** The view {@code ic_zone2_btn}. */
  @NonNull
  public final AppCompatImageView zone2Switch;

  /** The view {@code ic_zone3_btn}. */
  @NonNull
  public final AppCompatImageView zone3Switch;

  /** A view bound by its tag. */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  /** The view {@code iv_plant_weather}. */
  @NonNull
  public final ImageView ivPlantWeather;

  /** The view {@code iv_zone1}. */
  @NonNull
  public final AppCompatImageView zone1Icon;

  /** The view {@code iv_zone1_bg}. */
  @NonNull
  public final AppCompatImageView zone1Background;

  /** The view {@code iv_zone2}. */
  @NonNull
  public final AppCompatImageView zone2Icon;

  /** The view {@code iv_zone2_bg}. */
  @NonNull
  public final AppCompatImageView zone2Background;

  /** The view {@code iv_zone3}. */
  @NonNull
  public final AppCompatImageView zone3Icon;

  /** The view {@code iv_zone3_bg}. */
  @NonNull
  public final AppCompatImageView zone3Background;

  /** The view {@code iv_zone4}. */
  @NonNull
  public final AppCompatImageView ivZone4;

  /** The view {@code iv_zone4_bg}. */
  @NonNull
  public final AppCompatImageView dhwBackground;

  /** The view {@code ll_btn_dhw}. */
  @NonNull
  public final ConstraintLayout zoneLayout4;

  /** The view {@code ll_btn_zone1}. */
  @NonNull
  public final ConstraintLayout zoneLayout1;

  /** The view {@code ll_btn_zone2}. */
  @NonNull
  public final ConstraintLayout zoneLayout2;

  /** The view {@code ll_btn_zone3}. */
  @NonNull
  public final ConstraintLayout zoneLayout3;

  /** A view bound by its tag. */
  @NonNull
  public final NestedScrollView scrollView;

  /** A view bound by its tag. */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  /** A view bound by its tag. */
  @NonNull
  public final ConstraintLayout constraintLayout5;

  /** A view bound by its tag. */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  /** A view bound by its tag. */
  @NonNull
  public final ConstraintLayout constraintLayout7;

  /** A view bound by its tag. */
  @NonNull
  public final AppCompatTextView temperatureText;

  /** A view bound by its tag. */
  @NonNull
  public final AppCompatTextView weatherInfoText;

  /** The view {@code set1}. */
  @NonNull
  public final AppCompatTextView zone1SetTemp;

  /** The view {@code set2}. */
  @NonNull
  public final AppCompatTextView zone2SetTemp;

  /** The view {@code set3}. */
  @NonNull
  public final AppCompatTextView zone3SetTemp;

  /** The view {@code set4}. */
  @NonNull
  public final AppCompatTextView dhwSetTemp;

  /** The view {@code swipeLayout}. */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /** A view bound by its tag. */
  @NonNull
  public final TextView gridStatusText;

  /** A view bound by its tag. */
  @NonNull
  public final TextView textView3;

  /** The view {@code tv_sunrise}. */
  @NonNull
  public final TextView sunriseText;

  /** A view bound by its tag. */
  @NonNull
  public final TextView textView5;

  /** The view {@code tv_sunset}. */
  @NonNull
  public final TextView sunsetText;

  /** A view bound by its tag. */
  @NonNull
  public final TextView textView4;

  /** The view {@code tv_zone1}. */
  @NonNull
  public final AppCompatTextView zone1Name;

  /** The view {@code tv_zone1_line}. */
  @NonNull
  public final AppCompatTextView zone1Label;

  /** The view {@code tv_zone1_line_num}. */
  @NonNull
  public final AppCompatTextView zone1Temp;

  /** The view {@code tv_zone2}. */
  @NonNull
  public final AppCompatTextView zone2Name;

  /** The view {@code tv_zone2_line}. */
  @NonNull
  public final AppCompatTextView zone2Label;

  /** The view {@code tv_zone2_line_num}. */
  @NonNull
  public final AppCompatTextView zone2Temp;

  /** The view {@code tv_zone3}. */
  @NonNull
  public final AppCompatTextView zone3Name;

  /** The view {@code tv_zone3_line}. */
  @NonNull
  public final AppCompatTextView zone3Label;

  /** The view {@code tv_zone3_line_num}. */
  @NonNull
  public final AppCompatTextView zone3Temp;

  /** The view {@code tv_zone4}. */
  @NonNull
  public final AppCompatTextView dhwName;

  /** The view {@code tv_zone4_line}. */
  @NonNull
  public final AppCompatTextView dhwLabel;

  /** The view {@code tv_zone4_line_num}. */
  @NonNull
  public final AppCompatTextView dhwTemp;

  /** The view {@code weather1}. */
  @NonNull
  public final AppCompatTextView weather1;

  /** The view {@code weather2}. */
  @NonNull
  public final AppCompatTextView weather2;

  /** The view {@code weather3}. */
  @NonNull
  public final AppCompatTextView weather3;

  /** The view {@code weather4}. */
  @NonNull
  public final AppCompatTextView weather4;

  /** The view {@code weather_state1}. */
  @NonNull
  public final AppCompatImageView zone1Line;

  /** The view {@code weather_state2}. */
  @NonNull
  public final AppCompatImageView zone2Line;

  /** The view {@code weather_state3}. */
  @NonNull
  public final AppCompatImageView zone3Line;

  /** The view {@code weather_state4}. */
  @NonNull
  public final AppCompatImageView weatherState4;

  /**
   * The only mutable field: it is null until the subclass stores a model, and setModel accepts
   * null, so code reading it must allow for that.
   */
  protected PlantViewModel mModel;

  /**
   * The views in the order the subclass passes them (their ids in alphabetical order); each field
   * carries the name the screen or the subclass uses for that view.
   */
  protected PlantBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dhwOval,
      AppCompatImageView zone1Oval,
      AppCompatImageView zone2Oval,
      AppCompatImageView zone3Oval,
      LinearLayoutCompat pumpStatusLayout,
      LinearLayoutCompat pumpDeviceLayout,
      ConstraintLayout weatherLayout,
      ConstraintLayout statusIndicator,
      AppCompatImageView dhwSwitch,
      AppCompatImageView zone1Switch,
      AppCompatImageView zone2Switch,
      AppCompatImageView zone3Switch,
      ConstraintLayout constraintLayout3,
      ImageView ivPlantWeather,
      AppCompatImageView zone1Icon,
      AppCompatImageView zone1Background,
      AppCompatImageView zone2Icon,
      AppCompatImageView zone2Background,
      AppCompatImageView zone3Icon,
      AppCompatImageView zone3Background,
      AppCompatImageView ivZone4,
      AppCompatImageView dhwBackground,
      ConstraintLayout zoneLayout4,
      ConstraintLayout zoneLayout1,
      ConstraintLayout zoneLayout2,
      ConstraintLayout zoneLayout3,
      NestedScrollView scrollView,
      ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6,
      ConstraintLayout constraintLayout7,
      AppCompatTextView temperatureText,
      AppCompatTextView weatherInfoText,
      AppCompatTextView zone1SetTemp,
      AppCompatTextView zone2SetTemp,
      AppCompatTextView zone3SetTemp,
      AppCompatTextView dhwSetTemp,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView gridStatusText,
      TextView textView3,
      TextView sunriseText,
      TextView textView5,
      TextView sunsetText,
      TextView textView4,
      AppCompatTextView zone1Name,
      AppCompatTextView zone1Label,
      AppCompatTextView zone1Temp,
      AppCompatTextView zone2Name,
      AppCompatTextView zone2Label,
      AppCompatTextView zone2Temp,
      AppCompatTextView zone3Name,
      AppCompatTextView zone3Label,
      AppCompatTextView zone3Temp,
      AppCompatTextView dhwName,
      AppCompatTextView dhwLabel,
      AppCompatTextView dhwTemp,
      AppCompatTextView weather1,
      AppCompatTextView weather2,
      AppCompatTextView weather3,
      AppCompatTextView weather4,
      AppCompatImageView zone1Line,
      AppCompatImageView zone2Line,
      AppCompatImageView zone3Line,
      AppCompatImageView weatherState4) {
    // Must run first, as Java requires; _localFieldCount sizes the base binding's table of
    // observed fields and has to match what the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    // The four ovals arrive DHW first because btn_dhw sorts before btn_zone1; the field names, not
    // the order, say which oval is which.
    this.dhwOval = dhwOval;
    this.zone1Oval = zone1Oval;
    this.zone2Oval = zone2Oval;
    this.zone3Oval = zone3Oval;
    // cl_group1 and cl_group2 land in pumpStatusLayout and pumpDeviceLayout; the id numbering and
    // the field names are the only link between them.
    this.pumpStatusLayout = pumpStatusLayout;
    this.pumpDeviceLayout = pumpDeviceLayout;
    this.weatherLayout = weatherLayout;
    this.statusIndicator = statusIndicator;
    // The switches follow the same DHW-first order as the ovals, from ic_dhw_btn to ic_zone3_btn.
    this.dhwSwitch = dhwSwitch;
    this.zone1Switch = zone1Switch;
    this.zone2Switch = zone2Switch;
    this.zone3Switch = zone3Switch;
    this.constraintLayout3 = constraintLayout3;
    this.ivPlantWeather = ivPlantWeather;
    // Icon and background alternate per zone (iv_zone1, iv_zone1_bg and so on), so swapping a pair
    // still compiles and puts a zone's icon into its background field.
    this.zone1Icon = zone1Icon;
    this.zone1Background = zone1Background;
    this.zone2Icon = zone2Icon;
    this.zone2Background = zone2Background;
    this.zone3Icon = zone3Icon;
    this.zone3Background = zone3Background;
    // The fourth slot's icon keeps the name ivZone4 while its background is stored as
    // dhwBackground; both belong to the DHW group even though only one name says so.
    this.ivZone4 = ivZone4;
    this.dhwBackground = dhwBackground;
    // zoneLayout4 is assigned before zoneLayout1 because its id, ll_btn_dhw, sorts ahead of
    // ll_btn_zone1; it is the DHW button layout, not a fourth zone.
    this.zoneLayout4 = zoneLayout4;
    this.zoneLayout1 = zoneLayout1;
    this.zoneLayout2 = zoneLayout2;
    this.zoneLayout3 = zoneLayout3;
    // Tag-bound views without ids are mixed in among the others; their numbered names
    // (constraintLayout3 to 7, textView3 to 5) carry no meaning beyond their place in this list.
    this.scrollView = scrollView;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.temperatureText = temperatureText;
    this.weatherInfoText = weatherInfoText;
    // set1 to set3 go to the three zones and set4 goes to DHW, the same fourth-slot rule used for
    // the icons and names.
    this.zone1SetTemp = zone1SetTemp;
    this.zone2SetTemp = zone2SetTemp;
    this.zone3SetTemp = zone3SetTemp;
    this.dhwSetTemp = dhwSetTemp;
    this.swipeRefreshLayout = swipeRefreshLayout;
    // The sun-time texts sit between tag-bound TextViews of the same type, so a shift in this
    // stretch of the argument list still compiles and mislabels views.
    this.gridStatusText = gridStatusText;
    this.textView3 = textView3;
    this.sunriseText = sunriseText;
    this.textView5 = textView5;
    this.sunsetText = sunsetText;
    this.textView4 = textView4;
    // Each zone passes its name, label and temperature in that order (tv_zoneN, tv_zoneN_line,
    // tv_zoneN_line_num), and the tv_zone4 views fill the dhw fields.
    this.zone1Name = zone1Name;
    this.zone1Label = zone1Label;
    this.zone1Temp = zone1Temp;
    this.zone2Name = zone2Name;
    this.zone2Label = zone2Label;
    this.zone2Temp = zone2Temp;
    this.zone3Name = zone3Name;
    this.zone3Label = zone3Label;
    this.zone3Temp = zone3Temp;
    this.dhwName = dhwName;
    this.dhwLabel = dhwLabel;
    this.dhwTemp = dhwTemp;
    // weather1 to weather4 keep their id names; what each one shows is decided by whatever code
    // binds them.
    this.weather1 = weather1;
    this.weather2 = weather2;
    this.weather3 = weather3;
    this.weather4 = weather4;
    // The weather_state1 to 3 ids feed zone1Line to zone3Line, while weather_state4 keeps its own
    // name; the names and ids disagree here, so map by id when editing the layout.
    this.zone1Line = zone1Line;
    this.zone2Line = zone2Line;
    this.zone3Line = zone3Line;
    this.weatherState4 = weatherState4;
  }

  /**
   * Null is allowed and unbinds the screen from any view model; how a new model reaches the views
   * is left to the subclass.
   */
  public abstract void setModel(@Nullable PlantViewModel model);
}
