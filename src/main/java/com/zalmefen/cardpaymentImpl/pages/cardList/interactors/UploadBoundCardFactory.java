/*
 * Constructs UploadBoundCard interactors from a PayForObjectApi, the cardList InitInfo and a
 * ResourceProvider. get() resolves the three providers in that order, and newInstance passes the
 * results straight to the constructor; the providers are consulted again on every call.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors;

import app.payment.cards.PayForObjectApi;
import app.resources.ResourceProvider;
import com.zalmefen.cardpaymentImpl.pages.cardList.data.InitInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadBoundCardFactory implements Factory<UploadBoundCard> {
  /**
   * Supplies the PayForObjectApi, passed first to the constructor.
   */
  private final Provider<PayForObjectApi> cardUploadRepositoryProvider;

  private final Provider<InitInfo> initInfoProvider;

  /**
   * Supplies the ResourceProvider, passed as the third constructor argument.
   */
  private final Provider<ResourceProvider> paymentResultHandlerProvider;

  private UploadBoundCardFactory(Provider<PayForObjectApi> cardUploadRepositoryProvider,
      Provider<InitInfo> initInfoProvider,
      Provider<ResourceProvider> paymentResultHandlerProvider) {
    this.cardUploadRepositoryProvider = cardUploadRepositoryProvider;
    this.initInfoProvider = initInfoProvider;
    this.paymentResultHandlerProvider = paymentResultHandlerProvider;
  }

  @Override
  public UploadBoundCard get() {
    return newInstance(cardUploadRepositoryProvider.get(), initInfoProvider.get(), paymentResultHandlerProvider.get());
  }

  public static UploadBoundCardFactory create(
      Provider<PayForObjectApi> cardUploadRepositoryProvider,
      Provider<InitInfo> initInfoProvider,
      Provider<ResourceProvider> paymentResultHandlerProvider) {
    return new UploadBoundCardFactory(cardUploadRepositoryProvider, initInfoProvider, paymentResultHandlerProvider);
  }

  /**
   * The parameter names follow the factory's field names; the types, not the names, decide which
   * value goes into which constructor slot.
   */
  public static UploadBoundCard newInstance(PayForObjectApi cardUploadRepository,
      InitInfo initInfo, ResourceProvider paymentResultHandler) {
    return new UploadBoundCard(cardUploadRepository, initInfo, paymentResultHandler);
  }
}
