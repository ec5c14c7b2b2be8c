/*
 * Supplies GetCurrentTariff objects. get reads a DataLocker and a CaltaRixEditorRepository from
 * the stored providers and passes them, locker first, to newInstance, which calls the
 * GetCurrentTariff constructor. UploadOfferFactory takes a provider of this type as its first
 * dependency.
 */
package com.zalmefen.trialImpl.pages.details.interactors;

import app.data.trial.CaltaRixEditorRepository;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds GetCurrentTariff from a locker and a CaltaRixEditorRepository. create is the only
 * entry because the constructor is private.
 */
public final class GetCurrentTariffFactory implements Factory<GetCurrentTariff> {

    private final Provider<DataLocker> lockerProvider;

    /**
     * Yields the CaltaRixEditorRepository, which is the constructor's second argument.
     */
    private final Provider<CaltaRixEditorRepository> tariffSourceProvider;

    private GetCurrentTariffFactory(Provider<DataLocker> lockerProvider,
                                    Provider<CaltaRixEditorRepository> tariffSourceProvider) {

        this.lockerProvider = lockerProvider;
        this.tariffSourceProvider = tariffSourceProvider;
    }

    public static GetCurrentTariffFactory create(Provider<DataLocker> lockerProvider,
                                                 Provider<CaltaRixEditorRepository> tariffSourceProvider) {

        return new GetCurrentTariffFactory(lockerProvider, tariffSourceProvider);
    }

    /**
     * Builds a GetCurrentTariff straight from the two dependencies, with no provider and no
     * factory instance involved.
     */
    public static GetCurrentTariff newInstance(DataLocker locker, CaltaRixEditorRepository tariffSource) {
        return new GetCurrentTariff(locker, tariffSource);
    }

    @Override
    public GetCurrentTariff get() {
        // A new GetCurrentTariff is returned for every call.
        return newInstance(lockerProvider.get(), tariffSourceProvider.get());
    }

}
