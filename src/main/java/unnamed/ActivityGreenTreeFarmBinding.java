/*
 * Holds the green-tree farm screen's five views as final public fields and leaves setModel
 * abstract. ActivityGreenTreeFarmBinding2 fills them by passing mapped views to the protected
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.base.MyBaseViewModel;

/**
 * Data binding for the activity_green_tree_farm layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ActivityGreenTreeFarmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final TextView areaOneText;

  @NonNull
  public final TextView areaTwoText;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  /**
   * Typed as MyBaseViewModel; protected so the subclass's setModel can store it.
   */
  protected MyBaseViewModel model;

  /**
   * Stores each argument in the field of the same name; areaOneText and areaTwoText share a type,
   * so swapping them still compiles.
   */
  protected ActivityGreenTreeFarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop,
      ImageView ivTopBack,
      TextView areaOneText,
      TextView areaTwoText,
      AppCompatTextView tvTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivTopBack = ivTopBack;
    this.areaOneText = areaOneText;
    this.areaTwoText = areaTwoText;
    this.tvTopTitle = tvTopTitle;
  }

  public abstract void setModel(@Nullable MyBaseViewModel model);
}
