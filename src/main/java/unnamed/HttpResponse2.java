package unnamed;

import java.util.Iterator;

public interface HttpResponse2 extends HttpMessage {
    @Override
    byte[] getContent();

    @Override
    String getFieldValue(String str);

    /**
     * Status code as a short; its text comes from getHttpStatusMessage().
     */
    short getHttpStatus();

    String getHttpStatusMessage();

    @Override
    boolean hasFieldValue(String str);

    @Override
    Iterator<String> iterateHttpFields();
}
