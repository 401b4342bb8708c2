/*
 * The selected key is fixed at construction; each row shows the item's value and is marked when
 * its key equals selectKey.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.KeyValueModel;

import java.util.List;

/** Plants (or devices) a ticket can name, the one whose key is selectKey marked. */
public class PlantAdapter extends BaseQuickAdapter<KeyValueModel<String>, BaseViewHolder> {
    private final String selectKey;

    public PlantAdapter(Context context, List<KeyValueModel<String>> data, String selectKey) {
        super(R.layout.item_add_ticket_select_sn_plant, data);
        this.selectKey = selectKey;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, KeyValueModel<String> item) {
        holder.setText(R.id.tv_name, item.getValue());
        // Invisible rather than gone keeps the names aligned across rows; a null selectKey marks
        // no row, and item keys must be non-null because equals is called on them.
        holder.setVisible(R.id.iv_select, item.getKey().equals(selectKey));
    }
}
