/*
 * Abstract base binding for R.layout.activity_micro_layout. It exposes one public final reference
 * per bound view plus the included title bar binding, all fixed by the constructor. It also has a
 * protected model field that getModel reads, while setModel is left to subclasses. The static bind
 * and inflate overloads without a component fill in DataBindingUtil's default component. They then
 * delegate to the deprecated overloads, which ask ViewDataBinding to bind or inflate that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.ZoomView;
import com.valroto.foxcloud.ui.viewModel.main.micro.MicroLayoutViewModel;

public abstract class MicroLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout clRoot;

    public final AppCompatEditText etInput;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivEdit;

    public final AppCompatImageView ivAdd;

    public final AppCompatImageView ivSwitch;

    public final ImageView ivIcon;

    public final LinearLayoutCompat llTop;

    public final LinearLayoutCompat llBottom;

    public final ConstraintLayout clInfo;

    public final RecyclerView rvList;

    /**
     * Holds a binding for an included layout rather than a view.
     */
    public final IncludedTitleBarBinding includedBinding;

    public final AppCompatTextView tvLayout;

    public final TextView tvValue;

    public final AppCompatTextView tvSubtitle;

    public final AppCompatTextView tvStatus;

    public final ZoomView zoomView;

    /**
     * Null until a subclass assigns it.
     */
    protected MicroLayoutViewModel model;

    /**
     * Parameter order is the contract with subclasses, which cast each mapped slot into its
     * position. _localFieldCount tells ViewDataBinding how many observable fields the subclass
     * tracks.
     */
    protected MicroLayoutBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,


            ConstraintLayout clRoot,
            AppCompatEditText etInput,
            AppCompatImageView ivBack,
            AppCompatImageView ivEdit,
            AppCompatImageView ivAdd,
            AppCompatImageView ivSwitch,
            ImageView ivIcon,
            LinearLayoutCompat llTop,
            LinearLayoutCompat llBottom,
            ConstraintLayout clInfo,
            RecyclerView rvList,
            IncludedTitleBarBinding includedBinding,
            AppCompatTextView tvLayout,
            TextView tvValue,
            AppCompatTextView tvSubtitle,
            AppCompatTextView tvStatus,
            ZoomView zoomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivAdd = ivAdd;
        this.ivSwitch = ivSwitch;
        this.ivIcon = ivIcon;
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.clInfo = clInfo;
        this.rvList = rvList;
        this.includedBinding = includedBinding;
        this.tvLayout = tvLayout;
        this.tvValue = tvValue;
        this.tvSubtitle = tvSubtitle;
        this.tvStatus = tvStatus;
        this.zoomView = zoomView;
    }


    public static MicroLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static MicroLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component before delegating to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public MicroLayoutViewModel getModel() {
        // Returns whatever a subclass last stored, or null.
        return model;
    }


    public abstract void setModel(MicroLayoutViewModel viewModel);


    @Deprecated
    public static MicroLayoutBinding bind(View view, Object bindingComponent) {
        // The result is cast to MicroLayoutBinding, so view must be the root of an
        // activity_micro_layout binding.
        return (MicroLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_micro_layout);
    }

    @Deprecated
    public static MicroLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and returns
        // the binding built for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_micro_layout, root, attachToRoot, bindingComponent);
    }


    public static MicroLayoutBinding inflate(LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MicroLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_micro_layout, null, false, bindingComponent);
    }
}
