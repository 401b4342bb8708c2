/*
 * Provider of ContextIntView that reads a Context and an Integer from its two providers on every
 * get, so each call builds a new view. create wraps the providers, and newInstance builds directly
 * from values that are already known.
 */
package unnamed;

import android.content.Context;

public final class ContextIntFactory implements Provider2<ContextIntView> {
  private final Provider<Context> contextProvider;

  private final Provider<Integer> intProvider;

  public ContextIntFactory(Provider<Context> contextProvider, Provider<Integer> intProvider) {
    this.contextProvider = contextProvider;
    this.intProvider = intProvider;
  }

  @Override
  public ContextIntView get() {
    // The Integer unboxes to an int here, so a provider that yields null would fail at this call.
    return new ContextIntView(contextProvider.get(), intProvider.get());
  }

  public static ContextIntFactory create(Provider<Context> contextProvider, Provider<Integer> intProvider) {
    return new ContextIntFactory(contextProvider, intProvider);
  }

  public static ContextIntView newInstance(Context context, int i) {
    return new ContextIntView(context, i);
  }
}
