/*
 * Fills one row per place result with its name and vicinity, and shows the selected mark only on
 * the row whose place id equals selectLocationId.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.location.GoogleNearModel;

import java.util.List;

/**
 * Places near the map's centre, name and vicinity; the row of the selected place is marked.
 */
public class NearbyAdapter extends BaseQuickAdapter<GoogleNearModel.ResultsBean, BaseViewHolder> {

    /**
     * While this is null no row is marked, because equals never matches null; setting it does not
     * redraw rows that are already bound.
     */
    private String selectLocationId;

    public NearbyAdapter(List<GoogleNearModel.ResultsBean> data) {
        super(R.layout.item_google_location, data);
    }

    public void setSelectLocationId(String placeId) {
        this.selectLocationId = placeId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoogleNearModel.ResultsBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_address, item.getVicinity());
        holder.setVisible(R.id.iv_selected, item.getPlace_id() != null && item.getPlace_id().equals(selectLocationId));
    }
}
