/*
 * Builds SyleBexController from fourteen inputs: base controller dependencies, a
 * CachedThreadPoolDispatcher, the SyleBexReducer, resources, six offer interactors, the JalnoRex
 * tracker, app settings, an event handler and an analytics tracker. Each get() resolves all
 * fourteen providers in declaration order. The static provideController then hands the values to
 * the module's provideController, which must not return null. The same fourteen-slot order runs
 * through the fields, the constructor, create, get() and both provideController methods, so adding
 * or moving a dependency means editing all six in step.
 */
package syleBex;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.pages.offers.syleBex.interactors.SyleBexReducer;
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexController;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetDraneZaInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorAnalyticsInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorPhoneInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyChatOpenedInteractor;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyExecutorPhoneWasOpenedAndSave;
import analytics.core.EventHandler;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import deeplink.AnalyticsTracker;
import jalnoRex.JalnoRexTracker;

public final class SyleBexControllerFactory implements Factory<SyleBexController> {
  private final SyleBexModule module;

  private final Provider<BaseControllerDependencies> dependenciesProvider;

  /**
   * The type is the concrete CachedThreadPoolDispatcher, so only that class or a subclass can be
   * supplied.
   */
  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  /**
   * The presenter factory also takes a SyleBexReducer provider. Whether both factories receive the
   * same reducer depends on the provider wired into each.
   */
  private final Provider<SyleBexReducer> reducerProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  /**
   * The interactor providers from here to offerInfoById have matching factories in this package,
   * such as GetDraneZaInfoFactory and ExecutorChatInteractorFactory.
   */
  private final Provider<GetDraneZaInfo> draneZaInfoProvider;

  /**
   * Despite its name, this field holds the combined notify-and-save interactor, not the plain
   * NotifyExecutorPhoneWasOpened that NotifyExecutorPhoneWasOpenedAndSaveFactory consumes.
   */
  private final Provider<NotifyExecutorPhoneWasOpenedAndSave> notifyPhoneOpenedProvider;

  /**
   * JalnoRexTracker, EventHandler and AnalyticsTracker are separate inputs. The factory passes
   * each one through to the module without touching it.
   */
  private final Provider<JalnoRexTracker> jalnoRexTrackerProvider;

  private final Provider<GetExecutorPhoneInfo> executorPhoneInfoProvider;

  private final Provider<GetExecutorAnalyticsInfo> executorAnalyticsInfoProvider;

  private final Provider<NotifyChatOpenedInteractor> chatOpenedInteractorProvider;

  private final Provider<GetOfferInfoById> offerInfoByIdProvider;

  /**
   * AppSettings is resolved on every call like the rest, and the factory reads no setting itself.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<EventHandler> eventHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private SyleBexControllerFactory(SyleBexModule module,
      Provider<BaseControllerDependencies> dependenciesProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      Provider<SyleBexReducer> reducerProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<GetDraneZaInfo> draneZaInfoProvider,
      Provider<NotifyExecutorPhoneWasOpenedAndSave> notifyPhoneOpenedProvider,
      Provider<JalnoRexTracker> jalnoRexTrackerProvider,
      Provider<GetExecutorPhoneInfo> executorPhoneInfoProvider,
      Provider<GetExecutorAnalyticsInfo> executorAnalyticsInfoProvider,
      Provider<NotifyChatOpenedInteractor> chatOpenedInteractorProvider,
      Provider<GetOfferInfoById> offerInfoByIdProvider, Provider<AppSettings> appSettingsProvider,
      Provider<EventHandler> eventHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.reducerProvider = reducerProvider;
    this.resourcesProvider = resourcesProvider;
    this.draneZaInfoProvider = draneZaInfoProvider;
    this.notifyPhoneOpenedProvider = notifyPhoneOpenedProvider;
    this.jalnoRexTrackerProvider = jalnoRexTrackerProvider;
    this.executorPhoneInfoProvider = executorPhoneInfoProvider;
    this.executorAnalyticsInfoProvider = executorAnalyticsInfoProvider;
    this.chatOpenedInteractorProvider = chatOpenedInteractorProvider;
    this.offerInfoByIdProvider = offerInfoByIdProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SyleBexController get() {
    // Every call resolves all fourteen providers afresh, in declaration order, before the module
    // is invoked. An exception from any provider aborts construction, and no later provider is
    // resolved.
    return provideController(module, dependenciesProvider.get(), dispatcherProvider.get(), reducerProvider.get(), resourcesProvider.get(), draneZaInfoProvider.get(), notifyPhoneOpenedProvider.get(), jalnoRexTrackerProvider.get(), executorPhoneInfoProvider.get(), executorAnalyticsInfoProvider.get(), chatOpenedInteractorProvider.get(), offerInfoByIdProvider.get(), appSettingsProvider.get(), eventHandlerProvider.get(), analyticsTrackerProvider.get());
  }

  public static SyleBexControllerFactory create(
      SyleBexModule module,
      Provider<BaseControllerDependencies> dependenciesProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      Provider<SyleBexReducer> reducerProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<GetDraneZaInfo> draneZaInfoProvider,
      Provider<NotifyExecutorPhoneWasOpenedAndSave> notifyPhoneOpenedProvider,
      Provider<JalnoRexTracker> jalnoRexTrackerProvider,
      Provider<GetExecutorPhoneInfo> executorPhoneInfoProvider,
      Provider<GetExecutorAnalyticsInfo> executorAnalyticsInfoProvider,
      Provider<NotifyChatOpenedInteractor> chatOpenedInteractorProvider,
      Provider<GetOfferInfoById> offerInfoByIdProvider, Provider<AppSettings> appSettingsProvider,
      Provider<EventHandler> eventHandlerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SyleBexControllerFactory(module, dependenciesProvider, dispatcherProvider, reducerProvider, resourcesProvider, draneZaInfoProvider, notifyPhoneOpenedProvider, jalnoRexTrackerProvider, executorPhoneInfoProvider, executorAnalyticsInfoProvider, chatOpenedInteractorProvider, offerInfoByIdProvider, appSettingsProvider, eventHandlerProvider, analyticsTrackerProvider);
  }

  /**
   * Static, so the module call can be made with values already resolved, bypassing providers. It
   * adds only the null check.
   */
  public static SyleBexController provideController(SyleBexModule instance,
      BaseControllerDependencies dependencies, CachedThreadPoolDispatcher dispatcher,
      SyleBexReducer reducer, ResourceProvider resources,
      GetDraneZaInfo draneZaInfo,
      NotifyExecutorPhoneWasOpenedAndSave notifyPhoneOpened,
      JalnoRexTracker jalnoRexTracker, GetExecutorPhoneInfo executorPhoneInfo,
      GetExecutorAnalyticsInfo executorAnalyticsInfo,
      NotifyChatOpenedInteractor chatOpenedInteractor, GetOfferInfoById offerInfoById,
      AppSettings appSettings, EventHandler eventHandler, AnalyticsTracker analyticsTracker) {
    // checkNotNullFromProvides turns a null controller from the module into a NullPointerException
    // at this point.
    return Preconditions.checkNotNullFromProvides(
        instance.provideController(dependencies, dispatcher, reducer, resources, draneZaInfo, notifyPhoneOpened, jalnoRexTracker, executorPhoneInfo, executorAnalyticsInfo, chatOpenedInteractor, offerInfoById, appSettings, eventHandler, analyticsTracker));
  }
}
