/*
 * Keeps the views of activity_micro_information_details, named by the prefixes ac, pv, grid, load
 * and nominal: section containers, four RecyclerViews, heading and value TextViews and divider
 * Views. It also holds the title bar binding and the MicroInformationDetailsViewModel given to the
 * abstract setModel. The subclass passes all thirty-five objects once through the constructor, and
 * every field is final afterwards.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.device.MicroInformationDetailsViewModel;

/**
 * Data binding for the activity_micro_information_details layout. The subclass supplies setModel
 * and the rebinding logic.
 */
public abstract class MicroInformationDetailsBinding extends ViewDataBinding {
  /**
   * Five ConstraintLayout fields come first in the constructor: clMicroAc, layoutGridOperating,
   * layoutLoad, layoutNominal and clMicroPv. Their order there is what pairs each field with its
   * view.
   */
  @NonNull
  public final ConstraintLayout clMicroAc;

  @NonNull
  public final ConstraintLayout layoutGridOperating;

  @NonNull
  public final ConstraintLayout layoutLoad;

  @NonNull
  public final ConstraintLayout layoutNominal;

  @NonNull
  public final ConstraintLayout clMicroPv;

  /**
   * layoutGrid and layoutPv are LinearLayout, a different type from the ConstraintLayout
   * layoutGridOperating, so the compiler keeps them apart.
   */
  @NonNull
  public final LinearLayout layoutGrid;

  @NonNull
  public final LinearLayout layoutPv;

  /**
   * The four RecyclerViews come in argument order ac, grid, load, pv. Because they share one type,
   * a swap among them is not caught at compile time.
   */
  @NonNull
  public final RecyclerView rvAc;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final RecyclerView rvLoad;

  @NonNull
  public final RecyclerView rvPv;

  /**
   * topBar is a nested binding that sits between the RecyclerViews and the TextViews in the
   * argument list.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  /**
   * Sixteen TextView fields follow, and the constructor takes them in declaration order. A change
   * to either list needs the same change in the other and in the subclass's call.
   */
  @NonNull
  public final TextView tvAcCurrent;

  @NonNull
  public final TextView tvAcFrequency;

  @NonNull
  public final TextView tvAcDetailNameTitle;

  @NonNull
  public final TextView tvAcPower;

  @NonNull
  public final TextView tvAcVoltage;

  @NonNull
  public final TextView tvAcPhase;

  @NonNull
  public final TextView tvBatterySocTitle;

  @NonNull
  public final TextView tvGridTitle;

  @NonNull
  public final TextView tvLoadTitle;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvNominalInformationTitle;

  @NonNull
  public final TextView tvPvCurrent;

  @NonNull
  public final TextView tvPvPower;

  @NonNull
  public final TextView tvPvVoltage;

  @NonNull
  public final TextView tvPvTitle;

  @NonNull
  public final TextView tvLastUpdate;

  /**
   * The seven divider fields are typed as plain View, so any view type fits their slots. They are
   * the last constructor arguments.
   */
  @NonNull
  public final View viewAcDivider;

  @NonNull
  public final View viewAcDivider2;

  @NonNull
  public final View viewGridDivider;

  @NonNull
  public final View viewLoadDivider;

  @NonNull
  public final View viewNominalInformationDivider;

  @NonNull
  public final View viewPvDivider;

  @NonNull
  public final View viewPvDivider2;

  protected MicroInformationDetailsViewModel model;

  /**
   * Every argument is stored unchanged. The NonNull annotations are not checked at runtime here,
   * so the subclass must pass actual views.
   */
  protected MicroInformationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMicroAc,
      ConstraintLayout layoutGridOperating,
      ConstraintLayout layoutLoad,
      ConstraintLayout layoutNominal,
      ConstraintLayout clMicroPv,
      LinearLayout layoutGrid,
      LinearLayout layoutPv,
      RecyclerView rvAc,
      RecyclerView rvGrid,
      RecyclerView rvLoad,
      RecyclerView rvPv,
      IncludedTitleBarBinding topBar,
      TextView tvAcCurrent,
      TextView tvAcFrequency,
      TextView tvAcDetailNameTitle,
      TextView tvAcPower,
      TextView tvAcVoltage,
      TextView tvAcPhase,
      TextView tvBatterySocTitle,
      TextView tvGridTitle,
      TextView tvLoadTitle,
      TextView tvTemperature,
      TextView tvNominalInformationTitle,
      TextView tvPvCurrent,
      TextView tvPvPower,
      TextView tvPvVoltage,
      TextView tvPvTitle,
      TextView tvLastUpdate,
      View viewAcDivider,
      View viewAcDivider2,
      View viewGridDivider,
      View viewLoadDivider,
      View viewNominalInformationDivider,
      View viewPvDivider,
      View viewPvDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMicroAc = clMicroAc;
    this.layoutGridOperating = layoutGridOperating;
    this.layoutLoad = layoutLoad;
    this.layoutNominal = layoutNominal;
    this.clMicroPv = clMicroPv;
    this.layoutGrid = layoutGrid;
    this.layoutPv = layoutPv;
    this.rvAc = rvAc;
    this.rvGrid = rvGrid;
    this.rvLoad = rvLoad;
    this.rvPv = rvPv;
    this.topBar = topBar;
    this.tvAcCurrent = tvAcCurrent;
    this.tvAcFrequency = tvAcFrequency;
    this.tvAcDetailNameTitle = tvAcDetailNameTitle;
    this.tvAcPower = tvAcPower;
    this.tvAcVoltage = tvAcVoltage;
    this.tvAcPhase = tvAcPhase;
    this.tvBatterySocTitle = tvBatterySocTitle;
    this.tvGridTitle = tvGridTitle;
    this.tvLoadTitle = tvLoadTitle;
    this.tvTemperature = tvTemperature;
    this.tvNominalInformationTitle = tvNominalInformationTitle;
    this.tvPvCurrent = tvPvCurrent;
    this.tvPvPower = tvPvPower;
    this.tvPvVoltage = tvPvVoltage;
    this.tvPvTitle = tvPvTitle;
    this.tvLastUpdate = tvLastUpdate;
    this.viewAcDivider = viewAcDivider;
    this.viewAcDivider2 = viewAcDivider2;
    this.viewGridDivider = viewGridDivider;
    this.viewLoadDivider = viewLoadDivider;
    this.viewNominalInformationDivider = viewNominalInformationDivider;
    this.viewPvDivider = viewPvDivider;
    this.viewPvDivider2 = viewPvDivider2;
  }

  /**
   * This accepts null, as the annotation marks, and with no getter in this class it is the only
   * way in for the view model.
   */
  public abstract void setModel(@Nullable MicroInformationDetailsViewModel model);
}
