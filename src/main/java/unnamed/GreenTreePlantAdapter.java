/*
 * A BaseQuickAdapter that shows one row per plant. Each row has the plant's name, image, planted
 * count or a not-planted notice, an exchange progress text and bar, and either a carbon-needed
 * label or an apply button. The constructor turns child clicks on the tree area and the apply
 * button into the two callbacks, passing the item and its position. convert fills each row from
 * the plant's planted and exchange info.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.user.EnergyPlantsModel;
import com.valroto.foxcloud.ui.view.widget.progress.LineProgressView;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import me.goldze.mvvmhabit.utils.KLog;

public class GreenTreePlantAdapter extends BaseQuickAdapter<EnergyPlantsModel.Plants, BaseViewHolder> {
    private Context context;

    public GreenTreePlantAdapter(Context context, List<EnergyPlantsModel.Plants> data,
                                 final BiCallback<EnergyPlantsModel.Plants, Integer> treeCallback,
                                 final BiCallback<EnergyPlantsModel.Plants, Integer> applyCallback) {
        super(R.layout.item_green_tree_plant, data);
        this.context = context;
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the tree area and the apply button call back. The row's item is looked up
                // by the clicked position.
                if (view.getId() == R.id.cl_tree) {
                    treeCallback.callBack(getItem(position), position);
                } else if (view.getId() == R.id.tv_apply_for_planted) {
                    applyCallback.callBack(getItem(position), position);
                }
            }
        });
        // A child view only reaches the listener above if its id is registered here.
        addChildClickViewIds(R.id.cl_tree);
        addChildClickViewIds(R.id.tv_carbon_needed);
        addChildClickViewIds(R.id.tv_apply_for_planted);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyPlantsModel.Plants item) {
        helper.setText(R.id.tv_plant_name, item.getPlantsName());

        // The planted value must be a whole-number string. This parse sits outside the try below,
        // so a NumberFormatException from it is not caught.
        int planted = Integer.parseInt(item.getPlanted().getValue());
        // A count above zero shows the planted amount with its unit. Zero or less shows the
        // not-planted notice.
        if (planted > 0) {
            helper.setVisible(R.id.cl_plant_planted, true);
            helper.setVisible(R.id.tv_not_planted_yet, false);

            helper.setText(R.id.tv_plant_planted, item.getPlanted().getValue());
            helper.setText(R.id.tv_plant_planted_unit, item.getPlanted().getUnit());
        } else {
            helper.setVisible(R.id.cl_plant_planted, false);
            helper.setVisible(R.id.tv_not_planted_yet, true);
        }


        ImageView ivIcon = helper.getView(R.id.iv_plant);
        // The image is loaded asynchronously with the adapter's context.
        Glide.with(context).load(item.getImg()).into(ivIcon);
        String currentStr = item.getExchangeInfo().getCurrent();
        String neededStr = item.getExchangeInfo().getNeeded();
        String valueStr = item.getExchangeInfo().getValue();
        String unit = item.getExchangeInfo().getUnit();


        // For example, current "30", value "120" and unit "kg" display as "30kg/120kg".
        helper.setText(R.id.tv_planted_progress, currentStr + unit + "/" + valueStr + unit);
        try {
            float current;
            float value;
            current = Float.parseFloat(currentStr);
            value = Float.parseFloat(valueStr);

            // Current 30 of value 120 gives 25. A value of 0 gives Infinity, which is clamped to
            // 100. 0/0 gives NaN, which passes both clamps and casts to 0.
            float progress = (current / value) * 100;
            progress = progress > 100 ? 100 : progress;
            progress = 0 > progress ? 0 : progress;
            ((LineProgressView) helper.getView(R.id.lp_planted_progress)).setProgress((int) progress);

        } catch (Exception e) {
            // If either string fails to parse, the error is logged and the progress bar is not set
            // for this row.
            KLog.e(e);
        }

        // setGone(id, true) hides the view. A plant that can be planted shows only the apply
        // button. Otherwise only the needed text shows, for example "50kg needed".
        if (item.isPlantedEnable()) {
            helper.setGone(R.id.tv_carbon_needed, true);
            helper.setGone(R.id.tv_apply_for_planted, false);
        } else {
            helper.setGone(R.id.tv_carbon_needed, false);
            helper.setGone(R.id.tv_apply_for_planted, true);
            helper.setText(R.id.tv_carbon_needed, neededStr + unit + " " + context.getString(R.string.needed));
        }


    }
}
