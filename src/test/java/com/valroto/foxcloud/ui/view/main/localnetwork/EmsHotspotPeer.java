/*
 * Serves an HTTP API on a MockWebServer. listen installs this object as the dispatcher before
 * starting, so every request reaches dispatch. A login from the expected user stores a fresh
 * random token. Every other path is checked against the token header before it reads or changes
 * the shared ssid, password and networksInReach fields, which tests fill beforehand and inspect
 * afterwards. All answers are built by one helper, so each carries the same errno/msg envelope.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test stand-in for an EMS seen from its own hotspot (the device is not rebuilt): its small web
 * server. The app's account ("app-ems") logs in for a token; with that token the EMS lists the
 * networks in reach and its current one, and joins the router it is given (form fields ssid and
 * password). Answers are {errno, msg, result}.
 */
class EmsHotspotPeer extends Dispatcher {
    final MockWebServer server = new MockWebServer();
    /**
     * Copy-on-write because the server answers on its own thread while a test may still be adding
     * names.
     */
    final List<String> networksInReach = new CopyOnWriteArrayList<>();
    volatile String ssid = "";
    volatile String password = "";
    /**
     * Null until the first good login. Each later login replaces it, so only the latest token
     * passes the check in dispatch.
     */
    private volatile String token;

    /** Listening; the "host:port" the app's device-host setting names. */
    String listen() throws IOException {
        server.setDispatcher(this);
        server.start();
        return server.getHostName() + ":" + server.getPort();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.equals("/user/login")) {
            // The URL-encoded body is appended as a query so that HttpUrl decodes the fields:
            // user=app-ems&password=x gives queryParameter("user") = "app-ems".
            HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
            if (!"app-ems".equals(form.queryParameter("user"))) {
                return answer(1, "wrong user", null);
            }
            token = UUID.randomUUID().toString();
            JsonObject result = new JsonObject();
            result.addProperty("token", token);
            return answer(0, "ok", result);
        }
        if (token == null || !token.equals(request.getHeader("token"))) {
            return answer(2, "not logged in", null);
        }
        if (path.equals("/wifi/list")) {
            JsonObject info = new JsonObject();
            info.addProperty("wifi", ssid);
            JsonArray list = new JsonArray();
            for (String network : networksInReach) {
                JsonObject item = new JsonObject();
                item.addProperty("name", network);
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("info", info);
            result.add("wifiList", list);
            return answer(0, "ok", result);
        }
        if (path.equals("/wifi/connect")) {
            HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
            // A router not in networksInReach is refused, and the stored credentials stay as they
            // were.
            if (!networksInReach.contains(form.queryParameter("ssid"))) {
                return answer(3, "network not in reach", null);
            }
            ssid = form.queryParameter("ssid");
            password = form.queryParameter("password");
            return answer(0, "ok", null);
        }
        return new MockResponse().setResponseCode(404);
    }

    private static MockResponse answer(int errno, String msg, JsonObject result) {
        JsonObject body = new JsonObject();
        body.addProperty("errno", errno);
        body.addProperty("msg", msg);
        // Error answers leave result out altogether rather than sending it as null.
        if (result != null) {
            body.add("result", result);
        }
        return new MockResponse().setBody(body.toString());
    }
}
