/*
 * Holds direct references to the template-editing screen's inputs, option rows, point list, title
 * bar and submit button, so screen code reaches them without view lookups. The subclass passes
 * every view into the protected constructor, which stores each one once in a final field. It then
 * implements setModel to keep the view model that the layout reads. Screens obtain the binding
 * first and call setModel before relying on bound values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.service.UserDefinedTemplateViewModel;

/**
 * Data binding for the activity_user_defined_template_new layout. The subclass supplies setModel
 * and the rebinding logic.
 */
public abstract class BaseUserTemplateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTemplateName;

  @NonNull
  public final LinearLayout llDeviceType;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final RecyclerView rvPoint;

  /**
   * Binding of the included title bar. Its views are reached through this object, not as fields
   * here.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceTypeTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Starts null. The subclass stores the model here and reads it when it rebinds.
   */
  protected UserDefinedTemplateViewModel mModel;

  protected BaseUserTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTemplateName,
      LinearLayout llDeviceType,
      LinearLayout llName,
      LinearLayout llPoints,
      RecyclerView rvPoint,
      IncludedTitleBarBinding topBar,
      TextView tvDeviceType,
      TextView tvDeviceTypeTitle,
      TextView tvNameTitle,
      TextView tvSelectTitle,
      TextView btnSubmit) {
    // The base class keeps the root view and binding component. The count tells it how many
    // observed values the layout tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etTemplateName = etTemplateName;
    this.llDeviceType = llDeviceType;
    this.llName = llName;
    this.llPoints = llPoints;
    this.rvPoint = rvPoint;
    this.topBar = topBar;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceTypeTitle = tvDeviceTypeTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvSelectTitle = tvSelectTitle;
    this.btnSubmit = btnSubmit;
  }

  public abstract void setModel(@Nullable UserDefinedTemplateViewModel model);
}
