/*
 * Supplies ContextArgs objects from a Context and two Clock values, each drawn from its own
 * provider. get builds a new ContextArgs on every call. create and newInstance let callers build
 * the factory or the object directly.
 */
package unnamed;

import android.content.Context;

public final class ContextArgsFactory implements Provider2<ContextArgs> {
    private final Provider<Context> contextProvider;
    private final Provider<Clock> dependencyProvider1;
    private final Provider<Clock> dependencyProvider2;

    public ContextArgsFactory(final Provider<Context> contextProvider, final Provider<Clock> dependencyProvider1, final Provider<Clock> dependencyProvider2) {
        this.contextProvider = contextProvider;
        this.dependencyProvider1 = dependencyProvider1;
        this.dependencyProvider2 = dependencyProvider2;
    }

    public static ContextArgsFactory create(final Provider<Context> provider, final Provider<Clock> provider2, final Provider<Clock> provider3) {
        return new ContextArgsFactory(provider, provider2, provider3);
    }

    public static ContextArgs newInstance(final Context context, final Clock clock, final Clock clock2) {
        return new ContextArgs(context, clock, clock2);
    }

    @Override
    public ContextArgs get() {
        // Providers are read in field order, so dependencyProvider1 feeds the first Clock argument
        // and dependencyProvider2 the second.
        return newInstance(this.contextProvider.get(), this.dependencyProvider1.get(), this.dependencyProvider2.get());
    }
}
