/*
 * Bottom sheet that inflates pop_ticket_question and adds behaviour only to its close icon, which
 * dismisses it. Everything shown comes from the layout itself, and the constructor takes nothing
 * but the context.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomBottomTicketQuestionPopup extends BottomPopupView {

    public CustomBottomTicketQuestionPopup(Context context) {
        super(context);
        mContext = context;
    }

    private Context mContext;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_ticket_question;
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
    }
}
