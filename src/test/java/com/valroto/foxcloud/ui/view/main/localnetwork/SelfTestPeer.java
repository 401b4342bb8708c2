/*
 * Plays an inverter on Bluetooth LE for the self-test flow. onSubscribed sends the opening frame
 * carrying id, and onWrite opens the session when the app's echo matches, then answers
 * protocol-pack version queries and Modbus reads and writes. Reads are served from sn, model and
 * protocol as text and from results, which write fills the moment the self-test switch is set
 * after unlocking. A test can change protections before the run to make a protection fail. The
 * state fields are volatile because the test thread polls them, and onWrite is synchronized so
 * frames are handled one at a time.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import unnamed.BleUtils;

/**
 * Test stand-in for an inverter that tests its grid protections (not rebuilt), on Bluetooth LE as
 * SelfTestBleUtil talks to it: frames [head 2][code][id 4][length 2][payload][check 2][tail 2] on
 * one characteristic (0xFF01 of service 0x00FF). 7E7E..E7E7 frames open the session (2A with the
 * device's id, echoed by the app with AA, then 2B); 7F7F..F7F7 frames answer the version query
 * of the protocol pack (3E, laid out as {@link #pack} describes) and carry Modbus with the unit
 * address 01 (code 11: function 04 reads registers; code 12: function 06 writes one), answered
 * under the id the app sent. Registers: serial (0x2734), model (0x2724) and protocol version
 * (0x2744) as text, the unlock (0xC420), the self-test switch (0xC41F), the test's state (0x320A:
 * 0 testing, 1 done) and its results from 0x320B, five a protection (threshold, set time, trip
 * value, trip time, result 0 pass), in the order of {@link #protections}.
 */
class SelfTestPeer extends BlePeer {
    private static final UUID SERVICE = UUID.fromString("000000ff-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final int RESULTS = 0x320B;

    final byte[] id = {0x51, 0x52, 0x53, 0x54, 0x55};
    final String sn;
    volatile String model = "H1-5.0-E";
    volatile String protocol = "A10400";
    /**
     * The protections the test trips, each {threshold, set trip time ms, tripped at, tripped after
     * ms}: 59.S1, 59.S2, 27.S1, 27.S2 in 0.1 V, then 81>.S1, 81>.S2, 81<.S1, 81<.S2 in 0.01 Hz.
     */
    final int[][] protections = {
            {2530, 3000, 2531, 2950}, {2645, 200, 2646, 180}, {1955, 1500, 1954, 1480}, {345, 200, 344, 190},
            {5050, 100, 5051, 90}, {5150, 100, 5151, 95}, {4950, 100, 4949, 92}, {4750, 100, 4749, 96}};
    /**
     * Set by the AA echo and never cleared; every 7F frame is ignored until it is true.
     */
    volatile boolean sessionOpen;
    volatile boolean unlocked;
    volatile boolean testing;
    /** What the last self-test found, as its result registers; null before one ran. */
    volatile int[] results;

    SelfTestPeer(String address, String sn) {
        // The one characteristic is passed for both of BlePeer's characteristic parameters, so
        // writes and notifications share it.
        super(address, "INV_" + sn, SERVICE, CHARACTERISTIC, CHARACTERISTIC);
        this.sn = sn;
    }

    /** The protocol pack's version query: its request, and where the answer holds the version, serial and address. */
    static String pack() {
        // The request is the hex of a 7F frame with code 3E, a zero id and no payload. The answer
        // is laid out as onWrite builds it: one length byte of 23, then 23 bytes where 0:6 is the
        // protocol, 6:22 the serial and 22:23 the address.
        return "model:\n"
                + "  - code: \"0x3E-06\"\n"
                + "    req:\n"
                + "      message: \"" + BleUtils.bytesToHexString(frame(0x7F, 0x3E, new byte[4], new byte[0])) + "\"\n"
                + "    resp:\n"
                + "      properties:\n"
                + "        - {name: item1Len, index: 0, type: uint8}\n"
                + "        - {name: item1Data, index: 1, treatment: [{len: 23, index: \"0:6\"}]}\n"
                + "        - {name: item2Data, index: 1, treatment: [{len: 23, index: \"6:22\"}]}\n"
                + "        - {name: item3Data, index: 1, treatment: [{len: 23, index: \"22:23\"}]}\n";
    }

    @Override
    void onSubscribed() {
        // Session frames carry an all-zero id, and the device's id travels in the payload.
        notifyApp(frame(0x7E, 0x2A, new byte[4], id));
    }

    @Override
    synchronized void onWrite(byte[] frame) {
        // Thirteen bytes is a frame with an empty payload (2+1+4+2+2+2); anything shorter is
        // dropped.
        if (frame.length < 13) {
            return;
        }
        int code = frame[2] & 0xFF;
        // The payload length is big-endian in bytes 7 and 8. If it runs past the frame,
        // copyOfRange pads with zeros instead of throwing.
        byte[] payload = Arrays.copyOfRange(frame, 9, 9 + (((frame[7] & 0xFF) << 8) | (frame[8] & 0xFF)));
        if ((frame[0] & 0xFF) == 0x7E) {
            // copyOf pads a short payload with zeros, which cannot match id, so an echo that is
            // too short never opens the session.
            if (code == 0xAA && Arrays.equals(Arrays.copyOf(payload, 5), id)) {
                sessionOpen = true;
                notifyApp(frame(0x7E, 0x2B, new byte[4], new byte[]{0x01}));
            }
            return;
        }
        if (!sessionOpen) {
            return;
        }
        if (code == 0x3E) {
            // Example: protocol A10400 and the 16-character serial give 23, six protocol bytes,
            // sixteen serial bytes and then 0x01, 24 bytes in all.
            ByteArrayOutputStream version = new ByteArrayOutputStream();
            version.write(23);
            version.write(text(protocol, 6), 0, 6);
            version.write(text(sn, 16), 0, 16);
            version.write(0x01);
            notifyApp(frame(0x7F, 0x3E, new byte[4], version.toByteArray()));
        } else if ((code == 0x11 || code == 0x12) && payload.length >= 6 && payload[0] == 0x01) {
            // Bytes 3 to 6 of the request are its id, so the answer is matched to the request that
            // asked.
            notifyApp(frame(0x7F, code, Arrays.copyOfRange(frame, 3, 7), modbus(payload)));
        }
    }

    /** The Modbus answer: the registers read, the write echoed, or an exception when refused. */
    private byte[] modbus(byte[] request) {
        int function = request[1] & 0xFF;
        int address = ((request[2] & 0xFF) << 8) | (request[3] & 0xFF);
        // For function 04 this is the register count; for 06 it is the value to write.
        int value = ((request[4] & 0xFF) << 8) | (request[5] & 0xFF);
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        answer.write(0x01);
        if (function == 0x04) {
            answer.write(0x04);
            // Two bytes per register; ByteArrayOutputStream.write keeps only the low eight bits.
            answer.write(value * 2);
            for (int i = 0; i < value; i++) {
                int register = register(address + i);
                // The high byte goes first, then write truncates register to its low byte, which
                // gives big-endian registers.
                answer.write(register >> 8);
                answer.write(register);
            }
        } else if (function == 0x06 && write(address, value)) {
            // A write that succeeds is answered by echoing its function, address and value, five
            // bytes in all.
            answer.write(request, 1, 5);
        } else {
            // A refused or unknown function comes back with its high bit set and exception code
            // 02.
            answer.write(function | 0x80);
            answer.write(0x02);
        }
        return answer.toByteArray();
    }

    private int register(int address) {
        if (address >= 0x2734 && address < 0x2734 + 16) {
            // Each register holds two ASCII characters. With sn 60BH0A2334500291, register 0x2734
            // reads '6','0', that is 0x3630.
            return character(sn, address - 0x2734);
        } else if (address >= 0x2724 && address < 0x2724 + 16) {
            return character(model, address - 0x2724);
        } else if (address >= 0x2744 && address < 0x2744 + 3) {
            return character(protocol, address - 0x2744);
        } else if (address == 0x320A) {
            // results is filled at once when the test starts, so this reads 1 right after the
            // start and 0 only before any run.
            return results == null ? 0 : 1;
        } else if (address >= RESULTS && results != null && address < RESULTS + results.length) {
            return results[address - RESULTS];
        }
        return 0;
    }

    /** Unlocking lets the self-test start; starting runs it: each protection is tripped and timed. */
    private boolean write(int address, int value) {
        if (address == 0xC420) {
            // Any value other than 1 locks again; the write is accepted either way.
            unlocked = value == 1;
            return true;
        }
        // Only the switch address is writable here. Starting while locked is refused, and writing
        // 0 is always accepted.
        if (address != 0xC41F || (value == 1 && !unlocked)) {
            return false;
        }
        testing = value == 1;
        if (testing) {
            int[] found = new int[protections.length * 5];
            for (int i = 0; i < protections.length; i++) {
                System.arraycopy(protections[i], 0, found, i * 5, 4);
                // A protection passes (0) when its trip time is within its set time. Index 1 gives
                // 180 ≤ 200, a pass, but 260 from SelftestOneTest gives 1, a fail.
                found[i * 5 + 4] = protections[i][3] <= protections[i][1] ? 0 : 1;
            }
            results = found;
        }
        return true;
    }

    private static int character(String text, int register) {
        // The text is padded with zeros to 32 bytes, so registers past its end read 0 and longer
        // text is cut off.
        byte[] bytes = text(text, 32);
        return ((bytes[register * 2] & 0xFF) << 8) | (bytes[register * 2 + 1] & 0xFF);
    }

    private static byte[] text(String text, int length) {
        return Arrays.copyOf(text.getBytes(StandardCharsets.US_ASCII), length);
    }
}
