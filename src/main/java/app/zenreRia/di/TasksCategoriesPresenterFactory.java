/*
 * Supplies a TasksCategoriesViewModelFactory by passing a ResourceProvider and a
 * TasksCategoriesEditorReducer to TasksCategoriesModule.providePresenterFactory. get resolves both
 * providers on every call and forwards them to the static proxy. The reducer type is the same one
 * that TasksCategoriesControllerFactory receives.
 */
package app.zenreRia.di;

import app.resources.ResourceProvider;

import com.zalmefen.zenreRiaSettingsImpl.pages.categories.interactors.TasksCategoriesEditorReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The produced type is written fully qualified here and in the methods below; it is not imported.
 */
public final class TasksCategoriesPresenterFactory implements Factory<com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesViewModelFactory> {
    private final TasksCategoriesModule module;

    /**
     * Despite its name, this provider supplies the ResourceProvider that is passed as the
     * dependencies argument.
     */
    private final Provider<ResourceProvider> dependenciesProvider;

    private final Provider<TasksCategoriesEditorReducer> reducerProvider;

    private TasksCategoriesPresenterFactory(TasksCategoriesModule module,
        Provider<ResourceProvider> dependenciesProvider, Provider<TasksCategoriesEditorReducer> reducerProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesViewModelFactory get() {
        // The resources are resolved before the reducer, matching providePresenterFactory's
        // parameter order.
        return proxyProvidePresenter(module, dependenciesProvider.get(), reducerProvider.get());
    }

    public static TasksCategoriesPresenterFactory create(TasksCategoriesModule module,
            Provider<ResourceProvider> dependenciesProvider, Provider<TasksCategoriesEditorReducer> reducerProvider) {
        return new TasksCategoriesPresenterFactory(module, dependenciesProvider, reducerProvider);
    }

    /**
     * Builds the view-model factory directly from values a caller already holds.
     */
    public static com.zalmefen.zenreRiaSettingsImpl.pages.categories.presentation.TasksCategoriesViewModelFactory proxyProvidePresenter(
            TasksCategoriesModule instance, ResourceProvider dependencies,
            TasksCategoriesEditorReducer reducer) {
        return Preconditions.e(instance.providePresenterFactory(dependencies, reducer));
    }
}
