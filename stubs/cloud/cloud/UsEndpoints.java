// Stand-in for the cloud back end (see CloudServer): the settings endpoints of net/api/USApi that
// the US inverters' screens read and write: the settings by section (work mode, self use,
// mandatory, TOU and its four plans, NEM 3.0, smart circuits and their time plans), the forced
// off-grid switch and the names kept for a device. The device side is not rebuilt: what an
// inverter reports is put by a test in CloudState.Device.settings, the sections under "us"
// ({mode, selfUse {...}, tou {...}, touEdit1 ... touEdit4, nem3 {enable, effectiveDate, forced},
// smartCircult {mergeEnable, circult [...]}, smartCircultPlan1 ...}) and its network values under
// "network" ({values {AAems__Aforced_offgrid ...}, version}); what the app sets changes them, as
// the inverter does when it is told.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UsEndpoints {

    /** A numbered section, such as touEdit2 or smartCircultPlan3: its name and number. */
    private static final Pattern NUMBERED = Pattern.compile("([A-Za-z]+?)(\\d+)");
    /** Settings that are a share of the battery, 0 to 100 %. */
    private static final String[] PERCENT = {"backupReserve", "socThreshold", "soc"};

    private UsEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.post("ros/v1/device/setting/get", call -> {
            JsonObject us = section(DeviceEndpoints.device(call, call.required("deviceID")), "us");
            String key = call.required("key");
            JsonObject answer = new JsonObject();
            if ("mode".equals(key)) {
                answer.add("mode", us.get("mode"));
                return answer;
            }
            // nem3Info is the detail of the NEM 3.0 section: its dates and forced periods
            String kept = "nem3Info".equals(key) ? "nem3" : key;
            if (!us.has(kept)) {
                throw new CloudError(CloudError.NOT_FOUND, "setting " + key + " not found");
            }
            Matcher numbered = NUMBERED.matcher(key);
            answer.add(numbered.matches() ? numbered.group(1) : key, us.get(kept).deepCopy());
            return answer;
        });
        cloud.post("ros/v1/device/setting/set", call -> {
            JsonObject us = section(DeviceEndpoints.device(call, call.required("deviceID")), "us");
            String operation = call.required("operation");
            // the answer is the section as the device now holds it
            if ("mode".equals(operation)) {
                us.addProperty("mode", call.required("mode"));
                JsonObject answer = new JsonObject();
                answer.add("mode", us.get("mode"));
                return answer;
            }
            JsonObject value = call.body().getAsJsonObject(operation);
            if (value == null) {
                throw new CloudError(CloudError.PARAMETER, operation + " is missing");
            }
            checkPercents(value);
            String key = value.has("order") ? operation + value.get("order").getAsInt() : operation;
            JsonObject kept = us.getAsJsonObject(key);
            if (kept == null) {
                kept = new JsonObject();
                us.add(key, kept);
            }
            merge(kept, value);
            return kept.deepCopy();
        });
        cloud.post("ros/v0/device/network/get", call -> {
            JsonObject network = section(DeviceEndpoints.device(call, call.required("deviceID")), "network");
            JsonObject reported = section(network, "values");
            JsonObject values = new JsonObject();
            JsonArray keys = call.body().getAsJsonArray("key");
            for (JsonElement key : keys == null ? new JsonArray() : keys) {
                if (reported.has(key.getAsString())) {
                    values.add(key.getAsString(), reported.get(key.getAsString()));
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("values", values);
            answer.add("version", network.get("version"));
            return answer;
        });
        cloud.post("ros/v0/device/network/set", call -> {
            JsonObject network = section(DeviceEndpoints.device(call, call.required("deviceID")), "network");
            JsonObject reported = section(network, "values");
            JsonObject values = call.body().getAsJsonObject("values");
            if (values == null || values.size() == 0) {
                throw new CloudError(CloudError.PARAMETER, "values is missing");
            }
            for (String name : values.keySet()) {
                if (!reported.has(name)) {
                    throw new CloudError(CloudError.PARAMETER, name + " is not a setting of the device");
                }
            }
            for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                reported.add(entry.getKey(), entry.getValue());
            }
            return null;
        });
        cloud.post("ros/v0/common/args/query", call -> {
            JsonObject args = section(section(owner(call), "args"), call.required("key"));
            JsonObject answer = new JsonObject();
            answer.add("args", args.deepCopy());
            return answer;
        });
        cloud.post("ros/v0/common/args/edit", call -> {
            JsonObject args = call.body().getAsJsonObject("args");
            if (args == null) {
                throw new CloudError(CloudError.PARAMETER, "args is missing");
            }
            section(owner(call), "args").add(call.required("key"), args.deepCopy());
            return null;
        });
    }

    /** The settings of what refType and refId name; only devices keep names here. */
    private static JsonObject owner(CloudCall call) throws CloudError {
        if (!"device".equals(call.required("refType"))) {
            throw new CloudError(CloudError.PARAMETER, "refType " + call.required("refType") + " keeps no arguments");
        }
        return DeviceEndpoints.device(call, call.required("refId")).settings;
    }

    private static JsonObject section(CloudState.Device device, String name) {
        return section(device.settings, name);
    }

    private static JsonObject section(JsonObject parent, String name) {
        JsonObject section = parent.getAsJsonObject(name);
        if (section == null) {
            section = new JsonObject();
            parent.add(name, section);
        }
        return section;
    }

    /**
     * Writes what was sent over what is kept. A numbered member (one with an "order") sent for a
     * list goes to that place of the list: a single circuit of smartCircult.circult.
     */
    private static void merge(JsonObject kept, JsonObject sent) {
        for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
            JsonElement old = kept.get(entry.getKey());
            JsonElement value = entry.getValue();
            if (old != null && old.isJsonArray() && value.isJsonObject() && value.getAsJsonObject().has("order")) {
                JsonArray list = old.getAsJsonArray();
                int place = value.getAsJsonObject().get("order").getAsInt() - 1;
                while (list.size() <= place) {
                    list.add(new JsonObject());
                }
                if (list.get(place).isJsonObject()) {
                    merge(list.get(place).getAsJsonObject(), value.getAsJsonObject());
                } else {
                    list.set(place, value.deepCopy());
                }
            } else if (old != null && old.isJsonObject() && value.isJsonObject()) {
                merge(old.getAsJsonObject(), value.getAsJsonObject());
            } else {
                kept.add(entry.getKey(), value.deepCopy());
            }
        }
    }

    private static void checkPercents(JsonObject value) throws CloudError {
        for (String name : PERCENT) {
            String text = CloudCall.text(value, name);
            if (text == null) {
                continue;
            }
            double percent;
            try {
                percent = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                throw new CloudError(CloudError.PARAMETER, name + " is not a number");
            }
            if (percent < 0 || percent > 100) {
                throw new CloudError(CloudError.PARAMETER, name + " is out of range");
            }
        }
        for (Map.Entry<String, JsonElement> entry : value.entrySet()) {
            if (entry.getValue().isJsonObject()) {
                checkPercents(entry.getValue().getAsJsonObject());
            }
        }
    }
}
