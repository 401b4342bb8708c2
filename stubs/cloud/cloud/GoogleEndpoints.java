// Stand-in for Google's Places web service (https://maps.googleapis.com/maps/api/place/, asked by
// the app's ApiManager and by the Places SDK stand-in). The hosts file points that name at the EU
// cloud host, whose certificate names it too. It answers the nearby search and the place details
// from the places in CloudState.places, in Google's own JSON (status, results / result).
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class GoogleEndpoints {

    static final String HOST = "maps.googleapis.com";

    private GoogleEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.getForeign("maps/api/place/nearbysearch/json", call -> {
            JsonObject answer = new JsonObject();
            double[] centre = latLng(call.query("location"));
            if (centre == null) {
                answer.addProperty("status", "INVALID_REQUEST");
                answer.add("results", new JsonArray());
                return answer;
            }
            // A missing radius means 50 km in this stub, unlike Google, which answers
            // INVALID_REQUEST when neither radius nor rankby=distance is given.
            double radius = call.query("radius") == null ? 50_000 : Double.parseDouble(call.query("radius"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject place : call.state.places) {
                if (distance(centre, place) <= radius) {
                    near.add(place);
                }
            }
            // The stub returns results nearest first and all in one page, whereas Google ranks by
            // prominence unless rankby=distance is asked and pages at most 20 results behind a
            // next_page_token.
            near.sort(Comparator.comparingDouble(place -> distance(centre, place)));
            JsonArray results = new JsonArray();
            for (JsonObject place : near) {
                JsonObject result = new JsonObject();
                for (String name : new String[]{"place_id", "name", "vicinity", "geometry"}) {
                    if (place.has(name)) {
                        result.add(name, place.get(name).deepCopy());
                    }
                }
                results.add(result);
            }
            answer.addProperty("status", near.isEmpty() ? "ZERO_RESULTS" : "OK");
            answer.add("results", results);
            return answer;
        });
        cloud.getForeign("maps/api/place/details/json", call -> {
            JsonObject answer = new JsonObject();
            String id = call.query("place_id");
            for (JsonObject place : call.state.places) {
                if (id != null && id.equals(CloudCall.text(place, "place_id"))) {
                    answer.addProperty("status", "OK");
                    answer.add("result", place.deepCopy());
                    return answer;
                }
            }
            // A missing place_id also gives NOT_FOUND here, where Google gives INVALID_REQUEST.
            answer.addProperty("status", "NOT_FOUND");
            return answer;
        });
    }

    /** "lat,lng" as the app sends it; null for anything else. */
    private static double[] latLng(String text) {
        if (text == null || text.split(",").length != 2) {
            return null;
        }
        try {
            String[] parts = text.split(",");
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Metres between the centre and the place, on a sphere of the earth's mean radius. */
    private static double distance(double[] centre, JsonObject place) {
        JsonElement geometry = place.get("geometry");
        if (geometry == null) {
            return Double.MAX_VALUE;
        }
        JsonObject location = geometry.getAsJsonObject().getAsJsonObject("location");
        double lat1 = Math.toRadians(centre[0]);
        double lat2 = Math.toRadians(location.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(location.get("lng").getAsDouble() - centre[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
