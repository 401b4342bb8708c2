/*
 * Abstract holder of an application context, wall and monotonic clocks and a backend name. Both
 * factories build a DefaultTransportContext: the three-argument one fixes the name to "cct", and
 * the four-argument one passes the given name through.
 */
package unnamed;

import android.content.Context;
import com.google.android.datatransport.runtime.time.Clock;

public abstract class TransportContext {

    public static TransportContext create(Context applicationContext, Clock wallClock, Clock monotonicClock) {
        return new DefaultTransportContext(applicationContext, wallClock, monotonicClock, "cct");
    }

    public static TransportContext create(Context applicationContext, Clock wallClock, Clock monotonicClock, String backendName) {
        return new DefaultTransportContext(applicationContext, wallClock, monotonicClock, backendName);
    }

    public abstract Context getApplicationContext();
    public abstract String getBackendName();
    public abstract Clock getMonotonicClock();
    public abstract Clock getWallClock();
}
