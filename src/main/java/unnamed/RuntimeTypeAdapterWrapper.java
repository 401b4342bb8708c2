package unnamed;

import com.google.gson.Gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

/**
 * Wraps a type adapter and, when writing, prefers an adapter for the runtime type of the value.
 *
 * @param <T> The declared type handled by the wrapped adapter.
 */
final class RuntimeTypeAdapterWrapper<T> extends TypeAdapter<T> {

    private final TypeAdapter<T> delegate;
    private final Gson gson;
    private final Type declaredType;

    RuntimeTypeAdapterWrapper(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    /**
     * Only a Class or TypeVariable is replaced by the value's class. Parameterized types and null
     * values keep the declared type. For example, declared Object with value "x" gives String.
     */
    private static Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        if (value != null
                && (type instanceof Class || type instanceof TypeVariable)) {
            type = value.getClass();
        }
        return type;
    }

    private static boolean isReflective(TypeAdapter<?> typeAdapter) {
        // Follow the chain of serialization delegates to the adapter that does the work
        TypeAdapter<?> current = typeAdapter;
        // The loop ends at the first adapter that does not delegate, or at one that names itself
        // as its delegate.
        while (current instanceof SerializationDelegatingTypeAdapter) {
            TypeAdapter<?> delegate = ((SerializationDelegatingTypeAdapter) current).getSerializationDelegate();
            // Stop if the adapter delegates to itself
            if (delegate == current) {
                break;
            }
            current = delegate;
        }
        return current instanceof ReflectiveTypeAdapterFactory.Adapter;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // Reading has no runtime value to inspect, so it always uses the declared-type adapter.
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // Order of preference for choosing type adapters
        // First preference: a type adapter registered for the runtime type
        // Second preference: a type adapter registered for the declared type
        // Third preference: reflective type adapter for the runtime type (if it is a subclass of the
        // declared type)
        // Fourth preference: reflective type adapter for the declared type
        TypeAdapter<T> chosen = delegate;
        Type runtimeType = getRuntimeTypeIfMoreSpecific(declaredType, value);
        // This is a reference comparison. When the value's class is the declared Class itself, no
        // second adapter lookup happens.
        if (runtimeType != declaredType) {
            @SuppressWarnings("unchecked")
            TypeAdapter<T> runtimeTypeAdapter =
                    (TypeAdapter<T>) gson.getAdapter(TypeToken.get(runtimeType));

            // A reflective runtime adapter is used only if the declared adapter, followed through
            // its delegates, is also reflective.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                // The adapter for the runtime type is not reflective, so we will use that
                chosen = runtimeTypeAdapter;
            } else if (!isReflective(delegate)) {
                // The adapter for the declared type is not reflective, so we prefer it over the
                // reflective type adapter for the runtime type
                chosen = delegate;
            } else {
                // Use the type adapter for runtime type
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
