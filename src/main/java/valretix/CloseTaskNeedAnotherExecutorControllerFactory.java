/*
 * Builds the CloseTaskNeedAnotherExecutorController by passing eight dependencies to the
 * provideController method of a held CloseTaskNeedAnotherExecutorModule instance. Those
 * dependencies are a dispatcher, base controller dependencies, an EmptyStateReducer, the
 * SetReasonsError and CloseTask interactors, the CloseTaskRequest, RaiseInSearch and a
 * ResourceProvider. Unlike the offers factories, the module is passed in as an object rather than
 * reached through a static INSTANCE, so each factory calls whichever module it was created with.
 * get() resolves all eight providers on every call and caches nothing.
 */
package valretix;

import com.zalmefen.network.interactors.tasks.RaiseInSearch;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTask;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.SetReasonsError;
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest;
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dranonix.EmptyStateReducer;
import app.resources.ResourceProvider;

public final class CloseTaskNeedAnotherExecutorControllerFactory implements Factory<CloseTaskNeedAnotherExecutorController> {
  /**
   * The module is held directly, not behind a Provider, so the same module object serves every
   * get().
   */
  private final CloseTaskNeedAnotherExecutorModule module;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<BaseControllerDependencies> controllerProvider;

  /**
   * Named dataProvider but it yields the EmptyStateReducer. The presenter factory takes the same
   * type, so whether the two share one reducer depends on the caller wrapping this provider in a
   * cache.
   */
  private final Provider<EmptyStateReducer> dataProvider;

  private final Provider<SetReasonsError> reasonsErrorProvider;

  private final Provider<CloseTask> closeTaskProvider;

  private final Provider<CloseTaskRequest> requestProvider;

  private final Provider<RaiseInSearch> searchProvider;

  /**
   * Supplies the ResourceProvider despite the featureProvider name.
   */
  private final Provider<ResourceProvider> featureProvider;

  private CloseTaskNeedAnotherExecutorControllerFactory(CloseTaskNeedAnotherExecutorModule module,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<BaseControllerDependencies> controllerProvider,
      Provider<EmptyStateReducer> dataProvider, Provider<SetReasonsError> reasonsErrorProvider,
      Provider<CloseTask> closeTaskProvider, Provider<CloseTaskRequest> requestProvider,
      Provider<RaiseInSearch> searchProvider, Provider<ResourceProvider> featureProvider) {

    this.module = module;
    this.osProvider = osProvider;
    this.controllerProvider = controllerProvider;
    this.dataProvider = dataProvider;
    this.reasonsErrorProvider = reasonsErrorProvider;
    this.closeTaskProvider = closeTaskProvider;
    this.requestProvider = requestProvider;
    this.searchProvider = searchProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public CloseTaskNeedAnotherExecutorController get() {
    // Each provider is resolved before the module is called, so a provider that throws prevents
    // the controller from being built.
    return provideController(module, osProvider.get(), controllerProvider.get(), dataProvider.get(), reasonsErrorProvider.get(), closeTaskProvider.get(), requestProvider.get(), searchProvider.get(), featureProvider.get());
  }

  public static CloseTaskNeedAnotherExecutorControllerFactory create(CloseTaskNeedAnotherExecutorModule module,
      Provider<CachedThreadPoolDispatcher> osProvider, Provider<BaseControllerDependencies> controllerProvider,
      Provider<EmptyStateReducer> dataProvider, Provider<SetReasonsError> reasonsErrorProvider,
      Provider<CloseTask> closeTaskProvider, Provider<CloseTaskRequest> requestProvider,
      Provider<RaiseInSearch> searchProvider, Provider<ResourceProvider> featureProvider) {
    return new CloseTaskNeedAnotherExecutorControllerFactory(module, osProvider, controllerProvider, dataProvider, reasonsErrorProvider, closeTaskProvider, requestProvider, searchProvider, featureProvider);
  }

  /**
   * Static, with the module as an explicit first argument, so any module instance can be supplied.
   * A null result throws NullPointerException via checkNotNullFromProvides.
   */
  public static CloseTaskNeedAnotherExecutorController provideController(CloseTaskNeedAnotherExecutorModule instance,
      CachedThreadPoolDispatcher os, BaseControllerDependencies controller,
      EmptyStateReducer data, SetReasonsError reasonsError, CloseTask closeTask,
      CloseTaskRequest request, RaiseInSearch search, ResourceProvider feature) {
    return Preconditions.checkNotNullFromProvides(instance.provideController(os, controller, data, reasonsError, closeTask, request, search, feature));
  }
}
