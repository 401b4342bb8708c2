package unnamed;

import org.java_websocket.enums.Opcode;
import org.java_websocket.exceptions.InvalidDataException;

public abstract class ControlFrame extends Frame {
    public ControlFrame(Opcode opcode) {
        super(opcode);
    }

    /**
     * Adds no checks here, so any control frame passes validation at this level.
     */
    @Override
    public void isValid() throws InvalidDataException {
    }
}
