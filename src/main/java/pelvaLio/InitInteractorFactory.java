/*
 * Supplies the InitFinishTaskUncompleted interactor by asking the module's provideInitInteractor
 * to build it from a DataLocker and the uncompleted-task repository. get() resolves both providers
 * when called, and create only stores them. The component memoizes this factory with DoubleCheck,
 * and the main controller is its consumer.
 */
package pelvaLio;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.InitFinishTaskUncompleted;
import vellario.UncompletedFinishTaskRepository;

public final class InitInteractorFactory implements dagger.internal.Factory<InitFinishTaskUncompleted> {
  private final FinishTaskUncompletedModule module;

  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  private final dagger.internal.Provider<UncompletedFinishTaskRepository> repositoryProvider;

  private InitInteractorFactory(FinishTaskUncompletedModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<UncompletedFinishTaskRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitFinishTaskUncompleted get() {
    // The DataLocker is re-read from AppComponent on every call; the repository comes from a
    // memoized provider.
    return provideInteractor(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static InitInteractorFactory create(
      FinishTaskUncompletedModule module, dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<UncompletedFinishTaskRepository> repositoryProvider) {
    return new InitInteractorFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static InitFinishTaskUncompleted provideInteractor(FinishTaskUncompletedModule instance,
      DataLocker dataLocker, UncompletedFinishTaskRepository repository) {
    // A null interactor from the module causes a NullPointerException here instead of being
    // injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInitInteractor(dataLocker, repository));
  }
}
