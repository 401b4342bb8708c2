/*
 * Keeps references to one local-network screen's input field with its icon, two labels, two tip
 * containers and an included top bar. It also holds the SHBLViewModel that the subclass binds. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores each view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.SHBLViewModel;

/**
 * Data binding for the activity_shbl layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class ShBlBinding extends ViewDataBinding {
  /**
   * An editable field; reading the user's entry goes through this reference or the subclass's
   * bindings.
   */
  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final ImageView inputIcon;

  /**
   * ivTopTip and tvTopTip are both LinearLayoutCompat containers whatever their prefixes suggest,
   * so no image or text methods apply to them.
   */
  @NonNull
  public final LinearLayoutCompat ivTopTip;

  /**
   * Typed IncludeBinding, not the IncludedTitleBarBinding used by SelfPowerActivityBindingBase, so
   * its inner fields come from that other binding type.
   */
  @NonNull
  public final IncludeBinding topBar;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final LinearLayoutCompat tvTopTip;

  /**
   * Null until assigned; readable by the subclass's rebinding code.
   */
  protected SHBLViewModel model;

  protected ShBlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputField,
      ImageView inputIcon,
      LinearLayoutCompat ivTopTip,
      IncludeBinding topBar,
      AppCompatTextView labelTwo,
      AppCompatTextView labelOne,
      LinearLayoutCompat tvTopTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputIcon = inputIcon;
    this.ivTopTip = ivTopTip;
    this.topBar = topBar;
    this.labelTwo = labelTwo;
    this.labelOne = labelOne;
    this.tvTopTip = tvTopTip;
  }

  /**
   * The annotation allows null.
   */
  public abstract void setModel(@Nullable SHBLViewModel model);
}
