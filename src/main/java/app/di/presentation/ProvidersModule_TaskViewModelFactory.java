/*
 * Dagger factory for DalbeDexSuccessPresenterFactory: get takes a reducer from the provider and
 * passes it with the module to provideTaskViewModel, which calls dalbeDexSuccessPresenterFactory
 * and throws on a null result.
 */
package app.di.presentation;

import app.presentation.DalbeDexSuccessPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.dalbedex.DalbeDexReducer;

/**
 * The bound type is DalbeDexSuccessPresenterFactory, which
 * module.dalbeDexSuccessPresenterFactory makes from a single DalbeDexReducer.
 */
public final class ProvidersModule_TaskViewModelFactory implements Factory<DalbeDexSuccessPresenterFactory> {
    private final ProvidersModule module;
    /**
     * Held unresolved, so a reducer is requested only when get runs, once per call.
     */
    private final Provider<DalbeDexReducer> taskRepositoryProvider;

    private ProvidersModule_TaskViewModelFactory(
            ProvidersModule module, Provider<DalbeDexReducer> taskRepositoryProvider) {
        this.module = module;
        this.taskRepositoryProvider = taskRepositoryProvider;
    }

    public static ProvidersModule_TaskViewModelFactory create(
            ProvidersModule module, Provider<DalbeDexReducer> taskRepositoryProvider) {
        return new ProvidersModule_TaskViewModelFactory(module, taskRepositoryProvider);
    }

    /**
     * Lets the graph build the value from a reducer it already holds, without going through a
     * provider.
     */
    public static DalbeDexSuccessPresenterFactory provideTaskViewModel(ProvidersModule module, DalbeDexReducer taskRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.dalbeDexSuccessPresenterFactory(taskRepository));
    }

    @Override
    public DalbeDexSuccessPresenterFactory get() {
        // Each call makes a new presenter factory, and all the presenters it creates use the one
        // reducer fetched here.
        return provideTaskViewModel(module, taskRepositoryProvider.get());
    }
}
