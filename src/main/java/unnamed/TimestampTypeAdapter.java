package unnamed;

import com.google.gson.Gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

class TimestampTypeAdapter extends BaseTypeAdapter<Timestamp> {

    static final AdapterFactory FACTORY = new AdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> BaseTypeAdapter<T> create(Gson gson, TypeInfo<T> type) {
            // Null tells the caller this factory does not handle the type. Only Timestamp itself
            // matches, not its subclasses.
            if (type.getRawType() != Timestamp.class) {
                return null;
            }

            // Reuses the registered Date adapter, so Timestamps follow its format.
            BaseTypeAdapter<Date> dateAdapter = gson.getAdapter(Date.class);
            return (BaseTypeAdapter<T>) new TimestampTypeAdapter(dateAdapter);
        }
    };

    private final BaseTypeAdapter<Date> dateAdapter;

    private TimestampTypeAdapter(BaseTypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = dateAdapter.read(in);
        // Keeps the millisecond time; a null Date stays null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        dateAdapter.write(out, value);
    }
}
