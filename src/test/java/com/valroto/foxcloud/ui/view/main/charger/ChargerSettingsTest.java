/*
 * Opens each charger setting screen directly with the extras it reads, works its controls, and
 * checks the value the cloud stored on the charger. Where a screen returns a result, back triggers
 * the screen's own back handling, and the test reads that result through the activity's shadow.
 * enter drives the number input popup: click, wait, type, confirm, wait. A fresh cloud and garage
 * come before each test, and closeAll after it.
 */
package com.valroto.foxcloud.ui.view.main.charger;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.xw.repo.BubbleSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cloud.CloudServer;

/**
 * How a charger is set: its control mode, its PV linkage, and on the settings screen its max
 * charge current, load balancing and lamp.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargerSettingsTest {

    private CloudServer cloud;
    private ChargerCloud garage;

    @Before
    public void aChargerInTheGarage() {
        cloud = AccountScreens.cloud();
        garage = ChargerCloud.garage(cloud);
    }

    private static void back(Activity screen) {
        // Calls onKeyDown directly with a back key, so the screen's own handling runs and sets its
        // result intent.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @After
    public void leaveTheScreens() {
        closeAll();
    }

    @Test
    public void theControlModeChosenIsSetAndHandedBack() {
        ChargeModeActivity screen = open(ChargeModeActivity.class, new Intent(MyApp.getInstance(), ChargeModeActivity.class)
                .putExtra("chargerID", garage.charger.id).putExtra("chargeMode", 1));

        click(screen.findViewById(R.id.layout_mode_three));
        settle(screen);

        // The third mode stores 3; the fallback of 1 would show if nothing had been written.
        assertEquals(3, garage.setting("chargeMode", 1));
        back(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(3, shadowOf(screen).getResultIntent().getIntExtra("chargeMode", -1));
    }

    @Test
    public void pvLinkageTakesTheModePickedAndOffAgain() {
        ChargerPVLinkageActivity screen = open(ChargerPVLinkageActivity.class, new Intent(MyApp.getInstance(), ChargerPVLinkageActivity.class)
                .putExtra("chargerID", garage.charger.sn).putExtra("workMode", 0));
        SwitchButton linkage = screen.findViewById(R.id.mode_switch);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mode_status).getVisibility());

        // Switching linkage on only shows the mode choices, and no workmode request is sent yet.
        // idle(500) lets posted work run before the visibility check.
        linkage.toggle();
        idle(500);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.charge_layout_one).getVisibility());
        assertNull("switching on alone sends nothing", request(cloud, "/dew/v0/charger/workmode/set"));
        click(screen.findViewById(R.id.charge_layout_three));
        settle(screen);
        // Picking the third layout stores workMode 2, so the layout's position and the stored
        // number differ.
        assertEquals(2, garage.setting("workMode", 0));

        linkage.toggle();
        idle(500);
        settle(screen);
        // Turning linkage off stores 0. The fallback of -1 makes an unwritten field fail the
        // check.
        assertEquals(0, garage.setting("workMode", -1));
        back(screen);
        assertEquals(0, shadowOf(screen).getResultIntent().getIntExtra("workMode", -1));
    }

    private static Dialog enter(View field, String value) {
        // idle(600) after the click lets the popup show before it is fetched as the latest dialog.
        // The second idle lets the confirmed value be handled.
        click(field);
        idle(600);
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.et_input)).setText(value);
        popup.findViewById(R.id.tv_confirm).performClick();
        idle(600);
        return popup;
    }

    @Test
    public void settingsShowTheChargerAndSetCurrentBalancingAndLamp() {
        // The realtime lamp and import current control flags, and a stored maxLimitCurrent of 40,
        // feed the balance switch and its value. The max current reads 32 even though no
        // maxChargeCurrent is stored.
        garage.charger.realtime.addProperty("lamp", true);
        garage.charger.realtime.addProperty("importCurrentControl", true);
        garage.charger.charger.addProperty("maxLimitCurrent", "40");
        DeviceChargerSettingActivity screen = open(DeviceChargerSettingActivity.class,
                new Intent(MyApp.getInstance(), DeviceChargerSettingActivity.class).putExtra("chargerID_data", garage.model(2, 1, true, true)));
        settle(screen);
        TextView current = screen.findViewById(R.id.max_current_text);
        assertEquals("32", current.getText().toString());
        assertEquals(text(R.string.charger_status_controlled), ((TextView) screen.findViewById(R.id.charger_mode_text)).getText().toString());
        assertTrue(((Switch) screen.findViewById(R.id.balance_switch)).isChecked());
        assertEquals("40", ((TextView) screen.findViewById(R.id.balance_value_text)).getText().toString());

        // 16 is accepted and stored as the string 16, and the field shows it.
        enter(current, "16");
        settle(screen);
        assertEquals("16", garage.text("maxChargeCurrent"));
        assertEquals("16", current.getText().toString());

        ((Switch) screen.findViewById(R.id.balance_switch)).setChecked(false);
        settle(screen);
        // Turning balancing off stores maxLimitCurrent as 0.
        assertEquals("0", garage.text("maxLimitCurrent"));

        BubbleSeekBar lamp = screen.findViewById(R.id.lamp_seek_bar);
        // The seek bar has no size until it is measured and laid out, here at 1000 by 100. A tap
        // at x 999, near the right end, sets brightness to 100, not the fallback of 50.
        lamp.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        lamp.layout(0, 0, 1000, 100);
        long now = SystemClock.uptimeMillis();
        lamp.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 999, 50, 0));
        lamp.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 999, 50, 0));
        settle(screen);
        assertEquals(100, garage.setting("brightness", 50));
    }

    @Test
    public void aCurrentOutsideTheChargersRangeOrNotANumberIsNotSent() {
        DeviceChargerSettingActivity screen = open(DeviceChargerSettingActivity.class,
                new Intent(MyApp.getInstance(), DeviceChargerSettingActivity.class).putExtra("chargerID_data", garage.model(1, 0, false, false)));
        settle(screen);
        // model(1, 0, false, false) has the lamp off, so the lamp row is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lamp_layout).getVisibility());
        View current = screen.findViewById(R.id.max_current_text);

        // 33 is refused as out of range and "ten" as not a number. Neither sends a current request
        // or stores maxChargeCurrent.
        enter(current, "33");
        assertEquals(text(R.string.out_of_range_please_re_enter), toast());
        enter(current, "ten");
        assertEquals(text(R.string.please_enter_the_number_type), toast());
        assertNull(request(cloud, "/dew/v0/charger/current/set"));
        assertNull(garage.text("maxChargeCurrent"));
    }
}
