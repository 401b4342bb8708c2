/*
 * A single-method writer that serializes one value through a SerializeContext, using the field's
 * declared type.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

@FunctionalInterface
public interface JsonValueWriter {
    void write(SerializeContext ctx, Object obj, Type fieldType) throws IOException;
}
