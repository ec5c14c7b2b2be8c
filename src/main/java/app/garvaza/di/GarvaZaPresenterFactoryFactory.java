/*
 * Wraps GarvaZaModule.createGarvaZaPresenterFactory as a Dagger Factory taking a GarvaZaReducer
 * provider and a ResourceProvider provider. Each get() resolves both and passes them through the
 * static provide method.
 */
package app.garvaza.di;

import app.resources.ResourceProvider;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.GarvaZaReducer;
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds GarvaZaPresenterFactory from a reducer and a ResourceProvider via
 * createGarvaZaPresenter. It is not cached, and the reducer passed in decides what state the
 * presenter reads.
 */
public final class GarvaZaPresenterFactoryFactory implements Factory<GarvaZaPresenterFactory> {
  private final GarvaZaModule component;

  private final Provider<GarvaZaReducer> reducerProvider;

  /**
   * Named osProvider but typed ResourceProvider; it supplies the os argument of
   * provideGarvaZaPresenter.
   */
  private final Provider<ResourceProvider> osProvider;

  private GarvaZaPresenterFactoryFactory(GarvaZaModule component,
      Provider<GarvaZaReducer> reducerProvider, Provider<ResourceProvider> osProvider) {
    this.component = component;
    this.reducerProvider = reducerProvider;
    this.osProvider = osProvider;
  }

  public static GarvaZaPresenterFactoryFactory create(GarvaZaModule component,
      Provider<GarvaZaReducer> reducerProvider, Provider<ResourceProvider> osProvider) {
    return new GarvaZaPresenterFactoryFactory(component, reducerProvider, osProvider);
  }

  /**
   * Although named provideGarvaZaPresenter, it calls createGarvaZaPresenterFactory. A null result
   * throws NullPointerException rather than being returned.
   */
  public static GarvaZaPresenterFactory provideGarvaZaPresenter(
      GarvaZaModule component, GarvaZaReducer reducer, ResourceProvider os) {
    return Preconditions.checkNotNullFromProvides(component.createGarvaZaPresenterFactory(reducer, os));
  }

  @Override
  public GarvaZaPresenterFactory get() {
    // Reducer first, then ResourceProvider, matching the module method's parameter order.
    return provideGarvaZaPresenter(component, reducerProvider.get(), osProvider.get());
  }
}
