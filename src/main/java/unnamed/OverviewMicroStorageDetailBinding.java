/*
 * Holds typed references to the views of the activity_overview_micro_storage_detail layout, two
 * nested bindings for included layouts, and a slot for an OverviewMicroStorageDetailViewModel. The
 * constructor takes every reference by position and stores each one once in a final field. The
 * static bind and inflate factories go through ViewDataBinding with that layout id and cast the
 * result to this type. How the model reaches the views is left to a subclass, through the abstract
 * setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewMicroStorageDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract: only a subclass can be built, since the constructor is protected and setModel has no
 * body here.
 */
public abstract class OverviewMicroStorageDetailBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final Guideline contentGuideline;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final ExpandableLayout expandableDetail;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView iconEight;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView snCopy;

    @NonNull
    public final ImageView iconNine;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconSeven;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final ConstraintLayout middlePanel;

    /**
     * Not final and never assigned in this class; it stays null until a subclass assigns it, and
     * getModel returns it as it is.
     */
    protected OverviewMicroStorageDetailViewModel model;

    @NonNull
    public final CirclePvPowerProgressView powerProgressView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A binding object for an included layout, not a View; the title bar's views are reached
     * through its own fields.
     */
    @NonNull
    public final IncludedTitleBarBinding statusIndicator;

    @NonNull
    public final ConstraintLayout storageCard;

    /**
     * The number-word TextView names carry no order that this class enforces; which view each
     * field holds depends only on the argument passed in that position.
     */
    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textEighteen;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textFifteen;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textNineteen;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textSeventeen;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSixteen;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textTwenty;

    @NonNull
    public final TextView textTwentyOne;

    @NonNull
    public final TextView textTwentyTwo;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final ConstraintLayout topPanel;

    /**
     * Like statusIndicator, a nested binding rather than a View; TimePickerBinding is one concrete
     * form of its type.
     */
    @NonNull
    public final IncludeTimePickerBinding timePickerBinding;

    @NonNull
    public final X5WebView webView;

    protected OverviewMicroStorageDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View backgroundView, ConstraintLayout bottomPanel,
            CirclePvPowerProgressView powerProgressView, ConstraintLayout headerLayout,
            ConstraintLayout middlePanel, ConstraintLayout storageCard,
            ExpandableLayout expandableDetail, Guideline contentGuideline,
            IncludeTimePickerBinding timePickerBinding, ImageView iconOne, ImageView iconTwo,
            ImageView iconThree, ImageView snCopy, ImageView iconFive, ImageView iconSix,
            ImageView iconSeven, ImageView iconEight, ImageView iconNine,
            LinearLayout linearContainer, ConstraintLayout topPanel, NestedScrollView scrollView,
            SwipeRefreshLayout refreshLayout, IncludedTitleBarBinding statusIndicator, TextView textOne,
            TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
            TextView textSix, TextView textSeven, TextView textEight, TextView textNine,
            TextView textTen, TextView textEleven, TextView textTwelve, TextView textThirteen,
            TextView textFourteen, TextView textFifteen, TextView textSixteen,
            TextView textSeventeen, TextView textEighteen, TextView textNineteen,
            TextView textTwenty, TextView textTwentyOne, TextView textTwentyTwo,
            View dividerOne, View dividerTwo, X5WebView webView) {
        // Root view and local field count go to ViewDataBinding, which uses the count for the set
        // of fields it observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.bottomPanel = bottomPanel;
        this.contentGuideline = contentGuideline;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.expandableDetail = expandableDetail;
        this.headerLayout = headerLayout;
        this.iconEight = iconEight;
        this.iconFive = iconFive;
        this.snCopy = snCopy;
        this.iconNine = iconNine;
        this.iconOne = iconOne;
        this.iconSeven = iconSeven;
        this.iconSix = iconSix;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.linearContainer = linearContainer;
        this.middlePanel = middlePanel;
        this.powerProgressView = powerProgressView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.statusIndicator = statusIndicator;
        this.storageCard = storageCard;
        this.textEight = textEight;
        this.textEighteen = textEighteen;
        this.textEleven = textEleven;
        this.textFifteen = textFifteen;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textFourteen = textFourteen;
        this.textNine = textNine;
        this.textNineteen = textNineteen;
        this.textOne = textOne;
        this.textSeven = textSeven;
        this.textSeventeen = textSeventeen;
        this.textSix = textSix;
        this.textSixteen = textSixteen;
        this.textTen = textTen;
        this.textThirteen = textThirteen;
        this.textThree = textThree;
        this.textTwelve = textTwelve;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.textTwentyTwo = textTwentyTwo;
        this.textTwo = textTwo;
        this.topPanel = topPanel;
        this.timePickerBinding = timePickerBinding;
        this.webView = webView;
    }

    @NonNull
    public static OverviewMicroStorageDetailBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default binding component; the view is expected
        // to come from the layout used in the two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OverviewMicroStorageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; when false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public OverviewMicroStorageDetailViewModel getModel() {
        return model;
    }

    /**
     * Contract for subclasses to accept a new view model or null; this class gives it no body.
     */
    public abstract void setModel(@Nullable OverviewMicroStorageDetailViewModel model);

    @Deprecated
    @NonNull
    public static OverviewMicroStorageDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passes the fixed layout id so ViewDataBinding can pick the binding class registered for
        // it, then casts; the cast holds only if that class is this type or a subclass.
        return (OverviewMicroStorageDetailBinding) ViewDataBinding.bind(component, view, com.valroto.foxapp.two.R.layout.activity_overview_micro_storage_detail);
    }

    @Deprecated
    @NonNull
    public static OverviewMicroStorageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same path as the three-argument inflate but with an explicit component, which
        // ViewDataBinding hands to the binding it creates.
        return (OverviewMicroStorageDetailBinding) ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_overview_micro_storage_detail, root, attachToRoot, component);
    }

    @NonNull
    public static OverviewMicroStorageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OverviewMicroStorageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root with attachToRoot false: the returned root is detached, and the layout's own
        // root parameters are not resolved against any parent.
        return (OverviewMicroStorageDetailBinding) ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_overview_micro_storage_detail, null, false, component);
    }
}
