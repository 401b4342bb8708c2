/*
 * Exposes the views of the activity_mode_select layout as final fields: an included title bar and
 * three mode choices, heating, cooling and auto. Each choice pairs a rounded background with a
 * check image. Heating and cooling also expose their row containers, while auto has none in this
 * binding. A subclass implements setModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.widgets.MyRoundTextView;
import com.valroto.foxcloud.ui.viewModel.main.ModeSelectViewModel;

/**
 * Data binding for the activity_mode_select layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ModeSelectBinding extends ViewDataBinding {
  /**
   * An included layout has its own binding, so its views are reached through this object rather
   * than as fields here.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final MyRoundTextView heatingBackground;

  @NonNull
  public final ImageView ivHeatingCheck;

  @NonNull
  public final MyRoundTextView coolingBackground;

  @NonNull
  public final ImageView ivCoolingCheck;

  @NonNull
  public final MyRoundTextView autoBackground;

  @NonNull
  public final ImageView ivAutoCheck;

  @NonNull
  public final LinearLayout heatingItem;

  @NonNull
  public final LinearLayout coolingItem;

  /**
   * Starts null; nothing here assigns it, so only a subclass's setModel can set it.
   */
  protected ModeSelectViewModel model;

  protected ModeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedTitleBarBinding topBar,
      MyRoundTextView heatingBackground,
      ImageView ivHeatingCheck,
      MyRoundTextView coolingBackground,
      ImageView ivCoolingCheck,
      MyRoundTextView autoBackground,
      ImageView ivAutoCheck,
      LinearLayout heatingItem,
      LinearLayout coolingItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.heatingBackground = heatingBackground;
    this.ivHeatingCheck = ivHeatingCheck;
    this.coolingBackground = coolingBackground;
    this.ivCoolingCheck = ivCoolingCheck;
    this.autoBackground = autoBackground;
    this.ivAutoCheck = ivAutoCheck;
    this.heatingItem = heatingItem;
    this.coolingItem = coolingItem;
  }

  public abstract void setModel(@Nullable ModeSelectViewModel model);
}
