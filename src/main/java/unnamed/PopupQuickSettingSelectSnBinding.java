/*
 * Binds the single list of the quick-setting device chooser popup. mapBindings fills a two-slot
 * array from the root, the constructor clears the root's tag and keeps the list, and rebinding
 * does nothing because no data is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valroto.foxapp.two.R;

/**
 * Binding of popup_quick_setting_select_sn, the device chooser of the quick-setting sheet.
 */
public class PopupQuickSettingSelectSnBinding extends ViewDataBinding {
    /**
     * Holds one entry: recycler_view at slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;

    public PopupQuickSettingSelectSnBinding(DataBindingComponent component, View root) {
        // Two slots: the root at 0 and the list at 1.
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private PopupQuickSettingSelectSnBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The root in slot 0 must be a LinearLayout for its tag to be cleared.
        super(component, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        // Only schedules the empty executeBindings; no state changes.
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
        // Always false, since there are no bindings to be pending.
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
