/*
 * Binds quick-setting rows in two layouts, chosen per row by the item's getItemType through
 * BaseMultiItemQuickAdapter. Every convert reads the public editMode flag, so the caller must
 * refresh the list after flipping it for rows to switch between showing their value or switch and
 * showing the selection checkbox.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.QuickSettingModel;

/**
 * Rows of the inverter quick-setting popups. Type 0 shows the row's value and, when it has one,
 * a hint icon (a child click); type 1 shows the value as a switch (a child click). In edit mode
 * every row shows a checkbox that chooses whether the row is listed, writing the model's checked
 * flag. A row not enabled for the device is dimmed.
 */
public class QuickSettingAdapter extends BaseMultiItemQuickAdapter<QuickSettingModel, BaseViewHolder> {
    public boolean editMode = false;

    public QuickSettingAdapter(Context context) {
        // No initial data is passed; the rows are supplied to the adapter later.
        super(null);
        addItemType(0, R.layout.item_quick_setting);
        addItemType(1, R.layout.item_quick_setting_checkbox);
        addChildClickViewIds(R.id.iv_prompt, R.id.tv_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuickSettingModel item) {
        holder.setText(R.id.tv_name, item.getName());
        // Edit mode overrides dimming so every row can be read while choosing; a row that is not
        // enabled drops to 0.4 alpha only outside edit mode.
        holder.itemView.setAlpha(item.isEnable() || editMode ? 1f : 0.4f);
        if (item.getItemType() == 1) {
            CheckBox content = holder.getView(R.id.tv_content);
            content.setChecked(item.isContentCheckBox());
            content.setVisibility(editMode ? View.GONE : View.VISIBLE);
        } else {
            holder.setText(R.id.tv_value, item.getContent());
            holder.setGone(R.id.tv_value, editMode);
            ImageView prompt = holder.getView(R.id.iv_prompt);
            // An id of 0 or less means no hint. The icon is hidden explicitly because a recycled
            // row may still show the previous row's icon.
            if (item.getResId() > 0) {
                prompt.setImageResource(item.getResId());
                prompt.setVisibility(View.VISIBLE);
            } else {
                prompt.setVisibility(View.GONE);
            }
        }
        CheckBox select = holder.getView(R.id.cb_select);
        // The listener is removed before setChecked. Otherwise restoring a recycled checkbox would
        // fire the previous row's listener and write this row's state into that other item's
        // checked flag.
        select.setOnCheckedChangeListener(null);
        select.setChecked(item.isChecked());
        select.setVisibility(editMode ? View.VISIBLE : View.GONE);
        select.setOnCheckedChangeListener((button, checked) -> item.setChecked(checked));
    }
}
