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
    public final ConstraintLayout layoutHeader;
    public final ConstraintLayout layoutStatus;
    public final ConstraintLayout layoutEmpty;
    public final LinearLayoutCompat listContainer;
    public final ConstraintLayout layoutConnect;
    public final ConstraintLayout layoutScan;
    public final ConstraintLayout layoutDevice;
    public final ConstraintLayout layoutWifi;
    public final AppCompatImageView iconBack;
    public final ImageView iconBle;
    public final ImageView iconWifi;
    public final ImageView iconRefresh;
    public final ImageView iconSettings;
    public final LinearLayoutCompat layoutBleList;
    public final LinearLayoutCompat layoutWifiList;
    public final LinearLayoutCompat layoutTabs;
    public final LinearLayoutCompat layoutFooter;
    public final RecyclerView bleList;
    public final RecyclerView wifiList;
    public final RecyclerView deviceList;
    public final RecyclerView resultList;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView textTitle;
    public final AppCompatTextView textBle;
    public final AppCompatTextView textWifi;
    public final AppCompatTextView textScan;
    public final AppCompatTextView textStatus;
    public final AppCompatTextView textCount;
    public final AppCompatTextView textHint;
    public final AppCompatTextView textEmpty;

    public final LinearLayout layoutDeviceList;

    /**
     * The arguments must follow the order the subclass reads them from the mapped view array.
     * Swapping two arguments of the same type compiles but binds the wrong views. i is the number
     * of observable fields the subclass tracks.
     */
    protected LocalBleBinding(Object obj, View view, int i, ConstraintLayout layoutBleClosed, ConstraintLayout noDeviceLayout, ConstraintLayout layoutGroup, LinearLayoutCompat layoutDeviceTab, ConstraintLayout layoutMicroList, ConstraintLayout layoutInverterList, ConstraintLayout layoutSearching, ConstraintLayout layoutYouli, AppCompatImageView ivSearchAnimation, ImageView ivSelectAllConfgurated, ImageView ivSelectAllGroup, ImageView ivSelectAllUnconfgurated, ImageView ivSelectAllYouli, LinearLayoutCompat layoutBleOpened, LinearLayoutCompat layoutScanResult, LinearLayoutCompat layoutOpenBluetooth, LinearLayoutCompat layoutVideo, RecyclerView rvConfgurated, RecyclerView rvGroup, RecyclerView rvUnconfgurated, RecyclerView rvYouli, SwipeRefreshLayout refreshLayout, AppCompatTextView btnConnect, AppCompatTextView tvMicroTab, AppCompatTextView tvInverterTab, AppCompatTextView tvOpenBluetooth, AppCompatTextView tvSearchAgain, AppCompatTextView noDeviceTip, AppCompatTextView tvSearchMsg, AppCompatTextView tvWaitMsg, LinearLayout layoutDeviceList) {
        super(obj, view, i);
        this.layoutHeader = layoutBleClosed;
        this.layoutStatus = noDeviceLayout;
        this.layoutEmpty = layoutGroup;
        this.listContainer = layoutDeviceTab;
        this.layoutConnect = layoutMicroList;
        this.layoutScan = layoutInverterList;
        this.layoutDevice = layoutSearching;
        this.layoutWifi = layoutYouli;
        this.iconBack = ivSearchAnimation;
        this.iconBle = ivSelectAllConfgurated;
        this.iconWifi = ivSelectAllGroup;
        this.iconRefresh = ivSelectAllUnconfgurated;
        this.iconSettings = ivSelectAllYouli;
        this.layoutBleList = layoutBleOpened;
        this.layoutWifiList = layoutScanResult;
        this.layoutTabs = layoutOpenBluetooth;
        this.layoutFooter = layoutVideo;
        this.bleList = rvConfgurated;
        this.wifiList = rvGroup;
        this.deviceList = rvUnconfgurated;
        this.resultList = rvYouli;
        this.refreshLayout = refreshLayout;
        this.textTitle = btnConnect;
        this.textBle = tvMicroTab;
        this.textWifi = tvInverterTab;
        this.textScan = tvOpenBluetooth;
        this.textStatus = tvSearchAgain;
        this.textCount = noDeviceTip;
        this.textHint = tvSearchMsg;
        this.textEmpty = tvWaitMsg;
        this.layoutDeviceList = layoutDeviceList;
    }

    public static LocalBleBinding bind(View view) {
        // Uses the default DataBindingComponent, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LocalBleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default component. z decides whether the inflated root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public LocalNetworkViewModel getModel() {
        return this.model;
    }

    public abstract void setModel(LocalNetworkViewModel viewModel);

    @Deprecated
    public static LocalBleBinding bind(View view, Object obj) {
        return (LocalBleBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_local_ble);
    }

    @Deprecated
    public static LocalBleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates fragment_local_ble. If z is false, viewGroup only supplies layout parameters.
        return (LocalBleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_local_ble, viewGroup, z, obj);
    }

    public static LocalBleBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocalBleBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent means the root's layout parameters are not resolved against a container.
        return (LocalBleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_local_ble, null, false, obj);
    }
}
