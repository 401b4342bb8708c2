/*
 * Concrete binding for the tutorial layout, which has no binding expressions. The constructor maps
 * 19 views, passes 18 of them to the FragmentLinkTutorialBinding superclass and keeps the root.
 * The model variable is stored but never read, nothing is observed, and a binding pass only clears
 * the dirty bits.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;

public class FragmentTutorialBinding extends FragmentLinkTutorialBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 18; slot 0 is the root, found through its layout tag, which makes the
     * 19 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2, its only
     * bit, and the first pass clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cl_tutorial, 1);
        sViewsWithIds.put(R.id.iv_official_website, 2);
        sViewsWithIds.put(R.id.tv_official_website, 3);
        sViewsWithIds.put(R.id.cl_network_config_micro, 4);
        sViewsWithIds.put(R.id.iv_network_config_micro, 5);
        sViewsWithIds.put(R.id.tv_network_config_micro, 6);
        sViewsWithIds.put(R.id.cl_create_micro, 7);
        sViewsWithIds.put(R.id.iv_create_micro, 8);
        sViewsWithIds.put(R.id.tv_create_micro, 9);
        sViewsWithIds.put(R.id.cl_register_agent, 10);
        sViewsWithIds.put(R.id.iv_register_agent, 11);
        sViewsWithIds.put(R.id.tv_register_agent, 12);
        sViewsWithIds.put(R.id.cl_register_installer, 13);
        sViewsWithIds.put(R.id.iv_register_installer, 14);
        sViewsWithIds.put(R.id.tv_register_installer, 15);
        sViewsWithIds.put(R.id.cl_use_widget, 16);
        sViewsWithIds.put(R.id.iv_use_widget, 17);
        sViewsWithIds.put(R.id.tv_use_widget, 18);
    }

    public FragmentTutorialBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable is registered, so onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false, so the caller knows
        // it was not set here.
        if (1 == variableId) {
            setModel((MyBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(MyBaseViewModel Model) {
        // Stores the model only: no dirty bit, no notifyPropertyChanged and no rebind, since no
        // view reads it.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is computed; clearing the flags is what makes hasPendingBindings return false
        // after the first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
  }
