/*
 * Runs a WebSocket server on a free loopback port; listen starts it and waits for onStart before
 * reporting the address. Each connection is greeted with netInit listing networksInReach.
 * Plain-text heartbeats are answered before any JSON parsing, and a netSet overwrites the shared
 * ssid and password fields that a test reads afterwards.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Test stand-in for a Wi-Fi dongle seen from its own hotspot (the device is not rebuilt): the
 * WebSocket server it runs there. As the app connects it sends the networks in reach ("netInit"),
 * it answers each "heart" with "beat", and it keeps the router and password of a "netSet",
 * answering result 1 when the router is one it reaches and 2 when not.
 */
class HotspotPeer extends WebSocketServer {
    /**
     * Copy-on-write because onOpen iterates it on the server's thread while tests may still be
     * adding names.
     */
    final List<String> networksInReach = new CopyOnWriteArrayList<>();
    volatile String ssid;
    volatile String password;
    private final CountDownLatch started = new CountDownLatch(1);

    HotspotPeer() {
        // Port 0 lets the system choose a free port, so tests never collide on a fixed one.
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Listening; the "host:port" the app's device-host setting names. */
    String listen() throws InterruptedException {
        start();
        // The port is read only after onStart has counted the latch down. The wait gives up after
        // ten seconds without raising an error.
        started.await(10, TimeUnit.SECONDS);
        return "127.0.0.1:" + getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        JsonArray names = new JsonArray();
        networksInReach.forEach(names::add);
        JsonObject result = new JsonObject();
        result.add("ssid", names);
        JsonObject init = new JsonObject();
        init.addProperty("fun", "netInit");
        init.add("result", result);
        conn.send(init.toString());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // The heartbeat is plain text, not JSON, so it must be checked before parsing.
        if ("heart".equals(message)) {
            conn.send("beat");
            return;
        }
        JsonObject request = JsonParser.parseString(message).getAsJsonObject();
        if ("netSet".equals(request.get("fun").getAsString())) {
            // The credentials are stored even when the router is out of reach; only the result
            // code tells the two cases apart.
            ssid = request.get("ssid").getAsString();
            password = request.get("password").getAsString();
            JsonObject answer = new JsonObject();
            answer.addProperty("fun", "netSet");
            answer.addProperty("result", networksInReach.contains(ssid) ? 1 : 2);
            conn.send(answer.toString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
