/*
 * Abstract binding for an add-micro layout that holds fourteen views and a protected
 * AddDeviceViewModel. A subclass finds the views, passes them through this constructor and
 * implements setModel. The constructor first hands the binding component, the root view and the
 * local field count to ViewDataBinding, then stores each view in its final field, so every field
 * is set exactly once.
 */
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
  public final AppCompatImageView columnPlus;

  @NonNull
  public final AppCompatImageView columnMinus;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final AppCompatImageView ivHorizontal;

  @NonNull
  public final AppCompatImageView ivVertical;

  @NonNull
  public final AppCompatImageView rowPlus;

  @NonNull
  public final AppCompatImageView rowMinus;

  @NonNull
  public final LinearLayoutCompat uploadPicture;

  @NonNull
  public final LinearLayoutCompat videoGuide;

  @NonNull
  public final AppCompatTextView tvColumnNum;

  @NonNull
  public final AppCompatTextView tvRowNum;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final View viewDivider;

  protected AddDeviceViewModel model;

  /**
   * The views must arrive in the same order as the parameters. Seven of them share the
   * AppCompatImageView type, so passing two of them in swapped order still compiles and silently
   * points the fields at the wrong views.
   */
  protected FragmentAddMicroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAdMicroPic,
      AppCompatImageView columnPlus,
      AppCompatImageView columnMinus,
      AppCompatImageView ivPicture,
      AppCompatImageView ivHorizontal,
      AppCompatImageView ivVertical,
      AppCompatImageView rowPlus,
      AppCompatImageView rowMinus,
      LinearLayoutCompat uploadPicture,
      LinearLayoutCompat videoGuide,
      AppCompatTextView tvColumnNum,
      AppCompatTextView tvRowNum,
      TextView nextStep,
      View viewDivider) {
    // The local field count tells ViewDataBinding how many observable fields this binding tracks;
    // the subclass decides the number.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAdMicroPic = clAdMicroPic;
    this.columnPlus = columnPlus;
    this.columnMinus = columnMinus;
    this.ivPicture = ivPicture;
    this.ivHorizontal = ivHorizontal;
    this.ivVertical = ivVertical;
    this.rowPlus = rowPlus;
    this.rowMinus = rowMinus;
    this.uploadPicture = uploadPicture;
    this.videoGuide = videoGuide;
    this.tvColumnNum = tvColumnNum;
    this.tvRowNum = tvRowNum;
    this.nextStep = nextStep;
    this.viewDivider = viewDivider;
  }

  /**
   * Declared without a body so callers holding only this type can still set the model. Null is
   * allowed.
   */
  public abstract void setModel(@Nullable AddDeviceViewModel model);
}
