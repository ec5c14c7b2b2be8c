/*
 * Builds an UploadOfferForFree from six dependencies: a SaveOffer request, an SbrRepositoryView, a
 * DataLocker, a SaveOfferUploadResult, an SbrRepository and an AddJalnoRex. Each get() call pulls
 * every provider once, in that order, and hands the results to the module's
 * provideUploadOfferForFree through the static provideInstance, which rejects a null result so
 * injection never receives null.
 */
package com.zalmefen.addOfferImpl.main.di;

import com.zalmefen.addOfferImpl.main.interactors.AddJalnoRex;
import com.zalmefen.addOfferImpl.main.interactors.SaveOfferUploadResult;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.UploadOfferForFree;
import app.addoffer.pricing.SbrRepository;
import app.addoffer.pricing.SbrRepositoryView;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.solutions.SaveOffer;

public final class UploadOfferForFreeFactory implements dagger.internal.Factory<UploadOfferForFree> {
    private final AddOfferModule module;

    private final dagger.internal.Provider<SaveOffer> saveOfferProvider;

    /**
     * Yields the SbrRepositoryView passed second to the module; the SbrRepository provider further
     * down feeds the fifth argument.
     */
    private final dagger.internal.Provider<SbrRepositoryView> analyticsCallbackProvider;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    /**
     * Supplies the SaveOfferUploadResult interactor, the fourth argument, placed between the
     * DataLocker and the SbrRepository.
     */
    private final dagger.internal.Provider<SaveOfferUploadResult> uploadResultProvider;

    private final dagger.internal.Provider<SbrRepository> analyticsSinkProvider;

    private final dagger.internal.Provider<AddJalnoRex> analyticsProvider;

    /**
     * Only stores the seven inputs; no provider is called until get().
     */
    private UploadOfferForFreeFactory(AddOfferModule addOfferModule, dagger.internal.Provider<SaveOffer> saveOfferProvider, dagger.internal.Provider<SbrRepositoryView> analyticsCallbackProvider, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<SaveOfferUploadResult> uploadResultProvider, dagger.internal.Provider<SbrRepository> analyticsSinkProvider, dagger.internal.Provider<AddJalnoRex> analyticsProvider) {
        this.module = addOfferModule;
        this.saveOfferProvider = saveOfferProvider;
        this.analyticsCallbackProvider = analyticsCallbackProvider;
        this.dataLockerProvider = dataLockerProvider;
        this.uploadResultProvider = uploadResultProvider;
        this.analyticsSinkProvider = analyticsSinkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static UploadOfferForFreeFactory create(AddOfferModule addOfferModule, dagger.internal.Provider<SaveOffer> saveOfferProvider, dagger.internal.Provider<SbrRepositoryView> analyticsCallbackProvider, dagger.internal.Provider<DataLocker> dataLockerProvider, dagger.internal.Provider<SaveOfferUploadResult> uploadResultProvider, dagger.internal.Provider<SbrRepository> analyticsSinkProvider, dagger.internal.Provider<AddJalnoRex> analyticsProvider) {
        return new UploadOfferForFreeFactory(addOfferModule, saveOfferProvider, analyticsCallbackProvider, dataLockerProvider, uploadResultProvider, analyticsSinkProvider, analyticsProvider);
    }

    /**
     * Parameter order must match provideUploadOfferForFree; a direct call with ready-made
     * dependencies skips the providers entirely.
     */
    public static UploadOfferForFree provideInstance(AddOfferModule addOfferModule, SaveOffer saveOffer, SbrRepositoryView sbrRepositoryView, DataLocker dataLocker, SaveOfferUploadResult saveOfferUploadResult, SbrRepository sbrRepository, AddJalnoRex addJalnoRex) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(addOfferModule.provideUploadOfferForFree(saveOffer, sbrRepositoryView, dataLocker, saveOfferUploadResult, sbrRepository, addJalnoRex));
    }

    @Override
    public UploadOfferForFree get() {
        // Providers are queried left to right, so SaveOffer first and AddJalnoRex last; if one
        // throws, the later providers are not called and the module never runs.
        return provideInstance(this.module, this.saveOfferProvider.get(), this.analyticsCallbackProvider.get(), this.dataLockerProvider.get(), this.uploadResultProvider.get(), this.analyticsSinkProvider.get(), this.analyticsProvider.get());
    }
}
