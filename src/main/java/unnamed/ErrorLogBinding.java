/*
 * Holds the views of an error log screen: a title bar binding, a clear button and the log text. A
 * generated subclass finds these views and implements setModel. The model is typed only as the
 * shared MyBaseViewModel and stays null until the subclass sets it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.base.MyBaseViewModel;

/**
 * Data binding for the activity_error_log layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class ErrorLogBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView btnClearLog;

  @NonNull
  public final TextView tvErrorLog;

  protected MyBaseViewModel model;

  protected ErrorLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      TextView btnClearLog,
      TextView tvErrorLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.btnClearLog = btnClearLog;
    this.tvErrorLog = tvErrorLog;
  }

  public abstract void setModel(@Nullable MyBaseViewModel model);
}
