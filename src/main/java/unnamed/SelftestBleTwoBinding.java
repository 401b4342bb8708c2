/*
 * Typed access to the views of the activity_selftest_ble_two layout and its
 * SelftestBleTwoViewModel: three images, a title, a subtitle, a status text, an action text and
 * the binding of an included layout. The constructor stores what the concrete subclass passes in,
 * and those fields stay fixed. The inflate methods create the views from the layout, the bind
 * methods wrap views already inflated, and the overloads without a component forward
 * DataBindingUtil's default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestBleTwoViewModel;

public abstract class SelftestBleTwoBinding extends ViewDataBinding {
  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  /**
   * Binding of an included layout, of type IncludedTitleBarBinding.
   */
  public final IncludedTitleBarBinding includeEmptyState;

  /**
   * titleText is a plain TextView while the other texts are AppCompatTextView, matching the
   * constructor's parameter types.
   */
  public final TextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView actionText;

  /**
   * Null until the subclass's setModel stores a model; getModel returns it unchanged.
   */
  protected SelftestBleTwoViewModel mModel;

  protected SelftestBleTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView1, AppCompatImageView imageView2,
      AppCompatImageView imageView3, IncludedTitleBarBinding includeEmptyState, TextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView statusText, AppCompatTextView actionText) {
    // The base class takes the component, root view and observed-field count first, as Java
    // requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.includeEmptyState = includeEmptyState;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  public abstract void setModel(SelftestBleTwoViewModel model);

  public SelftestBleTwoViewModel getModel() {
    return mModel;
  }

  public static SelftestBleTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add the returned root view to root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelftestBleTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_selftest_ble_two with the given component; the return type is inferred, so
    // no cast is needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_selftest_ble_two, root, attachToRoot, component);
  }

  public static SelftestBleTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelftestBleTwoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root view gets default layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_selftest_ble_two, null, false, component);
  }

  public static SelftestBleTwoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelftestBleTwoBinding bind(View view, Object component) {
    // The cast holds only when view is the root of activity_selftest_ble_two.
    return (SelftestBleTwoBinding) ViewDataBinding.bind(component, view, R.layout.activity_selftest_ble_two);
  }
}
