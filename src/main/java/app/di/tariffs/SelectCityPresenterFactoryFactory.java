/*
 * Produces the SelectCityPresenterFactory for Dagger by handing a SelectCityReducer to
 * SelectCityModule.providePresenterFactory. Each get() reads the reducer provider once and calls
 * the static proxy, which throws on a null result. Nothing is cached here.
 */
package app.di.tariffs;

import com.zalmefen.tariffsImpl.pages.selectCity.interactor.SelectCityReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SelectCityPresenterFactoryFactory
    implements Factory<com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityPresenterFactory> {
  private final SelectCityModule module;

  private final Provider<SelectCityReducer> reducerProvider;

  private SelectCityPresenterFactoryFactory(SelectCityModule module,
      Provider<SelectCityReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityPresenterFactory get() {
    // Whether this reducer is the same instance the controller gets depends on how reducerProvider
    // is scoped.
    return proxyProvideSelectCityPresenter(module, reducerProvider.get());
  }

  public static SelectCityPresenterFactoryFactory
  create(SelectCityModule module, Provider<SelectCityReducer> reducerProvider) {
    return new SelectCityPresenterFactoryFactory(module, reducerProvider);
  }

  /** Proxies {@link SelectCityModule#providePresenterFactory(SelectCityReducer)}. */
  public static com.zalmefen.tariffsImpl.pages.selectCity.presentation.SelectCityPresenterFactory proxyProvideSelectCityPresenter(
      SelectCityModule instance, SelectCityReducer reducer) {
    // A null from providePresenterFactory fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenterFactory(reducer));
  }
}
