package unnamed;

import org.java_websocket.enums.Opcode;

/**
 * Implementation for the ping frame
 */
public class PingFrame extends FrameBase {

    /**
     * Only sets the opcode. Everything else comes from FrameBase.
     */
    public PingFrame() {
        super(Opcode.PING);
    }
}
