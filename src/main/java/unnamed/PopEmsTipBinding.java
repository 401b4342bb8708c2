/*
 * Gives typed access to the two text views of the pop_ems_tip layout and has no model variable.
 * Its static inflate and bind methods default to DataBindingUtil's component and pass the fixed
 * layout id on to the base class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public abstract class PopEmsTipBinding extends ViewDataBinding {
  public final AppCompatTextView tvEmsTip;

  public final AppCompatTextView tvEmsHint;

  /**
   * tvEmsTip and tvEmsHint share a type, so passing them in swapped order compiles but binds each
   * field to the other view.
   */
  protected PopEmsTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvEmsTip, AppCompatTextView tvEmsHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmsTip = tvEmsTip;
    this.tvEmsHint = tvEmsHint;
  }

  /**
   * Without a parent, the layout root's layout_ attributes are ignored.
   */
  public static PopEmsTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PopEmsTipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopEmsTipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.pop_ems_tip, root, attachToRoot, component);
  }

  @Deprecated
  public static PopEmsTipBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.pop_ems_tip, null, false, component);
  }

  /**
   * Meant for a view inflated from pop_ems_tip, since the base result is cast to this type.
   */
  public static PopEmsTipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopEmsTipBinding bind(View view, Object component) {
    return (PopEmsTipBinding) bind(component, view, R.layout.pop_ems_tip);
  }
}
