/*
 * Holds typed references to the views of the energy report layout, plus a bindable report view
 * model, so screen code reaches each view through a final field instead of looking it up. Every
 * static factory ends in either ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout resource. The shorter overloads only supply DataBindingUtil's default component and
 * forward to the deprecated ones. setModel is abstract, and getModel just reads the protected
 * field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;

import es.voghdev.pdfviewpager.library.PDFViewPager;

/**
 * Abstract, so callers get instances from the inflate and bind factories below, not by calling the
 * constructor directly.
 */
public abstract class EnergyReportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayoutCompat tabLayout;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout chartContainer;

  @NonNull
  public final PDFViewPager pdfPager;

  @NonNull
  public final AppCompatImageView exportIcon;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView summaryText;

  /**
   * The constructor leaves this null, and getModel returns whatever a subclass's setModel has
   * placed here, so callers of getModel must handle null.
   */
  @Bindable
  protected ReportViewModel model;

  /**
   * Each view argument is stored in its field of the same name. Because every field is final, this
   * is the only place they can be set, and a new view in the layout needs both a new field and a
   * new parameter here.
   */
  protected EnergyReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      LinearLayoutCompat tabLayout, AppCompatImageView shareIcon, AppCompatImageView backIcon,
      LinearLayout chartContainer, PDFViewPager pdfPager, AppCompatImageView exportIcon,
      ConstraintLayout footerLayout, AppCompatTextView titleText, AppCompatTextView dateText,
      AppCompatTextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.shareIcon = shareIcon;
    this.backIcon = backIcon;
    this.chartContainer = chartContainer;
    this.pdfPager = pdfPager;
    this.exportIcon = exportIcon;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.summaryText = summaryText;
  }

  public abstract void setModel(@Nullable ReportViewModel model);

  @Nullable
  public ReportViewModel getModel() {
    return model;
  }

  @NonNull
  public static EnergyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so this path and the explicit-component path inflate
    // the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EnergyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null root and attachToRoot false, so
    // the inflated view is not added to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EnergyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource named here also appears in the other inflate overload and in bind.
    // Changing it means changing all three calls.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_energy_report_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EnergyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters from a container are applied to the root view
    // during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_energy_report_view, null, false, component);
  }

  public static EnergyReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnergyReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout being an EnergyReportBinding. A view
    // from another layout would not produce one.
    return (EnergyReportBinding)ViewDataBinding.bind(component, view, R.layout.activity_energy_report_view);
  }
}
