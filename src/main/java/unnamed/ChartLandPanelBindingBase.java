/*
 * Holds typed references to the views of a landscape chart panel, which a generated subclass looks
 * up from the inflated layout and hands to the constructor in a fixed order. Every view field is
 * final and marked @NonNull, so callers can reach the radio buttons, the image controls, the
 * progress bar and the X5WebView without lookups or null checks. The view model lives in mModel,
 * which only the subclass's setModel writes. Rebinding of expressions is left to that subclass and
 * to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandMicroPanelViewModel;

/**
 * Data binding for the activity_chart_land_micro_panel layout. The subclass supplies setModel and
 * the rebinding logic.
 */
public abstract class ChartLandPanelBindingBase extends ViewDataBinding {
  @NonNull
  public final View view;

  @NonNull
  public final View clTop;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final AppCompatImageView ivScreen;

  @NonNull
  public final ImageView increaseView;

  @NonNull
  public final ImageView reduceView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout selectTimeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioTypeOne;

  @NonNull
  public final RadioButton radioTypeTwo;

  @NonNull
  public final RadioButton radioTypeThree;

  @NonNull
  public final RadioButton radioTypeFour;

  @NonNull
  public final RadioGroup rgTimepicker;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final TextView selectTimeText;

  @NonNull
  public final X5WebView webView;

  /**
   * Starts as null; no code in this class assigns it, so only the subclass's setModel can set it.
   */
  protected ChartLandMicroPanelViewModel mModel;

  /**
   * The arguments after _localFieldCount must come in the same order as the fields, and each is
   * stored once and never reassigned. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields the subclass tracks.
   */
  protected ChartLandPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View view,
      View clTop,
      AppCompatImageView backView,
      ImageView ivNoData,
      AppCompatImageView ivScreen,
      ImageView increaseView,
      ImageView reduceView,
      LinearLayout linearLayout,
      LinearLayout selectTimeView,
      ProgressBar progressBar,
      RadioButton radioTypeOne,
      RadioButton radioTypeTwo,
      RadioButton radioTypeThree,
      RadioButton radioTypeFour,
      RadioGroup rgTimepicker,
      View view2,
      View view3,
      View view4,
      TextView selectTimeText,
      X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
    this.clTop = clTop;
    this.backView = backView;
    this.ivNoData = ivNoData;
    this.ivScreen = ivScreen;
    this.increaseView = increaseView;
    this.reduceView = reduceView;
    this.linearLayout = linearLayout;
    this.selectTimeView = selectTimeView;
    this.progressBar = progressBar;
    this.radioTypeOne = radioTypeOne;
    this.radioTypeTwo = radioTypeTwo;
    this.radioTypeThree = radioTypeThree;
    this.radioTypeFour = radioTypeFour;
    this.rgTimepicker = rgTimepicker;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.selectTimeText = selectTimeText;
    this.webView = webView;
  }

  /**
   * Accepts null, as its annotation allows, so the model can be cleared.
   */
  public abstract void setModel(@Nullable ChartLandMicroPanelViewModel model);
}
