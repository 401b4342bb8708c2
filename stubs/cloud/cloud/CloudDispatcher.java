// Stand-in for the cloud back end (see CloudServer): the front door of one cloud host. It checks
// each request's signature the way the app computes it, finds the account behind the token, runs
// the endpoint and wraps its answer in the envelope every net/api interface reads:
// {"errno": 0, "msg": "success", "result": ...}, or errno and msg of the refusal.
package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class CloudDispatcher extends Dispatcher {

    /** One endpoint: its answer becomes the envelope's result (null for none). */
    public interface Endpoint {
        JsonElement answer(CloudCall call) throws CloudError;
    }

    private static final class Route {
        final boolean needsLogin;
        final Endpoint endpoint;

        Route(boolean needsLogin, Endpoint endpoint) {
            this.needsLogin = needsLogin;
            this.endpoint = endpoint;
        }
    }

    public static final Gson GSON = new Gson();

    private final CloudState state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Endpoint> foreign = new HashMap<>();

    public CloudDispatcher(CloudState state) {
        this.state = state;
    }

    /** An endpoint for signed-in users; path as in net/api, e.g. "basic/v0/user/info". */
    public void get(String path, Endpoint endpoint) {
        routes.put("GET /" + path, new Route(true, endpoint));
    }

    public void post(String path, Endpoint endpoint) {
        routes.put("POST /" + path, new Route(true, endpoint));
    }

    /** An endpoint answered without login (sign-in, registration, captcha, version). */
    public void getOpen(String path, Endpoint endpoint) {
        routes.put("GET /" + path, new Route(false, endpoint));
    }

    public void postOpen(String path, Endpoint endpoint) {
        routes.put("POST /" + path, new Route(false, endpoint));
    }

    /**
     * An endpoint of another service whose name this host answers too (GoogleEndpoints): no
     * signature, no login, and its answer is the whole reply, without the cloud's envelope.
     */
    public void getForeign(String path, Endpoint endpoint) {
        foreign.put("GET /" + path, endpoint);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        Endpoint other = foreign.get(request.getMethod() + " " + path);
        if (other != null) {
            try {
                JsonElement answer;
                synchronized (state) {
                    answer = other.answer(new CloudCall(request, state, null, ""));
                }
                return new MockResponse()
                        .setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(GSON.toJson(answer));
            } catch (CloudError e) {
                return new MockResponse().setResponseCode(400);
            }
        }
        if ("GET".equals(request.getMethod()) && path.startsWith(FILES)) {
            return file(path.substring(FILES.length()));
        }
        Route route = routes.get(request.getMethod() + " " + path);
        if (route == null) {
            return new MockResponse().setResponseCode(404);
        }
        String token = request.getHeader("token");
        token = token == null ? "" : token;
        try {
            if (!signatureValid(request, path, token)) {
                throw new CloudError(CloudError.SIGNATURE, "illegal signature");
            }
            JsonElement result;
            synchronized (state) {
                CloudState.Account account = state.account(state.sessions.get(token));
                if (route.needsLogin && account == null) {
                    throw new CloudError(CloudError.TOKEN, "token invalid, please sign in again");
                }
                result = route.endpoint.answer(new CloudCall(request, state, account, token));
            }
            return envelope(0, "success", result);
        } catch (CloudError e) {
            return envelope(e.errno, e.getMessage(), e.result);
        }
    }

    /** Where the stand-in's files (CloudState.attachments) are fetched, as a browser does: no signature. */
    public static final String FILES = "/files/";

    /** The file behind FILES + id + "/" + name; 404 when the state holds none under that id. */
    private MockResponse file(String idAndName) {
        CloudState.Attachment attachment;
        synchronized (state) {
            attachment = state.attachments.get(idAndName.substring(0, Math.max(0, idAndName.indexOf('/'))));
        }
        if (attachment == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", attachment.contentType)
                .setBody(new okio.Buffer().write(attachment.bytes));
    }

    private static MockResponse envelope(int errno, String msg, JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errno", errno);
        envelope.addProperty("msg", msg);
        envelope.add("result", result == null ? JsonNull.INSTANCE : result);
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(envelope));
    }

    /**
     * The app signs the path, the token (empty without login), the language and the timestamp,
     * joined by the four characters \r\n, as an MD5 followed by "." and a random number.
     */
    static boolean signatureValid(RecordedRequest request, String path, String token) {
        String signature = request.getHeader("signature");
        String lang = request.getHeader("lang");
        String timestamp = request.getHeader("timestamp");
        if (signature == null || lang == null || timestamp == null || signature.indexOf('.') < 0) {
            return false;
        }
        String expected = md5(path + "\\r\\n" + token + "\\r\\n" + lang + "\\r\\n" + timestamp);
        return signature.substring(0, signature.indexOf('.')).equals(expected);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
