package unnamed;

import com.google.android.datatransport.runtime.backends.BackendResponse;

/**
 * Sends a transport request and returns the backend's response.
 */
public interface TransportBackend {

    BackendResponse send(TransportRequest backendRequest);
    EventMessage decorate(EventMessage event);
}
