/*
 * Builds an AddTaskAddressWithLocation by passing a data locker, a task address repository and a
 * GetAddressesByPoint to the module's provideAddTaskAddressWithLocation. Each get call reads one
 * value from each of the three providers and sends them through the static proxy method, which
 * rejects a null module result. The factory stores no built instance, so any sharing of the result
 * comes from how the caller wraps this factory.
 */
package app.taskaddress.di;

import app.repo.editTask.TaskAddressRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.address.interactors.AddTaskAddressWithLocation;
import com.zalmefen.network.interactors.geo.GetAddressesByPoint;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddTaskAddressWithLocationFactory implements Factory<AddTaskAddressWithLocation> {
  private final TaskAddressModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<TaskAddressRepository> taskAddressRepositoryProvider;

  private final Provider<GetAddressesByPoint> getProvider;

  /**
   * The constructor does no null checks, so a null module or provider only shows up as a
   * NullPointerException when get runs.
   */
  private AddTaskAddressWithLocationFactory(TaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskAddressRepository> taskAddressRepositoryProvider,
      Provider<GetAddressesByPoint> getProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.taskAddressRepositoryProvider = taskAddressRepositoryProvider;
    this.getProvider = getProvider;
  }

  public static AddTaskAddressWithLocationFactory create(TaskAddressModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<TaskAddressRepository> taskAddressRepositoryProvider,
      Provider<GetAddressesByPoint> getProvider) {
    return new AddTaskAddressWithLocationFactory(module, dataLockerProvider, taskAddressRepositoryProvider, getProvider);
  }

  public static AddTaskAddressWithLocation proxyAddTaskAddressWithLocation(TaskAddressModule instance,
      DataLocker dataLocker, TaskAddressRepository repository,
      GetAddressesByPoint addressesByPoint) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller of this method never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideAddTaskAddressWithLocation(dataLocker, repository, addressesByPoint));
  }

  @Override
  public AddTaskAddressWithLocation get() {
    // Java evaluates the arguments left to right, so the data locker provider is asked first, then
    // the repository, then the address lookup, on every call.
    return proxyAddTaskAddressWithLocation(module, dataLockerProvider.get(), taskAddressRepositoryProvider.get(), getProvider.get());
  }
}
