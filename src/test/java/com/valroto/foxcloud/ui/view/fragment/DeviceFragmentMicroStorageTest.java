/*
 * Checks the Device tab's balcony-battery page for an installer: it shows the micro-storage's live
 * values and opens its settings screen. The test builds the BatteryCloud first, then opens
 * MainActivity, waits for plants, and picks the Device button and the tab whose label is the
 * balcony_battery string. It then polls page until the DeviceFragmentMicroStorage child has a
 * view. The tab helper is package-visible and matches tabs on their tv_tab text, returning null
 * while no tab fits so the waits keep going.
 */
package com.valroto.foxcloud.ui.view.fragment;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.main.MainActivity;
import com.valroto.foxcloud.ui.view.main.device.BatteryCloud;
import com.valroto.foxcloud.ui.view.main.device.MicroStorageSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudState;

/**
 * The micro-storage page of the Device tab, reached as an installer reaches it: the storage's
 * live values and the way on to its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentMicroStorageTest {

    @Test
    public void showsTheStorageAndOpensItsSettings() {
        BatteryCloud cloud = BatteryCloud.eu().asInstaller();
        // The device whose serial and id the page and the settings intent are checked against.
        CloudState.Device storage = cloud.microStorage();
        MainActivity main = open(MainActivity.class);
        until(() -> !main.getViewModel().plantList.isEmpty());
        click(main.findViewById(R.id.rb_device));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        String title = MyApp.getInstance().getString(R.string.balcony_battery);
        until(() -> tab(tabs, title) != null);
        tab(tabs, title).select();
        until(() -> page(main) != null && page(main).getView() != null);
        View page = page(main).getView();

        // The page's widgets carry numbered ids. Here text_view1 is the state of charge,
        // text_view10 the serial, text_view7 the power and text_view3 the status.
        TextView soc = page.findViewById(R.id.text_view1);
        until(() -> "80".contentEquals(soc.getText()));
        assertEquals(storage.sn, ((TextView) page.findViewById(R.id.text_view10)).getText().toString());
        assertEquals("0.6", ((TextView) page.findViewById(R.id.text_view7)).getText().toString());
        assertEquals(MyApp.getInstance().getString(R.string.discharging), ((TextView) page.findViewById(R.id.text_view3)).getText().toString());

        click(page.findViewById(R.id.text_view15));
        // started checks that MicroStorageSettingActivity was launched and hands back its intent;
        // the deviceID extra must be the storage's id.
        assertEquals(storage.id, started(main, MicroStorageSettingActivity.class).getStringExtra("deviceID"));
    }

    static TabLayout.Tab tab(TabLayout tabs, String text) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View custom = tabs.getTabAt(i).getCustomView();
            if (custom != null && text.contentEquals(((TextView) custom.findViewById(R.id.tv_tab)).getText())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    private static Fragment page(MainActivity main) {
        // Runs 50 ms of queued work before each look, because until calls this repeatedly while
        // the page is being built.
        idle(50);
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // Only an added DeviceFragment is searched, as an unattached fragment throws when
            // asked for its child FragmentManager.
            if (tab instanceof DeviceFragment && tab.isAdded()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof DeviceFragmentMicroStorage) {
                        return page;
                    }
                }
            }
        }
        return null;
    }
}
