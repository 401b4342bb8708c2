/*
 * A Gson TypeAdapterFactory that handles every Collection type. It finds the element type and gets
 * Gson's adapter for it, wrapping that adapter in RuntimeTypeAdapterWrapper. It also gets an
 * object constructor for the requested collection type. The resulting adapter maps a JSON array to
 * and from that collection, one element at a time, in iteration order.
 */
package unnamed;

import com.google.gson.Gson;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.TypeAdapterFactory;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory
  {
    /**
     * Supplies the constructor used to create a new, empty collection of the declared type for
     * each read.
     */
    private final ConstructorConstructor constructorConstructor;
    
    public CollectionTypeAdapterFactory(final ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }
    
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeInfo) {
        final Type type = typeInfo.getType();
        final Class<? super T> rawType = typeInfo.getRawType();
        // For types that are not collections the factory returns null, which lets Gson try its
        // other factories.
        if (Collection.class.isAssignableFrom(rawType)) {
            // Works out the declared element type. For example, a List<String> token gives String,
            // which selects the adapter used for each element.
            final Type collectionElementType = $Gson$Types.getCollectionElementType(type, rawType);
            return (TypeAdapter<T>)new CollectionTypeAdapter(gson, collectionElementType, gson.getAdapter(TypeToken.get(collectionElementType)), this.constructorConstructor.get(typeInfo));
        }
        return null;
    }
    
    private static final class CollectionTypeAdapter<E> extends TypeAdapter<Collection<E>>
    {
        private final TypeAdapter<E> elementAdapter;
        private final ObjectConstructor<? extends Collection<E>> collectionConstructor;
        
        public CollectionTypeAdapter(final Gson gson, final Type type, final TypeAdapter<E> baseTypeAdapter, final ObjectConstructor<? extends Collection<E>> objectConstructor) {
            super();
            // Each element is read and written through the wrapper, which also receives the
            // declared element type.
            this.elementAdapter = new RuntimeTypeAdapterWrapper<>(gson, baseTypeAdapter, type);
            this.collectionConstructor = objectConstructor;
        }
        
        @Override
        public Collection<E> read(final JsonReader jsonReader) throws IOException {
            // A JSON null gives a null collection, not an empty one.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            final Collection<E> value = this.collectionConstructor.construct();
            // If the next token is not an array, beginArray throws IllegalStateException.
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                // Elements are added in array order, so an ordered collection keeps the JSON
                // order.
                value.add(this.elementAdapter.read(jsonReader));
            }
            jsonReader.endArray();
            return value;
        }
        
        @Override
        public void write(final JsonWriter jsonWriter, final Collection<E> collection) throws IOException {
            // A null collection is written as JSON null, which matches the null handling in read.
            if (collection == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginArray();
            final Iterator<E> iterator = collection.iterator();
            while (iterator.hasNext()) {
                this.elementAdapter.write(jsonWriter, iterator.next());
            }
            jsonWriter.endArray();
        }
    }
}
