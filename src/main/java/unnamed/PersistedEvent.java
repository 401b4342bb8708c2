package unnamed;

public abstract class PersistedEvent {

    public abstract long getId();

    public abstract BackendRequestBuilder getTransportContext();

    public abstract EventMessage getEvent();


    /**
     * The factory hides the implementation class, so callers depend only on this abstract type.
     */
    public static PersistedEvent create(long id, BackendRequestBuilder transportContext, EventMessage event) {
        return new PersistedEventImpl(id, transportContext, event);
    }
}
