package app.di.presentation;

import analytics.core.EventHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskdomain.TaskInteractor;

/**
 * Binds TaskInteractor by handing an EventHandler to ProvidersModule.taskInteractor.
 */
public final class TaskInteractorFactory implements Factory<TaskInteractor> {
    private final ProvidersModule module;
    private final Provider<EventHandler> apiClientProvider;

    private TaskInteractorFactory(
            ProvidersModule module,
            Provider<EventHandler> apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    public static TaskInteractorFactory create(ProvidersModule module,
                                               Provider<EventHandler> apiClientProvider) {
        return new TaskInteractorFactory(module, apiClientProvider);
    }

    public static TaskInteractor provideTaskInteractor(ProvidersModule module, EventHandler apiClient) {
        return Preconditions.e(
                module.taskInteractor(apiClient));
    }

    @Override
    public TaskInteractor get() {
        return provideTaskInteractor(module, apiClientProvider.get());
    }
}
