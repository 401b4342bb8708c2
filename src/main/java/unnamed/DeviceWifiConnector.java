/*
 * Provisions a device's Wi-Fi over a WebSocket. startConnect arms a 40-second timeout and opens
 * the socket three seconds later. The device's netInit reply yields a deduplicated SSID list and
 * starts the heartbeat. setSsid then sends the chosen network and re-arms the timeout, and a
 * numeric result reply reports success or failure. init must run first. The singleton's listener,
 * socket, timers and lastHeartbeatTime are shared by timer tasks and socket callbacks, and each
 * failure path calls closeConnect before reporting an ErrorMsg to the listener.
 */
package unnamed;

import com.google.gson.JsonObject;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.valroto.network.lib.DeviceAddress;
import com.valroto.network.lib.error.ErrorMsg;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.java_websocket.handshake.ServerHandshake;

public class DeviceWifiConnector {
    private Context context;
    private WifiManager wifiManager;
    private WifiConnectListener listener;
    private LoggingWebSocketClient webSocketClient;

    /**
     * Holds the milliseconds of the last "beat" or netInit message. netInit sets it before the
     * heartbeat starts, so the initial 0 never causes an immediate timeout.
     */
    private long lastHeartbeatTime = 0;
    private TimerScheduler heartbeatTimer;

    public static DeviceWifiConnector getInstance() {
        return DeviceWifiConnector.InstanceHolder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE once, when this holder class is first loaded by getInstance.
     */
    private static class InstanceHolder {
        private final static DeviceWifiConnector INSTANCE = new DeviceWifiConnector();
    }

    /**
     * 启动心跳线程
     */
    private void startHeartbeatTimer() {
        // closeConnect nulls the scheduler, so each new session after a teardown gets a fresh one.
        if (heartbeatTimer == null) {
            heartbeatTimer = new TimerScheduler();
        }

        heartbeatTimer.setOnScheduleListener(new TimerScheduler.ScheduleListener() {
            @Override
            public void onSchedule() {
                System.out.println("tcp  timer is onSchedule...");
                /* 发心跳 */
                if (webSocketClient != null) {
                    webSocketClient.send("heart");
                }
                /* 当前系统时间和最后一次收到心跳时间的时间差超过30秒，认为对方下线，断开连接 */
                if (System.currentTimeMillis() - lastHeartbeatTime > 30 * 1000) {
                    Log.e("FoxSetWXAP", "心跳超时，对方已经下线");
                    closeConnect();
                    /* 心跳超时，断开连接 */
                    if (listener != null) {
                        listener.onError(ErrorMsg.NETWORK_HEAR_TIMEOUT);
                    }
                }
            }
        });
        heartbeatTimer.startTimer(0, 8 * 1000);
    }

    private Timer timeoutTimer;

    /**
     * Arms, rather than closes, a single 40-second timeout. Any earlier timer is cancelled first,
     * so only one runs. If neither onOpen nor a result reply cancels it, the listener gets
     * NETWORK_CONNECT_TIMEOUT on that Timer's thread.
     */
    private void closeRequest() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            public void run() {
                if (listener != null) {
                    listener.onError(ErrorMsg.NETWORK_CONNECT_TIMEOUT);
                }
            }
        }, 40 * 1000);
    }

    /**
     * Stops the socket, then the heartbeat, then the timeout. The finally block clears
     * webSocketClient even if close throws, so a later setSsid reports NETWORK_CONNECT_CLOSE. The
     * listener is not notified here; callers do that.
     */
    public void closeConnect() {
        try {
            if (webSocketClient != null) {
                webSocketClient.close();
            }
            if (heartbeatTimer != null) {
                heartbeatTimer.exit();
                heartbeatTimer = null;
            }
            if (timeoutTimer != null)
                timeoutTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            webSocketClient = null;
        }
    }

    /**
     * Must be called before startConnect, which silently does nothing while context or listener is
     * null.
     */
    public void init(Context context, WifiConnectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setSsid(String ssid, String password) {
        // Only an open socket can take the request. Otherwise nothing is sent and the listener
        // gets NETWORK_CONNECT_CLOSE.
        if (webSocketClient != null && webSocketClient.isOpen() == true) {
            JsonObject request = new JsonObject();
            request.addProperty("fun", "netSet");
            request.addProperty("ssid", ssid);
            request.addProperty("password", password);

            final String jsonStr = request.toString();
            Log.e("JWebSocketClient request=%s", "netSet ssid=" + ssid);

            webSocketClient.send(jsonStr);
            // Re-arms the 40-second timeout, so a missing result reply is reported as
            // NETWORK_CONNECT_TIMEOUT.
            closeRequest();
        } else {
            if (listener != null) {
                listener.onError(ErrorMsg.NETWORK_CONNECT_CLOSE);
            }
        }
    }

    public void startConnect() {
        if (context == null) {
            return;
        }

        if (listener == null) {
            return;
        }

        // The timeout starts before the 3-second delay, so it covers both the wait and the
        // handshake until onOpen cancels it.
        closeRequest();
        Timer connectTimer = new Timer();
        connectTimer.schedule(new TimerTask() {
            public void run() {
                connect(context);
            }
        }, 1000 * 3);
    }

    private void connect(Context context) {
        URI url = URI.create("ws://" + DeviceAddress.of("192.168.1.1:80"));
        wifiManager = (WifiManager) (context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        WifiInfo wifiinfo = wifiManager.getConnectionInfo();
        String currentSSID = wifiinfo.getSSID();
        System.out.println(wifiManager.getConnectionInfo().getSSID());
        Map<String, String> httpHeaders = new HashMap<String, String>();

        // The callbacks below drive the whole session: teardown on close or error, heartbeat
        // bookkeeping, the SSID list and result codes.
        webSocketClient = new LoggingWebSocketClient(url, httpHeaders) {
            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                // Teardown happens before the listener is told, so a listener that reconnects
                // starts from cleared state.
                closeConnect();
                /* 连接断开 */
                if (listener != null) {
                    listener.onError(ErrorMsg.NETWORK_CONNECT_CLOSE);
                }
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                closeConnect();
                /* 连接出错 */
                if (listener != null) {
                    listener.onError(ErrorMsg.NETWORK_CONNECT_EXCEPTION);
                }
            }

            @Override
            public void onMessage(String s) {
                System.out.println("JWebSocketClient onMessage=" + s);
                // The plain "beat" reply is not JSON. It is handled before parsing, which would
                // otherwise throw and be reported as an error.
                if (s.equals("beat")) {
                    lastHeartbeatTime = System.currentTimeMillis();
                    return;
                }
                try {
                    JSONObject jb2 = new JSONObject(s);
                    String fun = jb2.getString("fun");

                    if (fun.equals("netInit")) {
                        lastHeartbeatTime = System.currentTimeMillis();
                        /* 启动心跳包发送定时器8s间隔 */
                        startHeartbeatTimer();

                        /* 返回SSID列表 */
                        JSONArray ssidArray = jb2.getJSONObject("result").getJSONArray("ssid");

                        List<String> datas = new ArrayList<>();
                        for (int i = 0; i < ssidArray.length(); i++) {
                            datas.add(ssidArray.getString(i));
                        }
                        System.out.println("JWebSocketClient onMessage=" + datas.size());
                        // Drops empty names and repeats while keeping first-seen order. For
                        // example, ["a","","a","b"] becomes ["a","b"].
                        List<String> newData = new ArrayList<>();
                        for (String ssd : datas) {
                            if (!ssd.equals("") && !newData.contains(ssd)) {
                                newData.add(ssd);
                            }
                        }

                        if (listener != null) {
                            listener.onSsidList(newData);
                        }

                    } else {
                        // Code 1 means success and 2 means failure, and both cancel the pending
                        // timeout. Code 0 and any other value are ignored, which leaves the
                        // timeout running.
                        switch (jb2.getInt("result")) {
                            case 0:
                                break;
                            case 1: {//成功
                                timeoutTimer.cancel();
                                if (listener != null)
                                    listener.onRessult(true);
                            }
                            break;
                            case 2: {//失败
                                timeoutTimer.cancel();
                                if (listener != null)
                                    listener.onRessult(false);
                            }
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON, or a missing "fun" or "result" field, is reported as
                    // NETWORK_CONNECT_EXCEPTION while the socket stays open.
                    if (listener != null) {
                        listener.onError(ErrorMsg.NETWORK_CONNECT_EXCEPTION);
                    }
                }
            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);

                // The handshake has finished, so the connect timeout is cancelled. The heartbeat
                // waits for the netInit message.
                timeoutTimer.cancel();
            }
        };
        webSocketClient.setConnectionLostTimeout(600);
        webSocketClient.connect();
    }

}
