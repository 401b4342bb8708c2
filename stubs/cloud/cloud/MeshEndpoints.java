// Stand-in for the cloud back end (see CloudServer): the module check of a micro-inverter mesh
// group (net/api/PlantApi.moduleCheck). Each serial number the app sends is answered with whether
// that module has connected to this host (CloudState.connected), in the order sent.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MeshEndpoints {

    private MeshEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.post("generic/c/v0/module/check", call -> {
            JsonElement sns = call.body().get("sns");
            if (sns == null || !sns.isJsonArray()) {
                throw new CloudError(CloudError.PARAMETER, "sns is missing");
            }
            JsonArray checked = new JsonArray();
            for (JsonElement sn : sns.getAsJsonArray()) {
                JsonObject module = new JsonObject();
                module.addProperty("sn", sn.getAsString());
                module.addProperty("status", call.state.connected.containsKey(sn.getAsString()));
                checked.add(module);
            }
            JsonObject answer = new JsonObject();
            answer.add("sns", checked);
            return answer;
        });
    }
}
