/*
 * Bottom sheet asking a yes/no question after a mesh scan. The no button dismisses it, while the
 * yes button runs the listener supplied by the caller.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomBottomMeshScanResultPopup extends BottomPopupView {
    private final Context mContext;
    private View.OnClickListener mListener;

    public CustomBottomMeshScanResultPopup(@NonNull Context context, View.OnClickListener itemListener) {
        super(context);

        this.mContext = context;
        this.mListener = itemListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_mesh_scan_result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The caller's listener receives the click as is; this popup does not dismiss itself on
        // yes, so the listener must call dismiss if the sheet should close.
        findViewById(R.id.tv_yes).setOnClickListener(mListener);
    }

    public void onClick(View v) {
        dismiss();
    }
}
