/*
 * Supplies SetDateRangeEndValue to the Dagger graph. create binds IxsaRaModule and providers for
 * DataLocker, IxsaRaRepository and IxsaRaErrorsRepository. Each get() turns those providers into
 * values and passes them through the static provide, which calls
 * module.provideSetDateRangeEndValue and rejects a null result.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetDateRangeEndValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetDateRangeEndValueFactory implements Factory<SetDateRangeEndValue> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * Yields the IxsaRaRepository handed to provide as its dataSource argument; it is queried once
   * per get().
   */
  private final Provider<IxsaRaRepository> dataSourceProvider;

  private final Provider<IxsaRaErrorsRepository> stateSourceProvider;

  private SetDateRangeEndValueFactory(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.stateSourceProvider = stateSourceProvider;
  }

  @Override
  public SetDateRangeEndValue get() {
    // Nothing is memoized, so each call queries all three providers and the module again. Because
    // provide rejects null, this method either returns a non-null SetDateRangeEndValue or throws.
    return provide(module, lockerProvider.get(), dataSourceProvider.get(), stateSourceProvider.get());
  }

  public static SetDateRangeEndValueFactory create(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    return new SetDateRangeEndValueFactory(module, lockerProvider, dataSourceProvider, stateSourceProvider);
  }

  /**
   * Static, so it works without a factory instance. The value from provideSetDateRangeEndValue
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SetDateRangeEndValue provide(IxsaRaModule module, DataLocker locker,
      IxsaRaRepository dataSource,
      IxsaRaErrorsRepository stateSource) {
    return Preconditions.checkNotNullFromProvides(module.provideSetDateRangeEndValue(locker, dataSource, stateSource));
  }
}
