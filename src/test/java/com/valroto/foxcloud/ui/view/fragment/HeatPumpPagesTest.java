/*
 * Covers a heat pump's screens for an owner whose house plant holds a single heat pump: its zones
 * on the Plant tab, its page and power button on the Device tab, and PumpDataActivity's tabs. The
 * @Before step writes preferences, signs in and gives the pump realtime values. Each test then
 * opens its own screen. zoneOn reads the cloud's zone switch, so a click is judged by what the
 * cloud stored. page searches the children of every top-level fragment, while pageOf searches an
 * activity's top-level fragments, where PumpDataActivity keeps its pages.
 */
package com.valroto.foxcloud.ui.view.fragment;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.find;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.HeatPump.PumpDataActivity;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cloud.CloudServer;
import cloud.CloudState;
import unnamed.HeatPumpPagerAdapter;

/**
 * The heat pump's pages: its zones on the Plant tab switched there, its page of the Device tab
 * and its power, and its data (temperature, energy and more).
 */
@RunWith(RobolectricTestRunner.class)
public class HeatPumpPagesTest {

    private CloudServer cloud;
    private CloudState.Device pump;

    @Before
    public void aHouseWithAHeatPump() throws IOException {
        cloud = AccountScreens.cloud();
        prefs().edit().putString("old_version", "2.1.41").putBoolean("is_first_user_plant", false)
                .putBoolean("is_first_user_device", false).commit();
        CloudState.Account owner = account(cloud, "hanna", "warm-house", 1);
        signIn(cloud, owner);
        pump = device(cloud, plant(cloud, owner, "House"), "heatpump", "HP0001", 1);
        // The zone 1 temperature and the water temperature are shown as 21.5℃ and 44℃.
        pump.realtime.addProperty("zoneTemp1", 21.5);
        pump.realtime.addProperty("waterTemp", 44);
    }

    private boolean zoneOn(int index) {
        // Index 0 is zone 1; the call fails with an exception if the cloud's heat pump data has no
        // zones array.
        return pump.heatPump.getAsJsonArray("zones").get(index).getAsJsonObject().get("button").getAsBoolean();
    }

    private static View page(MainActivity main, Class<? extends Fragment> kind) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                // Only a page that already has its view counts, so a page still being created
                // keeps until waiting.
                if (kind.isInstance(page) && page.getView() != null) {
                    return page.requireView();
                }
            }
        }
        return null;
    }

    @After
    public void leaveTheScreens() {
        closeAll();
    }

    @Test
    public void thePlantTabShowsTheZonesAndSwitchesOne() {
        MainActivity main = open(MainActivity.class);
        PlantViewModel plants = new ViewModelProvider(main).get(PlantViewModel.class);
        // Waits for both the plant view model's pump data and the zones page itself.
        until(() -> plants.heatPumpPlant.getValue() != null && page(main, PlantFragmentHeatPump.class) != null);
        idle(0);
        // find locates the ViewPager2 under fl_layout, which must use the heat pump's pager
        // adapter.
        assertTrue(find(main.findViewById(R.id.fl_layout), ViewPager2.class).getAdapter() instanceof HeatPumpPagerAdapter);
        View zones = page(main, PlantFragmentHeatPump.class);
        assertEquals("zone1", ((TextView) zones.findViewById(R.id.tv_zone1)).getText().toString());
        assertEquals("21.5℃", ((TextView) zones.findViewById(R.id.tv_zone1_line_num)).getText().toString());
        assertEquals("35℃", ((TextView) zones.findViewById(R.id.set1)).getText().toString());

        // The zone button must switch zone 1 on in the cloud, not only on screen.
        click(zones.findViewById(R.id.btn_zone1));
        until(() -> zoneOn(0));
    }

    @Test
    public void theDeviceTabHasThePumpsPageAndItsPower() {
        MainActivity main = open(MainActivity.class);
        until(() -> !main.getViewModel().plantList.isEmpty());
        click(main.findViewById(R.id.rb_device));
        DeviceViewModel devices = new ViewModelProvider(main).get(DeviceViewModel.class);
        until(() -> Boolean.TRUE.equals(devices.categoryLoaded.getValue()));
        idle(500);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The last tab is taken as the heat pump's page, since the plant holds no other device.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        until(() -> devices.heatPumpDevice.getValue() != null && page(main, DeviceFragmentHeatPump.class) != null);
        idle(0);
        View carousel = page(main, DeviceFragmentHeatPump.class);
        // The serial is shown with ">" appended.
        assertEquals("HP0001>", ((TextView) carousel.findViewById(R.id.tv_sn)).getText().toString());
        assertEquals("44℃", ((TextView) carousel.findViewById(R.id.tv_water_temp)).getText().toString());

        click(carousel.findViewById(R.id.btn_power));
        // The power button is judged by zone 1's switch in the cloud.
        until(() -> zoneOn(0));
    }

    @Test
    public void theDataTabsShowTheTemperatureTheEnergyAndTheRest() {
        // Locale.ROOT gives a plain yyyy-MM-dd date whatever the default locale; the points at
        // 08:00 and 09:00 fall on the current day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        pump.history.add("waterTemp", points(today + " 08:00:00", 40, today + " 09:00:00", 45));
        // The production values 3 and 5 add up to 8, the 8.00 expected on the energy page; the
        // consumption values add up to 2.
        pump.history.add("productionHeating", points(today + " 08:00:00", 3, today + " 09:00:00", 5));
        pump.history.add("consumptionHeating", points(today + " 08:00:00", 1, today + " 09:00:00", 1));
        // Two entries, so the "more" list is expected to show two rows.
        JsonObject more = new JsonObject();
        more.addProperty("Compressor frequency", "42 Hz");
        more.addProperty("Defrosting", false);
        pump.realtime.add("more", more);

        // The serial goes in the "sn" extra, by which the data screen loads this pump.
        PumpDataActivity data = open(PumpDataActivity.class, new Intent(MyApp.getInstance(), PumpDataActivity.class).putExtra("sn", pump.sn));
        PumpDataViewModel figures = new ViewModelProvider(data).get(PumpDataViewModel.class);
        until(() -> figures.pumpDataTempRaw.getValue() != null);
        // Item 1 is the 09:00 point, whose value is 45.
        assertEquals(45.0, figures.pumpDataTempRaw.getValue().getData().get(1).getTemp(), 0);

        ((TabLayout) data.findViewById(R.id.tab_layout)).getTabAt(1).select();
        until(() -> figures.pumpEnergyRaw.getValue() != null);
        idle(0);
        View energy = pageOf(data, PumpEnergyFragment.class);
        assertEquals("8.00", ((TextView) energy.findViewById(R.id.b0)).getText().toString());
        assertEquals("4.00", ((TextView) energy.findViewById(R.id.z)).getText().toString());

        ((TabLayout) data.findViewById(R.id.tab_layout)).getTabAt(2).select();
        until(() -> figures.pumpDataMore.getValue() != null);
        idle(0);
        RecyclerView rows = pageOf(data, PumpMoreFragment.class).findViewById(R.id.rv_list);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    private static JsonArray points(String time1, double value1, String time2, double value2) {
        JsonArray points = new JsonArray();
        // Each pair is a time and a value; the double literals are boxed as Double in the Object
        // array, which the cast relies on.
        for (Object[] p : new Object[][]{{time1, value1}, {time2, value2}}) {
            JsonObject point = new JsonObject();
            point.addProperty("time", (String) p[0]);
            point.addProperty("value", (Double) p[1]);
            points.add(point);
        }
        return points;
    }

    private static View pageOf(FragmentActivity screen, Class<? extends Fragment> kind) {
        // Looks only at top-level fragments, which is where PumpDataActivity keeps its pages; it
        // throws AssertionError when the page is absent.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.requireView();
            }
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }
}
