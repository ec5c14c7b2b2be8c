/*
 * Wraps GarvaZaModule.createIsRecurrentEnabled as a Dagger Factory over a DataLocker provider and
 * a GarvaZaRepository provider. A call to get() resolves both and passes them through the static
 * provide method, which throws NullPointerException on a null module result.
 */
package app.garvaza.di;

import app.garvaza.GarvaZaRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.garvaZa.interactor.IsRecurrentEnabled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces IsRecurrentEnabled from the data locker and settings via
 * GarvaZaModule.createIsRecurrentEnabled. No instance is kept between calls.
 */
public final class IsRecurrentEnabledFactory implements Factory<IsRecurrentEnabled> {
  private final GarvaZaModule component;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the GarvaZaRepository used as the settings argument, the same type other factories in
   * this package inject.
   */
  private final Provider<GarvaZaRepository> settingsProvider;

  private IsRecurrentEnabledFactory(GarvaZaModule component,
      Provider<DataLocker> dataLockerProvider, Provider<GarvaZaRepository> settingsProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static IsRecurrentEnabledFactory create(GarvaZaModule component,
      Provider<DataLocker> dataLockerProvider, Provider<GarvaZaRepository> settingsProvider) {
    // Instances are only made here, since the constructor is private.
    return new IsRecurrentEnabledFactory(component, dataLockerProvider, settingsProvider);
  }

  public static IsRecurrentEnabled provideIsRecurrentEnabled(GarvaZaModule component,
      DataLocker dataLocker, GarvaZaRepository settings) {
    return Preconditions.checkNotNullFromProvides(component.createIsRecurrentEnabled(dataLocker, settings));
  }

  @Override
  public IsRecurrentEnabled get() {
    // DataLocker is resolved before GarvaZaRepository on every call, matching the module method's
    // parameters.
    return provideIsRecurrentEnabled(component, dataLockerProvider.get(), settingsProvider.get());
  }
}
