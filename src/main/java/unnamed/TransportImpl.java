/*
 * Each payload passed to schedule becomes one TransportEvent that also carries this instance's
 * context, name and transformer. That event goes, with the caller's listener, to the send method
 * of the Clock2 field. send is schedule with a listener that drops every error.
 */
package unnamed;

/** {@link Transport} that hands its events on with a fixed context, name and transformer. */
final class TransportImpl<T> implements Transport<T> {
    private final BackendRequestBuilder transportContext;
    private final String transportName;
    private final Transformer2<T, byte[]> transformer;
    private final Clock2 scheduler;

    TransportImpl(
            BackendRequestBuilder transportContext,
            String transportName,
            Transformer2<T, byte[]> transformer,
            Clock2 scheduler) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.transformer = transformer;
        this.scheduler = scheduler;
    }

    @Override
    public void schedule(Payload<T> payload, ScheduleErrorListener listener) {
        // A new event is built on each call. The fields are final and only read here, so one
        // instance serves any number of calls.
        scheduler.send(
                TransportEvent.builder()
                        .setTransportContext(transportContext)
                        .setEvent(payload)
                        .setTransportName(transportName)
                        .setTransformer(transformer)
                        .build(),
                listener);
    }

    @Override
    public void send(Payload<T> payload) {
        // Scheduling errors are ignored.
        schedule(payload, e -> {});
    }
}
