/*
 * Abstract data binding base for the battery health layout. It holds the RecyclerView and TextView
 * found in that layout and the current BatteryDetailsViewModel, and offers static factories that
 * either inflate the layout or bind an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated component-taking variants. Those variants
 * delegate to ViewDataBinding with R.layout.fragment_battery_health. Subclasses must implement
 * setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryDetailsViewModel;

public abstract class FragmentBatteryHealthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Returned as is by getModel; nothing in this class assigns it.
   */
  protected BatteryDetailsViewModel mModel;

  protected FragmentBatteryHealthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public abstract void setModel(@Nullable BatteryDetailsViewModel model);

  @Nullable
  public BatteryDetailsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentBatteryHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach choice through unchanged; only the component is
    // defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBatteryHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBatteryHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_health, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBatteryHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view detached from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_health, null, false, component);
  }

  public static FragmentBatteryHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatteryHealthBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBatteryHealthBinding) ViewDataBinding.bind(component, view, R.layout.fragment_battery_health);
  }
}
