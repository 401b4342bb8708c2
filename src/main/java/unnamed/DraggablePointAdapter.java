/*
 * Fills each row of a BaseQuickAdapter list with the header name of one report point. The caller
 * chooses the row layout, and implementing DraggableModule opts the adapter into the library's
 * drag-to-reorder support.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.service.DataReportTemplatePointModel;

/** Report points of a template, one name a row; the selected list can be reordered by dragging. */
public class DraggablePointAdapter extends BaseQuickAdapter<DataReportTemplatePointModel.DataReportPoint, BaseViewHolder> implements DraggableModule {

    /**
     * The layout must contain a view with id tv_point_name, because convert writes the name into
     * it.
     */
    public DraggablePointAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataReportTemplatePointModel.DataReportPoint item) {
        holder.setText(R.id.tv_point_name, item.getHeaderName());
    }
}
