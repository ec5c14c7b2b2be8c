/*
 * Builds a ChangeLocality on demand. create only stores the module and two providers. Each get
 * call then pulls a DataLocker and a CurrencyRepository from them and hands both to the module's
 * provideChangeLocality.
 */
package app.tellanex.factories;

import app.repositories.contracts.CurrencyRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.ChangeLocality;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies ChangeLocality from FilterAddressModule.provideChangeLocality (the filter's address page graph).
 */
public final class ChangeLocalityFactory implements Factory<ChangeLocality> {
  private final FilterAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the CurrencyRepository that is passed second to provideChangeLocality.
   */
  private final Provider<CurrencyRepository> settingsRepositoryProvider;

  private ChangeLocalityFactory(FilterAddressModule module, Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> settingsRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Nothing is cached here, so each call runs provideChangeLocality again with freshly resolved
   * values; whether those are new objects depends on the providers and the module.
   */
  @Override
  public ChangeLocality get() {
    return module.provideChangeLocality(dataLockerProvider.get(), settingsRepositoryProvider.get());
  }

  public static ChangeLocalityFactory create(FilterAddressModule module, Provider<DataLocker> dataLockerProvider, Provider<CurrencyRepository> settingsRepositoryProvider) {
    return new ChangeLocalityFactory(module, dataLockerProvider, settingsRepositoryProvider);
  }
}
