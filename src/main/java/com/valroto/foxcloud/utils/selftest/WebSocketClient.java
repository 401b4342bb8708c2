package com.valroto.foxcloud.utils.selftest;

import java.net.URI;
import java.util.Map;

import unnamed.WebSocketDraft;
import org.java_websocket.handshake.ServerHandshake;
import unnamed.Logger;

/**
 * Each connection uses a new WebSocketDraft plus the caller's headers. The callbacks below only
 * log and never touch the connection or message content.
 */
public class WebSocketClient extends org.java_websocket.client.WebSocketClient {

	public WebSocketClient(URI serverURI, Map<String, String> httpHeaders) {
		super(serverURI, new WebSocketDraft(), httpHeaders);
	}

	@Override
	public void onClose(int code, String reason, boolean remote) {
		Logger.e("JWebSocketClient" + "=%s", "onClose()" + reason + code);
	}

	@Override
	public void onError(Exception ex) {
		Logger.e("JWebSocketClient" + "=%s", "onError()" + ex);
	}

	@Override
	public void onMessage(String message) {
		Logger.e("JWebSocketClient", "onMessage()");
	}

	@Override
	public void onOpen(ServerHandshake handshake) {
		Logger.e("JWebSocketClient", "onOpen()");
	}
}
