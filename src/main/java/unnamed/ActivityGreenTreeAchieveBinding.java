/*
 * Holds the green-tree achievement screen's fourteen views as final public fields and leaves
 * setModel abstract for a subclass. A subclass finds the views, casts them and passes them in this
 * constructor's parameter order. The constructor only stores them, so the fields never change
 * afterwards. The protected model field is where a subclass's setModel can keep its
 * GreenTreeAchieveViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.service.GreenTreeAchieveViewModel;

/**
 * Data binding for the activity_green_tree_achieve layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ActivityGreenTreeAchieveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageFilterView avatarImage;

  @NonNull
  public final LinearLayout carbonDigitsLayout;

  @NonNull
  public final RecyclerView plantsRecyclerView;

  @NonNull
  public final TextView carbonUnitText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView tvPlanted;

  @NonNull
  public final TextView plantsUnitText;

  @NonNull
  public final TextView plantsTotalText;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final View viewDivider;

  /**
   * Nothing in this class reads or writes it; only subclasses and classes in the same package can.
   */
  protected GreenTreeAchieveViewModel model;

  /**
   * The three leading arguments go unchanged to ViewDataBinding. Each view parameter is stored in
   * the field of the same name, so two views of the same type passed in swapped order go
   * unnoticed.
   */
  protected ActivityGreenTreeAchieveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop,
      ImageView ivTopBack,
      ImageFilterView avatarImage,
      LinearLayout carbonDigitsLayout,
      RecyclerView plantsRecyclerView,
      TextView carbonUnitText,
      TextView daysText,
      TextView tvPlanted,
      TextView plantsUnitText,
      TextView plantsTotalText,
      TextView tvPrompt,
      AppCompatTextView tvTopTitle,
      TextView userNameText,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivTopBack = ivTopBack;
    this.avatarImage = avatarImage;
    this.carbonDigitsLayout = carbonDigitsLayout;
    this.plantsRecyclerView = plantsRecyclerView;
    this.carbonUnitText = carbonUnitText;
    this.daysText = daysText;
    this.tvPlanted = tvPlanted;
    this.plantsUnitText = plantsUnitText;
    this.plantsTotalText = plantsTotalText;
    this.tvPrompt = tvPrompt;
    this.tvTopTitle = tvTopTitle;
    this.userNameText = userNameText;
    this.viewDivider = viewDivider;
  }

  public abstract void setModel(@Nullable GreenTreeAchieveViewModel model);
}
