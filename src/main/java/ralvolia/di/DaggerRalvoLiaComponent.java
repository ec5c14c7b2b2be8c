/*
 * Wires a per-screen dependency graph in which app-wide services come from an AppComponent and
 * screen objects come from RalvoLiaModule provide methods. The constructor only links provider
 * objects together, so nothing is created until presenter() or inject() is first called.
 * Screen-level providers are wrapped in DoubleCheck, which caches the first result, while the
 * app-level adapters ask the AppComponent again on each get(). Because the reducer and repository
 * are cached, the controller and the presenter factory hold the same reducer, and every interactor
 * sees one repository.
 */
package ralvolia.di;

import app.di2.AppComponent;
import app.resources.ResourceProvider;
import repository.AutoYearRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.android.RalvoLiaFragment;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.android.RalvoLiaFragmentInjector;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.RalvoLiaReducer;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.GetRalvoLia;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.InitRalvoLia;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.LoadRalvoLia;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaController;
import com.zalmefen.network.interactors.auto.GetAutoMakers;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for this screen's graph. A component is built from an existing AppComponent plus an
 * RalvoLiaModule, and each build gets its own set of cached objects.
 */
public final class DaggerRalvoLiaComponent {
  public static RalvoLiaComponent.Builder builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements RalvoLiaComponent.Builder {
    @Override
    public RalvoLiaComponent build(AppComponent appComponent, RalvoLiaModule ralvoLiaModule) {
      // Null inputs fail here with a NullPointerException instead of surfacing later, on the first
      // get() that dereferences the module or the app component.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(ralvoLiaModule);
      return new ComponentImpl(ralvoLiaModule, appComponent);
    }
  }

  private static final class ComponentImpl implements RalvoLiaComponent {
    private final ComponentImpl component = this;

    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> osServicesProvider;

    Provider<DataLocker> locker;

    Provider<RepositoryDelegate> delegateProvider;

    Provider<AutoYearRepository> repositoryProvider;

    Provider<RalvoLiaReducer> reducerProvider;

    Provider<InitRalvoLia> initProvider;

    Provider<GetAutoMakers> makersProvider;

    Provider<LoadRalvoLia> loadProvider;

    Provider<GetRalvoLia> getProvider;

    /**
     * Every fragment injected by this component receives the one controller held here.
     */
    Provider<RalvoLiaController> controllerSingleton;

    Provider<ResourceProvider> resourceProvider;

    Provider<com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaPresenterFactory> presenterProvider;

    ComponentImpl(RalvoLiaModule ralvoLiaModule, AppComponent appComponent) {
      initialize(ralvoLiaModule, appComponent);
    }

    /**
     * Order matters because each create call stores the provider object it is handed at that
     * moment. If the reducerProvider line ran before repositoryProvider was assigned, the reducer
     * factory would keep null and throw on its first get(), so each field is assigned before any
     * factory that reads it.
     */
    private void initialize(RalvoLiaModule ralvoLiaModule, AppComponent appComponent) {
      this.controllerProvider = new ControllerProvider(appComponent);
      this.osServicesProvider = new OsServicesProvider(appComponent);
      this.locker = new DataLockerProvider(appComponent);
      this.delegateProvider = new RepositoryDelegateProvider(appComponent);
      // Caching here is what makes the reducer and the init, load and get interactors share one
      // AutoYearRepository. Unwrapped, each of those four factories would call provideRepository
      // on its own.
      this.repositoryProvider = DoubleCheck.provider(RalvoLiaRepositoryFactory.create(ralvoLiaModule, delegateProvider));
      this.reducerProvider = DoubleCheck.provider(RalvoLiaReducerFactory.create(ralvoLiaModule, locker, repositoryProvider));
      this.initProvider = DoubleCheck.provider(InitRalvoLiaFactory.create(ralvoLiaModule, locker, repositoryProvider));
      this.makersProvider = new GetAutoMakersProvider(appComponent);
      this.loadProvider = DoubleCheck.provider(LoadRalvoLiaFactory.create(ralvoLiaModule, locker, repositoryProvider, makersProvider));
      this.getProvider = DoubleCheck.provider(GetRalvoLiaFactory.create(ralvoLiaModule, locker, repositoryProvider));
      this.controllerSingleton = DoubleCheck.provider(RalvoLiaControllerFactory.create(ralvoLiaModule, controllerProvider, osServicesProvider, reducerProvider, initProvider, loadProvider, getProvider));
      this.resourceProvider = new ResourceProviderProvider(appComponent);
      // The presenter factory gets the same cached reducerProvider as the controller, so both work
      // on one reducer. resourceProvider is not cached, but because presenterProvider is, the app
      // component's resource manager is read once per component.
      this.presenterProvider = DoubleCheck.provider(RalvoLiaPresenterFactoryFactory.create(ralvoLiaModule, reducerProvider, resourceProvider));
    }

    @Override
    public com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation.RalvoLiaPresenterFactory presenter(
        ) {
      return presenterProvider.get();
    }

    @Override
    public void inject(RalvoLiaFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * On the first inject, controllerSingleton.get() reads the base dependencies and dispatcher
     * from the app component and builds the reducer, creating and caching the repository on the
     * way. It then builds the init, load and get interactors, which reuse that repository, and
     * finally the controller. A second fragment injected by this component receives the same
     * controller without any of that work. inject discards the returned instance.
     */
    private RalvoLiaFragment injectFragment(RalvoLiaFragment instance) {
      RalvoLiaFragmentInjector.injectController(instance, controllerSingleton.get());
      return instance;
    }

    private static final class OsServicesProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsServicesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        // checkNotNullFromComponent throws a NullPointerException if the AppComponent getter
        // returns null, so a missing app-level object is reported at this get() rather than inside
        // a screen object. The other five adapters work the same way.
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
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

    private static final class ResourceProviderProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      ResourceProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }

    private static final class GetAutoMakersProvider implements Provider<GetAutoMakers> {
      private final AppComponent appComponent;

      GetAutoMakersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetAutoMakers get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAutoMakers());
      }
    }
  }
}
