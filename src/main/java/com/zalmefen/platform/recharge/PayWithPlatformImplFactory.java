/*
 * Builds PayWithPlatformImpl from a ResourceProvider and the DoMobilePayment interactor. create
 * keeps one provider for each, and get() resolves both in order and passes them to newInstance.
 * Each call therefore yields a new PayWithPlatformImpl.
 */
package com.zalmefen.platform.recharge;

import com.zalmefen.network.interactors.money.DoMobilePayment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.resources.ResourceProvider;

public final class PayWithPlatformImplFactory implements Factory<PayWithPlatformImpl> {
    /**
     * Supplies the ResourceProvider, which becomes the first constructor argument of
     * PayWithPlatformImpl.
     */
    private final Provider<ResourceProvider> platformProvider;

    /**
     * Supplies the DoMobilePayment interactor, which becomes the second constructor argument.
     */
    private final Provider<DoMobilePayment> paymentProvider;

    private PayWithPlatformImplFactory(
      Provider<ResourceProvider> platformProvider, Provider<DoMobilePayment> paymentProvider) {
        this.platformProvider = platformProvider;
        this.paymentProvider = paymentProvider;
    }

    public static PayWithPlatformImplFactory create(
        Provider<ResourceProvider> platformProvider, Provider<DoMobilePayment> paymentProvider) {
        return new PayWithPlatformImplFactory(platformProvider, paymentProvider);
    }

    public static PayWithPlatformImpl newInstance(ResourceProvider platform,
        DoMobilePayment payment) {
        return new PayWithPlatformImpl(platform, payment);
    }

    @Override
    public PayWithPlatformImpl get() {
        return newInstance(platformProvider.get(), paymentProvider.get());
    }
}
