/*
 * Handles taps on the delete and download icons of a report history row. Delete opens a
 * confirmation dialog whose initializer keeps this listener and the row position. Download builds
 * an https URL from the app route and the row's download path, then opens it with ACTION_VIEW.
 */
package com.valroto.foxcloud.ui.view.main.device;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.utils.Utils;
import com.valroto.foxcloud.widgets.CommonDialogHelper;

import me.goldze.mvvmhabit.utils.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

class ItemChildClickListener implements OnItemChildClickListener {
    final HistoryReportActivity activity;

    ItemChildClickListener(HistoryReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.iv_report_delete:
                CommonDialogHelper.Builder builder = new CommonDialogHelper.Builder(activity, R.layout.dialog_editext);
                // The dialog is 70% of the screen width; for example, 1080 px gives (int) 756.0 =
                // 756 px, and its height wraps the content.
                builder.setWidthHeigth((int) (0.7 * Utils.getWidthPixels(activity)), ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setInitView(new DeleteDialogInitializer(this, position))
                        .builder()
                        .show();
                break;
            case R.id.iv_report_download:
                // The route and the download path are joined as they are, with no separator added
                // between them.
                String string = "https://" + MyApp.getRoute() + activity.mLists.get(position).getDownloadUrl();
                Log.e("AA",string);
                Uri uri = Uri.parse(string);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                // startActivity throws when no app can handle the view intent; that is caught here
                // and a toast is shown instead.
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort("You don't have an browser !");
                }


                break;
        }
    }
}
