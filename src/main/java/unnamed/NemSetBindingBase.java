/*
 * Exposes every view of the activity_nem_set layout as a final field, in three sections: an
 * effective-data block with a start year, a period and a span; a forced-charge block; and a
 * forced-discharge block. Each forced block has title and enable labels, start and end times with
 * a meridiem text beside each, and a SOC value and a power value, each with its own unit text. The
 * constructor only copies its arguments into these fields in order. A subclass implements setModel
 * to attach the view model.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.NemSetActivityViewModel;

/**
 * Data binding for the activity_nem_set layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class NemSetBindingBase extends ViewDataBinding {
  /**
   * Containers named for the three sections; the label and value fields below come in matching
   * groups.
   */
  @NonNull
  public final ConstraintLayout clEffectiveData;

  @NonNull
  public final ConstraintLayout clForcedCharge;

  @NonNull
  public final ConstraintLayout clForcedDisCharge;

  /**
   * Labels for the effective-data section; the matching value views come later in the list:
   * tvEffectiveDataPeriodYears, tvEffectiveDataSpan, periodView and startYearView.
   */
  @NonNull
  public final AppCompatTextView effectiveDataPeriod;

  @NonNull
  public final AppCompatTextView effectiveDataSpan;

  @NonNull
  public final AppCompatTextView effectiveDataStart;

  @NonNull
  public final AppCompatTextView effectiveDataTitle;

  /**
   * Labels for the forced-charge rows; their values sit in the charge*View fields, and their units
   * in tvForcedChargePowerUnit and tvForcedChargeSocUnit.
   */
  @NonNull
  public final AppCompatTextView forcedChargeEnable;

  @NonNull
  public final AppCompatTextView forcedChargeEnd;

  @NonNull
  public final AppCompatTextView forcedChargePower;

  @NonNull
  public final AppCompatTextView forcedChargeSoc;

  @NonNull
  public final AppCompatTextView forcedChargeStart;

  @NonNull
  public final AppCompatTextView forcedChargeTitle;

  /**
   * The same label set for forced discharge, paired with the discharge*View fields and the
   * tvForcedDisCharge unit texts.
   */
  @NonNull
  public final AppCompatTextView forcedDisChargeEnable;

  @NonNull
  public final AppCompatTextView forcedDisChargeEnd;

  @NonNull
  public final AppCompatTextView forcedDisChargePower;

  @NonNull
  public final AppCompatTextView forcedDisChargeSoc;

  @NonNull
  public final AppCompatTextView forcedDisChargeStart;

  @NonNull
  public final AppCompatTextView forcedDisChargeTitle;

  /**
   * One check image each for the charge and discharge choices; this binding does not decide which
   * one shows.
   */
  @NonNull
  public final AppCompatImageView chargeCheckView;

  @NonNull
  public final AppCompatImageView dischargeCheckView;

  @NonNull
  public final LinearLayout selectTypeView;

  /**
   * An included title bar with its own binding; its views are reached through it.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  /**
   * Value views for forced charge; each start and end time has a separate meridiem text next to
   * it, so one time is shown in two views.
   */
  @NonNull
  public final AppCompatTextView chargeEndView;

  @NonNull
  public final AppCompatTextView chargeEndMeridiemView;

  @NonNull
  public final AppCompatTextView chargePowerView;

  @NonNull
  public final AppCompatTextView chargeSocView;

  @NonNull
  public final AppCompatTextView chargeStartView;

  @NonNull
  public final AppCompatTextView chargeStartMeridiemView;

  /**
   * Discharge counterparts of the charge values, with the same split of each time into a time view
   * and a meridiem view.
   */
  @NonNull
  public final AppCompatTextView dischargeEndView;

  @NonNull
  public final AppCompatTextView dischargeEndMeridiemView;

  @NonNull
  public final AppCompatTextView dischargeSocView;

  @NonNull
  public final AppCompatTextView dischargeStartView;

  @NonNull
  public final AppCompatTextView dischargeStartMeridiemView;

  @NonNull
  public final AppCompatTextView dischargePowerView;

  @NonNull
  public final AppCompatTextView tvEffectiveDataPeriodYears;

  @NonNull
  public final AppCompatTextView tvEffectiveDataSpan;

  /**
   * Unlike its neighbours this is an editable text, so the period can be typed rather than only
   * shown.
   */
  @NonNull
  public final AppCompatEditText periodView;

  @NonNull
  public final AppCompatTextView startYearView;

  /**
   * Unit labels are held in views apart from the values, so a unit can change without touching the
   * number text.
   */
  @NonNull
  public final AppCompatTextView tvForcedChargePowerUnit;

  @NonNull
  public final AppCompatTextView tvForcedChargeSocUnit;

  @NonNull
  public final AppCompatTextView tvForcedDisChargePowerUnit;

  @NonNull
  public final AppCompatTextView tvForcedDisChargeSocUnit;

  /**
   * A standalone note text that sits outside the three sections' label groups.
   */
  @NonNull
  public final AppCompatTextView tvNemNote;

  /**
   * endView and beginView are editable texts as well, while confirmView next to them is a plain
   * text.
   */
  @NonNull
  public final AppCompatEditText endView;

  @NonNull
  public final AppCompatEditText beginView;

  @NonNull
  public final AppCompatTextView confirmView;

  /**
   * Ten plain views. Their order here (view1, view10, view2, ...) is alphabetical, not numeric,
   * and the constructor takes them in the same order, so a caller must pass them that way.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Starts null; nothing here assigns it, so only a subclass's setModel can set it.
   */
  protected NemSetActivityViewModel mModel;

  /**
   * Takes 57 view arguments by position. The compiler does not check the order of parameters of
   * the same type, so swapping two AppCompatTextView arguments would silently bind the wrong
   * views.
   */
  protected NemSetBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEffectiveData,
      ConstraintLayout clForcedCharge,
      ConstraintLayout clForcedDisCharge,
      AppCompatTextView effectiveDataPeriod,
      AppCompatTextView effectiveDataSpan,
      AppCompatTextView effectiveDataStart,
      AppCompatTextView effectiveDataTitle,
      AppCompatTextView forcedChargeEnable,
      AppCompatTextView forcedChargeEnd,
      AppCompatTextView forcedChargePower,
      AppCompatTextView forcedChargeSoc,
      AppCompatTextView forcedChargeStart,
      AppCompatTextView forcedChargeTitle,
      AppCompatTextView forcedDisChargeEnable,
      AppCompatTextView forcedDisChargeEnd,
      AppCompatTextView forcedDisChargePower,
      AppCompatTextView forcedDisChargeSoc,
      AppCompatTextView forcedDisChargeStart,
      AppCompatTextView forcedDisChargeTitle,
      AppCompatImageView chargeCheckView,
      AppCompatImageView dischargeCheckView,
      LinearLayout selectTypeView,
      IncludedTitleBarBinding topBar,
      AppCompatTextView chargeEndView,
      AppCompatTextView chargeEndMeridiemView,
      AppCompatTextView chargePowerView,
      AppCompatTextView chargeSocView,
      AppCompatTextView chargeStartView,
      AppCompatTextView chargeStartMeridiemView,
      AppCompatTextView dischargeEndView,
      AppCompatTextView dischargeEndMeridiemView,
      AppCompatTextView dischargeSocView,
      AppCompatTextView dischargeStartView,
      AppCompatTextView dischargeStartMeridiemView,
      AppCompatTextView dischargePowerView,
      AppCompatTextView tvEffectiveDataPeriodYears,
      AppCompatTextView tvEffectiveDataSpan,
      AppCompatEditText periodView,
      AppCompatTextView startYearView,
      AppCompatTextView tvForcedChargePowerUnit,
      AppCompatTextView tvForcedChargeSocUnit,
      AppCompatTextView tvForcedDisChargePowerUnit,
      AppCompatTextView tvForcedDisChargeSocUnit,
      AppCompatTextView tvNemNote,
      AppCompatEditText endView,
      AppCompatEditText beginView,
      AppCompatTextView confirmView,
      View view1,
      View view10,
      View view2,
      View view3,
      View view4,
      View view5,
      View view6,
      View view7,
      View view8,
      View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEffectiveData = clEffectiveData;
    this.clForcedCharge = clForcedCharge;
    this.clForcedDisCharge = clForcedDisCharge;
    this.effectiveDataPeriod = effectiveDataPeriod;
    this.effectiveDataSpan = effectiveDataSpan;
    this.effectiveDataStart = effectiveDataStart;
    this.effectiveDataTitle = effectiveDataTitle;
    this.forcedChargeEnable = forcedChargeEnable;
    this.forcedChargeEnd = forcedChargeEnd;
    this.forcedChargePower = forcedChargePower;
    this.forcedChargeSoc = forcedChargeSoc;
    this.forcedChargeStart = forcedChargeStart;
    this.forcedChargeTitle = forcedChargeTitle;
    this.forcedDisChargeEnable = forcedDisChargeEnable;
    this.forcedDisChargeEnd = forcedDisChargeEnd;
    this.forcedDisChargePower = forcedDisChargePower;
    this.forcedDisChargeSoc = forcedDisChargeSoc;
    this.forcedDisChargeStart = forcedDisChargeStart;
    this.forcedDisChargeTitle = forcedDisChargeTitle;
    this.chargeCheckView = chargeCheckView;
    this.dischargeCheckView = dischargeCheckView;
    this.selectTypeView = selectTypeView;
    this.topBar = topBar;
    this.chargeEndView = chargeEndView;
    this.chargeEndMeridiemView = chargeEndMeridiemView;
    this.chargePowerView = chargePowerView;
    this.chargeSocView = chargeSocView;
    this.chargeStartView = chargeStartView;
    this.chargeStartMeridiemView = chargeStartMeridiemView;
    this.dischargeEndView = dischargeEndView;
    this.dischargeEndMeridiemView = dischargeEndMeridiemView;
    this.dischargeSocView = dischargeSocView;
    this.dischargeStartView = dischargeStartView;
    this.dischargeStartMeridiemView = dischargeStartMeridiemView;
    this.dischargePowerView = dischargePowerView;
    this.tvEffectiveDataPeriodYears = tvEffectiveDataPeriodYears;
    this.tvEffectiveDataSpan = tvEffectiveDataSpan;
    this.periodView = periodView;
    this.startYearView = startYearView;
    this.tvForcedChargePowerUnit = tvForcedChargePowerUnit;
    this.tvForcedChargeSocUnit = tvForcedChargeSocUnit;
    this.tvForcedDisChargePowerUnit = tvForcedDisChargePowerUnit;
    this.tvForcedDisChargeSocUnit = tvForcedDisChargeSocUnit;
    this.tvNemNote = tvNemNote;
    this.endView = endView;
    this.beginView = beginView;
    this.confirmView = confirmView;
    this.view1 = view1;
    this.view10 = view10;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  public abstract void setModel(@Nullable NemSetActivityViewModel model);
}
