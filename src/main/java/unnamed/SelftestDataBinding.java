/*
 * Exposes a ConstraintLayout, a back icon, a RecyclerView and a title of the
 * activity_selftest_data layout, plus a nullable SelftestDataViewModel, as a data binding class.
 * The overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones, which pass the layout id to ViewDataBinding and cast the result. setModel is abstract and
 * getModel reads the protected field a subclass fills.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestDataViewModel;

public abstract class SelftestDataBinding extends ViewDataBinding {

    /**
     * Stored separately from the _root given to ViewDataBinding; the constructor does not check
     * whether both refer to the same view, so do not assume this field equals getRoot().
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textTitle;

    protected SelftestDataViewModel mModel;

    protected SelftestDataBinding(
            @NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView iconBack,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.iconBack = iconBack;
        this.recyclerView = recyclerView;
        this.textTitle = textTitle;
    }

    @NonNull
    public static SelftestDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Here root is the inflation parent, not the field of the same name; the method is static, so
     * the field cannot be reached from it anyway.
     */
    @NonNull
    public static SelftestDataBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelftestDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(@Nullable SelftestDataViewModel model);

    @Nullable
    public SelftestDataViewModel getModel() {
        return mModel;
    }

    @Deprecated
    @NonNull
    public static SelftestDataBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view comes from activity_selftest_data, the layout id passed here.
        return (SelftestDataBinding)bind(component, view, R.layout.activity_selftest_data);
    }

    @Deprecated
    @NonNull
    public static SelftestDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SelftestDataBinding)inflateInternal(inflater, R.layout.activity_selftest_data, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SelftestDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (SelftestDataBinding)inflateInternal(inflater, R.layout.activity_selftest_data, null, false, component);
    }
}
