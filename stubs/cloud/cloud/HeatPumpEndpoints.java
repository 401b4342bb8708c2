// Stand-in for the cloud back end (see CloudServer): the heat-pump endpoints of net/api/HeatPumpApi.
// A heat pump (category "heatpump") has three heating zones and the hot-water zone (DHW, the
// fourth); what the app sets on it (zone names, switches and temperatures, master mode, ECO/silent,
// disinfection, daily and weekly schedules, holidays, weather curves) is kept in its
// CloudState.Device.heatPump and reads as the pump's factory state until then; its remote
// settings are Device.settingUi (the groups of its protocol, which a test puts there) and their
// values in Device.settings. What the pump reports (the device side is not rebuilt: a test sets
// Device.realtime) is, by name: outdoorTemp, waterTemp (°C), the measured temperature of each
// zone as zoneTemp<zoneId>, capacity, indoorSn, indoorVersion, outdoorSn, outdoorVersion,
// displaySn, displayVersion, and "more" ({name: value} of its extra data). Its history
// (Device.history) holds waterTemp and, per mode (heating, cooling, dhw), production<Mode> and
// consumption<Mode> in kWh. A pump that does not report (status 0) takes no command.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HeatPumpEndpoints {

    /** The protocol whose name prefixes the keys of the pump's settings ("y100__other_setting__..."). */
    static final String PROTOCOL = "y100";
    /** Slots (codes 1 to SLOTS) each zone has in its daily and weekly schedules and home holiday. */
    static final int SLOTS = 4;
    static final String DHW = "4";
    private static final String[] MODES = {"Heating", "Cooling", "Auto"};
    private static final String[] ECO = {"Eco", "Silent", "Closed"};

    private HeatPumpEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.post("hot/c/v0/plant/index", call -> plantIndex(PlantEndpoints.own(call, CloudCall.required(call.body(), "plantID"))));
        cloud.post("hot/c/v0/plant/temp/setting/button", call -> {
            JsonObject zone = zone(command(call), CloudCall.required(call.body(), "zoneID"));
            zone.addProperty("button", flag(call.body(), "button"));
            return null;
        });
        cloud.post("hot/c/v0/device/index", call -> deviceIndex(pump(call), call.required("zoneId")));
        cloud.post("hot/c/v0/common/args/query", call -> {
            JsonArray zones = new JsonArray();
            for (JsonElement zone : state(pump(call)).getAsJsonArray("zones")) {
                JsonObject arg = new JsonObject();
                arg.add("zoneId", zone.getAsJsonObject().get("zoneId"));
                arg.add("zoneName", zone.getAsJsonObject().get("zoneName"));
                zones.add(arg);
            }
            return data(zones);
        });
        cloud.post("hot/c/v0/common/args/update", call -> {
            zone(pump(call), call.required("zoneId")).addProperty("zoneName", call.required("zoneName").trim());
            return null;
        });
        cloud.post("hot/c/v0/device/more/info", call -> moreInfo(pump(call)));
        cloud.post("hot/c/v0/device/temp/setting", call -> {
            CloudState.Device pump = command(call);
            JsonObject zone = zone(pump, call.required("zoneId"));
            int temperature = (int) number("temperature", call.required("temperature"));
            int[] range = range(pump, zone);
            if (temperature < range[0] || temperature > range[1]) {
                throw new CloudError(CloudError.PARAMETER, "temperature is out of range " + range[0] + "-" + range[1]);
            }
            zone.addProperty("temp", temperature);
            return null;
        });
        cloud.post("hot/c/v0/device/temp/setting/button", call -> {
            zone(command(call), call.required("zoneId")).addProperty("button", flag(call.body(), "button"));
            return null;
        });
        cloud.post("hot/c/v0/device/model/setting", call -> {
            CloudState.Device pump = command(call);
            String mode = oneOf("masterModel", call.required("masterModel"), MODES);
            state(pump).addProperty("masterModel", mode);
            for (JsonElement zone : state(pump).getAsJsonArray("zones")) {
                // a zone keeps its temperature where the new mode allows it
                int[] range = range(pump, zone.getAsJsonObject());
                int temp = zone.getAsJsonObject().get("temp").getAsInt();
                zone.getAsJsonObject().addProperty("temp", Math.max(range[0], Math.min(range[1], temp)));
            }
            return null;
        });
        cloud.post("hot/c/v0/device/eco/model/setting", call -> {
            state(command(call)).addProperty("slaveModel", oneOf("slaveModel", call.required("slaveModel"), ECO));
            return null;
        });
        registerSettings(cloud);
        registerData(cloud);
        registerDisinfection(cloud);
        registerSchedules(cloud);
        registerHolidays(cloud);
        registerWeatherCurves(cloud);
    }

    /** The heat pump named by the body's sn (or SN). */
    static CloudState.Device pump(CloudCall call) throws CloudError {
        String sn = CloudCall.text(call.body(), "sn");
        CloudState.Device device = DeviceEndpoints.device(call, sn != null ? sn : call.required("SN"));
        if (!"heatpump".equals(device.category)) {
            throw new CloudError(CloudError.NOT_FOUND, "device is not a heat pump");
        }
        return device;
    }

    /** The heat pump of a command, which it must be online to take. */
    private static CloudState.Device command(CloudCall call) throws CloudError {
        CloudState.Device pump = pump(call);
        if (pump.status == 0) {
            throw new CloudError(CloudError.PARAMETER, "the heat pump is offline");
        }
        return pump;
    }

    /** What was set on the pump, built as it leaves the factory on first use. */
    static JsonObject state(CloudState.Device pump) {
        JsonObject state = pump.heatPump;
        if (!state.has("zones")) {
            JsonArray zones = new JsonArray();
            for (int i = 1; i <= 4; i++) {
                JsonObject zone = new JsonObject();
                zone.addProperty("zoneId", String.valueOf(i));
                zone.addProperty("zoneName", i == 4 ? "DHW" : "zone" + i);
                zone.addProperty("button", false);
                zone.addProperty("temp", i == 4 ? 50 : 35);
                zones.add(zone);
            }
            state.add("zones", zones);
            state.addProperty("masterModel", "Heating");
            state.addProperty("slaveModel", "Closed");
            JsonObject disinfection = new JsonObject();
            disinfection.addProperty("cycle", "7");
            disinfection.addProperty("duration", "30");
            disinfection.addProperty("temp", "70");
            disinfection.addProperty("startTime", "2");
            disinfection.addProperty("dhwEnable", true);
            disinfection.addProperty("automaticEnable", false);
            disinfection.addProperty("sterilizationEnable", false);
            state.add("disinfection", disinfection);
            state.add("daily", slotTable(false));
            state.add("weekly", slotTable(true));
            JsonObject home = new JsonObject();
            home.addProperty("enable", false);
            home.addProperty("startDay", "--");
            home.addProperty("endDay", "--");
            home.add("zones", slotTable(false));
            state.add("home", home);
            JsonObject away = new JsonObject();
            away.addProperty("enable", false);
            away.addProperty("startDay", "--");
            away.addProperty("endDay", "--");
            away.addProperty("heatingFlag", false);
            away.addProperty("heatingTemp", 16);
            away.addProperty("dhwFlag", false);
            away.addProperty("dhwTemp", 40);
            away.addProperty("disinfect", false);
            state.add("away", away);
            JsonObject weather = new JsonObject();
            for (int i = 1; i <= 3; i++) {
                JsonObject curve = new JsonObject();
                curve.addProperty("button", false);
                curve.addProperty("mode", "comfort");
                curve.addProperty("level", "Medium");
                curve.add("heating", curveTemps(-20, 20, 25, 55));
                curve.add("cooling", curveTemps(20, 40, 7, 18));
                weather.add(String.valueOf(i), curve);
            }
            state.add("weather", weather);
            String group = PROTOCOL + "__other_setting__";
            for (String name : new String[]{"linkage_switch", "power_off_memory", "interlock_switch", "solar_heating"}) {
                pump.settings.addProperty(group + name, "disable");
            }
            pump.settings.addProperty(group + "solar_heating_value", "45");
        }
        return state;
    }

    private static JsonObject slotTable(boolean weekly) {
        JsonObject table = new JsonObject();
        for (int i = 1; i <= 4; i++) {
            JsonObject zone = new JsonObject();
            zone.addProperty("zoneEnable", false);
            JsonArray times = new JsonArray();
            for (int code = 1; code <= SLOTS; code++) {
                JsonObject slot = new JsonObject();
                slot.addProperty("code", code);
                slot.addProperty("display", false);
                slot.addProperty("timeEnable", false);
                slot.addProperty("beginTime", "00:00");
                slot.addProperty("endTime", "00:00");
                slot.addProperty("model", "Heating");
                slot.addProperty("temp", "0");
                if (weekly) {
                    slot.addProperty("weekdays", "");
                }
                times.add(slot);
            }
            zone.add("times", times);
            table.add(String.valueOf(i), zone);
        }
        return table;
    }

    private static JsonObject curveTemps(double outMin, double outMax, double waterMin, double waterMax) {
        JsonObject temps = new JsonObject();
        temps.addProperty("outMinTemp", degrees(outMin));
        temps.addProperty("outMaxTemp", degrees(outMax));
        temps.addProperty("waterMinTemp", degrees(waterMin));
        temps.addProperty("waterMaxTemp", degrees(waterMax));
        return temps;
    }

    static JsonObject zone(CloudState.Device pump, String zoneId) throws CloudError {
        for (JsonElement zone : state(pump).getAsJsonArray("zones")) {
            if (zone.getAsJsonObject().get("zoneId").getAsString().equals(zoneId)) {
                return zone.getAsJsonObject();
            }
        }
        throw new CloudError(CloudError.NOT_FOUND, "zone not found");
    }

    private static String zoneIdByName(CloudState.Device pump, String zoneName) throws CloudError {
        for (JsonElement zone : state(pump).getAsJsonArray("zones")) {
            JsonObject z = zone.getAsJsonObject();
            if (z.get("zoneName").getAsString().equals(zoneName) && !DHW.equals(z.get("zoneId").getAsString())) {
                return z.get("zoneId").getAsString();
            }
        }
        throw new CloudError(CloudError.NOT_FOUND, "zone not found");
    }

    private static boolean disinfecting(CloudState.Device pump) {
        return state(pump).getAsJsonObject("disinfection").get("sterilizationEnable").getAsBoolean();
    }

    /** The temperatures (°C) a zone may be set to: by the master mode, or the hot water's. */
    static int[] range(CloudState.Device pump, JsonObject zone) {
        if (DHW.equals(zone.get("zoneId").getAsString())) {
            return disinfecting(pump) ? new int[]{60, 80} : new int[]{30, 85};
        }
        return modeRange(state(pump).get("masterModel").getAsString());
    }

    static int[] modeRange(String mode) {
        switch (mode) {
            case "Cooling": return new int[]{5, 30};
            case "Auto": return new int[]{5, 85};
            default: return new int[]{20, 85};
        }
    }

    private static JsonObject plantIndex(CloudState.Plant plant) {
        JsonArray pumps = new JsonArray();
        for (CloudState.Device device : plant.devices) {
            if (!"heatpump".equals(device.category)) {
                continue;
            }
            JsonObject state = state(device);
            JsonObject pump = new JsonObject();
            pump.addProperty("sn", device.sn);
            pump.add("masterModel", state.get("masterModel"));
            JsonArray zones = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("zones")) {
                JsonObject zone = element.getAsJsonObject();
                JsonObject shown = new JsonObject();
                shown.add("zoneId", zone.get("zoneId"));
                shown.add("zoneName", zone.get("zoneName"));
                shown.add("button", zone.get("button"));
                shown.addProperty("realValue", reported(device, "zoneTemp" + zone.get("zoneId").getAsString()));
                shown.addProperty("setValue", zone.get("temp").getAsString());
                zones.add(shown);
            }
            pump.add("zone", zones);
            pumps.add(pump);
        }
        return data(pumps);
    }

    private static JsonObject deviceIndex(CloudState.Device pump, String zoneId) throws CloudError {
        JsonObject state = state(pump);
        JsonObject zone = zone(pump, zoneId);
        int[] range = range(pump, zone);
        JsonObject away = state.getAsJsonObject("away");
        boolean home = state.getAsJsonObject("home").get("enable").getAsBoolean();
        JsonObject data = new JsonObject();
        data.addProperty("sn", pump.sn);
        data.addProperty("state", pump.status == 0 ? "offline" : pump.status == 2 ? "fault" : "normal");
        data.addProperty("status", zone.get("button").getAsBoolean() ? "on" : "off");
        data.add("masterModel", state.get("masterModel"));
        data.add("slaveModel", state.get("slaveModel"));
        data.add("ecoModel", state.get("slaveModel"));
        data.addProperty("heatAir", zone.get("temp").getAsString());
        data.addProperty("lowTemp", String.valueOf(range[0]));
        data.addProperty("highTemp", String.valueOf(range[1]));
        data.addProperty("disinfect", disinfecting(pump));
        data.addProperty("waterAir", celsius(pump, "waterTemp"));
        data.addProperty("outdoorAir", celsius(pump, "outdoorTemp"));
        data.addProperty("holidayHomeModel", home);
        data.addProperty("holidayAwayModel", away.get("enable").getAsBoolean());
        data.addProperty("holidayModel", home ? "Home" : away.get("enable").getAsBoolean() ? "Away" : "Off");
        // the first slot in use of the zone's daily schedule
        String begin = "--";
        String end = "--";
        for (JsonElement slot : state.getAsJsonObject("daily").getAsJsonObject(zoneId).getAsJsonArray("times")) {
            if (slot.getAsJsonObject().get("display").getAsBoolean()) {
                begin = slot.getAsJsonObject().get("beginTime").getAsString();
                end = slot.getAsJsonObject().get("endTime").getAsString();
                break;
            }
        }
        data.addProperty("scheduleBeginTime", begin);
        data.addProperty("scheduleEndTime", end);
        return data(data);
    }

    /** The units of the pump; no data while it does not report (the app then says it is offline). */
    private static JsonObject moreInfo(CloudState.Device pump) {
        JsonObject answer = new JsonObject();
        if (pump.status == 0) {
            answer.add("data", null);
            return answer;
        }
        JsonObject data = new JsonObject();
        data.addProperty("capacity", reported(pump, "capacity"));
        data.add("masterModel", state(pump).get("masterModel"));
        for (String unit : new String[]{"indoor", "outdoor", "display"}) {
            JsonObject info = new JsonObject();
            info.addProperty("sn", reported(pump, unit + "Sn"));
            info.addProperty("version", reported(pump, unit + "Version"));
            if (!"display".equals(unit)) {
                info.addProperty("status", pump.status == 2 ? "fault" : "normal");
            }
            data.add(unit + "Unit", info);
        }
        answer.add("data", data);
        return answer;
    }

    private static void registerSettings(CloudDispatcher cloud) {
        cloud.post("hot/c/v0/device/setting/ui", call -> {
            JsonObject answer = new JsonObject();
            CloudState.Device pump = pump(call);
            state(pump);
            answer.addProperty("protocol", PROTOCOL);
            answer.add("parameters", pump.settingUi.deepCopy());
            return answer;
        });
        cloud.post("hot/c/v0/device/setting/get", call -> {
            CloudState.Device pump = pump(call);
            state(pump);
            String key = call.required("key");
            JsonObject values = new JsonObject();
            for (Map.Entry<String, JsonElement> value : pump.settings.entrySet()) {
                if (within(key, value.getKey())) {
                    values.add(value.getKey(), value.getValue());
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("protocol", PROTOCOL);
            answer.add("values", values);
            return answer;
        });
        cloud.post("hot/c/v0/device/setting/set", call -> {
            CloudState.Device pump = command(call);
            state(pump);
            String key = call.required("key");
            JsonObject values = call.body().getAsJsonObject("values");
            if (values == null || values.size() == 0) {
                throw new CloudError(CloudError.PARAMETER, "values is missing");
            }
            for (Map.Entry<String, JsonElement> value : values.entrySet()) {
                if (!within(key, value.getKey())) {
                    throw new CloudError(CloudError.PARAMETER, value.getKey() + " is not a setting of " + key);
                }
                checkSetting(pump, value.getKey(), value.getValue().getAsString());
            }
            for (Map.Entry<String, JsonElement> value : values.entrySet()) {
                pump.settings.addProperty(value.getKey(), value.getValue().getAsString());
            }
            return null;
        });
    }

    /** Whether a setting's key is the asked key, or one of the group it names (with or without the protocol). */
    private static boolean within(String key, String setting) {
        for (String group : new String[]{key, PROTOCOL + "__" + key}) {
            if (setting.equals(group) || setting.startsWith(group + "__")) {
                return true;
            }
        }
        return false;
    }

    /** A value the protocol gives a range or choices for must keep to them. */
    private static void checkSetting(CloudState.Device pump, String key, String value) throws CloudError {
        for (JsonElement group : pump.settingUi) {
            JsonArray properties = group.getAsJsonObject().getAsJsonArray("properties");
            for (JsonElement element : properties == null ? new JsonArray() : properties) {
                JsonObject property = element.getAsJsonObject();
                if (!key.equals(CloudCall.text(property, "key"))) {
                    continue;
                }
                JsonObject range = property.getAsJsonObject("range");
                if (range != null && range.has("enable") && range.get("enable").getAsBoolean()) {
                    double number = number(key, value);
                    if (number < range.get("lo").getAsDouble() || number > range.get("hi").getAsDouble()) {
                        throw new CloudError(CloudError.PARAMETER, key + " is out of range");
                    }
                }
                JsonObject elem = property.getAsJsonObject("elemType");
                JsonArray items = elem == null ? null : elem.getAsJsonArray("uiItems");
                if (items != null && items.size() > 0 && "select".equals(CloudCall.text(elem, "uiType"))) {
                    boolean known = false;
                    for (JsonElement item : items) {
                        known |= item.getAsString().equals(value);
                    }
                    if (!known) {
                        throw new CloudError(CloudError.PARAMETER, key + " has no choice " + value);
                    }
                }
            }
        }
    }

    private static void registerData(CloudDispatcher cloud) {
        cloud.post("hot/c/v0/device/data/more", call -> {
            CloudState.Device pump = pump(call);
            JsonArray rows = new JsonArray();
            JsonObject more = pump.realtime.getAsJsonObject("more");
            for (Map.Entry<String, JsonElement> entry : more == null ? new JsonObject().entrySet() : more.entrySet()) {
                JsonObject row = new JsonObject();
                boolean flag = entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isBoolean();
                row.addProperty("itemType", flag ? 1 : 0);
                row.addProperty("name", entry.getKey());
                row.addProperty("value", entry.getValue().getAsString());
                rows.add(row);
            }
            return data(rows);
        });
        cloud.post("hot/c/v0/device/temp/history/raw", call -> {
            JsonObject series = history(pump(call), call.body(), null, "waterTemp");
            JsonArray points = new JsonArray();
            for (JsonElement element : series.getAsJsonArray("data")) {
                JsonObject point = new JsonObject();
                point.add("time", element.getAsJsonObject().get("time"));
                point.add("temp", element.getAsJsonObject().get("value"));
                points.add(point);
            }
            return data(points);
        });
        cloud.post("hot/c/v0/device/energy/history/raw", call -> energy(pump(call), call.body(), null));
        cloud.post("hot/c/v0/device/energy/history/report", call -> {
            String span = call.required("timeSpan");
            return energy(pump(call), call.body(), "lifetime".equals(span) ? "all" : span);
        });
    }

    /** One series of the pump's history on the body's beginDate, raw or summed by the dimension. */
    private static JsonObject history(CloudState.Device pump, JsonObject body, String dimension, String variable) throws CloudError {
        JsonObject asked = new JsonObject();
        JsonObject date = body.getAsJsonObject("beginDate");
        if (date == null) {
            throw new CloudError(CloudError.PARAMETER, "beginDate is missing");
        }
        asked.add("date", date);
        JsonArray variables = new JsonArray();
        variables.add(variable);
        asked.add("variables", variables);
        return DeviceEndpoints.history(pump, asked, dimension).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /**
     * The heat the pump produced and the electricity it used, in the body's mode ("total" adds
     * heating, cooling and hot water), as series and as the period's totals with their ratio
     * (COP when heating, EER when cooling) and the renewable share (production less consumption).
     */
    private static JsonObject energy(CloudState.Device pump, JsonObject body, String dimension) throws CloudError {
        String mode = CloudCall.text(body, "model");
        List<String> modes = new ArrayList<>();
        if (mode == null || "total".equals(mode)) {
            modes.add("Heating");
            modes.add("Cooling");
            modes.add("Dhw");
        } else {
            modes.add(mode.substring(0, 1).toUpperCase(Locale.ROOT) + mode.substring(1));
        }
        JsonArray energyArray = new JsonArray();
        double[] totals = new double[2];
        String[][] kinds = {{"production", "Production", "#FF7033"}, {"consumption", "Consumption", "#3378FF"}};
        for (int k = 0; k < kinds.length; k++) {
            java.util.TreeMap<String, Double> sums = new java.util.TreeMap<>();
            for (String m : modes) {
                for (JsonElement point : history(pump, body, dimension, kinds[k][0] + m).getAsJsonArray("data")) {
                    double value = point.getAsJsonObject().get("value").getAsDouble();
                    sums.merge(point.getAsJsonObject().get("time").getAsString(), value, Double::sum);
                    totals[k] += value;
                }
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, Double> sum : sums.entrySet()) {
                JsonObject point = new JsonObject();
                point.addProperty("time", sum.getKey());
                point.addProperty("value", String.format(Locale.ROOT, "%.2f", sum.getValue()));
                data.add(point);
            }
            JsonObject series = new JsonObject();
            series.addProperty("variable", kinds[k][0]);
            series.addProperty("name", kinds[k][1]);
            series.addProperty("unit", "kWh");
            series.addProperty("color", kinds[k][2]);
            series.add("data", data);
            energyArray.add(series);
        }
        JsonObject energy = new JsonObject();
        energy.addProperty("production", String.format(Locale.ROOT, "%.2f", totals[0]));
        energy.addProperty("consumption", String.format(Locale.ROOT, "%.2f", totals[1]));
        energy.addProperty("reProduction", String.format(Locale.ROOT, "%.2f", Math.max(0, totals[0] - totals[1])));
        energy.addProperty("copEer", totals[1] > 0 ? String.format(Locale.ROOT, "%.2f", totals[0] / totals[1]) : "--");
        JsonObject answer = new JsonObject();
        answer.add("energy", energy);
        answer.add("energyArray", energyArray);
        return answer;
    }

    private static void registerDisinfection(CloudDispatcher cloud) {
        cloud.post("hot/c/v0/dhw/sterilization/detail", call -> {
            CloudState.Device pump = pump(call);
            JsonObject detail = state(pump).getAsJsonObject("disinfection").deepCopy();
            detail.addProperty("lowTemp", "60");
            detail.addProperty("highTemp", "80");
            return detail;
        });
        cloud.post("hot/c/v0/dhw/sterilization/set", call -> {
            CloudState.Device pump = command(call);
            JsonObject body = call.body();
            int temp = (int) number("temp", call.required("temp"));
            if (temp <= 60 || temp >= 80) {
                throw new CloudError(CloudError.PARAMETER, "temp is out of range 60-80");
            }
            int cycle = (int) number("cycle", call.required("cycle"));
            int duration = (int) number("duration", call.required("duration"));
            int start = (int) number("startTime", call.required("startTime"));
            if (cycle < 1 || cycle > 30 || duration < 1 || duration > 240 || start < 0 || start > 23) {
                throw new CloudError(CloudError.PARAMETER, "cycle (1-30 days), duration (1-240 min) or startTime (0-23 h) is out of range");
            }
            JsonObject disinfection = state(pump).getAsJsonObject("disinfection");
            disinfection.addProperty("temp", String.valueOf(temp));
            disinfection.addProperty("cycle", String.valueOf(cycle));
            disinfection.addProperty("duration", String.valueOf(duration));
            disinfection.addProperty("startTime", String.valueOf(start));
            for (String name : new String[]{"dhwEnable", "automaticEnable", "sterilizationEnable"}) {
                if (body.has(name)) {
                    disinfection.addProperty(name, body.get(name).getAsBoolean());
                }
            }
            return null;
        });
        cloud.post("hot/c/v0/dhw/sterilization/setting/button", call -> {
            state(command(call)).getAsJsonObject("disinfection").addProperty("sterilizationEnable", flag(call.body(), "button"));
            return null;
        });
    }

    private static void registerSchedules(CloudDispatcher cloud) {
        cloud.post("hot/c/v0/device/schedule/daily/get", call -> schedule(pump(call), "daily"));
        cloud.post("hot/c/v0/device/schedule/weekly/get", call -> schedule(pump(call), "weekly"));
        cloud.post("hot/c/v0/device/schedule/time/add", call -> {
            boolean weekly = call.body().has("weekdays");
            writeSlot(call, state(command(call)).getAsJsonObject(weekly ? "weekly" : "daily"), false, weekly);
            return null;
        });
        cloud.post("hot/c/v0/device/schedule/daily/edit", call -> {
            writeSlot(call, state(command(call)).getAsJsonObject("daily"), true, false);
            return null;
        });
        cloud.post("hot/c/v0/device/schedule/weekly/edit", call -> {
            writeSlot(call, state(command(call)).getAsJsonObject("weekly"), true, true);
            return null;
        });
        cloud.post("hot/c/v0/device/schedule/daily/button", call -> {
            table(state(command(call)).getAsJsonObject("daily"), call.required("zoneId")).addProperty("zoneEnable", flag(call.body(), "button"));
            return null;
        });
        cloud.post("hot/c/v0/device/schedule/weekly/button", call -> {
            table(state(command(call)).getAsJsonObject("weekly"), call.required("zoneId")).addProperty("zoneEnable", flag(call.body(), "button"));
            return null;
        });
        cloud.post("hot/c/v0/device/schedule/daily/del", call -> {
            slot(state(command(call)).getAsJsonObject("daily"), call, true).addProperty("display", false);
            return null;
        });
        cloud.post("hot/c/v0/device/schedule/weekly/del", call -> {
            slot(state(command(call)).getAsJsonObject("weekly"), call, true).addProperty("display", false);
            return null;
        });
    }

    /** ScheduleDailyModel {daily: {zones}} or ScheduleWeeklyModel {weekly: {zones}}. */
    private static JsonObject schedule(CloudState.Device pump, String kind) {
        JsonObject inner = new JsonObject();
        inner.add("zones", zones(pump, state(pump).getAsJsonObject(kind)));
        JsonObject answer = new JsonObject();
        answer.add(kind, inner);
        return answer;
    }

    /** The zones of a slot table, in the pump's order, with their names. */
    private static JsonArray zones(CloudState.Device pump, JsonObject table) {
        JsonArray zones = new JsonArray();
        for (JsonElement element : state(pump).getAsJsonArray("zones")) {
            String zoneId = element.getAsJsonObject().get("zoneId").getAsString();
            JsonObject zone = table.getAsJsonObject(zoneId).deepCopy();
            zone.addProperty("zoneId", zoneId);
            zone.add("zoneName", element.getAsJsonObject().get("zoneName"));
            zones.add(zone);
        }
        return zones;
    }

    private static JsonObject table(JsonObject table, String zoneId) throws CloudError {
        JsonObject zone = table.getAsJsonObject(zoneId);
        if (zone == null) {
            throw new CloudError(CloudError.NOT_FOUND, "zone not found");
        }
        return zone;
    }

    /** The slot the body's zoneId and code name; in use (display) or free as asked. */
    private static JsonObject slot(JsonObject table, CloudCall call, boolean inUse) throws CloudError {
        int code = (int) number("code", call.required("code"));
        for (JsonElement slot : table(table, call.required("zoneId")).getAsJsonArray("times")) {
            if (slot.getAsJsonObject().get("code").getAsInt() == code) {
                if (slot.getAsJsonObject().get("display").getAsBoolean() != inUse) {
                    throw new CloudError(CloudError.PARAMETER, inUse ? "no such time slot" : "the time slot is in use");
                }
                return slot.getAsJsonObject();
            }
        }
        throw new CloudError(CloudError.PARAMETER, "no such time slot");
    }

    /**
     * Fills a slot (an added one must be free, an edited one in use): its times ("H:M", start
     * before end, kept as HH:mm), mode, temperature in the mode's range, switch and, weekly, its
     * days (a list or a comma-separated text, at least one).
     */
    private static void writeSlot(CloudCall call, JsonObject table, boolean inUse, boolean weekly) throws CloudError {
        JsonObject slot = slot(table, call, inUse);
        JsonObject body = call.body();
        int begin = minutes("startTime", call.required("startTime"));
        int end = minutes("endTime", call.required("endTime"));
        if (begin >= end) {
            throw new CloudError(CloudError.PARAMETER, "the start time must be before the end time");
        }
        String mode = oneOf("model", call.required("model"), MODES);
        int[] range = DHW.equals(call.required("zoneId")) ? new int[]{30, 85} : modeRange(mode);
        int temp = (int) Math.round(number("temp", call.required("temp")));
        if (temp < range[0] || temp > range[1]) {
            throw new CloudError(CloudError.PARAMETER, "temp is out of range " + range[0] + "-" + range[1]);
        }
        String days = null;
        if (weekly) {
            JsonElement weekdays = body.get("weekdays");
            List<String> list = new ArrayList<>();
            if (weekdays != null && weekdays.isJsonArray()) {
                for (JsonElement day : weekdays.getAsJsonArray()) {
                    list.add(day.getAsString());
                }
            } else if (weekdays != null && !weekdays.isJsonNull()) {
                for (String day : weekdays.getAsString().split(",")) {
                    if (!day.trim().isEmpty()) {
                        list.add(day.trim());
                    }
                }
            }
            if (list.isEmpty()) {
                throw new CloudError(CloudError.PARAMETER, "weekdays is missing");
            }
            days = String.join(",", list);
        }
        slot.addProperty("display", true);
        slot.addProperty("beginTime", String.format(Locale.ROOT, "%02d:%02d", begin / 60, begin % 60));
        slot.addProperty("endTime", String.format(Locale.ROOT, "%02d:%02d", end / 60, end % 60));
        slot.addProperty("model", mode);
        slot.addProperty("temp", String.valueOf(temp));
        slot.addProperty("timeEnable", body.has("button") ? body.get("button").getAsBoolean() : slot.get("timeEnable").getAsBoolean());
        if (weekly) {
            slot.addProperty("weekdays", days);
        }
    }

    private static void registerHolidays(CloudDispatcher cloud) {
        cloud.post("hot/c/v0/device/holiday/time/get", call -> {
            CloudState.Device pump = pump(call);
            JsonObject state = state(pump);
            JsonObject home = new JsonObject();
            home.add("startDay", state.getAsJsonObject("home").get("startDay"));
            home.add("endDay", state.getAsJsonObject("home").get("endDay"));
            home.add("zones", zones(pump, state.getAsJsonObject("home").getAsJsonObject("zones")));
            JsonObject kept = state.getAsJsonObject("away");
            JsonObject away = new JsonObject();
            away.add("startDay", kept.get("startDay"));
            away.add("endDay", kept.get("endDay"));
            away.add("disinfectFlag", kept.get("disinfect"));
            JsonObject heating = new JsonObject();
            heating.add("enable", kept.get("heatingFlag"));
            heating.addProperty("temp", degrees(kept.get("heatingTemp").getAsDouble()));
            away.add("heating", heating);
            JsonObject dhw = new JsonObject();
            dhw.add("enable", kept.get("dhwFlag"));
            dhw.addProperty("temp", degrees(kept.get("dhwTemp").getAsDouble()));
            away.add("dhw", dhw);
            JsonObject answer = new JsonObject();
            answer.add("home", home);
            answer.add("away", away);
            return answer;
        });
        cloud.post("hot/c/v0/device/holiday/setting/button", call -> {
            String type = call.required("type");
            if (!"holiday_home".equals(type) && !"holiday_away".equals(type)) {
                throw new CloudError(CloudError.PARAMETER, "type is holiday_home or holiday_away");
            }
            JsonObject state = state(command(call));
            state.getAsJsonObject("holiday_home".equals(type) ? "home" : "away").addProperty("enable", flag(call.body(), "button"));
            return null;
        });
        cloud.post("hot/c/v0/device/holiday/home/edit/date", call -> {
            JsonObject home = state(command(call)).getAsJsonObject("home");
            setDays(call, home);
            if (call.body().has("holidayButton")) {
                home.addProperty("enable", call.body().get("holidayButton").getAsBoolean());
            }
            return null;
        });
        cloud.post("hot/c/v0/device/holiday/away/edit", call -> {
            JsonObject away = state(command(call)).getAsJsonObject("away");
            JsonObject body = call.body();
            setDays(call, away);
            double heating = number("heatingTemp", call.required("heatingTemp"));
            double dhw = number("dhwTemp", call.required("dhwTemp"));
            if (heating < 5 || heating > 30 || dhw < 30 || dhw > 60) {
                throw new CloudError(CloudError.PARAMETER, "heatingTemp (5-30) or dhwTemp (30-60) is out of range");
            }
            away.addProperty("heatingTemp", heating);
            away.addProperty("dhwTemp", dhw);
            for (String name : new String[]{"heatingFlag", "dhwFlag", "disinfect"}) {
                away.addProperty(name, flag(body, name));
            }
            if (body.has("holidayButton")) {
                away.addProperty("enable", body.get("holidayButton").getAsBoolean());
            }
            return null;
        });
        cloud.post("hot/c/v0/device/holiday/home/time/add", call -> {
            writeSlot(call, state(command(call)).getAsJsonObject("home").getAsJsonObject("zones"), false, false);
            return null;
        });
        cloud.post("hot/c/v0/device/holiday/home/time/edit", call -> {
            writeSlot(call, state(command(call)).getAsJsonObject("home").getAsJsonObject("zones"), true, false);
            return null;
        });
        cloud.post("hot/c/v0/device/holiday/home/time/del", call -> {
            slot(state(command(call)).getAsJsonObject("home").getAsJsonObject("zones"), call, true).addProperty("display", false);
            return null;
        });
        cloud.post("hot/c/v0/device/holiday/time/setting/button", call -> {
            table(state(command(call)).getAsJsonObject("home").getAsJsonObject("zones"), call.required("zoneId"))
                    .addProperty("zoneEnable", flag(call.body(), "button"));
            return null;
        });
    }

    /** A holiday's first and last day ("yyyy.M.d"), the first not after the last. */
    private static void setDays(CloudCall call, JsonObject holiday) throws CloudError {
        String start = call.required("startTime");
        String end = call.required("endTime");
        if (day(start) > day(end)) {
            throw new CloudError(CloudError.PARAMETER, "the first day must not be after the last");
        }
        holiday.addProperty("startDay", start);
        holiday.addProperty("endDay", end);
    }

    private static long day(String text) throws CloudError {
        String[] parts = text.split("\\.");
        try {
            return java.time.LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])).toEpochDay();
        } catch (RuntimeException e) {
            throw new CloudError(CloudError.PARAMETER, text + " is not a day");
        }
    }

    private static void registerWeatherCurves(CloudDispatcher cloud) {
        cloud.post("hot/c/v0/weather/curve/button/get", call -> {
            CloudState.Device pump = pump(call);
            JsonObject buttons = new JsonObject();
            if (pump.status != 0) {
                for (JsonElement element : state(pump).getAsJsonArray("zones")) {
                    String zoneId = element.getAsJsonObject().get("zoneId").getAsString();
                    if (!DHW.equals(zoneId)) {
                        buttons.add(element.getAsJsonObject().get("zoneName").getAsString(),
                                state(pump).getAsJsonObject("weather").getAsJsonObject(zoneId).get("button"));
                    }
                }
            }
            return data(buttons);
        });
        cloud.post("hot/c/v0/weather/curve/button/set", call -> {
            curve(call, command(call)).addProperty("button", flag(call.body(), "button"));
            return null;
        });
        cloud.post("hot/c/v0/heating/curve/get", call -> {
            JsonObject curve = curve(call, pump(call));
            JsonObject answer = new JsonObject();
            answer.add("mode", curve.get("mode"));
            answer.add("level", curve.get("level"));
            answer.add("temp", curve.get("heating"));
            return answer;
        });
        cloud.post("hot/c/v0/heating/curve/set", call -> {
            JsonObject curve = curve(call, command(call));
            curve.addProperty("mode", oneOf("mode", call.required("mode"), new String[]{"warmth", "comfort", "economical"}));
            curve.addProperty("level", oneOf("level", call.required("level"), new String[]{"High", "Medium", "Low"}));
            curve.add("heating", temps(call.body().getAsJsonObject("temp"), -30, 35, 20, 65));
            return null;
        });
        cloud.post("hot/c/v0/cooling/curve/get", call -> curve(call, pump(call)).getAsJsonObject("cooling").deepCopy());
        cloud.post("hot/c/v0/cooling/curve/set", call -> {
            JsonObject curve = curve(call, command(call));
            curve.add("cooling", temps(call.body().getAsJsonObject("temp"), 10, 50, 5, 25));
            return null;
        });
    }

    private static JsonObject curve(CloudCall call, CloudState.Device pump) throws CloudError {
        return state(pump).getAsJsonObject("weather").getAsJsonObject(zoneIdByName(pump, call.required("zoneName")));
    }

    /** A curve's outdoor and water temperature ranges, each low to high within its bounds. */
    private static JsonObject temps(JsonObject temp, double outLo, double outHi, double waterLo, double waterHi) throws CloudError {
        if (temp == null) {
            throw new CloudError(CloudError.PARAMETER, "temp is missing");
        }
        double outMin = number("outMinTemp", CloudCall.required(temp, "outMinTemp"));
        double outMax = number("outMaxTemp", CloudCall.required(temp, "outMaxTemp"));
        double waterMin = number("waterMinTemp", CloudCall.required(temp, "waterMinTemp"));
        double waterMax = number("waterMaxTemp", CloudCall.required(temp, "waterMaxTemp"));
        if (outMin >= outMax || waterMin >= waterMax || outMin < outLo || outMax > outHi || waterMin < waterLo || waterMax > waterHi) {
            throw new CloudError(CloudError.PARAMETER, "the curve's temperatures are out of range");
        }
        return curveTemps(outMin, outMax, waterMin, waterMax);
    }

    private static JsonObject data(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static boolean flag(JsonObject body, String name) throws CloudError {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            throw new CloudError(CloudError.PARAMETER, name + " is missing");
        }
        return value.getAsBoolean();
    }

    private static double number(String name, String text) throws CloudError {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new CloudError(CloudError.PARAMETER, name + " is not a number");
        }
    }

    private static String oneOf(String name, String value, String[] allowed) throws CloudError {
        for (String one : allowed) {
            if (one.equals(value)) {
                return value;
            }
        }
        throw new CloudError(CloudError.PARAMETER, name + " is not one of " + String.join(", ", allowed));
    }

    /** Minutes of the day of "H:M". */
    private static int minutes(String name, String text) throws CloudError {
        String[] parts = text.split(":");
        try {
            int hour = Integer.parseInt(parts[0].trim());
            int minute = Integer.parseInt(parts[1].trim());
            if (parts.length == 2 && hour >= 0 && hour <= 24 && minute >= 0 && minute < 60 && hour * 60 + minute <= 24 * 60) {
                return hour * 60 + minute;
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw new CloudError(CloudError.PARAMETER, name + " is not a time of day");
    }

    /** Temperatures with one decimal ("16.0"), as the pump reports them. */
    private static String degrees(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    private static String reported(CloudState.Device pump, String name) {
        String value = CloudCall.text(pump.realtime, name);
        return value == null ? "--" : value;
    }

    private static String celsius(CloudState.Device pump, String name) {
        String value = CloudCall.text(pump.realtime, name);
        return value == null ? "--" : value + "℃";
    }
}
