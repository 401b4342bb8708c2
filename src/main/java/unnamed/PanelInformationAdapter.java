/*
 * Binds each panel record into one item_micro_panel_information row; the base adapter owns the
 * list and calls convert for every row it shows or reuses.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.MicroDeviceInfoModel;

/**
 * The PV panels of one micro inverter (MicroDetailsActivity): a row each with the panel's PV
 * number, the inverter's SN, its place in the layout grid (row, column) and its tilt. A tap
 * opens the panel's history.
 */
public class PanelInformationAdapter extends BaseQuickAdapter<MicroDeviceInfoModel.MiniDevice, BaseViewHolder> {

    /**
     * Only the row layout goes to the base adapter, so the list starts empty until data is
     * supplied to it.
     */
    public PanelInformationAdapter(Context context) {
        super(R.layout.item_micro_panel_information);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MicroDeviceInfoModel.MiniDevice item) {
        holder.setText(R.id.tv_pv_number, item.getPvNumber());
        holder.setText(R.id.tv_sn, item.getDeviceSn());
        // Row and column are joined with a slash, so row 2, column 3 shows as "2 / 3".
        holder.setText(R.id.tv_position, item.getRow() + " / " + item.getColumn());
        // A null tilt shows "--"; otherwise a degree sign is appended, so 15 shows as "15°".
        holder.setText(R.id.tv_inclination, item.getInclination() == null ? "--" : item.getInclination() + "°");
    }
}
