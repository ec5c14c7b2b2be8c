/*
 * Assembles the subcategories controller from nine dependencies. They are base controller support,
 * interactors for initializing, toggling one item, clearing, uploading and toggling all, a
 * navigator, a dispatcher and the reducer. The factory keeps one provider per dependency and, on
 * each get, resolves them in constructor order before passing them to the module's
 * provideController. newInstance serves callers that hold resolved values, and throws a
 * NullPointerException if the module returns null. No controller is cached here.
 */
package app.subcategories.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.domain.TasksSubcategoriesReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ClearSelectedSubcategories;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.InitializeTasksSubcategories;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ToggleSelectAllSubcategories;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.ToggleSubcategory;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.interactors.UploadSelectedSubcategories;
import com.zalmefen.zenreRiaSettingsImpl.pages.subcategories.presentation.TasksSubcategoriesController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TasksSubcategoriesControllerFactory implements Factory<TasksSubcategoriesController> {
  private final TasksSubcategoriesModule module;

  private final Provider<BaseControllerDependencies> controllerProvider;

  private final Provider<InitializeTasksSubcategories> initializeProvider;

  private final Provider<ToggleSubcategory> toggleProvider;

  private final Provider<ClearSelectedSubcategories> clearProvider;

  private final Provider<UploadSelectedSubcategories> uploadProvider;

  private final Provider<TeldeRaNavigator> presentationProvider;

  private final Provider<CachedThreadPoolDispatcher> osProvider;

  private final Provider<TasksSubcategoriesReducer> reducerProvider;

  private final Provider<ToggleSelectAllSubcategories> toggleAllProvider;

  /**
   * Parameter order must stay aligned across this constructor, create, newInstance and get. The
   * two toggle providers have different types, so the compiler rejects mixing them up.
   */
  private TasksSubcategoriesControllerFactory(TasksSubcategoriesModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<InitializeTasksSubcategories> initializeProvider,
      Provider<ToggleSubcategory> toggleProvider,
      Provider<ClearSelectedSubcategories> clearProvider,
      Provider<UploadSelectedSubcategories> uploadProvider,
      Provider<TeldeRaNavigator> presentationProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<TasksSubcategoriesReducer> reducerProvider,
      Provider<ToggleSelectAllSubcategories> toggleAllProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.initializeProvider = initializeProvider;
    this.toggleProvider = toggleProvider;
    this.clearProvider = clearProvider;
    this.uploadProvider = uploadProvider;
    this.presentationProvider = presentationProvider;
    this.osProvider = osProvider;
    this.reducerProvider = reducerProvider;
    this.toggleAllProvider = toggleAllProvider;
  }

  public static TasksSubcategoriesControllerFactory create(TasksSubcategoriesModule module,
      Provider<BaseControllerDependencies> controllerProvider,
      Provider<InitializeTasksSubcategories> initializeProvider,
      Provider<ToggleSubcategory> toggleProvider,
      Provider<ClearSelectedSubcategories> clearProvider,
      Provider<UploadSelectedSubcategories> uploadProvider,
      Provider<TeldeRaNavigator> presentationProvider,
      Provider<CachedThreadPoolDispatcher> osProvider,
      Provider<TasksSubcategoriesReducer> reducerProvider,
      Provider<ToggleSelectAllSubcategories> toggleAllProvider) {
    // The constructor is private, so create is the only way in; it neither checks nor resolves the
    // providers.
    return new TasksSubcategoriesControllerFactory(module, controllerProvider, initializeProvider, toggleProvider, clearProvider, uploadProvider, presentationProvider, osProvider, reducerProvider, toggleAllProvider);
  }

  public static TasksSubcategoriesController newInstance(TasksSubcategoriesModule module,
      BaseControllerDependencies controller, InitializeTasksSubcategories initialize,
      ToggleSubcategory toggle, ClearSelectedSubcategories clear,
      UploadSelectedSubcategories upload, TeldeRaNavigator presentation,
      CachedThreadPoolDispatcher os, TasksSubcategoriesReducer reducer,
      ToggleSelectAllSubcategories toggleAll) {
    // toggleAll is passed last, after the reducer, not beside toggle. A new dependency for the
    // module has to be added to the fields, constructor, create, newInstance and get, at the same
    // position in each.
    return Preconditions.checkNotNullFromProvides(module.provideController(controller, initialize, toggle, clear, upload, presentation, os, reducer, toggleAll));
  }

  @Override
  public TasksSubcategoriesController get() {
    // Arguments are evaluated left to right, so the initialize interactor is requested before
    // toggle. If the upload provider throws, the navigator, dispatcher, reducer and toggleAll
    // providers are never requested.
    return newInstance(module, controllerProvider.get(), initializeProvider.get(), toggleProvider.get(), clearProvider.get(), uploadProvider.get(), presentationProvider.get(), osProvider.get(), reducerProvider.get(), toggleAllProvider.get());
  }
}
