/*
 * Data-binding class for the fragment_fault_history layout. It exposes the inflated views as final
 * fields and the FaultActivityViewModel bound to them, and a concrete subclass implements
 * setModel. The inflate overloads create the layout through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view already inflated from it. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent(). The component-only inflate overload inflates without a
 * parent, passing a null root and attachToRoot false.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.FaultActivityViewModel;

public abstract class FragmentFaultHistoryBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final View emptyView;

  public final EditText inputText;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final ConstraintLayout rootLayout;

  /**
   * Remains null until the subclass's setModel stores a model, so getModel returns null before
   * that.
   */
  protected FaultActivityViewModel model;

  /**
   * Views are passed positionally in an order unlike the field list: contentLayout, rootLayout,
   * inputText, imageView, recyclerView, titleText, then emptyView. Reordering them would attach
   * the wrong views to the fields.
   */
  protected FragmentFaultHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout rootLayout, EditText inputText,
      ImageView imageView,
      RecyclerView recyclerView,
      AppCompatTextView titleText, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.inputText = inputText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setModel(FaultActivityViewModel model);

  public FaultActivityViewModel getModel() {
    return model;
  }

  public static FragmentFaultHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFaultHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaultHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the root only provides layout parameters. With true the inflated
    // view is added to it.
    return ViewDataBinding.<FragmentFaultHistoryBinding>inflateInternal(inflater, R.layout.fragment_fault_history, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentFaultHistoryBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentFaultHistoryBinding>inflateInternal(inflater, R.layout.fragment_fault_history, null, false, component);
  }

  public static FragmentFaultHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaultHistoryBinding bind(View view, Object component) {
    // The cast relies on the view having come from fragment_fault_history.
    return (FragmentFaultHistoryBinding)bind(component, view, R.layout.fragment_fault_history);
  }
}
