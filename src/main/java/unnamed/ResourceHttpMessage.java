/*
 * Merges java_websocket's HandshakeBuilder and ClientHandshake into one client handshake type,
 * redeclaring their header, content and resource-descriptor accessors and adding a setter for the
 * descriptor.
 */
package unnamed;

import java.util.Iterator;
import org.java_websocket.handshake.HandshakeBuilder;
import org.java_websocket.handshake.ClientHandshake;

public interface ResourceHttpMessage extends HandshakeBuilder, ClientHandshake {

    @Override
    boolean hasFieldValue(String fieldName);

    @Override
    Iterator<String> iterateHttpFields();

    @Override
    void put(String field, String value);
	@Override
	String getFieldValue(String field);
	
	@Override
	byte [] getContent();
	@Override
	void setContent(byte [] content);
	
	@Override
	String getResourceDescriptor();
	void setResourceDescriptor(String resourceUri);
}
