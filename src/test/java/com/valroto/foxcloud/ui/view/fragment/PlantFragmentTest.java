package com.valroto.foxcloud.ui.view.fragment;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.prefs;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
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

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import cloud.CloudServer;
import cloud.CloudState;
import unnamed.FlowPagerAdapter;
import unnamed.MicroPagerAdapter;

/**
 * The plant tab of an owner: the plant shown with its alarm count and the pages of its kind, the
 * pick of another plant, and deleting one from the plant menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantFragmentTest {

    private CloudServer cloud;
    private CloudState.Plant roof;
    private CloudState.Plant barn;

    @Before
    public void plants() throws IOException {
        cloud = AccountScreens.cloud();
        prefs().edit().putString("old_version", "2.1.41").putBoolean("is_first_user_plant", false)
                .putBoolean("is_first_user_micro_plant", false).commit();
        CloudState.Account owner = account(cloud, "olga", "green-roof", 1);
        signIn(cloud, owner);
        roof = plant(cloud, owner, "Roof A");
        device(cloud, roof, "device", "INV0001", 1).alarms.add(alarm("E101", "Grid lost"));
        barn = plant(cloud, owner, "Barn B");
        device(cloud, barn, "microDevice", "MIC0001", 1);
    }

    private static PlantViewModel plantTab(MainActivity main) {
        return new ViewModelProvider(main).get(PlantViewModel.class);
    }

    @Test
    public void theTabShowsThePickedPlantWithThePagesOfItsKind() {
        MainActivity main = open(MainActivity.class);
        PlantViewModel plants = plantTab(main);
        until(() -> plants.plantFlowType.getValue() != null && Integer.valueOf(1).equals(plants.warningCount.getValue()));
        View root = main.findViewById(R.id.fl_layout);
        assertNotNull(shown(root, "Roof A"));
        assertNotNull(shown(root, "1"));
        ViewPager2 pages = find(root, ViewPager2.class);
        assertTrue(pages.getAdapter() instanceof FlowPagerAdapter);

        click(shown(root, "Roof A"));
        click(dialogWith(R.id.rv_plant_name).getWindow().getDecorView().findViewWithTag(barn.id));
        until(() -> plants.plantFlowType.getValue() != null && plants.plantFlowType.getValue().getFlowType() == 2);
        assertNotNull(shown(root, "Barn B"));
        assertTrue(pages.getAdapter() instanceof MicroPagerAdapter);
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals(barn.id, prefs().getString("last_select_plant_id", ""));
    }

    @Test
    public void deletingFromThePlantMenuRemovesThePlantAndShowsTheNext() {
        MainActivity main = open(MainActivity.class);
        PlantViewModel plants = plantTab(main);
        until(() -> plants.plantFlowType.getValue() != null);

        click(main.findViewById(R.id.iv_plant_more));
        click(dialogWith(R.id.ll_delete_plant).findViewById(R.id.ll_delete_plant));
        click(dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        until(() -> !cloud.eu().state().plants.containsKey(roof.id));
        until(() -> plants.selectedPlant.getValue() != null && barn.id.equals(plants.selectedPlant.getValue().getPlantID()));
        assertFalse(main.getViewModel().plantList.stream().anyMatch(p -> roof.id.equals(p.getPlantID())));
    }
}
