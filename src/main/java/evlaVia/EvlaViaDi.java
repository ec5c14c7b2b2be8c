/*
 * Builds the dependency graph for the EvlaVia flow and its two child screens, score and review. A
 * root component takes a module and an AppComponent. Its initialize method fills scoped providers
 * for the reducer, repository, use cases, controller, presenter factory, action and request, plus
 * unscoped adapters that re-read app-wide services. Child components come from the root through
 * getContentState and getSideEffects and read the root's provider fields directly. The children
 * therefore share the root's repository, use cases, action and request, while each child holds its
 * own reducer, controller and presenter factory. Fragments receive only a controller, through the
 * inject methods.
 */
package evlaVia;

import app.di2.AppComponent;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.pelvaLio.EvlaViaRequest;
import com.zalmefen.pelvaLioImpl.completed.main.android.EvlaViaFragment;
import com.zalmefen.pelvaLioImpl.completed.main.android.EvlaViaFragmentMembersInjector;
import com.zalmefen.pelvaLioImpl.completed.main.interactors.EvlaViaReducer;
import com.zalmefen.pelvaLioImpl.completed.main.interactors.GetEvlaVia;
import com.zalmefen.pelvaLioImpl.completed.main.interactors.InitEvlaVia;
import com.zalmefen.pelvaLioImpl.completed.main.interactors.UpdateEvlaVia;
import com.zalmefen.pelvaLioImpl.completed.main.presentation.EvlaViaController;
import com.zalmefen.pelvaLioImpl.completed.pages.review.android.EvlaViaReviewFragment;
import com.zalmefen.pelvaLioImpl.completed.pages.review.android.EvlaViaReviewFragmentMembersInjector;
import com.zalmefen.pelvaLioImpl.completed.pages.review.interactors.EvlaViaReviewReducer;
import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewController;
import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewPresenterFactory;
import com.zalmefen.pelvaLioImpl.completed.pages.score.android.EvlaViaScoreFragment;
import com.zalmefen.pelvaLioImpl.completed.pages.score.android.EvlaViaScoreFragmentMembersInjector;
import com.zalmefen.pelvaLioImpl.completed.pages.score.interactors.EvlaViaScoreReducer;
import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.EvlaViaScoreController;
import com.zalmefen.network.interactors.solutions.ApproveExecution;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import analytics.core.EventHandler;
import app.callback.Action;
import evlaViaData.EvlaViaRepository;
import finishing.review.EvlaViaReviewComponent;
import finishing.review.EvlaViaReviewControllerFactory;
import finishing.review.EvlaViaReviewModule;
import finishing.review.ReviewPresenterFactory;
import finishing.review.ReviewReducerFactory;
import finishTaskScore.ScoreComponentHolder;
import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.ScorePresenterFactory;
import finishTaskScore.ScoreStoreFactory;
import app.inappreview.impl.InAppReviewManager;
import app.resources.ResourceProvider;

public final class EvlaViaDi {
    /**
     * Each call returns a fresh, stateless builder.
     */
    public static EvlaViaComponent.Factory factory() {
        return new ComponentBuilder();
    }

    /**
     * The root scope. Its DoubleCheck providers build at most once per instance, and every child
     * created from this instance reuses them.
     */
    private static final class EvlaViaComponentImpl implements EvlaViaComponent {
        private final EvlaViaComponentImpl self = this;
        dagger.internal.Provider<CachedThreadPoolDispatcher> osProvider;

        dagger.internal.Provider<EvlaViaReducer> reducerProvider;

        dagger.internal.Provider<BaseControllerDependencies> dependenciesProvider;

        dagger.internal.Provider<DataLocker> dataLockerProvider;

        dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

        /**
         * One repository per root component. The main init use case, the update and get use cases
         * and both child reducers all read from it.
         */
        dagger.internal.Provider<EvlaViaRepository> repositoryProvider;

        dagger.internal.Provider<ResourceProvider> uiFacadeProvider;

        dagger.internal.Provider<InitEvlaVia> initProvider;

        dagger.internal.Provider<EvlaViaController> controllerProvider;

        dagger.internal.Provider<com.zalmefen.pelvaLioImpl.completed.main.presentation.PresenterFactory> presenterProvider;

        dagger.internal.Provider<UpdateEvlaVia> updateProvider;

        dagger.internal.Provider<GetEvlaVia> getProvider;

        dagger.internal.Provider<Action> actionProvider;

        dagger.internal.Provider<EvlaViaRequest> requestProvider;

        dagger.internal.Provider<EventHandler> dnProvider;

        dagger.internal.Provider<ApproveExecution> approveExecutionProvider;

        dagger.internal.Provider<InAppReviewManager> wfProvider;

        EvlaViaComponentImpl(EvlaViaModule evlaViaModule,
                AppComponent appComponent) {
            initialize(evlaViaModule, appComponent);
        }

        /**
         * Each field must be set before a later line passes it to create, because create copies
         * the provider reference at that moment. The child components can only be created after
         * this constructor finishes, so the root fields they read are already set by then.
         */
        private void initialize(EvlaViaModule evlaViaModule,
                AppComponent appComponent) {
            osProvider = new OsProvider(appComponent);
            // The root reducer needs only the module. The main controller and the main presenter
            // factory share it.
            reducerProvider =
                    dagger.internal.DoubleCheck.provider(InteractorFactory.create(evlaViaModule));
            dependenciesProvider = new ControllerProvider(appComponent);
            dataLockerProvider = new DataLockerProvider(appComponent);
            repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
            repositoryProvider =
                    dagger.internal.DoubleCheck.provider(RepositoryFactory.create(evlaViaModule, repositoryDelegateProvider));
            uiFacadeProvider = new UiFacadeProvider(appComponent);
            // Unlike the update and get use cases, the init use case also receives the resource
            // provider.
            initProvider =
                    dagger.internal.DoubleCheck.provider(InitFactory.create(evlaViaModule,
                            dataLockerProvider, repositoryProvider, uiFacadeProvider));
            controllerProvider =
                    dagger.internal.DoubleCheck.provider(ControllerFactory.create(evlaViaModule,
                            osProvider, reducerProvider, dependenciesProvider, initProvider));
            // The presenter factory depends only on the reducer. Calling getPresenter therefore
            // builds the reducer but not the controller.
            presenterProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(evlaViaModule, reducerProvider));
            updateProvider =
                    dagger.internal.DoubleCheck.provider(UpdateEvlaViaFactory.create(evlaViaModule,
                            dataLockerProvider, repositoryProvider));
            getProvider =
                    dagger.internal.DoubleCheck.provider(GetEvlaViaFactory.create(evlaViaModule,
                            dataLockerProvider, repositoryProvider));
            // The module builds the action from the root controller, so the first get here also
            // forces the controller to be built. The score controller is the only consumer of this
            // action.
            actionProvider = dagger.internal.DoubleCheck.provider(EvlaViaPresenterFactory.create(evlaViaModule, controllerProvider));
            // A scoped request from the module, handed to both child controllers.
            requestProvider = dagger.internal.DoubleCheck.provider(RequestFactory.create(evlaViaModule));
            // These three adapters serve only the child components. The dn adapter goes to both
            // children, while approveExecution and wf go to review only.
            dnProvider = new DnProvider(appComponent);
            approveExecutionProvider = new ApproveExecutionProvider(appComponent);
            wfProvider = new WfProvider(appComponent);
        }

        /**
         * Sets only the controller. Repeated calls give every fragment the same scoped controller.
         */
        private EvlaViaFragment injectFragment(EvlaViaFragment fragment) {
            EvlaViaFragmentMembersInjector.injectController(fragment, controllerProvider.get());
            return fragment;
        }

        @Override
        public com.zalmefen.pelvaLioImpl.completed.main.presentation.PresenterFactory getPresenter() {
            return presenterProvider.get();
        }

        @Override
        public ScoreComponentHolder.Factory getContentState() {
            // Returns a new builder on each call, bound to this root. Each score component built
            // from it gets its own reducer, controller and presenter factory.
            return new ScoreComponentBuilder(self);
        }

        @Override
        public EvlaViaReviewComponent.Factory getSideEffects() {
            // Works the same way as getContentState, but for review components.
            return new ReviewComponentBuilder(self);
        }

        @Override
        public void injectInto(EvlaViaFragment fragment) {
            injectFragment(fragment);
        }

        private static final class OsProvider implements dagger.internal.Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        private static final class ControllerProvider implements dagger.internal.Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

        private static final class DataLockerProvider implements dagger.internal.Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements dagger.internal.Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
            }
        }

        private static final class UiFacadeProvider implements dagger.internal.Provider<ResourceProvider> {
            private final AppComponent appComponent;

            UiFacadeProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }

        /**
         * Supplies the EventHandler that the AppComponent returns from getDealRepository, and
         * reads it again on each get.
         */
        private static final class DnProvider implements dagger.internal.Provider<EventHandler> {
            private final AppComponent appComponent;

            DnProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
            }
        }

        private static final class ApproveExecutionProvider implements dagger.internal.Provider<ApproveExecution> {
            private final AppComponent appComponent;

            ApproveExecutionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ApproveExecution get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.approveExecution());
            }
        }

        /**
         * Supplies the InAppReviewManager returned by getPlatformCache. Only the review controller
         * uses it.
         */
        private static final class WfProvider implements dagger.internal.Provider<InAppReviewManager> {
            private final AppComponent appComponent;

            WfProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public InAppReviewManager get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getPlatformCache());
            }
        }
    }

    private static final class ReviewComponentBuilder implements EvlaViaReviewComponent.Factory {
        private final EvlaViaComponentImpl component;

        private ReviewComponentBuilder(EvlaViaComponentImpl component) {
            this.component = component;
        }

        @Override
        public EvlaViaReviewComponent create(EvlaViaReviewModule module) {
            // Rejects a null module before building the review component.
            dagger.internal.Preconditions.checkNotNull(module);
            return new ReviewComponentImpl(component, module);
        }
    }

    private static final class ScoreComponentBuilder implements ScoreComponentHolder.Factory {
        private final EvlaViaComponentImpl component;

        private ScoreComponentBuilder(EvlaViaComponentImpl component) {
            this.component = component;
        }

        @Override
        public ScoreComponentHolder create(ScoreStoreFactory store) {
            // Rejects a null store before building the score component.
            dagger.internal.Preconditions.checkNotNull(store);
            return new ScoreComponentImpl(component, store);
        }
    }

    /**
     * The child scope for the score screen. Its providers are lambdas over the store rather than
     * factory classes. Each lambda reads the root's provider fields when it is first invoked, not
     * when initialize runs.
     */
    private static final class ScoreComponentImpl implements ScoreComponentHolder {
        private final ScoreComponentImpl self = this;
        private final EvlaViaComponentImpl component;

        dagger.internal.Provider<EvlaViaScoreReducer> reducerProvider;

        dagger.internal.Provider<EvlaViaScoreController> controllerProvider;

        dagger.internal.Provider<ScorePresenterFactory> presenterProvider;

        ScoreComponentImpl(EvlaViaComponentImpl component,
                ScoreStoreFactory store) {
            // This field is assigned before initialize runs, and the lambdas built there
            // dereference it later.
            this.component = component;
            initialize(store);
        }

        private void initialize(final ScoreStoreFactory store) {
            // The reducer is built once per score component from the root's data locker and
            // repository.
            reducerProvider = dagger.internal.DoubleCheck.provider(() -> store.provideReducer(component.dataLockerProvider.get(), component.repositoryProvider.get()));
            // Arguments follow the order the store method declares: this child's reducer, then the
            // root's dependencies, dispatcher, update and get use cases, action, request and event
            // handler. The first get also forces the root's action, and with it the root
            // controller, to be built.
            controllerProvider = dagger.internal.DoubleCheck.provider(() -> store.provideController(reducerProvider.get(), component.dependenciesProvider.get(), component.osProvider.get(), component.updateProvider.get(), component.getProvider.get(), component.actionProvider.get(), component.requestProvider.get(), component.dnProvider.get()));
            // Receives the same reducer instance as the controller, so the score presenter and
            // controller work on one reducer.
            presenterProvider = dagger.internal.DoubleCheck.provider(() -> store.providePresenterFactory(reducerProvider.get(), component.uiFacadeProvider.get()));
        }

        private EvlaViaScoreFragment injectFragment(EvlaViaScoreFragment fragment) {
            EvlaViaScoreFragmentMembersInjector.injectController(fragment, controllerProvider.get());
            return fragment;
        }

        @Override
        public ScorePresenterFactory getPresenter() {
            return presenterProvider.get();
        }

        @Override
        public void inject(EvlaViaScoreFragment fragment) {
            injectFragment(fragment);
        }
    }

    /**
     * The child scope for the review screen. Unlike the score child, it passes the root's provider
     * objects into create calls during initialize. This works because the root is fully
     * constructed before any child exists.
     */
    private static final class ReviewComponentImpl implements EvlaViaReviewComponent {
        private final ReviewComponentImpl self = this;
        private final EvlaViaComponentImpl component;

        dagger.internal.Provider<EvlaViaReviewReducer> reducerProvider;

        dagger.internal.Provider<EvlaViaReviewController> controllerProvider;

        dagger.internal.Provider<EvlaViaReviewPresenterFactory> presenterProvider;

        ReviewComponentImpl(EvlaViaComponentImpl component,
                EvlaViaReviewModule module) {
            this.component = component;
            initialize(module);
        }

        private void initialize(final EvlaViaReviewModule module) {
            reducerProvider =
                    dagger.internal.DoubleCheck.provider(ReviewReducerFactory.create(module, component.dataLockerProvider, component.repositoryProvider));
            // The review controller takes eleven inputs: its own reducer plus ten root providers.
            // Among them, approveExecution and wf are used by no other binding in this file.
            controllerProvider =
                    dagger.internal.DoubleCheck.provider(EvlaViaReviewControllerFactory.create(module,
                            reducerProvider, component.osProvider, component.dependenciesProvider,
                            component.updateProvider, component.getProvider, component.approveExecutionProvider,
                            component.requestProvider, component.uiFacadeProvider, component.dnProvider,
                            component.wfProvider));
            // Receives the same scoped reducer as the review controller.
            presenterProvider =
                    dagger.internal.DoubleCheck.provider(ReviewPresenterFactory.create(module, reducerProvider, component.uiFacadeProvider));
        }

        private EvlaViaReviewFragment injectFragment(EvlaViaReviewFragment fragment) {
            EvlaViaReviewFragmentMembersInjector.injectController(fragment, controllerProvider.get());
            return fragment;
        }

        @Override
        public EvlaViaReviewPresenterFactory getPresenter() {
            return presenterProvider.get();
        }

        @Override
        public void inject(EvlaViaReviewFragment fragment) {
            injectFragment(fragment);
        }
    }

    private static final class ComponentBuilder implements EvlaViaComponent.Factory {
        @Override
        public EvlaViaComponent createComponent(EvlaViaModule
                evlaViaModule, AppComponent appComponent) {
            // Both inputs are null-checked here, so a missing module or app component fails at
            // creation rather than on the first get.
            dagger.internal.Preconditions.checkNotNull(evlaViaModule);
            dagger.internal.Preconditions.checkNotNull(appComponent);
            return new EvlaViaComponentImpl(evlaViaModule, appComponent);
        }
    }
}
