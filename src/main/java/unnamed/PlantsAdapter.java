/*
 * Shows one row per planted tree kind from EnergyCarbonHistoryModel.PlantsInfo items, all in one
 * layout. convert loads the tree picture with Glide, falling back to the plant mipmap while
 * loading and on failure, then writes the name and the planted count with its unit.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.user.EnergyCarbonHistoryModel;

import java.util.List;

/**
 * The trees a green-tree player has planted, one row per tree kind: picture, name and count.
 */
public class PlantsAdapter extends BaseQuickAdapter<EnergyCarbonHistoryModel.PlantsInfo, BaseViewHolder> {

    private final Context context;

    public PlantsAdapter(Context context, List<EnergyCarbonHistoryModel.PlantsInfo> data) {
        super(R.layout.item_green_tree_plant_achieve, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EnergyCarbonHistoryModel.PlantsInfo item) {
        ImageView imageView = holder.getView(R.id.iv_plant);
        Glide.with(context).load(item.getImgPlanted())
                .placeholder(R.mipmap.image_plant)
                .error(R.mipmap.image_plant)
                .into(imageView);
        holder.setText(R.id.tv_plant_name, item.getPlantsName());
        // A missing planted value shows 0 with an empty unit, unlike the plant list adapter, which
        // shows -- for missing figures.
        holder.setText(R.id.tv_planted, item.getPlanted() == null ? "0" : item.getPlanted().getValue());
        holder.setText(R.id.tv_planted_unit, item.getPlanted() == null ? "" : item.getPlanted().getUnit());
    }
}
