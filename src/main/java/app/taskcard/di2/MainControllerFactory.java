/*
 * Supplies MainController objects to Dagger by gathering twenty-three dependencies and handing
 * them, in one fixed order, to MainTaskCardModule.provideMainController. Seven of these are types
 * that other factories in this package provide: MainReducer, InitMain, LoadMain,
 * GetTaskChangeFromPushChannel, CardStateSource, PageSelectionObserver and PageActionObserver.
 * Each get() resolves every provider in field order and passes the results by position.
 * MainActionsFactory and MainViewHandlerFactory take the resulting MainController type as their
 * input.
 */
package app.taskcard.di2;

import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts;
import com.zalmefen.network.interactors.solutions.SaveOffer;
import com.zalmefen.network.interactors.tasks.VisitOffers;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.os.NotificationsEnabledChecker;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCard.interactor.SetTaskState;
import com.zalmefen.taskCardImpl.interactors.PageActionObserver;
import com.zalmefen.taskCardImpl.interactors.PageSelectionObserver;
import com.zalmefen.taskCardImpl.pages.main.interactors.GetMain;
import com.zalmefen.taskCardImpl.pages.main.interactors.GetTaskChangeFromPushChannel;
import com.zalmefen.taskCardImpl.pages.main.interactors.InitMain;
import com.zalmefen.taskCardImpl.pages.main.interactors.LoadMain;
import com.zalmefen.taskCardImpl.pages.main.interactors.MainReducer;
import com.zalmefen.taskCardImpl.pages.main.interactors.ResumeOffers;
import com.zalmefen.taskCardImpl.pages.main.presentation.MainController;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;
import app.taskcard.state.CardStateSource;
import app.taskcard.state.RefreshTrigger;
import app.taskcard.state.ScrollOffsetStore;
import analytics.core.EventHandler;
import featuring.FeaturingManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainControllerFactory implements Factory<MainController> {
  /**
   * The module's provideMainController does the actual construction; this class only resolves
   * inputs and forwards them.
   */
  private final MainTaskCardModule module;

  /**
   * Holds the BaseControllerDependencies provider, whose value the module method receives first,
   * as controller.
   */
  private final Provider<BaseControllerDependencies> controllerProvider;

  /**
   * Holds the MainReducer provider, the type that MainReducerFactory in this package provides,
   * passed on as reducer.
   */
  private final Provider<MainReducer> reducerProvider;

  /**
   * Holds the CachedThreadPoolDispatcher provider, passed on as os.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  /**
   * Holds the InitMain provider, the type that InitMainFactory provides, passed on as init.
   */
  private final Provider<InitMain> initProvider;

  /**
   * Holds the LoadMain provider, the type that LoadMainFactory provides, passed on as load.
   */
  private final Provider<LoadMain> loadProvider;

  /**
   * Holds the GetTaskChangeFromPushChannel provider, the type that
   * GetTaskChangeFromPushChannelFactory provides, passed on as channel.
   */
  private final Provider<GetTaskChangeFromPushChannel> channelProvider;

  private final Provider<GetMain> getMainProvider;

  /**
   * Holds the CardStateSource provider, the type that TaskCardRepositoryFactory in this package
   * provides; it reaches the module method as repository.
   */
  private final Provider<CardStateSource> repositoryProvider;

  /**
   * Holds the ResourceProvider provider, passed on as state; ProvideMainPresenterFactory takes the
   * same type as an input.
   */
  private final Provider<ResourceProvider> stateProvider;

  /**
   * Holds the RefreshTrigger provider, passed on as router.
   */
  private final Provider<RefreshTrigger> routerProvider;

  private final Provider<SaveOffer> offerProvider;

  /**
   * Holds the AppSettings provider, passed on as source.
   */
  private final Provider<AppSettings> sourceProvider;

  private final Provider<ServerUrlResolver> resolverProvider;

  private final Provider<VisitOffers> offersProvider;

  /**
   * Holds the PageSelectionObserver provider, the type that PageSelectionObserverFactory provides.
   */
  private final Provider<PageSelectionObserver> selectionObserverProvider;

  /**
   * Holds the PageActionObserver provider, the type that PageActionObserverFactory provides.
   */
  private final Provider<PageActionObserver> actionObserverProvider;

  private final Provider<SetTaskState> setTaskStateProvider;

  /**
   * Holds the EventHandler provider, passed on as session.
   */
  private final Provider<EventHandler> sessionProvider;

  /**
   * Holds the FeaturingManager provider, passed on as settings; MainReducerFactory takes the same
   * type.
   */
  private final Provider<FeaturingManager> settingsProvider;

  private final Provider<ResumeOffers> resumeOffersProvider;

  /**
   * Holds the ScrollOffsetStore provider, passed on as store.
   */
  private final Provider<ScrollOffsetStore> storeProvider;

  /**
   * Holds the NotificationsEnabledChecker provider, passed on as platform.
   */
  private final Provider<NotificationsEnabledChecker> platformProvider;

  private final Provider<GetUserDiscounts> discountsProvider;

  /**
   * Only stores the twenty-three providers and calls none of them, so constructing the factory
   * builds no dependency.
   */
  private MainControllerFactory(MainTaskCardModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<MainReducer> reducerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<InitMain> initProvider,
      Provider<LoadMain> loadProvider,
      Provider<GetTaskChangeFromPushChannel> channelProvider,
      Provider<GetMain> getMainProvider,
      Provider<CardStateSource> repositoryProvider,
      Provider<ResourceProvider> stateProvider,
      Provider<RefreshTrigger> routerProvider,
      Provider<SaveOffer> offerProvider, Provider<AppSettings> sourceProvider,
      Provider<ServerUrlResolver> resolverProvider,
      Provider<VisitOffers> offersProvider,
      Provider<PageSelectionObserver> selectionObserverProvider,
      Provider<PageActionObserver> actionObserverProvider,
      Provider<SetTaskState> setTaskStateProvider,
      Provider<EventHandler> sessionProvider,
      Provider<FeaturingManager> settingsProvider,
      Provider<ResumeOffers> resumeOffersProvider,
      Provider<ScrollOffsetStore> storeProvider,
      Provider<NotificationsEnabledChecker> platformProvider,
      Provider<GetUserDiscounts> discountsProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.reducerProvider = reducerProvider;
    this.osProvider = osProvider;
    this.initProvider = initProvider;
    this.loadProvider = loadProvider;
    this.channelProvider = channelProvider;
    this.getMainProvider = getMainProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
    this.routerProvider = routerProvider;
    this.offerProvider = offerProvider;
    this.sourceProvider = sourceProvider;
    this.resolverProvider = resolverProvider;
    this.offersProvider = offersProvider;
    this.selectionObserverProvider = selectionObserverProvider;
    this.actionObserverProvider = actionObserverProvider;
    this.setTaskStateProvider = setTaskStateProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.resumeOffersProvider = resumeOffersProvider;
    this.storeProvider = storeProvider;
    this.platformProvider = platformProvider;
    this.discountsProvider = discountsProvider;
  }

  @Override
  public MainController get() {
    // Each call resolves all twenty-three providers again, left to right in field order. A
    // provider that throws stops the ones after it, and no controller is built. Nothing is cached,
    // so repeated calls yield whatever the module method and the providers' own scoping return.
    return provideMainController(module, controllerProvider.get(), reducerProvider.get(), osProvider.get(), initProvider.get(), loadProvider.get(), channelProvider.get(), getMainProvider.get(), repositoryProvider.get(), stateProvider.get(), routerProvider.get(), offerProvider.get(), sourceProvider.get(), resolverProvider.get(), offersProvider.get(), selectionObserverProvider.get(), actionObserverProvider.get(), setTaskStateProvider.get(), sessionProvider.get(), settingsProvider.get(), resumeOffersProvider.get(), storeProvider.get(), platformProvider.get(), discountsProvider.get());
  }

  /**
   * Takes providers rather than instances, so the graph can be wired before any dependency exists.
   */
  public static MainControllerFactory create(MainTaskCardModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<MainReducer> reducerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<InitMain> initProvider,
      Provider<LoadMain> loadProvider,
      Provider<GetTaskChangeFromPushChannel> channelProvider,
      Provider<GetMain> getMainProvider,
      Provider<CardStateSource> repositoryProvider,
      Provider<ResourceProvider> stateProvider,
      Provider<RefreshTrigger> routerProvider,
      Provider<SaveOffer> offerProvider, Provider<AppSettings> sourceProvider,
      Provider<ServerUrlResolver> resolverProvider,
      Provider<VisitOffers> offersProvider,
      Provider<PageSelectionObserver> selectionObserverProvider,
      Provider<PageActionObserver> actionObserverProvider,
      Provider<SetTaskState> setTaskStateProvider,
      Provider<EventHandler> sessionProvider,
      Provider<FeaturingManager> settingsProvider,
      Provider<ResumeOffers> resumeOffersProvider,
      Provider<ScrollOffsetStore> storeProvider,
      Provider<NotificationsEnabledChecker> platformProvider,
      Provider<GetUserDiscounts> discountsProvider) {
    return new MainControllerFactory(module, controllerProvider, reducerProvider, osProvider, initProvider, loadProvider, channelProvider, getMainProvider, repositoryProvider, stateProvider, routerProvider, offerProvider, sourceProvider, resolverProvider, offersProvider, selectionObserverProvider, actionObserverProvider, setTaskStateProvider, sessionProvider, settingsProvider, resumeOffersProvider, storeProvider, platformProvider, discountsProvider);
  }

  /**
   * Static entry that makes the same module call with already-resolved instances; get() routes
   * through it.
   */
  public static MainController provideMainController(MainTaskCardModule instance,
      BaseControllerDependencies controller, MainReducer reducer, CachedThreadPoolDispatcher os,
      InitMain init, LoadMain load, GetTaskChangeFromPushChannel channel, GetMain getMain,
      CardStateSource repository, ResourceProvider state, RefreshTrigger router, SaveOffer offer,
      AppSettings source, ServerUrlResolver resolver, VisitOffers offers,
      PageSelectionObserver selectionObserver, PageActionObserver actionObserver,
      SetTaskState setTaskState, EventHandler session, FeaturingManager settings,
      ResumeOffers resumeOffers, ScrollOffsetStore store, NotificationsEnabledChecker platform,
      GetUserDiscounts discounts) {
    // Arguments go by position, so their order must match MainTaskCardModule.provideMainController
    // exactly. A null return raises a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMainController(controller, reducer, os, init, load, channel, getMain, repository, state, router, offer, source, resolver, offers, selectionObserver, actionObserver, setTaskState, session, settings, resumeOffers, store, platform, discounts));
  }
}
