// Stand-in for the cloud back end (see CloudServer): the EV charger endpoints of net/api/ChargerApi
// and the plant's device overview of PlantApi. What a charger reports (the device side is not
// rebuilt: a test sets these in Device.realtime) is its state (1 gun plugged, 2 locked, 3 charging,
// 4 completed, 5 fault, 6 gun unplugged; offline while the device's status is 0), networkingState,
// power (kW), timeUsed (minutes), energyCharged (kWh), softVersion, model, maxCurrent, whether it
// has a lamp and load balancing ("lamp", "importCurrentControl"), the card held at its reader
// ("card") and its charge sessions ("records": [{orderID, card, begin, end, energy}]). What the
// app sets is kept in Device.charger, and a start or stop command changes the reported state as
// the charger would.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ChargerEndpoints {

    private static final int PLUGGED = 1;
    private static final int CHARGING = 3;
    private static final int COMPLETED = 4;
    private static final int FAULT = 5;
    private static final int UNPLUGGED = 6;
    private static final int OFFLINE = 7;

    private ChargerEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.get("dew/v0/plant/device/overview", call -> overview(PlantEndpoints.own(call, call.query("plantID")), call.query("type")));
        cloud.get("dew/v0/charger/detail", call -> detail(charger(call, call.query("chargerID"))));
        cloud.post("dew/v0/charger/chargemode/set", call -> {
            set(charger(call, call.required("chargerID")), "chargeMode", number(call, "chargeMode", 1, 3));
            return null;
        });
        cloud.post("dew/v0/charger/workmode/set", call -> {
            set(charger(call, call.required("chargerID")), "workMode", number(call, "workMode", 0, 2));
            return null;
        });
        cloud.post("dew/v0/charger/operate/set", ChargerEndpoints::operate);
        cloud.get("dew/v0/charger/operate/get", call -> schedule(charger(call, call.query("chargerID"))));
        cloud.post("dew/v0/charger/operate/time/edit", call -> {
            JsonObject timer = timer(charger(call, call.required("chargerID")), call.required("timerID"));
            timer.add("bg", time(call.body(), "bg"));
            timer.add("ed", time(call.body(), "ed"));
            timer.addProperty("enable", call.body().has("enable") && call.body().get("enable").getAsBoolean());
            if (timer.has("weeks") && call.body().has("weeks")) {
                timer.add("weeks", call.body().get("weeks"));
            }
            return null;
        });
        cloud.post("dew/v0/charger/operate/time/remove", call -> {
            CloudState.Device charger = charger(call, call.required("chargerID"));
            JsonObject timer = timer(charger, call.required("timerID"));
            if (timer == charger.charger.get("once")) {
                charger.charger.remove("once");
            } else {
                charger.charger.getAsJsonArray("cycle").remove(timer);
            }
            return null;
        });
        registerSettings(cloud);
        registerCards(cloud);
        cloud.post("dew/v0/charger/charge/record", ChargerEndpoints::records);
        cloud.post("dew/v0/charger/history/raw", call -> {
            CloudState.Device charger = charger(call, call.required("chargerID"));
            JsonObject body = call.body().deepCopy();
            JsonArray variables = new JsonArray();
            charger.history.keySet().forEach(variables::add);
            body.add("variables", variables);
            return DeviceEndpoints.history(charger, body, null);
        });
        cloud.post("dew/v0/charger/history/report", call ->
                DeviceEndpoints.history(charger(call, call.required("chargerID")), call.body(), call.required("dimension")));
    }

    private static void registerSettings(CloudDispatcher cloud) {
        cloud.get("dew/v0/charger/current/get", call -> {
            CloudState.Device charger = charger(call, call.query("chargerID"));
            JsonObject answer = new JsonObject();
            answer.add("maxChargeCurrent", current(text(charger, "maxChargeCurrent", String.valueOf(maxCurrent(charger))), 6, maxCurrent(charger)));
            return answer;
        });
        cloud.post("dew/v0/charger/current/set", call -> {
            CloudState.Device charger = charger(call, call.required("chargerID"));
            charger.charger.addProperty("maxChargeCurrent", String.valueOf(number(call, "maxChargeCurrent", 6, maxCurrent(charger))));
            return null;
        });
        cloud.get("dew/v0/charger/balance/get", call -> {
            CloudState.Device charger = balancing(charger(call, call.query("chargerID")));
            JsonObject answer = new JsonObject();
            answer.add("maxLimitCurrent", current(text(charger, "maxLimitCurrent", "0"), 10, 300));
            return answer;
        });
        cloud.post("dew/v0/charger/balance/set", call -> {
            CloudState.Device charger = balancing(charger(call, call.required("chargerID")));
            // "0" turns load balancing off; any other limit must lie in the range
            String limit = call.required("maxLimitCurrent");
            charger.charger.addProperty("maxLimitCurrent", "0".equals(limit) ? "0" : String.valueOf(number(call, "maxLimitCurrent", 10, 300)));
            return null;
        });
        cloud.get("dew/v0/charger/lamp/get", call -> {
            CloudState.Device charger = lamp(charger(call, call.query("chargerID")));
            JsonObject brightness = new JsonObject();
            brightness.addProperty("value", setting(charger, "brightness", 50));
            brightness.addProperty("unit", "%");
            JsonObject answer = new JsonObject();
            answer.add("brightness", brightness);
            return answer;
        });
        cloud.post("dew/v0/charger/lamp/set", call -> {
            set(lamp(charger(call, call.required("chargerID"))), "brightness", number(call, "brightness", 0, 100));
            return null;
        });
    }

    private static void registerCards(CloudDispatcher cloud) {
        // the cards of the named chargers, each once
        cloud.post("dew/v1/charger/cards", call -> {
            JsonArray asked = call.body().getAsJsonArray("chargerIDs");
            Map<String, JsonElement> cards = new LinkedHashMap<>();
            for (JsonElement id : asked == null ? new JsonArray() : asked) {
                for (JsonElement card : cards(charger(call, id.getAsString()))) {
                    cards.putIfAbsent(card.getAsJsonObject().get("card").getAsString(), card);
                }
            }
            JsonArray list = new JsonArray();
            cards.values().forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.add("cards", list);
            return answer;
        });
        // activation: the card held at the charger's reader joins its cards (still unnamed) and is
        // answered; the answer is empty while no card is held there
        cloud.post("dew/v0/charger/card/activate", call -> {
            CloudState.Device charger = charger(call, call.required("chargerID"));
            String number = CloudCall.text(charger.realtime, "card");
            charger.realtime.remove("card");
            if (number != null && card(charger, number) == null) {
                cards(charger).add(card(call, "", number));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("latestCard", number == null ? "" : number);
            return answer;
        });
        // naming a card binds it to the charger
        cloud.post("dew/v0/charger/card/bind", call -> {
            CloudState.Device charger = charger(call, call.required("chargerID"));
            String number = call.required("card");
            String name = call.required("name");
            JsonObject card = card(charger, number);
            if (card == null) {
                cards(charger).add(card(call, name, number));
            } else {
                card.addProperty("name", name);
            }
            return null;
        });
        cloud.post("dew/v0/charger/card/delete", call -> {
            CloudState.Device charger = charger(call, call.required("chargerID"));
            JsonObject card = card(charger, call.required("card"));
            if (card == null) {
                throw new CloudError(CloudError.NOT_FOUND, "card not found");
            }
            cards(charger).remove(card);
            return null;
        });
    }

    /** A charger of a plant the signed-in account sees, by id or SN. */
    private static CloudState.Device charger(CloudCall call, String idOrSn) throws CloudError {
        CloudState.Device device = DeviceEndpoints.device(call, idOrSn == null ? "" : idOrSn);
        if (!"charger".equals(device.category)) {
            throw new CloudError(CloudError.NOT_FOUND, "charger not found");
        }
        return device;
    }

    private static CloudState.Device lamp(CloudState.Device charger) throws CloudError {
        if (!reports(charger, "lamp")) {
            throw new CloudError(CloudError.PARAMETER, "the charger has no lamp");
        }
        return charger;
    }

    private static CloudState.Device balancing(CloudState.Device charger) throws CloudError {
        if (!reports(charger, "importCurrentControl")) {
            throw new CloudError(CloudError.PARAMETER, "the charger has no load balancing");
        }
        return charger;
    }

    private static boolean reports(CloudState.Device charger, String flag) {
        return charger.realtime.has(flag) && charger.realtime.get(flag).getAsBoolean();
    }

    private static int state(CloudState.Device charger) {
        if (charger.status == 0) {
            return OFFLINE;
        }
        return charger.realtime.has("state") ? charger.realtime.get("state").getAsInt() : UNPLUGGED;
    }

    private static double reported(CloudState.Device charger, String name) {
        JsonElement value = charger.realtime.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static int setting(CloudState.Device charger, String name, int otherwise) {
        JsonElement value = charger.charger.get(name);
        return value == null ? otherwise : value.getAsInt();
    }

    private static String text(CloudState.Device charger, String name, String otherwise) {
        String value = CloudCall.text(charger.charger, name);
        return value == null ? otherwise : value;
    }

    private static void set(CloudState.Device charger, String name, int value) {
        charger.charger.addProperty(name, value);
    }

    private static int maxCurrent(CloudState.Device charger) {
        return charger.realtime.has("maxCurrent") ? charger.realtime.get("maxCurrent").getAsInt() : 32;
    }

    /** A whole number member of the body within lo..hi (both included). */
    private static int number(CloudCall call, String name, int lo, int hi) throws CloudError {
        int value;
        try {
            value = Integer.parseInt(call.required(name).trim());
        } catch (NumberFormatException e) {
            throw new CloudError(CloudError.PARAMETER, name + " is not a number");
        }
        if (value < lo || value > hi) {
            throw new CloudError(CloudError.PARAMETER, name + " out of range " + lo + "-" + hi);
        }
        return value;
    }

    private static JsonObject current(String value, int min, int max) {
        JsonObject range = new JsonObject();
        range.addProperty("min", String.valueOf(min));
        range.addProperty("max", String.valueOf(max));
        JsonObject current = new JsonObject();
        current.addProperty("value", value);
        current.add("range", range);
        return current;
    }

    private static JsonObject enable(boolean enable) {
        JsonObject value = new JsonObject();
        value.addProperty("enable", enable);
        return value;
    }

    private static JsonObject detail(CloudState.Device charger) {
        int state = state(charger);
        boolean running = state == CHARGING || state == COMPLETED;
        int minutes = running ? (int) reported(charger, "timeUsed") : 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("id", charger.id);
        answer.addProperty("sn", charger.sn);
        answer.addProperty("name", charger.name);
        answer.addProperty("softVersion", CloudCall.text(charger.realtime, "softVersion"));
        answer.addProperty("communication", state);
        answer.addProperty("state", state);
        answer.addProperty("networkingState", charger.realtime.has("networkingState") ? charger.realtime.get("networkingState").getAsInt() : 1);
        answer.addProperty("model", CloudCall.text(charger.realtime, "model"));
        answer.addProperty("mode", setting(charger, "chargeMode", 1));
        answer.addProperty("dataUpdateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        answer.add("power", PlantEndpoints.value(state == CHARGING ? reported(charger, "power") : 0, "kW"));
        answer.addProperty("timeUsed", String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60));
        JsonObject hourly = new JsonObject();
        hourly.addProperty("hour", String.valueOf(minutes / 60));
        hourly.addProperty("minute", String.valueOf(minutes % 60));
        answer.add("timeUsedHourly", hourly);
        answer.add("energyCharged", PlantEndpoints.value(running ? reported(charger, "energyCharged") : 0, "kWh"));
        int workMode = setting(charger, "workMode", 0);
        JsonObject work = enable(workMode != 0);
        work.addProperty("mode", workMode);
        answer.add("workMode", work);
        answer.add("importCurrentControl", enable(reports(charger, "importCurrentControl")));
        answer.add("lamp", enable(reports(charger, "lamp")));
        return answer;
    }

    /** The plant's devices of one category (all without one); a charger's communication is its state. */
    private static JsonObject overview(CloudState.Plant plant, String type) {
        Map<String, JsonArray> byCategory = new LinkedHashMap<>();
        for (CloudState.Device device : plant.devices) {
            if (type != null && !type.isEmpty() && !type.equals(device.category)) {
                continue;
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", device.id);
            info.addProperty("sn", device.sn);
            info.addProperty("name", device.name);
            info.addProperty("category", device.category);
            info.addProperty("state", device.status);
            info.addProperty("communication", "charger".equals(device.category) ? state(device) : device.status);
            byCategory.computeIfAbsent(device.category, c -> new JsonArray()).add(info);
        }
        JsonArray types = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : byCategory.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("type", entry.getKey());
            group.add("devices", entry.getValue());
            types.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.add("types", types);
        return answer;
    }

    /**
     * Start or stop charging now ("cmd" start/stop, "model" immediately), or add a timer ("cmd"
     * start, "model" schedule, "times" {once or cycle}). A start needs a plugged-in car and a
     * charger that is online, free of faults and not locked.
     */
    private static JsonElement operate(CloudCall call) throws CloudError {
        CloudState.Device charger = charger(call, call.required("chargerID"));
        String cmd = call.required("cmd");
        String model = CloudCall.text(call.body(), "model");
        int state = state(charger);
        if ("start".equals(cmd) && "schedule".equals(model)) {
            JsonObject times = call.body().getAsJsonObject("times");
            JsonObject once = times == null ? null : times.getAsJsonObject("once");
            JsonObject cycle = times == null ? null : times.getAsJsonObject("cycle");
            if (once == null && cycle == null) {
                throw new CloudError(CloudError.PARAMETER, "times is missing");
            }
            JsonObject timer = new JsonObject();
            timer.addProperty("timerID", call.state.newId());
            timer.add("bg", time(once != null ? once : cycle, "bg"));
            timer.add("ed", time(once != null ? once : cycle, "ed"));
            timer.addProperty("enable", true);
            if (once != null) {
                charger.charger.add("once", timer);
            } else {
                timer.addProperty("name", "");
                timer.add("weeks", cycle.get("weeks"));
                cycles(charger).add(timer);
            }
            return null;
        }
        if (state == OFFLINE) {
            throw new CloudError(CloudError.PARAMETER, "the charger is offline");
        }
        if ("start".equals(cmd) && "immediately".equals(model)) {
            if (setting(charger, "chargeMode", 1) == 3 || state == 2) {
                throw new CloudError(CloudError.PARAMETER, "the charger is locked");
            }
            if (state == FAULT) {
                throw new CloudError(CloudError.PARAMETER, "the charger has a fault");
            }
            if (state == UNPLUGGED) {
                throw new CloudError(CloudError.PARAMETER, "no vehicle is plugged in");
            }
            charger.realtime.addProperty("state", CHARGING);
        } else if ("stop".equals(cmd)) {
            if (state == CHARGING) {
                charger.realtime.addProperty("state", COMPLETED);
            }
        } else {
            throw new CloudError(CloudError.PARAMETER, "unknown command");
        }
        return null;
    }

    private static JsonObject time(JsonObject from, String name) throws CloudError {
        JsonObject time = from.getAsJsonObject(name);
        if (time == null || !time.has("hour") || !time.has("minute")) {
            throw new CloudError(CloudError.PARAMETER, name + " is missing");
        }
        JsonObject copy = new JsonObject();
        copy.addProperty("hour", time.get("hour").getAsInt());
        copy.addProperty("minute", time.get("minute").getAsInt());
        return copy;
    }

    private static JsonArray cycles(CloudState.Device charger) {
        if (!charger.charger.has("cycle")) {
            charger.charger.add("cycle", new JsonArray());
        }
        return charger.charger.getAsJsonArray("cycle");
    }

    private static JsonObject timer(CloudState.Device charger, String timerID) throws CloudError {
        JsonObject once = charger.charger.getAsJsonObject("once");
        if (once != null && timerID.equals(CloudCall.text(once, "timerID"))) {
            return once;
        }
        for (JsonElement cycle : cycles(charger)) {
            if (timerID.equals(CloudCall.text(cycle.getAsJsonObject(), "timerID"))) {
                return cycle.getAsJsonObject();
            }
        }
        throw new CloudError(CloudError.NOT_FOUND, "timer not found");
    }

    /** The timers and, as "latest", the enabled window that starts next. */
    private static JsonObject schedule(CloudState.Device charger) {
        JsonObject times = new JsonObject();
        JsonArray cycle = cycles(charger).deepCopy();
        JsonObject once = charger.charger.getAsJsonObject("once");
        times.addProperty("byCycle", cycle.size() > 0);
        times.addProperty("timezone", java.util.TimeZone.getDefault().getID());
        times.add("cycle", cycle);
        if (once != null) {
            times.add("once", once.deepCopy());
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime next = null;
        JsonObject latest = new JsonObject();
        latest.addProperty("display", false);
        List<JsonObject> timers = new ArrayList<>();
        if (once != null) {
            timers.add(once);
        }
        cycle.forEach(timer -> timers.add(timer.getAsJsonObject()));
        for (JsonObject timer : timers) {
            if (!timer.get("enable").getAsBoolean()) {
                continue;
            }
            JsonObject bg = timer.getAsJsonObject("bg");
            for (int day = 0; day <= 7; day++) {
                LocalDate date = now.toLocalDate().plusDays(day);
                LocalDateTime start = date.atTime(bg.get("hour").getAsInt(), bg.get("minute").getAsInt());
                JsonArray weeks = timer.getAsJsonArray("weeks");
                boolean onDay = weeks == null || weeks.get(date.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue()).getAsBoolean();
                if (onDay && !start.isBefore(now)) {
                    if (next == null || start.isBefore(next)) {
                        next = start;
                        latest.addProperty("display", true);
                        latest.add("bg", bg.deepCopy());
                        latest.add("ed", timer.getAsJsonObject("ed").deepCopy());
                    }
                    break;
                }
            }
        }
        times.add("latest", latest);
        JsonObject answer = new JsonObject();
        answer.addProperty("model", cycle.size() > 0 ? "cycle" : "once");
        answer.add("times", times);
        return answer;
    }

    private static JsonArray cards(CloudState.Device charger) {
        if (!charger.charger.has("cards")) {
            charger.charger.add("cards", new JsonArray());
        }
        return charger.charger.getAsJsonArray("cards");
    }

    private static JsonObject card(CloudCall call, String name, String number) {
        JsonObject card = new JsonObject();
        card.addProperty("id", call.state.newId());
        card.addProperty("name", name);
        card.addProperty("card", number);
        return card;
    }

    private static JsonObject card(CloudState.Device charger, String number) {
        for (JsonElement card : cards(charger)) {
            if (number.equals(CloudCall.text(card.getAsJsonObject(), "card"))) {
                return card.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The plant's charge sessions that ended within the range ("type" 1 the last day, 2 the last
     * seven days, 3 the last month, 6 the days of "times" {bg, ed}), of the chargers named in
     * "sn" and the cards named (by id) in "card" (all when a list is empty), grouped by day, newest
     * first, with their count and total energy.
     */
    private static JsonElement records(CloudCall call) throws CloudError {
        CloudState.Plant plant = PlantEndpoints.own(call, call.required("plantID"));
        List<String> chargers = strings(call.body().getAsJsonArray("sn"));
        List<String> cardIds = strings(call.body().getAsJsonArray("card"));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        LocalDateTime to = LocalDateTime.now();
        LocalDateTime from;
        switch ((int) Double.parseDouble(call.required("type"))) {
            case 1: from = to.minusDays(1); break;
            case 2: from = to.minusDays(7); break;
            case 3: from = to.minusMonths(1); break;
            case 6: {
                JsonObject times = call.body().getAsJsonObject("times");
                if (times == null || !times.has("bg") || !times.has("ed")) {
                    throw new CloudError(CloudError.PARAMETER, "times is missing");
                }
                from = day(times.getAsJsonObject("bg")).atStartOfDay();
                to = day(times.getAsJsonObject("ed")).plusDays(1).atStartOfDay();
                break;
            }
            default:
                throw new CloudError(CloudError.PARAMETER, "unknown type");
        }
        Map<String, JsonArray> byDay = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        int count = 0;
        double total = 0;
        for (CloudState.Device device : plant.devices) {
            if (!"charger".equals(device.category)
                    || !chargers.isEmpty() && !chargers.contains(device.sn) && !chargers.contains(device.id)) {
                continue;
            }
            List<String> numbers = new ArrayList<>();
            for (JsonElement card : cards(device)) {
                if (cardIds.contains(CloudCall.text(card.getAsJsonObject(), "id"))) {
                    numbers.add(CloudCall.text(card.getAsJsonObject(), "card"));
                }
            }
            JsonArray sessions = device.realtime.getAsJsonArray("records");
            for (JsonElement element : sessions == null ? new JsonArray() : sessions) {
                JsonObject session = element.getAsJsonObject();
                LocalDateTime begin = LocalDateTime.parse(session.get("begin").getAsString(), format);
                LocalDateTime end = LocalDateTime.parse(session.get("end").getAsString(), format);
                String number = CloudCall.text(session, "card");
                if (end.isBefore(from) || !end.isBefore(to) || !cardIds.isEmpty() && !numbers.contains(number)) {
                    continue;
                }
                JsonObject card = number == null ? null : card(device, number);
                long minutes = java.time.Duration.between(begin, end).toMinutes();
                JsonObject record = new JsonObject();
                record.addProperty("chargerName", device.name);
                record.addProperty("chargerSN", device.sn);
                record.addProperty("orderID", CloudCall.text(session, "orderID"));
                record.addProperty("cardName", card == null ? "" : CloudCall.text(card, "name"));
                record.addProperty("card", number);
                record.add("energy", PlantEndpoints.value(session.get("energy").getAsDouble(), "kWh"));
                record.addProperty("period", String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60));
                record.add("begin", date(begin));
                record.add("end", date(end));
                byDay.computeIfAbsent(end.toLocalDate().toString(), d -> new JsonArray()).add(record);
                count++;
                total += session.get("energy").getAsDouble();
            }
        }
        JsonArray group = new JsonArray();
        for (Map.Entry<String, JsonArray> day : byDay.entrySet()) {
            JsonObject bean = new JsonObject();
            bean.addProperty("time", day.getKey());
            bean.add("data", day.getValue());
            group.add(bean);
        }
        JsonObject answer = new JsonObject();
        answer.add("group", group);
        answer.addProperty("logs", String.valueOf(count));
        JsonObject yield = PlantEndpoints.value(total, "kWh");
        answer.addProperty("totalYield", yield.get("value").getAsString() + yield.get("unit").getAsString());
        return answer;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement element : array == null ? new JsonArray() : array) {
            list.add(element.getAsString());
        }
        return list;
    }

    private static LocalDate day(JsonObject date) {
        return LocalDate.of(date.get("year").getAsInt(), date.get("month").getAsInt(), date.get("day").getAsInt());
    }

    private static JsonObject date(LocalDateTime time) {
        JsonObject date = new JsonObject();
        date.addProperty("year", time.getYear());
        date.addProperty("month", time.getMonthValue());
        date.addProperty("day", time.getDayOfMonth());
        date.addProperty("hour", time.getHour());
        date.addProperty("minute", time.getMinute());
        date.addProperty("second", time.getSecond());
        return date;
    }
}
