/*
 * Makes MyTasksReducer by pulling the DataLocker and the repository from their providers on each
 * get() and passing both to MyTasksModule.provideMyTasksReducer. No caching happens here, so every
 * get() yields a new reducer.
 */
package di.mytasks;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.myTasksImpl.interactors.MyTasksReducer;
import mytasks.MyTasksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds MyTasksReducer from the DataLocker and the repository.
 */
public final class MyTasksReducerFactory implements Factory<MyTasksReducer> {
  private final MyTasksModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<MyTasksRepository> repositoryProvider;

  private MyTasksReducerFactory(MyTasksModule module, Provider<DataLocker> dataLockerProvider, Provider<MyTasksRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MyTasksReducerFactory create(MyTasksModule module, Provider<DataLocker> dataLockerProvider, Provider<MyTasksRepository> repositoryProvider) {
    return new MyTasksReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static MyTasksReducer proxyProvide(MyTasksModule instance, DataLocker dataLocker, MyTasksRepository repository) {
    // A null from the module throws NullPointerException here, so callers never receive a null
    // reducer.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTasksReducer(dataLocker, repository));
  }

  @Override
  public MyTasksReducer get() {
    // The DataLocker provider is asked before the repository provider, matching the module
    // method's parameter order.
    return proxyProvide(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
