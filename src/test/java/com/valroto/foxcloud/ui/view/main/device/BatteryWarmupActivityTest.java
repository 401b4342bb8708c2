/*
 * Drives battery warm-up from the home screen's cold-battery reminder, through the warm-up screen
 * and its period editor, and checks at each step what the cloud stored on the battery.
 * `coldBattery` sets up a battery that reports warm-up support and freezing temperatures, `stored`
 * reads the warm-up settings kept on it, and `wheel` reaches one column of a time picker. The
 * first test must run its steps in order, because each screen is opened from the intent the
 * previous one started. The second test opens the editor directly.
 */
package com.valroto.foxcloud.ui.view.main.device;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.settle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.started;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.dialogWith;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.battery.BatteryChargingTimeModel;
import com.valroto.foxcloud.net.model.battery.BatteryWarmupModel;
import com.valroto.foxcloud.ui.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Battery warm-up: the home screen's reminder of a cold battery leading to it, switching it on, editing one of its periods on the wheels and confirming, and
 * the period editor refusing a period that ends before it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryWarmupActivityTest {

    /**
     * A cell temperature of 2 and an ambient temperature of -3 are what lead the home screen to
     * raise the reminder and the warm-up screen to show its freeze view.
     */
    private static BatteryCloud coldBattery() {
        BatteryCloud cloud = BatteryCloud.eu();
        cloud.battery.realtime.addProperty("warmupSupport", true);
        cloud.battery.realtime.addProperty("cellTemperature", 2);
        cloud.battery.realtime.addProperty("ambientTemperature", -3);
        return cloud;
    }

    private static JsonObject stored(BatteryCloud cloud) {
        // Locked on the host's state while reading it. A deep copy is returned so the assertions
        // work on a snapshot, and null means nothing has been stored yet.
        synchronized (cloud.host.state()) {
            JsonObject warmup = cloud.battery.settings.getAsJsonObject("warmup");
            return warmup == null ? null : warmup.deepCopy();
        }
    }

    @Test
    public void fromTheReminderSwitchedOnAndAPeriodEditedTheWarmupIsKeptOnTheBattery() {
        BatteryCloud cloud = coldBattery();
        MainActivity main = open(MainActivity.class);
        until(() -> dialogWith(R.id.tv_open) != null);
        Dialog reminder = dialogWith(R.id.tv_open);
        // The reminder's only CheckBox must be the don't-remind box; ticking it and then opening
        // stores warmupRemind as false in the owner's profile.
        assertEquals(R.id.cb_dont_remind, find(reminder.getWindow().getDecorView(), CheckBox.class).getId());
        reminder.findViewById(R.id.cb_dont_remind).performClick();
        click(reminder.findViewById(R.id.tv_open));
        until(() -> cloud.host.state().account("olga").profile.has("warmupRemind"));
        assertFalse(cloud.host.state().account("olga").profile.get("warmupRemind").getAsBoolean());
        assertFalse(reminder.isShowing());
        // The reminder has to start the warm-up screen with the battery's id as deviceID.
        Intent warmup = started(main, BatteryWarmupActivity.class);
        assertEquals(cloud.battery.id, warmup.getStringExtra("deviceID"));
        BatteryWarmupActivity screen = open(BatteryWarmupActivity.class, warmup);
        TextView cell = screen.findViewById(R.id.tv_battery_temperature);
        // The temperature shown is the cell's 2, not the ambient -3.
        until(() -> "2℃".equals(cell.getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_warmup_close).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.view_battery_freeze_snow).getVisibility());

        click(screen.findViewById(R.id.warmup_switch));
        // Switching on stores a warm-up object with enable set to true, before any period is
        // edited.
        until(() -> stored(cloud) != null);
        assertEquals(true, stored(cloud).get("enable").getAsBoolean());
        until(() -> screen.findViewById(R.id.cl_warmup_open).getVisibility() == View.VISIBLE);

        click(row(screen, R.id.rv_warmup_time, 0));
        Intent edit = started(screen, BatteryWarmupTimeEditActivity.class);
        BatteryWarmupTimeEditActivity editor = open(BatteryWarmupTimeEditActivity.class, edit);
        // Wheel items are chosen by index: start hour 1, start minute 30, end hour 5, with the end
        // minute left at 0. The row then shows this as 01:30-05:00.
        wheel(editor, R.id.include_time_picker_start, R.id.hour).setCurrentItem(1);
        wheel(editor, R.id.include_time_picker_start, R.id.min).setCurrentItem(30);
        wheel(editor, R.id.include_time_picker_end, R.id.hour).setCurrentItem(5);
        click(editor.findViewById(R.id.tv_save));
        ShadowActivity editorShadow = shadowOf(editor);
        assertEquals(Activity.RESULT_OK, editorShadow.getResultCode());
        // The editor's result is handed back to the warm-up screen by hand, together with the
        // intent that started the editor.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, editorShadow.getResultIntent());
        assertEquals("01:30-05:00", ((TextView) row(screen, R.id.rv_warmup_time, 0).findViewById(R.id.tv_charging_time)).getText().toString());

        click(screen.findViewById(R.id.tv_submit));
        // The wait is on the start hour rather than on stored being non-null, because the switch
        // already stored a warm-up object and only the submit changes the period.
        until(() -> stored(cloud).getAsJsonArray("times").get(0).getAsJsonObject()
                .getAsJsonObject("startTime").get("hour").getAsInt() == 1);
        JsonObject period = stored(cloud).getAsJsonArray("times").get(0).getAsJsonObject();
        assertEquals(30, period.getAsJsonObject("startTime").get("minute").getAsInt());
        assertEquals(5, period.getAsJsonObject("endTime").get("hour").getAsInt());
        // The submit keeps the switch's enable flag alongside the new period.
        assertEquals(true, stored(cloud).get("enable").getAsBoolean());
        settle(screen);
    }

    @Test
    public void aPeriodThatDoesNotEndAfterItStartsIsRefused() {
        BatteryWarmupModel.WarmupTime period = new BatteryWarmupModel.WarmupTime();
        period.setStartTime(new BatteryChargingTimeModel.Time());
        period.setEndTime(new BatteryChargingTimeModel.Time());
        BatteryWarmupTimeEditActivity editor = open(BatteryWarmupTimeEditActivity.class,
                new Intent(MyApp.getInstance(), BatteryWarmupTimeEditActivity.class).putExtra("warmup_time", period));
        // Start and end both at hour 6, with the minutes left at their defaults, give a period of
        // zero length, which the editor must reject.
        wheel(editor, R.id.include_time_picker_start, R.id.hour).setCurrentItem(6);
        wheel(editor, R.id.include_time_picker_end, R.id.hour).setCurrentItem(6);

        click(editor.findViewById(R.id.tv_save));

        assertEquals(text(R.string.prompt_select_time_range_data_invalid), toast());
        // When it refuses, the editor stays open and sets no result, so the warm-up screen would
        // keep its old period.
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getResultIntent());
    }

    /**
     * The picker's included layout is looked up first because the start and end pickers share the
     * same column ids.
     */
    private static WheelView wheel(Activity screen, int picker, int column) {
        return screen.findViewById(picker).findViewById(column);
    }
}
