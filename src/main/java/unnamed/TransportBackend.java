/*
 * Backend contract: send delivers a request and returns a response, and decorate takes an event
 * and returns an event.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.EventInternal;

public interface TransportBackend {

    BackendResponse send(BackendRequest backendRequest);
    EventInternal decorate(EventInternal event);
}
