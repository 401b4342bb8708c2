/*
 * Shows a bottom sheet of login options. Each option closes the sheet and passes a fixed key
 * string ("local_network", "local_set" or "self_test") to the caller's callback. The self-test
 * option is visible only when showSelfFlag is true, and cancel just closes the sheet.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.ResultCallback;

public class CustomBottomLoginMorePopup extends BottomPopupView {
    private final Context mContext;
    private boolean showSelfFlag;

    private ResultCallback<String> listener;

    public CustomBottomLoginMorePopup(Context context, ResultCallback<String> listener, boolean showSelfFlag) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.showSelfFlag = showSelfFlag;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_login_more;
    }

    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_local_network).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback runs.
                dismiss();
                listener.callBack("local_network");
            }
        });
        findViewById(R.id.tv_local_set).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.callBack("local_set");
            }
        });

        findViewById(R.id.tv_self_test).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.callBack("self_test");
            }
        });

        // Only visibility changes here; the self-test listener stays attached either way.
        if(showSelfFlag){
            findViewById(R.id.tv_self_test).setVisibility(VISIBLE);
        }else {
            findViewById(R.id.tv_self_test).setVisibility(GONE);
        }

        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(this::onClick);

    }


}
