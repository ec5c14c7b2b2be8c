/*
 * Builds a BottomSheetForExecutorController by handing eighteen dependencies to
 * BottomSheetForExecutorModule.provideController. create stores the module and one Provider per
 * dependency. Each get() pulls a value from every provider, in parameter order, and passes them to
 * the static provideController, which forwards them to the module and rejects a null result.
 * Nothing is cached here, so whether two controllers share a reducer, interactor or other
 * dependency depends entirely on the providers handed to create. The reducer, Init, Load, Get,
 * Update, AddedJalnoRex and BottomSheetForExecutorPrefs inputs are the types the other factories
 * in this package produce.
 */
package app.di.factories2;

import app.resources.ResourceProvider;
import app.taskcard.state.CardStateSource;
import app.taskcard.state.RefreshTrigger;
import app.taskcard.state.SuspendRunner;
import com.zalmefen.network.interactors.solutions.AcceptContacts;
import com.zalmefen.network.interactors.solutions.DeleteExecutorOffer;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.AddedJalnoRex;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.BottomSheetForExecutorReducer;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.GetBottomSheetForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.InitBottomSheetForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.LoadBottomSheetForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.UpdateBottomSheetForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetForExecutorController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.data.BottomSheetForExecutorPrefs;
import featuring.FeaturingManager;
import profile.GetCurrentProfile;
import deeplink.AnalyticsTracker;

/**
 * Instances exist only through create, because the constructor is private. The module must be
 * non-null, since provideController dereferences it on every get().
 */
public final class BottomSheetForExecutorControllerFactory implements Factory<BottomSheetForExecutorController> {
  /**
   * Holds the module whose provideController does the actual construction; it is reused for every
   * get() and is not checked for null here.
   */
  private final BottomSheetForExecutorModule module;

  private final Provider<BaseControllerDependencies> controllerBaseProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<BottomSheetForExecutorReducer> reducerProvider;

  /**
   * Supplies the RefreshTrigger, which reaches provideController in the position of its offers
   * parameter.
   */
  private final Provider<RefreshTrigger> offersProvider;

  private final Provider<DeleteExecutorOffer> deleteOfferProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  /**
   * Supplies the SuspendRunner, which reaches provideController in the position of its navigator
   * parameter.
   */
  private final Provider<SuspendRunner> navigatorProvider;

  private final Provider<InitBottomSheetForExecutor> initProvider;

  private final Provider<LoadBottomSheetForExecutor> loadProvider;

  private final Provider<GetBottomSheetForExecutor> getProvider;

  private final Provider<AcceptContacts> acceptContactsProvider;

  private final Provider<UpdateBottomSheetForExecutor> updateProvider;

  private final Provider<AddedJalnoRex> interactorProvider;

  /**
   * Supplies the GetCurrentProfile, which reaches provideController in the position of its
   * analytics parameter.
   */
  private final Provider<GetCurrentProfile> analyticsProvider;

  /**
   * Supplies BottomSheetForExecutorPrefs, the type ContextGatewayFactory builds from a Context.
   */
  private final Provider<BottomSheetForExecutorPrefs> contextGatewayProvider;

  private final Provider<CardStateSource> mapperProvider;

  private final Provider<FeaturingManager> settingsProvider;

  /**
   * Supplies the AnalyticsTracker, which reaches provideController in the position of its
   * featureFlags parameter.
   */
  private final Provider<AnalyticsTracker> featureFlagsProvider;

  /**
   * Only stores references and invokes no provider, so construction cannot fail on a dependency
   * and every lookup is deferred to get().
   */
  private BottomSheetForExecutorControllerFactory(BottomSheetForExecutorModule module,
      Provider<BaseControllerDependencies> controllerBaseProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BottomSheetForExecutorReducer> reducerProvider,
      Provider<RefreshTrigger> offersProvider,
      Provider<DeleteExecutorOffer> deleteOfferProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<SuspendRunner> navigatorProvider,
      Provider<InitBottomSheetForExecutor> initProvider,
      Provider<LoadBottomSheetForExecutor> loadProvider,
      Provider<GetBottomSheetForExecutor> getProvider,
      Provider<AcceptContacts> acceptContactsProvider,
      Provider<UpdateBottomSheetForExecutor> updateProvider,
      Provider<AddedJalnoRex> interactorProvider,
      Provider<GetCurrentProfile> analyticsProvider,
      Provider<BottomSheetForExecutorPrefs> contextGatewayProvider,
      Provider<CardStateSource> mapperProvider,
      Provider<FeaturingManager> settingsProvider,
      Provider<AnalyticsTracker> featureFlagsProvider) {
    this.module = module;
    this.controllerBaseProvider = controllerBaseProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.offersProvider = offersProvider;
    this.deleteOfferProvider = deleteOfferProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigatorProvider = navigatorProvider;
    this.initProvider = initProvider;
    this.loadProvider = loadProvider;
    this.getProvider = getProvider;
    this.acceptContactsProvider = acceptContactsProvider;
    this.updateProvider = updateProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextGatewayProvider = contextGatewayProvider;
    this.mapperProvider = mapperProvider;
    this.settingsProvider = settingsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public BottomSheetForExecutorController get() {
    // Each call invokes all eighteen providers once, left to right, so one provider that throws
    // aborts the whole build. With an unscoped reducer provider, for example, two get() calls
    // create two controllers holding two different reducers.
    return provideController(module, controllerBaseProvider.get(), osProvider.get(), reducerProvider.get(), offersProvider.get(), deleteOfferProvider.get(), resourcesProvider.get(), navigatorProvider.get(), initProvider.get(), loadProvider.get(), getProvider.get(), acceptContactsProvider.get(), updateProvider.get(), interactorProvider.get(), analyticsProvider.get(), contextGatewayProvider.get(), mapperProvider.get(), settingsProvider.get(), featureFlagsProvider.get());
  }

  /**
   * The only way to construct the factory. Because all eighteen Provider types differ, passing
   * them in the wrong order fails to compile rather than wiring one dependency into another's
   * slot.
   */
  public static BottomSheetForExecutorControllerFactory create(BottomSheetForExecutorModule module,
      Provider<BaseControllerDependencies> controllerBaseProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<BottomSheetForExecutorReducer> reducerProvider,
      Provider<RefreshTrigger> offersProvider,
      Provider<DeleteExecutorOffer> deleteOfferProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<SuspendRunner> navigatorProvider,
      Provider<InitBottomSheetForExecutor> initProvider,
      Provider<LoadBottomSheetForExecutor> loadProvider,
      Provider<GetBottomSheetForExecutor> getProvider,
      Provider<AcceptContacts> acceptContactsProvider,
      Provider<UpdateBottomSheetForExecutor> updateProvider,
      Provider<AddedJalnoRex> interactorProvider,
      Provider<GetCurrentProfile> analyticsProvider,
      Provider<BottomSheetForExecutorPrefs> contextGatewayProvider,
      Provider<CardStateSource> mapperProvider,
      Provider<FeaturingManager> settingsProvider,
      Provider<AnalyticsTracker> featureFlagsProvider) {
    return new BottomSheetForExecutorControllerFactory(module, controllerBaseProvider, osProvider, reducerProvider, offersProvider, deleteOfferProvider, resourcesProvider, navigatorProvider, initProvider, loadProvider, getProvider, acceptContactsProvider, updateProvider, interactorProvider, analyticsProvider, contextGatewayProvider, mapperProvider, settingsProvider, featureFlagsProvider);
  }

  /**
   * Callable without providers when the caller already holds the values. checkNotNullFromProvides
   * throws a NullPointerException if module.provideController returns null, so callers never
   * receive null.
   */
  public static BottomSheetForExecutorController provideController(
      BottomSheetForExecutorModule module, BaseControllerDependencies controllerBase,
      CachedThreadPoolDispatcher os, BottomSheetForExecutorReducer reducer, RefreshTrigger offers,
      DeleteExecutorOffer deleteOffer, ResourceProvider resources, SuspendRunner navigator,
      InitBottomSheetForExecutor init, LoadBottomSheetForExecutor load,
      GetBottomSheetForExecutor get, AcceptContacts acceptContacts,
      UpdateBottomSheetForExecutor update, AddedJalnoRex interactor,
      GetCurrentProfile analytics, BottomSheetForExecutorPrefs contextGateway, CardStateSource mapper,
      FeaturingManager settings, AnalyticsTracker featureFlags) {
    return Preconditions.checkNotNullFromProvides(module.provideController(controllerBase, os, reducer, offers, deleteOffer, resources, navigator, init, load, get, acceptContacts, update, interactor, analytics, contextGateway, mapper, settings, featureFlags));
  }
}
