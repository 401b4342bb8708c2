/*
 * Fills each item_device_charger_card row with a charger card's name and card number;
 * LoadMoreModule adds the adapter's load-more support.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.charger.ChargerCardModel;

import java.util.List;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ChargerCardAdapter extends BaseQuickAdapter<ChargerCardModel, BaseViewHolder> implements LoadMoreModule {
    public ChargerCardAdapter(List<ChargerCardModel> data) {
        super(R.layout.item_device_charger_card, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargerCardModel item) {
        // An empty name shows "-"; getName() must return a non-null value for isEmpty to be
        // called.
        holder.setText(R.id.tv_card_name, item.getName().isEmpty() ? "-" : item.getName());
        holder.setText(R.id.tv_card_id, item.getCard());
    }
}
