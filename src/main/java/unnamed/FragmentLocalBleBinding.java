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

/**
 * Base binding for fragment_local_ble. Each field holds a view with an id, and the generated
 * subclass supplies it through the constructor.
 */
public abstract class FragmentLocalBleBinding extends ViewDataBinding {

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

    /**
     * The arguments must follow the order the subclass reads them from the mapped view array.
     * Swapping two arguments of the same type compiles but binds the wrong views. i is the number
     * of observable fields the subclass tracks.
     */
    protected FragmentLocalBleBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, AppCompatImageView appCompatImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, LinearLayoutCompat linearLayoutCompat5, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, SwipeRefreshLayout swipeRefreshLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8) {
        super(obj, view, i);
        this.layoutHeader = constraintLayout;
        this.layoutStatus = constraintLayout2;
        this.layoutEmpty = constraintLayout3;
        this.listContainer = linearLayoutCompat;
        this.layoutConnect = constraintLayout4;
        this.layoutScan = constraintLayout5;
        this.layoutDevice = constraintLayout6;
        this.layoutWifi = constraintLayout7;
        this.iconBack = appCompatImageView;
        this.iconBle = imageView;
        this.iconWifi = imageView2;
        this.iconRefresh = imageView3;
        this.iconSettings = imageView4;
        this.layoutBleList = linearLayoutCompat2;
        this.layoutWifiList = linearLayoutCompat3;
        this.layoutTabs = linearLayoutCompat4;
        this.layoutFooter = linearLayoutCompat5;
        this.bleList = recyclerView;
        this.wifiList = recyclerView2;
        this.deviceList = recyclerView3;
        this.resultList = recyclerView4;
        this.refreshLayout = swipeRefreshLayout;
        this.textTitle = appCompatTextView;
        this.textBle = appCompatTextView2;
        this.textWifi = appCompatTextView3;
        this.textScan = appCompatTextView4;
        this.textStatus = appCompatTextView5;
        this.textCount = appCompatTextView6;
        this.textHint = appCompatTextView7;
        this.textEmpty = appCompatTextView8;
    }

    public static FragmentLocalBleBinding bind(View view) {
        // Uses the default DataBindingComponent, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLocalBleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default component. z decides whether the inflated root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public LocalNetworkViewModel getModel() {
        return this.model;
    }

    public abstract void setModel(LocalNetworkViewModel viewModel);

    @Deprecated
    public static FragmentLocalBleBinding bind(View view, Object obj) {
        return (FragmentLocalBleBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_local_ble);
    }

    @Deprecated
    public static FragmentLocalBleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates fragment_local_ble. If z is false, viewGroup only supplies layout parameters.
        return (FragmentLocalBleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_local_ble, viewGroup, z, obj);
    }

    public static FragmentLocalBleBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLocalBleBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent means the root's layout parameters are not resolved against a container.
        return (FragmentLocalBleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_local_ble, null, false, obj);
    }
}
