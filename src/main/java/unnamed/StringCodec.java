/*
 * Singleton codec that reads any JSON value through parseString and writes a string field as a
 * JSON string, or as null when the value is null.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public class StringCodec implements JsonDeserializer, ObjectSerializer {

    /**
     * The private constructor means this shared instance is the only one.
     */
    public static StringCodec instance  = new StringCodec();

    private StringCodec() {

    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialze(JsonParser parser, Type type, Object fieldName) {
        return (T) parser.parseString();
    }

    @Override
    public void write(SerializeContext len, Object object, Object fieldName, Type fieldType) throws IOException {
        // The cast expects a String, so any other non-null value throws ClassCastException.
        String value = (String) object;
        JsonWriter2 out = len.out;

        if (value == null) {
            out.writeNull();
        } else {
            out.writeString(value);
        }
    }
}
