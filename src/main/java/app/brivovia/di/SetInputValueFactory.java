/*
 * Creates SetInputValue for the Dagger graph. A factory built by create holds IxsaRaModule plus
 * providers for DataLocker, IxsaRaRepository and IxsaRaErrorsRepository. get() resolves the three
 * values in that order and routes them through the static provide to module.provideSetInputValue,
 * whose result must not be null.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetInputValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetInputValueFactory implements Factory<SetInputValue> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxsaRaRepository> dataSourceProvider;

  private final Provider<IxsaRaErrorsRepository> stateSourceProvider;

  /**
   * Private, so create is the only entry point; all four fields are final and set exactly once
   * here.
   */
  private SetInputValueFactory(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.stateSourceProvider = stateSourceProvider;
  }

  @Override
  public SetInputValue get() {
    // Every call resolves the providers again and calls the module again, so this factory itself
    // never reuses a SetInputValue. If the module returns null, provide throws rather than
    // returning it.
    return provide(module, lockerProvider.get(), dataSourceProvider.get(), stateSourceProvider.get());
  }

  public static SetInputValueFactory create(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    return new SetInputValueFactory(module, lockerProvider, dataSourceProvider, stateSourceProvider);
  }

  /**
   * Static, so SetInputValue can be built from existing dependencies without a factory. The
   * module's output passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SetInputValue provide(IxsaRaModule module, DataLocker locker,
      IxsaRaRepository dataSource,
      IxsaRaErrorsRepository stateSource) {
    return Preconditions.checkNotNullFromProvides(module.provideSetInputValue(locker, dataSource, stateSource));
  }
}
