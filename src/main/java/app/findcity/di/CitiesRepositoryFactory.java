/*
 * Supplies the CitiesSource binding by passing the FindCities service from its provider to
 * FindCityModule.provideGateway. get() asks the provider for a fresh FindCities on every call and
 * caches nothing itself. The component wraps this factory in DoubleCheck, which is why only one
 * CitiesSource is made per component.
 */
package app.findcity.di;

import com.zalmefen.network.interactors.service.FindCities;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import findcity.CitiesSource;

public final class CitiesRepositoryFactory implements Factory<CitiesSource> {
  private final FindCityModule module;

  private final Provider<FindCities> findCitiesProvider;

  private CitiesRepositoryFactory(FindCityModule module, Provider<FindCities> findCitiesProvider) {
    this.module = module;
    this.findCitiesProvider = findCitiesProvider;
  }

  public static CitiesRepositoryFactory create(FindCityModule module,
      Provider<FindCities> findCitiesProvider) {
    return new CitiesRepositoryFactory(module, findCitiesProvider);
  }

  /**
   * A null result from provideGateway throws NullPointerException here, so it never reaches
   * LoadCities.
   */
  public static CitiesSource provideCitiesRepository(FindCityModule module, FindCities gateway) {
    return Preconditions.checkNotNullFromProvides(module.provideGateway(gateway));
  }

  @Override
  public CitiesSource get() {
    return provideCitiesRepository(module, findCitiesProvider.get());
  }
}
