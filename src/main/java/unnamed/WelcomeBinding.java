/*
 * Exposes the activity_welcome views and keeps a MyBaseViewModel for the subclass's setModel. The
 * views are a DrawerLayout with content and menu containers, two RecyclerViews and several text
 * views. The static overloads default the binding component and inflate or bind with this layout's
 * id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;

public abstract class WelcomeBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final LinearLayout llContent;

  public final LinearLayoutCompat llMenu;

  public final RecyclerView rvMenu;

  public final RecyclerView rvList;

  public final AppCompatTextView tvHeader;

  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final AppCompatTextView tvAction;

  public final AppCompatTextView tvFooter;

  /**
   * Typed as the base view model, so setModel accepts any MyBaseViewModel. getModel returns null
   * until one is set.
   */
  protected MyBaseViewModel mModel;

  /**
   * rvMenu precedes rvList, and tvTitle and tvSubtitle are both TextViews, so swapping either pair
   * compiles but binds the wrong view. The AppCompatTextViews would also fit the TextView slots.
   */
  protected WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, LinearLayout llContent, LinearLayoutCompat llMenu,
      RecyclerView rvMenu, RecyclerView rvList, AppCompatTextView tvHeader, TextView tvTitle,
      TextView tvSubtitle, AppCompatTextView tvAction, AppCompatTextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.llContent = llContent;
    this.llMenu = llMenu;
    this.rvMenu = rvMenu;
    this.rvList = rvList;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvAction = tvAction;
    this.tvFooter = tvFooter;
  }

  public abstract void setModel(MyBaseViewModel model);

  public MyBaseViewModel getModel() {
    return mModel;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied.
   */
  public static WelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root at once. False leaves adding it to the
   * caller.
   */
  public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @Deprecated
  public static WelcomeBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_welcome, for example by setContentView.
   */
  public static WelcomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeBinding bind(View view, Object component) {
    return (WelcomeBinding) bind(component, view, R.layout.activity_welcome);
  }
}
