/*
 * Supplies the executor tasks page's reducer by passing a DataLocker and a MyTasksRepository to
 * the module's provideReducer. create stores the module and both providers without resolving them.
 * Each get() resolves both and calls proxyProvide, so nothing is built until the graph first asks
 * for the reducer.
 */
package executortasks;

import executor.tasks.di.ExecutorTasksModule;
import com.zalmefen.myTasksImpl.pages.executor.interactors.ExecutorTasksReducer;
import com.zalmefen.data.repositories.DataLocker;
import mytasks.MyTasksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the executor page's reducer on the screen's repository.
 */
public final class ExecutorTasksReducerFactory implements Factory<ExecutorTasksReducer> {
  private final ExecutorTasksModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<MyTasksRepository> repositoryProvider;

  private ExecutorTasksReducerFactory(ExecutorTasksModule module, Provider<DataLocker> dataLockerProvider, Provider<MyTasksRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ExecutorTasksReducerFactory create(ExecutorTasksModule module, Provider<DataLocker> dataLockerProvider, Provider<MyTasksRepository> repositoryProvider) {
    return new ExecutorTasksReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static ExecutorTasksReducer proxyProvide(ExecutorTasksModule instance, DataLocker dataLocker, MyTasksRepository repository) {
    // Arguments reach provideReducer in data locker, then repository order, and
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, repository));
  }

  @Override
  public ExecutorTasksReducer get() {
    return proxyProvide(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
