/*
 * Parses each frame the app writes on the shared characteristic and answers through send, which
 * wraps a payload with the current time and notifies the app. The 7E7E branch only handles the
 * session handshake. 7F7F frames dispatch on the code byte to read, set, the bus-device list or
 * the scene. Reads are built from the same fields that set writes and tests preset, so a value the
 * app sets comes back on its next read. onWrite is synchronized so two writes never interleave
 * those updates.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Test stand-in for a Wi-Fi dongle or an EMS on Bluetooth LE (not rebuilt): it speaks the framed
 * protocol of WxBlManager and EmsBlManager on one characteristic (0xFF01 of service 0x00FF).
 * A frame is [head 2][code][time 4][length 2][payload][check 2][tail 2]; 7E7E..E7E7 frames open
 * the session (the device sends 2A with its id and 2B once the app echoed the id with AA), 7F7F..F7F7
 * frames read (3A) and set (3B) values and read the EMS's devices (48) and set its H3 Pro scene
 * (4B). What the app sets is kept, and reads answer from it.
 */
class FramePeer extends BlePeer {
    private static final UUID SERVICE = UUID.fromString("000000ff-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");

    final byte[] id = {0x11, 0x22, 0x33, 0x44, 0x55};
    final List<String> networksInReach = new ArrayList<>();
    volatile String ssid = "";
    volatile String password = "";
    /** Wi-Fi states reported one per read after new credentials: joins the router, then the cloud. */
    final List<Integer> statesAfterSet = new ArrayList<>(Arrays.asList(2, 3));
    /**
     * 0 means no credentials yet. A set of type 02 moves it to 1, which lets reads of type 04
     * start taking values from statesAfterSet.
     */
    volatile int wifiState = 0;
    volatile int ipMode = 1;
    /**
     * Twelve bytes read and written as one block by type 07; a set of type 01 overwrites all
     * twelve in place.
     */
    final byte[] ip = {(byte) 192, (byte) 168, 0, 50, (byte) 255, (byte) 255, (byte) 255, 0, (byte) 192, (byte) 168, 0, 1};
    volatile boolean sharing;
    volatile boolean sessionOpen;
    /** The devices on the EMS's bus: each its two-byte type and whether it is bound. */
    final List<int[]> busDevices = new ArrayList<>();
    volatile int scene = -1;

    FramePeer(String address, String name) {
        super(address, name, SERVICE, CHARACTERISTIC, CHARACTERISTIC);
    }

    @Override
    void onSubscribed() {
        send(0x7E, 0x2A, id);
    }

    @Override
    synchronized void onWrite(byte[] frame) {
        // 13 bytes is an empty frame: 2 head, 1 code, 4 time, 2 length, 2 check and 2 tail.
        if (frame.length < 13) {
            return;
        }
        int code = frame[2] & 0xFF;
        // Big-endian length at bytes 7 and 8: bytes 00 05 give a five-byte payload taken from
        // index 9.
        int length = ((frame[7] & 0xFF) << 8) | (frame[8] & 0xFF);
        byte[] payload = Arrays.copyOfRange(frame, 9, 9 + length);
        if ((frame[0] & 0xFF) == 0x7E) {
            // An AA whose first five payload bytes differ from id gets no answer; AB only marks
            // sessionOpen.
            if (code == 0xAA && Arrays.equals(Arrays.copyOf(payload, 5), id)) {
                send(0x7E, 0x2B, new byte[]{0x01});
            } else if (code == 0xAB) {
                sessionOpen = true;
            }
            return;
        }
        switch (code) {
            case 0x3A:
                read(payload[0] & 0xFF);
                break;
            case 0x3B:
                set(payload);
                send(0x7F, 0x3B, new byte[]{0x00});
                break;
            case 0x48:
                send(0x7F, 0x48, busDevices());
                break;
            case 0x4B:
                scene = payload[payload.length - 1];
                send(0x7F, 0x4B, new byte[]{0x00, 0x00});
                break;
            default:
                break;
        }
    }

    /**
     * Answers 3A with [type] and that type's data. An unknown type returns before send, so the app
     * gets no answer at all.
     */
    private void read(int type) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type);
        switch (type) {
            case 0x03: {
                byte[] name = ssid.getBytes(StandardCharsets.UTF_8);
                byte[] secret = password.getBytes(StandardCharsets.UTF_8);
                // Layout [03][02][name length][name][secret length][secret]: ssid "Home" and
                // password "pw" give 03 02 04 Home 02 pw.
                out.write(2);
                out.write(name.length);
                out.write(name, 0, name.length);
                out.write(secret.length);
                out.write(secret, 0, secret.length);
                break;
            }
            case 0x04:
                // Before any credentials arrive, wifiState is 0 and nothing is consumed. After a
                // set, reads report 2, then 3, then stay at 3 once the list is empty.
                if (!statesAfterSet.isEmpty() && wifiState != 0) {
                    wifiState = statesAfterSet.remove(0);
                }
                out.write(1);
                out.write(1);
                out.write(wifiState);
                break;
            case 0x06:
                out.write(networksInReach.size());
                for (String network : networksInReach) {
                    byte[] name = network.getBytes(StandardCharsets.UTF_8);
                    // Each network is [name length + 1][50][name], the length also counting the 50
                    // byte: "Street" gives 07 50 and then six bytes.
                    out.write(name.length + 1);
                    out.write(0x50);
                    out.write(name, 0, name.length);
                }
                break;
            case 0x07:
                out.write(1);
                // 0D equals the 13 bytes that follow: the mode and the twelve ip bytes.
                out.write(0x0D);
                out.write(ipMode);
                out.write(ip, 0, ip.length);
                break;
            default:
                return;
        }
        send(0x7F, 0x3A, out.toByteArray());
    }

    private void set(byte[] payload) {
        switch (payload[0] & 0xFF) {
            case 0x02: {
                // Payload [02][name length][name][secret length][secret], the mirror of read type
                // 03; wifiState 1 starts the state sequence.
                int nameLength = payload[1] & 0xFF;
                ssid = new String(payload, 2, nameLength, StandardCharsets.UTF_8);
                int secretLength = payload[2 + nameLength] & 0xFF;
                password = new String(payload, 3 + nameLength, secretLength, StandardCharsets.UTF_8);
                wifiState = 1;
                break;
            }
            case 0x01:
                ipMode = payload[1];
                System.arraycopy(payload, 2, ip, 0, 12);
                break;
            case 0x12:
                sharing = payload[1] == 0x01;
                break;
            default:
                break;
        }
    }

    /**
     * Header 00 00 and a two-byte device count, then one zeroed 36-byte record per device. Each
     * record holds the type at bytes 26 to 27 and 02 at byte 35 when bound, so two devices give 4
     * + 72 bytes.
     */
    private byte[] busDevices() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(0);
        out.write(busDevices.size() >> 8);
        out.write(busDevices.size());
        for (int[] device : busDevices) {
            byte[] record = new byte[36];
            record[26] = (byte) (device[0] >> 8);
            record[27] = (byte) device[0];
            record[35] = (byte) (device[1] == 1 ? 0x02 : 0x00);
            out.write(record, 0, record.length);
        }
        return out.toByteArray();
    }

    private void send(int head, int code, byte[] payload) {
        notifyApp(frame(head, code, now(), payload));
    }
}
