/*
 * Creates a GetHasNextPage interactor from a DataLocker and a TasksListRepositoryImpl by calling
 * TasksListModule.createGetHasNextPage. create stores the module and both providers, get resolves
 * them, and proxyProvide makes the module call. In TasksListComponentImpl the repository provider
 * passed here is the same DoubleCheck instance other interactors use, so they share one
 * repository.
 */
package app.tasklist.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tasksListImpl.interactors.GetHasNextPage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tasksList.data.TasksListRepositoryImpl;

public final class GetHasNextPageFactory implements Factory<GetHasNextPage> {

  private final TasksListModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TasksListRepositoryImpl> tasksRepositoryProvider;

  private GetHasNextPageFactory(
      TasksListModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TasksListRepositoryImpl> tasksRepositoryProvider) {

    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
  }

  public static GetHasNextPageFactory create(
      TasksListModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TasksListRepositoryImpl> tasksRepositoryProvider) {

    return new GetHasNextPageFactory(module, dataLockerProvider, tasksRepositoryProvider);
  }

  public static GetHasNextPage proxyProvide(
      TasksListModule instance, DataLocker dataLocker, TasksListRepositoryImpl tasksListRepository) {

    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.createGetHasNextPage(dataLocker, tasksListRepository));
  }

  @Override
  public GetHasNextPage get() {
    // Resolves the DataLocker before the repository, matching proxyProvide's parameter order.
    return proxyProvide(module, dataLockerProvider.get(), tasksRepositoryProvider.get());
  }
}
