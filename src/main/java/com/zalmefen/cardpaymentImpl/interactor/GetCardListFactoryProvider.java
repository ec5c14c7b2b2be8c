/*
 * Dagger factory for CardPaymentReducer that needs no dependencies. create hands back one shared
 * factory held by a lazily initialized holder class, while get and newInstance build a fresh
 * reducer on each call.
 */
package com.zalmefen.cardpaymentImpl.interactor;

import dagger.internal.Factory;

public final class GetCardListFactoryProvider implements Factory<CardPaymentReducer> {
  private static final class SingletonHolder {
    static final GetCardListFactoryProvider INSTANCE_FACTORY = new GetCardListFactoryProvider();
  }

  public static GetCardListFactoryProvider create() {
    return SingletonHolder.INSTANCE_FACTORY;
  }

  public static CardPaymentReducer newInstance() {
    return new CardPaymentReducer();
  }

  @Override
  public CardPaymentReducer get() {
    return newInstance();
  }
}
