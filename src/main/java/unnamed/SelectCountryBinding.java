/*
 * Gives typed access to the activity_select_country views: a QuickLocationBar, a RecyclerView and
 * an included title bar binding. It also holds the SelectCountryViewModel that a subclass's
 * setModel supplies. The static overloads default the binding component and pass this layout's id
 * to the base inflate and bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.QuickLocationBar;
import com.valroto.foxcloud.ui.viewModel.main.SelectCountryViewModel;

public abstract class SelectCountryBinding extends ViewDataBinding {
  public final QuickLocationBar quickLocationBar;

  public final RecyclerView rvCountry;

  /**
   * A binding for an included layout; its views are reached through its own fields.
   */
  public final IncludedTitleBarBinding listBinding;

  protected SelectCountryViewModel mModel;

  /**
   * The parameters all have different types, so a misordered call fails to compile.
   */
  protected SelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuickLocationBar quickLocationBar, RecyclerView rvCountry, IncludedTitleBarBinding listBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickLocationBar = quickLocationBar;
    this.rvCountry = rvCountry;
    this.listBinding = listBinding;
  }

  public abstract void setModel(SelectCountryViewModel model);

  /**
   * Returns null until a model has been assigned.
   */
  public SelectCountryViewModel getModel() {
    return mModel;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied.
   */
  public static SelectCountryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SelectCountryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCountryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.activity_select_country, root, attachToRoot, component);
  }

  @Deprecated
  public static SelectCountryBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.activity_select_country, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_select_country.
   */
  public static SelectCountryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCountryBinding bind(View view, Object component) {
    return (SelectCountryBinding) bind(component, view, R.layout.activity_select_country);
  }
}
