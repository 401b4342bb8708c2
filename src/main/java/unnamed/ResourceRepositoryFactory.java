/*
 * Builds ResourceRepository instances from five providers, and nothing is resolved at
 * construction. Each get() call asks every provider for its value and passes the results, in
 * constructor order, to newInstance. newInstance creates a new repository every time.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ResourceRepositoryFactory implements Provider2<ResourceRepository> {
  /**
   * Held rather than resolved, so each dependency is fetched when get() runs, not when the factory
   * is built.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<ObjectStore> objectStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LocalDatabase> localDatabaseProvider;

  private final Provider<CriticalSectionRunner> criticalSectionRunnerProvider;

  public ResourceRepositoryFactory(Provider<Executor> executorProvider, Provider<ObjectStore> objectStoreProvider,
      Provider<ApiService> apiServiceProvider, Provider<LocalDatabase> localDatabaseProvider,
      Provider<CriticalSectionRunner> criticalSectionRunnerProvider) {
    this.executorProvider = executorProvider;
    this.objectStoreProvider = objectStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.criticalSectionRunnerProvider = criticalSectionRunnerProvider;
  }

  @Override
  public ResourceRepository get() {
    // Argument order must match ResourceRepository's constructor. All five types differ, so a
    // misordered call fails to compile.
    return newInstance(executorProvider.get(), objectStoreProvider.get(), apiServiceProvider.get(),
        localDatabaseProvider.get(), criticalSectionRunnerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ResourceRepositoryFactory create(Provider<Executor> executorProvider,
      Provider<ObjectStore> objectStoreProvider, Provider<ApiService> apiServiceProvider,
      Provider<LocalDatabase> localDatabaseProvider, Provider<CriticalSectionRunner> criticalSectionRunnerProvider) {
    return new ResourceRepositoryFactory(executorProvider, objectStoreProvider, apiServiceProvider,
        localDatabaseProvider, criticalSectionRunnerProvider);
  }

  /**
   * Creates the repository directly from ready dependencies, skipping the providers.
   */
  public static ResourceRepository newInstance(Executor executor, ObjectStore objectStore, ApiService apiService,
      LocalDatabase localDatabase, CriticalSectionRunner criticalSectionRunner) {
    return new ResourceRepository(executor, objectStore, apiService, localDatabase, criticalSectionRunner);
  }
}
