/*
 * Shows a bottom popup for binding a card. While the caller waits for a read, it updates a
 * countdown through showBindTime, then calls bindSuccess with the card id. That call swaps the tip
 * area for the result area and turns on the confirm button. Cancel reports the read id to
 * cancelListener only after a successful bind. Confirm needs a non-empty name and passes the name
 * and the card id to listener. Both update methods use views looked up in onCreate, so they must
 * run after the popup has been created.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.BiCallback;
import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class AddWhiteCardDialog extends BottomPopupView {
    private AppCompatEditText etCardName;
    private AppCompatImageView ivCard;
    private LinearLayoutCompat llBindTip;
    private AppCompatTextView tvBindTime;
    private LinearLayoutCompat llBindSuccess;
    private AppCompatTextView tvCardId;
    /**
     * Receives the trimmed card id when the user cancels after a card was read; it is never called
     * if no card was read.
     */
    private ResultCallback<String> cancelListener;
    private BiCallback<String, String> listener;

    public AddWhiteCardDialog(Context context, ResultCallback<String> cancelListener, BiCallback<String, String> listener) {
        super(context);
        this.cancelListener = cancelListener;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_add_card;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etCardName = findViewById(R.id.et_card_name);
        ivCard = findViewById(R.id.iv_card);
        llBindTip = findViewById(R.id.ll_card_tip);
        tvBindTime = findViewById(R.id.tv_bind_time);
        llBindSuccess = findViewById(R.id.ll_bind_success);
        tvCardId = findViewById(R.id.tv_read_card);
        findViewById(R.id.tv_cancel).setOnClickListener(this::cancelClick);
    }

    /**
     * The value is shown as given with an "S" suffix, so 25 becomes "25S".
     */
    public void showBindTime(int second) {
        tvBindTime.setText(second + "S");
    }

    public void bindSuccess(String content) {
        llBindTip.setVisibility(View.GONE);
        tvCardId.setText(content);
        llBindSuccess.setVisibility(View.VISIBLE);
        ivCard.setBackgroundResource(R.mipmap.img_device_charger_card_success);
        // The confirm handler is attached only here, so tapping tv_sure before a successful bind
        // does nothing from this class.
        findViewById(R.id.tv_sure).setOnClickListener(this::sureClick);
    }

    public void cancelClick(View view) {
        // The visibility of the success area is the only record that a card was read.
        if (llBindSuccess.getVisibility() == View.VISIBLE) {
            cancelListener.callBack(tvCardId.getText().toString().trim());
        }
        dismiss();
    }

    public void sureClick(View view) {
        String name = etCardName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(getContext().getString(R.string.name) + getContext().getString(R.string.cannot_be_empty));
            return;
        }
        // The popup is dismissed before listener runs. The card id is passed untrimmed here,
        // unlike in cancelClick.
        dismiss();
        listener.callBack(name, tvCardId.getText().toString());
    }

}
