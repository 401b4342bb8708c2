/*
 * Abstract data binding base for the Google map location activity layout: it holds final
 * references to the layout's views and to the model, and its static inflate and bind overloads
 * pass the layout id to the data binding library, which builds the concrete binding. The short
 * overloads fill in the default binding component and forward to the deprecated ones that take the
 * component explicitly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.MapGoogleLocationViewModel;

public abstract class MapGoogleLocationActivityBinding extends ViewDataBinding {
  public final ImageView imageFour;

  public final ImageView imageOne;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final ConstraintLayout rootLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView textView;

  public final AppCompatTextView titleText;

  public final View divider;

  protected MapGoogleLocationViewModel model;

  /**
   * Subclasses pass the views in this parameter order, which differs from the field order;
   * rootLayout, for instance, comes first here.
   */
  protected MapGoogleLocationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageFour, ImageView imageOne, ImageView imageThree,
      ImageView imageTwo, RecyclerView recyclerView, ProgressBar progressBar, TextView textView,
      AppCompatTextView titleText, View divider) {
    // Fields are assigned after super returns, so they are still null while the base constructor
    // runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.titleText = titleText;
    this.divider = divider;
  }

  /**
   * Implemented by the concrete binding; getModel just returns whatever the subclass has stored in
   * model.
   */
  public abstract void setModel(MapGoogleLocationViewModel model);

  public MapGoogleLocationViewModel getModel() {
    return model;
  }

  public static MapGoogleLocationActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MapGoogleLocationActivityBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MapGoogleLocationActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapGoogleLocationActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates activity_map_google_location and returns its binding, attached to
    // root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_map_google_location, root, attachToRoot, component);
  }

  @Deprecated
  public static MapGoogleLocationActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_map_google_location, null, false, component);
  }

  @Deprecated
  public static MapGoogleLocationActivityBinding bind(View view,
      Object component) {
    // The cast assumes the binding the library builds for this layout id is of this type.
    return (MapGoogleLocationActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_map_google_location);
  }
}
