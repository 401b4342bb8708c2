/*
 * Bottom sheet offering two guide choices, each tied to its own ConfirmCallback, plus a close
 * icon. Picking a choice runs its callback and then dismisses, and the close icon dismisses
 * without calling either.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.ConfirmCallback;

public class CustomBottomPlantNoviceGuidePopup extends BottomPopupView {
    private final Context mContext;
    private ConfirmCallback noviceGuideListener;
    private ConfirmCallback quickGuideListener;

    public CustomBottomPlantNoviceGuidePopup(@NonNull Context context, ConfirmCallback noviceGuideListener, ConfirmCallback quickGuideListener) {
        super(context);

        this.mContext = context;
        this.noviceGuideListener = noviceGuideListener;
        this.quickGuideListener = quickGuideListener;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_plant_novice_guide;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The close icon routes through onClick, which only dismisses.
        findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        findViewById(R.id.ll_novice_guide).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The callback runs before dismiss, while the sheet is still showing; both
                // callbacks must be non-null or the tap throws.
                noviceGuideListener.callBack();
                dismiss();
            }
        });

        findViewById(R.id.ll_quick_guide).setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                quickGuideListener.callBack();

                dismiss();
            }
        });

    }

    /**
     * Click handler for the close icon.
     */
    public void onClick(View v) {
        dismiss();
    }

}
