/*
 * Wires the GarvaRia page's object graph: a factory checks an AppComponent and a GarvaRiaModule,
 * and the component built from them links app-level services to the module's repository, reducer,
 * interactors, controller and presenter factory. Building the component only links providers
 * together, and each object is created the first time something asks for it. inject gives a
 * fragment the controller, and getController returns the presenter factory. Both draw on the same
 * cached reducer provider, so within one component the controller and the presenter factory hold
 * the same reducer instance.
 */
package garvaRia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory;
import com.zalmefen.editTaskImpl.pages.garvaRia.android.GarvaRiaFragment;
import com.zalmefen.editTaskImpl.pages.garvaRia.android.GarvaRiaFragmentInjector;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GetGarvaRia;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.InitGarvaRia;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.LoadGarvaRia;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GarvaRiaReducer;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.UpdateGarvaRia;
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaController;
import com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaPresenter;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import app.data.results.CategoriesControlsLoader;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.AppComponent;
import app.repo.parcel.GarvaRiaRepository;
import app.resources.ResourceProvider;

public final class DaggerGarvaRiaComponent {
  /**
   * Each call returns a new factory with no fields, so components made from it share nothing: two
   * create calls give two separate repositories, reducers and controllers.
   */
  public static GarvaRiaComponent.GarvaRiaComponentFactory factory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements GarvaRiaComponent.GarvaRiaComponentFactory {
    @Override
    public GarvaRiaComponent create(AppComponent appComponent,
        GarvaRiaModule garvaRiaModule) {
      // Both arguments are checked here, so a null fails at creation with NullPointerException
      // rather than later inside some provider's get().
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(garvaRiaModule);
      return new GarvaRiaComponentImpl(garvaRiaModule, appComponent);
    }
  }

  private static final class GarvaRiaComponentImpl implements GarvaRiaComponent {
    private final GarvaRiaComponentImpl garvaRiaComponentImpl = this;

    /**
     * This field and the other five filled straight from appComponent (OS, locker, repository
     * delegate, geo service and resource manager) are not cached, so every get() asks appComponent
     * again.
     */
    Provider<BaseControllerDependencies> getBaseControllerDependenciesProvider;

    Provider<CachedThreadPoolDispatcher> getOsInfoProvider;

    Provider<DataLocker> getDataLockerProvider;

    Provider<RepositoryDelegate> getRepositoryDelegateProvider;

    /**
     * Shared by the reducer, init, load, get and update factories; because it is cached, all five
     * receive the same repository object.
     */
    Provider<GarvaRiaRepository> repositoryProvider;

    Provider<GarvaRiaReducer> reducerProvider;

    Provider<InitGarvaRia> initGarvaRiaProvider;

    Provider<CategoriesControlsLoader> getGeoServiceProvider;

    Provider<GetControlsMetaInfoForSubcategory> getControlsMetaInfoForSubcategoryProvider;

    Provider<LoadGarvaRia> loadGarvaRiaProvider;

    Provider<GetGarvaRia> getGarvaRiaProvider;

    Provider<UpdateGarvaRia> updateGarvaRiaProvider;

    Provider<ResourceProvider> getResourceManagerProvider;

    Provider<GarvaRiaController> garvaRiaControllerProvider;

    Provider<com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaPresenterFactory> providePresenterProvider;

    GarvaRiaComponentImpl(GarvaRiaModule garvaRiaModuleParam,
        AppComponent appComponentParam) {
      initialize(garvaRiaModuleParam, appComponentParam);

    }

    // Module bindings are wrapped in DoubleCheck so each one is created once per component.
    private void initialize(final GarvaRiaModule garvaRiaModuleParam,
        final AppComponent appComponentParam) {
      // Order matters in this method: each factory keeps the provider reference it is given, so a
      // provider must be assigned before the line that passes it on. Moving the repository
      // assignment below the reducer's, for example, would hand the reducer factory a null, which
      // fails on its first get().
      this.getBaseControllerDependenciesProvider = new PresentationControllerProvider(appComponentParam);

      this.getOsInfoProvider = new OsProvider(appComponentParam);

      this.getDataLockerProvider = new LockerProvider(appComponentParam);

      this.getRepositoryDelegateProvider = new RepositoryDelegateProvider(appComponentParam);

      this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(garvaRiaModuleParam, getRepositoryDelegateProvider));

      this.reducerProvider = DoubleCheck.provider(GarvaRiaReducerFactory.create(garvaRiaModuleParam, getDataLockerProvider, repositoryProvider));

      this.initGarvaRiaProvider = DoubleCheck.provider(InitGarvaRiaFactory.create(garvaRiaModuleParam, getDataLockerProvider, repositoryProvider));

      this.getGeoServiceProvider = new ControlsGatewayProvider(appComponentParam);

      // The meta-info interactor wraps a geo-service loader that is not cached itself, but because
      // this provider is cached, the loader is fetched from appComponent only once, on first use.
      this.getControlsMetaInfoForSubcategoryProvider = DoubleCheck.provider(GetControlsMetaInfoFactory.create(garvaRiaModuleParam, getGeoServiceProvider));

      // Load is the one interactor with a third dependency, the cached meta-info provider, which
      // is why that provider is assigned just above.
      this.loadGarvaRiaProvider = DoubleCheck.provider(LoadGarvaRiaFactory.create(garvaRiaModuleParam, getDataLockerProvider, repositoryProvider, getControlsMetaInfoForSubcategoryProvider));

      this.getGarvaRiaProvider = DoubleCheck.provider(GetGarvaRiaFactory.create(garvaRiaModuleParam, getDataLockerProvider, repositoryProvider));

      this.updateGarvaRiaProvider = DoubleCheck.provider(UpdateGarvaRiaFactory.create(garvaRiaModuleParam, getDataLockerProvider, repositoryProvider));

      this.getResourceManagerProvider = new RouterProvider(appComponentParam);

      // Asking for the controller pulls every provider listed here, so the first injection is
      // where the repository, reducer and four interactors are actually built.
      this.garvaRiaControllerProvider = DoubleCheck.provider(GarvaRiaControllerFactory.create(garvaRiaModuleParam, getBaseControllerDependenciesProvider, getOsInfoProvider, reducerProvider, initGarvaRiaProvider, loadGarvaRiaProvider, getGarvaRiaProvider, updateGarvaRiaProvider, getResourceManagerProvider));

      // getController resolves this. It needs only the reducer and the resource provider, so
      // calling it before any inject builds the repository and reducer but no interactors or
      // controller.
      this.providePresenterProvider = DoubleCheck.provider(GarvaRiaPresenterFactory.create(garvaRiaModuleParam, reducerProvider, getResourceManagerProvider));
    }

    private GarvaRiaFragment injectGarvaRiaFragment(GarvaRiaFragment instance) {
      // The controller provider is cached, so every fragment injected through one component
      // receives the same controller instance; a new controller needs a new component.
      GarvaRiaFragmentInjector.injectController(instance, garvaRiaControllerProvider.get());
      return instance;
    }

    /**
     * Returns the presenter factory from providePresenterProvider, not the controller that
     * inject puts on the fragment.
     */
    @Override
    public com.zalmefen.editTaskImpl.pages.garvaRia.presentation.GarvaRiaPresenterFactory getController() {
      return providePresenterProvider.get();
    }

    @Override
    public void inject(GarvaRiaFragment to) {
      // The fragment is changed in place, and the instance returned by injectGarvaRiaFragment is
      // not used.
      injectGarvaRiaFragment(to);
    }

    private static final class PresentationControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      PresentationControllerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public BaseControllerDependencies get() {
        // checkNotNullFromComponent throws NullPointerException if appComponent returns null, so a
        // missing app-level binding shows up when this provider is first asked, not when the
        // component is created.
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

    private static final class OsProvider implements Provider<CachedThreadPoolDispatcher> {
      private final AppComponent appComponent;

      OsProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public CachedThreadPoolDispatcher get() {
        // Same pattern as the other app-level providers: no caching, and a null from getOsInfo
        // fails at once.
        return Preconditions.checkNotNullFromComponent(appComponent.getOsInfo());
      }
    }

    private static final class LockerProvider implements Provider<DataLocker> {
      private final AppComponent appComponent;

      LockerProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public DataLocker get() {
        // Called once per reducer or interactor build, since the cached factories ask for the
        // locker only when they first create their object.
        return Preconditions.checkNotNullFromComponent(appComponent.getDataLocker());
      }
    }

    private static final class RepositoryDelegateProvider implements Provider<RepositoryDelegate> {
      private final AppComponent appComponent;

      RepositoryDelegateProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public RepositoryDelegate get() {
        // Only the repository factory uses this, so once the cached repository exists the delegate
        // is not requested again.
        return Preconditions.checkNotNullFromComponent(appComponent.getRepositoryDelegate());
      }
    }

    private static final class ControlsGatewayProvider implements Provider<CategoriesControlsLoader> {
      private final AppComponent appComponent;

      ControlsGatewayProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public CategoriesControlsLoader get() {
        // The loader is served under getGeoService; this component passes it only to the meta-info
        // factory.
        return Preconditions.checkNotNullFromComponent(appComponent.getGeoService());
      }
    }

    private static final class RouterProvider implements Provider<ResourceProvider> {
      private final AppComponent appComponent;

      RouterProvider(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ResourceProvider get() {
        // Feeds both the controller and the presenter factory, each of which is cached, so it is
        // asked at most twice per component.
        return Preconditions.checkNotNullFromComponent(appComponent.getResourceManager());
      }
    }
  }
}
