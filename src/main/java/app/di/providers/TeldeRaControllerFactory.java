/*
 * Builds a TeldeRaController by calling the settings module's provideTeldeRaController with base
 * controller dependencies, a CoroutineContext and a TeldeRaUpdater. get() resolves the three
 * providers left to right, base dependencies first, then the coroutine context, then the updater,
 * and passes the results with the stored module to the static provide. No result is cached, so
 * each get() asks every provider again and builds a new controller whenever the module does.
 */
package app.di.providers;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaUpdater;

import dagger.internal.Provider;

/**
 * Assembles the TeldeRaController from three providers.
 */
public final class TeldeRaControllerFactory implements dagger.internal.Factory<TeldeRaController> {
    private final Provider<BaseControllerDependencies> baseControllerDependenciesProvider;
    private final Provider<kotlin.coroutines.CoroutineContext> coroutineContextProvider;
    private final ZenreRiaSettingsModule module;
    private final Provider<TeldeRaUpdater> updaterProvider;

    private TeldeRaControllerFactory(ZenreRiaSettingsModule module, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<kotlin.coroutines.CoroutineContext> coroutineContextProvider, Provider<TeldeRaUpdater> updaterProvider) {
        this.module = module;
        this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.updaterProvider = updaterProvider;
    }

    public static TeldeRaControllerFactory create(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<BaseControllerDependencies> baseControllerDependenciesProvider, Provider<kotlin.coroutines.CoroutineContext> coroutineContextProvider, Provider<TeldeRaUpdater> updaterProvider) {
        return new TeldeRaControllerFactory(teldeRaSettingsModule, baseControllerDependenciesProvider, coroutineContextProvider, updaterProvider);
    }

    /**
     * Argument order must match provideTeldeRaController: base dependencies, coroutine
     * context, then updater.
     */
    public static TeldeRaController provide(ZenreRiaSettingsModule teldeRaSettingsModule, BaseControllerDependencies baseControllerDependencies, kotlin.coroutines.CoroutineContext coroutineContext, TeldeRaUpdater teldeRaUpdater) {
        // A null controller from the module is rejected with NullPointerException by
        // checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(teldeRaSettingsModule.provideTeldeRaController(baseControllerDependencies, coroutineContext, teldeRaUpdater));
    }

    @Override
    public TeldeRaController get() {
        // Java evaluates arguments left to right, so if a provider throws, the providers after it
        // are not called for that get().
        return provide(this.module, this.baseControllerDependenciesProvider.get(), this.coroutineContextProvider.get(), this.updaterProvider.get());
    }
}
