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

/**
 * Abstract base binding for activity_report, typed to ReportViewModel. The fields follow the
 * constructor parameter order, and every field is final once constructed.
 */
public abstract class ReportActivityBinding extends ViewDataBinding {
  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final NestedScrollView scrollView;

  public final ConstraintLayout constraintLayout1;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final ConstraintLayout constraintLayout2;

  public final AppCompatImageView imageView3;

  public final ConstraintLayout constraintLayout3;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  public final AppCompatTextView textView8;

  public final AppCompatTextView textView9;

  protected ReportViewModel mModel;

  protected ReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView1, AppCompatTextView textView2, NestedScrollView scrollView,
      ConstraintLayout constraintLayout1, AppCompatImageView imageView1,
      AppCompatImageView imageView2, AppCompatTextView textView3, AppCompatTextView textView4,
      ConstraintLayout constraintLayout2, AppCompatImageView imageView3,
      ConstraintLayout constraintLayout3, AppCompatTextView textView5,
      AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8,
      AppCompatTextView textView9) {
    // Java requires this call to come first. The local field count tells the base class how many
    // observables it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.scrollView = scrollView;
    this.constraintLayout1 = constraintLayout1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.constraintLayout2 = constraintLayout2;
    this.imageView3 = imageView3;
    this.constraintLayout3 = constraintLayout3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * The concrete subclass implements this and stores the model in mModel.
   */
  public abstract void setModel(ReportViewModel model);

  public ReportViewModel getModel() {
    // Returns null unless a model has been stored.
    return mModel;
  }

  public static ReportActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated views are added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  public static ReportActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null root, so the view starts detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ReportActivityBinding bind(View view) {
    // The view must be the root of a tree inflated from activity_report.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportActivityBinding bind(View view, Object component) {
    // The cast relies on the binding for this layout id being of this class.
    return (ReportActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_report);
  }
}
