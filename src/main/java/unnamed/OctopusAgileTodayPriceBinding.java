/*
 * Exposes the views of the activity_octopus_agile_today_price layout: an included title bar, a
 * WebView, a RecyclerView and two average-price texts, one of them for export. A subclass
 * implements setModel.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.quicksetting.OctopusAgileTodayPriceViewModel;

/**
 * Data binding for the activity_octopus_agile_today_price layout. The subclass supplies setModel
 * and the rebinding logic.
 */
public abstract class OctopusAgileTodayPriceBinding extends ViewDataBinding {
  @NonNull
  public final IncludedTitleBarBinding topBar;

  /**
   * A WebView among otherwise native views; nothing in this class loads content into it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView averagePriceText;

  @NonNull
  public final TextView averageExportPriceText;

  /**
   * Starts null; nothing here assigns it, so only a subclass's setModel can set it.
   */
  protected OctopusAgileTodayPriceViewModel model;

  protected OctopusAgileTodayPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      WebView webView,
      RecyclerView mRecyclerView,
      TextView averagePriceText,
      TextView averageExportPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.webView = webView;
    this.mRecyclerView = mRecyclerView;
    this.averagePriceText = averagePriceText;
    this.averageExportPriceText = averageExportPriceText;
  }

  public abstract void setModel(@Nullable OctopusAgileTodayPriceViewModel model);
}
