/*
 * Builds the offers-page SendJobOffer interactor for Dagger, wrapping the network-layer class of
 * the same simple name together with a TaskOffersRepository and a DataLocker. create() returns the
 * factory, get() draws one value from each provider, and newInstance forwards them to the
 * constructor in the same order.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendJobOfferFactory implements Factory<SendJobOffer> {

  /**
   * Fully qualified because the network interactor shares the simple name SendJobOffer with the
   * class this factory produces.
   */
  private final Provider<com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer> sendJobOfferProvider;

  private final Provider<TaskOffersRepository> offersDataProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private SendJobOfferFactory(
      Provider<com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer> sendJobOfferProvider,
      Provider<TaskOffersRepository> offersDataProvider, Provider<DataLocker> dataLockerProvider) {
    this.sendJobOfferProvider = sendJobOfferProvider;
    this.offersDataProvider = offersDataProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static SendJobOfferFactory create(
      Provider<com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer> sendJobOfferProvider,
      Provider<TaskOffersRepository> offersDataProvider, Provider<DataLocker> dataLockerProvider) {
    return new SendJobOfferFactory(sendJobOfferProvider, offersDataProvider, dataLockerProvider);
  }

  public static SendJobOffer newInstance(com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer sendJobOffer,
      TaskOffersRepository offersData, DataLocker dataLocker) {
    // The unqualified SendJobOffer here is the interactor in this package, not the network one
    // passed in.
    return new SendJobOffer(sendJobOffer, offersData, dataLocker);
  }

  @Override
  public SendJobOffer get() {
    // Each call asks every provider again; this factory keeps no instance between calls.
    return newInstance(sendJobOfferProvider.get(), offersDataProvider.get(), dataLockerProvider.get());
  }
}
