/*
 * Keeps references to a settings screen's general area, title bar with back button, and three
 * numbered zones, plus the PumpDataViewModel the subclass binds. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and stores each of the fifteen
 * views in a final field. Each zone has an image pair (layout and switch) and a name label,
 * matched by the number in their names. Neither images nor texts are set in this class; that is
 * left to the subclass's rebinding after setModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

/**
 * Data binding for the activity_weather_curve layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
  /**
   * zoneNLayout and zoneNSwitch are both AppCompatImageView for zones 1 to 3. To add a zone, add
   * both fields and a name label, and extend the constructor in the same order.
   */
  @NonNull
  public final AppCompatImageView zone1Layout;

  @NonNull
  public final AppCompatImageView zone1Switch;

  @NonNull
  public final AppCompatImageView zone2Layout;

  @NonNull
  public final AppCompatImageView zone2Switch;

  @NonNull
  public final AppCompatImageView zone3Layout;

  @NonNull
  public final AppCompatImageView zone3Switch;

  /**
   * ConstraintLayout containers. Only references are kept; their children are not exposed here.
   */
  @NonNull
  public final ConstraintLayout clGeneral;

  /**
   * An image view, not a Button, so clicks must be attached to it by the owning screen.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout settingsTitle;

  @NonNull
  public final AppCompatTextView titleName;

  /**
   * Name labels, one per zone; number N pairs with zoneNLayout and zoneNSwitch above.
   */
  @NonNull
  public final AppCompatTextView zone1NameText;

  @NonNull
  public final AppCompatTextView zone2NameText;

  @NonNull
  public final AppCompatTextView zone3NameText;

  /**
   * Typed as plain View, so nothing beyond View methods can be used on them without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Named mModel rather than model, so subclass code must use this name.
   */
  protected PumpDataViewModel mModel;

  protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView zone1Layout,
      AppCompatImageView zone1Switch,
      AppCompatImageView zone2Layout,
      AppCompatImageView zone2Switch,
      AppCompatImageView zone3Layout,
      AppCompatImageView zone3Switch,
      ConstraintLayout clGeneral,
      AppCompatImageView backButton,
      ConstraintLayout settingsTitle,
      AppCompatTextView titleName,
      AppCompatTextView zone1NameText,
      AppCompatTextView zone2NameText,
      AppCompatTextView zone3NameText,
      View view1,
      View view2) {
    // The super call must come first; the order of the assignments that follow does not matter.
    super(_bindingComponent, _root, _localFieldCount);
    this.zone1Layout = zone1Layout;
    this.zone1Switch = zone1Switch;
    this.zone2Layout = zone2Layout;
    this.zone2Switch = zone2Switch;
    this.zone3Layout = zone3Layout;
    this.zone3Switch = zone3Switch;
    this.clGeneral = clGeneral;
    this.backButton = backButton;
    this.settingsTitle = settingsTitle;
    this.titleName = titleName;
    this.zone1NameText = zone1NameText;
    this.zone2NameText = zone2NameText;
    this.zone3NameText = zone3NameText;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * ViewBindingBase3 takes the same PumpDataViewModel type, so one model instance can be given to
   * both bindings.
   */
  public abstract void setModel(@Nullable PumpDataViewModel model);
}
