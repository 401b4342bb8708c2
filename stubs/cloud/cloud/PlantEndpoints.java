// Stand-in for the cloud back end (see CloudServer): the plant endpoints of net/api/PlantApi. It
// keeps and lists plants (create, update, delete, add devices, drop-down list, list, search,
// detail, photo) and answers the dashboard from what the plant's devices last reported
// (CloudState.Device.status, realtime and alarms; a device that never reported reads offline and
// zero): overview, counts, flow type, energy flow, energy totals, history, alarms, work mode,
// green figures, quick settings, share path and the home-screen card. A plant belongs to the
// account that created it and to the accounts it was related to.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * register installs one handler per path on the dispatcher, and it must run before any request
 * arrives. Most handlers resolve the plant through own, which answers NOT_FOUND both for unknown
 * ids and for plants the account neither created nor joined. Every figure is worked out again on
 * each call by summing the devices' last realtime values, so nothing cached can go stale.
 */
final class PlantEndpoints {

    /** What the app asks for in history requests, and the realtime values the devices report. */
    static final String[] POWERS = {"pvPower", "loadsPower", "feedinPower", "gridConsumptionPower",
            "batChargePower", "batDischargePower"};

    private PlantEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.post("dew/v0/plant/create", call -> {
            CloudState.Plant plant = new CloudState.Plant();
            plant.id = call.state.newId();
            plant.owner = call.account.user;
            plant.createdAt = System.currentTimeMillis();
            fill(plant, call);
            call.state.plants.put(plant.id, plant);
            return null;
        });
        cloud.post("dew/v0/plant/update", call -> {
            CloudState.Plant plant = own(call, call.required("plantID"));
            // the devices the form names again keep what they reported; those it leaves out go
            List<CloudState.Device> before = new ArrayList<>(plant.devices);
            plant.devices.clear();
            fill(plant, call);
            for (int i = 0; i < plant.devices.size(); i++) {
                for (CloudState.Device kept : before) {
                    if (kept.sn.equals(plant.devices.get(i).sn)) {
                        plant.devices.set(i, kept);
                    }
                }
            }
            return null;
        });
        cloud.post("dew/v0/plant/delete", call -> {
            call.state.plants.remove(own(call, call.required("plantID")).id);
            return null;
        });
        cloud.post("dew/v0/plant/device/add", call -> {
            addDevices(own(call, call.required("plantID")), call);
            return null;
        });
        cloud.post("dew/v0/plant/relate", call -> {
            String plantID = call.required("plantID");
            CloudState.Plant plant = call.state.plants.get(plantID);
            if (plant == null) {
                throw new CloudError(CloudError.NOT_FOUND, "plant not found");
            }
            if (!plant.owner.equals(call.account.user) && !plant.members.contains(call.account.user)) {
                plant.members.add(call.account.user);
            }
            return null;
        });
        cloud.get("dew/v2/plant/droplist", call -> {
            List<CloudState.Plant> plants = call.state.plantsOf(call.account.user);
            int page = intOr(call.query("page"), 1);
            int size = intOr(call.query("size"), plants.size());
            JsonArray data = new JsonArray();
            for (CloudState.Plant plant : page(plants, Boolean.parseBoolean(call.query("pageEnable")), page, size)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("plantID", plant.id);
                bean.addProperty("plantName", CloudCall.text(plant.info, "plantName"));
                data.add(bean);
            }
            JsonObject list = new JsonObject();
            list.addProperty("page", page);
            list.addProperty("total", plants.size());
            list.add("data", data);
            return list;
        });
        cloud.post("dew/v0/plant/list", call -> {
            JsonObject condition = call.body().getAsJsonObject("condition");
            String content = CloudCall.text(condition, "content");
            int state = intOr(CloudCall.text(condition, "state"), -1);
            List<CloudState.Plant> plants = new ArrayList<>();
            for (CloudState.Plant plant : call.state.plantsOf(call.account.user)) {
                String name = CloudCall.text(plant.info, "plantName");
                boolean named = content == null || content.isEmpty() || (name != null && name.contains(content));
                if (named && (state == -1 || listState(plant) == state)) {
                    plants.add(plant);
                }
            }
            int page = intOr(CloudCall.text(call.body(), "page"), 1);
            int size = intOr(CloudCall.text(call.body(), "size"), plants.size());
            boolean pageEnable = !"false".equals(CloudCall.text(call.body(), "pageEnable"));
            JsonArray data = new JsonArray();
            // Without paging the first page holds every plant and the next ones none, so that a
            // list loading more pages ends.
            List<CloudState.Plant> shown = pageEnable ? page(plants, true, page, size) : page > 1 ? new ArrayList<>() : plants;
            for (CloudState.Plant plant : shown) {
                data.add(plantBean(call, plant));
            }
            JsonObject list = new JsonObject();
            list.addProperty("page", page);
            list.addProperty("size", size);
            list.addProperty("total", plants.size());
            list.add("data", data);
            return list;
        });
        cloud.get("dew/v0/plant/search", call -> {
            String content = call.query("content");
            JsonArray data = new JsonArray();
            for (CloudState.Plant plant : call.state.plantsOf(call.account.user)) {
                String name = CloudCall.text(plant.info, "plantName");
                if (content != null && !content.isEmpty() && name != null && name.contains(content)) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("type", "plant");
                    bean.add("plant", plantBean(call, plant));
                    data.add(bean);
                }
                for (CloudState.Device device : plant.devices) {
                    if (content == null || content.isEmpty() || !device.sn.contains(content)) {
                        continue;
                    }
                    data.add(searchedDevice(device));
                }
            }
            JsonObject list = new JsonObject();
            list.add("data", data);
            return list;
        });
        cloud.get("dew/v0/plant/detail", call -> {
            CloudState.Plant plant = own(call, call.query("plantID"));
            JsonArray devices = new JsonArray();
            for (CloudState.Device device : plant.devices) {
                JsonObject item = new JsonObject();
                item.addProperty("sn", device.sn);
                item.addProperty("category", device.category);
                item.addProperty("plantID", plant.id);
                item.addProperty("plantBindFlag", true);
                devices.add(item);
            }
            JsonObject info = plant.info.deepCopy();
            String country = CloudCall.text(info, "countryCode");
            if (country != null) {
                info.addProperty("countryName", new Locale("", country).getDisplayCountry(Locale.ENGLISH));
            }
            String agentName = agentName(call.state, CloudCall.text(info, "agentID"));
            if (agentName != null) {
                info.addProperty("agentName", agentName);
            }
            String img = CloudCall.text(info, "img");
            if (img != null && call.state.attachments.containsKey(img)) {
                info.addProperty("imgUrl", imgUrl(call, call.state.attachments.get(img)));
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("plantID", plant.id);
            detail.addProperty("layoutID", plant.layoutID);
            detail.add("info", info);
            detail.add("devices", devices);
            return detail;
        });
        cloud.post("dew/v0/plant/attachment/upload", call -> {
            CloudState.Attachment attachment = AccountEndpoints.upload(call);
            // Plant photos are numbered: the app keeps their id as a number.
            attachment.id = String.valueOf(call.state.attachments.size() + 1);
            attachment.owner = call.account.user;
            call.state.attachments.put(attachment.id, attachment);
            JsonObject answer = new JsonObject();
            answer.addProperty("fileID", Long.parseLong(attachment.id));
            answer.addProperty("filePath", imgUrl(call, attachment));
            return answer;
        });
        cloud.get("dew/v0/plant/overview", call -> {
            double today = 0;
            double total = 0;
            for (CloudState.Plant plant : call.state.plantsOf(call.account.user)) {
                today += sum(plant, "todayYield");
                total += sum(plant, "generation");
            }
            JsonObject overview = new JsonObject();
            overview.add("yieldToday", value(today, "kWh"));
            // Devices report the day's and the lifetime yield only; month and year are not kept.
            overview.add("yieldMonth", value(today, "kWh"));
            overview.add("yieldYear", value(today, "kWh"));
            overview.add("yieldTotal", value(total, "kWh"));
            return overview;
        });
        cloud.get("dew/v0/plant/quantity", call -> {
            int[] counts = new int[5];
            List<CloudState.Plant> plants = call.state.plantsOf(call.account.user);
            for (CloudState.Plant plant : plants) {
                counts[listState(plant)]++;
            }
            JsonObject quantity = new JsonObject();
            quantity.addProperty("total", String.valueOf(plants.size()));
            quantity.addProperty("normal", String.valueOf(counts[1]));
            quantity.addProperty("abnormal", String.valueOf(counts[2]));
            quantity.addProperty("offline", String.valueOf(counts[3]));
            return quantity;
        });
        cloud.get("dew/v0/plant/flow/type", call -> flowType(own(call, call.query("plantID"))));
        cloud.get("dew/v0/plant/flow/info", call -> flowInfo(own(call, call.query("plantID"))));
        cloud.post("dew/v0/plant/energy/info", call -> energyInfo(own(call, call.required("plantID"))));
        CloudDispatcher.Endpoint history = call -> {
            CloudState.Plant plant = own(call, call.required("plantID"));
            JsonArray data = new JsonArray();
            for (JsonElement variable : call.body().getAsJsonArray("variables")) {
                JsonObject series = new JsonObject();
                series.addProperty("variable", variable.getAsString());
                JsonArray points = new JsonArray();
                for (CloudState.Device device : plant.devices) {
                    JsonArray reported = device.history.getAsJsonArray(variable.getAsString());
                    if (reported != null) {
                        points.addAll(reported);
                    }
                }
                series.add("data", points);
                data.add(series);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("display", true);
            answer.add("data", data);
            return answer;
        };
        cloud.post("dew/v1/plant/history/raw", history);
        cloud.post("dew/v1/plant/history/report", history);
        cloud.post("dew/v0/plant/alarm/current", call -> {
            CloudState.Plant plant = own(call, call.required("plantID"));
            JsonArray data = new JsonArray();
            for (CloudState.Device device : plant.devices) {
                for (JsonElement alarm : device.alarms) {
                    JsonObject item = alarm.getAsJsonObject().deepCopy();
                    item.addProperty("sn", device.sn);
                    data.add(item);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("page", 1);
            answer.addProperty("total", data.size());
            answer.add("data", data);
            return answer;
        });
        cloud.get("dew/v0/plant/workmode", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("workMode", workMode(own(call, call.query("plantID"))));
            return answer;
        });
        cloud.get("dew/v0/plant/green/energy", call -> {
            double total = sum(own(call, call.query("plantID")), "generation");
            // Usual factors per kWh of solar energy: 0.997 kg CO2, 0.4 kg oil, 0.0545 trees.
            JsonObject green = new JsonObject();
            green.add("co2", value(total * 0.997, "kg"));
            green.add("oil", value(total * 0.4, "kg"));
            green.add("tree", value(total * 0.0545, ""));
            return green;
        });
        cloud.get("dew/v0/plant/devices", call -> {
            JsonArray devices = new JsonArray();
            for (CloudState.Device device : own(call, call.query("plantID")).devices) {
                if (!"device".equals(device.category)) {
                    continue;
                }
                JsonObject setting = new JsonObject();
                for (String name : new String[]{"advancedSetting", "batteryReserveCapacity", "chargingTime",
                        "gridCode", "modeScheduler", "regulationReport", "systemMinSOC", "workMode"}) {
                    setting.addProperty(name, true);
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", device.id);
                item.addProperty("sn", device.sn);
                item.addProperty("name", device.sn);
                item.add("setting", setting);
                devices.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("device", devices);
            return answer;
        });
        cloud.get("dew/v0/plant/relate/path", call -> {
            CloudState.Plant plant = own(call, call.query("plantID"));
            JsonObject answer = new JsonObject();
            answer.addProperty("path", call.origin() + "/share/plant/" + plant.id);
            return answer;
        });
        cloud.get("dew/v0/plant/little/card", call -> {
            CloudState.Plant plant = own(call, call.query("plantID"));
            JsonObject data = new JsonObject();
            data.addProperty("plantName", CloudCall.text(plant.info, "plantName"));
            data.addProperty("plantStatus", state(plant));
            data.addProperty("plantType", has(plant, "battery") ? 2 : 1);
            data.add("pvPower", value(sum(plant, "pvPower"), "kW"));
            data.add("loadPower", value(sum(plant, "loadsPower"), "kW"));
            data.add("todayYield", value(sum(plant, "todayYield"), "kWh"));
            data.add("loadConsumed", value(sum(plant, "todayConsumption"), "kWh"));
            data.addProperty("batterySoc", String.valueOf((int) sum(plant, "SoC")));
            double charge = sum(plant, "batChargePower");
            double discharge = sum(plant, "batDischargePower");
            data.addProperty("chargeStatus", charge > 0 ? 1 : discharge > 0 ? 2 : 0);
            JsonObject card = new JsonObject();
            card.add("data", data);
            return card;
        });
    }

    /** A plant of the signed-in account; any other id is refused as unknown. */
    static CloudState.Plant own(CloudCall call, String plantID) throws CloudError {
        CloudState.Plant plant = plantID == null ? null : call.state.plants.get(plantID);
        if (plant == null || !(plant.owner.equals(call.account.user) || plant.members.contains(call.account.user))) {
            throw new CloudError(CloudError.NOT_FOUND, "plant not found");
        }
        return plant;
    }

    /** 1 normal, 2 fault, 3 offline (no device reports), 4 alarm (a device has current alarms). */
    static int state(CloudState.Plant plant) {
        boolean online = false;
        boolean alarm = false;
        for (CloudState.Device device : plant.devices) {
            if (device.status == 2) {
                return 2;
            }
            online |= device.status == 1;
            alarm |= device.alarms.size() > 0;
        }
        return !online ? 3 : alarm ? 4 : 1;
    }

    /** The list filter knows normal (1), faulty (2, alarms included) and offline (3). */
    private static int listState(CloudState.Plant plant) {
        int state = state(plant);
        return state == 4 ? 2 : state;
    }

    /** The sum of one realtime value over the plant's devices. */
    static double sum(CloudState.Plant plant, String name) {
        double sum = 0;
        for (CloudState.Device device : plant.devices) {
            JsonElement value = device.realtime.get(name);
            if (value != null && !value.isJsonNull()) {
                sum += value.getAsDouble();
            }
        }
        return sum;
    }

    static boolean has(CloudState.Plant plant, String category) {
        for (CloudState.Device device : plant.devices) {
            if (category.equals(device.category)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject value(double number, String unit) {
        JsonObject value = new JsonObject();
        value.addProperty("value", BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
        value.addProperty("unit", unit);
        return value;
    }

    private static JsonObject plantBean(CloudCall call, CloudState.Plant plant) {
        JsonObject bean = new JsonObject();
        bean.addProperty("plantID", plant.id);
        bean.addProperty("plantName", CloudCall.text(plant.info, "plantName"));
        bean.addProperty("lat", CloudCall.text(plant.info, "lat"));
        bean.addProperty("lng", CloudCall.text(plant.info, "lng"));
        bean.addProperty("layoutID", plant.layoutID);
        bean.addProperty("createdTime", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(plant.createdAt)));
        bean.addProperty("status", state(plant));
        String img = CloudCall.text(plant.info, "img");
        if (img != null && call.state.attachments.containsKey(img)) {
            bean.addProperty("img", imgUrl(call, call.state.attachments.get(img)));
        }
        JsonObject capacity = new JsonObject();
        capacity.addProperty("value", CloudCall.text(plant.info, "pvCapacity"));
        capacity.addProperty("unit", "kW");
        bean.add("pvCapacity", capacity);
        bean.add("power", value(sum(plant, "pvPower"), "kW"));
        bean.add("yieldToday", value(sum(plant, "todayYield"), "kWh"));
        bean.add("yieldTotal", value(sum(plant, "generation"), "kWh"));
        JsonObject devices = new JsonObject();
        for (CloudState.Device device : plant.devices) {
            devices.addProperty(device.sn, String.valueOf(device.status));
        }
        bean.add("devices", devices);
        return bean;
    }

    private static JsonObject searchedDevice(CloudState.Device device) {
        JsonObject found = new JsonObject();
        found.addProperty("id", device.id);
        found.addProperty("sn", device.sn);
        found.addProperty("state", device.status);
        found.add("operatingPower", value(doubleOf(device, "pvPower"), "kW"));
        JsonObject bean = new JsonObject();
        if ("battery".equals(device.category) || "microStorage".equals(device.category)) {
            found.addProperty("soc", (int) doubleOf(device, "SoC") + "%");
            bean.addProperty("type", device.category);
            bean.add("battery", found);
        } else if ("charger".equals(device.category)) {
            found.addProperty("time", "0");
            bean.addProperty("type", "charger");
            bean.add("charger", found);
        } else {
            found.add("yieldToday", value(doubleOf(device, "todayYield"), "kWh"));
            found.add("yieldTotal", value(doubleOf(device, "generation"), "kWh"));
            boolean micro = "microDevice".equals(device.category);
            bean.addProperty("type", micro ? "microDevice" : "device");
            bean.add(micro ? "microDevice" : "device", found);
        }
        return bean;
    }

    private static double doubleOf(CloudState.Device device, String name) {
        JsonElement value = device.realtime.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    /**
     * 1 residential, 2 micro-inverters only, 3 commercial (an EMS runs the plant), 4 chargers
     * only, 5 heat pumps only.
     */
    private static JsonObject flowType(CloudState.Plant plant) {
        int type = 1;
        if (has(plant, "ems")) {
            type = 3;
        } else if (!plant.devices.isEmpty() && only(plant, "microDevice", "microStorage")) {
            type = 2;
        } else if (!plant.devices.isEmpty() && only(plant, "charger")) {
            type = 4;
        } else if (!plant.devices.isEmpty() && only(plant, "heatpump")) {
            type = 5;
        }
        JsonObject flow = new JsonObject();
        flow.addProperty("plantID", plant.id);
        flow.addProperty("flowType", type);
        flow.addProperty("lat", CloudCall.text(plant.info, "lat"));
        flow.addProperty("lng", CloudCall.text(plant.info, "lng"));
        flow.addProperty("layoutID", plant.layoutID);
        flow.addProperty("deviceEnable", has(plant, "device") || has(plant, "microDevice"));
        flow.addProperty("solarEnable", has(plant, "device") || has(plant, "microDevice"));
        flow.addProperty("batteryEnable", has(plant, "battery") || has(plant, "microStorage"));
        flow.addProperty("chargerEnable", has(plant, "charger"));
        flow.addProperty("heatpumpEnable", has(plant, "heatpump"));
        flow.addProperty("emsFlag", has(plant, "ems"));
        flow.addProperty("chargerSum", count(plant, "charger"));
        flow.addProperty("heatpumpSum", count(plant, "heatpump"));
        flow.addProperty("industrialSum", Math.max(1, count(plant, "device")));
        flow.addProperty("associatedFlag", !plant.members.isEmpty());
        return flow;
    }

    private static boolean only(CloudState.Plant plant, String... categories) {
        for (CloudState.Device device : plant.devices) {
            if (!java.util.Arrays.asList(categories).contains(device.category)) {
                return false;
            }
        }
        return true;
    }

    private static int count(CloudState.Plant plant, String category) {
        int count = 0;
        for (CloudState.Device device : plant.devices) {
            if (category.equals(device.category)) {
                count++;
            }
        }
        return count;
    }

    /** The work mode the plant's first inverter reported; empty while none did. */
    private static String workMode(CloudState.Plant plant) {
        for (CloudState.Device device : plant.devices) {
            String mode = CloudCall.text(device.realtime, "workMode");
            if (mode != null) {
                return mode;
            }
        }
        return "";
    }

    /** Flows point at the hidden centre node: 1 into it, -1 out of it, 0 none. */
    private static JsonObject flowInfo(CloudState.Plant plant) {
        double pv = sum(plant, "pvPower");
        double load = sum(plant, "loadsPower");
        double feedin = sum(plant, "feedinPower");
        double grid = sum(plant, "gridConsumptionPower");
        double charge = sum(plant, "batChargePower");
        double discharge = sum(plant, "batDischargePower");
        double charger = sum(plant, "chargerPower");
        double heatpump = sum(plant, "heatpumpPower");
        double today = sum(plant, "todayYield");
        double consumption = sum(plant, "todayConsumption");
        double fedToday = sum(plant, "todayFeedin");

        JsonObject pvYield = new JsonObject();
        pvYield.addProperty("generation", value(today, "kWh").get("value").getAsString());
        pvYield.addProperty("unit", "kWh");
        pvYield.addProperty("display", true);
        JsonObject revenue = new JsonObject();
        revenue.addProperty("income", "0");
        revenue.addProperty("unit", "");
        revenue.addProperty("display", false);
        JsonObject yield = new JsonObject();
        yield.add("selfSunfficiency", ratio(consumption <= 0 ? 0 : Math.min(today - fedToday, consumption) / consumption));
        yield.add("selfConsumption", ratio(today <= 0 ? 0 : (today - fedToday) / today));
        yield.add("pvYield", pvYield);
        yield.add("revenue", revenue);

        JsonObject status = new JsonObject();
        status.addProperty("grid", has(plant, "device") || has(plant, "microDevice") ? 1 : 0);
        status.addProperty("lastUpdateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        status.addProperty("state", state(plant));
        status.addProperty("workMode", workMode(plant));

        JsonObject node = new JsonObject();
        node.add("solar", node(has(plant, "device") || has(plant, "microDevice"), pv));
        JsonObject gridNode = node(true, grid > 0 ? grid : feedin);
        gridNode.addProperty("position", 1);
        node.add("grid", gridNode);
        JsonObject bat = node(has(plant, "battery") || has(plant, "microStorage"), charge > 0 ? charge : discharge);
        bat.addProperty("soc", (int) sum(plant, "SoC"));
        bat.addProperty("multipleBattery", count(plant, "battery") > 1);
        node.add("bat", bat);
        node.add("device", node(has(plant, "device") || has(plant, "microDevice"), pv + discharge - charge));
        JsonObject loadNode = node(true, load);
        loadNode.addProperty("position", 1);
        loadNode.addProperty("loadDistinguish", false);
        loadNode.add("normalLoad", value(load, "kW"));
        loadNode.add("backupLoad", value(0, "kW"));
        loadNode.addProperty("isMicroStorage", false);
        node.add("load", loadNode);
        JsonObject chargerNode = node(has(plant, "charger"), charger);
        chargerNode.addProperty("state", charger > 0 ? 3 : 1);
        chargerNode.addProperty("time", 0);
        node.add("charger", chargerNode);
        node.add("heatpump", node(has(plant, "heatpump"), heatpump));
        JsonObject gen = node(false, 0);
        gen.addProperty("genEnable", 0);
        gen.addProperty("gridStatus", 1);
        gen.addProperty("meterEnable", false);
        gen.add("genLoad", value(0, "kW"));
        JsonObject generator = new JsonObject();
        generator.addProperty("status", 0);
        generator.addProperty("unit", "kW");
        generator.addProperty("value", "0");
        generator.addProperty("display", false);
        gen.add("genGenerator", generator);
        node.add("gen", gen);

        JsonObject flow = new JsonObject();
        flow.addProperty("solarToDevice", pv > 0 ? 1 : 0);
        flow.addProperty("batToDevice", discharge > 0 ? 1 : charge > 0 ? -1 : 0);
        flow.addProperty("deviceToHidden", pv + discharge > charge ? 1 : 0);
        flow.addProperty("gridToHidden", grid > 0 ? 1 : feedin > 0 ? -1 : 0);
        flow.addProperty("loadToHidden", load > 0 ? -1 : 0);
        flow.addProperty("chargerToHidden", charger > 0 ? -1 : 0);
        flow.addProperty("heatpumpToHidden", heatpump > 0 ? -1 : 0);
        flow.addProperty("genToHidden", 0);

        JsonObject info = new JsonObject();
        info.add("yield", yield);
        info.add("status", status);
        info.add("node", node);
        info.add("flow", flow);
        info.addProperty("timeFlag", daytime(plant) ? "day" : "night");
        info.addProperty("quickSettingEnable", has(plant, "device"));
        return info;
    }

    private static JsonObject node(boolean display, double power) {
        JsonObject node = new JsonObject();
        node.addProperty("display", display);
        node.add("power", value(power, "kW"));
        return node;
    }

    private static JsonObject ratio(double share) {
        return value(Math.max(0, Math.min(1, share)) * 100, "%");
    }

    /** Day between 6:00 and 18:00 in the plant's time zone (the host's when it has none). */
    private static boolean daytime(CloudState.Plant plant) {
        String zone = CloudCall.text(plant.info, "timezone");
        java.util.Calendar now = java.util.Calendar.getInstance(zone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(zone));
        int hour = now.get(java.util.Calendar.HOUR_OF_DAY);
        return hour >= 6 && hour < 18;
    }

    /** The day's energy: where the solar energy went and where the consumed energy came from. */
    private static JsonObject energyInfo(CloudState.Plant plant) {
        double solar = sum(plant, "todayYield");
        double exported = sum(plant, "todayFeedin");
        double consumption = sum(plant, "todayConsumption");
        double imported = Math.max(0, consumption - (solar - exported));
        double self = Math.max(0, solar - exported);
        JsonObject production = new JsonObject();
        production.add("solar", energy(solar));
        production.add("selfConsumption", energy(self));
        production.add("gridExport", energy(exported));
        production.addProperty("ratio", percent(solar <= 0 ? 0 : self / solar));
        JsonObject sufficiency = energy(Math.min(self, consumption));
        sufficiency.addProperty("ratio", percent(consumption <= 0 ? 0 : Math.min(self, consumption) / consumption));
        JsonObject used = new JsonObject();
        used.add("consumption", energy(consumption));
        used.add("selfSufficiency", sufficiency);
        used.add("gridImport", energy(imported));
        used.addProperty("ratio", percent(consumption <= 0 ? 0 : Math.min(self, consumption) / consumption));
        JsonObject info = new JsonObject();
        info.addProperty("display", true);
        info.addProperty("batteryEnable", has(plant, "battery"));
        info.add("production", production);
        info.add("consumption", used);
        return info;
    }

    private static JsonObject energy(double kWh) {
        JsonObject energy = new JsonObject();
        energy.addProperty("generation", value(kWh, "kWh").get("value").getAsString());
        energy.addProperty("unit", "kWh");
        return energy;
    }

    private static String percent(double share) {
        return value(Math.max(0, Math.min(1, share)) * 100, "").get("value").getAsString();
    }

    /** The name of the organisation with this id: an account's own or the one it joined. */
    private static String agentName(CloudState state, String agentID) {
        if (agentID == null) {
            return null;
        }
        for (CloudState.Account account : state.accounts.values()) {
            String id = CloudCall.text(account.profile, "agentID");
            if (agentID.equals(id) || (id == null && agentID.equals(account.user))) {
                String name = CloudCall.text(account.profile, "agentName");
                return name == null ? account.user : name;
            }
        }
        return null;
    }

    private static String imgUrl(CloudCall call, CloudState.Attachment attachment) {
        return call.origin() + "/dew/v0/plant/attachment/"
                + attachment.id + "/" + attachment.name;
    }

    private static void fill(CloudState.Plant plant, CloudCall call) throws CloudError {
        JsonObject info = call.body().getAsJsonObject("info");
        CloudCall.required(info, "plantName");
        plant.info = info.deepCopy();
        plant.layoutID = CloudCall.text(call.body(), "layoutID");
        addDevices(plant, call);
    }

    private static void addDevices(CloudState.Plant plant, CloudCall call) throws CloudError {
        JsonArray devices = call.body().getAsJsonArray("devices");
        if (devices == null) {
            return;
        }
        for (JsonElement element : devices) {
            CloudState.Device device = new CloudState.Device();
            device.id = call.state.newId();
            device.sn = CloudCall.required(element.getAsJsonObject(), "sn");
            device.category = CloudCall.text(element.getAsJsonObject(), "category");
            plant.devices.add(device);
        }
    }

    private static <T> List<T> page(List<T> all, boolean pageEnable, int page, int size) {
        if (!pageEnable || size <= 0) {
            return all;
        }
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static int intOr(String text, int otherwise) {
        return text == null || text.isEmpty() ? otherwise : (int) Double.parseDouble(text);
    }
}
