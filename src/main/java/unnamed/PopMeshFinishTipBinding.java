/*
 * Gives typed access to the title and message text views of R.layout.pop_mesh_finish_tip. It has
 * no model property, so a caller sets the texts directly on these fields. Instances come either
 * from inflating the layout or from binding to a view already inflated from it. Both paths end in
 * ViewDataBinding, which returns the concrete subclass the library maps to this layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public abstract class PopMeshFinishTipBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Stores titleText and messageText by name, in that order, without null checks.
     */
    protected PopMeshFinishTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           AppCompatTextView titleText,
                           AppCompatTextView messageText) {
        // Passes the binding component and the observable-field count to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static PopMeshFinishTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so layout parameters are applied only once the view is added to a
     * container.
     */
    @NonNull
    public static PopMeshFinishTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a tree inflated from pop_mesh_finish_tip.
     */
    @NonNull
    public static PopMeshFinishTipBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopMeshFinishTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id resolving to a subclass of this class.
        return (PopMeshFinishTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_mesh_finish_tip, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopMeshFinishTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PopMeshFinishTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_mesh_finish_tip, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static PopMeshFinishTipBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's protected bind with the layout id.
        return (PopMeshFinishTipBinding)bind(component, view, R.layout.pop_mesh_finish_tip);
    }
}
