/*
 * Gives typed access to the views of the activity_charger_details layout. Its static bind and
 * inflate methods pass that layout id and a binding component to ViewDataBinding and cast the
 * result to this type. The returned object holds one final field per view, among them a circular
 * charging-progress view, a draggable floating button, a slide toggle, a swipe-refresh container,
 * a nested scroll view and a nested title-bar binding. A concrete subclass implements setModel for
 * a DeviceViewModel, and getModel returns what that subclass stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.DragFloatActionButton;
import com.valroto.foxcloud.ui.view.widget.SlideToggleView;
import com.valroto.foxcloud.ui.view.widget.progress.CirclePlantChargingProgressView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

/**
 * Abstract because setModel has no body here; callers obtain an instance through the static
 * factories, never through the protected constructor.
 */
public abstract class ActivityChargerDetailsBinding extends ViewDataBinding {
  /**
   * Field names differ in leading case, such as Layout1 against layout5 and ImageView3 against
   * imageView4, and Java treats case as significant, so references must match each name exactly.
   */
  @NonNull
  public final ImageView ImageView0;

  /**
   * A custom progress view type; it is held here by reference only, and any progress value is set
   * by code outside this class.
   */
  @NonNull
  public final CirclePlantChargingProgressView circleProgress;

  /**
   * A custom floating button; this class does not position or drag it.
   */
  @NonNull
  public final DragFloatActionButton floatButton;

  @NonNull
  public final ConstraintLayout Layout1;

  @NonNull
  public final ConstraintLayout Layout2;

  @NonNull
  public final ConstraintLayout Layout3;

  @NonNull
  public final ConstraintLayout Layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout Layout6;

  @NonNull
  public final ConstraintLayout Layout7;

  @NonNull
  public final ConstraintLayout layout8;

  @NonNull
  public final ConstraintLayout layout9;

  @NonNull
  public final ConstraintLayout Layout10;

  @NonNull
  public final ImageView ImageView1;

  @NonNull
  public final ImageView ImageView2;

  @NonNull
  public final ImageView ImageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ImageView5;

  @NonNull
  public final ImageView ImageView6;

  @NonNull
  public final ImageView ImageView7;

  @NonNull
  public final ImageView ImageView8;

  @NonNull
  public final ImageView ImageView9;

  @NonNull
  public final ImageView ImageView10;

  @NonNull
  public final ImageView ImageView11;

  @NonNull
  public final ConstraintLayout layout11;

  /**
   * Inside this class the bare name ScrollView means this field, because the only scroll type
   * imported is NestedScrollView.
   */
  @NonNull
  public final NestedScrollView ScrollView;

  /**
   * A custom toggle widget; its listeners and state are attached elsewhere.
   */
  @NonNull
  public final SlideToggleView slideToggle;

  /**
   * Held only as a reference; refresh listeners and the refreshing flag are set by callers.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding for an included title bar, so its own views are reached through its fields
   * rather than directly on this object.
   */
  @NonNull
  public final IncludedTitleBarBinding includedLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  /**
   * View0 and View1 are typed as plain View, so any subtype-specific call needs a cast.
   */
  @NonNull
  public final View View0;

  @NonNull
  public final View View1;

  /**
   * Stays null until a subclass's setModel stores a model; getModel returns it without copying.
   */
  protected DeviceViewModel model;

  protected ActivityChargerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ImageView0,
      CirclePlantChargingProgressView circleProgress, DragFloatActionButton floatButton,
      ConstraintLayout Layout1, ConstraintLayout Layout2, ConstraintLayout Layout3,
      ConstraintLayout Layout4, ConstraintLayout layout5, ConstraintLayout Layout6,
      ConstraintLayout Layout7, ConstraintLayout layout8, ConstraintLayout layout9,
      ConstraintLayout Layout10, ImageView ImageView1, ImageView ImageView2, ImageView ImageView3,
      ImageView imageView4, ImageView ImageView5, ImageView ImageView6, ImageView ImageView7,
      ImageView ImageView8, ImageView ImageView9, ImageView ImageView10, ImageView ImageView11,
      ConstraintLayout layout11, NestedScrollView ScrollView, SlideToggleView slideToggle,
      SwipeRefreshLayout swipeRefresh, IncludedTitleBarBinding includedLayout, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, TextView textView11, TextView textView12, TextView textView13,
      TextView textView14, TextView textView15, TextView textView16, TextView textView17,
      TextView textView18, TextView textView19, TextView textView20, TextView textView21,
      View View0, View View1) {
    // The parameters are positional, so a caller that swaps two arguments of the same type, such
    // as two TextViews, still compiles but wires the wrong views to the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageView0 = ImageView0;
    this.circleProgress = circleProgress;
    this.floatButton = floatButton;
    this.Layout1 = Layout1;
    this.Layout2 = Layout2;
    this.Layout3 = Layout3;
    this.Layout4 = Layout4;
    this.layout5 = layout5;
    this.Layout6 = Layout6;
    this.Layout7 = Layout7;
    this.layout8 = layout8;
    this.layout9 = layout9;
    this.Layout10 = Layout10;
    this.ImageView1 = ImageView1;
    this.ImageView2 = ImageView2;
    this.ImageView3 = ImageView3;
    this.imageView4 = imageView4;
    this.ImageView5 = ImageView5;
    this.ImageView6 = ImageView6;
    this.ImageView7 = ImageView7;
    this.ImageView8 = ImageView8;
    this.ImageView9 = ImageView9;
    this.ImageView10 = ImageView10;
    this.ImageView11 = ImageView11;
    this.layout11 = layout11;
    this.ScrollView = ScrollView;
    this.slideToggle = slideToggle;
    this.swipeRefresh = swipeRefresh;
    this.includedLayout = includedLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.View0 = View0;
    this.View1 = View1;
  }

  @NonNull
  public static ActivityChargerDetailsBinding bind(@NonNull View view) {
    // Uses the default component held by DataBindingUtil, so binding adapters set with
    // setDefaultComponent take part.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChargerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChargerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChargerDetailsBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes view is the root of an inflated activity_charger_details layout, because
    // ViewDataBinding looks up the binding class by that layout id.
    return (ActivityChargerDetailsBinding) bind(_bindingComponent, view, com.valroto.foxapp.two.R.layout.activity_charger_details);
  }

  @Deprecated
  @NonNull
  public static ActivityChargerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    // Inflates the layout and creates the binding together; the layout id decides which concrete
    // class is returned.
    return (ActivityChargerDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_charger_details, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityChargerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (ActivityChargerDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_charger_details, null, false, _bindingComponent);
  }

  /**
   * Each concrete subclass decides how the model is stored and whether a rebind follows.
   */
  public abstract void setModel(@Nullable DeviceViewModel model);

  @Nullable
  public DeviceViewModel getModel() {
    return model;
  }
}
