/*
 * Wires the Google Play services PaymentsClient, the PaymentConfigLoader and ZenreDexSettings into
 * a new GetPayWithPlatformButtonImpl. create captures the providers, and newInstance is the single
 * place the constructor is called. newInstance is used both by get() and by callers that already
 * hold the dependencies.
 */
package com.zalmefen.platform.recharge;

import com.google.android.gms.wallet.PaymentsClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.data.results.PaymentConfigLoader;

import app.zenredex.ZenreDexSettings;

/**
 * Builds GetPayWithPlatformButtonImpl from a PaymentsClient, a PaymentConfigLoader and
 * ZenreDexSettings. All three are fetched from their providers on each get().
 */
public final class GetPayWithPlatformButtonImplFactory implements Factory<GetPayWithPlatformButtonImpl> {
    /**
     * Resolved on every get(), so whether buttons share one PaymentsClient depends on how this
     * provider is scoped.
     */
    private final Provider<PaymentsClient> serviceProvider;

    /**
     * Supplies the PaymentConfigLoader passed as the interactor argument.
     */
    private final Provider<PaymentConfigLoader> interactorProvider;

    /**
     * Supplies the ZenreDexSettings passed as the gateway argument.
     */
    private final Provider<ZenreDexSettings> gatewayProvider;

    private GetPayWithPlatformButtonImplFactory(
      Provider<PaymentsClient> serviceProvider,
      Provider<PaymentConfigLoader> interactorProvider,
      Provider<ZenreDexSettings> gatewayProvider) {
        this.serviceProvider = serviceProvider;
        this.interactorProvider = interactorProvider;
        this.gatewayProvider = gatewayProvider;
    }

    public static GetPayWithPlatformButtonImplFactory create(
        Provider<PaymentsClient> serviceProvider,
        Provider<PaymentConfigLoader> interactorProvider,
        Provider<ZenreDexSettings> gatewayProvider) {
        return new GetPayWithPlatformButtonImplFactory(serviceProvider, interactorProvider, gatewayProvider);
    }

    public static GetPayWithPlatformButtonImpl newInstance(PaymentsClient service,
        PaymentConfigLoader interactor, ZenreDexSettings gateway) {
        return new GetPayWithPlatformButtonImpl(service, interactor, gateway);
    }

    @Override
    public GetPayWithPlatformButtonImpl get() {
        // Providers are resolved left to right, so a failure in the PaymentsClient provider means
        // the other two are never called.
        return newInstance(serviceProvider.get(), interactorProvider.get(), gatewayProvider.get());
    }
}
