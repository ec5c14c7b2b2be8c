/*
 * Builds the object graph for the offers-for-creator screen with Dagger's runtime helpers:
 * create() returns a factory whose create method null-checks four inputs and constructs
 * ComponentImpl. The constructor runs initialize, initialize1 and initialize2 in that order,
 * filling provider fields so that each composed provider is built from ones assigned before it,
 * ending with the OffersForCreatorController and OffersForCreatorPresenterFactory providers. Leaf
 * bindings come from small nested adapters that call an accessor on AppComponent,
 * TaskCardComponent or FcmDependencies each time get is called. Most composed bindings are wrapped
 * in DoubleCheck, so one instance is shared within a single component. The adapters and
 * DoubleCheck wrappers pull no values while being built; values flow when inject or getPresenter
 * calls get.
 */
package offers.forcreator.factories;

import analytics.core.EventHandler;
import app.data.results.CategoriesLoader;
import app.data.results.EscrowConfigLoader;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;
import app.taskcard.state.CardStateSource;
import app.taskcard.state.RefreshTrigger;
import app.taskcard.state.ScrollOffsetStore;
import formatting.DateFormatter;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.fcm.domain.ApplicationEventSource;
import com.zalmefen.network.interactors.config.GetCards;
import com.zalmefen.network.interactors.recommendedExecutors.GetOfferedRecommendedExecutors;
import com.zalmefen.network.interactors.recommendedExecutors.GetRecommendedExecutors;
import com.zalmefen.network.interactors.recommendedExecutors.SendJobOffer;
import com.zalmefen.network.interactors.solutions.NotifyExecutorChatWasOpened;
import com.zalmefen.network.interactors.solutions.NotifyExecutorPhoneWasOpened;
import com.zalmefen.network.interactors.solutions.RequestExecutorContacts;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.network.interactors.tasks.RaiseInSearch;
import com.zalmefen.os.NetworkConnectivityChecker;
import com.zalmefen.os.NotificationsEnabledChecker;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.interactors.PageSelectionObserver;
import com.zalmefen.taskCardImpl.pages.main.interactors.ToggleSource;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.OffersForCreatorFragment;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.OffersForCreatorFragmentMembersInjector;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.OffersForCreatorGateway;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.PaymentBannerRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.RecommendedStateRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.CheckNoRelevantOffersVisible;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.CheckPaymentBannerHidden;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetDraneZaInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetCompactOfferInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetCurrentSortingOrder;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorAnalyticsInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetExecutorPhoneInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetSbrReservationResultChannel;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetSendJobOfferInfo;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.InitOffersForCreator;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyChatOpenedInteractor;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.NotifyExecutorPhoneWasOpenedAndSave;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.ObserveTaskStateInteractor;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.RequestExecutorContactsAndReload;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendAnalyticsEvent;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendAnalyticsEventFactory;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendJobOfferFactory;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendNoOffersOnboardingShowEvent;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SetPaymentBannerHidden;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.UpdateOffersForCreator;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorController;
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import jalnoRex.JalnoRexTracker;
import taskcard.repository.TaskCardMainRepository;
import quavero.TaskCardComponent;

/**
 * Holds no state of its own; its only entry point is the static create, and everything else sits
 * in the private nested types.
 */
public final class DaggerOffersForCreatorComponent {
    /**
     * Each call returns a new, stateless factory, so callers can keep one or ask again without
     * difference; the graph is only built when that factory's create is invoked.
     */
    public static OffersForCreatorComponent.OffersForCreatorComponentFactory create() {
        return new ComponentFactory();
    }

    /**
     * Checks the four inputs and then hands them to ComponentImpl, which stores no reference to
     * them directly but captures them inside the provider adapters.
     */
    private static final class ComponentFactory implements OffersForCreatorComponent.OffersForCreatorComponentFactory {
        @Override
        public OffersForCreatorComponent create(TaskCardComponent taskCardComponent, AppComponent appComponent, FcmDependencies fcmDependency, OffersForCreatorComponent.Dependencies dependencies) {
            // The checks run in parameter order and the first null throws NullPointerException
            // before any ComponentImpl exists, so no half-built component can escape; for example,
            // a null fcmDependency fails here even when the other three are valid.
            Preconditions.checkNotNull(taskCardComponent);
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fcmDependency);
            Preconditions.checkNotNull(dependencies);
            return new ComponentImpl(taskCardComponent, appComponent, fcmDependency, dependencies);
        }
    }

    /**
     * One instance per create call; every DoubleCheck-wrapped binding below is memoized per
     * instance, so two components built from the same inputs still get separate controllers,
     * reducers and repositories.
     */
    private static final class ComponentImpl implements OffersForCreatorComponent {
        private final ComponentImpl dependencies = this;
        /**
         * Each field is assigned once during construction and only read afterwards. The field's
         * type, not its name, fixes what it provides: executorInfoRepository yields a
         * FeaturingManager, cardsRepository an AppSettings and taskRepositoryProvider a
         * DateFormatter.
         */
        Provider<ObserveTaskStateInteractor> offersInteractor;
        Provider<ToggleSource> toggleSource;
        Provider<CheckPaymentBannerHidden> checkPaymentBannerHidden;
        Provider<CardStateSource> cardStateSource;
        Provider<FeaturingManager> executorInfoRepository;
        Provider<InitOffersForCreator> initOffers;
        Provider<CategoriesLoader> recommendedRepository;
        Provider<GetOfferedRecommendedExecutors> getOfferedExecutors;
        Provider<GetRecommendedExecutors> getRecommendedExecutors;
        Provider<GetCards> getCards;
        Provider<EscrowConfigLoader> offeredRepository;
        Provider<ServerUrlResolver> serverUrlResolver;
        Provider<DataLocker> dataLocker;
        Provider<UpdateOffersForCreator> updateOffers;
        Provider<CheckNoRelevantOffersVisible> checkNoRelevantOffers;
        Provider<AppSettings> cardsRepository;
        Provider<BaseControllerDependencies> presentationController;
        Provider<ApplicationEventSource> fcmDomainService;
        Provider<EventHandler> reservationRepository;
        Provider<ResourceProvider> executorAnalytics;
        Provider<GetExecutorAnalyticsInfo> getExecutorAnalyticsInfo;
        Provider<NotifyExecutorPhoneWasOpened> notifyPhoneOpened;
        Provider<GetExecutorPhoneInfo> getExecutorPhoneInfo;
        Provider<NotifyExecutorPhoneWasOpenedAndSave> notifyPhoneOpenedAndSave;
        Provider<GetCurrentSortingOrder> getCurrentSortingOrder;
        Provider<GetDraneZaInfo> getDraneZaInfo;
        Provider<SendJobOffer> sendJobOfferUseCase;
        /**
         * Fully qualified because the network-layer SendJobOffer imported above shares the simple
         * name; this field holds the screen-level interactor, while sendJobOfferUseCase holds the
         * network one it wraps.
         */
        Provider<com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.SendJobOffer> sendJobOfferInteractor;
        Provider<GetSendJobOfferInfo> getSendJobOfferInfo;
        Provider<SendAnalyticsEvent> sendAnalyticsEvent;
        Provider<RequestExecutorContacts> requestExecutorContacts;
        Provider<RequestExecutorContactsAndReload> requestContactsAndReload;
        Provider<PageSelectionObserver> pageSelectionObserver;
        Provider<SendNoOffersOnboardingShowEvent> sendNoOffersShowEvent;
        Provider<SetPaymentBannerHidden> setPaymentBannerHidden;
        Provider<NotifyExecutorChatWasOpened> notifyChatOpened;
        Provider<NotifyChatOpenedInteractor> notifyChatOpenedInteractor;
        Provider<NetworkConnectivityChecker> networkConnectivityChecker;
        Provider<GetOfferInfoById> getOfferInfoById;
        Provider<RaiseInSearch> raiseInSearch;
        Provider<ScrollOffsetStore> scrollOffsetStore;
        Provider<GetCompactOfferInfo> getCompactOfferInfo;
        Provider<GetTask> getTask;
        Provider<OffersForCreatorController> offersController;
        Provider<TaskOffersRepository> offersGateway;
        Provider<DateFormatter> taskRepositoryProvider;
        Provider<OffersForCreatorPresenterFactory> presentationFacade;
        Provider<NotificationsEnabledChecker> osInfoService;
        Provider<OffersForCreatorReducer> offersReducer;
        Provider<GetSbrReservationResultChannel> getSbrChannel;
        Provider<RefreshTrigger> refreshTrigger;
        /**
         * Wraps the Dependencies object passed to create; every get returns that same instance,
         * and it is fed to the gateway, updater, controller and presenter factory.
         */
        Provider<OffersForCreatorComponent.Dependencies> screenArgs;
        Provider<RecommendedStateRepository> offersMapper;
        Provider<PaymentBannerRepository> osInfoProvider;
        Provider<TaskCardMainRepository> offersRepository;
        Provider<JalnoRexTracker> reservationChannel;
        Provider<OffersForCreatorGateway> offersForCreatorGateway;
        Provider<RepositoryDelegate> repositoryDelegate;

        /**
         * The three steps must run in this exact order: each composed provider reads fields set
         * earlier, and a field read before its assignment is still null, so reordering would pass
         * null into a factory.
         */
        ComponentImpl(TaskCardComponent taskCardComponent, AppComponent appComponent, FcmDependencies fcmDependency, OffersForCreatorComponent.Dependencies dependencies) {
            initialize(taskCardComponent, appComponent, fcmDependency, dependencies);
            initialize1(taskCardComponent, appComponent, fcmDependency, dependencies);
            initialize2(taskCardComponent, appComponent, fcmDependency, dependencies);
        }

        /**
         * First step: wires the AppComponent adapters, the per-screen repositories, the reducer
         * and its inputs, the channel over FCM events and the task-card refresh source.
         */
        private void initialize(TaskCardComponent taskCardComponent, AppComponent appComponent, FcmDependencies fcmDependency, OffersForCreatorComponent.Dependencies dependencies) {
            this.presentationController = new ControllerProvider(appComponent);
            this.dataLocker = new DataLockerProvider(appComponent);
            this.repositoryDelegate = new RepositoryDelegateProvider(appComponent);
            // InstanceFactory.create also rejects null, but the factory has already checked
            // dependencies, so this cannot fail here.
            this.screenArgs = InstanceFactory.create(dependencies);
            // DoubleCheck.provider memoizes: the first get calls the wrapped factory under
            // double-checked locking and every later get returns that same object. This
            // TaskOffersRepository is read by the reducer and by most interactors below, so they
            // all see one repository once it is first resolved.
            this.offersGateway = DoubleCheck.provider(OffersForCreatorRepositoryFactory2.create(this.repositoryDelegate, this.screenArgs));
            // Built only from repositoryDelegate, unlike offersGateway, which also takes the
            // screen arguments.
            this.offersMapper = DoubleCheck.provider(OffersForCreatorRepositoryFactory.create(this.repositoryDelegate));
            this.osInfoService = new OsProvider(appComponent);
            // osInfoProvider holds the PaymentBannerRepository; since it is memoized,
            // checkPaymentBannerHidden here and setPaymentBannerHidden in initialize1 work against
            // the same repository instance.
            this.osInfoProvider = DoubleCheck.provider(OffersRepositoryDelegateFactory.create(this.repositoryDelegate));
            this.checkPaymentBannerHidden = DoubleCheck.provider(CheckPaymentBannerHiddenFactory.create(this.dataLocker, this.osInfoProvider));
            this.cardStateSource = new CardStateSourceProvider(taskCardComponent);
            this.executorInfoRepository = new FeaturingManagerProvider(appComponent);
            // Combines the task card's state source with the FeaturingManager from AppComponent;
            // the controller receives this same memoized checker, as does the reducer.
            this.checkNoRelevantOffers = DoubleCheck.provider(CheckNoRelevantOffersVisibleFactory.create(this.cardStateSource, this.executorInfoRepository));
            this.cardsRepository = new AppSettingsProvider(appComponent);
            // The reducer is memoized and is passed to both the controller and the presenter
            // factory in initialize2, so both observe and update one reducer for this component.
            // All seven inputs must already be assigned, which is why it comes after them.
            this.offersReducer = DoubleCheck.provider(OffersForCreatorReducerFactory.create(this.dataLocker, this.offersGateway, this.offersMapper, this.osInfoService, this.checkPaymentBannerHidden, this.checkNoRelevantOffers, this.cardsRepository));
            this.fcmDomainService = new FcmDomainProvider(fcmDependency);
            // Only binding drawn from FcmDependencies; its getFcmRegistration result is resolved
            // lazily through FcmDomainProvider.
            this.getSbrChannel = DoubleCheck.provider(GetSbrReservationResultChannelFactory.create(this.fcmDomainService));
            this.refreshTrigger = new RefreshTriggerProvider(taskCardComponent);
            // offersInteractor is an ObserveTaskStateInteractor fed by the task card's refresh
            // trigger, tying this page to refreshes started elsewhere on the card.
            this.offersInteractor = DoubleCheck.provider(OffersInteractorFactory.create(this.refreshTrigger));
            // Reads offersGateway and dataLocker, both assigned above, so this line has to stay
            // after them.
            this.initOffers = DoubleCheck.provider(InitOffersForCreatorFactory.create(this.offersGateway, this.dataLocker));
            // The next six adapters exist only as inputs to offersForCreatorGateway at the start
            // of initialize1; none of them is resolved while the component is being built.
            this.serverUrlResolver = new ServerUrlProvider(appComponent);
            this.recommendedRepository = new CategoriesLoaderProvider(appComponent);
            this.getOfferedExecutors = new GetOfferedExecutorsProvider(appComponent);
            this.getRecommendedExecutors = new GetRecommendedExecutorsProvider(appComponent);
            this.getCards = new GetCardsProvider(appComponent);
            this.offeredRepository = new EscrowConfigLoaderProvider(appComponent);
        }

        /**
         * Second step: builds the gateway and updater, the analytics channel and the interactors
         * that the controller consumes, all from fields set in the first step or just above within
         * this one.
         */
        private void initialize1(TaskCardComponent taskCardComponent, AppComponent appComponent, FcmDependencies fcmDependency, OffersForCreatorComponent.Dependencies dependencies) {
            // Takes nine providers, eight from AppComponent adapters plus the task card's
            // cardStateSource; it is memoized and only used by updateOffers.
            this.offersForCreatorGateway = DoubleCheck.provider(OffersForCreatorGatewayFactory.create(this.cardsRepository, this.serverUrlResolver, this.executorInfoRepository, this.recommendedRepository, this.getOfferedExecutors, this.getRecommendedExecutors, this.cardStateSource, this.getCards, this.offeredRepository));
            this.offersRepository = new GetOffersRepositoryProvider(taskCardComponent);
            // Feeds both repositories into the updater: offersGateway (TaskOffersRepository) and
            // offersForCreatorGateway, plus offersMapper and the task card's
            // TaskCardMainRepository, so it must follow all of their assignments.
            this.updateOffers = DoubleCheck.provider(UpdateOffersForCreatorFactory.create(this.offersGateway, this.dataLocker, this.offersForCreatorGateway, this.cardsRepository, this.screenArgs, this.offersMapper, this.offersRepository));
            this.reservationRepository = new EventHandlerProvider(appComponent);
            // ReservationChannelFactory passes the EventHandler to OffersForCreatorModule and
            // rejects a null result; DoubleCheck ensures the resulting JalnoRexTracker is created
            // once per component on first use.
            this.reservationChannel = DoubleCheck.provider(ReservationChannelFactory.create(this.reservationRepository));
            this.executorAnalytics = new ResourcesProvider(appComponent);
            this.getExecutorAnalyticsInfo = DoubleCheck.provider(GetExecutorAnalyticsInfoFactory.create(this.dataLocker, this.offersGateway));
            this.getExecutorPhoneInfo = DoubleCheck.provider(GetExecutorPhoneInfoFactory.create(this.dataLocker, this.offersGateway));
            this.notifyPhoneOpened = new NotifyPhoneOpenedProvider(appComponent);
            // Wraps the network notifier together with dataLocker and offersGateway; the raw
            // notifier itself is also passed on to the controller unwrapped.
            this.notifyPhoneOpenedAndSave = DoubleCheck.provider(NotifyExecutorPhoneWasOpenedAndSaveFactory.create(this.notifyPhoneOpened, this.dataLocker, this.offersGateway));
            this.getCurrentSortingOrder = DoubleCheck.provider(GetCurrentSortingOrderFactory.create(this.dataLocker, this.offersGateway));
            this.getDraneZaInfo = DoubleCheck.provider(GetDraneZaInfoFactory.create(this.dataLocker, this.offersGateway));
            this.sendJobOfferUseCase = new SendJobOfferProvider(appComponent);
            // Not wrapped in DoubleCheck, so no memoization happens here; each get goes straight
            // to what SendJobOfferFactory returns.
            this.sendJobOfferInteractor = SendJobOfferFactory.create(this.sendJobOfferUseCase, this.offersGateway, this.dataLocker);
            this.getSendJobOfferInfo = DoubleCheck.provider(GetSendJobOfferInfoFactory.create(this.dataLocker, this.offersGateway));
            // Also left unwrapped, while it is handed both to sendNoOffersShowEvent and to the
            // controller; whether those two share one instance depends on what
            // SendAnalyticsEventFactory's get returns.
            this.sendAnalyticsEvent = SendAnalyticsEventFactory.create(this.cardStateSource, this.reservationRepository, this.dataLocker, this.offersGateway);
            this.requestExecutorContacts = new RequestContactsProvider(appComponent);
            this.toggleSource = new PageInteractorProvider(taskCardComponent);
            // Pairs the AppComponent contacts request with the task card's ToggleSource, which is
            // assigned on the line just above.
            this.requestContactsAndReload = DoubleCheck.provider(RequestExecutorContactsAndReloadFactory.create(this.requestExecutorContacts, this.toggleSource));
            this.pageSelectionObserver = new PageSelectionProvider(taskCardComponent);
            this.sendNoOffersShowEvent = DoubleCheck.provider(SendNoOffersOnboardingShowEventFactory.create(this.dataLocker, this.offersGateway, this.sendAnalyticsEvent, this.osInfoService));
            this.setPaymentBannerHidden = DoubleCheck.provider(SetPaymentBannerHiddenFactory.create(this.dataLocker, this.osInfoProvider));
            this.notifyChatOpened = new NotifyChatOpenedProvider(appComponent);
            // Memoized wrapper over the network notifier from AppComponent; unlike the phone
            // variant, it takes neither dataLocker nor offersGateway.
            this.notifyChatOpenedInteractor = DoubleCheck.provider(NotifyExecutorChatWasOpenedInteractorFactory.create(this.notifyChatOpened));
            this.networkConnectivityChecker = new NetworkConnectivityCheckerProvider(appComponent);
        }

        /**
         * Final step: fills the last leaf adapters, then assembles the controller and the
         * presenter factory, which read nearly every field set before them.
         */
        private void initialize2(TaskCardComponent taskCardComponent, AppComponent appComponent, FcmDependencies fcmDependency, OffersForCreatorComponent.Dependencies dependencies) {
            // Like the other info getters, it combines dataLocker with the shared offersGateway,
            // so it reads the same repository state the updater writes.
            this.getOfferInfoById = DoubleCheck.provider(GetOfferInfoByIdFactory.create(this.dataLocker, this.offersGateway));
            this.raiseInSearch = new RaiseInSearchProvider(appComponent);
            this.scrollOffsetStore = new ScrollOffsetStoreProvider(taskCardComponent);
            this.getCompactOfferInfo = DoubleCheck.provider(GetCompactOfferInfoFactory.create(this.dataLocker, this.offersGateway));
            this.getTask = new GetTaskProvider(appComponent);
            // Every one of these providers must be non-null by now, which is why the controller is
            // built last except for the presenter factory. Memoized, so every inject on this
            // component hands out one controller; for example, injecting two fragments from one
            // component gives both the same object, while a second create yields a new one.
            this.offersController = DoubleCheck.provider(OffersForCreatorControllerFactory.create(this.presentationController, this.offersReducer, this.screenArgs, this.getSbrChannel, this.offersInteractor, this.initOffers, this.updateOffers, this.reservationChannel, this.executorAnalytics, this.getExecutorAnalyticsInfo, this.getExecutorPhoneInfo, this.notifyPhoneOpenedAndSave, this.getCurrentSortingOrder, this.getDraneZaInfo, this.cardsRepository, this.sendJobOfferInteractor, this.getSendJobOfferInfo, this.sendAnalyticsEvent, this.requestContactsAndReload, this.executorInfoRepository, this.pageSelectionObserver, this.sendNoOffersShowEvent, this.setPaymentBannerHidden, this.checkNoRelevantOffers, this.notifyChatOpenedInteractor, this.notifyPhoneOpened, this.networkConnectivityChecker, this.getOfferInfoById, this.raiseInSearch, this.scrollOffsetStore, this.getCompactOfferInfo, this.getTask));
            // Supplies the DateFormatter that AppComponent exposes through getUrlSettings; its
            // only use is the presenter factory on the next line.
            this.taskRepositoryProvider = new UrlSettingsProvider(appComponent);
            // Memoized; it shares offersReducer with the controller, so presenters made by this
            // factory and the controller work on the same reducer.
            this.presentationFacade = DoubleCheck.provider(OffersPresenterFactory.create(this.offersReducer, this.executorAnalytics, this.taskRepositoryProvider, this.screenArgs));
        }

        /**
         * The first call resolves offersController, which in turn pulls its whole graph of
         * providers; later calls reuse the memoized controller. Returns the same fragment it was
         * given.
         */
        private OffersForCreatorFragment injectFragment(OffersForCreatorFragment fragment) {
            OffersForCreatorFragmentMembersInjector.injectController(fragment, this.offersController.get());
            return fragment;
        }

        @Override
        public OffersForCreatorPresenterFactory getPresenter() {
            // Returns the same OffersForCreatorPresenterFactory on every call for this component,
            // resolving its four inputs only on the first call.
            return this.presentationFacade.get();
        }

        @Override
        public void inject(OffersForCreatorFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * This adapter and the ones after it each hold one source component and call its accessor
         * on every get, with no caching, so sharing depends on the source.
         * checkNotNullFromComponent throws NullPointerException if that accessor returns null.
         */
        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getBaseControllerDependencies());
            }
        }

        /**
         * Left unwrapped in the component, so every consumer calls appComponent.getDataLocker()
         * itself when resolved; whether they receive one DataLocker is decided by AppComponent.
         */
        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDataLocker());
            }
        }

        /**
         * Feeds the three per-screen repositories in initialize; each of them is memoized there,
         * so this accessor is reached at most once per repository per component.
         */
        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getRepositoryDelegate());
            }
        }

        /**
         * Maps AppComponent's getPlatformServices onto the NotificationsEnabledChecker binding
         * that the reducer and the no-offers event use.
         */
        private static final class OsProvider implements Provider<NotificationsEnabledChecker> {
            private final AppComponent appComponent;

            OsProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public NotificationsEnabledChecker get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getPlatformServices());
            }
        }

        /**
         * Adapts the task card's getTaskChangeObserver result to CardStateSource; read by the
         * relevance check, the offers gateway and the analytics event sender.
         */
        private static final class CardStateSourceProvider implements Provider<CardStateSource> {
            private final TaskCardComponent taskCardComponent;

            CardStateSourceProvider(TaskCardComponent component) {
                this.taskCardComponent = component;
            }

            @Override
            public CardStateSource get() {
                return Preconditions.checkNotNullFromComponent(this.taskCardComponent.getTaskChangeObserver());
            }
        }

        /**
         * Adapts getFeatureFlags to FeaturingManager; the same binding reaches the relevance
         * check, the offers gateway and the controller.
         */
        private static final class FeaturingManagerProvider implements Provider<FeaturingManager> {
            private final AppComponent appComponent;

            FeaturingManagerProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public FeaturingManager get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getFeatureFlags());
            }
        }

        /**
         * Adapts getAppSettings to AppSettings for the reducer, gateway, updater and controller.
         */
        private static final class AppSettingsProvider implements Provider<AppSettings> {
            private final AppComponent appComponent;

            AppSettingsProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public AppSettings get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getAppSettings());
            }
        }

        /**
         * Draws from FcmDependencies rather than AppComponent, so it fails only when
         * FcmDependencies returns null from getFcmRegistration.
         */
        private static final class FcmDomainProvider implements Provider<ApplicationEventSource> {
            private final FcmDependencies fcmDependency;

            FcmDomainProvider(FcmDependencies dependency) {
                this.fcmDependency = dependency;
            }

            @Override
            public ApplicationEventSource get() {
                return Preconditions.checkNotNullFromComponent(this.fcmDependency.getFcmRegistration());
            }
        }

        /**
         * Adapts the task card's getTaskObserver result to RefreshTrigger, the sole input of
         * offersInteractor.
         */
        private static final class RefreshTriggerProvider implements Provider<RefreshTrigger> {
            private final TaskCardComponent taskCardComponent;

            RefreshTriggerProvider(TaskCardComponent component) {
                this.taskCardComponent = component;
            }

            @Override
            public RefreshTrigger get() {
                return Preconditions.checkNotNullFromComponent(this.taskCardComponent.getTaskObserver());
            }
        }

        /**
         * Adapts getServerUrlResolver; its only consumer is the offers gateway.
         */
        private static final class ServerUrlProvider implements Provider<ServerUrlResolver> {
            private final AppComponent appComponent;

            ServerUrlProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public ServerUrlResolver get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getServerUrlResolver());
            }
        }

        /**
         * Adapts getCategoryService to CategoriesLoader; its only consumer is the offers gateway.
         */
        private static final class CategoriesLoaderProvider implements Provider<CategoriesLoader> {
            private final AppComponent appComponent;

            CategoriesLoaderProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public CategoriesLoader get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getCategoryService());
            }
        }

        /**
         * Adapts getOfferedRecommendedExecutors; used only by the offers gateway, alongside the
         * non-offered variant below.
         */
        private static final class GetOfferedExecutorsProvider implements Provider<GetOfferedRecommendedExecutors> {
            private final AppComponent appComponent;

            GetOfferedExecutorsProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public GetOfferedRecommendedExecutors get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getOfferedRecommendedExecutors());
            }
        }

        private static final class GetRecommendedExecutorsProvider implements Provider<GetRecommendedExecutors> {
            private final AppComponent appComponent;

            GetRecommendedExecutorsProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public GetRecommendedExecutors get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getRecommendedExecutors());
            }
        }

        /**
         * Adapts getCards to GetCards; it is read once the gateway is first resolved.
         */
        private static final class GetCardsProvider implements Provider<GetCards> {
            private final AppComponent appComponent;

            GetCardsProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public GetCards get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getCards());
            }
        }

        /**
         * Adapts getPaymentService to EscrowConfigLoader for the offers gateway.
         */
        private static final class EscrowConfigLoaderProvider implements Provider<EscrowConfigLoader> {
            private final AppComponent appComponent;

            EscrowConfigLoaderProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public EscrowConfigLoader get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getPaymentService());
            }
        }

        /**
         * Adapts the task card's getOfferObserver result to TaskCardMainRepository; the updater is
         * its only consumer.
         */
        private static final class GetOffersRepositoryProvider implements Provider<TaskCardMainRepository> {
            private final TaskCardComponent taskCardComponent;

            GetOffersRepositoryProvider(TaskCardComponent component) {
                this.taskCardComponent = component;
            }

            @Override
            public TaskCardMainRepository get() {
                return Preconditions.checkNotNullFromComponent(this.taskCardComponent.getOfferObserver());
            }
        }

        /**
         * Adapts getDealRepository to EventHandler; both the analytics channel and the analytics
         * event sender read it.
         */
        private static final class EventHandlerProvider implements Provider<EventHandler> {
            private final AppComponent appComponent;

            EventHandlerProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDealRepository());
            }
        }

        /**
         * Adapts getResourceManager to ResourceProvider, passed to both the controller and the
         * presenter factory.
         */
        private static final class ResourcesProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            ResourcesProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getResourceManager());
            }
        }

        /**
         * Adapts notifyExecutorPhoneWasOpened; consumed both inside notifyPhoneOpenedAndSave and
         * directly by the controller.
         */
        private static final class NotifyPhoneOpenedProvider implements Provider<NotifyExecutorPhoneWasOpened> {
            private final AppComponent appComponent;

            NotifyPhoneOpenedProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public NotifyExecutorPhoneWasOpened get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.notifyExecutorPhoneWasOpened());
            }
        }

        /**
         * Adapts the network-layer sendJobOffer, which the unmemoized screen-level SendJobOffer
         * wraps.
         */
        private static final class SendJobOfferProvider implements Provider<SendJobOffer> {
            private final AppComponent appComponent;

            SendJobOfferProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public SendJobOffer get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sendJobOffer());
            }
        }

        /**
         * Adapts requestExecutorContacts for requestContactsAndReload, the only consumer of this
         * network call.
         */
        private static final class RequestContactsProvider implements Provider<RequestExecutorContacts> {
            private final AppComponent appComponent;

            RequestContactsProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public RequestExecutorContacts get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.requestExecutorContacts());
            }
        }

        /**
         * Adapts the task card's getMainInteractor result to ToggleSource, the reload input of
         * requestContactsAndReload.
         */
        private static final class PageInteractorProvider implements Provider<ToggleSource> {
            private final TaskCardComponent taskCardComponent;

            PageInteractorProvider(TaskCardComponent component) {
                this.taskCardComponent = component;
            }

            @Override
            public ToggleSource get() {
                return Preconditions.checkNotNullFromComponent(this.taskCardComponent.getMainInteractor());
            }
        }

        /**
         * Adapts getPageSelectionObserver from the task card; only the controller reads it.
         */
        private static final class PageSelectionProvider implements Provider<PageSelectionObserver> {
            private final TaskCardComponent taskCardComponent;

            PageSelectionProvider(TaskCardComponent component) {
                this.taskCardComponent = component;
            }

            @Override
            public PageSelectionObserver get() {
                return Preconditions.checkNotNullFromComponent(this.taskCardComponent.getPageSelectionObserver());
            }
        }

        /**
         * Adapts notifyExecutorChatWasOpened; only the memoized chat interactor wraps it.
         */
        private static final class NotifyChatOpenedProvider implements Provider<NotifyExecutorChatWasOpened> {
            private final AppComponent appComponent;

            NotifyChatOpenedProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public NotifyExecutorChatWasOpened get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.notifyExecutorChatWasOpened());
            }
        }

        /**
         * Adapts getOsServices to NetworkConnectivityChecker for the controller.
         */
        private static final class NetworkConnectivityCheckerProvider implements Provider<NetworkConnectivityChecker> {
            private final AppComponent appComponent;

            NetworkConnectivityCheckerProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public NetworkConnectivityChecker get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getOsServices());
            }
        }

        /**
         * Adapts raiseInSearch from AppComponent; passed to the controller without any
         * screen-level wrapper.
         */
        private static final class RaiseInSearchProvider implements Provider<RaiseInSearch> {
            private final AppComponent appComponent;

            RaiseInSearchProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public RaiseInSearch get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.raiseInSearch());
            }
        }

        /**
         * Adapts the task card's getAppBarObserver result to ScrollOffsetStore for the controller.
         */
        private static final class ScrollOffsetStoreProvider implements Provider<ScrollOffsetStore> {
            private final TaskCardComponent taskCardComponent;

            ScrollOffsetStoreProvider(TaskCardComponent component) {
                this.taskCardComponent = component;
            }

            @Override
            public ScrollOffsetStore get() {
                return Preconditions.checkNotNullFromComponent(this.taskCardComponent.getAppBarObserver());
            }
        }

        /**
         * Adapts getTask from AppComponent; the controller is its only consumer.
         */
        private static final class GetTaskProvider implements Provider<GetTask> {
            private final AppComponent appComponent;

            GetTaskProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public GetTask get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getTask());
            }
        }

        /**
         * Adapts getUrlSettings to DateFormatter; the presenter factory is its only consumer.
         */
        private static final class UrlSettingsProvider implements Provider<DateFormatter> {
            private final AppComponent appComponent;

            UrlSettingsProvider(AppComponent component) {
                this.appComponent = component;
            }

            @Override
            public DateFormatter get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getUrlSettings());
            }
        }
    }
}
