/*
 * Connects the mode scheduler layout to a ModeSchedulerActivityViewModel, and maps five views with
 * ids plus the root into a six-slot array for the base class. It observes no model fields. The
 * model is only stored, and a rebind just clears mDirtyFlags without writing to any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public class ModeSchedulerActivityBinding2 extends ModeSchedulerBindingBase  {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Each view id maps to its slot in the bindings array, from 1 to 5. Slot 0 is the root.
         */
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();

        static {
            sViewsWithIds.put(R.id.top_bar, 1);
            sViewsWithIds.put(R.id.iv_top_back, 2);
            sViewsWithIds.put(R.id.tv_top_title, 3);
            sViewsWithIds.put(R.id.tv_submit, 4);
            sViewsWithIds.put(R.id.rv_scheduler, 5);
        }

        private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
        /**
         * The all-ones starting value is replaced by invalidateAll in the constructor.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;

        public ModeSchedulerActivityBinding2(DataBindingComponent bindingComponent, View root) {
            // 6 is the array size, for the root plus five id views. sIncludes is null because this
            // layout includes no bound layouts.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }
        private ModeSchedulerActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 0 is the count of observed local fields, so no LiveData or observable is ever
            // registered.
            super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Any nonzero value makes hasPendingBindings return true until executeBindings
                    // clears it.
                    mDirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable)  {
            boolean variableSet = true;
                // Id 1 is the only variable accepted. Any other id changes nothing and returns
                // false.
                if (1 == variableId) {
                    setModel((com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerActivityViewModel) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
        }

        @Override
        public void setModel(com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerActivityViewModel Model) {
            // The model is only stored. No dirty bit is set and no rebind is requested, and
            // executeBindings has no expression that reads it.
            this.model = Model;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // Clearing the flags is the whole rebind, since nothing in this layout is bound to
                // the model.
                mDirtyFlags = 0;
            }
        }
}
