/*
 * Maps the quick-setting popup's views into public final fields through an eight-entry slot table
 * and mapBindings. The private constructor clears the root's tag and copies each slot into its
 * field. No state is kept: invalidateAll only requests a rebind, executeBindings does nothing, and
 * hasPendingBindings always returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valroto.foxapp.two.R;

/**
 * Binding of popup_quick_setting, the inverter quick-setting sheet (EU and US): device selector, edit and save, and the list.
 */
public class PopupQuickSettingBinding extends ViewDataBinding {
    /**
     * Each id maps to a slot from 1 to 8; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_select_sn, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_edit, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_sn, 6);
        sViewsWithIds.put(R.id.rv_quick_setting, 7);
        sViewsWithIds.put(R.id.view_anchor, 8);
    }

    /**
     * Each field's type must match the view at its id, or the cast in the constructor throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout llSelectSn;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSn;

    @NonNull
    public final RecyclerView rvQuickSetting;

    @NonNull
    public final View viewAnchor;

    public PopupQuickSettingBinding(DataBindingComponent component, View root) {
        // Nine slots: the root plus eight ids. null is passed for includes because the layout
        // includes no other layouts.
        this(component, root, mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private PopupQuickSettingBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The root in slot 0 is cast to LinearLayout, so the layout's top view must be one.
        super(component, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.llSelectSn = (LinearLayout) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.ivEdit = (ImageView) bindings[3];
        this.tvSave = (TextView) bindings[4];
        this.tvName = (TextView) bindings[5];
        this.tvSn = (TextView) bindings[6];
        this.rvQuickSetting = (RecyclerView) bindings[7];
        this.viewAnchor = (View) bindings[8];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // No dirty flag is kept; this only asks the base class to schedule the empty
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even right after invalidateAll, since there is nothing to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
