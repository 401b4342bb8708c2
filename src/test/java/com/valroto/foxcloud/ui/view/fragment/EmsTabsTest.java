/*
 * Checks the Device tab's EMS, gateway and accessory-module pages against an EmsCloud. The @Before
 * step builds that cloud, opens MainActivity, switches to the Device tab and waits for the
 * categories to load. page then selects a tab by its title string and returns the matching child
 * of the DeviceFragment. Each test waits for its DeviceViewModel value, asserts the shown texts
 * and the history request the page sent, and follows each link with started. closeAll runs after
 * every test so that no screen is left open for the next one.
 */
package com.valroto.foxcloud.ui.view.fragment;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceDetailModel;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.GeneratorInfoActivity;
import com.valroto.foxcloud.ui.view.main.device.ModuleMeterInfoActivity;
import com.valroto.foxcloud.ui.view.main.device.RailModuleSettingsActivity;
import com.valroto.foxcloud.ui.view.main.ems.EmsCloud;
import com.valroto.foxcloud.ui.view.main.ems.EmsSettingActivity;
import com.valroto.foxcloud.ui.view.main.ems.EmsSystemDiagramActivity;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Device tab's EMS, gateway and accessory-module pages of a plant run by an EMS: what each
 * shows of its device and the screens it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class EmsTabsTest {

    private EmsCloud works;
    private MainActivity main;
    private DeviceViewModel devices;

    @Before
    public void openTheDeviceTab() {
        // The cloud is built before the activity opens, so the first loads already reach it.
        works = new EmsCloud();
        main = open(MainActivity.class);
        until(() -> !main.getViewModel().plantList.isEmpty());
        click(main.findViewById(R.id.rb_device));
        devices = new ViewModelProvider(main).get(DeviceViewModel.class);
        until(() -> Boolean.TRUE.equals(devices.categoryLoaded.getValue()));
        idle(500);
    }

    /** Selects the tab with this title and returns its page, once it asked the stand-in. */
    private View page(int title, Class<? extends Fragment> kind) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Every tab whose label matches is selected, not just the first. If none matches, nothing
        // is selected and the lookup below ends in the AssertionError. Every tab is expected to
        // have a custom view.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
            if (text(title).contentEquals(name.getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Lets the selected page attach and send its requests before the children are listed.
        idle(500);
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceFragment).findFirst().get();
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.requireView();
            }
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    private static String shown(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @After
    public void leaveTheScreens() {
        closeAll();
    }

    @Test
    public void theEmsPageShowsItsDevicesAndLeadsToItsScreens() {
        View ems = page(R.string.ems, DeviceFragmentEms.class);
        // Both values must be present, since the page shows the EMS devices and its settings;
        // idle(0) then runs the pending updates that fill the views.
        until(() -> devices.ems.getValue() != null && devices.emsSetting.getValue() != null);
        idle(0);
        assertEquals("2", shown(ems, R.id.tv_total));
        assertEquals("1", shown(ems, R.id.tv_online));
        assertEquals("1", shown(ems, R.id.tv_fault));
        assertEquals("30", shown(ems, R.id.tv_limit_power));
        assertEquals(text(R.string.disable), shown(ems, R.id.tv_generator_status));
        // request hands back the call recorded for this path; its UTF-8 body must name the EMS,
        // proving the page asked for that device's history.
        assertTrue(request(works.cloud, "/dew/v0/ems/history/raw").getBody().readUtf8().contains(works.ems.id));

        click(ems.findViewById(R.id.tv_setting));
        assertEquals(works.ems.id, started(main, EmsSettingActivity.class).getStringExtra("emsID"));
        click(ems.findViewById(R.id.tv_system_diagram));
        assertEquals(works.plant.id, started(main, EmsSystemDiagramActivity.class).getStringExtra("plantId"));
        click(ems.findViewById(R.id.cl_generator));
        assertEquals(works.ems.id, started(main, GeneratorInfoActivity.class).getStringExtra("emsID"));
        click(ems.findViewById(R.id.cl_meter));
        Intent meter = started(main, ModuleMeterInfoActivity.class);
        // The meter screen receives the whole detail model as a Serializable extra, and its rail
        // info must carry the EMS id.
        assertEquals(works.ems.id, ((RailModuleDeviceDetailModel) meter.getSerializableExtra("gateway_device")).getRailInfo().getId());
    }

    @Test
    public void theGatewayPageShowsItsMeterAndLeadsToItsSettings() {
        View gateway = page(R.string.gateway, DeviceFragmentGateway.class);
        until(() -> devices.gatewayDetail.getValue() != null);
        idle(0);
        assertEquals("1.25", shown(gateway, R.id.tv_device_power));
        assertEquals("12", shown(gateway, R.id.tv_limit_power));
        // The gateway page must have asked the meter history path for the gateway's own id.
        assertTrue(request(works.cloud, "/electricmeter/vtw/v0/history/raw").getBody().readUtf8().contains(works.gateway.id));

        click(gateway.findViewById(R.id.tv_settings));
        assertEquals(works.gateway.id, started(main, RailModuleSettingsActivity.class).getStringExtra("deviceID"));
    }

    @Test
    public void theModulePageShowsTheModule() {
        View module = page(R.string.accessories, DeviceFragmentModule.class);
        // idle(0) after this wait lets the view update run before the model and serial are read.
        until(() -> devices.module.getValue() != null);
        idle(0);
        assertEquals("M1", shown(module, R.id.tv_model));
        assertEquals("INV0001", shown(module, R.id.tv_sn));
    }
}
