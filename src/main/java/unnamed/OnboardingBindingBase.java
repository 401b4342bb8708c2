/*
 * Exposes the views of the activity_step_three layout: a back image and three text buttons for
 * network set, second login and login. A subclass implements setModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.base.MyBaseViewModel;

/**
 * Data binding for the activity_step_three layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class OnboardingBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView networkSetButton;

  @NonNull
  public final AppCompatTextView secondLoginButton;

  @NonNull
  public final AppCompatTextView loginButton;

  /**
   * Typed as MyBaseViewModel, so any model of that base type fits; it starts null and nothing here
   * assigns it.
   */
  protected MyBaseViewModel mModel;

  /**
   * Assigns the four views in the order given. All but the first are AppCompatTextView, so passing
   * the last three in a mixed-up order would still compile.
   */
  protected OnboardingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton,
      AppCompatTextView networkSetButton,
      AppCompatTextView secondLoginButton,
      AppCompatTextView loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.networkSetButton = networkSetButton;
    this.secondLoginButton = secondLoginButton;
    this.loginButton = loginButton;
  }

  public abstract void setModel(@Nullable MyBaseViewModel model);
}
