/*
 * Binds each SettingPropertieBean to one row. convert picks the single visible value block from
 * the element's uiType, fills every value view from the same value string, and dims the values
 * when the row can't be edited. The disable flag is shared by all rows and read on every bind.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.SettingPropertieBean;

import java.util.List;

/**
 * Rows of a remote-setting group: the property's name and, by its element's uiType, one of an
 * input value with unit ("input"), a choice ("select"), a switch ("switch") or a check box
 * ("checkbox"). A disabled group shows its values dimmed.
 */
public class SettingPropertieAdapter extends BaseQuickAdapter<SettingPropertieBean, BaseViewHolder> {

    /**
     * Applies to the whole group; it is combined with each item's level in convert.
     */
    private boolean disable;

    public SettingPropertieAdapter(List<SettingPropertieBean> data) {
        super(R.layout.item_setting_propertie, data);
    }

    /**
     * Only stores the flag. Rows already bound keep their alpha until they are bound again, so set
     * it before the data shows or refresh the adapter afterwards.
     */
    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SettingPropertieBean item) {
        // A null element type falls back to "input". A non-null one whose uiType is null or
        // unknown matches none of the four checks below, so every value block is hidden.
        String uiType = item.getElemType() == null ? "input" : item.getElemType().getUiType();
        // Only the exact string "true" counts as on; "TRUE", "1" or a null value show the off
        // image.
        boolean on = "true".equals(item.getValue());
        holder.setText(R.id.tv_name, item.getName());
        holder.setGone(R.id.ll_input, !"input".equals(uiType));
        holder.setGone(R.id.ll_select, !"select".equals(uiType));
        holder.setGone(R.id.ll_switch, !"switch".equals(uiType));
        holder.setGone(R.id.ll_check_box, !"checkbox".equals(uiType));
        // All value views are filled, including the hidden ones, so a recycled row never keeps
        // text from its previous item.
        holder.setText(R.id.tv_input, item.getValue());
        holder.setText(R.id.tv_unit, item.getUnit());
        holder.setText(R.id.tv_select, item.getValue());
        holder.setImageResource(R.id.iv_switch, on ? R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
        holder.setImageResource(R.id.iv_checkbox, on ? R.mipmap.icon_checkbox_on : R.mipmap.icon_checkbox_off);
        // The values are dimmed to 0.4 when the group is disabled or the level is not 0. For
        // example, level 1 in an enabled group is still dimmed. Only the alpha changes here;
        // clicks are not blocked.
        boolean editable = !disable && item.getLevel() == 0;
        View values = holder.getView(R.id.ll_values);
        values.setAlpha(editable ? 1f : 0.4f);
    }
}
