/*
 * Builds a ThreeDsController for Dagger. It pulls a reducer, base controller dependencies, an
 * action handler, the ProcessPayment, InitThreeDs and SetResultReceived interactors, a resource
 * provider and a dispatcher from their providers. It then passes them to the module's
 * createController. create packs the module and eight providers into a factory, and get resolves
 * the providers each time it is called and routes them through the static newInstance. newInstance
 * can also be called directly with ready instances.
 */
package app.threeds;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.tariffsImpl.interactor.ProcessPayment;
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.InitThreeDs;
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.SetResultReceived;
import com.zalmefen.tariffsImpl.pages.threeDS.interactor.ThreeDsReducer;
import com.zalmefen.tariffsImpl.pages.threeDS.presentation.ThreeDsController;
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler;

import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ThreeDsControllerFactory implements Factory<ThreeDsController> {
  /**
   * Held as a plain instance rather than a provider, so the same module object serves every get
   * call; only its createController method is used.
   */
  private final ThreeDsModule module;

  private final Provider<ThreeDsReducer> reducerProvider;

  private final Provider<BaseControllerDependencies> dependenciesProvider;

  private final Provider<TariffsActionHandler> actionHandlerProvider;

  private final Provider<ProcessPayment> processPaymentProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<InitThreeDs> initThreeDsProvider;

  private final Provider<SetResultReceived> setResultReceivedProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  /**
   * Private, so factories are made only through create, which takes the same arguments in the same
   * order.
   */
  private ThreeDsControllerFactory(ThreeDsModule module, Provider<ThreeDsReducer> reducerProvider,
      Provider<BaseControllerDependencies> dependenciesProvider,
      Provider<TariffsActionHandler> actionHandlerProvider,
      Provider<ProcessPayment> processPaymentProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<InitThreeDs> initThreeDsProvider,
      Provider<SetResultReceived> setResultReceivedProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.processPaymentProvider = processPaymentProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.initThreeDsProvider = initThreeDsProvider;
    this.setResultReceivedProvider = setResultReceivedProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ThreeDsController get() {
    // Every call asks each provider for a value again, so whether controllers share collaborators
    // is decided by the providers given to create; the values are listed in the order of
    // newInstance's parameters.
    return newInstance(module, reducerProvider.get(), dependenciesProvider.get(), actionHandlerProvider.get(), processPaymentProvider.get(), resourceProviderProvider.get(), initThreeDsProvider.get(), setResultReceivedProvider.get(), dispatcherProvider.get());
  }

  public static ThreeDsControllerFactory create(ThreeDsModule module,
      Provider<ThreeDsReducer> reducerProvider,
      Provider<BaseControllerDependencies> dependenciesProvider,
      Provider<TariffsActionHandler> actionHandlerProvider,
      Provider<ProcessPayment> processPaymentProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<InitThreeDs> initThreeDsProvider,
      Provider<SetResultReceived> setResultReceivedProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider) {
    return new ThreeDsControllerFactory(module, reducerProvider, dependenciesProvider, actionHandlerProvider, processPaymentProvider, resourceProviderProvider, initThreeDsProvider, setResultReceivedProvider, dispatcherProvider);
  }

  public static ThreeDsController newInstance(ThreeDsModule module, ThreeDsReducer reducer,
      BaseControllerDependencies dependencies, TariffsActionHandler actionHandler,
      ProcessPayment processPayment, ResourceProvider resourceProvider, InitThreeDs initThreeDs,
      SetResultReceived setResultReceived, CachedThreadPoolDispatcher dispatcher) {
    // Arguments reach createController by position, so any reordering here or in the module must
    // be done in step; Preconditions.checkNotNullFromProvides throws a NullPointerException if the
    // module returns null, so get never hands out a null controller.
    return Preconditions.checkNotNullFromProvides(module.createController(reducer, dependencies, actionHandler, processPayment, resourceProvider, initThreeDs, setResultReceived, dispatcher));
  }
}
