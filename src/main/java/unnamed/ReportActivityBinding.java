/*
 * Binds the activity_report layout to a ReportViewModel and exposes its views: two next buttons
 * with their icons and status texts, a header, a real-time report block with its tip, an export
 * image, a chart container, and title and subtitle texts inside a scroll view. The views arrive
 * through the constructor and never change after that; setModel is abstract, and getModel reads
 * mModel. Each of the six static factories ends in either ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_report, and the ones without a component supply
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;

public abstract class ReportActivityBinding extends ViewDataBinding {
  /**
   * The fields with and without the 1 suffix are separate views of the same type, each taken from
   * its own constructor argument.
   */
  public final AppCompatTextView btnNext;

  public final AppCompatTextView btnNext1;

  public final NestedScrollView contentScroll;

  public final ConstraintLayout headerLayout;

  public final AppCompatImageView icBtnNext;

  public final AppCompatImageView icBtnNext1;

  public final AppCompatTextView icStatus;

  public final AppCompatTextView icStatus1;

  public final ConstraintLayout realTimeReport;

  public final AppCompatImageView exportImage;

  public final ConstraintLayout chartLayout;

  public final AppCompatTextView titleName;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView tvRealTimeReport;

  public final AppCompatTextView tvRealTimeReportTip;

  public final AppCompatTextView titleText;

  /**
   * Protected so the subclass's setModel can store the model; null until then.
   */
  protected ReportViewModel mModel;

  /**
   * Parameter order has to match the subclass's call exactly; most parameters are
   * AppCompatTextView or ConstraintLayout, so a swap compiles and silently exchanges views.
   */
  protected ReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNext, AppCompatTextView btnNext1, NestedScrollView contentScroll,
      ConstraintLayout headerLayout, AppCompatImageView icBtnNext,
      AppCompatImageView icBtnNext1, AppCompatTextView icStatus, AppCompatTextView icStatus1,
      ConstraintLayout realTimeReport, AppCompatImageView exportImage,
      ConstraintLayout chartLayout, AppCompatTextView titleName,
      AppCompatTextView subtitleText, AppCompatTextView tvRealTimeReport, AppCompatTextView tvRealTimeReportTip,
      AppCompatTextView titleText) {
    // Java requires the base class to receive the component, root and local field count before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnNext1 = btnNext1;
    this.contentScroll = contentScroll;
    this.headerLayout = headerLayout;
    this.icBtnNext = icBtnNext;
    this.icBtnNext1 = icBtnNext1;
    this.icStatus = icStatus;
    this.icStatus1 = icStatus1;
    this.realTimeReport = realTimeReport;
    this.exportImage = exportImage;
    this.chartLayout = chartLayout;
    this.titleName = titleName;
    this.subtitleText = subtitleText;
    this.tvRealTimeReport = tvRealTimeReport;
    this.tvRealTimeReportTip = tvRealTimeReportTip;
    this.titleText = titleText;
  }

  public abstract void setModel(ReportViewModel model);

  public ReportViewModel getModel() {
    return mModel;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil.getDefaultComponent().
   */
  public static ReportActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Resolves R.layout.activity_report; the generic return of inflateInternal is inferred as
    // ReportActivityBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  public static ReportActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false returns a root view that has no parent yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  /**
   * For a view already inflated from activity_report, with the default component.
   */
  public static ReportActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportActivityBinding bind(View view, Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; passing a view from
    // another layout breaks that cast.
    return (ReportActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_report);
  }
}
