// Stand-in for the cloud back end (see CloudServer): the plant endpoints of net/api/PlantApi that
// keep and list plants (create, update, delete, add devices, drop-down list, list, detail). A
// plant belongs to the account that created it.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PlantEndpoints {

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
            plant.devices.clear();
            fill(plant, call);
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
            List<CloudState.Plant> plants = new ArrayList<>();
            for (CloudState.Plant plant : call.state.plantsOf(call.account.user)) {
                String name = CloudCall.text(plant.info, "plantName");
                if (content == null || content.isEmpty() || (name != null && name.contains(content))) {
                    plants.add(plant);
                }
            }
            int page = intOr(CloudCall.text(call.body(), "page"), 1);
            int size = intOr(CloudCall.text(call.body(), "size"), plants.size());
            boolean pageEnable = !"false".equals(CloudCall.text(call.body(), "pageEnable"));
            JsonArray data = new JsonArray();
            for (CloudState.Plant plant : page(plants, pageEnable, page, size)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("plantID", plant.id);
                bean.addProperty("plantName", CloudCall.text(plant.info, "plantName"));
                bean.addProperty("lat", CloudCall.text(plant.info, "lat"));
                bean.addProperty("lng", CloudCall.text(plant.info, "lng"));
                bean.addProperty("layoutID", plant.layoutID);
                bean.addProperty("createdTime", String.valueOf(plant.createdAt));
                JsonObject capacity = new JsonObject();
                capacity.addProperty("value", CloudCall.text(plant.info, "pvCapacity"));
                capacity.addProperty("unit", "kW");
                bean.add("pvCapacity", capacity);
                data.add(bean);
            }
            JsonObject list = new JsonObject();
            list.addProperty("page", page);
            list.addProperty("size", size);
            list.addProperty("total", plants.size());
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
            JsonObject detail = new JsonObject();
            detail.addProperty("plantID", plant.id);
            detail.addProperty("layoutID", plant.layoutID);
            detail.add("info", plant.info.deepCopy());
            detail.add("devices", devices);
            return detail;
        });
    }

    /** A plant of the signed-in account; any other id is refused as unknown. */
    static CloudState.Plant own(CloudCall call, String plantID) throws CloudError {
        CloudState.Plant plant = plantID == null ? null : call.state.plants.get(plantID);
        if (plant == null || !plant.owner.equals(call.account.user)) {
            throw new CloudError(CloudError.NOT_FOUND, "plant not found");
        }
        return plant;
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
