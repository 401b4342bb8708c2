/*
 * Fills in the delete-confirmation dialog's views when the dialog is built and wires its buttons.
 * It keeps the list position and the owning click listener so that the button handler can reach
 * the history activity and the row to delete.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.widgets.interfaces.InitView;
import com.valroto.foxcloud.widgets.CommonDialogHelper;

class DeleteDialogInitializer implements InitView {
    final ItemChildClickListener itemChildClickListener;
    final int position;

    DeleteDialogInitializer(ItemChildClickListener itemChildClickListener, int position) {
        this.itemChildClickListener = itemChildClickListener;
        this.position = position;
    }

    @Override
    public void initView(Object e) {
        // The argument is cast to the dialog helper, so whoever calls initView must pass that
        // helper or the cast throws.
        CommonDialogHelper dialogHelper = (CommonDialogHelper) e;
        TextView name = dialogHelper.getView(R.id.tv_delete_name);
        TextView tv_cancel = dialogHelper.getView(R.id.tv_cancel);
        TextView tv_sure = dialogHelper.getView(R.id.tv_sure);
        name.setText("Are you sure to delete?");

        tv_cancel.setText("Cancel");
        // Both buttons send their clicks to the helper, which passes them on to the OnViewClick
        // installed below.
        tv_cancel.setOnClickListener(dialogHelper);
        tv_sure.setOnClickListener(dialogHelper);
        dialogHelper.setOnViewClick(new DeleteDialogClickListener(this, dialogHelper));
    }
}
