/*
 * Shows the list of ticket devices and puts a check icon on the one entry that is the same object
 * as the current detail given at construction.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.ticket.ProductDetailModel;

/** Devices a ticket can name, the current one marked. */
public class SnPlantAdapter extends BaseQuickAdapter<ProductDetailModel.Detail, BaseViewHolder> {
    /**
     * Compared by reference in convert, so only this exact object is marked, never an equal copy;
     * null marks nothing unless the list holds null.
     */
    private final ProductDetailModel.Detail current;

    /**
     * context is neither stored nor used. No data list is passed, so the adapter starts empty
     * until items are set.
     */
    public SnPlantAdapter(Context context, ProductDetailModel.Detail current) {
        super(R.layout.item_add_ticket_select_sn_plant);
        this.current = current;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductDetailModel.Detail item) {
        // The label is the item's toString; String.valueOf turns a null item into "null".
        holder.setText(R.id.tv_name, String.valueOf(item));
        // setVisible hides without removing the icon's space, so marked and unmarked rows keep the
        // same layout.
        holder.setVisible(R.id.iv_select, item == current);
    }
}
