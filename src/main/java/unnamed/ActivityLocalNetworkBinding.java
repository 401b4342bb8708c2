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
  public final ConstraintLayout L;

  @NonNull
  public final ConstraintLayout clNonMircoInv;

  @NonNull
  public final ConstraintLayout P;

  @NonNull
  public final AppCompatTextView V;

  @NonNull
  public final AppCompatImageView N;

  @NonNull
  public final ImageView I;

  @NonNull
  public final AppCompatImageView K;

  @NonNull
  public final AppCompatImageView M;

  @NonNull
  public final ImageView G;

  @NonNull
  public final LinearLayoutCompat F;

  @NonNull
  public final ProgressBar pbRefresh;

  @NonNull
  public final RecyclerView Q;

  @NonNull
  public final RecyclerView R;

  @NonNull
  public final IncludeBinding topBar;

  @NonNull
  public final AppCompatTextView tvConnectNonMicrco;

  @NonNull
  public final AppCompatTextView U;

  @NonNull
  public final AppCompatTextView tvNonMircoInv;

  @NonNull
  public final AppCompatTextView T;

  @NonNull
  public final AppCompatTextView tvTextTwo;

  protected LocalNetworkViewModel model;

  protected ActivityLocalNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout L,
      ConstraintLayout clNonMircoInv,
      ConstraintLayout P,
      AppCompatTextView V,
      AppCompatImageView N,
      ImageView I,
      AppCompatImageView K,
      AppCompatImageView M,
      ImageView G,
      LinearLayoutCompat F,
      ProgressBar pbRefresh,
      RecyclerView Q,
      RecyclerView R,
      IncludeBinding topBar,
      AppCompatTextView tvConnectNonMicrco,
      AppCompatTextView U,
      AppCompatTextView tvNonMircoInv,
      AppCompatTextView T,
      AppCompatTextView tvTextTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.L = L;
    this.clNonMircoInv = clNonMircoInv;
    this.P = P;
    this.V = V;
    this.N = N;
    this.I = I;
    this.K = K;
    this.M = M;
    this.G = G;
    this.F = F;
    this.pbRefresh = pbRefresh;
    this.Q = Q;
    this.R = R;
    this.topBar = topBar;
    this.tvConnectNonMicrco = tvConnectNonMicrco;
    this.U = U;
    this.tvNonMircoInv = tvNonMircoInv;
    this.T = T;
    this.tvTextTwo = tvTextTwo;
  }

  public abstract void setModel(@Nullable LocalNetworkViewModel model);
}
