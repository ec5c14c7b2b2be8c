/*
 * Supplies the LoadFinishTaskUncompleted interactor by asking the module to build it from a
 * DataLocker, the uncompleted-task repository and GetTaskUndoneReasons. get() resolves all three
 * providers at call time and passes them to the static provideInteractor. The component wraps this
 * factory in DoubleCheck, and the main controller consumes the result.
 */
package pelvaLio;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.LoadFinishTaskUncompleted;
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons;
import vellario.UncompletedFinishTaskRepository;

public final class LoadInteractorFactory implements dagger.internal.Factory<LoadFinishTaskUncompleted> {
  private final FinishTaskUncompletedModule module;

  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  private final dagger.internal.Provider<UncompletedFinishTaskRepository> repositoryProvider;

  private final dagger.internal.Provider<GetTaskUndoneReasons> undoneReasonsProvider;

  private LoadInteractorFactory(FinishTaskUncompletedModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<UncompletedFinishTaskRepository> repositoryProvider,
      dagger.internal.Provider<GetTaskUndoneReasons> undoneReasonsProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.undoneReasonsProvider = undoneReasonsProvider;
  }

  @Override
  public LoadFinishTaskUncompleted get() {
    // Arguments follow the module's parameter order: data locker, repository, undone reasons. The
    // last of these is read fresh from AppComponent on each call.
    return provideInteractor(module, dataLockerProvider.get(), repositoryProvider.get(), undoneReasonsProvider.get());
  }

  public static LoadInteractorFactory create(
      FinishTaskUncompletedModule module, dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<UncompletedFinishTaskRepository> repositoryProvider,
      dagger.internal.Provider<GetTaskUndoneReasons> undoneReasonsProvider) {
    // Only stores the providers; none is invoked until get().
    return new LoadInteractorFactory(module, dataLockerProvider, repositoryProvider, undoneReasonsProvider);
  }

  public static LoadFinishTaskUncompleted provideInteractor(FinishTaskUncompletedModule instance,
      DataLocker dataLocker, UncompletedFinishTaskRepository repository,
      GetTaskUndoneReasons undoneReasons) {
    // Throws a NullPointerException if provideLoadInteractor returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoadInteractor(dataLocker, repository, undoneReasons));
  }
}
