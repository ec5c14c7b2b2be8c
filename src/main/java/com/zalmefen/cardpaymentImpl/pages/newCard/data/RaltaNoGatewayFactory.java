/*
 * Creates the newCard-package CardPaymentGatewayImpl from a PayWithNewCard interactor and a
 * ResourceProvider. The gateway type is unqualified and not imported, so it binds to the class in
 * this package rather than the cardList one, whose constructor takes a bound-card interactor and
 * three arguments.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.data;

import app.resources.ResourceProvider;
import com.zalmefen.network.interactors.money.PayWithNewCard;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RaltaNoGatewayFactory implements Factory<CardPaymentGatewayImpl> {
  private final Provider<PayWithNewCard> payWithNewCardProvider;

  /**
   * Supplies the ResourceProvider, passed second to the gateway constructor.
   */
  private final Provider<ResourceProvider> paymentResultHandlerProvider;

  private RaltaNoGatewayFactory(Provider<PayWithNewCard> payWithNewCardProvider,
      Provider<ResourceProvider> paymentResultHandlerProvider) {
    this.payWithNewCardProvider = payWithNewCardProvider;
    this.paymentResultHandlerProvider = paymentResultHandlerProvider;
  }

  @Override
  public CardPaymentGatewayImpl get() {
    // PayWithNewCard is resolved before the ResourceProvider on every call.
    return newInstance(payWithNewCardProvider.get(), paymentResultHandlerProvider.get());
  }

  public static RaltaNoGatewayFactory create(
      Provider<PayWithNewCard> payWithNewCardProvider,
      Provider<ResourceProvider> paymentResultHandlerProvider) {
    return new RaltaNoGatewayFactory(payWithNewCardProvider, paymentResultHandlerProvider);
  }

  public static CardPaymentGatewayImpl newInstance(PayWithNewCard payWithNewCard,
      ResourceProvider paymentResultHandler) {
    return new CardPaymentGatewayImpl(payWithNewCard, paymentResultHandler);
  }
}
