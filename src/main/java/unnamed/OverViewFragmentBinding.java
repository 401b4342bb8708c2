/*
 * Exposes the views of the fragment_over_view layout as typed final fields and holds an
 * OverViewViewModel. A concrete subclass stores the model through setModel, and getModel reads it
 * back. Instances are created either by inflate, which builds the view tree from the layout
 * resource, or by bind, which wraps a tree that was already inflated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the ones that take one. So every path
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.fragment.OverViewViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class OverViewFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final LinearLayout thirdPanel;

  @NonNull
  public final LinearLayout fourthPanel;

  @NonNull
  public final ConstraintLayout summaryContainer;

  @NonNull
  public final LinearLayout fifthPanel;

  @NonNull
  public final LinearLayout sixthPanel;

  @NonNull
  public final LinearLayout seventhPanel;

  @NonNull
  public final LinearLayout eighthPanel;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View footerDivider;

  /**
   * Null until the subclass's setModel stores a model.
   */
  protected OverViewViewModel model;

  /**
   * Parameters are assigned in order to the fields of the same name. The caller must pass the
   * views in exactly this order: neighbours such as the eight panels, five icons and five text
   * views share a type, so a swap would still compile.
   */
  protected OverViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout constraintRoot, EditText searchInput,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, View divider,
      ImageView fourthIcon, ImageView fifthIcon, LinearLayout firstPanel, LinearLayout secondPanel,
      LinearLayout thirdPanel, LinearLayout fourthPanel, ConstraintLayout summaryContainer,
      LinearLayout fifthPanel, LinearLayout sixthPanel, LinearLayout seventhPanel,
      LinearLayout eighthPanel, RecyclerView recyclerList, SwipeRefreshLayout refreshLayout,
      TextView titleText, TextView subtitleText, TextView valueText, TextView unitText,
      TextView footerText, View footerDivider) {
    // The root view and the local field count go unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.constraintRoot = constraintRoot;
    this.searchInput = searchInput;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.divider = divider;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.summaryContainer = summaryContainer;
    this.fifthPanel = fifthPanel;
    this.sixthPanel = sixthPanel;
    this.seventhPanel = seventhPanel;
    this.eighthPanel = eighthPanel;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
  }

  /**
   * Left abstract; getModel only reads the model field, so it returns a value only once this
   * implementation has stored one.
   */
  public abstract void setModel(@Nullable OverViewViewModel model);

  @Nullable
  public OverViewViewModel getModel() {
    return model;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters for the inflated view; with
   * true, the view is added to root.
   */
  @NonNull
  public static OverViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent at all: the two-argument overload passes a null root and false.
   */
  @NonNull
  public static OverViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // R.layout.fragment_over_view ties this class to that layout; every inflate overload ends here
    // or in the next one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_over_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static OverViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_over_view, null, false, bindingComponent);
  }

  /**
   * For a tree inflated elsewhere; the view must be the root of fragment_over_view.
   */
  public static OverViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverViewFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The generic result of ViewDataBinding.bind is cast to this class.
    return (OverViewFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_over_view);
  }
}
