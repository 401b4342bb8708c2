/*
 * Holds typed references to every view of the plant charger flow screen. A subclass obtains the
 * views and passes them into the single constructor in a fixed positional order. The constructor
 * stores each view in a final field and also fills two alias fields, slideToggleCharging and
 * startButton, from the same arguments as slideToggleView and tvChargerChange, so each pair always
 * points at one object. The PlantViewModel lives in the protected mModel field, which stays null
 * until a subclass's setModel stores a model there. Callers reach the views through the public
 * fields, while the subclass evaluates the layout's expressions through the ViewDataBinding rebind
 * cycle.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.SlideToggleView;
import com.valroto.foxcloud.ui.view.widget.flow.LineFlowCommonView;
import com.valroto.foxcloud.ui.view.widget.progress.CirclePlantChargingProgressView;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

/**
 * Data binding for the fragment_plant_charger_flow layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class PlantChargerBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final CirclePlantChargingProgressView statusView;

  @NonNull
  public final ConstraintLayout clFault;

  @NonNull
  public final ConstraintLayout clUpgrading;

  @NonNull
  public final ConstraintLayout clChargerFlow;

  @NonNull
  public final ConstraintLayout clChargerContainer;

  @NonNull
  public final ConstraintLayout deviceListLayout;

  @NonNull
  public final ConstraintLayout clWeather;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout chargerLayout;

  @NonNull
  public final ConstraintLayout clWaiting;

  @NonNull
  public final ImageView ivCharger;

  @NonNull
  public final ImageView networkIcon;

  @NonNull
  public final ImageView ivWaiting;

  @NonNull
  public final ImageView ivUpgrading;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageView ivChargerFlowLine;

  @NonNull
  public final LineFlowCommonView lineFlowFault;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlideToggleView slideToggleView;

  /** The same slide as slideToggleView; the layout shows it while the charger charges. */
  @NonNull
  public final View slideToggleCharging;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSunriseTime;

  @NonNull
  public final TextView stopButton;

  @NonNull
  public final TextView offlinePromptText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvSunsetTime;

  @NonNull
  public final TextView tvDevicePowerTitle;

  @NonNull
  public final TextView tvTimeUsedHour;

  @NonNull
  public final TextView tvTimeUsedMin;

  @NonNull
  public final TextView tvEnergyChargedValue;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvEnergyChargedUnit;

  @NonNull
  public final TextView tvSunset;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTimeUsedHourUnit;

  @NonNull
  public final TextView tvDayTimeText;

  @NonNull
  public final TextView tvTimeUsedMinUnit;

  @NonNull
  public final TextView tvChargerChange;

  /** The same button as tvChargerChange: start charging, shown while the charger does not charge. */
  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView tvTimeUsedTitle;

  @NonNull
  public final TextView unpluggedPromptText;

  @NonNull
  public final View view;

  /**
   * Starts as null by Java default and is never assigned in this class, so rebinding code that
   * reads it must handle the null that comes before the first setModel call.
   */
  protected PlantViewModel mModel;

  /**
   * The views in the order the subclass passes its binding slots (see PlantChargerBinding).
   */
  protected PlantChargerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView stateIcon,
      CirclePlantChargingProgressView statusView,
      ConstraintLayout clFault,
      ConstraintLayout clUpgrading,
      ConstraintLayout clChargerFlow,
      ConstraintLayout clChargerContainer,
      ConstraintLayout deviceListLayout,
      ConstraintLayout clWeather,
      ConstraintLayout clRoot,
      ConstraintLayout chargerLayout,
      ConstraintLayout clWaiting,
      ImageView ivCharger,
      ImageView networkIcon,
      ImageView ivWaiting,
      ImageView ivUpgrading,
      ImageView weatherIcon,
      ImageView ivChargerFlowLine,
      LineFlowCommonView lineFlowFault,
      NestedScrollView scrollView,
      RecyclerView recyclerView,
      SlideToggleView slideToggleView,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView tvSunriseTime,
      TextView stopButton,
      TextView offlinePromptText,
      TextView statusText,
      TextView tvSunsetTime,
      TextView tvDevicePowerTitle,
      TextView tvTimeUsedHour,
      TextView tvTimeUsedMin,
      TextView tvEnergyChargedValue,
      TextView tvSunrise,
      TextView tvEnergyChargedUnit,
      TextView tvSunset,
      TextView tvTemperature,
      TextView tvTimeUsedHourUnit,
      TextView tvDayTimeText,
      TextView tvTimeUsedMinUnit,
      TextView tvChargerChange,
      TextView tvTimeUsedTitle,
      TextView unpluggedPromptText,
      View view) {
    // Passes the binding component, the root view and the count of locally observed fields to
    // ViewDataBinding, which sizes its field observer slots from that count; the count must match
    // the local field ids the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters are stored by position, not by name: if a subclass swaps two same-typed
    // arguments, such as tvSunrise and tvSunset, the code still compiles and each field points at
    // the other's view.
    this.stateIcon = stateIcon;
    this.statusView = statusView;
    this.clFault = clFault;
    this.clUpgrading = clUpgrading;
    this.clChargerFlow = clChargerFlow;
    this.clChargerContainer = clChargerContainer;
    this.deviceListLayout = deviceListLayout;
    this.clWeather = clWeather;
    this.clRoot = clRoot;
    this.chargerLayout = chargerLayout;
    this.clWaiting = clWaiting;
    this.ivCharger = ivCharger;
    this.networkIcon = networkIcon;
    this.ivWaiting = ivWaiting;
    this.ivUpgrading = ivUpgrading;
    this.weatherIcon = weatherIcon;
    this.ivChargerFlowLine = ivChargerFlowLine;
    this.lineFlowFault = lineFlowFault;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.slideToggleView = slideToggleView;
    // There is no constructor parameter for slideToggleCharging, so it takes slideToggleView;
    // hiding, showing or toggling through either field acts on the other as well.
    this.slideToggleCharging = slideToggleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSunriseTime = tvSunriseTime;
    this.stopButton = stopButton;
    this.offlinePromptText = offlinePromptText;
    this.statusText = statusText;
    this.tvSunsetTime = tvSunsetTime;
    this.tvDevicePowerTitle = tvDevicePowerTitle;
    this.tvTimeUsedHour = tvTimeUsedHour;
    this.tvTimeUsedMin = tvTimeUsedMin;
    this.tvEnergyChargedValue = tvEnergyChargedValue;
    this.tvSunrise = tvSunrise;
    this.tvEnergyChargedUnit = tvEnergyChargedUnit;
    this.tvSunset = tvSunset;
    this.tvTemperature = tvTemperature;
    this.tvTimeUsedHourUnit = tvTimeUsedHourUnit;
    this.tvDayTimeText = tvDayTimeText;
    this.tvTimeUsedMinUnit = tvTimeUsedMinUnit;
    this.tvChargerChange = tvChargerChange;
    // startButton likewise takes tvChargerChange, so a click listener set through startButton
    // replaces one set through tvChargerChange, because a View keeps only a single
    // OnClickListener.
    this.startButton = tvChargerChange;
    this.tvTimeUsedTitle = tvTimeUsedTitle;
    this.unpluggedPromptText = unpluggedPromptText;
    this.view = view;
  }

  /**
   * Takes a nullable model; being declared here lets callers that hold only this base type set the
   * model without knowing the concrete subclass.
   */
  public abstract void setModel(@Nullable PlantViewModel model);
}
