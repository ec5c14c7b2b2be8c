/*
 * Supplies GetTariff objects from a DataLocker provider and a CaltaRixEditorRepository provider.
 * get fetches both, locker first, and newInstance passes them to the GetTariff constructor. Its
 * dependencies match those of GetCurrentTariffFactory in type and order.
 */
package com.zalmefen.trialImpl.pages.tariffs.interactors;

import app.data.trial.CaltaRixEditorRepository;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds GetTariff from a locker and a CaltaRixEditorRepository. create is the only entry
 * because the constructor is private.
 */
public final class GetTariffFactory implements Factory<GetTariff> {

    private final Provider<DataLocker> lockerProvider;

    private final Provider<CaltaRixEditorRepository> tariffSourceProvider;

    private GetTariffFactory(Provider<DataLocker> lockerProvider,
                             Provider<CaltaRixEditorRepository> tariffSourceProvider) {

        this.lockerProvider = lockerProvider;
        this.tariffSourceProvider = tariffSourceProvider;
    }

    /**
     * Only keeps the providers; the locker and repository are fetched anew on each get.
     */
    public static GetTariffFactory create(Provider<DataLocker> lockerProvider,
                                          Provider<CaltaRixEditorRepository> tariffSourceProvider) {

        return new GetTariffFactory(lockerProvider, tariffSourceProvider);
    }

    /**
     * Builds a GetTariff from dependencies already in hand, without any factory instance.
     */
    public static GetTariff newInstance(DataLocker locker, CaltaRixEditorRepository tariffSource) {
        return new GetTariff(locker, tariffSource);
    }

    @Override
    public GetTariff get() {
        // Every call builds a new GetTariff.
        return newInstance(lockerProvider.get(), tariffSourceProvider.get());
    }

}
