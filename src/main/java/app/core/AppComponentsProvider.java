/*
 * Builds a new SessionManager on each create() call from nine injected providers. It calls
 * create() on six of them (context, repository, cache, scheduler, analytics and preferences) in
 * that order, and any exception stops the build. It wraps the SessionFactory provider and both
 * Executor providers with ProviderHelper.lazy and does not call their create() here. All nine
 * providers are kept in public final fields.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

import config.Preferences;
import inject.LazyInstance;
import inject.Provider;
import inject.ProviderHelper;

public final class AppComponentsProvider implements Provider {
    public final Provider<Context> contextProvider;

    public final Provider<SessionRepository> repositoryProvider;

    public final Provider<SessionCache> dataSourceProvider;

    public final Provider<SessionFactory> mapperProvider;

    public final Provider<TaskScheduler> storageProvider;

    public final Provider<AnalyticsTracker> analyticsProvider;

    public final Provider<Preferences> preferencesProvider;

    public final Provider<Executor> executorProvider;

    public final Provider<Executor> backgroundExecutorProvider;

    public AppComponentsProvider(
            Provider<Context> contextProvider,
            Provider<SessionRepository> repositoryProvider,
            Provider<SessionCache> dataSourceProvider,
            Provider<SessionFactory> mapperProvider,
            Provider<TaskScheduler> storageProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<Preferences> preferencesProvider,
            Provider<Executor> executorProvider,
            Provider<Executor> backgroundExecutorProvider
    ) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.mapperProvider = mapperProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.executorProvider = executorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public final Object create() {
        // The context provider must be a ContextProvider at run time, or this cast throws
        // ClassCastException before any other provider is touched.
        Context context = ((ContextProvider) this.contextProvider).create();
        SessionRepository repository = this.repositoryProvider.create();
        SessionCache dataSource = this.dataSourceProvider.create();
        // These three dependencies are passed on as LazyInstance wrappers, so SessionManager gets
        // a handle to the provider and not an instance created during this call.
        LazyInstance<SessionFactory> mapper = ProviderHelper.lazy(this.mapperProvider);
        TaskScheduler storage = this.storageProvider.create();
        AnalyticsTracker analytics = this.analyticsProvider.create();
        Preferences preferences = this.preferencesProvider.create();
        LazyInstance<Executor> executor = ProviderHelper.lazy(this.executorProvider);
        LazyInstance<Executor> backgroundExecutor = ProviderHelper.lazy(
                this.backgroundExecutorProvider
        );

        // Arguments follow the order of the nine constructor parameters, so a swapped pair of
        // same-typed executors would compile without error.
        return new SessionManager(
                context,
                repository,
                dataSource,
                mapper,
                storage,
                analytics,
                preferences,
                executor,
                backgroundExecutor
        );
    }
}
