/*
 * Supplies CommandExecutor instances from seven injected providers: Context, ObjectStore,
 * LocalDatabase, ApiService, Executor, CriticalSectionRunner and Clock. The providers are stored
 * once, in the constructor or through create, and get() asks each one for a value every time it
 * builds an executor. Whether two executors share a dependency therefore depends on what each
 * provider returns, not on this class. newInstance skips the providers and builds an executor
 * straight from instances already in hand.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class CommandExecutorFactory implements ProviderFactory<CommandExecutor> {

  private final Provider<Context> contextProvider;

  private final Provider<ObjectStore> objectStoreProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<CriticalSectionRunner> criticalSectionRunnerProvider;

  private final Provider<Clock> clockProvider;

  public CommandExecutorFactory(Provider<Context> contextProvider, Provider<ObjectStore> objectStoreProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider, Provider<CriticalSectionRunner> criticalSectionRunnerProvider,
      Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.objectStoreProvider = objectStoreProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.criticalSectionRunnerProvider = criticalSectionRunnerProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Static entry point equivalent to the constructor, so callers can obtain the factory without
   * using new.
   */
  public static CommandExecutorFactory create(Provider<Context> contextProvider,
      Provider<ObjectStore> objectStoreProvider, Provider<LocalDatabase> localDatabaseProvider,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<CriticalSectionRunner> criticalSectionRunnerProvider, Provider<Clock> clockProvider) {
    return new CommandExecutorFactory(contextProvider, objectStoreProvider, localDatabaseProvider, apiServiceProvider, executorProvider,
        criticalSectionRunnerProvider, clockProvider);
  }

  /**
   * Builds one executor from concrete values; the argument order must match the CommandExecutor
   * constructor exactly.
   */
  public static CommandExecutor newInstance(Context context, ObjectStore objectStore,
      LocalDatabase localDatabase, ApiService apiService, Executor executor,
      CriticalSectionRunner criticalSectionRunner, Clock clock) {
    return new CommandExecutor(context, objectStore, localDatabase, apiService, executor, criticalSectionRunner, clock);
  }

  @Override
  public CommandExecutor get() {
    // Each call reads all seven providers and returns a new CommandExecutor, so repeated calls
    // never hand back the same executor object.
    return new CommandExecutor(contextProvider.get(), objectStoreProvider.get(), localDatabaseProvider.get(), apiServiceProvider.get(), executorProvider.get(), criticalSectionRunnerProvider.get(), clockProvider.get());
  }
}
