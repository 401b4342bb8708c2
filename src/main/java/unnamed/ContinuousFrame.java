/*
 * Control frame whose opcode is fixed to Opcode.CONTINUOUS when it is constructed.
 */
package unnamed;

import org.java_websocket.enums.Opcode;

public class ContinuousFrame extends ControlFrame {

    public ContinuousFrame() {
        super(Opcode.CONTINUOUS);
    }
}
