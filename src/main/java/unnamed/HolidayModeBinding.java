/*
 * Data-binding holder for the holiday mode screen layout. It keeps final references to its back
 * and icon images, its top, left and right containers, its scroll view, four check images and five
 * labels, together with the HolidayViewModel bound to it. Instances come from the static inflate
 * and bind methods for R.layout.activity_holiday_mode, where the short forms fill in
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
import com.valroto.foxcloud.ui.viewModel.main.HolidayViewModel;

public abstract class HolidayModeBinding extends ViewDataBinding {
    /**
     * All view fields are set once in the constructor from the views the layout produced.
     */
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivIcon;
    public final ConstraintLayout layoutTop;
    public final NestedScrollView scrollView;
    public final ConstraintLayout layoutLeft;
    public final ConstraintLayout layoutRight;
    public final AppCompatImageView ivCheck1;
    public final AppCompatImageView ivCheck2;
    public final AppCompatImageView ivCheck3;
    public final AppCompatImageView ivCheck4;
    public final AppCompatTextView tvLabel1;
    public final AppCompatTextView tvLabel2;
    public final AppCompatTextView tvLabel3;
    public final AppCompatTextView tvLabel4;
    public final AppCompatTextView tvLabel5;

    /**
     * null unless a subclass assigns it; getModel only reads it.
     */
    protected HolidayViewModel model;

    protected HolidayModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView ivBack, AppCompatImageView ivIcon, ConstraintLayout layoutTop,
                                 NestedScrollView scrollView, ConstraintLayout layoutLeft, ConstraintLayout layoutRight,
                                 AppCompatImageView ivCheck1, AppCompatImageView ivCheck2, AppCompatImageView ivCheck3,
                                 AppCompatImageView ivCheck4, AppCompatTextView tvLabel1, AppCompatTextView tvLabel2,
                                 AppCompatTextView tvLabel3, AppCompatTextView tvLabel4, AppCompatTextView tvLabel5) {
        // Java requires the super call first, so ViewDataBinding receives the component, root and
        // field count before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.layoutTop = layoutTop;
        this.scrollView = scrollView;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.ivCheck1 = ivCheck1;
        this.ivCheck2 = ivCheck2;
        this.ivCheck3 = ivCheck3;
        this.ivCheck4 = ivCheck4;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
    }

    /**
     * Abstract; how the model is kept in model is up to the subclass.
     */
    public abstract void setModel(HolidayViewModel model);

    public HolidayViewModel getModel() {
        return model;
    }

    /**
     * attachToRoot decides whether the inflated view joins root; the component defaults to
     * DataBindingUtil's.
     */
    public static HolidayModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Produces a detached root with no parent layout params.
     */
    public static HolidayModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from activity_holiday_mode.
     */
    public static HolidayModeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolidayModeBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // The core inflation path, which the shorter overloads reach through delegation.
        return ((HolidayModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_holiday_mode, root, attachToRoot, dataBindingComponent));
    }

    @Deprecated
    public static HolidayModeBinding inflate(LayoutInflater inflater,
                                             Object dataBindingComponent) {
        // A null root and a false attach flag keep the view detached.
        return ((HolidayModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_holiday_mode, null, false, dataBindingComponent));
    }

    @Deprecated
    public static HolidayModeBinding bind(View view, Object dataBindingComponent) {
        // Lets DataBindingUtil build the binding matched to this layout id for the given view.
        return ((HolidayModeBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_holiday_mode));
    }
}
