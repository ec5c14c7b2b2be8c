/*
 * Produces the PrinoRioCard interactor. create captures the module and two providers. get()
 * resolves the DataLocker and the SbrRepositoryView and passes them, through newInstance, to
 * ExecutorCardsModule.provideSelectInteractor. The result is one of the dependencies that
 * ExecutorCardsControllerFactory takes.
 */
package app.addOffer.factory;

import com.zalmefen.addOfferImpl.pages.executorCards.interactors.PrinoRioCard;
import com.zalmefen.data.repositories.DataLocker;

import app.addoffer.pricing.SbrRepositoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies PrinoRioCard from provideSelectInteractor. It is given SbrRepositoryView, not the
 * SbrRepository that the reducer and delete interactor receive.
 */
public final class PrinoRioCardFactory implements Factory<PrinoRioCard> {
  private final ExecutorCardsModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SbrRepositoryView> selectionStoreProvider;

  private PrinoRioCardFactory(ExecutorCardsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<SbrRepositoryView> selectionStoreProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.selectionStoreProvider = selectionStoreProvider;
  }

  public static PrinoRioCardFactory create(ExecutorCardsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<SbrRepositoryView> selectionStoreProvider) {
    return new PrinoRioCardFactory(module, dataLockerProvider, selectionStoreProvider);
  }

  public static PrinoRioCard newInstance(ExecutorCardsModule module, DataLocker dataLocker,
      SbrRepositoryView selectionStore) {
    // Either returns the module's non-null interactor or throws NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideSelectInteractor(dataLocker, selectionStore));
  }

  @Override
  public PrinoRioCard get() {
    // Both providers are queried on each call, DataLocker before SbrRepositoryView; nothing is
    // cached here.
    return newInstance(module, dataLockerProvider.get(), selectionStoreProvider.get());
  }
}
