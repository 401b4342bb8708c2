/*
 * Bottom sheet shown after a report is saved. It states the save directory and offers download and
 * share actions. onCreate first binds the views and styles the action text, then wires the clicks.
 * The action text sends "download" to the ICallback, the description sends "share", and the icon
 * only closes the popup. Each action calls the callback and then dismisses.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.PopupDownloadShareBinding;

public class CustomBottomDownLoadPopup extends BottomPopupView {
    private final Context mContext;
    private String mExternalCacheDir;
    private PopupDownloadShareBinding binding;
    /**
     * Called without a null check, so a null callback throws on the first action tap.
     */
    private final ICallback clickListener;

    public CustomBottomDownLoadPopup(Context context, String externalCacheDir, ICallback iCallback) {
        super(context);
        mContext = context;
        mExternalCacheDir = externalCacheDir;
        clickListener = iCallback;
    }

    private void initListener() {
        binding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, with a fixed key string that names the tapped
                // action.
                clickListener.clickCallBack("download");
                CustomBottomDownLoadPopup.this.dismiss();
            }
        });

        binding.tvDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.clickCallBack("share");
                CustomBottomDownLoadPopup.this.dismiss();
            }
        });

        binding.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomBottomDownLoadPopup.this.dismiss();
            }
        });
    }

    private void initView() {
        binding = DataBindingUtil.bind(getPopupImplView());
        int[] gradientColors = new int[]{
                Color.parseColor("#5C77FF"),
                Color.parseColor("#4FE1FF")
        };
        // A vertical gradient from y=0 to y=text size. The null positions spread the two colours
        // evenly, and CLAMP keeps the end colour below that height. For example, with 42px text
        // the colour blends from the first to the second between 0 and 42px.
        Shader shader = new LinearGradient(0f, 0f, 0f, binding.tvAction.getTextSize(), gradientColors, null, Shader.TileMode.CLAMP);
        binding.tvAction.getPaint().setShader(shader);

        binding.tvLink.setText(mContext.getString(R.string.save) + " " + mContext.getString(R.string.charger_status_complated));
        // The string resource is formatted with the directory as its argument.
        binding.tvTitle.setText(mContext.getString(R.string.report_saved_to, mExternalCacheDir));
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_download_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run first, because it assigns binding, which initListener dereferences.
        initView();
        initListener();
    }

    /**
     * The argument is "download" or "share", depending on the tapped view.
     */
    public interface ICallback {
        void clickCallBack(String btn);
    }
}
