/*
 * Supplies InitNewCard objects and has the same shape as EditNewCardFactory. create stores two
 * providers, one for a DataLocker and one for a NewCardRepository. get reads both and hands the
 * values to newInstance, which passes them on to the InitNewCard constructor.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.interactors;

import cardPayment.NewCardRepository;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitNewCardFactory implements Factory<InitNewCard> {

    private final Provider<DataLocker> lockerProvider;

    private final Provider<NewCardRepository> newCardSourceProvider;

    private InitNewCardFactory(Provider<DataLocker> lockerProvider,
                               Provider<NewCardRepository> newCardSourceProvider) {

        this.lockerProvider = lockerProvider;
        this.newCardSourceProvider = newCardSourceProvider;
    }

    /**
     * Stores the providers without calling them, so nothing is fetched until get runs.
     */
    public static InitNewCardFactory create(Provider<DataLocker> lockerProvider,
                                            Provider<NewCardRepository> newCardSourceProvider) {

        return new InitNewCardFactory(lockerProvider, newCardSourceProvider);
    }

    public static InitNewCard newInstance(DataLocker locker, NewCardRepository newCardSource) {
        return new InitNewCard(locker, newCardSource);
    }

    @Override
    public InitNewCard get() {
        // The locker is fetched before the repository, matching the constructor's argument order.
        return newInstance(lockerProvider.get(), newCardSourceProvider.get());
    }

}
