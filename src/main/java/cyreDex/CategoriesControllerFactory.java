/*
 * Creates the categories controller by taking one value from each of seven providers and passing
 * them, with the module, to CategoriesModule.createController. get() resolves the providers when
 * it is called and hands off to the static provideCategoriesController, which can also be called
 * directly with values already in hand. If the module method returns null, an exception is thrown
 * rather than a null controller being returned. The component wraps this factory in DoubleCheck,
 * so get() normally runs once per component.
 */
package cyreDex;

import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.CategoriesReducer;
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.GetCategoryInfo;
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.InitCategories;
import com.zalmefen.createTaskImpl.byCategory.padges.categories.interactors.LoadCategories;
import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesController;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.os.CachedThreadPoolDispatcher;
import analytics.core.EventHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CategoriesControllerFactory implements Factory<CategoriesController> {
  /**
   * Module whose createController method does the actual construction; every get() call goes
   * through this same instance.
   */
  private final CategoriesModule module;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<CategoriesReducer> reducerProvider;

  private final Provider<EventHandler> routerProvider;

  private final Provider<InitCategories> initCategoriesProvider;

  private final Provider<LoadCategories> loadCategoriesProvider;

  private final Provider<GetCategoryInfo> getCategoryInfoProvider;

  /**
   * Private, so instances come only from create. The providers are stored unresolved, and nothing
   * is fetched from them until get() runs.
   */
  private CategoriesControllerFactory(
      CategoriesModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<CategoriesReducer> reducerProvider,
      Provider<EventHandler> routerProvider,
      Provider<InitCategories> initCategoriesProvider,
      Provider<LoadCategories> loadCategoriesProvider,
      Provider<GetCategoryInfo> getCategoryInfoProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.routerProvider = routerProvider;
    this.initCategoriesProvider = initCategoriesProvider;
    this.loadCategoriesProvider = loadCategoriesProvider;
    this.getCategoryInfoProvider = getCategoryInfoProvider;
  }

  @Override
  public CategoriesController get() {
    // Each call pulls a value from all seven providers in argument order. A provider that is not
    // cached therefore yields a new object on every call, while DoubleCheck-wrapped ones return
    // their stored instance.
    return provideCategoriesController(module, controllerProvider.get(), osProvider.get(), reducerProvider.get(), routerProvider.get(), initCategoriesProvider.get(), loadCategoriesProvider.get(), getCategoryInfoProvider.get());
  }

  public static CategoriesControllerFactory create(
      CategoriesModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<CategoriesReducer> reducerProvider,
      Provider<EventHandler> routerProvider,
      Provider<InitCategories> initCategoriesProvider,
      Provider<LoadCategories> loadCategoriesProvider,
      Provider<GetCategoryInfo> getCategoryInfoProvider) {
    return new CategoriesControllerFactory(module, controllerProvider, osProvider, reducerProvider, routerProvider, initCategoriesProvider, loadCategoriesProvider, getCategoryInfoProvider);
  }

  public static CategoriesController provideCategoriesController(
      CategoriesModule instance,
      BaseControllerDependencies controller,
      CachedThreadPoolDispatcher os,
      CategoriesReducer reducer,
      EventHandler router,
      InitCategories initCategories,
      LoadCategories loadCategories,
      GetCategoryInfo getCategoryInfo) {
    // checkNotNullFromProvides throws a NullPointerException when createController returns null,
    // so a bad module binding fails here instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.createController(controller, os, reducer, router, initCategories, loadCategories, getCategoryInfo));
  }
}
