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

/**
 * Binding for R.layout.activity_wxbl. It holds the layout's views plus the WXBLViewModel variable.
 */
public abstract class ActivityWxblBinding extends ViewDataBinding {

    public final AppCompatEditText inputField;
    public final ImageView bannerImage;
    public final LinearLayoutCompat contentContainer;
    /**
     * This is the binding of an included layout, not a view. Reach its views through its own
     * fields.
     */
    public final IncludeBinding titleBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final LinearLayoutCompat footerContainer;
    /**
     * Stays null until something assigns it, and getModel returns it as is. The base class assigns
     * it nowhere.
     */
    protected WXBLViewModel model;

    protected ActivityWxblBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText inputField, ImageView bannerImage,
            LinearLayoutCompat contentContainer, IncludeBinding titleBar,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            LinearLayoutCompat footerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.bannerImage = bannerImage;
        this.contentContainer = contentContainer;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerContainer = footerContainer;
    }

    public static ActivityWxblBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWxblBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract here, so the concrete binding decides how the model is stored and bound.
     */
    public abstract void setModel(WXBLViewModel model);

    public WXBLViewModel getModel() {
        return model;
    }

    @Deprecated
    public static ActivityWxblBinding bind(View view, Object _bindingComponent) {
        return (ActivityWxblBinding) bind(_bindingComponent, view, R.layout.activity_wxbl);
    }

    @Deprecated
    public static ActivityWxblBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object _bindingComponent) {
        return (ActivityWxblBinding) inflateInternal(inflater, R.layout.activity_wxbl, root, attachToRoot, _bindingComponent);
    }

    public static ActivityWxblBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWxblBinding inflate(LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and without attaching. The caller places the returned root.
        return (ActivityWxblBinding) inflateInternal(inflater, R.layout.activity_wxbl, null, false, _bindingComponent);
    }
}
