/*
 * Produces InitCardList interactors, wiring in a DataLocker, an app.payment.cards CardRepository
 * and the cardList InitInfo. Each get() fetches all three from their providers in declaration
 * order and calls the constructor through newInstance, with no caching.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors;

import app.payment.cards.CardRepository;
import com.zalmefen.cardpaymentImpl.pages.cardList.data.InitInfo;
import com.zalmefen.data.repositories.DataLocker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitCardListFactory implements Factory<InitCardList> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CardRepository> cardListRepositoryProvider;

  /**
   * This InitInfo comes from the cardList data package; the newCard pages import a separate
   * InitInfo type from their own data package.
   */
  private final Provider<InitInfo> initInfoProvider;

  private InitCardListFactory(Provider<DataLocker> dataLockerProvider,
      Provider<CardRepository> cardListRepositoryProvider,
      Provider<InitInfo> initInfoProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.cardListRepositoryProvider = cardListRepositoryProvider;
    this.initInfoProvider = initInfoProvider;
  }

  @Override
  public InitCardList get() {
    return newInstance(dataLockerProvider.get(), cardListRepositoryProvider.get(), initInfoProvider.get());
  }

  public static InitCardListFactory create(Provider<DataLocker> dataLockerProvider,
      Provider<CardRepository> cardListRepositoryProvider,
      Provider<InitInfo> initInfoProvider) {
    return new InitCardListFactory(dataLockerProvider, cardListRepositoryProvider, initInfoProvider);
  }

  /**
   * Argument order mirrors the InitCardList constructor, and the three types all differ, so a
   * swapped argument fails to compile.
   */
  public static InitCardList newInstance(DataLocker dataLocker,
      CardRepository cardListRepository, InitInfo initInfo) {
    return new InitCardList(dataLocker, cardListRepository, initInfo);
  }
}
