/*
 * Contract for a component that builds an instance of T from a Context and names the initializer
 * classes it depends on.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public interface ComponentInitializer<T> {
    @NonNull
    T create(@NonNull Context context);

    @NonNull
    List<Class<? extends ComponentInitializer<?>>> dependencies();
}
