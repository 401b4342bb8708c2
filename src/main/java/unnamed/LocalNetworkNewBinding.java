/*
 * Keeps the views of activity_local_network_new: an included title bar binding, a TextView, a
 * ViewPager2 and a TabLayout, plus the LocalNetworkViewModel that the abstract setModel receives.
 * The subclass passes each one once through the constructor, and all fields are final afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalNetworkViewModel;

/**
 * Data binding for the activity_local_network_new layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class LocalNetworkNewBinding extends ViewDataBinding {
  /**
   * topBar is a nested binding, not a view, so the title bar's own views are reached through it.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView F;

  @NonNull
  public final ViewPager2 H;

  @NonNull
  public final TabLayout G;

  protected LocalNetworkViewModel model;

  protected LocalNetworkNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      TextView F,
      ViewPager2 H,
      TabLayout G) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.F = F;
    this.H = H;
    this.G = G;
  }

  public abstract void setModel(@Nullable LocalNetworkViewModel model);
}
