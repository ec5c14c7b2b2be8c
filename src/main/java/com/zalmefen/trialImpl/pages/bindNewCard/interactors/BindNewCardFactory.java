/*
 * Supplies BindNewCard objects built from four dependencies: a DataLocker, a NewCardRepository, a
 * PaymentRepository and an InitInfo. create stores one provider for each of them. get fetches one
 * value from every provider and passes the four values to newInstance, which calls the BindNewCard
 * constructor. The four are kept in the same order at every step, from create through to the
 * constructor.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.interactors;

import cardPayment.NewCardRepository;
import cardPayment.PaymentRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.trialImpl.pages.bindNewCard.data.InitInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BindNewCardFactory implements Factory<BindNewCard> {

    /**
     * Source of the DataLocker that is the first BindNewCard argument.
     */
    private final Provider<DataLocker> lockerProvider;

    /**
     * Yields the NewCardRepository, which is second in every argument list here.
     */
    private final Provider<NewCardRepository> newCardSourceProvider;
    /**
     * formStateProvider supplies a PaymentRepository and cardStoreProvider an InitInfo. When
     * wiring, pair them by type, not by name.
     */
    private final Provider<PaymentRepository> formStateProvider;
    private final Provider<InitInfo> cardStoreProvider;

    private BindNewCardFactory(Provider<DataLocker> lockerProvider,
                               Provider<NewCardRepository> newCardSourceProvider,
                               Provider<PaymentRepository> formStateProvider,
                               Provider<InitInfo> cardStoreProvider) {

        this.lockerProvider = lockerProvider;
        this.newCardSourceProvider = newCardSourceProvider;
        this.formStateProvider = formStateProvider;
        this.cardStoreProvider = cardStoreProvider;
    }

    /**
     * Takes the providers in constructor order and makes no get calls until a BindNewCard is
     * requested.
     */
    public static BindNewCardFactory create(Provider<DataLocker> lockerProvider,
                                            Provider<NewCardRepository> newCardSourceProvider,
                                            Provider<PaymentRepository> formStateProvider,
                                            Provider<InitInfo> cardStoreProvider) {

        return new BindNewCardFactory(lockerProvider, newCardSourceProvider, formStateProvider, cardStoreProvider);
    }

    public static BindNewCard newInstance(DataLocker locker,
                                          NewCardRepository newCardSource,
                                          PaymentRepository formState,
                                          InitInfo cardStore) {

        // Argument order follows the BindNewCard constructor: locker, NewCardRepository,
        // PaymentRepository, InitInfo.
        return new BindNewCard(locker, newCardSource, formState, cardStore);
    }

    @Override
    public BindNewCard get() {
        // Asks the providers in argument order, locker first, and returns a new BindNewCard for
        // each call; a provider that throws stops the build before the constructor runs.
        return newInstance(lockerProvider.get(), newCardSourceProvider.get(), formStateProvider.get(), cardStoreProvider.get());
    }

}
