/*
 * Lets Gson read and write java.sql.Timestamp by reusing whatever adapter Gson already has for
 * Date. FACTORY claims only the exact Timestamp type and builds the adapter around that Date
 * adapter.
 */
package unnamed;

import com.google.gson.Gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapterFactory;

class TimestampTypeAdapter extends TypeAdapter<Timestamp> {

    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // An exact raw-type match, so subclasses of Timestamp are not handled; returning null
            // lets Gson try other factories.
            if (type.getRawType() != Timestamp.class) {
                return null;
            }

            TypeAdapter<Date> dateAdapter = gson.getAdapter(Date.class);
            return (TypeAdapter<T>) new TimestampTypeAdapter(dateAdapter);
        }
    };

    private final TypeAdapter<Date> dateAdapter;

    private TimestampTypeAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = dateAdapter.read(in);
        // A null Date stays null. Otherwise only milliseconds carry over, so a date read as 1000
        // ms becomes new Timestamp(1000).
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends Date, so the value is passed as is and written in the same format as a
        // Date.
        dateAdapter.write(out, value);
    }
}
