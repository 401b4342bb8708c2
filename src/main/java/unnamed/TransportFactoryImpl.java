/*
 * Creates a new TransportImpl on each getTransport call from the caller's name and transformer,
 * all sharing the BackendRequestBuilder and Clock2 given at construction.
 */
package unnamed;

final class TransportFactoryImpl implements EventFactory {
    private final BackendRequestBuilder scheduler;
    private final Clock2 clock;

    TransportFactoryImpl(BackendRequestBuilder backendRequestBuilder, Clock2 clock) {
        this.scheduler = backendRequestBuilder;
        this.clock = clock;
    }

    @Override
    public <T> Transport<T> getTransport(String name, Class<T> type, Transformer2<T, byte[]> transformer) {
        return new TransportImpl<>(this.scheduler, name, transformer, this.clock);
    }
}
