/*
 * Tests the ticket history in Robolectric. The setup stores three tickets in the server state: one
 * closed with a reply, one open, and one owned by another account. The test opens
 * TicketHistoryActivity and reads each tab's list through list, which finds the fragment by class
 * and lays out its RecyclerView. It then searches, switches to the closed tab, and opens one
 * ticket's thread.
 */
package com.valroto.foxcloud.ui.view.main.ticket;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.fragment.ticket.TicketHistoryAll;
import com.valroto.foxcloud.ui.view.fragment.ticket.TicketHistoryClosed;
import com.valroto.foxcloud.ui.view.login.AccountScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;

/** The account's tickets by status, searched by issue ID, and the thread of one of them. */
@RunWith(RobolectricTestRunner.class)
public class TicketHistoryTest {

    @Before
    public void twoTicketsOneClosed() {
        // Kept local because the test reads only what the screens show.
        CloudServer cloud = AccountScreens.cloud();
        CloudState.Account owner = account(cloud, "tess", "ticket-time", 1);
        signIn(cloud, owner);
        CloudState state = cloud.eu().state();
        // Status 3 with a reply is the closed ticket; status 1 is expected to show as processing.
        state.tickets.add(ticket(state, "1001", 3, "Battery does not charge", "Replaced the fuse, closing."));
        state.tickets.add(ticket(state, "1002", 1, "App shows no data", null));
        state.tickets.add(ticket(state, "1003", 1, "Someone else's ticket", null));
        // Owned by another account, so the signed-in user is expected to see only two tickets.
        state.tickets.get(2).addProperty("owner", "other");
    }

    /** A ticket as the form leaves it, with the desk's status and reply. */
    private static JsonObject ticket(CloudState state, String issue, int status, String subject, String reply) {
        JsonObject ticket = new JsonObject();
        // IDs come from the state's counter, so each ticket gets its own.
        ticket.addProperty("ticketID", state.newId());
        ticket.addProperty("issueID", issue);
        ticket.addProperty("owner", "tess");
        ticket.addProperty("plant", "Roof A");
        ticket.addProperty("device", 2);
        ticket.addProperty("subject", subject);
        ticket.addProperty("description", subject);
        ticket.addProperty("status", status);
        ticket.addProperty("submitDate", "2024-05-01 10:00:00");
        ticket.addProperty("modifyDate", "2024-05-02 10:00:00");
        JsonArray threads = new JsonArray();
        // The first thread entry is always the user's message; a reply adds a second, outgoing
        // one.
        threads.add(thread("in", "Tess", subject));
        if (reply != null) {
            threads.add(thread("out", "Support desk", reply));
        }
        ticket.add("threads", threads);
        return ticket;
    }

    private static JsonObject thread(String direction, String name, String content) {
        JsonObject author = new JsonObject();
        author.addProperty("name", name);
        JsonObject thread = new JsonObject();
        thread.addProperty("direction", direction);
        thread.addProperty("content", content);
        thread.addProperty("createdTime", "2024-05-01 10:00:00");
        thread.add("author", author);
        return thread;
    }

    private static RecyclerView list(TicketHistoryActivity history, Class<? extends Fragment> page) {
        // Fragments are searched by class because the tabs keep several alive; get() fails the
        // test if the page was never created.
        RecyclerView recycler = history.getSupportFragmentManager().getFragments().stream().filter(page::isInstance)
                .findFirst().get().requireView().findViewById(R.id.rv_data);
        // The layout pass creates the row holders that the assertions read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        return recycler;
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data, which includes rows outside the laid-out area.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ticketsAreListedByStatusAndSearchedAndOpenTheirThread() {
        TicketHistoryActivity history = open(TicketHistoryActivity.class);
        // The "all" list is loaded before its fragment is read; idle(0) then runs the binding.
        until(() -> history.viewModel.ticketListFilterNeg1.getValue() != null);
        idle(0);
        RecyclerView all = list(history, TicketHistoryAll.class);
        // Two, not three: the other owner's ticket is left out.
        assertEquals(2, rows(all));
        // 1002 is expected first, shown with a leading "#".
        assertEquals("#1002", cell(all.findViewHolderForAdapterPosition(0).itemView, R.id.tv_issue_id));
        assertEquals(history.getString(R.string.processing), cell(all.findViewHolderForAdapterPosition(0).itemView, R.id.tv_status));

        EditText search = ((View) all.getParent()).findViewById(R.id.et_search);
        // Search matches by issue ID, so only 1001 remains.
        search.setText("1001");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // list is called again on each check, because the adapter data is refreshed after the
        // search.
        until(() -> rows(list(history, TicketHistoryAll.class)) == 1);
        assertEquals("Battery does not charge", cell(list(history, TicketHistoryAll.class).findViewHolderForAdapterPosition(0).itemView, R.id.tv_subject));

        ((TabLayout) history.findViewById(R.id.tab_layout_device)).getTabAt(3).select();
        // Selecting tab 3 fills ticketListFilter3, which is waited on before the closed page is
        // read.
        until(() -> history.viewModel.ticketListFilter3.getValue() != null);
        idle(500);
        RecyclerView closed = list(history, TicketHistoryClosed.class);
        // Only 1001 has status 3.
        assertEquals(1, rows(closed));
        click(closed.findViewHolderForAdapterPosition(0).itemView);
        TicketDetailActivity detail = follow(history, TicketDetailActivity.class);
        until(() -> detail.viewModel.threadInfo.getValue() != null);
        idle(0);
        // Looked up from the root so the header's code view is found wherever it sits.
        assertEquals("#1001", cell(detail.findViewById(R.id.tv_code).getRootView(), R.id.tv_code));
        // Row 1 of the thread is the desk's reply; row 0 is the user's message.
        assertEquals("Replaced the fuse, closing.", cell(row(detail, R.id.rv_detail, 1), R.id.tv_content));
    }
}
