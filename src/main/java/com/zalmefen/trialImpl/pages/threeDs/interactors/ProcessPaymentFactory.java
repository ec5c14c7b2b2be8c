/*
 * Supplies ProcessPayment objects. get fetches a GetOrderStatus from the stored provider, and
 * newInstance passes it to the ProcessPayment constructor, giving a new object per call.
 */
package com.zalmefen.trialImpl.pages.threeDs.interactors;

import com.zalmefen.network.interactors.money.GetOrderStatus;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProcessPaymentFactory implements Factory<ProcessPayment> {
    private final Provider<GetOrderStatus> statusProvider;

    private ProcessPaymentFactory(Provider<GetOrderStatus> statusProvider) {
        this.statusProvider = statusProvider;
    }

    public static ProcessPaymentFactory create(Provider<GetOrderStatus> statusProvider) {
        return new ProcessPaymentFactory(statusProvider);
    }

    /**
     * Builds a ProcessPayment from a GetOrderStatus already in hand, skipping the provider.
     */
    public static ProcessPayment newInstance(GetOrderStatus status) {
        return new ProcessPayment(status);
    }

    @Override
    public ProcessPayment get() {
        return newInstance(statusProvider.get());
    }

}
