// Stand-in for the cloud back end (see CloudServer): the device endpoints of net/api/DeviceApi
// and USApi that list a plant's devices by category, from the devices the app added to the plant.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class DeviceEndpoints {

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
    }
}
