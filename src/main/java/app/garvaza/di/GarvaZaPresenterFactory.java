package app.garvaza.di;

import app.resources.ResourceProvider;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.GarvaZaReducer;
import com.zalmefen.tariffsImpl.pages.garvaZa.presentation.GarvaZaPresenter;

import di.garvoNor.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds GarvaZaPresenter from a reducer and a ResourceProvider via
 * createGarvaZaPresenter. It is not cached, and the reducer passed in decides what state the
 * presenter reads.
 */
public final class GarvaZaPresenterFactory implements Factory<GarvaZaPresenter> {
  private final GarvaZaModule component;

  private final Provider<GarvaZaReducer> reducerProvider;

  private final Provider<ResourceProvider> osProvider;

  private GarvaZaPresenterFactory(GarvaZaModule component,
      Provider<GarvaZaReducer> reducerProvider, Provider<ResourceProvider> osProvider) {
    this.component = component;
    this.reducerProvider = reducerProvider;
    this.osProvider = osProvider;
  }

  public static GarvaZaPresenterFactory create(GarvaZaModule component,
      Provider<GarvaZaReducer> reducerProvider, Provider<ResourceProvider> osProvider) {
    return new GarvaZaPresenterFactory(component, reducerProvider, osProvider);
  }

  public static GarvaZaPresenter provideGarvaZaPresenter(
      GarvaZaModule component, GarvaZaReducer reducer, ResourceProvider os) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.createGarvaZaPresenter(reducer, os));
  }

  @Override
  public GarvaZaPresenter get() {
    return provideGarvaZaPresenter(component, reducerProvider.get(), osProvider.get());
  }
}
