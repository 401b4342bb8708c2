/*
 * Binds each UiProperty to a row layout chosen by its item type and shows its value in a form that
 * fits that type. The constructor registers types 0 to 4 with the base adapter, which picks the
 * layout for each item. convert first runs bindRow for name, visibility and dimming, then fills
 * the value text or image according to the type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.utils.yaml.uiModel.UiProperty;

import java.util.List;

/**
 * Rows of one parameter on the offline local settings screen (LocalSetDeviceActivity), one layout
 * per UiProperty item type: input, switch, check box, status and select. Level 0 rows can be
 * edited, level 1 rows show their value dimmed, level 2 rows are hidden. In block mode the screen
 * sends the edited values together; the rows look the same.
 */
public class PropertyAdapter extends BaseMultiItemQuickAdapter<UiProperty, BaseViewHolder> {

    private boolean block;

    public PropertyAdapter(List<UiProperty> data) {
        super(data);
        addItemType(0, R.layout.item_local_set_input);
        addItemType(1, R.layout.item_local_set_switch);
        addItemType(2, R.layout.item_local_set_checkbox);
        addItemType(3, R.layout.item_local_set_state);
        addItemType(4, R.layout.item_local_set_selete);
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UiProperty item) {
        bindRow(holder, item);
        // Only the exact lowercase string true turns a switch or check box on; any other value,
        // null included, shows it off.
        boolean on = "true".equals(item.getValue());
        switch (holder.getItemViewType()) {
            case 1:
                holder.setImageResource(R.id.iv_switch, on ? R.drawable.local_set_switch_on : R.drawable.local_set_switch_off);
                break;
            case 2:
                holder.setImageResource(R.id.iv_checkbox, on ? R.drawable.ic_local_set_ckeckbox_on : R.drawable.ic_local_set_ckeckbox_off);
                break;
            case 0:
                // Input rows separate value and unit with two spaces, so value 45 and unit % show
                // 45  %.
                holder.setText(R.id.tv_value, item.getValue() + "  " + item.getUnit());
                break;
            default:
                // Status and select rows, types 3 and 4, show the raw value with no unit.
                holder.setText(R.id.tv_value, item.getValue());
                break;
        }
    }

    /**
     * Name, visibility (level 2 hides the row) and the dimmed look of a read-only row; shared with
     * PropertyListAdapter.
     */
    static void bindRow(BaseViewHolder holder, UiProperty item) {
        holder.setText(R.id.tv_name, item.getName());
        boolean hidden = item.getLevel() == 2;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Height and visibility are both set on every bind because rows are recycled: a row hidden
        // for a level 2 item must be restored for the next item shown in it.
        params.height = hidden ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(params);
        holder.itemView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        // Alpha is 1 only for level 0; level 1, and hidden level 2 rows too, get 0.5.
        holder.itemView.setAlpha(item.getLevel() == 0 ? 1f : 0.5f);
    }
}
