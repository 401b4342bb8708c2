/*
 * Subscribes each incoming subscriber to the Source by wrapping it in a new SourceSubscriber, so
 * every subscription gets its own wrapper.
 */
package unnamed;

public final class SourceFlowable<T> extends FlowableBase<T> {

    final Source source;

    public SourceFlowable(Source source) {
        this.source = source;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        SourceSubscriber parent = new SourceSubscriber(s);
        source.subscribe(parent);
    }
}
