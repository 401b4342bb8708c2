/*
 * Keeps the views of the activity_wxap_one screen as final fields: the outer layout, a picture,
 * the included title bar's own binding, a Wi-Fi settings button and three texts. The constructor
 * stores exactly what a subclass hands it. The subclass also fills model and does the rebinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.WXAPOneViewModel;

/**
 * Data binding for the activity_wxap_one layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class WxapOneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final AppCompatImageView ivPic;

  /**
   * A nested binding, so views of the included bar are reached through topBar's own fields.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final AppCompatTextView btnWifiSettings;

  @NonNull
  public final AppCompatTextView tvTextThree;

  @NonNull
  public final AppCompatTextView tvTextTwo;

  @NonNull
  public final AppCompatTextView tvSnSuffix;

  /**
   * This class never writes it.
   */
  protected WXAPOneViewModel model;

  /**
   * Arguments are assigned by position; the four AppCompatTextView arguments share a type, so
   * swapping two of them still compiles and binds the wrong view.
   */
  protected WxapOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAll,
      AppCompatImageView ivPic,
      IncludedTitleBarBinding topBar,
      AppCompatTextView btnWifiSettings,
      AppCompatTextView tvTextThree,
      AppCompatTextView tvTextTwo,
      AppCompatTextView tvSnSuffix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAll = clAll;
    this.ivPic = ivPic;
    this.topBar = topBar;
    this.btnWifiSettings = btnWifiSettings;
    this.tvTextThree = tvTextThree;
    this.tvTextTwo = tvTextTwo;
    this.tvSnSuffix = tvSnSuffix;
  }

  public abstract void setModel(@Nullable WXAPOneViewModel model);
}
