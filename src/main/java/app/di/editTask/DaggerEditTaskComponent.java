/*
 * Builds the object graph for the edit-task screen on top of an AppComponent. A factory checks its
 * two inputs and constructs a parent component, whose initialize method links app-level accessors
 * and EditTaskModule factories into provider fields. Bindings wrapped in DoubleCheck are built on
 * first request and then reused for the life of that parent instance. Seven builder classes each
 * create a child component for one kind of additional-controls page. Each child keeps a reference
 * to the parent and reads its provider fields directly, adding only its own reducer, controller
 * and presenter factory.
 */
package app.di.editTask;

import analytics.core.EventHandler;
import app.data.results.CategoriesControlsLoader;
import app.data.results.CategoriesLoader;
import app.di2.AppComponent;
import app.di.renew.RenewAdditionalControlsComponent;
import app.di.renew.RenewAdditionalControlsModule;
import app.di.renew.RenewAdditionalControlsPresenter_Factory;
import app.di.renew.RenewAdditionalControlsController_Factory;
import app.di.renew.RenewAdditionalControlsReducer_Factory;
import app.pricerange.DateRangeMask;
import app.resources.ResourceProvider;
import app.trucking.di.TruckingAdditionalControlsComponent;
import app.trucking.di.TruckingAdditionalControlsControllerFactory;
import app.trucking.di.TruckingAdditionalControlsModule;
import app.trucking.di.TruckingAdditionalControlsPresenterFactoryFactory;
import app.trucking.di.TruckingAdditionalControlsReducerFactory;
import telnorio.TelnoRioComponent;
import telnorio.TelnoRioControllerFactory;
import telnorio.TelnoRioModule;
import telnorio.TelnoRioPresenterFactory;
import telnorio.TelnoRioReducerFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTask.EditTaskRequest;
import com.zalmefen.editTaskImpl.android.EditTaskFragment;
import com.zalmefen.editTaskImpl.android.EditTaskFragmentInjector;
import com.zalmefen.editTaskImpl.interactors.ChangeSignalInteractor;
import com.zalmefen.editTaskImpl.interactors.EditTaskReducer;
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory;
import com.zalmefen.editTaskImpl.interactors.GetEditTask;
import com.zalmefen.editTaskImpl.interactors.InitEditTask;
import com.zalmefen.editTaskImpl.interactors.LoadEditTask;
import com.zalmefen.editTaskImpl.interactors.UpdateEditTask;
import com.zalmefen.editTaskImpl.interactors.UploadEditTask;
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.android.TelnoRioFragment;
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.android.TelnoRioFragmentInjector;
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.interactors.TelnoRioReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioController;
import com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioPresenter;
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.android.CourierAdditionalControlsFragment;
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.android.CourierAdditionalControlsFragmentInjector;
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.interactors.CourierAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation.CourierAdditionalControlsController;
import com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation.CourierAdditionalControlsPresenterFactory;
import com.zalmefen.editTaskImpl.pages.additionalControls.design.android.DesignAdditionalControlsFragment;
import com.zalmefen.editTaskImpl.pages.additionalControls.design.android.DesignAdditionalControlsFragmentInjector;
import com.zalmefen.editTaskImpl.pages.additionalControls.design.interactors.DesignAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsController;
import com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsPresenter;
import com.zalmefen.editTaskImpl.pages.additionalControls.house.android.HouseAdditionalControlsFragment;
import com.zalmefen.editTaskImpl.pages.additionalControls.house.android.HouseAdditionalControlsFragmentInjector;
import com.zalmefen.editTaskImpl.pages.additionalControls.house.interactors.HouseAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsController;
import com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsPresenter;
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.android.RenewAdditionalControlsFragment;
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.android.RenewAdditionalControlsFragmentInjector;
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.interactors.RenewAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation.RenewAdditionalControlsController;
import com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation.RenewAdditionalControlsPresenterFactory;
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.android.TeachingAdditionalControlsFragment;
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.android.TeachingAdditionalControlsFragmentInjector;
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.interactors.TeachingAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation.TeachingAdditionalControlsController;
import com.zalmefen.editTaskImpl.pages.additionalControls.teaching.presentation.TeachingAdditionalControlsPresenterFactory;
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.android.TruckingAdditionalControlsFragment;
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.android.TruckingAdditionalControlsFragmentInjector;
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.interactors.TruckingAdditionalControlsReducer;
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsController;
import com.zalmefen.editTaskImpl.presentation.EditTaskController;
import com.zalmefen.editTaskImpl.presentation.EditTaskPresenter;
import com.zalmefen.network.interactors.auto.GetAutoInfo;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.network.interactors.tasks.UploadTask;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.priceRange.interactors.PriceRangeInteractor;
import courieradditionalcontrols.CourierAdditionalControlsComponent;
import courieradditionalcontrols.CourierControllerModule;
import courieradditionalcontrols.CourierPresenterModule;
import courieradditionalcontrols.CourierReducerModule;
import courieradditionalcontrols.CourierAdditionalControlsModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import editTask.designControls.di.DesignAdditionalControlsComponent;
import editTask.designControls.di.DesignAdditionalControlsControllerFactory;
import editTask.designControls.di.DesignAdditionalControlsModule;
import editTask.designControls.di.DesignAdditionalControlsPresenterFactoryFactory;
import editTask.designControls.di.DesignAdditionalControlsReducerFactory;
import edittaskdata.EditTaskGateway;
import featuring.FeaturingManager;
import formatting.DateFormatter;
import house.ComponentScope;
import house.HouseAdditionalControlsComponent;
import house.HouseAdditionalControlsControllerFactory;
import house.HouseAdditionalControlsPresenterFactory;
import house.HouseAdditionalControlsReducerFactory;
import profile.GetCurrentProfile;
import teachingadditionalcontrols.TeachingAdditionalControlsComponent;
import teachingadditionalcontrols.TeachingAdditionalControlsModule;
import teachingadditionalcontrols.TeachingControllerModule;
import teachingadditionalcontrols.TeachingPresenterModule;
import teachingadditionalcontrols.TeachingReducerModule;

/**
 * Holds only the static factory method and private nested classes. Callers cannot construct the
 * component types directly, so every graph starts from factory().
 */
public final class DaggerEditTaskComponent {
    /**
     * Returns a fresh factory on each call. The factory keeps no state, so calling create twice
     * gives two independent parents, each with its own cached instances and its own gateway.
     */
    public static ParentComponent.EditTaskComponentFactory factory() {
        return new EditTaskComponentFactoryImpl();
    }

    /**
     * Factory implementation that runs the null checks before any wiring starts, so a bad argument
     * fails before a half-built component exists.
     */
    private static final class EditTaskComponentFactoryImpl implements ParentComponent.EditTaskComponentFactory {
        @Override
        public ParentComponent create(AppComponent component, EditTaskModule module) {
            // Preconditions.checkNotNull throws NullPointerException. A missing AppComponent or
            // module therefore fails here, not later when a provider first calls into it.
            Preconditions.checkNotNull(component);
            Preconditions.checkNotNull(module);
            // The constructor takes the module first and the app component second, the reverse of
            // create's parameter order.
            return new EditTaskComponentImpl(module, component);
        }
    }

    /**
     * Parent component for the edit-task screen. Its provider fields are package-private and
     * filled once in initialize. The child classes further down read those fields through their
     * stored parent reference, so every child built from one parent shares that parent's cached
     * objects.
     */
    private static final class EditTaskComponentImpl implements ParentComponent {
        /**
         * Self reference handed to every child builder, so each child can reach this instance's
         * provider fields.
         */
        private final EditTaskComponentImpl editTaskComponentImpl = this;

        /**
         * These fields are assigned only inside initialize. Providers made from a nested
         * delegating class call into AppComponent on every get. Providers wrapped by
         * DoubleCheck.provider build their object once and return that same instance afterwards.
         */
        Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

        Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider;

        Provider<DataLocker> dataLockerProvider;

        Provider<RepositoryDelegate> repositoryDelegateProvider;

        /**
         * One EditTaskGateway per parent. All interactors here, the ChangeSignalInteractor, the
         * main reducer and all seven child reducers take this same provider, so they all work
         * against one gateway instance.
         */
        Provider<EditTaskGateway> editTaskGatewayProvider;

        /**
         * Cached reducer. The main controller and the main presenter factory both receive this
         * provider, so they hold the same EditTaskReducer instance.
         */
        Provider<EditTaskReducer> editTaskReducerProvider;

        Provider<InitEditTask> initEditTaskProvider;

        Provider<CategoriesLoader> categoriesLoaderProvider;

        Provider<FeaturingManager> featuringManagerProvider;

        Provider<CategoriesControlsLoader> categoriesControlsLoaderProvider;

        Provider<GetControlsMetaInfoForSubcategory> getControlsMetaInfoForSubcategoryProvider;

        Provider<PriceRangeInteractor> priceRangeInteractorProvider;

        /**
         * Holds the GetCurrentProfile value that AppComponent.getRatingsCache() returns;
         * TaskRepositoryProvider does the delegation.
         */
        Provider<GetCurrentProfile> getCurrentUserProvider;

        Provider<GetAutoInfo> getAutoInfoProvider;

        Provider<GetTask> getTaskProvider;

        Provider<LoadEditTask> loadEditTaskProvider;

        Provider<UpdateEditTask> updateEditTaskProvider;

        Provider<GetEditTask> getEditTaskProvider;

        Provider<EventHandler> eventHandlerProvider;

        /**
         * ResourceProvider binding. The main controller, the main presenter factory and every
         * child controller take it, and so does every child presenter factory except TelnoRio's.
         */
        Provider<ResourceProvider> resourceProvider;

        Provider<DateRangeMask> dateRangeMaskProvider;

        Provider<UploadTask> uploadTaskProvider;

        Provider<UploadEditTask> uploadEditTaskProvider;

        /**
         * Cached ChangeSignalInteractor. The main controller and all seven child controllers share
         * this one instance.
         */
        Provider<ChangeSignalInteractor> changeSignalInteractorProvider;

        /**
         * The main screen controller. It is cached, so every EditTaskFragment injected through one
         * parent receives the same controller instance.
         */
        Provider<EditTaskController> editTaskControllerProvider;

        Provider<DateFormatter> dateFormatterProvider;

        /**
         * Written with its full package because the simple name EditTaskPresenterFactory in this
         * package refers to the binding factory used in initialize, a different class.
         */
        Provider<com.zalmefen.editTaskImpl.presentation.EditTaskPresenterFactory> editTaskPresenterFactoryProvider;

        /**
         * EditTaskRequest built from the module and cached. No binding in the parent itself takes
         * it; the TelnoRio, courier and trucking child controllers do.
         */
        Provider<EditTaskRequest> provideRequestProvider;

        /**
         * The constructor only delegates to initialize. All wiring is finished before the new
         * instance is returned to the factory.
         */
        EditTaskComponentImpl(EditTaskModule editTaskModuleParam, AppComponent appComponentParam) {

            initialize(editTaskModuleParam, appComponentParam);
        }

        /**
         * Assigns every provider field in dependency order. Each create call receives the current
         * value of the fields it names, so a field must be assigned before any line that passes
         * it. Moving the gateway line below the reducer line, for example, would pass a null
         * provider into the reducer factory. Only providers are built here; the actual objects are
         * built on their first get.
         */
        @SuppressWarnings("unchecked")
        private void initialize(EditTaskModule editTaskModuleParam, AppComponent appComponentParam) {
            // The app-level delegating providers come first, because the cached bindings below
            // capture them as arguments.
            this.baseControllerDependenciesProvider = new ScreenControllerProvider(appComponentParam);
            this.cachedThreadPoolDispatcherProvider = new PlatformServicesProvider(appComponentParam);
            this.dataLockerProvider = new DataLockerProvider(appComponentParam);
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
            // Needs repositoryDelegateProvider from the line above. The DoubleCheck wrapper makes
            // this the single gateway for the parent and all its children.
            this.editTaskGatewayProvider = DoubleCheck.provider(EditTaskRepositoryFactory.create(editTaskModuleParam, repositoryDelegateProvider));
            // The reducer and InitEditTask both take the locker and gateway, with the module
            // supplying how each is made.
            this.editTaskReducerProvider = DoubleCheck.provider(EditTaskReducerFactory.create(editTaskModuleParam, dataLockerProvider, editTaskGatewayProvider));
            this.initEditTaskProvider = DoubleCheck.provider(InitEditTaskFactory.create(editTaskModuleParam, dataLockerProvider, editTaskGatewayProvider));
            // This provider, the feature manager and the categories controls loader are assigned
            // ahead of the bindings that consume them: the controls metadata lookup and
            // LoadEditTask.
            this.categoriesLoaderProvider = new SubcategoryMetaSourceProvider(appComponentParam);
            this.featuringManagerProvider = new AppConfigProvider(appComponentParam);
            this.categoriesControlsLoaderProvider = new SubcategoryInfoSourceProvider(appComponentParam);
            // The controls metadata lookup wraps the categories controls loader and is cached.
            // LoadEditTask takes it as one of its inputs.
            this.getControlsMetaInfoForSubcategoryProvider = DoubleCheck.provider(ControlsMetaInfoFactory.create(editTaskModuleParam, categoriesControlsLoaderProvider));
            this.priceRangeInteractorProvider = new PriceRangeInteractorProvider(appComponentParam);
            this.getCurrentUserProvider = new TaskRepositoryProvider(appComponentParam);
            this.getAutoInfoProvider = new GetAutoInfoProvider(appComponentParam);
            this.getTaskProvider = new GetTaskProvider(appComponentParam);
            // LoadEditTask takes the most inputs of any binding here: nine providers plus the
            // module. These are the locker, gateway, categories loader, feature manager, controls
            // metadata, price range, current profile, auto info and task fetch, and each must be
            // assigned above this line.
            this.loadEditTaskProvider = DoubleCheck.provider(LoadEditTaskFactory.create(editTaskModuleParam, dataLockerProvider, editTaskGatewayProvider, categoriesLoaderProvider, featuringManagerProvider, getControlsMetaInfoForSubcategoryProvider, priceRangeInteractorProvider, getCurrentUserProvider, getAutoInfoProvider, getTaskProvider));
            // The update and get interactors share the locker and gateway. Every child controller
            // receives these same two cached providers, so parent and children use one
            // UpdateEditTask and one GetEditTask.
            this.updateEditTaskProvider = DoubleCheck.provider(UpdateEditTaskFactory.create(editTaskModuleParam, dataLockerProvider, editTaskGatewayProvider));
            this.getEditTaskProvider = DoubleCheck.provider(GetEditTaskFactory.create(editTaskModuleParam, dataLockerProvider, editTaskGatewayProvider));
            // EventHandler comes from AppComponent.getDealRepository(). In this class only the
            // main controller takes it.
            this.eventHandlerProvider = new AnalyticsTrackerProvider(appComponentParam);
            // ResourceProvider is obtained through AppComponent.getResourceManager() on each get.
            this.resourceProvider = new NetworkClientProvider(appComponentParam);
            // DateRangeMask is built from the module alone and cached. Its only consumer here is
            // UploadEditTask.
            this.dateRangeMaskProvider = DoubleCheck.provider(AttachmentStorageFactory.create(editTaskModuleParam));
            this.uploadTaskProvider = new UploadTaskProvider(appComponentParam);
            // UploadEditTask combines the shared locker and gateway with the date range mask and
            // the app-level UploadTask, so the two lines above must run first.
            this.uploadEditTaskProvider = DoubleCheck.provider(UploadEditTaskFactory.create(editTaskModuleParam, dataLockerProvider, editTaskGatewayProvider, dateRangeMaskProvider, uploadTaskProvider));
            // The ChangeSignalInteractor binding is made through EditTaskValidatorFactory from the
            // module and the gateway only.
            this.changeSignalInteractorProvider = DoubleCheck.provider(EditTaskValidatorFactory.create(editTaskModuleParam, editTaskGatewayProvider));
            // The controller factory takes the module plus eleven providers, so this line must
            // follow every interactor binding. The instance is cached and reaches the fragment
            // through injectEditTaskFragment2.
            this.editTaskControllerProvider = DoubleCheck.provider(EditTaskPresenterFactoryBinding.create(editTaskModuleParam, baseControllerDependenciesProvider, cachedThreadPoolDispatcherProvider, editTaskReducerProvider, initEditTaskProvider, loadEditTaskProvider, updateEditTaskProvider, getEditTaskProvider, eventHandlerProvider, resourceProvider, uploadEditTaskProvider, changeSignalInteractorProvider));
            // DateFormatter, delegated to AppComponent.getUrlSettings(), is needed only by the
            // presenter factory, so it is assigned just before that binding.
            this.dateFormatterProvider = new UserInfoSourceProvider(appComponentParam);
            // The presenter factory shares the cached reducer with the controller, and takes
            // resources and the date formatter as well.
            this.editTaskPresenterFactoryProvider = DoubleCheck.provider(EditTaskPresenterFactory.create(editTaskModuleParam, editTaskReducerProvider, resourceProvider, dateFormatterProvider));
            // The request binding is made from the module alone and is kept for the children that
            // ask for it.
            this.provideRequestProvider = DoubleCheck.provider(EditTaskRequestFactory.create(editTaskModuleParam));
        }

        /**
         * Returns the cached presenter factory. The first call builds it and later calls return
         * that same object.
         */
        @Override
        public com.zalmefen.editTaskImpl.presentation.EditTaskPresenterFactory getEditTaskPresenter() {
            return editTaskPresenterFactoryProvider.get();
        }

        /**
         * Each call returns a new builder bound to this parent. A house child built from it gets
         * its own reducer, controller and presenter factory but reuses the parent's gateway,
         * interactors and app-level providers.
         */
        @Override
        public HouseAdditionalControlsComponent.HouseAdditionalControlsSubcomponentBuilder houseControlsBuilder() {
            return new HouseAdditionalControlsSubcomponentBuilderImpl(editTaskComponentImpl);
        }

        /**
         * Same pattern as the house builder, but it implements TelnoRioComponent.Factory and takes
         * a TelnoRioModule in create.
         */
        @Override
        public TelnoRioComponent.Factory autoControlsBuilder() {
            return new TelnoRioSubcomponentBuilderImpl(editTaskComponentImpl);
        }

        /**
         * Returns a new design builder. Each child it builds is independent of earlier design
         * children but shares this parent's bindings.
         */
        @Override
        public DesignAdditionalControlsComponent.DesignAdditionalControlsSubcomponentBuilder designControlsBuilder(
                ) {
            return new DesignAdditionalControlsSubcomponentBuilderImpl(editTaskComponentImpl);
        }

        /**
         * Returns a new teaching builder tied to this parent; build needs a
         * TeachingAdditionalControlsModule.
         */
        @Override
        public TeachingAdditionalControlsComponent.TeachingAdditionalControlsSubcomponentBuilder teachingControlsBuilder(
                ) {
            return new TeachingAdditionalControlsSubcomponentBuilderImpl(editTaskComponentImpl);
        }

        /**
         * Public injection entry point. It forwards to the private helper that sets the fragment's
         * controller.
         */
        @Override
        public void injectEditTaskFragment(EditTaskFragment fragment) {
            injectEditTaskFragment2(fragment);
        }

        /**
         * Returns a new courier builder. Its children also receive the parent's EditTaskRequest
         * provider.
         */
        @Override
        public CourierAdditionalControlsComponent.CourierAdditionalControlsSubcomponentBuilder courierControlsBuilder(
                ) {
            return new CourierAdditionalControlsSubcomponentBuilderImpl(editTaskComponentImpl);
        }

        /**
         * Returns a new renew builder, exposed through RenewAdditionalControlsComponent.Factory.
         */
        @Override
        public RenewAdditionalControlsComponent.Factory renewControlsBuilder() {
            return new RenewAdditionalControlsSubcomponentBuilderImpl(editTaskComponentImpl);
        }

        /**
         * Returns a new trucking builder. Like the courier and TelnoRio children, its controller
         * receives the request provider.
         */
        @Override
        public TruckingAdditionalControlsComponent.TruckingAdditionalControlsComponentFactory truckingControlsBuilder(
                ) {
            return new TruckingAdditionalControlsSubcomponentBuilderImpl(editTaskComponentImpl);
        }

        /**
         * Fetches the cached EditTaskController and passes it to EditTaskFragmentInjector. Two
         * fragments injected through one parent get the same controller. The fragment is returned,
         * but the public caller discards it.
         */
        private EditTaskFragment injectEditTaskFragment2(EditTaskFragment editTaskFragment) {
            EditTaskFragmentInjector.injectController(editTaskFragment, editTaskControllerProvider.get());
            return editTaskFragment;
        }

        /**
         * Adapts AppComponent.getBaseControllerDependencies() to the Provider interface. It caches
         * nothing: each get calls the accessor again, so whether the result is reused depends on
         * the app component.
         */
        private static final class ScreenControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ScreenControllerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public BaseControllerDependencies get() {
                // checkNotNullFromComponent throws NullPointerException when the app component
                // returns null, so a missing parent binding fails at the point of use.
                return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

        /**
         * Supplies the CachedThreadPoolDispatcher by calling AppComponent.getOsInfo() on each get.
         * The main controller and every child controller take it.
         */
        private static final class PlatformServicesProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            PlatformServicesProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        /**
         * Delegates to AppComponent.getDataLocker() without caching. The parent's interactors, its
         * reducer and every child reducer take this provider.
         */
        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            }
        }

        /**
         * Delegates to AppComponent.getRepositoryDelegate(). Its only consumer in this class is
         * the cached gateway binding.
         */
        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            }
        }

        /**
         * Supplies CategoriesLoader by calling AppComponent.getCategoryService(). It feeds
         * LoadEditTask.
         */
        private static final class SubcategoryMetaSourceProvider implements Provider<CategoriesLoader> {
            private final AppComponent appComponent;

            SubcategoryMetaSourceProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CategoriesLoader get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCategoryService());
            }
        }

        /**
         * Supplies FeaturingManager by calling AppComponent.getFeatureFlags(). It is another
         * LoadEditTask input.
         */
        private static final class AppConfigProvider implements Provider<FeaturingManager> {
            private final AppComponent appComponent;

            AppConfigProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FeaturingManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
            }
        }

        /**
         * Supplies CategoriesControlsLoader from AppComponent.getGeoService(). Only the controls
         * metadata binding consumes it.
         */
        private static final class SubcategoryInfoSourceProvider implements Provider<CategoriesControlsLoader> {
            private final AppComponent appComponent;

            SubcategoryInfoSourceProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CategoriesControlsLoader get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getGeoService());
            }
        }

        /**
         * Passes through AppComponent.getPriceRangeInteractor() on every get. It feeds
         * LoadEditTask.
         */
        private static final class PriceRangeInteractorProvider implements Provider<PriceRangeInteractor> {
            private final AppComponent appComponent;

            PriceRangeInteractorProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public PriceRangeInteractor get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getPriceRangeInteractor());
            }
        }

        /**
         * Supplies GetCurrentProfile by calling AppComponent.getRatingsCache(). Its result lands
         * in getCurrentUserProvider.
         */
        private static final class TaskRepositoryProvider implements Provider<GetCurrentProfile> {
            private final AppComponent appComponent;

            TaskRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public GetCurrentProfile get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
            }
        }

        /**
         * Supplies GetAutoInfo through AppComponent.getAutoInfo(). It is consumed by LoadEditTask.
         */
        private static final class GetAutoInfoProvider implements Provider<GetAutoInfo> {
            private final AppComponent appComponent;

            GetAutoInfoProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public GetAutoInfo get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAutoInfo());
            }
        }

        /**
         * Supplies GetTask through AppComponent.getTask(). It is the last of LoadEditTask's
         * inputs.
         */
        private static final class GetTaskProvider implements Provider<GetTask> {
            private final AppComponent appComponent;

            GetTaskProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public GetTask get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getTask());
            }
        }

        /**
         * Supplies EventHandler by calling AppComponent.getDealRepository(). It is used only by
         * the main controller binding.
         */
        private static final class AnalyticsTrackerProvider implements Provider<EventHandler> {
            private final AppComponent appComponent;

            AnalyticsTrackerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
            }
        }

        /**
         * Supplies ResourceProvider from AppComponent.getResourceManager(). Because it does not
         * cache, each consumer's first get asks the app component again.
         */
        private static final class NetworkClientProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            NetworkClientProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }

        /**
         * Supplies UploadTask through AppComponent.uploadTask(), the one accessor here without a
         * get prefix. It feeds UploadEditTask.
         */
        private static final class UploadTaskProvider implements Provider<UploadTask> {
            private final AppComponent appComponent;

            UploadTaskProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public UploadTask get() {
                return Preconditions.checkNotNullFromComponent(appComponent.uploadTask());
            }
        }

        /**
         * Supplies DateFormatter through AppComponent.getUrlSettings(). It is consumed only by the
         * main presenter factory.
         */
        private static final class UserInfoSourceProvider implements Provider<DateFormatter> {
            private final AppComponent appComponent;

            UserInfoSourceProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DateFormatter get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getUrlSettings());
            }
        }
    }

    /**
     * Builder for the house child. It holds only the parent reference. Each build call constructs
     * a new child, so two calls give two children with separate reducers and controllers.
     */
    private static final class HouseAdditionalControlsSubcomponentBuilderImpl implements HouseAdditionalControlsComponent.HouseAdditionalControlsSubcomponentBuilder {
        private final EditTaskComponentImpl editTaskComponentImpl;

        @Override
        public HouseAdditionalControlsComponent build(ComponentScope componentScope) {
            // A null scope is rejected with NullPointerException before any child wiring runs.
            Preconditions.checkNotNull(componentScope);
            return new HouseAdditionalControlsSubcomponentImpl(editTaskComponentImpl, componentScope);
        }

        /**
         * Private constructor; only the parent's houseControlsBuilder creates instances.
         */
        private HouseAdditionalControlsSubcomponentBuilderImpl(EditTaskComponentImpl editTaskComponentImpl2) {
            this.editTaskComponentImpl = editTaskComponentImpl2;
        }
    }

    /**
     * Builder for the TelnoRio child. create checks the module and ties the new child to the
     * stored parent.
     */
    private static final class TelnoRioSubcomponentBuilderImpl implements TelnoRioComponent.Factory {
        private final EditTaskComponentImpl editTaskComponentImpl;

        @Override
        public TelnoRioComponent create(
                TelnoRioModule telnoRioModule) {
            // A null module fails here with NullPointerException instead of inside the child's
            // factories.
            Preconditions.checkNotNull(telnoRioModule);
            return new TelnoRioSubcomponentImpl(
                    editTaskComponentImpl, telnoRioModule);
        }

        /**
         * Private constructor; reached only through autoControlsBuilder on the parent.
         */
        private TelnoRioSubcomponentBuilderImpl(EditTaskComponentImpl editTaskComponentImpl2
                ) {
            this.editTaskComponentImpl = editTaskComponentImpl2;
        }
    }

    /**
     * Builder for the design child. Each build gives a new child that reuses the parent's shared
     * bindings.
     */
    private static final class DesignAdditionalControlsSubcomponentBuilderImpl implements DesignAdditionalControlsComponent.DesignAdditionalControlsSubcomponentBuilder {
        private final EditTaskComponentImpl editTaskComponentImpl;

        @Override
        public DesignAdditionalControlsComponent build(
                DesignAdditionalControlsModule designAdditionalControlsModule) {
            // Rejects a null module before the child is constructed.
            Preconditions.checkNotNull(designAdditionalControlsModule);
            return new DesignAdditionalControlsSubcomponentImpl(
                    editTaskComponentImpl, designAdditionalControlsModule);
        }

        /**
         * Private constructor; only designControlsBuilder on the parent creates instances.
         */
        private DesignAdditionalControlsSubcomponentBuilderImpl(EditTaskComponentImpl editTaskComponentImpl2
                ) {
            this.editTaskComponentImpl = editTaskComponentImpl2;
        }
    }

    /**
     * Builder for the teaching child, following the same check-then-construct pattern as the other
     * builders.
     */
    private static final class TeachingAdditionalControlsSubcomponentBuilderImpl implements TeachingAdditionalControlsComponent.TeachingAdditionalControlsSubcomponentBuilder {
        private final EditTaskComponentImpl editTaskComponentImpl;

        @Override
        public TeachingAdditionalControlsComponent build(
                TeachingAdditionalControlsModule teachingAdditionalControlsModule) {
            // A null teaching module throws NullPointerException here.
            Preconditions.checkNotNull(teachingAdditionalControlsModule);
            return new TeachingAdditionalControlsSubcomponentImpl(
                    editTaskComponentImpl, teachingAdditionalControlsModule);
        }

        /**
         * Private constructor; teachingControlsBuilder on the parent is the only caller.
         */
        private TeachingAdditionalControlsSubcomponentBuilderImpl(EditTaskComponentImpl editTaskComponentImpl2
                ) {
            this.editTaskComponentImpl = editTaskComponentImpl2;
        }
    }

    /**
     * Builder for the courier child. Children it builds also reach the parent's request provider.
     */
    private static final class CourierAdditionalControlsSubcomponentBuilderImpl implements CourierAdditionalControlsComponent.CourierAdditionalControlsSubcomponentBuilder {
        private final EditTaskComponentImpl editTaskComponentImpl;

        @Override
        public CourierAdditionalControlsComponent build(
                CourierAdditionalControlsModule courierAdditionalControlsModule) {
            // Null check on the courier module before any wiring.
            Preconditions.checkNotNull(courierAdditionalControlsModule);
            return new CourierAdditionalControlsSubcomponentImpl(
                    editTaskComponentImpl, courierAdditionalControlsModule);
        }

        /**
         * Private constructor; only courierControlsBuilder creates these.
         */
        private CourierAdditionalControlsSubcomponentBuilderImpl(EditTaskComponentImpl editTaskComponentImpl2
                ) {
            this.editTaskComponentImpl = editTaskComponentImpl2;
        }
    }

    /**
     * Builder for the renew child, exposed as RenewAdditionalControlsComponent.Factory.
     */
    private static final class RenewAdditionalControlsSubcomponentBuilderImpl implements RenewAdditionalControlsComponent.Factory {
        private final EditTaskComponentImpl editTaskComponentImpl;

        @Override
        public RenewAdditionalControlsComponent create(RenewAdditionalControlsModule renewAdditionalControlsModule) {
            // A null renew module fails here with NullPointerException.
            Preconditions.checkNotNull(renewAdditionalControlsModule);
            return new RenewAdditionalControlsSubcomponentImpl(editTaskComponentImpl, renewAdditionalControlsModule);
        }

        /**
         * Private constructor; only renewControlsBuilder on the parent calls it.
         */
        private RenewAdditionalControlsSubcomponentBuilderImpl(EditTaskComponentImpl editTaskComponentImpl2
                ) {
            this.editTaskComponentImpl = editTaskComponentImpl2;
        }
    }

    /**
     * Builder for the trucking child, exposed as the trucking component factory interface.
     */
    private static final class TruckingAdditionalControlsSubcomponentBuilderImpl implements TruckingAdditionalControlsComponent.TruckingAdditionalControlsComponentFactory {
        private final EditTaskComponentImpl editTaskComponentImpl;

        @Override
        public TruckingAdditionalControlsComponent create(
                TruckingAdditionalControlsModule truckingAdditionalControlsModule) {
            // Rejects a null trucking module before the child is built.
            Preconditions.checkNotNull(truckingAdditionalControlsModule);
            return new TruckingAdditionalControlsSubcomponentImpl(
                    editTaskComponentImpl, truckingAdditionalControlsModule);
        }

        /**
         * Private constructor; reached only through truckingControlsBuilder.
         */
        private TruckingAdditionalControlsSubcomponentBuilderImpl(EditTaskComponentImpl editTaskComponentImpl2
                ) {
            this.editTaskComponentImpl = editTaskComponentImpl2;
        }
    }

    /**
     * House child component. It owns three cached providers and reads everything else from the
     * parent. Its controller and presenter factory therefore share one reducer, while the gateway,
     * interactors and locker are shared across all children of the same parent.
     */
    private static final class HouseAdditionalControlsSubcomponentImpl implements HouseAdditionalControlsComponent {
        private final HouseAdditionalControlsSubcomponentImpl houseAdditionalControlsSubcomponentImpl = this;

        private final EditTaskComponentImpl editTaskComponentImpl;

        Provider<HouseAdditionalControlsReducer> houseAdditionalControlsReducerProvider;

        Provider<HouseAdditionalControlsController> houseAdditionalControlsControllerProvider;

        Provider<com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsPresenterFactory> houseAdditionalControlsPresenterFactoryProvider;

        /**
         * The parent reference is stored before initialize, because initialize reads the parent's
         * provider fields through it.
         */
        HouseAdditionalControlsSubcomponentImpl(EditTaskComponentImpl editTaskComponentImplParam, ComponentScope componentScopeParam) {
            this.editTaskComponentImpl = editTaskComponentImplParam;

            initialize(componentScopeParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(ComponentScope componentScopeParam) {
            // The reducer is built from the scope plus the parent's locker and gateway. It is
            // cached, so the controller and presenter factory below hold the same instance.
            this.houseAdditionalControlsReducerProvider = DoubleCheck.provider(HouseAdditionalControlsReducerFactory.create(componentScopeParam, editTaskComponentImpl.dataLockerProvider, editTaskComponentImpl.editTaskGatewayProvider));
            // The controller takes the parent's controller dependencies, dispatcher,
            // change-signal, update, get and resource providers plus this child's reducer. It is
            // cached per child.
            this.houseAdditionalControlsControllerProvider = DoubleCheck.provider(HouseAdditionalControlsControllerFactory.create(componentScopeParam, editTaskComponentImpl.baseControllerDependenciesProvider, editTaskComponentImpl.cachedThreadPoolDispatcherProvider, houseAdditionalControlsReducerProvider, editTaskComponentImpl.changeSignalInteractorProvider, editTaskComponentImpl.updateEditTaskProvider, editTaskComponentImpl.getEditTaskProvider, editTaskComponentImpl.resourceProvider));
            // The presenter factory takes this child's reducer and the parent's resources.
            this.houseAdditionalControlsPresenterFactoryProvider = DoubleCheck.provider(HouseAdditionalControlsPresenterFactory.create(componentScopeParam, houseAdditionalControlsReducerProvider, editTaskComponentImpl.resourceProvider));
        }

        /**
         * Returns the cached presenter factory; repeated calls on one child give the same object.
         */
        @Override
        public com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation.HouseAdditionalControlsPresenterFactory getPresenter(
                ) {
            return houseAdditionalControlsPresenterFactoryProvider.get();
        }

        /**
         * Forwards to the private helper that sets the controller on the fragment.
         */
        @Override
        public void injectFragment(HouseAdditionalControlsFragment fragment) {
            injectHouseAdditionalControlsFragment(fragment);
        }

        /**
         * Hands the cached controller to the fragment, so fragments injected through one house
         * child share it.
         */
        private HouseAdditionalControlsFragment injectHouseAdditionalControlsFragment(HouseAdditionalControlsFragment houseAdditionalControlsFragment) {
            HouseAdditionalControlsFragmentInjector.injectController(houseAdditionalControlsFragment, houseAdditionalControlsControllerProvider.get());
            return houseAdditionalControlsFragment;
        }
    }

    /**
     * TelnoRio child component. It has the same structure as the house child, with its own
     * reducer, controller and presenter factory on top of the parent's shared bindings.
     */
    private static final class TelnoRioSubcomponentImpl implements TelnoRioComponent {
        private final TelnoRioSubcomponentImpl telnoRioSubcomponentImpl = this;

        private final EditTaskComponentImpl editTaskComponentImpl;

        Provider<TelnoRioReducer> telnoRioReducerProvider;

        Provider<TelnoRioController> telnoRioControllerProvider;

        Provider<com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioPresenterFactory> telnoRioPresenterFactoryProvider;

        /**
         * Stores the parent before initialize reads its provider fields.
         */
        TelnoRioSubcomponentImpl(EditTaskComponentImpl editTaskComponentImplParam, TelnoRioModule telnoRioModuleParam) {
            this.editTaskComponentImpl = editTaskComponentImplParam;

            initialize(telnoRioModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(TelnoRioModule telnoRioModuleParam) {
            // The reducer is built from the TelnoRio module with the parent's locker and gateway,
            // and cached for the controller and presenter factory.
            this.telnoRioReducerProvider = DoubleCheck.provider(TelnoRioReducerFactory.create(telnoRioModuleParam, editTaskComponentImpl.dataLockerProvider, editTaskComponentImpl.editTaskGatewayProvider));
            // Unlike the house controller, get comes before update here and the request is
            // appended. The order follows TelnoRioControllerFactory.create.
            this.telnoRioControllerProvider = DoubleCheck.provider(TelnoRioControllerFactory.create(telnoRioModuleParam, editTaskComponentImpl.baseControllerDependenciesProvider, editTaskComponentImpl.cachedThreadPoolDispatcherProvider, telnoRioReducerProvider, editTaskComponentImpl.changeSignalInteractorProvider, editTaskComponentImpl.getEditTaskProvider, editTaskComponentImpl.updateEditTaskProvider, editTaskComponentImpl.resourceProvider, editTaskComponentImpl.provideRequestProvider));
            // Unlike the other children's presenter factories, this one receives only the reducer
            // and no resource provider.
            this.telnoRioPresenterFactoryProvider = DoubleCheck.provider(TelnoRioPresenterFactory.create(telnoRioModuleParam, telnoRioReducerProvider));
        }

        /**
         * Returns the cached presenter factory built in initialize.
         */
        @Override
        public com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation.TelnoRioPresenterFactory getPresentationFactory(
                ) {
            return telnoRioPresenterFactoryProvider.get();
        }

        /**
         * Forwards the fragment to the private injection helper.
         */
        @Override
        public void inject(TelnoRioFragment fragment) {
            injectTelnoRioFragment(fragment);
        }

        /**
         * Sets the cached TelnoRio controller on the fragment; every fragment injected through
         * this child receives the same controller.
         */
        private TelnoRioFragment injectTelnoRioFragment(TelnoRioFragment telnoRioFragment) {
            TelnoRioFragmentInjector.injectController(telnoRioFragment, telnoRioControllerProvider.get());
            return telnoRioFragment;
        }
    }

    /**
     * Design child component. It adds a cached reducer, controller and presenter factory, and
     * takes every other dependency from its parent.
     */
    private static final class DesignAdditionalControlsSubcomponentImpl implements DesignAdditionalControlsComponent {
        private final DesignAdditionalControlsSubcomponentImpl designAdditionalControlsSubcomponentImpl =
                this;

        private final EditTaskComponentImpl editTaskComponentImpl;

        Provider<DesignAdditionalControlsReducer> designAdditionalControlsReducerProvider;

        Provider<DesignAdditionalControlsController> designAdditionalControlsControllerProvider;

        Provider<com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsPresenterFactory> designAdditionalControlsPresenterFactoryProvider;

        /**
         * The parent reference is set first, since initialize dereferences it for the shared
         * providers.
         */
        DesignAdditionalControlsSubcomponentImpl(EditTaskComponentImpl editTaskComponentImplParam, DesignAdditionalControlsModule designAdditionalControlsModuleParam) {
            this.editTaskComponentImpl = editTaskComponentImplParam;

            initialize(designAdditionalControlsModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(DesignAdditionalControlsModule designAdditionalControlsModuleParam) {
            // The reducer is made from the design module with the parent's locker and gateway, and
            // shared by the two bindings below.
            this.designAdditionalControlsReducerProvider = DoubleCheck.provider(DesignAdditionalControlsReducerFactory.create(designAdditionalControlsModuleParam, editTaskComponentImpl.dataLockerProvider, editTaskComponentImpl.editTaskGatewayProvider));
            // The controller takes the same parent providers as the house controller, in the same
            // order, plus this child's reducer.
            this.designAdditionalControlsControllerProvider = DoubleCheck.provider(DesignAdditionalControlsControllerFactory.create(designAdditionalControlsModuleParam, editTaskComponentImpl.baseControllerDependenciesProvider, editTaskComponentImpl.cachedThreadPoolDispatcherProvider, designAdditionalControlsReducerProvider, editTaskComponentImpl.changeSignalInteractorProvider, editTaskComponentImpl.updateEditTaskProvider, editTaskComponentImpl.getEditTaskProvider, editTaskComponentImpl.resourceProvider));
            // The presenter factory combines this child's reducer with the parent's resources.
            this.designAdditionalControlsPresenterFactoryProvider = DoubleCheck.provider(DesignAdditionalControlsPresenterFactoryFactory.create(designAdditionalControlsModuleParam, designAdditionalControlsReducerProvider, editTaskComponentImpl.resourceProvider));
        }

        /**
         * Returns the cached design presenter factory.
         */
        @Override
        public com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation.DesignAdditionalControlsPresenterFactory getPresenter() {
            return designAdditionalControlsPresenterFactoryProvider.get();
        }

        /**
         * Forwards to the helper that injects the controller.
         */
        @Override
        public void injectFragment(DesignAdditionalControlsFragment fragment) {
            injectDesignAdditionalControlsFragment(fragment);
        }

        /**
         * Passes the cached design controller to the fragment injector and returns the fragment.
         */
        private DesignAdditionalControlsFragment injectDesignAdditionalControlsFragment(DesignAdditionalControlsFragment designAdditionalControlsFragment) {
            DesignAdditionalControlsFragmentInjector.injectController(designAdditionalControlsFragment, designAdditionalControlsControllerProvider.get());
            return designAdditionalControlsFragment;
        }
    }

    /**
     * Teaching child component. It has its own cached reducer, controller and presenter factory,
     * and all other providers come from the parent.
     */
    private static final class TeachingAdditionalControlsSubcomponentImpl implements TeachingAdditionalControlsComponent {
        private final TeachingAdditionalControlsSubcomponentImpl teachingAdditionalControlsSubcomponentImpl =
                this;

        private final EditTaskComponentImpl editTaskComponentImpl;

        Provider<TeachingAdditionalControlsReducer> teachingAdditionalControlsReducerProvider;

        Provider<TeachingAdditionalControlsController> teachingAdditionalControlsControllerProvider;

        Provider<TeachingAdditionalControlsPresenterFactory> teachingAdditionalControlsPresenterFactoryProvider;

        /**
         * Stores the parent before initialize, which reads the parent's fields.
         */
        TeachingAdditionalControlsSubcomponentImpl(EditTaskComponentImpl editTaskComponentImplParam, TeachingAdditionalControlsModule teachingAdditionalControlsModuleParam) {
            this.editTaskComponentImpl = editTaskComponentImplParam;

            initialize(teachingAdditionalControlsModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(TeachingAdditionalControlsModule teachingAdditionalControlsModuleParam) {
            // The reducer is created through TeachingReducerModule from the module, locker and
            // gateway, and is cached.
            this.teachingAdditionalControlsReducerProvider = DoubleCheck.provider(TeachingReducerModule.create(teachingAdditionalControlsModuleParam, editTaskComponentImpl.dataLockerProvider, editTaskComponentImpl.editTaskGatewayProvider));
            // The controller takes the parent's shared providers and this child's reducer, in the
            // same order as the house and design controllers.
            this.teachingAdditionalControlsControllerProvider = DoubleCheck.provider(TeachingControllerModule.create(teachingAdditionalControlsModuleParam, editTaskComponentImpl.baseControllerDependenciesProvider, editTaskComponentImpl.cachedThreadPoolDispatcherProvider, teachingAdditionalControlsReducerProvider, editTaskComponentImpl.changeSignalInteractorProvider, editTaskComponentImpl.updateEditTaskProvider, editTaskComponentImpl.getEditTaskProvider, editTaskComponentImpl.resourceProvider));
            // The presenter factory shares the cached reducer with the controller and takes the
            // parent's resources.
            this.teachingAdditionalControlsPresenterFactoryProvider = DoubleCheck.provider(TeachingPresenterModule.create(teachingAdditionalControlsModuleParam, teachingAdditionalControlsReducerProvider, editTaskComponentImpl.resourceProvider));
        }

        /**
         * Returns the cached teaching presenter factory.
         */
        @Override
        public TeachingAdditionalControlsPresenterFactory getPresenter() {
            return teachingAdditionalControlsPresenterFactoryProvider.get();
        }

        /**
         * Forwards to the private injection helper.
         */
        @Override
        public void injectFragment(TeachingAdditionalControlsFragment fragment) {
            injectTeachingAdditionalControlsFragment(fragment);
        }

        /**
         * Sets the cached teaching controller on the fragment.
         */
        private TeachingAdditionalControlsFragment injectTeachingAdditionalControlsFragment(TeachingAdditionalControlsFragment teachingAdditionalControlsFragment) {
            TeachingAdditionalControlsFragmentInjector.injectController(teachingAdditionalControlsFragment, teachingAdditionalControlsControllerProvider.get());
            return teachingAdditionalControlsFragment;
        }
    }

    /**
     * Courier child component. Its controller is the one child binding that takes resources right
     * after the reducer and also receives the parent's request provider.
     */
    private static final class CourierAdditionalControlsSubcomponentImpl implements CourierAdditionalControlsComponent {
        private final CourierAdditionalControlsSubcomponentImpl courierAdditionalControlsSubcomponentImpl =
                this;

        private final EditTaskComponentImpl editTaskComponentImpl;

        Provider<CourierAdditionalControlsReducer> courierAdditionalControlsReducerProvider;

        Provider<CourierAdditionalControlsController> courierAdditionalControlsControllerProvider;

        Provider<CourierAdditionalControlsPresenterFactory> courierAdditionalControlsPresenterFactoryProvider;

        /**
         * The parent must be stored before initialize runs, because initialize reads its fields.
         */
        CourierAdditionalControlsSubcomponentImpl(EditTaskComponentImpl editTaskComponentImplParam, CourierAdditionalControlsModule courierAdditionalControlsModuleParam) {
            this.editTaskComponentImpl = editTaskComponentImplParam;

            initialize(courierAdditionalControlsModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(CourierAdditionalControlsModule courierAdditionalControlsModuleParam) {
            // The reducer is built through CourierReducerModule from the module, locker and
            // gateway, and cached.
            this.courierAdditionalControlsReducerProvider = DoubleCheck.provider(CourierReducerModule.create(courierAdditionalControlsModuleParam, editTaskComponentImpl.dataLockerProvider, editTaskComponentImpl.editTaskGatewayProvider));
            // The controller takes resources, get, update, change-signal and then the request
            // provider after the reducer, following CourierControllerModule.create.
            this.courierAdditionalControlsControllerProvider = DoubleCheck.provider(CourierControllerModule.create(courierAdditionalControlsModuleParam, editTaskComponentImpl.baseControllerDependenciesProvider, editTaskComponentImpl.cachedThreadPoolDispatcherProvider, courierAdditionalControlsReducerProvider, editTaskComponentImpl.resourceProvider, editTaskComponentImpl.getEditTaskProvider, editTaskComponentImpl.updateEditTaskProvider, editTaskComponentImpl.changeSignalInteractorProvider, editTaskComponentImpl.provideRequestProvider));
            // The presenter factory receives the same cached reducer and the parent's resources.
            this.courierAdditionalControlsPresenterFactoryProvider = DoubleCheck.provider(CourierPresenterModule.create(courierAdditionalControlsModuleParam, courierAdditionalControlsReducerProvider, editTaskComponentImpl.resourceProvider));
        }

        /**
         * Returns the cached courier presenter factory.
         */
        @Override
        public CourierAdditionalControlsPresenterFactory getPresenter(
                ) {
            return courierAdditionalControlsPresenterFactoryProvider.get();
        }

        /**
         * Forwards to the helper that injects the courier controller.
         */
        @Override
        public void injectFragment(CourierAdditionalControlsFragment fragment) {
            injectCourierAdditionalControlsFragment(fragment);
        }

        /**
         * Hands the cached courier controller to the fragment injector.
         */
        private CourierAdditionalControlsFragment injectCourierAdditionalControlsFragment(CourierAdditionalControlsFragment courierAdditionalControlsFragment) {
            CourierAdditionalControlsFragmentInjector.injectController(courierAdditionalControlsFragment, courierAdditionalControlsControllerProvider.get());
            return courierAdditionalControlsFragment;
        }
    }

    /**
     * Renew child component. It has its own reducer, controller and presenter factory, and uses no
     * request provider.
     */
    private static final class RenewAdditionalControlsSubcomponentImpl implements RenewAdditionalControlsComponent {
        private final RenewAdditionalControlsSubcomponentImpl renewAdditionalControlsSubcomponentImpl = this;

        private final EditTaskComponentImpl editTaskComponentImpl;

        Provider<RenewAdditionalControlsReducer> renewAdditionalControlsReducerProvider;

        Provider<RenewAdditionalControlsController> renewAdditionalControlsControllerProvider;

        Provider<RenewAdditionalControlsPresenterFactory> renewAdditionalControlsPresenterFactoryProvider;

        /**
         * Keeps the parent reference, then wires the three child providers from it.
         */
        RenewAdditionalControlsSubcomponentImpl(EditTaskComponentImpl editTaskComponentImplParam, RenewAdditionalControlsModule renewAdditionalControlsModuleParam) {
            this.editTaskComponentImpl = editTaskComponentImplParam;
            initialize(renewAdditionalControlsModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(RenewAdditionalControlsModule renewAdditionalControlsModuleParam) {
            // The reducer is made through RenewAdditionalControlsReducer_Factory from the module,
            // locker and gateway, and cached.
            this.renewAdditionalControlsReducerProvider = DoubleCheck.provider(RenewAdditionalControlsReducer_Factory.create(renewAdditionalControlsModuleParam, editTaskComponentImpl.dataLockerProvider, editTaskComponentImpl.editTaskGatewayProvider));
            // The controller takes resources, update, get and change-signal after the reducer, and
            // no request.
            this.renewAdditionalControlsControllerProvider = DoubleCheck.provider(RenewAdditionalControlsController_Factory.create(renewAdditionalControlsModuleParam, editTaskComponentImpl.baseControllerDependenciesProvider, editTaskComponentImpl.cachedThreadPoolDispatcherProvider, renewAdditionalControlsReducerProvider, editTaskComponentImpl.resourceProvider, editTaskComponentImpl.updateEditTaskProvider, editTaskComponentImpl.getEditTaskProvider, editTaskComponentImpl.changeSignalInteractorProvider));
            // The presenter factory takes this child's reducer and the parent's resources.
            this.renewAdditionalControlsPresenterFactoryProvider = DoubleCheck.provider(RenewAdditionalControlsPresenter_Factory.create(renewAdditionalControlsModuleParam, renewAdditionalControlsReducerProvider, editTaskComponentImpl.resourceProvider));
        }

        /**
         * Returns the cached renew presenter factory, despite the method's name.
         */
        @Override
        public RenewAdditionalControlsPresenterFactory presentationModule() {
            return renewAdditionalControlsPresenterFactoryProvider.get();
        }

        /**
         * Forwards to the renew injection helper.
         */
        @Override
        public void inject(RenewAdditionalControlsFragment fragment) {
            injectRenewAdditionalControlsFragment(fragment);
        }

        /**
         * Sets the cached renew controller on the fragment.
         */
        private RenewAdditionalControlsFragment injectRenewAdditionalControlsFragment(RenewAdditionalControlsFragment renewAdditionalControlsFragment) {
            RenewAdditionalControlsFragmentInjector.injectController(renewAdditionalControlsFragment, renewAdditionalControlsControllerProvider.get());
            return renewAdditionalControlsFragment;
        }
    }

    /**
     * Trucking child component. Its provider fields hold a reducer, a controller and a presenter
     * factory, each cached per child.
     */
    private static final class TruckingAdditionalControlsSubcomponentImpl implements TruckingAdditionalControlsComponent {
        private final TruckingAdditionalControlsSubcomponentImpl truckingAdditionalControlsSubcomponentImpl =
                this;

        private final EditTaskComponentImpl editTaskComponentImpl;

        Provider<TruckingAdditionalControlsReducer> truckingAdditionalControlsReducerFactoryProvider;

        Provider<TruckingAdditionalControlsController> truckingAdditionalControlsControllerFactoryProvider;

        Provider<com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsPresenterFactory> truckingAdditionalControlsPresenterFactoryProvider;

        /**
         * Stores the parent first, because initialize reads its provider fields.
         */
        TruckingAdditionalControlsSubcomponentImpl(EditTaskComponentImpl editTaskComponentImplParam, TruckingAdditionalControlsModule truckingAdditionalControlsModuleParam) {
            this.editTaskComponentImpl = editTaskComponentImplParam;

            initialize(truckingAdditionalControlsModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(TruckingAdditionalControlsModule truckingAdditionalControlsModuleParam) {
            // The reducer is made from the trucking module with the parent's locker and gateway.
            // This field holds the reducer itself.
            this.truckingAdditionalControlsReducerFactoryProvider = DoubleCheck.provider(TruckingAdditionalControlsReducerFactory.create(truckingAdditionalControlsModuleParam, editTaskComponentImpl.dataLockerProvider, editTaskComponentImpl.editTaskGatewayProvider));
            // The controller takes change-signal, get, resources, update and then the request
            // provider after the reducer, in the order
            // TruckingAdditionalControlsControllerFactory.create expects.
            this.truckingAdditionalControlsControllerFactoryProvider = DoubleCheck.provider(TruckingAdditionalControlsControllerFactory.create(truckingAdditionalControlsModuleParam, editTaskComponentImpl.baseControllerDependenciesProvider, editTaskComponentImpl.cachedThreadPoolDispatcherProvider, truckingAdditionalControlsReducerFactoryProvider, editTaskComponentImpl.changeSignalInteractorProvider, editTaskComponentImpl.getEditTaskProvider, editTaskComponentImpl.resourceProvider, editTaskComponentImpl.updateEditTaskProvider, editTaskComponentImpl.provideRequestProvider));
            // The presenter factory uses this child's reducer and the parent's resources.
            this.truckingAdditionalControlsPresenterFactoryProvider = DoubleCheck.provider(TruckingAdditionalControlsPresenterFactoryFactory.create(truckingAdditionalControlsModuleParam, truckingAdditionalControlsReducerFactoryProvider, editTaskComponentImpl.resourceProvider));
        }

        /**
         * Returns the cached presenter factory, not a controller.
         */
        @Override
        public com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation.TruckingAdditionalControlsPresenterFactory getController(
                ) {
            return truckingAdditionalControlsPresenterFactoryProvider.get();
        }

        /**
         * Forwards the fragment to the trucking injection helper.
         */
        @Override
        public void inject(TruckingAdditionalControlsFragment fragment) {
            injectTruckingAdditionalControlsFragment(fragment);
        }

        /**
         * Passes the cached trucking controller to the fragment injector; fragments injected
         * through one trucking child share it.
         */
        private TruckingAdditionalControlsFragment injectTruckingAdditionalControlsFragment(TruckingAdditionalControlsFragment truckingAdditionalControlsFragment) {
            TruckingAdditionalControlsFragmentInjector.injectController(truckingAdditionalControlsFragment, truckingAdditionalControlsControllerFactoryProvider.get());
            return truckingAdditionalControlsFragment;
        }
    }
}
