/*
 * Dagger factory for LocateNewLocality: each get resolves the DataLocker, CurrencyRepository and
 * GetAddressesByPoint providers and passes them to provideLocateNewLocality.
 */
package app.di.settingsmap;

import app.repositories.contracts.CurrencyRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.geo.GetAddressesByPoint;
import com.zalmefen.torteDor.pages.filter.pages.map.infrastructure.LocateNewLocality;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies LocateNewLocality from SettingsMapModule.provideLocateNewLocality (the map page's graph).
 */
public final class LocateNewLocalityFactory implements Factory<LocateNewLocality> {
  private final SettingsMapModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<CurrencyRepository> settingsRepositoryProvider;

  /**
   * In place of the SkillRepository that the other map factories in this package take, this one
   * takes a GetAddressesByPoint interactor.
   */
  private final Provider<GetAddressesByPoint> getAddressesByPointProvider;

  /**
   * The constructor is private, so create is the only way to build one, and no dependency is
   * resolved until get.
   */
  private LocateNewLocalityFactory(SettingsMapModule module, Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> settingsRepositoryProvider, Provider<GetAddressesByPoint> getAddressesByPointProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.getAddressesByPointProvider = getAddressesByPointProvider;
  }

  @Override
  public LocateNewLocality get() {
    // Providers resolve left to right on every call, so nothing is reused between gets unless a
    // provider itself hands back the same object.
    return module.provideLocateNewLocality(dataLockerProvider.get(), settingsRepositoryProvider.get(), getAddressesByPointProvider.get());
  }

  public static LocateNewLocalityFactory create(SettingsMapModule module, Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> settingsRepositoryProvider, Provider<GetAddressesByPoint> getAddressesByPointProvider) {
    return new LocateNewLocalityFactory(module, dataLockerProvider, settingsRepositoryProvider, getAddressesByPointProvider);
  }
}
