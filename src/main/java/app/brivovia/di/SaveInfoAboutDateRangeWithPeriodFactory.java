/*
 * Builds the SaveInfoAboutDateRangeWithPeriod interactor for the Dagger graph by handing a
 * DataLocker, an IxsaRaRepository and an IxsaRaErrorsRepository to IxsaRaModule. The factory is
 * created once through create with the module and three providers. Each later get() pulls one
 * value from every provider and passes them to the static provide, which asks the module for the
 * object.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SaveInfoAboutDateRangeWithPeriod;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The class keeps only its inputs, so nothing is cached here: whether two get() calls share one
 * interactor depends on the module method or on whatever wraps this factory.
 */
public final class SaveInfoAboutDateRangeWithPeriodFactory
    implements Factory<SaveInfoAboutDateRangeWithPeriod> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<IxsaRaRepository> dataSourceProvider;

  private final Provider<IxsaRaErrorsRepository> stateSourceProvider;

  private SaveInfoAboutDateRangeWithPeriodFactory(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.stateSourceProvider = stateSourceProvider;
  }

  @Override
  public SaveInfoAboutDateRangeWithPeriod get() {
    // Java evaluates these arguments left to right, so the locker is fetched first, then the
    // repository, then the errors repository; if any provider throws, the module is never called.
    return provide(module, lockerProvider.get(), dataSourceProvider.get(), stateSourceProvider.get());
  }

  public static SaveInfoAboutDateRangeWithPeriodFactory create(IxsaRaModule module,
      Provider<DataLocker> lockerProvider, Provider<IxsaRaRepository> dataSourceProvider,
      Provider<IxsaRaErrorsRepository> stateSourceProvider) {
    return new SaveInfoAboutDateRangeWithPeriodFactory(module, lockerProvider, dataSourceProvider, stateSourceProvider);
  }

  public static SaveInfoAboutDateRangeWithPeriod provide(IxsaRaModule module,
      DataLocker locker, IxsaRaRepository dataSource,
      IxsaRaErrorsRepository stateSource) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.provideSaveInfoAboutDateRangeWithPeriod(locker,
        dataSource, stateSource));
  }
}
