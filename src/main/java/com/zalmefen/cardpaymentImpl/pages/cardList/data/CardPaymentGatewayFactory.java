/*
 * Assembles the cardList-package CardPaymentGatewayImpl from three injected parts: a
 * PayWithBoundCard interactor, a ResourceProvider and a PurchaseErrorReporter. get() resolves all
 * three providers left to right, and newInstance passes them to the constructor in that same
 * order. CardPaymentGatewayImpl is neither imported nor qualified, so it resolves to the class in
 * this package, not the same-named type in the newCard data package.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.data;

import app.resources.ResourceProvider;
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.PurchaseErrorReporter;
import com.zalmefen.network.interactors.money.PayWithBoundCard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardPaymentGatewayFactory implements Factory<CardPaymentGatewayImpl> {
  private final Provider<PayWithBoundCard> payWithBoundCardProvider;

  /**
   * Supplies the ResourceProvider, passed as the second constructor argument.
   */
  private final Provider<ResourceProvider> paymentResultHandlerProvider;

  /**
   * Supplies the PurchaseErrorReporter, passed as the third constructor argument.
   */
  private final Provider<PurchaseErrorReporter> cardListInitInteractorProvider;

  private CardPaymentGatewayFactory(Provider<PayWithBoundCard> payWithBoundCardProvider,
      Provider<ResourceProvider> paymentResultHandlerProvider,
      Provider<PurchaseErrorReporter> cardListInitInteractorProvider) {
    this.payWithBoundCardProvider = payWithBoundCardProvider;
    this.paymentResultHandlerProvider = paymentResultHandlerProvider;
    this.cardListInitInteractorProvider = cardListInitInteractorProvider;
  }

  @Override
  public CardPaymentGatewayImpl get() {
    return newInstance(payWithBoundCardProvider.get(), paymentResultHandlerProvider.get(), cardListInitInteractorProvider.get());
  }

  public static CardPaymentGatewayFactory create(
      Provider<PayWithBoundCard> payWithBoundCardProvider,
      Provider<ResourceProvider> paymentResultHandlerProvider,
      Provider<PurchaseErrorReporter> cardListInitInteractorProvider) {
    return new CardPaymentGatewayFactory(payWithBoundCardProvider, paymentResultHandlerProvider, cardListInitInteractorProvider);
  }

  public static CardPaymentGatewayImpl newInstance(PayWithBoundCard payWithBoundCard,
      ResourceProvider paymentResultHandler, PurchaseErrorReporter purchaseErrorReporter) {
    return new CardPaymentGatewayImpl(payWithBoundCard, paymentResultHandler, purchaseErrorReporter);
  }
}
