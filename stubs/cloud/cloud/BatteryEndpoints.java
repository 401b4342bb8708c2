// Stand-in for the cloud back end (see CloudServer): the battery endpoints of net/api/BatteryApi,
// the battery history of DeviceApi, the backup estimate of USApi and the detail sections of
// batteries and micro (balcony) storages that DeviceEndpoints answers. What the app sets on a
// battery (charge windows, minimum SoC, warm-up) is kept in its CloudState.Device.settings under
// "chargingTimes", "minSoc" and "warmup", and reads as the battery's factory state until then;
// the rest is worked out from what the battery last reported (the device side is not rebuilt: a
// test sets CloudState.Device.realtime and history). A battery reports, by name: SoC, soh (%),
// capacity (usable kWh), volt (V), current (A), invBatPower (kW, charging above 0), temperature,
// cellTemperature, ambientTemperature (°C), chargingEnergyDaily, dischargingEnergyDaily,
// chargingEnergyTotal, dischargingEnergyTotal (kWh), resistance (mΩ), extremeTime,
// extremeChargingTime (h), associatedSN (its inverter), deviceCategory (2 when built into the
// inverter), modules [{sn, date, version}], warmupSupport, productType, version and time (of the
// report); a micro storage also pvPower, feedinPower, gridConsumptionPower (kW), todayFeedin,
// todayGridConsumption (kWh), ratedPower (kW of its PV), grid, model, workMode, masterVersion and
// slaveVersion.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class BatteryEndpoints {

    /** SoC at or below which a discharge counts as deep. */
    static final double DEEP_DISCHARGE_SOC = 5;

    private BatteryEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.get("dew/v0/battery/data/realtime", call -> realtime(DeviceEndpoints.device(call, call.query("batteryID"))));
        cloud.get("dew/v0/battery/health", call -> health(DeviceEndpoints.device(call, call.query("batteryID"))));
        cloud.get("dew/v0/battery/expected/life", call -> expectedLife(DeviceEndpoints.device(call, call.query("batteryID"))));
        cloud.get("dew/v0/battery/time/get", call -> chargingTimes(DeviceEndpoints.device(call, call.query("deviceID"))));
        cloud.post("dew/v0/battery/time/set", call -> {
            CloudState.Device battery = DeviceEndpoints.device(call, call.required("deviceID"));
            JsonArray times = call.body().getAsJsonArray("times");
            if (times == null || times.size() == 0) {
                throw new CloudError(CloudError.PARAMETER, "times is missing");
            }
            for (JsonElement time : times) {
                checkTime(time.getAsJsonObject().getAsJsonObject("startTime"));
                checkTime(time.getAsJsonObject().getAsJsonObject("endTime"));
            }
            JsonObject set = new JsonObject();
            set.add("times", times.deepCopy());
            battery.settings.add("chargingTimes", set);
            return null;
        });
        cloud.get("dew/v0/battery/soc/get", call -> minSoc(DeviceEndpoints.device(call, call.query("deviceID"))));
        cloud.post("dew/v0/battery/soc/set", call -> {
            CloudState.Device battery = DeviceEndpoints.device(call, call.required("deviceID"));
            JsonObject soc = minSoc(battery);
            int minSoc = (int) parse("minSOC", call.required("minSOC"));
            int minGridSoc = (int) parse("minGridSOC", call.required("minGridSOC"));
            checkRange(soc.getAsJsonObject("minSOCRange"), minSoc, "minSOC");
            checkRange(soc.getAsJsonObject("minGridSOCRange"), minGridSoc, "minGridSOC");
            if (minGridSoc < minSoc) {
                throw new CloudError(CloudError.PARAMETER, "minGridSOC is below minSOC");
            }
            soc.addProperty("minSOC", minSoc);
            soc.addProperty("minGridSOC", minGridSoc);
            battery.settings.add("minSoc", soc);
            return null;
        });
        cloud.get("dew/v0/battery/warmup/get", call -> warmup(DeviceEndpoints.device(call, call.query("deviceID"))));
        cloud.post("dew/v0/battery/warmup/set", call -> {
            CloudState.Device battery = DeviceEndpoints.device(call, call.required("deviceID"));
            JsonObject warmup = warmup(battery);
            if (!warmup.get("support").getAsBoolean()) {
                throw new CloudError(CloudError.PARAMETER, "the battery has no warm-up");
            }
            JsonObject body = call.body();
            if (body.has("enable")) {
                warmup.addProperty("enable", body.get("enable").getAsBoolean());
            }
            for (String name : new String[]{"startTemperature", "endTemperature"}) {
                String value = CloudCall.text(body.getAsJsonObject(name), "value");
                if (value != null) {
                    JsonObject kept = warmup.getAsJsonObject(name);
                    double degrees = Double.parseDouble(value);
                    if (degrees < Double.parseDouble(kept.get("minRange").getAsString())
                            || degrees > Double.parseDouble(kept.get("maxRange").getAsString())) {
                        throw new CloudError(CloudError.PARAMETER, name + " is out of range");
                    }
                    kept.addProperty("value", value);
                }
            }
            JsonArray times = body.getAsJsonArray("times");
            if (times != null) {
                for (JsonElement time : times) {
                    checkTime(time.getAsJsonObject().getAsJsonObject("startTime"));
                    checkTime(time.getAsJsonObject().getAsJsonObject("endTime"));
                }
                warmup.add("times", times.deepCopy());
            }
            JsonObject kept = new JsonObject();
            for (String name : new String[]{"enable", "startTemperature", "endTemperature", "times"}) {
                kept.add(name, warmup.get(name));
            }
            battery.settings.add("warmup", kept);
            return null;
        });
        cloud.get("dew/v0/plant/battery/status", call -> warmupStatus(call, PlantEndpoints.own(call, call.query("plantID")),
                call.query("deviceID")));
        cloud.post("dew/v0/battery/warmup/remind/set", call -> {
            // the account asked not to be reminded of the warm-up again
            call.account.profile.addProperty("warmupRemind", !"1".equals(CloudCall.text(call.body(), "remind")));
            return null;
        });
        cloud.post("dew/v0/battery/history/raw", call -> history(call, null));
        cloud.post("dew/v0/battery/history/report", call -> history(call, call.required("dimension")));
        CloudDispatcher.Endpoint backup = call -> backup(call, CloudCall.required(call.body(), "sn"));
        cloud.post("ros/v0/device/backup/energy", backup);
    }

    /** DeviceDetailModel.Battery of a battery, from what it reported. */
    static JsonObject batterySection(CloudState.Device battery) {
        JsonObject section = new JsonObject();
        section.addProperty("id", battery.id);
        section.addProperty("sn", battery.sn);
        section.addProperty("name", battery.name);
        // BatteryAdapter: 0 sleeping, 1 normal, anything else offline
        section.addProperty("state", battery.status == 1 ? (power(battery) == 0 ? 0 : 1) : 3);
        double power = power(battery);
        section.addProperty("charge", power > 0 ? 1 : power < 0 ? 2 : 0);
        section.addProperty("dataUpdateTime", text(battery, "time", "--"));
        // 1 a battery of its own beside the inverter, 2 one built into it
        section.addProperty("deviceCategory", battery.realtime.has("deviceCategory") ? (int) number(battery, "deviceCategory") : 1);
        section.add("operatingPower", PlantEndpoints.value(Math.abs(power), "kW"));
        section.addProperty("soc", format(number(battery, "SoC")));
        section.add("temperature", PlantEndpoints.value(number(battery, "temperature"), "℃"));
        section.addProperty("productType", text(battery, "productType", ""));
        section.addProperty("version", text(battery, "version", ""));
        section.addProperty("associatedSN", text(battery, "associatedSN", ""));
        JsonArray sns = new JsonArray();
        for (JsonObject module : modules(battery)) {
            sns.add(module.get("sn"));
        }
        section.add("sns", sns);
        return section;
    }

    /** DeviceDetailModel.MicroStorage of a balcony storage: its PV, grid and battery in one box. */
    static JsonObject microStorageSection(CloudState.Device storage) {
        JsonObject section = new JsonObject();
        section.addProperty("id", storage.id);
        section.addProperty("sn", storage.sn);
        section.addProperty("name", storage.name);
        section.addProperty("state", storage.status);
        section.addProperty("dataUpdateTime", text(storage, "time", "--"));
        section.addProperty("model", text(storage, "model", ""));
        section.addProperty("workMode", text(storage, "workMode", ""));
        double power = power(storage);
        section.addProperty("charge", power > 0 ? 1 : power < 0 ? 2 : 0);
        double feedin = number(storage, "feedinPower");
        double consumption = number(storage, "gridConsumptionPower");
        section.addProperty("grid", storage.realtime.has("grid") ? (int) number(storage, "grid") : 1);
        section.addProperty("gridStatus", feedin > 0 ? 1 : consumption > 0 ? 2 : 0);
        double rated = number(storage, "ratedPower");
        double pv = number(storage, "pvPower");
        section.addProperty("rate", String.valueOf(rated > 0 ? Math.round(pv / rated * 100) : 0));
        section.add("chargePower", PlantEndpoints.value(Math.abs(power), "kW"));
        section.add("gridPower", PlantEndpoints.value(feedin > 0 ? feedin : consumption, "kW"));
        section.add("pvPower", PlantEndpoints.value(pv, "kW"));
        section.add("yieldExport", PlantEndpoints.value(number(storage, "todayFeedin"), "kWh"));
        section.add("yieldImport", PlantEndpoints.value(number(storage, "todayGridConsumption"), "kWh"));
        section.add("soc", PlantEndpoints.value(number(storage, "SoC"), "%"));
        section.add("temperature", PlantEndpoints.value(number(storage, "temperature"), "℃"));
        JsonArray sns = new JsonArray();
        JsonArray bms = new JsonArray();
        for (JsonObject module : modules(storage)) {
            sns.add(module.get("sn"));
            bms.add(module.has("version") ? module.get("version").getAsString() : "");
        }
        section.add("sns", sns);
        JsonObject version = new JsonObject();
        version.addProperty("invMaster", text(storage, "masterVersion", ""));
        version.addProperty("invSlave", text(storage, "slaveVersion", ""));
        version.add("bms", bms);
        section.add("version", version);
        return section;
    }

    private static JsonObject realtime(CloudState.Device battery) {
        JsonObject answer = new JsonObject();
        answer.addProperty("lastUpdateDate", text(battery, "time", "--"));
        answer.add("soc", PlantEndpoints.value(number(battery, "SoC"), "%"));
        answer.add("soh", PlantEndpoints.value(number(battery, "soh"), "%"));
        answer.add("capacity", PlantEndpoints.value(number(battery, "capacity"), "kWh"));
        answer.add("volt", PlantEndpoints.value(number(battery, "volt"), "V"));
        answer.add("current", PlantEndpoints.value(number(battery, "current"), "A"));
        answer.add("chargingEnergyDaily", PlantEndpoints.value(number(battery, "chargingEnergyDaily"), "kWh"));
        answer.add("dischargingEnergyDaily", PlantEndpoints.value(number(battery, "dischargingEnergyDaily"), "kWh"));
        answer.add("chargingEnergyTotal", PlantEndpoints.value(number(battery, "chargingEnergyTotal"), "kWh"));
        answer.add("dischargingEnergyTotal", PlantEndpoints.value(number(battery, "dischargingEnergyTotal"), "kWh"));
        return answer;
    }

    /**
     * The capacity left is the usable capacity at the battery's state of health; round-trip
     * efficiency is the energy the battery gave back over the energy it took; the rate is its
     * present power as a multiple of its capacity (C-rate).
     */
    private static JsonObject health(CloudState.Device battery) {
        double capacity = number(battery, "capacity");
        double charged = number(battery, "chargingEnergyTotal");
        JsonObject answer = new JsonObject();
        answer.addProperty("lastUpdateDate", text(battery, "time", "--"));
        answer.add("soh", PlantEndpoints.value(number(battery, "soh"), "%"));
        answer.add("capacity", PlantEndpoints.value(capacity, "kWh"));
        answer.add("powerCapacity", PlantEndpoints.value(capacity * number(battery, "soh") / 100, "kWh"));
        answer.add("efficiency", PlantEndpoints.value(charged > 0 ? number(battery, "dischargingEnergyTotal") / charged * 100 : 0, "%"));
        answer.add("resistance", PlantEndpoints.value(number(battery, "resistance"), "mΩ"));
        answer.addProperty("rate", capacity > 0 ? format(Math.abs(power(battery)) / capacity) + "C" : "--");
        return answer;
    }

    /**
     * Throughputs in energy and, at the battery's voltage, in charge; full-equivalent cycles are
     * the energy given back over the capacity; a deep-discharge event is each time the reported
     * SoC falls to DEEP_DISCHARGE_SOC or below.
     */
    private static JsonObject expectedLife(CloudState.Device battery) {
        double capacity = number(battery, "capacity");
        double volt = number(battery, "volt");
        double charged = number(battery, "chargingEnergyTotal");
        double discharged = number(battery, "dischargingEnergyTotal");
        JsonObject answer = new JsonObject();
        answer.addProperty("lastUpdateDate", text(battery, "time", "--"));
        answer.add("chargeEnergyThroughput", PlantEndpoints.value(charged, "kWh"));
        answer.add("dischargeEnergyThroughput", PlantEndpoints.value(discharged, "kWh"));
        answer.add("chargeCapacityThroughput", PlantEndpoints.value(volt > 0 ? charged * 1000 / volt : 0, "Ah"));
        answer.add("dischargeCapacityThroughput", PlantEndpoints.value(volt > 0 ? discharged * 1000 / volt : 0, "Ah"));
        answer.addProperty("cyclesNum", String.valueOf(capacity > 0 ? (int) (discharged / capacity) : 0));
        int events = 0;
        boolean deep = false;
        JsonArray socs = battery.history.getAsJsonArray("SoC");
        for (JsonElement point : socs == null ? new JsonArray() : socs) {
            boolean low = point.getAsJsonObject().get("value").getAsDouble() <= DEEP_DISCHARGE_SOC;
            if (low && !deep) {
                events++;
            }
            deep = low;
        }
        answer.addProperty("eventNum", String.valueOf(events));
        answer.add("extremeTime", PlantEndpoints.value(number(battery, "extremeTime"), "h"));
        answer.add("extremeChargingTime", PlantEndpoints.value(number(battery, "extremeChargingTime"), "h"));
        JsonArray dates = new JsonArray();
        for (JsonObject module : modules(battery)) {
            JsonObject date = new JsonObject();
            date.add("sn", module.get("sn"));
            date.add("date", module.get("date"));
            dates.add(date);
        }
        answer.add("date", dates);
        return answer;
    }

    /** The charge windows the app set; a new battery has two windows, both off. */
    private static JsonObject chargingTimes(CloudState.Device battery) {
        if (battery.settings.has("chargingTimes")) {
            return battery.settings.getAsJsonObject("chargingTimes").deepCopy();
        }
        JsonArray times = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject time = new JsonObject();
            time.addProperty("chargeEnable", false);
            time.addProperty("gridEnable", false);
            time.add("startTime", time(0, 0));
            time.add("endTime", time(0, 0));
            times.add(time);
        }
        JsonObject answer = new JsonObject();
        answer.add("times", times);
        return answer;
    }

    /** Minimum SoC off grid (minSOC) and on grid (minGridSOC), each 10 to 100 %, 10 from the factory. */
    private static JsonObject minSoc(CloudState.Device battery) {
        if (battery.settings.has("minSoc")) {
            return battery.settings.getAsJsonObject("minSoc").deepCopy();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("minSOC", 10);
        answer.addProperty("minGridSOC", 10);
        answer.add("minSOCRange", range(10, 100));
        answer.add("minGridSOCRange", range(10, 100));
        return answer;
    }

    /**
     * The warm-up: it starts below the start temperature (0 to 10 °C, 5 from the factory) and
     * stops at the stop temperature (10 to 25 °C, 15), within two time windows, off from the
     * factory. It is warming (state 1) while enabled and the cells are below the start
     * temperature; the tip shows at freezing ambient temperature.
     */
    private static JsonObject warmup(CloudState.Device battery) {
        JsonObject answer = new JsonObject();
        answer.addProperty("support", battery.realtime.has("warmupSupport") && battery.realtime.get("warmupSupport").getAsBoolean());
        answer.addProperty("enable", false);
        answer.add("startTemperature", temperature(5, 0, 10));
        answer.add("endTemperature", temperature(15, 10, 25));
        JsonArray times = new JsonArray();
        for (int code = 1; code <= 2; code++) {
            JsonObject time = new JsonObject();
            time.addProperty("code", code);
            time.addProperty("enable", false);
            time.add("startTime", time(0, 0));
            time.add("endTime", time(6, 0));
            times.add(time);
        }
        answer.add("times", times);
        if (battery.settings.has("warmup")) {
            for (String name : battery.settings.getAsJsonObject("warmup").keySet()) {
                answer.add(name, battery.settings.getAsJsonObject("warmup").get(name).deepCopy());
            }
        }
        double cell = number(battery, "cellTemperature");
        double ambient = number(battery, "ambientTemperature");
        answer.add("cellTemperature", PlantEndpoints.value(cell, "℃"));
        answer.add("ambientTemperature", PlantEndpoints.value(ambient, "℃"));
        double start = Double.parseDouble(answer.getAsJsonObject("startTemperature").get("value").getAsString());
        answer.addProperty("state", answer.get("enable").getAsBoolean() && cell < start ? 1 : 0);
        answer.addProperty("tipFlag", ambient <= 0);
        return answer;
    }

    /**
     * A plant's inverters (or the one named) with the batteries that report them as their
     * inverter. Warm-up is flagged when a battery that has one is colder than its start
     * temperature; the reminder shows then, while the warm-up is off and the account has not
     * asked to hear no more of it.
     */
    private static JsonObject warmupStatus(CloudCall call, CloudState.Plant plant, String deviceID) {
        boolean support = false;
        boolean flag = false;
        boolean off = false;
        JsonArray devices = new JsonArray();
        for (CloudState.Device inverter : plant.devices) {
            if (!"device".equals(inverter.category) || (deviceID != null && !deviceID.isEmpty()
                    && !deviceID.equals(inverter.id) && !deviceID.equals(inverter.sn))) {
                continue;
            }
            JsonArray batteries = new JsonArray();
            for (CloudState.Device battery : plant.devices) {
                if (!"battery".equals(battery.category) || !inverter.sn.equals(text(battery, "associatedSN", null))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", battery.id);
                item.addProperty("sn", battery.sn);
                batteries.add(item);
                JsonObject warmup = warmup(battery);
                if (warmup.get("support").getAsBoolean()) {
                    support = true;
                    double start = Double.parseDouble(warmup.getAsJsonObject("startTemperature").get("value").getAsString());
                    if (number(battery, "cellTemperature") < start) {
                        flag = true;
                        off |= !warmup.get("enable").getAsBoolean();
                    }
                }
            }
            JsonObject device = new JsonObject();
            device.addProperty("id", inverter.id);
            device.addProperty("sn", inverter.sn);
            device.add("batteries", batteries);
            devices.add(device);
        }
        JsonElement remind = call.account.profile.get("warmupRemind");
        JsonObject answer = new JsonObject();
        answer.addProperty("support", support);
        answer.addProperty("warmupFlag", flag);
        answer.addProperty("remindFlag", flag && off && (remind == null || remind.getAsBoolean()));
        answer.add("devices", devices);
        return answer;
    }

    /**
     * A battery's history (DeviceEndpoints' rules, asked by batteryID): powers in kW, SoC in %,
     * energies in kWh.
     */
    private static JsonObject history(CloudCall call, String dimension) throws CloudError {
        CloudState.Device battery = DeviceEndpoints.device(call, call.required("batteryID"));
        JsonObject answer = DeviceEndpoints.history(battery, call.body(), dimension);
        for (JsonElement series : answer.getAsJsonArray("data")) {
            if ("SoC".equals(series.getAsJsonObject().get("variable").getAsString())) {
                series.getAsJsonObject().addProperty("unit", "%");
            }
        }
        return answer;
    }

    /**
     * How long the batteries behind an inverter carry the home: the energy they hold above their
     * on-grid minimum SoC over the load now, the average load of the loads history and its
     * highest point, in hours; reserved is the time at the present load.
     */
    private static JsonObject backup(CloudCall call, String inverterSN) throws CloudError {
        CloudState.Device inverter = DeviceEndpoints.device(call, inverterSN);
        CloudState.Plant plant = null;
        for (CloudState.Plant candidate : call.state.plants.values()) {
            if (candidate.devices.contains(inverter)) {
                plant = candidate;
            }
        }
        double energy = 0;
        double charging = 0;
        double socSum = 0;
        int count = 0;
        for (CloudState.Device battery : plant == null ? new ArrayList<CloudState.Device>() : plant.devices) {
            if (!"battery".equals(battery.category) || !inverter.sn.equals(text(battery, "associatedSN", null))) {
                continue;
            }
            double soc = number(battery, "SoC");
            int reserve = minSoc(battery).get("minGridSOC").getAsInt();
            energy += number(battery, "capacity") * Math.max(0, soc - reserve) / 100;
            socSum += soc;
            charging += power(battery);
            count++;
        }
        double now = number(inverter, "loadsPower");
        double sum = 0;
        double high = 0;
        int points = 0;
        JsonArray loads = inverter.history.getAsJsonArray("loadsPower");
        for (JsonElement point : loads == null ? new JsonArray() : loads) {
            double load = point.getAsJsonObject().get("value").getAsDouble();
            sum += load;
            high = Math.max(high, load);
            points++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("soc", format(count > 0 ? socSum / count : 0));
        answer.addProperty("chargeFlag", String.valueOf(charging > 0 ? 1 : 0));
        answer.addProperty("updateTime", text(inverter, "time", "--"));
        answer.addProperty("currentLoad", hours(energy, now));
        answer.addProperty("averageLoad", hours(energy, points > 0 ? sum / points : 0));
        answer.addProperty("highLoad", hours(energy, high));
        answer.addProperty("reserved", hours(energy, now));
        return answer;
    }

    private static String hours(double energy, double load) {
        return load > 0 ? format(energy / load) + "h" : "--";
    }

    private static void checkTime(JsonObject time) throws CloudError {
        if (time == null || !time.has("hour") || !time.has("minute")) {
            throw new CloudError(CloudError.PARAMETER, "a time is missing");
        }
        int hour = time.get("hour").getAsInt();
        int minute = time.get("minute").getAsInt();
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
            throw new CloudError(CloudError.PARAMETER, "time " + hour + ":" + minute + " is invalid");
        }
    }

    private static void checkRange(JsonObject range, int value, String name) throws CloudError {
        if (value < range.get("min").getAsInt() || value > range.get("max").getAsInt()) {
            throw new CloudError(CloudError.PARAMETER, name + " is out of range");
        }
    }

    private static List<JsonObject> modules(CloudState.Device device) {
        List<JsonObject> modules = new ArrayList<>();
        JsonElement reported = device.realtime.get("modules");
        if (reported != null && reported.isJsonArray()) {
            for (JsonElement module : reported.getAsJsonArray()) {
                modules.add(module.getAsJsonObject());
            }
        }
        return modules;
    }

    /** The battery's power: charging above 0, discharging below. */
    private static double power(CloudState.Device device) {
        return number(device, "invBatPower");
    }

    private static double number(CloudState.Device device, String name) {
        JsonElement value = device.realtime.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static double parse(String name, String text) throws CloudError {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new CloudError(CloudError.PARAMETER, name + " is not a number");
        }
    }

    private static String text(CloudState.Device device, String name, String otherwise) {
        String value = CloudCall.text(device.realtime, name);
        return value == null ? otherwise : value;
    }

    private static String format(double number) {
        String text = String.format(Locale.ROOT, "%.1f", number);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    private static JsonObject time(int hour, int minute) {
        JsonObject time = new JsonObject();
        time.addProperty("hour", hour);
        time.addProperty("minute", minute);
        return time;
    }

    private static JsonObject range(int min, int max) {
        JsonObject range = new JsonObject();
        range.addProperty("min", min);
        range.addProperty("max", max);
        return range;
    }

    private static JsonObject temperature(int value, int min, int max) {
        JsonObject temperature = new JsonObject();
        temperature.addProperty("value", String.valueOf(value));
        temperature.addProperty("minRange", String.valueOf(min));
        temperature.addProperty("maxRange", String.valueOf(max));
        temperature.addProperty("unit", "℃");
        return temperature;
    }
}
