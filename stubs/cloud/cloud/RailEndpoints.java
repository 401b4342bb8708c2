// Stand-in for the cloud back end (see CloudServer): the rail-module (gateway) and meter
// endpoints of net/api/DeviceApi under electricmeter/vtw: a gateway's detail, its meter's live
// readings and energies, its history, and its settings from the schema it offers. The device side
// is not rebuilt: the meter readings a gateway (or an EMS with a meter) reported a test puts in its
// realtime values (meterModel, meterVersion, meterStatus; volt, current, activePower,
// reactivePower, apparentPower, powerFactor, energyImport, energyExport as one value per phase;
// freq), its settings schema in settingUi; what the app sets is kept in settings.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RailEndpoints {

    private RailEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.get("electricmeter/vtw/v0/detail", call -> detail(DeviceEndpoints.device(call, call.query("railID"))));
        cloud.get("electricmeter/vtw/v0/data/realtime", call -> realtime(DeviceEndpoints.device(call, call.query("railID"))));
        cloud.get("electricmeter/vtw/v0/data/energy", call -> energy(DeviceEndpoints.device(call, call.query("railID"))));
        cloud.post("electricmeter/vtw/v0/history/raw", call -> history(call, null));
        cloud.post("electricmeter/vtw/v0/history/report", call -> history(call, call.required("dimension")));
        cloud.get("electricmeter/vtw/v0/setting/ui", call -> {
            CloudState.Device rail = DeviceEndpoints.device(call, call.query("railID"));
            JsonObject answer = new JsonObject();
            answer.addProperty("protocol", CloudCall.text(rail.realtime, "protocol"));
            answer.add("parameters", rail.settingUi.deepCopy());
            return answer;
        });
        cloud.get("electricmeter/vtw/v0/setting/get", call -> {
            CloudState.Device rail = DeviceEndpoints.device(call, call.query("railID"));
            JsonObject values = new JsonObject();
            for (JsonObject property : properties(group(rail, call.query("key")))) {
                String key = property.get("key").getAsString();
                String set = CloudCall.text(rail.settings, key);
                String factory = CloudCall.text(property, "value");
                values.addProperty(key, set != null ? set : factory == null ? "" : factory);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("protocol", CloudCall.text(rail.realtime, "protocol"));
            answer.add("values", values);
            return answer;
        });
        cloud.post("electricmeter/vtw/v0/setting/set", RailEndpoints::set);
    }

    private static double number(CloudState.Device device, String name) {
        JsonElement value = device.realtime.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static String text(CloudState.Device device, String name, String otherwise) {
        String value = CloudCall.text(device.realtime, name);
        return value == null ? otherwise : value;
    }

    private static String format(double number) {
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The phases of a reading the meter reported: one value, or three (R, S, T). */
    private static List<Double> phases(CloudState.Device rail, String name) {
        List<Double> phases = new ArrayList<>();
        JsonElement reported = rail.realtime.get(name);
        if (reported != null && reported.isJsonArray()) {
            reported.getAsJsonArray().forEach(phase -> phases.add(phase.getAsDouble()));
        } else if (reported != null && !reported.isJsonNull()) {
            phases.add(reported.getAsDouble());
        }
        return phases;
    }

    private static boolean singlePhase(CloudState.Device rail) {
        return phases(rail, "volt").size() <= 1;
    }

    /** RailModuleDeviceDetailModel: the rail (communication 1 while it reports) and its meter. */
    private static JsonObject detail(CloudState.Device rail) {
        JsonObject info = new JsonObject();
        info.addProperty("id", rail.id);
        info.addProperty("sn", rail.sn);
        info.addProperty("name", rail.name);
        info.addProperty("model", text(rail, "model", ""));
        info.addProperty("firmwareVersion", text(rail, "firmwareVersion", ""));
        info.addProperty("dataUpdateTime", text(rail, "time", EmsEndpoints.now()));
        info.addProperty("communication", rail.status == 1 ? 1 : 0);
        info.addProperty("signal", (int) number(rail, "signal"));
        double power = 0;
        for (double phase : phases(rail, "activePower")) {
            power += phase;
        }
        info.add("power", PlantEndpoints.value(power, "kW"));
        info.add("limitSetPower", PlantEndpoints.value(number(rail, "limitSetPower"), "kW"));
        JsonObject meter = new JsonObject();
        meter.addProperty("model", text(rail, "meterModel", ""));
        meter.addProperty("softVersion", text(rail, "meterVersion", ""));
        meter.addProperty("status", (int) number(rail, "meterStatus"));
        JsonObject answer = new JsonObject();
        answer.add("railInfo", info);
        answer.add("meterInfo", meter);
        return answer;
    }

    private static JsonObject item(List<Double> data, String unit) {
        JsonArray values = new JsonArray();
        data.forEach(value -> values.add(format(value)));
        JsonObject item = new JsonObject();
        item.add("data", values);
        item.addProperty("unit", unit);
        return item;
    }

    /** RailModuleDeviceRealTimeModel: each reading per phase, the frequency once. */
    private static JsonObject realtime(CloudState.Device rail) {
        JsonObject answer = new JsonObject();
        answer.addProperty("singlePhase", singlePhase(rail));
        answer.add("volt", item(phases(rail, "volt"), "V"));
        answer.add("current", item(phases(rail, "current"), "A"));
        answer.add("activePower", item(phases(rail, "activePower"), "kW"));
        answer.add("reactivePower", item(phases(rail, "reactivePower"), "kVar"));
        answer.add("apparentPower", item(phases(rail, "apparentPower"), "kVA"));
        answer.add("powerFactor", item(phases(rail, "powerFactor"), ""));
        answer.add("freq", PlantEndpoints.value(number(rail, "freq"), "Hz"));
        return answer;
    }

    /** The energy per phase, a three-phase meter's led by the total of its phases. */
    private static JsonObject energyItem(CloudState.Device rail, String name) {
        List<Double> phases = phases(rail, name);
        if (!singlePhase(rail)) {
            double total = 0;
            for (double phase : phases) {
                total += phase;
            }
            phases.add(0, total);
        }
        return item(phases, "kWh");
    }

    /** RailModuleDeviceEnergyModel: imported and exported energy. */
    private static JsonObject energy(CloudState.Device rail) {
        JsonObject answer = new JsonObject();
        answer.addProperty("singlePhase", singlePhase(rail));
        answer.add("energyImport", energyItem(rail, "energyImport"));
        answer.add("energyExport", energyItem(rail, "energyExport"));
        return answer;
    }

    /**
     * The meter's history (PlantHistoryModel) as DeviceEndpoints makes a device's; the app names
     * no variables, so the day's curve shows the powers it recorded and a report its energies.
     */
    private static JsonElement history(CloudCall call, String dimension) throws CloudError {
        CloudState.Device rail = DeviceEndpoints.device(call, call.required("railID"));
        JsonObject body = call.body().deepCopy();
        if (dimension == null && !body.has("variables")) {
            JsonArray powers = new JsonArray();
            for (String name : rail.history.keySet()) {
                if (name.endsWith("Power")) {
                    powers.add(name);
                }
            }
            body.add("variables", powers);
        }
        return DeviceEndpoints.history(rail, body, dimension);
    }

    private static JsonObject group(CloudState.Device rail, String key) throws CloudError {
        for (JsonElement group : rail.settingUi) {
            if (key != null && key.equals(CloudCall.text(group.getAsJsonObject(), "key"))) {
                return group.getAsJsonObject();
            }
        }
        throw new CloudError(CloudError.NOT_FOUND, "setting " + key + " not found");
    }

    /** A group's properties and the properties each choice of a dynamic property brings. */
    private static List<JsonObject> properties(JsonObject group) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement property : group.getAsJsonArray("properties")) {
            found.add(property.getAsJsonObject());
            JsonObject dynamic = property.getAsJsonObject().getAsJsonObject("dynamicProperties");
            if (dynamic != null) {
                for (Map.Entry<String, JsonElement> choice : dynamic.entrySet()) {
                    choice.getValue().getAsJsonArray().forEach(shown -> found.add(shown.getAsJsonObject()));
                }
            }
        }
        return found;
    }

    /** The values of one group (railID, key, values), each checked as EMS settings are. */
    private static JsonElement set(CloudCall call) throws CloudError {
        CloudState.Device rail = DeviceEndpoints.device(call, call.required("railID"));
        String key = call.required("key");
        List<JsonObject> allowed = properties(group(rail, key));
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
            EmsEndpoints.check(property, entry.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            rail.settings.addProperty(entry.getKey(), entry.getValue().getAsString());
        }
        return null;
    }
}
