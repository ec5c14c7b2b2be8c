/*
 * Builds the object graph for an edit-review screen and six child pages. A static factory checks
 * its inputs and creates a root component, whose constructor fills provider fields from the module
 * and from app-component getters. DoubleCheck providers create their object on first get() and
 * reuse it. The app-component providers call their getter again on every get(). Each child factory
 * holds the root and builds a child component that mixes its own module or dependencies with the
 * root's provider fields, so the repository and edit-review objects held in the root are shared by
 * the root fragment and every page built from it.
 */
package app.ralvonia;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import featuring.FeaturingManager;
import app.ralvonia.feedbackforcreator.FeedbackForCreatorComponent;
import app.ralvonia.feedbackforcreator.FeedbackForCreatorModule;
import app.feedbackforcreator.FeedbackForCreatorControllerFactory;
import app.feedbackforcreator.FeedbackForCreatorPresenterFactoryFactory;
import app.feedbackforcreator.FeedbackForCreatorReducerFactory;
import app.feedbackforcreator.GetFeedbackForCreatorFactory;
import app.feedbackforcreator.UploadPhotoFactory;
import aldeTo.AldeToComponent;
import aldeTo.AldeToModule;
import app.aldeto.AldeToControllerFactory;
import app.aldeto.AldeToPresenterFactoryFactory;
import app.aldeto.AldeToReducerFactory;
import app.aldeto.GetAldeToFactory;
import app.resources.ResourceProvider;
import app.review.EditReviewRepository;
import app.review.ReviewService;
import app.scoringacceptedforcreator.ScoringAcceptedForCreatorComponent;
import app.scoringacceptedforcreator.ScoringAcceptedForCreatorComponent.ScoringAcceptedForCreatorDependencies;
import app.scoringacceptedforcreator.ScoringAcceptedForCreatorControllerFactory;
import app.scoringacceptedforcreator.ScoringAcceptedForCreatorPresenterFactoryFactory;
import app.scoringacceptedforcreator.ScoringAcceptedForCreatorReducerFactory;
import app.scoringacceptedforexecutor.ScoringAcceptedForExecutorComponent;
import app.scoringacceptedforexecutor.ScoringAcceptedForExecutorComponent.ScoringAcceptedForExecutorDependencies;
import app.scoringacceptedforexecutor.ScoringAcceptedForExecutorControllerFactory;
import app.scoringacceptedforexecutor.ScoringAcceptedForExecutorPresenterFactoryFactory;
import app.scoringacceptedforexecutor.ScoringAcceptedForExecutorReducerFactory;
import app.ralvonia.ScoringDeclinedForCreatorComponent.ChildComponentModule;
import di.EditReviewModule;
import app.scoringdeclinedforcreator.ScoringDeclinedForCreatorControllerFactory;
import app.scoringdeclinedforcreator.ScoringDeclinedForCreatorPresenterFactoryFactory;
import app.scoringdeclinedforcreator.ScoringDeclinedForCreatorReducerFactory;
import app.scoringdeclinedforexecutor.ScoringDeclinedForExecutorComponent;
import app.scoringdeclinedforexecutor.ScoringDeclinedForExecutorComponent.ScoringDeclinedForExecutorDependencies;
import app.scoringdeclinedforexecutor.ScoringDeclinedForExecutorControllerFactory;
import app.scoringdeclinedforexecutor.ScoringDeclinedForExecutorPresenterFactoryFactory;
import app.scoringdeclinedforexecutor.ScoringDeclinedForExecutorReducerFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.ralvoNiaImpl.android.EditReviewFragment;
import com.zalmefen.ralvoNiaImpl.android.EditReviewFragmentInjector;
import com.zalmefen.ralvoNiaImpl.interactors.EditReview;
import com.zalmefen.ralvoNiaImpl.interactors.GetReviewResult;
import com.zalmefen.ralvoNiaImpl.interactors.GetReviewRole;
import com.zalmefen.ralvoNiaImpl.interactors.InitEditReview;
import com.zalmefen.ralvoNiaImpl.interactors.UploadReview;
import com.zalmefen.ralvoNiaImpl.interactors.UploadReviewReducer;
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android.FeedbackForCreatorFragment;
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.android.FeedbackForCreatorFragmentInjector;
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.FeedbackForCreatorReducer;
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.GetFeedbackForCreator;
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.UploadPhoto;
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorController;
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation.FeedbackForCreatorPresenterFactory;
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.android.AldeToFragment;
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.android.AldeToFragmentInjector;
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.interactors.AldeToReducer;
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.interactors.GetAldeTo;
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation.AldeToController;
import com.zalmefen.ralvoNiaImpl.pages.aldeTo.presentation.AldeToPresenterFactory;
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.android.ScoringAcceptedForCreatorFragment;
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.android.ScoringAcceptedForCreatorFragmentInjector;
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.interactors.ScoringAcceptedForCreatorReducer;
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation.ScoringAcceptedForCreatorController;
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForCreator.presentation.ScoringAcceptedForCreatorPresenterFactory;
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.android.ScoringAcceptedForExecutorFragment;
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.android.ScoringAcceptedForExecutorFragmentInjector;
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.interactors.ScoringAcceptedForExecutorReducer;
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation.ScoringAcceptedForExecutorController;
import com.zalmefen.ralvoNiaImpl.pages.scoringAcceptedForExecutor.presentation.ScoringAcceptedForExecutorPresenterFactory;
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.android.ScoringDeclinedForCreatorFragment;
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.android.ScoringDeclinedForCreatorFragmentInjector;
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.interactors.ScoringDeclinedForCreatorReducer;
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation.ScoringDeclinedForCreatorController;
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForCreator.presentation.ScoringDeclinedForCreatorPresenterFactory;
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.android.ScoringDeclinedForExecutorFragment;
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.android.ScoringDeclinedForExecutorFragmentInjector;
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.interactors.ScoringDeclinedForExecutorReducer;
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorController;
import com.zalmefen.ralvoNiaImpl.pages.scoringDeclinedForExecutor.presentation.ScoringDeclinedForExecutorPresenterFactory;
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewController;
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewEvents;
import com.zalmefen.ralvoNiaImpl.presentation.EditReviewPresenterFactory;
import com.zalmefen.imageUploading.interactors.UploadImage;
import com.zalmefen.network.interactors.service.DeleteContent;
import com.zalmefen.network.interactors.solutions.ApproveByExecutor;
import com.zalmefen.network.interactors.solutions.ApproveExecution;
import com.zalmefen.network.interactors.solutions.DeclineByExecutor;
import com.zalmefen.network.interactors.solutions.DeclineExecution;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Every component and factory class below is private, so callers reach this graph only through
 * factory() and the interfaces it returns.
 */
public final class DaggerEditReviewComponent {
    /**
     * Returns a new factory on each call; the factory has no fields, so any two instances behave
     * the same.
     */
    public static EditReviewComponent.Factory factory() {
        return new ComponentFactory();
    }

    /**
     * Each create call builds an independent root graph with its own memoized objects; nothing is
     * kept between calls.
     */
    private static final class ComponentFactory implements EditReviewComponent.Factory {
        @Override
        public EditReviewComponent create(AppComponent appComponent, FcmDependencies fcmDependencies,
                                          EditReviewModule module) {
            // All three inputs are checked before construction, so a null argument fails here with
            // a NullPointerException instead of later inside some provider's get().
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fcmDependencies);
            Preconditions.checkNotNull(module);
            // The constructor takes the module first, unlike create, which takes it last.
            return new EditReviewComponentImpl(module, appComponent, fcmDependencies);
        }
    }

    /**
     * Root graph. Its provider fields are package-private so that the child components, nested in
     * the same outer class, can read them. They are assigned only in the constructor's two
     * initialize steps.
     */
    private static final class EditReviewComponentImpl implements EditReviewComponent {
        /**
         * Reference handed to every child factory; a child component keeps this root reachable for
         * as long as the child lives.
         */
        private final EditReviewComponentImpl component = this;

        /**
         * Memoized, and passed to both the root controller and the presenter factory, so the two
         * work with one reducer instance.
         */
        Provider<UploadReviewReducer> reviewInteractorProvider;

        /**
         * Not memoized. The dependencies come from the app component and go into the root
         * controller and into every child controller.
         */
        Provider<BaseControllerDependencies> controllerProvider;

        /**
         * Memoized router taken from the module; the root controller and the feedback-for-creator
         * controller receive the same instance.
         */
        Provider<EditReviewComponent.EditReviewRouter> editReviewRouterProvider;

        /**
         * Supplies the ResourceProvider that the app component's getResourceManager() returns. It
         * feeds the review service, the root controller and the feedback and aldeTo children.
         */
        Provider<ResourceProvider> eventTrackerProvider;

        /**
         * This field and the next four are read from the app component on each get(). Within this
         * root they are used only to build the review service.
         */
        Provider<DeclineExecution> declineExecutionProvider;

        Provider<ApproveExecution> approveExecutionProvider;

        Provider<ApproveByExecutor> approveByExecutorProvider;

        Provider<DeclineByExecutor> declineByExecutorProvider;

        Provider<GetTask> getTaskProvider;

        /**
         * Memoized ReviewService built from the module, the resource provider and five network
         * interactors; the init and upload interactors share it.
         */
        Provider<ReviewService> reviewStateStoreProvider;

        /**
         * Used here only to build the edit-review repository below.
         */
        Provider<RepositoryDelegate> repositoryDelegateProvider;

        /**
         * Memoized EditReviewRepository shared by every root interactor and by every child reducer
         * and loader, which makes it the main state shared across all pages of one root component.
         */
        Provider<EditReviewRepository> reviewGatewayProvider;

        /**
         * Not memoized; each get() asks the app component again. It is passed next to the
         * repository to nearly every interactor and reducer.
         */
        Provider<DataLocker> dataLockerProvider;

        /**
         * This field and the next three hold memoized interactors that the root controller
         * receives in its constructor.
         */
        Provider<InitEditReview> initEditReviewProvider;

        Provider<GetReviewRole> getReviewRoleProvider;

        Provider<UploadReview> uploadReviewProvider;

        Provider<GetReviewResult> getReviewResultProvider;

        /**
         * Memoized, so every EditReviewFragment injected through the same root gets the same
         * controller instance.
         */
        Provider<EditReviewController> editReviewControllerProvider;

        /**
         * Shares reviewInteractorProvider with the controller above.
         */
        Provider<EditReviewPresenterFactory> editReviewPresenterProvider;

        /**
         * Memoized EditReview interactor. Each child controller receives this same root-level
         * instance, not a per-child copy.
         */
        Provider<EditReview> editReviewProvider;

        /**
         * Built from the root controller provider, so its first get() also creates the controller
         * if no fragment has been injected yet.
         */
        Provider<EditReviewEvents> editReviewViewModelProvider;

        /**
         * This field and the next four are assigned in initialize2 and read only by child
         * components, never by the root's own providers.
         */
        Provider<FeaturingManager> sessionProvider;

        Provider<CachedThreadPoolDispatcher> platformInfoProvider;

        Provider<EventHandler> resourcesProvider;

        Provider<UploadImage> uploadImageProvider;

        Provider<DeleteContent> deleteContentProvider;

        /**
         * Both initialize steps finish before the constructor returns, so every provider field is
         * set before a factory method can hand this instance to a child.
         */
        EditReviewComponentImpl(EditReviewModule editReviewComponent2Param,
                                AppComponent appComponentParam, FcmDependencies fcmDependenciesParam) {
            // initialize2 fills only fields that initialize never reads, so the two steps depend
            // on each other only in that both must complete before any child is built.
            initialize(editReviewComponent2Param, appComponentParam, fcmDependenciesParam);
            initialize2(editReviewComponent2Param, appComponentParam, fcmDependenciesParam);
        }

        /**
         * Order matters here: each create call receives the field values current at that moment. A
         * provider must therefore be assigned before any later line passes it on; moving a line
         * above its inputs would give that factory a null provider.
         */
        private void initialize(final EditReviewModule editReviewComponent2Param,
                                final AppComponent appComponentParam, final FcmDependencies fcmDependenciesParam) {
            // Nothing is built yet; DoubleCheck delays the wrapped factory until the first get(),
            // and it synchronizes that first creation so concurrent callers still share one
            // instance.
            this.reviewInteractorProvider = DoubleCheck.provider(EditReviewInteractorFactory.create(editReviewComponent2Param));
            this.controllerProvider = new ControllerProvider(appComponentParam);
            // The router comes only from the module, so it does not depend on any app-component
            // getter.
            this.editReviewRouterProvider = DoubleCheck.provider(ReviewApiFactory.create(editReviewComponent2Param));
            this.eventTrackerProvider = new EventTrackerProvider(appComponentParam);
            this.declineExecutionProvider = new DeclineExecutionProvider(appComponentParam);
            this.approveExecutionProvider = new ApproveExecutionProvider(appComponentParam);
            this.approveByExecutorProvider = new ApproveByExecutorProvider(appComponentParam);
            this.declineByExecutorProvider = new DeclineByExecutorProvider(appComponentParam);
            this.getTaskProvider = new GetTaskProvider(appComponentParam);
            // Worked example: on the first get(), the factory asks each of its six providers for a
            // value, and the five network ones call their app-component getters at that moment.
            // The result is kept, so a later get() returns the same ReviewService without touching
            // the app component again.
            this.reviewStateStoreProvider = DoubleCheck.provider(SolutionActionsFactory.create(
                    editReviewComponent2Param,
                    eventTrackerProvider,
                    declineExecutionProvider,
                    approveExecutionProvider,
                    approveByExecutorProvider,
                    declineByExecutorProvider,
                    getTaskProvider
            ));
            this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);
            this.reviewGatewayProvider = DoubleCheck.provider(RepositoryFactory.create(editReviewComponent2Param, repositoryDelegateProvider));
            this.dataLockerProvider = new DataLockerProvider(appComponentParam);
            // Needs reviewStateStoreProvider and reviewGatewayProvider, both assigned above;
            // passing them in this order keeps the factory from receiving null.
            this.initEditReviewProvider = DoubleCheck.provider(InitEditReviewFactory.create(editReviewComponent2Param, this.reviewStateStoreProvider, this.reviewGatewayProvider, this.dataLockerProvider));
            this.getReviewRoleProvider = DoubleCheck.provider(GetReviewRoleFactory.create(editReviewComponent2Param, this.dataLockerProvider, this.reviewGatewayProvider));
            // The upload interactor shares the same repository and review service as the init
            // interactor, so data loaded by one is visible to the other.
            this.uploadReviewProvider = DoubleCheck.provider(UploadReviewFactory.create(editReviewComponent2Param, this.dataLockerProvider, this.reviewGatewayProvider, this.reviewStateStoreProvider));
            this.getReviewResultProvider = DoubleCheck.provider(GetReviewResultFactory.create(editReviewComponent2Param, this.dataLockerProvider, this.reviewGatewayProvider));
            // The controller takes nine inputs. Its first get() triggers creation of the reducer,
            // router, four interactors and review service, and the base dependencies and resource
            // provider are read from the app component at that moment.
            this.editReviewControllerProvider = DoubleCheck.provider(EditReviewControllerFactory.create(editReviewComponent2Param, reviewInteractorProvider, controllerProvider, editReviewRouterProvider, initEditReviewProvider, getReviewRoleProvider, uploadReviewProvider, getReviewResultProvider, eventTrackerProvider));
            // Reusing reviewInteractorProvider means the presenter factory and the controller hold
            // one reducer; a separate provider here would give them two reducers.
            this.editReviewPresenterProvider = DoubleCheck.provider(EditReviewPresenterFactoryFactory.create(editReviewComponent2Param, reviewInteractorProvider));
            this.editReviewProvider = DoubleCheck.provider(EditReviewFactory.create(editReviewComponent2Param, this.dataLockerProvider, this.reviewGatewayProvider));
            this.editReviewViewModelProvider = DoubleCheck.provider(EditReviewViewFactory.create(editReviewComponent2Param, this.editReviewControllerProvider));
        }

        private void initialize2(final EditReviewModule editReviewComponent2Param,
                                 final AppComponent appComponentParam, final FcmDependencies fcmDependenciesParam) {
            // These five providers read the app component afresh on each get() and are not
            // memoized, so a child built later gets whatever the app component returns at that
            // time.
            this.sessionProvider = new SessionProvider(appComponentParam);
            this.platformInfoProvider = new PlatformInfoProvider(appComponentParam);
            this.resourcesProvider = new ResourcesProvider(appComponentParam);
            this.uploadImageProvider = new UploadImageProvider(appComponentParam);
            this.deleteContentProvider = new DeleteContentProvider(appComponentParam);
        }

        /**
         * Fetches the memoized controller and stores it in the fragment through its injector.
         * Injecting a second fragment from the same root hands over the same controller.
         */
        private EditReviewFragment injectEditReviewFragment(EditReviewFragment editReviewFragment) {
            // The get() here is what first builds the controller and its dependency chain, unless
            // something else already asked for it.
            EditReviewFragmentInjector.injectController(editReviewFragment, editReviewControllerProvider.get());
            // The fragment is returned for chaining, and inject ignores the return value.
            return editReviewFragment;
        }

        /**
         * Returns the memoized presenter factory, so repeated calls give one instance per root.
         */
        @Override
        public EditReviewPresenterFactory getEditReviewPresenterFactory() {
            return this.editReviewPresenterProvider.get();
        }

        /**
         * A new factory object comes back on each call, but every such factory points at this same
         * root, so all children it creates share the root's memoized objects.
         */
        @Override
        public ScoringDeclinedForCreatorComponent.Factory scoringDeclinedForCreatorComponentFactory() {
            return new ScoringDeclinedForCreatorComponentFactory(component);
        }

        @Override
        public ScoringAcceptedForExecutorComponent.Factory scoringAcceptedForExecutorComponentFactory() {
            return new ScoringAcceptedForExecutorComponentFactory(component);
        }

        /**
         * This child factory also wraps this root, so an aldeTo child shares the root's
         * repository, EditReview interactor and events object.
         */
        @Override
        public AldeToComponent.AldeToComponentFactory aldeToComponentFactory() {
            return new AldeToComponentFactory(component);
        }

        /**
         * Delegates to the private helper, which does the actual field injection.
         */
        @Override
        public void inject(EditReviewFragment editReviewFragment) {
            injectEditReviewFragment(editReviewFragment);
        }

        /**
         * Same pattern as the other factory methods: the new factory wraps this root.
         */
        @Override
        public ScoringDeclinedForExecutorComponent.Factory scoringDeclinedForExecutorComponentFactory() {
            return new ScoringDeclinedForExecutorComponentFactory(component);
        }

        /**
         * Feedback-for-creator children also draw on the providers set in initialize2.
         */
        @Override
        public FeedbackForCreatorComponent.Factory feedbackForCreatorComponentFactory() {
            return new FeedbackForCreatorComponentFactory(component);
        }

        /**
         * A new factory wrapping this root is returned on each call.
         */
        @Override
        public ScoringAcceptedForCreatorComponent.Factory scoringAcceptedForCreatorComponentFactory() {
            return new ScoringAcceptedForCreatorComponentFactory(component);
        }

        /**
         * Supplies the dispatcher returned by the app component's getOsInfo().
         * checkNotNullFromProvides throws a NullPointerException if that getter returns null, as
         * do all the providers below.
         */
        private static final class PlatformInfoProvider implements Provider<CachedThreadPoolDispatcher> {
            private final AppComponent appComponent;

            PlatformInfoProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                // No caching: each get() calls the app component again.
                return Preconditions.checkNotNullFromProvides(appComponent.getOsInfo());
            }
        }

        /**
         * Supplies the EventHandler returned by getDealRepository(); only the feedback-for-creator
         * controller uses it.
         */
        private static final class ResourcesProvider implements Provider<EventHandler> {
            private final AppComponent appComponent;

            ResourcesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                return Preconditions.checkNotNullFromProvides(appComponent.getDealRepository());
            }
        }

        /**
         * Supplies the FeaturingManager from getFeatureFlags(); only the feedback-for-creator
         * reducer reads it.
         */
        private static final class SessionProvider implements Provider<FeaturingManager> {
            private final AppComponent appComponent;

            SessionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeaturingManager get() {
                return Preconditions.checkNotNullFromProvides(appComponent.getFeatureFlags());
            }
        }

        /**
         * Wraps getUploadImage(); the feedback photo-upload interactor uses it together with
         * DeleteContent.
         */
        private static final class UploadImageProvider implements Provider<UploadImage> {
            private final AppComponent appComponent;

            UploadImageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UploadImage get() {
                return Preconditions.checkNotNullFromProvides(appComponent.getUploadImage());
            }
        }

        /**
         * Wraps getDataLocker(); nearly every interactor, reducer and loader in this graph
         * receives it.
         */
        private static final class DataLockerProvider implements Provider<DataLocker> {
            private final AppComponent appComponent;

            DataLockerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DataLocker get() {
                return Preconditions.checkNotNullFromProvides(appComponent.getDataLocker());
            }
        }

        private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
            private final AppComponent appComponent;

            RepositoryDelegateProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RepositoryDelegate get() {
                return Preconditions.checkNotNullFromProvides(appComponent.getRepositoryDelegate());
            }
        }

        /**
         * Wraps getResourceManager() and returns a ResourceProvider.
         */
        private static final class EventTrackerProvider implements Provider<ResourceProvider> {
            private final AppComponent appComponent;

            EventTrackerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                return Preconditions.checkNotNullFromProvides(appComponent.getResourceManager());
            }
        }

        /**
         * Wraps getTask(); only the review service factory uses it.
         */
        private static final class GetTaskProvider implements Provider<GetTask> {
            private final AppComponent appComponent;

            GetTaskProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetTask get() {
                return Preconditions.checkNotNullFromProvides(appComponent.getTask());
            }
        }

        /**
         * Wraps deleteContent(); the feedback photo-upload interactor receives it.
         */
        private static final class DeleteContentProvider implements Provider<DeleteContent> {
            private final AppComponent appComponent;

            DeleteContentProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeleteContent get() {
                return Preconditions.checkNotNullFromProvides(appComponent.deleteContent());
            }
        }

        /**
         * Wraps approveExecution() for the review service.
         */
        private static final class ApproveExecutionProvider implements Provider<ApproveExecution> {
            private final AppComponent appComponent;

            ApproveExecutionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ApproveExecution get() {
                return Preconditions.checkNotNullFromProvides(appComponent.approveExecution());
            }
        }

        /**
         * Wraps approveByExecutor() for the review service.
         */
        private static final class ApproveByExecutorProvider implements Provider<ApproveByExecutor> {
            private final AppComponent appComponent;

            ApproveByExecutorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ApproveByExecutor get() {
                return Preconditions.checkNotNullFromProvides(appComponent.approveByExecutor());
            }
        }

        /**
         * Wraps declineByExecutor() for the review service.
         */
        private static final class DeclineByExecutorProvider implements Provider<DeclineByExecutor> {
            private final AppComponent appComponent;

            DeclineByExecutorProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeclineByExecutor get() {
                return Preconditions.checkNotNullFromProvides(appComponent.declineByExecutor());
            }
        }

        /**
         * Wraps getBaseControllerDependencies(); every controller in this graph receives it.
         */
        private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
            private final AppComponent appComponent;

            ControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                return Preconditions.checkNotNullFromProvides(appComponent.getBaseControllerDependencies());
            }
        }

        /**
         * Wraps declineExecution() for the review service.
         */
        private static final class DeclineExecutionProvider implements Provider<DeclineExecution> {
            private final AppComponent appComponent;

            DeclineExecutionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeclineExecution get() {
                return Preconditions.checkNotNullFromProvides(appComponent.declineExecution());
            }
        }
    }

    /**
     * Holds the root so that each created child reads that root's provider fields.
     */
    private static final class ScoringDeclinedForCreatorComponentFactory implements ScoringDeclinedForCreatorComponent.Factory {
        private final EditReviewComponentImpl component;

        private ScoringDeclinedForCreatorComponentFactory(EditReviewComponentImpl component) {
            this.component = component;
        }

        @Override
        public ScoringDeclinedForCreatorComponent create(ChildComponentModule module) {
            // A null module fails here, before any child provider is built.
            Preconditions.checkNotNull(module);
            return new ScoringDeclinedForCreatorComponentImpl(component, module);
        }
    }

    private static final class ScoringAcceptedForExecutorComponentFactory implements ScoringAcceptedForExecutorComponent.Factory {
        private final EditReviewComponentImpl component;

        private ScoringAcceptedForExecutorComponentFactory(EditReviewComponentImpl component) {
            this.component = component;
        }

        @Override
        public ScoringAcceptedForExecutorComponent create(ScoringAcceptedForExecutorDependencies dependencies) {
            // The dependencies object becomes the instance that the child's InstanceFactory
            // returns, so null is refused up front.
            Preconditions.checkNotNull(dependencies);
            return new ScoringAcceptedForExecutorComponentImpl(component, dependencies);
        }
    }

    private static final class AldeToComponentFactory implements AldeToComponent.AldeToComponentFactory {
        private final EditReviewComponentImpl component;

        private AldeToComponentFactory(EditReviewComponentImpl component) {
            this.component = component;
        }

        @Override
        public AldeToComponent create(AldeToModule module) {
            // A null module fails here with a NullPointerException.
            Preconditions.checkNotNull(module);
            return new AldeToComponentImpl(component, module);
        }
    }

    private static final class ScoringDeclinedForExecutorComponentFactory implements ScoringDeclinedForExecutorComponent.Factory {
        private final EditReviewComponentImpl component;

        private ScoringDeclinedForExecutorComponentFactory(EditReviewComponentImpl component) {
            this.component = component;
        }

        @Override
        public ScoringDeclinedForExecutorComponent create(ScoringDeclinedForExecutorDependencies dependencies) {
            // Checked here because the child wraps this object with InstanceFactory.
            Preconditions.checkNotNull(dependencies);
            return new ScoringDeclinedForExecutorComponentImpl(component, dependencies);
        }
    }

    private static final class FeedbackForCreatorComponentFactory implements FeedbackForCreatorComponent.Factory {
        private final EditReviewComponentImpl component;

        private FeedbackForCreatorComponentFactory(EditReviewComponentImpl component) {
            this.component = component;
        }

        @Override
        public FeedbackForCreatorComponent create(FeedbackForCreatorModule module) {
            // A null module fails before any feedback provider is built.
            Preconditions.checkNotNull(module);
            return new FeedbackForCreatorComponentImpl(component, module);
        }
    }

    private static final class ScoringAcceptedForCreatorComponentFactory implements ScoringAcceptedForCreatorComponent.Factory {
        private final EditReviewComponentImpl component;

        private ScoringAcceptedForCreatorComponentFactory(EditReviewComponentImpl component) {
            this.component = component;
        }

        @Override
        public ScoringAcceptedForCreatorComponent create(ScoringAcceptedForCreatorDependencies dependencies) {
            // Null dependencies fail here, before the child wraps them.
            Preconditions.checkNotNull(dependencies);
            return new ScoringAcceptedForCreatorComponentImpl(component, dependencies);
        }
    }

    /**
     * Feedback-for-creator child. Its reducer, loader, photo upload, controller and presenter
     * factory are memoized per child instance, while the data locker, repository, EditReview
     * interactor, events object and router come from the parent.
     */
    private static final class FeedbackForCreatorComponentImpl implements FeedbackForCreatorComponent {
        private final FeedbackForCreatorComponentImpl self = this;

        private final EditReviewComponentImpl component;

        Provider<FeedbackForCreatorReducer> reducerProvider;

        Provider<GetFeedbackForCreator> getFeedbackProvider;

        Provider<UploadPhoto> uploadPhotoProvider;

        Provider<FeedbackForCreatorController> controllerProvider;

        Provider<FeedbackForCreatorPresenterFactory> presenterProvider;

        FeedbackForCreatorComponentImpl(EditReviewComponentImpl componentParam,
                                        FeedbackForCreatorModule feedbackForCreatorComponent2Param) {
            this.component = componentParam;
            // initialize must run first, because initialize2 passes reducerProvider, which
            // initialize assigns.
            initialize(feedbackForCreatorComponent2Param);
            initialize2(feedbackForCreatorComponent2Param);
        }

        private void initialize(final FeedbackForCreatorModule feedbackForCreatorComponent2Param) {
            // Reads component.sessionProvider, which the parent sets in initialize2; this is safe
            // because a child can only be built after the parent constructor has finished.
            this.reducerProvider = DoubleCheck.provider(FeedbackForCreatorReducerFactory.create(feedbackForCreatorComponent2Param, component.dataLockerProvider, component.reviewGatewayProvider, component.sessionProvider));
            this.getFeedbackProvider = DoubleCheck.provider(GetFeedbackForCreatorFactory.create(feedbackForCreatorComponent2Param, component.dataLockerProvider, component.reviewGatewayProvider));
            // The photo upload combines the image upload and content delete interactors with the
            // shared locker and repository.
            this.uploadPhotoProvider = DoubleCheck.provider(UploadPhotoFactory.create(feedbackForCreatorComponent2Param, component.dataLockerProvider, component.reviewGatewayProvider, component.uploadImageProvider, component.deleteContentProvider));
            // The controller takes eleven inputs. It shares the parent's EditReview interactor and
            // events object, so this page's actions go to the same root state as the other pages.
            this.controllerProvider = DoubleCheck.provider(FeedbackForCreatorControllerFactory.create(feedbackForCreatorComponent2Param, reducerProvider, component.controllerProvider, component.platformInfoProvider, getFeedbackProvider, component.editReviewProvider, component.editReviewViewModelProvider, component.eventTrackerProvider, uploadPhotoProvider, component.resourcesProvider, component.editReviewRouterProvider));
        }

        private void initialize2(final FeedbackForCreatorModule feedbackForCreatorComponent2Param) {
            // The presenter factory gets the same reducerProvider as the controller, so both work
            // on one reducer instance.
            this.presenterProvider = DoubleCheck.provider(FeedbackForCreatorPresenterFactoryFactory.create(feedbackForCreatorComponent2Param, reducerProvider, component.eventTrackerProvider));
        }

        /**
         * Despite the method name, this returns the memoized presenter factory; the controller
         * reaches the fragment only through inject.
         */
        @Override
        public FeedbackForCreatorPresenterFactory getController() {
            return presenterProvider.get();
        }

        @Override
        public void inject(FeedbackForCreatorFragment feedbackForCreatorFragment) {
            injectFeedbackForCreatorFragment(feedbackForCreatorFragment);
        }

        /**
         * Hands the memoized controller to the fragment; later injections from this child get the
         * same controller.
         */
        private FeedbackForCreatorFragment injectFeedbackForCreatorFragment(
                FeedbackForCreatorFragment feedbackForCreatorFragment) {
            FeedbackForCreatorFragmentInjector.injectController(feedbackForCreatorFragment, controllerProvider.get());
            return feedbackForCreatorFragment;
        }
    }

    /**
     * Executor-side accepted page. The reducer is built from the parent's locker and repository
     * only, with no module.
     */
    private static final class ScoringAcceptedForExecutorComponentImpl implements ScoringAcceptedForExecutorComponent {
        private final ScoringAcceptedForExecutorComponentImpl self = this;

        private final EditReviewComponentImpl component;

        Provider<ScoringAcceptedForExecutorReducer> reducerProvider;

        Provider<ScoringAcceptedForExecutorDependencies> dependenciesProvider;

        Provider<ScoringAcceptedForExecutorController> controllerProvider;

        Provider<ScoringAcceptedForExecutorPresenterFactory> presenterProvider;

        ScoringAcceptedForExecutorComponentImpl(EditReviewComponentImpl componentParam,
                                                ScoringAcceptedForExecutorDependencies scoringAcceptedForExecutorDependenciesParam) {
            // The parent must be stored before initialize runs, since every line there reads
            // component fields.
            this.component = componentParam;
            initialize(scoringAcceptedForExecutorDependenciesParam);
            initialize2(scoringAcceptedForExecutorDependenciesParam);
        }

        private void initialize(
                final ScoringAcceptedForExecutorDependencies scoringAcceptedForExecutorDependenciesParam) {
            // Per-child memoized reducer; each new child from the factory gets a new reducer, but
            // all of them read the parent's single repository.
            this.reducerProvider = DoubleCheck.provider(ScoringAcceptedForExecutorReducerFactory.create(component.dataLockerProvider, component.reviewGatewayProvider));
            // InstanceFactory returns the exact object given to create on every get(), so the
            // controller sees the caller's dependencies unchanged.
            this.dependenciesProvider = InstanceFactory.create(scoringAcceptedForExecutorDependenciesParam);
            // Uses the parent's EditReview interactor and events object, linking this page to the
            // root controller's state.
            this.controllerProvider = DoubleCheck.provider(ScoringAcceptedForExecutorControllerFactory.create(reducerProvider, component.controllerProvider, dependenciesProvider, component.editReviewProvider, component.editReviewViewModelProvider));
        }

        private void initialize2(
                final ScoringAcceptedForExecutorDependencies scoringAcceptedForExecutorDependenciesParam) {
            // Shares reducerProvider with the controller above.
            this.presenterProvider = DoubleCheck.provider(ScoringAcceptedForExecutorPresenterFactoryFactory.create(reducerProvider));
        }

        /**
         * Returns the presenter factory, memoized per child.
         */
        @Override
        public ScoringAcceptedForExecutorPresenterFactory getController() {
            return presenterProvider.get();
        }

        @Override
        public void inject(ScoringAcceptedForExecutorFragment scoringAcceptedForExecutorFragment) {
            injectScoringAcceptedForExecutorFragment(scoringAcceptedForExecutorFragment);
        }

        /**
         * The controller comes from the memoized provider, so every fragment injected by this
         * child gets the same instance.
         */
        private ScoringAcceptedForExecutorFragment injectScoringAcceptedForExecutorFragment(
                ScoringAcceptedForExecutorFragment scoringAcceptedForExecutorFragment) {
            ScoringAcceptedForExecutorFragmentInjector.injectController(scoringAcceptedForExecutorFragment, controllerProvider.get());
            return scoringAcceptedForExecutorFragment;
        }
    }

    /**
     * AldeTo child. Its reducer and loader come from the module plus the parent's locker and
     * repository, and its controller also takes the parent's dispatcher.
     */
    private static final class AldeToComponentImpl implements AldeToComponent {
        private final AldeToComponentImpl self = this;

        private final EditReviewComponentImpl component;

        Provider<AldeToReducer> reducerProvider;

        Provider<GetAldeTo> getFeedbackProvider;

        Provider<AldeToController> controllerProvider;

        Provider<AldeToPresenterFactory> presenterProvider;

        AldeToComponentImpl(EditReviewComponentImpl componentParam,
                                         AldeToModule aldeToComponent2Param) {
            this.component = componentParam;
            // initialize assigns reducerProvider, which initialize2 then passes to the presenter
            // factory, so the calls cannot be swapped.
            initialize(aldeToComponent2Param);
            initialize2(aldeToComponent2Param);
        }

        private void initialize(final AldeToModule aldeToComponent2Param) {
            // Memoized per child; the repository underneath it is the parent's shared instance.
            this.reducerProvider = DoubleCheck.provider(AldeToReducerFactory.create(aldeToComponent2Param, component.dataLockerProvider, component.reviewGatewayProvider));
            this.getFeedbackProvider = DoubleCheck.provider(GetAldeToFactory.create(aldeToComponent2Param, component.dataLockerProvider, component.reviewGatewayProvider));
            // Uses component.platformInfoProvider, set in the parent's initialize2, and the
            // parent's EditReview interactor and events object.
            this.controllerProvider = DoubleCheck.provider(AldeToControllerFactory.create(aldeToComponent2Param, component.controllerProvider, component.platformInfoProvider, reducerProvider, getFeedbackProvider, component.editReviewProvider, component.editReviewViewModelProvider, component.eventTrackerProvider));
        }

        private void initialize2(final AldeToModule aldeToComponent2Param) {
            // Shares reducerProvider with the controller so both see one reducer.
            this.presenterProvider = DoubleCheck.provider(AldeToPresenterFactoryFactory.create(aldeToComponent2Param, reducerProvider));
        }

        /**
         * Returns the presenter factory, memoized per child, not the controller.
         */
        @Override
        public AldeToPresenterFactory getController() {
            return presenterProvider.get();
        }

        @Override
        public void inject(AldeToFragment aldeToFragment) {
            injectAldeToFragment(aldeToFragment);
        }

        /**
         * Hands the memoized controller to the fragment through its injector.
         */
        private AldeToFragment injectAldeToFragment(
                AldeToFragment aldeToFragment) {
            AldeToFragmentInjector.injectController(aldeToFragment, controllerProvider.get());
            return aldeToFragment;
        }
    }

    /**
     * Executor-side declined page. Its wiring matches the executor-accepted child, but uses its
     * own reducer, controller and presenter types.
     */
    private static final class ScoringDeclinedForExecutorComponentImpl implements ScoringDeclinedForExecutorComponent {
        private final ScoringDeclinedForExecutorComponentImpl self = this;

        private final EditReviewComponentImpl component;

        Provider<ScoringDeclinedForExecutorReducer> reducerProvider;

        Provider<ScoringDeclinedForExecutorDependencies> dependenciesProvider;

        Provider<ScoringDeclinedForExecutorController> controllerProvider;

        Provider<ScoringDeclinedForExecutorPresenterFactory> presenterProvider;

        ScoringDeclinedForExecutorComponentImpl(EditReviewComponentImpl componentParam,
                                                ScoringDeclinedForExecutorDependencies scoringDeclinedForExecutorDependenciesParam) {
            this.component = componentParam;
            initialize(scoringDeclinedForExecutorDependenciesParam);
            initialize2(scoringDeclinedForExecutorDependenciesParam);
        }

        private void initialize(final ScoringDeclinedForExecutorDependencies scoringDeclinedForExecutorDependenciesParam) {
            // Per-child reducer built only from the parent's locker and repository.
            this.reducerProvider = DoubleCheck.provider(ScoringDeclinedForExecutorReducerFactory.create(component.dataLockerProvider, component.reviewGatewayProvider));
            // Returns the object passed to create, unchanged, on every get().
            this.dependenciesProvider = InstanceFactory.create(scoringDeclinedForExecutorDependenciesParam);
            // Links this page to the parent through its EditReview interactor and events object.
            this.controllerProvider = DoubleCheck.provider(ScoringDeclinedForExecutorControllerFactory.create(reducerProvider, component.controllerProvider, dependenciesProvider, component.editReviewProvider, component.editReviewViewModelProvider));
        }

        private void initialize2(final ScoringDeclinedForExecutorDependencies scoringDeclinedForExecutorDependenciesParam) {
            // Same reducerProvider as the controller, so both share one reducer.
            this.presenterProvider = DoubleCheck.provider(ScoringDeclinedForExecutorPresenterFactoryFactory.create(reducerProvider));
        }

        /**
         * Returns the memoized presenter factory.
         */
        @Override
        public ScoringDeclinedForExecutorPresenterFactory getController() {
            return presenterProvider.get();
        }

        @Override
        public void inject(ScoringDeclinedForExecutorFragment scoringDeclinedForExecutorFragment) {
            injectScoringDeclinedForExecutorFragment(scoringDeclinedForExecutorFragment);
        }

        /**
         * Repeated injections from this child share one controller.
         */
        private ScoringDeclinedForExecutorFragment injectScoringDeclinedForExecutorFragment(
                ScoringDeclinedForExecutorFragment scoringDeclinedForExecutorFragment) {
            ScoringDeclinedForExecutorFragmentInjector.injectController(scoringDeclinedForExecutorFragment, controllerProvider.get());
            return scoringDeclinedForExecutorFragment;
        }
    }

    /**
     * Creator-side declined page, built from a ChildComponentModule. Everything is assigned in a
     * single initialize, with the presenter assigned after the reducer it needs.
     */
    private static final class ScoringDeclinedForCreatorComponentImpl implements ScoringDeclinedForCreatorComponent {
        private final ScoringDeclinedForCreatorComponentImpl self = this;

        private final EditReviewComponentImpl component;

        Provider<ScoringDeclinedForCreatorReducer> reducerProvider;

        Provider<ChildComponentModule> dependenciesProvider;

        Provider<ScoringDeclinedForCreatorController> controllerProvider;

        Provider<ScoringDeclinedForCreatorPresenterFactory> presenterProvider;

        ScoringDeclinedForCreatorComponentImpl(EditReviewComponentImpl componentParam,
                                               ChildComponentModule childComponentModuleParam) {
            this.component = componentParam;
            // Only one initialize step exists here, so all four providers are set once this call
            // returns.
            initialize(childComponentModuleParam);
        }

        private void initialize(final ChildComponentModule childComponentModuleParam) {
            // Per-child reducer that reads the parent's shared repository and locker.
            this.reducerProvider = DoubleCheck.provider(ScoringDeclinedForCreatorReducerFactory.create(component.dataLockerProvider, component.reviewGatewayProvider));
            // The module itself is handed to the controller as its dependencies through
            // InstanceFactory.
            this.dependenciesProvider = InstanceFactory.create(childComponentModuleParam);
            this.controllerProvider = DoubleCheck.provider(ScoringDeclinedForCreatorControllerFactory.create(reducerProvider, component.controllerProvider, dependenciesProvider, component.editReviewProvider, component.editReviewViewModelProvider));
            this.presenterProvider = DoubleCheck.provider(ScoringDeclinedForCreatorPresenterFactoryFactory.create(reducerProvider));
        }

        /**
         * Returns the presenter factory, memoized per child.
         */
        @Override
        public ScoringDeclinedForCreatorPresenterFactory getController() {
            return presenterProvider.get();
        }

        @Override
        public void inject(ScoringDeclinedForCreatorFragment scoringDeclinedForCreatorFragment) {
            injectScoringDeclinedForCreatorFragment(scoringDeclinedForCreatorFragment);
        }

        /**
         * Gives the fragment the memoized controller; a second fragment from the same child gets
         * the same one.
         */
        private ScoringDeclinedForCreatorFragment injectScoringDeclinedForCreatorFragment(
                ScoringDeclinedForCreatorFragment scoringDeclinedForCreatorFragment) {
            ScoringDeclinedForCreatorFragmentInjector.injectController(scoringDeclinedForCreatorFragment, controllerProvider.get());
            return scoringDeclinedForCreatorFragment;
        }
    }

    /**
     * Creator-side accepted page. It follows the same pattern as the other scoring children: a
     * per-child reducer over the parent's repository, a controller tied to the parent's EditReview
     * objects, and a presenter factory sharing the reducer.
     */
    private static final class ScoringAcceptedForCreatorComponentImpl implements ScoringAcceptedForCreatorComponent {
        private final ScoringAcceptedForCreatorComponentImpl self = this;

        private final EditReviewComponentImpl component;

        Provider<ScoringAcceptedForCreatorReducer> reducerProvider;

        Provider<ScoringAcceptedForCreatorDependencies> dependenciesProvider;

        Provider<ScoringAcceptedForCreatorController> controllerProvider;

        Provider<ScoringAcceptedForCreatorPresenterFactory> presenterProvider;

        ScoringAcceptedForCreatorComponentImpl(EditReviewComponentImpl componentParam,
                                               ScoringAcceptedForCreatorDependencies scoringAcceptedForCreatorDependenciesParam) {
            this.component = componentParam;
            initialize(scoringAcceptedForCreatorDependenciesParam);
            initialize2(scoringAcceptedForCreatorDependenciesParam);
        }

        private void initialize(final ScoringAcceptedForCreatorDependencies scoringAcceptedForCreatorDependenciesParam) {
            // Built only from the parent's locker and repository.
            this.reducerProvider = DoubleCheck.provider(ScoringAcceptedForCreatorReducerFactory.create(component.dataLockerProvider, component.reviewGatewayProvider));
            // Wraps the dependencies passed to create, so every get() returns that same object.
            this.dependenciesProvider = InstanceFactory.create(scoringAcceptedForCreatorDependenciesParam);
            // The parent's EditReview interactor and events object connect this page's controller
            // to the root controller's state.
            this.controllerProvider = DoubleCheck.provider(ScoringAcceptedForCreatorControllerFactory.create(reducerProvider, component.controllerProvider, dependenciesProvider, component.editReviewProvider, component.editReviewViewModelProvider));
        }

        private void initialize2(final ScoringAcceptedForCreatorDependencies scoringAcceptedForCreatorDependenciesParam) {
            // Shares reducerProvider with the controller; initialize must run first to assign it.
            this.presenterProvider = DoubleCheck.provider(ScoringAcceptedForCreatorPresenterFactoryFactory.create(reducerProvider));
        }

        /**
         * Returns the memoized presenter factory.
         */
        @Override
        public ScoringAcceptedForCreatorPresenterFactory getController() {
            return presenterProvider.get();
        }

        @Override
        public void inject(ScoringAcceptedForCreatorFragment scoringAcceptedForCreatorFragment) {
            injectScoringAcceptedForCreatorFragment(scoringAcceptedForCreatorFragment);
        }

        /**
         * Injects the memoized controller, so every fragment injected by this child gets the same
         * instance.
         */
        private ScoringAcceptedForCreatorFragment injectScoringAcceptedForCreatorFragment(
                ScoringAcceptedForCreatorFragment scoringAcceptedForCreatorFragment) {
            ScoringAcceptedForCreatorFragmentInjector.injectController(scoringAcceptedForCreatorFragment, controllerProvider.get());
            return scoringAcceptedForCreatorFragment;
        }
    }
}
