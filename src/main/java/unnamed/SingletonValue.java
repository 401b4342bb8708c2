/*
 * A Gson JsonElement with one shared INSTANCE: any two instances are equal, share one hash code,
 * and deepCopy returns INSTANCE.
 */
package unnamed;

import com.google.gson.JsonElement;

public final class SingletonValue extends JsonElement {
    public static final SingletonValue INSTANCE = new SingletonValue();

    @Deprecated
    public SingletonValue() {
    }

    public boolean equals(Object obj) {
        return obj instanceof SingletonValue;
    }

    public int hashCode() {
        return SingletonValue.class.hashCode();
    }

    @Override
    public SingletonValue deepCopy() {
        return INSTANCE;
    }
}
