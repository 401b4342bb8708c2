/*
 * Bridges a Reactive Streams subscription to a CompletableFuture: the first subscription is
 * stored, and subclasses decide in onNext and onComplete when to complete. Completing, failing or
 * cancelling the future cancels the upstream subscription first.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

abstract class SubscriptionFuture<T> extends CompletableFuture<T> implements FlowableSubscriber<T> {
    final AtomicReference<Subscription> subscription = new AtomicReference<>();
    T value;

    protected final void cancelSubscription() {
        SubscriptionHelper.cancel(subscription);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelSubscription();
        return super.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean complete(T value) {
        cancelSubscription();
        return super.complete(value);
    }

    @Override
    public final boolean completeExceptionally(Throwable ex) {
        cancelSubscription();
        return super.completeExceptionally(ex);
    }

    /**
     * Used on the error path: it drops the held value and marks the slot cancelled without
     * cancelling upstream, which has already terminated by signalling the error.
     */
    protected final void clearAndCancel() {
        this.value = null;
        subscription.lazySet(SubscriptionHelper.CANCELLED);
    }

    protected abstract void onStart(Subscription s);

    @Override
    public abstract void onNext(T t);

    @Override
    public abstract void onComplete();

    @Override
    public final void onError(Throwable t) {
        clearAndCancel();
        // If the future was already completed or cancelled, the error has nowhere to go and is
        // routed to RxJava's global error handler.
        if (!completeExceptionally(t)) {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce accepts only the first subscription; a later one is cancelled and onStart is not
        // called for it.
        if (SubscriptionHelper.setOnce(subscription, s)) {
            onStart(s);
        }
    }
}
