/*
 * Builds the ChangeCardForCreatorFormInfoGateway from two provided dependencies. get() resolves a
 * GetFormInfoForConfig and an EscrowConfigLoader from their providers and hands both, in that
 * order, to the module's provideGateway through the static provideGateway.
 */
package app.changecard;

import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.data.ChangeCardForCreatorFormInfoGateway;
import com.zalmefen.network.interactors.config.GetFormInfoForConfig;
import app.data.results.EscrowConfigLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChangeCardGatewayFactory implements Factory<ChangeCardForCreatorFormInfoGateway> {
    private final ChangeCardForCreatorInfoModule component;
    private final Provider<GetFormInfoForConfig> configProvider;
    /**
     * Supplies the EscrowConfigLoader passed as the second argument to the module's
     * provideGateway.
     */
    private final Provider<EscrowConfigLoader> hostProvider;

    private ChangeCardGatewayFactory(ChangeCardForCreatorInfoModule component, Provider<GetFormInfoForConfig> configProvider, Provider<EscrowConfigLoader> hostProvider) {
        this.component = component;
        this.configProvider = configProvider;
        this.hostProvider = hostProvider;
    }

    public static ChangeCardGatewayFactory create(ChangeCardForCreatorInfoModule component, Provider<GetFormInfoForConfig> configProvider, Provider<EscrowConfigLoader> hostProvider) {
        return new ChangeCardGatewayFactory(component, configProvider, hostProvider);
    }

    public static ChangeCardForCreatorFormInfoGateway provideGateway(ChangeCardForCreatorInfoModule component, GetFormInfoForConfig configGetter, EscrowConfigLoader configLoader) {
        // A null gateway from the module fails at once with NullPointerException, so it never
        // reaches consumers such as the form info factory.
        return Preconditions.checkNotNullFromProvides(component.provideGateway(configGetter, configLoader));
    }

    @Override
    public ChangeCardForCreatorFormInfoGateway get() {
        // Both providers are resolved, left to right, before the module is called, so a failure in
        // either surfaces before any gateway is built.
        return provideGateway(component, configProvider.get(), hostProvider.get());
    }
}
