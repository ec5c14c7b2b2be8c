/*
 * Dagger factory for CloseTaskWorkStateController. get() resolves ten dependencies from their
 * providers and passes them, with the module, to CloseTaskWorkStateModule.provideController
 * through the static provideCloseTaskWorkStateController. Those dependencies are the base
 * controller dependencies, a CachedThreadPoolDispatcher, the reducer, five interactors (init,
 * update, selected state, selected offer state and DraneZa-and-finish), a ResourceProvider and the
 * CloseTaskRequest. The providers are only stored at construction. Nothing is cached, so each
 * get() builds a fresh controller through the module.
 */
package app.closetask.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.DraneZaAndFinishCloseTaskWorkState;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.CloseTaskWorkStateReducer;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.GetSelectedCloseTaskWorkState;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.GetSelectedOfferStateCloseTaskWorkState;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.InitCloseTaskWorkState;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.UpdateCloseTaskWorkState;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStateController;

import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CloseTaskWorkStateControllerFactory implements Factory<CloseTaskWorkStateController> {
  private final CloseTaskWorkStateModule module;

  /**
   * Supplies BaseControllerDependencies rather than a controller; the value becomes the first
   * dependency argument of provideController.
   */
  private final Provider<BaseControllerDependencies> controllerProvider;

  /**
   * Supplies the CachedThreadPoolDispatcher, which is passed as the second dependency argument.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<CloseTaskWorkStateReducer> reducerProvider;

  private final Provider<InitCloseTaskWorkState> initStateProvider;

  private final Provider<UpdateCloseTaskWorkState> updateStateProvider;

  private final Provider<GetSelectedCloseTaskWorkState> getSelectedProvider;

  private final Provider<GetSelectedOfferStateCloseTaskWorkState> getOfferStateProvider;

  /**
   * Supplies the ResourceProvider, which goes to the module as the eighth dependency argument,
   * right after the two get-selected interactors.
   */
  private final Provider<ResourceProvider> screenDepsProvider;

  private final Provider<DraneZaAndFinishCloseTaskWorkState> draneZaProvider;

  /**
   * Supplies the same CloseTaskRequest type that the repository and offer-state factories consume;
   * whether they all share one instance depends on the providers passed in, not on this class.
   */
  private final Provider<CloseTaskRequest> requestProvider;

  private CloseTaskWorkStateControllerFactory(CloseTaskWorkStateModule module,
          Provider<BaseControllerDependencies> controllerProvider,
          Provider<CachedThreadPoolDispatcher> osProvider,
          Provider<CloseTaskWorkStateReducer> reducerProvider,
          Provider<InitCloseTaskWorkState> initStateProvider,
          Provider<UpdateCloseTaskWorkState> updateStateProvider,
          Provider<GetSelectedCloseTaskWorkState> getSelectedProvider,
          Provider<GetSelectedOfferStateCloseTaskWorkState> getOfferStateProvider,
          Provider<ResourceProvider> screenDepsProvider,
          Provider<DraneZaAndFinishCloseTaskWorkState> draneZaProvider,
          Provider<CloseTaskRequest> requestProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.initStateProvider = initStateProvider;
    this.updateStateProvider = updateStateProvider;
    this.getSelectedProvider = getSelectedProvider;
    this.getOfferStateProvider = getOfferStateProvider;
    this.screenDepsProvider = screenDepsProvider;
    this.draneZaProvider = draneZaProvider;
    this.requestProvider = requestProvider;
  }

  /**
   * Static entry point. The providers are stored but not called, so no dependency is resolved
   * before the first get().
   */
  public static CloseTaskWorkStateControllerFactory create(CloseTaskWorkStateModule module,
          Provider<BaseControllerDependencies> controllerProvider,
          Provider<CachedThreadPoolDispatcher> osProvider,
          Provider<CloseTaskWorkStateReducer> reducerProvider,
          Provider<InitCloseTaskWorkState> initStateProvider,
          Provider<UpdateCloseTaskWorkState> updateStateProvider,
          Provider<GetSelectedCloseTaskWorkState> getSelectedProvider,
          Provider<GetSelectedOfferStateCloseTaskWorkState> getOfferStateProvider,
          Provider<ResourceProvider> screenDepsProvider,
          Provider<DraneZaAndFinishCloseTaskWorkState> draneZaProvider,
          Provider<CloseTaskRequest> requestProvider) {
    return new CloseTaskWorkStateControllerFactory(module, controllerProvider, osProvider, reducerProvider, initStateProvider, updateStateProvider, getSelectedProvider, getOfferStateProvider, screenDepsProvider, draneZaProvider, requestProvider);
  }

  /**
   * Callers that already hold all ten values can use this without a factory instance; the
   * arguments go to provideController in exactly this order, and a null result is turned into a
   * NullPointerException.
   */
  public static CloseTaskWorkStateController provideCloseTaskWorkStateController(
          CloseTaskWorkStateModule instance, BaseControllerDependencies controller,
          CachedThreadPoolDispatcher os, CloseTaskWorkStateReducer reducer,
          InitCloseTaskWorkState initState, UpdateCloseTaskWorkState updateState,
          GetSelectedCloseTaskWorkState getSelected,
          GetSelectedOfferStateCloseTaskWorkState getOfferState, ResourceProvider screenDeps,
          DraneZaAndFinishCloseTaskWorkState draneZa, CloseTaskRequest request) {
    return Preconditions.checkNotNullFromProvides(instance.provideController(controller, os, reducer, initState, updateState, getSelected, getOfferState, screenDeps, draneZa, request));
  }

  @Override
  public CloseTaskWorkStateController get() {
    // Arguments are evaluated left to right, so the providers are called in constructor order; a
    // provider that throws stops every later one from being called.
    return provideCloseTaskWorkStateController(module, controllerProvider.get(), osProvider.get(), reducerProvider.get(), initStateProvider.get(), updateStateProvider.get(), getSelectedProvider.get(), getOfferStateProvider.get(), screenDepsProvider.get(), draneZaProvider.get(), requestProvider.get());
  }
}
