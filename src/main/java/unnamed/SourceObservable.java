/*
 * Adapts a Source to an RxJava Observable; each subscription is handed directly to
 * source.subscribe.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class SourceObservable  extends Observable {

    final Source source;

    public SourceObservable(Source source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.subscribe(observer);
    }
}
