/*
 * Exercises an owner's plant tab in MainActivity against a local CloudServer holding two plants.
 * Roof A has an inverter with one alarm and today's figures, and Barn B has a microDevice. Tests
 * read the tab's state from the activity-scoped PlantViewModel and wait on its LiveData values
 * with until before reading views. They check which ViewPager2 adapter class is chosen for the
 * plant, and page finds PlantFragment's built child pages so their views can be searched for the
 * server's numbers. Picking another plant, deleting one through the menu popups and moving from
 * the flow page to other screens and pages are checked in turn.
 */
package com.valroto.foxcloud.ui.view.fragment;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.alarm;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.dialogWith;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.find;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.net.model.user.CarbonInfoModel;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.service.GreenTreeHomeActivity;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import cloud.CloudServer;
import cloud.CloudState;
import unnamed.EnergyPagerAdapter;
import unnamed.FlowPagerAdapter;
import unnamed.MicroPagerAdapter;

/**
 * The plant tab of an owner: the plant shown with its alarm count and the pages of its kind, the
 * pick of another plant, deleting one from the plant menu, and the energy-flow and energy pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantFragmentTest {

    private CloudServer cloud;
    private CloudState.Account owner;
    /**
     * The plant shown first when no pick was saved; deleting it must move the selection to barn.
     */
    private CloudState.Plant roof;
    private CloudState.Device inverter;
    private CloudState.Plant barn;

    @Before
    public void plants() throws IOException {
        cloud = AccountScreens.cloud();
        // The first-time flags for owner and micro plants are committed false before any screen
        // opens.
        prefs().edit().putString("old_version", "2.1.41").putBoolean("is_first_user_plant", false)
                .putBoolean("is_first_user_micro_plant", false).commit();
        owner = account(cloud, "olga", "green-roof", 1);
        signIn(cloud, owner);
        roof = plant(cloud, owner, "Roof A");
        inverter = device(cloud, roof, "device", "INV0001", 1);
        // One alarm, so warningCount is awaited as 1 and the tab shows the text 1.
        inverter.alarms.add(alarm("E101", "Grid lost"));
        // 12.5, 2.5 and 20 are the texts the flow and energy pages are later searched for.
        inverter.realtime.addProperty("todayYield", 12.5);
        inverter.realtime.addProperty("todayFeedin", 2.5);
        inverter.realtime.addProperty("todayConsumption", 20);
        barn = plant(cloud, owner, "Barn B");
        // A microDevice plant later appears with flowType 2 and the three-page MicroPagerAdapter.
        device(cloud, barn, "microDevice", "MIC0001", 1);
    }

    private static PlantViewModel plantTab(MainActivity main) {
        // Returns the PlantViewModel stored for the activity, creating it if none is stored. The
        // waits on its LiveData only pass when the tab writes to that same instance.
        return new ViewModelProvider(main).get(PlantViewModel.class);
    }

    /** The page of the plant tab's pager of this kind, once the pager made it. */
    private static <F extends Fragment> F page(MainActivity main, Class<F> kind) {
        // Only PlantFragment's child fragments are searched, and pages without a view yet are
        // skipped. Callers can therefore use the result's view directly, and retry inside until
        // while this returns null.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PlantFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (kind.isInstance(page) && page.getView() != null) {
                        return kind.cast(page);
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void theTabShowsThePickedPlantWithThePagesOfItsKind() {
        MainActivity main = open(MainActivity.class);
        PlantViewModel plants = plantTab(main);
        // The flow type decides the pager adapter, and the count 1 comes from the single alarm on
        // roof.
        until(() -> plants.plantFlowType.getValue() != null && Integer.valueOf(1).equals(plants.warningCount.getValue()));
        View root = main.findViewById(R.id.fl_layout);
        assertNotNull(shown(root, "Roof A"));
        assertNotNull(shown(root, "1"));
        // The pager is looked up once here; the later checks see its adapter swapped in place.
        ViewPager2 pages = find(root, ViewPager2.class);
        assertTrue(pages.getAdapter() instanceof FlowPagerAdapter);

        click(shown(root, "Roof A"));
        // Clicking the plant name opens the picker popup, and barn's row is found by a view tag
        // equal to barn.id.
        click(dialogWith(R.id.rv_plant_name).getWindow().getDecorView().findViewWithTag(barn.id));
        // flowType 2 is the micro kind; after it the pager holds MicroPagerAdapter with three
        // pages.
        until(() -> plants.plantFlowType.getValue() != null && plants.plantFlowType.getValue().getFlowType() == 2);
        assertNotNull(shown(root, "Barn B"));
        assertTrue(pages.getAdapter() instanceof MicroPagerAdapter);
        assertEquals(3, pages.getAdapter().getItemCount());
        // The pick is saved under last_select_plant_id; another test seeds that key to start on
        // barn.
        assertEquals(barn.id, prefs().getString("last_select_plant_id", ""));
    }

    @Test
    public void deletingFromThePlantMenuRemovesThePlantAndShowsTheNext() {
        MainActivity main = open(MainActivity.class);
        PlantViewModel plants = plantTab(main);
        until(() -> plants.plantFlowType.getValue() != null);

        // Delete goes through two popups clicked in order: the plant menu, then a confirmation.
        click(main.findViewById(R.id.iv_plant_more));
        click(dialogWith(R.id.ll_delete_plant).findViewById(R.id.ll_delete_plant));
        click(dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        // The server's state must lose the plant before the selection is checked.
        until(() -> !cloud.eu().state().plants.containsKey(roof.id));
        until(() -> plants.selectedPlant.getValue() != null && barn.id.equals(plants.selectedPlant.getValue().getPlantID()));
        // roof must also be gone from MainActivity's own plantList.
        assertFalse(main.getViewModel().plantList.stream().anyMatch(p -> roof.id.equals(p.getPlantID())));
    }

    @Test
    public void theFlowPageShowsTodayAndLeadsToTheGreenTreeAndTheEnergyTotals() {
        // This battery's SoC of 64 must appear on the flow page. carbonAccess true returns as the
        // access flag of the carbon info given to GreenTreeHomeActivity.
        device(cloud, roof, "battery", "BAT0001", 1).realtime.addProperty("SoC", 64);
        owner.profile.addProperty("carbonAccess", true);
        MainActivity main = open(MainActivity.class);
        PlantViewModel plants = plantTab(main);
        // The flow, carbon and energy answers, with production present, are all awaited before any
        // page is searched.
        until(() -> plants.energyFlowInfo.getValue() != null && plants.carbonInfo.getValue() != null
                && plants.energyInfo.getValue() != null && plants.energyInfo.getValue().getProduction() != null);
        // page is looked up on each try, because the pager may build the flow page after the
        // answers arrive.
        until(() -> page(main, PlantFragmentFlow.class) != null
                && shown(page(main, PlantFragmentFlow.class).getView(), "12.5") != null
                && shown(page(main, PlantFragmentFlow.class).getView(), "64") != null);
        View flow = page(main, PlantFragmentFlow.class).getView();
        assertNotNull(shown(flow, text(R.string.today_pv_yield)));

        // divider0 opens the green-tree screen, which receives the carbon info under carbonInfo.
        click(flow.findViewById(R.id.divider0));
        Intent game = started(main, GreenTreeHomeActivity.class);
        assertTrue(((CarbonInfoModel) game.getSerializableExtra("carbonInfo")).isAccess());

        click(flow.findViewById(R.id.constraint_panel16));
        // constraint_panel16 moves the pager to page 1 straight away, before the energy page is
        // built.
        assertEquals(1, find(main.findViewById(R.id.fl_layout), ViewPager2.class).getCurrentItem());
        // 20 is today's consumption and 2.5 today's feed-in, both set on the inverter in plants().
        until(() -> page(main, PlantFragmentEnergy.class) != null
                && shown(page(main, PlantFragmentEnergy.class).getView(), "20") != null);
        assertNotNull(shown(page(main, PlantFragmentEnergy.class).getView(), "2.5"));
    }

    @Test
    public void anEmsPlantShowsTheIndustryFlowPage() {
        // An ems device on roof makes the pager use EnergyPagerAdapter.
        device(cloud, roof, "ems", "EMS0001", 1);
        MainActivity main = open(MainActivity.class);
        PlantViewModel plants = plantTab(main);
        until(() -> plants.plantFlowType.getValue() != null && plants.energyFlowInfo.getValue() != null);
        // Half a second of main-looper time passes before the pager and page are read without a
        // wait.
        idle(500);
        assertTrue(find(main.findViewById(R.id.fl_layout), ViewPager2.class).getAdapter() instanceof EnergyPagerAdapter);
        // Not retried: the page must exist by now, or getView fails on null.
        View flow = page(main, PlantFragmentIndustryFlow.class).getView();
        // the tiles list self-sufficiency, today's PV yield and self-consumption
        TextView yield = flow.findViewById(R.id.tv_two_value);
        assertTrue(yield.isShown());
        // 12.5 is the inverter's todayYield.
        assertEquals("12.5", yield.getText().toString());
        assertEquals(text(R.string.today_pv_yield), ((TextView) flow.findViewById(R.id.tv_two_type)).getText().toString());
    }

    @Test
    public void theMicroPlantsEnergyOfAMonthKeepsTheBarChart() {
        // Starts on barn through the saved pick, without using the picker popup.
        prefs().edit().putString("last_select_plant_id", barn.id).commit();
        MainActivity main = open(MainActivity.class);
        PlantViewModel plants = plantTab(main);
        until(() -> plants.plantFlowType.getValue() != null && plants.plantFlowType.getValue().getFlowType() == 2);
        // Page 1 of the micro pager is the detail page.
        find(main.findViewById(R.id.fl_layout), ViewPager2.class).setCurrentItem(1);
        until(() -> page(main, PlantFragmentMicroDetail.class) != null);
        View detail = page(main, PlantFragmentMicroDetail.class).getView();
        // performClick is called directly, without the 600 ms wait that click adds; the energy tab
        // then goes through click.
        shown(detail, text(R.string.lbl_month)).performClick();
        click(detail.findViewById(R.id.tv_energy_tab));
        idle(500);
        // With month chosen, the energy tab loads the bar-chart page from the app's assets.
        assertEquals("file:///android_asset/microBarChart.html", find(detail, WebView.class).getUrl());
    }
}
