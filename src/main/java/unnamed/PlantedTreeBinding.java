/*
 * Keeps final references to the eleven views of the green tree planting popup: the container, the
 * close button, three images, a LineProgressView and the text views. A subclass finds these views
 * and passes them to the only constructor in the listed order. This class adds no model, no
 * inflate or bind helpers and no update logic, so everything beyond storing the views lives in the
 * subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.view.widget.progress.LineProgressView;

/**
 * Data binding for the popup_bottom_green_tree_plant_info layout. The subclass supplies the view
 * lookups and the rebinding logic.
 */
public abstract class PlantedTreeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlantBg;

  @NonNull
  public final ImageView ivTreeTitle;

  @NonNull
  public final LineProgressView progressBar;

  @NonNull
  public final TextView btnPlant;

  @NonNull
  public final TextView tvNeeded;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgressText;

  /**
   * Arguments land in the fields by position, so btnClose and the three images, all of them
   * ImageView, must be passed in exactly this order or they end up in each other's fields.
   */
  protected PlantedTreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer,
      ImageView btnClose,
      ImageView ivImage,
      ImageView ivPlantBg,
      ImageView ivTreeTitle,
      LineProgressView progressBar,
      TextView btnPlant,
      TextView tvNeeded,
      TextView tvDesc,
      TextView tvName,
      TextView tvProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.btnClose = btnClose;
    this.ivImage = ivImage;
    this.ivPlantBg = ivPlantBg;
    this.ivTreeTitle = ivTreeTitle;
    this.progressBar = progressBar;
    this.btnPlant = btnPlant;
    this.tvNeeded = tvNeeded;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvProgressText = tvProgressText;
  }
}
