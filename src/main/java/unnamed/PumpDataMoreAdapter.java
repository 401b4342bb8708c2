/*
 * Renders PumpDataMoreModel.data rows in two layouts chosen by each item's type. Type 0 shows a
 * name and value pair; type 1 shows a labelled checkbox icon. The constructor registers both
 * type-to-layout pairs, and convert fills the views for whichever type the row has. Rows of any
 * other type get nothing set.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.heatPump.PumpDataMoreModel;

public class PumpDataMoreAdapter extends BaseMultiItemQuickAdapter<PumpDataMoreModel.data, BaseViewHolder> {

    public PumpDataMoreAdapter() {
        super();
        // 项目里面的item种类
        addItemType(0, R.layout.item_data_input);
        addItemType(1, R.layout.item_setting_checkbox);

    }
    @Override
    protected void convert(BaseViewHolder helper, PumpDataMoreModel.data item) {
        // The colours are set on every bind, so a recycled holder always shows the _999999 title
        // colour and the _FFFFFF value colour.
        if (item.getItemType() == 0) {
            AppCompatTextView tvInputTitle = helper.findView(R.id.tv_input_title);
            AppCompatTextView tvInput = helper.findView(R.id.tv_input);
            tvInputTitle.setTextColor(getContext().getColor(R.color._999999));
            tvInput.setTextColor(getContext().getColor(R.color._FFFFFF));

           tvInputTitle.setText( item.getName());
            tvInput.setText(item.getValue());

        } else if (item.getItemType() == 1) {
            AppCompatTextView tvInputTitle = helper.findView(R.id.tv_checkbox);
            tvInputTitle.setText(item.getName());
            AppCompatImageView ivCheckbox = helper.findView(R.id.iv_checkbox);
           // The match is exact and case-sensitive. A value of "true" shows icon_checkbox_on,
           // while "True", "1" or "false" all show icon_checkbox_off.
           if (item.getValue().equals("true")){
                ivCheckbox.setImageDrawable(getContext().getDrawable(R.mipmap.icon_checkbox_on));
            }else {
                ivCheckbox.setImageDrawable(getContext().getDrawable(R.mipmap.icon_checkbox_off));

            }


        }

    }
}
