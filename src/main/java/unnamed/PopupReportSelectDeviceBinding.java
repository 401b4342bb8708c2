/*
 * Finds the device-report popup's back, search, clear, list and confirm views and passes them to
 * the ReportSelectDeviceBinding constructor. A five-entry slot table drives mapBindings, and the
 * root's tag is cleared afterwards. Rebinding keeps no state and does nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;

/** The binding the mapper makes for popup_report_select_device. */
public class PopupReportSelectDeviceBinding extends ReportSelectDeviceBinding {
    /**
     * Slots 1 to 5 match the order of the arguments passed to the super constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.clear_button, 3);
        sViewsWithIds.put(R.id.device_list, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
    }

    public PopupReportSelectDeviceBinding(DataBindingComponent component, View root) {
        // Six slots: the root plus the five ids, with no includes.
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private PopupReportSelectDeviceBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the layout's view at that id: ImageView for back and clear,
        // EditText for search, RecyclerView for the list, TextView for confirm.
        super(component, root, 0, (ImageView) bindings[1], (EditText) bindings[2], (ImageView) bindings[3],
                (RecyclerView) bindings[4], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, then requests the first, empty rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false; invalidateAll keeps no flag to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
