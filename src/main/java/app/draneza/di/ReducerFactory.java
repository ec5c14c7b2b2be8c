/*
 * Produces ChooseCashExecutorReducer by passing a DataLocker and a ChooseCashRepository to the
 * module's provideReducer. The component caches the result with DoubleCheck and hands that one
 * reducer to both ControllerFactory and PresenterFactory.
 */
package app.draneza.di;

import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.ChooseCashExecutorReducer;
import com.zalmefen.data.repositories.DataLocker;
import app.insurance.ChooseCashRepository;

public final class ReducerFactory implements dagger.internal.Factory<ChooseCashExecutorReducer> {
  private final ChooseCashExecutorModule module;

  private final dagger.internal.Provider<DataLocker> lockerProvider;

  private final dagger.internal.Provider<ChooseCashRepository> repositoryProvider;

  private ReducerFactory(ChooseCashExecutorModule module,
      dagger.internal.Provider<DataLocker> lockerProvider,
      dagger.internal.Provider<ChooseCashRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChooseCashExecutorReducer get() {
    // The locker is fetched before the repository, and every get() asks both providers again.
    return provideReducer(module, lockerProvider.get(), repositoryProvider.get());
  }

  public static ReducerFactory create(ChooseCashExecutorModule module,
      dagger.internal.Provider<DataLocker> lockerProvider,
      dagger.internal.Provider<ChooseCashRepository> repositoryProvider) {
    return new ReducerFactory(module, lockerProvider, repositoryProvider);
  }

  public static ChooseCashExecutorReducer provideReducer(ChooseCashExecutorModule module,
      DataLocker locker, ChooseCashRepository repository) {
    // A null from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReducer(locker, repository));
  }
}
