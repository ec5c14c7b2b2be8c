/*
 * Builds a TasksCategoriesController from four dependencies, each drawn from a provider:
 * controller dependencies, a TeldeRaNavigator, a CachedThreadPoolDispatcher and a
 * TasksCategoriesEditorReducer. get resolves them on every call and passes them to
 * TasksCategoriesModule.provideTasksCategoriesController. The reducer type is the same one
 * produced by TasksCategoriesEditorReducerFactory and also consumed by
 * TasksCategoriesPresenterFactory.
 */
package app.zenreRia.di;

import com.zalmefen.os.CachedThreadPoolDispatcher;
import com.zalmefen.presentation.controller.BaseControllerDependencies;
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.interactors.TasksCategoriesEditorReducer;
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesController;
import com.zalmefen.zenreRiaSettingsImpl.presentation.TeldeRaNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TasksCategoriesControllerFactory implements Factory<TasksCategoriesController> {
    private final TasksCategoriesModule module;

    private final Provider<BaseControllerDependencies> viewControllerProvider;

    /**
     * Supplies the TeldeRaNavigator that is passed on as the settings argument.
     */
    private final Provider<TeldeRaNavigator> settingsProvider;

    private final Provider<CachedThreadPoolDispatcher> osProvider;

    /**
     * Supplies the editor reducer. The controller receives one shared reducer only if this
     * provider returns the same instance as the one given to the presenter factory.
     */
    private final Provider<TasksCategoriesEditorReducer> reducerProvider;

    private TasksCategoriesControllerFactory(TasksCategoriesModule module,
        Provider<BaseControllerDependencies> viewControllerProvider,
        Provider<TeldeRaNavigator> settingsProvider, Provider<CachedThreadPoolDispatcher> osProvider,
        Provider<TasksCategoriesEditorReducer> reducerProvider) {
        this.module = module;
        this.viewControllerProvider = viewControllerProvider;
        this.settingsProvider = settingsProvider;
        this.osProvider = osProvider;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public TasksCategoriesController get() {
        // Resolves the four providers in the module method's parameter order: dependencies,
        // navigator, dispatcher, reducer.
        return proxyProvideController(module, viewControllerProvider.get(), settingsProvider.get(), osProvider.get(), reducerProvider.get());
    }

    public static TasksCategoriesControllerFactory create(TasksCategoriesModule module,
            Provider<BaseControllerDependencies> viewControllerProvider,
            Provider<TeldeRaNavigator> settingsProvider, Provider<CachedThreadPoolDispatcher> osProvider,
            Provider<TasksCategoriesEditorReducer> reducerProvider) {
        return new TasksCategoriesControllerFactory(module, viewControllerProvider, settingsProvider, osProvider, reducerProvider);
    }

    /**
     * Builds the controller directly from values a caller already holds. Argument order must match
     * provideTasksCategoriesController.
     */
    public static TasksCategoriesController proxyProvideController(TasksCategoriesModule instance,
            BaseControllerDependencies viewController, TeldeRaNavigator settings,
            CachedThreadPoolDispatcher os, TasksCategoriesEditorReducer reducer) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideTasksCategoriesController(viewController, settings, os, reducer));
    }
}
