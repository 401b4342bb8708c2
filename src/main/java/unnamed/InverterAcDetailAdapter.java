/*
 * Fills one item_inverter_ac_detail row for each InverterPVDetailModel in the list. Voltage,
 * current, power and frequency come from the model's unit object, and a flag shows or hides the
 * name. The flag defaults to true and can be set by the constructor or by setShowName. setShowName
 * requests no refresh, so a change only reaches rows that are bound after it.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.InverterPVDetailModel;

public class InverterAcDetailAdapter extends BaseQuickAdapter<InverterPVDetailModel, BaseViewHolder> {

    private boolean showName = true;

    public InverterAcDetailAdapter() {
        super(R.layout.item_inverter_ac_detail);
    }

    public InverterAcDetailAdapter(boolean show) {
        super(R.layout.item_inverter_ac_detail);
        this.showName = show;
    }

    @Override
    protected void convert(BaseViewHolder holder, InverterPVDetailModel detailModel) {
        // Both branches set visibility because rows are reused: a holder whose name was hidden
        // must be made visible again.
        if (showName) {
            holder.setGone(R.id.tv_name, false);
            holder.setText(R.id.tv_name, detailModel.getName());
        } else {
            holder.setGone(R.id.tv_name, true);
        }

        // getUnit() must not be null for any item, or binding that row throws a
        // NullPointerException.
        holder.setText(R.id.tv_voltage, detailModel.getUnit().getVolt());
        holder.setText(R.id.tv_current, detailModel.getUnit().getCurrent());
        holder.setText(R.id.tv_power, detailModel.getUnit().getPower());
        holder.setText(R.id.tv_frequency, detailModel.getUnit().getFreq());
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }
}
