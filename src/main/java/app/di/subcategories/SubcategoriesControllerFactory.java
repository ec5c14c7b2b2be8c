/*
 * Assembles a SubcategoriesController through SubcategoriesModule.provideController from six
 * dependencies. They are the controller base dependencies, the toggle, clear-all and select-all
 * interactors, a CachedThreadPoolDispatcher and the SubcategoriesReducer. Each get() resolves the
 * six providers in declaration order and routes the values through the static proxy, which refuses
 * a null from the module. The factory stores only the module and the providers. Every get()
 * therefore reaches the module again, and any sharing of the controller or its parts depends on
 * how those providers are scoped.
 */
package app.di.subcategories;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.ClearAllSubcategories;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SelectAllSubcategories;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.SubcategoriesReducer;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.interactors.ToggleSubcategory;
import com.zalmefen.torteDor.pages.filter.pages.categories.subcategories.presentation.SubcategoriesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubcategoriesControllerFactory implements Factory<SubcategoriesController> {
  private final SubcategoriesModule module;

  /**
   * Despite its name, this provider supplies BaseControllerDependencies, which is the first
   * argument to provideController.
   */
  private final Provider<BaseControllerDependencies> presentationControllerProvider;

  private final Provider<ToggleSubcategory> toggleProvider;

  private final Provider<ClearAllSubcategories> clearAllProvider;

  private final Provider<SelectAllSubcategories> selectAllProvider;

  /**
   * The dispatcher is passed as the module's os parameter; this factory only forwards it.
   */
  private final Provider<CachedThreadPoolDispatcher> osProvider;

  /**
   * The reducer is the last argument, after the dispatcher; the same SubcategoriesReducer type is
   * also the sole input of the presenter factory in this package.
   */
  private final Provider<SubcategoriesReducer> reducerProvider;

  private SubcategoriesControllerFactory(SubcategoriesModule module,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<ToggleSubcategory> toggleProvider,
      Provider<ClearAllSubcategories> clearAllProvider,
      Provider<SelectAllSubcategories> selectAllProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<SubcategoriesReducer> reducerProvider) {
    this.module = module;
    this.presentationControllerProvider = presentationControllerProvider;
    this.toggleProvider = toggleProvider;
    this.clearAllProvider = clearAllProvider;
    this.selectAllProvider = selectAllProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public SubcategoriesController get() {
    // All six provider get() calls run in the listed order before provideController, so an
    // exception from any provider stops construction before the module is entered.
    return proxyProvideSubcategoriesController(
        module,
        presentationControllerProvider.get(),
        toggleProvider.get(),
        clearAllProvider.get(),
        selectAllProvider.get(),
        osProvider.get(),
        reducerProvider.get());
  }

  public static SubcategoriesControllerFactory create(
      SubcategoriesModule module,
      Provider<BaseControllerDependencies> presentationControllerProvider,
      Provider<ToggleSubcategory> toggleProvider,
      Provider<ClearAllSubcategories> clearAllProvider,
      Provider<SelectAllSubcategories> selectAllProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<SubcategoriesReducer> reducerProvider) {
    return new SubcategoriesControllerFactory(
        module,
        presentationControllerProvider,
        toggleProvider,
        clearAllProvider,
        selectAllProvider,
        osProvider,
        reducerProvider);
  }

  /**
   * Builds a controller directly from dependencies already in hand. The parameter order here is
   * the order provideController expects, with the base dependencies first and the reducer last.
   */
  public static SubcategoriesController proxyProvideSubcategoriesController(
      SubcategoriesModule instance,
      BaseControllerDependencies presentationController,
      ToggleSubcategory toggle,
      ClearAllSubcategories clearAll,
      SelectAllSubcategories selectAll,
      CachedThreadPoolDispatcher os,
      SubcategoriesReducer reducer) {
    // A null returned by provideController is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(
        instance.provideController(
            presentationController,
            toggle,
            clearAll,
            selectAll,
            os,
            reducer));
  }
}
