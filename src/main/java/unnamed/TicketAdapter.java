/*
 * Renders each ticket's fields into a row and wires a tap that opens the detail screen with the
 * ticket's IDs and status label. The activity given at construction serves three jobs: resolving
 * the status strings, rendering the device type, and starting the detail screen. The adapter
 * implements LoadMoreModule, so the list can page in more tickets.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.ticket.TicketListModel;
import com.valroto.foxcloud.ui.view.main.ticket.TicketDetailActivity;

import java.util.List;

/**
 * Rows of the ticket history tabs: issue ID, status, subject, product, plant and dates. Tapping a
 * row opens its message thread (TicketDetailActivity).
 */
public class TicketAdapter extends BaseQuickAdapter<TicketListModel.Ticket, BaseViewHolder> implements LoadMoreModule {
    /**
     * Kept for resource strings, getDeviceType and startActivity; rows must not outlive it.
     */
    private final Activity activity;

    public TicketAdapter(List<TicketListModel.Ticket> data, Activity activity) {
        super(R.layout.item_ticket_record, data);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TicketListModel.Ticket item) {
        // Resolved once per bind so the row's label and the label extra sent to the detail screen
        // always match.
        String status = getStatusLabel(item.getStatus());
        // For example, issue ID 42 is shown as "#42".
        holder.setText(R.id.tv_issue_id, "#" + item.getIssueID());
        holder.setText(R.id.tv_status, status);
        holder.setText(R.id.tv_subject, item.getSubject());
        holder.setText(R.id.tv_product, item.getDeviceType(activity));
        holder.setText(R.id.tv_plant, item.getPlant());
        holder.setText(R.id.tv_submit_date, item.getSubmitDate());
        holder.setText(R.id.tv_modify_date, item.getModifyDate());
        // A new listener is set on every bind and replaces the one from the item the recycled
        // holder showed before, so a tap opens the item now shown.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TicketDetailActivity.class);
            // The keys ticketID, issueID and label must match what TicketDetailActivity reads.
            intent.putExtra("ticketID", item.getTicketID());
            intent.putExtra("issueID", item.getIssueID());
            intent.putExtra("label", status);
            activity.startActivity(intent);
        });
    }

    /** The status codes the history tabs filter by: 1 processing, 2 pending, 3 closed. */
    private String getStatusLabel(int status) {
        // Any other code, for example 0 or 4, shows "--". The texts come from the activity's
        // resources, so they follow its locale.
        switch (status) {
            case 1:
                return activity.getString(R.string.processing);
            case 2:
                return activity.getString(R.string.pending);
            case 3:
                return activity.getString(R.string.closed);
            default:
                return "--";
        }
    }
}
