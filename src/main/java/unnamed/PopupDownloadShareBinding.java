/*
 * Abstract binding for the popup_download_share layout, exposing its icon and four text views. The
 * static bind and inflate helpers without a component fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads, which call ViewDataBinding to bind or inflate that
 * layout and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public abstract class PopupDownloadShareBinding extends ViewDataBinding {
    /**
     * Public final view references, each set once by the constructor.
     */
    public final AppCompatImageView ivIcon;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvLink;
    public final AppCompatTextView tvTitle;

    /**
     * Views are taken in the order icon, title, description, link, action, so subclasses must pass
     * them in that order.
     */
    protected PopupDownloadShareBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = appCompatImageView;
        this.tvTitle = appCompatTextView;
        this.tvDescription = appCompatTextView2;
        this.tvLink = appCompatTextView3;
        this.tvAction = appCompatTextView4;
    }

    public static PopupDownloadShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupDownloadShareBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupDownloadShareBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupDownloadShareBinding bind(View view, Object component) {
        // The cast assumes the view belongs to the popup_download_share layout.
        return (PopupDownloadShareBinding) ViewDataBinding.bind(component, view, R.layout.popup_download_share);
    }

    @Deprecated
    public static PopupDownloadShareBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // somewhere.
        return (PopupDownloadShareBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.popup_download_share, null, false, component);
    }

    @Deprecated
    public static PopupDownloadShareBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToParent is true, the root is added to root.
        return (PopupDownloadShareBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.popup_download_share, root, attachToRoot, component);
    }
}
