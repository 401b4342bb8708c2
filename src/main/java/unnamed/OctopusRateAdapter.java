/*
 * Binds rate entries to item_octopus_rate rows: a start-end time, then import and export prices
 * formatted to two decimals, each followed by an arrow taken from its direction field.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusRateModel;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows of an Octopus Agile tariff's half-hour rates: start-end, the import price and the export
 * price, each with an arrow when it rose (1) or fell (-1) against the previous period.
 */
public class OctopusRateAdapter extends BaseMultiItemQuickAdapter<DeviceOctopusRateModel.rates, BaseViewHolder> {

    public OctopusRateAdapter(@Nullable List<DeviceOctopusRateModel.rates> data) {
        super(data);
        // Only type 0 has a layout, so every entry must report item type 0.
        addItemType(0, R.layout.item_octopus_rate);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceOctopusRateModel.rates item) {
        DecimalFormat format = new DecimalFormat("0.00");
        holder.setText(R.id.tv_time, item.getStartTime() + "-" + item.getEndTime());
        // A null price shows "--" with no arrow, because the arrow is appended only in the
        // non-null branch.
        holder.setText(R.id.tv_import_price, item.getImportPrice() == null ? "--" : format.format(item.getImportPrice()) + arrow(item.getImportUpDown()));
        holder.setText(R.id.tv_export_price, item.getExportPrice() == null ? "--" : format.format(item.getExportPrice()) + arrow(item.getExportUpDown()));
    }

    private static String arrow(int upDown) {
        // Only the sign counts: 3 gives an up arrow, -1 gives a down arrow and 0 gives an empty
        // suffix.
        return upDown > 0 ? " \u2191" : upDown < 0 ? " \u2193" : "";
    }
}
