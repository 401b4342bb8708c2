/*
 * Modal loading dialog in a custom style. It ignores both the back key and outside touches, so
 * only code that calls dismiss closes it.
 */
package com.valroto.foxcloud.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.valroto.foxapp.two.R;

public class NetworkLoadDialog extends Dialog {
    private Context mContext;

    public NetworkLoadDialog(Context context) {
        super(context, R.style.K12DialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_network_load);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
