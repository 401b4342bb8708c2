/*
 * Creates instances of a class by reflection. When a Bitmap.Config was given, it uses the class's
 * constructor that takes that config. Otherwise it uses the no-argument constructor.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.reflect.InvocationTargetException;

public class ReflectiveFactory<T> implements ObjectFactory<T> {
    private final Class<? extends T> type;
    /**
     * When this is null, make uses the no-argument constructor.
     */
    private final Bitmap.Config config;

    public ReflectiveFactory(Class<? extends T> type) {
        this(type, null);
    }

    public ReflectiveFactory(Class<? extends T> type, Bitmap.Config config) {
        this.type = type;
        this.config = config;
    }

    @Override
    public T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (this.config != null) {
            // The class needs a public constructor taking a single Bitmap.Config. If there is
            // none, getConstructor throws NoSuchMethodException.
            return type.getConstructor(Bitmap.Config.class).newInstance(this.config);
        } else {
            // Needs an accessible no-argument constructor. Exceptions thrown by that constructor
            // propagate to the caller unwrapped.
            return type.newInstance();
        }

    }
}
