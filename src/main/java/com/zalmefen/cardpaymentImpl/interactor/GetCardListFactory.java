/*
 * Dagger factory that builds a GetCardList interactor from three dependencies: the network-layer
 * GetCardList of the same simple name, a FeaturingManager and a CardPaymentInitInfo. create stores
 * the three providers behind a private constructor. get pulls one value from each and passes them
 * to newInstance, which can also be called directly with ready values.
 */
package com.zalmefen.cardpaymentImpl.interactor;

import app.cardinit.CardPaymentInitInfo;
import dagger.internal.Factory;
import dagger.internal.Provider;
import featuring.FeaturingManager;

public final class GetCardListFactory implements Factory<GetCardList> {
  /**
   * Fully qualified because it shares the simple name GetCardList with the class this factory
   * produces.
   */
  private final Provider<com.zalmefen.network.interactors.money.GetCardList> cardListProvider;

  private final Provider<FeaturingManager> cardListPaymentProvider;

  private final Provider<CardPaymentInitInfo> cardListRepositoryProvider;

  private GetCardListFactory(
      Provider<com.zalmefen.network.interactors.money.GetCardList> cardListProvider,
      Provider<FeaturingManager> cardListPaymentProvider,
      Provider<CardPaymentInitInfo> cardListRepositoryProvider) {
    this.cardListProvider = cardListProvider;
    this.cardListPaymentProvider = cardListPaymentProvider;
    this.cardListRepositoryProvider = cardListRepositoryProvider;
  }

  @Override
  public GetCardList get() {
    // Builds a new GetCardList on every call, reading the providers in constructor-argument order.
    return newInstance(cardListProvider.get(), cardListPaymentProvider.get(), cardListRepositoryProvider.get());
  }

  public static GetCardListFactory create(
      Provider<com.zalmefen.network.interactors.money.GetCardList> cardListProvider,
      Provider<FeaturingManager> cardListPaymentProvider,
      Provider<CardPaymentInitInfo> cardListRepositoryProvider) {
    return new GetCardListFactory(cardListProvider, cardListPaymentProvider, cardListRepositoryProvider);
  }

  public static GetCardList newInstance(com.zalmefen.network.interactors.money.GetCardList cardList,
      FeaturingManager cardListPaymentInteractor, CardPaymentInitInfo cardListRepository) {
    return new GetCardList(cardList, cardListPaymentInteractor, cardListRepository);
  }
}
