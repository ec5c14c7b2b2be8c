package app.ralvavel;

import com.zalmefen.addOfferImpl.pages.templatesList.interactors.DrareRiaReducer;
import com.zalmefen.data.repositories.DataLocker;
import app.templates2.DrareRiaRepository;

/**
 * Supplies DrareRiaReducer from a DataLocker and an DrareRiaRepository. This reducer
 * type is injected into both DrareRiaControllerFactory and
 * DrareRiaPresenterFactoryFactory. They share one reducer only if its provider is scoped to
 * return the same instance.
 */
public final class DrareRiaReducerFactory implements dagger.internal.Factory<DrareRiaReducer> {
  private final DrareRiaModule module;

  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  private final dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider;

  private DrareRiaReducerFactory(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.drareRiaRepositoryProvider = drareRiaRepositoryProvider;
  }

  @Override
  public DrareRiaReducer get() {
    // Both providers resolve on every call, locker first. The order must match
    // createDrareRiaReducer.
    return provideDrareRiaReducer(module, dataLockerProvider.get(), drareRiaRepositoryProvider.get());
  }

  public static DrareRiaReducerFactory create(DrareRiaModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<DrareRiaRepository> drareRiaRepositoryProvider) {
    return new DrareRiaReducerFactory(module, dataLockerProvider, drareRiaRepositoryProvider);
  }

  public static DrareRiaReducer provideDrareRiaReducer(DrareRiaModule instance,
      DataLocker dataLocker, DrareRiaRepository drareRiaRepository) {
    return dagger.internal.Preconditions.e(instance.createDrareRiaReducer(dataLocker, drareRiaRepository));
  }
}
