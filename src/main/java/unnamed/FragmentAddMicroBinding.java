package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.AddDeviceViewModel;

/**
 * Data binding for the fragment_add_micro layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class FragmentAddMicroBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAdMicroPic;

  @NonNull
  public final AppCompatImageView columnMinus;

  @NonNull
  public final AppCompatImageView columnPlus;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final AppCompatImageView ivHorizontal;

  @NonNull
  public final AppCompatImageView ivVertical;

  @NonNull
  public final AppCompatImageView rowMinus;

  @NonNull
  public final AppCompatImageView rowPlus;

  @NonNull
  public final LinearLayoutCompat nextStep;

  @NonNull
  public final LinearLayoutCompat videoGuide;

  @NonNull
  public final AppCompatTextView tvColumnNum;

  @NonNull
  public final AppCompatTextView tvRowNum;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View uploadPicture;

  protected AddDeviceViewModel model;

  protected FragmentAddMicroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAdMicroPic,
      AppCompatImageView columnMinus,
      AppCompatImageView columnPlus,
      AppCompatImageView ivPicture,
      AppCompatImageView ivHorizontal,
      AppCompatImageView ivVertical,
      AppCompatImageView rowMinus,
      AppCompatImageView rowPlus,
      LinearLayoutCompat nextStep,
      LinearLayoutCompat videoGuide,
      AppCompatTextView tvColumnNum,
      AppCompatTextView tvRowNum,
      TextView tvSure,
      View uploadPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdMicroPic = clAdMicroPic;
    this.columnMinus = columnMinus;
    this.columnPlus = columnPlus;
    this.ivPicture = ivPicture;
    this.ivHorizontal = ivHorizontal;
    this.ivVertical = ivVertical;
    this.rowMinus = rowMinus;
    this.rowPlus = rowPlus;
    this.nextStep = nextStep;
    this.videoGuide = videoGuide;
    this.tvColumnNum = tvColumnNum;
    this.tvRowNum = tvRowNum;
    this.tvSure = tvSure;
    this.uploadPicture = uploadPicture;
  }

  public abstract void setModel(@Nullable AddDeviceViewModel model);
}
