/*
 * Robolectric tests that sign one account in against the in-process cloud, give it a plant with
 * one micro inverter and a one-row, two-column panel layout, and then open each micro screen and
 * check the figures it draws from that state. The @Before method builds everything through the
 * cloud's state, so every test starts from the same inverter. Each test reaches its screen either
 * by opening an activity with the inverter's id in an intent or by opening MainActivity and
 * switching tabs. It waits with until for figures that load asynchronously, and only then asserts.
 * Requests the app sent are read back from the cloud to check what was asked.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragment;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentMicro;
import com.valroto.foxcloud.ui.view.fragment.PlantFragment;
import com.valroto.foxcloud.ui.view.fragment.PlantFragmentMicroFlow;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.PlantCloud;
import com.valroto.foxcloud.ui.view.main.service.GreenTreeHomeActivity;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudServer;
import cloud.CloudState;
import okhttp3.mockwebserver.RecordedRequest;
import unnamed.BaseDataBinding;
import unnamed.MicroPagerAdapter;

/**
 * A balcony plant with one micro inverter whose two panels sit side by side: the inverter's
 * detail with its panel tiles, its panel list leading to a panel's history, its page on the
 * Device tab and the plant's micro page on the Plant tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroInverterScreensTest {

    /**
     * Cloud the screens talk to; the setup writes plants, devices and layouts into its EU state.
     */
    private CloudServer cloud;
    /**
     * The plant the micro inverter belongs to; its layoutID keys the panel layout stored in the
     * cloud state.
     */
    private CloudState.Plant balcony;
    /**
     * The inverter under test; its id is the extra every micro screen is opened with.
     */
    private CloudState.Device micro;

    @Before
    public void balconyWithAMicroInverter() {
        cloud = AccountScreens.cloud();
        // commit writes the flags synchronously, so they are stored before any screen opens and
        // reads them.
        prefs().edit().putString("old_version", "2.1.41").putBoolean("is_first_user_plant", false)
                .putBoolean("is_first_user_device", false).putBoolean("is_first_user_micro_plant", false).commit();
        CloudState.Account owner = account(cloud, "pia", "two-panels", 1);
        signIn(cloud, owner);
        balcony = plant(cloud, owner, "Balcony");
        CloudState state = cloud.eu().state();
        // Registers the serial number with its category, model and two PV inputs, keyed by the
        // same serial that device() is given on the next line.
        state.connected.put("MIC000000000001", JsonParser.parseString(
                "{category: 'microDevice', model: 'MI-800', pvNumbers: ['PV1', 'PV2']}").getAsJsonObject());
        micro = device(cloud, balcony, "microDevice", "MIC000000000001", 1);
        // PV1 reports 210 W and PV2 reports 190 W, so any screen that sums the inputs shows 400.
        micro.realtime.add("pv", JsonParser.parseString(
                "[{power: 210, volt: 31.5, current: 6.7}, {power: 190, volt: 30.9, current: 6.1}]"));
        micro.realtime.addProperty("todayYield", 1.2);
        // Only PV1 has a power history, two hourly points, so the panel-history test needs PV1's
        // row.
        micro.history.add("PV1Power", JsonParser.parseString("[{time: '10:00', value: 180}, {time: '11:00', value: 210}]"));
        balcony.layoutID = state.newId();
        // One row by two columns: PV1 sits at row 1 column 1 and PV2 at row 1 column 2, both on
        // the same inverter serial.
        state.microLayouts.put(balcony.layoutID, JsonParser.parseString("{row: 1, column: 2, pvArray: [["
                + "{row: 1, column: 1, sn: 'MIC000000000001', pvNumber: 'PV1', dipAngle: '30', direction: '1'},"
                + "{row: 1, column: 2, sn: 'MIC000000000001', pvNumber: 'PV2', dipAngle: '30', direction: '1'}]]}")
                .getAsJsonObject());
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the view
     * is absent.
     */
    private static String shown(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Every micro screen here reads the inverter under the "microDeviceID" extra.
     */
    private Intent ofTheInverter(Class<?> screen) {
        return new Intent(MyApp.getInstance(), screen).putExtra("microDeviceID", micro.id);
    }

    @Test
    public void theDetailShowsThePowerOfEachPanel() {
        OverviewMicroDetailActivity detail = open(OverviewMicroDetailActivity.class, ofTheInverter(OverviewMicroDetailActivity.class));
        // Waits for the inverter total, 210 + 190 = 400, which shows the realtime data has been
        // bound before the per-panel tiles are read.
        until(() -> "400".equals(shown(detail.getWindow().getDecorView(), R.id.tv_device_power)));
        // two inputs: the middle tiles, 2 and 3
        assertEquals("210", shown(detail.getWindow().getDecorView(), R.id.tv_panel_2_power_value));
        assertEquals("190", shown(detail.getWindow().getDecorView(), R.id.tv_panel_3_power_value));
        assertEquals("PV2", shown(detail.getWindow().getDecorView(), R.id.tv_panel_3_index));
        assertEquals("MIC000000000001", shown(detail.getWindow().getDecorView(), R.id.tv_sn));
    }

    @Test
    public void aPanelOfTheListOpensItsHistory() {
        MicroDetailsActivity details = open(MicroDetailsActivity.class, ofTheInverter(MicroDetailsActivity.class));
        // Two rows, one per PV input in the realtime array.
        until(() -> details.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recycler_view).getAdapter().getItemCount() == 2);
        // Row 0 is PV1, the only input with a history.
        click(row(details, R.id.recycler_view, 0));
        MicroPanelDetailsActivity panel = follow(details, MicroPanelDetailsActivity.class);
        // Built from PV1's layout cell, row 1 and column 1, as "row-column".
        assertEquals("1-1", shown(panel.getWindow().getDecorView(), R.id.tv_location));

        RecordedRequest[] asked = new RecordedRequest[1];
        // Lambdas cannot assign a local, so the first matching request is kept in a one-element
        // array; the || short-circuits, so polling stops once it is found.
        until(() -> asked[0] != null || (asked[0] = request(cloud, "/dew/v0/device/micro/power")) != null);
        JsonObject body = JsonParser.parseString(asked[0].getBody().readUtf8()).getAsJsonObject();
        // The history request names the inverter and the clicked panel's input.
        assertEquals(micro.id, body.get("deviceID").getAsString());
        assertEquals("PV1", body.get("pvNumber").getAsString());
    }

    @Test
    public void theInformationScreenListsEachPanelAndTheTemperature() {
        // Set before the screen opens, so the first realtime read already carries the temperature.
        micro.realtime.addProperty("temperature", 41.5);
        MicroInformationDetailsActivity info = open(MicroInformationDetailsActivity.class, ofTheInverter(MicroInformationDetailsActivity.class));
        until(() -> info.<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.rv_pv_detail).getAdapter().getItemCount() == 2);
        // Row 1 is PV2, whose realtime voltage is 30.9.
        assertEquals("30.9", ((TextView) row(info, R.id.rv_pv_detail, 1).findViewById(R.id.tv_voltage)).getText().toString());
        assertEquals("41.5℃", shown(info.getWindow().getDecorView(), R.id.tv_micro_inv_temperature));
    }

    @Test
    public void theDeviceTabHasAMicroInverterPageWithItsLiveFigures() {
        MainActivity main = open(MainActivity.class);
        // The Device tab is clicked only after the plant list has loaded.
        until(() -> !main.getViewModel().plantList.isEmpty());
        click(main.findViewById(R.id.rb_device));
        DeviceViewModel devices = new ViewModelProvider(main).get(DeviceViewModel.class);
        // Waits for the device categories, so that tab 1 below exists to be selected.
        until(() -> Boolean.TRUE.equals(devices.categoryLoaded.getValue()));
        idle(500);
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The micro page is looked up only once the view model holds the inverter's data.
        until(() -> devices.microDevice.getValue() != null);
        idle(500);
        // get() throws NoSuchElementException if no DeviceFragment is attached, failing the test
        // at this point.
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceFragment).findFirst().get();
        View page = tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceFragmentMicro).findFirst().get().requireView();
        // Same 210 + 190 total as the detail screen, plus todayYield from the realtime data.
        assertEquals("400", shown(page, R.id.tv_device_power));
        assertEquals("1.2", shown(page, R.id.tv_today_yield));
        // the title keeps its label; the details row opens the inverter's details
        assertEquals(text(R.string.power), shown(page, R.id.tv_device_power_title));
        click(page.findViewById(R.id.tv_detail_parameters));
        // The details row passes the inverter id on under the same "microDeviceID" key.
        assertEquals(micro.id, started(main, MicroDetailsActivity.class).getStringExtra("microDeviceID"));
    }

    @Test
    public void thePlantTabDrawsThePanelsOfTheLayout() {
        MainActivity main = open(MainActivity.class);
        PlantViewModel plants = new ViewModelProvider(main).get(PlantViewModel.class);
        // The test expects flow type 2 here, after which the plant tab holds a MicroPagerAdapter.
        until(() -> plants.plantFlowType.getValue() != null && plants.plantFlowType.getValue().getFlowType() == 2);
        idle(500);
        ViewPager2 pages = PlantCloud.find(main.findViewById(R.id.fl_layout), ViewPager2.class);
        assertTrue(pages.getAdapter() instanceof MicroPagerAdapter);
        // Jumps to page 1 with no smooth scroll, so no animation has to finish first.
        pages.setCurrentItem(1, false);
        idle(500);
        // the page's own request: the day's power of each panel
        click(main.findViewById(R.id.tv_energy_tab));
        until(() -> plants.microHistory.getValue() != null && plants.microHistory.getValue().isDisplay());
        // The history is serialised with Gson so its fields can be read by their JSON names.
        JsonObject history = JsonParser.parseString(new com.google.gson.Gson().toJson(plants.microHistory.getValue())).getAsJsonObject();
        JsonArray panels = history.getAsJsonArray("data");
        assertEquals(2, panels.size());
        // Panel 0's power is 210, PV1's realtime figure.
        assertEquals("210", panels.get(0).getAsJsonObject().getAsJsonObject("pvPower").get("value").getAsString());
        assertNotNull(history.getAsJsonObject("layoutInfo"));
        assertTrue(request(cloud, "/dew/v0/plant/micro/power") != null);
    }

    @Test
    public void thePlantTabsFlowPageShowsTheDaysYieldAndLeadsToTheTree() {
        // The profile is edited while holding the state object's monitor, the lock the other state
        // reads in these tests take.
        synchronized (cloud.eu().state()) {
            cloud.eu().state().account("pia").profile.addProperty("carbonAccess", true);
        }
        MainActivity main = open(MainActivity.class);
        PlantViewModel plants = new ViewModelProvider(main).get(PlantViewModel.class);
        until(() -> plants.energyFlowInfo.getValue() != null && plants.carbonInfo.getValue() != null);
        idle(500);
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlantFragment).findFirst().get();
        // Waits until the micro flow fragment has a view, because requireView below would throw
        // otherwise.
        until(() -> tab.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PlantFragmentMicroFlow && f.getView() != null));
        View page = tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlantFragmentMicroFlow).findFirst().get().requireView();
        // self-sufficiency, today's yield and self-consumption, in that order
        until(() -> text(R.string.today_pv_yield).equals(shown(page, R.id.tv_two_type)));
        // 1.2 is the inverter's todayYield.
        assertEquals("1.2", shown(page, R.id.tv_two_value));
        assertEquals("100", shown(page, R.id.tv_three_value));
        // three figures fill the row; the four-figure grid stays hidden
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_flow_info).getVisibility());
        // The row and the grid are alternatives: with three figures the row is shown and the
        // four-figure grid is GONE.
        assertEquals(View.GONE, page.findViewById(R.id.cl_four_info).getVisibility());

        click(page.findViewById(R.id.cl_green_tree_bubble_1));
        // The tree screen receives the carbon info that was loaded for the plant.
        assertNotNull(started(main, GreenTreeHomeActivity.class).getSerializableExtra("carbonInfo"));

        // the quick-setting row (shown only for a plant with a device of its own) asks for the plant's inverters: a micro inverter is none
        click(((BaseDataBinding) DataBindingUtil.getBinding(page)).llQuickSetting);
        until(() -> text(R.string.prompt_no_device).equals(toast()));
    }
}
