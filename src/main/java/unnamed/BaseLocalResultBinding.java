/*
 * Gives the local-network result screen typed references to its views and leaves the view model
 * hook to a subclass. The subclass passes every view to the protected constructor, which stores
 * each in a final field. After that, only the model field changes, through the abstract setModel.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalResultViewModel;

/**
 * Data binding for the activity_local_result layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class BaseLocalResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView F;

  @NonNull
  public final AppCompatImageView G;

  @NonNull
  public final AppCompatImageView H;

  @NonNull
  public final AppCompatImageView I;

  @NonNull
  public final LinearLayoutCompat R;

  @NonNull
  public final LinearLayoutCompat K;

  @NonNull
  public final ProgressBar L;

  @NonNull
  public final ProgressBar M;

  @NonNull
  public final IncludeBinding topBar;

  @NonNull
  public final AppCompatTextView O;

  @NonNull
  public final AppCompatTextView tvConnectStateTip;

  @NonNull
  public final AppCompatTextView S;

  @NonNull
  public final AppCompatTextView V;

  @NonNull
  public final AppCompatTextView T;

  @NonNull
  public final AppCompatTextView Q;

  @NonNull
  public final AppCompatTextView P;

  @NonNull
  public final AppCompatTextView U;

  /**
   * Starts as null and stays null whenever setModel is given null, so readers must allow for it.
   */
  protected LocalResultViewModel model;

  protected BaseLocalResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView F,
      AppCompatImageView G,
      AppCompatImageView H,
      AppCompatImageView I,
      LinearLayoutCompat R,
      LinearLayoutCompat K,
      ProgressBar L,
      ProgressBar M,
      IncludeBinding topBar,
      AppCompatTextView O,
      AppCompatTextView tvConnectStateTip,
      AppCompatTextView S,
      AppCompatTextView V,
      AppCompatTextView T,
      AppCompatTextView Q,
      AppCompatTextView P,
      AppCompatTextView U) {
    // Must run first; ViewDataBinding keeps the root view and sizes its observed-field table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.F = F;
    this.G = G;
    this.H = H;
    this.I = I;
    this.R = R;
    this.K = K;
    this.L = L;
    this.M = M;
    this.topBar = topBar;
    this.O = O;
    this.tvConnectStateTip = tvConnectStateTip;
    this.S = S;
    this.V = V;
    this.T = T;
    this.Q = Q;
    this.P = P;
    this.U = U;
  }

  public abstract void setModel(@Nullable LocalResultViewModel model);
}
