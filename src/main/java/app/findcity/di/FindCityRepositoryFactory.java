/*
 * Supplies the CityRepository binding by passing a RepositoryDelegate from its provider to
 * FindCityModule.provideRepository. Each get asks the provider again and keeps nothing. Sharing
 * one repository therefore depends on the caching wrapper the component puts around this factory.
 */
package app.findcity.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import findcity.CityRepository;

public final class FindCityRepositoryFactory implements Factory<CityRepository> {
  private final FindCityModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private FindCityRepositoryFactory(FindCityModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static FindCityRepositoryFactory create(FindCityModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new FindCityRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static CityRepository provideFindCityRepository(FindCityModule module,
      RepositoryDelegate delegate) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(delegate));
  }

  @Override
  public CityRepository get() {
    return provideFindCityRepository(module, repositoryDelegateProvider.get());
  }
}
