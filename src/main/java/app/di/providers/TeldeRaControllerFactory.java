package app.di.providers;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaUpdater;

import dagger.internal.j_2;

/**
 * Assembles the TeldeRaController from three providers; kotlin.coroutines.i_2 and
 * dagger.internal.i_2 share a simple name, so both are written out in full here.
 */
public final class TeldeRaControllerFactory implements dagger.internal.d_2<TeldeRaController> {
    private final j_2<BaseControllerDependencies> baseControllerDependenciesProvider;
    private final j_2<kotlin.coroutines.i_2> coroutineContextProvider;
    private final TeldeRaSettingsModule module;
    private final j_2<TeldeRaUpdater> updaterProvider;

    private TeldeRaControllerFactory(TeldeRaSettingsModule module, j_2<BaseControllerDependencies> baseControllerDependenciesProvider, j_2<kotlin.coroutines.i_2> coroutineContextProvider, j_2<TeldeRaUpdater> updaterProvider) {
        this.module = module;
        this.baseControllerDependenciesProvider = baseControllerDependenciesProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.updaterProvider = updaterProvider;
    }

    public static TeldeRaControllerFactory create(TeldeRaSettingsModule teldeRaSettingsModule, j_2<BaseControllerDependencies> baseControllerDependenciesProvider, j_2<kotlin.coroutines.i_2> coroutineContextProvider, j_2<TeldeRaUpdater> updaterProvider) {
        return new TeldeRaControllerFactory(teldeRaSettingsModule, baseControllerDependenciesProvider, coroutineContextProvider, updaterProvider);
    }

    /**
     * Argument order must match provideTeldeRaController: base dependencies, coroutine
     * context, then updater.
     */
    public static TeldeRaController provide(TeldeRaSettingsModule teldeRaSettingsModule, BaseControllerDependencies baseControllerDependencies, kotlin.coroutines.i_2 coroutineContext, TeldeRaUpdater teldeRaUpdater) {
        return dagger.internal.i_2.e(teldeRaSettingsModule.provideTeldeRaController(baseControllerDependencies, coroutineContext, teldeRaUpdater));
    }

    @Override
    public TeldeRaController get() {
        // Java evaluates the arguments left to right, so the providers are asked in field order:
        // base dependencies, then coroutine context, then updater. Each get() asks all three
        // again.
        return provide(this.module, this.baseControllerDependenciesProvider.get(), this.coroutineContextProvider.get(), this.updaterProvider.get());
    }
}
