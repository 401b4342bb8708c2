/*
 * Binds the activity_local_set_connect_wx layout directly on ViewDataBinding, declaring its own
 * public view fields and model instead of using a separate base class. The public constructor has
 * mapBindings collect 13 slots using the id table. The private one calls the base with no
 * observable fields, wraps slot 1 in an IncludedTitleBarBinding and casts slots 2 to 12 into the
 * fields. It then tags the root and invalidates. setVariable with id 1, or setModel, only stores
 * the MyBaseViewModel, and executeBindings only clears dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.base.MyBaseViewModel;

/**
 * Data binding for the activity_local_set_connect_wx layout: finds its views by id; the layout
 * binds no expressions.
 */
public class ActivityLocalSetConnectWxBinding extends ViewDataBinding {
    @NonNull
    public final IncludedTitleBarBinding topBar;

    @NonNull
    public final EditText etDeviceSn;

    @NonNull
    public final TextView btnErrorLog;

    @NonNull
    public final TextView btnScanCode;

    @NonNull
    public final TextView btnConnect;

    @NonNull
    public final TextView btnDisconnect;

    @NonNull
    public final TextView btnDeviceSet;

    @NonNull
    public final TextView btnRealInfo;

    @NonNull
    public final LinearLayout layoutConnected;

    /**
     * Typed as plain View, so any view type in the layout is accepted for this and the other
     * connected items.
     */
    @NonNull
    public final View connectedItemOne;

    @NonNull
    public final View connectedItemThree;

    @NonNull
    public final View connectedItemTwo;

    /**
     * Stored by setModel and never read in this class.
     */
    protected MyBaseViewModel model;

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Holds 12 ids; slot 0 is left for the root, giving the 13 slots passed to mapBindings.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_device_sn, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_error_log, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_scan_code, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_connect, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_disconnect, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_device_set, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_real_info, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_connected, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.connected_item_one, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.connected_item_three, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.connected_item_two, 12);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityLocalSetConnectWxBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    /**
     * Fields are assigned here after super, so each cast runs in this constructor body rather than
     * in a base constructor.
     */
    private ActivityLocalSetConnectWxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above. The top bar gets its own binding
        // only when that view is present.
        super(bindingComponent, root, 0);
        // IncludedTitleBarBinding.bind is called only with a non-null view.
        this.topBar = (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null;
        this.etDeviceSn = (EditText) bindings[2];
        this.btnErrorLog = (TextView) bindings[3];
        this.btnScanCode = (TextView) bindings[4];
        this.btnConnect = (TextView) bindings[5];
        this.btnDisconnect = (TextView) bindings[6];
        this.btnDeviceSet = (TextView) bindings[7];
        this.btnRealInfo = (TextView) bindings[8];
        this.layoutConnected = (LinearLayout) bindings[9];
        // The connected items are read in the order one, three, two, because the table gives
        // connected_item_three slot 11 and connected_item_two slot 12.
        this.connectedItemOne = (View) bindings[10];
        this.connectedItemThree = (View) bindings[11];
        this.connectedItemTwo = (View) bindings[12];
        // Cast last, so a root of another type throws here after the other fields are already
        // assigned.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so a fresh binding reports pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // Any object other than a MyBaseViewModel or null fails this cast.
            setModel((MyBaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(MyBaseViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags; no views or listeners are touched.
            dirtyFlags = 0;
        }
    }
}
