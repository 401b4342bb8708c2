/*
 * List adapter that fills each row with the report ID and creation time, using the row layout
 * passed to the constructor.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.ReportHistoryBeanModel;

public class ReportHistoryAdapter extends BaseQuickAdapter<ReportHistoryBeanModel, BaseViewHolder> {
    public ReportHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportHistoryBeanModel item) {
        holder.setText(R.id.tv_report_id,"ID:"+item.getReportID());
        // The localized time label and the value are joined by a colon.
        holder.setText(R.id.tv_report_time,getContext().getString(R.string.time)+":"+item.getCreateTime());
    }
}
