/*
 * Assembles the dependency graph behind MyTasksFragment on top of an AppComponent. builder()
 * returns a factory that takes a MyTasksModule and an AppComponent and creates one component; its
 * initialize wires every provider in dependency order. Values owned by the AppComponent are
 * fetched from it on each request. Objects built by the module are wrapped in DoubleCheck, so one
 * component hands out a single instance of each. Two child components, for executor and customer
 * pages, reuse the parent's providers and add their own reducer, controller and presenter factory.
 * Fragments receive their controller through the members injectors.
 */
package di.mytasks;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.myTasksImpl.android.MyTasksFragment;
import com.zalmefen.myTasksImpl.android.MyTasksFragmentMembersInjector;
import com.zalmefen.myTasksImpl.interactors.LoadMyTasks;
import com.zalmefen.myTasksImpl.interactors.MyTasksLoader;
import com.zalmefen.myTasksImpl.interactors.MyTasksObserver;
import com.zalmefen.myTasksImpl.interactors.MyTasksReducer;
import com.zalmefen.myTasksImpl.interactors.ObserveChangeSignal;
import com.zalmefen.myTasksImpl.interactors.ObserveMyTasks;
import com.zalmefen.myTasksImpl.pages.customer.android.GardeTiaFragment;
import com.zalmefen.myTasksImpl.pages.customer.android.GardeTiaFragmentMembersInjector;
import com.zalmefen.myTasksImpl.pages.customer.interactors.GardeTiaReducer;
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaController;
import com.zalmefen.myTasksImpl.pages.customer.presentation.GardeTiaPresenterFactory;
import com.zalmefen.myTasksImpl.pages.executor.android.ExecutorTasksFragment;
import com.zalmefen.myTasksImpl.pages.executor.android.ExecutorTasksFragmentMembersInjector;
import com.zalmefen.myTasksImpl.pages.executor.interactors.ExecutorTasksReducer;
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksController;
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksPresenterFactory;
import com.zalmefen.myTasksImpl.presentation.MyTasksController;
import com.zalmefen.myTasksImpl.presentation.MyTasksPresenterFactory;
import com.zalmefen.network.interactors.tasks.GetTasksStatistic;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;

import analytics.core.EventHandler;
import app.resources.ResourceProvider;
import app.di2.AppComponent;
import mytasks.MyTasksRepository;
import profile.GetCurrentProfile;

import gardetia.di.GardeTiaComponent;
import gardetia.di.GardeTiaControllerFactory;
import gardetia.di.GardeTiaModule;
import gardetia.di.GardeTiaReducerFactory;
import executor.tasks.di.ExecutorTasksComponent;
import executortasks.ExecutorTasksControllerFactory;
import executor.tasks.di.ExecutorTasksModule;
import executortasks.ExecutorTasksPresenterProvider;
import executortasks.ExecutorTasksReducerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The implementation classes are private, so callers only ever see the MyTasksComponentInterface
 * that the builder's create returns.
 */
public final class MyTasksComponent {

  /**
   * Returns a new, stateless builder on each call; nothing is wired until create runs.
   */
  public static MyTasksComponentInterface.Factory builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements MyTasksComponentInterface.Factory {
    @Override 
    public MyTasksComponentInterface create(MyTasksModule myTasksModule, AppComponent appComponent
        ) {
      // Both arguments are checked before construction. A null module or AppComponent fails here
      // with a NullPointerException rather than later inside a provider.
      Preconditions.checkNotNull(myTasksModule);
      Preconditions.checkNotNull(appComponent);
      return new MyTasksComponentImpl(myTasksModule, appComponent);
    }
  }

  private static final class MyTasksComponentImpl implements MyTasksComponentInterface {
    /**
     * Provider fields are assigned only in initialize and are read directly by the nested child
     * components. The constructor therefore fills all of them before either child builder can be
     * obtained.
     */
    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<MyTasksRepository> dataRepositoryProvider;

    Provider<MyTasksReducer> reducerProvider;

    Provider<BaseControllerDependencies> presentationControllerProvider;

    Provider<GetCurrentProfile> statisticsProvider;

    Provider<GetTasksStatistic> getTasksStatisticProvider;

    Provider<LoadMyTasks> loadMyTasksProvider;

    Provider<MyTasksObserver> myTasksObserverProvider;

    Provider<ObserveMyTasks> observeMyTasksProvider;

    Provider<EventHandler> eventHandlerProvider;

    Provider<MyTasksController> myTasksControllerProvider;

    Provider<MyTasksPresenterFactory> presentationProvider;

    Provider<ObserveChangeSignal> observeChangeSignalProvider;

    Provider<ResourceProvider> resourceProviderProvider;

    Provider<MyTasksLoader> myTasksLoaderProvider;

    /**
     * Self reference handed to the child component factories so that they can reach this
     * component's provider fields.
     */
    private final MyTasksComponentImpl component = this;

    MyTasksComponentImpl(MyTasksModule myTasksModule, AppComponent appComponent) {
      // All wiring happens here, so the component is fully usable as soon as it is constructed.
      initialize(myTasksModule, appComponent);
    }

    /**
     * myTasksControllerProvider is memoized by DoubleCheck, so every fragment injected through
     * this component receives the same MyTasksController instance.
     */
    private MyTasksFragment injectFragment(MyTasksFragment instance) {
      MyTasksFragmentMembersInjector.injectController(instance, myTasksControllerProvider.get());
      return instance;
    }

    private void initialize(final MyTasksModule myTasksModule, final AppComponent appComponent) {
      // Providers that bridge to the AppComponent are not wrapped in DoubleCheck. Each of their
      // get() calls asks the AppComponent again, so any single-instance behaviour comes from the
      // AppComponent.
      this.osProvider = new OsProvider(appComponent);
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // Order matters here: each create call receives the provider fields as they stand at that
      // moment. Moving this line below the reducer line would pass MyTasksReducerFactory a null
      // provider.
      this.dataRepositoryProvider = DoubleCheck.provider(MyTasksRepositoryFactory.create(myTasksModule, repositoryDelegateProvider));
      // The reducer shares the memoized repository. It therefore sees the same MyTasksRepository
      // as LoadMyTasks, ObserveChangeSignal and the executor and customer child reducers.
      this.reducerProvider = DoubleCheck.provider(MyTasksReducerFactory.create(myTasksModule, dataLockerProvider, dataRepositoryProvider));
      this.presentationControllerProvider = new PresentationControllerProvider(appComponent);
      // StatisticsProvider, despite its name, supplies the GetCurrentProfile, obtained from
      // AppComponent.getRatingsCache().
      this.statisticsProvider = new StatisticsProvider(appComponent);
      this.getTasksStatisticProvider = new GetTasksStatisticProvider(appComponent);
      // LoadMyTasks takes the current profile, the task statistics, the shared repository and the
      // data locker. All of these are assigned above this line.
      this.loadMyTasksProvider = DoubleCheck.provider(LoadMyTasksFactory.create(myTasksModule, statisticsProvider, getTasksStatisticProvider, dataRepositoryProvider, dataLockerProvider));
      // There is one MyTasksObserver per component. It is shared by ObserveMyTasks on the next
      // line and by MyTasksLoader at the end of this method.
      this.myTasksObserverProvider = DoubleCheck.provider(MyTasksObserverFactory.create(myTasksModule));
      this.observeMyTasksProvider = DoubleCheck.provider(MyTasksInteractorsFactory.create(myTasksModule, myTasksObserverProvider));
      // The EventHandler comes from AppComponent.getDealRepository() through DataProvider.
      this.eventHandlerProvider = new DataProvider(appComponent);
      // The controller combines the dispatcher, the reducer, the controller dependencies,
      // LoadMyTasks, ObserveMyTasks and the event handler. Each of these providers must already be
      // assigned, which the lines above ensure.
      this.myTasksControllerProvider = DoubleCheck.provider(MyTasksControllerFactory.create(myTasksModule, osProvider, reducerProvider, presentationControllerProvider, loadMyTasksProvider, observeMyTasksProvider, eventHandlerProvider));
      // The presenter factory receives the same memoized reducer as the controller, so both work
      // on one MyTasksReducer instance.
      this.presentationProvider = DoubleCheck.provider(MyTasksPresenterFactoryProvider.create(myTasksModule, reducerProvider));
      // ObserveChangeSignal, the resource provider and MyTasksLoader are not used by this
      // component's own controller. They are wired here for the executor and customer child
      // components, which read them from this component.
      this.observeChangeSignalProvider = DoubleCheck.provider(MyTasksInteractorFactory.create(myTasksModule, dataRepositoryProvider));
      this.resourceProviderProvider = new ResourceManagerProvider(appComponent);
      this.myTasksLoaderProvider = DoubleCheck.provider(MyTasksLoaderFactory.create(myTasksModule, myTasksObserverProvider));
    }

    @Override
    public MyTasksPresenterFactory presentation() {
      // Memoized, so every call returns the same MyTasksPresenterFactory for this component.
      return presentationProvider.get();
    }

    @Override
    public void injectMyTasks(MyTasksFragment fragment) {
      injectFragment(fragment);
    }

    @Override
    public ExecutorTasksComponent.Factory executorComponentBuilder() {
      // Each call returns a new factory bound to this component. The children it creates share
      // this component's memoized repository, reducer-independent interactors and observer.
      return new ExecutorComponentFactory(component);
    }

    @Override
    public GardeTiaComponent.Factory customerComponentBuilder() {
      return new CustomerComponentFactory(component);
    }

    /**
     * Rejects a null ExecutorTasksModule, then builds a fresh child component around it.
     */
    private static final class ExecutorComponentFactory implements ExecutorTasksComponent.Factory {
      private final MyTasksComponentImpl component;

      private ExecutorComponentFactory(MyTasksComponentImpl component) {
        this.component = component;
      }

      @Override
      public ExecutorTasksComponent create(ExecutorTasksModule module) {
        Preconditions.checkNotNull(module);
        // Each create call makes a new child. Two executor children get separate reducers,
        // controllers and presenter factories, while sharing the parent's repository, data locker
        // and loader.
        return new ExecutorComponentImpl(component, module);
      }
    }

    private static final class ExecutorComponentImpl implements ExecutorTasksComponent {
      private final MyTasksComponentImpl myTasksComponent;

      private final ExecutorComponentImpl component = this;

      Provider<ExecutorTasksController> controllerProvider;

      Provider<ExecutorTasksPresenterFactory> presenterFactoryProvider;

      Provider<ExecutorTasksReducer> reducerProvider;

      ExecutorComponentImpl(MyTasksComponentImpl myTasksComponent,
          ExecutorTasksModule executorTasksModule) {
        this.myTasksComponent = myTasksComponent;
        initialize(executorTasksModule);
      }

      private void initialize(final ExecutorTasksModule executorTasksModule) {
        // The child reducer takes the parent's data locker and memoized repository. DoubleCheck
        // makes it a single instance per child, not per parent.
        this.reducerProvider = DoubleCheck.provider(ExecutorTasksReducerFactory.create(executorTasksModule, myTasksComponent.dataLockerProvider, myTasksComponent.dataRepositoryProvider));
        // ExecutorTasksControllerFactory takes the controller dependencies before the reducer and
        // dispatcher. GardeTiaControllerFactory takes the dispatcher first, so the two
        // argument lists are not interchangeable.
        this.controllerProvider = DoubleCheck.provider(ExecutorTasksControllerFactory.create(executorTasksModule, myTasksComponent.presentationControllerProvider, reducerProvider, myTasksComponent.osProvider, myTasksComponent.observeChangeSignalProvider, myTasksComponent.resourceProviderProvider, myTasksComponent.myTasksLoaderProvider));
        // The presenter factory receives the child's own reducer, the same one the controller got,
        // plus the parent's resource provider.
        this.presenterFactoryProvider = DoubleCheck.provider(ExecutorTasksPresenterProvider.create(executorTasksModule, reducerProvider, myTasksComponent.resourceProviderProvider));
      }

      private ExecutorTasksFragment injectFragment(ExecutorTasksFragment instance) {
        // The controller is memoized, so repeated injections through one child share a single
        // ExecutorTasksController.
        ExecutorTasksFragmentMembersInjector.injectController(instance, controllerProvider.get());
        return instance;
      }

      @Override
      public ExecutorTasksPresenterFactory getPresentationModule() {
        // Returns the same memoized presenter factory on every call for this child.
        return presenterFactoryProvider.get();
      }

      @Override
      public void inject(ExecutorTasksFragment fragment) {
        injectFragment(fragment);
      }
    }

    private static final class CustomerComponentFactory implements GardeTiaComponent.Factory {
      private final MyTasksComponentImpl component;

      private CustomerComponentFactory(MyTasksComponentImpl component) {
        this.component = component;
      }

      @Override
      public GardeTiaComponent create(GardeTiaModule module) {
        // Rejects a null GardeTiaModule before building the customer child.
        Preconditions.checkNotNull(module);
        return new CustomerComponentImpl(component, module);
      }
    }

    private static final class CustomerComponentImpl implements GardeTiaComponent {
      private final MyTasksComponentImpl myTasksComponent;

      private final CustomerComponentImpl component = this;

      Provider<GardeTiaController> controllerProvider;

      Provider<GardeTiaPresenterFactory> presenterFactoryProvider;

      Provider<GardeTiaReducer> reducerProvider;

      CustomerComponentImpl(MyTasksComponentImpl myTasksComponent,
          GardeTiaModule gardeTiaModule) {
        this.myTasksComponent = myTasksComponent;
        initialize(gardeTiaModule);
      }

      private void initialize(final GardeTiaModule gardeTiaModule) {
        // Same shape as the executor child: the reducer is built from the parent's data locker and
        // memoized repository, and there is one per child.
        this.reducerProvider = DoubleCheck.provider(GardeTiaReducerFactory.create(gardeTiaModule, myTasksComponent.dataLockerProvider, myTasksComponent.dataRepositoryProvider));
        // The controller shares the parent's ObserveChangeSignal, resource provider and
        // MyTasksLoader with any executor child of the same parent.
        this.controllerProvider = DoubleCheck.provider(GardeTiaControllerFactory.create(gardeTiaModule, myTasksComponent.osProvider, reducerProvider, myTasksComponent.presentationControllerProvider, myTasksComponent.observeChangeSignalProvider, myTasksComponent.resourceProviderProvider, myTasksComponent.myTasksLoaderProvider));
        // Fully qualified because the imported simple name GardeTiaPresenterFactory refers to the
        // presentation type. This call targets the factory class in gardetia.di.
        this.presenterFactoryProvider = DoubleCheck.provider(gardetia.di.GardeTiaPresenterFactory.create(gardeTiaModule, reducerProvider, myTasksComponent.resourceProviderProvider));
      }

      private GardeTiaFragment injectFragment(GardeTiaFragment instance) {
        // The memoized controller means every GardeTiaFragment injected through this child gets
        // the same GardeTiaController.
        GardeTiaFragmentMembersInjector.injectController(instance, controllerProvider.get());
        return instance;
      }

      @Override
      public GardeTiaPresenterFactory getPresentation() {
        return presenterFactoryProvider.get();
      }

      @Override
      public void inject(GardeTiaFragment fragment) {
        injectFragment(fragment);
      }
    }

    /**
     * Bridges to AppComponent.getOsInfo(). checkNotNullFromComponent throws a NullPointerException
     * whenever the AppComponent returns null, and this is checked on every get() since nothing is
     * cached.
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
     * Bridges to AppComponent.getDataLocker(). The parent reducer, LoadMyTasks and both child
     * reducers use this locker.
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
     * Bridges to AppComponent.getRepositoryDelegate(). It is used only once, when the memoized
     * repository is first built.
     */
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

    /**
     * Bridges to AppComponent.getBaseControllerDependencies(), passed to the parent controller and
     * to both child controllers.
     */
    private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      PresentationControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override 
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class StatisticsProvider implements Provider<GetCurrentProfile> {
      private final AppComponent appComponent;

      StatisticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override 
      public GetCurrentProfile get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRatingsCache());
      }
    }

    /**
     * Bridges to AppComponent.getTasksStatistic(), consumed only by LoadMyTasks.
     */
    private static final class GetTasksStatisticProvider implements Provider<GetTasksStatistic> {
      private final AppComponent appComponent;

      GetTasksStatisticProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override 
      public GetTasksStatistic get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getTasksStatistic());
      }
    }

    private static final class DataProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      DataProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override 
      public EventHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    /**
     * Bridges to AppComponent.getResourceManager(). Both child controllers and both child
     * presenter factories use it.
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
}
