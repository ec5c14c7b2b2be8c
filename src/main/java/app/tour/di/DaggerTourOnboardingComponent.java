package app.tour.di;

import app.di2.AppComponent;
import analytics.core.EventHandler;
import com.zalmefen.authImpl.tour.pages.onboarding.android.TourOnboardingFragment;
import com.zalmefen.authImpl.tour.pages.onboarding.android.TourOnboardingFragmentMembersInjector;
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.InitTourOnboarding;
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.TourOnboardingReducer;
import com.zalmefen.authImpl.tour.pages.onboarding.interactors.UpdateTourOnboarding;
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingController;
import com.zalmefen.authImpl.tour.pages.onboarding.presentation.TourOnboardingPresenterFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tour.onboarding.TourOnboardingRepository;

/**
 * Builds the tour onboarding graph. Each component from factory() keeps its own scoped objects, so
 * two components never share a controller, reducer or repository.
 */
public final class DaggerTourOnboardingComponent {
  public static TourOnboardingComponent.TourOnboardingComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements TourOnboardingComponent.TourOnboardingComponentFactory {
    @Override
    public TourOnboardingComponent create(TourOnboardingModule module, AppComponent appComponent) {
      // Both arguments are checked up front, so a null fails here with a NullPointerException
      // rather than later inside some provider's get().
      Preconditions.checkNotNull(module);
      Preconditions.checkNotNull(appComponent);
      return new TourOnboardingComponentImpl(module, appComponent);
    }
  }

  private static final class TourOnboardingComponentImpl implements TourOnboardingComponent {
    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<TourOnboardingRepository> coroutineRepositoryProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<TourOnboardingReducer> reducerProvider;

    Provider<InitTourOnboarding> initInteractorProvider_;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<UpdateTourOnboarding> updateInteractorProvider_;

    Provider<EventHandler> eventHandlerProvider;

    Provider<TourOnboardingController> controllerInstance;

    Provider<TourOnboardingPresenterFactory> presenterProvider;

    private final TourOnboardingComponentImpl component = this;

    /**
     * Order matters: each create(...) captures the provider fields as they are at that moment, so
     * every provider must be assigned before a later line passes it on. Moving the repository line
     * below the reducer line would hand the reducer factory a null provider.
     */
    private void initialize(TourOnboardingModule module, AppComponent appComponent) {
      this.controllerProvider = new ControllerProvider(appComponent);
      this.osProvider = new OsProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // DoubleCheck memoizes the first result, so the reducer and both interactors below share
      // this one repository.
      this.coroutineRepositoryProvider = DoubleCheck.provider(OnboardingRepositoryFactory.create(module, this.repositoryDelegateProvider));
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      // This single memoized reducer goes to both the controller and the presenter factory, so
      // both work on the same instance.
      this.reducerProvider = DoubleCheck.provider(TourOnboardingReducerFactory.create(module, this.coroutineRepositoryProvider, this.dataLockerProvider));
      this.initInteractorProvider_ = DoubleCheck.provider(InitTourOnboardingFactory.create(module, this.coroutineRepositoryProvider, this.dataLockerProvider));
      this.updateInteractorProvider_ = DoubleCheck.provider(UpdateTourOnboardingFactory.create(module, this.coroutineRepositoryProvider, this.dataLockerProvider));
      // Providers backed by AppComponent are not memoized here; every get() asks AppComponent
      // again.
      this.eventHandlerProvider = new EventHandlerProvider(appComponent);
      this.controllerInstance = DoubleCheck.provider(TourOnboardingControllerFactory.create(module, this.controllerProvider, this.osProvider, this.reducerProvider, this.initInteractorProvider_, this.updateInteractorProvider_, this.eventHandlerProvider));
      this.presenterProvider = DoubleCheck.provider(OnboardingPresenterFactory.create(module, this.reducerProvider));
    }

    /**
     * The controller is memoized, so every fragment injected through this component receives the
     * same controller instance.
     */
    private TourOnboardingFragment injectTourOnboardingFragment(TourOnboardingFragment instance) {
      TourOnboardingFragmentMembersInjector.injectController(instance, this.controllerInstance.get());
      return instance;
    }

    @Override
    public TourOnboardingPresenterFactory getPresenterFactory() {
      return this.presenterProvider.get();
    }

    @Override
    public void inject(TourOnboardingFragment fragment) {
      injectTourOnboardingFragment(fragment);
    }

    TourOnboardingComponentImpl(TourOnboardingModule module, AppComponent appComponent) {
      initialize(module, appComponent);
    }

    /**
     * Adapts one AppComponent getter to a Provider. get() throws NullPointerException if the
     * getter returns null; the four providers below follow the same rule.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getBaseControllerDependencies());
      }
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getDispatcher());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RepositoryDelegate get() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getRepositoryDelegate());
      }
    }

    private static final class DataLockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      DataLockerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DataLocker get() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getDataLocker());
      }
    }

    private static final class EventHandlerProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      EventHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        return Preconditions.checkNotNullFromComponent(this.appComponent.getEventHandler());
      }
    }
  }
}
