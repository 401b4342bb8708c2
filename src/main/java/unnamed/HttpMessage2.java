/*
 * Holds the header fields and body of a Java-WebSocket handshake, and matches header names without
 * regard to case.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;
import org.java_websocket.handshake.HandshakeBuilder;

public class HttpMessage2 implements HandshakeBuilder {
    private byte[] content;
    private TreeMap<String, String> headers;

    public HttpMessage2() {
        // Case-insensitive ordering makes a header put as Upgrade findable as upgrade. A later put
        // that differs only in case replaces the value but keeps the key's first spelling.
        headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    }

    @Override
    public byte[] getContent() {
        return content;
    }

    @Override
    public String getFieldValue(String name) {
        // A missing header gives an empty string, never null. Use hasFieldValue to tell an absent
        // header from an empty one.
        String value = headers.get(name);
        if (value == null) {
            return "";
        } else {
            return value;
        }
    }

    @Override
    public boolean hasFieldValue(String name) {
        return headers.containsKey(name);
    }

    @Override
    public Iterator<String> iterateHttpFields() {
        // The set view is unmodifiable, so remove on this iterator throws.
        return Collections.unmodifiableSet(headers.keySet()).iterator();
    }

    @Override
    public void put(String key, String value) {
        headers.put(key, value);
    }

    @Override
    public void setContent(byte[] content) {
        this.content = content;
    }
}
