/*
 * An abstract value for a persisted event: an id, a transport context and the event itself. create
 * returns a PersistedEventImpl built from these three values.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;

public abstract class PersistedEvent {

    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public abstract EventInternal getEvent();


    public static PersistedEvent create(long id, TransportContext transportContext, EventInternal event) {
        return new PersistedEventImpl(id, transportContext, event);
    }
}
