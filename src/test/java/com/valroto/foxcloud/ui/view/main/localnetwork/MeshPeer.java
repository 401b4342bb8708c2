/*
 * Keeps a micro inverter's mesh id, Wi-Fi credentials, networks in reach and member list, and
 * answers the app's frames from them through send, which stamps the current time and notifies the
 * app. onWrite answers the 7E7E handshake only for an AA carrying ID and ignores other 7E7E codes.
 * 7F7F 3A frames go to read and 3B frames go to set, whose changes show on later reads. The
 * constructor's group, freq and channel become the three mesh id bytes that advertise and read
 * type 09 report.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Test stand-in for a micro inverter that leads a mesh group over Bluetooth LE (not rebuilt): it
 * advertises "MI_" + its SN with manufacturer data 4D31 + mesh id (3 bytes) + position, and speaks
 * MeshBleManager's framed protocol on 0xFF01 of service 0x00FF. 7E7E frames open the session;
 * 7F7F frames read (3A: 03 Wi-Fi, 04 Wi-Fi state, 06 networks in reach, 09 mesh id, 0A members)
 * and set (3B: 03 mesh id and Wi-Fi, 04 members, 12 auto mode). What the app sets is kept.
 */
class MeshPeer extends BlePeer {
    private static final UUID SERVICE = UUID.fromString("000000ff-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final byte[] ID = {0x21, 0x22, 0x23, 0x24, 0x25};

    final String sn;
    /**
     * Group, freq and channel, each kept as one unsigned byte value; set type 03 replaces all
     * three.
     */
    final int[] meshId = new int[3];
    volatile String ssid = "";
    volatile String password = "";
    final List<String> networksInReach = new ArrayList<>();
    final List<String> members = new ArrayList<>();
    volatile boolean autoMode;

    MeshPeer(String address, String sn, int group, int freq, int channel) {
        super(address, "MI_" + sn, SERVICE, CHARACTERISTIC, CHARACTERISTIC);
        this.sn = sn;
        meshId[0] = group;
        meshId[1] = freq;
        meshId[2] = channel;
    }

    /** Advertises its mesh id and its position in the group (1 leads it). */
    void advertise(int position) {
        // For mesh id 5-12-7 leading the group, this advertises 4D 31 05 0C 07 01.
        advertise(new byte[]{0x4D, 0x31, (byte) meshId[0], (byte) meshId[1], (byte) meshId[2], (byte) position});
    }

    @Override
    void onSubscribed() {
        send(0x7E, 0x2A, ID);
    }

    @Override
    synchronized void onWrite(byte[] frame) {
        // Shorter than the 13 bytes of an empty frame, so it is ignored.
        if (frame.length < 13) {
            return;
        }
        int code = frame[2] & 0xFF;
        int length = ((frame[7] & 0xFF) << 8) | (frame[8] & 0xFF);
        byte[] payload = Arrays.copyOfRange(frame, 9, 9 + length);
        if ((frame[0] & 0xFF) == 0x7E) {
            if (code == 0xAA && Arrays.equals(Arrays.copyOf(payload, 5), ID)) {
                send(0x7E, 0x2B, new byte[]{0x01});
            }
            return;
        }
        if (code == 0x3A) {
            read(payload[0] & 0xFF);
        } else if (code == 0x3B) {
            set(payload);
            // Every set is acknowledged with 00, even one with an unknown type.
            send(0x7F, 0x3B, new byte[]{0x00});
        }
    }

    private void read(int type) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type);
        switch (type) {
            case 0x03: {
                byte[] name = ssid.getBytes(StandardCharsets.UTF_8);
                byte[] secret = password.getBytes(StandardCharsets.UTF_8);
                out.write(2);
                out.write(name.length);
                out.write(name, 0, name.length);
                out.write(secret.length);
                out.write(secret, 0, secret.length);
                break;
            }
            case 0x04:
                out.write(1);
                out.write(1);
                // Reports 3 once any router name is stored and 0 otherwise, with no states in
                // between.
                out.write(ssid.isEmpty() ? 0 : 3);
                break;
            case 0x06:
                out.write(networksInReach.size());
                for (String network : networksInReach) {
                    byte[] name = network.getBytes(StandardCharsets.UTF_8);
                    // Each network is [name length + 1][50][name]: "Garden" gives 07 50 and then
                    // six bytes.
                    out.write(name.length + 1);
                    out.write(0x50);
                    out.write(name, 0, name.length);
                }
                break;
            case 0x09:
                out.write(1);
                out.write(3);
                out.write(meshId[0]);
                out.write(meshId[1]);
                out.write(meshId[2]);
                break;
            case 0x0A: {
                // Members are joined by $ and end in $*, with a two-byte length before them: [A,
                // B] gives A$B$*, and an empty list gives just $*.
                byte[] list = (String.join("$", members) + "$*").getBytes(StandardCharsets.US_ASCII);
                out.write(1);
                out.write(list.length >> 8);
                out.write(list.length);
                out.write(list, 0, list.length);
                break;
            }
            default:
                return;
        }
        send(0x7F, 0x3A, out.toByteArray());
    }

    private void set(byte[] payload) {
        switch (payload[0] & 0xFF) {
            // Payload [03][group][freq][channel][name length][name][secret length][secret].
            case 0x03: {
                meshId[0] = payload[1] & 0xFF;
                meshId[1] = payload[2] & 0xFF;
                meshId[2] = payload[3] & 0xFF;
                int nameLength = payload[4] & 0xFF;
                ssid = new String(payload, 5, nameLength, StandardCharsets.UTF_8);
                int secretLength = payload[5 + nameLength] & 0xFF;
                password = new String(payload, 6 + nameLength, secretLength, StandardCharsets.UTF_8);
                break;
            }
            case 0x04: {
                int listLength = ((payload[1] & 0xFF) << 8) | (payload[2] & 0xFF);
                String list = new String(payload, 3, listLength, StandardCharsets.US_ASCII);
                // Cleared first, so each write replaces the list. Split on $, it drops empty parts
                // and the * and ! markers: X$Y$* leaves [X, Y].
                members.clear();
                for (String member : list.split("\\$")) {
                    if (!member.isEmpty() && !member.equals("*") && !member.equals("!")) {
                        members.add(member);
                    }
                }
                break;
            }
            case 0x12:
                // Auto mode is on only for 01; any other byte turns it off.
                autoMode = payload[1] == 0x01;
                break;
            default:
                break;
        }
    }

    private void send(int head, int code, byte[] payload) {
        notifyApp(frame(head, code, now(), payload));
    }
}
