/*
 * List adapter that inflates the PV detail item layout for each row and fills it from one model,
 * setting the name, voltage, current and power text views.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.InverterPVDetailModel;

/**
 * Describe: 逆变器页面PV详情
 */
public class InverterPvDetailAdapter extends BaseQuickAdapter<InverterPVDetailModel, BaseViewHolder> {
    public InverterPvDetailAdapter() {
        super(R.layout.item_inverter_pv_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, InverterPVDetailModel item) {
        helper.setText(R.id.tv_name, item.getName());
        // getUnit must return a non-null unit for every item, because three values are read from
        // it.
        helper.setText(R.id.tv_voltage, item.getUnit().getVolt());
        helper.setText(R.id.tv_current, item.getUnit().getCurrent());
        helper.setText(R.id.tv_power, item.getUnit().getPower());
    }
}
