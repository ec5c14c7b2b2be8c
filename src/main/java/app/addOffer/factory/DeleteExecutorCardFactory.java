/*
 * Builds the interactors-package DeleteExecutorCard by passing five dependencies to
 * ExecutorCardsModule.provideDeleteInteractor. create only stores the module and the five
 * providers. Each later get() resolves every provider once, in declaration order, and hands the
 * results to newInstance. newInstance can also be called directly with ready-made values, which
 * skips the providers.
 */
package app.addOffer.factory;

import com.zalmefen.addOfferImpl.pages.executorCards.interactors.DeleteExecutorCard;
import com.zalmefen.data.repositories.DataLocker;

import app.addoffer.pricing.SbrRepository;
import app.addoffer.pricing.SbrRepositoryView;
import app.data.results.EscrowConfigLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeleteExecutorCardFactory implements Factory<DeleteExecutorCard> {
  private final ExecutorCardsModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SbrRepositoryView> selectionStoreProvider;

  private final Provider<SbrRepository> storeProvider;

  /**
   * This network-config DeleteExecutorCard is a different type from the interactors
   * DeleteExecutorCard that this factory produces. It is written with its full package name so it
   * does not clash with the import.
   */
  private final Provider<com.zalmefen.network.interactors.config.DeleteExecutorCard> cardProvider;

  private final Provider<EscrowConfigLoader> networkProvider;

  private DeleteExecutorCardFactory(ExecutorCardsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<SbrRepositoryView> selectionStoreProvider,
      Provider<SbrRepository> storeProvider,
      Provider<com.zalmefen.network.interactors.config.DeleteExecutorCard> cardProvider,
      Provider<EscrowConfigLoader> networkProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.selectionStoreProvider = selectionStoreProvider;
    this.storeProvider = storeProvider;
    this.cardProvider = cardProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Stores the arguments without checking or resolving them, so a null provider only shows up as a
   * NullPointerException when get() dereferences it.
   */
  public static DeleteExecutorCardFactory create(ExecutorCardsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<SbrRepositoryView> selectionStoreProvider,
      Provider<SbrRepository> storeProvider,
      Provider<com.zalmefen.network.interactors.config.DeleteExecutorCard> cardProvider,
      Provider<EscrowConfigLoader> networkProvider) {
    return new DeleteExecutorCardFactory(module, dataLockerProvider, selectionStoreProvider, storeProvider, cardProvider, networkProvider);
  }

  public static DeleteExecutorCard newInstance(ExecutorCardsModule module, DataLocker dataLocker,
      SbrRepositoryView selectionStore, SbrRepository store,
      com.zalmefen.network.interactors.config.DeleteExecutorCard card,
      EscrowConfigLoader network) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws
    // NullPointerException if provideDeleteInteractor returned null.
    return Preconditions.checkNotNullFromProvides(module.provideDeleteInteractor(dataLocker, selectionStore, store, card, network));
  }

  @Override
  public DeleteExecutorCard get() {
    // Java evaluates arguments left to right, so the five provider get() calls run in this order
    // on every call. Whether they yield fresh or shared objects depends on the providers, not on
    // this class.
    return newInstance(module, dataLockerProvider.get(), selectionStoreProvider.get(), storeProvider.get(), cardProvider.get(), networkProvider.get());
  }
}
