/*
 * Abstract holder that keeps the one RecyclerView of its layout in the final field F, set once by
 * the constructor. It also holds a protected PumpDataViewModel, which subclasses set through the
 * abstract setModel, and that method accepts null.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

/**
 * Data binding for the fragment_pump_more layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class BaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView F;

  protected PumpDataViewModel model;

  protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView F) {
    super(_bindingComponent, _root, _localFieldCount);
    this.F = F;
  }

  public abstract void setModel(@Nullable PumpDataViewModel model);
}
