/*
 * Shows a dialog that cannot be cancelled from outside. It displays a report ID, lets the user
 * toggle a cloud-save checkbox, and reports the choice through a callback. The ID is fixed at
 * construction and rendered in onCreate. The toggle state lives in mCloudSaveFlag and is read only
 * when the download button is clicked, which passes the ID and the current flag to
 * MyDialogBack.onDown. A callback must be set with setmCallBack before a download click can have
 * any effect.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;

public class DownloadReportDialog extends Dialog {
    private Context mContext;
    private AppCompatImageView ivClosed;
    private String mReportID;
    private AppCompatTextView tvReportId;
    private AppCompatImageView ivCloudSave;
    private ShapeRoundTextView stvDownloadReport;
    /**
     * Starts false, so the first click on the cloud-save icon turns it on; each later click flips
     * it and swaps the icon to match the new state.
     */
    private boolean mCloudSaveFlag = false;
    private MyDialogBack mCallBack;

    public DownloadReportDialog(@NonNull Context context, String ID) {
        super(context, R.style.K12DialogStyle);
        this.mContext = context;
        this.mReportID = ID;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_report);
        setCanceledOnTouchOutside(false);
        // With outside touches and the back key both disabled, the close icon is the only control
        // here that dismisses the dialog; a download click leaves it open.
        setCancelable(false);
        initView();
        initListener();
    }

    private void initListener() {
        ivClosed.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                dismiss();
            }
        });
        ivCloudSave.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mCloudSaveFlag) {
                    mCloudSaveFlag = false;
                    ivCloudSave.setImageDrawable(mContext.getDrawable(R.mipmap.icon_checkbox_off));
                } else {
                    mCloudSaveFlag = true;
                    ivCloudSave.setImageDrawable(mContext.getDrawable(R.mipmap.icon_local_check_off));
                }
            }
        });
        stvDownloadReport.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // With no callback set, a download click does nothing and the dialog stays open.
                if (mCallBack != null) {
                    mCallBack.onDown(mReportID, mCloudSaveFlag);
                }
            }
        });
    }

    private void initView() {
        tvReportId = findViewById(R.id.tv_report_id);
        ivCloudSave = findViewById(R.id.iv_cloud_save);
        stvDownloadReport = findViewById(R.id.stv_download_report);
        ivClosed = findViewById(R.id.iv_close);
        // The ID follows an "ID:" prefix; by string concatenation a null ID shows as "ID:null".
        tvReportId.setText("ID:" + mReportID);
    }

    public void setmCallBack(MyDialogBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface MyDialogBack {
        public void onDown(String ID, boolean cloudSaveFlag);
    }
}
