// Stand-in for the cloud back end (see CloudServer): the green-tree game of net/api/UserService.
// The game server is not rebuilt; this plain stand-in lets the app's game run on the account's
// own plants: each plant's lifetime generation (what its devices reported) yields carbon at
// 0.997 kg per kWh, offered as one ball per plant until collected; collected carbon buys trees
// of the kinds in CloudState.treeKinds, planted in an area of CloudState.treeProjects. What an
// account collected and planted is kept in its profile ("greenTree").
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GreenTreeEndpoints {

    static final double CARBON_PER_KWH = 0.997;

    private GreenTreeEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.get("dew/v0/energy/carbon/info", call -> {
            JsonObject game = game(call.account);
            JsonArray balls = new JsonArray();
            double generation = 0;
            for (CloudState.Plant plant : call.state.plantsOf(call.account.user)) {
                double kWh = PlantEndpoints.sum(plant, "generation");
                generation += kWh;
                double open = kWh * CARBON_PER_KWH - number(game.getAsJsonObject("collected"), plant.id);
                if (open >= 0.01) {
                    JsonObject ball = PlantEndpoints.value(open, "kg");
                    ball.addProperty("giftsFlag", false);
                    ball.addProperty("expireFlag", false);
                    ball.addProperty("plantID", plant.id);
                    ball.addProperty("tid", plant.id);
                    ball.addProperty("energyProductionID", plant.id);
                    balls.add(ball);
                }
            }
            JsonObject info = new JsonObject();
            info.add("generation", PlantEndpoints.value(generation, "kWh"));
            info.add("carbonObtain", balls);
            info.add("carbonCurrent", PlantEndpoints.value(number(game, "current"), "kg"));
            return info;
        });
        cloud.post("dew/v0/energy/carbon/collect", call -> {
            CloudState.Plant plant = PlantEndpoints.own(call, call.required("plantID"));
            JsonObject game = game(call.account);
            double carbon = Double.parseDouble(call.required("carbon"));
            JsonObject collected = game.getAsJsonObject("collected");
            double open = PlantEndpoints.sum(plant, "generation") * CARBON_PER_KWH - number(collected, plant.id);
            if (carbon <= 0 || carbon > open + 0.005) {
                throw new CloudError(CloudError.PARAMETER, "no such carbon to collect");
            }
            collected.addProperty(plant.id, number(collected, plant.id) + carbon);
            game.addProperty("current", number(game, "current") + carbon);
            game.addProperty("total", number(game, "total") + carbon);
            return null;
        });
        cloud.get("dew/v0/energy/plants", call -> {
            JsonObject game = game(call.account);
            double current = number(game, "current");
            JsonArray plants = new JsonArray();
            for (JsonObject kind : call.state.treeKinds) {
                double cost = number(kind, "cost");
                JsonObject exchange = PlantEndpoints.value(cost, "kg");
                exchange.addProperty("needed", PlantEndpoints.value(Math.max(0, cost - current), "").get("value").getAsString());
                exchange.addProperty("current", PlantEndpoints.value(current, "").get("value").getAsString());
                JsonObject tree = new JsonObject();
                for (String name : new String[]{"plantsID", "plantsName", "img", "desc"}) {
                    tree.add(name, kind.get(name));
                }
                tree.addProperty("plantedEnable", current >= cost);
                tree.add("exchangeInfo", exchange);
                tree.add("planted", PlantEndpoints.value(planted(game, "plantsID", CloudCall.text(kind, "plantsID")), ""));
                plants.add(tree);
            }
            JsonObject answer = new JsonObject();
            answer.add("plants", plants);
            return answer;
        });
        cloud.post("dew/v0/energy/carbon/exchange", call -> {
            JsonObject game = game(call.account);
            JsonObject kind = find(call.state.treeKinds, "plantsID", call.required("plantsID"));
            JsonObject project = find(call.state.treeProjects, "projectID", call.required("projectID"));
            find(iterable(project.getAsJsonArray("areas")), "areaID", call.required("areaID"));
            double cost = number(kind, "cost");
            if (number(game, "current") + 0.005 < cost) {
                throw new CloudError(CloudError.PARAMETER, "not enough carbon for this tree");
            }
            game.addProperty("current", number(game, "current") - cost);
            JsonObject tree = new JsonObject();
            tree.addProperty("plantsID", CloudCall.text(kind, "plantsID"));
            tree.addProperty("projectID", CloudCall.text(project, "projectID"));
            tree.addProperty("areaID", call.required("areaID"));
            tree.addProperty("time", System.currentTimeMillis());
            game.getAsJsonArray("planted").add(tree);
            return null;
        });
        cloud.get("dew/v0/energy/projects", call -> {
            JsonObject game = game(call.account);
            boolean plantedOnly = Boolean.parseBoolean(call.query("plantedFlag"));
            JsonArray projects = new JsonArray();
            for (JsonObject template : call.state.treeProjects) {
                JsonObject project = template.deepCopy();
                JsonArray areas = new JsonArray();
                for (JsonObject area : iterable(template.getAsJsonArray("areas"))) {
                    double trees = planted(game, "areaID", CloudCall.text(area, "areaID"));
                    if (!plantedOnly || trees > 0) {
                        JsonObject copy = area.deepCopy();
                        copy.add("plantedInfo", PlantEndpoints.value(trees, ""));
                        areas.add(copy);
                    }
                }
                project.add("areas", areas);
                projects.add(project);
            }
            JsonObject answer = new JsonObject();
            answer.add("projects", projects);
            return answer;
        });
        cloud.get("dew/v0/energy/history", call -> {
            JsonObject game = game(call.account);
            double generation = 0;
            long first = System.currentTimeMillis();
            for (CloudState.Plant plant : call.state.plantsOf(call.account.user)) {
                generation += PlantEndpoints.sum(plant, "generation");
                first = Math.min(first, plant.createdAt);
            }
            JsonArray plantsInfo = new JsonArray();
            for (JsonObject kind : call.state.treeKinds) {
                double count = planted(game, "plantsID", CloudCall.text(kind, "plantsID"));
                if (count > 0) {
                    JsonObject info = new JsonObject();
                    info.add("plantID", kind.get("plantsID"));
                    info.add("plantsName", kind.get("plantsName"));
                    info.add("imgPlanted", kind.get("img"));
                    info.add("planted", PlantEndpoints.value(count, ""));
                    plantsInfo.add(info);
                }
            }
            JsonObject history = new JsonObject();
            history.addProperty("days", String.valueOf((System.currentTimeMillis() - first) / 86_400_000L));
            history.addProperty("cert", "");
            history.add("carbonTotal", PlantEndpoints.value(number(game, "total"), "kg"));
            history.add("generation", PlantEndpoints.value(generation, "kWh"));
            history.add("plantsTotal", PlantEndpoints.value(game.getAsJsonArray("planted").size(), ""));
            history.add("plantsInfo", plantsInfo);
            return history;
        });
    }

    /** What the account collected and planted, made on first use. */
    private static JsonObject game(CloudState.Account account) {
        if (!account.profile.has("greenTree")) {
            JsonObject game = new JsonObject();
            game.add("collected", new JsonObject());
            game.add("planted", new JsonArray());
            account.profile.add("greenTree", game);
        }
        return account.profile.getAsJsonObject("greenTree");
    }

    private static double planted(JsonObject game, String key, String id) {
        int count = 0;
        for (JsonElement tree : game.getAsJsonArray("planted")) {
            if (id != null && id.equals(CloudCall.text(tree.getAsJsonObject(), key))) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject find(Iterable<JsonObject> items, String key, String id) throws CloudError {
        for (JsonObject item : items) {
            if (id.equals(CloudCall.text(item, key))) {
                return item;
            }
        }
        throw new CloudError(CloudError.NOT_FOUND, key + " not found");
    }

    private static Iterable<JsonObject> iterable(JsonArray array) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private static double number(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }
}
