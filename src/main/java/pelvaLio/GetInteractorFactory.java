/*
 * Supplies the GetFinishTaskUncompleted interactor by asking the module to build it from a
 * DataLocker and the uncompleted-task repository. get() resolves both providers at call time and
 * passes them to the static provideInteractor, which rejects a null result. The component wraps
 * this factory in DoubleCheck, so the interactor is built once per graph.
 */
package pelvaLio;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.GetFinishTaskUncompleted;
import vellario.UncompletedFinishTaskRepository;

public final class GetInteractorFactory implements dagger.internal.Factory<GetFinishTaskUncompleted> {
  private final FinishTaskUncompletedModule module;

  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  private final dagger.internal.Provider<UncompletedFinishTaskRepository> repositoryProvider;

  private GetInteractorFactory(FinishTaskUncompletedModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<UncompletedFinishTaskRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFinishTaskUncompleted get() {
    // The repository provider here is the component's memoized one, so the interactor receives the
    // shared repository.
    return provideInteractor(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetInteractorFactory create(
      FinishTaskUncompletedModule module, dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<UncompletedFinishTaskRepository> repositoryProvider) {
    return new GetInteractorFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static GetFinishTaskUncompleted provideInteractor(FinishTaskUncompletedModule instance,
      DataLocker dataLocker, UncompletedFinishTaskRepository repository) {
    // Throws a NullPointerException if provideGetInteractor returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGetInteractor(dataLocker, repository));
  }
}
