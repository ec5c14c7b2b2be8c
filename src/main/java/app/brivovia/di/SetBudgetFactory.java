/*
 * Creates SetBudget for Dagger from a DataLocker, an IxsaRaRepository and an
 * IxsaRaErrorsRepository. Three providers and IxsaRaModule are captured once through create. Every
 * get() resolves the providers in argument order and routes the values through the static provide
 * to module.provideSetBudget.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetBudget;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetBudgetFactory implements Factory<SetBudget> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxsaRaRepository> dataSourceProvider;

  private final Provider<IxsaRaErrorsRepository> stateSourceProvider;

  private SetBudgetFactory(IxsaRaModule module, Provider<DataLocker> lockerProvider,
      Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.stateSourceProvider = stateSourceProvider;
  }

  @Override
  public SetBudget get() {
    // Resolves locker, then repository, then errors repository on every call and stores nothing,
    // so each call reaches the module again.
    return provide(module, lockerProvider.get(), dataSourceProvider.get(), stateSourceProvider.get());
  }

  /**
   * The only way to get an instance, since the constructor is private. No argument is checked
   * here, so a null module or provider shows up only when get() runs, as a NullPointerException.
   */
  public static SetBudgetFactory create(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    return new SetBudgetFactory(module, lockerProvider, dataSourceProvider, stateSourceProvider);
  }

  /**
   * Static, so callers can build SetBudget directly from already obtained dependencies. The
   * module's output goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SetBudget provide(IxsaRaModule module, DataLocker locker,
      IxsaRaRepository dataSource,
      IxsaRaErrorsRepository stateSource) {
    return Preconditions.checkNotNullFromProvides(module.provideSetBudget(locker, dataSource, stateSource));
  }
}
