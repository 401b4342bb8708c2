/*
 * Keeps the views of activity_local_set: the included title bar binding and two TextViews,
 * btnPreparation and btnConnection, plus the view model given to the abstract setModel. Because
 * model is typed as the base MyBaseViewModel, any subclass of it can be set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.base.MyBaseViewModel;

/**
 * Data binding for the activity_local_set layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class LocalSetBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView btnPreparation;

  @NonNull
  public final TextView btnConnection;

  /**
   * The field is protected, so only the subclass writes it, and this class offers no getter.
   */
  protected MyBaseViewModel model;

  protected LocalSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      TextView btnPreparation,
      TextView btnConnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.btnPreparation = btnPreparation;
    this.btnConnection = btnConnection;
  }

  public abstract void setModel(@Nullable MyBaseViewModel model);
}
