package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * An adapter factory.
 */
public interface AdapterFactory {

    /**
     * Creates an adapter for the given type.
     *
     * @param actor   the converter requesting the adapter
     * @param ti      the type information
     * @param <T>     the adapted type
     * @return the type adapter
     */
    <T> TypeAdapter<T> create(Gson actor, TypeToken<T> ti);
}
