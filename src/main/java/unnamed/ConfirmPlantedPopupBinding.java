/*
 * Holds the views of a confirm popup: a close image, a picture, a background image, and texts for
 * a name, a description, a cost and the confirm button. The generated subclass finds these views
 * and passes them to the constructor, which stores each one once. This class declares no model
 * field and no setModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the popup_center_green_tree_confirm_planted layout. The subclass supplies the
 * view lookups and the rebinding logic.
 */
public abstract class ConfirmPlantedPopupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlantBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPlantsName;

  /**
   * Arguments after _localFieldCount are stored in field order; swapping two of the same type
   * would bind the wrong view without any error.
   */
  protected ConfirmPlantedPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer,
      ImageView ivClose,
      ImageView ivImg,
      ImageView ivPlantBg,
      TextView tvConfirm,
      TextView tvCost,
      TextView tvDesc,
      TextView tvPlantsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivPlantBg = ivPlantBg;
    this.tvConfirm = tvConfirm;
    this.tvCost = tvCost;
    this.tvDesc = tvDesc;
    this.tvPlantsName = tvPlantsName;
  }
}
