/*
 * Produces the OffersForExecutorController by collecting eleven dependencies and passing them in
 * one call to OffersForExecutorModule.INSTANCE.provideController. The component supplies the
 * providers once through create(). get() then resolves all eleven and invokes the static
 * provideController, which holds the delegation and the null check. Nothing is cached here, so
 * every get() calls the module again; the component relies on its DoubleCheck wrapper to keep one
 * controller per component.
 */
package app.offers;

import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.AcceptContacts;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.DeleteExecutorOffer;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.GetCurrentOfferInfo;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.InitOffersForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.OffersForExecutorReducer;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.TaskObserverFlow;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.UpdateOffersForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.resources.ResourceProvider;
import app.taskcard.state.SuspendRunner;

public final class OffersForExecutorControllerFactory implements Factory<OffersForExecutorController> {
  /**
   * Each provider is held as given, so whether its get() returns a shared or new object depends on
   * how the caller wrapped it. For example, the component passes DoubleCheck-cached interactors
   * but plain adapters for BaseControllerDependencies, ResourceProvider and SuspendRunner.
   */
  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<OffersForExecutorReducer> reducerProvider;

  private final Provider<OffersForExecutorComponent2.Dependencies> stateProvider;

  private final Provider<TaskObserverFlow> interactorProvider;

  private final Provider<InitOffersForExecutor> initProvider;

  private final Provider<UpdateOffersForExecutor> updateProvider;

  /**
   * Named featureProvider, but it supplies the ResourceProvider.
   */
  private final Provider<ResourceProvider> featureProvider;

  private final Provider<GetCurrentOfferInfo> currentInfoProvider;

  private final Provider<DeleteExecutorOffer> deleteProvider;

  private final Provider<AcceptContacts> acceptProvider;

  private final Provider<SuspendRunner> suspendRunnerProvider;

  /**
   * Private so that instances come only from create(). It just stores the providers without
   * calling them, so no dependency is built at wiring time.
   */
  private OffersForExecutorControllerFactory(
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<OffersForExecutorReducer> reducerProvider,
      Provider<OffersForExecutorComponent2.Dependencies> stateProvider,
      Provider<TaskObserverFlow> interactorProvider, Provider<InitOffersForExecutor> initProvider,
      Provider<UpdateOffersForExecutor> updateProvider, Provider<ResourceProvider> featureProvider,
      Provider<GetCurrentOfferInfo> currentInfoProvider, Provider<DeleteExecutorOffer> deleteProvider,
      Provider<AcceptContacts> acceptProvider, Provider<SuspendRunner> suspendRunnerProvider) {

    this.controllerProvider = controllerProvider;
    this.reducerProvider = reducerProvider;
    this.stateProvider = stateProvider;
    this.interactorProvider = interactorProvider;
    this.initProvider = initProvider;
    this.updateProvider = updateProvider;
    this.featureProvider = featureProvider;
    this.currentInfoProvider = currentInfoProvider;
    this.deleteProvider = deleteProvider;
    this.acceptProvider = acceptProvider;
    this.suspendRunnerProvider = suspendRunnerProvider;
  }

  @Override
  public OffersForExecutorController get() {
    // All eleven providers are resolved in parameter order before the module is called, so a
    // provider that throws stops construction before provideController runs.
    return provideController(controllerProvider.get(), reducerProvider.get(), stateProvider.get(), interactorProvider.get(), initProvider.get(), updateProvider.get(), featureProvider.get(), currentInfoProvider.get(), deleteProvider.get(), acceptProvider.get(), suspendRunnerProvider.get());
  }

  /**
   * The arguments are positional, but all eleven have distinct types, so a swapped pair is
   * rejected at compile time rather than miswiring the controller.
   */
  public static OffersForExecutorControllerFactory create(
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<OffersForExecutorReducer> reducerProvider,
      Provider<OffersForExecutorComponent2.Dependencies> stateProvider,
      Provider<TaskObserverFlow> interactorProvider, Provider<InitOffersForExecutor> initProvider,
      Provider<UpdateOffersForExecutor> updateProvider, Provider<ResourceProvider> featureProvider,
      Provider<GetCurrentOfferInfo> currentInfoProvider, Provider<DeleteExecutorOffer> deleteProvider,
      Provider<AcceptContacts> acceptProvider, Provider<SuspendRunner> suspendRunnerProvider) {
    return new OffersForExecutorControllerFactory(controllerProvider, reducerProvider, stateProvider, interactorProvider, initProvider, updateProvider, featureProvider, currentInfoProvider, deleteProvider, acceptProvider, suspendRunnerProvider);
  }

  /**
   * Static so it can be called with ready objects, bypassing Provider. checkNotNullFromProvides
   * throws NullPointerException if the module's provideController returns null.
   */
  public static OffersForExecutorController provideController(
      BaseControllerDependencies controller, OffersForExecutorReducer reducer,
      OffersForExecutorComponent2.Dependencies state, TaskObserverFlow interactor,
      InitOffersForExecutor init, UpdateOffersForExecutor update, ResourceProvider feature,
      GetCurrentOfferInfo currentInfo, DeleteExecutorOffer delete, AcceptContacts accept,
      SuspendRunner suspendRunner) {
    return Preconditions.checkNotNullFromProvides(OffersForExecutorModule.INSTANCE.provideController(controller, reducer, state, interactor, init, update, feature, currentInfo, delete, accept, suspendRunner));
  }
}
