package unnamed;

/**
 * Adapts a Source to an Observable by forwarding each subscription.
 */
public final class SourceObservable  extends Observable {

    final Source source;

    public SourceObservable(Source source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer2 observer) {
        source.subscribe(observer);
    }
}
