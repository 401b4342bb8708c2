/*
 * Gives the first self-test screen typed references to its step images, scan button, device-name
 * text, confirm button and included title bar, with the view model attached by a subclass through
 * setModel. Only model changes after construction.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestOneViewModel;

/**
 * Data binding for the activity_selftest_one layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class BaseSelftestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImgOne;

  @NonNull
  public final AppCompatImageView ivImgThree;

  @NonNull
  public final AppCompatImageView ivImgTwo;

  @NonNull
  public final AppCompatImageView buttonScanQr;

  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final AppCompatTextView textDeviceName;

  @NonNull
  public final AppCompatTextView buttonConfirm;

  protected SelftestOneViewModel model;

  /**
   * The last two parameters come confirm button first, then device name, the reverse of the field
   * order. Both are AppCompatTextView, so a caller that follows the field order still compiles but
   * swaps the two views.
   */
  protected BaseSelftestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImgOne,
      AppCompatImageView ivImgThree,
      AppCompatImageView ivImgTwo,
      AppCompatImageView buttonScanQr,
      IncludedTitleBarBinding topBar,
      AppCompatTextView buttonConfirm,
      AppCompatTextView textDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImgOne = ivImgOne;
    this.ivImgThree = ivImgThree;
    this.ivImgTwo = ivImgTwo;
    this.buttonScanQr = buttonScanQr;
    this.topBar = topBar;
    this.textDeviceName = textDeviceName;
    this.buttonConfirm = buttonConfirm;
  }

  public abstract void setModel(@Nullable SelftestOneViewModel model);
}
