package unnamed;

import org.java_websocket.exceptions.InvalidDataException;

/**
 * Frame decoding and validation report bad frames by throwing InvalidDataException.
 */
public interface WebSocketExtension {
    boolean acceptProvidedExtensionAsClient(final String string);

    boolean acceptProvidedExtensionAsServer(final String string);

    /**
     * Returns a new instance of this extension type.
     */
    WebSocketExtension copyInstance();

    void decodeFrame(final FrameData frameData) throws InvalidDataException;

    void encodeFrame(final FrameData frameData);

    String getProvidedExtensionAsClient();

    String getProvidedExtensionAsServer();

    void isFrameValid(final FrameData frameData) throws InvalidDataException;

    void reset();

    @Override
    String toString();
}
