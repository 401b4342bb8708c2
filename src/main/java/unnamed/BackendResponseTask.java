/*
 * Holds everything one later call into Uploader needs, so that call can be run through
 * SynchronizationGuard at a time the caller chooses rather than when the object is built. All five
 * values are fixed when the factory runs. The events iterable is kept by reference, so anything
 * that changes it before execute runs is seen by that call.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Captures the five arguments at creation so that execute can later pass them to Uploader.access$21400
 * and return its result unchanged.
 */
final class BackendResponseTask implements SynchronizationGuard.CriticalSection {

    private final Uploader owner;
    private final BackendResponse response;
    private final Iterable events;
    private final TransportContext transportContext;
    private final int mode;

    private BackendResponseTask(final Uploader owner, final BackendResponse response, final Iterable events, final TransportContext transportContext, final int mode) {
        this.owner = owner;
        this.response = response;
        this.events = events;
        this.transportContext = transportContext;
        this.mode = mode;
    }

    /**
     * Each call builds a new instance. The constructor is private, so this is the only way to
     * obtain one from outside the class.
     */
    public static SynchronizationGuard.CriticalSection lambdaFactory$(final Uploader owner, final BackendResponse response, final Iterable events, final TransportContext transportContext, final int mode) {
        return new BackendResponseTask(owner, response, events, transportContext, mode);
    }

    @Override
    public Object execute() {
        // The result comes back as a plain Object with no cast here, so the type is whatever the
        // caller of execute expects.
        return Uploader.access$21400(this.owner, this.response, this.events, this.transportContext, this.mode);
    }
}
