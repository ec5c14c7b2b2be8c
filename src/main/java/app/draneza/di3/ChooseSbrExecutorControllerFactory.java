/*
 * Assembles a ChooseSbrExecutorController from nine dependencies: controller dependencies,
 * InitChooseSbrExecutor, GetOffer, resources, GetCurrentCard, analytics, ChangeChooseSbrExecutor,
 * a dispatcher and the reducer. Each dependency comes from its own provider. get() pulls all nine
 * and hands them to the module's provideChooseSbrExecutorController in a fixed order. The factory
 * keeps no instance, so any caching or sharing depends on how the providers it was given behave.
 */
package app.draneza.di3;

import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.ChangeChooseSbrExecutor;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.ChooseSbrExecutorReducer;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.GetCurrentCard;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.GetOffer;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors.InitChooseSbrExecutor;
import com.zalmefen.draneZaImpl.chooseSbrExecutor.presentation.ChooseSbrExecutorController;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.resources.ResourceProvider;

import app.draneZa.analytics.DraneZaAnalytics;

public final class ChooseSbrExecutorControllerFactory implements Factory<ChooseSbrExecutorController> {
  private final ChooseSbrExecutorComponentParams module;

  private final Provider<BaseControllerDependencies> controllerDependenciesProvider;

  private final Provider<InitChooseSbrExecutor> initChooseSbrExecutorProvider;

  private final Provider<GetOffer> getOfferProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetCurrentCard> getCurrentCardProvider;

  /**
   * Supplies DraneZaAnalytics, which the module receives as its analytics argument.
   */
  private final Provider<DraneZaAnalytics> draneZaAnalyticsProvider;

  private final Provider<ChangeChooseSbrExecutor> changeChooseSbrExecutorProvider;

  /**
   * Supplies the CachedThreadPoolDispatcher passed as the os argument.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  /**
   * Supplies the reducer that is passed last to the module.
   */
  private final Provider<ChooseSbrExecutorReducer> reducerProvider;

  /**
   * The constructor is private, so instances come from create. It stores the providers without
   * calling any of them, so building the factory triggers no object creation.
   */
  private ChooseSbrExecutorControllerFactory(ChooseSbrExecutorComponentParams module,
      Provider<BaseControllerDependencies> controllerDependenciesProvider,
      Provider<InitChooseSbrExecutor> initChooseSbrExecutorProvider,
      Provider<GetOffer> getOfferProvider, Provider<ResourceProvider> resourceProvider,
      Provider<GetCurrentCard> getCurrentCardProvider,
      Provider<DraneZaAnalytics> draneZaAnalyticsProvider,
      Provider<ChangeChooseSbrExecutor> changeChooseSbrExecutorProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<ChooseSbrExecutorReducer> reducerProvider) {
    this.module = module;
    this.controllerDependenciesProvider = controllerDependenciesProvider;
    this.initChooseSbrExecutorProvider = initChooseSbrExecutorProvider;
    this.getOfferProvider = getOfferProvider;
    this.resourceProvider = resourceProvider;
    this.getCurrentCardProvider = getCurrentCardProvider;
    this.draneZaAnalyticsProvider = draneZaAnalyticsProvider;
    this.changeChooseSbrExecutorProvider = changeChooseSbrExecutorProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public ChooseSbrExecutorController get() {
    // Providers are called left to right in the order of the module's parameters: controller
    // dependencies, init, offer, resources, current card, analytics, change, dispatcher, then
    // reducer. Any provider whose object is built on demand is built here, and a null from the
    // module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideChooseSbrExecutorController(controllerDependenciesProvider.get(), initChooseSbrExecutorProvider.get(), getOfferProvider.get(), resourceProvider.get(), getCurrentCardProvider.get(), draneZaAnalyticsProvider.get(), changeChooseSbrExecutorProvider.get(), osProvider.get(), reducerProvider.get()));
  }

  /**
   * Public entry used when wiring the graph, with the same argument order as the constructor.
   */
  public static ChooseSbrExecutorControllerFactory create(ChooseSbrExecutorComponentParams module,
      Provider<BaseControllerDependencies> controllerDependenciesProvider,
      Provider<InitChooseSbrExecutor> initChooseSbrExecutorProvider,
      Provider<GetOffer> getOfferProvider, Provider<ResourceProvider> resourceProvider,
      Provider<GetCurrentCard> getCurrentCardProvider,
      Provider<DraneZaAnalytics> draneZaAnalyticsProvider,
      Provider<ChangeChooseSbrExecutor> changeChooseSbrExecutorProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<ChooseSbrExecutorReducer> reducerProvider) {
    return new ChooseSbrExecutorControllerFactory(module, controllerDependenciesProvider, initChooseSbrExecutorProvider, getOfferProvider, resourceProvider, getCurrentCardProvider, draneZaAnalyticsProvider, changeChooseSbrExecutorProvider, osProvider, reducerProvider);
  }

  /**
   * Calls the module directly with already built objects and keeps the same null check as get().
   */
  public static ChooseSbrExecutorController proxyProvide(ChooseSbrExecutorComponentParams instance,
      BaseControllerDependencies controllerDependencies, InitChooseSbrExecutor initChooseSbrExecutor,
      GetOffer getOffer, ResourceProvider resource, GetCurrentCard getCurrentCard,
      DraneZaAnalytics analytics, ChangeChooseSbrExecutor changeChooseSbrExecutor,
      CachedThreadPoolDispatcher os, ChooseSbrExecutorReducer reducer) {
    return Preconditions.checkNotNullFromProvides(instance.provideChooseSbrExecutorController(controllerDependencies, initChooseSbrExecutor, getOffer, resource, getCurrentCard, analytics, changeChooseSbrExecutor, os, reducer));
  }
}
