/*
 * Supplies the FindCityReducer by resolving a DataLocker and a CityRepository and passing them to
 * FindCityModule.provideReducer. get() makes a new reducer whenever it is called. One shared
 * reducer per component comes from the wrapper the component adds, which matters because both the
 * controller and the presenter factory take it.
 */
package app.findcity.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.findCityImpl.interactors.FindCityReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import findcity.CityRepository;

public final class ReducerFactory implements Factory<FindCityReducer> {
  private final FindCityModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private ReducerFactory(FindCityModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CityRepository> cityRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
  }

  public static ReducerFactory create(FindCityModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CityRepository> cityRepositoryProvider) {
    return new ReducerFactory(module, dataLockerProvider, cityRepositoryProvider);
  }

  public static FindCityReducer provideReducer(FindCityModule module, DataLocker dataLocker,
      CityRepository cityRepository) {
    // A null reducer from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideReducer(dataLocker, cityRepository));
  }

  @Override
  public FindCityReducer get() {
    return provideReducer(module, dataLockerProvider.get(), cityRepositoryProvider.get());
  }
}
