/*
 * Fills rows of item_inverter_load_detail with a title and a content string through
 * BaseQuickAdapter, which calls convert for each row. Each item may carry its own text colors, and
 * -1 in either color slot means the adapter's resource default is used instead.
 */
package unnamed;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;

public class InverterLoadDetailAdapter extends BaseQuickAdapter<InverterLoadDetailAdapter.InverterLoadDetailItem, BaseViewHolder> {

    /**
     * The layout id is handed to BaseQuickAdapter, which inflates it for every row.
     */
    public InverterLoadDetailAdapter() {
        super(R.layout.item_inverter_load_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, InverterLoadDetailItem item) {
        TextView titleView = helper.getView(R.id.tv_title);
        TextView contentView = helper.getView(R.id.tv_content);
        titleView.setText(item.getTitle());
        contentView.setText(item.getContent());

        // Colors are set in both branches on every bind because RecyclerView reuses rows, and a
        // reused row would otherwise keep an earlier item's color. As an ARGB int, -1 is opaque
        // white, so an explicit white is treated the same as no color.
        if (item.getTitleTextColor() != -1) {
            titleView.setTextColor(item.getTitleTextColor());
        } else {
            titleView.setTextColor(getContext().getColor(R.color._65FFFFFF));
        }

        if (item.getContentTextColor() != -1) {
            contentView.setTextColor(item.getContentTextColor());
        } else {
            contentView.setTextColor(getContext().getColor(R.color._FFFFFF));
        }
    }

    public static class InverterLoadDetailItem {

        private String title;           //标题
        private int titleTextColor;     //标题文字颜色
        private String content;         //内容
        private int contentTextColor;   //内容文字颜色

        /**
         * Both colors become -1, so convert falls back to the resource defaults for this item.
         */
        public InverterLoadDetailItem(String title, String content) {
            this(title, -1, content, -1);
        }

        public InverterLoadDetailItem(String title, int titleTextColor, String content, int contentTextColor) {
            this.title = title;
            this.titleTextColor = titleTextColor;
            this.content = content;
            this.contentTextColor = contentTextColor;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleTextColor() {
            return titleTextColor;
        }

        public String getContent() {
            return content;
        }

        public int getContentTextColor() {
            return contentTextColor;
        }
    }

}
