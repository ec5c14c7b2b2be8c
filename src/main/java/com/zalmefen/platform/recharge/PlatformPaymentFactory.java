package com.zalmefen.platform.recharge;

import api.client.HttpClient;

import com.zalmefen.platformAndroid.firebase.Factory;
import dagger.internal.Provider;

import app.zenredex.ZenreDexSettings;

/**
 * Uses the same HttpClient and ZenreDexSettings types as GetPayWithPlatformButtonImplFactory.
 * Whether both receive the same instances is decided by the providers passed in.
 */
public final class PlatformPaymentFactory implements Factory<PlatformPayLauncherImpl> {
    private final Provider<HttpClient> serviceProvider;

    private final Provider<ZenreDexSettings> gatewayProvider;

    private PlatformPaymentFactory(
      Provider<HttpClient> serviceProvider, Provider<ZenreDexSettings> gatewayProvider) {
        this.serviceProvider = serviceProvider;
        this.gatewayProvider = gatewayProvider;
    }

    public static PlatformPaymentFactory create(Provider<HttpClient> serviceProvider,
        Provider<ZenreDexSettings> gatewayProvider) {
        return new PlatformPaymentFactory(serviceProvider, gatewayProvider);
    }

    public static PlatformPayLauncherImpl newInstance(HttpClient service,
        ZenreDexSettings gateway) {
        return new PlatformPayLauncherImpl(service, gateway);
    }

    @Override
    public PlatformPayLauncherImpl get() {
        // Returns a new PlatformPayLauncherImpl per call. serviceProvider is resolved before
        // gatewayProvider.
        return newInstance(serviceProvider.get(), gatewayProvider.get());
    }
}
