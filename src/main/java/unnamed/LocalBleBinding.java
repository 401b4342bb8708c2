/*
 * Holds typed references to the views of the fragment_local_ble layout and the
 * LocalNetworkViewModel bound to it, so a fragment can reach the Bluetooth-closed, searching,
 * scan-result and device-list containers without findViewById. Every static bind and inflate
 * overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.fragment_local_ble, and the object returned is the concrete subclass cast to this type.
 * The subclass hands each view to the constructor exactly once. The view fields are final, so only
 * model can change afterwards, through setModel.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalNetworkViewModel;

import android.widget.LinearLayout;
/**
 * Base binding for fragment_local_ble. Each field holds a view with an id, and the generated
 * subclass supplies it through the constructor.
 */
public abstract class LocalBleBinding extends ViewDataBinding {

    /**
     * Set only through the abstract setModel. getModel returns null until then.
     */
    protected LocalNetworkViewModel model;
    /**
     * These are layout containers. Their declaration order here differs from the constructor's
     * argument order, so pair fields with arguments by name, never by position.
     */
    public final ConstraintLayout layoutBleClosed;
    public final ConstraintLayout noDeviceLayout;
    public final ConstraintLayout layoutGroup;
    /**
     * layoutDeviceTab is the third LinearLayoutCompat argument in the constructor, after
     * layoutSearching and layoutBleOpened, although it is declared fourth here.
     */
    public final LinearLayoutCompat layoutDeviceTab;
    public final ConstraintLayout layoutMicroList;
    public final ConstraintLayout layoutInverterList;
    public final LinearLayoutCompat layoutSearching;
    public final ConstraintLayout layoutYouli;
    /**
     * ivSearchAnimation is the only AppCompatImageView. The four select-all icons after it are
     * plain ImageView and arrive in the order confgurated, group, unconfgurated, youli.
     */
    public final AppCompatImageView ivSearchAnimation;
    public final ImageView ivSelectAllConfgurated;
    public final ImageView ivSelectAllGroup;
    public final ImageView ivSelectAllUnconfgurated;
    public final ImageView ivSelectAllYouli;
    public final LinearLayoutCompat layoutBleOpened;
    public final ConstraintLayout layoutScanResult;
    public final LinearLayoutCompat layoutOpenBluetooth;
    public final LinearLayoutCompat layoutVideo;
    /**
     * The four RecyclerViews share one type, so only their position among the RecyclerView
     * arguments decides which list each field gets. A swap compiles and fills the wrong list.
     */
    public final RecyclerView rvConfgurated;
    public final RecyclerView rvGroup;
    public final RecyclerView rvUnconfgurated;
    public final RecyclerView rvYouli;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * There are eight AppCompatTextView fields. The last two are filled from arguments with other
     * names, tvSearchMsg and tvWaitMsg, as the constructor shows.
     */
    public final AppCompatTextView btnConnect;
    public final AppCompatTextView tvMicroTab;
    public final AppCompatTextView tvInverterTab;
    public final AppCompatTextView tvOpenBluetooth;
    public final AppCompatTextView tvSearchAgain;
    public final AppCompatTextView noDeviceTip;
    public final AppCompatTextView textHint;
    public final AppCompatTextView textEmpty;

    /**
     * layoutDeviceList is a plain LinearLayout, unlike the LinearLayoutCompat fields, and it is
     * the constructor's final argument.
     */
    public final LinearLayout layoutDeviceList;

    /**
     * The arguments must follow the order the subclass reads them from the mapped view array.
     * Swapping two arguments of the same type compiles but binds the wrong views. _localFieldCount is the number
     * of observable fields the subclass tracks.
     */
    protected LocalBleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutBleClosed, ConstraintLayout noDeviceLayout, ConstraintLayout layoutGroup, LinearLayoutCompat layoutSearching, ConstraintLayout layoutMicroList, ConstraintLayout layoutInverterList, ConstraintLayout layoutScanResult, ConstraintLayout layoutYouli, AppCompatImageView ivSearchAnimation, ImageView ivSelectAllConfgurated, ImageView ivSelectAllGroup, ImageView ivSelectAllUnconfgurated, ImageView ivSelectAllYouli, LinearLayoutCompat layoutBleOpened, LinearLayoutCompat layoutDeviceTab, LinearLayoutCompat layoutOpenBluetooth, LinearLayoutCompat layoutVideo, RecyclerView rvConfgurated, RecyclerView rvGroup, RecyclerView rvUnconfgurated, RecyclerView rvYouli, SwipeRefreshLayout refreshLayout, AppCompatTextView btnConnect, AppCompatTextView tvMicroTab, AppCompatTextView tvInverterTab, AppCompatTextView tvOpenBluetooth, AppCompatTextView tvSearchAgain, AppCompatTextView noDeviceTip, AppCompatTextView tvSearchMsg, AppCompatTextView tvWaitMsg, LinearLayout layoutDeviceList) {
        // The base class keeps the root view and sets up tracking for _localFieldCount observables
        // before any view field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBleClosed = layoutBleClosed;
        this.noDeviceLayout = noDeviceLayout;
        this.layoutGroup = layoutGroup;
        this.layoutDeviceTab = layoutDeviceTab;
        this.layoutMicroList = layoutMicroList;
        this.layoutInverterList = layoutInverterList;
        this.layoutSearching = layoutSearching;
        this.layoutYouli = layoutYouli;
        this.ivSearchAnimation = ivSearchAnimation;
        this.ivSelectAllConfgurated = ivSelectAllConfgurated;
        this.ivSelectAllGroup = ivSelectAllGroup;
        this.ivSelectAllUnconfgurated = ivSelectAllUnconfgurated;
        this.ivSelectAllYouli = ivSelectAllYouli;
        this.layoutBleOpened = layoutBleOpened;
        this.layoutScanResult = layoutScanResult;
        this.layoutOpenBluetooth = layoutOpenBluetooth;
        this.layoutVideo = layoutVideo;
        this.rvConfgurated = rvConfgurated;
        this.rvGroup = rvGroup;
        this.rvUnconfgurated = rvUnconfgurated;
        this.rvYouli = rvYouli;
        this.refreshLayout = refreshLayout;
        this.btnConnect = btnConnect;
        this.tvMicroTab = tvMicroTab;
        this.tvInverterTab = tvInverterTab;
        this.tvOpenBluetooth = tvOpenBluetooth;
        this.tvSearchAgain = tvSearchAgain;
        this.noDeviceTip = noDeviceTip;
        // The argument named tvSearchMsg is stored in textHint, and tvWaitMsg goes to textEmpty on
        // the next line, so code must use the field names. The parameter names do not exist
        // outside this constructor.
        this.textHint = tvSearchMsg;
        this.textEmpty = tvWaitMsg;
        this.layoutDeviceList = layoutDeviceList;
    }

    /**
     * Binds a view already inflated from fragment_local_ble. The deprecated two-argument bind does
     * the work and casts the result.
     */
    public static LocalBleBinding bind(View view) {
        // Uses the default DataBindingComponent, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to the four-argument overload, so every inflate path with a parent reaches one
     * inflateInternal call.
     */
    public static LocalBleBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the inflated root is attached to
        // root.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public LocalNetworkViewModel getModel() {
        return this.model;
    }

    /**
     * This is abstract, so storing the model and re-running the layout's expressions depend on the
     * subclass. getModel reflects only what that implementation writes.
     */
    public abstract void setModel(LocalNetworkViewModel viewModel);

    /**
     * The one-argument bind also reaches this method. The cast expects the view's binding to
     * belong to fragment_local_ble.
     */
    @Deprecated
    public static LocalBleBinding bind(View view, Object component) {
        return (LocalBleBinding) ViewDataBinding.bind(component, view, R.layout.fragment_local_ble);
    }

    /**
     * With attachToRoot true, the inflated root is added to root before the binding is returned.
     */
    @Deprecated
    public static LocalBleBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_local_ble. If attachToRoot is false, root only supplies layout parameters.
        return (LocalBleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_local_ble, root, attachToRoot, component);
    }

    /**
     * A parent-less convenience that routes through the deprecated two-argument overload with the
     * default component.
     */
    public static LocalBleBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The one-argument inflate reaches this overload. The null parent and the false flag are
     * fixed, so this path never attaches the view.
     */
    @Deprecated
    public static LocalBleBinding inflate(LayoutInflater layoutInflater, Object component) {
        // A null parent means the root's layout parameters are not resolved against a container.
        return (LocalBleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_local_ble, null, false, component);
    }
}
