/*
 * Produces a GetTaskAddress by reading a data locker and a task address repository from its
 * providers and passing both to the module's provideGetTaskAddress. The factory keeps no built
 * instance, so a caller that needs one shared object must memoize it, as the component does with
 * DoubleCheck.
 */
package app.taskaddress.di;

import app.repo.editTask.TaskAddressRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.address.interactors.GetTaskAddress;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetTaskAddressFactory implements Factory<GetTaskAddress> {
  private final TaskAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskAddressRepository> taskAddressRepositoryProvider;

  private GetTaskAddressFactory(TaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskAddressRepository> taskAddressRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.taskAddressRepositoryProvider = taskAddressRepositoryProvider;
  }

  public static GetTaskAddressFactory create(TaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskAddressRepository> taskAddressRepositoryProvider) {
    return new GetTaskAddressFactory(module, dataLockerProvider, taskAddressRepositoryProvider);
  }

  public static GetTaskAddress proxyGetTaskAddress(TaskAddressModule instance,
      DataLocker dataLocker, TaskAddressRepository repository) {
    // Throws NullPointerException if the module returns null, so the result is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetTaskAddress(dataLocker, repository));
  }

  @Override
  public GetTaskAddress get() {
    // Both providers are asked again on every call, data locker first.
    return proxyGetTaskAddress(module, dataLockerProvider.get(), taskAddressRepositoryProvider.get());
  }
}
