/*
 * Tests the two pages of the main screen that show a charger plant. Before each test a charger
 * plant is created on the shared cloud, and every screen is closed after it. A test opens
 * MainActivity and waits on the activity-scoped view models until data has arrived, then idles so
 * the views redraw before it searches their texts. It taps start, waits first for the server's
 * charger state and then for the view model to reach 3, and checks the charging text.
 */
package com.valroto.foxcloud.ui.view.fragment;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.charger.ChargerCloud;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A charger plant's pages of the main screen: the plant page with its one charger, and the
 * charger page of the Device tab; both start charging.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargerPagesTest {

    /**
     * The plant created for each test; state() reads its charger's realtime values on the server
     * side.
     */
    private ChargerCloud garage;

    @Before
    public void aChargerInTheGarage() {
        garage = ChargerCloud.garage(AccountScreens.cloud());
    }

    private int state() {
        // This reads the server's state, not the app's; the tests wait for it to become 3 after
        // the start tap.
        return garage.charger.realtime.get("state").getAsInt();
    }

    @After
    public void leaveTheScreens() {
        // Closes every opened activity so the next test starts from a new MainActivity.
        closeAll();
    }

    @Test
    public void thePlantPageShowsItsChargerAndStartsIt() {
        MainActivity main = open(MainActivity.class);
        // Uses the activity as owner, so this is the same instance the plant page fills, not a new
        // one.
        PlantViewModel plant = new ViewModelProvider(main).get(PlantViewModel.class);
        until(() -> plant.charger.getValue() != null);
        // Gives the page time to render the value before its texts are searched.
        idle(500);
        View root = main.findViewById(R.id.fl_layout);
        // Looked up through a string resource, so the check follows whatever text the resource
        // holds.
        assertNotNull(shown(root, text(R.string.charger_status_gun_plugged)));

        click(main.findViewById(R.id.tv_charge_start));
        // The start must reach the server first; only then can the view model, and after it the
        // page, show state 3.
        until(() -> state() == 3);
        until(() -> plant.charger.getValue().getState() == 3);
        idle(500);
        assertNotNull(shown(root, text(R.string.charging)));
    }

    @Test
    public void theDeviceTabsChargerPageShowsTheChargerAndStartsIt() {
        MainActivity main = open(MainActivity.class);
        // Waits for the plant list before switching to the Device tab.
        until(() -> !main.getViewModel().plantList.isEmpty());
        click(main.findViewById(R.id.rb_device));
        DeviceViewModel devices = new ViewModelProvider(main).get(DeviceViewModel.class);
        until(() -> Boolean.TRUE.equals(devices.categoryLoaded.getValue()));
        idle(500);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // a plant with only a charger shows the charger's page alone, without the tab bar
        assertEquals(1, tabs.getTabCount());
        assertEquals(View.GONE, tabs.getVisibility());
        // Waits for the charger's state 1 before checking the plug_and_play text.
        until(() -> devices.charger.getValue() != null && devices.charger.getValue().getState() == 1);
        idle(500);
        View root = main.findViewById(R.id.fl_layout);
        assertNotNull(shown(root, garage.charger.sn));
        assertNotNull(shown(root, text(R.string.plug_and_play)));

        click(main.findViewById(R.id.tv_charge_start));
        until(() -> state() == 3);
        until(() -> devices.charger.getValue().getState() == 3);
        idle(500);
        // A literal is searched here, not a string resource, so this check depends on the English
        // text.
        assertNotNull(shown(root, "Charging"));
    }
}
