/*
 * Builds the object graph for the categories screen from an AppComponent, FcmDependencies and a
 * CategoriesModule. The builder null-checks its three inputs and hands them to
 * CategoriesComponentImpl, whose constructor wires every provider once in initialize. Values that
 * come from the app component are fetched through small provider classes that call AppComponent on
 * each get(). Everything built by the module is wrapped in DoubleCheck, so each of those objects
 * is created once per component and then reused. The component exposes the presenter factory and
 * injects the controller into a CategoriesFragment.
 */
package cyreDex;

import com.zalmefen.createTaskImpl.byCategory.padges.categories.android.CategoriesFragment;
import com.zalmefen.createTaskImpl.byCategory.padges.categories.android.CategoriesFragmentInjector;
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.CategoriesReducer;
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.GetCategoryInfo;
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.InitCategories;
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.LoadCategories;
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesController;
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesPresenterFactory;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.data.repositories.RepositoryDelegate;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import analytics.core.EventHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di2.AppComponent;
import app.di2.FcmDependencies;
import app.data.results.CategoriesLoader;
import storage.CategoriesRepository;

public final class DaggerCategoriesComponent {
  /**
   * Each call returns a new builder, and each build produces an independent component with its own
   * set of cached instances.
   */
  public static CategoriesComponent.CategoriesComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements CategoriesComponent.CategoriesComponentBuilder {
    @Override
    public CategoriesComponent build(AppComponent appComponent, FcmDependencies fcmDependencies, CategoriesModule categoriesModule) {
      // Each check throws a NullPointerException on a null argument, so a component is never
      // constructed with one of its inputs missing.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fcmDependencies);
      Preconditions.checkNotNull(categoriesModule);
      return new CategoriesComponentImpl(categoriesModule, appComponent, fcmDependencies);
    }
  }

  private static final class CategoriesComponentImpl implements CategoriesComponent {
    private final CategoriesComponentImpl self = this;

    /**
     * All provider fields are assigned only in initialize, which the constructor calls exactly
     * once.
     */
    Provider<BaseControllerDependencies> controllerProvider;

    Provider<CachedThreadPoolDispatcher> osProvider;

    Provider<DataLocker> dataLockerProvider;

    Provider<RepositoryDelegate> repositoryDelegateProvider;

    Provider<CategoriesRepository> repositoryProvider;

    Provider<CategoriesReducer> reducerProvider;

    Provider<EventHandler> routerProvider;

    Provider<InitCategories> initCategoriesProvider;

    Provider<CategoriesLoader> gatewayProvider;

    Provider<LoadCategories> loadCategoriesProvider;

    Provider<GetCategoryInfo> getCategoryInfoProvider;

    Provider<CategoriesController> controllerFactory;

    Provider<CategoriesPresenterFactory> presenterProvider;

    CategoriesComponentImpl(
        CategoriesModule categoriesModuleParam, AppComponent appComponent,
        FcmDependencies fcmDependenciesParam) {
      initialize(categoriesModuleParam, appComponent, fcmDependenciesParam);
    }

    /**
     * Order matters here, because each create call captures the current value of the provider
     * fields it is given. A provider must therefore be assigned before any line that passes it on.
     * For example, repositoryProvider is set before the reducer and the three interactor
     * providers; if it were set later, they would receive null.
     */
    private void initialize(final CategoriesModule categoriesModuleParam,
        final AppComponent appComponent, final FcmDependencies fcmDependenciesParam) {
      this.controllerProvider = new ControllerProvider(appComponent);
      this.osProvider = new OsProvider(appComponent);
      this.dataLockerProvider = new DataLockerProvider(appComponent);
      this.repositoryDelegateProvider = new RepositoryDelegateProvider(appComponent);
      // DoubleCheck stores the first repository built, so the reducer and the InitCategories,
      // LoadCategories and GetCategoryInfo interactors all share one CategoriesRepository.
      this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(categoriesModuleParam, repositoryDelegateProvider));
      // This cached provider is passed to both the controller and the presenter factory, so both
      // work with the same reducer instance.
      this.reducerProvider = DoubleCheck.provider(CategoriesReducerFactory.create(categoriesModuleParam, dataLockerProvider, repositoryProvider));
      this.routerProvider = new RouterProvider(appComponent);
      this.initCategoriesProvider = DoubleCheck.provider(InitCategoriesFactory.create(categoriesModuleParam, dataLockerProvider, repositoryProvider));
      this.gatewayProvider = new GatewayProvider(appComponent);
      this.loadCategoriesProvider = DoubleCheck.provider(LoadCategoriesFactory.create(categoriesModuleParam, dataLockerProvider, repositoryProvider, gatewayProvider));
      this.getCategoryInfoProvider = DoubleCheck.provider(GetCategoryInfoFactory.create(categoriesModuleParam, dataLockerProvider, repositoryProvider));
      // The controller is cached as well, so every fragment injected through this component
      // receives the same controller instance.
      this.controllerFactory = DoubleCheck.provider(CategoriesControllerFactory.create(categoriesModuleParam, controllerProvider, osProvider, reducerProvider, routerProvider, initCategoriesProvider, loadCategoriesProvider, getCategoryInfoProvider));
      this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(categoriesModuleParam, reducerProvider));
    }

    private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
      // The first call to controllerFactory.get() triggers construction of the whole chain behind
      // it (repository, reducer, interactors and controller). Later fragments reuse the stored
      // controller.
      CategoriesFragmentInjector.injectController(instance, controllerFactory.get());
      return instance;
    }

    @Override
    public CategoriesPresenterFactory presenter() {
      return presenterProvider.get();
    }

    @Override
    public void inject(CategoriesFragment categoriesFragment) {
      injectCategoriesFragment(categoriesFragment);
    }

    /**
     * Adapts an AppComponent getter into a Provider. get() asks the app component every time and
     * keeps no result of its own.
     */
    private static final class ControllerProvider implements Provider<BaseControllerDependencies> {
      private final AppComponent appComponent;

      ControllerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseControllerDependencies get() {
        // A null from the app component raises a NullPointerException via
        // checkNotNullFromComponent; the other adapter classes below follow the same pattern.
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseControllerDependencies());
      }
    }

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

    private static final class RouterProvider implements Provider<EventHandler> {
      private final AppComponent appComponent;

      RouterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EventHandler get() {
        // The EventHandler bound to routerProvider is the object returned by getDealRepository on
        // the app component.
        return Preconditions.checkNotNullFromComponent(appComponent.getDealRepository());
      }
    }

    private static final class GatewayProvider implements Provider<CategoriesLoader> {
      private final AppComponent appComponent;

      GatewayProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CategoriesLoader get() {
        // The CategoriesLoader handed to LoadCategories is the object returned by
        // getCategoryService on the app component.
        return Preconditions.checkNotNullFromComponent(appComponent.getCategoryService());
      }
    }
  }
}
