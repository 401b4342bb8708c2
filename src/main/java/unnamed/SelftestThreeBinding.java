/*
 * Keeps references to the self-test report screen's title bar and nine text views, plus the
 * SelftestThreeViewModel the subclass binds to them. The constructor hands the binding component,
 * root and local field count to ViewDataBinding and then stores each view. Text is filled only
 * through the subclass's rebinding after setModel.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestThreeViewModel;

/**
 * Data binding for the activity_selftest_three layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class SelftestThreeBinding extends ViewDataBinding {
  /**
   * An included binding, so its inner views are reached through topBar, not directly.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  /**
   * This class never sets text on these views; their contents come only from the subclass and its
   * model.
   */
  @NonNull
  public final TextView textUrl;

  @NonNull
  public final TextView textPdfName;

  @NonNull
  public final TextView textWifiName;

  @NonNull
  public final TextView textFileSize;

  @NonNull
  public final TextView textReportId;

  @NonNull
  public final TextView textGenerationTime;

  @NonNull
  public final TextView textDeviceType;

  @NonNull
  public final TextView textDeviceSn;

  @NonNull
  public final TextView textSelfTestTime;

  /**
   * Null until assigned; protected so the subclass's rebinding code can read the model it was
   * given.
   */
  protected SelftestThreeViewModel model;

  protected SelftestThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      TextView textUrl,
      TextView textPdfName,
      TextView textWifiName,
      TextView textFileSize,
      TextView textReportId,
      TextView textGenerationTime,
      TextView textDeviceType,
      TextView textDeviceSn,
      TextView textSelfTestTime) {
    // The super call must come first, as Java requires of constructors.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.textUrl = textUrl;
    this.textPdfName = textPdfName;
    this.textWifiName = textWifiName;
    this.textFileSize = textFileSize;
    this.textReportId = textReportId;
    this.textGenerationTime = textGenerationTime;
    this.textDeviceType = textDeviceType;
    this.textDeviceSn = textDeviceSn;
    this.textSelfTestTime = textSelfTestTime;
  }

  /**
   * The annotation allows null; what a null model shows is up to the subclass.
   */
  public abstract void setModel(@Nullable SelftestThreeViewModel model);
}
