package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.progress.CircleProgress;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewHeatPumpDetailViewModel;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;

/**
 * Holds one final reference per view in activity_overview_heat_pump_detail. setModel is left to
 * the concrete subclass.
 */
public abstract class ActivityOverviewHeatPumpDetailBinding extends ViewDataBinding {
  /**
   * Although declared before the view fields, this is still assigned only by the subclass's
   * setModel. It is null until then.
   */
  @Bindable
  protected OverviewHeatPumpDetailViewModel mModel;

  /**
   * The field names are positional rather than descriptive. The constructor's parameter order is
   * the only link between each name and its view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ShapeRoundTextView roundTextView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final AppCompatImageView imageView9;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final AppCompatImageView imageView10;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final AppCompatImageView imageView11;

  @NonNull
  public final AppCompatTextView appCompatTextView1;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  /**
   * No adapter is set here, so the list shows nothing until one is attached.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final TextView textView7;

  /**
   * This is a nested binding for an included layout, not a view. Reach its views through that
   * binding's own fields.
   */
  @NonNull
  public final IncludeBinding includedLayout;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  /**
   * Parameter order must match the subclass's super call. Most parameters share a type with
   * others, so a swap still compiles but misbinds views.
   */
  protected ActivityOverviewHeatPumpDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout1, ShapeRoundTextView roundTextView,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, AppCompatImageView imageView1,
      AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4,
      LinearLayout linearLayout1, AppCompatImageView imageView5, AppCompatImageView imageView6,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, LinearLayout linearLayout6, AppCompatImageView imageView7,
      AppCompatImageView imageView8, ConstraintLayout constraintLayout4, TextView textView5,
      AppCompatImageView imageView9, ConstraintLayout constraintLayout5, TextView textView6,
      AppCompatImageView imageView10, ConstraintLayout constraintLayout6,
      AppCompatImageView imageView11, AppCompatTextView appCompatTextView1,
      AppCompatTextView appCompatTextView2, RecyclerView recyclerView, LinearLayout linearLayout7,
      AppCompatTextView appCompatTextView3, SwipeRefreshLayout swipeRefreshLayout,
      CircleProgress circleProgress, TextView textView7, IncludeBinding includedLayout,
      TextView textView8, AppCompatTextView appCompatTextView4) {
    // _localFieldCount sizes the base class's table of observed fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout1 = constraintLayout1;
    this.roundTextView = roundTextView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout1 = linearLayout1;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.constraintLayout4 = constraintLayout4;
    this.textView5 = textView5;
    this.imageView9 = imageView9;
    this.constraintLayout5 = constraintLayout5;
    this.textView6 = textView6;
    this.imageView10 = imageView10;
    this.constraintLayout6 = constraintLayout6;
    this.imageView11 = imageView11;
    this.appCompatTextView1 = appCompatTextView1;
    this.appCompatTextView2 = appCompatTextView2;
    this.recyclerView = recyclerView;
    this.linearLayout7 = linearLayout7;
    this.appCompatTextView3 = appCompatTextView3;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.circleProgress = circleProgress;
    this.textView7 = textView7;
    this.includedLayout = includedLayout;
    this.textView8 = textView8;
    this.appCompatTextView4 = appCompatTextView4;
  }

  /**
   * The subclass implements this, and null is accepted.
   */
  public abstract void setModel(@Nullable OverviewHeatPumpDetailViewModel model);

  @Nullable
  public OverviewHeatPumpDetailViewModel getModel() {
    return mModel;
  }

  /**
   * If root is null, attachToRoot has no effect and the layout is returned unattached.
   */
  @NonNull
  public static ActivityOverviewHeatPumpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against a container.
   */
  @NonNull
  public static ActivityOverviewHeatPumpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a hierarchy inflated from activity_overview_heat_pump_detail.
   */
  @NonNull
  public static ActivityOverviewHeatPumpDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component through. The overloads above use DataBindingUtil's default.
   */
  @Deprecated
  @NonNull
  public static ActivityOverviewHeatPumpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOverviewHeatPumpDetailBinding>inflateInternal(inflater, R.layout.activity_overview_heat_pump_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOverviewHeatPumpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOverviewHeatPumpDetailBinding>inflateInternal(inflater, R.layout.activity_overview_heat_pump_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOverviewHeatPumpDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_overview_heat_pump_detail.
    return (ActivityOverviewHeatPumpDetailBinding)bind(component, view, R.layout.activity_overview_heat_pump_detail);
  }
}
