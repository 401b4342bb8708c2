/*
 * Carries a binary request/reply protocol over a WebSocket text channel. Each request frame is
 * built by a send method, Base64-encoded into a JSON message by sendDataByte and resent on a
 * 3-second timer until a reply arrives or three attempts are used up. Incoming text is either
 * "beat", which refreshes the heartbeat time, or JSON: "netInit" starts the 8-second heartbeat and
 * sends the first request, and "netPass" carries a Base64 frame that handleReceiveTcpMessage
 * decodes and routes to OnCollectorReceiveListener. The heartbeat and the resend timer share
 * mSendFlag, which each send clears and each incoming text message sets again, and connection
 * failures reach OnConnectionStateListener.
 */
package com.valroto.foxcloud.utils.selftest;

import android.content.Context;
import android.util.Base64;

import com.valroto.foxcloud.utils.CRC16Util;
import com.valroto.foxcloud.utils.FileUtils;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import org.java_websocket.handshake.ServerHandshake;
import com.google.gson.JsonObject;
import me.goldze.mvvmhabit.utils.KLog;

public class SelfApWebSocket {

    /**
     * Checked on each 8-second heartbeat tick, so silence is reported between 30 and about 38
     * seconds after the last beat or netInit.
     */
    public static final int TIME_OUT = 30 * 1000;

    private Context mContext;
    private OnConnectionStateListener mListener;
    private OnCollectorReceiveListener mCollectorListener;
    private Timer mSendTimer;
    private TimerTask mSendTask;
    private WebSocketClient mWebSocketClient;

    /**
     * Hex of the last frame dispatched, compared in handleReceiveTcpMessage together with the
     * command test there to skip a repeated identical reply.
     */
    private String mLastMsg = "";

    /**
     * Either 0 or 1: set when the protocol-version reply is parsed (0 on any parse failure) and
     * read by sendDeviceDataRequest to pick its payload.
     */
    private int mDataLengthType = 0;

    public SelfApWebSocket(Context context) {
        mContext = context;
    }

    /**
     * Returns a new array with bt1 followed by bt2, for example {1,2} and {3} give {1,2,3}; a null
     * argument throws NullPointerException.
     */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * 处理接收tcp消息
     */
    private void handleReceiveTcpMessage(byte[] bytes) {
        // Any reply, even one skipped below, stops the resend loop started by sendDataByte.
        exitTimer();
        String result = bytesToHexString(bytes);
        KLog.i("" + result);
        FileUtils.writeErrorLog("" + result);
        // Hex characters 6 to 13 are bytes 3 to 6 of the frame; a frame under 7 bytes throws here,
        // and the exception reaches the catch in onMessage, which reports onError.
        String cmd = result.substring(6, 14);
        KLog.i("" + cmd);
        FileUtils.writeErrorLog("" + cmd);
        // Drops the first 9 bytes and the last 4, for example a 20-byte frame gives bytes 9 to 15;
        // a frame under 13 bytes makes a negative array size and also ends in onError.
        byte[] checkData = new byte[bytes.length - 13];
        System.arraycopy(bytes, 9, checkData, 0, checkData.length);
        KLog.i("" + bytesToHexString(checkData));
        FileUtils.writeErrorLog("" + bytesToHexString(checkData));
        // mLastMsg is updated before the command branches run, so the next identical frame is
        // compared against this one.
        if (mCollectorListener != null && (!mLastMsg.equals(result) || cmd.equals(""))) {
            mLastMsg = result;
            if (cmd.equals("")) {
                String type = bytesToHexString(checkData).substring(6);
                FileUtils.writeErrorLog("" + bytesToHexString(checkData));
                // The reply is judged by the hex prefix of checkData; the listener gets the whole
                // frame on a match and null otherwise.
                if (bytesToHexString(checkData).startsWith("0104")) {
                    mCollectorListener.onDeviceNumber(bytes);
                } else {
                    mCollectorListener.onDeviceNumber(null);
                }
            } else if (cmd.equals("")) {
                String type = bytesToHexString(checkData).substring(6);
                FileUtils.writeErrorLog("" + bytesToHexString(checkData));
                if (bytesToHexString(checkData).startsWith("0104")) {
                    mCollectorListener.onDeviceType(bytes);
                } else {
                    mCollectorListener.onDeviceType(null);
                }
            } else if (cmd.equals("")) {
                String type = bytesToHexString(checkData).substring(6);
                FileUtils.writeErrorLog("" + bytesToHexString(checkData));
                // The hex after the first three bytes of checkData is turned into six characters
                // by manageInfo; fewer than six bytes there throws.
                String dataLengthType = manageInfo(type);
                FileUtils.writeErrorLog("dataLengthType：" + dataLengthType);
                System.out.println("dataLengthType : " + dataLengthType);
                try {
                    // Integer.valueOf reads characters 1 to 3 of the version text and the branches
                    // compare it with thresholds; a non-digit there throws NumberFormatException,
                    // which the catch turns into 0.
                    if (dataLengthType.startsWith("") && Integer.valueOf(dataLengthType.substring(1, 4)) >= 100) {
                        mDataLengthType = 1;
                    } else if (dataLengthType.startsWith("") && Integer.valueOf(dataLengthType.substring(1, 4)) >= 104) {
                        mDataLengthType = 1;
                    } else if (dataLengthType.startsWith("") && Integer.valueOf(dataLengthType.substring(1, 4)) >= 104) {
                        mDataLengthType = 1;
                    } else if (dataLengthType.startsWith("") && Integer.valueOf(dataLengthType.substring(1, 4)) >= 100) {
                        mDataLengthType = 1;
                    } else if (dataLengthType.startsWith("") && Integer.valueOf(dataLengthType.substring(1, 4)) >= 102) {
                        mDataLengthType = 1;
                    } else {
                        mDataLengthType = 0;
                    }
                } catch (Exception e) {
                    mDataLengthType = 0;
                }
                // mDataLengthType is already updated when onDeviceAgreement runs, so a data
                // request sent from inside that callback uses the new value.
                if (bytesToHexString(checkData).startsWith("0104")) {
                    mCollectorListener.onDeviceAgreement(bytes);
                } else {
                    mCollectorListener.onDeviceAgreement(null);
                }
            } else if (cmd.equals("")) {
                FileUtils.writeErrorLog("启动意大利锁数据：" + bytesToHexString(checkData));
                if (bytesToHexString(checkData).startsWith("0106")) {
                    // The last byte is cast to int with sign, so values above 0x7F arrive
                    // negative, and a real byte 0xFF gives -1, the same as a prefix mismatch.
                    mCollectorListener.onOpenLock((int) checkData[checkData.length - 1]);
                } else {
                    mCollectorListener.onOpenLock(-1);
                }
            } else if (cmd.equals("")) {
                FileUtils.writeErrorLog("" + bytesToHexString(checkData));
                if (bytesToHexString(checkData).startsWith("0106")) {
                    mCollectorListener.onOpenDevice((int) checkData[checkData.length - 1]);
                } else {
                    mCollectorListener.onOpenDevice(-1);
                }
            } else if (cmd.equals("")) {
                FileUtils.writeErrorLog("" + bytesToHexString(checkData));
                if (bytesToHexString(checkData).startsWith("0104")) {
                    // The state reply is matched on prefix "0104", while open, close and lock
                    // replies use "0106".
                    mCollectorListener.onDeviceState((int) checkData[checkData.length - 1]);
                } else {
                    mCollectorListener.onDeviceState(-1);
                }
            } else if (cmd.equals("")) {
                FileUtils.writeErrorLog("" + bytesToHexString(checkData));
                if (bytesToHexString(checkData).startsWith("0106")) {
                    mCollectorListener.onCloseDevice((int) checkData[checkData.length - 1]);
                } else {
                    mCollectorListener.onCloseDevice(-1);
                }
            } else if (cmd.equals("")) {
                FileUtils.writeErrorLog("" + bytesToHexString(checkData));
                String line = bytesToHexString(checkData).substring(6);
                if (bytesToHexString(checkData).startsWith("0104")) {
                    mCollectorListener.onDeviceData(bytes);
                } else {
                    mCollectorListener.onDeviceData(null);
                }
            }
        }
    }

    /**
     * Turns each pair of hex digits into one char, for example "4142" gives "AB"; a trailing odd
     * digit is ignored and a non-hex pair throws NumberFormatException.
     */
    public static String hexToString(String hex) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < hex.length() - 1; i += 2) {
            String output = hex.substring(i, (i + 2));
            int decimal = Integer.parseInt(output, 16);
            sb.append((char) decimal);
        }

        return sb.toString();
    }

    /**
     * Reads exactly the first 12 hex digits as six chars, for example "413130302E30" gives
     * "A100.0"; input shorter than 12 throws StringIndexOutOfBoundsException and longer input is
     * cut.
     */
    public static String manageInfo(String info) {
        StringBuffer result = new StringBuffer();
        char b1 = (char) Integer.parseInt(info.substring(0, 2), 16);
        char b2 = (char) Integer.parseInt(info.substring(2, 4), 16);
        char b3 = (char) Integer.parseInt(info.substring(4, 6), 16);
        char b4 = (char) Integer.parseInt(info.substring(6, 8), 16);
        char b5 = (char) Integer.parseInt(info.substring(8, 10), 16);
        char b6 = (char) Integer.parseInt(info.substring(10, 12), 16);
        result.append(b1);
        result.append(b2);
        result.append(b3);
        result.append(b4);
        result.append(b5);
        result.append(b6);
        return result.toString();
    }

    /**
     * 启动心跳计时器
     */
    private void startHeartbeatTimer() {
        // Created on demand; closeConnect exits and nulls it, so a later netInit builds a fresh
        // one instead of reusing a cancelled Timer.
        if (hearTimer == null) {
            hearTimer = new HeartbeatTimer();
        }
        hearTimer.setOnScheduleListener(new HeartbeatTimer.OnScheduleListener() {
            @Override
            public void onSchedule() {
                System.out.println("tcp  timer is onSchedule...");
                FileUtils.writeErrorLog("send  heart    " + mSendFlag);
                // A heartbeat is sent only when the last outgoing message has been followed by
                // some incoming text, and sending clears the flag for sendDataByte too.
                if (mSendFlag) {
                    mSendFlag = false;
                    String order = "heart";
                    mWebSocketClient.send(order);
                }
                // hearReceiveTime is set by "beat" messages and by netInit, so this test runs
                // whether or not a heartbeat was sent on this tick.
                if (System.currentTimeMillis() - hearReceiveTime > TIME_OUT) {
                    KLog.e("心跳超时，对方已经下线");
                    if (mListener != null) {
                        mListener.onError();
                    }
                }
            }
        });
        // First tick at once, then every 8 seconds.
        hearTimer.startTimer(0, 8 * 1000);
    }


    /**
     * Attempts made for the current request, reset by each sendDataByte call and read by its timer
     * task.
     */
    private int mSendNum = 0;
    private boolean mSendFlag = true;
    /**
     * Time of the last attempt, used to keep at least 2 seconds between resends.
     */
    private long mSendTimeAgain = 0;

    /**
     * Encodes the low 16 bits as two big-endian bytes through zero-padded hex, for example 0x06
     * gives "0006" and {0x00, 0x06}; only the first four hex digits are used, so values must fit
     * in 16 bits, and -1 gives {0xFF, 0xFF}.
     */
    private byte[] intToBytes(int result) {
        String str = Integer.toHexString(result);
        int zero = 4 - str.length();
        for (int i = 0; i < zero; i++) {
            str = "0" + str;
        }

        byte[] b = new byte[2];
        b[0] = Integer.valueOf(str.substring(0, 2), 16).byteValue();
        b[1] = Integer.valueOf(str.substring(2, 4), 16).byteValue();
        return b;
    }

    /**
     * Two uppercase hex digits per byte, zero padded, for example {0x0A, (byte) 0xFF} gives
     * "0AFF"; an empty array gives "".
     */
    public String bytesToHexString(byte[] src) {
        StringBuffer sb = new StringBuffer(src.length);
        String sTemp;
        for (int i = 0; i < src.length; i++) {
            sTemp = Integer.toHexString(0xFF & src[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return (sb.toString());
    }

    /**
     * Also called from onClose and onError; the client field is nulled in finally even if a step
     * throws, after which sendDataByte does nothing.
     */
    public void closeConnect() {
        try {
            if (mWebSocketClient != null) {
                mWebSocketClient.close();
            }
            if (hearTimer != null) {
                hearTimer.exit();
                hearTimer = null;
            }
            exitTimer();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mWebSocketClient = null;
        }
    }

    /**
     * Each call builds a new client with an empty header map and overwrites mWebSocketClient.
     */
    public void connectSocket(URI uri) {
        Map<String, String> headerMap = new HashMap<>();
        mWebSocketClient = new WebSocketClient(uri, headerMap) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                super.onOpen(serverHandshake);
                if (mListener != null) {
                    mListener.onSuccess();
                }
            }

            @Override
            public void onMessage(String message) {
                // Any incoming text, heartbeat or reply, opens the gate for the next send.
                mSendFlag = true;
                System.out.println("message   : " + message);
                FileUtils.writeErrorLog("message   : " + message);
                // The heartbeat reply is handled before JSON parsing, since it is not JSON.
                if (message.equals("beat")) {
                    hearReceiveTime = System.currentTimeMillis();
                    return;
                }
                try {
                    JSONObject source = new JSONObject(message);
                    String netStatu = source.getString("");
                    if (netStatu.equals("netInit")) {
                        // Set before the heartbeat starts because hearReceiveTime begins at 0, and
                        // without it the first immediate tick would already exceed TIME_OUT and
                        // report onError.
                        hearReceiveTime = System.currentTimeMillis();
                        startHeartbeatTimer();
                        sendDeviceNumberRequest();
                    }
                    if (netStatu.equals("netPass")) {
                        // The result field is Base64 of a raw frame; bad Base64 or a missing field
                        // throws and ends in the catch below.
                        byte[] data = Base64.decode(source.getString("result"), Base64.DEFAULT);
                        handleReceiveTcpMessage(data);
                    }
                } catch (Exception e) {
                    // Catches errors from parsing and from handleReceiveTcpMessage alike, so a
                    // short frame or missing key is reported through onError.
                    e.printStackTrace();
                    if (mListener != null) {
                        mListener.onError();
                    }
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                // Timers and client are released before the listener hears of the close.
                closeConnect();
                if (mListener != null) {
                    mListener.onClose();
                }
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                closeConnect();
                if (mListener != null) {
                    mListener.onError();
                }
            }
        };
        mWebSocketClient.setConnectionLostTimeout(25000);
        mWebSocketClient.connect();
    }

    /**
     * 销毁计时器
     */
    public void exitTimer() {
        if (mSendTask != null) {
            mSendTask.cancel();
            mSendTask = null;
        }
        if (mSendTimer != null) {
            mSendTimer.cancel();
            mSendTimer = null;
        }
    }

    private HeartbeatTimer hearTimer;
    private long hearReceiveTime = 0;

    public WebSocketClient getmWebSocketClient() {
        return mWebSocketClient;
    }

    /**
     * 读取通讯协议版本
     */
    public void sendAgreementRequest() {
        // Every request frame is the prefix {0x7F, 0x7F}, then data, then the CRC from
        // CRC16Util.getCRC3 computed over data alone, then end; here high gets the bytes 00 06
        // from intToBytes(0x06).
        FileUtils.writeErrorLog("开始读取通讯协议版本");
        byte[] start = {0x7F, 0x7F};
        byte[] high = new byte[]{};
        byte[] low = new byte[]{};
        high = byteMerger(high, intToBytes(0x06));
        byte[] data = byteMerger(high, low);
        byte[] check = CRC16Util.getCRC3(data);
        byte[] end = new byte[]{};
        // Nesting order fixes the wire order: start, data, check, end.
        byte[] order = byteMerger(byteMerger(byteMerger(start, data), check), end);
        String orderString = "读取通讯协议版本 : \r\n" + bytesToHexString(order);
        sendDataByte(order);
        KLog.e(orderString);
    }

    /**
     * 读取设备类型
     */
    public void sendDeviceTypeRequest() {
        FileUtils.writeErrorLog("");
        byte[] start = {0x7F, 0x7F};
        byte[] high = new byte[]{};
        byte[] low = new byte[]{};
        high = byteMerger(high, intToBytes(0x06));
        byte[] data = byteMerger(high, low);
        byte[] check = CRC16Util.getCRC3(data);
        byte[] end = new byte[]{};
        byte[] order = byteMerger(byteMerger(byteMerger(start, data), check), end);
        String orderString = bytesToHexString(order);
        sendDataByte(order);
        KLog.e(orderString);
    }

    /**
     * 启动意大利锁
     */
    public void sendLockOpenRequest() {
        FileUtils.writeErrorLog("开始启动意大利安全锁");
        byte[] start = {0x7F, 0x7F};
        byte[] high = new byte[]{};
        byte[] low = new byte[]{};
        high = byteMerger(high, intToBytes(0x06));
        byte[] data = byteMerger(high, low);
        byte[] check = CRC16Util.getCRC3(data);
        byte[] end = new byte[]{};
        byte[] order = byteMerger(byteMerger(byteMerger(start, data), check), end);
        String orderString = "启动意大利安全锁 : \r\n" + bytesToHexString(order);
        sendDataByte(order);
        KLog.e(orderString);
    }

    /**
     * 启动/关闭Self-Test
     */
    public void sendDeviceOpenOrCloseRequest(boolean open) {
        // Unlike the fixed requests, low carries the two-byte length of value, and value follows
        // it inside the CRC-covered data.
        FileUtils.writeErrorLog("开始启动/关闭Self-Test   " + open);
        byte[] start = {0x7F, 0x7F};
        byte[] high;
        byte[] low = new byte[]{};
        byte[] value;
        if (open) {
            high = new byte[]{};
            value = new byte[]{};
        } else {
            high = new byte[]{};
            value = new byte[]{};
        }
        low = byteMerger(low, intToBytes(value.length));
        byte[] data = byteMerger(high, low);
        data = byteMerger(data, value);
        byte[] check = CRC16Util.getCRC3(data);
        byte[] end = new byte[]{};
        byte[] order = byteMerger(byteMerger(byteMerger(start, data), check), end);
        sendDataByte(order);
        KLog.e(bytesToHexString(order));
    }

    /**
     * 读取Self-Test过程状态
     */
    public void sendDeviceStateRequest() {
        FileUtils.writeErrorLog("开始读取Self-Test过程状态");
        byte[] start = {0x7F, 0x7F};
        byte[] high = new byte[]{};
        byte[] low = new byte[]{};
        high = byteMerger(high, intToBytes(0x06));
        byte[] data = byteMerger(high, low);
        byte[] check = CRC16Util.getCRC3(data);
        byte[] end = new byte[]{};
        byte[] order = byteMerger(byteMerger(byteMerger(start, data), check), end);
        String orderString = "读取Self-Test过程状态 : \r\n" + bytesToHexString(order);
        sendDataByte(order);
        KLog.e(orderString);
    }

    /**
     * 读取Self-Test数据
     */
    public void sendDeviceDataRequest() {
        FileUtils.writeErrorLog("开始读取Self-Test数据");
        byte[] start = {0x7F, 0x7F};
        byte[] high = new byte[]{};
        byte[] low = new byte[]{};
        byte[] value;
        // mDataLengthType, set from the protocol-version reply, decides which payload is sent; it
        // stays 0 until that reply has been parsed.
        if (mDataLengthType == 0) {
            value = new byte[]{};
        } else {
            value = new byte[]{};
        }
        // The length prefix is computed from the chosen value, so both stay consistent whichever
        // branch ran.
        low = byteMerger(low, intToBytes(value.length));
        byte[] data = byteMerger(high, low);
        data = byteMerger(data, value);
        byte[] check = CRC16Util.getCRC3(data);
        KLog.i("check : " + bytesToHexString(check));
        byte[] end = new byte[]{};
        byte[] order = byteMerger(byteMerger(byteMerger(start, data), check), end);
        sendDataByte(order);
        KLog.e("" + bytesToHexString(order));
    }

    /**
     * 读取设备编号
     */
    public void sendDeviceNumberRequest() {
        FileUtils.writeErrorLog("");
        byte[] start = {0x7F, 0x7F};
        byte[] high = new byte[]{};
        byte[] low = new byte[]{};
        high = byteMerger(high, intToBytes(0x06));
        byte[] data = byteMerger(high, low);
        byte[] check = CRC16Util.getCRC3(data);
        byte[] end = new byte[]{};
        byte[] order = byteMerger(byteMerger(byteMerger(start, data), check), end);
        String orderString = "" + bytesToHexString(order);
        sendDataByte(order);
        KLog.e(orderString);
    }

    /**
     * Wraps the frame as a JSON object holding "netPass" and the Base64 text, then sends it
     * through a resend timer; without a client it does nothing.
     */
    public void sendDataByte(byte[] data) {
        FileUtils.writeErrorLog("sendDataByte");
        if (mWebSocketClient != null) {
            String msg = Base64.encodeToString(data, Base64.DEFAULT);
            JsonObject jr = new JsonObject();
            jr.addProperty("", "netPass");
            jr.addProperty("result", msg);
            String sendMsg = jr.toString();
            // Base64.DEFAULT ends the text with a newline, which Gson writes as the escaped pair
            // \n before the closing quote and brace, so dropping the last 4 characters and
            // appending the quote and brace removes that final escape; line breaks Base64.DEFAULT
            // puts inside longer payloads stay.
            sendMsg = sendMsg.substring(0, sendMsg.length() - 4) + "\"}";
            String finalSendMsg = sendMsg;
            mSendNum = 0;

            mSendTimer = new Timer();
            mSendTask = new TimerTask() {
                public void run() {
                    System.out.println("mSendTimer  -- > " + mSendNum);
                    // Traced with a 3-second period: attempt 1 at 0 s, attempts 2 and 3 at 3 s and
                    // 6 s, and at 9 s, with no reply having called exitTimer, the timer stops and
                    // onError is reported.
                    if (mSendNum == 3) {
                        exitTimer();
                        if (mListener != null) {
                            mListener.onError();
                        }
                    } else if (mSendNum == 0 || System.currentTimeMillis() - mSendTimeAgain > 2000) {
                        mSendTimeAgain = System.currentTimeMillis();
                        mSendNum++;
                        // Retries force the gate open, so attempts 2 and 3 are sent even if
                        // nothing has been received since attempt 1.
                        if (mSendNum == 2 || mSendNum == 3) {
                            mSendFlag = true;
                        }
                        FileUtils.writeErrorLog("sendDataByte" + "    mSendNum  " + mSendNum + "   " + finalSendMsg + "    " + mSendFlag);
                        // Attempt 1 is skipped, though still counted, if the heartbeat or a
                        // previous request has cleared the flag without a reply since.
                        if (mSendFlag) {
                            mSendFlag = false;
                            mWebSocketClient.send(finalSendMsg);
                        }
                        String orderString = "sendDataByte  : " + finalSendMsg;
                        KLog.e(orderString);
                    }
                }
            };
            // First run at once, then every 3 seconds until exitTimer.
            mSendTimer.schedule(mSendTask, 0, 3 * 1000);
        }
    }

    public void setmListener(OnConnectionStateListener listener) {
        mListener = listener;
    }

    public void setmCollectorListener(OnCollectorReceiveListener collectorListener) {
        mCollectorListener = collectorListener;
    }

    /**
     * Connection events; onError is also raised for heartbeat timeout, exhausted resends and
     * unparsable messages.
     */
    public interface OnConnectionStateListener {
        public abstract void onSuccess();

        public abstract void onClose();

        public abstract void onError();
    }

    /**
     * Reply callbacks, called on the thread that delivers onMessage; byte-array methods get the
     * whole frame or null, int methods the last reply byte or -1.
     */
    public interface OnCollectorReceiveListener {
        public abstract void onDeviceNumber(byte[] bs);

        public abstract void onDeviceType(byte[] bs);

        public abstract void onDeviceAgreement(byte[] bs);

        public abstract void onDeviceState(int state);

        public abstract void onOpenDevice(int result);

        public abstract void onCloseDevice(int result);

        public abstract void onOpenLock(int result);

        public abstract void onDeviceData(byte[] bs);
    }

}
