/*
 * Data-binding class for the fragment_link_links layout: it holds final references to the layout's
 * views plus a view-model slot, and its static factories either inflate that layout or bind an
 * already inflated view to it. The non-deprecated overloads fill in the default binding component
 * from DataBindingUtil and delegate to the deprecated ones, which hand the layout resource id to
 * ViewDataBinding and cast the result to this class. A concrete subclass supplies setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.ui.view.widget.textview.CustomLayout;

public abstract class FragmentLinkLinksBinding extends ViewDataBinding {
  public final ConstraintLayout layoutFirst;

  public final ConstraintLayout layoutSecond;

  public final CustomLayout customLayout;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageFilterView imageFilter;

  public final ImageView imageThird;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  /**
   * Returned by getModel but never assigned in this class; only a subclass can set it.
   */
  protected MyBaseViewModel viewModel;

  protected FragmentLinkLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, CustomLayout customLayout,
      ImageView imageFirst, ImageView imageSecond, ImageFilterView imageFilter,
      ImageView imageThird, TextView textFirst, TextView textSecond, TextView textThird,
      TextView textFourth) {
    // The base receives the binding component, the root view and the count of observed local
    // fields before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.customLayout = customLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageFilter = imageFilter;
    this.imageThird = imageThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  public static FragmentLinkLinksBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLinkLinksBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setModel(MyBaseViewModel model);

  public MyBaseViewModel getModel() {
    return viewModel;
  }

  @Deprecated
  public static FragmentLinkLinksBinding bind(View view, Object _bindingComponent) {
    // The view must be the root of a fragment_link_links layout, since the result is cast to this
    // binding type.
    return (FragmentLinkLinksBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_link_links);
  }

  @Deprecated
  public static FragmentLinkLinksBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return (FragmentLinkLinksBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_link_links, root,
        attachToRoot, _bindingComponent);
  }

  public static FragmentLinkLinksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinkLinksBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // No parent and no attach, so the returned root has no container layout params and the caller
    // must add it to a view itself.
    return (FragmentLinkLinksBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_link_links, null,
        false, _bindingComponent);
  }
}
