/*
 * A bottom popup that shows details for one plant: its name, image, description and exchange
 * progress. It fills the layout through data binding when it is created. The plant button appears
 * only when the plant can be planted, and tapping it hands the same plant back through the
 * callback. The close button dismisses the popup.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.user.EnergyPlantsModel;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.PlantedTreeBinding;
import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.KLog;

public class CustomBottomGreenPlantInfoPopup extends BottomPopupView {
    private final Context mContext;
    private final EnergyPlantsModel.Plants plants;
    private final ResultCallback<EnergyPlantsModel.Plants> listener;
    private PlantedTreeBinding bind;

    public CustomBottomGreenPlantInfoPopup(Context mContext, EnergyPlantsModel.Plants plants, ResultCallback<EnergyPlantsModel.Plants> listener) {
        super(mContext);
        this.mContext = mContext;
        this.plants = plants;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_green_tree_plant_info;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
    }

    private void initView() {
        // Binds the content view that the popup inflated, and every later step writes through this
        // binding. If the binding comes back null, the method stops and the layout stays unfilled.
        bind = DataBindingUtil.bind(getPopupImplView());

        if (bind == null) return;

        bind.tvName.setText(plants.getPlantsName());
        Glide.with(mContext).load(plants.getImg()).into(bind.ivImage);
        bind.tvDesc.setText(plants.getDesc());

        String current = plants.getExchangeInfo().getCurrent();
        String needed = plants.getExchangeInfo().getNeeded();
        String value = plants.getExchangeInfo().getValue();
        String unit = plants.getExchangeInfo().getUnit();
        // The unit is added after both numbers. For example, current "30", value "100" and unit
        // "g" give "30g/100g".
        bind.tvProgressText.setText(current + unit + "/" + value + unit);


        // Text that is not a number throws NumberFormatException, which is logged, and the bar
        // keeps its layout default.
        try {
            float currentF = Float.parseFloat(current);
            float valueF = Float.parseFloat(value);
            // Example: 30 / 100 × 100 = 30. A value of "0" gives Infinity, which is clamped to
            // 100. Both being "0" gives NaN, which passes both checks and casts to 0.
            float progress = (currentF / valueF) * 100;
            if (progress > 100) {
                progress = 100;
            }
            if (progress < 0) {
                progress = 0;
            }

            bind.progressBar.setProgress((int) progress);
        } catch (Exception e) {
            KLog.e(e);
        }


        // INVISIBLE keeps the hidden view's space, so the row layout does not shift between the
        // two states.
        if (plants.isPlantedEnable()) {
            bind.tvNeeded.setVisibility(View.INVISIBLE);
            bind.btnPlant.setVisibility(View.VISIBLE);
        } else {
            bind.tvNeeded.setVisibility(View.VISIBLE);
            bind.tvNeeded.setText(needed + unit + " " + mContext.getString(R.string.needed));
            bind.btnPlant.setVisibility(View.INVISIBLE);
        }

        bind.btnClose.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                dismiss();
            }
        });
        // No listener is set when planting is disabled. The callback does not dismiss the popup,
        // so the caller decides whether to close it.
        if (plants.isPlantedEnable()) {
            bind.btnPlant.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    listener.callBack(plants);
                }
            });
        }
    }
}
