/*
 * Declares the typed view fields and the model slot of the fragment_module_meter_info_real_time
 * binding. The concrete FragmentModuleMeterInfoRealTimeBinding fills them in its constructor from
 * the mapped bindings array.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.device.ModuleMeterInfoActivityViewModel;

/**
 * Data binding for the fragment_module_meter_info_real_time layout. The subclass supplies setModel
 * and the rebinding logic.
 */
public abstract class FragmentModuleMeterInfoRealtimeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final RecyclerView rvSinglePhase;

  @NonNull
  public final RecyclerView rvThreePhase;

  @NonNull
  public final LinearLayout layoutThreePhase;

  @NonNull
  public final TextView tvFrequency;

  /**
   * Written only by the subclass's setModel. It is protected so that the subclass can assign it.
   */
  protected ModuleMeterInfoActivityViewModel model;

  /**
   * The views must arrive in this order. The subclass passes slots 1 to 5 here, with a
   * _localFieldCount of 0 because it observes nothing.
   */
  protected FragmentModuleMeterInfoRealtimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBasicInfo,
      RecyclerView rvSinglePhase,
      RecyclerView rvThreePhase,
      LinearLayout layoutThreePhase,
      TextView tvFrequency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBasicInfo = rvBasicInfo;
    this.rvSinglePhase = rvSinglePhase;
    this.rvThreePhase = rvThreePhase;
    this.layoutThreePhase = layoutThreePhase;
    this.tvFrequency = tvFrequency;
  }

  public abstract void setModel(@Nullable ModuleMeterInfoActivityViewModel model);
}
