/*
 * Produces InitNewCard interactors from a DataLocker and a payment.CardRepository, the same two
 * dependencies as EditNewCardFactory in this package. Each get() resolves the providers in field
 * order and calls the constructor through newInstance, creating a new instance per call.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.interactors;

import com.zalmefen.data.repositories.DataLocker;
import payment.CardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitNewCardFactory implements Factory<InitNewCard> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CardRepository> newCardRepositoryProvider;

  private InitNewCardFactory(Provider<DataLocker> dataLockerProvider,
      Provider<CardRepository> newCardRepositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.newCardRepositoryProvider = newCardRepositoryProvider;
  }

  @Override
  public InitNewCard get() {
    return newInstance(dataLockerProvider.get(), newCardRepositoryProvider.get());
  }

  /**
   * This method only stores the providers; none is called until get(), so a failing dependency
   * surfaces on first use rather than here.
   */
  public static InitNewCardFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<CardRepository> newCardRepositoryProvider) {
    return new InitNewCardFactory(dataLockerProvider, newCardRepositoryProvider);
  }

  public static InitNewCard newInstance(DataLocker dataLocker,
      CardRepository newCardRepository) {
    return new InitNewCard(dataLocker, newCardRepository);
  }
}
