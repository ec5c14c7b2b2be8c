/*
 * Creates SelectCityReducer instances through SelectCityModule.provideSelectCityReducer from a
 * DataLocker and a CityListRepository. Each get() resolves both providers, locker first, and
 * passes them with the module to the static proxy. The proxy rejects a null from the module, and
 * the factory itself keeps no instance.
 */
package app.di.tariffs;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.selectCity.interactor.SelectCityReducer;

import citylist.CityListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SelectCityReducerFactory implements Factory<SelectCityReducer> {
  private final SelectCityModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CityListRepository> repositoryProvider;

  private SelectCityReducerFactory(SelectCityModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CityListRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectCityReducer get() {
    // Both dependencies are fetched on every call, so the module method runs once per get().
    return proxyProvideSelectCityReducer(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static SelectCityReducerFactory create(SelectCityModule module,
      Provider<DataLocker> dataLockerProvider, Provider<CityListRepository> repositoryProvider) {
    return new SelectCityReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  /** Proxies {@link SelectCityModule#provideSelectCityReducer(DataLocker,CityListRepository)}. */
  public static SelectCityReducer proxyProvideSelectCityReducer(SelectCityModule instance,
      DataLocker dataLocker, CityListRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSelectCityReducer(dataLocker, repository));
  }
}
