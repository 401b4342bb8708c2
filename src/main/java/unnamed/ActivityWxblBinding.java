/*
 * Holds typed references to the views of the activity_wxbl layout and to a WXBLViewModel, and
 * creates instances by inflating that layout or binding a view already inflated from it. The
 * non-deprecated factories fetch DataBindingUtil.getDefaultComponent() and pass it to deprecated
 * overloads, which call the base class's bind or inflateInternal with R.layout.activity_wxbl and
 * cast the result. setModel is abstract here, so getModel only returns what a subclass has put in
 * the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.WXBLViewModel;

public abstract class ActivityWxblBinding extends ViewDataBinding {

    public final AppCompatEditText etPassword;
    public final ImageView ivPasswordToggle;
    public final LinearLayoutCompat contentContainer;
    /**
     * A nested binding for an included layout, not a plain view, so the title bar's own views are
     * reached through it.
     */
    public final IncludeBinding titleBar;
    public final AppCompatTextView btnConfirm;
    public final AppCompatTextView tvSsid;
    public final LinearLayoutCompat footerContainer;
    /**
     * Stays null until a subclass assigns it; getModel returns this field as it is.
     */
    protected WXBLViewModel model;

    /**
     * The view arguments are stored as given; _localFieldCount goes to ViewDataBinding, which
     * sizes its tracking of observed fields from it.
     */
    protected ActivityWxblBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText etPassword, ImageView ivPasswordToggle,
            LinearLayoutCompat contentContainer, IncludeBinding titleBar,
            AppCompatTextView btnConfirm, AppCompatTextView tvSsid,
            LinearLayoutCompat footerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.ivPasswordToggle = ivPasswordToggle;
        this.contentContainer = contentContainer;
        this.titleBar = titleBar;
        this.btnConfirm = btnConfirm;
        this.tvSsid = tvSsid;
        this.footerContainer = footerContainer;
    }

    public static ActivityWxblBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWxblBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModel(WXBLViewModel model);

    public WXBLViewModel getModel() {
        return model;
    }

    @Deprecated
    public static ActivityWxblBinding bind(View view, Object _bindingComponent) {
        // The cast requires the binding for this view to be of this class, which holds only when
        // the view came from activity_wxbl.
        return (ActivityWxblBinding) bind(_bindingComponent, view, R.layout.activity_wxbl);
    }

    @Deprecated
    public static ActivityWxblBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        // root and attachToRoot keep their usual LayoutInflater meaning: with attachToRoot true
        // the new view is added to root.
        return (ActivityWxblBinding) inflateInternal(inflater, R.layout.activity_wxbl, root, attachToRoot, _bindingComponent);
    }

    public static ActivityWxblBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWxblBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // With no parent, the root element's layout parameters from the XML are not resolved
        // against a container and the view is not attached anywhere.
        return (ActivityWxblBinding) inflateInternal(inflater, R.layout.activity_wxbl, null, false, _bindingComponent);
    }
}
