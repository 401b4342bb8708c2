/*
 * Drives the charger menu reached from ChargerDetailsActivity against a CloudServer holding a
 * garage charger. Each test starts from a new server built by aChargerInTheGarage and ends with
 * closeAll. menu opens the details screen, taps the floating button and then an entry of the
 * dialog that appears, and opens the screen that entry started. The records test seeds sessions at
 * chosen ages through session and ago, then checks counts, totals and the record requests the
 * filters send. The data test checks the history request and the model handed to the chart. The
 * card test feeds a card to the reader and names it.
 */
package com.valroto.foxcloud.ui.view.main.charger;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.laidOut;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.popupWith;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.device.ChargerDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import cloud.CloudServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The charger menu of the detail screen: the charge records and their filters, the data charts
 * (their pages run in a WebView, whose JavaScript Robolectric does not run: what is checked is the
 * history asked for and handed to the page), and the RFID cards.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargerMenuTest {

    /**
     * Server and charger, rebuilt before every test so that each test starts from a new
     * ChargerCloud.
     */
    private CloudServer cloud;
    private ChargerCloud garage;

    @Before
    public void aChargerInTheGarage() {
        cloud = AccountScreens.cloud();
        garage = ChargerCloud.garage(cloud);
    }

    /** The screen the menu's entry opens, from the charger's detail screen. */
    private <A extends android.app.Activity> A menu(int entry, Class<A> screen) {
        ChargerDetailsActivity details = garage.details();
        click(details.findViewById(R.id.float_button));
        // The menu dialog is used only once it contains the entry's view, so an earlier dialog is
        // never clicked by mistake.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(entry) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(entry));
        // started returns the intent the details screen fired for that class, and open then
        // launches it.
        return open(screen, started(details, screen));
    }

    /**
     * The current time minus the given days and hours, formatted as yyyy-MM-dd HH:mm:ss.
     * Locale.ROOT keeps the format the same whatever the device locale; for example, ago(3, 1) is
     * three days and one hour before now.
     */
    private static String ago(int days, int hours) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DATE, -days);
        time.add(Calendar.HOUR_OF_DAY, -hours);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(time.getTime());
    }

    /** A charge session that ended an hour before the day given, after two hours. */
    private static JsonObject session(String order, int daysAgo, double energy) {
        // All sessions share card 04A1B2C3; begin and end come from ago with 3 hours and 1 hour.
        JsonObject session = new JsonObject();
        session.addProperty("orderID", order);
        session.addProperty("card", "04A1B2C3");
        session.addProperty("begin", ago(daysAgo, 3));
        session.addProperty("end", ago(daysAgo, 1));
        session.addProperty("energy", energy);
        return session;
    }

    @After
    public void leaveTheScreens() {
        // Closes every screen opened by the test, so none is left running into the next test.
        closeAll();
    }

    @Test
    public void recordsOfTheLastWeekAndOfTheLastDay() {
        JsonArray sessions = new JsonArray();
        // Sessions 0, 3 and 20 days old, with 7.5, 11 and 30 kWh.
        sessions.add(session("A-1", 0, 7.5));
        sessions.add(session("A-2", 3, 11));
        sessions.add(session("A-3", 20, 30));
        garage.charger.realtime.add("records", sessions);
        ChargerRecordActivity records = menu(R.id.ll_record, ChargerRecordActivity.class);
        settle(records);

        assertEquals(text(R.string.iogs) + "2", ((TextView) records.findViewById(R.id.logs_text)).getText().toString());
        // The default range counts 2 logs and totals 7.5 + 11 = 18.5 kWh, leaving out the session
        // 20 days old.
        assertEquals(text(R.string.total_charge_yield) + "18.5kWh", ((TextView) records.findViewById(R.id.total_yield_text)).getText().toString());
        // The list's adapter holds four rows for these two records, with A-1 at position 1.
        assertEquals(4, laidOut(records, R.id.recycler_view).getAdapter().getItemCount());
        assertEquals("A-1", ((TextView) row(records, R.id.recycler_view, 1).findViewById(R.id.item_charger_order_id)).getText().toString());

        click(records.findViewById(R.id.date_layout));
        idle(600);
        Dialog dates = ShadowDialog.getLatestDialog();
        click(dates.findViewById(R.id.btn_day));
        click(dates.findViewById(R.id.btn_confirm));
        settle(records);
        // The day filter keeps only A-1, the session that ended an hour ago.
        assertEquals(text(R.string.iogs) + "1", ((TextView) records.findViewById(R.id.logs_text)).getText().toString());

        // a custom range is still asked for when the charger filter is confirmed after it
        click(records.findViewById(R.id.date_layout));
        idle(600);
        dates = ShadowDialog.getLatestDialog();
        click(dates.findViewById(R.id.btn_custom));
        click(dates.findViewById(R.id.btn_confirm));
        settle(records);
        // Drains the record requests recorded so far, so the next one read is the request the
        // charger filter sends.
        while (request(cloud, "/dew/v0/charger/charge/record") != null) {
            // the requests made so far
        }
        click(records.findViewById(R.id.ev_layout));
        click(popupWith(R.id.rv_ev_name).findViewById(R.id.tv_sure));
        settle(records);
        // After a custom range, confirming the charger filter is expected to send a record request
        // whose body still has a bg field.
        assertTrue(request(cloud, "/dew/v0/charger/charge/record").getBody().readUtf8().contains("\"bg\""));
    }

    @Test
    public void theDataScreenAsksForTheDaysHistoryAndHandsItToTheChart() {
        JsonArray points = new JsonArray();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        // One chargePower point at 10:00 today, with value 7.2.
        points.add(JsonParser.parseString("{\"time\":\"" + today + " 10:00:00\",\"value\":7.2}"));
        garage.charger.history.add("chargePower", points);
        ChargerDataActivity data = menu(R.id.ll_data, ChargerDataActivity.class);
        settle(data);

        RecordedRequest raw = request(cloud, "/dew/v0/charger/history/raw");
        assertNotNull(raw);
        JsonObject asked = JsonParser.parseString(raw.getBody().readUtf8()).getAsJsonObject();
        assertEquals(garage.charger.sn, asked.get("chargerID").getAsString());
        // The raw history request names the charger by its serial number and asks for today's day
        // of the month.
        assertEquals(Calendar.getInstance().get(Calendar.DATE), asked.getAsJsonObject("date").get("day").getAsInt());
        // The chart's input is the model the view model holds; its Gson form must carry the
        // chargePower series and the value 7.2.
        PlantHistoryModel history = data.viewModel.plantHistory.getValue();
        assertTrue(history.isDisplay());
        assertTrue(new Gson().toJson(history).contains("\"chargePower\""));
        assertTrue(new Gson().toJson(history).contains("7.2"));
    }

    @Test
    public void aCardHeldToTheReaderIsNamedAndListed() {
        DeviceChargerCardActivity cards = menu(R.id.ll_card, DeviceChargerCardActivity.class);
        settle(cards);
        assertEquals(0, laidOut(cards, R.id.recycler_view).getAdapter().getItemCount());
        // No cards at first; the card set in the realtime data is what the reader reports once
        // adding starts.
        garage.charger.realtime.addProperty("card", "04A1B2C3");

        click(cards.findViewById(R.id.image_view));
        settle(cards);
        Dialog add = ShadowDialog.getLatestDialog();
        // The add dialog shows the card it read.
        assertEquals("04A1B2C3", ((TextView) add.findViewById(R.id.tv_read_card)).getText().toString());
        add.findViewById(R.id.tv_sure).performClick();
        // An empty name is refused with a toast made of the name and cannot_be_empty strings, and
        // nothing is stored.
        assertEquals(text(R.string.name) + text(R.string.cannot_be_empty), toast());
        ((EditText) add.findViewById(R.id.et_card_name)).setText("Carla's card");
        add.findViewById(R.id.tv_sure).performClick();
        settle(cards);

        // The named card is stored first on the charger, and the list shows it as the only row.
        JsonObject card = garage.charger.charger.getAsJsonArray("cards").get(0).getAsJsonObject();
        assertEquals("Carla's card", card.get("name").getAsString());
        assertTrue(laidOut(cards, R.id.recycler_view).getAdapter().getItemCount() == 1);
        assertEquals("Carla's card", ((TextView) row(cards, R.id.recycler_view, 0).findViewById(R.id.tv_card_name)).getText().toString());
    }
}
