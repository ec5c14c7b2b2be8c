/*
 * Builds the object graph for the task-finishing screen and its five child pages. The static
 * factory checks its three inputs and creates ComponentImpl, whose initialize step wires every
 * provider in dependency order: providers backed by AppComponent call it again on each get, while
 * providers wrapped in DoubleCheck build one instance per component and then reuse it. Each child
 * subcomponent receives the parent ComponentImpl and reads its providers directly. As a result,
 * every page created from one parent shares the same repository, data locker, edit use case,
 * action listener and controller-backed state, and keeps only its own reducer, controller and
 * presenter factory.
 */
package app.brabeno.di;

import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.inappreview.impl.InAppReviewManager;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.finishTaskImpl.selroLio.android.SelroLioFragment;
import com.zalmefen.finishTaskImpl.selroLio.android.SelroLioFragmentMembersInjector;
import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio;
import com.zalmefen.finishTaskImpl.selroLio.interactor.FinishingReducer;
import com.zalmefen.finishTaskImpl.selroLio.interactor.GetSelroLio;
import com.zalmefen.finishTaskImpl.selroLio.interactor.InitSelroLio;
import com.zalmefen.finishTaskImpl.selroLio.interactor.ShouldShowRateAppDialog;
import com.zalmefen.finishTaskImpl.selroLio.interactor.ShouldShowRateAppDialogFactory;
import com.zalmefen.finishTaskImpl.selroLio.interactor.UploadSelroLio;
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.android.ChangeStatusFragment;
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.android.ChangeStatusFragmentMembersInjector;
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.ChangeStatusController;
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.NoOpLifecycleListener;
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.android.FeedbackFragment;
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.android.SelroLioFeedbackFragmentMembersInjector;
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors.FeedbackReducer;
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors.GetFeedbackInfo;
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackController;
import com.zalmefen.finishTaskImpl.selroLio.page.feedback.presentation.FeedbackPresenterFactory;
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.android.SelroLioDalteLioFragmentMembersInjector;
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.android.DalteLioFragment;
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.interactors.DalteLioReducer;
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioController;
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioPresenterFactory;
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.android.SelroLioTormeBexFragmentMembersInjector;
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.android.TormeBexFragment;
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.interactors.TormeBexReducer;
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexController;
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexPresenterFactory;
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.android.SelroLioLorbeRexFragmentMembersInjector;
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.android.LorbeRexFragment;
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.interactors.LorbeRexReducer;
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexController;
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexPresenterFactory;
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener;
import com.zalmefen.finishTaskImpl.selroLio.presentation.SelroLioController;
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingPresenterFactory;
import com.zalmefen.network.interactors.solutions.ApproveByExecutor;
import com.zalmefen.network.interactors.solutions.DeclineByExecutor;
import com.zalmefen.network.interactors.tasks.GetTask;
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import brabeNo.BrabeNoUseCase;
import brabeNo.SelroLioRepository;
import finishTask.lorbeRex.LorbeRexComponent;
import finishTask.lorbeRex.LorbeRexModule;
import selroLio.ChangeStatusControllerFactory;
import selroLio.ChangeStatusInjector;
import selroLio.ChangeStatusModule;
import selroLio.NoOpLifecycleListenerFactory;
import feedback.FeedbackComponent;
import feedback.FeedbackControllerFactory;
import feedback.FeedbackModule;
import feedback.FeedbackReducerFactory;
import feedback.GetFeedbackInfoFactory;
import feedback.PresentationModuleFactory;
import dalteLio.FinishingRouter;
import dalteLio.FinishingRouterModule;
import dalteLio.DalteLioControllerFactory;
import dalteLio.DalteLioPresenterFactoryFactory;
import dalteLio.DalteLioReducerFactory;
import tormebex.di.TormeBexComponent;
import tormebex.TormeBexControllerFactory;
import tormebex.di.TormeBexModule;
import tormebex.TormeBexPresenterFactoryFactory;
import tormebex.TormeBexReducerFactory;
import lorbeRex.LorbeRexControllerFactory;
import lorbeRex.LorbeRexPresenterFactoryFactory;
import lorbeRex.LorbeRexReducerFactory;

/**
 * Entry point of the graph; the only public member is the static factory, and all implementation
 * classes stay private to this file.
 */
public final class DaggerSelroLioComponent {
  /**
   * Returns a new stateless Factory on each call; nothing is built until create is called.
   */
  public static SelroLioComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Validates the three inputs and hands them to ComponentImpl, which does all wiring inside its
   * constructor.
   */
  private static final class Factory implements SelroLioComponent.Factory {
    @Override
    public SelroLioComponent create(AppComponent appComponent, FcmDependencies fcmDependencies, SelroLioModule selroLioModule) {
      // Each check throws NullPointerException on a null argument, so a bad call fails here before
      // any provider exists rather than later inside a get.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fcmDependencies);
      Preconditions.checkNotNull(selroLioModule);
      // The module is passed first here, while create takes it last; ComponentImpl's parameter
      // order is the one that counts.
      return new ComponentImpl(selroLioModule, appComponent, fcmDependencies);
    }
  }

  /**
   * Holds every provider of the finishing flow; subcomponents read these fields, so each one must
   * be assigned by the end of the constructor.
   */
  private static final class ComponentImpl implements SelroLioComponent {
    /**
     * Self reference handed to each subcomponent so that it resolves parent providers on this
     * exact instance.
     */
    private final ComponentImpl component = this;

    Provider<SelroLioController> selroLioControllerProvider;

    Provider<FinishingPresenterFactory> finishingPresenterFactoryProvider;

    Provider<BaseControllerDependencies> baseControllerDependenciesProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<SelroLioRepository> selroLioRepositoryProvider;

    Provider<GetTaskUndoneReasons> getTaskUndoneReasonsProvider;

    Provider<GetTask> getTaskProvider;

    Provider<ApproveByExecutor> approveByExecutorProvider;

    Provider<DeclineByExecutor> declineByExecutorProvider;

    Provider<BrabeNoUseCase> brabeNoInteractorProvider;

    Provider<InitSelroLio> initSelroLioProvider;

    Provider<GetSelroLio> getSelroLioProvider;

    Provider<UploadSelroLio> uploadSelroLioProvider;

    Provider<CachedThreadPoolDispatcher> cachedThreadPoolDispatcherProvider;

    Provider<InAppReviewManager> inAppReviewManagerProvider;

    Provider<ShouldShowRateAppDialog> shouldShowRateAppDialogProvider;

    Provider<FinishingReducer> finishingReducerProvider;

    /**
     * Kept past construction because injectSelroLioFragment calls getPlatformCache on it each time
     * a fragment is injected.
     */
    private final AppComponent appComponent;

    ComponentImpl(SelroLioModule selroLioModule, AppComponent appComponent, FcmDependencies fcmDependenciesParam) {
      this.appComponent = appComponent;
      // All provider fields are null until this returns, so nothing may call get or create a
      // subcomponent before the constructor finishes.
      initialize(selroLioModule, appComponent, fcmDependenciesParam);
    }

    private void initialize(final SelroLioModule selroLioModule,
        final AppComponent appComponent, final FcmDependencies fcmDependenciesParam) {
      // Providers built with new here are thin adapters: each get asks AppComponent again and
      // caches nothing, so lifetime is whatever AppComponent gives.
      this.baseControllerDependenciesProvider = new ControllerProvider(appComponent);
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // DoubleCheck memoizes the first result, so one repository exists per ComponentImpl and
      // every use case and child page below sees the same instance.
      this.selroLioRepositoryProvider = DoubleCheck.provider(SelroLioRepositoryFactory.create(selroLioModule, repositoryDelegateProvider));
      this.getTaskUndoneReasonsProvider = new UndoneReasonsProvider(appComponent);
      this.getTaskProvider = new GetTaskProvider(appComponent);
      this.approveByExecutorProvider = new ApproveByExecutorProvider(appComponent);
      this.declineByExecutorProvider = new DeclineByExecutorProvider(appComponent);
      // The use case is built once from the four network interactors; those are fetched from
      // AppComponent only when this cached provider is first resolved.
      this.brabeNoInteractorProvider = DoubleCheck.provider(SelroLioInteractorFactory.create(selroLioModule, getTaskUndoneReasonsProvider, getTaskProvider, approveByExecutorProvider, declineByExecutorProvider));
      // Init, get and upload (next lines) all receive the same cached data locker provider and
      // repository provider, so they operate on shared repository state.
      this.initSelroLioProvider = DoubleCheck.provider(InitSelroLioFactory.create(selroLioModule, dataLockerProvider, selroLioRepositoryProvider, brabeNoInteractorProvider));
      this.getSelroLioProvider = DoubleCheck.provider(GetSelroLioFactory.create(selroLioModule, dataLockerProvider, selroLioRepositoryProvider));
      this.uploadSelroLioProvider = DoubleCheck.provider(UploadSelroLioFactory.create(selroLioModule, dataLockerProvider, selroLioRepositoryProvider, brabeNoInteractorProvider));
      this.cachedThreadPoolDispatcherProvider = new OsProvider(appComponent);
      this.inAppReviewManagerProvider = new InAppReviewManagerProvider(appComponent);
      // Not cached: every get builds a fresh instance. The controller below is cached, so in
      // practice it is asked for only once per component.
      this.shouldShowRateAppDialogProvider = ShouldShowRateAppDialogFactory.create(dataLockerProvider, selroLioRepositoryProvider, inAppReviewManagerProvider);
      // One reducer instance per component, shared by the controller on the next line and by the
      // presenter factory after it.
      this.finishingReducerProvider = DoubleCheck.provider(FinishingReducerFactory.create(selroLioModule));
      // A factory stores the provider objects it is given, so every input provider must already be
      // assigned here; a later assignment would leave a null reference and fail on first get.
      this.selroLioControllerProvider = DoubleCheck.provider(SelroLioControllerFactory.create(selroLioModule, baseControllerDependenciesProvider, initSelroLioProvider, getSelroLioProvider, uploadSelroLioProvider, cachedThreadPoolDispatcherProvider, shouldShowRateAppDialogProvider, finishingReducerProvider));
      // Shares finishingReducerProvider with the controller, so the presenter factory and
      // controller work against the same reducer instance.
      this.finishingPresenterFactoryProvider = DoubleCheck.provider(PresenterFactoryFactory.create(selroLioModule, finishingReducerProvider));
      // Used only by the child pages, which read this field when they are created.
      this.editSelroLioProvider = DoubleCheck.provider(EditSelroLioFactory.create(selroLioModule, dataLockerProvider, selroLioRepositoryProvider));
      // Built from the cached controller provider, so the listener the child pages receive is tied
      // to the same controller the main fragment gets; it must stay after the controller
      // assignment.
      this.finishingActionListenerProvider = DoubleCheck.provider(FinishingActionListenerFactory.create(selroLioModule, selroLioControllerProvider));
      // Read only by the feedback subcomponent's controller.
      this.resourceProvider = new ResourceManagerProvider(appComponent);
    }

    /**
     * Declared below initialize but assigned inside it; field position has no effect on the wiring
     * order, only the statement order in initialize does.
     */
    Provider<EditSelroLio> editSelroLioProvider;

    Provider<FinishingActionListener> finishingActionListenerProvider;

    Provider<ResourceProvider> resourceProvider;

    /**
     * Returns the cached presenter factory, built on first call together with the shared reducer.
     */
    @Override
    public FinishingPresenterFactory presenter() {
      return finishingPresenterFactoryProvider.get();
    }

    /**
     * Each call builds a new feedback subcomponent with its own cached reducer, controller and
     * presenter factory, while parent-level providers stay shared.
     */
    @Override
    public FeedbackComponent createPersistenceModule(
        FeedbackModule feedbackModuleParam) {
      Preconditions.checkNotNull(feedbackModuleParam);
      return new FeedbackSubcomponentImpl(component, feedbackModuleParam);
    }

    /**
     * Like the other child factories, each call returns a fresh subcomponent bound to this parent.
     */
    @Override
    public FinishingRouter createRouterModule(
        FinishingRouterModule finishingRouterModuleParam) {
      Preconditions.checkNotNull(finishingRouterModuleParam);
      return new DalteLioSubcomponentImpl(component, finishingRouterModuleParam);
    }

    /**
     * The controller is the cached per-component instance; the presenter value is fetched from
     * getPlatformCache on every injection and must not be null.
     */
    private SelroLioFragment injectSelroLioFragment(
        SelroLioFragment instance) {
      SelroLioFragmentMembersInjector.injectController(instance, selroLioControllerProvider.get());
      SelroLioFragmentMembersInjector.injectPresenter(instance, Preconditions.checkNotNullFromComponent(appComponent.getPlatformCache()));
      return instance;
    }

    /**
     * Injection happens only through this call; the fragment gets nothing until it is invoked.
     */
    @Override
    public void inject(SelroLioFragment fragment) {
      injectSelroLioFragment(fragment);
    }

    /**
     * Returns a new LorbeRex subcomponent per call; its reducer and controller are separate from
     * any earlier one.
     */
    @Override
    public LorbeRexComponent createViewModule(
        LorbeRexModule lorbeRexModuleParam) {
      Preconditions.checkNotNull(lorbeRexModuleParam);
      return new LorbeRexSubcomponentImpl(component, lorbeRexModuleParam);
    }

    /**
     * Change-status pages get a new subcomponent per call with their own controller and listener.
     */
    @Override
    public ChangeStatusInjector createServiceModule(
        ChangeStatusModule changeStatusModuleParam) {
      Preconditions.checkNotNull(changeStatusModuleParam);
      return new ChangeStatusSubcomponentImpl(component, changeStatusModuleParam);
    }

    /**
     * Returns a new TormeBex subcomponent per call bound to this parent.
     */
    @Override
    public TormeBexComponent createRouterImplModule(
        TormeBexModule tormeBexModuleParam) {
      Preconditions.checkNotNull(tormeBexModuleParam);
      return new TormeBexSubcomponentImpl(component, tormeBexModuleParam);
    }

    /**
     * The same adapter pattern repeats in each nested provider below: store AppComponent, delegate
     * on get, and throw if the returned value is null.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        // Fetched fresh on every get because this adapter is not wrapped in DoubleCheck.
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

    private static final class UndoneReasonsProvider implements Provider<GetTaskUndoneReasons> {
      private final AppComponent appComponent;

      UndoneReasonsProvider(AppComponent appComponent) {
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

    private static final class ApproveByExecutorProvider implements Provider<ApproveByExecutor> {
      private final AppComponent appComponent;

      ApproveByExecutorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApproveByExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.approveByExecutor());
      }
    }

    private static final class DeclineByExecutorProvider implements Provider<DeclineByExecutor> {
      private final AppComponent appComponent;

      DeclineByExecutorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeclineByExecutor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.declineByExecutor());
      }
    }

    /**
     * Maps AppComponent.getOsInfo to the dispatcher type; this dispatcher is passed to the main
     * controller and to every child controller.
     */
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
     * Backed by getPlatformCache, the same call used for the main fragment's presenter injection.
     */
    private static final class InAppReviewManagerProvider implements Provider<InAppReviewManager> {
      private final AppComponent appComponent;

      InAppReviewManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public InAppReviewManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPlatformCache());
      }
    }

    /**
     * Resolved only when the feedback controller is first built.
     */
    private static final class ResourceManagerProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      ResourceManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }
  }

  /**
   * Feedback page graph: adds a reducer and info loader of its own and borrows the rest from the
   * parent.
   */
  private static final class FeedbackSubcomponentImpl implements FeedbackComponent {
    private final FeedbackSubcomponentImpl feedbackSubcomponentImpl = this;

    private final ComponentImpl componentImpl;

    Provider<FeedbackReducer> feedbackReducerProvider;

    Provider<FeedbackController> feedbackControllerProvider;

    Provider<FeedbackPresenterFactory> feedbackPresenterFactoryProvider;

    Provider<GetFeedbackInfo> getFeedbackInfoProvider;

    FeedbackSubcomponentImpl(ComponentImpl componentImpl, FeedbackModule feedbackModuleParam) {
      this.componentImpl = componentImpl;
      initialize(feedbackModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FeedbackModule feedbackModuleParam) {
      // Reducer and info loader are assigned before the controller because the controller factory
      // captures their provider fields.
      this.feedbackReducerProvider = DoubleCheck.provider(FeedbackReducerFactory.create(feedbackModuleParam, componentImpl.dataLockerProvider, componentImpl.selroLioRepositoryProvider));
      this.getFeedbackInfoProvider = DoubleCheck.provider(GetFeedbackInfoFactory.create(feedbackModuleParam, componentImpl.selroLioRepositoryProvider, componentImpl.dataLockerProvider));
      // Besides its own reducer and info loader, the controller gets the parent's shared edit use
      // case, action listener, dispatcher and resource provider.
      this.feedbackControllerProvider = DoubleCheck.provider(FeedbackControllerFactory.create(feedbackModuleParam, componentImpl.baseControllerDependenciesProvider, componentImpl.editSelroLioProvider, componentImpl.finishingActionListenerProvider, componentImpl.cachedThreadPoolDispatcherProvider, feedbackReducerProvider, getFeedbackInfoProvider, componentImpl.resourceProvider));
      // Shares feedbackReducerProvider with the controller, so presenter and controller see one
      // reducer per subcomponent.
      this.feedbackPresenterFactoryProvider = DoubleCheck.provider(PresentationModuleFactory.create(feedbackModuleParam, feedbackReducerProvider));
    }

    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      // Controller is cached per subcomponent, so re-injecting a fragment from the same
      // subcomponent gives it the same controller.
      SelroLioFeedbackFragmentMembersInjector.injectController(instance, feedbackControllerProvider.get());
      return instance;
    }

    @Override
    public FeedbackPresenterFactory presentationModule() {
      return feedbackPresenterFactoryProvider.get();
    }

    @Override
    public void inject(FeedbackFragment fragment) {
      injectFeedbackFragment(fragment);
    }
  }

  /**
   * Child page graph exposed through FinishingRouter; its wiring matches the other reducer-based
   * pages.
   */
  private static final class DalteLioSubcomponentImpl implements FinishingRouter {
    private final DalteLioSubcomponentImpl dalteLioSubcomponentImpl = this;

    private final ComponentImpl componentImpl;

    Provider<DalteLioReducer> dalteLioReducerProvider;

    Provider<DalteLioController> dalteLioControllerProvider;

    Provider<DalteLioPresenterFactory> dalteLioPresenterFactoryProvider;

    DalteLioSubcomponentImpl(ComponentImpl componentImpl,
        FinishingRouterModule finishingRouterModuleParam) {
      this.componentImpl = componentImpl;
      initialize(finishingRouterModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FinishingRouterModule finishingRouterModuleParam) {
      // The reducer reads the parent's shared data locker and repository, so changes it makes are
      // visible to the other pages of the same parent.
      this.dalteLioReducerProvider = DoubleCheck.provider(DalteLioReducerFactory.create(finishingRouterModuleParam, componentImpl.dataLockerProvider, componentImpl.selroLioRepositoryProvider));
      this.dalteLioControllerProvider = DoubleCheck.provider(DalteLioControllerFactory.create(finishingRouterModuleParam, componentImpl.baseControllerDependenciesProvider, componentImpl.editSelroLioProvider, componentImpl.finishingActionListenerProvider, componentImpl.cachedThreadPoolDispatcherProvider, dalteLioReducerProvider));
      // The presenter factory and controller hold the same cached reducer.
      this.dalteLioPresenterFactoryProvider = DoubleCheck.provider(DalteLioPresenterFactoryFactory.create(finishingRouterModuleParam, dalteLioReducerProvider));
    }

    private DalteLioFragment injectDalteLioFragment(DalteLioFragment instance) {
      SelroLioDalteLioFragmentMembersInjector.injectController(instance, dalteLioControllerProvider.get());
      return instance;
    }

    @Override
    public DalteLioPresenterFactory presenter() {
      return dalteLioPresenterFactoryProvider.get();
    }

    @Override
    public void inject(DalteLioFragment fragment) {
      injectDalteLioFragment(fragment);
    }
  }

  /**
   * TormeBex page graph with its own reducer, controller and presenter factory.
   */
  private static final class TormeBexSubcomponentImpl implements TormeBexComponent {
    private final TormeBexSubcomponentImpl tormeBexSubcomponentImpl = this;

    private final ComponentImpl componentImpl;

    Provider<TormeBexReducer> tormeBexReducerProvider;

    Provider<TormeBexController> tormeBexControllerProvider;

    Provider<TormeBexPresenterFactory> tormeBexPresenterFactoryProvider;

    TormeBexSubcomponentImpl(ComponentImpl componentImpl,
        TormeBexModule tormeBexModuleParam) {
      this.componentImpl = componentImpl;
      initialize(tormeBexModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TormeBexModule tormeBexModuleParam) {
      this.tormeBexReducerProvider = DoubleCheck.provider(TormeBexReducerFactory.create(tormeBexModuleParam, componentImpl.dataLockerProvider, componentImpl.selroLioRepositoryProvider));
      // Must follow the reducer assignment above, since the controller factory stores
      // tormeBexReducerProvider.
      this.tormeBexControllerProvider = DoubleCheck.provider(TormeBexControllerFactory.create(tormeBexModuleParam, componentImpl.baseControllerDependenciesProvider, componentImpl.editSelroLioProvider, componentImpl.finishingActionListenerProvider, componentImpl.cachedThreadPoolDispatcherProvider, tormeBexReducerProvider));
      this.tormeBexPresenterFactoryProvider = DoubleCheck.provider(TormeBexPresenterFactoryFactory.create(tormeBexModuleParam, tormeBexReducerProvider));
    }

    private TormeBexFragment injectTormeBexFragment(TormeBexFragment instance) {
      SelroLioTormeBexFragmentMembersInjector.injectController(instance, tormeBexControllerProvider.get());
      return instance;
    }

    @Override
    public TormeBexPresenterFactory getPresenterFactory() {
      return tormeBexPresenterFactoryProvider.get();
    }

    @Override
    public void inject(TormeBexFragment fragment) {
      injectTormeBexFragment(fragment);
    }
  }

  /**
   * LorbeRex page graph; it injects through bindFragment rather than inject.
   */
  private static final class LorbeRexSubcomponentImpl implements LorbeRexComponent {
    private final LorbeRexSubcomponentImpl lorbeRexSubcomponentImpl = this;

    private final ComponentImpl componentImpl;

    Provider<LorbeRexReducer> lorbeRexReducerProvider;

    Provider<LorbeRexController> lorbeRexControllerProvider;

    Provider<LorbeRexPresenterFactory> lorbeRexPresenterFactoryProvider;

    LorbeRexSubcomponentImpl(ComponentImpl componentImpl,
        LorbeRexModule lorbeRexModuleParam) {
      this.componentImpl = componentImpl;
      initialize(lorbeRexModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final LorbeRexModule lorbeRexModuleParam) {
      this.lorbeRexReducerProvider = DoubleCheck.provider(LorbeRexReducerFactory.create(lorbeRexModuleParam, componentImpl.dataLockerProvider, componentImpl.selroLioRepositoryProvider));
      // The controller combines the parent's shared providers with this subcomponent's reducer.
      this.lorbeRexControllerProvider = DoubleCheck.provider(LorbeRexControllerFactory.create(lorbeRexModuleParam, componentImpl.baseControllerDependenciesProvider, componentImpl.editSelroLioProvider, componentImpl.finishingActionListenerProvider, componentImpl.cachedThreadPoolDispatcherProvider, lorbeRexReducerProvider));
      this.lorbeRexPresenterFactoryProvider = DoubleCheck.provider(LorbeRexPresenterFactoryFactory.create(lorbeRexModuleParam, lorbeRexReducerProvider));
    }

    private LorbeRexFragment injectLorbeRexFragment(LorbeRexFragment instance) {
      SelroLioLorbeRexFragmentMembersInjector.injectController(instance, lorbeRexControllerProvider.get());
      return instance;
    }

    @Override
    public LorbeRexPresenterFactory getPresenter() {
      return lorbeRexPresenterFactoryProvider.get();
    }

    @Override
    public void bindFragment(LorbeRexFragment fragment) {
      // The fragment's controller is the one cached in this subcomponent.
      injectLorbeRexFragment(fragment);
    }
  }

  /**
   * Change-status page graph: no reducer and no presenter factory, only a lifecycle listener and a
   * controller.
   */
  private static final class ChangeStatusSubcomponentImpl implements ChangeStatusInjector {
    private final ChangeStatusSubcomponentImpl changeStatusSubcomponentImpl = this;

    private final ComponentImpl componentImpl;

    Provider<ChangeStatusController> changeStatusControllerProvider;

    Provider<NoOpLifecycleListener> noOpLifecycleListenerProvider;

    ChangeStatusSubcomponentImpl(ComponentImpl componentImpl,
        ChangeStatusModule changeStatusModuleParam) {
      this.componentImpl = componentImpl;
      initialize(changeStatusModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangeStatusModule changeStatusModuleParam) {
      // Built only from the module, with no parent dependencies.
      this.noOpLifecycleListenerProvider = DoubleCheck.provider(NoOpLifecycleListenerFactory.create(changeStatusModuleParam));
      this.changeStatusControllerProvider = DoubleCheck.provider(ChangeStatusControllerFactory.create(changeStatusModuleParam, componentImpl.baseControllerDependenciesProvider, componentImpl.editSelroLioProvider, componentImpl.finishingActionListenerProvider, componentImpl.cachedThreadPoolDispatcherProvider));
    }

    private ChangeStatusFragment injectChangeStatusFragment(ChangeStatusFragment instance) {
      // The presenter slot is filled with the lifecycle listener before the controller is set.
      ChangeStatusFragmentMembersInjector.injectPresenter(instance, noOpLifecycleListenerProvider.get());
      ChangeStatusFragmentMembersInjector.injectController(instance, changeStatusControllerProvider.get());
      return instance;
    }

    @Override
    public void inject(ChangeStatusFragment fragment) {
      injectChangeStatusFragment(fragment);
    }
  }
}
