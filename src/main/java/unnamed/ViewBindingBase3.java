/*
 * Keeps references to a detail settings screen's scroll view, list, back image, title bar, title
 * text and save text view, plus the PumpDataViewModel the subclass binds. The constructor passes
 * the binding component, root and local field count to ViewDataBinding and stores each view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

/**
 * Data binding for the activity_pump_advanced_settings_detail layout. The subclass supplies
 * setModel and the rebinding logic.
 */
public abstract class ViewBindingBase3 extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only the reference is kept; its adapter and layout manager must be set by the owner.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An image view and a text view stand in for the back and save controls, so click listeners must
   * be attached to them.
   */
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final ConstraintLayout settingsTitle;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView saveButton;

  /**
   * Named model, while SettingsBindingBase holds the same PumpDataViewModel type as mModel.
   */
  protected PumpDataViewModel model;

  protected ViewBindingBase3(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView,
      RecyclerView recyclerView,
      AppCompatImageView backImage,
      ConstraintLayout settingsTitle,
      AppCompatTextView titleText,
      AppCompatTextView saveButton) {
    // The super call must come first, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.backImage = backImage;
    this.settingsTitle = settingsTitle;
    this.titleText = titleText;
    this.saveButton = saveButton;
  }

  /**
   * The annotation allows null; the same model type is accepted by SettingsBindingBase.
   */
  public abstract void setModel(@Nullable PumpDataViewModel model);
}
