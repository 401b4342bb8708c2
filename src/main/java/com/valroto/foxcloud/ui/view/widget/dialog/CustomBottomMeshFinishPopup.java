/*
 * Shows a bottom sheet that asks the user to confirm leaving the mesh setup. Cancel only closes
 * the sheet, while exit runs the listener passed in by the caller.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomBottomMeshFinishPopup extends BottomPopupView {
    private final Context mContext;
    private View.OnClickListener mListener;

    public CustomBottomMeshFinishPopup(Context context, View.OnClickListener listener) {
        super(context);
        this.mContext = context;
        mListener = listener;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_mesh_finish_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The exit button does not dismiss the sheet itself, so the caller's listener must close
        // it if needed.
        findViewById(R.id.tv_exit).setOnClickListener(mListener);

    }

    public void onClick(View v) {
        dismiss();
    }

}
