/*
 * Produces an UpdateTaskAddress by reading a data locker and a task address repository from its
 * providers and passing them to the module's provideUpdateTaskAddress. Each get call repeats those
 * reads and keeps nothing, so any reuse of one UpdateTaskAddress depends on how the caller wraps
 * this factory.
 */
package app.taskaddress.di;

import app.repo.editTask.TaskAddressRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.address.interactors.UpdateTaskAddress;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateTaskAddressFactory implements Factory<UpdateTaskAddress> {
  private final TaskAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskAddressRepository> taskAddressRepositoryProvider;

  private UpdateTaskAddressFactory(TaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskAddressRepository> taskAddressRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.taskAddressRepositoryProvider = taskAddressRepositoryProvider;
  }

  public static UpdateTaskAddressFactory create(TaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskAddressRepository> taskAddressRepositoryProvider) {
    return new UpdateTaskAddressFactory(module, dataLockerProvider, taskAddressRepositoryProvider);
  }

  public static UpdateTaskAddress proxyUpdateTaskAddress(TaskAddressModule instance,
      DataLocker dataLocker, TaskAddressRepository repository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateTaskAddress(dataLocker, repository));
  }

  @Override
  public UpdateTaskAddress get() {
    // The data locker is read before the repository, and both are read on every call.
    return proxyUpdateTaskAddress(module, dataLockerProvider.get(), taskAddressRepositoryProvider.get());
  }
}
