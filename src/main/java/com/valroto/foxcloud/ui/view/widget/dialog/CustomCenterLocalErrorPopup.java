/*
 * Shows a centred error notice with optional custom text and an optional action on its single
 * button.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomCenterLocalErrorPopup extends CenterPopupView {

    /**
     * Empty by default. onCreate replaces the layout's text only when this differs from "", so a
     * blank message keeps the default wording.
     */
    private String mContent = "";
    private View.OnClickListener mListener = null;

    public CustomCenterLocalErrorPopup(Context mContext) {
        super(mContext);
    }

    public CustomCenterLocalErrorPopup(Context mContext, String content) {
        super(mContext);
        this.mContent = content;
    }

    public CustomCenterLocalErrorPopup(Context mContext, String content, View.OnClickListener listener) {
        super(mContext);
        this.mContent = content;
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_local_error_confirm;
    }


    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Without a listener the button just dismisses. With one, the label becomes "Go" and the
        // listener replaces dismissal, so the popup stays open unless the listener closes it.
        if (mListener == null){
            findViewById(R.id.tv_sure).setOnClickListener(this::onClick);
        }else {
            TextView sureView = findViewById(R.id.tv_sure);
            sureView.setText("Go");
            findViewById(R.id.tv_sure).setOnClickListener(mListener);
        }
        TextView tipView = findViewById(R.id.tv_change_work_mode);
        if (!"".equals(mContent)){
            tipView.setText(mContent);
        }
    }


}
