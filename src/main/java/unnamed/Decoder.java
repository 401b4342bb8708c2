/*
 * Turns one object into another, throwing DecoderException when the conversion fails.
 */
package unnamed;

import org.apache.commons.codec.DecoderException;

public interface Decoder {
    Object decode(Object source) throws DecoderException;
}
