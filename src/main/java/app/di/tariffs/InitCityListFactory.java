/*
 * Supplies InitCityList for the city selection page by calling
 * SelectCityModule.provideInitCityList with a DataLocker, a CityListRepository and a CitiesLoader.
 * Each get() resolves the three providers in that order and passes their values to the static
 * proxy, which throws if the module returns null. The factory stores only the module and the
 * providers, so each get() invokes the module method again.
 */
package app.di.tariffs;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.selectCity.interactor.InitCityList;

import app.data.results.CitiesLoader;
import citylist.CityListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitCityListFactory implements Factory<InitCityList> {
  private final SelectCityModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * The CityListRepository type received here is the same type RepositoryFactory builds from a
   * RepositoryDelegate.
   */
  private final Provider<CityListRepository> repositoryProvider;

  /**
   * Despite its name, this provider supplies a CitiesLoader, which is the third module argument.
   */
  private final Provider<CitiesLoader> helperProvider;

  private InitCityListFactory(SelectCityModule module, Provider<DataLocker> dataLockerProvider,
      Provider<CityListRepository> repositoryProvider, Provider<CitiesLoader> helperProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public InitCityList get() {
    return proxyProvideInitCityList(
        module,
        dataLockerProvider.get(),
        repositoryProvider.get(),
        helperProvider.get());
  }

  public static InitCityListFactory create(SelectCityModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CityListRepository> repositoryProvider,
      Provider<CitiesLoader> helperProvider) {
    return new InitCityListFactory(module, dataLockerProvider, repositoryProvider, helperProvider);
  }

  /** Proxies {@link SelectCityModule#provideInitCityList(DataLocker,CityListRepository,CitiesLoader)}. */
  public static InitCityList proxyProvideInitCityList(SelectCityModule instance,
      DataLocker dataLocker, CityListRepository repository, CitiesLoader helper) {
    // checkNotNullFromProvides throws a NullPointerException when provideInitCityList returns
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInitCityList(dataLocker, repository, helper));
  }
}
