/*
 * Keeps references to a template-editing screen: the name field, a device type row, point and
 * target lists, left and right images with their container, titles and a submit text view. It also
 * holds the UserDefinedTemplateViewModel the subclass binds. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and then stores all sixteen views.
 * Nothing is filled or wired here; texts, lists and clicks come from the subclass's rebinding
 * after setModel or from the owning screen.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.service.UserDefinedTemplateViewModel;

/**
 * Data binding for the activity_user_defined_template layout. The subclass supplies setModel and
 * the rebinding logic.
 */
public abstract class UserDefinedTemplateBindingBase extends ViewDataBinding {
  /**
   * Editable, so the entered template name must be read from this reference or from the subclass's
   * bindings.
   */
  @NonNull
  public final EditText etTemplateName;

  /**
   * The two images and llUserDefineLeftRight are separate fields; changing one does not touch the
   * others.
   */
  @NonNull
  public final ImageView ivUserDefineLeft;

  @NonNull
  public final ImageView ivUserDefineRight;

  /**
   * The four LinearLayout rows are references only; this class never changes their visibility.
   */
  @NonNull
  public final LinearLayout llDeviceType;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final LinearLayout llUserDefineLeftRight;

  /**
   * Two independent lists; each needs its own adapter and layout manager set by the owner.
   */
  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final RecyclerView rvTarget;

  /**
   * Typed IncludeBinding, the same include binding type as ShBlBinding's top bar.
   */
  @NonNull
  public final IncludeBinding topBar;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceTypeTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvSelectTitle;

  /**
   * A TextView, so a submit action must be attached to it as a click listener.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * Null until assigned; readable by the subclass's rebinding code.
   */
  protected UserDefinedTemplateViewModel model;

  protected UserDefinedTemplateBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTemplateName,
      ImageView ivUserDefineLeft,
      ImageView ivUserDefineRight,
      LinearLayout llDeviceType,
      LinearLayout llName,
      LinearLayout llPoints,
      LinearLayout llTarget,
      LinearLayout llUserDefineLeftRight,
      RecyclerView rvPoint,
      RecyclerView rvTarget,
      IncludeBinding topBar,
      TextView tvDeviceType,
      TextView tvDeviceTypeTitle,
      TextView tvNameTitle,
      TextView tvSelectTitle,
      TextView btnSubmit) {
    // The super call must come first; the parameters follow the same order as the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etTemplateName = etTemplateName;
    this.ivUserDefineLeft = ivUserDefineLeft;
    this.ivUserDefineRight = ivUserDefineRight;
    this.llDeviceType = llDeviceType;
    this.llName = llName;
    this.llPoints = llPoints;
    this.llTarget = llTarget;
    this.llUserDefineLeftRight = llUserDefineLeftRight;
    this.rvPoint = rvPoint;
    this.rvTarget = rvTarget;
    this.topBar = topBar;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceTypeTitle = tvDeviceTypeTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvSelectTitle = tvSelectTitle;
    this.btnSubmit = btnSubmit;
  }

  /**
   * The annotation allows null.
   */
  public abstract void setModel(@Nullable UserDefinedTemplateViewModel model);
}
