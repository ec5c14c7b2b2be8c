/*
 * Supplies EditNewCard objects from a DataLocker provider and a NewCardRepository provider. get
 * fetches one value from each, locker first, and newInstance passes them to the EditNewCard
 * constructor.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.interactors;

import cardPayment.NewCardRepository;

import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditNewCardFactory implements Factory<EditNewCard> {

    private final Provider<DataLocker> lockerProvider;

    private final Provider<NewCardRepository> newCardSourceProvider;

    private EditNewCardFactory(Provider<DataLocker> lockerProvider, Provider<NewCardRepository> newCardSourceProvider) {
        this.lockerProvider = lockerProvider;
        this.newCardSourceProvider = newCardSourceProvider;
    }

    public static EditNewCardFactory create(Provider<DataLocker> lockerProvider,
                                            Provider<NewCardRepository> newCardSourceProvider) {

        return new EditNewCardFactory(lockerProvider, newCardSourceProvider);
    }

    /**
     * Builds an EditNewCard directly from ready dependencies, without going through providers.
     */
    public static EditNewCard newInstance(DataLocker locker, NewCardRepository newCardSource) {
        return new EditNewCard(locker, newCardSource);
    }

    @Override
    public EditNewCard get() {
        // Each call produces a separate EditNewCard; any sharing of the locker or repository is up
        // to the providers.
        return newInstance(lockerProvider.get(), newCardSourceProvider.get());
    }

}
