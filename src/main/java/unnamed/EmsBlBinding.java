/*
 * Abstract data-binding class for the activity_ems_bl layout. It holds an input field with its
 * icon, two rows, two labels, an included header bar and the EMSBLViewModel that a subclass's
 * setModel stores. The factory overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which inflate or bind through ViewDataBinding using this
 * layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EMSBLViewModel;

public abstract class EmsBlBinding extends ViewDataBinding {
  public final AppCompatEditText inputField;

  public final ImageView inputIcon;

  public final LinearLayoutCompat firstRow;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final LinearLayoutCompat secondRow;

  public final IncludedTitleBarBinding headerBar;

  /**
   * Null until set by a subclass's setModel.
   */
  protected EMSBLViewModel model;

  /**
   * Argument order differs from field order, with headerBar fourth; labelOne and labelTwo share a
   * type, so swapping them compiles but binds the wrong text view.
   */
  protected EmsBlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputField, ImageView inputIcon, LinearLayoutCompat firstRow,
      IncludedTitleBarBinding headerBar, AppCompatTextView labelOne, AppCompatTextView labelTwo,
      LinearLayoutCompat secondRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputIcon = inputIcon;
    this.firstRow = firstRow;
    this.headerBar = headerBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.secondRow = secondRow;
  }

  public abstract void setModel(EMSBLViewModel model);

  public EMSBLViewModel getModel() {
    return model;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static EmsBlBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EmsBlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static EmsBlBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmsBlBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<EmsBlBinding>inflateInternal(inflater, R.layout.activity_ems_bl,
    root, attachToRoot, component);
  }

  @Deprecated
  public static EmsBlBinding inflate(LayoutInflater inflater, Object component) {
    // Passing null as the parent means no parent layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<EmsBlBinding>inflateInternal(inflater, R.layout.activity_ems_bl, null, false, component);
  }

  @Deprecated
  public static EmsBlBinding bind(View view, Object component) {
    return (EmsBlBinding)bind(component, view, R.layout.activity_ems_bl);
  }
}
