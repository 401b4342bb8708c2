// Stand-in for the cloud back end (see CloudServer): one request as an endpoint sees it, with
// its JSON body, its query and the signed-in account.
package cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.RecordedRequest;

public class CloudCall {

    public final RecordedRequest request;
    public final CloudState state;
    /** The signed-in account; null on endpoints open without login. */
    public final CloudState.Account account;
    public final String token;
    private JsonObject body;

    CloudCall(RecordedRequest request, CloudState state, CloudState.Account account, String token) {
        this.request = request;
        this.state = state;
        this.account = account;
        this.token = token;
    }

    /** The JSON object the app posted; empty when it sent none. */
    public JsonObject body() {
        if (body == null) {
            String text = request.getBody().clone().readUtf8();
            JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        return body;
    }

    /**
     * "https://" and the host and port the app called, as HTTP/2 or HTTP/1.1 name them, for the
     * links answered: the request's URL names the socket's address instead (localhost on 127.0.0.1).
     */
    public String origin() {
        String host = request.getHeader(":authority");
        return "https://" + (host != null ? host : request.getHeader("Host"));
    }

    public String query(String name) {
        return request.getRequestUrl().queryParameter(name);
    }

    /** A text member of the body that must be there. */
    public String required(String name) throws CloudError {
        return required(body(), name);
    }

    public static String required(JsonObject object, String name) throws CloudError {
        String value = text(object, name);
        if (value == null || value.isEmpty()) {
            throw new CloudError(CloudError.PARAMETER, name + " is missing");
        }
        return value;
    }

    /** A member as text, or null when absent. */
    public static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
