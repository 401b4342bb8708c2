/*
 * Checks the place list of MapGoogleLocationActivity against a server that answers the place web
 * service requests. Three places are seeded: two close to the centre passed to getNear and one far
 * off. The list must show only the close two, and clicking the first must lead to a details
 * request for its place_id. The requests the server recorded are drained and kept, so both the
 * nearby search and the details lookup can be checked.
 */
package com.valroto.foxcloud.ui.view.main;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.shown;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.login.AccountScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Picking a plant's location: the places near the map's centre come from Google's web service
 * (the stand-in), and a place picked from the list is looked up for its address parts. The map
 * itself needs Play services, which Robolectric does not run.
 */
@RunWith(RobolectricTestRunner.class)
public class MapGoogleLocationActivityTest {

    /**
     * Builds one place in the shape the service returns, with an id, a name, a fixed vicinity, a
     * location, and locality and country address parts; lat and lng are joined in as bare JSON
     * numbers, not quoted strings.
     */
    private static JsonObject place(String id, String name, double lat, double lng) {
        return JsonParser.parseString("{\"place_id\": \"" + id + "\", \"name\": \"" + name + "\", \"vicinity\": \"Kassel\","
                + " \"geometry\": {\"location\": {\"lat\": " + lat + ", \"lng\": " + lng + "}},"
                + " \"address_components\": [{\"long_name\": \"Kassel\", \"short_name\": \"KS\", \"types\": [\"locality\"]},"
                + " {\"long_name\": \"Germany\", \"short_name\": \"DE\", \"types\": [\"country\"]}]}").getAsJsonObject();
    }

    @Test
    public void placesNearTheCentreAreListedAndThePickedOneIsLookedUp() {
        CloudServer cloud = AccountScreens.cloud();
        signIn(cloud, account(cloud, "mia", "map-reader", 1));
        cloud.eu().state().places.add(place("town-hall", "Town Hall", 51.3170, 9.4915));
        cloud.eu().state().places.add(place("station", "Main Station", 51.3161, 9.4908));
        // About 2.2 degrees of latitude north of the centre (53.5461 against 51.3167), so it must
        // not be listed.
        cloud.eu().state().places.add(place("far-away", "Harbour", 53.5461, 9.9661));

        MapGoogleLocationActivity map = open(MapGoogleLocationActivity.class);
        // Called directly with the centre written as "lat,lng" text.
        map.getNear("51.3167,9.4912");
        RecyclerView nearby = map.findViewById(R.id.recycler_view);
        // Polled because the list fills only once the search answer arrives.
        until(() -> nearby.getAdapter().getItemCount() == 2);
        // Lays the list out so that view holders exist for shown(...) and for the click below.
        AccountScreens.laidOut(map, R.id.recycler_view);
        assertTrue(shown(nearby, "Town Hall") != null && shown(nearby, "Main Station") != null);
        assertNull(shown(nearby, "Harbour"));

        // Position 0 holds Town Hall, the first place in the server's order, which is why the
        // details request expected below names town-hall.
        click(nearby.findViewHolderForAdapterPosition(0).itemView);
        List<String> asked = new ArrayList<>();
        until(() -> {
            // Drains every request recorded so far and keeps each one as its path plus place_id,
            // e.g. "/maps/api/place/details/json town-hall". The asked list lives outside the
            // loop, so a nearby search taken on an early poll is still there for the check after
            // it.
            for (RecordedRequest request; (request = cloud.eu().takeRequestNow()) != null; ) {
                String place = request.getRequestUrl().queryParameter("place_id");
                asked.add(request.getRequestUrl().encodedPath() + (place == null ? "" : " " + place));
            }
            return asked.contains("/maps/api/place/details/json town-hall");
        });
        assertTrue(asked.contains("/maps/api/place/nearbysearch/json"));
    }
}
