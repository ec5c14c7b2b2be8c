/*
 * Wraps GarvaZaModule.createGarvaZaReducer as a Dagger Factory. It stores the module plus
 * providers for the DataLocker, the GarvaZaRepository and the RecurrentContextRepository. A call
 * to get() resolves the three providers and forwards the values through the static provide method.
 * That method can also be called directly when the three objects are already available.
 */
package app.garvaza.di;

import app.tariffs.cache.RecurrentContextRepository;
import app.garvaza.GarvaZaRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.GarvaZaReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces GarvaZaReducer via GarvaZaModule.createGarvaZaReducer and keeps no
 * instance. The controller and presenter factories each take a reducer provider, so they share one
 * reducer only if that provider caches.
 */
public final class GarvaZaReducerFactory implements Factory<GarvaZaReducer> {
  private final GarvaZaModule component;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * The same GarvaZaRepository type that CancelRecurrentPaymentFactory injects as
   * cancelDepsProvider; here it becomes the settings argument.
   */
  private final Provider<GarvaZaRepository> settingsProvider;

  /**
   * Typed RecurrentContextRepository; it supplies the third module argument.
   */
  private final Provider<RecurrentContextRepository> reducerDepsProvider;

  private GarvaZaReducerFactory(GarvaZaModule component,
      Provider<DataLocker> dataLockerProvider, Provider<GarvaZaRepository> settingsProvider,
      Provider<RecurrentContextRepository> reducerDepsProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.settingsProvider = settingsProvider;
    this.reducerDepsProvider = reducerDepsProvider;
  }

  public static GarvaZaReducerFactory create(GarvaZaModule component,
      Provider<DataLocker> dataLockerProvider, Provider<GarvaZaRepository> settingsProvider,
      Provider<RecurrentContextRepository> reducerDepsProvider) {
    // Each provider has its own type parameter, so swapping two arguments is a compile error.
    return new GarvaZaReducerFactory(component, dataLockerProvider, settingsProvider, reducerDepsProvider);
  }

  public static GarvaZaReducer provideGarvaZaReducer(GarvaZaModule component,
      DataLocker dataLocker, GarvaZaRepository settings,
      RecurrentContextRepository reducerDeps) {
    // A null from createGarvaZaReducer throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.createGarvaZaReducer(dataLocker, settings, reducerDeps));
  }

  @Override
  public GarvaZaReducer get() {
    // Providers are read in module-argument order on every call; nothing is cached, so repeated
    // calls can yield distinct reducers.
    return provideGarvaZaReducer(component, dataLockerProvider.get(), settingsProvider.get(), reducerDepsProvider.get());
  }
}
