/*
 * Supplies the FindCityPresenterFactory by passing a FindCityReducer from its provider to
 * FindCityModule.providePresenter. Each get resolves the reducer again and keeps nothing. The
 * presenter therefore gets the same reducer as the controller only when the provider it receives
 * is cached, as it is in the component.
 */
package app.findcity.di;

import com.zalmefen.findCityImpl.interactors.FindCityReducer;
import com.zalmefen.findCityImpl.presentation.FindCityPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<FindCityPresenterFactory> {
  private final FindCityModule module;

  private final Provider<FindCityReducer> reducerProvider;

  private PresenterFactory(FindCityModule module, Provider<FindCityReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  public static PresenterFactory create(FindCityModule module,
      Provider<FindCityReducer> reducerProvider) {
    return new PresenterFactory(module, reducerProvider);
  }

  public static FindCityPresenterFactory providePresenter(FindCityModule module,
      FindCityReducer reducer) {
    // A null from providePresenter throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(reducer));
  }

  @Override
  public FindCityPresenterFactory get() {
    return providePresenter(module, reducerProvider.get());
  }
}
