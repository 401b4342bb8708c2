// Stand-in for the cloud back end (see CloudServer): the device endpoints of net/api/DeviceApi
// and USApi (a plant's devices by category and as an overview, a device's detail, live data,
// history, name, unbinding, remote settings and regulation reports) and the alarm history of
// PlantApi, answered from the devices the app added to its plants and what they last reported.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class DeviceEndpoints {

    /** The overview's groups (StringFormatUtil.DeviceTitleType) and the categories in each. */
    private static final String[][] GROUPS = {
            {"inverterAndBattery", "device", "microDevice", "battery", "microStorage"},
            {"smartDevice", "charger", "heatpump"},
            {"accessories", "ems", "hub", "gateway", "module"}};

    private DeviceEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        CloudDispatcher.Endpoint category = call -> {
            CloudState.Plant plant = PlantEndpoints.own(call, call.query("plantID"));
            Map<String, JsonArray> byCategory = new LinkedHashMap<>();
            for (CloudState.Device device : plant.devices) {
                JsonObject info = new JsonObject();
                info.addProperty("id", device.id);
                info.addProperty("sn", device.sn);
                byCategory.computeIfAbsent(device.category, c -> new JsonArray()).add(info);
            }
            JsonArray categories = new JsonArray();
            for (Map.Entry<String, JsonArray> entry : byCategory.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("category", entry.getKey());
                group.add("info", entry.getValue());
                categories.add(group);
            }
            JsonObject result = new JsonObject();
            result.add("categories", categories);
            return result;
        };
        cloud.get("dew/v1/device/category", category);
        cloud.get("ros/v1/device/category", category);
        cloud.get("dew/v1/device/overview", call -> overview(PlantEndpoints.own(call, call.query("plantID"))));
        cloud.get("dew/v0/device/detail", call -> detail(call.state, device(call, call.query("id")), call.query("category")));
        cloud.get("dew/v1/device/data/realtime", call -> realtime(device(call, call.query("deviceID"))));
        cloud.post("dew/v0/device/custom/edit", call -> {
            device(call, call.required("id")).name = call.required("name");
            return null;
        });
        cloud.post("dew/v0/device/unbind", call -> {
            CloudState.Plant plant = PlantEndpoints.own(call, call.required("plantID"));
            CloudState.Device device = device(call, call.required("id"));
            if (!plant.devices.remove(device)) {
                throw new CloudError(CloudError.NOT_FOUND, "device not found");
            }
            return null;
        });
        cloud.post("dew/v0/device/history/raw", call -> history(device(call, call.required("deviceID")), call.body(), null));
        cloud.post("dew/v0/device/history/report", call ->
                history(device(call, call.required("deviceID")), call.body(), call.required("dimension")));
        cloud.get("dew/v0/device/variables", call -> variables(device(call, call.query("deviceID"))));
        registerSettings(cloud);
        registerReports(cloud);
        registerAlarms(cloud);
    }

    /** A device of a plant the signed-in account sees, by id or, failing that, by SN. */
    static CloudState.Device device(CloudCall call, String idOrSn) throws CloudError {
        for (CloudState.Plant plant : call.state.plants.values()) {
            if (!plant.owner.equals(call.account.user) && !plant.members.contains(call.account.user)) {
                continue;
            }
            for (CloudState.Device device : plant.devices) {
                if (device.id.equals(idOrSn) || device.sn.equals(idOrSn)) {
                    return device;
                }
            }
        }
        throw new CloudError(CloudError.NOT_FOUND, "device not found");
    }

    private static CloudState.Plant plantOf(CloudCall call, CloudState.Device device) {
        for (CloudState.Plant plant : call.state.plants.values()) {
            if (plant.devices.contains(device)) {
                return plant;
            }
        }
        return null;
    }

    private static double number(CloudState.Device device, String name) {
        JsonElement value = device.realtime.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static String text(CloudState.Device device, String name, String otherwise) {
        String value = CloudCall.text(device.realtime, name);
        return value == null ? otherwise : value;
    }

    /** 1 normal, 2 fault, 3 offline, 4 alarm (the device has current alarms). */
    private static int state(CloudState.Device device) {
        if (device.status == 2) {
            return 2;
        }
        if (device.status == 0) {
            return 3;
        }
        return device.alarms.size() > 0 ? 4 : 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static JsonObject overview(CloudState.Plant plant) {
        JsonArray types = new JsonArray();
        for (String[] group : GROUPS) {
            JsonArray devices = new JsonArray();
            for (int i = 1; i < group.length; i++) {
                for (CloudState.Device device : plant.devices) {
                    if (!group[i].equals(device.category)) {
                        continue;
                    }
                    JsonObject info = new JsonObject();
                    info.addProperty("id", device.id);
                    info.addProperty("sn", device.sn);
                    info.addProperty("name", device.name);
                    info.addProperty("category", device.category);
                    info.addProperty("state", device.status);
                    // a charger's link is its charging state (ChargerEndpoints), the others' 1 online, 2 faulty
                    boolean charging = "charger".equals(device.category) && device.status != 0 && device.realtime.has("state");
                    info.addProperty("communication", charging ? (int) number(device, "state") : device.status);
                    devices.add(info);
                }
            }
            if (devices.size() > 0) {
                JsonObject type = new JsonObject();
                type.addProperty("type", group[0]);
                type.add("devices", devices);
                types.add(type);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("types", types);
        return answer;
    }

    /** The section of DeviceDetailModel that the category names; empty for kinds without one here. */
    private static JsonObject detail(CloudState state, CloudState.Device device, String category) {
        JsonObject answer = new JsonObject();
        if ("device".equals(category)) {
            JsonObject section = new JsonObject();
            section.addProperty("id", device.id);
            section.addProperty("sn", device.sn);
            section.addProperty("name", device.name);
            section.addProperty("state", state(device));
            section.addProperty("grid", (int) (device.realtime.has("grid") ? number(device, "grid") : 1));
            section.addProperty("dataUpdateTime", text(device, "time", now()));
            section.addProperty("model", text(device, "model", ""));
            section.addProperty("workMode", text(device, "workMode", ""));
            double nominal = number(device, "nominalPower");
            double pv = number(device, "pvPower");
            section.addProperty("rate", String.valueOf(nominal > 0 ? Math.round(pv / nominal * 100) : 0));
            section.addProperty("nominalPowerDisplay", nominal > 0);
            section.add("nominalPower", PlantEndpoints.value(nominal, "kW"));
            section.add("operatingPower", PlantEndpoints.value(pv, "kW"));
            section.addProperty("operatingPowerType", 1);
            section.add("yieldToday", PlantEndpoints.value(number(device, "todayYield"), "kWh"));
            section.add("yieldTotal", PlantEndpoints.value(number(device, "generation"), "kWh"));
            JsonObject version = new JsonObject();
            version.addProperty("master", text(device, "masterVersion", ""));
            version.addProperty("slave", text(device, "slaveVersion", ""));
            version.addProperty("manager", text(device, "managerVersion", ""));
            section.add("version", version);
            section.addProperty("settingEnable", device.settingUi.size() > 0);
            answer.add("device", section);
        } else if ("hub".equals(category)) {
            JsonObject section = new JsonObject();
            section.addProperty("id", device.id);
            section.addProperty("sn", device.sn);
            section.addProperty("state", device.status);
            section.addProperty("model", text(device, "model", ""));
            section.addProperty("dataUpdateTime", text(device, "time", now()));
            section.add("powerGenerationToday", PlantEndpoints.value(number(device, "todayYield"), "kWh"));
            section.add("power", PlantEndpoints.value(number(device, "pvPower"), "kW"));
            answer.add("hub", section);
        } else if ("battery".equals(category)) {
            answer.add("battery", BatteryEndpoints.batterySection(device));
        } else if ("microStorage".equals(category)) {
            answer.add("microStorage", BatteryEndpoints.microStorageSection(device));
        } else if ("microDevice".equals(category)) {
            answer.add("microDevice", MicroEndpoints.microDeviceSection(state, device));
        } else if ("ems".equals(category)) {
            answer.add("ems", EmsEndpoints.emsSection(state, device));
        } else if ("module".equals(category)) {
            answer.add("module", EmsEndpoints.moduleSection(device));
        }
        return answer;
    }

    private static JsonObject unit(String volt, String current, String power, String freq) {
        JsonObject unit = new JsonObject();
        unit.addProperty("volt", volt);
        unit.addProperty("current", current);
        unit.addProperty("power", power);
        unit.addProperty("freq", freq);
        return unit;
    }

    /** Rows of readings as InverterRealTimeDataModel.Unit: each {volt, current, power, freq} as text. */
    private static JsonArray rows(JsonElement reported) {
        JsonArray rows = new JsonArray();
        if (reported != null && reported.isJsonArray()) {
            for (JsonElement row : reported.getAsJsonArray()) {
                JsonObject r = row.getAsJsonObject();
                rows.add(unit(CloudCall.text(r, "volt"), CloudCall.text(r, "current"), CloudCall.text(r, "power"),
                        CloudCall.text(r, "freq")));
            }
        }
        return rows;
    }

    /**
     * The inverter's live readings (InverterRealTimeDataModel) from what it reported: "pv" strings
     * and "ac" phases as rows, load, grid, battery, temperature and data-logger values; a section
     * whose readings it did not report is not displayed.
     */
    private static JsonObject realtime(CloudState.Device device) {
        JsonObject answer = new JsonObject();
        answer.addProperty("lastUpdateDate", text(device, "time", now()));
        JsonObject pv = new JsonObject();
        pv.addProperty("display", device.realtime.has("pv"));
        pv.add("unit", unit("V", "A", "kW", "Hz"));
        pv.add("data", rows(device.realtime.get("pv")));
        answer.add("pvInfo", pv);
        if ("microDevice".equals(device.category)) {
            // the micro inverter's screen reads its panels under this name
            answer.add("pvMicroInfo", pv);
        }
        JsonObject nominal = new JsonObject();
        nominal.addProperty("display", device.realtime.has("temperature"));
        nominal.add("temperature", PlantEndpoints.value(number(device, "temperature"), "℃"));
        answer.add("nominalData", nominal);
        JsonObject ac = new JsonObject();
        JsonArray phases = rows(device.realtime.get("ac"));
        ac.addProperty("display", phases.size() > 0);
        ac.addProperty("singlePhase", phases.size() == 1);
        ac.add("unit", unit("V", "A", "kW", "Hz"));
        ac.add("operatingData", phases);
        answer.add("gridOperatingData", ac);
        JsonObject load = new JsonObject();
        load.addProperty("display", device.realtime.has("loadsPower"));
        load.add("loadsPower", PlantEndpoints.value(number(device, "loadsPower"), "kW"));
        load.add("loadsDaily", PlantEndpoints.value(number(device, "todayConsumption"), "kWh"));
        answer.add("load", load);
        JsonObject grid = new JsonObject();
        grid.addProperty("display", device.realtime.has("feedinPower") || device.realtime.has("gridConsumptionPower"));
        grid.add("feedinPower", PlantEndpoints.value(number(device, "feedinPower"), "kW"));
        grid.add("gridConsumptionPower", PlantEndpoints.value(number(device, "gridConsumptionPower"), "kW"));
        answer.add("gridInfo", grid);
        JsonArray batteries = new JsonArray();
        if (device.realtime.has("SoC")) {
            JsonObject battery = new JsonObject();
            battery.addProperty("display", true);
            battery.add("soc", PlantEndpoints.value(number(device, "SoC"), "%"));
            battery.add("chargingPower", PlantEndpoints.value(number(device, "batChargePower"), "kW"));
            battery.add("dischargingPower", PlantEndpoints.value(number(device, "batDischargePower"), "kW"));
            batteries.add(battery);
        }
        answer.add("battery", batteries);
        if (device.realtime.has("dataloggerVersion")) {
            JsonObject logger = new JsonObject();
            logger.addProperty("status", device.status);
            logger.addProperty("version", text(device, "dataloggerVersion", ""));
            answer.add("datalogger", logger);
        }
        return answer;
    }

    /**
     * The device's history (PlantHistoryModel) on the requested date: the raw points of the
     * named variables on that day, or, with a dimension, their sums per hour of the day, per day
     * of the month, per month of the year or per year of the lifetime. A report naming no
     * variables covers the energies the device recorded (every variable but the powers).
     */
    static JsonObject history(CloudState.Device device, JsonObject body, String dimension) {
        JsonObject date = body.getAsJsonObject("date");
        String day = String.format(Locale.ROOT, "%04d-%02d-%02d", date.get("year").getAsInt(), date.get("month").getAsInt(),
                date.get("day").getAsInt());
        List<String> variables = new ArrayList<>();
        JsonArray asked = body.getAsJsonArray("variables");
        if (asked != null) {
            for (JsonElement variable : asked) {
                variables.add(variable.getAsString());
            }
        }
        if (variables.isEmpty()) {
            for (String name : device.history.keySet()) {
                if (!name.endsWith("Power")) {
                    variables.add(name);
                }
            }
        }
        // what the time of a point must start with, and how much of it names its bucket
        String prefix;
        int bucket;
        if (dimension == null) {
            prefix = day;
            bucket = 19;
        } else {
            switch (dimension) {
                case "day": prefix = day; bucket = 13; break;
                case "month": prefix = day.substring(0, 7); bucket = 10; break;
                case "year": prefix = day.substring(0, 4); bucket = 7; break;
                default: prefix = ""; bucket = 4; break;
            }
        }
        JsonArray data = new JsonArray();
        for (String variable : variables) {
            TreeMap<String, Double> sums = new TreeMap<>();
            JsonArray reported = device.history.getAsJsonArray(variable);
            for (JsonElement point : reported == null ? new JsonArray() : reported) {
                String time = point.getAsJsonObject().get("time").getAsString();
                // a point reported with its time of day alone ("10:00") belongs to any day
                boolean dated = time.length() >= 10 && time.charAt(4) == '-';
                if (!dated || time.startsWith(prefix)) {
                    sums.merge(dated ? time.substring(0, Math.min(bucket, time.length())) : time,
                            point.getAsJsonObject().get("value").getAsDouble(), Double::sum);
                }
            }
            JsonArray points = new JsonArray();
            for (Map.Entry<String, Double> entry : sums.entrySet()) {
                JsonObject point = new JsonObject();
                point.addProperty("time", entry.getKey());
                point.addProperty("value", entry.getValue());
                points.add(point);
            }
            JsonObject series = new JsonObject();
            series.addProperty("variable", variable);
            series.addProperty("unit", variable.endsWith("Power") ? "kW" : "kWh");
            series.add("data", points);
            data.add(series);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("display", true);
        answer.add("data", data);
        return answer;
    }

    /** The variables a chart may show: powers are instantaneous, the rest cumulative. */
    private static JsonObject variables(CloudState.Device device) {
        JsonArray instantaneous = new JsonArray();
        JsonArray cumulative = new JsonArray();
        for (String name : device.history.keySet()) {
            JsonObject variable = new JsonObject();
            variable.addProperty("name", name);
            variable.addProperty("variables", name);
            (name.endsWith("Power") ? instantaneous : cumulative).add(variable);
        }
        JsonObject answer = new JsonObject();
        answer.add("instantaneous", instantaneous);
        answer.add("cumulative", cumulative);
        answer.add("operation", new JsonArray());
        answer.add("maintenance", new JsonArray());
        return answer;
    }

    private static void registerSettings(CloudDispatcher cloud) {
        cloud.get("dew/v0/device/setting/ui", call -> {
            CloudState.Device device = device(call, call.query("deviceID"));
            JsonObject answer = new JsonObject();
            answer.addProperty("protocol", text(device, "protocol", "1"));
            JsonObject dictionary = new JsonObject();
            dictionary.addProperty("grid_code", (int) number(device, "gridCode"));
            answer.add("dictionary", dictionary);
            answer.add("parameters", device.settingUi.deepCopy());
            return answer;
        });
        cloud.get("dew/v0/device/setting/get", call -> {
            CloudState.Device device = device(call, call.query("deviceID"));
            JsonObject values = new JsonObject();
            for (JsonObject property : properties(device, call.query("key"))) {
                String key = property.get("key").getAsString();
                values.addProperty(key, CloudCall.text(device.settings, key) == null ? "" : device.settings.get(key).getAsString());
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("protocol", text(device, "protocol", "1"));
            answer.add("values", values);
            return answer;
        });
        cloud.post("dew/v0/device/setting/set", call -> {
            CloudState.Device device = device(call, call.required("deviceID"));
            List<JsonObject> allowed = properties(device, call.required("key"));
            JsonObject values = call.body().getAsJsonObject("values");
            if (values == null || values.size() == 0) {
                throw new CloudError(CloudError.PARAMETER, "values is missing");
            }
            // every value is checked before any is kept, so a refused group changes nothing
            for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                JsonObject property = null;
                for (JsonObject candidate : allowed) {
                    if (candidate.get("key").getAsString().equals(entry.getKey())) {
                        property = candidate;
                    }
                }
                if (property == null) {
                    throw new CloudError(CloudError.PARAMETER, entry.getKey() + " is not a setting of " + call.required("key"));
                }
                checkRange(property, entry.getValue().getAsString());
            }
            for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                device.settings.addProperty(entry.getKey(), entry.getValue().getAsString());
            }
            return null;
        });
    }

    /** The properties of the group with this key, or the property with this key alone. */
    private static List<JsonObject> properties(CloudState.Device device, String key) throws CloudError {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement group : device.settingUi) {
            for (JsonElement property : group.getAsJsonObject().getAsJsonArray("properties")) {
                if (group.getAsJsonObject().get("key").getAsString().equals(key)
                        || property.getAsJsonObject().get("key").getAsString().equals(key)) {
                    found.add(property.getAsJsonObject());
                }
            }
        }
        if (found.isEmpty()) {
            throw new CloudError(CloudError.NOT_FOUND, "setting " + key + " not found");
        }
        return found;
    }

    private static void checkRange(JsonObject property, String value) throws CloudError {
        JsonObject range = property.getAsJsonObject("range");
        if (range == null || !range.get("enable").getAsBoolean()) {
            return;
        }
        double number;
        try {
            number = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new CloudError(CloudError.PARAMETER, property.get("key").getAsString() + " is not a number");
        }
        if (number < range.get("lo").getAsDouble() || number > range.get("hi").getAsDouble()) {
            throw new CloudError(CloudError.PARAMETER, property.get("key").getAsString() + " is out of range");
        }
    }

    private static void registerReports(CloudDispatcher cloud) {
        cloud.get("dew/v0/device/regulation/enable", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("regulationReport", device(call, call.query("deviceID")).regulationReport);
            return answer;
        });
        // generation is done at once: the report is the device's settings as they stand, as a PDF
        cloud.post("dew/v0/device/report/generate", call -> {
            CloudState.Device device = device(call, call.required("sn"));
            if (!device.regulationReport) {
                throw new CloudError(CloudError.PARAMETER, "the device makes no regulation reports");
            }
            JsonObject report = new JsonObject();
            report.addProperty("reportID", call.state.newId());
            report.addProperty("createTime", now());
            device.reports.add(report);
            CloudState.Attachment pdf = new CloudState.Attachment();
            pdf.id = report.get("reportID").getAsString();
            pdf.owner = call.account.user;
            pdf.name = "report-" + device.sn + ".pdf";
            pdf.contentType = "application/pdf";
            pdf.bytes = pdf(device, report);
            call.state.attachments.put(pdf.id, pdf);
            return null;
        });
        cloud.post("dew/v0/device/report/generate/progress", call -> {
            CloudState.Device device = device(call, call.required("sn"));
            JsonObject answer = new JsonObject();
            boolean done = !device.reports.isEmpty();
            answer.addProperty("progress", done ? 100 : 0);
            answer.addProperty("idDone", done);
            answer.addProperty("reportID", done ? device.reports.get(device.reports.size() - 1).get("reportID").getAsString() : "");
            return answer;
        });
        cloud.post("dew/v0/device/report/generate/download", call -> {
            CloudState.Attachment pdf = call.state.attachments.get(call.required("reportID"));
            if (pdf == null || !pdf.owner.equals(call.account.user)) {
                throw new CloudError(CloudError.NOT_FOUND, "report not found");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("downloadUrl", url(pdf));
            return answer;
        });
        cloud.post("dew/v0/device/report/history", call -> {
            CloudState.Device device = device(call, call.required("sn"));
            JsonArray data = new JsonArray();
            for (JsonObject report : device.reports) {
                JsonObject item = report.deepCopy();
                item.addProperty("downloadUrl", url(call.state.attachments.get(report.get("reportID").getAsString())));
                data.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });
        cloud.post("dew/v0/device/report/history/delete", call -> {
            String reportID = call.required("reportId");
            CloudState.Attachment pdf = call.state.attachments.get(reportID);
            if (pdf == null || !pdf.owner.equals(call.account.user)) {
                throw new CloudError(CloudError.NOT_FOUND, "report not found");
            }
            call.state.attachments.remove(reportID);
            for (CloudState.Plant plant : call.state.plants.values()) {
                for (CloudState.Device device : plant.devices) {
                    device.reports.removeIf(report -> reportID.equals(report.get("reportID").getAsString()));
                }
            }
            return null;
        });
    }

    /** The path of a stand-in file; the app puts its host before it. */
    private static String url(CloudState.Attachment file) {
        return CloudDispatcher.FILES + file.id + "/" + file.name;
    }

    /** A one-page PDF listing the device's settings. */
    private static byte[] pdf(CloudState.Device device, JsonObject report) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 780 Td 14 TL (Regulation report ")
                .append(report.get("reportID").getAsString()).append(") ' (Device ").append(device.sn).append(", ")
                .append(report.get("createTime").getAsString()).append(") '");
        for (Map.Entry<String, JsonElement> setting : device.settings.entrySet()) {
            text.append(" (").append(setting.getKey()).append(" = ").append(setting.getValue().getAsString()).append(") '");
        }
        String stream = text.append(" ET").toString().replace("\\", "");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void registerAlarms(CloudDispatcher cloud) {
        // the plant's devices that raised alarms before, each with their number and the latest time
        cloud.post("dew/v0/plant/alarm/history", call -> {
            CloudState.Plant plant = PlantEndpoints.own(call, call.required("plantID"));
            List<JsonObject> rows = new ArrayList<>();
            for (CloudState.Device device : plant.devices) {
                if (device.pastAlarms.size() == 0) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", device.id);
                row.addProperty("sn", device.sn);
                row.addProperty("count", device.pastAlarms.size());
                row.addProperty("time", device.pastAlarms.get(device.pastAlarms.size() - 1).getAsJsonObject().get("time").getAsString());
                row.addProperty("deviceType", 1);
                rows.add(row);
            }
            return page(call, rows);
        });
        // one device's past alarms between two days (both included), newest first
        cloud.post("dew/v0/device/alarm/history", call -> {
            CloudState.Device device = device(call, call.required("deviceID"));
            CloudState.Plant plant = plantOf(call, device);
            String from = day(call.body().getAsJsonObject("beginDate"));
            String to = day(call.body().getAsJsonObject("endDate"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement alarm : device.pastAlarms) {
                String time = alarm.getAsJsonObject().get("time").getAsString().substring(0, 10);
                if (time.compareTo(from) >= 0 && time.compareTo(to) <= 0) {
                    JsonObject row = alarm.getAsJsonObject().deepCopy();
                    row.addProperty("deviceSN", device.sn);
                    row.addProperty("plantName", plant == null ? "" : CloudCall.text(plant.info, "plantName"));
                    rows.add(0, row);
                }
            }
            return page(call, rows);
        });
    }

    private static String day(JsonObject date) throws CloudError {
        if (date == null) {
            throw new CloudError(CloudError.PARAMETER, "date is missing");
        }
        return String.format(Locale.ROOT, "%04d-%02d-%02d", date.get("year").getAsInt(), date.get("month").getAsInt(),
                date.get("day").getAsInt());
    }

    /** Page "page" (from 1) of "size" rows, as {data, page, total}. */
    private static JsonObject page(CloudCall call, List<JsonObject> rows) {
        int page = Math.max(1, call.body().has("page") ? call.body().get("page").getAsInt() : 1);
        int size = call.body().has("size") ? call.body().get("size").getAsInt() : rows.size();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("page", page);
        answer.addProperty("total", rows.size());
        return answer;
    }
}
