package unnamed;

import com.google.gson.Gson;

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
    <T> BaseTypeAdapter<T> create(Gson actor, TypeInfo<T> ti);
}
