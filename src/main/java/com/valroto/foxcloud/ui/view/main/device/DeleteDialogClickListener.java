/*
 * Handles the two buttons of the delete-confirmation dialog on the report history screen. Cancel
 * closes the dialog. Confirm records which row is being deleted on the activity, asks the
 * activity's view model to delete that report, and then closes the dialog.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.widgets.interfaces.OnViewClick;
import com.valroto.foxcloud.widgets.CommonDialogHelper;

class DeleteDialogClickListener implements OnViewClick {
    final DeleteDialogInitializer deleteDialogInitializer;
    final CommonDialogHelper dialogHelper;

    DeleteDialogClickListener(DeleteDialogInitializer deleteDialogInitializer, CommonDialogHelper dialogHelper) {
        this.deleteDialogInitializer = deleteDialogInitializer;
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onViewClick(View view) {
        // Branches on the clicked view's id; any other id skips both cases and only reaches the
        // dismiss below.
        switch (view.getId()){
            case R.id.tv_cancel:
                dialogHelper.dismiss();
                break;
            case R.id.tv_sure:
                // The row position is saved on the activity before the request is sent; the report
                // id is read from the activity's list at that same position.
                deleteDialogInitializer.itemChildClickListener.activity.mDeletePosition = deleteDialogInitializer.position;
                deleteDialogInitializer.itemChildClickListener.activity.viewModel.reportHistoryDelete(deleteDialogInitializer.itemChildClickListener.activity.mLists.get(deleteDialogInitializer.position).getReportID(), deleteDialogInitializer.itemChildClickListener.activity.mDialogViewModel);
                break;
        }
        // Runs after either branch, so confirming also closes the dialog.
        dialogHelper.dismiss();
    }
}
