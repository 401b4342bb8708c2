/*
 * Holds typed references to every view of the inverter details layout, plus a bindable inverter
 * details view model. The views form named sections: status, power, energy, fault, settings,
 * battery, grid and pv. Each section has a panel, an arrow icon, a content container, and a title
 * and value text. The first seven sections also have an expandable layout and a list. The
 * factories mirror each other: the inflate overloads without a component fetch DataBindingUtil's
 * default and forward to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the one layout resource. setModel
 * is left abstract, and getModel only reads the field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.InverterDetailsViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract, so instances come from the inflate and bind factories rather than from direct
 * construction.
 */
public abstract class InverterDetailsBinding extends ViewDataBinding {
  /**
   * Container for each section, one per section name used throughout the class.
   */
  @NonNull
  public final ConstraintLayout statusPanel;

  @NonNull
  public final ConstraintLayout powerPanel;

  @NonNull
  public final ConstraintLayout energyPanel;

  @NonNull
  public final ConstraintLayout faultPanel;

  @NonNull
  public final ConstraintLayout settingsPanel;

  @NonNull
  public final ConstraintLayout batteryPanel;

  @NonNull
  public final ConstraintLayout gridPanel;

  @NonNull
  public final ConstraintLayout pvPanel;

  /**
   * Collapsible parts, one each for seven sections. The pv section has no entry in this group,
   * while it does have an arrow, content, title and value.
   */
  @NonNull
  public final ExpandableLayout expandStatus;

  @NonNull
  public final ExpandableLayout expandPower;

  @NonNull
  public final ExpandableLayout expandEnergy;

  @NonNull
  public final ExpandableLayout expandFault;

  @NonNull
  public final ExpandableLayout expandSettings;

  @NonNull
  public final ExpandableLayout expandBattery;

  @NonNull
  public final ExpandableLayout expandGrid;

  /**
   * Arrow icons, one per section including pv, so this group has eight entries.
   */
  @NonNull
  public final ImageView arrowStatus;

  @NonNull
  public final ImageView arrowPower;

  @NonNull
  public final ImageView arrowEnergy;

  @NonNull
  public final ImageView arrowFault;

  @NonNull
  public final ImageView arrowSettings;

  @NonNull
  public final ImageView arrowBattery;

  @NonNull
  public final ImageView arrowGrid;

  @NonNull
  public final ImageView arrowPv;

  /**
   * Content containers, eight in all, matching the panel and arrow groups section for section.
   */
  @NonNull
  public final LinearLayout statusContent;

  @NonNull
  public final LinearLayout powerContent;

  @NonNull
  public final LinearLayout energyContent;

  @NonNull
  public final LinearLayout faultContent;

  @NonNull
  public final LinearLayout settingsContent;

  @NonNull
  public final LinearLayout batteryContent;

  @NonNull
  public final LinearLayout gridContent;

  @NonNull
  public final LinearLayout pvContent;

  /**
   * Lists for seven sections, the same seven that have an expandable layout. The pv section has
   * none.
   */
  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final RecyclerView powerList;

  @NonNull
  public final RecyclerView energyList;

  @NonNull
  public final RecyclerView faultList;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final RecyclerView batteryList;

  @NonNull
  public final RecyclerView gridList;

  /**
   * The type is another binding, not a plain view, so the included layout's own views are reached
   * through this object's fields.
   */
  @NonNull
  public final IncludedTitleBarBinding chartView;

  /**
   * From here to pvValue, each section contributes a title and value pair, in the same section
   * order as the groups above.
   */
  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView powerTitle;

  @NonNull
  public final TextView powerValue;

  @NonNull
  public final TextView energyTitle;

  @NonNull
  public final TextView energyValue;

  @NonNull
  public final TextView faultTitle;

  @NonNull
  public final TextView faultValue;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final TextView settingsValue;

  @NonNull
  public final TextView batteryTitle;

  @NonNull
  public final TextView batteryValue;

  @NonNull
  public final TextView gridTitle;

  @NonNull
  public final TextView gridValue;

  @NonNull
  public final TextView pvTitle;

  @NonNull
  public final TextView pvValue;

  /**
   * Five numbered unit labels, not tied by name to any section. Their meaning comes only from
   * where the layout places them.
   */
  @NonNull
  public final TextView unitLabel1;

  @NonNull
  public final TextView unitLabel2;

  @NonNull
  public final TextView unitLabel3;

  @NonNull
  public final TextView unitLabel4;

  @NonNull
  public final TextView unitLabel5;

  /**
   * The constructor leaves this null. getModel returns whatever a subclass's setModel stores, so
   * readers must expect null.
   */
  @Bindable
  protected InverterDetailsViewModel model;

  /**
   * The parameters arrive grouped by view type in the same order as the field declarations. Every
   * field is final, so adding a view to the layout means adding both a field and a parameter here.
   */
  protected InverterDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout statusPanel, ConstraintLayout powerPanel,
      ConstraintLayout energyPanel, ConstraintLayout faultPanel,
      ConstraintLayout settingsPanel, ConstraintLayout batteryPanel,
      ConstraintLayout gridPanel, ConstraintLayout pvPanel,
      ExpandableLayout expandStatus, ExpandableLayout expandPower,
      ExpandableLayout expandEnergy, ExpandableLayout expandFault,
      ExpandableLayout expandSettings, ExpandableLayout expandBattery,
      ExpandableLayout expandGrid, ImageView arrowStatus, ImageView arrowPower,
      ImageView arrowEnergy, ImageView arrowFault, ImageView arrowSettings,
      ImageView arrowBattery, ImageView arrowGrid, ImageView arrowPv,
      LinearLayout statusContent, LinearLayout powerContent, LinearLayout energyContent,
      LinearLayout faultContent, LinearLayout settingsContent, LinearLayout batteryContent,
      LinearLayout gridContent, LinearLayout pvContent, RecyclerView statusList,
      RecyclerView powerList, RecyclerView energyList, RecyclerView faultList,
      RecyclerView settingsList, RecyclerView batteryList, RecyclerView gridList,
      IncludedTitleBarBinding chartView, TextView statusTitle, TextView statusValue, TextView powerTitle,
      TextView powerValue, TextView energyTitle, TextView energyValue, TextView faultTitle,
      TextView faultValue, TextView settingsTitle, TextView settingsValue, TextView batteryTitle,
      TextView batteryValue, TextView gridTitle, TextView gridValue, TextView pvTitle,
      TextView pvValue, TextView unitLabel1, TextView unitLabel2, TextView unitLabel3,
      TextView unitLabel4, TextView unitLabel5) {
    // The superclass must be initialised first, and it receives only the binding component, root
    // view and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusPanel = statusPanel;
    this.powerPanel = powerPanel;
    this.energyPanel = energyPanel;
    this.faultPanel = faultPanel;
    this.settingsPanel = settingsPanel;
    this.batteryPanel = batteryPanel;
    this.gridPanel = gridPanel;
    this.pvPanel = pvPanel;
    this.expandStatus = expandStatus;
    this.expandPower = expandPower;
    this.expandEnergy = expandEnergy;
    this.expandFault = expandFault;
    this.expandSettings = expandSettings;
    this.expandBattery = expandBattery;
    this.expandGrid = expandGrid;
    this.arrowStatus = arrowStatus;
    this.arrowPower = arrowPower;
    this.arrowEnergy = arrowEnergy;
    this.arrowFault = arrowFault;
    this.arrowSettings = arrowSettings;
    this.arrowBattery = arrowBattery;
    this.arrowGrid = arrowGrid;
    this.arrowPv = arrowPv;
    this.statusContent = statusContent;
    this.powerContent = powerContent;
    this.energyContent = energyContent;
    this.faultContent = faultContent;
    this.settingsContent = settingsContent;
    this.batteryContent = batteryContent;
    this.gridContent = gridContent;
    this.pvContent = pvContent;
    this.statusList = statusList;
    this.powerList = powerList;
    this.energyList = energyList;
    this.faultList = faultList;
    this.settingsList = settingsList;
    this.batteryList = batteryList;
    this.gridList = gridList;
    // Stores the nested binding, not a view, so later access to the included layout goes through
    // chartView's fields.
    this.chartView = chartView;
    this.statusTitle = statusTitle;
    this.statusValue = statusValue;
    this.powerTitle = powerTitle;
    this.powerValue = powerValue;
    this.energyTitle = energyTitle;
    this.energyValue = energyValue;
    this.faultTitle = faultTitle;
    this.faultValue = faultValue;
    this.settingsTitle = settingsTitle;
    this.settingsValue = settingsValue;
    this.batteryTitle = batteryTitle;
    this.batteryValue = batteryValue;
    this.gridTitle = gridTitle;
    this.gridValue = gridValue;
    this.pvTitle = pvTitle;
    this.pvValue = pvValue;
    this.unitLabel1 = unitLabel1;
    this.unitLabel2 = unitLabel2;
    this.unitLabel3 = unitLabel3;
    this.unitLabel4 = unitLabel4;
    this.unitLabel5 = unitLabel5;
  }

  /**
   * Abstract here. The model field is protected so that the implementation can store what it
   * receives.
   */
  public abstract void setModel(@Nullable InverterDetailsViewModel model);

  /**
   * Plain read of the field, with no fallback, so it can return null before any model is set.
   */
  @Nullable
  public InverterDetailsViewModel getModel() {
    return model;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component, so both paths
   * inflate identically.
   */
  @NonNull
  public static InverterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards through the two-argument overload, which passes a null root and attachToRoot false,
   * so the result is not attached to a parent.
   */
  @NonNull
  public static InverterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because the caller supplies the component explicitly. The non-deprecated overloads
   * reach this method with the default component.
   */
  @Deprecated
  @NonNull
  public static InverterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource here also appears in the other inflate overload and in bind, so all
    // three must change together.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inverter_details, root, attachToRoot, component);
  }

  /**
   * With no parent, no container layout parameters are applied to the root view during inflation.
   */
  @Deprecated
  @NonNull
  public static InverterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hands a null root and false to inflateInternal, so the inflated tree stays detached until
    // the caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inverter_details, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component, forwarding to the deprecated
   * overload.
   */
  public static InverterDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because the caller supplies the component.
   */
  @Deprecated
  public static InverterDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout resource is an InverterDetailsBinding. A
    // view inflated from another layout would not produce one.
    return (InverterDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_inverter_details);
  }
}
