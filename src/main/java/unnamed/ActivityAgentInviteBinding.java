/*
 * Gives typed access to the views of the activity_agent_invite layout. Each static bind or inflate
 * method passes a binding component and that layout id to ViewDataBinding and casts the result to
 * this type. The object it returns holds one final field per view, including a nested binding for
 * the included title bar. A concrete subclass implements setModel. getModel returns whatever that
 * subclass stored in the protected model field, so callers bind or inflate first and then set the
 * model.
 */
package unnamed;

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
 * Abstract because setModel has no body here, so instances come from the static factories, which
 * return a concrete subclass.
 */
public abstract class ActivityAgentInviteBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agentCheckBox;

  @NonNull
  public final CheckBox installerCheckBox;

  @NonNull
  public final ConstraintLayout agentLayout;

  @NonNull
  public final ConstraintLayout installerLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * A nested binding object rather than a plain view, so the title bar's own views are reached
   * through its fields.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Stays null until a subclass's setModel stores a model; getModel returns it as is.
   */
  protected AgentInviteViewModel model;

  protected ActivityAgentInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agentCheckBox, CheckBox installerCheckBox, ConstraintLayout agentLayout, ConstraintLayout installerLayout,
      ImageView imageView1, ImageView imageView2, IncludedTitleBarBinding topBar, TextView nextButton,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
    // ViewDataBinding receives the root, the component and the local-field count, which sizes its
    // table of observed fields; this class only keeps the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.agentCheckBox = agentCheckBox;
    this.installerCheckBox = installerCheckBox;
    this.agentLayout = agentLayout;
    this.installerLayout = installerLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.topBar = topBar;
    this.nextButton = nextButton;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @NonNull
  public static ActivityAgentInviteBinding bind(@NonNull View view) {
    // Uses the default component held by DataBindingUtil, so binding adapters set with
    // setDefaultComponent apply here too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root, as LayoutInflater does; with
    // false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAgentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgentInviteBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast holds only if view is the root of an inflated activity_agent_invite layout, because
    // ViewDataBinding looks up the binding class by that layout id.
    return (ActivityAgentInviteBinding) bind(_bindingComponent, view, com.valroto.foxapp.two.R.layout.activity_agent_invite);
  }

  @Deprecated
  @NonNull
  public static ActivityAgentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // Inflates the layout and builds the binding in one step; the layout id decides which concrete
    // class is created.
    return (ActivityAgentInviteBinding) ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_agent_invite, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAgentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ActivityAgentInviteBinding) ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_agent_invite, null, false, _bindingComponent);
  }

  /**
   * Each concrete subclass decides how the model is stored and whether storing it triggers a
   * rebind.
   */
  public abstract void setModel(@Nullable AgentInviteViewModel model);

  @Nullable
  public AgentInviteViewModel getModel() {
    return model;
  }
}
