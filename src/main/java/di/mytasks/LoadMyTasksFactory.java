/*
 * Makes LoadMyTasks for the generated graph. create() stores the module and one provider per
 * dependency. Each get() pulls every provider fresh and hands the values to
 * MyTasksModule.provideLoadMyTasks through proxyProvide. The factory caches nothing, so each get()
 * returns a new LoadMyTasks.
 */
package di.mytasks;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.myTasksImpl.interactors.LoadMyTasks;
import com.zalmefen.network.interactors.tasks.GetTasksStatistic;
import mytasks.MyTasksRepository;
import profile.GetCurrentProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds LoadMyTasks from the profile, the task statistic, the repository and the DataLocker.
 */
public final class LoadMyTasksFactory implements Factory<LoadMyTasks> {
  private final MyTasksModule module;

  private final Provider<GetCurrentProfile> currentProfileProvider;

  private final Provider<GetTasksStatistic> tasksStatisticProvider;

  private final Provider<MyTasksRepository> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Private, so create() is the only way to build one.
   */
  private LoadMyTasksFactory(MyTasksModule module, Provider<GetCurrentProfile> currentProfileProvider, Provider<GetTasksStatistic> tasksStatisticProvider, Provider<MyTasksRepository> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    this.module = module;
    this.currentProfileProvider = currentProfileProvider;
    this.tasksStatisticProvider = tasksStatisticProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  public static LoadMyTasksFactory create(MyTasksModule module, Provider<GetCurrentProfile> currentProfileProvider, Provider<GetTasksStatistic> tasksStatisticProvider, Provider<MyTasksRepository> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    return new LoadMyTasksFactory(module, currentProfileProvider, tasksStatisticProvider, repositoryProvider, dataLockerProvider);
  }

  /**
   * Static, so a caller that already holds the four values can skip the providers. A null from the
   * module throws NullPointerException here instead of reaching the graph.
   */
  public static LoadMyTasks proxyProvide(MyTasksModule instance, GetCurrentProfile currentProfile, GetTasksStatistic tasksStatistic, MyTasksRepository repository, DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadMyTasks(currentProfile, tasksStatistic, repository, dataLocker));
  }

  @Override
  public LoadMyTasks get() {
    // Java evaluates arguments left to right, so the providers are asked in the order profile,
    // statistic, repository, DataLocker. If one throws, the later ones are not called.
    return proxyProvide(module, currentProfileProvider.get(), tasksStatisticProvider.get(), repositoryProvider.get(), dataLockerProvider.get());
  }
}
