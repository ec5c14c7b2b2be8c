/*
 * Produces a CancelTaskController by pulling six dependencies from their providers and handing
 * them, with the CancelTaskModule, to provideCancelTaskController. create stores the providers
 * without calling them, so nothing is resolved until get runs. get then calls every provider once,
 * in field order, and forwards the values to the static proxy. The proxy can also be called
 * directly with ready values, and it rejects a null result from the module.
 */
package app.cancelTask.di;

import com.zalmefen.cancelTaskImpl.interactors.CancelTaskReducer;
import com.zalmefen.cancelTaskImpl.interactors.InitCancelTask;
import com.zalmefen.cancelTaskImpl.interactors.UpdateCancelTask;
import com.zalmefen.cancelTaskImpl.interactors.UploadCancelTask;
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CancelTaskControllerFactory implements Factory<CancelTaskController> {
  private final CancelTaskModule module;

  /**
   * Named controllerProvider, but it supplies the BaseControllerDependencies passed as the first
   * argument after the module.
   */
  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<CancelTaskReducer> reducerProvider;

  private final Provider<InitCancelTask> initTaskProvider;

  private final Provider<UpdateCancelTask> updateTaskProvider;

  private final Provider<UploadCancelTask> uploadTaskProvider;

  private CancelTaskControllerFactory(CancelTaskModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<CancelTaskReducer> reducerProvider,
      Provider<InitCancelTask> initTaskProvider, Provider<UpdateCancelTask> updateTaskProvider,
      Provider<UploadCancelTask> uploadTaskProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.initTaskProvider = initTaskProvider;
    this.updateTaskProvider = updateTaskProvider;
    this.uploadTaskProvider = uploadTaskProvider;
  }

  @Override
  public CancelTaskController get() {
    // Each call asks all six providers and the module again; this class stores no result.
    return proxyProvideCancelTaskController(module, controllerProvider.get(), osProvider.get(), reducerProvider.get(), initTaskProvider.get(), updateTaskProvider.get(), uploadTaskProvider.get());
  }

  public static CancelTaskControllerFactory create(CancelTaskModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<CancelTaskReducer> reducerProvider,
      Provider<InitCancelTask> initTaskProvider, Provider<UpdateCancelTask> updateTaskProvider,
      Provider<UploadCancelTask> uploadTaskProvider) {
    // No argument is checked for null here; a null provider only fails once get calls it.
    return new CancelTaskControllerFactory(module, controllerProvider, osProvider, reducerProvider, initTaskProvider, updateTaskProvider, uploadTaskProvider);
  }

  public static CancelTaskController proxyProvideCancelTaskController(CancelTaskModule instance,
      BaseControllerDependencies controller, CachedThreadPoolDispatcher os,
      CancelTaskReducer reducer, InitCancelTask initTask, UpdateCancelTask updateTask,
      UploadCancelTask uploadTask) {
    // The arguments reach provideCancelTaskController by position, so their order must match that
    // method: controller dependencies, os, reducer, init, update, upload. checkNotNullFromProvides
    // throws if the method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelTaskController(controller, os, reducer, initTask, updateTask, uploadTask));
  }
}
