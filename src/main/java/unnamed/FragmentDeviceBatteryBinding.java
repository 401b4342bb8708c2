/*
 * Gives typed access to the views of the fragment_device_battery layout and to the DeviceViewModel
 * shown in it. The short bind and inflate overloads fill in DataBindingUtil.getDefaultComponent()
 * and call the overloads that take a component. Those hand the layout id to ViewDataBinding.bind
 * or ViewDataBinding.inflateInternal and cast the binding that comes back. The constructor stores
 * each view in a final field exactly once. The model changes only through the abstract setModel,
 * so the concrete subclass decides how the model reaches the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FragmentDeviceBatteryBinding extends ViewDataBinding {
   public final ConstraintLayout layoutBattery;
   public final ConstraintLayout layoutSecondTab;
   public final ConstraintLayout layoutCurrent;
   public final ConstraintLayout layoutCycle;
   /**
    * getModel returns this as-is; nothing in this class assigns it, so it stays null unless the
    * subclass's setModel stores a value.
    */
   protected DeviceViewModel model;

   public final ConstraintLayout layoutContent;

   public final ConstraintLayout layoutTemperature;

   public final ConstraintLayout layoutFirstTab;

   public final ExpandableLayout expandableLayout;

   /**
    * This is a nested binding for an included layout rather than a View, so the time picker's own
    * views are reached through its fields.
    */
   public final IncludeTimePickerBinding layoutTimeSelector;

   public final ImageView ivIcon1;

   public final ImageView ivIcon10;

   public final ImageView ivIcon11;

   public final ImageView btnLandscapeChart;

   public final ImageView ivExpandArrow;

   public final ImageView btnPrevious;

   public final ImageView btnNext;

   public final ImageView ivIcon6;

   public final ImageView ivIcon7;

   public final ImageView ivIcon8;

   public final ImageView ivSocBar;

   public final LinearLayout layoutReserveCapacity;

   public final LinearLayout layoutExpandToggle;

   public final LinearLayout layoutRowC;

   public final LinearLayout layoutSystemMinSoc;

   public final CheckedTextView tvSecondTab;

   public final CheckedTextView tvFirstTab;

   public final NestedScrollView scrollView;

   public final RecyclerView rvChargingTime;

   public final RecyclerView rvBattery;

   public final SwipeRefreshLayout swipeRefresh;

   public final TextView tvReserveCapacity;

   public final TextView tvChargeState;

   public final TextView textValue2;

   public final TextView tvPowerValue;

   public final TextView textValue4;

   public final TextView tvPowerUnit;

   public final TextView tvBatteryDetails;

   public final TextView textValue7;

   public final TextView textValue8;

   public final TextView tvSchedulerStatus;

   public final TextView tvSchedulerTitle;

   public final TextView tvSoc;
   public final TextView textValue12;

   public final TextView btnSaveChargingTime;

   public final TextView tvSystemMinSoc;

   public final TextView tvTemperatureValue;

   public final TextView textValue16;

   public final TextView tvTemperatureUnit;

   public final TextView tvUpdateTime;
   /**
    * It is typed as a plain View, so only View methods are available on it without a cast.
    */
   public final View dividerView;
   public final X5WebView webChart;

   /**
    * Arguments follow this order, not the field declaration order. tvSecondTab and tvFirstTab
    * come between textValue2 and tvPowerValue, and layoutContent comes after layoutSystemMinSoc. Many
    * arguments share a type, so a swapped pair still compiles but binds the wrong view.
    */
   protected FragmentDeviceBatteryBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layoutBattery, ConstraintLayout layoutSecondTab, ConstraintLayout layoutTemperature, ConstraintLayout layoutFirstTab, ConstraintLayout layoutCurrent, ConstraintLayout layoutCycle, ExpandableLayout expandableLayout, IncludeTimePickerBinding layoutTimeSelector, ImageView ivIcon1, ImageView btnLandscapeChart, ImageView ivExpandArrow, ImageView btnPrevious, ImageView btnNext, ImageView ivIcon6, ImageView ivIcon7, ImageView ivIcon8, ImageView ivSocBar, ImageView ivIcon10, ImageView ivIcon11, LinearLayout layoutReserveCapacity, LinearLayout layoutExpandToggle, LinearLayout layoutRowC, LinearLayout layoutSystemMinSoc, ConstraintLayout layoutContent, NestedScrollView scrollView, RecyclerView rvChargingTime, RecyclerView rvBattery, SwipeRefreshLayout swipeRefresh, TextView tvReserveCapacity, TextView tvChargeState, TextView textValue2, CheckedTextView tvSecondTab, CheckedTextView tvFirstTab, TextView tvPowerValue, TextView textValue4, TextView tvPowerUnit, TextView tvBatteryDetails, TextView textValue7, TextView textValue8, TextView tvSchedulerStatus, TextView tvSchedulerTitle, TextView tvSoc, TextView textValue12, TextView btnSaveChargingTime, TextView tvSystemMinSoc, TextView tvTemperatureValue, TextView textValue16, TextView tvTemperatureUnit, TextView tvUpdateTime, View dividerView, X5WebView webChart) {
      // This must run first so ViewDataBinding is set up with the root view and localFieldCount
      // before any field below is assigned.
      super(bindingComponent, root, localFieldCount);
      // The assignments follow the parameter list, and every final view field gets exactly one
      // value here; a null argument simply leaves that field null.
      this.layoutBattery = layoutBattery;
      this.layoutSecondTab = layoutSecondTab;
      this.layoutTemperature = layoutTemperature;
      this.layoutFirstTab = layoutFirstTab;
      this.layoutCurrent = layoutCurrent;
      this.layoutCycle = layoutCycle;
      this.expandableLayout = expandableLayout;
      this.layoutTimeSelector = layoutTimeSelector;
      this.ivIcon1 = ivIcon1;
      this.btnLandscapeChart = btnLandscapeChart;
      this.ivExpandArrow = ivExpandArrow;
      this.btnPrevious = btnPrevious;
      this.btnNext = btnNext;
      this.ivIcon6 = ivIcon6;
      this.ivIcon7 = ivIcon7;
      this.ivIcon8 = ivIcon8;
      this.ivSocBar = ivSocBar;
      this.ivIcon10 = ivIcon10;
      this.ivIcon11 = ivIcon11;
      this.layoutReserveCapacity = layoutReserveCapacity;
      this.layoutExpandToggle = layoutExpandToggle;
      this.layoutRowC = layoutRowC;
      this.layoutSystemMinSoc = layoutSystemMinSoc;
      this.layoutContent = layoutContent;
      this.scrollView = scrollView;
      this.rvChargingTime = rvChargingTime;
      this.rvBattery = rvBattery;
      this.swipeRefresh = swipeRefresh;
      this.tvReserveCapacity = tvReserveCapacity;
      this.tvChargeState = tvChargeState;
      this.textValue2 = textValue2;
      this.tvSecondTab = tvSecondTab;
      this.tvFirstTab = tvFirstTab;
      this.tvPowerValue = tvPowerValue;
      this.textValue4 = textValue4;
      this.tvPowerUnit = tvPowerUnit;
      this.tvBatteryDetails = tvBatteryDetails;
      this.textValue7 = textValue7;
      this.textValue8 = textValue8;
      this.tvSchedulerStatus = tvSchedulerStatus;
      this.tvSchedulerTitle = tvSchedulerTitle;
      this.tvSoc = tvSoc;
      this.textValue12 = textValue12;
      this.btnSaveChargingTime = btnSaveChargingTime;
      this.tvSystemMinSoc = tvSystemMinSoc;
      this.tvTemperatureValue = tvTemperatureValue;
      this.textValue16 = textValue16;
      this.tvTemperatureUnit = tvTemperatureUnit;
      this.tvUpdateTime = tvUpdateTime;
      this.dividerView = dividerView;
      this.webChart = webChart;
   }

   /**
    * Binds a root view that is already inflated from fragment_device_battery; only the component
    * is filled in, and the two-argument bind does the work.
    */
   public static FragmentDeviceBatteryBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * With attachToParent true the new root is added to parent; with false, parent only supplies
    * the root's layout parameters.
    */
   public static FragmentDeviceBatteryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public DeviceViewModel getModel() {
      return this.model;
   }

   /**
    * The non-deprecated bind still goes through here; the cast relies on the data binding mapper
    * producing this binding class for the fragment_device_battery id.
    */
   @Deprecated
   public static FragmentDeviceBatteryBinding bind(View view, Object bindingComponent) {
      return (FragmentDeviceBatteryBinding)ViewDataBinding.bind(bindingComponent, view, com.valroto.foxapp.two.R.layout.fragment_device_battery);
   }

   @Deprecated
   public static FragmentDeviceBatteryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // inflateInternal inflates the layout and builds the binding in one call, so the caller gets
      // the binding and reaches the inflated view through getRoot().
      return (FragmentDeviceBatteryBinding)ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.fragment_device_battery, parent, attachToParent, bindingComponent);
   }

   /**
    * Inflates without a parent; the four-argument form below shows what that means for the root's
    * layout parameters.
    */
   public static FragmentDeviceBatteryBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentDeviceBatteryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // Passing null and false leaves the root detached, and the root's own layout_ attributes in
      // the XML have no parent to be resolved against.
      return (FragmentDeviceBatteryBinding)ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.fragment_device_battery, null, false, bindingComponent);
   }

   /**
    * This is the only way offered to change the model; its effect on the views is up to the
    * subclass that implements it.
    */
   public abstract void setModel(DeviceViewModel model);
}
