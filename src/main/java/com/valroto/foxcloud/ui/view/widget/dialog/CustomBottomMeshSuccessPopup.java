/*
 * Bottom sheet reporting a successful mesh step, with one OK button that closes it; it takes no
 * callback, so the caller is not told about the tap.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomBottomMeshSuccessPopup extends BottomPopupView {
    private final Context mContext;

    public CustomBottomMeshSuccessPopup(@NonNull Context context) {
        super(context);

        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_mesh_success;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Tapping OK only dismisses; nothing else runs.
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void onClick(View v) {
        dismiss();
    }
}
