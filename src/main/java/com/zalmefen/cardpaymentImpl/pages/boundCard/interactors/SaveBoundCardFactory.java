/*
 * Dagger factory that builds a SaveBoundCard from a DataLocker and a BoundCardRepository. The
 * constructor is private, so the factory can only be obtained through create. get fetches both
 * dependencies and delegates to newInstance, which callers may also invoke with values they
 * already have.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.interactors;

import app.payment.card.BoundCardRepository;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveBoundCardFactory implements Factory<SaveBoundCard> {
  private final Provider<DataLocker> lockerProvider;

  private final Provider<BoundCardRepository> cardRepositoryProvider;

  private SaveBoundCardFactory(Provider<DataLocker> lockerProvider,
      Provider<BoundCardRepository> cardRepositoryProvider) {
    this.lockerProvider = lockerProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public SaveBoundCard get() {
    // A new SaveBoundCard per call; any sharing depends on the providers' own scoping.
    return newInstance(lockerProvider.get(), cardRepositoryProvider.get());
  }

  public static SaveBoundCardFactory create(Provider<DataLocker> lockerProvider,
      Provider<BoundCardRepository> cardRepositoryProvider) {
    return new SaveBoundCardFactory(lockerProvider, cardRepositoryProvider);
  }

  public static SaveBoundCard newInstance(DataLocker locker, BoundCardRepository cardRepository) {
    return new SaveBoundCard(locker, cardRepository);
  }
}
