package unnamed;

public class WebSocketDraft extends org.java_websocket.drafts.Draft_6455 {}
