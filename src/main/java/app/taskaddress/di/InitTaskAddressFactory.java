/*
 * Produces an InitTaskAddress by reading a data locker and a task address repository from its
 * providers and handing both to the module's provideInitTaskAddress. The factory itself caches
 * nothing; whether repeated get calls share an object depends on the providers and on any
 * memoizing wrapper around this factory.
 */
package app.taskaddress.di;

import app.repo.editTask.TaskAddressRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.address.interactors.InitTaskAddress;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitTaskAddressFactory implements Factory<InitTaskAddress> {
  private final TaskAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskAddressRepository> taskAddressRepositoryProvider;

  private InitTaskAddressFactory(TaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskAddressRepository> taskAddressRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.taskAddressRepositoryProvider = taskAddressRepositoryProvider;
  }

  public static InitTaskAddressFactory create(TaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskAddressRepository> taskAddressRepositoryProvider) {
    return new InitTaskAddressFactory(module, dataLockerProvider, taskAddressRepositoryProvider);
  }

  public static InitTaskAddress proxyInitTaskAddress(TaskAddressModule instance,
      DataLocker dataLocker, TaskAddressRepository repository) {
    // A null module result is turned into a NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideInitTaskAddress(dataLocker, repository));
  }

  @Override
  public InitTaskAddress get() {
    // Each call asks both providers again, in argument order: the data locker, then the
    // repository.
    return proxyInitTaskAddress(module, dataLockerProvider.get(), taskAddressRepositoryProvider.get());
  }
}
