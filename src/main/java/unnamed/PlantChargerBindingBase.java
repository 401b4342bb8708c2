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
  public final ConstraintLayout chargerLayout;

  @NonNull
  public final ConstraintLayout deviceListLayout;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clWeather;

  @NonNull
  public final ConstraintLayout clWaiting;

  @NonNull
  public final ConstraintLayout lineFlowFault;

  @NonNull
  public final ImageView ivChargerFlowLine;

  @NonNull
  public final ImageView networkIcon;

  @NonNull
  public final ImageView ivWaiting;

  @NonNull
  public final ImageView ivUpgrading;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageView slideToggleCharging;

  @NonNull
  public final LineFlowCommonView lineFlowCommonView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlideToggleView slideToggleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSunriseTime;

  @NonNull
  public final TextView stopButton;

  @NonNull
  public final TextView offlinePromptText;

  @NonNull
  public final TextView tvChargerChange;

  @NonNull
  public final TextView tvSunsetTime;

  @NonNull
  public final TextView tvEnergyChargedValue;

  @NonNull
  public final TextView tvTimeUsedHour;

  @NonNull
  public final TextView tvTimeUsedMin;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvEnergyChargedUnit;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvDayTimeText;

  @NonNull
  public final TextView unpluggedPromptText;

  @NonNull
  public final View view;

  protected PlantViewModel mModel;

  protected PlantChargerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView stateIcon,
      CirclePlantChargingProgressView statusView,
      ConstraintLayout clFault,
      ConstraintLayout clUpgrading,
      ConstraintLayout clChargerFlow,
      ConstraintLayout chargerLayout,
      ConstraintLayout deviceListLayout,
      ConstraintLayout clRoot,
      ConstraintLayout clWeather,
      ConstraintLayout clWaiting,
      ConstraintLayout lineFlowFault,
      ImageView ivChargerFlowLine,
      ImageView networkIcon,
      ImageView ivWaiting,
      ImageView ivUpgrading,
      ImageView weatherIcon,
      ImageView slideToggleCharging,
      LineFlowCommonView lineFlowCommonView,
      NestedScrollView scrollView,
      RecyclerView recyclerView,
      SlideToggleView slideToggleView,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView tvSunriseTime,
      TextView stopButton,
      TextView offlinePromptText,
      TextView tvChargerChange,
      TextView tvSunsetTime,
      TextView tvEnergyChargedValue,
      TextView tvTimeUsedHour,
      TextView tvTimeUsedMin,
      TextView textView5,
      TextView statusText,
      TextView textView6,
      TextView startButton,
      TextView textView7,
      TextView tvEnergyChargedUnit,
      TextView textView8,
      TextView tvTemperature,
      TextView textView9,
      TextView tvDayTimeText,
      TextView unpluggedPromptText,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateIcon = stateIcon;
    this.statusView = statusView;
    this.clFault = clFault;
    this.clUpgrading = clUpgrading;
    this.clChargerFlow = clChargerFlow;
    this.chargerLayout = chargerLayout;
    this.deviceListLayout = deviceListLayout;
    this.clRoot = clRoot;
    this.clWeather = clWeather;
    this.clWaiting = clWaiting;
    this.lineFlowFault = lineFlowFault;
    this.ivChargerFlowLine = ivChargerFlowLine;
    this.networkIcon = networkIcon;
    this.ivWaiting = ivWaiting;
    this.ivUpgrading = ivUpgrading;
    this.weatherIcon = weatherIcon;
    this.slideToggleCharging = slideToggleCharging;
    this.lineFlowCommonView = lineFlowCommonView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.slideToggleView = slideToggleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSunriseTime = tvSunriseTime;
    this.stopButton = stopButton;
    this.offlinePromptText = offlinePromptText;
    this.tvChargerChange = tvChargerChange;
    this.tvSunsetTime = tvSunsetTime;
    this.tvEnergyChargedValue = tvEnergyChargedValue;
    this.tvTimeUsedHour = tvTimeUsedHour;
    this.tvTimeUsedMin = tvTimeUsedMin;
    this.textView5 = textView5;
    this.statusText = statusText;
    this.textView6 = textView6;
    this.startButton = startButton;
    this.textView7 = textView7;
    this.tvEnergyChargedUnit = tvEnergyChargedUnit;
    this.textView8 = textView8;
    this.tvTemperature = tvTemperature;
    this.textView9 = textView9;
    this.tvDayTimeText = tvDayTimeText;
    this.unpluggedPromptText = unpluggedPromptText;
    this.view = view;
  }

  public abstract void setModel(@Nullable PlantViewModel model);
}
