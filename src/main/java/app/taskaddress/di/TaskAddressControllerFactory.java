/*
 * Assembles a TaskAddressController from eight dependencies: controller base dependencies, a
 * thread-pool dispatcher, the reducer, the init, update, get and add-with-location interactors,
 * and a resource provider. get reads each of the eight providers once, in that order, and passes
 * the values with the module to provideTaskAddressController through the static proxy method. A
 * null result from the module fails with NullPointerException. The factory stores no built
 * controller, so sharing one controller depends on the memoizing wrapper that the component puts
 * around it.
 */
package app.taskaddress.di;

import app.resources.ResourceProvider;
import com.zalmefen.editTaskImpl.pages.address.interactors.AddTaskAddressWithLocation;
import com.zalmefen.editTaskImpl.pages.address.interactors.GetTaskAddress;
import com.zalmefen.editTaskImpl.pages.address.interactors.InitTaskAddress;
import com.zalmefen.editTaskImpl.pages.address.interactors.TaskAddressReducer;
import com.zalmefen.editTaskImpl.pages.address.interactors.UpdateTaskAddress;
import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskAddressControllerFactory implements Factory<TaskAddressController> {
  private final TaskAddressModule module;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<TaskAddressReducer> taskAddressReducerProvider;

  private final Provider<InitTaskAddress> initTaskAddressProvider;

  private final Provider<UpdateTaskAddress> updateTaskAddressProvider;

  private final Provider<GetTaskAddress> getTaskAddressProvider;

  private final Provider<AddTaskAddressWithLocation> addTaskAddressWithLocationProvider;

  private final Provider<ResourceProvider> getProvider;

  /**
   * Providers are stored as given, without null checks; a null provider only fails when get
   * dereferences it.
   */
  private TaskAddressControllerFactory(TaskAddressModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<TaskAddressReducer> taskAddressReducerProvider,
      Provider<InitTaskAddress> initTaskAddressProvider,
      Provider<UpdateTaskAddress> updateTaskAddressProvider,
      Provider<GetTaskAddress> getTaskAddressProvider,
      Provider<AddTaskAddressWithLocation> addTaskAddressWithLocationProvider,
      Provider<ResourceProvider> getProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.taskAddressReducerProvider = taskAddressReducerProvider;
    this.initTaskAddressProvider = initTaskAddressProvider;
    this.updateTaskAddressProvider = updateTaskAddressProvider;
    this.getTaskAddressProvider = getTaskAddressProvider;
    this.addTaskAddressWithLocationProvider = addTaskAddressWithLocationProvider;
    this.getProvider = getProvider;
  }

  public static TaskAddressControllerFactory create(TaskAddressModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<TaskAddressReducer> taskAddressReducerProvider,
      Provider<InitTaskAddress> initTaskAddressProvider,
      Provider<UpdateTaskAddress> updateTaskAddressProvider,
      Provider<GetTaskAddress> getTaskAddressProvider,
      Provider<AddTaskAddressWithLocation> addTaskAddressWithLocationProvider,
      Provider<ResourceProvider> getProvider) {
    return new TaskAddressControllerFactory(module, controllerProvider, osProvider, taskAddressReducerProvider, initTaskAddressProvider, updateTaskAddressProvider, getTaskAddressProvider, addTaskAddressWithLocationProvider, getProvider);
  }

  /**
   * The parameter order must match provideTaskAddressController exactly, because the values are
   * forwarded by position and several share no type that would catch a swap at compile time only
   * if their types differ.
   */
  public static TaskAddressController proxyTaskAddressController(TaskAddressModule instance,
      BaseControllerDependencies controllerDependencies, CachedThreadPoolDispatcher os,
      TaskAddressReducer reducer, InitTaskAddress initTaskAddress,
      UpdateTaskAddress updateTaskAddress, GetTaskAddress getTaskAddress,
      AddTaskAddressWithLocation addTaskAddressWithLocation, ResourceProvider dependencies) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // controller returned from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskAddressController(controllerDependencies, os, reducer, initTaskAddress, updateTaskAddress, getTaskAddress, addTaskAddressWithLocation, dependencies));
  }

  @Override
  public TaskAddressController get() {
    // All eight providers are asked on every call. Memoized ones, such as the reducer and
    // interactors from the component, return their cached object, while unwrapped ones call their
    // source each time.
    return proxyTaskAddressController(module, controllerProvider.get(), osProvider.get(), taskAddressReducerProvider.get(), initTaskAddressProvider.get(), updateTaskAddressProvider.get(), getTaskAddressProvider.get(), addTaskAddressWithLocationProvider.get(), getProvider.get());
  }
}
