/*
 * Produces InitChooseCashExecutor by passing three inputs to the module's
 * provideInitChooseCashExecutor: a DataLocker, the ChooseCashRepository, and the
 * ChooseCashExecutor built by TaskRepositoryFactory. The factory keeps no instance. In the
 * component it sits behind DoubleCheck, and the repository it receives is the same cached one
 * given to the reducer and the insurance lookup.
 */
package app.draneza.di;

import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.InitChooseCashExecutor;
import com.zalmefen.data.repositories.DataLocker;
import app.insurance.ChooseCashExecutor;
import app.insurance.ChooseCashRepository;

public final class InitExecutorFactory implements dagger.internal.Factory<InitChooseCashExecutor> {
  private final ChooseCashExecutorModule module;

  private final dagger.internal.Provider<DataLocker> lockerProvider;

  private final dagger.internal.Provider<ChooseCashRepository> repositoryProvider;

  private final dagger.internal.Provider<ChooseCashExecutor> taskRepositoryProvider;

  private InitExecutorFactory(ChooseCashExecutorModule module,
      dagger.internal.Provider<DataLocker> lockerProvider,
      dagger.internal.Provider<ChooseCashRepository> repositoryProvider,
      dagger.internal.Provider<ChooseCashExecutor> taskRepositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public InitChooseCashExecutor get() {
    // Providers are read in parameter order. If nothing else has built them yet, the first call
    // may therefore trigger construction of the repository and then the task repository.
    return provideInitExecutor(module, lockerProvider.get(), repositoryProvider.get(), taskRepositoryProvider.get());
  }

  public static InitExecutorFactory create(ChooseCashExecutorModule module,
      dagger.internal.Provider<DataLocker> lockerProvider,
      dagger.internal.Provider<ChooseCashRepository> repositoryProvider,
      dagger.internal.Provider<ChooseCashExecutor> taskRepositoryProvider) {
    return new InitExecutorFactory(module, lockerProvider, repositoryProvider, taskRepositoryProvider);
  }

  public static InitChooseCashExecutor provideInitExecutor(ChooseCashExecutorModule module,
      DataLocker locker, ChooseCashRepository repository, ChooseCashExecutor taskRepository) {
    // The module must return non-null; a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInitChooseCashExecutor(locker, repository, taskRepository));
  }
}
