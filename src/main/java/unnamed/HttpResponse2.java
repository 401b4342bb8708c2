/*
 * Extends the websocket library's handshake data with an HTTP status code and message,
 * re-declaring the inherited header and content accessors.
 */
package unnamed;

import java.util.Iterator;
import org.java_websocket.handshake.Handshakedata;

public interface HttpResponse2 extends Handshakedata {
    @Override
    byte[] getContent();

    @Override
    String getFieldValue(String str);

    short getHttpStatus();

    String getHttpStatusMessage();

    @Override
    boolean hasFieldValue(String str);

    @Override
    Iterator<String> iterateHttpFields();
}
