// Stand-in for the cloud back end (see CloudServer): the EMS endpoints of net/api/DeviceApi (an
// EMS's detail and history, the devices on its RS485 ports with their addresses and the ports'
// serial settings, its system and generator settings from the schema it offers, the generator's
// readings, the plant's parallel system) and the detail of an accessory module. The EMS itself is
// not rebuilt: what it reported and offers (realtime values, RS485 ports, settings schema) a test
// puts on its CloudState.Device; what the app sets is kept there and read back.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

final class EmsEndpoints {

    /** EmsDeviceBean.modelType: an energy-storage inverter, a PV inverter, a charger. */
    private static final int ENERGY = 1, PV = 2, CHARGER = 3;

    private EmsEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.post("dew/v0/ems/history/raw", call -> history(call, null));
        cloud.post("dew/v0/ems/history/report", call -> history(call, call.required("dimension")));
        cloud.get("dew/v0/ems/setting/get", call -> {
            JsonObject answer = new JsonObject();
            JsonArray ports = new JsonArray();
            for (JsonElement port : ports(ems(call, call.query("emsID")))) {
                JsonObject shown = new JsonObject();
                shown.add("portNumber", port.getAsJsonObject().get("portNumber"));
                shown.add("deviceList", devices(port.getAsJsonObject()).deepCopy());
                ports.add(shown);
            }
            answer.add("ports", ports);
            return answer;
        });
        cloud.get("dew/v0/ems/setting/device/type/get", call -> {
            JsonObject answer = new JsonObject();
            JsonArray types = new JsonArray();
            call.state.emsDeviceTypes.forEach(types::add);
            answer.add("deviceTypes", types);
            return answer;
        });
        cloud.post("dew/v0/ems/setting/device", EmsEndpoints::setDevice);
        cloud.post("dew/v0/ems/setting/address/assign/set", EmsEndpoints::assign);
        cloud.post("dew/v0/ems/setting/rate/get", call -> {
            JsonObject port = port(call);
            JsonObject answer = new JsonObject();
            for (String name : new String[]{"rate", "dataBit", "stopBit", "parityBit"}) {
                answer.add(name, port.get(name));
            }
            return answer;
        });
        cloud.post("dew/v0/ems/setting/rate/set", EmsEndpoints::setRate);
        cloud.get("dew/v0/ems/gen/setting/get/ui", call -> {
            CloudState.Device ems = ems(call, call.query("emsID"));
            JsonObject answer = new JsonObject();
            answer.addProperty("protocol", CloudCall.text(ems.realtime, "protocol"));
            answer.add("parameters", groups(ems, call.query("key")));
            return answer;
        });
        cloud.get("dew/v0/ems/gen/setting/get", call -> {
            CloudState.Device ems = ems(call, call.query("emsID"));
            JsonObject values = new JsonObject();
            for (JsonObject property : properties(group(ems, call.query("key")))) {
                values.addProperty(property.get("key").getAsString(), value(ems, property));
            }
            JsonObject answer = new JsonObject();
            answer.add("values", values);
            return answer;
        });
        cloud.post("dew/v0/ems/gen/setting/set", EmsEndpoints::setSettings);
        cloud.post("dew/v0/ems/setting/reset", call -> {
            // the settings the app made are forgotten: each property reads its factory value again
            CloudState.Device ems = ems(call, call.required("emsID"));
            for (JsonElement group : ems.settingUi) {
                for (JsonObject property : properties(group.getAsJsonObject())) {
                    ems.settings.remove(property.get("key").getAsString());
                }
            }
            return null;
        });
        cloud.get("dew/v0/ems/gen/real/time", call -> generator(ems(call, call.query("emsID"))));
        cloud.get("dew/v0/plant/flow/parallelDetail", call -> parallel(PlantEndpoints.own(call, call.query("plantID"))));
    }

    /** An EMS of a plant the signed-in account sees. */
    private static CloudState.Device ems(CloudCall call, String id) throws CloudError {
        CloudState.Device device = DeviceEndpoints.device(call, id);
        if (!"ems".equals(device.category)) {
            throw new CloudError(CloudError.NOT_FOUND, "EMS not found");
        }
        return device;
    }

    private static CloudState.Plant plantOf(CloudState state, CloudState.Device device) {
        for (CloudState.Plant plant : state.plants.values()) {
            if (plant.devices.contains(device)) {
                return plant;
            }
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static double number(CloudState.Device device, String name) {
        JsonElement value = device.realtime.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static String text(CloudState.Device device, String name, String otherwise) {
        String value = CloudCall.text(device.realtime, name);
        return value == null ? otherwise : value;
    }

    private static JsonArray ports(CloudState.Device ems) {
        if (!ems.ems.has("ports")) {
            ems.ems.add("ports", new JsonArray());
        }
        return ems.ems.getAsJsonArray("ports");
    }

    private static JsonArray devices(JsonObject port) {
        if (!port.has("deviceList")) {
            port.add("deviceList", new JsonArray());
        }
        return port.getAsJsonArray("deviceList");
    }

    /** The RS485 port the request names (emsID, port). */
    private static JsonObject port(CloudCall call) throws CloudError {
        CloudState.Device ems = ems(call, call.required("emsID"));
        int number = integer(call.required("port"), "port");
        for (JsonElement port : ports(ems)) {
            if (port.getAsJsonObject().get("portNumber").getAsInt() == number) {
                return port.getAsJsonObject();
            }
        }
        throw new CloudError(CloudError.NOT_FOUND, "the EMS has no port " + number);
    }

    private static int integer(String text, String name) throws CloudError {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new CloudError(CloudError.PARAMETER, name + " is not a number");
        }
    }

    private static JsonObject find(JsonArray devices, String sn) {
        for (JsonElement device : devices) {
            if (sn.equals(CloudCall.text(device.getAsJsonObject(), "deviceSN"))) {
                return device.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Adds, changes or (deviceDelete "true") removes a device on a port. A device's SN is on one
     * port of the EMS at most; its place on the port (deviceAddr 1..30) is its own; its bus address
     * is 0..255; its type is one the cloud knows.
     */
    private static JsonElement setDevice(CloudCall call) throws CloudError {
        CloudState.Device ems = ems(call, call.required("emsID"));
        JsonObject port = port(call);
        String sn = call.required("deviceSN");
        JsonArray devices = devices(port);
        JsonObject existing = find(devices, sn);
        if ("true".equals(CloudCall.text(call.body(), "deviceDelete"))) {
            if (existing == null) {
                throw new CloudError(CloudError.NOT_FOUND, "device " + sn + " is not on the port");
            }
            devices.remove(existing);
            return null;
        }
        if (existing == null) {
            for (JsonElement other : ports(ems)) {
                if (find(devices(other.getAsJsonObject()), sn) != null) {
                    throw new CloudError(CloudError.PARAMETER, "device " + sn + " is already on a port");
                }
            }
        }
        String type = call.required("deviceType");
        if (!call.state.emsDeviceTypes.contains(type)) {
            throw new CloudError(CloudError.PARAMETER, "unknown device type " + type);
        }
        int addr = integer(call.required("deviceAddr"), "deviceAddr");
        if (addr < 1 || addr > 30) {
            throw new CloudError(CloudError.PARAMETER, "deviceAddr must lie in 1 to 30");
        }
        for (JsonElement other : devices) {
            if (other != existing && other.getAsJsonObject().get("deviceAddr").getAsInt() == addr) {
                throw new CloudError(CloudError.PARAMETER, "deviceAddr " + addr + " is taken");
            }
        }
        int address = integer(call.required("deviceAddress"), "deviceAddress");
        if (address < 0 || address > 255) {
            throw new CloudError(CloudError.PARAMETER, "deviceAddress must lie in 0 to 255");
        }
        JsonObject device = existing == null ? new JsonObject() : existing;
        device.addProperty("deviceType", type);
        device.addProperty("deviceSN", sn);
        device.addProperty("deviceAddr", addr);
        device.addProperty("deviceAddress", address);
        device.addProperty("addressRecognition", "true".equals(CloudCall.text(call.body(), "addressRecognition")));
        device.addProperty("deviceDisable", "true".equals(CloudCall.text(call.body(), "deviceDisable")));
        if (existing == null) {
            devices.add(device);
        }
        return null;
    }

    /**
     * The EMS gives bus addresses to the port's devices that recognise addresses, in the order of
     * their places, at most maxNumber of them: mode 1 (full amount) renumbers them all from 1,
     * mode 0 (increment) keeps the addresses given and numbers only those without one (0), from
     * the lowest free address.
     */
    private static JsonElement assign(CloudCall call) throws CloudError {
        JsonObject port = port(call);
        int mode = integer(call.required("mode"), "mode");
        int max = integer(call.required("maxNumber"), "maxNumber");
        if (max < 1) {
            throw new CloudError(CloudError.PARAMETER, "maxNumber must be at least 1");
        }
        List<JsonObject> recognising = new ArrayList<>();
        for (JsonElement device : devices(port)) {
            if (device.getAsJsonObject().get("addressRecognition").getAsBoolean()) {
                recognising.add(device.getAsJsonObject());
            }
        }
        recognising.sort((a, b) -> a.get("deviceAddr").getAsInt() - b.get("deviceAddr").getAsInt());
        TreeSet<Integer> taken = new TreeSet<>();
        int given = 0;
        for (JsonObject device : recognising) {
            if (mode == 1) {
                device.addProperty("deviceAddress", 0);
            } else if (device.get("deviceAddress").getAsInt() != 0) {
                taken.add(device.get("deviceAddress").getAsInt());
                given++;
            }
        }
        int next = 1;
        for (JsonObject device : recognising) {
            if (device.get("deviceAddress").getAsInt() != 0) {
                continue;
            }
            if (given == max) {
                break;
            }
            while (taken.contains(next)) {
                next++;
            }
            device.addProperty("deviceAddress", next);
            taken.add(next);
            given++;
        }
        port.addProperty("assignMode", mode);
        port.addProperty("maxNumber", max);
        return null;
    }

    /** The port's baud rate (9600..115200, a multiple of 1200), data bits, stop bits and parity. */
    private static JsonElement setRate(CloudCall call) throws CloudError {
        JsonObject port = port(call);
        int rate = integer(call.required("rate"), "rate");
        if (rate < 9600 || rate > 115200 || rate % 1200 != 0) {
            throw new CloudError(CloudError.PARAMETER, "rate must be a multiple of 1200 from 9600 to 115200");
        }
        int dataBit = integer(call.required("dataBit"), "dataBit");
        if (dataBit < 5 || dataBit > 8) {
            throw new CloudError(CloudError.PARAMETER, "dataBit must lie in 5 to 8");
        }
        double stopBit;
        try {
            stopBit = Double.parseDouble(call.required("stopBit"));
        } catch (NumberFormatException e) {
            throw new CloudError(CloudError.PARAMETER, "stopBit is not a number");
        }
        if (stopBit != 1 && stopBit != 1.5 && stopBit != 2) {
            throw new CloudError(CloudError.PARAMETER, "stopBit must be 1, 1.5 or 2");
        }
        int parity = integer(call.required("parityBit"), "parityBit");
        if (parity < 0 || parity > 2) {
            throw new CloudError(CloudError.PARAMETER, "parityBit must be 0, 1 or 2");
        }
        port.addProperty("rate", rate);
        port.addProperty("dataBit", dataBit);
        port.addProperty("stopBit", stopBit);
        port.addProperty("parityBit", parity);
        return null;
    }

    /** The settings groups the EMS offers on the screen with this key (system_gen, system_control). */
    private static JsonArray groups(CloudState.Device ems, String ui) {
        JsonArray groups = new JsonArray();
        for (JsonElement group : ems.settingUi) {
            if (ui != null && ui.equals(CloudCall.text(group.getAsJsonObject(), "ui"))) {
                JsonObject shown = group.getAsJsonObject().deepCopy();
                for (JsonObject property : properties(shown)) {
                    property.addProperty("value", value(ems, property));
                }
                groups.add(shown);
            }
        }
        return groups;
    }

    private static JsonObject group(CloudState.Device device, String key) throws CloudError {
        for (JsonElement group : device.settingUi) {
            if (key != null && key.equals(CloudCall.text(group.getAsJsonObject(), "key"))) {
                return group.getAsJsonObject();
            }
        }
        throw new CloudError(CloudError.NOT_FOUND, "setting " + key + " not found");
    }

    private static List<JsonObject> properties(JsonObject group) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray properties = group.getAsJsonArray("properties");
        for (JsonElement property : properties == null ? new JsonArray() : properties) {
            found.add(property.getAsJsonObject());
        }
        return found;
    }

    /** What the app set, else the factory value the schema gives, else empty. */
    private static String value(CloudState.Device device, JsonObject property) {
        String set = CloudCall.text(device.settings, property.get("key").getAsString());
        if (set != null) {
            return set;
        }
        String factory = CloudCall.text(property, "value");
        return factory == null ? "" : factory;
    }

    /**
     * The values of one group (emsID, key, values): each must be a property of the group, a
     * switch "enable" or "disable", a choice one of its items, a number within its range.
     */
    private static JsonElement setSettings(CloudCall call) throws CloudError {
        CloudState.Device ems = ems(call, call.required("emsID"));
        String key = call.required("key");
        List<JsonObject> allowed = properties(group(ems, key));
        JsonObject values = call.body().getAsJsonObject("values");
        if (values == null || values.size() == 0) {
            throw new CloudError(CloudError.PARAMETER, "values is missing");
        }
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            JsonObject property = null;
            for (JsonObject candidate : allowed) {
                if (candidate.get("key").getAsString().equals(entry.getKey())) {
                    property = candidate;
                }
            }
            if (property == null) {
                throw new CloudError(CloudError.PARAMETER, entry.getKey() + " is not a setting of " + key);
            }
            check(property, entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            ems.settings.addProperty(entry.getKey(), entry.getValue().getAsString());
        }
        return null;
    }

    static void check(JsonObject property, String value) throws CloudError {
        String name = property.get("key").getAsString();
        JsonObject elemType = property.getAsJsonObject("elemType");
        String uiType = elemType == null ? "input" : CloudCall.text(elemType, "uiType");
        if ("switch".equals(uiType)) {
            if (!"enable".equals(value) && !"disable".equals(value)) {
                throw new CloudError(CloudError.PARAMETER, name + " must be enable or disable");
            }
            return;
        }
        if ("select".equals(uiType)) {
            JsonArray items = elemType.getAsJsonArray("uiItems");
            for (JsonElement item : items == null ? new JsonArray() : items) {
                if (item.getAsString().equals(value)) {
                    return;
                }
            }
            throw new CloudError(CloudError.PARAMETER, name + " must be one of " + elemType.get("uiItems"));
        }
        double number;
        try {
            number = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new CloudError(CloudError.PARAMETER, name + " is not a number");
        }
        JsonObject range = property.getAsJsonObject("range");
        if (range != null && range.get("enable").getAsBoolean()
                && (number < range.get("lo").getAsDouble() || number > range.get("hi").getAsDouble())) {
            throw new CloudError(CloudError.PARAMETER, name + " is out of range");
        }
    }

    /** The EMS's history (PlantHistoryModel), as DeviceEndpoints makes a device's. */
    private static JsonElement history(CloudCall call, String dimension) throws CloudError {
        return DeviceEndpoints.history(ems(call, call.required("emsID")), call.body(), dimension);
    }

    /** The generator's readings (EmsGenRealTimeModel); a reading the EMS did not report is absent. */
    private static JsonObject generator(CloudState.Device ems) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", text(ems, "genStatus", "Closed"));
        String[][] readings = {{"power", "genPower", "kW"}, {"current", "genCurrent", "A"}, {"voltage", "genVoltage", "V"},
                {"frequency", "genFrequency", "Hz"}, {"todayEnergy", "genTodayEnergy", "kWh"}, {"totalEnergy", "genTotalEnergy", "kWh"}};
        for (String[] reading : readings) {
            if (ems.realtime.has(reading[1])) {
                answer.add(reading[0], PlantEndpoints.value(number(ems, reading[1]), reading[2]));
            }
        }
        return answer;
    }

    /**
     * DeviceDetailModel.EMS: 0 online, 1 offline, 2 faulty; the devices on its ports counted by
     * what the plant's devices of those SNs report (a device the cloud does not know is offline);
     * the generator when it offers generator settings; its meter when it reported one.
     */
    static JsonObject emsSection(CloudState state, CloudState.Device ems) {
        JsonObject section = new JsonObject();
        section.addProperty("id", ems.id);
        section.addProperty("sn", ems.sn);
        section.addProperty("state", ems.status == 1 ? 0 : ems.status == 2 ? 2 : 1);
        section.addProperty("dataUpdateTime", text(ems, "time", now()));
        section.addProperty("model", text(ems, "model", ""));
        section.addProperty("network", text(ems, "network", ""));
        section.addProperty("signal", (int) number(ems, "signal"));
        section.add("limitSetPower", PlantEndpoints.value(number(ems, "limitSetPower"), "kW"));
        JsonObject version = new JsonObject();
        version.addProperty("master", text(ems, "masterVersion", ""));
        version.addProperty("slave", text(ems, "slaveVersion", ""));
        version.addProperty("manager", text(ems, "managerVersion", ""));
        section.add("version", version);
        section.addProperty("settingEnable", ports(ems).size() > 0 || ems.settingUi.size() > 0);
        CloudState.Plant plant = plantOf(state, ems);
        section.addProperty("plantId", plant == null ? "" : plant.id);
        int total = 0, online = 0, fault = 0;
        for (JsonElement port : ports(ems)) {
            for (JsonElement onPort : devices(port.getAsJsonObject())) {
                total++;
                String sn = CloudCall.text(onPort.getAsJsonObject(), "deviceSN");
                for (CloudState.Device device : plant == null ? new ArrayList<CloudState.Device>() : plant.devices) {
                    if (device.sn.equals(sn)) {
                        online += device.status == 1 ? 1 : 0;
                        fault += device.status == 2 ? 1 : 0;
                    }
                }
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("total", total);
        count.addProperty("online", online);
        count.addProperty("fault", fault);
        count.addProperty("offline", total - online - fault);
        section.add("count", count);
        section.addProperty("genEnable", groups(ems, "system_gen").size() > 0);
        JsonObject meter = new JsonObject();
        meter.addProperty("railID", ems.id);
        meter.addProperty("deviceModel", text(ems, "meterModel", ""));
        meter.addProperty("status", (int) number(ems, "meterStatus"));
        meter.addProperty("meterEnable", ems.realtime.has("meterModel"));
        section.add("emsMeter", meter);
        section.addProperty("gridStatus", (int) number(ems, "gridStatus"));
        return section;
    }

    /** DeviceDetailModel.Module: 1 online; the device it is fitted to; its category (1 standard). */
    static JsonObject moduleSection(CloudState.Device module) {
        JsonObject section = new JsonObject();
        section.addProperty("id", module.id);
        section.addProperty("sn", module.sn);
        section.addProperty("name", module.name);
        section.addProperty("state", module.status == 1 ? 1 : 0);
        section.addProperty("model", text(module, "model", ""));
        section.addProperty("softVersion", text(module, "softVersion", ""));
        section.addProperty("signal", (int) number(module, "signal"));
        section.addProperty("deviceSN", text(module, "deviceSN", ""));
        section.addProperty("dataUpdateTime", text(module, "time", now()));
        section.addProperty("moduleCategory", module.realtime.has("moduleCategory") ? (int) number(module, "moduleCategory") : 1);
        return section;
    }

    private static JsonObject alarm(JsonElement reported) {
        JsonObject alarm = new JsonObject();
        alarm.add("time", reported.getAsJsonObject().get("time"));
        alarm.add("content", reported.getAsJsonObject().get("content"));
        return alarm;
    }

    /**
     * The plant's parallel system (EmsDetailModel): its inverters (energy-storage ones when they
     * report a battery, else PV ones) and chargers with their readings, counted by status, and the
     * plant's powers and lifetime energies summed over its devices.
     */
    private static JsonObject parallel(CloudState.Plant plant) {
        JsonArray devices = new JsonArray();
        int online = 0, fault = 0;
        boolean ems = false;
        for (CloudState.Device device : plant.devices) {
            ems |= "ems".equals(device.category);
            int type = "charger".equals(device.category) ? CHARGER
                    : "device".equals(device.category) ? (device.realtime.has("SoC") ? ENERGY : PV) : 0;
            if (type == 0) {
                continue;
            }
            online += device.status == 1 ? 1 : 0;
            fault += device.status == 2 ? 1 : 0;
            JsonObject bean = new JsonObject();
            bean.addProperty("deviceId", device.id);
            bean.addProperty("deviceSn", device.sn);
            bean.addProperty("productType", text(device, "model", ""));
            bean.addProperty("modelType", type);
            bean.addProperty("status", device.status);
            JsonArray alarms = new JsonArray();
            device.alarms.forEach(reported -> alarms.add(alarm(reported)));
            bean.add("alarmInfo", alarms);
            if (type == CHARGER) {
                bean.add("chargerPower", PlantEndpoints.value(number(device, "chargerPower"), "kW"));
            } else {
                bean.add("pvPower", PlantEndpoints.value(number(device, "pvPower"), "kW"));
                bean.add("pvEnergy", PlantEndpoints.value(number(device, "todayYield"), "kWh"));
            }
            if (type == ENERGY) {
                bean.addProperty("batterySn", text(device, "batterySn", ""));
                bean.add("soc", PlantEndpoints.value(number(device, "SoC"), "%"));
                bean.add("batteryPower", PlantEndpoints.value(number(device, "batChargePower") - number(device, "batDischargePower"), "kW"));
            }
            devices.add(bean);
        }
        JsonObject count = new JsonObject();
        count.addProperty("total", devices.size());
        count.addProperty("online", online);
        count.addProperty("fault", fault);
        count.addProperty("offline", devices.size() - online - fault);
        JsonObject answer = new JsonObject();
        answer.addProperty("columnNum", Math.max(1, Math.min(3, devices.size())));
        answer.add("deviceNo", count);
        answer.add("devicesList", devices);
        answer.addProperty("emsFlag", ems);
        answer.add("loadPower", PlantEndpoints.value(PlantEndpoints.sum(plant, "loadsPower"), "kW"));
        answer.add("gridPower", PlantEndpoints.value(PlantEndpoints.sum(plant, "feedinPower")
                - PlantEndpoints.sum(plant, "gridConsumptionPower"), "kW"));
        answer.add("pvCapacity", PlantEndpoints.value(PlantEndpoints.sum(plant, "pvCapacity"), "kWp"));
        answer.add("inverterCapacity", PlantEndpoints.value(PlantEndpoints.sum(plant, "nominalPower"), "kW"));
        answer.add("gridTotalExportEnergy", PlantEndpoints.value(PlantEndpoints.sum(plant, "feedin"), "kWh"));
        answer.add("gridTotalImportEnergy", PlantEndpoints.value(PlantEndpoints.sum(plant, "gridConsumption"), "kWh"));
        answer.add("loadTotalEnergy", PlantEndpoints.value(PlantEndpoints.sum(plant, "loads"), "kWh"));
        return answer;
    }
}
