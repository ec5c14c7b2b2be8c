/*
 * Produces the map page's UiUpdater by passing the MapSettingsReducer from its provider to
 * SettingsMapModule.provideUiUpdater. That method returns the reducer itself, so the updater and
 * the reducer are one object.
 */
package app.di.settingsmap;

import com.zalmefen.presentation.updater.UiUpdater;
import com.zalmefen.torteDor.pages.filter.pages.map.interactor.MapSettingsReducer;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies UiUpdater from SettingsMapModule.provideUiUpdater (the map page's graph).
 */
public final class UiUpdaterFactory implements Factory<UiUpdater> {
  private final SettingsMapModule module;

  private final Provider<MapSettingsReducer> reducerProvider;

  private UiUpdaterFactory(SettingsMapModule module, Provider<MapSettingsReducer> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public UiUpdater get() {
    // Each get asks the reducer provider again and keeps nothing.
    return module.provideUiUpdater(reducerProvider.get());
  }

  public static UiUpdaterFactory create(SettingsMapModule module, Provider<MapSettingsReducer> reducerProvider) {
    return new UiUpdaterFactory(module, reducerProvider);
  }
}
