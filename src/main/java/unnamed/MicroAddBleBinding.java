/*
 * Typed holder for the views of the fragment_micro_add_ble layout plus a MicroAddSnViewModel
 * variable, built on the data binding base class. Every bind and inflate overload either takes a
 * binding component or falls back to DataBindingUtil's default component, then calls
 * ViewDataBinding.bind or inflateInternal with this layout id and casts the result. setModel stays
 * abstract, so the concrete subclass decides how assigning the model updates the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.MicroAddSnViewModel;

public abstract class MicroAddBleBinding extends ViewDataBinding {
 public final ConstraintLayout listContainer;
 public final ConstraintLayout layoutSecond;
 public final AppCompatImageView ivAdd;
 public final LinearLayoutCompat layoutFirst;
 public final RecyclerView rvDevices;
 public final AppCompatTextView tvTitle;
 public final AppCompatTextView tvHint;
 public final AppCompatTextView tvAction;
 public final AppCompatTextView tvSubmit;
 /**
  * Read through getModel; nothing in this class assigns it, so it keeps its default null until a
  * subclass's setModel sets it.
  */
 protected MicroAddSnViewModel model;

 /**
  * View arguments must arrive in the order the concrete subclass passes them. _localFieldCount is the local
  * observable count, handed to ViewDataBinding unchanged.
  */
 protected MicroAddBleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView ivAdd, LinearLayoutCompat layoutFirst, RecyclerView rvDevices, AppCompatTextView tvAction, AppCompatTextView tvTitle, AppCompatTextView tvHint, AppCompatTextView appCompatTextView4) {
  super(_bindingComponent, _root, _localFieldCount);
  this.listContainer = constraintLayout;
  this.layoutSecond = constraintLayout2;
  this.ivAdd = ivAdd;
  this.layoutFirst = layoutFirst;
  this.rvDevices = rvDevices;
  // Fields are filled by position, not by parameter name: the parameter named tvAction fills
  // tvTitle, tvTitle fills tvHint and tvHint fills tvAction.
  this.tvTitle = tvAction;
  this.tvHint = tvTitle;
  this.tvAction = tvHint;
  this.tvSubmit = appCompatTextView4;
 }

 public static MicroAddBleBinding bind(View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
 }

 /**
  * attachToRoot is forwarded to the inflater together with root.
  */
 public static MicroAddBleBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
  return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 public MicroAddSnViewModel getModel() {
  return this.model;
 }

 @Deprecated
 public static MicroAddBleBinding bind(View view, Object component) {
  // The cast assumes the binding created for fragment_micro_add_ble is a MicroAddBleBinding.
  return (MicroAddBleBinding) ViewDataBinding.bind(component, view, R.layout.fragment_micro_add_ble);
 }

 @Deprecated
 public static MicroAddBleBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
  return (MicroAddBleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_micro_add_ble, root, attachToRoot, component);
 }

 public static MicroAddBleBinding inflate(LayoutInflater layoutInflater) {
  // Uses the default component and reaches the overload that inflates with no parent.
  return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
 }

 @Deprecated
 public static MicroAddBleBinding inflate(LayoutInflater layoutInflater, Object component) {
  // With a null root and attachToRoot false, the inflated view stays unattached and gets no layout
  // parameters from a parent.
  return (MicroAddBleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_micro_add_ble, null, false, component);
 }

 public abstract void setModel(MicroAddSnViewModel microAddSnViewModel);
}
