/*
 * Connects the fragment_user_terminal view tree to public view fields and tracks whether a rebind
 * is pending. The public constructor has mapBindings walk the root once into a 14-slot array. The
 * private constructor then copies slots 1 to 13 into the fields, clears the root's tag, tags the
 * root with this binding and marks it dirty. Because nothing is bound, executeBindings only resets
 * the flags, and the model given through setVariable or setModel is only stored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.fragment.UserViewModel;

/**
 * Data binding for the fragment_user_terminal layout: finds its views by id; the layout binds no
 * expressions.
 */
public class FragmentUserTerminalBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the private constructor, from the slot its id was given
     * in the static table.
     */
    @NonNull
    public final LinearLayout networkSetItem;

    @NonNull
    public final LinearLayout unavailableItem;

    @NonNull
    public final LinearLayout accountItem;

    @NonNull
    public final LinearLayout reportItem;

    @NonNull
    public final LinearLayout faultItem;

    @NonNull
    public final LinearLayout contactUsItem;

    @NonNull
    public final LinearLayout linkItem;

    @NonNull
    public final LinearLayout aboutItem;

    @NonNull
    public final LinearLayout systemSettingsItem;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView logoutButton;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView versionText;

    /**
     * Written by setModel; nothing in this class reads it.
     */
    protected UserViewModel model;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The layout includes no other layouts, so mapBindings gets no include table.
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.network_set_item, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.unavailable_item, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.account_item, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.report_item, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.fault_item, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.contact_us_item, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.link_item, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.about_item, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.system_settings_item, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.avatar_image, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.logout_button, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.user_name_text, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.version_text, 13);
    }

    /**
     * Taken from slot 0 and used only in the constructor, to clear the root's tag.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * The 14 passed here has to cover the highest slot in the id table, 13, plus the root at 0.
     */
    public FragmentUserTerminalBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private FragmentUserTerminalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        // A view whose type differs from its cast makes this throw ClassCastException.
        this.networkSetItem = (LinearLayout) bindings[1];
        this.unavailableItem = (LinearLayout) bindings[2];
        this.accountItem = (LinearLayout) bindings[3];
        this.reportItem = (LinearLayout) bindings[4];
        this.faultItem = (LinearLayout) bindings[5];
        this.contactUsItem = (LinearLayout) bindings[6];
        this.linkItem = (LinearLayout) bindings[7];
        this.aboutItem = (LinearLayout) bindings[8];
        this.systemSettingsItem = (LinearLayout) bindings[9];
        this.avatarImage = (ImageView) bindings[10];
        this.logoutButton = (TextView) bindings[11];
        this.userNameText = (TextView) bindings[12];
        this.versionText = (TextView) bindings[13];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so that a later DataBindingUtil.getBinding on it finds
        // this object.
        setRootTag(root);
        // Schedules the first executeBindings, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Schedules executeBindings; there is no included binding to invalidate first.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the local flags count, as there is no contained binding to ask.
        synchronized (this) {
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
            // An object that is not a UserViewModel throws ClassCastException; null is stored as
            // null.
            setModel((UserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Not an override: the base class is ViewDataBinding itself, which declares no setModel.
     */
    public void setModel(UserViewModel model) {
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
        // Reset under the same lock that invalidateAll and hasPendingBindings use, so no thread
        // reads the long while it is half written.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
