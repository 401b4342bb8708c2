package com.valroto.foxcloud.utils.selftest;

import java.net.URI;
import java.util.Map;

import org.java_websocket.handshake.ServerHandshake;
import me.goldze.mvvmhabit.utils.KLog;
import org.java_websocket.drafts.Draft_6455;

/**
 * Each connection uses a new Draft_6455 plus the caller's headers. The callbacks below only
 * log and never touch the connection or message content.
 */
public class WebSocketClient extends org.java_websocket.client.WebSocketClient {

	public WebSocketClient(URI serverURI, Map<String, String> httpHeaders) {
		super(serverURI, new Draft_6455(), httpHeaders);
	}

	@Override
	public void onClose(int code, String reason, boolean remote) {
		KLog.e("JWebSocketClient" + "=%s", "onClose()" + reason + code);
	}

	@Override
	public void onError(Exception ex) {
		KLog.e("JWebSocketClient" + "=%s", "onError()" + ex);
	}

	@Override
	public void onMessage(String message) {
		KLog.e("JWebSocketClient", "onMessage()");
	}

	@Override
	public void onOpen(ServerHandshake handshake) {
		KLog.e("JWebSocketClient", "onOpen()");
	}
}
