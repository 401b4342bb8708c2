/*
 * WebSocket client using the RFC 6455 draft and caller-supplied handshake headers. Each callback
 * only writes an error-level log line; nothing else happens on open, message, close or error.
 */
package unnamed;

import android.util.Log;

import java.net.URI;
import java.util.Map;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

/**
 * WebSocket 客户端类，用于处理 WebSocket 连接
 */
public class LoggingWebSocketClient extends org.java_websocket.client.WebSocketClient {

    public LoggingWebSocketClient(URI serverUri, Map<String, String> headers) {
        super(serverUri, new Draft_6455(), headers);
    }


    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        // WebSocket 连接成功
        Log.e("JWebSocketClient", "onOpen()");

    }

    @Override
    public void onMessage(String message) {
        // Only the callback name is logged; the message text is neither logged nor handled.
        Log.e("JWebSocketClient", "onMessage()");

    }


    /**
     * The reason and code are appended with no separator. For example, reason "bye" with code 1000
     * logs "onClose()bye1000".
     */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        // WebSocket 连接已关闭
        Log.e("JWebSocketClient=%s", "onClose()" + reason + code);


    }

    @Override
    public void onError(Exception ex) {
        // 连接过程中发生错误
        Log.e("JWebSocketClient=%s", "onError()" + ex);


    }
}
