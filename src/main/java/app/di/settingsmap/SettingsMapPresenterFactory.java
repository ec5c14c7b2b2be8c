/*
 * Builds the map page's MapSettingsPresenterFactory by reading a reducer and a resource provider
 * from their providers and passing them to SettingsMapModule.providePresenterFactory. Each get
 * asks both providers again and gets a new presenter factory object from the module. The factory
 * keeps no result between calls.
 */
package app.di.settingsmap;

import app.resources.ResourceProvider;
import com.zalmefen.torteDor.pages.filter.pages.map.interactor.MapSettingsReducer;
import com.zalmefen.torteDor.pages.filter.pages.map.presentation.MapSettingsPresenterFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies MapSettingsPresenterFactory from SettingsMapModule.providePresenterFactory (the map page's graph).
 */
public final class SettingsMapPresenterFactory implements Factory<MapSettingsPresenterFactory> {
  private final SettingsMapModule module;

  private final Provider<MapSettingsReducer> reducerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private SettingsMapPresenterFactory(SettingsMapModule module, Provider<MapSettingsReducer> reducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public MapSettingsPresenterFactory get() {
    // The reducer captured here is the one every presenter from the returned factory reads, so it
    // has to be the instance the controller's UiUpdater also writes to.
    return module.providePresenterFactory(reducerProvider.get(), resourceProviderProvider.get());
  }

  public static SettingsMapPresenterFactory create(SettingsMapModule module, Provider<MapSettingsReducer> reducerProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new SettingsMapPresenterFactory(module, reducerProvider, resourceProviderProvider);
  }
}
