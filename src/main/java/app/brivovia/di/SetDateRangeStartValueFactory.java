/*
 * Builds SetDateRangeStartValue for Dagger out of a DataLocker, an IxsaRaRepository and an
 * IxsaRaErrorsRepository. The module and three providers are fixed at create. Each get() resolves
 * them and calls the static provide, which forwards to module.provideSetDateRangeStartValue and
 * refuses a null result.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeStartValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetDateRangeStartValueFactory implements Factory<SetDateRangeStartValue> {
  private final IxsaRaModule module;

  /**
   * Yields the DataLocker passed as provide's first dependency; it is resolved before the two
   * repositories on each get().
   */
  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxsaRaRepository> dataSourceProvider;

  private final Provider<IxsaRaErrorsRepository> stateSourceProvider;

  private SetDateRangeStartValueFactory(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.stateSourceProvider = stateSourceProvider;
  }

  @Override
  public SetDateRangeStartValue get() {
    // Performs fresh provider lookups and a fresh module call every time, keeping no result. A
    // provider exception stops the call before the module is reached.
    return provide(module, lockerProvider.get(), dataSourceProvider.get(), stateSourceProvider.get());
  }

  /**
   * Sole public way to build the factory; the arguments are stored unchecked, so nulls surface
   * later, inside get().
   */
  public static SetDateRangeStartValueFactory create(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    return new SetDateRangeStartValueFactory(module, lockerProvider, dataSourceProvider, stateSourceProvider);
  }

  /**
   * Static, so it can be called without a factory instance. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SetDateRangeStartValue provide(IxsaRaModule module, DataLocker locker,
      IxsaRaRepository dataSource,
      IxsaRaErrorsRepository stateSource) {
    return Preconditions.checkNotNullFromProvides(module.provideSetDateRangeStartValue(locker, dataSource, stateSource));
  }
}
