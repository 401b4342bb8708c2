/*
 * Abstract data-binding class for the fragment_generator_real_time layout, exposing its single
 * RecyclerView and a GeneratorInfoActivityViewModel variable that a subclass sets. The bind and
 * inflate factories all reach ViewDataBinding with that layout id, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.GeneratorInfoActivityViewModel;

public abstract class GeneratorRealTimeFragmentBinding extends ViewDataBinding {

  /**
   * Null until a subclass assigns it, since this class only reads it in getModel.
   */
  protected GeneratorInfoActivityViewModel model;

  public final RecyclerView recyclerView;

  protected GeneratorRealTimeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default binding component for an already inflated view tree.
   */
  public static GeneratorRealTimeFragmentBinding bind(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  public static GeneratorRealTimeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public GeneratorInfoActivityViewModel getModel() {
    return this.model;
  }

  @Deprecated
  public static GeneratorRealTimeFragmentBinding bind(View root, Object component) {
    // The cast assumes this layout id is generated as this binding type.
    return (GeneratorRealTimeFragmentBinding) ViewDataBinding.bind(component, root,
        R.layout.fragment_generator_real_time);
  }

  @Deprecated
  public static GeneratorRealTimeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (GeneratorRealTimeFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_generator_real_time, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view is returned detached.
   */
  public static GeneratorRealTimeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneratorRealTimeFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (GeneratorRealTimeFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_generator_real_time, null, false, component);
  }

  /**
   * Supplied by the generated subclass.
   */
  public abstract void setModel(GeneratorInfoActivityViewModel model);
}
