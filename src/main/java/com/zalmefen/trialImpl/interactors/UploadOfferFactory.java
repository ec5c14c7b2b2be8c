/*
 * Supplies UploadOffer objects from three providers. get pulls a GetCurrentTariff, a
 * ProlongationStatus and an ActivateTrial and hands them to newInstance, which calls the
 * UploadOffer constructor with the arguments in that same order.
 */
package com.zalmefen.trialImpl.interactors;

import com.zalmefen.network.interactors.zendaLix.ActivateTrial;
import com.zalmefen.trialImpl.pages.details.interactors.GetCurrentTariff;

import dagger.internal.Factory;
import dagger.internal.Provider;

import caltarix.ProlongationStatus;

public final class UploadOfferFactory implements Factory<UploadOffer> {
    private final Provider<GetCurrentTariff> currentTariffProvider;

    /**
     * Yields the ProlongationStatus that becomes the constructor's second argument; when wiring,
     * go by its type rather than its name.
     */
    private final Provider<ProlongationStatus> offerSourceProvider;

    private final Provider<ActivateTrial> trialProvider;

    private UploadOfferFactory(Provider<GetCurrentTariff> currentTariffProvider,
                               Provider<ProlongationStatus> offerSourceProvider,
                               Provider<ActivateTrial> trialProvider) {

        this.currentTariffProvider = currentTariffProvider;
        this.offerSourceProvider = offerSourceProvider;
        this.trialProvider = trialProvider;
    }

    /**
     * Only stores the providers; nothing is fetched from them until get runs.
     */
    public static UploadOfferFactory create(Provider<GetCurrentTariff> currentTariffProvider,
                                            Provider<ProlongationStatus> offerSourceProvider,
                                            Provider<ActivateTrial> trialProvider) {

        return new UploadOfferFactory(currentTariffProvider, offerSourceProvider, trialProvider);
    }

    /**
     * Builds an UploadOffer directly from three dependencies already in hand, with no provider
     * involved.
     */
    public static UploadOffer newInstance(GetCurrentTariff currentTariff,
                                          ProlongationStatus offerSource,
                                          ActivateTrial trial) {

        return new UploadOffer(currentTariff, offerSource, trial);
    }

    @Override
    public UploadOffer get() {
        // Calls get on all three providers for every call and returns a new UploadOffer each time;
        // whether the dependencies are shared or new is up to those providers.
        return newInstance(currentTariffProvider.get(), offerSourceProvider.get(), trialProvider.get());
    }

}
