/*
 * Sends the Wi-Fi settings as lengths of UDP datagrams and collects the devices' UDP answers,
 * keyed by BSSID, through the same constructor and methods as EspTouch's EsptouchTask. The
 * datagram lengths here follow the simple format in the class comment, not the library's own data
 * encoding, so only a device or test that follows that format answers.
 */
package com.espressif.iot.esptouch;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.EsptouchResult;
import unnamed.EsptouchResultListener;

/**
 * Stand-in for EspTouch's EsptouchTask (library not served), behind the app's unnamed.EsptouchTask
 * interface. A device not yet on the network only sees the lengths of the UDP datagrams in the
 * air, so the settings are sent as lengths, to port 7001 of the broadcast address (or the
 * multicast group 234.1.1.1 when broadcast is off; the system property esptouch.target names
 * another host):
 * <pre>
 *   payload = [SSID length][password length][SSID][password][BSSID, 6 bytes][sum of the bytes before, mod 256]
 *   round   = lengths 515, 514, 513, 512 (start), then per payload byte i: 600 + i, 40 + byte
 * </pre>
 * Rounds repeat, a datagram every 8 ms, until the wanted number of devices answered, the task is
 * interrupted or 60 s passed. A device that joined answers on UDP port 18266 with
 * [SSID length + password length][its BSSID, 6 bytes][its IPv4 address, 4 bytes].
 */
public class EsptouchTask implements unnamed.EsptouchTask {
    static final int TARGET_PORT = 7001;
    static final int LISTEN_PORT = 18266;
    private static final long TIMEOUT_MS = 60000;
    private static final long INTERVAL_MS = 8;

    private final byte[] ssid;
    private final byte[] password;
    private final byte[] payload;
    private final Context context;
    private boolean broadcast = true;
    private EsptouchResultListener listener;
    private volatile boolean cancelled;
    private volatile DatagramSocket sender;
    private volatile DatagramSocket receiver;

    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
        this.ssid = apSsid == null ? new byte[0] : apSsid;
        this.password = apPassword == null ? new byte[0] : apPassword;
        this.context = context;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ssid.length);
        out.write(password.length);
        out.write(ssid, 0, ssid.length);
        out.write(password, 0, password.length);
        byte[] bssid = apBssid == null ? new byte[6] : apBssid;
        out.write(bssid, 0, Math.min(6, bssid.length));
        for (int i = bssid.length; i < 6; i++) {
            out.write(0);
        }
        int sum = 0;
        for (byte b : out.toByteArray()) {
            sum += b & 0xFF;
        }
        out.write(sum & 0xFF);
        payload = out.toByteArray();
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void setEsptouchListener(EsptouchResultListener esptouchListener) {
        listener = esptouchListener;
    }

    @Override
    public void interrupt() {
        cancelled = true;
        DatagramSocket out = sender;
        DatagramSocket in = receiver;
        if (out != null) {
            out.close();
        }
        if (in != null) {
            in.close();
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public EsptouchResult executeForResult() throws RuntimeException {
        return executeForResults(1).get(0);
    }

    /**
     * Sends until taskResultCount devices answered (0 or less: until the time is up) and returns
     * their results, or one result that is not a success (cancelled when interrupted).
     */
    @Override
    public List<EsptouchResult> executeForResults(int taskResultCount) throws RuntimeException {
        Map<String, EsptouchResult> found = new LinkedHashMap<>();
        WifiManager.MulticastLock lock = null;
        try {
            WifiManager wifi = context == null ? null : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null && !broadcast) {
                lock = wifi.createMulticastLock("EsptouchTask");
                lock.acquire();
            }
        } catch (RuntimeException ignored) {
            lock = null;
        }
        try (DatagramSocket out = new DatagramSocket(); DatagramSocket in = new DatagramSocket(null)) {
            sender = out;
            receiver = in;
            out.setBroadcast(true);
            in.setReuseAddress(true);
            in.bind(new InetSocketAddress(LISTEN_PORT));
            in.setSoTimeout(1);
            InetAddress target = InetAddress.getByName(System.getProperty("esptouch.target", broadcast ? "255.255.255.255" : "234.1.1.1"));
            int[] lengths = lengths();
            long deadline = System.currentTimeMillis() + TIMEOUT_MS;
            byte[] buffer = new byte[1500];
            int next = 0;
            while (!cancelled && System.currentTimeMillis() < deadline
                    && (taskResultCount <= 0 || found.size() < taskResultCount)) {
                out.send(new DatagramPacket(new byte[lengths[next]], lengths[next], target, TARGET_PORT));
                next = (next + 1) % lengths.length;
                long until = System.currentTimeMillis() + INTERVAL_MS;
                while (System.currentTimeMillis() < until) {
                    EsptouchResult result = receive(in, buffer);
                    if (result != null && !found.containsKey(result.getBssid())) {
                        found.put(result.getBssid(), result);
                        if (listener != null) {
                            listener.onEsptouchResultAdded(result);
                        }
                    }
                }
            }
        } catch (IOException e) {
            if (!cancelled && found.isEmpty()) {
                throw new RuntimeException(e);
            }
        } finally {
            sender = null;
            receiver = null;
            if (lock != null && lock.isHeld()) {
                lock.release();
            }
        }
        List<EsptouchResult> results = new ArrayList<>(found.values());
        if (results.isEmpty()) {
            results.add(new Result(false, cancelled, null, null));
        }
        return results;
    }

    private int[] lengths() {
        int[] lengths = new int[4 + 2 * payload.length];
        lengths[0] = 515;
        lengths[1] = 514;
        lengths[2] = 513;
        lengths[3] = 512;
        for (int i = 0; i < payload.length; i++) {
            lengths[4 + 2 * i] = 600 + i;
            lengths[5 + 2 * i] = 40 + (payload[i] & 0xFF);
        }
        return lengths;
    }

    private EsptouchResult receive(DatagramSocket in, byte[] buffer) throws IOException {
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        try {
            in.receive(packet);
        } catch (SocketTimeoutException e) {
            return null;
        }
        if (packet.getLength() < 11 || (buffer[0] & 0xFF) != ssid.length + password.length) {
            return null;
        }
        StringBuilder bssid = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            bssid.append(String.format(Locale.US, "%02x", buffer[i] & 0xFF));
        }
        byte[] ip = {buffer[7], buffer[8], buffer[9], buffer[10]};
        return new Result(true, false, bssid.toString(), InetAddress.getByAddress(ip));
    }

    private static final class Result implements EsptouchResult {
        private final boolean suc;
        private final boolean cancelled;
        private final String bssid;
        private final InetAddress address;

        Result(boolean suc, boolean cancelled, String bssid, InetAddress address) {
            this.suc = suc;
            this.cancelled = cancelled;
            this.bssid = bssid;
            this.address = address;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }

        @Override
        public String toString() {
            return "EsptouchResult{suc=" + suc + ", cancelled=" + cancelled + ", bssid=" + bssid + ", address=" + address + "}";
        }
    }
}
