/*
 * Supplies the UpdateFindCity interactor from a DataLocker and a CityRepository via
 * FindCityModule.provideUpdateFindCity. Both providers are resolved on each get, and no result is
 * kept.
 */
package app.findcity.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.findCityImpl.interactors.UpdateFindCity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import findcity.CityRepository;

public final class UpdateFindCityFactory implements Factory<UpdateFindCity> {
  private final FindCityModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private UpdateFindCityFactory(FindCityModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CityRepository> cityRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  /**
   * Takes the data locker before the repository, the same order as ReducerFactory and the reverse
   * of InitFindCityFactory. The types differ, so a swapped call fails to compile.
   */
  public static UpdateFindCityFactory create(FindCityModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CityRepository> cityRepositoryProvider) {
    return new UpdateFindCityFactory(module, dataLockerProvider, cityRepositoryProvider);
  }

  public static UpdateFindCity provideUpdateFindCity(FindCityModule module, DataLocker dataLocker,
      CityRepository cityRepository) {
    // A null interactor from the module throws NullPointerException here rather than reaching the
    // controller.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateFindCity(dataLocker, cityRepository));
  }

  @Override
  public UpdateFindCity get() {
    return provideUpdateFindCity(module, dataLockerProvider.get(), cityRepositoryProvider.get());
  }
}
