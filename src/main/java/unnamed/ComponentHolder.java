/*
 * Abstract holder built by its Builder from an application Context; it exposes a LocalDatabase and
 * an AppComponent, and closing the holder closes the LocalDatabase that getComponent() returns.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

abstract class ComponentHolder implements Closeable {

    interface Builder {
        Builder setApplicationContext(Context applicationContext);
        ComponentHolder build();
    }

    @Override
    public void close() throws IOException {
        getComponent().close();
    }

    abstract LocalDatabase getComponent();
    abstract AppComponent getAppComponent();
}
