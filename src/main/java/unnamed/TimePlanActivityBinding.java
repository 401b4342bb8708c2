package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.TimePlanActivityViewModel;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;

/**
 * Abstract base binding for activity_time_plan, typed to TimePlanActivityViewModel. Fields follow
 * the constructor parameter order, and all are final once set.
 */
public abstract class TimePlanActivityBinding extends ViewDataBinding {
  public final ShapeRoundTextView stateSubmitText;

  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final ImageView imageView1;

  public final AppCompatImageView helpImage;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final LinearLayout emptyLayout;

  public final LinearLayoutCompat buttonBar;

  public final NestedScrollView listScroll;

  public final RecyclerView listRecycler;

  /**
   * Holds the binding of an included layout, typed IncludedTitleBarBinding, rather than a plain view.
   */
  public final IncludedTitleBarBinding includeTopBar;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  public final AppCompatTextView textView8;

  public final View view;

  protected TimePlanActivityViewModel mModel;

  protected TimePlanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeRoundTextView stateSubmitText, AppCompatTextView textView1,
      AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
      ImageView imageView1, AppCompatImageView helpImage, ImageView imageView2,
      ImageView imageView3, LinearLayout emptyLayout, LinearLayoutCompat buttonBar,
      NestedScrollView listScroll, RecyclerView listRecycler, IncludedTitleBarBinding includeTopBar,
      AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7,
      AppCompatTextView textView8, View view) {
    // Java requires this call to come first. The local field count tells the base class how many
    // observables it tracks for rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.stateSubmitText = stateSubmitText;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView1 = imageView1;
    this.helpImage = helpImage;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.emptyLayout = emptyLayout;
    this.buttonBar = buttonBar;
    this.listScroll = listScroll;
    this.listRecycler = listRecycler;
    this.includeTopBar = includeTopBar;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view = view;
  }

  /**
   * Implemented by the concrete subclass, which stores the model in mModel.
   */
  public abstract void setModel(TimePlanActivityViewModel model);

  public TimePlanActivityViewModel getModel() {
    // Returns null unless a model has been stored.
    return mModel;
  }

  public static TimePlanActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component. The shorter overloads use the default one.
   */
  @Deprecated
  public static TimePlanActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated views are added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_time_plan, root, attachToRoot, component);
  }

  public static TimePlanActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimePlanActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null root, so the view starts detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_time_plan, null, false, component);
  }

  public static TimePlanActivityBinding bind(View view) {
    // The view must be the root of a tree inflated from activity_time_plan.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimePlanActivityBinding bind(View view, Object component) {
    // The cast relies on the binding for this layout id being of this class.
    return (TimePlanActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_time_plan);
  }
}
