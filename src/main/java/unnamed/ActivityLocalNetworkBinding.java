/*
 * Holds the views of activity_local_network as public final fields, plus a protected model, for a
 * subclass to fill. The protected constructor receives every view already found and cast. It
 * forwards the binding component, root and local field count to ViewDataBinding, then stores each
 * argument in the field of the same name, in parameter order. Callers read the views through these
 * public fields once construction is done.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalNetworkViewModel;

/**
 * Data binding for the activity_local_network layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ActivityLocalNetworkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout F;

  @NonNull
  public final ConstraintLayout G;

  @NonNull
  public final ConstraintLayout clSn;

  @NonNull
  public final AppCompatTextView I;

  @NonNull
  public final AppCompatImageView ivCheckSn;

  @NonNull
  public final ImageView K;

  @NonNull
  public final AppCompatImageView L;

  @NonNull
  public final AppCompatImageView M;

  @NonNull
  public final ImageView N;

  @NonNull
  public final LinearLayoutCompat llMircoInv;

  @NonNull
  public final ProgressBar P;

  @NonNull
  public final RecyclerView Q;

  @NonNull
  public final RecyclerView R;

  @NonNull
  public final IncludeBinding topBar;

  @NonNull
  public final AppCompatTextView T;

  @NonNull
  public final AppCompatTextView U;

  @NonNull
  public final AppCompatTextView V;

  @NonNull
  public final AppCompatTextView tvTextOne;

  @NonNull
  public final AppCompatTextView tvTextTwo;

  /**
   * Left to the subclass; nothing in this class reads or writes it beyond declaring it.
   */
  protected LocalNetworkViewModel model;

  /**
   * Arguments arrive in field declaration order. Swapping two of the same type, such as the
   * AppCompatTextView ones, would still compile but would store views under the wrong names.
   */
  protected ActivityLocalNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout F,
      ConstraintLayout G,
      ConstraintLayout clSn,
      AppCompatTextView I,
      AppCompatImageView ivCheckSn,
      ImageView K,
      AppCompatImageView L,
      AppCompatImageView M,
      ImageView N,
      LinearLayoutCompat llMircoInv,
      ProgressBar P,
      RecyclerView Q,
      RecyclerView R,
      IncludeBinding topBar,
      AppCompatTextView T,
      AppCompatTextView U,
      AppCompatTextView V,
      AppCompatTextView tvTextOne,
      AppCompatTextView tvTextTwo) {
    // Passes _localFieldCount on so the base knows how many observable fields it may track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is stored exactly as given, null included; the @NonNull annotation checks nothing
    // here.
    this.F = F;
    this.G = G;
    this.clSn = clSn;
    this.I = I;
    this.ivCheckSn = ivCheckSn;
    this.K = K;
    this.L = L;
    this.M = M;
    this.N = N;
    this.llMircoInv = llMircoInv;
    this.P = P;
    this.Q = Q;
    this.R = R;
    this.topBar = topBar;
    this.T = T;
    this.U = U;
    this.V = V;
    this.tvTextOne = tvTextOne;
    this.tvTextTwo = tvTextTwo;
  }

  /**
   * Marked Nullable, so implementations must accept a null model.
   */
  public abstract void setModel(@Nullable LocalNetworkViewModel model);
}
