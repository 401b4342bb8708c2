/*
 * Bottom sheet that shows a report URL, with a copy icon and a download area. Copying shows a
 * toast and puts the unmodified url field on the clipboard. A tap on the download area goes
 * straight to the caller's listener, and this popup does not dismiss itself there.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BottomPopupView;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class CustomBottomDataReportDownloadPopup extends BottomPopupView {

    private final Context mContext;
    private final String url;
    private final View.OnClickListener listener;

    public CustomBottomDataReportDownloadPopup(Context context, String url, View.OnClickListener listener) {
        super(context);
        this.mContext = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_data_report_download;
    }

    public void onClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView urlView = findViewById(R.id.tv_url);
        // The two trailing spaces affect only the display. The copy action uses url without them.
        urlView.setText(url + "  ");
        findViewById(R.id.iv_copy_sn).
                setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        ToastUtils.showShort(R.string.prompt_copy_succeed);
                        Utils.copyTextToSystem(mContext, url);
                    }
                });
        // The caller's listener is attached as is, so any closing of the popup after a download
        // tap is up to that listener.
        findViewById(R.id.cl_download).setOnClickListener(listener);
    }
}
