/*
 * Shows ticket attachments in the two row types registered in the constructor. convert fills only
 * type 1 rows: it shows the file name and, for pictures, loads a Glide thumbnail from the full
 * path, using a placeholder otherwise. Taps on cl_delete go to the adapter's child-click listener.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.ticket.TicketAttachmentModel;
import com.valroto.foxcloud.utils.Utils;

import java.io.File;

/**
 * Attachments of a new support ticket: type 1 is an uploaded file (thumbnail or name, with a
 * delete button cl_delete), type 2 the trailing "add" tile.
 */
public class AttachmentAdapter extends BaseMultiItemQuickAdapter<TicketAttachmentModel, BaseViewHolder> {
    private final Context context;

    public AttachmentAdapter(Context context) {
        super();
        this.context = context;
        // Rows are matched by each model's getItemType, so these numbers must be the ones the
        // models return.
        addItemType(1, R.layout.item_attachment_file);
        addItemType(2, R.layout.list_foot_add_attachment_file);
        addChildClickViewIds(R.id.cl_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TicketAttachmentModel item) {
        // The add tile and any other row type have no fields to fill.
        if (item.getItemType() != 1) {
            return;
        }
        String path = item.getLocalFilePath();
        // Only the last path segment is shown, so a/b/photo.jpg becomes photo.jpg.
        String name = path == null ? "" : new File(path).getName();
        holder.setText(R.id.tv_file_name, name);
        ImageView preview = holder.getView(R.id.iv_file);
        if (Utils.isPicture(name)) {
            // Glide loads from the full path, while the picture check looks only at the name.
            Glide.with(context).load(new File(path)).placeholder(R.drawable.res_placeholder).into(preview);
        } else {
            preview.setImageResource(R.drawable.res_placeholder);
        }
    }
}
