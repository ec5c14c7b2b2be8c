/*
 * Supplies the LoadCities interactor by combining a data locker, a city repository, a cities
 * source and a CitiesLoader. get() resolves all four providers on each call and hands them, with
 * the module, to FindCityModule.provideLoadCities. It keeps no result itself.
 */
package app.findcity.di;

import app.data.results.CitiesLoader;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.findCityImpl.interactors.LoadCities;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import findcity.CitiesSource;
import findcity.CityRepository;

public final class LoadCitiesFactory implements Factory<LoadCities> {
  private final FindCityModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<CitiesSource> citiesSourceProvider;

  private final Provider<CitiesLoader> eventsProvider;

  private LoadCitiesFactory(FindCityModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CityRepository> cityRepositoryProvider,
      Provider<CitiesSource> citiesSourceProvider, Provider<CitiesLoader> eventsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.citiesSourceProvider = citiesSourceProvider;
    this.eventsProvider = eventsProvider;
  }

  /**
   * Parameter order is data locker, repository, source, then loader. Each type differs, so a
   * misordered call fails to compile rather than miswiring.
   */
  public static LoadCitiesFactory create(FindCityModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CityRepository> cityRepositoryProvider,
      Provider<CitiesSource> citiesSourceProvider, Provider<CitiesLoader> eventsProvider) {
    return new LoadCitiesFactory(module, dataLockerProvider, cityRepositoryProvider, citiesSourceProvider, eventsProvider);
  }

  public static LoadCities provideLoadCities(FindCityModule module, DataLocker dataLocker,
      CityRepository cityRepository, CitiesSource citiesSource, CitiesLoader events) {
    // A null LoadCities from the module throws NullPointerException here instead of reaching the
    // controller.
    return Preconditions.checkNotNullFromProvides(module.provideLoadCities(dataLocker, cityRepository, citiesSource, events));
  }

  @Override
  public LoadCities get() {
    // In the component, the source provider is cached, while the loader provider asks AppComponent
    // again on every resolution.
    return provideLoadCities(module, dataLockerProvider.get(), cityRepositoryProvider.get(), citiesSourceProvider.get(), eventsProvider.get());
  }
}
