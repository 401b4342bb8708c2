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
  @NonNull
  public final AppCompatImageView dhwBackground;

  @NonNull
  public final AppCompatImageView zone1Background;

  @NonNull
  public final AppCompatImageView zone2Background;

  @NonNull
  public final AppCompatImageView zone3Background;

  @NonNull
  public final LinearLayoutCompat pumpStatusLayout;

  @NonNull
  public final LinearLayoutCompat pumpDeviceLayout;

  @NonNull
  public final ConstraintLayout weatherLayout;

  @NonNull
  public final ConstraintLayout statusIndicator;

  @NonNull
  public final AppCompatImageView dhwOval;

  @NonNull
  public final AppCompatImageView zone1Switch;

  @NonNull
  public final AppCompatImageView zone2Oval;

  @NonNull
  public final AppCompatImageView zone2Switch;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView ivPlantWeather;

  @NonNull
  public final AppCompatImageView zone1Icon;

  @NonNull
  public final AppCompatImageView zone3Oval;

  @NonNull
  public final AppCompatImageView zone2Icon;

  @NonNull
  public final AppCompatImageView zone3Switch;

  @NonNull
  public final AppCompatImageView zone3Icon;

  @NonNull
  public final AppCompatImageView zone1Line;

  @NonNull
  public final AppCompatImageView zone1Oval;

  @NonNull
  public final AppCompatImageView zone2Line;

  @NonNull
  public final ConstraintLayout zoneLayout4;

  @NonNull
  public final ConstraintLayout zoneLayout1;

  @NonNull
  public final ConstraintLayout zoneLayout2;

  @NonNull
  public final ConstraintLayout zoneLayout3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final AppCompatTextView dhwTemp;

  @NonNull
  public final AppCompatTextView sunsetText;

  @NonNull
  public final AppCompatTextView zone1SetTemp;

  @NonNull
  public final AppCompatTextView zone2SetTemp;

  @NonNull
  public final AppCompatTextView zone3SetTemp;

  @NonNull
  public final AppCompatTextView dhwSetTemp;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView gridStatusText;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView dhwName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView dhwLabel;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final AppCompatTextView zone1Name;

  @NonNull
  public final AppCompatTextView zone3Name;

  @NonNull
  public final AppCompatTextView zone3Temp;

  @NonNull
  public final AppCompatTextView zone1Label;

  @NonNull
  public final AppCompatTextView zone3Label;

  @NonNull
  public final AppCompatTextView temperatureText;

  @NonNull
  public final AppCompatTextView zone2Name;

  @NonNull
  public final AppCompatTextView zone1Temp;

  @NonNull
  public final AppCompatTextView weatherInfoText;

  @NonNull
  public final AppCompatTextView zone2Label;

  @NonNull
  public final AppCompatTextView zone2Temp;

  @NonNull
  public final AppCompatTextView sunriseText;

  @NonNull
  public final AppCompatTextView weather1;

  @NonNull
  public final AppCompatTextView weather2;

  @NonNull
  public final AppCompatTextView weather3;

  @NonNull
  public final AppCompatTextView weather4;

  @NonNull
  public final AppCompatImageView dhwSwitch;

  @NonNull
  public final AppCompatImageView zone3Line;

  @NonNull
  public final AppCompatImageView weatherState3;

  @NonNull
  public final AppCompatImageView weatherState4;

  protected PlantViewModel mModel;

  protected PlantBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dhwBackground,
      AppCompatImageView zone1Background,
      AppCompatImageView zone2Background,
      AppCompatImageView zone3Background,
      LinearLayoutCompat pumpStatusLayout,
      LinearLayoutCompat pumpDeviceLayout,
      ConstraintLayout weatherLayout,
      ConstraintLayout statusIndicator,
      AppCompatImageView dhwOval,
      AppCompatImageView zone1Switch,
      AppCompatImageView zone2Oval,
      AppCompatImageView zone2Switch,
      ConstraintLayout constraintLayout3,
      ImageView ivPlantWeather,
      AppCompatImageView zone1Icon,
      AppCompatImageView zone3Oval,
      AppCompatImageView zone2Icon,
      AppCompatImageView zone3Switch,
      AppCompatImageView zone3Icon,
      AppCompatImageView zone1Line,
      AppCompatImageView zone1Oval,
      AppCompatImageView zone2Line,
      ConstraintLayout zoneLayout4,
      ConstraintLayout zoneLayout1,
      ConstraintLayout zoneLayout2,
      ConstraintLayout zoneLayout3,
      NestedScrollView scrollView,
      ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6,
      ConstraintLayout constraintLayout7,
      AppCompatTextView dhwTemp,
      AppCompatTextView sunsetText,
      AppCompatTextView zone1SetTemp,
      AppCompatTextView zone2SetTemp,
      AppCompatTextView zone3SetTemp,
      AppCompatTextView dhwSetTemp,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView gridStatusText,
      TextView tvLastUpdate,
      TextView dhwName,
      TextView tvStatus,
      TextView dhwLabel,
      TextView textView4,
      AppCompatTextView zone1Name,
      AppCompatTextView zone3Name,
      AppCompatTextView zone3Temp,
      AppCompatTextView zone1Label,
      AppCompatTextView zone3Label,
      AppCompatTextView temperatureText,
      AppCompatTextView zone2Name,
      AppCompatTextView zone1Temp,
      AppCompatTextView weatherInfoText,
      AppCompatTextView zone2Label,
      AppCompatTextView zone2Temp,
      AppCompatTextView sunriseText,
      AppCompatTextView weather1,
      AppCompatTextView weather2,
      AppCompatTextView weather3,
      AppCompatTextView weather4,
      AppCompatImageView dhwSwitch,
      AppCompatImageView zone3Line,
      AppCompatImageView weatherState3,
      AppCompatImageView weatherState4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dhwBackground = dhwBackground;
    this.zone1Background = zone1Background;
    this.zone2Background = zone2Background;
    this.zone3Background = zone3Background;
    this.pumpStatusLayout = pumpStatusLayout;
    this.pumpDeviceLayout = pumpDeviceLayout;
    this.weatherLayout = weatherLayout;
    this.statusIndicator = statusIndicator;
    this.dhwOval = dhwOval;
    this.zone1Switch = zone1Switch;
    this.zone2Oval = zone2Oval;
    this.zone2Switch = zone2Switch;
    this.constraintLayout3 = constraintLayout3;
    this.ivPlantWeather = ivPlantWeather;
    this.zone1Icon = zone1Icon;
    this.zone3Oval = zone3Oval;
    this.zone2Icon = zone2Icon;
    this.zone3Switch = zone3Switch;
    this.zone3Icon = zone3Icon;
    this.zone1Line = zone1Line;
    this.zone1Oval = zone1Oval;
    this.zone2Line = zone2Line;
    this.zoneLayout4 = zoneLayout4;
    this.zoneLayout1 = zoneLayout1;
    this.zoneLayout2 = zoneLayout2;
    this.zoneLayout3 = zoneLayout3;
    this.scrollView = scrollView;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.dhwTemp = dhwTemp;
    this.sunsetText = sunsetText;
    this.zone1SetTemp = zone1SetTemp;
    this.zone2SetTemp = zone2SetTemp;
    this.zone3SetTemp = zone3SetTemp;
    this.dhwSetTemp = dhwSetTemp;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.gridStatusText = gridStatusText;
    this.tvLastUpdate = tvLastUpdate;
    this.dhwName = dhwName;
    this.tvStatus = tvStatus;
    this.dhwLabel = dhwLabel;
    this.textView4 = textView4;
    this.zone1Name = zone1Name;
    this.zone3Name = zone3Name;
    this.zone3Temp = zone3Temp;
    this.zone1Label = zone1Label;
    this.zone3Label = zone3Label;
    this.temperatureText = temperatureText;
    this.zone2Name = zone2Name;
    this.zone1Temp = zone1Temp;
    this.weatherInfoText = weatherInfoText;
    this.zone2Label = zone2Label;
    this.zone2Temp = zone2Temp;
    this.sunriseText = sunriseText;
    this.weather1 = weather1;
    this.weather2 = weather2;
    this.weather3 = weather3;
    this.weather4 = weather4;
    this.dhwSwitch = dhwSwitch;
    this.zone3Line = zone3Line;
    this.weatherState3 = weatherState3;
    this.weatherState4 = weatherState4;
  }

  public abstract void setModel(@Nullable PlantViewModel model);
}
