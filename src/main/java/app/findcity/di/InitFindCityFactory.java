/*
 * Supplies the InitFindCity interactor by resolving a CityRepository and a DataLocker and passing
 * both to FindCityModule.provideInitFindCity. get() builds a new result on each call; caching is
 * left to the component's wrapper.
 */
package app.findcity.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.findCityImpl.interactors.InitFindCity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import findcity.CityRepository;

public final class InitFindCityFactory implements Factory<InitFindCity> {
  private final FindCityModule module;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private InitFindCityFactory(FindCityModule module,
      Provider<CityRepository> cityRepositoryProvider, Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  /**
   * Unlike ReducerFactory and UpdateFindCityFactory, the repository provider comes before the data
   * locker provider here. The types differ, so a swapped call fails to compile.
   */
  public static InitFindCityFactory create(FindCityModule module,
      Provider<CityRepository> cityRepositoryProvider, Provider<DataLocker> dataLockerProvider) {
    return new InitFindCityFactory(module, cityRepositoryProvider, dataLockerProvider);
  }

  public static InitFindCity provideInitFindCity(FindCityModule module,
      CityRepository cityRepository, DataLocker dataLocker) {
    // A null interactor from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideInitFindCity(cityRepository, dataLocker));
  }

  @Override
  public InitFindCity get() {
    return provideInitFindCity(module, cityRepositoryProvider.get(), dataLockerProvider.get());
  }
}
