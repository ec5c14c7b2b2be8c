/*
 * Produces SetB2b for the Dagger graph by resolving a DataLocker, an IxsaRaRepository and an
 * IxsaRaErrorsRepository from stored providers and passing them to IxsaRaModule.provideSetB2b.
 * get() feeds the instance path, and the static provide lets callers that already hold the three
 * dependencies skip the providers.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetB2b;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetB2bFactory implements Factory<SetB2b> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxsaRaRepository> dataSourceProvider;

  /**
   * Yields the IxsaRaErrorsRepository that is passed on as provide's stateSource argument; it is
   * read once per get().
   */
  private final Provider<IxsaRaErrorsRepository> stateSourceProvider;

  private SetB2bFactory(IxsaRaModule module, Provider<DataLocker> lockerProvider,
      Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.stateSourceProvider = stateSourceProvider;
  }

  @Override
  public SetB2b get() {
    // No caching: every call repeats the three provider lookups and the module call. A null from
    // the module becomes an exception in provide, so this method never returns null.
    return provide(module, lockerProvider.get(), dataSourceProvider.get(), stateSourceProvider.get());
  }

  public static SetB2bFactory create(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    return new SetB2bFactory(module, lockerProvider, dataSourceProvider, stateSourceProvider);
  }

  /**
   * Static, so it is callable without a factory instance. The module's return value passes through
   * Preconditions.checkNotNullFromProvides before reaching the caller.
   */
  public static SetB2b provide(IxsaRaModule module, DataLocker locker,
      IxsaRaRepository dataSource,
      IxsaRaErrorsRepository stateSource) {
    return Preconditions.checkNotNullFromProvides(module.provideSetB2b(locker, dataSource, stateSource));
  }
}
