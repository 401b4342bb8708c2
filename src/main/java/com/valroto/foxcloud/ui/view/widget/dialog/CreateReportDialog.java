/*
 * Shows report-generation progress in a modal dialog that the user cannot cancel. After showing
 * it, the caller pushes percentages through setDataProgress and must dismiss it itself when the
 * work is done.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;

public class CreateReportDialog extends Dialog {
    private AppCompatTextView tvProgress;
    private DownloadProgress dpProgress;
    private Context mContext;

    public CreateReportDialog(Context context) {
        super(context, R.style.K12DialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_report);
        // Neither an outside tap nor the back button closes the dialog, so its owner is solely
        // responsible for dismissing it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        tvProgress = findViewById(R.id.tv_progress);
        dpProgress = findViewById(R.id.dp_progress);
    }

    /**
     * The views exist only after onCreate, so this must be called after show(). The rate goes to
     * DownloadProgress unchanged and is shown with a percent sign, so 40 becomes "40%".
     */
    public void setDataProgress(int rate) {
        dpProgress.setData(rate);
        tvProgress.setText(rate + "%");
    }

}
