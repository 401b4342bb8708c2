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

/**
 * Holds one reference per view of fragment_device_battery, plus the DeviceViewModel bound to them.
 */
public abstract class FragmentDeviceBatteryBinding extends ViewDataBinding {
   public final ConstraintLayout layoutBattery;
   public final ConstraintLayout layoutCapacity;
   public final ConstraintLayout layoutCurrent;
   public final ConstraintLayout layoutCycle;
   /**
    * Null until a model is stored here; getModel returns this field unchanged.
    */
   protected DeviceViewModel model;

   public final ConstraintLayout layoutContent;

   public final ConstraintLayout layoutTemperature;

   public final ConstraintLayout layoutVoltage;

   public final ExpandableLayout expandableDetail;

   public final IncludeTimePickerBinding includedToolbar;

   public final ImageView ivIcon1;

   public final ImageView ivIcon10;

   public final ImageView ivIcon11;

   public final ImageView ivIcon2;

   public final ImageView ivIcon3;

   public final ImageView ivIcon4;

   public final ImageView ivIcon5;

   public final ImageView ivIcon6;

   public final ImageView ivIcon7;

   public final ImageView ivIcon8;

   public final ImageView ivIcon9;

   public final LinearLayout layoutRowA;

   public final LinearLayout layoutRowB;

   public final LinearLayout layoutRowC;

   public final LinearLayout layoutRowD;

   public final CheckedTextView checkOption1;

   public final CheckedTextView checkOption2;

   public final NestedScrollView scrollContainer;

   public final RecyclerView recyclerPrimary;

   public final RecyclerView recyclerSecondary;

   public final SwipeRefreshLayout refreshLayout;

   public final TextView textTitle;

   public final TextView textValue1;

   public final TextView textValue2;

   public final TextView textValue3;

   public final TextView textValue4;

   public final TextView textValue5;

   public final TextView textValue6;

   public final TextView textValue7;

   public final TextView textValue8;

   public final TextView textValue9;

   public final TextView textValue10;

   public final TextView textValue11;
   public final TextView textValue12;

   public final TextView textValue13;

   public final TextView textValue14;

   public final TextView textValue15;

   public final TextView textValue16;

   public final TextView textValue17;

   public final TextView textValue18;
   public final View dividerView;
   public final X5WebView webView;

   /**
    * Arguments follow this order, not the field declaration order. checkOption1 and checkOption2
    * come between textValue2 and textValue3, and layoutContent comes after layoutRowD. Many
    * arguments share a type, so a swapped pair still compiles but binds the wrong view.
    */
   protected FragmentDeviceBatteryBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layoutBattery, ConstraintLayout layoutCapacity, ConstraintLayout layoutTemperature, ConstraintLayout layoutVoltage, ConstraintLayout layoutCurrent, ConstraintLayout layoutCycle, ExpandableLayout expandableDetail, IncludeTimePickerBinding includedToolbar, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon4, ImageView ivIcon5, ImageView ivIcon6, ImageView ivIcon7, ImageView ivIcon8, ImageView ivIcon9, ImageView ivIcon10, ImageView ivIcon11, LinearLayout layoutRowA, LinearLayout layoutRowB, LinearLayout layoutRowC, LinearLayout layoutRowD, ConstraintLayout layoutContent, NestedScrollView scrollContainer, RecyclerView recyclerPrimary, RecyclerView recyclerSecondary, SwipeRefreshLayout refreshLayout, TextView textTitle, TextView textValue1, TextView textValue2, CheckedTextView checkOption1, CheckedTextView checkOption2, TextView textValue3, TextView textValue4, TextView textValue5, TextView textValue6, TextView textValue7, TextView textValue8, TextView textValue9, TextView textValue10, TextView textValue11, TextView textValue12, TextView textValue13, TextView textValue14, TextView textValue15, TextView textValue16, TextView textValue17, TextView textValue18, View dividerView, X5WebView webView) {
      // localFieldCount is passed unchanged to the base binding.
      super(bindingComponent, root, localFieldCount);
      this.layoutBattery = layoutBattery;
      this.layoutCapacity = layoutCapacity;
      this.layoutTemperature = layoutTemperature;
      this.layoutVoltage = layoutVoltage;
      this.layoutCurrent = layoutCurrent;
      this.layoutCycle = layoutCycle;
      this.expandableDetail = expandableDetail;
      this.includedToolbar = includedToolbar;
      this.ivIcon1 = ivIcon1;
      this.ivIcon2 = ivIcon2;
      this.ivIcon3 = ivIcon3;
      this.ivIcon4 = ivIcon4;
      this.ivIcon5 = ivIcon5;
      this.ivIcon6 = ivIcon6;
      this.ivIcon7 = ivIcon7;
      this.ivIcon8 = ivIcon8;
      this.ivIcon9 = ivIcon9;
      this.ivIcon10 = ivIcon10;
      this.ivIcon11 = ivIcon11;
      this.layoutRowA = layoutRowA;
      this.layoutRowB = layoutRowB;
      this.layoutRowC = layoutRowC;
      this.layoutRowD = layoutRowD;
      this.layoutContent = layoutContent;
      this.scrollContainer = scrollContainer;
      this.recyclerPrimary = recyclerPrimary;
      this.recyclerSecondary = recyclerSecondary;
      this.refreshLayout = refreshLayout;
      this.textTitle = textTitle;
      this.textValue1 = textValue1;
      this.textValue2 = textValue2;
      this.checkOption1 = checkOption1;
      this.checkOption2 = checkOption2;
      this.textValue3 = textValue3;
      this.textValue4 = textValue4;
      this.textValue5 = textValue5;
      this.textValue6 = textValue6;
      this.textValue7 = textValue7;
      this.textValue8 = textValue8;
      this.textValue9 = textValue9;
      this.textValue10 = textValue10;
      this.textValue11 = textValue11;
      this.textValue12 = textValue12;
      this.textValue13 = textValue13;
      this.textValue14 = textValue14;
      this.textValue15 = textValue15;
      this.textValue16 = textValue16;
      this.textValue17 = textValue17;
      this.textValue18 = textValue18;
      this.dividerView = dividerView;
      this.webView = webView;
   }

   /**
    * Uses the default binding component; the view is expected to be the root of
    * fragment_device_battery.
    */
   public static FragmentDeviceBatteryBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Even when attachToParent is false, LayoutInflater still uses parent to build the root's
    * layout parameters.
    */
   public static FragmentDeviceBatteryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public DeviceViewModel getModel() {
      return this.model;
   }

   @Deprecated
   public static FragmentDeviceBatteryBinding bind(View view, Object bindingComponent) {
      // The cast holds only because the layout id names this binding's own layout.
      return (FragmentDeviceBatteryBinding)ViewDataBinding.bind(bindingComponent, view, com.valroto.foxapp.two.R.layout.fragment_device_battery);
   }

   @Deprecated
   public static FragmentDeviceBatteryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      return (FragmentDeviceBatteryBinding)ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.fragment_device_battery, parent, attachToParent, bindingComponent);
   }

   /**
    * Inflates with a null parent and attachToParent false, so the root is not added to any
    * container and gets no layout parameters from one.
    */
   public static FragmentDeviceBatteryBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentDeviceBatteryBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return (FragmentDeviceBatteryBinding)ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.fragment_device_battery, null, false, bindingComponent);
   }

   /**
    * getModel reads the protected model field, so an implementation must store the model there for
    * getModel to return it.
    */
   public abstract void setModel(DeviceViewModel model);
}
