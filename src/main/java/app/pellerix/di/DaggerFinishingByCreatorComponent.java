/*
 * Wires the finish-by-creator screen and its page components from an AppComponent and a
 * FinishingByCreatorModule. The factory null-checks its inputs and builds
 * FinishingByCreatorSubcomponentImpl, whose constructor fills every provider field. Most feature
 * objects are wrapped in DoubleCheck, so each is built once per component, while app-level objects
 * are fetched from the AppComponent on every get(). The LorbeRex, DalteLio, Feedback, TormeBex and
 * ChangeStatus components are created from that parent and read its provider fields. They share
 * its repository, edit interactor, page actions and dispatcher, but cache their own reducer,
 * controller and presenter bindings. Fragments receive their controllers through the inject or
 * attach methods.
 */
package app.pellerix.di;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import finishtask.changestatus.ChangeStatusComponent;
import finishtask.changestatus.ChangeStatusControllerFactory;
import finishtask.changestatus.ChangeStatusModule;
import finishtask.changestatus.ChangeStatusPresenterFactory;
import finishtask.changestatus.GetWarningEnabledFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest;
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorFragment;
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorFragmentInjector;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.FinishingByCreatorReducer;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.GetFinishingByCreator;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.InitFinishingByCreator;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.ShouldShowRateAppDialog;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.ShouldShowRateAppDialogFactory;
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.UploadFinishingByCreator;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.android.ChangeStatusFragment;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.android.ChangeStatusFragmentInjector;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.interactors.GetWarningEnabled;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.ChangeStatusController;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation.LifecycleNoOpListener;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android.FeedbackFragment;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.android.FinishingByCreatorFeedbackFragmentMembersInjector;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.FeedbackReducer;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.GetFeedbackInfo;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.UploadPhoto;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackController;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation.FeedbackPresenterFactory;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android.FinishingByCreatorDalteLioFragmentMembersInjector;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android.DalteLioFragment;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.interactors.DalteLioReducer;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation.DalteLioController;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation.DalteLioPresenterFactory;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.android.FinishingByCreatorTormeBexFragmentMembersInjector;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.android.TormeBexFragment;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.interactors.TormeBexReducer;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation.TormeBexController;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation.TormeBexPresenterFactory;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android.FinishingByCreatorLorbeRexFragmentMembersInjector;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android.LorbeRexFragment;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.interactors.LorbeRexReducer;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation.LorbeRexController;
import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation.LorbeRexPresenterFactory;
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions;
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorController;
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorPresenterFactory;
import com.zalmefen.imageUploading.interactors.UploadImage;
import com.zalmefen.network.interactors.service.DeleteContent;
import com.zalmefen.network.interactors.solutions.ApproveExecution;
import com.zalmefen.network.interactors.solutions.DeclineExecution;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import featuring.FeaturingManager;
import finishing.feedback.FeedbackComponent;
import finishing.feedback.FeedbackControllerFactory;
import finishing.feedback.FeedbackModule;
import finishing.feedback.FeedbackReducerFactory;
import finishing.feedback.GetFeedbackInfoFactory;
import finishing.feedback.UploadPhotoFactory;
import finishTask.finishingByCreator.data.FinishingByCreatorGateway;
import finishTask.finishingByCreator.data.FinishingByCreatorRepository;
import app.inappreview.impl.InAppReviewManager;
import app.prefs.AppSettings;
import app.resources.ResourceProvider;
import daltelio.di.DalteLioComponent;
import daltelio.di.DalteLioModule;
import tormebex.TormeBexSubcomponent;
import tormebex.TormeBexModule;
import lorberex.di.LorbeRexComponent;
import lorberex.di.LorbeRexModule;

/**
 * Its only public member is the static factory(); the nested implementation classes are private,
 * so callers reach them only through that factory.
 */
public final class DaggerFinishingByCreatorComponent {

    /**
     * Each call returns a new factory that holds no state. Two create() calls therefore give two
     * components, each with its own set of cached instances.
     */
    public static FinishingByCreatorComponent.Factory factory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements FinishingByCreatorComponent.Factory {

        /**
         * All three arguments must be non-null: Preconditions.checkNotNull throws
         * NullPointerException before any binding is built, so a null argument fails at creation
         * time.
         */
        @Override
        public FinishingByCreatorComponent create(AppComponent appComponent, FcmDependencies fcmDependencies,
                FinishingByCreatorModule finishingByCreatorModule) {
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(fcmDependencies);
            Preconditions.checkNotNull(finishingByCreatorModule);
            // The module comes first in the component constructor, unlike the order of create().
            return new FinishingByCreatorSubcomponentImpl(finishingByCreatorModule, appComponent, fcmDependencies);
        }
    }

    /**
     * Parent component that owns every binding shared by the finish flow. It hands itself to each
     * page component it creates, so providers cached here are shared by all pages created from the
     * same instance.
     */
    private static final class FinishingByCreatorSubcomponentImpl implements FinishingByCreatorComponent {

        /**
         * Self reference passed to each page component so that it can read this component's
         * provider fields.
         */
        private final FinishingByCreatorSubcomponentImpl finishingByCreatorSubcomponentImpl = this;

        /**
         * Provider fields are non-final and are assigned in the two init methods; the nested page
         * components read them directly. A field read before it is assigned is still null.
         */
        Provider<BaseControllerDependencies> presentationControllerProvider;

        Provider<FinishingByCreatorReducer> finishingInteractorProvider;

        Provider<InitFinishingByCreator> initFinishingProvider;

        /**
         * Serves the FeaturingManager from getFeatureFlags(); only the Feedback reducer and the
         * Feedback controller consume it.
         */
        Provider<FeaturingManager> configProvider;

        Provider<CachedThreadPoolDispatcher> osProvider;

        Provider<ApproveExecution> approveExecutionProvider;

        Provider<FinishingByCreatorPresenterFactory> finishingPresenterProvider;

        /**
         * Serves the ResourceProvider returned by getResourceManager(). The Feedback controller,
         * the Feedback presenter factory and the ChangeStatus controller receive it.
         */
        Provider<ResourceProvider> analyticsProvider;

        Provider<GetFinishingByCreator> getFinishingProvider;

        Provider<UploadFinishingByCreator> uploadFinishingProvider;

        Provider<FinishingByCreatorController> finishingControllerProvider;

        /**
         * Serves the InAppReviewManager returned by getPlatformCache(); only
         * shouldShowRateAppProvider consumes it.
         */
        Provider<InAppReviewManager> userProvider;

        Provider<EditFinishingByCreator> editFinishingProvider;

        Provider<RepositoryDelegate> repositoryDelegateProvider;

        Provider<ShouldShowRateAppDialog> shouldShowRateAppProvider;

        Provider<FinishingByCreatorGateway> taskRepositoryProvider;

        /**
         * Serves the EventHandler returned by getDealRepository(). It is assigned in
         * initLateBindings and read only by the Feedback controller.
         */
        Provider<EventHandler> dialogsProvider;

        Provider<GetTaskUndoneReasons> taskUndoneReasonsProvider;

        /**
         * Serves the AppSettings from getAppSettings(); only the Feedback controller consumes it.
         */
        Provider<AppSettings> ratingProvider;

        /**
         * Cached request built from the module alone. It is read only when a Feedback component is
         * created, which always happens after the constructor has assigned it.
         */
        Provider<TaskFinishingForCreatorRequest> finishingRequestProvider;

        Provider<UploadImage> uploadImageProvider;

        Provider<DeleteContent> deleteContentProvider;

        Provider<DeclineExecution> declineExecutionProvider;

        Provider<GetTask> getTaskProvider;

        Provider<DataLocker> dataLockerProvider;

        Provider<FinishingByCreatorRepository> repositoryServiceProvider;

        Provider<FinishingByCreatorActions> finishingPageProvider;

        /**
         * Kept after construction because injectFinishingFragment calls getPlatformCache() on it
         * at each injection. The other app-level values go through the provider wrappers, and each
         * wrapper holds its own reference.
         */
        private final AppComponent appComponent;

        /**
         * Both init steps run before the constructor returns. Every field is therefore set before
         * any create…() method can hand this component to a page component.
         */
        FinishingByCreatorSubcomponentImpl(FinishingByCreatorModule finishingByCreatorModuleParam, AppComponent appComponent,
                FcmDependencies fcmDependenciesParam) {
            this.appComponent = appComponent;

            initMainBindings(finishingByCreatorModuleParam, appComponent, fcmDependenciesParam);

            initLateBindings(finishingByCreatorModuleParam, appComponent, fcmDependenciesParam);
        }

        /**
         * Order inside this method matters. Each Factory.create call receives the current value of
         * the provider fields it needs, so a field must be assigned above its first use. For
         * example, repositoryServiceProvider must precede the InitFinishing, GetFinishing,
         * UploadFinishing, ShouldShowRateApp and EditFinishing bindings.
         */
        private void initMainBindings(FinishingByCreatorModule finishingByCreatorModuleParam, AppComponent appComponent,
                FcmDependencies fcmDependenciesParam) {
            // App-level wrappers like this one cache nothing: each get() calls the AppComponent
            // again, so the lifetime of the returned object is decided there.
            presentationControllerProvider = new PresentationControllerProvider(appComponent);

            dataLockerProvider = new DataLockerProvider(appComponent);

            repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);

            // DoubleCheck makes the repository a single instance per parent component. Every
            // interactor, reducer and page component that asks for it receives that same object.
            repositoryServiceProvider = DoubleCheck.provider(FinishingRepositoryFactory.create(finishingByCreatorModuleParam, repositoryDelegateProvider));

            taskUndoneReasonsProvider = new TaskUndoneReasonsProvider(appComponent);

            getTaskProvider = new GetTaskProvider(appComponent);

            // The gateway is cached once per component; DoubleCheck builds nothing until the first
            // get() on this field.
            taskRepositoryProvider = DoubleCheck.provider(TaskFinishingInfoFactory.create(finishingByCreatorModuleParam, taskUndoneReasonsProvider, getTaskProvider));

            // Takes the same cached repository as the other interactors. InitFinishingByCreator,
            // GetFinishingByCreator, UploadFinishingByCreator and EditFinishingByCreator therefore
            // all receive one repository instance.
            initFinishingProvider = DoubleCheck.provider(InitFinishingByCreatorFactory.create(finishingByCreatorModuleParam, dataLockerProvider, repositoryServiceProvider, taskRepositoryProvider));

            getFinishingProvider = DoubleCheck.provider(GetFinishingByCreatorFactory.create(finishingByCreatorModuleParam, dataLockerProvider, repositoryServiceProvider));

            approveExecutionProvider = new ApproveExecutionProvider(appComponent);

            declineExecutionProvider = new DeclineExecutionProvider(appComponent);

            // Combines the cached repository with the approve and decline calls. Those two come
            // through uncached wrappers from the AppComponent.
            uploadFinishingProvider = DoubleCheck.provider(UploadFinishingByCreatorFactory.create(finishingByCreatorModuleParam, dataLockerProvider, repositoryServiceProvider, approveExecutionProvider, declineExecutionProvider));

            osProvider = new OsProvider(appComponent);

            userProvider = new UserProvider(appComponent);

            // Not wrapped in DoubleCheck, so this binding is not cached here. The controller
            // factory receives the provider itself, and each get() on it goes back to
            // ShouldShowRateAppDialogFactory.
            shouldShowRateAppProvider = ShouldShowRateAppDialogFactory.create(dataLockerProvider, repositoryServiceProvider, userProvider);

            // Cached once, so the main controller below and the presenter factory both receive
            // this single FinishingByCreatorReducer instance.
            finishingInteractorProvider = DoubleCheck.provider(FinishingInteractorsFactory.create(finishingByCreatorModuleParam));

            // The controller is cached per component. Every FinishingByCreatorFragment injected
            // through the same component therefore receives one controller instance.
            finishingControllerProvider = DoubleCheck.provider(FinishingByCreatorControllerFactory.create(finishingByCreatorModuleParam, presentationControllerProvider, initFinishingProvider, getFinishingProvider, uploadFinishingProvider, osProvider, shouldShowRateAppProvider, finishingInteractorProvider));

            // Exposed through getPresenterFactory(), and it shares finishingInteractorProvider
            // with the controller.
            finishingPresenterProvider = DoubleCheck.provider(FinishingPresenterFactory.create(finishingByCreatorModuleParam, finishingInteractorProvider));

            // Cached per parent and passed to each of the five page controllers, so the LorbeRex,
            // DalteLio, Feedback, TormeBex and ChangeStatus pages all work with one
            // EditFinishingByCreator.
            editFinishingProvider = DoubleCheck.provider(EditFinishingByCreatorFactory.create(finishingByCreatorModuleParam, dataLockerProvider, repositoryServiceProvider));

            // Receives finishingControllerProvider, the same cached controller provider that feeds
            // FinishingByCreatorFragment. Every page controller then receives this single
            // FinishingByCreatorActions instance.
            finishingPageProvider = DoubleCheck.provider(FinishingViewFactory.create(finishingByCreatorModuleParam, finishingControllerProvider));

            // The remaining wrappers in this method are read only by the page components, not by
            // any binding above.
            analyticsProvider = new AnalyticsProvider(appComponent);

            configProvider = new ConfigProvider(appComponent);

            ratingProvider = new RatingProvider(appComponent);

            uploadImageProvider = new UploadImageProvider(appComponent);

            deleteContentProvider = new DeleteContentProvider(appComponent);
        }

        /**
         * Holds the two bindings read only by the Feedback controller. Because they are assigned
         * during construction, they are in place before createFeedbackComponent can run.
         */
        private void initLateBindings(FinishingByCreatorModule finishingByCreatorModuleParam, AppComponent appComponent,
                FcmDependencies fcmDependenciesParam) {
            // Built from the module alone and cached, so every Feedback component from this parent
            // receives one TaskFinishingForCreatorRequest.
            finishingRequestProvider = DoubleCheck.provider(TaskFinishingRequestFactory.create(finishingByCreatorModuleParam));

            dialogsProvider = new DialogsProvider(appComponent);
        }

        /**
         * Each injection takes the cached controller, so several fragment instances injected
         * through one component all get the same controller.
         */
        private FinishingByCreatorFragment injectFinishingFragment(FinishingByCreatorFragment fragment) {
            FinishingByCreatorFragmentInjector.injectController(fragment, finishingControllerProvider.get());

            // The dialog handler is read straight from appComponent.getPlatformCache() on every
            // injection, the same call UserProvider makes, and it is not cached in this component.
            // A null result throws NullPointerException.
            FinishingByCreatorFragmentInjector.injectDialogHandler(fragment, Preconditions.checkNotNullFromComponent(appComponent.getPlatformCache()));

            return fragment;
        }

        /**
         * The first call builds the presenter factory; later calls return that same instance.
         */
        @Override
        public FinishingByCreatorPresenterFactory getPresenterFactory() {
            return finishingPresenterProvider.get();
        }

        /**
         * Every call builds a new ChangeStatus component with its own fresh cached bindings, while
         * the parent bindings it reads stay shared. A null module throws NullPointerException.
         */
        @Override
        public ChangeStatusComponent createModuleComponent(ChangeStatusModule module) {
            Preconditions.checkNotNull(module);
            return new ChangeStatusSubcomponentImpl(finishingByCreatorSubcomponentImpl, module);
        }

        @Override
        public void inject(FinishingByCreatorFragment fragment) {
            injectFinishingFragment(fragment);
        }

        /**
         * A new LorbeRexSubcomponentImpl is built per call; it reads its shared providers from
         * this parent.
         */
        @Override
        public LorbeRexComponent createLorbeRexComponent(LorbeRexModule module) {
            Preconditions.checkNotNull(module);
            return new LorbeRexSubcomponentImpl(finishingByCreatorSubcomponentImpl, module);
        }

        /**
         * A new DalteLioSubcomponentImpl is built per call, following the same pattern as
         * createLorbeRexComponent.
         */
        @Override
        public DalteLioComponent createDalteLioComponent(DalteLioModule module) {
            Preconditions.checkNotNull(module);
            return new DalteLioSubcomponentImpl(finishingByCreatorSubcomponentImpl, module);
        }

        /**
         * A new FeedbackSubcomponentImpl is built per call; its factories receive this parent's
         * provider objects at construction.
         */
        @Override
        public FeedbackComponent createFeedbackComponent(FeedbackModule module) {
            Preconditions.checkNotNull(module);
            return new FeedbackSubcomponentImpl(finishingByCreatorSubcomponentImpl, module);
        }

        /**
         * A new TormeBexSubcomponentImpl is built per call, following the same pattern as
         * createLorbeRexComponent.
         */
        @Override
        public TormeBexSubcomponent createTormeBexComponent(TormeBexModule module) {
            Preconditions.checkNotNull(module);
            return new TormeBexSubcomponentImpl(finishingByCreatorSubcomponentImpl, module);
        }

        /**
         * Adapts one AppComponent accessor to Provider. Every wrapper below has the same shape and
         * differs only in the accessor it calls.
         */
        private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {

            private final AppComponent appComponent;

            PresentationControllerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BaseControllerDependencies get() {
                // checkNotNullFromComponent throws NullPointerException when the AppComponent
                // method returns null, so a missing app binding surfaces at the first get() that
                // needs it.
                return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
            }
        }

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

        private static final class TaskUndoneReasonsProvider implements Provider<GetTaskUndoneReasons> {

            private final AppComponent appComponent;

            TaskUndoneReasonsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetTaskUndoneReasons get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getTaskUndoneReasons());
            }
        }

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

        private static final class ApproveExecutionProvider implements Provider<ApproveExecution> {

            private final AppComponent appComponent;

            ApproveExecutionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ApproveExecution get() {
                return Preconditions.checkNotNullFromComponent(appComponent.approveExecution());
            }
        }

        private static final class DeclineExecutionProvider implements Provider<DeclineExecution> {

            private final AppComponent appComponent;

            DeclineExecutionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeclineExecution get() {
                return Preconditions.checkNotNullFromComponent(appComponent.declineExecution());
            }
        }

        private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {

            private final AppComponent appComponent;

            OsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CachedThreadPoolDispatcher get() {
                // Passes on getOsInfo(), typed as CachedThreadPoolDispatcher; every controller in
                // this file receives this value.
                return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
            }
        }

        private static final class UserProvider implements Provider<InAppReviewManager> {

            private final AppComponent appComponent;

            UserProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public InAppReviewManager get() {
                // Uses getPlatformCache(), the same accessor injectFinishingFragment calls for the
                // dialog handler.
                return Preconditions.checkNotNullFromComponent(appComponent.getPlatformCache());
            }
        }

        private static final class AnalyticsProvider implements Provider<ResourceProvider> {

            private final AppComponent appComponent;

            AnalyticsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ResourceProvider get() {
                // Exposes getResourceManager() as a ResourceProvider.
                return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
            }
        }

        private static final class ConfigProvider implements Provider<FeaturingManager> {

            private final AppComponent appComponent;

            ConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeaturingManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
            }
        }

        private static final class RatingProvider implements Provider<AppSettings> {

            private final AppComponent appComponent;

            RatingProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AppSettings get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAppSettings());
            }
        }

        private static final class UploadImageProvider implements Provider<UploadImage> {

            private final AppComponent appComponent;

            UploadImageProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UploadImage get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getUploadImage());
            }
        }

        private static final class DeleteContentProvider implements Provider<DeleteContent> {

            private final AppComponent appComponent;

            DeleteContentProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeleteContent get() {
                return Preconditions.checkNotNullFromComponent(appComponent.deleteContent());
            }
        }

        private static final class DialogsProvider implements Provider<EventHandler> {

            private final AppComponent appComponent;

            DialogsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventHandler get() {
                // Exposes getDealRepository() as an EventHandler.
                return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
            }
        }
    }

    /**
     * Page component whose three bindings are cached per instance. A new component from
     * createLorbeRexComponent therefore starts with a new reducer, controller and presenter
     * factory.
     */
    private static final class LorbeRexSubcomponentImpl implements LorbeRexComponent {

        private final LorbeRexSubcomponentImpl lorbeRexSubcomponentImpl = this;

        Provider<LorbeRexController> lorbeRexControllerProvider;

        Provider<LorbeRexReducer> lorbeRexReducerProvider;

        Provider<LorbeRexPresenterFactory> lorbeRexPresenterProvider;

        LorbeRexSubcomponentImpl(
                final FinishingByCreatorSubcomponentImpl finishingByCreatorSubcomponentImpl,
                LorbeRexModule lorbeRexModuleParam) {

            initLorbeRexBindings(finishingByCreatorSubcomponentImpl, lorbeRexModuleParam);
        }

        private void initLorbeRexBindings(final FinishingByCreatorSubcomponentImpl finishingByCreatorSubcomponentImpl,
                LorbeRexModule lorbeRexModuleParam) {
            // The lambdas read the parent's provider fields only when get() first runs, not at
            // construction. They rely on the parent being fully initialized, which its constructor
            // ensures before this component can exist.
            lorbeRexReducerProvider = DoubleCheck.provider(() -> lorbeRexModuleParam.provideLorbeRexReducer(finishingByCreatorSubcomponentImpl.dataLockerProvider.get(), finishingByCreatorSubcomponentImpl.repositoryServiceProvider.get()));

            // The controller and the presenter factory below receive the same reducer, because
            // both go through the cached lorbeRexReducerProvider. Parent bindings such as
            // editFinishingProvider are shared with every other page.
            lorbeRexControllerProvider = DoubleCheck.provider(() -> lorbeRexModuleParam.provideLorbeRexController(finishingByCreatorSubcomponentImpl.presentationControllerProvider.get(), finishingByCreatorSubcomponentImpl.editFinishingProvider.get(), finishingByCreatorSubcomponentImpl.finishingPageProvider.get(), finishingByCreatorSubcomponentImpl.osProvider.get(), lorbeRexReducerProvider.get()));

            // Built on the first getPresenterFactory() call. If the controller already exists, the
            // cached reducer is reused rather than rebuilt.
            lorbeRexPresenterProvider = DoubleCheck.provider(() -> lorbeRexModuleParam.providePresenterFactory(lorbeRexReducerProvider.get()));
        }

        /**
         * Injects only the controller; repeated injections reuse this component's cached
         * controller.
         */
        private LorbeRexFragment injectLorbeRexFragment(LorbeRexFragment fragment) {
            FinishingByCreatorLorbeRexFragmentMembersInjector.injectController(fragment, lorbeRexControllerProvider.get());
            return fragment;
        }

        @Override
        public LorbeRexPresenterFactory getPresenterFactory() {
            return lorbeRexPresenterProvider.get();
        }

        @Override
        public void inject(LorbeRexFragment fragment) {
            injectLorbeRexFragment(fragment);
        }
    }

    /**
     * Same structure as LorbeRexSubcomponentImpl, but with getPresenter() and attach() as its
     * entry points instead of getPresenterFactory() and inject().
     */
    private static final class DalteLioSubcomponentImpl implements DalteLioComponent {

        private final DalteLioSubcomponentImpl dalteLioSubcomponentImpl = this;

        Provider<DalteLioController> dalteLioControllerProvider;

        Provider<DalteLioReducer> dalteLioReducerProvider;

        Provider<DalteLioPresenterFactory> dalteLioPresenterProvider;

        DalteLioSubcomponentImpl(
                final FinishingByCreatorSubcomponentImpl finishingByCreatorSubcomponentImpl,
                DalteLioModule dalteLioModuleParam) {

            initDalteLioBindings(finishingByCreatorSubcomponentImpl, dalteLioModuleParam);
        }

        private void initDalteLioBindings(final FinishingByCreatorSubcomponentImpl finishingByCreatorSubcomponentImpl,
                DalteLioModule dalteLioModuleParam) {
            // DataLocker comes through an uncached wrapper, so it is fetched from the AppComponent
            // when the reducer is first built. The repository is the parent's cached one.
            dalteLioReducerProvider = DoubleCheck.provider(() -> dalteLioModuleParam.provideReducer(finishingByCreatorSubcomponentImpl.dataLockerProvider.get(), finishingByCreatorSubcomponentImpl.repositoryServiceProvider.get()));

            // The controller shares dalteLioReducerProvider with the presenter below, so both
            // receive one reducer per component.
            dalteLioControllerProvider = DoubleCheck.provider(() -> dalteLioModuleParam.provideController(finishingByCreatorSubcomponentImpl.presentationControllerProvider.get(), finishingByCreatorSubcomponentImpl.editFinishingProvider.get(), finishingByCreatorSubcomponentImpl.finishingPageProvider.get(), finishingByCreatorSubcomponentImpl.osProvider.get(), dalteLioReducerProvider.get()));

            dalteLioPresenterProvider = DoubleCheck.provider(() -> dalteLioModuleParam.providePresenter(dalteLioReducerProvider.get()));
        }

        private DalteLioFragment injectDalteLioFragment(DalteLioFragment fragment) {
            FinishingByCreatorDalteLioFragmentMembersInjector.injectController(fragment, dalteLioControllerProvider.get());
            return fragment;
        }

        @Override
        public DalteLioPresenterFactory getPresenter() {
            return dalteLioPresenterProvider.get();
        }

        @Override
        public void attach(DalteLioFragment fragment) {
            injectDalteLioFragment(fragment);
        }
    }

    /**
     * Page component with the most dependencies. Unlike the lambda-based pages, its factories
     * receive the parent's Provider objects themselves, captured when this constructor runs.
     */
    private static final class FeedbackSubcomponentImpl implements FeedbackComponent {

        private final FeedbackSubcomponentImpl feedbackSubcomponentImpl = this;

        Provider<FeedbackController> feedbackControllerProvider;

        Provider<FeedbackReducer> feedbackReducerProvider;

        Provider<UploadPhoto> uploadPhotoProvider;

        Provider<GetFeedbackInfo> feedbackInfoProvider;

        Provider<FeedbackPresenterFactory> feedbackPresenterProvider;

        FeedbackSubcomponentImpl(
                final FinishingByCreatorSubcomponentImpl finishingByCreatorSubcomponentImpl,
                FeedbackModule feedbackModuleParam) {

            initFeedbackBindings(finishingByCreatorSubcomponentImpl, feedbackModuleParam);
        }

        private void initFeedbackBindings(final FinishingByCreatorSubcomponentImpl finishingByCreatorSubcomponentImpl,
                FeedbackModule feedbackModuleParam) {
            // The reducer also receives the parent's FeaturingManager provider. The reducer and
            // the info interactor share the parent's cached repository.
            feedbackReducerProvider = DoubleCheck.provider(FeedbackReducerFactory.create(feedbackModuleParam, finishingByCreatorSubcomponentImpl.dataLockerProvider, finishingByCreatorSubcomponentImpl.repositoryServiceProvider, finishingByCreatorSubcomponentImpl.configProvider));

            feedbackInfoProvider = DoubleCheck.provider(GetFeedbackInfoFactory.create(feedbackModuleParam, finishingByCreatorSubcomponentImpl.repositoryServiceProvider, finishingByCreatorSubcomponentImpl.dataLockerProvider));

            // UploadPhoto combines the cached repository with UploadImage and DeleteContent, both
            // fetched from the AppComponent through uncached wrappers.
            uploadPhotoProvider = DoubleCheck.provider(UploadPhotoFactory.create(feedbackModuleParam, finishingByCreatorSubcomponentImpl.dataLockerProvider, finishingByCreatorSubcomponentImpl.repositoryServiceProvider, finishingByCreatorSubcomponentImpl.uploadImageProvider, finishingByCreatorSubcomponentImpl.deleteContentProvider));

            // Mixes this component's cached reducer, info and upload-photo bindings with
            // parent-level ones. The finishingRequestProvider and dialogsProvider arguments come
            // from initLateBindings and are read nowhere else.
            feedbackControllerProvider = DoubleCheck.provider(FeedbackControllerFactory.create(feedbackModuleParam, finishingByCreatorSubcomponentImpl.presentationControllerProvider, finishingByCreatorSubcomponentImpl.osProvider, finishingByCreatorSubcomponentImpl.editFinishingProvider, finishingByCreatorSubcomponentImpl.finishingPageProvider, feedbackReducerProvider, feedbackInfoProvider, finishingByCreatorSubcomponentImpl.analyticsProvider, finishingByCreatorSubcomponentImpl.ratingProvider, finishingByCreatorSubcomponentImpl.configProvider, uploadPhotoProvider, finishingByCreatorSubcomponentImpl.finishingRequestProvider, finishingByCreatorSubcomponentImpl.dialogsProvider));

            // The presenter factory and the controller get the same FeedbackReducer through
            // feedbackReducerProvider. The ResourceProvider is fetched when the presenter factory
            // is first built.
            feedbackPresenterProvider = DoubleCheck.provider(() -> feedbackModuleParam.providePresenterFactory(feedbackReducerProvider.get(), finishingByCreatorSubcomponentImpl.analyticsProvider.get()));
        }

        /**
         * Injects only the controller, which is cached for this component's lifetime.
         */
        private FeedbackFragment injectFeedbackFragment(FeedbackFragment fragment) {
            FinishingByCreatorFeedbackFragmentMembersInjector.injectController(fragment, feedbackControllerProvider.get());
            return fragment;
        }

        @Override
        public FeedbackPresenterFactory getPresenterFactory() {
            return feedbackPresenterProvider.get();
        }

        @Override
        public void inject(FeedbackFragment fragment) {
            injectFeedbackFragment(fragment);
        }
    }

    /**
     * Same structure as LorbeRexSubcomponentImpl, implementing TormeBexSubcomponent; its reducer,
     * controller and presenter factory are cached per instance.
     */
    private static final class TormeBexSubcomponentImpl implements TormeBexSubcomponent {

        private final TormeBexSubcomponentImpl tormeBexSubcomponentImpl = this;

        Provider<TormeBexController> tormeBexControllerProvider;

        Provider<TormeBexReducer> tormeBexReducerProvider;

        Provider<TormeBexPresenterFactory> tormeBexPresenterProvider;

        TormeBexSubcomponentImpl(
                final FinishingByCreatorSubcomponentImpl finishingByCreatorSubcomponentImpl,
                TormeBexModule tormeBexModuleParam) {

            initTormeBexBindings(finishingByCreatorSubcomponentImpl, tormeBexModuleParam);
        }

        private void initTormeBexBindings(final FinishingByCreatorSubcomponentImpl finishingByCreatorSubcomponentImpl,
                TormeBexModule tormeBexModuleParam) {
            tormeBexReducerProvider = DoubleCheck.provider(() -> tormeBexModuleParam.provideTormeBexReducer(finishingByCreatorSubcomponentImpl.dataLockerProvider.get(), finishingByCreatorSubcomponentImpl.repositoryServiceProvider.get()));

            // The controller shares tormeBexReducerProvider with the presenter factory, and it
            // takes the parent's shared edit interactor and page actions.
            tormeBexControllerProvider = DoubleCheck.provider(() -> tormeBexModuleParam.provideTormeBexController(finishingByCreatorSubcomponentImpl.presentationControllerProvider.get(), finishingByCreatorSubcomponentImpl.editFinishingProvider.get(), finishingByCreatorSubcomponentImpl.finishingPageProvider.get(), finishingByCreatorSubcomponentImpl.osProvider.get(), tormeBexReducerProvider.get()));

            tormeBexPresenterProvider = DoubleCheck.provider(() -> tormeBexModuleParam.provideTormeBexPresenterFactory(tormeBexReducerProvider.get()));
        }

        private TormeBexFragment injectTormeBexFragment(TormeBexFragment instance) {
            FinishingByCreatorTormeBexFragmentMembersInjector.injectController(instance, tormeBexControllerProvider.get());
            return instance;
        }

        @Override
        public TormeBexPresenterFactory getPresenterFactory() {
            return tormeBexPresenterProvider.get();
        }

        @Override
        public void inject(TormeBexFragment fragment) {
            injectTormeBexFragment(fragment);
        }
    }

    /**
     * Page component with no presenter factory accessor; it injects a LifecycleNoOpListener and a
     * controller into ChangeStatusFragment.
     */
    private static final class ChangeStatusSubcomponentImpl implements ChangeStatusComponent {

        private final ChangeStatusSubcomponentImpl changeStatusSubcomponentImpl = this;

        Provider<ChangeStatusController> changeStatusControllerProvider;

        Provider<GetWarningEnabled> getWarningEnabledProvider;

        Provider<LifecycleNoOpListener> changeStatusPresenterProvider;

        ChangeStatusSubcomponentImpl(
                final FinishingByCreatorSubcomponentImpl finishingByCreatorSubcomponentImpl,
                ChangeStatusModule changeStatusModuleParam) {

            initChangeStatusBindings(finishingByCreatorSubcomponentImpl, changeStatusModuleParam);
        }

        private void initChangeStatusBindings(final FinishingByCreatorSubcomponentImpl finishingByCreatorSubcomponentImpl,
                ChangeStatusModule changeStatusModuleParam) {
            // Built from the module alone and cached, so all fragments injected through one
            // ChangeStatus component receive the same listener.
            changeStatusPresenterProvider = DoubleCheck.provider(ChangeStatusPresenterFactory.create(changeStatusModuleParam));

            // GetWarningEnabled receives the same cached repository instance as the parent's
            // interactors.
            getWarningEnabledProvider = DoubleCheck.provider(GetWarningEnabledFactory.create(changeStatusModuleParam, finishingByCreatorSubcomponentImpl.dataLockerProvider, finishingByCreatorSubcomponentImpl.repositoryServiceProvider));

            // Unlike the other page controllers, this one takes no reducer; it receives the
            // warning interactor and the parent's ResourceProvider instead.
            changeStatusControllerProvider = DoubleCheck.provider(ChangeStatusControllerFactory.create(changeStatusModuleParam, finishingByCreatorSubcomponentImpl.presentationControllerProvider, finishingByCreatorSubcomponentImpl.editFinishingProvider, finishingByCreatorSubcomponentImpl.finishingPageProvider, getWarningEnabledProvider, finishingByCreatorSubcomponentImpl.osProvider, finishingByCreatorSubcomponentImpl.analyticsProvider));
        }

        private ChangeStatusFragment injectChangeStatusFragment(ChangeStatusFragment fragment) {
            // The listener and the controller are both cached per component, so repeated
            // injections hand out the same pair.
            ChangeStatusFragmentInjector.injectChangeStatusListener(fragment, changeStatusPresenterProvider.get());

            ChangeStatusFragmentInjector.injectController(fragment, changeStatusControllerProvider.get());

            return fragment;
        }

        @Override
        public void inject(ChangeStatusFragment fragment) {
            injectChangeStatusFragment(fragment);
        }
    }
}
