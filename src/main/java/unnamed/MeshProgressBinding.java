/*
 * Abstract data-binding base for the activity_mesh_progress layout. It exposes eight views and the
 * binding of an included top bar as final fields, set once by the constructor, and keeps a
 * MeshProgressViewModel that subclasses assign through setModel. The static bind and inflate
 * overloads fill in DataBindingUtil's default component when none is given. They then delegate to
 * ViewDataBinding.bind or inflateInternal with this layout id and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.progress.EmsProgressView;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.MeshProgressViewModel;

/** Binding for the activity_mesh_progress layout. */
public abstract class MeshProgressBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public final EmsProgressView progressBar;
    public final IncludeBinding topBar;
    public final AppCompatTextView btnCancel;
    public final AppCompatTextView btnView;
    public final AppCompatTextView tvHeading;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvTip;
    public final AppCompatTextView tvTime;
    /**
     * Null until a subclass's setModel assigns it; getModel returns it as is.
     */
    protected MeshProgressViewModel model;
    protected MeshProgressBinding(Object bindingComponent, View root, int item, LinearLayoutCompat container, EmsProgressView progressBar, IncludeBinding topBar, AppCompatTextView btnCancel, AppCompatTextView btnView, AppCompatTextView tvHeading, AppCompatTextView tvStatus, AppCompatTextView tvTip, AppCompatTextView tvTime) {
    // item is forwarded as the number of observed fields the base class tracks.
    super(bindingComponent, root, item);
        this.container = container;
        this.progressBar = progressBar;
        this.topBar = topBar;
        this.btnCancel = btnCancel;
        this.btnView = btnView;
        this.tvHeading = tvHeading;
        this.tvStatus = tvStatus;
        this.tvTip = tvTip;
        this.tvTime = tvTime;
    }
    public abstract void setModel(MeshProgressViewModel model);

    public MeshProgressViewModel getModel() {
        return model;
    }
    public static MeshProgressBinding bind(View root) {
        // Supplies the default component from DataBindingUtil, then uses the overload below.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeshProgressBinding bind(View root, Object bindingComponent) {
        // The layout id tells the data-binding mapper which binding class to build for root.
        return (MeshProgressBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.activity_mesh_progress);
    }
    public static MeshProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // No component given, so the default component from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MeshProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeshProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, optionally attached to
        // root.
        return (MeshProgressBinding)inflateInternal(inflater, R.layout.activity_mesh_progress, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static MeshProgressBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view is returned detached.
        return (MeshProgressBinding)inflateInternal(inflater, R.layout.activity_mesh_progress,
        null, false, bindingComponent);
    }
}
