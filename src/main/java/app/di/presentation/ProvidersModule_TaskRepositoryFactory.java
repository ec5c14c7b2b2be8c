/*
 * Dagger factory for DalbeDexReducer: create wraps a ProvidersModule, and get or the static
 * provideTaskRepository calls its taskRepository method, with a null result turned into an
 * exception.
 */
package app.di.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presentation.dalbedex.DalbeDexReducer;

/**
 * Binds DalbeDexReducer with no dependencies of its own, so only the module is needed.
 */
public final class ProvidersModule_TaskRepositoryFactory implements Factory<DalbeDexReducer> {
    private final ProvidersModule module;

    private ProvidersModule_TaskRepositoryFactory(
            ProvidersModule module) {
        this.module = module;
    }

    public static ProvidersModule_TaskRepositoryFactory create(
            ProvidersModule module) {
        return new ProvidersModule_TaskRepositoryFactory(module);
    }

    public static DalbeDexReducer provideTaskRepository(ProvidersModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.taskRepository());
    }

    /**
     * ProvidersModule.taskRepository builds a new DalbeDexReducer on each call, so every get
     * returns a distinct reducer.
     */
    @Override
    public DalbeDexReducer get() {
        return provideTaskRepository(module);
    }
}
