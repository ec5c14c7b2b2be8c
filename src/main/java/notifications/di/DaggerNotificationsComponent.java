/*
 * Assembles the notifications feature's object graph from an AppComponent and a
 * NotificationsModule. The factory's create null-checks both inputs and builds
 * NotificationsComponentImpl, whose initialize wires one provider per dependency. Some are thin
 * adapters that fetch app-level services from AppComponent on each get(). The others are module
 * factories wrapped in DoubleCheck, so each interactor, the controller and the presenter factory
 * is built once per component. Wiring constructs nothing; the first inject or getPresenterFactory
 * call pulls the chain. The reducer and the notifications data source are single instances shared
 * by the controller, the presenter factory and several interactors.
 */
package notifications.di;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.notifications.domain.NotificationsDataSource;
import app.notifications.domain.NotificationsRepository;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.network.interactors.chat.GetNewNotificationsNumber;
import com.zalmefen.network.interactors.notifications.GetNotificationsList;
import com.zalmefen.network.interactors.notifications.MarkAllNotificationsAsVisited;
import com.zalmefen.network.interactors.notifications.MarkSingleNotificationAsVisited;
import com.zalmefen.network.interactors.users.SendActivationEmail;
import com.zalmefen.notificationsImpl.android.NotificationsFragment;
import com.zalmefen.notificationsImpl.android.NotificationsFragmentMembersInjector;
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
import com.zalmefen.notificationsImpl.presentation.NotificationsPresenterFactory;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.os.NotificationsEnabledChecker;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.socketIo.SocketEventSource;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import formatting.DateFormatter;
import profile.GetCurrentProfile;
import profile.ObserveCurrentProfile;

public final class DaggerNotificationsComponent {
  /**
   * The returned factory keeps no state, so each create call on it yields an independent component
   * with its own memoized instances.
   */
  public static NotificationsComponent.NotificationsComponentFactory create() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements NotificationsComponent.NotificationsComponentFactory {
    @Override
    public NotificationsComponent create(AppComponent appComponent, NotificationsModule notificationsModule) {
      // Fails with NullPointerException if either argument is null, before any wiring happens.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(notificationsModule);
      return new NotificationsComponentImpl(notificationsModule, appComponent);
    }
  }

  /**
   * Holds every provider in a field so later factories can take earlier ones as arguments; the
   * fields are non-final because initialize assigns them after the constructor has stored
   * appComponent.
   */
  private static final class NotificationsComponentImpl implements NotificationsComponent {
    private final NotificationsComponentImpl self = this;

    /**
     * Kept for injectNotificationsFragment, which reads the resource manager straight from the app
     * component rather than through a provider field.
     */
    private final AppComponent appComponent;

    Provider<AppSettings> appSettingsProvider;

    Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

    Provider<CachedThreadPoolDispatcher> dispatcherProvider;

    /**
     * Not memoized here: each get() asks appComponent.getDataLocker() again, and whether that
     * yields one instance depends on the app component; ten module factories receive this
     * provider.
     */
    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Memoized repository shared by the reducer and by every interactor that takes a repository,
     * so they all work on one instance.
     */
    Provider<NotificationsRepository> notificationsRepositoryProvider;

    Provider<NotificationsEnabledChecker> notificationsEnabledCheckerProvider;

    /**
     * Memoized, so the controller and the presenter factory receive the same reducer instance.
     */
    Provider<NotificationsReducer> notificationsReducer;

    Provider<InitNotifications> initNotifications;

    Provider<ObserveCurrentProfile> observeCurrentProfileProvider;

    Provider<ObserveUnverifiedEmail> observeUnverifiedEmail;

    Provider<UpdateNotifications> updateNotifications;

    Provider<SendActivationEmail> sendActivationEmail;

    Provider<GetNotificationsInfo> getNotificationsInfo;

    Provider<SocketEventSource> socketEventSourceProvider;

    Provider<GetNewNotificationsNumber> getNewNotificationsNumberProvider;

    Provider<GetNotificationsList> getNotificationsListProvider;

    Provider<MarkAllNotificationsAsVisited> markAllAsVisitedProvider;

    Provider<MarkSingleNotificationAsVisited> markSingleAsVisitedProvider;

    Provider<FeaturingManager> featuringManagerProvider;

    /**
     * Typed NotificationsDataSource; one memoized instance backs the six interactors wired right
     * after it.
     */
    Provider<NotificationsDataSource> notificationsInteractor;

    Provider<ObserveUnreadNotificationsNumber> observeUnreadNotificationsNumber;

    Provider<ReloadNotifications> reloadNotifications;

    Provider<LoadAndUpdateNotifications> loadAndUpdateNotifications;

    Provider<LoadMoreNotifications> loadMoreNotifications;

    Provider<MarkAllNotificationsRead> markAllNotificationsRead;

    Provider<MarkNotificationRead> markNotificationRead;

    Provider<CheckIfNeedLoadMoreNotifications> checkIfNeedLoadMoreNotifications;

    Provider<GetCurrentProfile> getCurrentProfileProvider;

    Provider<EventHandler> eventHandlerProvider;

    /**
     * Memoized, so every fragment injected by this component receives the same controller.
     */
    Provider<NotificationsController> notificationsController;

    Provider<ResourceProvider> resourceProviderProvider;

    Provider<DateFormatter> dateFormatterProvider;

    Provider<NotificationsPresenterFactory> notificationsPresenter;

    /**
     * initialize only creates provider objects and calls nothing on appComponent or the module, so
     * construction has no side effects on either.
     */
    NotificationsComponentImpl(NotificationsModule notificationsModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(notificationsModuleParam,appComponentParam);

    }

    /**
     * Assignment order follows dependency order: each create call captures the field values
     * current at that moment, so a provider must be assigned before any statement that passes it
     * on. For example, moving the DataLocker assignment below the CheckIfNeedLoadMoreNotifications
     * one would give that factory a null provider, and its get() would throw NullPointerException
     * on first use.
     */
    private void initialize(final NotificationsModule notificationsModuleParam,
        final AppComponent appComponentParam) {
      this.appSettingsProvider = new ScreenStateProvider(appComponentParam);
      this.baseControllerDependenciesProvider = new ScreenControllerProvider(appComponentParam);
      this.dispatcherProvider = new OsInfoProvider(appComponentParam);
      this.dataLockerProvider = new DataLockerProvider(appComponentParam);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
      // Its factory receives RepositoryDelegateProvider, which is assigned just above.
      this.notificationsRepositoryProvider = DoubleCheck.provider(NotificationsRepositoryFactory.create(notificationsModuleParam, repositoryDelegateProvider));
      this.notificationsEnabledCheckerProvider = new OsServiceProvider(appComponentParam);
      // The reducer needs the locker, repository, app settings and notifications-enabled checker,
      // all assigned earlier in this method.
      this.notificationsReducer = DoubleCheck.provider(NotificationsReducerFactory.create(notificationsModuleParam, dataLockerProvider, notificationsRepositoryProvider, appSettingsProvider, notificationsEnabledCheckerProvider));
      this.initNotifications = DoubleCheck.provider(InitNotificationsFactory.create(notificationsModuleParam, dataLockerProvider, notificationsRepositoryProvider));
      this.observeCurrentProfileProvider = new RouterProvider(appComponentParam);
      this.observeUnverifiedEmail = DoubleCheck.provider(ObserveUnverifiedEmailFactory.create(notificationsModuleParam, observeCurrentProfileProvider));
      this.updateNotifications = DoubleCheck.provider(UpdateNotificationsFactory.create(notificationsModuleParam, dataLockerProvider, notificationsRepositoryProvider));
      this.sendActivationEmail = new SendActivationEmailProvider(appComponentParam);
      this.getNotificationsInfo = DoubleCheck.provider(GetNotificationsInfoFactory.create(notificationsModuleParam, dataLockerProvider, notificationsRepositoryProvider));
      this.socketEventSourceProvider = new SocketIoProvider(appComponentParam);
      this.getNewNotificationsNumberProvider = new GetNewNotificationsNumberProvider(appComponentParam);
      this.getNotificationsListProvider = new GetNotificationsListProvider(appComponentParam);
      this.markAllAsVisitedProvider = new MarkAllAsVisitedProvider(appComponentParam);
      this.markSingleAsVisitedProvider = new MarkSingleAsVisitedProvider(appComponentParam);
      this.featuringManagerProvider = new ServiceProvider(appComponentParam);
      // Built from six app-level providers; DoubleCheck makes it the single data source that the
      // following six interactors share.
      this.notificationsInteractor = DoubleCheck.provider(NotificationsInteractorFactory.create(notificationsModuleParam, socketEventSourceProvider, getNewNotificationsNumberProvider, getNotificationsListProvider, markAllAsVisitedProvider, markSingleAsVisitedProvider, featuringManagerProvider));
      this.observeUnreadNotificationsNumber = DoubleCheck.provider(ObserveUnreadNotificationsNumberFactory.create(notificationsModuleParam, notificationsInteractor));
      this.reloadNotifications = DoubleCheck.provider(ReloadNotificationsFactory.create(notificationsModuleParam, dataLockerProvider, notificationsRepositoryProvider, notificationsInteractor));
      this.loadAndUpdateNotifications = DoubleCheck.provider(LoadAndUpdateNotificationsFactory.create(notificationsModuleParam, dataLockerProvider, notificationsRepositoryProvider, notificationsInteractor));
      this.loadMoreNotifications = DoubleCheck.provider(LoadMoreNotificationsFactory.create(notificationsModuleParam, dataLockerProvider, notificationsRepositoryProvider, notificationsInteractor));
      this.markAllNotificationsRead = DoubleCheck.provider(MarkAllNotificationsReadFactory.create(notificationsModuleParam, dataLockerProvider, notificationsRepositoryProvider, notificationsInteractor));
      this.markNotificationRead = DoubleCheck.provider(MarkNotificationReadFactory.create(notificationsModuleParam, dataLockerProvider, notificationsRepositoryProvider, notificationsInteractor));
      // Unlike the six interactors just above, this one takes no data source, only the locker and
      // the repository.
      this.checkIfNeedLoadMoreNotifications = DoubleCheck.provider(CheckIfNeedLoadMoreNotificationsFactory.create(notificationsModuleParam, dataLockerProvider, notificationsRepositoryProvider));
      this.getCurrentProfileProvider = new ActionsProvider(appComponentParam);
      this.eventHandlerProvider = new DnServiceProvider(appComponentParam);
      // The controller receives the app-level adapters unwrapped and the module-built dependencies
      // memoized; none of them is resolved until the first inject call asks for the controller.
      this.notificationsController = DoubleCheck.provider(NotificationsControllerFactory.create(notificationsModuleParam, appSettingsProvider, baseControllerDependenciesProvider, dispatcherProvider, notificationsReducer, initNotifications, observeUnverifiedEmail, updateNotifications, sendActivationEmail, getNotificationsInfo, observeUnreadNotificationsNumber, reloadNotifications, loadAndUpdateNotifications, loadMoreNotifications, markAllNotificationsRead, markNotificationRead, checkIfNeedLoadMoreNotifications, getCurrentProfileProvider, eventHandlerProvider));
      this.resourceProviderProvider = new NavigationProvider(appComponentParam);
      this.dateFormatterProvider = new ErrorHandlerProvider(appComponentParam);
      // The fully qualified name separates this factory class from the imported presentation type
      // NotificationsPresenterFactory that it produces.
      this.notificationsPresenter = DoubleCheck.provider(notifications.di.NotificationsPresenterFactory.create(notificationsModuleParam, notificationsReducer, resourceProviderProvider, dateFormatterProvider));
    }

    /**
     * Sets the controller first, which on first use resolves the whole controller chain. It then
     * sets the event tracker from appComponent.getResourceManager(), throwing NullPointerException
     * if that returns null. Example: the first fragment triggers construction of the repository,
     * reducer, data source and every interactor. A second fragment gets the cached controller, and
     * only the app component is queried again.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
      NotificationsFragmentMembersInjector.injectController(instance, notificationsController.get());
      NotificationsFragmentMembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getResourceManager()));
      return instance;
    }

    @Override
    public NotificationsPresenterFactory getPresenterFactory() {
      // The first call builds the presenter factory and, if no fragment has been injected yet, the
      // reducer and repository behind it; later calls and the controller reuse that same reducer.
      return notificationsPresenter.get();
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      // The helper's return value is dropped; injection works by setting members on the passed
      // fragment.
      injectNotificationsFragment(fragment);
    }

    /**
     * Supplies AppSettings from appComponent.getAppSettings() on every get(), rejecting null with
     * NullPointerException; used by the reducer and the controller. The adapters below follow the
     * same pattern with other accessors.
     */
    private static final class ScreenStateProvider implements Provider<AppSettings> {
      private final AppComponent appComponent;

      ScreenStateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppSettings get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppSettings());
      }
    }

    /**
     * Supplies BaseControllerDependencies from getBaseControllerDependencies(); only the
     * controller uses it.
     */
    private static final class ScreenControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ScreenControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    /**
     * Supplies the CachedThreadPoolDispatcher from appComponent.getOsInfo(); only the controller
     * uses it.
     */
    private static final class OsInfoProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    /**
     * Supplies DataLocker from getDataLocker(); fed to the reducer and to nine interactor
     * factories.
     */
    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    /**
     * Supplies RepositoryDelegate from getRepositoryDelegate(); only the repository factory uses
     * it.
     */
    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    /**
     * Supplies NotificationsEnabledChecker from appComponent.getPlatformServices(); only the
     * reducer uses it.
     */
    private static final class OsServiceProvider implements Provider<NotificationsEnabledChecker> {
      private final AppComponent appComponent;

      OsServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NotificationsEnabledChecker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPlatformServices());
      }
    }

    /**
     * Supplies ObserveCurrentProfile from appComponent.getRatingsStore(); only the
     * ObserveUnverifiedEmail factory uses it.
     */
    private static final class RouterProvider implements Provider<ObserveCurrentProfile> {
      private final AppComponent appComponent;

      RouterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ObserveCurrentProfile get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsStore());
      }
    }

    /**
     * Supplies SendActivationEmail from appComponent.sendActivationEmail(); only the controller
     * uses it.
     */
    private static final class SendActivationEmailProvider implements Provider<SendActivationEmail> {
      private final AppComponent appComponent;

      SendActivationEmailProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SendActivationEmail get() {
        return Preconditions.checkNotNullFromComponent(appComponent.sendActivationEmail());
      }
    }

    /**
     * Supplies SocketEventSource from appComponent.getSocketClient(); only the data source factory
     * uses it.
     */
    private static final class SocketIoProvider implements Provider<SocketEventSource> {
      private final AppComponent appComponent;

      SocketIoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SocketEventSource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSocketClient());
      }
    }

    /**
     * Supplies GetNewNotificationsNumber from appComponent.getNewNotificationsNumber(); only the
     * data source factory uses it.
     */
    private static final class GetNewNotificationsNumberProvider implements Provider<GetNewNotificationsNumber> {
      private final AppComponent appComponent;

      GetNewNotificationsNumberProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetNewNotificationsNumber get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNewNotificationsNumber());
      }
    }

    /**
     * Supplies GetNotificationsList from appComponent.getNotificationsList(); only the data source
     * factory uses it.
     */
    private static final class GetNotificationsListProvider implements Provider<GetNotificationsList> {
      private final AppComponent appComponent;

      GetNotificationsListProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetNotificationsList get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNotificationsList());
      }
    }

    /**
     * Supplies MarkAllNotificationsAsVisited from the app component; only the data source factory
     * uses it.
     */
    private static final class MarkAllAsVisitedProvider implements Provider<MarkAllNotificationsAsVisited> {
      private final AppComponent appComponent;

      MarkAllAsVisitedProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MarkAllNotificationsAsVisited get() {
        return Preconditions.checkNotNullFromComponent(appComponent.markAllNotificationsAsVisited());
      }
    }

    /**
     * Supplies MarkSingleNotificationAsVisited from the app component; only the data source
     * factory uses it.
     */
    private static final class MarkSingleAsVisitedProvider implements Provider<MarkSingleNotificationAsVisited> {
      private final AppComponent appComponent;

      MarkSingleAsVisitedProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MarkSingleNotificationAsVisited get() {
        return Preconditions.checkNotNullFromComponent(appComponent.markSingleNotificationAsVisited());
      }
    }

    /**
     * Supplies FeaturingManager from appComponent.getFeatureFlags(); only the data source factory
     * uses it.
     */
    private static final class ServiceProvider implements Provider<FeaturingManager> {
      private final AppComponent appComponent;

      ServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeaturingManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
      }
    }

    /**
     * Supplies GetCurrentProfile from appComponent.getRatingsCache(); only the controller uses it.
     */
    private static final class ActionsProvider implements Provider<GetCurrentProfile> {
      private final AppComponent appComponent;

      ActionsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetCurrentProfile get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
      }
    }

    /**
     * Supplies EventHandler from appComponent.getDealRepository(); only the controller uses it.
     */
    private static final class DnServiceProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      DnServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    /**
     * Supplies ResourceProvider from appComponent.getResourceManager(), the same accessor the
     * fragment's event tracker reads; only the presenter factory uses this provider.
     */
    private static final class NavigationProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      NavigationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    /**
     * Supplies DateFormatter from appComponent.getUrlSettings(); only the presenter factory uses
     * it.
     */
    private static final class ErrorHandlerProvider implements Provider<DateFormatter> {
      private final AppComponent appComponent;

      ErrorHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DateFormatter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUrlSettings());
      }
    }
  }
}
