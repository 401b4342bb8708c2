/*
 * Holds the join-organization screen's title-bar binding, join button and invite-code field for
 * screen code; a subclass maps the layout, passes them in and supplies setModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.register.InstallerJoinViewModel;

/**
 * Data binding for the activity_join_organization layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class JoinOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final EditText etInviteCode;

  /**
   * Protected so that the subclass's setModel can store the model here.
   */
  protected InstallerJoinViewModel model;

  protected JoinOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      TextView btnJoin,
      EditText etInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.btnJoin = btnJoin;
    this.etInviteCode = etInviteCode;
  }

  /**
   * Nullable, so an implementation has to allow the model to be cleared.
   */
  public abstract void setModel(@Nullable InstallerJoinViewModel model);
}
