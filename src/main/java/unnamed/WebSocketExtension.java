/*
 * Declares what a Java-WebSocket extension supplies: accepting or producing the negotiation string
 * for client and server, encoding and decoding frames, and checking frames. Decoding and checking
 * throw InvalidDataException. It also declares copying the extension and resetting it.
 */
package unnamed;

import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.Framedata;

public interface WebSocketExtension {
    boolean acceptProvidedExtensionAsClient(final String string);

    boolean acceptProvidedExtensionAsServer(final String string);

    WebSocketExtension copyInstance();

    void decodeFrame(final Framedata frameData) throws InvalidDataException;

    void encodeFrame(final Framedata frameData);

    String getProvidedExtensionAsClient();

    String getProvidedExtensionAsServer();

    void isFrameValid(final Framedata frameData) throws InvalidDataException;

    void reset();

    @Override
    String toString();
}
