/*
 * Declares the view fields of the activity_touplant_edit layout, each assigned once in the
 * constructor from views that a subclass has already found, plus a protected model field. The
 * subclass maps the inflated tree, passes every view to this constructor in its parameter order,
 * and implements setModel together with the rebind hooks that ViewDataBinding requires. Callers
 * reach views through these public final fields, and the title bar's views through the nested
 * topBar binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.workmode.TOUPlantEditActivityViewModel;
import com.valroto.foxcloud.widgets.PlanTimeLineView;

/**
 * Data binding for the activity_touplant_edit layout. The subclass supplies setModel and the
 * rebinding logic.
 */
public abstract class ActivityTouplantEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final ConstraintLayout clPeakLine;

  @NonNull
  public final ConstraintLayout clPlanTitle;

  @NonNull
  public final ConstraintLayout clWeekends;

  @NonNull
  public final ConstraintLayout clWinter;

  @NonNull
  public final AppCompatImageView ivCalendar;

  /**
   * Typed as a plain ImageView, unlike the AppCompatImageView used for the other icons.
   */
  @NonNull
  public final ImageView addOffTime;

  @NonNull
  public final AppCompatImageView arrowOffTime;

  @NonNull
  public final AppCompatImageView addPeakTime;

  @NonNull
  public final AppCompatImageView arrowPeakTime;

  @NonNull
  public final AppCompatImageView leftArrow;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final AppCompatImageView arrowShoulderTime;

  @NonNull
  public final AppCompatImageView weekend;

  /**
   * Four LinearLayoutCompat containers; llWeekends below is a fifth of the same type.
   */
  @NonNull
  public final LinearLayoutCompat llOffPeak;

  @NonNull
  public final LinearLayoutCompat llPeak;

  @NonNull
  public final LinearLayoutCompat llPeakLine;

  @NonNull
  public final LinearLayoutCompat llShoulder;

  @NonNull
  public final ConstraintLayout summerRegion;

  @NonNull
  public final LinearLayoutCompat llWeekends;

  /**
   * The layout's PlanTimeLineView, the only custom widget held here.
   */
  @NonNull
  public final PlanTimeLineView chart;

  /**
   * Three RecyclerView fields; this class only assigns them and sets no adapter.
   */
  @NonNull
  public final RecyclerView offRec;

  @NonNull
  public final RecyclerView peakRec;

  @NonNull
  public final RecyclerView shoulderRec;

  /**
   * A nested binding, not a view; the title bar's own views are reached through this object.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final AppCompatTextView Ordinary;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView SummerRegionText;

  @NonNull
  public final AppCompatTextView summer;

  @NonNull
  public final AppCompatTextView SummerWeekday;

  @NonNull
  public final AppCompatTextView SummerWeekend;

  /**
   * Typed TextView, unlike most of the text fields here, which are AppCompatTextView.
   */
  @NonNull
  public final TextView WinterRegionText;

  @NonNull
  public final AppCompatTextView tvSummer;

  /**
   * Declared as TextView but received as AppCompatTextView, a TextView subclass, so the assignment
   * widens the type and callers see only TextView methods.
   */
  @NonNull
  public final TextView winter;

  @NonNull
  public final AppCompatTextView WinterWeekday;

  @NonNull
  public final AppCompatTextView WinterWeekend;

  /**
   * view1 and view2 are held as plain Views with no narrower type.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * This class only declares it; setModel, left to the subclass, is what stores a value here.
   */
  protected TOUPlantEditActivityViewModel model;

  /**
   * The parameter order differs from the field order: tvSummer comes before SummerRegionText, and
   * summer and winter come after SummerWeekend. A caller must follow this list, not the fields,
   * because views of the same type placed in the wrong position would compile and land silently in
   * the wrong fields.
   */
  protected ActivityTouplantEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView save,
      ConstraintLayout clPeakLine,
      ConstraintLayout clPlanTitle,
      ConstraintLayout clWeekends,
      ConstraintLayout clWinter,
      AppCompatImageView ivCalendar,
      ImageView addOffTime,
      AppCompatImageView arrowOffTime,
      AppCompatImageView addPeakTime,
      AppCompatImageView arrowPeakTime,
      AppCompatImageView leftArrow,
      AppCompatImageView rightArrow,
      AppCompatImageView arrowShoulderTime,
      AppCompatImageView weekend,
      LinearLayoutCompat llOffPeak,
      LinearLayoutCompat llPeak,
      LinearLayoutCompat llPeakLine,
      LinearLayoutCompat llShoulder,
      ConstraintLayout summerRegion,
      LinearLayoutCompat llWeekends,
      PlanTimeLineView chart,
      RecyclerView offRec,
      RecyclerView peakRec,
      RecyclerView shoulderRec,
      IncludedTitleBarBinding topBar,
      AppCompatTextView Ordinary,
      AppCompatTextView title,
      AppCompatTextView tvSummer,
      AppCompatTextView SummerRegionText,
      AppCompatTextView SummerWeekday,
      AppCompatTextView SummerWeekend,
      AppCompatTextView summer,
      AppCompatTextView winter,
      TextView WinterRegionText,
      AppCompatTextView WinterWeekday,
      AppCompatTextView WinterWeekend,
      View view1,
      View view2) {
    // _localFieldCount is forwarded unchanged; it tells ViewDataBinding how many observable fields
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.save = save;
    this.clPeakLine = clPeakLine;
    this.clPlanTitle = clPlanTitle;
    this.clWeekends = clWeekends;
    this.clWinter = clWinter;
    this.ivCalendar = ivCalendar;
    this.addOffTime = addOffTime;
    this.arrowOffTime = arrowOffTime;
    this.addPeakTime = addPeakTime;
    this.arrowPeakTime = arrowPeakTime;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.arrowShoulderTime = arrowShoulderTime;
    this.weekend = weekend;
    this.llOffPeak = llOffPeak;
    this.llPeak = llPeak;
    this.llPeakLine = llPeakLine;
    this.llShoulder = llShoulder;
    this.summerRegion = summerRegion;
    this.llWeekends = llWeekends;
    this.chart = chart;
    this.offRec = offRec;
    this.peakRec = peakRec;
    this.shoulderRec = shoulderRec;
    this.topBar = topBar;
    this.Ordinary = Ordinary;
    this.title = title;
    this.SummerRegionText = SummerRegionText;
    this.summer = summer;
    this.SummerWeekday = SummerWeekday;
    this.SummerWeekend = SummerWeekend;
    this.WinterRegionText = WinterRegionText;
    this.tvSummer = tvSummer;
    this.winter = winter;
    this.WinterWeekday = WinterWeekday;
    this.WinterWeekend = WinterWeekend;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Abstract, so the subclass decides how the model is stored and whether setting it requests a
   * rebind.
   */
  public abstract void setModel(@Nullable TOUPlantEditActivityViewModel model);
}
