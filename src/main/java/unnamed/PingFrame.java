package unnamed;

import org.java_websocket.enums.Opcode;
import org.java_websocket.framing.ControlFrame;

/**
 * Implementation for the ping frame
 */
public class PingFrame extends ControlFrame {

    /**
     * Only sets the opcode. Everything else comes from FrameBase.
     */
    public PingFrame() {
        super(Opcode.PING);
    }
}
