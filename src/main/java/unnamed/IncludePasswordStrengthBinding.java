package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

/**
 * Binding for include_password_strength. Unlike the other bindings it has no model field and no
 * setModel, so it only exposes views. The three bars are plain View instances.
 */
public abstract class IncludePasswordStrengthBinding extends ViewDataBinding {


    public final TextView strengthText;
    public final View barWeak;
    public final View barMedium;
    public final View barStrong;

    /**
     * Arguments are assigned by position. barWeak, barMedium and barStrong share a type, so
     * reordering them compiles but swaps the bars.
     */
    protected IncludePasswordStrengthBinding(Object _bindingComponent, View _root,
            int localFieldCount, TextView strengthText, View barWeak, View barMedium,
            View barStrong) {

        super(_bindingComponent, _root, localFieldCount);
        this.strengthText = strengthText;
        this.barWeak = barWeak;
        this.barMedium = barMedium;
        this.barStrong = barStrong;
    }

    public static IncludePasswordStrengthBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * @param root The root view of the inflated layout.
    * @return The bound view.
    */
    @Deprecated
    public static IncludePasswordStrengthBinding bind(View root, Object component) {
        // A non-null result that is not an IncludePasswordStrengthBinding throws
        // ClassCastException at this cast.
        return (IncludePasswordStrengthBinding)ViewDataBinding.bind(component, root,
        R.layout.include_password_strength);
    }
    /**
    * Inflates the view and obtains both the root and the binding.
    * @return The binding.
    */
    public static IncludePasswordStrengthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * Inflates the view and obtains both the root and the binding.
    * @return The binding.
    */
    @Deprecated
    public static IncludePasswordStrengthBinding inflate(LayoutInflater inflater,
        Object component) {
        // Same as the four-argument inflate with no parent and attachToRoot false.
        return (IncludePasswordStrengthBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.include_password_strength, null, false, component);
    }
    /**
    * Inflates the view into the given parent and obtains the binding.
    * @param root The parent the layout is inflated into.
    * @return The binding.
    */
    public static IncludePasswordStrengthBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the view into the given parent and obtains the binding.
    * @param root The parent the layout is inflated into.
    * @param component The binding component.
    * @return The binding.
    */
    @Deprecated
    public static IncludePasswordStrengthBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (IncludePasswordStrengthBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.include_password_strength, root, attachToRoot, component);
    }

}
