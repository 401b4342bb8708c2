/*
 * Adapter for a list of strings that highlights the row equal to the current choice. setmChoose
 * stores a new choice and rebinds every row, and convert compares each item against it.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;

import java.util.List;

public class SelectableStringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String choice = "";

    public void setmChoose(String choose) {
        this.choice = choose;
        // A full refresh is needed so that the row highlighted before loses its background.
        notifyDataSetChanged();
    }

    public SelectableStringAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_calendar_dialog, item);

        //根据状态修改样式
        View view = helper.findView(R.id.tv_calendar_dialog);

        // choice must not be null, since equals is called on it; rows that do not match get a
        // plain color background.
        if (choice.equals(item)) {
            view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_22_black_white));
        } else {
            view.setBackgroundColor(getContext().getColor(R.color._000000));
        }

    }
}
