/*
 * Robolectric test of a battery's detail screen opened with a BatteryCloud battery's id. It waits
 * for the SoC and the serial, and raises the system minimum SoC through the input dialog. It then
 * renames the battery through the "more" popup's first item. Each change is checked twice: on the
 * cloud side, read under the host state's lock by storedMinSoc and name, and on screen.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * One battery's detail screen, as the Device tab's list opens it: its figures, a system minimum
 * SoC typed in and kept on the battery, and a new name given through its "more" popup.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewBatteryDetailActivityTest {

    /**
     * Returns the stored system minimum minSOC, or -1 while the battery has no minSoc block.
     */
    private static int storedMinSoc(BatteryCloud cloud) {
        synchronized (cloud.host.state()) {
            JsonObject soc = cloud.battery.settings.getAsJsonObject("minSoc");
            return soc == null ? -1 : soc.get("minSOC").getAsInt();
        }
    }

    @Test
    public void theMinimumSocAndTheNameTypedInAreKept() {
        BatteryCloud cloud = BatteryCloud.eu();
        // the reserve on the grid stays above the system minimum the user raises
        JsonObject soc = new JsonObject();
        // minSOC starts at 10, so the screen must first show 10%.
        soc.addProperty("minSOC", 10);
        soc.addProperty("minGridSOC", 40);
        soc.add("minSOCRange", JsonParser.parseString("{\"min\": 10, \"max\": 100}"));
        soc.add("minGridSOCRange", JsonParser.parseString("{\"min\": 10, \"max\": 100}"));
        cloud.battery.settings.add("minSoc", soc);
        OverviewBatteryDetailActivity screen = open(OverviewBatteryDetailActivity.class,
                new Intent(MyApp.getInstance(), OverviewBatteryDetailActivity.class).putExtra("batteryID", cloud.battery.id));
        TextView shownSoc = screen.findViewById(R.id.tv_soc);
        // SoC 60 is waited for first, showing the battery's data has been bound.
        until(() -> "60".contentEquals(shownSoc.getText()));
        assertEquals(cloud.battery.sn, ((TextView) screen.findViewById(R.id.tv_sn)).getText().toString());
        TextView minSoc = screen.findViewById(R.id.tv_system_min_soc);
        until(() -> "10%".contentEquals(minSoc.getText()));

        click(screen.findViewById(R.id.ll_system_min_soc));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("20");
        click(input.findViewById(R.id.tv_confirm));
        // 20 lies in the 10 to 100 range and stays below the grid reserve of 40.
        until(() -> storedMinSoc(cloud) == 20);
        until(() -> "20%".contentEquals(minSoc.getText()));

        click(screen.findViewById(R.id.cl_name_sn));
        Dialog more = ShadowDialog.getLatestDialog();
        RecyclerView items = more.findViewById(R.id.rv_items);
        // RecyclerView binds no holders until it is measured and laid out, so it gets an exact
        // 1080 x 2000 pass; otherwise findViewHolderForAdapterPosition on the next line would
        // return null.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 2000);
        // Item 0's icon opens the rename input dialog.
        click(items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_icon));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_input)).setText("Garage battery");
        click(rename.findViewById(R.id.tv_confirm));
        // The new name is checked on the cloud side first, then on the screen.
        until(() -> "Garage battery".equals(name(cloud)));
        TextView shownName = screen.findViewById(R.id.tv_device_name);
        until(() -> "Garage battery".contentEquals(shownName.getText()));
    }

    /**
     * Reads the battery's name while holding the host state's monitor.
     */
    private static String name(BatteryCloud cloud) {
        synchronized (cloud.host.state()) {
            return cloud.battery.name;
        }
    }
}
