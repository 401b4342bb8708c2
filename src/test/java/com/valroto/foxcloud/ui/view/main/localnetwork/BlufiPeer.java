/*
 * Reassembles the BluFi frames the app writes, acts on each completed data or control message, and
 * replies through send, which frames the answer and hands it to notifyApp. onWrite collects
 * fragments in incoming until a frame without the fragment flag arrives. SSID and password from
 * data frames are only held as pending until a connect control frame finds that SSID in
 * networksInReach. joined and password then let tests see what the app configured. onWrite is
 * synchronized because incoming and sequence are shared across writes.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Test stand-in for an ESP32 device on Bluetooth LE speaking BluFi without encryption (not
 * rebuilt): frames [subtype << 2 | kind][frame control][sequence][length][data], fragments marked
 * 0x10 in the frame control. It keeps the op mode and station credentials the app sends, joins
 * the station network on "connect" when that network is in reach, and answers a status request
 * (data 0x0F: op mode, station state 0 when joined, SoftAP clients, then the joined SSID as item
 * 0x02) and a Wi-Fi scan (data 0x11: [length][rssi][SSID] items), and closes the link when asked
 * (control 0x08). Custom data (data 0x13) goes to {@link #onCustomData}, for a device that speaks
 * its own protocol over it.
 */
class BlufiPeer extends BlePeer {
    private static final UUID SERVICE = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    /**
     * Filled by tests before the app scans or connects; its order is the order of the scan reply.
     */
    final List<String> networksInReach = new ArrayList<>();
    /**
     * Null until a connect succeeds; while it is null, sendStatus reports station state 1.
     */
    volatile String joined;
    volatile String password;
    private volatile int opMode;
    private volatile String pendingSsid = "";
    private volatile String pendingPassword = "";
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();
    private int sequence;

    BlufiPeer(String address, String name) {
        super(address, name, SERVICE, WRITE, NOTIFY);
    }

    @Override
    synchronized void onWrite(byte[] frame) {
        // Frames shorter than the four-byte header are ignored. The copied length is the header's
        // length byte, capped by the bytes actually present.
        if (frame.length < 4) {
            return;
        }
        incoming.write(frame, 4, Math.min(frame[3] & 0xFF, frame.length - 4));
        // A fragment only adds its data; the whole message is handled when its last frame arrives.
        if ((frame[1] & 0x10) != 0) {
            return;
        }
        byte[] data = incoming.toByteArray();
        incoming.reset();
        // Kind 1 marks data, and every other kind is handled as control. For example, a first byte
        // of 0x09 gives kind 1 and subtype 2, the SSID.
        int kind = frame[0] & 0x03;
        int subtype = (frame[0] & 0xFF) >> 2;
        if (kind == 1) {
            if (subtype == 0x02) {
                pendingSsid = new String(data, StandardCharsets.UTF_8);
            } else if (subtype == 0x03) {
                pendingPassword = new String(data, StandardCharsets.UTF_8);
            } else if (subtype == 0x13) {
                onCustomData(data);
            }
            return;
        }
        switch (subtype) {
            case 0x02:
                opMode = data.length > 0 ? data[0] : 0;
                break;
            case 0x03:
                // A connect only joins a network listed in networksInReach; otherwise joined and
                // password keep their earlier values.
                if (networksInReach.contains(pendingSsid)) {
                    joined = pendingSsid;
                    password = pendingPassword;
                }
                break;
            case 0x05:
                sendStatus();
                break;
            case 0x08:
                dropLink();
                break;
            case 0x09:
                sendScan();
                break;
            default:
                break;
        }
    }

    /** Custom data the app posted (data 0x13); a device speaking over it answers with send(0x13, ...). */
    void onCustomData(byte[] data) {
    }

    private void sendStatus() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(opMode);
        // Example: op mode 1, joined to "Home", gives 01 00 00 02 04 followed by the four name
        // bytes.
        out.write(joined == null ? 1 : 0);
        out.write(0);
        if (joined != null) {
            byte[] name = joined.getBytes(StandardCharsets.UTF_8);
            out.write(0x02);
            out.write(name.length);
            out.write(name, 0, name.length);
        }
        send(0x0F, out.toByteArray());
    }

    private void sendScan() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String network : networksInReach) {
            byte[] name = network.getBytes(StandardCharsets.UTF_8);
            out.write(name.length + 1);
            // write(int) keeps only the low byte, so -60 goes out as 0xC4 and reads back as -60
            // when taken as signed.
            out.write(-60);
            out.write(name, 0, name.length);
        }
        send(0x11, out.toByteArray());
    }

    void send(int subtype, byte[] data) {
        byte[] frame = new byte[4 + data.length];
        // Replies are always data frames: subtype 0x0F gives a first byte of 0x3D. The sequence
        // wraps after 255 through the byte cast.
        frame[0] = (byte) ((subtype << 2) | 1);
        frame[1] = 0x04;
        frame[2] = (byte) sequence++;
        frame[3] = (byte) data.length;
        System.arraycopy(data, 0, frame, 4, data.length);
        notifyApp(frame);
    }
}
