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
  @NonNull
  public final ConstraintLayout clEffectiveData;

  @NonNull
  public final ConstraintLayout clForcedCharge;

  @NonNull
  public final ConstraintLayout clForcedDisCharge;

  @NonNull
  public final AppCompatTextView periodView;

  @NonNull
  public final AppCompatTextView effectiveDataSpan;

  @NonNull
  public final AppCompatTextView dischargeStartView;

  @NonNull
  public final AppCompatTextView effectiveDataTitle;

  @NonNull
  public final AppCompatTextView forcedChargeEnable;

  @NonNull
  public final AppCompatTextView chargeEndView;

  @NonNull
  public final AppCompatTextView chargePowerView;

  @NonNull
  public final AppCompatTextView chargeSocView;

  @NonNull
  public final AppCompatTextView chargeStartView;

  @NonNull
  public final AppCompatTextView forcedChargeTitle;

  @NonNull
  public final AppCompatTextView forcedDisChargeEnable;

  @NonNull
  public final AppCompatTextView endView;

  @NonNull
  public final AppCompatTextView forcedDisChargePower;

  @NonNull
  public final AppCompatTextView forcedDisChargeSoc;

  @NonNull
  public final AppCompatTextView forcedDisChargeStart;

  @NonNull
  public final AppCompatTextView forcedDisChargeTitle;

  @NonNull
  public final AppCompatImageView chargeCheckView;

  @NonNull
  public final AppCompatImageView dischargeCheckView;

  @NonNull
  public final LinearLayout llEffectiveYear;

  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final AppCompatTextView dischargeEndView;

  @NonNull
  public final AppCompatTextView chargeEndMeridiemView;

  @NonNull
  public final AppCompatTextView tvChargePower;

  @NonNull
  public final AppCompatTextView dischargeSocView;

  @NonNull
  public final AppCompatTextView startYearView;

  @NonNull
  public final AppCompatTextView chargeStartMeridiemView;

  @NonNull
  public final AppCompatTextView tvDisChargeEnd;

  @NonNull
  public final AppCompatTextView dischargeEndMeridiemView;

  @NonNull
  public final AppCompatTextView tvDisChargeSoc;

  @NonNull
  public final AppCompatTextView tvDisChargeStart;

  @NonNull
  public final AppCompatTextView dischargeStartMeridiemView;

  @NonNull
  public final AppCompatTextView dischargePowerView;

  @NonNull
  public final AppCompatTextView tvEffectiveDataPeriodYears;

  @NonNull
  public final AppCompatTextView tvEffectiveDataSpan;

  @NonNull
  public final AppCompatEditText tvEffectivePeriod;

  @NonNull
  public final AppCompatTextView tvEffectiveYear;

  @NonNull
  public final AppCompatTextView tvForcedChargePowerUnit;

  @NonNull
  public final AppCompatTextView tvForcedChargeSocUnit;

  @NonNull
  public final AppCompatTextView tvForcedDisChargePowerUnit;

  @NonNull
  public final AppCompatTextView tvForcedDisChargeSocUnit;

  @NonNull
  public final AppCompatTextView tvNemNote;

  @NonNull
  public final AppCompatEditText tvSpanEnd;

  @NonNull
  public final AppCompatEditText tvSpanStart;

  @NonNull
  public final AppCompatTextView beginView;

  @NonNull
  public final View selectTypeView;

  @NonNull
  public final View confirmView;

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

  protected NemSetActivityViewModel mModel;

  protected NemSetBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEffectiveData,
      ConstraintLayout clForcedCharge,
      ConstraintLayout clForcedDisCharge,
      AppCompatTextView periodView,
      AppCompatTextView effectiveDataSpan,
      AppCompatTextView dischargeStartView,
      AppCompatTextView effectiveDataTitle,
      AppCompatTextView forcedChargeEnable,
      AppCompatTextView chargeEndView,
      AppCompatTextView chargePowerView,
      AppCompatTextView chargeSocView,
      AppCompatTextView chargeStartView,
      AppCompatTextView forcedChargeTitle,
      AppCompatTextView forcedDisChargeEnable,
      AppCompatTextView endView,
      AppCompatTextView forcedDisChargePower,
      AppCompatTextView forcedDisChargeSoc,
      AppCompatTextView forcedDisChargeStart,
      AppCompatTextView forcedDisChargeTitle,
      AppCompatImageView chargeCheckView,
      AppCompatImageView dischargeCheckView,
      LinearLayout llEffectiveYear,
      IncludedTitleBarBinding topBar,
      AppCompatTextView dischargeEndView,
      AppCompatTextView chargeEndMeridiemView,
      AppCompatTextView tvChargePower,
      AppCompatTextView dischargeSocView,
      AppCompatTextView startYearView,
      AppCompatTextView chargeStartMeridiemView,
      AppCompatTextView tvDisChargeEnd,
      AppCompatTextView dischargeEndMeridiemView,
      AppCompatTextView tvDisChargeSoc,
      AppCompatTextView tvDisChargeStart,
      AppCompatTextView dischargeStartMeridiemView,
      AppCompatTextView dischargePowerView,
      AppCompatTextView tvEffectiveDataPeriodYears,
      AppCompatTextView tvEffectiveDataSpan,
      AppCompatEditText tvEffectivePeriod,
      AppCompatTextView tvEffectiveYear,
      AppCompatTextView tvForcedChargePowerUnit,
      AppCompatTextView tvForcedChargeSocUnit,
      AppCompatTextView tvForcedDisChargePowerUnit,
      AppCompatTextView tvForcedDisChargeSocUnit,
      AppCompatTextView tvNemNote,
      AppCompatEditText tvSpanEnd,
      AppCompatEditText tvSpanStart,
      AppCompatTextView beginView,
      View selectTypeView,
      View confirmView,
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
    this.periodView = periodView;
    this.effectiveDataSpan = effectiveDataSpan;
    this.dischargeStartView = dischargeStartView;
    this.effectiveDataTitle = effectiveDataTitle;
    this.forcedChargeEnable = forcedChargeEnable;
    this.chargeEndView = chargeEndView;
    this.chargePowerView = chargePowerView;
    this.chargeSocView = chargeSocView;
    this.chargeStartView = chargeStartView;
    this.forcedChargeTitle = forcedChargeTitle;
    this.forcedDisChargeEnable = forcedDisChargeEnable;
    this.endView = endView;
    this.forcedDisChargePower = forcedDisChargePower;
    this.forcedDisChargeSoc = forcedDisChargeSoc;
    this.forcedDisChargeStart = forcedDisChargeStart;
    this.forcedDisChargeTitle = forcedDisChargeTitle;
    this.chargeCheckView = chargeCheckView;
    this.dischargeCheckView = dischargeCheckView;
    this.llEffectiveYear = llEffectiveYear;
    this.topBar = topBar;
    this.dischargeEndView = dischargeEndView;
    this.chargeEndMeridiemView = chargeEndMeridiemView;
    this.tvChargePower = tvChargePower;
    this.dischargeSocView = dischargeSocView;
    this.startYearView = startYearView;
    this.chargeStartMeridiemView = chargeStartMeridiemView;
    this.tvDisChargeEnd = tvDisChargeEnd;
    this.dischargeEndMeridiemView = dischargeEndMeridiemView;
    this.tvDisChargeSoc = tvDisChargeSoc;
    this.tvDisChargeStart = tvDisChargeStart;
    this.dischargeStartMeridiemView = dischargeStartMeridiemView;
    this.dischargePowerView = dischargePowerView;
    this.tvEffectiveDataPeriodYears = tvEffectiveDataPeriodYears;
    this.tvEffectiveDataSpan = tvEffectiveDataSpan;
    this.tvEffectivePeriod = tvEffectivePeriod;
    this.tvEffectiveYear = tvEffectiveYear;
    this.tvForcedChargePowerUnit = tvForcedChargePowerUnit;
    this.tvForcedChargeSocUnit = tvForcedChargeSocUnit;
    this.tvForcedDisChargePowerUnit = tvForcedDisChargePowerUnit;
    this.tvForcedDisChargeSocUnit = tvForcedDisChargeSocUnit;
    this.tvNemNote = tvNemNote;
    this.tvSpanEnd = tvSpanEnd;
    this.tvSpanStart = tvSpanStart;
    this.beginView = beginView;
    this.selectTypeView = selectTypeView;
    this.confirmView = confirmView;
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
