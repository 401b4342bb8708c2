package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.register.AgentInviteViewModel;

/**
 * Data binding for the activity_agent_invite layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ActivityAgentInviteBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TopBarBinding2 topBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  protected AgentInviteViewModel model;

  /**
   * Parameters must follow the order in which the binder passes views from the layout. Swapping
   * two of the same type still compiles but wires the wrong views.
   */
  protected ActivityAgentInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox1, CheckBox checkBox2, ConstraintLayout layout1, ConstraintLayout layout2,
      ImageView imageView1, ImageView imageView2, TopBarBinding2 topBar, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.topBar = topBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @NonNull
  public static ActivityAgentInviteBinding bind(@NonNull View view) {
    // Uses the application-wide default binding component, which is null unless one was set.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @NonNull
  public static ActivityAgentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAgentInviteBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id tells the binder which binding to create. The cast relies on the view having
    // come from this layout.
    return (ActivityAgentInviteBinding) bind(_bindingComponent, view, com.valroto.foxapp.two.R.layout.activity_agent_invite);
  }

  @Deprecated
  @NonNull
  public static ActivityAgentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // root supplies layout params. When attachToRoot is true, root also becomes the parent.
    return (ActivityAgentInviteBinding) ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_agent_invite, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAgentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given, so the root view is returned detached and without layout params from a
    // container.
    return (ActivityAgentInviteBinding) ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_agent_invite, null, false, _bindingComponent);
  }

  public abstract void setModel(@Nullable AgentInviteViewModel model);

  /**
   * Returns what the subclass last stored, or null before any model is set.
   */
  @Nullable
  public AgentInviteViewModel getModel() {
    return model;
  }
}
