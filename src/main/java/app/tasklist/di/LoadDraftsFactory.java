/*
 * Builds a LoadDrafts interactor from a GetUserDrafts, a TasksListRepositoryImpl and a DataLocker
 * by calling TasksListModule.createLoadDrafts. create stores the module and the three providers,
 * and get resolves them in that order and hands them to proxyProvide. The GetUserDrafts provider
 * is backed by the app component, while the repository provider is the component's shared
 * DoubleCheck instance.
 */
package app.tasklist.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.tasks.GetUserDrafts;
import com.zalmefen.tasksListImpl.interactors.LoadDrafts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tasksList.data.TasksListRepositoryImpl;

public final class LoadDraftsFactory implements Factory<LoadDrafts> {

  private final TasksListModule module;

  private final Provider<GetUserDrafts> getUserDraftsProvider;

  private final Provider<TasksListRepositoryImpl> tasksRepositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private LoadDraftsFactory(
      TasksListModule module,
      Provider<GetUserDrafts> getUserDraftsProvider,
      Provider<TasksListRepositoryImpl> tasksRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {

    this.module = module;
    this.getUserDraftsProvider = getUserDraftsProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static LoadDraftsFactory create(
      TasksListModule module,
      Provider<GetUserDrafts> getUserDraftsProvider,
      Provider<TasksListRepositoryImpl> tasksRepositoryProvider,
      Provider<DataLocker> dataLockerProvider) {

    return new LoadDraftsFactory(module, getUserDraftsProvider, tasksRepositoryProvider, dataLockerProvider);
  }

  public static LoadDrafts proxyProvide(
      TasksListModule instance, GetUserDrafts userDrafts, TasksListRepositoryImpl tasksListRepository, DataLocker dataLocker) {

    // Arguments go in the order GetUserDrafts, repository, DataLocker, the same order get supplies
    // them; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createLoadDrafts(userDrafts, tasksListRepository, dataLocker));
  }

  @Override
  public LoadDrafts get() {
    // No result is stored here; the component's DoubleCheck wrapper keeps the one LoadDrafts it
    // builds.
    return proxyProvide(module, getUserDraftsProvider.get(), tasksRepositoryProvider.get(), dataLockerProvider.get());
  }
}
