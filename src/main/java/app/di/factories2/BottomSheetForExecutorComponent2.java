/*
 * Builds the object graph for the executor's bottom sheet: factory() hands out a factory whose
 * create checks its four inputs and constructs the component. The constructor wires providers in
 * two passes: first adapters that read single values from AppComponent or TaskCardComponent, plus
 * the repositories, reducer and interactors made by BottomSheetForExecutorModule; then the
 * controller and presenter factory that consume them. Providers wrapped in DoubleCheck keep their
 * first result, so within one component the reducer, repositories, controller and presenter
 * factory each exist once and are shared. Plain adapters query the parent on every get. inject
 * hands a fragment that controller, and getPresentationFactory returns the presenter factory.
 */
package app.di.factories2;

import android.content.Context;

import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.resources.ResourceProvider;
import app.taskcard.state.CardStateSource;
import app.taskcard.state.RefreshTrigger;
import app.taskcard.state.SuspendRunner;
import analytics.core.EventHandler;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.solutions.AcceptContacts;
import com.zalmefen.network.interactors.solutions.DeleteExecutorOffer;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android.BottomSheetForExecutorFragment;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android.BottomSheetForExecutorFragmentInjector;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.data.BottomSheetForExecutorPrefs;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.AddedJalnoRex;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.BottomSheetForExecutorReducer;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.GetBottomSheetForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.InitBottomSheetForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.LoadBottomSheetForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.OfferStateResolver;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.UpdateBottomSheetForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetForExecutorController;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetPresenterFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import executor.bottomsheet.BottomSheetAnimationRepository;
import executor.bottomsheet.BottomSheetRepository;
import deeplink.AnalyticsTracker;
import deeplink.routing.DeepLinkResolver;
import formatting.DateFormatter;
import featuring.FeaturingManager;
import profile.GetCurrentProfile;
import quavero.TaskCardComponent;

/**
 * Exposes only the static entry point; the component class itself is private and can be reached
 * only through factory().
 */
public final class BottomSheetForExecutorComponent2 {

    /**
     * Returns a new stateless factory on each call; every create on it builds a separate graph
     * whose memoized objects are not shared with any other component.
     */
    public static BottomSheetForExecutorComponent.Factory factory() {
        return new BottomSheetForExecutorComponentFactory();
    }

    private static final class BottomSheetForExecutorComponentFactory
            implements BottomSheetForExecutorComponent.Factory {

        @Override
        public BottomSheetForExecutorComponent create(
                AppComponent appComponent, FcmDependencies fcmDependencies, TaskCardComponent taskCardComponent, BottomSheetForExecutorModule bottomSheetForExecutorModule) {
            // All four inputs are checked before any provider is built, so a null argument fails
            // here with a NullPointerException instead of surfacing later inside some get call.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fcmDependencies);
            Preconditions.checkNotNull(taskCardComponent);
            Preconditions.checkNotNull(bottomSheetForExecutorModule);
            // The module is passed first because the constructor's parameter order differs from
            // create's.
            return new BottomSheetForExecutorComponentImpl(bottomSheetForExecutorModule, appComponent, fcmDependencies, taskCardComponent);
        }
    }

    /**
     * Holds one provider field per dependency; the fields are assigned in the constructor and are
     * read by inject and getPresentationFactory.
     */
    private static final class BottomSheetForExecutorComponentImpl implements BottomSheetForExecutorComponent {

        /**
         * Wrapped in DoubleCheck, so the first injection builds the controller and every later
         * fragment injected through this component receives that same instance.
         */
        Provider<BottomSheetForExecutorController> bottomSheetControllerProvider;

        /**
         * Read only by the presenter factory; it asks appComponent for the resolver on each get.
         */
        Provider<ServerUrlResolver> serverUrlResolverProvider;

        /**
         * Supplies the DateFormatter returned by appComponent.getUrlSettings(); its only consumer
         * is the presenter factory.
         */
        Provider<DateFormatter> userSettingsProvider;

        /**
         * Memoized, so every call to getPresentationFactory on this component returns the same
         * BottomSheetPresenterFactory.
         */
        Provider<BottomSheetPresenterFactory> presenterProvider;

        private final BottomSheetForExecutorComponentImpl component = this;

        BottomSheetForExecutorComponentImpl(
                BottomSheetForExecutorModule bottomSheetForExecutorModule,
                AppComponent appComponent,
                FcmDependencies fcmDependencies,
                TaskCardComponent taskCardComponent) {

            // initializeDataProviders must run first. initializeUseCases reads the fields it
            // assigns, and an unassigned field is still null, so swapping the two calls would hand
            // null providers to the controller and presenter factories.
            initializeDataProviders(bottomSheetForExecutorModule, appComponent, fcmDependencies, taskCardComponent);
            initializeUseCases(bottomSheetForExecutorModule, appComponent, fcmDependencies, taskCardComponent);
        }

        /**
         * Assigns each field before any later statement passes it on. For example,
         * repositoryDelegateProvider is assigned before offerRepository and offerCache, and both
         * of those are assigned before the reducer and the interactors that take them.
         */
        @SuppressWarnings("unchecked")
        private void initializeDataProviders(
                BottomSheetForExecutorModule bottomSheetForExecutorModule,
                AppComponent appComponent,
                FcmDependencies fcmDependencies,
                TaskCardComponent taskCardComponent) {

            // The first four adapters wrap appComponent only; the module-built objects below
            // depend on them.
            this.controllerProvider = new ControllerProvider(appComponent);
            this.osProvider = new OsProvider(appComponent);
            this.dataLockerProvider = new DataLockerProvider(appComponent);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            // offerRepository and offerCache are both built from the same delegate provider and
            // memoized, so the reducer and the init, load, get and update interactors that take
            // them each see one shared instance.
            this.offerRepository =
                    DoubleCheck.provider(
                            DataSourceFactory.create(
                                    bottomSheetForExecutorModule, repositoryDelegateProvider));
            this.offerCache =
                    DoubleCheck.provider(
                            DelegateRepositoryFactory.create(
                                    bottomSheetForExecutorModule, repositoryDelegateProvider));
            // The memoized reducer is later passed to both the controller and the presenter
            // factory, so both work against the same reducer instance.
            this.bottomSheetReducer =
                    DoubleCheck.provider(
                            BottomSheetReducerFactory.create(
                                    bottomSheetForExecutorModule,
                                    dataLockerProvider,
                                    offerRepository,
                                    offerCache));
            // This adapter, executorOfferCounterProvider and executorStatusProvider read from
            // taskCardComponent rather than appComponent.
            this.executorFeatureProvider = new ExecutorFeatureProvider(taskCardComponent);
            this.deleteExecutorOfferProvider = new DeleteExecutorOfferProvider(appComponent);
            this.feeProvider = new FeeProvider(appComponent);
            this.executorOfferCounterProvider = new ExecutorOfferCounterProvider(taskCardComponent);
            this.initBottomSheetProvider =
                    DoubleCheck.provider(
                            InitBottomSheetForExecutorFactory.create(
                                    bottomSheetForExecutorModule,
                                    dataLockerProvider,
                                    offerRepository,
                                    offerCache));
            // Assigned here because loadBottomSheetProvider, built a few statements later, takes
            // it; the controller takes it as well.
            this.executorStatusProvider = new ExecutorStatusProvider(taskCardComponent);
            this.executorInfoProvider = new ExecutorInfoProvider(appComponent);
            // Built from the module alone, with no other inputs; it has to be assigned before
            // loadBottomSheetProvider, its only consumer.
            this.bottomSheetInteractorsProvider =
                    DoubleCheck.provider(
                            DefaultBottomSheetStateFactory.create(
                                    bottomSheetForExecutorModule));
            // The load interactor takes the repository but not offerCache, and additionally takes
            // the card state source, the feature flags and the offer state resolver.
            this.loadBottomSheetProvider =
                    DoubleCheck.provider(
                            LoadBottomSheetForExecutorFactory.create(
                                    bottomSheetForExecutorModule,
                                    dataLockerProvider,
                                    offerRepository,
                                    executorStatusProvider,
                                    executorInfoProvider,
                                    bottomSheetInteractorsProvider));
            this.getBottomSheetProvider =
                    DoubleCheck.provider(
                            GetBottomSheetForExecutorFactory.create(
                                    bottomSheetForExecutorModule,
                                    dataLockerProvider,
                                    offerRepository,
                                    offerCache));
            this.acceptContactsProvider = new AcceptContactsProvider(appComponent);
            // The update interactor takes only the data locker and offerCache, not
            // offerRepository.
            this.updateBottomSheetProvider =
                    DoubleCheck.provider(
                            UpdateBottomSheetForExecutorFactory.create(
                                    bottomSheetForExecutorModule,
                                    dataLockerProvider,
                                    offerCache));
            this.userProfileProvider = new UserProfileProvider(appComponent);
            // The EventHandler adapter assigned just above is the only input besides the module,
            // and this memoized object goes only to the controller.
            this.bottomSheetFeatureProvider =
                    DoubleCheck.provider(
                            BottomSheetInteractorFactory.create(
                                    bottomSheetForExecutorModule, userProfileProvider));
            this.taskCardProvider = new TaskCardProvider(appComponent);
            this.contextProvider = new ContextProvider(appComponent);
            // Built from the Context adapter and memoized, so the controller receives one
            // BottomSheetForExecutorPrefs per component.
            this.offerStateProvider =
                    DoubleCheck.provider(
                            ContextGatewayFactory.create(
                                    bottomSheetForExecutorModule, contextProvider));
            // Unlike most providers here, it is not wrapped in DoubleCheck and is assigned last in
            // this pass, just before the controller takes it.
            this.userSessionProvider = new UserSessionProvider(appComponent);
        }

        /**
         * Builds the two top-level objects from providers assigned by initializeDataProviders,
         * plus two adapters that only the presenter factory uses.
         */
        @SuppressWarnings("unchecked")
        private void initializeUseCases(
                BottomSheetForExecutorModule bottomSheetForExecutorModule,
                AppComponent appComponent,
                FcmDependencies fcmDependencies,
                TaskCardComponent taskCardComponent) {

            // Receives the module and 18 providers passed positionally to create. Any reordering
            // must follow that method's parameter list, and every provider named here must already
            // be assigned.
            this.bottomSheetControllerProvider =
                    DoubleCheck.provider(
                            BottomSheetForExecutorControllerFactory.create(
                                    bottomSheetForExecutorModule,
                                    controllerProvider,
                                    osProvider,
                                    bottomSheetReducer,
                                    executorFeatureProvider,
                                    deleteExecutorOfferProvider,
                                    feeProvider,
                                    executorOfferCounterProvider,
                                    initBottomSheetProvider,
                                    loadBottomSheetProvider,
                                    getBottomSheetProvider,
                                    acceptContactsProvider,
                                    updateBottomSheetProvider,
                                    bottomSheetFeatureProvider,
                                    taskCardProvider,
                                    offerStateProvider,
                                    executorStatusProvider,
                                    executorInfoProvider,
                                    userSessionProvider));
            // Both adapters are assigned just before the presenter factory, their only consumer.
            this.serverUrlResolverProvider = new ServerUrlResolverProvider(appComponent);
            this.userSettingsProvider = new UserSettingsProvider(appComponent);
            // Shares the memoized reducer and the ResourceProvider adapter with the controller.
            this.presenterProvider =
                    DoubleCheck.provider(
                            BottomSheetPresenterFactoryFactory.create(
                                    bottomSheetForExecutorModule,
                                    bottomSheetReducer,
                                    serverUrlResolverProvider,
                                    feeProvider,
                                    userSettingsProvider));
        }

        /**
         * Calls get on the memoized controller provider, so the first injection builds the
         * controller and its dependencies; it returns the same fragment it was given.
         */
        private BottomSheetForExecutorFragment injectFragment(BottomSheetForExecutorFragment instance) {
            BottomSheetForExecutorFragmentInjector.injectController(instance, bottomSheetControllerProvider.get());
            return instance;
        }

        @Override
        public BottomSheetPresenterFactory getPresentationFactory() {
            // The first call builds the presenter factory; later calls return that instance.
            return presenterProvider.get();
        }

        @Override
        public void inject(BottomSheetForExecutorFragment fragment) {
            // Delegates to injectFragment and discards the returned fragment, since the argument
            // is modified in place.
            injectFragment(fragment);
        }

        /**
         * Only the controller takes this provider.
         */
        Provider<BaseControllerDependencies> controllerProvider;

        /**
         * Each adapter holds the parent component and calls it on every get, caching nothing; a
         * null result from the parent becomes a NullPointerException.
         */
        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {

            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                // checkNotNullFromComponent throws NullPointerException if the parent component
                // returns null.
                return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

        /**
         * Supplies the CachedThreadPoolDispatcher from appComponent.getOsInfo(); only the
         * controller takes it.
         */
        Provider<CachedThreadPoolDispatcher> osProvider;

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {

            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        /**
         * Passed to the reducer and to the init, load, get and update interactors, but not to the
         * controller.
         */
        Provider<DataLocker> dataLockerProvider;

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
         * Feeds only offerRepository and offerCache.
         */
        Provider<RepositoryDelegate> repositoryDelegateProvider;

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
         * Consumers are the reducer and the init, load and get interactors.
         */
        Provider<BottomSheetRepository> offerRepository;

        /**
         * Consumers are the reducer and the init, get and update interactors.
         */
        Provider<BottomSheetAnimationRepository> offerCache;

        /**
         * Memoized and shared between the controller and the presenter factory.
         */
        Provider<BottomSheetForExecutorReducer> bottomSheetReducer;

        /**
         * Supplies the RefreshTrigger from taskCardComponent.getTaskObserver(); only the
         * controller takes it.
         */
        Provider<RefreshTrigger> executorFeatureProvider;

        private static final class ExecutorFeatureProvider implements Provider<RefreshTrigger> {

            private final TaskCardComponent taskCardComponent;

            ExecutorFeatureProvider(TaskCardComponent taskCardComponent) {
                this.taskCardComponent = taskCardComponent;
            }

            @Override
            public RefreshTrigger get() {
                return Preconditions.checkNotNullFromComponent(taskCardComponent.getTaskObserver());
            }
        }

        /**
         * Only the controller takes this provider.
         */
        Provider<DeleteExecutorOffer> deleteExecutorOfferProvider;

        private static final class DeleteExecutorOfferProvider implements Provider<DeleteExecutorOffer> {

            private final AppComponent appComponent;

            DeleteExecutorOfferProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeleteExecutorOffer get() {
                return Preconditions.checkNotNullFromComponent(appComponent.deleteExecutorOffer());
            }
        }

        /**
         * Holds the ResourceProvider from appComponent.getResourceManager(). It is passed to both
         * the controller and the presenter factory.
         */
        Provider<ResourceProvider> feeProvider;

        private static final class FeeProvider implements Provider<ResourceProvider> {

            private final AppComponent appComponent;

            FeeProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }

        /**
         * Holds the SuspendRunner from taskCardComponent.getTaskCardObserver().
         */
        Provider<SuspendRunner> executorOfferCounterProvider;

        private static final class ExecutorOfferCounterProvider implements Provider<SuspendRunner> {

            private final TaskCardComponent taskCardComponent;

            ExecutorOfferCounterProvider(TaskCardComponent taskCardComponent) {
                this.taskCardComponent = taskCardComponent;
            }

            @Override
            public SuspendRunner get() {
                return Preconditions.checkNotNullFromComponent(taskCardComponent.getTaskCardObserver());
            }
        }

        /**
         * Memoized; only the controller takes it.
         */
        Provider<InitBottomSheetForExecutor> initBottomSheetProvider;

        /**
         * Taken by both the load interactor and the controller, which therefore read the same
         * source.
         */
        Provider<CardStateSource> executorStatusProvider;

        private static final class ExecutorStatusProvider implements Provider<CardStateSource> {

            private final TaskCardComponent taskCardComponent;

            ExecutorStatusProvider(TaskCardComponent taskCardComponent) {
                this.taskCardComponent = taskCardComponent;
            }

            @Override
            public CardStateSource get() {
                return Preconditions.checkNotNullFromComponent(taskCardComponent.getTaskChangeObserver());
            }
        }

        /**
         * Holds the FeaturingManager from appComponent.getFeatureFlags(). Both the load provider
         * and the controller take it.
         */
        Provider<FeaturingManager> executorInfoProvider;

        private static final class ExecutorInfoProvider implements Provider<FeaturingManager> {

            private final AppComponent appComponent;

            ExecutorInfoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeaturingManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
            }
        }

        /**
         * Memoized; only the load interactor takes it.
         */
        Provider<OfferStateResolver> bottomSheetInteractorsProvider;

        /**
         * Memoized; only the controller takes it.
         */
        Provider<LoadBottomSheetForExecutor> loadBottomSheetProvider;

        /**
         * Memoized; only the controller takes it.
         */
        Provider<GetBottomSheetForExecutor> getBottomSheetProvider;

        /**
         * Only the controller takes this provider.
         */
        Provider<AcceptContacts> acceptContactsProvider;

        private static final class AcceptContactsProvider implements Provider<AcceptContacts> {

            private final AppComponent appComponent;

            AcceptContactsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AcceptContacts get() {
                return Preconditions.checkNotNullFromComponent(appComponent.acceptContacts());
            }
        }

        /**
         * Memoized; only the controller takes it.
         */
        Provider<UpdateBottomSheetForExecutor> updateBottomSheetProvider;

        /**
         * Holds the EventHandler from appComponent.getDealRepository(). Its only consumer is
         * bottomSheetFeatureProvider.
         */
        Provider<EventHandler> userProfileProvider;

        private static final class UserProfileProvider implements Provider<EventHandler> {

            private final AppComponent appComponent;

            UserProfileProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
            }
        }

        /**
         * Memoized object built by the module from userProfileProvider; only the controller takes
         * it.
         */
        Provider<AddedJalnoRex> bottomSheetFeatureProvider;

        /**
         * Holds the GetCurrentProfile from appComponent.getRatingsCache().
         */
        Provider<GetCurrentProfile> taskCardProvider;

        private static final class TaskCardProvider implements Provider<GetCurrentProfile> {

            private final AppComponent appComponent;

            TaskCardProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCurrentProfile get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
            }
        }

        /**
         * Only the prefs factory takes this provider.
         */
        Provider<Context> contextProvider;

        private static final class ContextProvider implements Provider<Context> {

            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getContext());
            }
        }

        /**
         * Holds the BottomSheetForExecutorPrefs built from contextProvider. It is passed to the
         * controller.
         */
        Provider<BottomSheetForExecutorPrefs> offerStateProvider;

        /**
         * Holds the AnalyticsTracker (the deep-link resolver), built from the root graph's settings as the
         * conversation's graph builds it.
         */
        Provider<AnalyticsTracker> userSessionProvider;

        /**
         * Unlike the other adapters, it constructs a value instead of reading one from the parent.
         */
        private static final class UserSessionProvider implements Provider<AnalyticsTracker> {

            private final AppComponent appComponent;

            UserSessionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                // Builds a new DeepLinkResolver from three parent values on every get, without a
                // checkNotNullFromComponent wrapper. Because this provider is not memoized, each
                // get yields a distinct instance, and it calls getServerUrlResolver directly
                // rather than going through ServerUrlResolverProvider.
                return new DeepLinkResolver(appComponent.getSettingsStore(), appComponent.getServerUrlResolver(), appComponent.getAppSettings());
            }
        }

        private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {

            private final AppComponent appComponent;

            ServerUrlResolverProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ServerUrlResolver get() {
                // This is the same parent method UserSessionProvider calls for its resolver
                // argument.
                return Preconditions.checkNotNullFromComponent(appComponent.getServerUrlResolver());
            }
        }

        private static final class UserSettingsProvider implements Provider<DateFormatter> {

            private final AppComponent appComponent;

            UserSettingsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DateFormatter get() {
                // getUrlSettings is the parent method that supplies the DateFormatter.
                return Preconditions.checkNotNullFromComponent(appComponent.getUrlSettings());
            }
        }
    }
}
