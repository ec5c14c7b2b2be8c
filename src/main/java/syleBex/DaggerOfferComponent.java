/*
 * Wires the offer screen's object graph. The builder checks both inputs and constructs
 * OfferComponentImpl. Its initialize() turns AppComponent getters into small forwarding providers
 * and wraps every object built from SyleBexModule in DoubleCheck, so each of those is created once
 * per component. The order of assignments in initialize() matters, because each factory is handed
 * providers assigned on earlier lines. Callers reach the graph through two entry points:
 * getPresenter() returns the shared presenter factory, and inject() sets the controller on a
 * SyleBexFragment.
 */
package syleBex;

import deeplink.AnalyticsTracker;
import deeplink.routing.DeepLinkResolver;
import analytics.core.EventHandler;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.solutions.NotifyExecutorChatWasOpened;
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.pages.offers.syleBex.android.SyleBexFragment;
import com.zalmefen.taskCardImpl.pages.offers.syleBex.android.SyleBexFragmentInjector;
import com.zalmefen.taskCardImpl.pages.offers.syleBex.interactors.SyleBexReducer;
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexController;
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexPresenterFactory;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetDraneZaInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorAnalyticsInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorPhoneInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyChatOpenedInteractor;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyExecutorPhoneWasOpenedAndSave;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.AppComponent;
import formatting.DateFormatter;
import jalnoRex.JalnoRexTracker;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;

/**
 * Builds the expanded-offer bottom sheet component from an AppComponent and a
 * SyleBexModule. Obtain it through builder().create(...).
 */
public final class DaggerOfferComponent {

    /**
     * Returns a new builder on each call. The builder holds no state, so every create() yields an
     * independent component with its own DoubleCheck caches.
     */
    public static SyleBexComponent.Factory builder() {
        return new OfferComponentBuilder();
    }

    private static final class OfferComponentBuilder implements SyleBexComponent.Factory {
        @Override
        public SyleBexComponent create(AppComponent appComponent, SyleBexModule taskCardModule) {
            // Both arguments are checked here, so a missing dependency fails when the component is
            // built rather than on the first get() that would reach it.
            Preconditions.checkNotNull(
                    appComponent);
            Preconditions.checkNotNull(
                    taskCardModule);
            return new OfferComponentImpl(
                    taskCardModule,
                    appComponent);
        }
    }

    private static final class OfferComponentImpl implements SyleBexComponent {
        private final OfferComponentImpl component = this;
        /**
         * Each provider field is set once in initialize(). DoubleCheck-wrapped fields cache their
         * first value for the component's lifetime, while the AppComponent-backed ones call back
         * into AppComponent on every get().
         */
        Provider<CachedThreadPoolDispatcher> osInfo;
        Provider<DataLocker> dataLocker;
        Provider<RepositoryDelegate> repositoryDelegate;
        Provider<TaskOffersRepository> offersRepository;
        Provider<ResourceProvider> appInfo;
        Provider<SyleBexReducer> offerReducer;
        Provider<GetDraneZaInfo> draneZaInfo;
        Provider<NotifyExecutorPhoneWasOpened> notifyPhoneOpened;
        Provider<NotifyExecutorPhoneWasOpenedAndSave> notifyPhoneOpenedAndSave;
        Provider<EventHandler> offerLoader;
        Provider<JalnoRexTracker> offerPresenter;
        Provider<GetExecutorPhoneInfo> executorPhoneInfo;
        Provider<GetExecutorAnalyticsInfo> executorAnalyticsInfo;
        Provider<NotifyExecutorChatWasOpened> notifyChatOpened;
        Provider<NotifyChatOpenedInteractor> executorInteractor;
        Provider<GetOfferInfoById> offerInfo;
        Provider<AppSettings> taskCardFeature;
        Provider<AnalyticsTracker> analyticsTracker;
        Provider<SyleBexController> offerController;
        Provider<DateFormatter> serviceAnalytics;
        Provider<ServerUrlResolver> serverUrlResolver;
        Provider<SyleBexPresenterFactory> offerBottomSheetPresenter;
        Provider<BaseControllerDependencies> screenController;

        /**
         * All wiring happens eagerly in the constructor, but the providers create nothing until
         * their first get().
         */
        OfferComponentImpl(SyleBexModule taskCardModule, AppComponent appComponent) {
            initialize(taskCardModule, appComponent);
        }

        private void initialize(final SyleBexModule taskCardModule, final AppComponent appComponent) {
            // Providers built from appComponent never cache; each get() asks AppComponent again.
            this.screenController = new PresentationControllerProvider(appComponent);
            this.osInfo = new OsProvider(appComponent);
            this.dataLocker = new DataLockerProvider(appComponent);
            this.repositoryDelegate = new RepositoryDelegateProvider(appComponent);
            // Must be assigned before the reducer and interactor factories below. They capture the
            // field's value at create() time, so a still-null field would be stored and fail on
            // their first get().
            this.offersRepository = DoubleCheck.provider(OfferRepositoryFactory.create(
                    taskCardModule,
                    repositoryDelegate));
            this.appInfo = new AppInfoProvider(appComponent);
            // Passed to both the controller factory and the presenter factory. Because DoubleCheck
            // caches it, both receive the same SyleBexReducer within one component.
            this.offerReducer = DoubleCheck.provider(SyleBexReducerFactory.create(
                    taskCardModule,
                    dataLocker,
                    offersRepository,
                    appInfo));
            // This interactor and the phone, analytics and offer-info interactors below all take
            // the same dataLocker and the cached offersRepository, so they read and write one
            // repository instance.
            this.draneZaInfo = DoubleCheck.provider(GetDraneZaInfoFactory.create(
                    taskCardModule,
                    dataLocker,
                    offersRepository));
            this.notifyPhoneOpened = new NotifyPhoneOpenedProvider(appComponent);
            // Combines the AppComponent notifier with the locker and the shared repository; cached
            // once per component like the other module-built objects.
            this.notifyPhoneOpenedAndSave = DoubleCheck.provider(NotifyExecutorPhoneWasOpenedAndSaveFactory.create(
                    taskCardModule,
                    notifyPhoneOpened,
                    dataLocker,
                    offersRepository));
            // Unscoped. Besides feeding offerPresenter, the same provider goes straight to the
            // controller factory, so any EventHandler resolved there comes from its own
            // getDealRepository() call rather than the one cached in offerPresenter.
            this.offerLoader = new OfferDataProvider(appComponent);
            // One JalnoRexTracker per component, built from the EventHandler obtained on its
            // first get().
            this.offerPresenter = DoubleCheck.provider(ExecutorOffersFactory.create(
                    taskCardModule,
                    offerLoader));
            this.executorPhoneInfo = DoubleCheck.provider(GetExecutorPhoneInfoFactory.create(
                    taskCardModule,
                    dataLocker,
                    offersRepository));
            this.executorAnalyticsInfo = DoubleCheck.provider(GetExecutorAnalyticsInfoFactory.create(
                    taskCardModule,
                    dataLocker,
                    offersRepository));
            this.notifyChatOpened = new NotifyChatOpenedProvider(appComponent);
            // Built only from the AppComponent chat notifier and cached per component; unlike the
            // other interactors it does not touch the repository.
            this.executorInteractor = DoubleCheck.provider(ExecutorChatInteractorFactory.create(
                    taskCardModule,
                    notifyChatOpened));
            this.offerInfo = DoubleCheck.provider(GetOfferInfoByIdFactory.create(
                    taskCardModule,
                    dataLocker,
                    offersRepository));
            this.taskCardFeature = new TaskCardFeatureProvider(appComponent);
            // The tracker provider builds a new object on each get(), so without DoubleCheck every
            // resolution yields a separate instance.
            this.analyticsTracker = new AnalyticsTrackerProvider(appComponent);
            // Receives fifteen providers, all assigned above. Being DoubleCheck-wrapped, it gives
            // every fragment injected through this component the same controller instance.
            this.offerController = DoubleCheck.provider(SyleBexControllerFactory.create(
                    taskCardModule,
                    screenController,
                    osInfo,
                    offerReducer,
                    appInfo,
                    draneZaInfo,
                    notifyPhoneOpenedAndSave,
                    offerPresenter,
                    executorPhoneInfo,
                    executorAnalyticsInfo,
                    executorInteractor,
                    offerInfo,
                    taskCardFeature,
                    offerLoader,
                    analyticsTracker));
            // These two fields are read only by the presenter factory below.
            // AnalyticsTrackerProvider fetches its server URL resolver from AppComponent itself.
            this.serviceAnalytics = new ServiceAnalyticsProvider(appComponent);
            this.serverUrlResolver = new ServerUrlResolverProvider(appComponent);
            // Fully qualified because the imported SyleBexPresenterFactory names the presenter
            // type. This call refers to the factory class of the same name in this package.
            this.offerBottomSheetPresenter = DoubleCheck.provider(syleBex.SyleBexPresenterFactory.create(
                    taskCardModule,
                    offerReducer,
                    appInfo,
                    serviceAnalytics,
                    serverUrlResolver));
        }

        /**
         * The first offerController.get() triggers creation of the whole controller chain; later
         * fragments reuse the cached controller.
         */
        private SyleBexFragment injectFragment(SyleBexFragment instance) {
            SyleBexFragmentInjector.injectController(instance, offerController.get());
            return instance;
        }

        @Override
        public SyleBexPresenterFactory getPresenter() {
            // The first call builds the presenter factory together with the cached reducer it
            // needs, if not built yet; later calls return that same instance.
            return offerBottomSheetPresenter.get();
        }

        @Override
        public void inject(SyleBexFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Each nested provider below forwards one AppComponent getter. All except
         * AnalyticsTrackerProvider wrap it in checkNotNullFromComponent, which throws
         * NullPointerException when the component returns null.
         */
        private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponentProvidesAny;

            PresentationControllerProvider(AppComponent appComponentProvidesAny) {
                this.appComponentProvidesAny = appComponentProvidesAny;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(appComponentProvidesAny.getBaseControllerDependencies());
            }
        }

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponentProvidesAny;

            OsProvider(AppComponent appComponentProvidesAny) {
                this.appComponentProvidesAny = appComponentProvidesAny;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(appComponentProvidesAny.getOsInfo());
            }
        }

        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponentProvidesAny;

            DataLockerProvider(AppComponent appComponentProvidesAny) {
                this.appComponentProvidesAny = appComponentProvidesAny;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(appComponentProvidesAny.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponentProvidesAny;

            RepositoryDelegateProvider(AppComponent appComponentProvidesAny) {
                this.appComponentProvidesAny = appComponentProvidesAny;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(appComponentProvidesAny.getRepositoryDelegate());
            }
        }

        private static final class AppInfoProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponentProvidesAny;

            AppInfoProvider(AppComponent appComponentProvidesAny) {
                this.appComponentProvidesAny = appComponentProvidesAny;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponentProvidesAny.getResourceManager());
            }
        }

        private static final class NotifyPhoneOpenedProvider implements Provider<NotifyExecutorPhoneWasOpened> {
            private final AppComponent appComponentProvidesAny;

            NotifyPhoneOpenedProvider(AppComponent appComponentProvidesAny) {
                this.appComponentProvidesAny = appComponentProvidesAny;
            }

            @Override
            public NotifyExecutorPhoneWasOpened get() {
                return Preconditions.checkNotNullFromComponent(appComponentProvidesAny.notifyExecutorPhoneWasOpened());
            }
        }

        /**
         * Supplies the EventHandler used by offerPresenter and the controller factory from
         * AppComponent's getDealRepository().
         */
        private static final class OfferDataProvider implements Provider<EventHandler> {
            private final AppComponent appComponentProvidesAny;

            OfferDataProvider(AppComponent appComponentProvidesAny) {
                this.appComponentProvidesAny = appComponentProvidesAny;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(appComponentProvidesAny.getDealRepository());
            }
        }

        private static final class NotifyChatOpenedProvider implements Provider<NotifyExecutorChatWasOpened> {
            private final AppComponent appComponentProvidesAny;

            NotifyChatOpenedProvider(AppComponent appComponentProvidesAny) {
                this.appComponentProvidesAny = appComponentProvidesAny;
            }

            @Override
            public NotifyExecutorChatWasOpened get() {
                return Preconditions.checkNotNullFromComponent(appComponentProvidesAny.notifyExecutorChatWasOpened());
            }
        }

        private static final class TaskCardFeatureProvider implements Provider<AppSettings> {
            private final AppComponent appComponentProvidesAny;

            TaskCardFeatureProvider(AppComponent appComponentProvidesAny) {
                this.appComponentProvidesAny = appComponentProvidesAny;
            }

            @Override
            public AppSettings get() {
                return Preconditions.checkNotNullFromComponent(appComponentProvidesAny.getAppSettings());
            }
        }

        private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            private final AppComponent appComponentProvidesAny;

            AnalyticsTrackerProvider(AppComponent appComponentProvidesAny) {
                this.appComponentProvidesAny = appComponentProvidesAny;
            }

            @Override
            public AnalyticsTracker get() {
                // Unlike the other providers, this one constructs its result. Each get() makes a
                // new DeepLinkResolver from the settings store, server URL resolver and app
                // settings, all read fresh from AppComponent.
                return new DeepLinkResolver(appComponentProvidesAny.getSettingsStore(), appComponentProvidesAny.getServerUrlResolver(), appComponentProvidesAny.getAppSettings());
            }
        }

        private static final class ServiceAnalyticsProvider implements Provider<DateFormatter> {
            private final AppComponent appComponentProvidesAny;

            ServiceAnalyticsProvider(AppComponent appComponentProvidesAny) {
                this.appComponentProvidesAny = appComponentProvidesAny;
            }

            @Override
            public DateFormatter get() {
                return Preconditions.checkNotNullFromComponent(appComponentProvidesAny.getUrlSettings());
            }
        }

        private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {
            private final AppComponent appComponentProvidesAny;

            ServerUrlResolverProvider(AppComponent appComponentProvidesAny) {
                this.appComponentProvidesAny = appComponentProvidesAny;
            }

            @Override
            public ServerUrlResolver get() {
                return Preconditions.checkNotNullFromComponent(appComponentProvidesAny.getServerUrlResolver());
            }
        }
    }
}
