/*
 * Builds, in its constructor, the cloud state every EMS settings test starts from, and keeps
 * handles to the devices the tests inspect. The constructor signs an account in, creates a plant,
 * then fills each device's realtime, ems and settingUi JSON in place. Screens opened afterwards
 * load this data from the cloud, and what they send back lands in the same objects. Tests read
 * those objects, such as ems.ems ports and ems.settings, to see what the app saved, so one
 * instance is built per test before any screen opens.
 */
package com.valroto.foxcloud.ui.view.main.ems;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.alarm;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valroto.foxcloud.ui.view.login.AccountScreens;

import cloud.CloudServer;
import cloud.CloudState;

/**
 * An installer signed in to the cloud stand-in with a plant run by an EMS: two inverters on its first
 * RS485 port (the second one faulty), a charger, the EMS's meter and generator readings and the
 * settings it offers; a gateway with a three-phase meter and its control-mode settings; an
 * accessory module.
 */
public final class EmsCloud {

    /**
     * The running cloud from AccountScreens, also passed to request() when a test checks which
     * calls reached it.
     */
    public final CloudServer cloud;
    public final CloudState.Plant plant;
    public final CloudState.Device ems;
    public final CloudState.Device gateway;
    public final CloudState.Device module;

    public EmsCloud() {
        cloud = AccountScreens.cloud();
        // Written with commit, which stores the values before returning, so they are in place
        // before the first screen reads the preferences.
        AccountScreens.prefs().edit().putString("old_version", "2.1.41").putBoolean("is_first_user_plant", false)
                .putBoolean("is_first_user_device", false).commit();
        CloudState.Account owner = account(cloud, "ede", "power-house", 2);
        signIn(cloud, owner);
        plant = plant(cloud, owner, "Works");
        // The device types the cloud lists for an EMS; the add-device test expects the form to
        // show H3-pro series, the second of them and the type of both inverters on port 1.
        cloud.eu().state().emsDeviceTypes.add("H1 series");
        cloud.eu().state().emsDeviceTypes.add("H3-pro series");

        ems = device(cloud, plant, "ems", "EMS0001", 1);
        JsonObject reported = JsonParser.parseString("{model: 'EMS-2', network: '4G', signal: 3, limitSetPower: 30,"
                + " meterModel: 'DTSU666', meterStatus: 1, volt: [230.1, 231.2, 229.8], current: [4.1, 4.2, 4.3],"
                + " activePower: [0.9, 1.0, 1.1], reactivePower: [0.1, 0.1, 0.1], apparentPower: [1, 1.1, 1.2],"
                + " powerFactor: [0.98, 0.97, 0.99], freq: 50.02, energyImport: [10, 11, 12], energyExport: [1, 2, 3],"
                + " genStatus: 'Working', genPower: 4.5, genVoltage: 400}").getAsJsonObject();
        // Merges the reported keys one by one into ems.realtime; JsonObject.add replaces any key
        // already present with the same name.
        reported.entrySet().forEach(e -> ems.realtime.add(e.getKey(), e.getValue()));
        // Port 1 holds INV0001 at place 1 (address 0) and INV0002 at place 2 (address 7); port 2
        // is empty. The tests rely on these values: the next free place is 3, the edit form shows
        // 7, and full assignment renumbers the two devices 1 and 2.
        ems.ems.add("ports", JsonParser.parseString("[{portNumber: 1, rate: 9600, dataBit: 8, stopBit: 1, parityBit: 0,"
                + " deviceList: [{deviceType: 'H3-pro series', deviceSN: 'INV0001', deviceAddr: 1, deviceAddress: 0,"
                + " addressRecognition: true, deviceDisable: false},"
                + " {deviceType: 'H3-pro series', deviceSN: 'INV0002', deviceAddr: 2, deviceAddress: 7,"
                + " addressRecognition: true, deviceDisable: false}]},"
                + " {portNumber: 2, rate: 19200, dataBit: 8, stopBit: 1, parityBit: 2, deviceList: []}]"));
        // One generator group and two system_control groups, export limit first, which is the
        // order the system-control test expects; export_limit's range of 0 to 100 is why that
        // test's value of 150 is refused.
        JsonArray schema = JsonParser.parseString("["
                + "{ui: 'system_gen', key: 'gen', name: 'Generator', properties: ["
                + "  {key: 'gen_enable', name: 'Generator', value: 'disable', elemType: {uiType: 'switch'}},"
                + "  {key: 'gen_power', name: 'Rated power', unit: 'kW', value: '5', elemType: {uiType: 'input'},"
                + "   range: {lo: 1, hi: 20, enable: true}},"
                + "  {key: 'gen_mode', name: 'Start mode', value: 'Auto', elemType: {uiType: 'select', uiItems: ['Auto', 'Manual']}}]},"
                + "{ui: 'system_control', key: 'export', name: 'Export limit', tips: 'Power fed to the grid', properties: ["
                + "  {key: 'export_limit', name: 'Limit', unit: 'kW', value: '30', elemType: {uiType: 'input'},"
                + "   range: {lo: 0, hi: 100, enable: true}},"
                + "  {key: 'export_enable', name: 'Limit on', value: 'enable', elemType: {uiType: 'switch'}}]},"
                + "{ui: 'system_control', key: 'peak', name: 'Peak shaving', properties: ["
                + "  {key: 'peak_power', name: 'Peak', unit: 'kW', value: '40', elemType: {uiType: 'input'}}]}]").getAsJsonArray();
        schema.forEach(ems.settingUi::add);

        // The two plant inverters carry the same serials as the entries on port 1.
        CloudState.Device storage = device(cloud, plant, "device", "INV0001", 1);
        storage.realtime.addProperty("model", "H3-10.0");
        storage.realtime.addProperty("SoC", 55);
        storage.realtime.addProperty("pvPower", 3.2);
        storage.realtime.addProperty("loadsPower", 1.5);
        storage.realtime.addProperty("nominalPower", 10);
        CloudState.Device pv = device(cloud, plant, "device", "INV0002", 2);
        pv.realtime.addProperty("model", "T20");
        pv.realtime.addProperty("nominalPower", 20);
        pv.alarms.add(alarm("E12", "Grid voltage high"));
        device(cloud, plant, "charger", "CHG0001", 0);

        gateway = device(cloud, plant, "gateway", "GW0001", 1);
        // Unlike the EMS readings, each per-phase array here holds a single value.
        JsonObject meter = JsonParser.parseString("{model: 'RTU-1', firmwareVersion: '1.02', signal: 2, limitSetPower: 12,"
                + " meterModel: 'DDSU666', meterVersion: '2.1', meterStatus: 1, volt: [229.5], current: [5.5],"
                + " activePower: [1.25], reactivePower: [0.2], apparentPower: [1.3], powerFactor: [0.96], freq: 49.98,"
                + " energyImport: [120.5], energyExport: [33.25]}").getAsJsonObject();
        meter.entrySet().forEach(e -> gateway.realtime.add(e.getKey(), e.getValue()));
        // The selected ctrl_mode decides which extra properties appear: 'Export limit' adds an
        // export_power input limited to 0 to 50 kW, and 'Off' adds none.
        gateway.settingUi.add(JsonParser.parseString("{key: 'control', name: 'Control', block: false, properties: ["
                + " {key: 'ctrl_mode', name: 'Control mode', dynamicRending: true, value: 'Export limit',"
                + "  elemType: {uiType: 'select', uiItems: ['Export limit', 'Off']},"
                + "  dynamicProperties: {'Export limit': [{key: 'export_power', name: 'Export power', unit: 'kW', value: '10',"
                + "   elemType: {uiType: 'input'}, range: {lo: 0, hi: 50, enable: true}}], 'Off': []}}]}"));

        module = device(cloud, plant, "module", "MOD0001", 1);
        module.name = "Meter box";
        module.realtime.addProperty("model", "M1");
        module.realtime.addProperty("softVersion", "1.10");
        // Reports INV0001, the serial of the first inverter on port 1, as its deviceSN.
        module.realtime.addProperty("deviceSN", "INV0001");
    }
}
