/*
 * Wraps the inflated activity_support view tree: the public constructor asks the data binding
 * library to walk the tree once and place the root plus 46 views, found by the ids below, into a
 * 47-slot array. The private constructor casts each slot and passes it to SupportActivityBinding
 * in that class's parameter order, then keeps the root for itself. dirtyFlags, guarded by this
 * object's monitor, holds the pending-rebind state that invalidateAll sets, executeBindings clears
 * and hasPendingBindings tests. A SupportActivityViewModel given through setModel or setVariable
 * with id 1 is only stored and never marks the binding dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.view.widget.textview.CustomLayout;
import com.valroto.foxcloud.ui.viewModel.main.ticket.SupportActivityViewModel;

/**
 * Binding for the activity_support layout: finds its views by id and hands them to
 * SupportActivityBinding; the layout binds no expressions.
 */
public class ActivitySupportBinding extends SupportActivityBinding {
    /**
     * Null because no other layout is included, so every slot holds a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps 46 view ids to slots 1 to 46, one id per slot.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_device_section, 1);
        // Slots 1 to 15, through fourteenth_layout, are containers handed over as
        // ConstraintLayout, except slot 8.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_country, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_plant, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_select_device, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.fifth_layout, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.sixth_layout, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.seventh_layout, 7);
        // Slot 8 is cast to CustomLayout in the constructor, so the view with this id must be of
        // that class.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.custom_layout, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.eighth_layout, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ninth_layout, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tenth_layout, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.eleventh_layout, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.twelfth_layout, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.thirteenth_layout, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.fourteenth_layout, 15);
        // Slots 16 to 21 are the edit texts and are cast to EditText.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_description, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_contact_name, 17);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_phone, 18);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_email, 19);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_address, 20);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_postcode, 21);
        // Slots 22 and 23 are images and slots 24 and 25 recycler views; slot 26 is one more
        // ConstraintLayout.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.first_image, 22);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.second_image, 23);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rv_product, 24);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rv_attachment, 25);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.fifteenth_layout, 26);
        // From slot 27 on every view is a text view; only title_text (35) and subtitle_text (46)
        // are cast to AppCompatTextView, the rest to TextView.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_country, 27);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device, 28);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_sn_hint, 29);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_history, 30);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_question, 31);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_plant, 32);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_description_count, 33);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_submit, 34);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.title_text, 35);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_account_name, 36);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tenth_text, 37);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.eleventh_text, 38);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.twelfth_text, 39);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.thirteenth_text, 40);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.fourteenth_text, 41);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.fifteenth_text, 42);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.sixteenth_text, 43);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.seventeenth_text, 44);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.eighteenth_text, 45);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.subtitle_text, 46);
    }

    /**
     * The root from slot 0, kept only so its tag can be cleared after mapping.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Adding an id means raising this count too: every slot number must be below it, or
     * mapBindings would index past the array's end.
     */
    public ActivitySupportBinding(DataBindingComponent bindingComponent, View root) {
        // 47 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, includes, viewsWithIds));
    }

    /**
     * Each cast must match the class of the view in the layout, or construction throws
     * ClassCastException; the order must match SupportActivityBinding's constructor, since the
     * types alone would not catch two swapped TextViews.
     */
    private ActivitySupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (CustomLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (EditText) bindings[16]
            , (EditText) bindings[17]
            , (EditText) bindings[18]
            , (EditText) bindings[19]
            , (EditText) bindings[20]
            , (EditText) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[25]
            , (ConstraintLayout) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (AppCompatTextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (AppCompatTextView) bindings[46]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the library can look the binding up from that
        // view.
        setRootTag(root);
        // Runs after every field is assigned, so the first requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags takes this monitor; it is released before
        // requestRebind is called.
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
            // The cast throws ClassCastException when id 1 is given anything other than a
            // SupportActivityViewModel.
            setModel((SupportActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(SupportActivityViewModel model) {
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
            // Clearing the flags is the whole rebind; no view is written.
            dirtyFlags = 0;
        }
    }
}
