/*
 * Holds one inverter's state (a register map plus version, SN and Modbus address) and gives it a
 * Bluetooth link chosen by a factory. The inner Wx answers on the characteristic itself, and the
 * inner Sh answers inside Blufi custom data. Both hand each frame to answer, which checks size and
 * CRC, picks the request by head and code, and passes Modbus requests to modbus. modbus reads and
 * writes the same map that register lets tests preset and inspect. A frame that fails any check is
 * dropped without a reply.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import static com.valroto.foxcloud.ui.view.main.localnetwork.BlePeer.frame;
import static com.valroto.foxcloud.ui.view.main.localnetwork.BlePeer.now;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CrcUtils;

/**
 * Test stand-in for an inverter that the offline local settings reach over Bluetooth LE (not
 * rebuilt): it holds Modbus registers, its protocol version, SN and Modbus address, and answers
 * the frames of LocalSetBleUtil and LocalSetShUtil. A frame is
 * [head 2][code][time 4][length 2][payload][check 2][tail 2], the check a CRC-16 of code to payload.
 * <ul>
 * <li>7F7F 3E asks the version; the answer 3E carries [version length][version][SN][address], the
 * layout the common protocol describes.</li>
 * <li>7F7F 11 (read) and 12 (write) carry a Modbus request without its CRC, after the SN for a
 * version starting with P or Q; answered with 91 / 92, the request's time and the same SN.</li>
 * <li>7E7E 3D carries a Modbus RTU request (with its CRC); answered with BD, the request's time and
 * the RTU answer.</li>
 * </ul>
 * Modbus: 03 / 04 read [register][count] into [address][function][byte count][values]; 06 writes
 * [register][value] and 10 [register][count][byte count][values], both answered with the request's
 * [register][value or count]; another function gets the exception [address][function | 80][01].
 * What is written is kept and read back.
 * <p>
 * WXBL ({@link #wx}) speaks on 0xFF01 of service 0x00FF, where 7E7E frames first open the session
 * (the device sends 2A with its id, 2B once the app echoed it with AA); SHBL ({@link #sh}) is a
 * {@link BlufiPeer} whose custom data carries the frames.
 */
public final class LocalSetPeer {
    private static final UUID SERVICE = UUID.fromString("000000ff-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final byte[] ID = {0x31, 0x32, 0x33, 0x34, 0x35};

    private final String version;
    private final byte[] sn;
    private final int address;
    /**
     * Missing registers read as 0. The map is concurrent because link callbacks and the test
     * thread both touch it.
     */
    private final Map<Integer, Integer> registers = new ConcurrentHashMap<>();
    /**
     * Set by the factories right after construction, because the inner link classes need an
     * existing outer instance.
     */
    private BlePeer link;

    private LocalSetPeer(String version, String sn, int address) {
        this.version = version;
        this.sn = sn.getBytes(StandardCharsets.US_ASCII);
        this.address = address;
    }

    /** A WXBL device advertised under the name given (DL_ or INV_ and its SN, or BLE_ and the SN's last six). */
    public static LocalSetPeer wx(String bleAddress, String name, String version, String sn, int address) {
        LocalSetPeer peer = new LocalSetPeer(version, sn, address);
        peer.link = peer.new Wx(bleAddress, name);
        return peer;
    }

    /** An SHBL device, advertised as BL_ and its SN's last seven. */
    public static LocalSetPeer sh(String bleAddress, String version, String sn, int address) {
        LocalSetPeer peer = new LocalSetPeer(version, sn, address);
        // SN 609M2A123456789 is advertised as BL_3456789; an SN shorter than seven characters
        // makes substring throw.
        peer.link = peer.new Sh(bleAddress, "BL_" + sn.substring(sn.length() - 7));
        return peer;
    }

    /** Advertises to running and later scans. */
    public void advertise() {
        link.advertise(null);
    }

    public int register(int number) {
        return registers.getOrDefault(number, 0);
    }

    public void register(int number, int value) {
        // Masked to 16 bits, the range of one Modbus register, so -1 is kept as 0xFFFF.
        registers.put(number, value & 0xFFFF);
    }

    /** The answer to a frame the app sent, or null when the device has none. */
    private byte[] answer(byte[] frame) {
        if (frame.length < 13) {
            return null;
        }
        int length = ((frame[7] & 0xFF) << 8) | (frame[8] & 0xFF);
        // The frame must be exactly 13 bytes plus the payload, and the two bytes after the payload
        // must equal the CRC of bytes 2 to 8 + length. For example, a 6-byte payload makes a
        // 19-byte frame, with the CRC taken over bytes 2 to 14 and compared with bytes 15 and 16.
        if (frame.length != 13 + length || !Arrays.equals(CrcUtils.getCRC3(Arrays.copyOfRange(frame, 2, 9 + length)),
                Arrays.copyOfRange(frame, 9 + length, 11 + length))) {
            return null;
        }
        int head = frame[0] & 0xFF;
        int code = frame[2] & 0xFF;
        byte[] time = Arrays.copyOfRange(frame, 3, 7);
        byte[] payload = Arrays.copyOfRange(frame, 9, 9 + length);
        if (head == 0x7F && code == 0x3E) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The SN follows the version with no length byte of its own, and this answer takes a
            // fresh time instead of echoing the request's.
            byte[] name = version.getBytes(StandardCharsets.US_ASCII);
            out.write(name.length);
            out.write(name, 0, name.length);
            out.write(sn, 0, sn.length);
            out.write(address);
            return frame(0x7F, 0x3E, now(), out.toByteArray());
        }
        if (head == 0x7F && (code == 0x11 || code == 0x12)) {
            // Versions starting with P or Q expect the SN before the Modbus request. A payload
            // that does not start with it is ignored, and the answer repeats it.
            byte[] prefix = version.startsWith("P") || version.startsWith("Q") ? sn : new byte[0];
            if (payload.length < prefix.length || !Arrays.equals(Arrays.copyOf(payload, prefix.length), prefix)) {
                return null;
            }
            byte[] answer = modbus(Arrays.copyOfRange(payload, prefix.length, payload.length));
            // The answer code is the request's with the top bit set: 11 becomes 91 and 12 becomes
            // 92.
            return answer == null ? null : frame(0x7F, code | 0x80, time, join(prefix, answer));
        }
        // More than two bytes are needed so that removing the trailing CRC still leaves a request.
        if (head == 0x7E && code == 0x3D && payload.length > 2) {
            byte[] request = Arrays.copyOf(payload, payload.length - 2);
            if (!Arrays.equals(CrcUtils.getCRC3(request), Arrays.copyOfRange(payload, payload.length - 2, payload.length))) {
                return null;
            }
            byte[] answer = modbus(request);
            // The RTU answer gets its own CRC appended, from the same CrcUtils call.
            return answer == null ? null : frame(0x7E, 0xBD, time, join(answer, CrcUtils.getCRC3(answer)));
        }
        return null;
    }

    private byte[] modbus(byte[] request) {
        // Six bytes cover [address][function][first register][count or value], the last two each
        // big-endian.
        if (request.length < 6) {
            return null;
        }
        int function = request[1] & 0xFF;
        int first = word(request, 2);
        int count = word(request, 4);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(request[0]);
        switch (function) {
            case 0x03:
            case 0x04:
                out.write(function);
                // The byte count is written as a single byte: a count of 2 from register 0x1000
                // answers [address][03][04] and then four value bytes.
                out.write(count * 2);
                for (int number = first; number < first + count; number++) {
                    out.write(register(number) >> 8);
                    out.write(register(number));
                }
                break;
            case 0x06:
                // For 06 the second word is the value, not a count.
                register(first, count);
                out.write(function);
                // Echoes request bytes 2 to 5: the register and the value or count.
                out.write(request, 2, 4);
                break;
            case 0x10:
                // Byte 6 is the byte count and is skipped. Values start at 7, so count registers
                // need 7 + 2 × count bytes.
                if (request.length < 7 + count * 2) {
                    return null;
                }
                for (int i = 0; i < count; i++) {
                    register(first + i, word(request, 7 + 2 * i));
                }
                out.write(function);
                out.write(request, 2, 4);
                break;
            default:
                // An unknown function such as 05 is answered 85 01 after the address.
                out.write(function | 0x80);
                out.write(0x01);
                break;
        }
        return out.toByteArray();
    }

    private static int word(byte[] bytes, int at) {
        return ((bytes[at] & 0xFF) << 8) | (bytes[at + 1] & 0xFF);
    }

    private static byte[] join(byte[] first, byte[] second) {
        byte[] both = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        return both;
    }

    private final class Wx extends BlePeer {
        Wx(String bleAddress, String name) {
            super(bleAddress, name, SERVICE, CHARACTERISTIC, CHARACTERISTIC);
        }

        @Override
        void onSubscribed() {
            notifyApp(frame(0x7E, 0x2A, now(), ID));
        }

        @Override
        synchronized void onWrite(byte[] frame) {
            // Fourteen bytes is the header plus the five-byte ID. An AA with another ID falls
            // through to answer, which drops it.
            if (frame.length >= 14 && (frame[0] & 0xFF) == 0x7E && (frame[2] & 0xFF) == 0xAA
                    && Arrays.equals(Arrays.copyOfRange(frame, 9, 14), ID)) {
                notifyApp(frame(0x7E, 0x2B, now(), new byte[]{0x01}));
                return;
            }
            byte[] answer = answer(frame);
            if (answer != null) {
                notifyApp(answer);
            }
        }
    }

    private final class Sh extends BlufiPeer {
        Sh(String bleAddress, String name) {
            super(bleAddress, name);
        }

        @Override
        void onCustomData(byte[] data) {
            byte[] answer = answer(data);
            if (answer != null) {
                send(0x13, answer);
            }
        }
    }
}
