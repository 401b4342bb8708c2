/*
 * Abstract binding that keeps the about screen's views as final fields, along with the model
 * variable. A concrete subclass passes the found views to this constructor and evaluates the
 * bindings.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.me.AboutViewModel;

/**
 * Data binding for the activity_about layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class AboutBindingBase extends ViewDataBinding {
  /**
   * This is the binding of the included title bar, not a View.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView itemUpdate;

  @NonNull
  public final TextView itemPrivacy;

  @NonNull
  public final TextView itemTerms;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionNew;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  /**
   * The bound AboutViewModel. It is null until setModel is called, and setModel also accepts null.
   */
  protected AboutViewModel model;

  /**
   * _bindingComponent, _root and _localFieldCount are passed unchanged to ViewDataBinding.
   */
  protected AboutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      TextView itemUpdate,
      TextView itemPrivacy,
      TextView itemTerms,
      TextView tvVersion,
      TextView tvVersionNew,
      View viewDivider3,
      View viewDivider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.itemUpdate = itemUpdate;
    this.itemPrivacy = itemPrivacy;
    this.itemTerms = itemTerms;
    this.tvVersion = tvVersion;
    this.tvVersionNew = tvVersionNew;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
  }

  public abstract void setModel(@Nullable AboutViewModel model);
}
