/*
 * Stores the application context, two clocks and a backend name given at construction, and returns
 * them unchanged from the TransportContext getters.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

/**
 * The context, clocks and backend name TransportContext.create was given.
 */
final class DefaultTransportContext extends TransportContext {
    private final Context applicationContext;
    /**
     * Each getter returns the clock stored under its own name; the constructor's argument order,
     * wall clock before monotonic, decides which clock is which.
     */
    private final Clock wallClock;
    private final Clock monotonicClock;
    private final String backendName;

    DefaultTransportContext(Context applicationContext, Clock wallClock, Clock monotonicClock, String backendName) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }

    @Override
    public Context getApplicationContext() {
        return applicationContext;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public Clock getMonotonicClock() {
        return monotonicClock;
    }

    @Override
    public Clock getWallClock() {
        return wallClock;
    }
}
