/*
 * Binds the image view, swipeable list and included title bar of the activity_device_charger_card
 * layout to typed fields, and keeps the DeviceChargerCardActivityViewModel in model. Each static
 * factory reaches ViewDataBinding.inflateInternal or bind with that layout id; the overloads
 * without a component pass DataBindingUtil's default one. Subclasses implement setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.charger.DeviceChargerCardActivityViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class DeviceChargerCardActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final IncludeBinding titleBar;

  /**
   * Stays null until a subclass's setModel stores a value; getModel returns it unchanged.
   */
  protected DeviceChargerCardActivityViewModel model;

  protected DeviceChargerCardActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, SwipeRecyclerView recyclerView,
      IncludeBinding titleBar) {
    // The superclass must be set up first; the three views are then kept exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable DeviceChargerCardActivityViewModel model);

  @Nullable
  public DeviceChargerCardActivityViewModel getModel() {
    return model;
  }

  @NonNull
  public static DeviceChargerCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; otherwise it behaves like the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceChargerCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceChargerCardActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceChargerCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<DeviceChargerCardActivityBinding>inflateInternal(inflater, R.layout.activity_device_charger_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceChargerCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<DeviceChargerCardActivityBinding>inflateInternal(inflater, R.layout.activity_device_charger_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DeviceChargerCardActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree instead of inflating a new one, and casts the base helper's
    // result to this class.
    return (DeviceChargerCardActivityBinding)bind(component, view, R.layout.activity_device_charger_card);
  }
}
