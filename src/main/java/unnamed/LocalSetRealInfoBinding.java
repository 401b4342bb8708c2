/*
 * Data-binding holder for the local real-info settings layout. It keeps final references to its
 * root container, list, included title bar binding and two text views, plus a MyBaseViewModel.
 * Static inflate and bind methods build it from R.layout.activity_local_set_real_info, and the
 * short overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;

public abstract class LocalSetRealInfoBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    /**
     * A nested binding, not a view; the title bar's views are reached through it.
     */
    public final IncludedTitleBarBinding includedLayout;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvSubtitle;

    /**
     * Typed as the base view model, so any MyBaseViewModel subtype can be bound; it stays null
     * until a subclass stores one.
     */
    protected MyBaseViewModel model;

    protected LocalSetRealInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout rootLayout, RecyclerView recyclerView, IncludedTitleBarBinding includedLayout,
                                      AppCompatTextView tvTitle, AppCompatTextView tvSubtitle) {
        // The base class is set up before the five view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.includedLayout = includedLayout;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setModel(MyBaseViewModel model);

    public MyBaseViewModel getModel() {
        return model;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the view stays detached.
     */
    public static LocalSetRealInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LocalSetRealInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LocalSetRealInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocalSetRealInfoBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // Both the three-argument inflate and this one end in inflateInternal with the real-info
        // layout id.
        return ((LocalSetRealInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_set_real_info, root, attachToRoot, dataBindingComponent));
    }

    @Deprecated
    public static LocalSetRealInfoBinding inflate(LayoutInflater inflater,
                                                  Object dataBindingComponent) {
        return ((LocalSetRealInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_local_set_real_info, null, false, dataBindingComponent));
    }

    @Deprecated
    public static LocalSetRealInfoBinding bind(View view, Object dataBindingComponent) {
        // The binding is chosen by layout id, so view is expected to come from
        // activity_local_set_real_info.
        return ((LocalSetRealInfoBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_local_set_real_info));
    }
}
