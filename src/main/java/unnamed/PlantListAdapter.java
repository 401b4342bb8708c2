/*
 * Fills plant rows of a paged list from PlantListModel.PlantBean items and picks one of two row
 * layouts by each item's type code. The constructor registers type 1 with the picture layout and
 * type 2 with the plain layout. convert loads the photo only for type 1 rows. It then writes the
 * name, four value-and-unit pairs through setValue and the creation time, and turns the numeric
 * status into a word passed to StringFormatUtil. Implementing LoadMoreModule gives the adapter the
 * library's load-more support for appending further pages.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.plant.PlantListModel;
import com.valroto.foxcloud.utils.StringFormatUtil;

import java.util.List;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * The overview tabs' plant list, paged by load-more. Item type 1 shows the plant photo, type 2
 * only its figures.
 */
public class PlantListAdapter extends BaseMultiItemQuickAdapter<PlantListModel.PlantBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used both as the owner of each Glide request and as the context handed to StringFormatUtil.
     */
    private final Context context;

    public PlantListAdapter(List<PlantListModel.PlantBean> data, Context context) {
        super(data);
        addItemType(1, R.layout.item_overview_plant_picture);
        addItemType(2, R.layout.item_overview_plant);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PlantListModel.PlantBean item) {
        if (item.getItemType() == 1) {
            ImageView imageView = holder.getView(R.id.iv_plant_img);
            // Glide shows the plant mipmap while the photo loads and again if the load fails, so a
            // recycled row shows that mipmap rather than an earlier row's photo until its own
            // photo arrives.
            Glide.with(context).load(item.getImg())
                    .placeholder(R.mipmap.image_plant)
                    .error(R.mipmap.image_plant)
                    .into(imageView);
        }
        holder.setText(R.id.tv_plant_name, item.getPlantName());
        setValue(holder, R.id.tv_plant_yield_today, R.id.tv_plant_yield_today_unit, item.getYieldToday());
        setValue(holder, R.id.tv_plant_yield_total, R.id.tv_plant_yield_total_unit, item.getYieldTotal());
        setValue(holder, R.id.tv_plant_current_power, R.id.tv_plant_current_power_unit, item.getPower());
        setValue(holder, R.id.tv_plant_pv_capacity, R.id.tv_plant_pv_capacity_unit, item.getPvCapacity());
        holder.setText(R.id.tv_plant_installation_date, item.getCreatedTime());
        // 1 normal, 2 faulty, 4 alarm; any other code shows offline, as in the search list.
        String status;
        if (item.getStatus() == 1) {
            status = "normal";
        } else if (item.getStatus() == 2) {
            status = "faulty";
        } else if (item.getStatus() == 4) {
            status = "alarm";
        } else {
            status = "offline";
        }
        // For example, a status code of 3 matches none of the branches and passes offline.
        StringFormatUtil.updateStatusTextView(context, holder.getView(R.id.tv_plant_status), status);
    }

    /**
     * A null Value shows "--" with an empty unit; otherwise the value and unit strings are written
     * as they come, e.g. a yield of 12.5 in kWh fills the two views with 12.5 and kWh.
     */
    private static void setValue(BaseViewHolder holder, int valueId, int unitId, Value value) {
        holder.setText(valueId, value == null ? "--" : value.getValue());
        holder.setText(unitId, value == null ? "" : value.getUnit());
    }
}
