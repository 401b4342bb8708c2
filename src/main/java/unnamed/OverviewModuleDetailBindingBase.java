/*
 * Exposes the views of the activity_overview_module_detail layout as final fields: section
 * containers, images, a SwipeRefreshLayout and a NestedScrollView, and an included title bar. It
 * also holds title, value and unit texts for the device name, model, power, limit power, signal
 * strength, associated inverter, status, labelSerial, labelDeviceSn, version and time. The
 * constructor copies its 36 arguments in order, and a subclass implements setModel.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.viewModel.main.device.OverviewModuleDetailViewModel;

/**
 * Data binding for the activity_overview_module_detail layout. The subclass supplies setModel and
 * the rebinding logic.
 */
public abstract class OverviewModuleDetailBindingBase extends ViewDataBinding {
  /**
   * Nine section containers, named after the rows whose texts follow; setting a container's
   * visibility affects everything inside it.
   */
  @NonNull
  public final ConstraintLayout clLimitPower;

  @NonNull
  public final ConstraintLayout clNameSn;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final ConstraintLayout clRail;

  @NonNull
  public final ConstraintLayout clRailPower;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ConstraintLayout clSignal;

  @NonNull
  public final ConstraintLayout clVersionSign;

  /**
   * Five images: a back image, two module images, and two signal icons, ivRailSignalStrength and
   * imageSignal.
   */
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageModule;

  @NonNull
  public final ImageView imageModuleInteger;

  @NonNull
  public final ImageView ivRailSignalStrength;

  @NonNull
  public final ImageView imageSignal;

  /**
   * Because refreshLayout is a SwipeRefreshLayout, the screen can attach a refresh listener and
   * clear the spinner through this field.
   */
  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * An included title bar with its own binding.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  /**
   * Text views come in groups of a title and a value, plus a unit for the power rows. The titles
   * are separate views, so a value can be updated without touching its label.
   */
  @NonNull
  public final TextView tvAssociateInverter;

  @NonNull
  public final TextView tvAssociateInverterTitle;

  @NonNull
  public final TextView labelModel;

  @NonNull
  public final TextView tvDeviceModelTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicePower;

  @NonNull
  public final TextView tvDevicePowerTitle;

  /**
   * Power and limit power each have a value view and a unit view, so the unit is set apart from
   * the number.
   */
  @NonNull
  public final TextView tvDevicePowerUnit;

  @NonNull
  public final TextView labelStatusText;

  @NonNull
  public final TextView tvLimitPower;

  @NonNull
  public final TextView tvLimitPowerTitle;

  @NonNull
  public final TextView tvLimitPowerUnit;

  /**
   * labelSerial and labelDeviceSn are two distinct views, and each is bound on its own.
   */
  @NonNull
  public final TextView labelSerial;

  /**
   * Signal strength has a title and a value but no unit view, unlike the power rows.
   */
  @NonNull
  public final TextView tvSignalStrength;

  @NonNull
  public final TextView tvSignalStrengthTitle;

  @NonNull
  public final TextView labelDeviceSn;

  @NonNull
  public final TextView labelVersion;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final View viewDivider;

  /**
   * Starts null; nothing here assigns it, so only a subclass's setModel can set it.
   */
  protected OverviewModuleDetailViewModel model;

  /**
   * Takes 36 views by position. Many share the type TextView, so the compiler cannot catch two
   * swapped arguments, which would bind the wrong views.
   */
  protected OverviewModuleDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLimitPower,
      ConstraintLayout clNameSn,
      ConstraintLayout layoutMiddle,
      ConstraintLayout clPower,
      ConstraintLayout clRail,
      ConstraintLayout clRailPower,
      ConstraintLayout clSettings,
      ConstraintLayout clSignal,
      ConstraintLayout clVersionSign,
      ImageView imageBack,
      ImageView imageModule,
      ImageView imageModuleInteger,
      ImageView ivRailSignalStrength,
      ImageView imageSignal,
      NestedScrollView nsvContainer,
      SwipeRefreshLayout refreshLayout,
      IncludedTitleBarBinding topBar,
      TextView tvAssociateInverter,
      TextView tvAssociateInverterTitle,
      TextView labelModel,
      TextView tvDeviceModelTitle,
      TextView tvDeviceName,
      TextView tvDevicePower,
      TextView tvDevicePowerTitle,
      TextView tvDevicePowerUnit,
      TextView labelStatusText,
      TextView tvLimitPower,
      TextView tvLimitPowerTitle,
      TextView tvLimitPowerUnit,
      TextView labelSerial,
      TextView tvSignalStrength,
      TextView tvSignalStrengthTitle,
      TextView labelDeviceSn,
      TextView labelVersion,
      TextView labelTime,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLimitPower = clLimitPower;
    this.clNameSn = clNameSn;
    this.layoutMiddle = layoutMiddle;
    this.clPower = clPower;
    this.clRail = clRail;
    this.clRailPower = clRailPower;
    this.clSettings = clSettings;
    this.clSignal = clSignal;
    this.clVersionSign = clVersionSign;
    this.imageBack = imageBack;
    this.imageModule = imageModule;
    this.imageModuleInteger = imageModuleInteger;
    this.ivRailSignalStrength = ivRailSignalStrength;
    this.imageSignal = imageSignal;
    this.nsvContainer = nsvContainer;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvAssociateInverter = tvAssociateInverter;
    this.tvAssociateInverterTitle = tvAssociateInverterTitle;
    this.labelModel = labelModel;
    this.tvDeviceModelTitle = tvDeviceModelTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicePower = tvDevicePower;
    this.tvDevicePowerTitle = tvDevicePowerTitle;
    this.tvDevicePowerUnit = tvDevicePowerUnit;
    this.labelStatusText = labelStatusText;
    this.tvLimitPower = tvLimitPower;
    this.tvLimitPowerTitle = tvLimitPowerTitle;
    this.tvLimitPowerUnit = tvLimitPowerUnit;
    this.labelSerial = labelSerial;
    this.tvSignalStrength = tvSignalStrength;
    this.tvSignalStrengthTitle = tvSignalStrengthTitle;
    this.labelDeviceSn = labelDeviceSn;
    this.labelVersion = labelVersion;
    this.labelTime = labelTime;
    this.viewDivider = viewDivider;
  }

  public abstract void setModel(@Nullable OverviewModuleDetailViewModel model);
}
