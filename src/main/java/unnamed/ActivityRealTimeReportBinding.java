/*
 * Gives typed access to every view of R.layout.activity_real_time_report that has an id, plus a
 * ReportViewModel used by the layout's expressions. The static inflate and bind methods create an
 * instance in one of two ways: by inflating that layout, or by attaching to a view tree already
 * inflated from it. The data binding library supplies the concrete subclass, which fills every
 * final field through the protected constructor. After that, a caller assigns the model with
 * setModel and reads it back with getModel. The referenced views are a header text, sixteen row
 * layouts, eleven icons, value, label, status and footer texts, eight dividers, a bottom layout, a
 * scroll view, a pull-to-refresh container and a swipe-capable list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The class is abstract because setModel is left to the concrete class tied to this layout. The
 * static factories below return that concrete instance typed as this class.
 */
public abstract class ActivityRealTimeReportBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final ConstraintLayout layoutRow1;

    @NonNull
    public final ConstraintLayout layoutRow2;

    @NonNull
    public final ConstraintLayout layoutRow3;

    @NonNull
    public final ConstraintLayout layoutRow4;

    @NonNull
    public final ConstraintLayout layoutRow5;

    @NonNull
    public final ConstraintLayout layoutRow6;

    @NonNull
    public final ConstraintLayout layoutRow7;

    @NonNull
    public final ConstraintLayout layoutRow8;

    @NonNull
    public final ConstraintLayout layoutRow10;

    @NonNull
    public final ConstraintLayout layoutRow11;

    @NonNull
    public final ConstraintLayout layoutRow12;

    @NonNull
    public final ConstraintLayout layoutRow13;

    @NonNull
    public final ConstraintLayout layoutRow14;

    @NonNull
    public final ConstraintLayout layoutRow15;

    @NonNull
    public final ConstraintLayout layoutRow16;

    @NonNull
    public final ConstraintLayout layoutRow9;

    @NonNull
    public final AppCompatTextView labelText1;

    @NonNull
    public final AppCompatTextView labelText2;

    @NonNull
    public final AppCompatTextView labelText3;

    /**
     * Typed as the library's SwipeRecyclerView, which extends RecyclerView, so callers can use its
     * swipe-specific API as well as the usual adapter and layout manager calls.
     */
    @NonNull
    public final SwipeRecyclerView recyclerView;

    /**
     * This is the pull-to-refresh wrapper. Nothing in this class attaches a refresh listener or
     * clears the refreshing indicator, so the screen that owns the binding must do both.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView valueText1;

    @NonNull
    public final AppCompatTextView valueText2;

    @NonNull
    public final AppCompatTextView valueText3;

    @NonNull
    public final AppCompatTextView valueText4;

    @NonNull
    public final AppCompatImageView iconImage1;

    @NonNull
    public final AppCompatImageView iconImage2;

    @NonNull
    public final AppCompatImageView iconImage3;

    @NonNull
    public final AppCompatImageView iconImage4;

    @NonNull
    public final AppCompatImageView iconImage5;

    @NonNull
    public final AppCompatImageView iconImage6;

    @NonNull
    public final AppCompatImageView iconImage7;

    @NonNull
    public final AppCompatImageView iconImage8;

    @NonNull
    public final AppCompatImageView iconImage10;

    @NonNull
    public final AppCompatImageView iconImage9;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView footerText4;

    @NonNull
    public final AppCompatTextView footerText3;

    @NonNull
    public final AppCompatTextView footerText2;

    @NonNull
    public final AppCompatTextView footerText1;


    @NonNull
    public final AppCompatTextView statusText8;

    @NonNull
    public final AppCompatTextView statusText7;

    @NonNull
    public final AppCompatTextView statusText6;

    @NonNull
    public final AppCompatTextView statusText5;

    @NonNull
    public final AppCompatTextView statusText4;

    @NonNull
    public final AppCompatTextView statusText3;

    @NonNull
    public final AppCompatTextView statusText2;

    @NonNull
    public final AppCompatTextView statusText1;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider8;

    @NonNull
    public final View divider7;

    @NonNull
    public final View divider6;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider4;


    @NonNull
    public final AppCompatImageView iconImage11;

    /**
     * Backs the bindable model property returned by getModel. It is protected so that the concrete
     * setModel can store into it. It holds null until a model has been stored.
     */
    @Bindable
    protected ReportViewModel model;

    /**
     * The parameter order differs from the order of the field declarations. For example,
     * layoutRow9 comes right after layoutRow8 here, and iconImage11 comes after scrollView. Each
     * argument is assigned to the field of the same name, so anyone constructing this must follow
     * the parameter order, not the field order.
     */
    protected ActivityRealTimeReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppCompatTextView headerText, ConstraintLayout layoutRow1, ConstraintLayout layoutRow2,
                                            ConstraintLayout layoutRow3, ConstraintLayout layoutRow4, ConstraintLayout layoutRow5,
                                            ConstraintLayout layoutRow6, ConstraintLayout layoutRow7, ConstraintLayout layoutRow8,
                                            ConstraintLayout layoutRow9, ConstraintLayout layoutRow10, ConstraintLayout layoutRow11,
                                            ConstraintLayout layoutRow12, ConstraintLayout layoutRow13, ConstraintLayout layoutRow14,
                                            ConstraintLayout layoutRow15, ConstraintLayout layoutRow16,
                                            AppCompatTextView valueText1, AppCompatTextView valueText2, AppCompatTextView valueText3,
                                            AppCompatTextView valueText4, AppCompatImageView iconImage1, AppCompatImageView iconImage2,
                                            AppCompatImageView iconImage3, AppCompatImageView iconImage4, AppCompatImageView iconImage5,
                                            AppCompatImageView iconImage6, AppCompatImageView iconImage7, AppCompatImageView iconImage8,
                                            AppCompatImageView iconImage9, AppCompatImageView iconImage10, AppCompatTextView labelText1,
                                            AppCompatTextView labelText2, NestedScrollView scrollView,
                                            AppCompatImageView iconImage11,
                                            ConstraintLayout layoutBottom,
                                            SwipeRecyclerView recyclerView,
                                            AppCompatTextView labelText3,
                                            SwipeRefreshLayout refreshLayout,
                                            AppCompatTextView statusText1,
                                            AppCompatTextView statusText2,
                                            AppCompatTextView statusText3,
                                            AppCompatTextView statusText4,
                                            AppCompatTextView statusText5,
                                            AppCompatTextView statusText6,
                                            AppCompatTextView statusText7,
                                            AppCompatTextView statusText8,
                                            AppCompatTextView footerText1,
                                            AppCompatTextView footerText2,
                                            AppCompatTextView footerText3,
                                            AppCompatTextView footerText4,
                                            View divider1,
                                            View divider2,
                                            View divider3,
                                            View divider4,
                                            View divider5,
                                            View divider6,
                                            View divider7,
                                            View divider8
    ) {
        // _bindingComponent is the component that supplies binding adapters. _localFieldCount
        // sizes ViewDataBinding's table of listeners for the observable values the layout watches.
        super(_bindingComponent, _root, _localFieldCount);
        // No argument is checked for null here. The @NonNull annotations on the fields hold only
        // because the caller passes a view for every parameter.
        this.headerText = headerText;

        this.layoutRow1 = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.layoutRow3 = layoutRow3;
        this.layoutRow4 = layoutRow4;
        this.layoutRow5 = layoutRow5;
        this.layoutRow6 = layoutRow6;
        this.layoutRow7 = layoutRow7;
        this.layoutRow8 = layoutRow8;
        this.layoutRow9 = layoutRow9;
        this.layoutRow10 = layoutRow10;
        this.layoutRow11 = layoutRow11;
        this.layoutRow12 = layoutRow12;
        this.layoutRow13 = layoutRow13;
        this.layoutRow14 = layoutRow14;
        this.layoutRow15 = layoutRow15;
        this.layoutRow16 = layoutRow16;

        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;

        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.iconImage6 = iconImage6;
        this.iconImage7 = iconImage7;
        this.iconImage8 = iconImage8;
        this.iconImage9 = iconImage9;
        this.iconImage10 = iconImage10;

        this.labelText1 = labelText1;
        this.labelText2 = labelText2;

        this.scrollView = scrollView;
        this.iconImage11 = iconImage11;
        this.layoutBottom = layoutBottom;
        this.recyclerView = recyclerView;
        this.labelText3 = labelText3;
        this.refreshLayout = refreshLayout;
        this.statusText1 = statusText1;
        this.statusText2 = statusText2;
        this.statusText3 = statusText3;
        this.statusText4 = statusText4;
        this.statusText5 = statusText5;
        this.statusText6 = statusText6;
        this.statusText7 = statusText7;
        this.statusText8 = statusText8;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
        this.footerText3 = footerText3;
        this.footerText4 = footerText4;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
    }



    public abstract void setModel(@Nullable ReportViewModel viewModel);

    /**
     * Returns whatever the concrete setModel last stored in the model field, or null if nothing
     * has been stored.
     */
    @Nullable
    public ReportViewModel getModel() {
        return model;
    }

    /**
     * Uses the globally configured default binding component. With attachToRoot true, the inflated
     * layout is added to root. With false, root only supplies layout parameters and may be null.
     */
    @NonNull
    public static ActivityRealTimeReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the returned root has no layout parameters
     * from a container until it is added to one.
     */
    @NonNull
    public static ActivityRealTimeReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a tree inflated from activity_real_time_report. Otherwise the
     * library cannot match it to this binding.
     */
    @NonNull
    public static ActivityRealTimeReportBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.inflateInternal inflates by layout id and returns the binding the library
     * maps to that id. The cast succeeds because that mapping points to a subclass of this class.
     */
    @Deprecated
    @NonNull
    public static ActivityRealTimeReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRealTimeReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_time_report, root, attachToRoot, component);
    }

    /**
     * Same as the overload above with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityRealTimeReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRealTimeReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_time_report, (ViewGroup)null, false, component);
    }

    /**
     * Delegates to ViewDataBinding's protected bind with this layout's id, so the library can find
     * the binding class registered for it.
     */
    @Deprecated
    public static ActivityRealTimeReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRealTimeReportBinding)bind(component, view, R.layout.activity_real_time_report);
    }
}
