/*
 * A bottom popup drawn from a fixed farm-info layout whose close icon dismisses it. The image
 * string passed in is stored in a field.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomBottomGreenTreeFarmInfoPopup extends BottomPopupView {
    private final String url;

    public CustomBottomGreenTreeFarmInfoPopup(Context context, String image) {
        super(context);
        this.url = image;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_green_tree_farm_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Looked up in onCreate, after the base class has set up the popup's views.
        ImageView ivClose = findViewById(R.id.iv_close);

        // The SingleClickListener wrapper is used for the dismiss tap.
        ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dismiss();
            }
        });
    }
}
