package com.valroto.foxcloud.ui.view.main.localnetwork.localset;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.cloud;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.follow;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.laidOut;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.popupWith;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.request;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.row;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.type;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.rxbus.RxBusReadDevice;
import com.valroto.foxcloud.net.model.rxbus.RxBusSetDevice;
import com.valroto.foxcloud.utils.FileUtils;
import com.valroto.foxcloud.utils.yaml.YamlWxUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cloud.CloudServer;
import okhttp3.mockwebserver.RecordedRequest;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.KeyValueCache;

/**
 * Offline local settings: the protocol packs before going to the device,
 * and, once connected, the device's parameters read and written and its live values shown. The
 * connected device answers over the bus the screens share with the connection screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalSetTest {

    /** A protocol: one parameter "Grid" (a voltage and an export switch) and live values in two groups. */
    private static String protocol(int writeCode) {
        return "version: \"1\"\nkind: modbus\nmodel:\n"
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

    private final List<RxBusSetDevice> sent = new CopyOnWriteArrayList<>();
    private Disposable device;

    @After
    public void leaveTheDevice() {
        if (device != null) device.dispose();
    }

    /** The connected device's side of the bus: what this screen (2 settings, 3 live values) asks of it. */
    private void deviceListens(int screen) {
        device = RxBus.getDefault().toObservable(RxBusSetDevice.class).subscribe(event -> {
            if (event.getActivityType() == screen) sent.add(event);
        });
    }

    private static void deviceAnswers(String key, String value, String... more) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        for (int i = 0; i + 1 < more.length; i += 2) map.put(more[i], more[i + 1]);
        RxBusReadDevice read = new RxBusReadDevice();
        read.setType("read");
        read.setMap(map);
        RxBus.getDefault().post(read);
        idle(0);
    }

    /** The protocol as the connection screen loads it from the downloaded pack. */
    private static YamlWxUtil loaded(String text) throws IOException {
        File file = new File(MyApp.getInstance().getCacheDir(), "device.yml");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        YamlWxUtil yaml = new YamlWxUtil(file);
        assertTrue(yaml.initData());
        return yaml;
    }

    private static File protocols(String name) {
        return new File(MyApp.getInstance().getExternalCacheDir(), "protocols/" + name);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void connectingNeedsTheCommonProtocolAndAKnownSerialNumber() throws IOException {
        LocalSetActivity entry = open(LocalSetActivity.class);
        click(entry.findViewById(R.id.btn_connection));
        LocalSetConnectionActivity connect = follow(entry, LocalSetConnectionActivity.class);
        type(connect, R.id.et_device_sn, "60BH3W1234567");
        click(connect.findViewById(R.id.btn_connect));
        assertEquals(text(R.string.yml_file_error), toast());

        protocols("").mkdirs();
        Files.write(protocols("common.yml").toPath(), "kind: fox\n".getBytes(StandardCharsets.UTF_8));
        KeyValueCache.getInstance().put("local_set_sn_rule",
                "{\"version\":\"1\",\"rules\":[{\"regexp\":\"^\\\\w{2}9(WL|W6)\\\\w{10}$\",\"type\":\"WXBL\"}]}");
        click(connect.findViewById(R.id.btn_connect));
        assertEquals(text(R.string.sn_type_error), toast());
    }

    @Test
    public void aParameterIsReadAndEachChangeIsWrittenToTheDevice() throws IOException {
        YamlWxUtil yaml = loaded(protocol(6));
        deviceListens(2);
        Intent intent = new Intent(MyApp.getInstance(), LocalSetDeviceActivity.class)
                .putExtra("ui", new Gson().toJson(yaml.getUiSet())).putExtra("sn", "60BH3W1234567");
        LocalSetDeviceActivity screen = open(LocalSetDeviceActivity.class, intent);
        assertEquals("read", sent.get(0).getType());
        assertEquals("Agrid", sent.get(0).getId());
        assertEquals(View.GONE, screen.findViewById(R.id.j).getVisibility());

        deviceAnswers("Agrid__Avolt", "230", "Agrid__Aexport", "false");
        assertEquals("230  V", rowText(row(screen, R.id.g, 0), R.id.tv_value));

        click(row(screen, R.id.g, 1).findViewById(R.id.iv_switch));
        RxBusSetDevice write = sent.get(sent.size() - 1);
        assertEquals("write", write.getType());
        assertEquals("Agrid__Aexport", write.getPropId());
        assertEquals("true", write.getMap().get("Agrid__Aexport"));
        assertEquals(1, write.getMap().size());
    }

    @Test
    public void aBlockParameterIsWrittenWholeAndNotWithAnEmptyValue() throws IOException {
        YamlWxUtil yaml = loaded(protocol(0x10));
        deviceListens(2);
        Intent intent = new Intent(MyApp.getInstance(), LocalSetDeviceActivity.class)
                .putExtra("ui", new Gson().toJson(yaml.getUiSet())).putExtra("sn", "60BH3W1234567");
        LocalSetDeviceActivity screen = open(LocalSetDeviceActivity.class, intent);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.j).getVisibility());

        click(screen.findViewById(R.id.j));
        assertEquals(text(R.string.fault), toast());
        assertEquals(1, sent.size());

        deviceAnswers("Agrid__Avolt", "230", "Agrid__Aexport", "true");
        click(row(screen, R.id.g, 1).findViewById(R.id.iv_switch));
        assertEquals(1, sent.size());
        click(screen.findViewById(R.id.j));
        RxBusSetDevice write = sent.get(sent.size() - 1);
        assertEquals("", write.getPropId());
        assertEquals("230", write.getMap().get("Agrid__Avolt"));
        assertEquals("false", write.getMap().get("Agrid__Aexport"));
    }

    @Test
    public void liveValuesArePolledAndShownByGroup() throws IOException {
        YamlWxUtil yaml = loaded(protocol(6));
        deviceListens(3);
        Intent intent = new Intent(MyApp.getInstance(), LocalSetRealInfoActivity.class)
                .putExtra("ui", new Gson().toJson(yaml.getUiReal())).putExtra("readFlag", true).putExtra("sn", "60BH3W1234567");
        ActivityController<LocalSetRealInfoActivity> controller = Robolectric.buildActivity(LocalSetRealInfoActivity.class, intent).setup();
        LocalSetRealInfoActivity screen = controller.get();
        try {
            until(() -> !sent.isEmpty());
            assertEquals("Alive", sent.get(0).getId());
            assertEquals(3, sent.get(0).getActivityType());
            assertEquals("PV", ((TextView) screen.findViewById(R.id.tv_info)).getText().toString());

            deviceAnswers("Alive__Apv", "1500", "Alive__Ameter", "-300");
            View row = row(screen, R.id.rv_info_list, 0);
            assertEquals("PV power", rowText(row, R.id.tv_name));
            assertEquals("1500  W", rowText(row, R.id.tv_value));
            assertEquals(1, laidOut(screen, R.id.rv_info_list).getAdapter().getItemCount());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theErrorLogShowsWhatTheConnectionWroteAndIsCleared() {
        FileUtils.writeErrorLog("protocol version empty");
        ErrorLogActivity log = open(ErrorLogActivity.class);
        assertTrue(((TextView) log.findViewById(R.id.tv_error_log)).getText().toString().contains("protocol version empty"));
        click(log.findViewById(R.id.btn_clear_log));
        assertFalse(new File(MyApp.getInstance().getExternalCacheDir(), "Error_Log.text").exists());
        assertEquals("", ((TextView) open(ErrorLogActivity.class).findViewById(R.id.tv_error_log)).getText().toString());
    }
}
