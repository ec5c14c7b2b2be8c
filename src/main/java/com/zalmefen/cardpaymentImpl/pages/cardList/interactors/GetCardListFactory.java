/*
 * Builds GetCardList interactors from a DataLocker and an app.payment.cards CardRepository. get()
 * resolves the locker provider before the repository provider and passes both to newInstance,
 * which only calls the constructor, so each call yields a new interactor.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors;

import app.payment.cards.CardRepository;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCardListFactory implements Factory<GetCardList> {
  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Typed as app.payment.cards.CardRepository, which is a different type from the
   * payment.CardRepository used by the newCard interactors.
   */
  private final Provider<CardRepository> cardListRepositoryProvider;

  private GetCardListFactory(Provider<DataLocker> dataLockerProvider,
      Provider<CardRepository> cardListRepositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.cardListRepositoryProvider = cardListRepositoryProvider;
  }

  @Override
  public GetCardList get() {
    return newInstance(dataLockerProvider.get(), cardListRepositoryProvider.get());
  }

  public static GetCardListFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<CardRepository> cardListRepositoryProvider) {
    return new GetCardListFactory(dataLockerProvider, cardListRepositoryProvider);
  }

  public static GetCardList newInstance(DataLocker dataLocker,
      CardRepository cardListRepository) {
    return new GetCardList(dataLocker, cardListRepository);
  }
}
