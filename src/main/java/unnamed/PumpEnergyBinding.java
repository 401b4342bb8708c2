/*
 * Holds the pump energy screen's views and a protected model slot, filled by a concrete subclass
 * through the protected constructor. That constructor first hands the binding component, root and
 * local field count to ViewDataBinding, then stores each view argument in the matching public
 * final field. Callers can then read the views straight off the binding.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

/**
 * Data binding for the fragment_pump_energy layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class PumpEnergyBinding extends ViewDataBinding {
  @NonNull
  public final WebView e0;

  @NonNull
  public final PumpDataTimePickerBinding P;

  @NonNull
  public final TextView V;

  @NonNull
  public final TextView N;

  @NonNull
  public final TextView O;

  @NonNull
  public final TextView F;

  @NonNull
  public final TextView b0;

  @NonNull
  public final TextView d0;

  @NonNull
  public final TextView X;

  @NonNull
  public final TextView Z;

  @NonNull
  public final View K;

  /**
   * Starts as null by Java's default and is never written here, so any value it holds comes from a
   * subclass.
   */
  protected PumpDataViewModel model;

  protected PumpEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView e0,
      PumpDataTimePickerBinding P,
      TextView V,
      TextView N,
      TextView O,
      TextView F,
      TextView b0,
      TextView d0,
      TextView X,
      TextView Z,
      View K) {
    super(_bindingComponent, _root, _localFieldCount);
    this.e0 = e0;
    this.P = P;
    this.V = V;
    this.N = N;
    this.O = O;
    this.F = F;
    this.b0 = b0;
    this.d0 = d0;
    this.X = X;
    this.Z = Z;
    this.K = K;
  }

  /**
   * Annotated nullable, so an implementation has to accept a null model.
   */
  public abstract void setModel(@Nullable PumpDataViewModel model);
}
