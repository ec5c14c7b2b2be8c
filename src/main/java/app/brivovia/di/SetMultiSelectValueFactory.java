/*
 * Supplies SetMultiSelectValue instances to Dagger. create stores IxsaRaModule with providers for
 * DataLocker, IxsaRaRepository and IxsaRaErrorsRepository. On each get() the three providers are
 * resolved left to right and passed via the static provide to module.provideSetMultiSelectValue,
 * and a null from there is turned into an exception.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetMultiSelectValue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only its final inputs and no result, so sharing of SetMultiSelectValue between calls is
 * decided by the module or by whatever wraps this factory.
 */
public final class SetMultiSelectValueFactory implements Factory<SetMultiSelectValue> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxsaRaRepository> dataSourceProvider;

  private final Provider<IxsaRaErrorsRepository> stateSourceProvider;

  private SetMultiSelectValueFactory(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.stateSourceProvider = stateSourceProvider;
  }

  @Override
  public SetMultiSelectValue get() {
    // Each call repeats all three provider lookups and the module call. A failing provider aborts
    // the call before the module runs.
    return provide(module, lockerProvider.get(), dataSourceProvider.get(), stateSourceProvider.get());
  }

  /**
   * The constructor is private, so this is how instances are made. Nothing is validated, so a null
   * provider fails only on the first get().
   */
  public static SetMultiSelectValueFactory create(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    return new SetMultiSelectValueFactory(module, lockerProvider, dataSourceProvider, stateSourceProvider);
  }

  /**
   * Static, so it is callable without a factory instance. Whatever provideSetMultiSelectValue
   * returns passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SetMultiSelectValue provide(IxsaRaModule module, DataLocker locker,
      IxsaRaRepository dataSource,
      IxsaRaErrorsRepository stateSource) {
    return Preconditions.checkNotNullFromProvides(module.provideSetMultiSelectValue(locker, dataSource, stateSource));
  }
}
