/*
 * Shows a menu of plant actions in an attach popup. The add, edit and delete rows dismiss the
 * popup and forward the tap to their listeners. The associated row and its divider appear only
 * when associatedFlag is set. The octopus row appears only when octopusFlag is set and opens
 * OctopusAgileActivity for the plant. When isVendor is set, every row except edit and the dividers
 * between them are hidden, whatever the other flags say.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.main.OctopusAgileActivity;
import com.lxj.xpopup.core.AttachPopupView;

public class CustomAttachPlantMorePopup extends AttachPopupView {
    private final View.OnClickListener addListener,editListener,associatedListener,deleteListener;
    private final boolean isVendor;
    private final boolean associatedFlag;
    private final boolean octopusFlag;
    /**
     * The plant id is passed to OctopusAgileActivity under the extra key "plantID".
     */
    private final String plantID;

    public CustomAttachPlantMorePopup(Context context, boolean isVendor, View.OnClickListener addListener, View.OnClickListener editListener, boolean associatedFlag, View.OnClickListener associatedListener, View.OnClickListener deleteListener, boolean octopusFlag, String plantID) {
        super(context);
        this.isVendor=isVendor;
        this.addListener=addListener;
        this.editListener=editListener;
        this.associatedFlag=associatedFlag;
        this.associatedListener=associatedListener;
        this.deleteListener=deleteListener;
        this.octopusFlag = octopusFlag;
        this.plantID = plantID;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list_plant_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ll_add_plant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                addListener.onClick(v);
            }
        });
        findViewById(R.id.ll_edit_plant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                editListener.onClick(v);
            }
        });
        // When this flag is false, associatedListener is never attached, so it may be null.
        if(associatedFlag){
            findViewById(R.id.ll_associated_plant).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    associatedListener.onClick(v);
                }
            });
        }else{
            findViewById(R.id.ll_associated_plant).setVisibility(GONE);
            findViewById(R.id.view_divider_3).setVisibility(GONE);
        }
        findViewById(R.id.ll_delete_plant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                deleteListener.onClick(v);
            }
        });
        // Unlike the other rows, the octopus row starts its activity without dismissing the popup.
        // octopusFlag false leaves the row hidden and plantID unused.
        if(octopusFlag) {
            findViewById(R.id.ll_octopus_plant).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), OctopusAgileActivity.class);
                    intent.putExtra("plantID", plantID);
                    getContext().startActivity(intent);
                }
            });
        }else{
            findViewById(R.id.ll_octopus_plant).setVisibility(GONE);
        }
        // This runs after the flag checks, so vendor mode overrides them. The hidden rows keep
        // their handlers but cannot be tapped, so only editListener is ever called in this mode.
        if(isVendor){
            findViewById(R.id.ll_add_plant).setVisibility(GONE);
            findViewById(R.id.view_divider).setVisibility(GONE);
            findViewById(R.id.view_divider_2).setVisibility(GONE);
            findViewById(R.id.ll_associated_plant).setVisibility(GONE);
            findViewById(R.id.view_divider_3).setVisibility(GONE);
            findViewById(R.id.ll_octopus_plant).setVisibility(GONE);
            findViewById(R.id.view_divider_4).setVisibility(GONE);
            findViewById(R.id.ll_delete_plant).setVisibility(GONE);
        }
    }
}
