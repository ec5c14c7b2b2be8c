/*
 * Keeps the EventHandler behind a provider until get(), so constructing the factory does not
 * create it. The AnalyticsManager it returns is the type ProvidersModule_TaskPresenterFactory
 * expects as its last dependency. The static methods let callers either build the factory or call
 * the module directly.
 */
package app.di.presentation;

import analytics.core.EventHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.dalbedex.AnalyticsManager;

/**
 * Binds AnalyticsManager by handing an EventHandler to ProvidersModule.taskInteractor.
 */
public final class ProvidersModule_TaskInteractorFactory implements Factory<AnalyticsManager> {
    private final ProvidersModule module;
    /**
     * Despite its name, this yields an EventHandler, the same type EditTaskPresenterFactoryBinding
     * passes to the edit task controller.
     */
    private final Provider<EventHandler> apiClientProvider;

    private ProvidersModule_TaskInteractorFactory(
            ProvidersModule module,
            Provider<EventHandler> apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    public static ProvidersModule_TaskInteractorFactory create(ProvidersModule module,
                                               Provider<EventHandler> apiClientProvider) {
        return new ProvidersModule_TaskInteractorFactory(module, apiClientProvider);
    }

    public static AnalyticsManager provideTaskInteractor(ProvidersModule module, EventHandler apiClient) {
        // A null from taskInteractor throws NullPointerException rather than being handed on.
        return Preconditions.checkNotNullFromProvides(
                module.taskInteractor(apiClient));
    }

    @Override
    public AnalyticsManager get() {
        // Each call asks the provider again for the EventHandler.
        return provideTaskInteractor(module, apiClientProvider.get());
    }
}
