/*
 * Declares a yes-or-no check of a protocol string, the protocol this handler offers, a copy method
 * and a string form.
 */
package unnamed;

public interface ProtocolHandler {

    boolean acceptProvidedProtocol(String protocol);

    String getProvidedProtocol();

    ProtocolHandler copyInstance();

    @Override
    String toString();
}
