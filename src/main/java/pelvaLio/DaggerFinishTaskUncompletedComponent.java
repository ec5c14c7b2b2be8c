/*
 * Wires the finish-task-uncompleted screen and its three page subcomponents. factory() returns a
 * factory whose create null-checks the module and AppComponent and builds ComponentImpl.
 * ComponentImpl's initialize sets up providers: objects owned by AppComponent are re-read on every
 * request, while module-built objects are wrapped in DoubleCheck so each is built at most once per
 * ComponentImpl. The score, review and lorbeRex builders keep a reference to the parent, so those
 * pages reuse the parent's repository, interactors, request and controller binding, while each
 * subcomponent instance owns its own reducer, controller and presenter factory.
 */
package pelvaLio;

import analytics.core.EventHandler;
import app.di2.AppComponent;
import app.inappreview.impl.InAppReviewManager;
import app.resources.ResourceProvider;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest;
import com.zalmefen.pelvaLioImpl.uncompleted.main.android.FinishTaskUncompletedFragment;
import com.zalmefen.pelvaLioImpl.uncompleted.main.android.FinishTaskUncompletedFragmentMembersInjector;
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.FinishTaskUncompletedReducer;
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.GetFinishTaskUncompleted;
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.InitFinishTaskUncompleted;
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.LoadFinishTaskUncompleted;
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.UpdateFinishTaskUncompleted;
import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedController;
import com.zalmefen.pelvaLioImpl.uncompleted.main.presentation.FinishTaskUncompletedPresenterFactory;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.android.FinishTaskUncompletedReviewFragment;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.android.FinishTaskUncompletedReviewFragmentMembersInjector;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.interactors.FinishTaskUncompletedReviewReducer;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation.FinishTaskUncompletedReviewController;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation.FinishTaskUncompletedReviewPresenterFactory;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.android.FinishTaskLannoNorFragment;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.android.FinishTaskLannoNorFragmentMembersInjector;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.interactors.FinishTaskLannoNorReducer;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation.FinishTaskLannoNorController;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.score.presentation.FinishTaskLannoNorPresenterFactory;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.android.PrivoNixFragment;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.android.PrivoNixFragmentInjector;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.interactors.PrivoNixReducer;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation.PrivoNixController;
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation.PrivoNixPresenterFactory;
import com.zalmefen.network.interactors.solutions.DeclineExecution;
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import vellario.UncompletedFinishTaskRepository;
import finishtaskcontract.FinishTaskUncompletedRepository;
import lannonor.FinishTaskLannoNorComponent;
import lannonor.FinishTaskLannoNorModule;
import privoNix.PrivoNixComponent;
import privoNix.PrivoNixModule;
import uncompleted.review.di.UncompletedReviewComponent;
import uncompleted.review.di.UncompletedReviewModule;

public final class DaggerFinishTaskUncompletedComponent {
  /**
   * Returns a new factory on each call; each create on it yields an independent graph with its own
   * memoized objects.
   */
  public static FinishTaskUncompletedComponent.ComponentFactory factory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements FinishTaskUncompletedComponent.ComponentFactory {
    @Override
    public FinishTaskUncompletedComponent create(FinishTaskUncompletedModule finishTaskUncompletedModule,
        AppComponent appComponent) {
      // Checking both arguments here makes a null module or AppComponent fail at creation instead
      // of later inside some provider's get().
      dagger.internal.Preconditions.checkNotNull(finishTaskUncompletedModule);
      dagger.internal.Preconditions.checkNotNull(appComponent);
      return new ComponentImpl(finishTaskUncompletedModule, appComponent);
    }
  }

  /**
   * Parent graph. Its provider fields are package-private so the subcomponent classes in this file
   * can read them directly.
   */
  private static final class ComponentImpl implements FinishTaskUncompletedComponent {
    /**
     * Handed to the subcomponent builders so their subcomponents can reach this graph's providers.
     */
    private final ComponentImpl self = this;

    /**
     * Memoized FinishTaskUncompletedRepository produced by the module's bindController from the
     * memoized main controller. The score and lorbeRex controllers receive this binding rather
     * than the controller type.
     */
    dagger.internal.Provider<FinishTaskUncompletedRepository> presentationRequestProvider;

    /**
     * Supplies the CachedThreadPoolDispatcher read from AppComponent.getOsInfo(). It is the
     * dispatcher passed to each of the four controllers built in this file.
     */
    dagger.internal.Provider<CachedThreadPoolDispatcher> scoreComponentFactory;

    /**
     * Memoized FinishTaskUncompletedReducer. The main controller and the main presenter factory
     * both take it from here, so they share one reducer instance.
     */
    dagger.internal.Provider<FinishTaskUncompletedReducer> reviewComponentFactory;

    /**
     * Reads BaseControllerDependencies from AppComponent on each get(); all four controllers
     * receive it.
     */
    dagger.internal.Provider<BaseControllerDependencies> controllerPresenterProvider;

    /**
     * Read from AppComponent on each get(). The init, load, get and update interactors and each
     * page reducer take a DataLocker from here.
     */
    dagger.internal.Provider<DataLocker> dataLockerProvider;

    dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Memoized repository built by the module from the RepositoryDelegate. Each interactor and
     * page reducer in this graph gets this one instance.
     */
    dagger.internal.Provider<UncompletedFinishTaskRepository> repositoryProvider;

    dagger.internal.Provider<InitFinishTaskUncompleted> initInteractorProvider;

    /**
     * Read from AppComponent on each get(); only the load interactor uses it.
     */
    dagger.internal.Provider<GetTaskUndoneReasons> undoneReasonsProvider;

    dagger.internal.Provider<LoadFinishTaskUncompleted> loadInteractorProvider;

    /**
     * Memoized main controller. injectFragment and presentationRequestProvider both read it, so
     * the fragment and the binding handed to page controllers derive from one controller instance.
     */
    dagger.internal.Provider<FinishTaskUncompletedController> controllerProvider;

    dagger.internal.Provider<FinishTaskUncompletedPresenterFactory> presenterProvider;

    /**
     * Memoized update interactor shared by the score, review and lorbeRex controllers.
     */
    dagger.internal.Provider<UpdateFinishTaskUncompleted> updateInteractorProvider;

    /**
     * Supplies an EventHandler taken from AppComponent.getDealRepository() on each get(). The
     * score, review and lorbeRex controllers receive it.
     */
    dagger.internal.Provider<EventHandler> userDataProvider;

    /**
     * Memoized request from the module; the three page controllers receive the same object.
     */
    dagger.internal.Provider<FinishTaskUncompletedRequest> requestProvider;

    /**
     * Memoized get interactor used by the score and review controllers, but not by lorbeRex.
     */
    dagger.internal.Provider<GetFinishTaskUncompleted> getInteractorProvider;

    /**
     * Read from AppComponent on each get(); only the review controller uses it.
     */
    dagger.internal.Provider<DeclineExecution> declineProvider;

    /**
     * Supplies the ResourceProvider from AppComponent.getResourceManager(). The review controller
     * and the review presenter factory use it.
     */
    dagger.internal.Provider<ResourceProvider> solutionsProvider;

    /**
     * Supplies the InAppReviewManager from AppComponent.getPlatformCache(); only the review
     * controller uses it.
     */
    dagger.internal.Provider<InAppReviewManager> navigatorProvider;

    ComponentImpl(FinishTaskUncompletedModule finishTaskUncompletedModule, AppComponent appComponent) {

      // Providers are set up eagerly here, but no object is built until a provider's get() is
      // first called.
      initialize(finishTaskUncompletedModule, appComponent);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FinishTaskUncompletedModule finishTaskUncompletedModule,
        final AppComponent appComponent) {
      // A provider passed into a create call is captured as a value at that moment, so it must be
      // assigned before the line that uses it. For example, dataLockerProvider and
      // repositoryProvider come before the interactor factories. The lambdas below read the fields
      // only when run, which is after initialize returns.
      this.scoreComponentFactory = new OsProvider(appComponent);
      // DoubleCheck.provider memoizes: the first get() builds the value under a lock, and later
      // calls return the same object.
      this.reviewComponentFactory = dagger.internal.DoubleCheck.provider(InteractorFactory.create(finishTaskUncompletedModule));
      this.controllerPresenterProvider = new PresentationControllerProvider(appComponent);
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // Depends on repositoryDelegateProvider, which is assigned on the line above.
      this.repositoryProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(finishTaskUncompletedModule, repositoryDelegateProvider));
      this.initInteractorProvider = dagger.internal.DoubleCheck.provider(InitInteractorFactory.create(finishTaskUncompletedModule, dataLockerProvider, repositoryProvider));
      this.undoneReasonsProvider = new GetTaskUndoneReasonsProvider(appComponent);
      this.loadInteractorProvider = dagger.internal.DoubleCheck.provider(LoadInteractorFactory.create(finishTaskUncompletedModule, dataLockerProvider, repositoryProvider, undoneReasonsProvider));
      // Gets the same memoized reducer provider as presenterProvider on the next line, so the
      // controller and the presenter factory share one reducer.
      this.controllerProvider = dagger.internal.DoubleCheck.provider(ControllerFactory.create(finishTaskUncompletedModule, scoreComponentFactory, reviewComponentFactory, controllerPresenterProvider, initInteractorProvider, loadInteractorProvider));
      this.presenterProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(finishTaskUncompletedModule, reviewComponentFactory));
      // The lambda only calls the module on its first get(); by then dataLockerProvider and
      // repositoryProvider are set.
      this.updateInteractorProvider = dagger.internal.DoubleCheck.provider(() -> finishTaskUncompletedModule.provideUpdateInteractor(dataLockerProvider.get(), repositoryProvider.get()));
      // The first get() here calls controllerProvider.get(), which runs ControllerFactory.get()
      // and so also builds the dispatcher, reducer, init and load interactors if they are not yet
      // built. Later calls return the cached binding.
      this.presentationRequestProvider = dagger.internal.DoubleCheck.provider(() -> finishTaskUncompletedModule.bindController(controllerProvider.get()));
      this.userDataProvider = new UserDataProvider(appComponent);
      this.requestProvider = dagger.internal.DoubleCheck.provider(RequestFactory.create(finishTaskUncompletedModule));
      this.getInteractorProvider = dagger.internal.DoubleCheck.provider(GetInteractorFactory.create(finishTaskUncompletedModule, dataLockerProvider, repositoryProvider));
      this.declineProvider = new DeclineExecutionProvider(appComponent);
      this.solutionsProvider = new SolutionsSourceProvider(appComponent);
      this.navigatorProvider = new NavigationRouterProvider(appComponent);
    }

    /**
     * Hands the fragment the memoized controller; a second fragment instance injected later gets
     * the same controller.
     */
    private FinishTaskUncompletedFragment injectFragment(FinishTaskUncompletedFragment instance) {
      FinishTaskUncompletedFragmentMembersInjector.injectController(instance, controllerProvider.get());
      return instance;
    }

    @Override
    public FinishTaskUncompletedPresenterFactory getPresenterFactory() {
      // Memoized, so repeated calls return one presenter factory.
      return presenterProvider.get();
    }

    @Override
    public FinishTaskLannoNorComponent.Factory getReasonsSubcomponent() {
      // Creates a new builder on each call. Each create on it gives a separate subcomponent with
      // its own memoized reducer, controller and presenter factory, all sharing this parent.
      return new ScoreComponentBuilder(self);
    }

    @Override
    public UncompletedReviewComponent.Factory getSummarySubcomponent() {
      // Same pattern as the score builder: a fresh builder tied to this parent.
      return new ReviewComponentBuilder(self);
    }

    @Override
    public void inject(FinishTaskUncompletedFragment fragment) {
      // Delegates to injectFragment, which supplies the memoized main controller.
      injectFragment(fragment);
    }

    @Override
    public PrivoNixComponent.Factory getStatusSubcomponent() {
      // Creates a fresh builder per call, tied to this parent, for the lorbeRex page.
      return new LorbeRexComponentBuilder(self);
    }

    /**
     * Bridge to AppComponent with no caching of its own: every get() calls getOsInfo() again and
     * throws a NullPointerException on a null result. The other bridge classes below follow the
     * same pattern with a different AppComponent accessor.
     */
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

    private static final class PresentationControllerProvider implements dagger.internal.Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      PresentationControllerProvider(AppComponent appComponent) {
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

    private static final class GetTaskUndoneReasonsProvider implements dagger.internal.Provider<GetTaskUndoneReasons> {
      private final AppComponent appComponent;

      GetTaskUndoneReasonsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetTaskUndoneReasons get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getTaskUndoneReasons());
      }
    }

    private static final class UserDataProvider implements dagger.internal.Provider<EventHandler> {
      private final AppComponent appComponent;

      UserDataProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        // Maps the EventHandler type to AppComponent.getDealRepository().
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    private static final class DeclineExecutionProvider implements dagger.internal.Provider<DeclineExecution> {
      private final AppComponent appComponent;

      DeclineExecutionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeclineExecution get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.declineExecution());
      }
    }

    private static final class SolutionsSourceProvider implements dagger.internal.Provider<ResourceProvider> {
      private final AppComponent appComponent;

      SolutionsSourceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class NavigationRouterProvider implements dagger.internal.Provider<InAppReviewManager> {
      private final AppComponent appComponent;

      NavigationRouterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public InAppReviewManager get() {
        // Maps the InAppReviewManager type to AppComponent.getPlatformCache().
        return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getPlatformCache());
      }
    }
  }

  /**
   * Keeps the parent graph so that the subcomponent it creates can use the parent's providers.
   */
  private static final class ScoreComponentBuilder implements FinishTaskLannoNorComponent.Factory {
    private final ComponentImpl componentImpl;

    private ScoreComponentBuilder(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public FinishTaskLannoNorComponent create(FinishTaskLannoNorModule module) {
      // The module is null-checked before construction, so the lambdas in ScoreComponentImpl never
      // dereference a null module.
      dagger.internal.Preconditions.checkNotNull(module);
      return new ScoreComponentImpl(componentImpl, module);
    }
  }

  /**
   * Score page subcomponent. Its three providers are memoized per instance, and everything else
   * comes from the parent's providers.
   */
  private static final class ScoreComponentImpl implements FinishTaskLannoNorComponent {
    private final ScoreComponentImpl self = this;

    private final ComponentImpl componentImpl;

    dagger.internal.Provider<FinishTaskLannoNorReducer> scoreReducerProvider;

    dagger.internal.Provider<FinishTaskLannoNorController> scoreControllerProvider;

    dagger.internal.Provider<FinishTaskLannoNorPresenterFactory> scorePresenterProvider;

    ScoreComponentImpl(ComponentImpl componentImpl,
        FinishTaskLannoNorModule module) {
      this.componentImpl = componentImpl;

      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(FinishTaskLannoNorModule module) {
      // Reducer built from the parent's DataLocker and shared repository, memoized so the
      // controller and presenter factory below receive the same reducer.
      this.scoreReducerProvider = dagger.internal.DoubleCheck.provider(() -> module.provideReducer(componentImpl.dataLockerProvider.get(), componentImpl.repositoryProvider.get()));
      // Passes eight arguments in the module's order: dispatcher, this subcomponent's reducer,
      // base dependencies, update interactor, controller binding, event handler, request and get
      // interactor. Reading the binding builds the parent's main controller on first use if the
      // parent has not built it yet.
      this.scoreControllerProvider = dagger.internal.DoubleCheck.provider(() -> module.provideController(componentImpl.scoreComponentFactory.get(), scoreReducerProvider.get(), componentImpl.controllerPresenterProvider.get(), componentImpl.updateInteractorProvider.get(), componentImpl.presentationRequestProvider.get(), componentImpl.userDataProvider.get(), componentImpl.requestProvider.get(), componentImpl.getInteractorProvider.get()));
      this.scorePresenterProvider = dagger.internal.DoubleCheck.provider(() -> module.provideFactory(scoreReducerProvider.get()));
    }

    private FinishTaskLannoNorFragment injectFragment(FinishTaskLannoNorFragment instance) {
      // Uses the memoized score controller, so repeated injections share one controller per
      // subcomponent.
      FinishTaskLannoNorFragmentMembersInjector.injectController(instance, scoreControllerProvider.get());
      return instance;
    }

    @Override
    public FinishTaskLannoNorPresenterFactory getPresenterFactory() {
      return scorePresenterProvider.get();
    }

    @Override
    public void inject(FinishTaskLannoNorFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class ReviewComponentBuilder implements UncompletedReviewComponent.Factory {
    private final ComponentImpl componentImpl;

    private ReviewComponentBuilder(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public UncompletedReviewComponent create(UncompletedReviewModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      // The module has already been null-checked on the line above, so ReviewComponentImpl
      // receives a non-null module.
      return new ReviewComponentImpl(componentImpl, module);
    }
  }

  /**
   * Review page subcomponent. Unlike the score and lorbeRex pages, its controller takes neither
   * the controller binding nor anything besides the reducer from its own module.
   */
  private static final class ReviewComponentImpl implements UncompletedReviewComponent {
    private final ReviewComponentImpl self = this;

    private final ComponentImpl componentImpl;

    dagger.internal.Provider<FinishTaskUncompletedReviewReducer> reviewReducerProvider;

    dagger.internal.Provider<FinishTaskUncompletedReviewController> reviewControllerProvider;

    dagger.internal.Provider<FinishTaskUncompletedReviewPresenterFactory> reviewPresenterProvider;

    ReviewComponentImpl(ComponentImpl componentImpl, UncompletedReviewModule module) {
      this.componentImpl = componentImpl;

      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(UncompletedReviewModule module) {
      // Memoized reducer from the parent's DataLocker and repository, shared by the review
      // controller and presenter factory.
      this.reviewReducerProvider = dagger.internal.DoubleCheck.provider(() -> module.provideUncompletedReviewReducer(componentImpl.dataLockerProvider.get(), componentImpl.repositoryProvider.get()));
      // Passes ten arguments in the module's order: dispatcher, reducer, base dependencies, get
      // interactor, update interactor, decline execution, request, resource provider, event
      // handler and in-app review manager. Each dependency is obtained only on the first get().
      this.reviewControllerProvider = dagger.internal.DoubleCheck.provider(() -> module.provideUncompletedReviewController(componentImpl.scoreComponentFactory.get(), reviewReducerProvider.get(), componentImpl.controllerPresenterProvider.get(), componentImpl.getInteractorProvider.get(), componentImpl.updateInteractorProvider.get(), componentImpl.declineProvider.get(), componentImpl.requestProvider.get(), componentImpl.solutionsProvider.get(), componentImpl.userDataProvider.get(), componentImpl.navigatorProvider.get()));
      // Also takes the ResourceProvider, which is re-read from AppComponent when this presenter
      // factory is first built.
      this.reviewPresenterProvider = dagger.internal.DoubleCheck.provider(() -> module.provideUncompletedReviewPresenterFactory(reviewReducerProvider.get(), componentImpl.solutionsProvider.get()));
    }

    private FinishTaskUncompletedReviewFragment injectFragment(FinishTaskUncompletedReviewFragment instance) {
      // Uses the memoized review controller for each injected fragment.
      FinishTaskUncompletedReviewFragmentMembersInjector.injectController(instance, reviewControllerProvider.get());
      return instance;
    }

    @Override
    public FinishTaskUncompletedReviewPresenterFactory getPresenterFactory() {
      return reviewPresenterProvider.get();
    }

    @Override
    public void inject(FinishTaskUncompletedReviewFragment fragment) {
      injectFragment(fragment);
    }
  }

  private static final class LorbeRexComponentBuilder implements PrivoNixComponent.Factory {
    private final ComponentImpl componentImpl;

    private LorbeRexComponentBuilder(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public PrivoNixComponent create(
        PrivoNixModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      // The module has already been null-checked on the line above, so LorbeRexComponentImpl
      // receives a non-null module.
      return new LorbeRexComponentImpl(componentImpl, module);
    }
  }

  private static final class LorbeRexComponentImpl implements PrivoNixComponent {
    private final LorbeRexComponentImpl self = this;

    private final ComponentImpl componentImpl;

    dagger.internal.Provider<PrivoNixReducer> lorbeRexReducerProvider;

    dagger.internal.Provider<PrivoNixController> lorbeRexControllerProvider;

    dagger.internal.Provider<PrivoNixPresenterFactory> lorbeRexPresenterProvider;

    LorbeRexComponentImpl(ComponentImpl componentImpl,
        PrivoNixModule module) {
      this.componentImpl = componentImpl;

      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(PrivoNixModule module) {
      // Memoized reducer built from the parent's DataLocker and repository.
      this.lorbeRexReducerProvider = dagger.internal.DoubleCheck.provider(() -> module.createReducer(componentImpl.dataLockerProvider.get(), componentImpl.repositoryProvider.get()));
      // Passes seven arguments: the same ones as the score controller minus the get interactor, in
      // the order dispatcher, reducer, base dependencies, update interactor, controller binding,
      // event handler, request.
      this.lorbeRexControllerProvider = dagger.internal.DoubleCheck.provider(() -> module.createController(componentImpl.scoreComponentFactory.get(), lorbeRexReducerProvider.get(), componentImpl.controllerPresenterProvider.get(), componentImpl.updateInteractorProvider.get(), componentImpl.presentationRequestProvider.get(), componentImpl.userDataProvider.get(), componentImpl.requestProvider.get()));
      // Shares the memoized reducer with the controller above.
      this.lorbeRexPresenterProvider = dagger.internal.DoubleCheck.provider(() -> module.createPresenterFactory(lorbeRexReducerProvider.get()));
    }

    private PrivoNixFragment injectFragment(PrivoNixFragment instance) {
      // Injects the memoized lorbeRex controller, so every fragment injected through this
      // subcomponent gets one instance.
      PrivoNixFragmentInjector.injectController(instance, lorbeRexControllerProvider.get());
      return instance;
    }

    @Override
    public PrivoNixPresenterFactory getPresenter() {
      return lorbeRexPresenterProvider.get();
    }

    @Override
    public void inject(PrivoNixFragment fragment) {
      injectFragment(fragment);
    }
  }
}
