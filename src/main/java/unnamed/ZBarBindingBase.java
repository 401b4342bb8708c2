/*
 * Keeps the views of the scanner screen as fields: a flashlight icon and label, the title bar
 * binding, a third title text and the ZBarView that reads codes. The constructor stores what a
 * subclass hands it, and that subclass binds the model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import com.valroto.foxcloud.base.MyBaseViewModel;

/**
 * Data binding for the activity_scanner layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class ZBarBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView llFlashlight;

  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView tvFlashlight;

  @NonNull
  public final TextView tvThirdTitle;

  /**
   * This class neither starts nor stops the camera of this view.
   */
  @NonNull
  public final ZBarView qrCodeView;

  /**
   * Typed as the base view model, so any MyBaseViewModel subclass can be bound.
   */
  protected MyBaseViewModel mModel;

  /**
   * tvFlashlight and tvThirdTitle share a type, so their order in the call must match the layout's
   * views; a swap still compiles.
   */
  protected ZBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView llFlashlight,
      IncludedTitleBarBinding topBar,
      TextView tvFlashlight,
      TextView tvThirdTitle,
      ZBarView qrCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFlashlight = llFlashlight;
    this.topBar = topBar;
    this.tvFlashlight = tvFlashlight;
    this.tvThirdTitle = tvThirdTitle;
    this.qrCodeView = qrCodeView;
  }

  public abstract void setModel(@Nullable MyBaseViewModel model);
}
