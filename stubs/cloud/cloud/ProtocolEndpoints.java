// Stand-in for the cloud back end (see CloudServer): the protocol packs of the offline local
// settings (net/api/DeviceApi deviceSeries, deviceProtocols, deviceCommonProtocols), answered
// from CloudState.protocols and CloudState.commonProtocol. The app sends the MD5 of each file it
// holds; a protocol is flagged for update when its MD5 differs, and its file is fetched from the
// host's files (CloudDispatcher.FILES). These calls need no login.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

final class ProtocolEndpoints {

    private ProtocolEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.getOpen("generic/v0/device/series", call -> {
            JsonArray series = new JsonArray();
            call.state.protocols.keySet().forEach(series::add);
            return series;
        });
        cloud.postOpen("generic/v0/device/protocols", call -> {
            JsonElement asked = call.body().get("series");
            if (asked == null || !asked.isJsonArray()) {
                throw new CloudError(CloudError.PARAMETER, "series is missing");
            }
            JsonArray answer = new JsonArray();
            for (JsonElement element : asked.getAsJsonArray()) {
                JsonObject one = element.getAsJsonObject();
                String name = CloudCall.required(one, "series");
                Map<String, String> held = new HashMap<>();
                if (one.has("protocols")) {
                    for (JsonElement protocol : one.getAsJsonArray("protocols")) {
                        held.put(CloudCall.text(protocol.getAsJsonObject(), "name"),
                                CloudCall.text(protocol.getAsJsonObject(), "md5"));
                    }
                }
                JsonObject series = new JsonObject();
                series.addProperty("series", name);
                JsonArray protocols = new JsonArray();
                boolean update = false;
                // an unknown series comes back with no protocols
                for (Map.Entry<String, String> protocol : call.state.protocols.getOrDefault(name, new HashMap<>()).entrySet()) {
                    JsonObject file = file(call, protocol.getKey(), protocol.getValue(), held.get(protocol.getKey()));
                    update |= file.get("updateFlag").getAsBoolean();
                    protocols.add(file);
                }
                series.addProperty("updateFlag", update);
                series.add("protocols", protocols);
                answer.add(series);
            }
            JsonObject result = new JsonObject();
            result.add("series", answer);
            return result;
        });
        cloud.postOpen("dew/v0/device/common/protocol", call -> call.state.commonProtocol == null ? null
                : file(call, "common", call.state.commonProtocol, CloudCall.text(call.body(), "md5")));
    }

    /** {name, url, updateFlag}: the protocol's file, flagged when the app's MD5 differs from it. */
    private static JsonObject file(CloudCall call, String name, String text, String md5) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        CloudState.Attachment attachment = new CloudState.Attachment();
        attachment.id = "protocol-" + md5(bytes);
        attachment.name = name + ".yml";
        attachment.contentType = "application/x-yaml";
        attachment.bytes = bytes;
        call.state.attachments.put(attachment.id, attachment);
        JsonObject file = new JsonObject();
        file.addProperty("name", name);
        file.addProperty("url", "https://" + host(call) + CloudDispatcher.FILES
                + attachment.id + "/" + attachment.name);
        file.addProperty("updateFlag", !md5(bytes).equals(md5));
        return file;
    }

    /** The host name the app asked for (the request's URL names the address's reverse name). */
    private static String host(CloudCall call) {
        String authority = call.request.getHeader(":authority");
        return authority != null ? authority : call.request.getHeader("Host");
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
