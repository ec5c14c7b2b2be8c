/*
 * Builds InitExecutorCardList by passing a WalletOneGateway, an SbrRepository, an
 * SbrAvailabilityRepositoryImpl and a DataLocker to AddOfferModule.provideInitExecutorCardList.
 * get resolves the four providers on each call, and the static proxy invokes the module and throws
 * NullPointerException if it returns null; nothing is kept between calls.
 */
package addoffer.di;

import app.addoffer.pricing.SbrAvailabilityRepositoryImpl;
import app.addoffer.pricing.SbrRepository;
import com.zalmefen.addOfferImpl.pages.editOffer.data.WalletOneGateway;
import com.zalmefen.addOfferImpl.pages.editOffer.interactors.InitExecutorCardList;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitExecutorCardListFactory implements Factory<InitExecutorCardList> {
  private final AddOfferModule module;

  private final Provider<WalletOneGateway> walletGatewayProvider;

  private final Provider<SbrRepository> uploadStateProvider;

  /**
   * Typed as the concrete SbrAvailabilityRepositoryImpl rather than an interface, so the graph
   * must have a binding for that exact class.
   */
  private final Provider<SbrAvailabilityRepositoryImpl> cardStateProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private InitExecutorCardListFactory(
      AddOfferModule module,
      Provider<WalletOneGateway> walletGatewayProvider,
      Provider<SbrRepository> uploadStateProvider,
      Provider<SbrAvailabilityRepositoryImpl> cardStateProvider,
      Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.walletGatewayProvider = walletGatewayProvider;
    this.uploadStateProvider = uploadStateProvider;
    this.cardStateProvider = cardStateProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public InitExecutorCardList get() {
    // Resolution order is gateway, SbrRepository, availability repository, DataLocker; a throw
    // from one skips the rest and the module call.
    return proxyProvideInitExecutorCardList(
        module,
        walletGatewayProvider.get(),
        uploadStateProvider.get(),
        cardStateProvider.get(),
        dataLockerProvider.get());
  }

  public static InitExecutorCardListFactory create(
      AddOfferModule module,
      Provider<WalletOneGateway> walletGatewayProvider,
      Provider<SbrRepository> uploadStateProvider,
      Provider<SbrAvailabilityRepositoryImpl> cardStateProvider,
      Provider<DataLocker> dataLockerProvider) {
    // Kept in the constructor's order; no null checks are made here, so a null provider fails only
    // on get.
    return new InitExecutorCardListFactory(
        module,
        walletGatewayProvider,
        uploadStateProvider,
        cardStateProvider,
        dataLockerProvider);
  }

  public static InitExecutorCardList proxyProvideInitExecutorCardList(
      AddOfferModule instance,
      WalletOneGateway walletGateway,
      SbrRepository uploadState,
      SbrAvailabilityRepositoryImpl cardState,
      DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideInitExecutorCardList(walletGateway, uploadState, cardState, dataLocker));
  }
}
