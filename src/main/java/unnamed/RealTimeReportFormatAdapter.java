/*
 * Binds the report templates with one layout and draws a check or uncheck icon from the chosen id
 * held in the adapter. Because the icon is only read during convert, the caller must refresh the
 * list after changing the choice.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.service.DataReportTemplateModel;

/** The user's report templates; the row whose id was chosen shows the checked mark. */
public class RealTimeReportFormatAdapter extends BaseQuickAdapter<DataReportTemplateModel, BaseViewHolder> {
    private String chooseID;

    public RealTimeReportFormatAdapter(Context context) {
        super(R.layout.item_real_time_report_format);
    }

    /**
     * Only stores the id; rows already on screen keep their icons until they are bound again.
     */
    public void setChooseID(String chooseID) {
        this.chooseID = chooseID;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataReportTemplateModel item) {
        holder.setText(R.id.tv_template_name, item.getTemplateName());
        // A template with a null id is always unchecked, and so is every row while chooseID is
        // still null.
        holder.setImageResource(R.id.iv_choose, item.getTemplateId() != null && item.getTemplateId().equals(chooseID)
                ? R.mipmap.icon_report_check : R.mipmap.icon_report_uncheck);
    }
}
