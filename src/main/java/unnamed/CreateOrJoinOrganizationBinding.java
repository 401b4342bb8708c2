/*
 * Holds the views of a screen offering two choices, each with a check box, a layout, a logo, a
 * title and a content text, plus a title bar and a next button. The generated subclass finds the
 * views, passes them to the constructor in field order and implements setModel, which keeps the
 * view model in model. The two check boxes are separate CheckBox fields, so any rule that only one
 * may be ticked is kept outside this class.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.register.CreateOrJoinOrganizationViewModel;

/**
 * Data binding for the activity_create_or_join_organization layout. The subclass supplies setModel
 * and the rebinding logic.
 */
public abstract class CreateOrJoinOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo2;

  /**
   * A nested binding for the included title bar rather than a View; its own views are reached
   * through it.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView tvCreateTitle;

  @NonNull
  public final TextView tvInstallerContent;

  @NonNull
  public final TextView tvJoinTitle;

  @NonNull
  public final TextView tvOwnerContent;

  @NonNull
  public final TextView nextButton;

  /**
   * Null until the subclass's setModel stores a model.
   */
  protected CreateOrJoinOrganizationViewModel model;

  protected CreateOrJoinOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox1,
      CheckBox checkBox2,
      ConstraintLayout layout1,
      ConstraintLayout layout2,
      ImageView ivLogo,
      ImageView ivLogo2,
      IncludedTitleBarBinding topBar,
      TextView tvCreateTitle,
      TextView tvInstallerContent,
      TextView tvJoinTitle,
      TextView tvOwnerContent,
      TextView nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.ivLogo = ivLogo;
    this.ivLogo2 = ivLogo2;
    this.topBar = topBar;
    this.tvCreateTitle = tvCreateTitle;
    this.tvInstallerContent = tvInstallerContent;
    this.tvJoinTitle = tvJoinTitle;
    this.tvOwnerContent = tvOwnerContent;
    this.nextButton = nextButton;
  }

  public abstract void setModel(@Nullable CreateOrJoinOrganizationViewModel model);
}
