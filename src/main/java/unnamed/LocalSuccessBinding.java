/*
 * Keeps the views of activity_local_success: one ConstraintLayout, seven AppCompatTextViews and
 * the included title bar binding, plus the LocalSuccessViewModel given to the abstract setModel.
 * The subclass supplies each once through the constructor, and they are final after that.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalSuccessViewModel;

/**
 * Data binding for the activity_local_success layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class LocalSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView J;

  @NonNull
  public final ConstraintLayout F;

  @NonNull
  public final AppCompatTextView K;

  /**
   * topBar is a binding object for the included title bar, not a view.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final AppCompatTextView tvIpSet;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTextOne;

  @NonNull
  public final AppCompatTextView tvTextTwo;

  protected LocalSuccessViewModel model;

  /**
   * Seven arguments are AppCompatTextView, so only position tells them apart. J is first, F sits
   * between J and K, and topBar separates them from the five tv fields.
   */
  protected LocalSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView J,
      ConstraintLayout F,
      AppCompatTextView K,
      IncludedTitleBarBinding topBar,
      AppCompatTextView tvIpSet,
      AppCompatTextView tvOk,
      AppCompatTextView tvShare,
      AppCompatTextView tvTextOne,
      AppCompatTextView tvTextTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.J = J;
    this.F = F;
    this.K = K;
    this.topBar = topBar;
    this.tvIpSet = tvIpSet;
    this.tvOk = tvOk;
    this.tvShare = tvShare;
    this.tvTextOne = tvTextOne;
    this.tvTextTwo = tvTextTwo;
  }

  public abstract void setModel(@Nullable LocalSuccessViewModel model);
}
