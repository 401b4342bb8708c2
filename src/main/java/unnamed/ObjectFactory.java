/*
 * Produces one instance of T. Checked exceptions from reflective construction propagate to the
 * caller.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ObjectFactory<T> {
    T make()
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
