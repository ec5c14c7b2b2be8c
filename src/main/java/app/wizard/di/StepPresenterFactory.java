/*
 * Returns the PresenterFactory from the step module, and the IxsaRaStepReducer it takes is the
 * type StepReducerFactory produces. PresenterFactory has no import, so it resolves to a type in
 * app.wizard.di.
 */
package app.wizard.di;

import app.resources.ResourceProvider;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.IxsaRaStepReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the step PresenterFactory from a reducer, a ServerUrlResolver and a ResourceProvider
 * through IxsaRaStepModule.
 */
public final class StepPresenterFactory implements Factory<PresenterFactory> {
    private final IxsaRaStepModule module;
    /**
     * Named configProvider but supplies the ResourceProvider; it is declared first yet passed last
     * to the constructor and to the module.
     */
    private final Provider<ResourceProvider> configProvider;
    private final Provider<IxsaRaStepReducer> reducerProvider;
    private final Provider<ServerUrlResolver> serverUrlResolverProvider;

    private StepPresenterFactory(IxsaRaStepModule module, Provider<IxsaRaStepReducer> reducerProvider, Provider<ServerUrlResolver> serverUrlResolverProvider, Provider<ResourceProvider> configProvider) {
        this.module = module;
        this.reducerProvider = reducerProvider;
        this.serverUrlResolverProvider = serverUrlResolverProvider;
        this.configProvider = configProvider;
    }

    public static StepPresenterFactory create(IxsaRaStepModule module, Provider<IxsaRaStepReducer> reducerProvider, Provider<ServerUrlResolver> serverUrlResolverProvider, Provider<ResourceProvider> configProvider) {
        return new StepPresenterFactory(module, reducerProvider, serverUrlResolverProvider, configProvider);
    }

    /**
     * Named proxyProvideStepPresenter though it calls provideStepPresenterFactory. The argument
     * order of reducer, resolver, then resources must match that module method, and a null result
     * raises NullPointerException.
     */
    public static PresenterFactory proxyProvideStepPresenter(IxsaRaStepModule module, IxsaRaStepReducer ixsaRaStepReducer, ServerUrlResolver serverUrlResolver, ResourceProvider resourceProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideStepPresenterFactory(ixsaRaStepReducer, serverUrlResolver, resourceProvider));
    }

    @Override
    public PresenterFactory get() {
        // Resolves all three providers on every call; this factory caches no instance.
        return proxyProvideStepPresenter(this.module, this.reducerProvider.get(), this.serverUrlResolverProvider.get(), this.configProvider.get());
    }
}
