/*
 * For each group this sets the title and rebuilds the table from scratch. createRow turns one list
 * of cell strings into a horizontal LinearLayout of TextViews, first for the header, then once per
 * body row. Every cell has the same fixed width, so cells line up into columns as long as rows
 * have the same number of cells.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.selftest.PdfDataModel;

import java.util.List;

/**
 * One self-test table group a row: the group name, then its header row and body rows, one cell a
 * column.
 */
public class PdfDataAdapter extends BaseQuickAdapter<PdfDataModel, BaseViewHolder> {
    private final Context mContext;

    public PdfDataAdapter(int layoutResId, List<PdfDataModel> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PdfDataModel item) {
        holder.setText(R.id.tv_group, item.getGroup());
        LinearLayout table = holder.getView(R.id.ll_table);
        // Holders are reused, so the previous group's rows must be removed before this group's
        // rows are added.
        table.removeAllViews();
        // A missing header or body is skipped; a group with neither shows only its name.
        if (item.getHeader() != null) {
            table.addView(createRow(item.getHeader(), true));
        }
        if (item.getBody() != null) {
            for (List<String> row : item.getBody()) {
                table.addView(createRow(row, false));
            }
        }
    }

    private LinearLayout createRow(List<String> cells, boolean isHeader) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // 80dp converted to pixels, e.g. a density of 2.0 gives 160 px; one width for every cell
        // keeps columns aligned across rows.
        int width = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        for (String cell : cells) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp, so it does not scale with screen density.
            textView.setPadding(4, 8, 4, 8);
            textView.setText(cell);
            // Header cells get their own color resource and bold type; body cells keep the default
            // typeface.
            textView.setTextColor(mContext.getColor(isHeader ? R.color._3378FF : R.color._3B3B3B));
            if (isHeader) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            row.addView(textView);
        }
        return row;
    }
}
