/*
 * Covers offline local settings. LocalSetPreparationActivity downloads the common protocol and
 * series packs from the CloudServer into the external cache's protocols folder.
 * LocalSetConnectionActivity matches a typed SN against the rules kept in SPUtils and connects to
 * a LocalSetPeer, whose registers the settings and live-value screens then read and write. Tests
 * without the cloud write the files and rules directly through prepared. The protocol text places
 * the parameter block at register 100 and live values at 200, the same numbers the tests use with
 * the peer. Teardown disposes the RxBus subscription, closes the screens and waits for the
 * live-value polling thread to end.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.localset;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.bluetoothOn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.closeAll;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.laidOut;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.popupWith;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.type;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.rxbus.RxBusSetDevice;
import com.valroto.foxcloud.net.model.selftest.DeviceProtocolsModel;
import com.valroto.foxcloud.ui.view.main.localnetwork.LocalSetPeer;
import com.valroto.foxcloud.utils.FileUtils;
import com.valroto.foxcloud.utils.yaml.YamlWxUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cloud.CloudServer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.SeriesListAdapter;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Offline local settings: the protocol packs downloaded from the cloud before going to the
 * device, then a device found by its SN over Bluetooth LE (the test-side LocalSetPeer), its
 * parameters read and written and its live values shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSetTest {
    /**
     * Matches the WXBL rule: 60, then 9, then WL, then ten characters (2A12345678).
     */
    private static final String WX_SN = "609WL2A12345678";
    /**
     * Matches the SHBL rule: 60, then 9, then M3, then ten characters.
     */
    private static final String SH_SN = "609M32A12345678";

    /** The common protocol: how a device is asked its version, SN and Modbus address (LocalSetPeer's layout). */
    private static final String COMMON = "model:\n"
            + "  - code: \"0x3E-06\"\n"
            + "    req: {message: \"7F7F3E000000000000C4C3F7F7\"}\n"
            + "    resp:\n"
            + "      properties:\n"
            + "        - {name: item1Len, index: 0, type: uint8}\n"
            + "        - {name: item1Data, index: 1, treatment: [{len: 8, index: \"0:8\"}]}\n"
            + "        - {name: item2Data, index: 9, treatment: [{len: 8, index: \"0:15\"}]}\n"
            + "        - {name: item3Data, index: 24, treatment: [{len: 8, index: \"0:1\"}]}\n";

    /** A protocol: one parameter "Grid" (a voltage and an export switch) and live values in two groups. */
    private static String protocol(String kind, int writeCode) {
        return "version: \"1\"\nkind: " + kind + "\nmodel:\n"
                + "  parameters:\n"
                + "    - {name: Grid, alias: grid, start: 100, count: 2, cmd: {r: 3, w: " + writeCode + "}, properties: [\n"
                + "        {name: Voltage, alias: volt, index: 0, type: uint16, rw: rw, unit: V},\n"
                + "        {name: Export, alias: export, index: 2, type: \"uint16:0\", rw: rw}]}\n"
                + "  realdata:\n"
                + "    group: [PV, Meter]\n"
                + "    parameters:\n"
                + "      - {name: Live, alias: live, start: 200, count: 2, cmd: {r: 4}, properties: [\n"
                + "          {name: PV power, alias: pv, index: 0, type: uint16, group: PV, unit: W},\n"
                + "          {name: Meter power, alias: meter, index: 2, type: uint16, group: Meter, unit: W}]}\n";
    }

    /**
     * Set only by the test that listens on RxBus, and disposed in teardown.
     */
    private Disposable listening;

    @Before
    public void phoneNextToTheDevice() {
        bluetoothOn();
    }

    /**
     * Leaving the screens ends the link to the device and the polling of live values, whose thread
     * still asks once after its screen is gone: it must be over before another connection starts.
     */
    @After
    public void leaveTheDevice() {
        if (listening != null) listening.dispose();
        closeAll();
        // Threads of the activity's inner classes have names starting with
        // LocalSetRealInfoActivity's name, such as LocalSetRealInfoActivity$1, so waiting until
        // none is alive lets the last poll end.
        until(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getClass().getName().startsWith(LocalSetRealInfoActivity.class.getName())));
    }

    private static File protocols(String name) {
        return new File(MyApp.getInstance().getExternalCacheDir(), "protocols/" + name);
    }

    private static String content(File file) {
        try {
            // An empty string for a missing file lets comparisons fail quietly while until
            // retries, whereas a read error fails the test.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void write(File file, String text) throws IOException {
        // The parent folders are created so that series subfolders such as H3 can be written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** What the preparation screen leaves on the phone: the common protocol, a pack of series H3, the SN rules. */
    private static void prepared(String pack, String text) throws IOException {
        write(protocols("common.yml"), COMMON);
        write(protocols("H3/" + pack + ".yml"), text);
        // The same rules JSON the connection screen reads; each rule's regexp picks the connection
        // type for the SN.
        SPUtils.getInstance().put("local_set_sn_rule", "{\"version\":\"1\",\"rules\":["
                + "{\"regexp\":\"^\\\\w{2}9(WL|W6)\\\\w{10}$\",\"type\":\"WXBL\"},"
                + "{\"regexp\":\"^\\\\w{2}9M(3|4|5)\\\\w{10}$\",\"type\":\"SHBL\"}]}");
    }

    /** The SN typed on the connection screen and connected to, as the user does; the device is ready. */
    private static LocalSetConnectionActivity connected(String sn) {
        LocalSetActivity entry = open(LocalSetActivity.class);
        click(entry.findViewById(R.id.btn_connection));
        LocalSetConnectionActivity connect = follow(entry, LocalSetConnectionActivity.class);
        type(connect, R.id.et_device_sn, sn);
        click(connect.findViewById(R.id.btn_connect));
        // layout_connected becomes visible only after the link to the peer is up, so the helper
        // returns a connected screen.
        until(() -> connect.findViewById(R.id.layout_connected).getVisibility() == View.VISIBLE);
        return connect;
    }

    /** The device's settings opened from the connection screen, once they show the first value read. */
    private static LocalSetDeviceActivity settings(LocalSetConnectionActivity connect, String first) {
        click(connect.findViewById(R.id.btn_device_set));
        LocalSetDeviceActivity settings = follow(connect, LocalSetDeviceActivity.class);
        // Row 0 of list g is Voltage. The screen shows the value and unit separated by two spaces,
        // as in "230  V".
        until(() -> first.equals(value(settings, R.id.g, 0)));
        return settings;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String value(Activity screen, int list, int position) {
        return rowText(row(screen, list, position), R.id.tv_value);
    }

    /** The row of the series list that shows this series. */
    private static View series(LocalSetPreparationActivity screen, String name) {
        // The series list's order is not fixed, so the adapter's data is searched for the
        // position, and null means the series is not shown.
        List<DeviceProtocolsModel.SeriesBean> shown = ((SeriesListAdapter) laidOut(screen, R.id.recycler_view).getAdapter()).getData();
        for (int i = 0; i < shown.size(); i++) {
            if (name.equals(shown.get(i).getSeries())) return row(screen, R.id.recycler_view, i);
        }
        return null;
    }

    @Test
    public void connectingNeedsTheCommonProtocolAndAKnownSerialNumber() throws IOException {
        LocalSetActivity entry = open(LocalSetActivity.class);
        click(entry.findViewById(R.id.btn_connection));
        LocalSetConnectionActivity connect = follow(entry, LocalSetConnectionActivity.class);
        type(connect, R.id.et_device_sn, "60BH3W1234567");
        click(connect.findViewById(R.id.btn_connect));
        // Without common.yml the connection is refused before the SN is looked at.
        assertEquals(text(R.string.yml_file_error), toast());

        prepared("H3P1", protocol("fox", 6));
        click(connect.findViewById(R.id.btn_connect));
        // 60BH3W1234567 has B as its third character, where both rules require 9, so no rule
        // matches.
        assertEquals(text(R.string.sn_type_error), toast());
    }

    @Test
    public void theProtocolPacksOfAChosenSeriesAreDownloadedFromTheCloud() {
        CloudServer cloud = cloud();
        cloud.eu().state().commonProtocol = COMMON;
        Map<String, String> packs = new LinkedHashMap<>();
        packs.put("H3P1", protocol("fox", 6));
        cloud.eu().state().protocols.put("H3", packs);
        LocalSetActivity entry = open(LocalSetActivity.class);
        click(entry.findViewById(R.id.btn_preparation));
        LocalSetPreparationActivity prepare = follow(entry, LocalSetPreparationActivity.class);
        TextView series = prepare.findViewById(R.id.tv_series);
        // On opening, the screen shows the cloud's series and saves the common protocol; both are
        // awaited together.
        until(() -> "H3".equals(series.getText().toString()) && COMMON.equals(content(protocols("common.yml"))));

        click(prepare.findViewById(R.id.add_series_button));
        until(() -> series(prepare, "H3") != null);
        assertEquals(protocol("fox", 6), content(protocols("H3/H3P1.yml")));
        // The refresh control stays hidden because the local pack equals the cloud's.
        assertEquals(View.GONE, series(prepare, "H3").findViewById(R.id.ll_series_refresh).getVisibility());
    }

    @Test
    public void aSeriesIsRefreshedWhenTheCloudHasANewerPackAndIsDeleted() throws IOException {
        CloudServer cloud = cloud();
        cloud.eu().state().commonProtocol = COMMON;
        Map<String, String> packs = new LinkedHashMap<>();
        packs.put("H3P1", protocol("fox", 0x10));
        cloud.eu().state().protocols.put("H3", packs);
        // The local pack writes with 6 while the cloud's writes with 0x10, so the two differ and
        // refresh is offered.
        prepared("H3P1", protocol("fox", 6));
        LocalSetPreparationActivity prepare = open(LocalSetPreparationActivity.class);
        until(() -> series(prepare, "H3") != null);
        assertEquals(View.VISIBLE, series(prepare, "H3").findViewById(R.id.ll_series_refresh).getVisibility());

        click(series(prepare, "H3").findViewById(R.id.ll_series_refresh));
        until(() -> series(prepare, "H3").findViewById(R.id.ll_series_refresh).getVisibility() == View.GONE);
        assertEquals(protocol("fox", 0x10), content(protocols("H3/H3P1.yml")));

        click(series(prepare, "H3").findViewById(R.id.iv_series_delete));
        click(popupWith(R.id.tv_confirm).findViewById(R.id.tv_confirm));
        assertFalse(protocols("H3").exists());
        assertNull(series(prepare, "H3"));
        assertEquals(COMMON, content(protocols("common.yml")));
    }

    @Test
    public void aDeviceFoundByItsSerialNumberIsReadAndWrittenOverBluetooth() throws IOException {
        prepared("H3P1", protocol("fox", 6));
        // The pack is found from the version's leading H3P1, and the peer advertises as DL_
        // followed by the SN.
        LocalSetPeer inverter = LocalSetPeer.wx("00:11:22:33:44:88", "DL_" + WX_SN, "H3P1V105", WX_SN, 1);
        inverter.register(100, 230);
        inverter.advertise();
        LocalSetConnectionActivity connect = connected(WX_SN);
        assertEquals(View.GONE, connect.findViewById(R.id.btn_real_info).getVisibility());

        LocalSetDeviceActivity settings = settings(connect, "230  V");
        click(row(settings, R.id.g, 1).findViewById(R.id.iv_switch));
        until(() -> inverter.register(101) == 1);
        until(() -> text(R.string.success).equals(toast()));
        assertEquals(230, inverter.register(100));
    }

    @Test
    public void aDeviceOfAPOrQVersionIsAddressedByItsSerialNumber() throws IOException {
        prepared("P3H1", protocol("fox", 6));
        // Named BLE_ plus WX_SN.substring(9), that is BLE_345678, so the name carries only part of
        // the SN.
        LocalSetPeer inverter = LocalSetPeer.wx("00:11:22:33:44:8A", "BLE_" + WX_SN.substring(9), "P3H1V105", WX_SN, 0);
        inverter.register(100, 231);
        inverter.advertise();
        LocalSetConnectionActivity connect = connected(WX_SN);

        // settings itself waits until 231 V is shown, so reaching this line is the check.
        LocalSetDeviceActivity settings = settings(connect, "231  V");
    }

    @Test
    public void aDecimalTypedForAParameterReachesTheDeviceAsTyped() throws IOException {
        // With precision 0.01, register value 230 is shown as 2.30 V.
        prepared("H3P1", protocol("fox", 6).replace("unit: V}", "unit: V, precision: 0.01}"));
        LocalSetPeer inverter = LocalSetPeer.wx("00:11:22:33:44:8B", "DL_" + WX_SN, "H3P1V105", WX_SN, 1);
        inverter.register(100, 230);
        inverter.advertise();
        LocalSetDeviceActivity settings = settings(connected(WX_SN), "2.30  V");

        click(row(settings, R.id.g, 0).findViewById(R.id.ll_edit));
        Dialog input = popupWith(R.id.et_input);
        ((EditText) input.findViewById(R.id.et_input)).setText("4.35");
        click(input.findViewById(R.id.tv_confirm));
        until(() -> text(R.string.success).equals(toast()));
        // 4.35 typed at precision 0.01 reaches the device as 435.
        assertEquals(435, inverter.register(100));
    }

    @Test
    public void aTenSeriesDeviceOverBluFiTakesABlockParameterWholeAndShowsItsLiveValues() throws IOException {
        prepared("H3S1", protocol("modbus", 0x10));
        LocalSetPeer inverter = LocalSetPeer.sh("00:11:22:33:44:99", "H3S1V200", SH_SN, 2);
        inverter.register(100, 230);
        inverter.register(101, 1);
        inverter.register(200, 1500);
        inverter.advertise();
        LocalSetConnectionActivity connect = connected(SH_SN);
        LocalSetDeviceActivity settings = settings(connect, "230  V");
        // The whole-block write button j is shown for this block parameter.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.j).getVisibility());

        // the switch changes only the screen; the block goes to the device as it is shown
        inverter.register(100, 240);
        click(row(settings, R.id.g, 1).findViewById(R.id.iv_switch));
        // The switch alone sends nothing; register 101 is still 1 until j is clicked.
        assertEquals(1, inverter.register(101));
        click(settings.findViewById(R.id.j));
        until(() -> inverter.register(101) == 0);
        // The block is written as shown: 230 overwrites the device's 240, and Export goes from 1
        // to 0.
        assertEquals(230, inverter.register(100));
        until(() -> text(R.string.success).equals(toast()));

        click(connect.findViewById(R.id.btn_real_info));
        LocalSetRealInfoActivity live = follow(connect, LocalSetRealInfoActivity.class);
        // The live value 1500 from register 200 is shown with its unit W.
        until(() -> "1500  W".equals(value(live, R.id.rv_info_list, 0)));
        assertEquals("PV power", rowText(row(live, R.id.rv_info_list, 0), R.id.tv_name));
        assertEquals("PV", ((TextView) live.findViewById(R.id.tv_info)).getText().toString());
        // Only the PV group's row is listed, so Meter power stays off this page.
        assertEquals(1, laidOut(live, R.id.rv_info_list).getAdapter().getItemCount());

        click(connect.findViewById(R.id.btn_disconnect));
        // Disconnecting brings back the connect button.
        until(() -> connect.findViewById(R.id.btn_connect).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aBlockParameterWithAValueNotReadYetIsNotWritten() throws IOException {
        File file = protocols("H3/H3P1.yml");
        write(file, protocol("fox", 0x10));
        YamlWxUtil yaml = new YamlWxUtil(file);
        // initData reports whether the pack was parsed; the settings screen is given its UI set as
        // JSON.
        assertTrue(yaml.initData());
        List<RxBusSetDevice> sent = new CopyOnWriteArrayList<>();
        listening = RxBus.getDefault().toObservable(RxBusSetDevice.class).subscribe(sent::add);
        Intent intent = new Intent(MyApp.getInstance(), LocalSetDeviceActivity.class)
                .putExtra("ui", new Gson().toJson(yaml.getUiSet())).putExtra("sn", WX_SN);
        LocalSetDeviceActivity settings = open(LocalSetDeviceActivity.class, intent);
        // Opening the screen posts a read request on RxBus, which the subscription above collects.
        assertEquals("read", sent.get(0).getType());

        click(settings.findViewById(R.id.j));
        assertEquals(text(R.string.fault), toast());
        // No value has been read, so writing the block is refused with a fault toast and no second
        // event is posted.
        assertEquals(1, sent.size());
    }

    @Test
    public void theErrorLogShowsWhatTheConnectionWroteAndIsCleared() {
        FileUtils.writeErrorLog("protocol version empty");
        ErrorLogActivity log = open(ErrorLogActivity.class);
        assertTrue(((TextView) log.findViewById(R.id.tv_error_log)).getText().toString().contains("protocol version empty"));
        click(log.findViewById(R.id.btn_clear_log));
        // Clearing the log deletes Error_Log.text from the external cache, so a newly opened log
        // screen shows nothing.
        assertFalse(new File(MyApp.getInstance().getExternalCacheDir(), "Error_Log.text").exists());
        assertEquals("", ((TextView) open(ErrorLogActivity.class).findViewById(R.id.tv_error_log)).getText().toString());
    }
}
