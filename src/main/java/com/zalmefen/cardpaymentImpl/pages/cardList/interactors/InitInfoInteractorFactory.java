/*
 * Supplies PurchaseErrorReporter instances built around the cardList InitInfo: get() reads the
 * InitInfo provider once per call, and newInstance passes that value to the reporter's
 * constructor.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors;

import com.zalmefen.cardpaymentImpl.pages.cardList.data.InitInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InitInfoInteractorFactory implements Factory<PurchaseErrorReporter> {
  private final Provider<InitInfo> initInfoProvider;

  private InitInfoInteractorFactory(Provider<InitInfo> initInfoProvider) {
    this.initInfoProvider = initInfoProvider;
  }

  @Override
  public PurchaseErrorReporter get() {
    return newInstance(initInfoProvider.get());
  }

  public static InitInfoInteractorFactory create(Provider<InitInfo> initInfoProvider) {
    return new InitInfoInteractorFactory(initInfoProvider);
  }

  /**
   * Static entry for building a reporter directly from an InitInfo already at hand.
   */
  public static PurchaseErrorReporter newInstance(InitInfo initInfo) {
    return new PurchaseErrorReporter(initInfo);
  }
}
