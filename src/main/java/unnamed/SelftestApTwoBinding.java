package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestApTwoViewModel;

/**
 * Binding for activity_selftest_ap_two. It holds three numbered steps, each an image and a text
 * sharing an index. A subclass must supply setModel.
 */
public abstract class SelftestApTwoBinding extends ViewDataBinding {


    public final AppCompatImageView imageStep1;
    public final AppCompatImageView imageStep2;
    public final AppCompatImageView imageStep3;
    public final IncludedTitleBarBinding includedHeader;
    /**
     * This is a plain TextView, while the step texts are AppCompatTextView. The constructor
     * parameter types must match this difference.
     */
    public final TextView textTitle;
    public final AppCompatTextView textStep1;
    public final AppCompatTextView textStep2;
    public final AppCompatTextView textStep3;
    /**
     * Not set by the constructor. getModel returns null until a subclass assigns it.
     */
    protected SelftestApTwoViewModel model;

    /**
     * Order is three images, the header binding, the title, then three step texts. Each step run
     * is same-typed, so a positional slip still compiles but pairs a step's image with another
     * step's text.
     */
    protected SelftestApTwoBinding(Object _bindingComponent, View _root, int localFieldCount,
            AppCompatImageView imageStep1, AppCompatImageView imageStep2,
            AppCompatImageView imageStep3, IncludedTitleBarBinding includedHeader,
            TextView textTitle, AppCompatTextView textStep1, AppCompatTextView textStep2,
            AppCompatTextView textStep3) {

        super(_bindingComponent, _root, localFieldCount);
        this.imageStep1 = imageStep1;
        this.imageStep2 = imageStep2;
        this.imageStep3 = imageStep3;
        this.includedHeader = includedHeader;
        this.textTitle = textTitle;
        this.textStep1 = textStep1;
        this.textStep2 = textStep2;
        this.textStep3 = textStep3;
    }

    public abstract void setModel(SelftestApTwoViewModel model);
    public SelftestApTwoViewModel getModel() {
        return model;
    }


    public static SelftestApTwoBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * @param root The root view of the inflated layout.
    * @return The bound view.
    */
    @Deprecated
    public static SelftestApTwoBinding bind(View root, Object component) {
        // A non-null result of another binding type throws ClassCastException at this cast.
        return (SelftestApTwoBinding)ViewDataBinding.bind(component, root,
        R.layout.activity_selftest_ap_two);
    }
    /**
    * Inflates the view and obtains both the root and the binding.
    * @return The binding.
    */
    public static SelftestApTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * Inflates the view and obtains both the root and the binding.
    * @return The binding.
    */
    @Deprecated
    public static SelftestApTwoBinding inflate(LayoutInflater inflater, Object component) {
        // Same as the four-argument inflate with no parent and attachToRoot false.
        return (SelftestApTwoBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_selftest_ap_two, null, false, component);
    }
    /**
    * Inflates the view into the given parent and obtains the binding.
    * @param root The parent the layout is inflated into.
    * @return The binding.
    */
    public static SelftestApTwoBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the view into the given parent and obtains the binding.
    * @param root The parent the layout is inflated into.
    * @param component The binding component.
    * @return The binding.
    */
    @Deprecated
    public static SelftestApTwoBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (SelftestApTwoBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_selftest_ap_two, root, attachToRoot, component);
    }

}
