/*
 * Dagger factory for UploadBoundCard, combining a CardPayment, an InitInfo and a ResourceProvider.
 * The private constructor leaves create as the way to obtain the factory. get reads one value from
 * each provider and passes them through newInstance, which keeps the constructor argument order in
 * one place.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.interactors;

import app.payment.card.CardPayment;
import app.payment.card.InitInfo;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadBoundCardFactory implements Factory<UploadBoundCard> {
  private final Provider<CardPayment> gatewayProvider;

  private final Provider<InitInfo> orderInfoProvider;

  private final Provider<ResourceProvider> resourcesManagerProvider;

  private UploadBoundCardFactory(Provider<CardPayment> gatewayProvider,
      Provider<InitInfo> orderInfoProvider, Provider<ResourceProvider> resourcesManagerProvider) {
    this.gatewayProvider = gatewayProvider;
    this.orderInfoProvider = orderInfoProvider;
    this.resourcesManagerProvider = resourcesManagerProvider;
  }

  @Override
  public UploadBoundCard get() {
    // Providers are queried in constructor order, and a new UploadBoundCard results each time; an
    // exception from any provider stops construction.
    return newInstance(gatewayProvider.get(), orderInfoProvider.get(), resourcesManagerProvider.get());
  }

  public static UploadBoundCardFactory create(Provider<CardPayment> gatewayProvider,
      Provider<InitInfo> orderInfoProvider, Provider<ResourceProvider> resourcesManagerProvider) {
    return new UploadBoundCardFactory(gatewayProvider, orderInfoProvider, resourcesManagerProvider);
  }

  public static UploadBoundCard newInstance(CardPayment gateway, InitInfo orderInfo,
      ResourceProvider resourcesManager) {
    return new UploadBoundCard(gateway, orderInfo, resourcesManager);
  }
}
