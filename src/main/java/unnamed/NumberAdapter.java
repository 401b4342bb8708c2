/*
 * Contract for reading one Number from a Gson JsonReader, passing on IOException from the reader.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface NumberAdapter {

    Number readNumber(JsonReader in) throws IOException;
}
