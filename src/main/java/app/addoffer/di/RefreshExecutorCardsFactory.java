/*
 * Produces RefreshExecutorCards objects from six dependencies via
 * BindExecutorCardModule.provideRefreshExecutorCards. SbrRepository and SbrRepositoryView are
 * distinct types passed as separate arguments. The EscrowConfigLoader is the same type that
 * GetFormInfoFactory takes. Each get() asks all six providers in turn, forwards the values with
 * the module, and passes the module's result through Preconditions.e.
 */
package app.addoffer.di;

import com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors.RefreshExecutorCards;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.config.GetCards;
import app.addoffer.pricing.SbrRepository;
import app.addoffer.pricing.SbrRepositoryView;
import app.data.results.EscrowConfigLoader;
import app.featuring.FeaturingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RefreshExecutorCardsFactory implements Factory<RefreshExecutorCards> {
  private final BindExecutorCardModule component;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the SbrRepository that the module receives as offerStore. The same type reaches the
   * upload factories under the name uploadStore.
   */
  private final Provider<SbrRepository> offerStoreProvider;

  /**
   * Supplies the SbrRepositoryView passed as cardStore, directly after the SbrRepository.
   */
  private final Provider<SbrRepositoryView> cardStoreProvider;

  private final Provider<EscrowConfigLoader> formInfoRepositoryProvider;

  private final Provider<GetCards> getCardsProvider;

  /**
   * Supplies the FeaturingManager passed as session, the module's last argument.
   */
  private final Provider<FeaturingManager> sessionProvider;

  private RefreshExecutorCardsFactory(BindExecutorCardModule component,
                                      Provider<DataLocker> dataLockerProvider,
                                      Provider<SbrRepository> offerStoreProvider,
                                      Provider<SbrRepositoryView> cardStoreProvider,
                                      Provider<EscrowConfigLoader> formInfoRepositoryProvider,
                                      Provider<GetCards> getCardsProvider,
                                      Provider<FeaturingManager> sessionProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.offerStoreProvider = offerStoreProvider;
    this.cardStoreProvider = cardStoreProvider;
    this.formInfoRepositoryProvider = formInfoRepositoryProvider;
    this.getCardsProvider = getCardsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RefreshExecutorCards get() {
    // The arguments follow the same order as the constructor and create. Adding a dependency
    // therefore means changing the constructor, create, the static provide method and the module
    // call together.
    return provideRefreshExecutorCards(component, dataLockerProvider.get(), offerStoreProvider.get(), cardStoreProvider.get(), formInfoRepositoryProvider.get(), getCardsProvider.get(), sessionProvider.get());
  }

  public static RefreshExecutorCardsFactory create(BindExecutorCardModule component,
                                                   Provider<DataLocker> dataLockerProvider,
                                                   Provider<SbrRepository> offerStoreProvider,
                                                   Provider<SbrRepositoryView> cardStoreProvider,
                                                   Provider<EscrowConfigLoader> formInfoRepositoryProvider,
                                                   Provider<GetCards> getCardsProvider,
                                                   Provider<FeaturingManager> sessionProvider) {
    return new RefreshExecutorCardsFactory(component, dataLockerProvider, offerStoreProvider, cardStoreProvider, formInfoRepositoryProvider, getCardsProvider, sessionProvider);
  }

  /**
   * Argument values are forwarded without checks. A null instance throws NullPointerException at
   * the call.
   */
  public static RefreshExecutorCards provideRefreshExecutorCards(
      BindExecutorCardModule instance, DataLocker dataLocker, SbrRepository offerStore,
      SbrRepositoryView cardStore, EscrowConfigLoader formInfoRepository, GetCards getCards,
      FeaturingManager session) {
    return Preconditions.e(instance.provideRefreshExecutorCards(dataLocker, offerStore, cardStore, formInfoRepository, getCards, session));
  }
}
