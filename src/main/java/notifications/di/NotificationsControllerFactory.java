/*
 * Builds the notifications controller through NotificationsModule.provideNotificationsController
 * from eighteen dependencies. These are app services (settings, base controller dependencies,
 * dispatcher, activation email sender, current profile, event handler) plus the reducer and the
 * notification interactors. create only stores the providers. get() resolves every one of them in
 * declared order and hands the values to the static provide method. That method forwards them to
 * the module and throws NullPointerException on a null result. Adding a dependency means extending
 * the field list, the constructor, create, get and the provide method in the same position.
 */
package notifications.di;

import analytics.core.EventHandler;
import app.prefs.AppSettings;
import com.zalmefen.notificationsImpl.interactors.CheckIfNeedLoadMoreNotifications;
import com.zalmefen.notificationsImpl.interactors.GetNotificationsInfo;
import com.zalmefen.notificationsImpl.interactors.InitNotifications;
import com.zalmefen.notificationsImpl.interactors.LoadAndUpdateNotifications;
import com.zalmefen.notificationsImpl.interactors.LoadMoreNotifications;
import com.zalmefen.notificationsImpl.interactors.MarkAllNotificationsRead;
import com.zalmefen.notificationsImpl.interactors.MarkNotificationRead;
import com.zalmefen.notificationsImpl.interactors.NotificationsReducer;
import com.zalmefen.notificationsImpl.interactors.ObserveUnreadNotificationsNumber;
import com.zalmefen.notificationsImpl.interactors.ObserveUnverifiedEmail;
import com.zalmefen.notificationsImpl.interactors.ReloadNotifications;
import com.zalmefen.notificationsImpl.interactors.UpdateNotifications;
import com.zalmefen.notificationsImpl.presentation.NotificationsController;
import com.zalmefen.network.interactors.users.SendActivationEmail;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import profile.GetCurrentProfile;

public final class NotificationsControllerFactory implements Factory<NotificationsController> {
  /**
   * Held so get() can call the module later; the module method does the actual construction.
   */
  private final NotificationsModule module;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<BaseControllerDependencies> controllerDependenciesProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  /**
   * When wired by DaggerNotificationsComponent this resolves to the memoized reducer that the
   * presenter factory also receives.
   */
  private final Provider<NotificationsReducer> notificationsReducerProvider;

  /**
   * In the component, this and the other interactor providers are DoubleCheck-wrapped, so repeated
   * get() calls return cached instances.
   */
  private final Provider<InitNotifications> initNotificationsProvider;

  private final Provider<ObserveUnverifiedEmail> observeUnverifiedEmailProvider;

  private final Provider<UpdateNotifications> updateNotificationsProvider;

  /**
   * Comes straight from an app-component adapter without memoization, so each get() asks the app
   * component anew.
   */
  private final Provider<SendActivationEmail> sendActivationEmailProvider;

  private final Provider<GetNotificationsInfo> getNotificationsInfoProvider;

  private final Provider<ObserveUnreadNotificationsNumber> observeUnreadNotificationsNumberProvider;

  private final Provider<ReloadNotifications> reloadNotificationsProvider;

  private final Provider<LoadAndUpdateNotifications> loadAndUpdateNotificationsProvider;

  private final Provider<LoadMoreNotifications> loadMoreNotificationsProvider;

  private final Provider<MarkAllNotificationsRead> markAllNotificationsReadProvider;

  private final Provider<MarkNotificationRead> markNotificationReadProvider;

  private final Provider<CheckIfNeedLoadMoreNotifications> checkIfNeedLoadMoreNotificationsProvider;

  /**
   * Also an unmemoized app-component adapter; the module receives its value as the parameter named
   * currentProfile.
   */
  private final Provider<GetCurrentProfile> currentProfileProvider;

  private final Provider<EventHandler> eventHandlerProvider;

  /**
   * Private so instances come only from create; it stores the providers without calling any of
   * them, so building the factory resolves nothing.
   */
  private NotificationsControllerFactory(NotificationsModule module,
      Provider<AppSettings> appSettingsProvider,
      Provider<BaseControllerDependencies> controllerDependenciesProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      Provider<NotificationsReducer> notificationsReducerProvider,
      Provider<InitNotifications> initNotificationsProvider,
      Provider<ObserveUnverifiedEmail> observeUnverifiedEmailProvider,
      Provider<UpdateNotifications> updateNotificationsProvider,
      Provider<SendActivationEmail> sendActivationEmailProvider,
      Provider<GetNotificationsInfo> getNotificationsInfoProvider,
      Provider<ObserveUnreadNotificationsNumber> observeUnreadNotificationsNumberProvider,
      Provider<ReloadNotifications> reloadNotificationsProvider,
      Provider<LoadAndUpdateNotifications> loadAndUpdateNotificationsProvider,
      Provider<LoadMoreNotifications> loadMoreNotificationsProvider,
      Provider<MarkAllNotificationsRead> markAllNotificationsReadProvider,
      Provider<MarkNotificationRead> markNotificationReadProvider,
      Provider<CheckIfNeedLoadMoreNotifications> checkIfNeedLoadMoreNotificationsProvider,
      Provider<GetCurrentProfile> currentProfileProvider,
      Provider<EventHandler> eventHandlerProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.controllerDependenciesProvider = controllerDependenciesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.notificationsReducerProvider = notificationsReducerProvider;
    this.initNotificationsProvider = initNotificationsProvider;
    this.observeUnverifiedEmailProvider = observeUnverifiedEmailProvider;
    this.updateNotificationsProvider = updateNotificationsProvider;
    this.sendActivationEmailProvider = sendActivationEmailProvider;
    this.getNotificationsInfoProvider = getNotificationsInfoProvider;
    this.observeUnreadNotificationsNumberProvider = observeUnreadNotificationsNumberProvider;
    this.reloadNotificationsProvider = reloadNotificationsProvider;
    this.loadAndUpdateNotificationsProvider = loadAndUpdateNotificationsProvider;
    this.loadMoreNotificationsProvider = loadMoreNotificationsProvider;
    this.markAllNotificationsReadProvider = markAllNotificationsReadProvider;
    this.markNotificationReadProvider = markNotificationReadProvider;
    this.checkIfNeedLoadMoreNotificationsProvider = checkIfNeedLoadMoreNotificationsProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  @Override
  public NotificationsController get() {
    // Calls every provider once per invocation, in parameter order. Memoized providers return
    // their cached instance, while the others may build new ones. A NullPointerException from any
    // of them aborts construction before the module is reached.
    return provideNotificationsController(module, appSettingsProvider.get(), controllerDependenciesProvider.get(), dispatcherProvider.get(), notificationsReducerProvider.get(), initNotificationsProvider.get(), observeUnverifiedEmailProvider.get(), updateNotificationsProvider.get(), sendActivationEmailProvider.get(), getNotificationsInfoProvider.get(), observeUnreadNotificationsNumberProvider.get(), reloadNotificationsProvider.get(), loadAndUpdateNotificationsProvider.get(), loadMoreNotificationsProvider.get(), markAllNotificationsReadProvider.get(), markNotificationReadProvider.get(), checkIfNeedLoadMoreNotificationsProvider.get(), currentProfileProvider.get(), eventHandlerProvider.get());
  }

  /**
   * Takes providers rather than instances so nothing is resolved until get() runs; the component
   * calls this once while wiring.
   */
  public static NotificationsControllerFactory create(NotificationsModule module,
      Provider<AppSettings> appSettingsProvider,
      Provider<BaseControllerDependencies> controllerDependenciesProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      Provider<NotificationsReducer> notificationsReducerProvider,
      Provider<InitNotifications> initNotificationsProvider,
      Provider<ObserveUnverifiedEmail> observeUnverifiedEmailProvider,
      Provider<UpdateNotifications> updateNotificationsProvider,
      Provider<SendActivationEmail> sendActivationEmailProvider,
      Provider<GetNotificationsInfo> getNotificationsInfoProvider,
      Provider<ObserveUnreadNotificationsNumber> observeUnreadNotificationsNumberProvider,
      Provider<ReloadNotifications> reloadNotificationsProvider,
      Provider<LoadAndUpdateNotifications> loadAndUpdateNotificationsProvider,
      Provider<LoadMoreNotifications> loadMoreNotificationsProvider,
      Provider<MarkAllNotificationsRead> markAllNotificationsReadProvider,
      Provider<MarkNotificationRead> markNotificationReadProvider,
      Provider<CheckIfNeedLoadMoreNotifications> checkIfNeedLoadMoreNotificationsProvider,
      Provider<GetCurrentProfile> currentProfileProvider, Provider<EventHandler> eventHandlerProvider) {
    return new NotificationsControllerFactory(module, appSettingsProvider, controllerDependenciesProvider, dispatcherProvider, notificationsReducerProvider, initNotificationsProvider, observeUnverifiedEmailProvider, updateNotificationsProvider, sendActivationEmailProvider, getNotificationsInfoProvider, observeUnreadNotificationsNumberProvider, reloadNotificationsProvider, loadAndUpdateNotificationsProvider, loadMoreNotificationsProvider, markAllNotificationsReadProvider, markNotificationReadProvider, checkIfNeedLoadMoreNotificationsProvider, currentProfileProvider, eventHandlerProvider);
  }

  /**
   * Usable without a factory instance when all dependencies are already at hand; how they are
   * combined is up to the module method, and this method only rejects a null return via
   * checkNotNullFromProvides.
   */
  public static NotificationsController provideNotificationsController(NotificationsModule module,
      AppSettings appSettings, BaseControllerDependencies controllerDependencies,
      CachedThreadPoolDispatcher dispatcher, NotificationsReducer notificationsReducer,
      InitNotifications initNotifications, ObserveUnverifiedEmail observeUnverifiedEmail,
      UpdateNotifications updateNotifications, SendActivationEmail sendActivationEmail,
      GetNotificationsInfo getNotificationsInfo,
      ObserveUnreadNotificationsNumber observeUnreadNotificationsNumber,
      ReloadNotifications reloadNotifications, LoadAndUpdateNotifications loadAndUpdateNotifications,
      LoadMoreNotifications loadMoreNotifications, MarkAllNotificationsRead markAllNotificationsRead,
      MarkNotificationRead markNotificationRead,
      CheckIfNeedLoadMoreNotifications checkIfNeedLoadMoreNotifications,
      GetCurrentProfile currentProfile, EventHandler eventHandler) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationsController(appSettings, controllerDependencies, dispatcher, notificationsReducer, initNotifications, observeUnverifiedEmail, updateNotifications, sendActivationEmail, getNotificationsInfo, observeUnreadNotificationsNumber, reloadNotifications, loadAndUpdateNotifications, loadMoreNotifications, markAllNotificationsRead, markNotificationRead, checkIfNeedLoadMoreNotifications, currentProfile, eventHandler));
  }
}
