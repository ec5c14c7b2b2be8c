/*
 * Turns a RepositoryDelegate into a CityListRepository through
 * SelectCityModule.provideCityListRepository. The InitCityList and SelectCityReducer factories in
 * this package both take a CityListRepository. get() fetches the delegate from its provider on
 * every call and routes it through the proxy, which rejects a null.
 */
package app.di.tariffs;

import citylist.CityListRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryFactory implements Factory<CityListRepository> {
  private final SelectCityModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private RepositoryFactory(SelectCityModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public CityListRepository get() {
    // The proxy here is named proxyProvideRepository, while the module method it calls is
    // provideCityListRepository.
    return proxyProvideRepository(module, repositoryDelegateProvider.get());
  }

  public static RepositoryFactory create(SelectCityModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new RepositoryFactory(module, repositoryDelegateProvider);
  }

  /** Proxies {@link SelectCityModule#provideCityListRepository(RepositoryDelegate)}. */
  public static CityListRepository proxyProvideRepository(SelectCityModule instance,
      RepositoryDelegate repositoryDelegate) {
    // A null repository from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCityListRepository(repositoryDelegate));
  }
}
