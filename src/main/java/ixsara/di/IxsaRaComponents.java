/*
 * Builds the object graph for one wizard screen from an IxsaRaRequest, the app-wide AppComponent
 * and an IxsaRaModule. newFactory hands out a factory whose create rejects null arguments and
 * constructs ComponentImpl. ComponentImpl fills its provider fields in two passes. Some fields are
 * thin adapters that ask AppComponent for an app-wide service on every get(). The others are
 * DoubleCheck-wrapped module factories, so each repository, interactor and controller is built at
 * most once per component and shared by everything that depends on it. Nothing is built until
 * inject(fragment) or getRouter() calls get(), which resolves the whole chain on demand.
 */
package ixsara.di;

import analytics.core.EventHandler;
import app.data.results.CategoriesLoader;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.resources.ResourceProvider;
import com.google.gson.Gson;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ixsaRa.IxsaRaRequest;
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaFragment;
import com.zalmefen.ixsaRaImpl.legacy.android.IxsaRaFragmentInjector;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaEntityHelper;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.interactor.IxsaRaReducer;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetBackStepMineRioEdit;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetBackStepIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.GetCurrentFormId;
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitFlexibleEdit;
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.InitFromDraftIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepMineRioEdit;
import com.zalmefen.ixsaRaImpl.legacy.interactor.PutStepIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.SetProgressForPhoneScreenIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.interactor.UploadTaskIxsaRa;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearEditRepositories;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearPhone;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.ClearRepositories;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.GetPhone;
import com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors.SetPhone;
import com.zalmefen.ixsaRaImpl.legacy.presentation.EventController;
import com.zalmefen.ixsaRaImpl.legacy.presentation.IxsaRaController;
import com.zalmefen.network.interactors.forms.CreateEditStep;
import com.zalmefen.network.interactors.forms.CreateTaskFromDraft;
import com.zalmefen.network.interactors.forms.PutEditStep;
import com.zalmefen.network.interactors.forms.PutStep;
import com.zalmefen.network.interactors.forms.StartTask;
import com.zalmefen.network.interactors.galleries.GetContents;
import com.zalmefen.network.interactors.tasks.CreateTask;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mineRio.wizard.cache.MineRioEditInitInfoRepository;
import featuring.FeaturingManager;
import phone.PhoneRepository;
import task.wizard.entity.IxsaRaInitInfoRepository;

public final class IxsaRaComponents {

    /**
     * Each call returns a fresh stateless factory, and each create on it yields an independent
     * component with its own repositories, so two screens built from two components share no
     * wizard state.
     */
    public static IxsaRaComponent.ComponentFactory newFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements IxsaRaComponent.ComponentFactory {
        @Override
        public IxsaRaComponent create(
            IxsaRaRequest request,
            AppComponent appComponent,
            FcmDependencies fcmDependencies,
            IxsaRaModule ixsaRaModule
        ) {
            // The checks run before any provider is created, so a null argument throws
            // NullPointerException here instead of surfacing later from deep inside a lazy get()
            // call.
            Preconditions.checkNotNull(request);
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fcmDependencies);
            Preconditions.checkNotNull(ixsaRaModule);
            // The constructor takes the module first and the request last, which is the reverse of
            // create's parameter order; the arguments are passed by position, so this order must
            // match the constructor.
            return new IxsaRaComponents.ComponentImpl(
                ixsaRaModule,
                appComponent,
                fcmDependencies,
                request
            );
        }
    }

    /**
     * Every field holds a provider. The memoized ones return the same instance for the component's
     * lifetime, and the adapter ones call through to AppComponent each time.
     */
    private static final class ComponentImpl implements IxsaRaComponent {

        Provider<ClearRepositories> clearRepositoriesProvider;
        Provider<MineRioEditInitInfoRepository> sharedStateProvider;
        Provider<ClearEditRepositories> clearEditRepositoriesProvider;
        Provider<EventHandler> taskEventsProvider;
        Provider<EventController> eventControllerProvider;
        Provider<PutStepIxsaRa> putStepIxsaRaProvider;
        Provider<PutEditStep> putEditStepProvider;
        /**
         * Fully qualified because two different types are both named PutEditStep: the field above
         * holds the network PutEditStep from AppComponent, and this one holds the legacy
         * interactor that wraps it. CreateEditStep, StartTask and PutStep are split the same way.
         */
        Provider<com.zalmefen.ixsaRaImpl.legacy.interactor.PutEditStep> legacyPutEditStepProvider;
        Provider<PutStepMineRioEdit> putStepMineRioEditProvider;
        Provider<GetBackStepIxsaRa> getBackStepWizardProvider;
        Provider<GetBackStepMineRioEdit> getBackStepEditProvider;
        Provider<CreateTask> createTaskProvider;
        Provider<UploadTaskIxsaRa> uploadTaskProvider;
        /**
         * Wraps the exact request object given to create and returns it unchanged on every get().
         */
        Provider<IxsaRaRequest> requestInstance;
        Provider<SetProgressForPhoneScreenIxsaRa> setProgressProvider;
        Provider<GetCurrentFormId> getCurrentFormIdProvider;
        Provider<CreateEditStep> createEditStepProvider;
        Provider<com.zalmefen.ixsaRaImpl.legacy.interactor.CreateEditStep> legacyCreateEditStepProvider;
        Provider<InitFlexibleEdit> initFlexibleEditProvider;
        Provider<IxsaRaController> controllerProvider;
        /**
         * Holds the ControllerFactory that getRouter returns; it is built from IxsaRaStoreFactory,
         * not from the controller.
         */
        Provider<ControllerFactory> flowHolderProvider;
        Provider<CachedThreadPoolDispatcher> osProvider;
        Provider<BaseControllerDependencies> presentationControllerProvider;
        Provider<DataLocker> dataLockerProvider;
        Provider<RepositoryDelegate> repositoryDelegateProvider;
        Provider<PhoneRepository> messagesProvider;
        Provider<IxsaRaRepository> dataStoreProvider;
        Provider<IxsaRaErrorsRepository> dataSourceProvider;
        Provider<ResourceProvider> actionSinkProvider;
        Provider<IxsaRaReducer> reducerProvider;
        Provider<IxsaRaInitInfoRepository> stateMapperProvider;
        Provider<CategoriesLoader> analyticsProvider;
        Provider<StartTask> startTaskProvider;
        Provider<com.zalmefen.ixsaRaImpl.legacy.interactor.StartTask> legacyStartTaskProvider;
        Provider<Gson> gsonProvider;
        Provider<GetContents> getContentsProvider;
        Provider<IxsaRaEntityHelper> entityHelperProvider;
        Provider<InitIxsaRa> initFlexibleWizardProvider;
        Provider<CreateTaskFromDraft> createTaskFromDraftProvider;
        Provider<PutStep> putStepProvider;
        Provider<FeaturingManager> navigatorProvider;
        Provider<com.zalmefen.ixsaRaImpl.legacy.interactor.PutStep> legacyPutStepProvider;
        Provider<InitFromDraftIxsaRa> initFromDraftProvider;
        Provider<GetPhone> getPhoneProvider;
        Provider<SetPhone> setPhoneProvider;
        Provider<ClearPhone> clearPhoneProvider;

        private final ComponentImpl self;

        ComponentImpl(
            IxsaRaModule ixsaRaModule,
            AppComponent appComponent,
            FcmDependencies fcmDependencies,
            IxsaRaRequest request
        ) {
            this.self = this;
            // initializeFirst must run before initializeSecond, because the second pass reads
            // fields the first one sets, such as the lock, the repositories, the entity helper and
            // the legacy PutStep. Each factory copies the provider references it is given at
            // create time, so if the order were swapped, nulls would be captured and would fail
            // only on the first get().
            initializeFirst(ixsaRaModule, appComponent, fcmDependencies, request);
            initializeSecond(ixsaRaModule, appComponent, fcmDependencies, request);
        }

        /**
         * Sets up the AppComponent adapters, the four module-built repositories, the reducer, the
         * entity helper, the two create-flow init interactors and the phone interactors. Within
         * the method each provider is assigned before any factory that takes it.
         */
        @SuppressWarnings("unchecked")
        private void initializeFirst(
            IxsaRaModule ixsaRaModule,
            AppComponent appComponent,
            FcmDependencies fcmDependencies,
            IxsaRaRequest request
        ) {
            // Not memoized: each get() calls appComponent.getOsInfo() again, and a null result
            // throws NullPointerException through checkNotNullFromComponent.
            this.osProvider = new OsProvider(appComponent);

            this.presentationControllerProvider = new PresentationControllerProvider(appComponent);

            this.dataLockerProvider = new DataLockerProvider(appComponent);

            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            // One PhoneRepository per component. The reducer, GetPhone, SetPhone, ClearPhone and
            // ClearRepositories all receive this same provider, so they act on one instance.
            this.messagesProvider = DoubleCheck.provider(
                PhoneRepositoryFactory.create(
                    ixsaRaModule,
                    repositoryDelegateProvider
                )
            );

            // This single IxsaRaRepository is shared by the reducer, the event
            // controller and the init, step, back-step, upload, progress and form-id interactors.
            // That sharing is how they all observe the same draft.
            this.dataStoreProvider = DoubleCheck.provider(
                WizardDraftStoreFactory.create(
                    ixsaRaModule,
                    repositoryDelegateProvider
                )
            );

            // One IxsaRaErrorsRepository per component, shared the same way as the
            // wizard repository above.
            this.dataSourceProvider = DoubleCheck.provider(
                WizardCacheFactory.create(
                    ixsaRaModule,
                    repositoryDelegateProvider
                )
            );

            this.actionSinkProvider = new ActionSinkProvider(appComponent);

            // The reducer is built once from the lock, the phone, wizard and errors repositories,
            // and the ResourceProvider. The same instance goes to the controller and to the
            // ControllerFactory that getRouter returns.
            this.reducerProvider = DoubleCheck.provider(
                IxsaRaReducerFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    messagesProvider,
                    dataStoreProvider,
                    dataSourceProvider,
                    actionSinkProvider
                )
            );

            // Holds the IxsaRaInitInfoRepository for the create flow.
            // ClearRepositories clears this same instance.
            this.stateMapperProvider = DoubleCheck.provider(
                IxsaRaRepositoryFactory.create(
                    ixsaRaModule,
                    repositoryDelegateProvider
                )
            );

            // Adapts getCategoryService() to CategoriesLoader. Both entry interactors receive it:
            // InitIxsaRa for the create flow and InitFlexibleEdit for the edit flow.
            this.analyticsProvider = new AnalyticsProvider(appComponent);

            this.startTaskProvider = new StartTaskProvider(appComponent);
            // Wraps the network StartTask from AppComponent into the legacy StartTask once per
            // component; only InitIxsaRa consumes it.
            this.legacyStartTaskProvider = DoubleCheck.provider(
                StartTaskFactory.create(
                    ixsaRaModule,
                    startTaskProvider
                )
            );

            this.gsonProvider = new GsonProvider(appComponent);

            this.getContentsProvider = new GetContentsProvider(appComponent);
            // Gson and GetContents come straight from AppComponent on each get(). The entity
            // helper built from them is memoized, so every init, step and back-step interactor
            // shares one helper.
            this.entityHelperProvider = DoubleCheck.provider(
                IxsaRaEntityHelperFactory.create(
                    ixsaRaModule,
                    gsonProvider,
                    getContentsProvider
                )
            );

            // Create-flow entry. It reads and writes the create-flow init-info repository
            // (stateMapperProvider), not the edit-flow one.
            this.initFlexibleWizardProvider = DoubleCheck.provider(
                InitIxsaRaFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    stateMapperProvider,
                    analyticsProvider,
                    legacyStartTaskProvider,
                    entityHelperProvider,
                    dataStoreProvider,
                    dataSourceProvider
                )
            );

            this.createTaskFromDraftProvider = new CreateTaskFromDraftProvider(appComponent);

            this.putStepProvider = new PutStepProvider(appComponent);

            this.navigatorProvider = new NavigatorProvider(appComponent);

            // Builds the legacy PutStep from the network PutStep, FeaturingManager and
            // ResourceProvider. The result is shared by InitFromDraftIxsaRa, PutStepIxsaRa and
            // GetBackStepIxsaRa, and it must be assigned before the draft init below captures it.
            this.legacyPutStepProvider = DoubleCheck.provider(
                PutStepFactory.create(
                    ixsaRaModule,
                    putStepProvider,
                    navigatorProvider,
                    actionSinkProvider
                )
            );

            // Receives the same lock, init-info, entity-helper, wizard and errors instances as
            // InitIxsaRa. It swaps StartTask for CreateTaskFromDraft and also takes the shared
            // legacy PutStep.
            this.initFromDraftProvider = DoubleCheck.provider(
                InitFromDraftIxsaRaFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    createTaskFromDraftProvider,
                    stateMapperProvider,
                    entityHelperProvider,
                    legacyPutStepProvider,
                    dataStoreProvider,
                    dataSourceProvider
                )
            );

            // GetPhone, SetPhone and ClearPhone are built from identical inputs: the lock and the
            // one shared PhoneRepository.
            this.getPhoneProvider = DoubleCheck.provider(
                GetPhoneFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    messagesProvider
                )
            );

            this.setPhoneProvider = DoubleCheck.provider(
                SetPhoneFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    messagesProvider
                )
            );

            this.clearPhoneProvider = DoubleCheck.provider(
                ClearPhoneFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    messagesProvider
                )
            );
        }

        /**
         * Builds the clear interactors, the edit-flow repository, the event controller, and the
         * step, back-step, upload, progress and form-id interactors. It then builds the controller
         * and the ControllerFactory last, because those take nearly every provider assigned before
         * them.
         */
        @SuppressWarnings("unchecked")
        private void initializeSecond(
            IxsaRaModule ixsaRaModule,
            AppComponent appComponent,
            FcmDependencies fcmDependencies,
            IxsaRaRequest request
        ) {
            // Receives the phone, wizard, errors and create-flow init-info repositories but not
            // the edit-flow one. The edit-flow repository is passed only to ClearEditRepositories
            // below.
            this.clearRepositoriesProvider = DoubleCheck.provider(
                ClearRepositoriesFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    messagesProvider,
                    dataStoreProvider,
                    dataSourceProvider,
                    stateMapperProvider
                )
            );

            // The edit flow keeps its own MineRioEditInitInfoRepository, where the create
            // flow uses stateMapperProvider.
            this.sharedStateProvider = DoubleCheck.provider(
                RepositoryBindingFactory.create(
                    ixsaRaModule,
                    repositoryDelegateProvider
                )
            );

            this.clearEditRepositoriesProvider = DoubleCheck.provider(
                ClearEditRepositoriesFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    sharedStateProvider
                )
            );

            // Adapts getDealRepository() to EventHandler. It is not memoized, so EventController
            // keeps whatever instance AppComponent returns when the controller is first built.
            this.taskEventsProvider = new TaskEventsProvider(appComponent);

            // Must be assigned before the PutStepIxsaRa and UploadTaskIxsaRa factories are
            // created, since both capture this field and must share the one EventController the
            // main controller also receives.
            this.eventControllerProvider = DoubleCheck.provider(
                EventControllerFactory.create(
                    ixsaRaModule,
                    taskEventsProvider,
                    dataLockerProvider,
                    stateMapperProvider,
                    dataStoreProvider
                )
            );

            this.putStepIxsaRaProvider = DoubleCheck.provider(
                PutStepIxsaRaFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    entityHelperProvider,
                    legacyPutStepProvider,
                    dataSourceProvider,
                    dataStoreProvider,
                    eventControllerProvider
                )
            );

            this.putEditStepProvider = new PutEditStepProvider(appComponent);

            // Wraps the network PutEditStep with the ResourceProvider; the edit step and edit
            // back-step interactors both use this single instance.
            this.legacyPutEditStepProvider = DoubleCheck.provider(
                PutEditStepFactory.create(
                    ixsaRaModule,
                    putEditStepProvider,
                    actionSinkProvider
                )
            );

            // The edit-flow counterpart of PutStepIxsaRa. It shares the entity helper and the
            // errors and wizard repositories with the create flow, but takes the edit-flow
            // repository and the legacy PutEditStep, and gets no EventController.
            this.putStepMineRioEditProvider = DoubleCheck.provider(
                PutStepMineRioEditFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    entityHelperProvider,
                    legacyPutEditStepProvider,
                    sharedStateProvider,
                    dataSourceProvider,
                    dataStoreProvider
                )
            );

            // Create-flow back step. Unlike the edit back step below, it gets neither the errors
            // repository nor an init-info repository.
            this.getBackStepWizardProvider = DoubleCheck.provider(
                GetBackStepIxsaRaFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    legacyPutStepProvider,
                    entityHelperProvider,
                    dataStoreProvider
                )
            );

            this.getBackStepEditProvider = DoubleCheck.provider(
                GetBackStepMineRioEditFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    legacyPutEditStepProvider,
                    entityHelperProvider,
                    sharedStateProvider,
                    dataSourceProvider,
                    dataStoreProvider
                )
            );

            this.createTaskProvider = new CreateTaskProvider(appComponent);

            // Receives the shared EventController and wizard repository. CreateTask is resolved
            // from AppComponent when this interactor is first built.
            this.uploadTaskProvider = DoubleCheck.provider(
                UploadTaskIxsaRaFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    createTaskProvider,
                    dataStoreProvider,
                    eventControllerProvider,
                    actionSinkProvider
                )
            );

            // InstanceFactory.create also rejects null, but the request was already checked in
            // create.
            this.requestInstance = InstanceFactory.create(request);

            // Both SetProgressForPhoneScreenIxsaRa and GetCurrentFormId are built from only the
            // lock and the shared wizard repository.
            this.setProgressProvider = DoubleCheck.provider(
                SetProgressForPhoneScreenFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    dataStoreProvider
                )
            );

            this.getCurrentFormIdProvider = DoubleCheck.provider(
                GetCurrentFormIdFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    dataStoreProvider
                )
            );

            this.createEditStepProvider = new CreateEditStepProvider(appComponent);

            // Wraps the network CreateEditStep with the ResourceProvider; only InitFlexibleEdit
            // consumes it.
            this.legacyCreateEditStepProvider = DoubleCheck.provider(
                CreateEditStepFactory.create(
                    ixsaRaModule,
                    createEditStepProvider,
                    actionSinkProvider
                )
            );

            // Edit-flow entry. It pairs the edit-flow init-info repository with the shared wizard
            // and errors repositories and the legacy CreateEditStep.
            this.initFlexibleEditProvider = DoubleCheck.provider(
                InitFlexibleEditFactory.create(
                    ixsaRaModule,
                    dataLockerProvider,
                    sharedStateProvider,
                    analyticsProvider,
                    entityHelperProvider,
                    dataStoreProvider,
                    dataSourceProvider,
                    legacyCreateEditStepProvider
                )
            );

            // The controller receives both flows' init, step, back-step and clear interactors plus
            // the request. Its first get() builds every memoized dependency that has not been
            // built yet, and each provider passed here must already be assigned.
            this.controllerProvider = DoubleCheck.provider(
                IxsaRaControllerFactory.create(
                    ixsaRaModule,
                    osProvider,
                    presentationControllerProvider,
                    reducerProvider,
                    initFlexibleWizardProvider,
                    initFromDraftProvider,
                    getPhoneProvider,
                    setPhoneProvider,
                    clearPhoneProvider,
                    clearRepositoriesProvider,
                    clearEditRepositoriesProvider,
                    putStepIxsaRaProvider,
                    putStepMineRioEditProvider,
                    getBackStepWizardProvider,
                    getBackStepEditProvider,
                    uploadTaskProvider,
                    requestInstance,
                    eventControllerProvider,
                    setProgressProvider,
                    actionSinkProvider,
                    getCurrentFormIdProvider,
                    initFlexibleEditProvider
                )
            );

            // Built from the same memoized reducer as the controller, so the router and the
            // controller see one reducer.
            this.flowHolderProvider = DoubleCheck.provider(
                IxsaRaStoreFactory.create(
                    ixsaRaModule,
                    reducerProvider,
                    actionSinkProvider
                )
            );
        }

        /**
         * The first call to controllerProvider.get() builds the controller and its graph. Later
         * injections through the same component, for example into a recreated fragment, receive
         * that same controller.
         */
        private IxsaRaFragment injectFragment(IxsaRaFragment instance) {
            IxsaRaFragmentInjector.injectController(instance, controllerProvider.get());
            return instance;
        }

        @Override
        public ControllerFactory getRouter() {
            return flowHolderProvider.get();
        }

        @Override
        public void inject(IxsaRaFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * The adapter classes below all follow one pattern: each keeps the AppComponent, calls one
         * of its getters on every get() with no caching, and throws NullPointerException through
         * checkNotNullFromComponent if that getter returns null.
         */
        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent component;

            OsProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(component.getOsInfo());
            }
        }

        private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent component;

            PresentationControllerProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(component.getBaseControllerDependencies());
            }
        }

        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent component;

            DataLockerProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(component.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent component;

            RepositoryDelegateProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(component.getRepositoryDelegate());
            }
        }

        /**
         * Stored in a field named actionSinkProvider. It supplies the ResourceProvider from
         * getResourceManager(), which the reducer, the legacy step wrappers and the controller
         * take.
         */
        private static final class ActionSinkProvider implements Provider<ResourceProvider> {
            private final AppComponent component;

            ActionSinkProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(component.getResourceManager());
            }
        }

        private static final class AnalyticsProvider implements Provider<CategoriesLoader> {
            private final AppComponent component;

            AnalyticsProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CategoriesLoader get() {
                return Preconditions.checkNotNullFromComponent(component.getCategoryService());
            }
        }

        private static final class StartTaskProvider implements Provider<StartTask> {
            private final AppComponent component;

            StartTaskProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public StartTask get() {
                return Preconditions.checkNotNullFromComponent(component.startTask());
            }
        }

        private static final class GsonProvider implements Provider<Gson> {
            private final AppComponent component;

            GsonProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public Gson get() {
                return Preconditions.checkNotNullFromComponent(component.getGson());
            }
        }

        private static final class GetContentsProvider implements Provider<GetContents> {
            private final AppComponent component;

            GetContentsProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public GetContents get() {
                return Preconditions.checkNotNullFromComponent(component.getContents());
            }
        }

        private static final class CreateTaskFromDraftProvider implements Provider<CreateTaskFromDraft> {
            private final AppComponent component;

            CreateTaskFromDraftProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CreateTaskFromDraft get() {
                return Preconditions.checkNotNullFromComponent(component.createTaskFromDraft());
            }
        }

        private static final class PutStepProvider implements Provider<PutStep> {
            private final AppComponent component;

            PutStepProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public PutStep get() {
                return Preconditions.checkNotNullFromComponent(component.putStep());
            }
        }

        /**
         * Supplies FeaturingManager from getFeatureFlags(); only the legacy PutStep wrapper uses
         * it.
         */
        private static final class NavigatorProvider implements Provider<FeaturingManager> {
            private final AppComponent component;

            NavigatorProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public FeaturingManager get() {
                return Preconditions.checkNotNullFromComponent(component.getFeatureFlags());
            }
        }

        /**
         * The getter called here is getDealRepository(), and its result is used as the
         * EventHandler that EventController is built with.
         */
        private static final class TaskEventsProvider implements Provider<EventHandler> {
            private final AppComponent component;

            TaskEventsProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(component.getDealRepository());
            }
        }

        private static final class PutEditStepProvider implements Provider<PutEditStep> {
            private final AppComponent component;

            PutEditStepProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public PutEditStep get() {
                return Preconditions.checkNotNullFromComponent(component.putEditStep());
            }
        }

        private static final class CreateTaskProvider implements Provider<CreateTask> {
            private final AppComponent component;

            CreateTaskProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CreateTask get() {
                return Preconditions.checkNotNullFromComponent(component.createTask());
            }
        }

        /**
         * Supplies the network CreateEditStep, which the component wraps into the legacy
         * CreateEditStep for InitFlexibleEdit.
         */
        private static final class CreateEditStepProvider implements Provider<CreateEditStep> {
            private final AppComponent component;

            CreateEditStepProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CreateEditStep get() {
                return Preconditions.checkNotNullFromComponent(component.createEditStep());
            }
        }
    }
}
