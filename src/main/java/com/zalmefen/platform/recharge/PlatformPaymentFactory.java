/*
 * Builds PlatformPayLauncherImpl from a PaymentsClient and ZenreDexSettings. Both providers are
 * resolved on every get() and passed to newInstance, so each call returns a new launcher.
 */
package com.zalmefen.platform.recharge;

import com.google.android.gms.wallet.PaymentsClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.zenredex.ZenreDexSettings;

/**
 * Uses the same PaymentsClient and ZenreDexSettings types as GetPayWithPlatformButtonImplFactory.
 * Whether both receive the same instances is decided by the providers passed in.
 */
public final class PlatformPaymentFactory implements Factory<PlatformPayLauncherImpl> {
    /**
     * Resolved before gatewayProvider in get(), so if it throws, the settings provider is never
     * called.
     */
    private final Provider<PaymentsClient> serviceProvider;

    private final Provider<ZenreDexSettings> gatewayProvider;

    private PlatformPaymentFactory(
      Provider<PaymentsClient> serviceProvider, Provider<ZenreDexSettings> gatewayProvider) {
        this.serviceProvider = serviceProvider;
        this.gatewayProvider = gatewayProvider;
    }

    public static PlatformPaymentFactory create(Provider<PaymentsClient> serviceProvider,
        Provider<ZenreDexSettings> gatewayProvider) {
        return new PlatformPaymentFactory(serviceProvider, gatewayProvider);
    }

    public static PlatformPayLauncherImpl newInstance(PaymentsClient service,
        ZenreDexSettings gateway) {
        // Lets code that already holds both objects build a launcher without going through
        // providers.
        return new PlatformPayLauncherImpl(service, gateway);
    }

    @Override
    public PlatformPayLauncherImpl get() {
        return newInstance(serviceProvider.get(), gatewayProvider.get());
    }
}
