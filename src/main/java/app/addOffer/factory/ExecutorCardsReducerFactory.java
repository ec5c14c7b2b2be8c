/*
 * Builds the ExecutorCardsReducer on demand. create records the module together with providers for
 * the DataLocker and the SbrRepository. Each get() pulls one value from each provider and passes
 * them through newInstance to ExecutorCardsModule.provideReducer. The same reducer type is an
 * input to the controller and presenter factories in this package.
 */
package app.addOffer.factory;

import com.zalmefen.addOfferImpl.pages.executorCards.interactors.ExecutorCardsReducer;
import com.zalmefen.data.repositories.DataLocker;

import app.addoffer.pricing.SbrRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ExecutorCardsReducer from provideReducer with the DataLocker and SbrRepository, whereas
 * PrinoRioCard receives only SbrRepositoryView.
 */
public final class ExecutorCardsReducerFactory implements Factory<ExecutorCardsReducer> {
  private final ExecutorCardsModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SbrRepository> storeProvider;

  private ExecutorCardsReducerFactory(ExecutorCardsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<SbrRepository> storeProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.storeProvider = storeProvider;
  }

  public static ExecutorCardsReducerFactory create(ExecutorCardsModule module,
      Provider<DataLocker> dataLockerProvider, Provider<SbrRepository> storeProvider) {
    return new ExecutorCardsReducerFactory(module, dataLockerProvider, storeProvider);
  }

  public static ExecutorCardsReducer newInstance(ExecutorCardsModule module, DataLocker dataLocker,
      SbrRepository store) {
    // A null result from provideReducer is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideReducer(dataLocker, store));
  }

  @Override
  public ExecutorCardsReducer get() {
    // Resolves the DataLocker first and then the SbrRepository, on every call, with nothing cached
    // in this class.
    return newInstance(module, dataLockerProvider.get(), storeProvider.get());
  }
}
