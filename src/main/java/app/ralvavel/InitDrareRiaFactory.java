package app.ralvavel;

import com.zalmefen.addOfferImpl.pages.templatesList.interactors.InitDrareRia;
import com.zalmefen.data.repositories.DataLocker;
import app.templates2.DrareRiaRepository;

/**
 * Supplies InitDrareRia from a DataLocker and an DrareRiaRepository. This repository
 * type is also handed to the load, info, reducer and remove factories, so their shared state
 * depends on how its provider is scoped.
 */
public final class InitDrareRiaFactory implements dagger.internal.Factory<InitDrareRia> {
  private final DrareRiaModule module;

  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  private final dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider;

  private InitDrareRiaFactory(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.drareRiaRepositoryProvider = drareRiaRepositoryProvider;
  }

  @Override
  public InitDrareRia get() {
    return provideInitDrareRia(module, dataLockerProvider.get(), drareRiaRepositoryProvider.get());
  }

  public static InitDrareRiaFactory create(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider) {
    return new InitDrareRiaFactory(module, dataLockerProvider, drareRiaRepositoryProvider);
  }

  /**
   * Static, so the interactor can be built from resolved values without providers. The module
   * method receives locker then repository.
   */
  public static InitDrareRia provideInitDrareRia(DrareRiaModule instance,
      DataLocker dataLocker, DrareRiaRepository drareRiaRepository) {
    return dagger.internal.Preconditions.e(instance.createInitDrareRia(dataLocker, drareRiaRepository));
  }
}
