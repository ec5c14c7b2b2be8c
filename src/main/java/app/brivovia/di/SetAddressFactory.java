/*
 * Supplies SetAddress instances to Dagger. create stores IxsaRaModule together with providers for
 * DataLocker, IxsaRaRepository and IxsaRaErrorsRepository. Each get() resolves those three and
 * hands them to provide, which delegates to module.provideSetAddress.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetAddress;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetAddressFactory implements Factory<SetAddress> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxsaRaRepository> dataSourceProvider;

  private final Provider<IxsaRaErrorsRepository> stateSourceProvider;

  /**
   * Private, so instances come only from create; the fields are final, so one factory always uses
   * the same module and providers.
   */
  private SetAddressFactory(IxsaRaModule module, Provider<DataLocker> lockerProvider,
      Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.stateSourceProvider = stateSourceProvider;
  }

  @Override
  public SetAddress get() {
    // Each call resolves all three providers again and calls the module again; no result is
    // stored, so repeated calls may yield distinct SetAddress objects unless the module returns a
    // shared one.
    return provide(module, lockerProvider.get(), dataSourceProvider.get(), stateSourceProvider.get());
  }

  public static SetAddressFactory create(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    return new SetAddressFactory(module, lockerProvider, dataSourceProvider, stateSourceProvider);
  }

  /**
   * Static entry point usable without constructing the factory. The module's result is routed
   * through Preconditions.checkNotNullFromProvides.
   */
  public static SetAddress provide(IxsaRaModule module, DataLocker locker,
      IxsaRaRepository dataSource,
      IxsaRaErrorsRepository stateSource) {
    return Preconditions.checkNotNullFromProvides(module.provideSetAddress(locker, dataSource, stateSource));
  }
}
