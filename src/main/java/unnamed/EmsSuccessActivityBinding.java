/*
 * Gives typed access to the nine views of the activity_ems_success layout, including the nested
 * toolbar binding, plus the EmsSuccessViewModel bound to them. Every static factory resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id, and the overloads without a
 * component argument fill in DataBindingUtil's default one. Subclasses supply setModel, which
 * stores the model that getModel reads back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EmsSuccessViewModel;

public abstract class EmsSuccessActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final LinearLayoutCompat detailsLayout;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  /**
   * This is not a view but the binding of an included layout, so that layout's own views are
   * reached through it.
   */
  @NonNull
  public final IncludeBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView failureDoneButton;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final AppCompatTextView hintText;

  protected EmsSuccessViewModel model;

  protected EmsSuccessActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView statusImage, LinearLayoutCompat detailsLayout,
      LinearLayoutCompat buttonLayout, IncludeBinding toolbarBinding, AppCompatTextView failureDoneButton,
      AppCompatTextView messageText, AppCompatTextView timeText, AppCompatTextView codeText,
      AppCompatTextView hintText) {
    // Super comes first, as Java requires; the nine view arguments then fill the fields in
    // declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.detailsLayout = detailsLayout;
    this.buttonLayout = buttonLayout;
    this.toolbarBinding = toolbarBinding;
    this.failureDoneButton = failureDoneButton;
    this.messageText = messageText;
    this.timeText = timeText;
    this.codeText = codeText;
    this.hintText = hintText;
  }

  public abstract void setModel(@Nullable EmsSuccessViewModel model);

  @Nullable
  public EmsSuccessViewModel getModel() {
    return model;
  }

  @NonNull
  public static EmsSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to root; either way the binding for the new
    // views is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmsSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmsSuccessActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmsSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmsSuccessActivityBinding>inflateInternal(inflater, R.layout.activity_ems_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmsSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the layout params of a parent are not applied to the
    // inflated root.
    return ViewDataBinding.<EmsSuccessActivityBinding>inflateInternal(inflater, R.layout.activity_ems_success, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EmsSuccessActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that already exist instead of inflating them, and casts the base helper's result
    // to this type.
    return (EmsSuccessActivityBinding)bind(component, view, R.layout.activity_ems_success);
  }
}
