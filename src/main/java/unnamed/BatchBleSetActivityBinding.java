/*
 * Typed handle on the views of the activity_batch_ble_set layout plus its BaechBleSetViewModel,
 * built on the androidx data binding ViewDataBinding base class. Every static bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with that layout id and casts the
 * result. The shorter forms fill in DataBindingUtil's default component. A concrete subclass
 * supplies the view references through the protected constructor and implements setModel, whose
 * stored model getModel returns.
 */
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
import com.valroto.foxcloud.ui.view.widget.progress.MeterProcess;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.BaechBleSetViewModel;

public abstract class BatchBleSetActivityBinding extends ViewDataBinding {
    /**
     * TopBar 标题栏
     */
    public final IncludedTitleBarBinding titleBar;
    public final LinearLayoutCompat F;
    public final AppCompatTextView K;
    public final AppCompatTextView N;
    public final AppCompatTextView L;
    public final MeterProcess H;
    public final AppCompatTextView tipText;
    public final WebView O;
    public final LinearLayoutCompat footerLayout;
    /**
     * Never assigned in this class, so getModel returns null unless the subclass implementing
     * setModel stores the model here.
     */
    protected BaechBleSetViewModel model;
    public final RecyclerView I;

    /**
     * Each argument is assigned to the field of the same name, so a subclass must pass the views
     * in this exact parameter order, which differs from the field order above.
     */
    protected BatchBleSetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat F, LinearLayoutCompat footerLayout, MeterProcess H, RecyclerView I, IncludedTitleBarBinding titleBar, AppCompatTextView K, AppCompatTextView N, AppCompatTextView L, AppCompatTextView tipText, WebView O) {
        super(_bindingComponent, _root, _localFieldCount);
        this.F = F;
        this.footerLayout = footerLayout;
        this.H = H;
        this.I = I;
        this.titleBar = titleBar;
        this.K = K;
        this.N = N;
        this.L = L;
        this.tipText = tipText;
        this.O = O;
    }

    /**
     * The view must be the root of an activity_batch_ble_set layout, because the binding found for
     * it is cast to this class.
     */
    public static BatchBleSetActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BatchBleSetActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
     * container itself.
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
