/*
 * Opens one charger's details screen the way the Device tab's list does and checks its state,
 * mode, starting and renaming against the charger kept on the cloud. `ChargerCloud.garage` places
 * the charger before each test, and every screen is closed after each test so none carries over
 * into the next.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.charger.ChargerCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * One charger's screen, opened as the Device tab's list opens it: its state and mode, starting
 * it (refused without a car), and renaming it from its information sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargerDetailsActivityTest {

    private ChargerCloud garage;

    @Before
    public void aChargerInTheGarage() {
        garage = ChargerCloud.garage(AccountScreens.cloud());
    }

    private static String shown(ChargerDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @After
    public void leaveTheScreens() {
        closeAll();
    }

    @Test
    public void theChargerStartsAndIsRenamed() {
        ChargerDetailsActivity details = garage.details();
        // text_view9 shows the plug state and text_view10 the charging mode, both taken from the
        // charger's reported values.
        assertEquals(text(R.string.charger_status_gun_plugged), shown(details, R.id.text_view9));
        assertEquals(text(R.string.plug_and_play), shown(details, R.id.text_view10));

        // text_view1 starts charging; once the start has been handled, the stored state becomes 3.
        click(details.findViewById(R.id.text_view1));
        settle(details);
        assertEquals(3, garage.charger.realtime.get("state").getAsInt());

        click(details.findViewById(R.id.layout11));
        idle(600);
        // The sheet is measured and laid out by hand at a phone size, because a RecyclerView
        // creates no view holders until it is laid out, and the row at position 1 would otherwise
        // be missing.
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_time_zone);
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 2000);
        click(sheet.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_icon));
        // The row's icon opens a name dialog, which is then the latest dialog.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_input)).setText("Left bay");
        click(name.findViewById(R.id.tv_confirm));
        settle(details);
        assertEquals("Left bay", garage.charger.name);
        // Both the charger on the cloud and the screen's title must carry the new name.
        assertEquals("Left bay", shown(details, R.id.text_view3));
    }

    @Test
    public void startingWithoutACarIsRefused() {
        // State 6 shows as unplugged, so starting has to be refused with a toast and the state
        // must stay unchanged.
        garage.charger.realtime.addProperty("state", 6);
        ChargerDetailsActivity details = garage.details();
        assertEquals(text(R.string.charger_status_gun_unplugged), shown(details, R.id.text_view9));

        click(details.findViewById(R.id.text_view1));
        until(() -> "no vehicle is plugged in".equals(toast()));
        assertEquals(6, garage.charger.realtime.get("state").getAsInt());
    }
}
