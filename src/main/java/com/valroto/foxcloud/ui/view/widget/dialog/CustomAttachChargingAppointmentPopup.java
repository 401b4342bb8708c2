/*
 * Shows add, edit and delete icons in a horizontal attach popup. Each tap dismisses the popup,
 * then forwards the tapped view to the matching listener passed at construction.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.HorizontalAttachPopupView;

public class CustomAttachChargingAppointmentPopup extends HorizontalAttachPopupView {
    /**
     * Each listener is called without a null check, so a null listener throws when its icon is
     * tapped.
     */
    private final View.OnClickListener addListener,editListener,deleteListener;
    public CustomAttachChargingAppointmentPopup(Context context,View.OnClickListener addListener,View.OnClickListener editListener,View.OnClickListener deleteListener) {
        super(context);
        this.addListener=addListener;
        this.editListener=editListener;
        this.deleteListener=deleteListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_attach_charging_appointment_delete;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_add_plant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss happens before the listener runs, so the listener sees the popup
                // already closing.
                dismiss();
                addListener.onClick(v);
            }
        });
        findViewById(R.id.iv_edit_plant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                editListener.onClick(v);
            }
        });
        findViewById(R.id.iv_delete_plant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                deleteListener.onClick(v);
            }
        });
    }
}
