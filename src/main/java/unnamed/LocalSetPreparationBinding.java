/*
 * Keeps the views of activity_local_set_preparation: the title bar binding, the LinearLayout
 * seriesSelectLayout, the TextViews addSeriesButton and tvSeries, a RecyclerView and a
 * SwipeRefreshLayout, plus the LocalSetPreparationViewModel given to the abstract setModel. The
 * subclass supplies all six once through the constructor in parameter order, and they stay fixed
 * afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalSetPreparationViewModel;

/**
 * Data binding for the activity_local_set_preparation layout. The subclass supplies setModel and
 * the rebinding logic.
 */
public abstract class LocalSetPreparationBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final LinearLayout seriesSelectLayout;

  @NonNull
  public final TextView addSeriesButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSeries;

  protected LocalSetPreparationViewModel model;

  /**
   * addSeriesButton and tvSeries share the TextView type, so swapping them in the call still
   * compiles but binds each field to the other view.
   */
  protected LocalSetPreparationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      LinearLayout seriesSelectLayout,
      TextView addSeriesButton,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout,
      TextView tvSeries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.seriesSelectLayout = seriesSelectLayout;
    this.addSeriesButton = addSeriesButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSeries = tvSeries;
  }

  public abstract void setModel(@Nullable LocalSetPreparationViewModel model);
}
