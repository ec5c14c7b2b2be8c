/*
 * Builds the dependency graph for closing a task. It has a parent component, made from a
 * CloseTaskModule and an AppComponent, and four child components made on demand for the
 * work-state, reason, PrinoRio and need-another-executor pages. The parent wires all its providers
 * once in initialize. Objects made from the module are wrapped in DoubleCheck, so each is built at
 * most once per parent, while app-level objects are fetched from AppComponent on every get(). Each
 * child keeps its parent and reads the parent's provider fields, so children of one parent share
 * its repository, request, lifecycle callbacks and interactors. Fragments get their controllers
 * through inject, and presenter factories come from getter methods.
 */
package elroNix;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import valretix.CloseTaskNeedAnotherExecutorComponent;
import valretix.CloseTaskNeedAnotherExecutorControllerFactory;
import valretix.CloseTaskNeedAnotherExecutorModule;
import valretix.CloseTaskNeedAnotherExecutorPresentationFactory;
import valretix.ProvidedDataFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.data.utils.ServerUrlResolver;
import com.zalmefen.network.interactors.solutions.DraneZaAndFinish;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.network.interactors.tasks.RaiseInSearch;
import com.zalmefen.network.interactors.tasks.SendCloseTaskReason;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskFragment;
import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskFragmentInjector;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTask;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTaskReducer;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.GetSelectedReasonType;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.InitCloseTask;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.SetReasonsError;
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.UpdateCloseTask;
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest;
import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskController;
import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskPresenterFactory;
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.android.CloseTaskNeedAnotherExecutorFragment;
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.android.CloseTaskNeedAnotherExecutorFragmentInjector;
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorController;
import com.zalmefen.taskCardImpl.features.closeTask.pages.needAnotherExecutor.presentation.CloseTaskNeedAnotherExecutorPresenterFactory;
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.android.CloseTaskReasonFragment;
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.android.CloseTaskReasonFragmentInjector;
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.interactors.CloseTaskReasonReducer;
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonController;
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonPresenterFactory;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.android.CloseTaskPrinoRioFragment;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.android.CloseTaskPrinoRioFragmentInjector;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.CloseTaskPrinoRioReducer;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.LoadCloseTaskPrinoRio;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.UpdateCloseTaskPrinoRio;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.ValidateCloseTaskPrinoRio;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioController;
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation.CloseTaskPrinoRioPresenterFactory;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.android.CloseTaskWorkStateFragment;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.android.CloseTaskWorkStateFragmentInjector;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.DraneZaAndFinishCloseTaskWorkState;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.CloseTaskWorkStateReducer;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.GetSelectedCloseTaskWorkState;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.GetSelectedOfferStateCloseTaskWorkState;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.InitCloseTaskWorkState;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.UpdateCloseTaskWorkState;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStateController;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStatePresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dranonix.EmptyStateReducer;
import app.lifecycle.LifecycleCallbacks;
import app.closeTask.factory.CloseTaskReasonComponent;
import app.closeTask.factory.CloseTaskReasonControllerFactory;
import app.closeTask.factory.CloseTaskReasonModule;
import app.closeTask.factory.CloseTaskReasonReducerFactory;
import app.resources.ResourceProvider;
import closetask.prinorio.di.CloseTaskPrinoRioComponent;
import closetask.prinorio.di.CloseTaskPrinoRioControllerFactory;
import closetask.prinorio.di.CloseTaskPrinoRioModule;
import closetask.prinorio.di.CloseTaskPrinoRioPresenterFactoryFactory;
import closetask.prinorio.di.CloseTaskPrinoRioReducerFactory;
import closetask.prinorio.di.LoadCloseTaskPrinoRioFactory;
import closetask.prinorio.di.UpdateCloseTaskPrinoRioFactory;
import closetask.prinorio.di.ValidateCloseTaskPrinoRioFactory;
import app.taskclose.CloseTaskInfoRepository;
import app.data.taskwork.CloseTaskWorkStateRepository;
import app.closetask.di.DraneZaAndFinishCloseTaskWorkStateFactory;
import app.closetask.di.CloseTaskWorkStateComponent;
import app.closetask.di.CloseTaskWorkStateControllerFactory;
import app.closetask.di.CloseTaskWorkStateModule;
import app.closetask.di.CloseTaskWorkStateReducerFactory;
import app.closetask.di.GetSelectedCloseTaskWorkStateFactory;
import app.closetask.di.GetSelectedOfferStateCloseTaskWorkStateFactory;
import app.closetask.di.InitCloseTaskWorkStateFactory;
import app.closetask.di.UpdateCloseTaskWorkStateFactory;

/**
 * Only componentFactory is public. Every component and builder type is a private nested class, so
 * callers reach them only through the CloseTaskComponent interfaces.
 */
public final class CloseTaskComponentHolder {
    /**
     * Returns a new stateless anonymous factory on each call. Every create call on it gives an
     * independent CloseTaskComponentImpl with its own cached instances, so two parents never share
     * a repository or controller.
     */
    public static CloseTaskComponent.CloseTaskComponentFactory componentFactory() {
        return new CloseTaskComponent.CloseTaskComponentFactory() {
            @Override
            public CloseTaskComponent create(CloseTaskModule closeTaskModule, AppComponent appComponent) {
                // Both arguments are checked first, so a null module or AppComponent fails here
                // with a NullPointerException rather than later inside some provider's get().
                Preconditions.checkNotNull(closeTaskModule);
                Preconditions.checkNotNull(appComponent);
                return new CloseTaskComponentImpl(closeTaskModule, appComponent);
            }
        };
    }

    /**
     * Parent scope for the close-task flow. The provider fields are package-private so the nested
     * child components can read them directly. They hold meaningful values only after initialize
     * has run, and the constructor ensures that before the instance is handed out.
     */
    private static final class CloseTaskComponentImpl implements CloseTaskComponent {
        /**
         * Self-reference passed to each child builder, so every child made through this instance
         * binds to this same parent and its caches.
         */
        private final CloseTaskComponentImpl closeTaskComponentImpl = this;

        /**
         * Providers that delegate to AppComponent keep no cache and call AppComponent again on
         * each get(). Providers wrapped with DoubleCheck keep their first result for the life of
         * this component.
         */
        Provider<CachedThreadPoolDispatcher> provideCachedThreadPoolDispatcherProvider;
        Provider<BaseControllerDependencies> provideBaseControllerProvider;

        /**
         * Cached per parent and shared by the CloseTaskController and the
         * CloseTaskPresenterFactory, so both work against one reducer instance.
         */
        Provider<CloseTaskReducer> providesReducerDelegateProvider;

        Provider<InitCloseTask> provideInitCloseTaskInteractorProvider;
        /**
         * Cached per parent. It reaches every child component, either directly or through the
         * parent's interactors, so two children of one parent get the same repository instance.
         */
        Provider<CloseTaskInfoRepository> providesTaskReasonRepositoryProvider;

        Provider<DataLocker> providesDataLockerProvider;
        Provider<RepositoryDelegate> providesReadRepositoryDelegateProvider;
        Provider<ResourceProvider> providesErrorHandlerProvider;

        Provider<EventHandler> provideEventHandlerProvider;
        Provider<CloseTaskController> provideCloseTaskControllerProvider;

        Provider<CloseTaskPresenterFactory> provideCloseTaskReasonPresenterProvider;
        Provider<UpdateCloseTask> provideUpdateCloseTaskInteractorProvider;
        Provider<SetReasonsError> provideSetReasonsErrorInteractorProvider;
        Provider<SendCloseTaskReason> providesTaskReasonResponseProvider;
        Provider<GetSelectedReasonType> provideGetSelectedReasonTypeInteractorProvider;
        Provider<CloseTask> provideCloseTaskInteractorProvider;
        /**
         * Built from the parent's CloseTaskController provider. The lifecycle callbacks given to
         * the PrinoRio and reason controllers are therefore made with access to the same
         * controller provider that CloseTaskFragment's controller comes from.
         */
        Provider<LifecycleCallbacks> provideLifecycleCallbacksProvider;
        /**
         * Cached per parent and read by all four child components, so the work-state, PrinoRio,
         * need-another-executor and reason pages all use the same request object.
         */
        Provider<CloseTaskRequest> provideCloseTaskRequestProvider;
        /**
         * These four app-level providers are used only by child components, which read the fields
         * after the parent is built. Assigning them last in initialize therefore never leaves a
         * child holding null.
         */
        Provider<RaiseInSearch> raiseInSearchProvider;
        Provider<GetTask> getTaskProvider;
        Provider<ServerUrlResolver> serverUrlResolverProvider;
        Provider<DraneZaAndFinish> draneZaAndFinishProvider;

        /**
         * All wiring happens in initialize before the constructor returns, so no child builder can
         * see an unset provider field.
         */
        CloseTaskComponentImpl(CloseTaskModule closeTaskModuleParam, AppComponent appComponentParam) {
            initialize(closeTaskModuleParam, appComponentParam);
        }

        /**
         * Order matters here. Each factory's create receives the current value of the provider
         * fields, so a provider must be assigned before any line that passes it on. Passing a
         * field that is still null would hand that factory a null provider. For example, the
         * repository is wired only after the RepositoryDelegate provider it takes.
         */
        private void initialize(final CloseTaskModule closeTaskModuleParam, final AppComponent appComponentParam) {
            // The reducer depends only on the module, so it can be wired first.
            this.providesReducerDelegateProvider = DoubleCheck.provider(CloseTaskInteractorFactory.create(closeTaskModuleParam));
            // App-level providers are created here, ahead of the factories that capture them, even
            // though they keep no cache of their own.
            this.provideCachedThreadPoolDispatcherProvider = new OsProvider(appComponentParam);
            this.provideBaseControllerProvider = new PresentationControllerProvider(appComponentParam);
            this.providesDataLockerProvider = new DataLockerProvider(appComponentParam);
            this.providesReadRepositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
            // Takes the RepositoryDelegate provider assigned just above. DoubleCheck means the
            // repository itself is built once per parent, however many interactors and children
            // ask for it.
            this.providesTaskReasonRepositoryProvider = DoubleCheck.provider(CloseTaskRepositoryFactory.create(closeTaskModuleParam, this.providesReadRepositoryDelegateProvider));
            this.providesErrorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
            // Needs the DataLocker, repository and ResourceProvider providers, all of which are
            // assigned above.
            this.provideInitCloseTaskInteractorProvider = DoubleCheck.provider(InitCloseTaskFactory.create(closeTaskModuleParam, this.providesDataLockerProvider, this.providesTaskReasonRepositoryProvider, this.providesErrorHandlerProvider));
            // The controller is cached, so repeated inject calls on this parent give every
            // CloseTaskFragment the same controller instance.
            this.provideCloseTaskControllerProvider = DoubleCheck.provider(CloseTaskControllerFactory.create(closeTaskModuleParam, this.providesReducerDelegateProvider, this.provideCachedThreadPoolDispatcherProvider, this.provideBaseControllerProvider, this.provideInitCloseTaskInteractorProvider));
            // Supplies the CloseTaskPresenterFactory returned by getControllerFactory. It is built
            // from the same cached reducer that the controller uses.
            this.provideCloseTaskReasonPresenterProvider = DoubleCheck.provider(CloseTaskViewModelFactory.create(closeTaskModuleParam, this.providesReducerDelegateProvider));
            // UpdateCloseTask and SetReasonsError take the same DataLocker and repository pair.
            // SetReasonsError is also handed to the need-another-executor and reason children.
            this.provideUpdateCloseTaskInteractorProvider = DoubleCheck.provider(UpdateCloseTaskFactory.create(closeTaskModuleParam, this.providesDataLockerProvider, this.providesTaskReasonRepositoryProvider));
            this.provideSetReasonsErrorInteractorProvider = DoubleCheck.provider(SetReasonsErrorFactory.create(closeTaskModuleParam, this.providesDataLockerProvider, this.providesTaskReasonRepositoryProvider));
            // Must be set before CloseTask is wired two lines below, because CloseTask takes it
            // together with GetSelectedReasonType.
            this.providesTaskReasonResponseProvider = new SendCloseTaskReasonProvider(appComponentParam);
            // Must come before CloseTask, which takes this cached interactor. The reason
            // controller also receives it directly.
            this.provideGetSelectedReasonTypeInteractorProvider = DoubleCheck.provider(GetSelectedReasonTypeFactory.create(closeTaskModuleParam, this.providesDataLockerProvider, this.providesTaskReasonRepositoryProvider));
            // Combines the app-level reason sender with the cached GetSelectedReasonType. The one
            // cached CloseTask is shared by the reason and need-another-executor children.
            this.provideCloseTaskInteractorProvider = DoubleCheck.provider(CloseTaskFactory.create(closeTaskModuleParam, this.providesTaskReasonResponseProvider, this.provideGetSelectedReasonTypeInteractorProvider));
            // Must follow the controller provider, which it takes as input.
            this.provideLifecycleCallbacksProvider = DoubleCheck.provider(LifecycleCallbacksFactory.create(closeTaskModuleParam, this.provideCloseTaskControllerProvider));
            // Depends only on the module. The cached request is read later by every child.
            this.provideCloseTaskRequestProvider = DoubleCheck.provider(CloseTaskRequestFactory.create(closeTaskModuleParam));
            // Read only when a reason child is built, so assigning it this late in the parent's
            // wiring is enough.
            this.provideEventHandlerProvider = new AuxiliaryProvider(appComponentParam);

            this.raiseInSearchProvider = new RaiseInSearchProvider(appComponentParam);

            this.getTaskProvider = new GetTaskProvider(appComponentParam);

            this.serverUrlResolverProvider = new ServerUrlResolverProvider(appComponentParam);

            this.draneZaAndFinishProvider = new DraneZaAndFinishProvider(appComponentParam);
        }

        /**
         * Sets the controller through the injector. The same cached controller comes back on every
         * call for this parent, so a recreated fragment gets the existing controller rather than a
         * new one.
         */
        private CloseTaskFragment injectCloseTaskFragment(CloseTaskFragment instance) {
            CloseTaskFragmentInjector.injectController(instance, this.provideCloseTaskControllerProvider.get());
            return instance;
        }

        /**
         * Returns the cached presenter factory, so repeated calls give the same instance.
         */
        @Override
        public CloseTaskPresenterFactory getControllerFactory() {
            return this.provideCloseTaskReasonPresenterProvider.get();
        }

        /**
         * Each call returns a new builder. The builder only carries this parent, and the
         * work-state child is created when create is called on it.
         */
        @Override
        public CloseTaskWorkStateComponent.CloseTaskWorkStateComponentFactory getReasonsSheetFactory() {
            return new WorkStateComponentBuilder(this.closeTaskComponentImpl);
        }

        /**
         * Delegates to injectCloseTaskFragment. The returned fragment is ignored because injection
         * changes the given instance in place.
         */
        @Override
        public void inject(CloseTaskFragment fragment) {
            injectCloseTaskFragment(fragment);
        }

        /**
         * Returns a builder for the reason child. Each create on it gives a separate
         * ReasonComponentImpl with its own cached reducer and controller.
         */
        @Override
        public CloseTaskReasonComponent.Factory getUpdateFactory() {
            return new ReasonComponentBuilder(this.closeTaskComponentImpl);
        }

        /**
         * Returns a builder for the PrinoRio child, bound to this parent.
         */
        @Override
        public CloseTaskPrinoRioComponent.Factory getSetReasonsFactory() {
            return new PrinoRioComponentBuilder(this.closeTaskComponentImpl);
        }

        /**
         * Returns a builder for the need-another-executor child, bound to this parent.
         */
        @Override
        public CloseTaskNeedAnotherExecutorComponent.InitComponentFactory getInitFactory() {
            return new NeedAnotherExecutorComponentBuilder(this.closeTaskComponentImpl);
        }

        /**
         * Each delegating provider like this one calls AppComponent on every get() and throws
         * NullPointerException if the result is null. A missing app binding therefore fails at
         * first use, not during wiring.
         */
        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(final AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            /**
             * Returns what getOsInfo yields, checked for null, without caching it.
             */
            @Override
            public CachedThreadPoolDispatcher get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getOsInfo());
            }
        }

        /**
         * Supplies the BaseControllerDependencies given to every controller wired in this file.
         */
        private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            PresentationControllerProvider(final AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getBaseControllerDependencies());
            }
        }

        /**
         * DataLocker goes to nearly every reducer and interactor here. Each consumer that calls
         * get() obtains whatever AppComponent returns at that moment.
         */
        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(final AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDataLocker());
            }
        }

        /**
         * Feeds both the parent's repository and the work-state child's repository.
         */
        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(final AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getRepositoryDelegate());
            }
        }

        /**
         * Supplies getResourceManager()'s result as a ResourceProvider. It is handed to the init
         * interactor, three controllers, and the work-state and PrinoRio presenter factories.
         */
        private static final class ErrorHandlerProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            ErrorHandlerProvider(final AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getResourceManager());
            }
        }

        /**
         * Only CloseTask receives this sender.
         */
        private static final class SendCloseTaskReasonProvider implements Provider<SendCloseTaskReason> {
            private final AppComponent appComponent;

            SendCloseTaskReasonProvider(final AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public SendCloseTaskReason get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sendCloseTaskReason());
            }
        }

        /**
         * Supplies the EventHandler from getDealRepository(). Only the reason controller receives
         * it.
         */
        private static final class AuxiliaryProvider implements Provider<EventHandler> {
            private final AppComponent appComponent;

            AuxiliaryProvider(final AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            /**
             * A null result from getDealRepository() throws here, when the reason controller's
             * dependencies are resolved.
             */
            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getDealRepository());
            }
        }

        /**
         * Only the need-another-executor controller receives this interactor.
         */
        private static final class RaiseInSearchProvider implements Provider<RaiseInSearch> {
            private final AppComponent appComponent;

            RaiseInSearchProvider(final AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public RaiseInSearch get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.raiseInSearch());
            }
        }

        /**
         * Used only by the PrinoRio loader.
         */
        private static final class GetTaskProvider implements Provider<GetTask> {
            private final AppComponent appComponent;

            GetTaskProvider(final AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public GetTask get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getTask());
            }
        }

        /**
         * Used only by the PrinoRio loader, alongside GetTask.
         */
        private static final class ServerUrlResolverProvider implements Provider<ServerUrlResolver> {
            private final AppComponent appComponent;

            ServerUrlResolverProvider(final AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ServerUrlResolver get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getServerUrlResolver());
            }
        }

        /**
         * Used only by the work-state child's DraneZa interactor.
         */
        private static final class DraneZaAndFinishProvider implements Provider<DraneZaAndFinish> {
            private final AppComponent appComponent;

            DraneZaAndFinishProvider(final AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DraneZaAndFinish get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.draneZaAndFinish());
            }
        }
    }

    /**
     * Child scope for the work-state page. Its own providers are cached per child, while anything
     * taken from parentComponent is shared with the parent and its other children. Each builder
     * create call makes a new instance, so two work-state children never share a repository or
     * controller.
     */
    private static final class WorkStateComponentImpl implements CloseTaskWorkStateComponent {
        /**
         * Gives access to the parent's provider fields. It is read only inside initialize, after
         * the parent is fully wired.
         */
        private final CloseTaskComponentImpl parentComponent;

        private final WorkStateComponentImpl workStateComponentImpl = this;

        /**
         * Page-specific repository, separate from the parent's CloseTaskInfoRepository. The
         * reducer, init, update, get-selected and DraneZa interactors use it.
         */
        Provider<CloseTaskWorkStateRepository> workStateRepositoryProvider;

        Provider<CloseTaskWorkStateReducer> provideReducerDelegateProvider;

        Provider<InitCloseTaskWorkState> provideInitProvider;

        Provider<UpdateCloseTaskWorkState> provideUpdateProvider;

        Provider<GetSelectedCloseTaskWorkState> provideGetSelectedProvider;

        Provider<GetSelectedOfferStateCloseTaskWorkState> provideGetSelectedOfferProvider;

        Provider<DraneZaAndFinishCloseTaskWorkState> provideDraneZaProvider;

        Provider<CloseTaskWorkStateController> provideWorkStateControllerProvider;

        Provider<CloseTaskWorkStatePresenterFactory> providePresentationProvider;

        /**
         * The parent is stored before initialize, because initialize reads parentComponent's
         * providers.
         */
        WorkStateComponentImpl(CloseTaskComponentImpl parentComponentParam, CloseTaskWorkStateModule workStateModuleParam) {
            this.parentComponent = parentComponentParam;

            initialize(workStateModuleParam);
        }

        private void initialize(final CloseTaskWorkStateModule workStateModuleParam) {
            // The fully qualified name keeps this factory apart from the unqualified
            // CloseTaskRepositoryFactory used by the parent. It takes the app RepositoryDelegate
            // and the parent's cached request.
            this.workStateRepositoryProvider = DoubleCheck
                    .provider(app.closetask.di.CloseTaskRepositoryFactory.create(workStateModuleParam, this.parentComponent.providesReadRepositoryDelegateProvider, this.parentComponent.provideCloseTaskRequestProvider));

            // The reducer, init, update and get-selected providers each pair the parent's
            // DataLocker with this child's repository.
            this.provideReducerDelegateProvider = DoubleCheck
                    .provider(CloseTaskWorkStateReducerFactory.create(workStateModuleParam, this.parentComponent.providesDataLockerProvider, this.workStateRepositoryProvider));

            this.provideInitProvider = DoubleCheck
                    .provider(InitCloseTaskWorkStateFactory.create(workStateModuleParam, this.parentComponent.providesDataLockerProvider, this.workStateRepositoryProvider));

            this.provideUpdateProvider = DoubleCheck
                    .provider(UpdateCloseTaskWorkStateFactory.create(workStateModuleParam, this.parentComponent.providesDataLockerProvider, this.workStateRepositoryProvider));

            this.provideGetSelectedProvider = DoubleCheck
                    .provider(GetSelectedCloseTaskWorkStateFactory.create(workStateModuleParam, this.parentComponent.providesDataLockerProvider, this.workStateRepositoryProvider));

            // Unlike its neighbours, this interactor reads the parent's repository and request
            // instead of the work-state repository.
            this.provideGetSelectedOfferProvider = DoubleCheck
                    .provider(GetSelectedOfferStateCloseTaskWorkStateFactory.create(workStateModuleParam, this.parentComponent.providesDataLockerProvider, this.parentComponent.providesTaskReasonRepositoryProvider, this.parentComponent.provideCloseTaskRequestProvider));

            // Takes both repositories plus the app-level DraneZaAndFinish interactor, which
            // is fetched from AppComponent on every get().
            this.provideDraneZaProvider = DoubleCheck
                    .provider(DraneZaAndFinishCloseTaskWorkStateFactory.create(workStateModuleParam, this.parentComponent.providesDataLockerProvider, this.parentComponent.providesTaskReasonRepositoryProvider, this.workStateRepositoryProvider, this.parentComponent.draneZaAndFinishProvider));

            // Argument order follows this factory's create signature. Here
            // BaseControllerDependencies comes before the dispatcher, while the
            // need-another-executor controller takes them the other way round, so any change must
            // match each factory.
            this.provideWorkStateControllerProvider = DoubleCheck
                    .provider(CloseTaskWorkStateControllerFactory.create(workStateModuleParam, this.parentComponent.provideBaseControllerProvider, this.parentComponent.provideCachedThreadPoolDispatcherProvider, this.provideReducerDelegateProvider, this.provideInitProvider, this.provideUpdateProvider, this.provideGetSelectedProvider, this.provideGetSelectedOfferProvider, this.parentComponent.providesErrorHandlerProvider, this.provideDraneZaProvider, this.parentComponent.provideCloseTaskRequestProvider));

            // The qualified name is the factory class, not the imported presenter-factory type it
            // produces. The presenter factory shares this child's reducer with the controller.
            this.providePresentationProvider = DoubleCheck
                    .provider(app.closetask.di.CloseTaskWorkStatePresenterFactory.create(workStateModuleParam, this.provideReducerDelegateProvider, this.parentComponent.providesErrorHandlerProvider));

        }

        /**
         * Injects this child's cached controller, so every fragment injected through one
         * work-state child gets the same controller.
         */
        private CloseTaskWorkStateFragment injectCloseTaskWorkStateFragment(CloseTaskWorkStateFragment instance) {
            CloseTaskWorkStateFragmentInjector.injectController(instance, this.provideWorkStateControllerProvider.get());
            return instance;
        }

        /**
         * Returns this child's cached presenter factory, the same on every call.
         */
        @Override
        public CloseTaskWorkStatePresenterFactory getPresentation() {
            return this.providePresentationProvider.get();
        }

        /**
         * Delegates to the private injector and returns nothing.
         */
        @Override
        public void inject(CloseTaskWorkStateFragment fragment) {
            injectCloseTaskWorkStateFragment(fragment);
        }
    }

    /**
     * Child scope for the PrinoRio page. It has no repository of its own: its reducer and
     * interactors use the parent's DataLocker and CloseTaskInfoRepository, the same instances the
     * reason child receives.
     */
    private static final class PrinoRioComponentImpl implements CloseTaskPrinoRioComponent {
        private final CloseTaskComponentImpl parentComponent;

        private final PrinoRioComponentImpl prinoRioComponentImpl = this;

        Provider<CloseTaskPrinoRioReducer> provideReducerProvider;

        Provider<LoadCloseTaskPrinoRio> provideLoadProvider;

        Provider<UpdateCloseTaskPrinoRio> provideUpdateProvider;

        Provider<ValidateCloseTaskPrinoRio> provideValidateProvider;

        Provider<CloseTaskPrinoRioController> providePrinoRioControllerProvider;

        Provider<CloseTaskPrinoRioPresenterFactory> providePresentationProvider;

        /**
         * The parent is stored before initialize reads its providers.
         */
        PrinoRioComponentImpl(CloseTaskComponentImpl parentComponentParam, CloseTaskPrinoRioModule prinoRioModuleParam) {
            this.parentComponent = parentComponentParam;

            initialize(prinoRioModuleParam);
        }

        private void initialize(final CloseTaskPrinoRioModule prinoRioModuleParam) {
            // Wired first because the controller and presenter factory below both take it.
            this.provideReducerProvider = DoubleCheck
                    .provider(CloseTaskPrinoRioReducerFactory.create(prinoRioModuleParam, this.parentComponent.providesDataLockerProvider, this.parentComponent.providesTaskReasonRepositoryProvider));

            // Besides the shared locker, repository and request, the loader takes GetTask and
            // ServerUrlResolver from AppComponent.
            this.provideLoadProvider = DoubleCheck
                    .provider(LoadCloseTaskPrinoRioFactory.create(prinoRioModuleParam, this.parentComponent.getTaskProvider, this.parentComponent.providesDataLockerProvider, this.parentComponent.providesTaskReasonRepositoryProvider, this.parentComponent.provideCloseTaskRequestProvider, this.parentComponent.serverUrlResolverProvider));

            this.provideUpdateProvider = DoubleCheck
                    .provider(UpdateCloseTaskPrinoRioFactory.create(prinoRioModuleParam, this.parentComponent.providesDataLockerProvider, this.parentComponent.providesTaskReasonRepositoryProvider));

            // Update and validate take the same locker and repository pair as the reducer.
            this.provideValidateProvider = DoubleCheck
                    .provider(ValidateCloseTaskPrinoRioFactory.create(prinoRioModuleParam, this.parentComponent.providesDataLockerProvider, this.parentComponent.providesTaskReasonRepositoryProvider));

            // The controller also receives the parent's cached LifecycleCallbacks, the same
            // instance the reason controller gets.
            this.providePrinoRioControllerProvider = DoubleCheck
                    .provider(CloseTaskPrinoRioControllerFactory.create(prinoRioModuleParam, this.parentComponent.provideBaseControllerProvider, this.parentComponent.provideCachedThreadPoolDispatcherProvider, this.provideReducerProvider, this.provideLoadProvider, this.provideUpdateProvider, this.provideValidateProvider, this.parentComponent.provideLifecycleCallbacksProvider));

            // Built from this child's reducer and the parent's ResourceProvider.
            this.providePresentationProvider = DoubleCheck
                    .provider(CloseTaskPrinoRioPresenterFactoryFactory.create(prinoRioModuleParam, this.provideReducerProvider, this.parentComponent.providesErrorHandlerProvider));

        }

        /**
         * Injects this child's cached controller into the fragment.
         */
        private CloseTaskPrinoRioFragment injectCloseTaskPrinoRioFragment(CloseTaskPrinoRioFragment instance) {
            CloseTaskPrinoRioFragmentInjector.injectController(instance, this.providePrinoRioControllerProvider.get());
            return instance;
        }

        /**
         * Returns the cached presenter factory, the same on every call for this child.
         */
        @Override
        public CloseTaskPrinoRioPresenterFactory presentationFactory() {
            return this.providePresentationProvider.get();
        }

        @Override
        public void inject(CloseTaskPrinoRioFragment fragment) {
            injectCloseTaskPrinoRioFragment(fragment);
        }
    }

    /**
     * Child scope for the need-another-executor page. Apart from its EmptyStateReducer, everything
     * it uses comes from the parent, including the cached SetReasonsError and CloseTask
     * interactors it shares with the reason child.
     */
    private static final class NeedAnotherExecutorComponentImpl implements CloseTaskNeedAnotherExecutorComponent {
        private final CloseTaskComponentImpl parentComponent;

        private final NeedAnotherExecutorComponentImpl needAnotherExecutorComponentImpl = this;

        Provider<EmptyStateReducer> provideInteractorProvider;

        Provider<CloseTaskNeedAnotherExecutorController> provideInitControllerProvider;

        Provider<CloseTaskNeedAnotherExecutorPresenterFactory> providePresentationProvider;

        /**
         * The parent is stored before initialize reads its providers.
         */
        NeedAnotherExecutorComponentImpl(CloseTaskComponentImpl parentComponentParam, CloseTaskNeedAnotherExecutorModule initModuleParam) {
            this.parentComponent = parentComponentParam;

            initialize(initModuleParam);
        }

        private void initialize(final CloseTaskNeedAnotherExecutorModule initModuleParam) {
            // The reducer is built from the module alone.
            this.provideInteractorProvider = DoubleCheck.provider(ProvidedDataFactory.create(initModuleParam));

            // Here the dispatcher comes before BaseControllerDependencies, matching this factory's
            // create signature. The first argument reads parentComponent without the this. prefix,
            // but it is the same field.
            this.provideInitControllerProvider = DoubleCheck
                    .provider(CloseTaskNeedAnotherExecutorControllerFactory.create(initModuleParam, parentComponent.provideCachedThreadPoolDispatcherProvider, this.parentComponent.provideBaseControllerProvider, this.provideInteractorProvider, this.parentComponent.provideSetReasonsErrorInteractorProvider, this.parentComponent.provideCloseTaskInteractorProvider, this.parentComponent.provideCloseTaskRequestProvider, this.parentComponent.raiseInSearchProvider, this.parentComponent.providesErrorHandlerProvider));

            // The presenter factory shares the controller's reducer and takes nothing from the
            // parent.
            this.providePresentationProvider = DoubleCheck
                    .provider(CloseTaskNeedAnotherExecutorPresentationFactory.create(initModuleParam, this.provideInteractorProvider));

        }

        /**
         * Injects this child's cached controller into the fragment.
         */
        private CloseTaskNeedAnotherExecutorFragment injectCloseTaskNeedAnotherExecutorFragment(CloseTaskNeedAnotherExecutorFragment instance) {
            CloseTaskNeedAnotherExecutorFragmentInjector.injectController(instance, this.provideInitControllerProvider.get());
            return instance;
        }

        /**
         * Returns the cached presenter factory, the same on every call for this child.
         */
        @Override
        public CloseTaskNeedAnotherExecutorPresenterFactory getPresentation() {
            return this.providePresentationProvider.get();
        }

        @Override
        public void inject(CloseTaskNeedAnotherExecutorFragment fragment) {
            injectCloseTaskNeedAnotherExecutorFragment(fragment);
        }
    }

    /**
     * Child scope for the reason page. It owns only its reducer, controller and presenter factory.
     * Its controller takes more parent dependencies than any other controller here, including the
     * EventHandler.
     */
    private static final class ReasonComponentImpl implements CloseTaskReasonComponent {
        private final CloseTaskComponentImpl parentComponent;

        private final ReasonComponentImpl reasonComponentImpl = this;

        Provider<CloseTaskReasonReducer> provideReducerProvider;

        Provider<CloseTaskReasonController> provideControllerProvider;

        Provider<CloseTaskReasonPresenterFactory> providePresentationProvider;


        /**
         * The parent is stored before initialize reads its providers.
         */
        ReasonComponentImpl(CloseTaskComponentImpl parentComponentParam, CloseTaskReasonModule reasonModuleParam) {
            this.parentComponent = parentComponentParam;

            initialize(reasonModuleParam);
        }

        private void initialize(final CloseTaskReasonModule reasonModuleParam) {
            // Like the PrinoRio reducer, this reducer reads the parent's locker and repository.
            this.provideReducerProvider = DoubleCheck
                    .provider(CloseTaskReasonReducerFactory.create(reasonModuleParam, this.parentComponent.providesDataLockerProvider, this.parentComponent.providesTaskReasonRepositoryProvider));

            // Wires the parent's update, set-error, close and selected-type interactors, plus the
            // lifecycle callbacks, request, ResourceProvider and EventHandler. Argument order must
            // follow the factory's create signature.
            this.provideControllerProvider = DoubleCheck
                    .provider(CloseTaskReasonControllerFactory.create(reasonModuleParam, this.provideReducerProvider, this.parentComponent.provideCachedThreadPoolDispatcherProvider, this.parentComponent.provideBaseControllerProvider, this.parentComponent.provideUpdateCloseTaskInteractorProvider, this.parentComponent.provideSetReasonsErrorInteractorProvider, this.parentComponent.provideCloseTaskInteractorProvider, this.parentComponent.provideGetSelectedReasonTypeInteractorProvider, this.parentComponent.provideLifecycleCallbacksProvider, this.parentComponent.provideCloseTaskRequestProvider, this.parentComponent.providesErrorHandlerProvider, this.parentComponent.provideEventHandlerProvider));

            // The qualified name is the factory class, while the provided type is the imported
            // CloseTaskReasonPresenterFactory. It shares the reducer with the controller.
            this.providePresentationProvider = DoubleCheck
                    .provider(app.closeTask.factory.CloseTaskReasonPresenterFactory.create(reasonModuleParam, this.provideReducerProvider));
        }


        /**
         * Injects this child's cached controller into the fragment.
         */
        private CloseTaskReasonFragment injectCloseTaskReasonFragment(CloseTaskReasonFragment instance) {
            CloseTaskReasonFragmentInjector.injectController(instance, this.provideControllerProvider.get());
            return instance;
        }

        /**
         * Returns the cached presenter factory, the same on every call for this child.
         */
        @Override
        public CloseTaskReasonPresenterFactory getPresentationModule() {
            return this.providePresentationProvider.get();
        }

        @Override
        public void inject(CloseTaskReasonFragment fragment) {
            injectCloseTaskReasonFragment(fragment);
        }
    }

    /**
     * Each builder keeps only the parent. Calling create twice on one builder gives two
     * independent children with separate caches, which still share the parent's cached objects.
     */
    private static final class ReasonComponentBuilder implements CloseTaskReasonComponent.Factory {
        private final CloseTaskComponentImpl parentComponent;

        private ReasonComponentBuilder(CloseTaskComponentImpl parentComponentParam) {
            this.parentComponent = parentComponentParam;
        }

        @Override
        public CloseTaskReasonComponent create(CloseTaskReasonModule module) {
            // A null module fails here with NullPointerException before any child wiring runs.
            Preconditions.checkNotNull(module);
            return new ReasonComponentImpl(this.parentComponent, module);
        }
    }

    /**
     * Builds PrinoRio children bound to the stored parent.
     */
    private static final class PrinoRioComponentBuilder implements CloseTaskPrinoRioComponent.Factory {
        private final CloseTaskComponentImpl parentComponent;

        private PrinoRioComponentBuilder(CloseTaskComponentImpl parentComponentParam) {
            this.parentComponent = parentComponentParam;
        }

        @Override
        public CloseTaskPrinoRioComponent create(CloseTaskPrinoRioModule prinoRioModule) {
            // A null module fails here before the child reads any parent provider.
            Preconditions.checkNotNull(prinoRioModule);
            return new PrinoRioComponentImpl(this.parentComponent, prinoRioModule);
        }
    }

    /**
     * Builds need-another-executor children bound to the stored parent.
     */
    private static final class NeedAnotherExecutorComponentBuilder implements CloseTaskNeedAnotherExecutorComponent.InitComponentFactory{
        private final CloseTaskComponentImpl parentComponent;

        private NeedAnotherExecutorComponentBuilder(CloseTaskComponentImpl parentComponentParam) {
            this.parentComponent = parentComponentParam;
        }

        @Override
        public CloseTaskNeedAnotherExecutorComponent create(CloseTaskNeedAnotherExecutorModule initModule) {
            // A null module fails here before the child is wired.
            Preconditions.checkNotNull(initModule);
            return new NeedAnotherExecutorComponentImpl(this.parentComponent, initModule);
        }
    }

    /**
     * Builds work-state children bound to the stored parent.
     */
    private static final class WorkStateComponentBuilder implements CloseTaskWorkStateComponent.CloseTaskWorkStateComponentFactory{
        private final CloseTaskComponentImpl parentComponent;

        private WorkStateComponentBuilder(CloseTaskComponentImpl parentComponentParam) {
            this.parentComponent = parentComponentParam;
        }

        @Override
        public CloseTaskWorkStateComponent create(CloseTaskWorkStateModule workStateModule) {
            // A null module fails here, before the child builds its own repository.
            Preconditions.checkNotNull(workStateModule);
            return new WorkStateComponentImpl(this.parentComponent, workStateModule);
        }
    }
}
