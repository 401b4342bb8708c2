/*
 * Adapter for a two-level charge history list, where Bean nodes show a time header and Record
 * nodes show a charge session. getItemType picks view type 1 for a Bean and 2 for anything else.
 * Each registered provider claims one of those types with its own layout and binding code.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.charger.ChargeRecordModel;

import java.util.List;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class ChargeRecordAdapter extends BaseNodeAdapter {

    public ChargeRecordAdapter(){
        addNodeProvider(new BeanItemProvider());
        addNodeProvider(new RecordItemProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Data must hold only Bean or Record nodes. Any other node falls to type 2 and fails the
        // Record cast in RecordItemProvider.
        var baseNode = data.get(position);
        if (baseNode instanceof ChargeRecordModel.Bean){
            return 1;
        }else {
            return 2;
        }
    }

    public static class BeanItemProvider extends BaseNodeProvider{

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            var bean = (ChargeRecordModel.Bean) data;
            helper.setText(R.id.item_record_time,bean.getTime());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_charger_record_1;
        }
    }

    public class RecordItemProvider extends BaseNodeProvider{

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            var record = (ChargeRecordModel.Record) data;
            helper.setText(R.id.item_charger_sn,record.getChargerSN());
            helper.setText(R.id.item_charger_order_id,record.getOrderID());
            // Joins the start and end values with a dash, so a begin that prints A and an end that
            // prints B show A-B.
            helper.setText(R.id.item_record_time,record.getBegin().toString()+"-"+record.getEnd().toString());
            helper.setText(R.id.tv_device_power,record.getEnergy().getValue());
            // The label is the energy_charged string followed by the unit in brackets; for
            // example, a unit of kWh adds (kWh).
            helper.setText(R.id.tv_energy_unit,context.getString(R.string.energy_charged)+"("+record.getEnergy().getUnit()+")");
            helper.setText(R.id.tv_time_used,record.getPeriod());
        }

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_charger_record_2;
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

        }
    }
}
