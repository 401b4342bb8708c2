/*
 * Shows a centered popup describing one plant (name, image, description and cost) and lets the
 * user confirm planting it. Views are reached through a data binding on the popup's content view.
 * Close dismisses the popup, and confirm calls the ConfirmCallback, but only when the plant allows
 * planting.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.user.EnergyPlantsModel;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.ConfirmCallback;
import unnamed.ConfirmPlantedPopupBinding;

public class CustomCenterGreenTreeConfirmPlantedPopup extends CenterPopupView {

    private EnergyPlantsModel.Plants plants;
    private Context mContext;
    private ConfirmCallback listener;
    private ConfirmPlantedPopupBinding bind;

    public CustomCenterGreenTreeConfirmPlantedPopup(@NonNull Context context,
                                                    EnergyPlantsModel.Plants plants,
                                                    ConfirmCallback listener) {
        super(context);
        mContext = context;
        this.plants = plants;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_green_tree_confirm_planted;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }


    private void initView() {
        bind = DataBindingUtil.bind(getPopupImplView());
        // If binding fails, nothing is filled in and no buttons are wired, including close.
        if (bind == null) {
            return;
        }
        bind.tvPlantsName.setText(plants.getPlantsName());
        Glide.with(mContext)
                .load(plants.getImg())
                .into(bind.ivImg);

        bind.tvDesc.setText(plants.getDesc());
        // Cost reads as the localized cost label, a space, then value and unit joined with no
        // space; for example a value of 10 and a unit of "g" give "<cost> 10g".
        bind.tvCost.setText(mContext.getString(R.string.cost) + " " +
                plants.getExchangeInfo().getValue() + plants.getExchangeInfo().getUnit());
        bind.ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dismiss();
            }
        });

        // When planting is not enabled, confirm gets no listener at all. When it is, confirm calls
        // the callback without dismissing, so closing the popup is left to the callback's owner.
        if (plants.isPlantedEnable()) {
            bind.tvConfirm.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    listener.callBack();
                }
            });
        }
    }

}
