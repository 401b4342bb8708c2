package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.MeterProcess;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.BaechBleSetViewModel;

/**
 * Holder for the views of R.layout.activity_batch_ble_set. Each public field is one view from that
 * layout, and the concrete subclass supplies setModel.
 */
public abstract class BatchBleSetActivityBinding extends ViewDataBinding {
    /**
     * TopBar 标题栏
     */
    public final TopBarBinding titleBar;
    public final LinearLayoutCompat headerLayout;
    public final AppCompatTextView countText;
    public final AppCompatTextView successText;
    public final AppCompatTextView failText;
    public final MeterProcess progressView;
    public final AppCompatTextView tipText;
    public final WebView webView;
    public final LinearLayoutCompat footerLayout;
    /**
     * Protected so the subclass's setModel can store the value. It stays null until setModel is
     * called.
     */
    protected BaechBleSetViewModel model;
    public final RecyclerView deviceList;

    /**
     * The parameters come in a different order from the field declarations. Assignments pair them
     * by name, so reordering either list must keep each pair matched. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected BatchBleSetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat headerLayout, LinearLayoutCompat footerLayout, MeterProcess progressView, RecyclerView deviceList, TopBarBinding titleBar, AppCompatTextView countText, AppCompatTextView successText, AppCompatTextView failText, AppCompatTextView tipText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.progressView = progressView;
        this.deviceList = deviceList;
        this.titleBar = titleBar;
        this.countText = countText;
        this.successText = successText;
        this.failText = failText;
        this.tipText = tipText;
        this.webView = webView;
    }

    /**
     * Binds against activity_batch_ble_set using the component registered with DataBindingUtil,
     * and casts the result to this type.
     */
    public static BatchBleSetActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BatchBleSetActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, so no parent layout params are applied to the
     * root.
     */
    public static BatchBleSetActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public BaechBleSetViewModel getModel() {
        return model;
    }

    public abstract void setModel(BaechBleSetViewModel model);

    @Deprecated
    public static BatchBleSetActivityBinding bind(View view, Object component) {
        return (BatchBleSetActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_batch_ble_set);
    }

    @Deprecated
    public static BatchBleSetActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (BatchBleSetActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_batch_ble_set, root, attachToRoot, component);
    }

    @Deprecated
    public static BatchBleSetActivityBinding inflate(LayoutInflater inflater, Object component) {
        return (BatchBleSetActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_batch_ble_set, null, false, component);
    }
}
