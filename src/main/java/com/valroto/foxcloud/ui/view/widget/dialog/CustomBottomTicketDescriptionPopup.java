/*
 * Bottom sheet that shows one description text from the caller, with a close icon that dismisses
 * it. The text is applied in initPopupContent, after the base class has inflated
 * pop_ticket_description. Because of that, the description already stored by the constructor is
 * what appears when the popup is shown.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomBottomTicketDescriptionPopup extends BottomPopupView {
    private String description;

    public CustomBottomTicketDescriptionPopup(Context context, String data) {
        super(context);
        mContext = context;
        description = data;
    }

    private Context mContext;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_ticket_description;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.iv_close).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dismiss();
            }
        });
        TextView tvDescription = findViewById(R.id.tv_description);
        tvDescription.setText(description);

    }
}
