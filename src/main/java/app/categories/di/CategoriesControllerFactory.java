/*
 * Builds CategoriesController instances from a CategoriesModule and five providers. get() pulls
 * one value from each provider and hands them to newCategoriesController, which leaves
 * construction to module.createController. The constructor is private, so create is the only way
 * to get a factory. Nothing is cached here: every get() asks each provider again and calls the
 * module method again, so single-instance behaviour has to come from the providers or from a
 * caching wrapper around this factory.
 */
package app.categories.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.CategoriesReducer;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.interactors.SelectAllCategories;
import com.zalmefen.torteDor.pages.filter.pages.categories.categories.presentation.CategoriesController;
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CategoriesControllerFactory implements Factory<CategoriesController> {
  private final CategoriesModule module;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<TaskFilterRequestHandler> filterPresenterProvider;

  private final Provider<SelectAllCategories> selectAllCategoriesProvider;

  private final Provider<CachedThreadPoolDispatcher> dispatcherProvider;

  private final Provider<CategoriesReducer> reducerProvider;

  private CategoriesControllerFactory(CategoriesModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<TaskFilterRequestHandler> filterPresenterProvider,
      Provider<SelectAllCategories> selectAllCategoriesProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      Provider<CategoriesReducer> reducerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.filterPresenterProvider = filterPresenterProvider;
    this.selectAllCategoriesProvider = selectAllCategoriesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public CategoriesController get() {
    // The five provider calls run left to right before the module method. If one throws, the later
    // providers and createController are never reached.
    return newCategoriesController(module, controllerProvider.get(), filterPresenterProvider.get(), selectAllCategoriesProvider.get(), dispatcherProvider.get(), reducerProvider.get());
  }

  public static CategoriesControllerFactory create(CategoriesModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<TaskFilterRequestHandler> filterPresenterProvider,
      Provider<SelectAllCategories> selectAllCategoriesProvider,
      Provider<CachedThreadPoolDispatcher> dispatcherProvider,
      Provider<CategoriesReducer> reducerProvider) {
    return new CategoriesControllerFactory(module, controllerProvider, filterPresenterProvider, selectAllCategoriesProvider, dispatcherProvider, reducerProvider);
  }

  /**
   * Takes ready instances instead of providers, so a caller that already holds them can build a
   * controller directly. get() goes through this same method, so both paths share the null check.
   */
  public static CategoriesController newCategoriesController(CategoriesModule module,
      BaseControllerDependencies controller, TaskFilterRequestHandler filterPresenter,
      SelectAllCategories selectAllCategories, CachedThreadPoolDispatcher dispatcher,
      CategoriesReducer reducer) {
    // checkNotNullFromProvides turns a null from createController into a NullPointerException
    // here, rather than at some later use of the controller.
    return Preconditions.checkNotNullFromProvides(module.createController(controller, filterPresenter, selectAllCategories, dispatcher, reducer));
  }
}
