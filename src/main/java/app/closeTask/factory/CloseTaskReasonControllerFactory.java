/*
 * Assembles the CloseTaskReasonController by passing eleven dependencies to
 * CloseTaskReasonModule.createController. They are the CloseTaskReasonReducer and the
 * UpdateCloseTask, SetReasonsError, CloseTask and GetSelectedReasonType interactors. They also
 * include the CloseTaskRequest, a dispatcher, base controller dependencies, LifecycleCallbacks, a
 * ResourceProvider and an EventHandler. create only stores the module and the eleven providers,
 * and each get() resolves them all and forwards the values in order through newInstance. Nothing
 * is cached, so every get() repeats the resolution and the module call.
 */
package app.closeTask.factory;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTask;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.GetSelectedReasonType;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.SetReasonsError;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.UpdateCloseTask;
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest;
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.interactors.CloseTaskReasonReducer;
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonController;

import analytics.core.EventHandler;
import app.lifecycle.LifecycleCallbacks;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CloseTaskReasonControllerFactory implements Factory<CloseTaskReasonController> {
  private final CloseTaskReasonModule module;

  private final Provider<CloseTaskReasonReducer> closeTaskReasonReducerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<BaseControllerDependencies> presentationControllerProvider;

  private final Provider<UpdateCloseTask> updateCloseTaskProvider;

  private final Provider<SetReasonsError> setReasonsErrorProvider;

  private final Provider<CloseTask> closeTaskProvider;

  private final Provider<GetSelectedReasonType> selectedReasonTypeProvider;

  /**
   * The field names here do not follow their types: reasonSourceProvider yields
   * LifecycleCallbacks, requestProvider a ResourceProvider and dataSourceProvider an EventHandler.
   * What matters is each value's position in the createController call.
   */
  private final Provider<LifecycleCallbacks> reasonSourceProvider;

  private final Provider<CloseTaskRequest> closeTaskRequestProvider;

  private final Provider<ResourceProvider> requestProvider;

  private final Provider<EventHandler> dataSourceProvider;

  /**
   * Private; instances come from create. Arguments are stored without null checks, so a null
   * provider shows up only as a NullPointerException when get() calls it.
   */
  private CloseTaskReasonControllerFactory(CloseTaskReasonModule module,
      Provider<CloseTaskReasonReducer> closeTaskReasonReducerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<UpdateCloseTask> updateCloseTaskProvider, Provider<SetReasonsError> setReasonsErrorProvider,
      Provider<CloseTask> closeTaskProvider, Provider<GetSelectedReasonType> selectedReasonTypeProvider,
      Provider<LifecycleCallbacks> reasonSourceProvider,
      Provider<CloseTaskRequest> closeTaskRequestProvider, Provider<ResourceProvider> requestProvider,
      Provider<EventHandler> dataSourceProvider) {
    this.module = module;
    this.closeTaskReasonReducerProvider = closeTaskReasonReducerProvider;
    this.osProvider = osProvider;
    this.presentationControllerProvider = presentationControllerProvider;
    this.updateCloseTaskProvider = updateCloseTaskProvider;
    this.setReasonsErrorProvider = setReasonsErrorProvider;
    this.closeTaskProvider = closeTaskProvider;
    this.selectedReasonTypeProvider = selectedReasonTypeProvider;
    this.reasonSourceProvider = reasonSourceProvider;
    this.closeTaskRequestProvider = closeTaskRequestProvider;
    this.requestProvider = requestProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static CloseTaskReasonControllerFactory create(CloseTaskReasonModule module,
      Provider<CloseTaskReasonReducer> closeTaskReasonReducerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<UpdateCloseTask> updateCloseTaskProvider, Provider<SetReasonsError> setReasonsErrorProvider,
      Provider<CloseTask> closeTaskProvider, Provider<GetSelectedReasonType> selectedReasonTypeProvider,
      Provider<LifecycleCallbacks> reasonSourceProvider,
      Provider<CloseTaskRequest> closeTaskRequestProvider, Provider<ResourceProvider> requestProvider,
      Provider<EventHandler> dataSourceProvider) {
    return new CloseTaskReasonControllerFactory(module, closeTaskReasonReducerProvider, osProvider, presentationControllerProvider, updateCloseTaskProvider, setReasonsErrorProvider, closeTaskProvider, selectedReasonTypeProvider, reasonSourceProvider, closeTaskRequestProvider, requestProvider, dataSourceProvider);
  }

  /**
   * The parameter order mirrors createController exactly because the module method is called
   * positionally. If one list is reordered without the other, values land in the wrong slots
   * wherever the types happen to allow it.
   */
  public static CloseTaskReasonController newInstance(CloseTaskReasonModule module,
      CloseTaskReasonReducer reducer, CachedThreadPoolDispatcher os,
      BaseControllerDependencies presentationController, UpdateCloseTask updateCloseTask,
      SetReasonsError setReasonsError, CloseTask closeTask,
      GetSelectedReasonType selectedReasonType, LifecycleCallbacks reasonSource,
      CloseTaskRequest closeTaskRequest, ResourceProvider request, EventHandler dataSource) {
    // checkNotNullFromProvides guarantees either a non-null controller or a NullPointerException.
    // It does not inspect the eleven arguments, so null values from providers reach
    // createController unchanged.
    return Preconditions.checkNotNullFromProvides(module.createController(reducer, os, presentationController, updateCloseTask, setReasonsError, closeTask, selectedReasonType, reasonSource, closeTaskRequest, request, dataSource));
  }

  @Override
  public CloseTaskReasonController get() {
    // The eleven get() calls are evaluated left to right, reducer first and EventHandler last, and
    // all of them complete before createController runs. If one throws, the later providers are
    // not queried.
    return newInstance(module, closeTaskReasonReducerProvider.get(), osProvider.get(), presentationControllerProvider.get(), updateCloseTaskProvider.get(), setReasonsErrorProvider.get(), closeTaskProvider.get(), selectedReasonTypeProvider.get(), reasonSourceProvider.get(), closeTaskRequestProvider.get(), requestProvider.get(), dataSourceProvider.get());
  }
}
