/*
 * Binds ticket thread entries to rows of a load-more list. Each row shows a direction icon, a
 * short form of the author's name, the full name, the creation time and the content.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.ticket.TicketThreadModel;

import java.util.List;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class TicketThreadAdapter extends BaseQuickAdapter<TicketThreadModel.Threads, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used only as the Glide context when loading the direction icons.
     */
    private final Context context;


    public TicketThreadAdapter(Context context, List<TicketThreadModel.Threads> datas) {
        super(R.layout.item_ticket_detail_record,datas);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TicketThreadModel.Threads item) {


        ImageView imageIcon = holder.getView(R.id.iv_ticket_status);
        // The comparison is exact and case-sensitive. A null direction or any value other than
        // "in" takes the out icon, and calling equals on the literal avoids a null dereference.
        if ("in".equals(item.getDirection())){
            // The same drawable is used for the load, placeholder and error states, so the row
            // shows the icon even while loading or if the request fails.
            Glide.with(context).load(R.drawable.icon_ticket_thread_in).placeholder(R.drawable.icon_ticket_thread_in).error(R.drawable.icon_ticket_thread_in).into(imageIcon);
        }else {
            Glide.with(context).load(R.drawable.icon_ticket_thread_out).placeholder(R.drawable.icon_ticket_thread_out).error(R.drawable.icon_ticket_thread_out).into(imageIcon);

        }

        // Calls getAuthor() on each thread without a null check before reading the name.
        holder.setText(R.id.tv_user_name_sub,getFormatName(item.getAuthor().getName()));
        holder.setText(R.id.tv_user_name,item.getAuthor().getName());
        holder.setText(R.id.tv_date,item.getCreatedTime());
        holder.setText(R.id.tv_content,item.getContent());
    }

    /**
     * Returns the first two characters of the name. For example, "abc" gives "ab", "a" is returned
     * unchanged, and null or an empty string gives "--".
     */
    private String getFormatName(String userName) {
        if (TextUtils.isEmpty(userName)){
           return "--";
        }
        if (userName.length()<2){
            return userName;
        }
        return userName.substring(0,2);
    }
}
