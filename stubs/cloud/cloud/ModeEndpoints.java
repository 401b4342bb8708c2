// Stand-in for the cloud back end (see CloudServer): the work-mode, mode-scheduler and Octopus
// Agile endpoints of net/api/DeviceApi. An inverter reports (the device side is not rebuilt: a
// test sets CloudState.Device.realtime) the work modes it offers ("workModes", names such as
// SelfUse, Feedin, Backup, PeakShaving) and the one it runs ("workMode"), and, when it has a mode
// scheduler, the modes a period can run ("schedulerModes") and the optional fields of a period
// with their units ("schedulerFields" [{fieldName, unit}]: minsocongrid, fdsoc, fdpwr, maxsoc).
// What the app sets is kept in CloudState.Device.settings under "scheduler" ({manual, octopus,
// list}) and "octopus" (the Agile schedule). A plant links to an Octopus Energy account
// (CloudState.Plant.octopus); the supplier's side, its accounts and half-hour rates, is what a
// test puts in CloudState.octopusAccounts and octopusRates. Setting an Agile schedule works out
// today's scheduler periods from those rates, as the cloud does each day.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class ModeEndpoints {

    /** The most periods a scheduler holds. */
    static final int MAX_PERIODS = 8;

    private ModeEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.get("dew/v0/device/mode/list", call -> workModes(DeviceEndpoints.device(call, call.query("deviceID"))));
        cloud.post("dew/v0/device/mode/set", call -> {
            CloudState.Device device = DeviceEndpoints.device(call, call.required("deviceID"));
            String mode = call.required("mode");
            if (!names(device.realtime.getAsJsonArray("workModes")).contains(mode)) {
                throw new CloudError(CloudError.PARAMETER, "the device offers no work mode " + mode);
            }
            // the device switches at once and reports the new mode
            device.realtime.addProperty("workMode", mode);
            return null;
        });
        cloud.get("dew/v0/device/scheduler/status", call -> status(call, DeviceEndpoints.device(call, call.query("deviceID"))));
        cloud.post("dew/v0/device/octopus/switch", call -> {
            CloudState.Device device = DeviceEndpoints.device(call, call.required("deviceID"));
            boolean manual = flag(call.body(), "manual");
            boolean octopus = flag(call.body(), "octopus");
            JsonObject status = status(call, device);
            if (manual && octopus) {
                throw new CloudError(CloudError.PARAMETER, "only one scheduler mode can run");
            }
            if ((manual || octopus) && !status.get("support").getAsBoolean()) {
                throw new CloudError(CloudError.PARAMETER, "the device has no mode scheduler");
            }
            if (octopus && !status.get("octopusSupport").getAsBoolean()) {
                throw new CloudError(CloudError.PARAMETER, "the plant has no Octopus Agile tariff");
            }
            JsonObject scheduler = scheduler(device);
            scheduler.addProperty("manual", manual);
            scheduler.addProperty("octopus", octopus);
            return null;
        });
        cloud.get("dew/v0/device/scheduler/get", call -> {
            CloudState.Device device = DeviceEndpoints.device(call, call.query("deviceID"));
            JsonObject answer = new JsonObject();
            answer.add("fieldUnits", array(device.realtime, "schedulerFields"));
            answer.add("schedulerList", scheduler(device).getAsJsonArray("list").deepCopy());
            answer.add("schedulerMode", array(device.realtime, "schedulerModes"));
            return answer;
        });
        cloud.post("dew/v0/device/scheduler/set", call -> {
            CloudState.Device device = DeviceEndpoints.device(call, call.required("deviceID"));
            JsonArray periods = call.body().getAsJsonArray("schedulerList");
            if (periods == null) {
                throw new CloudError(CloudError.PARAMETER, "schedulerList is missing");
            }
            scheduler(device).add("list", checked(device, periods));
            return null;
        });
        registerOctopus(cloud);
    }

    private static void registerOctopus(CloudDispatcher cloud) {
        cloud.post("dew/v0/plant/octopus/check", call -> {
            JsonObject account = account(call.state, call.required("number"), call.required("apiKey"));
            JsonObject answer = new JsonObject();
            answer.add("imp", account.get("imp").deepCopy());
            if (account.has("exp")) {
                answer.add("exp", account.get("exp").deepCopy());
            }
            return answer;
        });
        cloud.post("dew/v0/plant/octopus/set", call -> {
            CloudState.Plant plant = PlantEndpoints.own(call, call.required("plantID"));
            String number = call.required("number");
            String apiKey = call.required("apiKey");
            account(call.state, number, apiKey);
            plant.octopus.addProperty("number", number);
            plant.octopus.addProperty("apiKey", apiKey);
            return null;
        });
        cloud.get("dew/v0/plant/octopus/get", call -> PlantEndpoints.own(call, call.query("plantID")).octopus.deepCopy());
        cloud.post("dew/v0/device/octopus/rate", call -> {
            CloudState.Device device = DeviceEndpoints.device(call, call.required("deviceID"));
            JsonObject from = call.body().getAsJsonObject("from");
            if (from == null) {
                throw new CloudError(CloudError.PARAMETER, "from is missing");
            }
            LocalDate day;
            try {
                day = LocalDate.of(from.get("year").getAsInt(), from.get("month").getAsInt(), from.get("day").getAsInt());
            } catch (RuntimeException e) {
                throw new CloudError(CloudError.PARAMETER, "from is not a date");
            }
            return rates(call.state, linked(call, device), day);
        });
        cloud.get("dew/v0/device/octopus/get", call -> schedule(DeviceEndpoints.device(call, call.query("deviceID"))));
        cloud.post("dew/v0/device/octopus/set", call -> {
            CloudState.Device device = DeviceEndpoints.device(call, call.required("deviceID"));
            JsonObject body = call.body();
            int mode = (int) number(body, "mode", 1, 2);
            JsonObject kept = new JsonObject();
            kept.addProperty("mode", mode);
            kept.addProperty("buyPrice", number(body, "buyPrice", 0, 500));
            kept.addProperty("buyPeriods", (int) number(body, "buyPeriods", 1, MAX_PERIODS));
            kept.addProperty("maxSoc", number(body, "maxSoc", 10, 100));
            kept.addProperty("sellPrice", number(body, "sellPrice", 0, 500));
            kept.addProperty("sellPeriods", (int) number(body, "sellPeriods", 1, MAX_PERIODS));
            kept.addProperty("minSoc", number(body, "minSoc", 10, 100));
            kept.addProperty("triggerIsExport", flag(body, "triggerIsExport"));
            kept.addProperty("timeIsExport", flag(body, "timeIsExport"));
            JsonObject rates = rates(call.state, linked(call, device), LocalDate.now());
            device.settings.add("octopus", kept);
            scheduler(device).add("list", todaysPeriods(device, kept, rates.getAsJsonArray("rates")));
            return null;
        });
    }

    /** WorkModeListModel: the modes the device offers, the one it runs enabled. */
    private static JsonObject workModes(CloudState.Device device) {
        String running = CloudCall.text(device.realtime, "workMode");
        JsonArray modes = new JsonArray();
        for (String name : names(device.realtime.getAsJsonArray("workModes"))) {
            JsonObject mode = new JsonObject();
            mode.addProperty("mode", name);
            mode.addProperty("summary", "");
            mode.addProperty("enable", name.equals(running));
            modes.add(mode);
        }
        JsonObject scheduler = scheduler(device);
        JsonObject answer = new JsonObject();
        answer.add("workMode", modes);
        answer.addProperty("schedulerSupport", device.realtime.has("schedulerModes"));
        answer.addProperty("schedulerEnable", scheduler.get("manual").getAsBoolean() || scheduler.get("octopus").getAsBoolean());
        return answer;
    }

    /** SchedulerModeModel of the device. */
    private static JsonObject status(CloudCall call, CloudState.Device device) {
        JsonObject scheduler = scheduler(device);
        boolean manual = scheduler.get("manual").getAsBoolean();
        boolean octopus = scheduler.get("octopus").getAsBoolean();
        CloudState.Plant plant = plantOf(call.state, device);
        JsonObject status = new JsonObject();
        status.addProperty("support", device.realtime.has("schedulerModes"));
        status.addProperty("enable", manual || octopus);
        status.addProperty("manual", manual);
        status.addProperty("octopusEnable", octopus);
        status.addProperty("octopusSupport", plant != null && plant.octopus.has("number"));
        return status;
    }

    /** What the app set on the device's scheduler; off and empty until then. */
    private static JsonObject scheduler(CloudState.Device device) {
        JsonObject scheduler = device.settings.getAsJsonObject("scheduler");
        if (scheduler == null) {
            scheduler = new JsonObject();
            scheduler.addProperty("manual", false);
            scheduler.addProperty("octopus", false);
            scheduler.add("list", new JsonArray());
            device.settings.add("scheduler", scheduler);
        }
        return scheduler;
    }

    /** The periods as the device keeps them: valid times, an offered mode, the reported fields. */
    private static JsonArray checked(CloudState.Device device, JsonArray periods) throws CloudError {
        if (periods.size() > MAX_PERIODS) {
            throw new CloudError(CloudError.PARAMETER, "at most " + MAX_PERIODS + " periods");
        }
        List<String> modes = names(device.realtime.getAsJsonArray("schedulerModes"));
        List<String> fields = new ArrayList<>();
        for (JsonElement field : array(device.realtime, "schedulerFields")) {
            fields.add(field.getAsJsonObject().get("fieldName").getAsString());
        }
        JsonArray kept = new JsonArray();
        for (JsonElement element : periods) {
            JsonObject period = element.getAsJsonObject();
            int start = (int) number(period, "startHour", 0, 23) * 60 + (int) number(period, "startMinute", 0, 59);
            int end = (int) number(period, "endHour", 0, 23) * 60 + (int) number(period, "endMinute", 0, 59);
            if (end <= start) {
                throw new CloudError(CloudError.PARAMETER, "a period ends before it starts");
            }
            String mode = CloudCall.required(period, "workMode");
            if (!modes.contains(mode)) {
                throw new CloudError(CloudError.PARAMETER, "the scheduler offers no mode " + mode);
            }
            JsonObject copy = new JsonObject();
            for (String name : new String[]{"enable", "startHour", "startMinute", "endHour", "endMinute", "workMode"}) {
                copy.add(name, period.get(name));
            }
            for (String field : fields) {
                copy.addProperty(field, (int) number(period, field, 0, Integer.MAX_VALUE));
            }
            kept.add(copy);
        }
        return kept;
    }

    /** DeviceOctopusGetScheduleModel: what was set, empty values until then. */
    private static JsonObject schedule(CloudState.Device device) {
        JsonObject kept = device.settings.getAsJsonObject("octopus");
        JsonObject answer = new JsonObject();
        answer.addProperty("mode", kept == null ? 0 : kept.get("mode").getAsInt());
        answer.add("buyPrice", value(kept, "buyPrice", "p/kWh"));
        answer.add("sellPrice", value(kept, "sellPrice", "p/kWh"));
        answer.add("buyPeriods", value(kept, "buyPeriods", ""));
        answer.add("sellPeriods", value(kept, "sellPeriods", ""));
        answer.add("maxSoc", value(kept, "maxSoc", "%"));
        answer.add("minSoc", value(kept, "minSoc", "%"));
        answer.addProperty("triggerIsExport", kept != null && kept.get("triggerIsExport").getAsBoolean());
        answer.addProperty("timeIsExport", kept != null && kept.get("timeIsExport").getAsBoolean());
        return answer;
    }

    private static JsonObject value(JsonObject kept, String name, String unit) {
        JsonObject value = new JsonObject();
        String text = "";
        if (kept != null) {
            double number = kept.get(name).getAsDouble();
            text = number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
        }
        value.addProperty("value", text);
        value.addProperty("unit", unit);
        return value;
    }

    /**
     * Today's periods from the Agile prices. Mode 1 (trigger price) charges to maxSoc in every
     * half hour whose import price is at or below buyPrice and, with export on, discharges to
     * minSoc whenever the export price reaches sellPrice; mode 2 (time slots) charges in the
     * buyPeriods cheapest half hours and discharges in the sellPeriods dearest ones. Adjacent
     * half hours of one kind join into one period; the dearest ones are dropped past the cap.
     */
    private static JsonArray todaysPeriods(CloudState.Device device, JsonObject kept, JsonArray rates) throws CloudError {
        List<JsonObject> slots = new ArrayList<>();
        for (JsonElement rate : rates) {
            slots.add(rate.getAsJsonObject());
        }
        int mode = kept.get("mode").getAsInt();
        List<JsonObject> charge = new ArrayList<>();
        List<JsonObject> discharge = new ArrayList<>();
        if (mode == 1) {
            for (JsonObject slot : slots) {
                if (slot.get("importPrice").getAsDouble() <= kept.get("buyPrice").getAsDouble()) {
                    charge.add(slot);
                } else if (kept.get("triggerIsExport").getAsBoolean() && slot.has("exportPrice")
                        && slot.get("exportPrice").getAsDouble() >= kept.get("sellPrice").getAsDouble()) {
                    discharge.add(slot);
                }
            }
        } else {
            List<JsonObject> cheapest = new ArrayList<>(slots);
            cheapest.sort(Comparator.comparingDouble(slot -> slot.get("importPrice").getAsDouble()));
            charge.addAll(cheapest.subList(0, Math.min(kept.get("buyPeriods").getAsInt(), cheapest.size())));
            if (kept.get("timeIsExport").getAsBoolean()) {
                List<JsonObject> dearest = new ArrayList<>();
                for (JsonObject slot : slots) {
                    if (slot.has("exportPrice") && !charge.contains(slot)) {
                        dearest.add(slot);
                    }
                }
                dearest.sort(Comparator.comparingDouble(slot -> -slot.get("exportPrice").getAsDouble()));
                discharge.addAll(dearest.subList(0, Math.min(kept.get("sellPeriods").getAsInt(), dearest.size())));
            }
        }
        List<JsonObject> periods = new ArrayList<>();
        periods.addAll(join(slots, charge, "ForceCharge", kept));
        periods.addAll(join(slots, discharge, "ForceDischarge", kept));
        periods.sort(Comparator.comparingInt(period -> period.get("startHour").getAsInt() * 60 + period.get("startMinute").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject period : periods.subList(0, Math.min(MAX_PERIODS, periods.size()))) {
            list.add(period);
        }
        return checked(device, list);
    }

    private static List<JsonObject> join(List<JsonObject> day, List<JsonObject> chosen, String mode, JsonObject kept) {
        List<JsonObject> periods = new ArrayList<>();
        JsonObject open = null;
        for (JsonObject slot : day) {
            if (!chosen.contains(slot)) {
                open = null;
                continue;
            }
            String[] end = slot.get("endTime").getAsString().split(":");
            // the last half hour of the day ends at 23:59, as the device's periods do
            int endHour = "00".equals(end[0]) && "00".equals(end[1]) ? 23 : Integer.parseInt(end[0]);
            int endMinute = "00".equals(end[0]) && "00".equals(end[1]) ? 59 : Integer.parseInt(end[1]);
            if (open == null) {
                String[] start = slot.get("startTime").getAsString().split(":");
                open = new JsonObject();
                open.addProperty("enable", true);
                open.addProperty("startHour", Integer.parseInt(start[0]));
                open.addProperty("startMinute", Integer.parseInt(start[1]));
                open.addProperty("workMode", mode);
                open.addProperty("minsocongrid", 10);
                open.addProperty("fdsoc", (int) kept.get("minSoc").getAsDouble());
                open.addProperty("fdpwr", 0);
                open.addProperty("maxsoc", (int) kept.get("maxSoc").getAsDouble());
                periods.add(open);
            }
            open.addProperty("endHour", endHour);
            open.addProperty("endMinute", endMinute);
        }
        return periods;
    }

    /** The Octopus account of this number, when the key is its key. */
    private static JsonObject account(CloudState state, String number, String apiKey) throws CloudError {
        JsonObject account = state.octopusAccounts.get(number);
        if (account == null || !apiKey.equals(CloudCall.text(account, "apiKey"))) {
            throw new CloudError(CloudError.PARAMETER, "account number or API key not recognised by Octopus Energy");
        }
        return account;
    }

    /** The Octopus account the device's plant is linked to. */
    private static JsonObject linked(CloudCall call, CloudState.Device device) throws CloudError {
        CloudState.Plant plant = plantOf(call.state, device);
        if (plant == null || !plant.octopus.has("number")) {
            throw new CloudError(CloudError.NOT_FOUND, "the plant has no Octopus Agile tariff");
        }
        return account(call.state, plant.octopus.get("number").getAsString(), plant.octopus.get("apiKey").getAsString());
    }

    /**
     * DeviceOctopusRateModel of one day: each half hour of the import tariff with the export price
     * of the same half hour, whether each price rose (1) or fell (-1) from the half hour before,
     * and the day's average prices.
     */
    private static JsonObject rates(CloudState state, JsonObject account, LocalDate day) {
        String date = day.toString();
        List<JsonObject> imports = ratesOf(state, account.getAsJsonObject("imp"), date);
        List<JsonObject> exports = account.has("exp") ? ratesOf(state, account.getAsJsonObject("exp"), date) : new ArrayList<>();
        JsonArray rates = new JsonArray();
        double importSum = 0;
        double exportSum = 0;
        int exportCount = 0;
        Double previousImport = null;
        Double previousExport = null;
        for (JsonObject rate : imports) {
            String start = rate.get("start").getAsString();
            JsonObject entry = new JsonObject();
            entry.addProperty("startTime", start.substring(11));
            entry.addProperty("endTime", rate.get("end").getAsString().substring(11));
            double price = rate.get("price").getAsDouble();
            entry.addProperty("importPrice", price);
            entry.addProperty("importUpDown", trend(previousImport, price));
            previousImport = price;
            importSum += price;
            for (JsonObject export : exports) {
                if (export.get("start").getAsString().equals(start)) {
                    double sell = export.get("price").getAsDouble();
                    entry.addProperty("exportPrice", sell);
                    entry.addProperty("exportUpDown", trend(previousExport, sell));
                    previousExport = sell;
                    exportSum += sell;
                    exportCount++;
                }
            }
            rates.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("averagePrice", imports.isEmpty() ? 0 : round(importSum / imports.size()));
        answer.addProperty("averageSellingPrice", exportCount == 0 ? 0 : round(exportSum / exportCount));
        answer.add("rates", rates);
        return answer;
    }

    /** The tariff's half hours of that day, in order. */
    private static List<JsonObject> ratesOf(CloudState state, JsonObject tariff, String date) {
        List<JsonObject> day = new ArrayList<>();
        List<JsonObject> all = state.octopusRates.get(CloudCall.text(tariff, "code"));
        if (all != null) {
            for (JsonObject rate : all) {
                if (rate.get("start").getAsString().startsWith(date)) {
                    day.add(rate);
                }
            }
        }
        day.sort(Comparator.comparing(rate -> rate.get("start").getAsString()));
        return day;
    }

    private static int trend(Double previous, double price) {
        return previous == null || previous == price ? 0 : price > previous ? 1 : -1;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static CloudState.Plant plantOf(CloudState state, CloudState.Device device) {
        for (CloudState.Plant plant : state.plants.values()) {
            if (plant.devices.contains(device)) {
                return plant;
            }
        }
        return null;
    }

    private static List<String> names(JsonArray array) {
        List<String> names = new ArrayList<>();
        if (array != null) {
            for (JsonElement name : array) {
                names.add(name.getAsString());
            }
        }
        return names;
    }

    private static JsonArray array(JsonObject object, String name) {
        JsonArray array = object.getAsJsonArray(name);
        return array == null ? new JsonArray() : array.deepCopy();
    }

    private static boolean flag(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** A number of the body within lo..hi. */
    private static double number(JsonObject body, String name, double lo, double hi) throws CloudError {
        double number;
        try {
            number = Double.parseDouble(CloudCall.required(body, name));
        } catch (NumberFormatException e) {
            throw new CloudError(CloudError.PARAMETER, name + " is not a number");
        }
        if (number < lo || number > hi) {
            throw new CloudError(CloudError.PARAMETER, String.format(Locale.ROOT, "%s is out of range", name));
        }
        return number;
    }
}
