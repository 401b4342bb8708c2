package unnamed;

/**
 * Adapts a CompletableOnSubscribe source to FlowableSource.
 */
public final class SourceObservable2<T> extends FlowableSource<T> {

    final CompletableOnSubscribe source;

    public SourceObservable2(CompletableOnSubscribe source) {
        this.source = source;
    }

    /**
     * Each subscriber gets a new wrapper and its own subscription to the source.
     */
    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        // The wrapper forwards the completion of the source to the subscriber
        CompletableSubscriberBridge.ObserverWrapper<T> parent = new CompletableSubscriberBridge.ObserverWrapper<T>(s);
        source.subscribe(parent);
    }
}
