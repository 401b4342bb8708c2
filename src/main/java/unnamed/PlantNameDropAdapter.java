/*
 * Fills one row per plant in the plant drop list: it shows the plant name, tags the row container
 * with the plant ID, sends clicks to the shared listener, and marks the row whose ID equals
 * currentPlantId with the selected colour and a visible select icon.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;

import java.util.List;

public class PlantNameDropAdapter extends BaseQuickAdapter<PlantDropListModel.PlantBean, BaseViewHolder> {
    private final Context context;
    private final String currentPlantId;
    private final View.OnClickListener siteClickListener;

    public PlantNameDropAdapter(List<PlantDropListModel.PlantBean> data, Context context, String currentPlantId, View.OnClickListener siteClickListener) {
        super(R.layout.popup_list_select_plant_name_item, data);
        this.context = context;
        this.currentPlantId = currentPlantId;
        this.siteClickListener = siteClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlantDropListModel.PlantBean item) {
        LinearLayout llPlantNameContainer = helper.getView(R.id.ll_plant_name_container);
        llPlantNameContainer.setOnClickListener(siteClickListener);
        // The single siteClickListener can read the clicked plant's ID back from this tag.
        llPlantNameContainer.setTag(item.getPlantID());

        TextView textView = helper.getView(R.id.tv_plant_name);

        textView.setText(item.getPlantName());

        // equals is called on currentPlantId, so it must be non-null; a null item ID just takes
        // the unselected branch.
        if (currentPlantId.equals(item.getPlantID())) {
            textView.setTextColor(context.getResources().getColor(R.color.color_drop_select_plant_name_select_text_color, null));
            helper.getView(R.id.iv_plant_name_select).setVisibility(View.VISIBLE);
        } else {
            // Both branches set colour and visibility because rows are recycled, so a row reused
            // from the selected plant would otherwise keep its highlight.
            textView.setTextColor(context.getResources().getColor(R.color.color_drop_select_plant_name_unselect_text_color, null));
            helper.getView(R.id.iv_plant_name_select).setVisibility(View.GONE);
        }
    }
}
