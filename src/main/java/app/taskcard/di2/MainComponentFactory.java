/*
 * Builds the object graph for the main task card screen from an AppComponent, FcmDependencies and
 * a MainTaskCardModule. FactoryImpl rejects null arguments and constructs MainComponentImpl, whose
 * constructor fills its provider fields in two passes. Pass-through providers read AppComponent or
 * FcmDependencies on each get(), while module-backed providers are wrapped in DoubleCheck, so each
 * of those objects is built once and shared for the component's lifetime. Later providers receive
 * earlier ones as arguments, so assignment order follows dependency order. The accessors and
 * inject(MainFragment) just call get() on these fields, which builds the cached objects on first
 * use.
 */
package app.taskcard.di2;

import analytics.core.EventHandler;
import app.data.results.CategoriesControlsLoader;
import app.data.results.CategoriesLoader;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.fcm.domain.ApplicationEventSource;
import com.zalmefen.network.interactors.auto.GetAutoInfo;
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList;
import com.zalmefen.network.interactors.zendaLix.GetUserDiscounts;
import com.zalmefen.network.interactors.recommendedExecutors.GetOfferedRecommendedExecutors;
import com.zalmefen.network.interactors.recommendedExecutors.GetRecommendedExecutors;
import com.zalmefen.network.interactors.solutions.SaveOffer;
import com.zalmefen.network.interactors.tasks.GetSimilarTasks;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.network.interactors.tasks.ResumePauseOffers;
import com.zalmefen.network.interactors.tasks.VisitOffers;
import com.zalmefen.network.interactors.userAdmissions.GetTaskAdmission;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.os.NotificationsEnabledChecker;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCard.interactor.SetTaskState;
import com.zalmefen.taskCardImpl.interactors.PageActionObserver;
import com.zalmefen.taskCardImpl.interactors.PageSelectionObserver;
import com.zalmefen.taskCardImpl.pages.main.android.MainFragment;
import com.zalmefen.taskCardImpl.pages.main.android.MainFragmentInjector;
import com.zalmefen.taskCardImpl.pages.main.interactors.GetControlsForCategoryByAttributes;
import com.zalmefen.taskCardImpl.pages.main.interactors.GetMain;
import com.zalmefen.taskCardImpl.pages.main.interactors.GetSubcategory;
import com.zalmefen.taskCardImpl.pages.main.interactors.GetTaskChangeFromPushChannel;
import com.zalmefen.taskCardImpl.pages.main.interactors.InitMain;
import com.zalmefen.taskCardImpl.pages.main.interactors.LoadMain;
import com.zalmefen.taskCardImpl.pages.main.interactors.LoadTaskCardInfo;
import com.zalmefen.taskCardImpl.pages.main.interactors.MainReducer;
import com.zalmefen.taskCardImpl.pages.main.interactors.ResumeOffers;
import com.zalmefen.taskCardImpl.pages.main.interactors.ToggleSource;
import com.zalmefen.taskCardImpl.pages.main.presentation.MainController;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import featuring.FeaturingManager;
import profile.GetCurrentProfile;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;
import taskcard.repository.TaskCardMainRepository;
import app.taskcard.state.CardStateSource;
import app.taskcard.state.RefreshTrigger;
import app.taskcard.state.ScrollOffsetStore;
import app.taskcard.state.SuspendRunner;

public final class MainComponentFactory {

    /**
     * Holds no state: every call returns a new FactoryImpl, and every create builds a separate
     * MainComponentImpl, so each component keeps its own DoubleCheck caches.
     */
    public static MainTaskCardComponent.MainComponentFactory factory() {
        return new FactoryImpl();
    }

    private static final class FactoryImpl implements MainTaskCardComponent.MainComponentFactory {

        @Override
        public MainTaskCardComponent create(AppComponent appComponent, FcmDependencies fcmDependencies, MainTaskCardModule mainTaskCardModule) {
            // All three arguments are checked before any wiring, so a null throws
            // NullPointerException here rather than later inside some provider's get().
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fcmDependencies);
            Preconditions.checkNotNull(mainTaskCardModule);
            // MainComponentImpl takes the module first, so the arguments are forwarded in a
            // different order than create receives them.
            return new MainComponentImpl(mainTaskCardModule, appComponent, fcmDependencies);
        }
    }

    /**
     * One instance is one scope: every DoubleCheck provider it holds keeps its object for as long
     * as this instance is in use, and nothing here releases or rebuilds them.
     */
    private static final class MainComponentImpl implements MainTaskCardComponent {
        private final MainComponentImpl self = this;

        /**
         * Read only by injectMainFragment, for getPlatformCache on each injection; every other
         * AppComponent lookup goes through the provider classes, which keep their own reference.
         */
        private final AppComponent component;

        /**
         * Each provider field is assigned exactly once, in initFirstProviders or
         * initSecondProviders. The fields are not final, but reassigning one after construction
         * would not reach factories created earlier, which keep the old provider, so consumers
         * would be split between two instances.
         */
        Provider<RepositoryDelegate> repositoryProvider;
        Provider<DataLocker> dataLockerProvider;
        Provider<TaskCardMainRepository> offersRepositoryProvider;
        Provider<FeaturingManager> progressProvider;
        Provider<CachedThreadPoolDispatcher> osServiceProvider;
        Provider<GetTaskAdmission> complainServiceProvider;
        Provider<GetSimilarTasks> similarTasksAPIProvider;
        Provider<ResourceProvider> resourceManagerProvider;
        Provider<GetCurrentProfile> monetaryInfoProvider;
        Provider<GetOfferPacksForTaskPriceList> priceListProvider;
        Provider<GetAutoInfo> autoInfoAPIProvider;
        Provider<GetTask> getTaskAPIProvider;
        Provider<GetRecommendedExecutors> recommendedExecutorsProvider;
        Provider<GetOfferedRecommendedExecutors> offeredRecommendedExecutorsProvider;
        Provider<GetTaskChangeFromPushChannel> taskChangeFromPushChannelProvider;
        Provider<BaseControllerDependencies> controllerProvider;
        Provider<MainReducer> mainReducerProvider;
        Provider<InitMain> initMainProvider;
        Provider<CategoriesControlsLoader> expertsProvider;
        Provider<GetControlsForCategoryByAttributes> controlsProvider;
        Provider<CategoriesLoader> categoryServiceProvider;
        Provider<GetSubcategory> subcategoryProvider;
        Provider<LoadTaskCardInfo> loadTaskCardInfoProvider;
        Provider<LoadMain> loadMainProvider;
        Provider<ApplicationEventSource> fcmRegistrationProvider;
        Provider<GetMain> mainProvider;
        /**
         * Holds the CardStateSource from TaskCardRepositoryFactory; it backs getTaskChangeObserver
         * and is also passed to MainController, so both see one instance.
         */
        Provider<CardStateSource> filterProvider;
        Provider<VisitOffers> visitOffersProvider;
        Provider<PageSelectionObserver> pageSelectionProvider;
        Provider<PageActionObserver> pageActionProvider;
        Provider<SetTaskState> setTaskStateProvider;
        Provider<EventHandler> taskEventSourceProvider;
        Provider<ResumePauseOffers> resumePauseOffersProvider;
        Provider<ResumeOffers> resumeOffersProvider;
        /**
         * Holds the ScrollOffsetStore from FactoryProviderFactory; getAppBarObserver and
         * MainController share the cached instance.
         */
        Provider<ScrollOffsetStore> factoryProvider;
        Provider<GetUserDiscounts> userDiscountsProvider;
        Provider<MainController> mainControllerProvider;
        /**
         * Holds the RefreshTrigger from OffersRepositoryFactory, which needs only the module;
         * getTaskObserver and MainController share it.
         */
        Provider<RefreshTrigger> dataLockerProvider2;
        Provider<SaveOffer> saveOfferProvider;
        Provider<NotificationsEnabledChecker> osServiceProvider2;
        /**
         * Holds the ToggleSource that MainActionsFactory builds from the cached controller
         * provider; getMainInteractor returns it.
         */
        Provider<ToggleSource> interactorProvider;
        Provider<ServerUrlResolver> getServerUrlProvider;
        /**
         * Holds the SuspendRunner that MainViewHandlerFactory builds from the cached controller
         * provider; getTaskCardObserver returns it.
         */
        Provider<SuspendRunner> reducerProvider;
        Provider<com.zalmefen.taskCardImpl.pages.main.presentation.MainPresenterFactory> presenterProvider;
        Provider<AppSettings> taskPriceProvider;

        MainComponentImpl(MainTaskCardModule mainTaskCardModuleParam, AppComponent appComponentParam, FcmDependencies fcmDependenciesParam) {
            this.component = appComponentParam;
            // initSecondProviders must run second: MainControllerFactory and
            // ProvideMainPresenterFactory take fields such as mainReducerProvider,
            // loadMainProvider and mainProvider that initFirstProviders sets, and reading a field
            // before its assignment would hand null to the factory.
            initFirstProviders(mainTaskCardModuleParam, appComponentParam, fcmDependenciesParam);
            initSecondProviders(mainTaskCardModuleParam, appComponentParam, fcmDependenciesParam);
        }

        /**
         * Wires the task-loading side: AppComponent pass-throughs, the cached repository, reducer
         * and InitMain, the ten-input LoadTaskCardInfo that feeds LoadMain, the push-channel
         * observer and GetMain. Each field is assigned above the first line that passes it on, for
         * example repositoryProvider just before TaskCardDataRepositoryFactory and
         * loadTaskCardInfoProvider just before LoadMainFactory.
         */
        private void initFirstProviders(MainTaskCardModule mainTaskCardModuleParam, AppComponent appComponentParam, FcmDependencies fcmDependenciesParam) {
            this.controllerProvider = new ControllerProvider(appComponentParam);
            this.dataLockerProvider = new DataLockerProvider(appComponentParam);
            this.repositoryProvider = new RepositoryProvider(appComponentParam);
            // Because this provider is cached, every get() returns the first
            // TaskCardMainRepository built; handing this one provider to MainReducer, InitMain,
            // LoadMain, GetMain and TaskCardRepositoryFactory, and returning it from
            // getOfferObserver, lets them all work on one repository.
            this.offersRepositoryProvider = DoubleCheck.provider(TaskCardDataRepositoryFactory.create(mainTaskCardModuleParam, repositoryProvider));
            this.progressProvider = new ProgressProvider(appComponentParam);
            // The cached MainReducer is also passed to ProvideMainPresenterFactory at the end of
            // initSecondProviders, so the presenter factory and MainController share one reducer.
            this.mainReducerProvider = DoubleCheck.provider(MainReducerFactory.create(mainTaskCardModuleParam, dataLockerProvider, offersRepositoryProvider, progressProvider));
            this.osServiceProvider = new OsServiceProvider(appComponentParam);
            this.initMainProvider = DoubleCheck.provider(InitMainFactory.create(mainTaskCardModuleParam, dataLockerProvider, offersRepositoryProvider));
            this.complainServiceProvider = new TaskAdmissionProvider(appComponentParam);
            this.similarTasksAPIProvider = new SimilarTasksProvider(appComponentParam);
            this.expertsProvider = new ExpertsProvider(appComponentParam);
            // controlsProvider and subcategoryProvider are cached module objects whose loaders
            // come from AppComponent pass-throughs; both exist here only to feed LoadTaskCardInfo.
            this.controlsProvider = DoubleCheck.provider(GetControlsForCategoryByAttributesFactory.create(mainTaskCardModuleParam, expertsProvider));
            this.categoryServiceProvider = new ExpertsDetailsProvider(appComponentParam);
            this.subcategoryProvider = DoubleCheck.provider(GetSubcategoryFactory.create(mainTaskCardModuleParam, categoryServiceProvider));
            this.monetaryInfoProvider = new PayConfigProvider(appComponentParam);
            this.priceListProvider = new PriceListProvider(appComponentParam);
            this.autoInfoAPIProvider = new AutoInfoProvider(appComponentParam);
            this.getTaskAPIProvider = new GetTaskProvider(appComponentParam);
            this.recommendedExecutorsProvider = new RecommendedExecutorsProvider(appComponentParam);
            this.offeredRecommendedExecutorsProvider = new OfferedExecutorsProvider(appComponentParam);
            // All ten inputs are assigned above in this method: eight are AppComponent
            // pass-throughs, while controlsProvider and subcategoryProvider are cached module
            // objects. LoadMain receives the result on the next line, together with the same
            // DataLocker and repository providers.
            this.loadTaskCardInfoProvider = DoubleCheck.provider(LoadTaskCardInfoFactory.create(mainTaskCardModuleParam, complainServiceProvider, similarTasksAPIProvider, controlsProvider, subcategoryProvider, monetaryInfoProvider, priceListProvider, autoInfoAPIProvider, getTaskAPIProvider, recommendedExecutorsProvider, offeredRecommendedExecutorsProvider));
            this.loadMainProvider = DoubleCheck.provider(LoadMainFactory.create(mainTaskCardModuleParam, dataLockerProvider, offersRepositoryProvider, loadTaskCardInfoProvider));
            // The only provider fed from FcmDependencies; its ApplicationEventSource goes only to
            // GetTaskChangeFromPushChannel.
            this.fcmRegistrationProvider = new FcmProvider(fcmDependenciesParam);
            this.taskChangeFromPushChannelProvider = DoubleCheck.provider(GetTaskChangeFromPushChannelFactory.create(mainTaskCardModuleParam, fcmRegistrationProvider));
            // GetMainFactory reads dataLockerProvider and offersRepositoryProvider on each get();
            // with DoubleCheck here that happens once, when the cached GetMain is first requested.
            this.mainProvider = DoubleCheck.provider(GetMainFactory.create(mainTaskCardModuleParam, dataLockerProvider, offersRepositoryProvider));
        }

        /**
         * Builds the rest of MainController's inputs, then MainController, then the objects
         * derived from it. reducerProvider, interactorProvider and presenterProvider come last
         * because they read mainControllerProvider or the reducer from the first pass.
         */
        private void initSecondProviders(MainTaskCardModule mainTaskCardModuleParam, AppComponent appComponentParam, FcmDependencies fcmDependenciesParam) {
            this.filterProvider = DoubleCheck.provider(TaskCardRepositoryFactory.create(mainTaskCardModuleParam, dataLockerProvider, offersRepositoryProvider));
            // Assigned here, ahead of ResumeOffersFactory, MainControllerFactory and
            // ProvideMainPresenterFactory, which all take it; it is a pass-through, so each of
            // them reads getResourceManager through it.
            this.resourceManagerProvider = new TaskEventsProvider(appComponentParam);
            this.dataLockerProvider2 = DoubleCheck.provider(OffersRepositoryFactory.create(mainTaskCardModuleParam));
            this.saveOfferProvider = new SaveOfferProvider(appComponentParam);
            this.taskPriceProvider = new AppSettingsProvider(appComponentParam);
            this.getServerUrlProvider = new ServerUrlProvider(appComponentParam);
            this.visitOffersProvider = new VisitOffersProvider(appComponentParam);
            // The page selection and page action observers need only the module; because they are
            // cached, MainController and getPageSelectionObserver or getPageActionObserver hand
            // out the same instances.
            this.pageSelectionProvider = DoubleCheck.provider(PageSelectionObserverFactory.create(mainTaskCardModuleParam));
            this.pageActionProvider = DoubleCheck.provider(PageActionObserverFactory.create(mainTaskCardModuleParam));
            this.setTaskStateProvider = new SetTaskStateProvider(appComponentParam);
            this.taskEventSourceProvider = new TaskEventsFactory(appComponentParam);
            this.resumePauseOffersProvider = new ResumePauseProvider(appComponentParam);
            // Needs resumePauseOffersProvider from the line above and resourceManagerProvider from
            // the start of this method, so it cannot move above either.
            this.resumeOffersProvider = DoubleCheck.provider(ResumeOffersFactory.create(mainTaskCardModuleParam, resumePauseOffersProvider, resourceManagerProvider));
            // FactoryProviderFactory calls the module on each get(); this DoubleCheck wrapper is
            // what makes MainController and getAppBarObserver share one ScrollOffsetStore.
            this.factoryProvider = DoubleCheck.provider(FactoryProviderFactory.create(mainTaskCardModuleParam));
            this.osServiceProvider2 = new OsProvider(appComponentParam);
            this.userDiscountsProvider = new UserDiscountsProvider(appComponentParam);
            // Reads 23 providers from both passes, so it must stay below every assignment it uses.
            // Its cached MainController is what inject gives each MainFragment, and its provider
            // is what reducerProvider and interactorProvider are built from on the next two lines.
            this.mainControllerProvider = DoubleCheck.provider(MainControllerFactory.create(mainTaskCardModuleParam, controllerProvider, mainReducerProvider, osServiceProvider, initMainProvider, loadMainProvider, taskChangeFromPushChannelProvider, mainProvider, filterProvider, resourceManagerProvider, dataLockerProvider2, saveOfferProvider, taskPriceProvider, getServerUrlProvider, visitOffersProvider, pageSelectionProvider, pageActionProvider, setTaskStateProvider, taskEventSourceProvider, progressProvider, resumeOffersProvider, factoryProvider, osServiceProvider2, userDiscountsProvider));
            // Both of these take mainControllerProvider, the same cached provider that
            // injectMainFragment reads, rather than a separate controller source.
            this.reducerProvider = DoubleCheck.provider(MainViewHandlerFactory.create(mainTaskCardModuleParam, mainControllerProvider));
            this.interactorProvider = DoubleCheck.provider(MainActionsFactory.create(mainTaskCardModuleParam, mainControllerProvider));
            // Two classes are named MainPresenterFactory. The field and the
            // getMainPresenterFactory return type use the com.zalmefen one, while this line calls
            // create on the taskcardmain one, so both names are written out in full.
            this.presenterProvider = DoubleCheck.provider(ProvideMainPresenterFactory.create(mainTaskCardModuleParam, mainReducerProvider, resourceManagerProvider, getServerUrlProvider));
        }

        /**
         * Sets the cached MainController first, then a freshly fetched platform cache as the exit
         * dialogs; if getPlatformCache returns null, NullPointerException is thrown after the
         * controller was already set. Two fragments injected from one component get the same
         * controller.
         */
        private MainFragment injectMainFragment(MainFragment instance) {
            // Unless an accessor already did so, the first injection is what triggers building the
            // cached MainController.
            MainFragmentInjector.injectController(instance, mainControllerProvider.get());
            MainFragmentInjector.injectExitDialogs(instance, Preconditions.checkNotNullFromComponent(component.getPlatformCache()));
            return instance;
        }

        @Override
        public com.zalmefen.taskCardImpl.pages.main.presentation.MainPresenterFactory getMainPresenterFactory() {
            // The first call builds the presenter factory from the cached MainReducer and the
            // ResourceProvider and ServerUrlResolver providers; later calls return that same
            // instance.
            return presenterProvider.get();
        }

        @Override
        public SuspendRunner getTaskCardObserver() {
            // Returns the cached SuspendRunner built from the controller provider; repeated calls
            // give the same object.
            return reducerProvider.get();
        }

        @Override
        public ScrollOffsetStore getAppBarObserver() {
            // Example: the first call goes through DoubleCheck to FactoryProviderFactory.get and
            // then to module.provideAppBarObserver; a second call returns the stored store without
            // touching the module.
            return factoryProvider.get();
        }

        @Override
        public TaskCardMainRepository getOfferObserver() {
            // Returns the one cached repository that the GetMain, InitMain, LoadMain, MainReducer
            // and CardStateSource factories also received through offersRepositoryProvider.
            return offersRepositoryProvider.get();
        }

        @Override
        public void inject(MainFragment fragment) {
            // The fragment is filled in place; the return value of injectMainFragment is ignored.
            injectMainFragment(fragment);
        }

        @Override
        public ToggleSource getMainInteractor() {
            // Same ToggleSource instance on every call within this component.
            return interactorProvider.get();
        }

        @Override
        public PageSelectionObserver getPageSelectionObserver() {
            // Returns the same cached observer that was passed to MainController.
            return pageSelectionProvider.get();
        }

        @Override
        public CardStateSource getTaskChangeObserver() {
            // Returns the same cached CardStateSource that was passed to MainController.
            return filterProvider.get();
        }

        @Override
        public PageActionObserver getPageActionObserver() {
            // Returns the same cached observer that was passed to MainController.
            return pageActionProvider.get();
        }

        @Override
        public RefreshTrigger getTaskObserver() {
            // Returns the same cached RefreshTrigger that was passed to MainController.
            return dataLockerProvider2.get();
        }

        /**
         * Each provider class below keeps only a reference to its source. Every get() asks
         * AppComponent again and passes the result through Preconditions.checkNotNullFromComponent.
         */
        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                // BaseControllerDependencies go only to MainControllerFactory, so a null from
                // getBaseControllerDependencies surfaces as NullPointerException from this get(),
                // reached through MainControllerFactory.
                return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

        /**
         * Feeds the MainReducer, InitMain, LoadMain, GetMain and TaskCardRepositoryFactory
         * objects. Nothing here caches the DataLocker, so whether they share one depends on what
         * getDataLocker returns on each call.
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
         * Its only consumer is TaskCardDataRepositoryFactory, so it is read on the way to building
         * the cached TaskCardMainRepository.
         */
        private static final class RepositoryProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            }
        }

        /**
         * Returns the FeaturingManager that getFeatureFlags gives; both MainReducer and
         * MainController take this provider.
         */
        private static final class ProgressProvider implements Provider<FeaturingManager> {
            private final AppComponent appComponent;

            ProgressProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeaturingManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
            }
        }

        /**
         * Supplies the CachedThreadPoolDispatcher from getOsInfo, for MainController only.
         */
        private static final class OsServiceProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        /**
         * LoadTaskCardInfo is the only consumer of this GetTaskAdmission, as it is for the
         * similar-tasks, profile, price list, auto info, task and executor providers that follow.
         */
        private static final class TaskAdmissionProvider implements Provider<GetTaskAdmission> {
            private final AppComponent appComponent;

            TaskAdmissionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetTaskAdmission get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getTaskAdmission());
            }
        }

        /**
         * Backs similarTasksAPIProvider and feeds LoadTaskCardInfo alone.
         */
        private static final class SimilarTasksProvider implements Provider<GetSimilarTasks> {
            private final AppComponent appComponent;

            SimilarTasksProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetSimilarTasks get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getSimilarTasks());
            }
        }

        /**
         * Unlike TaskEventsFactory, which supplies an EventHandler, this class supplies the
         * ResourceProvider from getResourceManager, used by ResumeOffers, MainController and the
         * presenter factory.
         */
        private static final class TaskEventsProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            TaskEventsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }

        /**
         * Returns getRatingsCache as the GetCurrentProfile that LoadTaskCardInfo receives through
         * monetaryInfoProvider.
         */
        private static final class PayConfigProvider implements Provider<GetCurrentProfile> {
            private final AppComponent appComponent;

            PayConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCurrentProfile get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
            }
        }

        /**
         * Supplies the price list interactor held in priceListProvider; LoadTaskCardInfo is its
         * only consumer.
         */
        private static final class PriceListProvider implements Provider<GetOfferPacksForTaskPriceList> {
            private final AppComponent appComponent;

            PriceListProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetOfferPacksForTaskPriceList get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getOfferPacksForTaskPriceList());
            }
        }

        /**
         * Backs autoInfoAPIProvider, one of LoadTaskCardInfo's ten inputs.
         */
        private static final class AutoInfoProvider implements Provider<GetAutoInfo> {
            private final AppComponent appComponent;

            AutoInfoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetAutoInfo get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAutoInfo());
            }
        }

        /**
         * Backs getTaskAPIProvider, which is also consumed only by LoadTaskCardInfo.
         */
        private static final class GetTaskProvider implements Provider<GetTask> {
            private final AppComponent appComponent;

            GetTaskProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetTask get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getTask());
            }
        }

        /**
         * This class and OfferedExecutorsProvider below supply the last two LoadTaskCardInfo
         * inputs, in that argument order.
         */
        private static final class RecommendedExecutorsProvider implements Provider<GetRecommendedExecutors> {
            private final AppComponent appComponent;

            RecommendedExecutorsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetRecommendedExecutors get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRecommendedExecutors());
            }
        }

        /**
         * Reads getOfferedRecommendedExecutors, a different AppComponent method than the one
         * above, for offeredRecommendedExecutorsProvider.
         */
        private static final class OfferedExecutorsProvider implements Provider<GetOfferedRecommendedExecutors> {
            private final AppComponent appComponent;

            OfferedExecutorsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetOfferedRecommendedExecutors get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getOfferedRecommendedExecutors());
            }
        }

        /**
         * Supplies the NotificationsEnabledChecker from getPlatformServices through
         * osServiceProvider2, for MainController only; osServiceProvider is a separate provider
         * with another type.
         */
        private static final class OsProvider implements Provider<NotificationsEnabledChecker> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NotificationsEnabledChecker get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getPlatformServices());
            }
        }

        /**
         * Returns getGeoService as the CategoriesControlsLoader that
         * GetControlsForCategoryByAttributes is built with.
         */
        private static final class ExpertsProvider implements Provider<CategoriesControlsLoader> {
            private final AppComponent appComponent;

            ExpertsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CategoriesControlsLoader get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getGeoService());
            }
        }

        /**
         * Returns getCategoryService as the CategoriesLoader behind GetSubcategory.
         */
        private static final class ExpertsDetailsProvider implements Provider<CategoriesLoader> {
            private final AppComponent appComponent;

            ExpertsDetailsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CategoriesLoader get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCategoryService());
            }
        }

        /**
         * The only provider that reads FcmDependencies instead of AppComponent; the null check
         * applies to the result of getFcmRegistration.
         */
        private static final class FcmProvider implements Provider<ApplicationEventSource> {
            private final FcmDependencies fcmDependencies;

            FcmProvider(FcmDependencies fcmDependencies) {
                this.fcmDependencies = fcmDependencies;
            }

            @Override
            public ApplicationEventSource get() {
                return Preconditions.checkNotNullFromComponent(fcmDependencies.getFcmRegistration());
            }
        }

        /**
         * Backs saveOfferProvider, which only MainController takes.
         */
        private static final class SaveOfferProvider implements Provider<SaveOffer> {
            private final AppComponent appComponent;

            SaveOfferProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SaveOffer get() {
                return Preconditions.checkNotNullFromComponent(appComponent.saveOffer());
            }
        }

        /**
         * Its AppSettings goes to MainController through the field taskPriceProvider.
         */
        private static final class AppSettingsProvider implements Provider<AppSettings> {
            private final AppComponent appComponent;

            AppSettingsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AppSettings get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAppSettings());
            }
        }

        /**
         * The ServerUrlResolver goes to both MainController and the presenter factory, each
         * reading it through this uncached provider.
         */
        private static final class ServerUrlProvider implements Provider<ServerUrlResolver> {
            private final AppComponent appComponent;

            ServerUrlProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ServerUrlResolver get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getServerUrlResolver());
            }
        }

        /**
         * Backs visitOffersProvider, for MainController.
         */
        private static final class VisitOffersProvider implements Provider<VisitOffers> {
            private final AppComponent appComponent;

            VisitOffersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VisitOffers get() {
                return Preconditions.checkNotNullFromComponent(appComponent.visitOffers());
            }
        }

        /**
         * Returns getTaskStateWriter as the SetTaskState for MainController.
         */
        private static final class SetTaskStateProvider implements Provider<SetTaskState> {
            private final AppComponent appComponent;

            SetTaskStateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SetTaskState get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getTaskStateWriter());
            }
        }

        /**
         * Works like the other provider classes despite its name: it returns getDealRepository as
         * the EventHandler behind taskEventSourceProvider.
         */
        private static final class TaskEventsFactory implements Provider<EventHandler> {
            private final AppComponent appComponent;

            TaskEventsFactory(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
            }
        }

        /**
         * Its ResumePauseOffers goes only into ResumeOffersFactory, not directly to
         * MainController.
         */
        private static final class ResumePauseProvider implements Provider<ResumePauseOffers> {
            private final AppComponent appComponent;

            ResumePauseProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResumePauseOffers get() {
                return Preconditions.checkNotNullFromComponent(appComponent.resumePauseOffers());
            }
        }

        /**
         * The last MainController input in argument order; backs userDiscountsProvider.
         */
        private static final class UserDiscountsProvider implements Provider<GetUserDiscounts> {
            private final AppComponent appComponent;

            UserDiscountsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetUserDiscounts get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getUserDiscounts());
            }
        }
    }
}
