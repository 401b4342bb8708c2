/*
 * Robolectric tests that open the generator, meter and rail-module screens against an EmsCloud
 * built fresh before each test, drive them with the shared AccountScreens helpers (open, click,
 * popupWith, until), and check both what the lists show and what lands in the EMS's or gateway's
 * settings JSON. The helpers page, laidOut, rows and shown work as a chain: find a fragment's view
 * in an activity, force a fixed-size layout so its RecyclerView binds rows, then read the row
 * texts back as strings. closeAll runs after every test.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.popupWith;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceDetailModel;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentGeneratorRealtime;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentGeneratorSettings;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentModuleMeterInfoEnergy;
import com.valroto.foxcloud.ui.view.fragment.DeviceFragmentModuleMeterInfoRealtime;
import com.valroto.foxcloud.ui.view.main.ems.EmsCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The generator of an EMS (its settings from the EMS's schema, saved at once, and its readings),
 * a meter's readings and energies, and a rail module's control-mode settings.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneratorAndMeterTest {

    /**
     * Holds the EMS and gateway whose ids the intents carry and whose settings JSON the tests read
     * back to see what the screens saved; a new one is built before every test.
     */
    private EmsCloud works;

    @Before
    public void plantRunByAnEms() {
        works = new EmsCloud();
    }

    /**
     * Returns the view of the first fragment in the activity's support fragment manager that is an
     * instance of the given class; requireView throws if that fragment has no view, and an
     * AssertionError naming the class is thrown when no fragment matches.
     */
    private static View page(FragmentActivity screen, Class<? extends Fragment> kind) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.requireView();
            }
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    private static RecyclerView laidOut(View list) {
        // Without a measure and layout pass a RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition would return null; the fixed 1080x2400 size gives every
        // test the same number of bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        // The cast throws ClassCastException if the view passed in is not a RecyclerView.
        return (RecyclerView) list;
    }

    /** The texts of a list's rows: the row's name and value, "name=value". */
    private static String rows(RecyclerView list) {
        // Every row from 0 to getItemCount must have a bound holder after this layout; a row lying
        // below the 2400-pixel height would have none, and the itemView lookup would throw a
        // NullPointerException.
        laidOut(list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            shown.append(((TextView) row.findViewById(R.id.tv_name)).getText()).append('=');
            View value = row.findViewById(R.id.tv_value);
            // A row whose tv_value is missing or not a TextView adds an empty value, which is how
            // the generator's first row reads "Generator=;".
            shown.append(value instanceof TextView ? ((TextView) value).getText() : "").append(';');
        }
        return shown.toString();
    }

    /**
     * Selects the tab by index in the activity's tab_layout, then calls idle(500) before the
     * caller looks up the page that tab shows.
     */
    private void select(FragmentActivity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        idle(500);
    }

    @After
    public void leaveTheScreens() {
        closeAll();
    }

    @Test
    public void theGeneratorSettingsAreSavedAsTheyChangeAndItsReadingsShown() {
        // The EMS id goes in under "emsID"; the settings list fills asynchronously, so the test
        // waits for the rated power row before comparing the whole list.
        GeneratorInfoActivity generator = open(GeneratorInfoActivity.class,
                new Intent(MyApp.getInstance(), GeneratorInfoActivity.class).putExtra("emsID", works.ems.id));
        RecyclerView settings = page(generator, DeviceFragmentGeneratorSettings.class).findViewById(R.id.recycler_view);
        until(() -> rows(settings).contains("Rated power=5;"));
        // Three rows in order: the generator switch with no value text, rated power 5, and start
        // mode Auto.
        assertEquals("Generator=;Rated power=5;Start mode=Auto;", rows(settings));

        // Clicking the first row saves at once: gen_enable becomes "enable" and the current rated
        // power 5 is stored along with it as gen_power.
        click(settings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_item));
        // has() is checked first because gen_enable is absent before the first save, and get()
        // would then give null.
        until(() -> "enable".equals(works.ems.settings.has("gen_enable") ? works.ems.settings.get("gen_enable").getAsString() : null));
        assertEquals("5", works.ems.settings.get("gen_power").getAsString());

        // The rated power row opens an input popup; confirming 12 must change gen_power in the EMS
        // settings to "12".
        click(settings.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_item));
        Dialog input = popupWith(R.id.et_input);
        ((EditText) input.findViewById(R.id.et_input)).setText("12");
        click(input.findViewById(R.id.tv_confirm));
        until(() -> "12".equals(works.ems.settings.get("gen_power").getAsString()));

        // Tab 1 holds the generator's realtime readings.
        select(generator, 1);
        RecyclerView readings = page(generator, DeviceFragmentGeneratorRealtime.class).findViewById(R.id.recycler_view);
        // laidOut sits inside the wait so each poll lays the list out again and the three rows get
        // holders once the data arrives.
        until(() -> laidOut(readings).getAdapter().getItemCount() == 3);
        View status = readings.findViewHolderForAdapterPosition(0).itemView;
        // Index 1 is the second TextView in the row, the value after its label; spaces are
        // stripped from the power so "4.5 kW" and "4.5kW" both match.
        assertEquals(text(R.string.status_working), shown(status, 1));
        assertEquals("4.5kW", shown(readings.findViewHolderForAdapterPosition(1).itemView, 1).replace(" ", ""));
    }

    /** The n-th text of a row, in the order the row lays them out. */
    private static String shown(View row, int n) {
        java.util.List<TextView> texts = new java.util.ArrayList<>();
        collect(row, texts);
        return texts.get(n).getText().toString();
    }

    /**
     * Walks depth-first in child order; a TextView, including subclasses such as EditText and
     * Button, is added and not searched further, and any other non-group view is skipped.
     */
    private static void collect(View view, java.util.List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void aThreePhaseMeterShowsEachPhaseAndTheTotalEnergies() {
        // The meter reaches the screen as the "gateway_device" extra, tied to the EMS by its id;
        // the checks below expect the screen to treat it as three-phase.
        RailModuleDeviceDetailModel meter = new RailModuleDeviceDetailModel(
                new RailModuleDeviceDetailModel.RailInfo(works.ems.id, ""), new RailModuleDeviceDetailModel.MeterInfo("DTSU666", "", 1));
        ModuleMeterInfoActivity info = open(ModuleMeterInfoActivity.class,
                new Intent(MyApp.getInstance(), ModuleMeterInfoActivity.class).putExtra("gateway_device", meter));
        View realtime = page(info, DeviceFragmentModuleMeterInfoRealtime.class);
        RecyclerView phases = realtime.findViewById(R.id.rv_three_phase);
        // Six rows in the three-phase list; row 0 holds the voltage of each phase in tv_r, tv_s
        // and tv_t.
        until(() -> phases.getAdapter().getItemCount() == 6);
        View volt = laidOut(phases).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("230.1V", ((TextView) volt.findViewById(R.id.tv_r)).getText().toString());
        assertEquals("231.2V", ((TextView) volt.findViewById(R.id.tv_s)).getText().toString());
        assertEquals("229.8V", ((TextView) volt.findViewById(R.id.tv_t)).getText().toString());
        // With the three-phase list in use, the single-phase list is gone from the layout.
        assertEquals(View.GONE, realtime.findViewById(R.id.rv_single_phase).getVisibility());

        select(info, 1);
        RecyclerView energies = page(info, DeviceFragmentModuleMeterInfoEnergy.class).findViewById(R.id.rv_energy);
        // Eight energy rows; the value text of row 0 reads 33kWh and that of row 4 reads 6kWh.
        until(() -> energies.getAdapter().getItemCount() == 8);
        laidOut(energies);
        assertEquals("33kWh", shown(energies.findViewHolderForAdapterPosition(0).itemView, 1));
        assertEquals("6kWh", shown(energies.findViewHolderForAdapterPosition(4).itemView, 1));
    }

    @Test
    public void aRailModuleSettingIsSetForItsControlMode() {
        // The gateway's id is passed as "deviceID"; the screen lists one row for the power of its
        // control mode.
        RailModuleSettingsActivity settings = open(RailModuleSettingsActivity.class,
                new Intent(MyApp.getInstance(), RailModuleSettingsActivity.class).putExtra("deviceID", works.gateway.id));
        RecyclerView rows = settings.findViewById(R.id.rv_data);
        until(() -> rows.getAdapter().getItemCount() == 1);
        // The control mode title reads Export limit and its only row shows 10kW before any change.
        assertEquals("Export limit", ((TextView) settings.findViewById(R.id.tv_control_mode)).getText().toString());
        View power = laidOut(rows).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("10kW", ((TextView) power.findViewById(R.id.tv_content)).getText().toString());

        // Confirming 20 in the popup stores export_power "20" and writes ctrl_mode "Export limit"
        // with it, so the mode is saved together with its value.
        click(power.findViewById(R.id.ll_container));
        Dialog input = popupWith(R.id.et_input);
        ((EditText) input.findViewById(R.id.et_input)).setText("20");
        click(input.findViewById(R.id.tv_confirm));
        // export_power is absent until the save, so the wait tests has() rather than reading it.
        until(() -> works.gateway.settings.has("export_power"));
        assertEquals("20", works.gateway.settings.get("export_power").getAsString());
        assertEquals("Export limit", works.gateway.settings.get("ctrl_mode").getAsString());
        // The row is laid out again on each poll until it shows the saved 20kW; contentEquals
        // compares the CharSequence directly.
        until(() -> "20kW".contentEquals(((TextView) laidOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText()));
    }
}
