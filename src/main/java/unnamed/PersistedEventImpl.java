/*
 * An immutable value holder: the three values are set once in the constructor, and each getter
 * returns its stored reference unchanged.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * The id, context and event PersistedEvent.create was given.
 */
final class PersistedEventImpl extends PersistedEvent {
    private final long id;
    private final TransportContext transportContext;
    private final EventInternal event;

    /**
     * No null checks are made, so whatever is passed here is exactly what the getters return.
     */
    PersistedEventImpl(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }
}
