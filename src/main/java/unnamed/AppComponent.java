/*
 * Builds an object graph from one application Context. The builder requires that Context. The
 * constructor wires all providers through initialize. The two overridden getters hand out the
 * database backend and the transport runtime. Factories receive the providers they depend on as
 * arguments. Some providers are wrapped in ScopedProviders.provider while others are used straight
 * from their factory, so initialize must assign them in dependency order.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.util.concurrent.Executor;

public final class AppComponent extends ComponentHolder {
    /**
     * Each field holds a provider built in initialize, and later factory calls read these fields
     * as arguments.
     */
    private Provider<ApiService> workInitializerProvider;
    private Provider<CommandExecutor> jobSchedulerProvider;
    private Provider<ContextScheduler> synchronizerProvider;
    private Provider<Executor> executorProvider;
    private Provider<ResourceRepository> uploaderProvider;
    private Provider<TransportRuntime> transportRuntimeProvider;
    private Provider<Context> applicationContextProvider;
    private Provider creationContextProvider;
    private Provider eventStoreProvider;
    private Provider<LocalDatabaseImpl> backendFactoryProvider;
    private Provider schemaManagerProvider;
    private Provider<SchedulerConfig> schedulerConfigProvider;

    private AppComponent(Context applicationContextParam) {

        initialize(applicationContextParam);
    }

    /**
     * Entry point: callers set the application Context on the returned builder, then call build.
     */
    public static ComponentHolder.Builder builder() {
        return new Builder();
    }

    @Override
    LocalDatabase getComponent() {
        // Returns whatever the backend provider gives, which is a LocalDatabaseImpl served through
        // the LocalDatabase return type.
        return backendFactoryProvider.get();
    }

    @Override
    TransportRuntime getAppComponent() {
        return transportRuntimeProvider.get();
    }

    /**
     * Order matters: each field is read as an argument by later factory calls, so assigning a
     * provider after its consumers would pass null into them. For example, backendFactoryProvider
     * must exist before the ApiService, ResourceRepository, CommandExecutor and ContextScheduler
     * factories that take it.
     */
    private void initialize(final Context applicationContextParam) {
        this.executorProvider = ScopedProviders.provider(ExecutorFactory.create());
        this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
        // The creation context combines the application Context with fresh event and uptime clock
        // instances, and the event store then consumes it.
        this.creationContextProvider = ContextArgsFactory.create(applicationContextProvider, EventClockFactory.create(), UptimeClockFactory.create());
        this.eventStoreProvider = ScopedProviders.provider(EventStoreFactory.create(applicationContextProvider, creationContextProvider));
        this.schemaManagerProvider = SchemaManagerFactory.create(applicationContextProvider, SchemaConfigFactory.create());
        this.backendFactoryProvider = ScopedProviders.provider(LocalDatabaseImplFactory.create(EventClockFactory.create()
                , UptimeClockFactory.create()
                , StoreConfigFactory.create()
                , schemaManagerProvider));
        this.schedulerConfigProvider = SchedulerConfigFactory.create(EventClockFactory.create());
        this.workInitializerProvider = ApiServiceFactory.create(applicationContextProvider
                , backendFactoryProvider, schedulerConfigProvider, UptimeClockFactory.create());
        // The backend provider is passed twice here, filling two separate parameters of the
        // factory.
        this.uploaderProvider = ResourceRepositoryFactory.create(executorProvider
                , eventStoreProvider
                , workInitializerProvider
                , backendFactoryProvider
                , backendFactoryProvider);
        this.jobSchedulerProvider = CommandExecutorFactory.create(applicationContextProvider
                , eventStoreProvider
                , backendFactoryProvider
                , workInitializerProvider
                , executorProvider
                , backendFactoryProvider
                , EventClockFactory.create());
        this.synchronizerProvider = ContextSchedulerFactory.create(executorProvider
                , backendFactoryProvider
                , workInitializerProvider
                , backendFactoryProvider);
        // The transport runtime is the top of the graph, composed from the repository, command
        // executor and scheduler providers built above; getAppComponent reads it.
        this.transportRuntimeProvider = ScopedProviders.provider(TransportRuntimeFactory.create(EventClockFactory.create()
                , UptimeClockFactory.create()
                , uploaderProvider
                , jobSchedulerProvider
                , synchronizerProvider));
    }

    private static final class Builder implements ComponentHolder.Builder {
        private Context applicationContext;

        @Override
        public Builder setApplicationContext(final Context applicationContextParam) {
            // Rejects a null Context as soon as it is set, not later at build time.
            this.applicationContext = Preconditions.checkNotNull(applicationContextParam);
            return this;
        }

        @Override
        public ComponentHolder build() {
            // setApplicationContext must have been called before build; the field and
            // Context.class go to checkBuilderRequirement for the missing case.
            Preconditions.checkBuilderRequirement(applicationContext, Context.class);
            return new AppComponent(applicationContext);
        }
    }
}
