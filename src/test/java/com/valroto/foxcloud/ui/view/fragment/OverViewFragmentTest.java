/*
 * Checks the overview tab that MainActivity shows for account types 2 and 255, fed by three plants
 * placed on a local CloudServer. Counts by status and lifetime generation are read from the views
 * with shown, and the rows come from the recy_station adapter's data. Clicks on the map and
 * add-plant icons are checked through the intents they start. A status filter or a serial-number
 * search must narrow the list. Every wait goes through until, so the list's requests are answered
 * before any assertion runs.
 */
package com.valroto.foxcloud.ui.view.fragment;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.LocationPlantModel;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.AddPlantActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.MapPlantListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * The overview tabs of installers and vendors: counts by status, the plant list and its status
 * filter, the search by serial number, and the add-plant and map entries.
 */
@RunWith(RobolectricTestRunner.class)
public class OverViewFragmentTest {

    private CloudServer cloud;

    @Before
    public void cloud() throws IOException {
        cloud = AccountScreens.cloud();
        // Both prefs are committed before MainActivity opens, so the screen sees them from its
        // first start.
        prefs().edit().putString("old_version", "2.1.41").putBoolean("is_first_agent_plant", false).commit();
    }

    /** Three plants: one running, one with a fault, one whose devices never reported. */
    private void plants(CloudState.Account account) {
        // Only this inverter reports generation, so the lifetime summary expects 1200. The status
        // arguments 1, 2 and 0 give exactly one plant for each of the normal, faulty and offline
        // counts.
        device(cloud, plant(cloud, account, "North Farm"), "device", "INV1001", 1).realtime.addProperty("generation", 1200);
        device(cloud, plant(cloud, account, "South Farm"), "device", "INV2002", 2);
        device(cloud, plant(cloud, account, "East Barn"), "battery", "BAT3003", 0);
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recy_station);
    }

    /** The plants or search results listed, without the load-more footer. */
    private static int rows(MainActivity main) {
        RecyclerView list = list(main);
        // Returns -1 while no adapter is set, so a wait for a row count cannot pass on an unbound
        // list. The adapter's data holds the plants alone, unlike its item count.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void installersSeeTheirPlantsCountedAndFilteredByStatus() {
        // Type 2 is stored as spIdentity and comes back as the add-plant screen's identity extra.
        CloudState.Account installer = account(cloud, "ivan", "solar-crew", 2);
        signIn(cloud, installer);
        // Plants are added after signIn but before open, so the first load already sees all three.
        plants(installer);
        MainActivity main = open(MainActivity.class);
        until(() -> rows(main) == 3);
        until(() -> shown(main.findViewById(R.id.lay_all), "3") != null);
        assertNotNull(shown(main.findViewById(R.id.lay_normal), "1"));
        assertNotNull(shown(main.findViewById(R.id.lay_faulty), "1"));
        assertNotNull(shown(main.findViewById(R.id.lay_offline), "1"));
        // 1200 is the generation set on INV1001, the only device that reports one.
        assertNotNull(shown(main.findViewById(R.id.ll_summary_lifetime), "1200"));

        click(main.findViewById(R.id.iv_location));
        Intent map = started(main, MapPlantListActivity.class);
        // The map screen receives every listed plant as a parcelable list under plantList.
        ArrayList<LocationPlantModel> located = map.getParcelableArrayListExtra("plantList");
        assertEquals(3, located.size());
        click(main.findViewById(R.id.iv_add_plant));
        // identity carries the signed-in type: signIn stored spIdentity 2 for this account.
        assertEquals(2, started(main, AddPlantActivity.class).getIntExtra("identity", 0));

        // Filtering by faulty leaves one row, South Farm, whose device has status 2.
        click(main.findViewById(R.id.lay_faulty));
        until(() -> rows(main) == 1);
        assertNotNull(shown(list(main), "South Farm"));
    }

    @Test
    public void vendorsSearchBySerialNumberButNotWithAnEmptyQuery() {
        CloudState.Account vendor = account(cloud, "vera", "wholesale", 255);
        signIn(cloud, vendor);
        plants(vendor);
        MainActivity main = open(MainActivity.class);
        until(() -> rows(main) == 3);
        EditText search = main.findViewById(R.id.et_search);

        // Searching with the field empty must show the prompt toast instead of a result.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(text(R.string.prompt_insert_the_query_content), toast());

        search.setText("BAT3");
        // BAT3 is a prefix of BAT3003 alone, so the results show that plant and not North Farm.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> shown(list(main), "BAT3003") != null);
        assertNull(shown(list(main), "North Farm"));
    }
}
