/*
 * Keeps the one named view of activity_map_plant_list, the included title bar binding, together
 * with the MapPlantListViewModel that the abstract setModel receives. The subclass passes topBar
 * once through the constructor.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.MapPlantListViewModel;

/**
 * Data binding for the activity_map_plant_list layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class MapPlantListActivityBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  protected MapPlantListViewModel model;

  protected MapPlantListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
  }

  public abstract void setModel(@Nullable MapPlantListViewModel model);
}
