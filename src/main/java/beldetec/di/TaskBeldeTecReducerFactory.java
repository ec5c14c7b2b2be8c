/*
 * Supplies the TaskBeldeTecReducer binding: get() takes a DataLocker and a BeldeTecRepository from
 * their providers and passes them to the module's provideReducer, throwing if it returns null.
 */
package beldetec.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.TaskBeldeTecReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import beldetec.data.BeldeTecRepository;

public final class TaskBeldeTecReducerFactory implements Factory<TaskBeldeTecReducer> {
  private final TaskBeldeTecModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * The interactor factories receive the same provider; since the component caches the repository,
   * the reducer and interactors operate on one repository.
   */
  private final Provider<BeldeTecRepository> repositoryProvider;

  private TaskBeldeTecReducerFactory(TaskBeldeTecModule module,
      Provider<DataLocker> dataLockerProvider, Provider<BeldeTecRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TaskBeldeTecReducerFactory create(TaskBeldeTecModule module,
      Provider<DataLocker> dataLockerProvider, Provider<BeldeTecRepository> repositoryProvider) {
    return new TaskBeldeTecReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static TaskBeldeTecReducer provideTaskBeldeTecReducer(
      TaskBeldeTecModule instance, DataLocker dataLocker,
      BeldeTecRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, repository));
  }

  @Override
  public TaskBeldeTecReducer get() {
    // Runs at most once per component, because the component wraps this factory in DoubleCheck and
    // both the controller and the presenter factory read that single reducer.
    return provideTaskBeldeTecReducer(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
