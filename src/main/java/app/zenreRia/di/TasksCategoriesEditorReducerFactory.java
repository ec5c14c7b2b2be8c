/*
 * Supplies a TasksCategoriesEditorReducer by giving a DataLocker, a TaskCategoryRepository and a
 * RegionRepository to TasksCategoriesModule.provideTasksCategoriesEditorReducer. get resolves the
 * three providers on each call and caches nothing. How many reducers exist therefore depends on
 * how the providers of this factory are wired.
 */
package app.zenreRia.di;

import app.filters.RegionRepository;
import app.filters.TaskCategoryRepository;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.pages.categories.interactors.TasksCategoriesEditorReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TasksCategoriesEditorReducerFactory implements Factory<TasksCategoriesEditorReducer> {
    private final TasksCategoriesModule module;

    private final Provider<DataLocker> dataLockerProvider;

    private final Provider<TaskCategoryRepository> repositoryProvider;

    /**
     * Despite its name, this provider supplies a RegionRepository, which is passed on as the
     * gateway argument.
     */
    private final Provider<RegionRepository> gatewayProvider;

    private TasksCategoriesEditorReducerFactory(TasksCategoriesModule module,
        Provider<DataLocker> dataLockerProvider, Provider<TaskCategoryRepository> repositoryProvider,
        Provider<RegionRepository> gatewayProvider) {
        this.module = module;
        this.dataLockerProvider = dataLockerProvider;
        this.repositoryProvider = repositoryProvider;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public TasksCategoriesEditorReducer get() {
        // Resolution order is locker, category repository, region repository, matching the module
        // method's parameters.
        return proxyProvideReducer(module, dataLockerProvider.get(), repositoryProvider.get(), gatewayProvider.get());
    }

    public static TasksCategoriesEditorReducerFactory create(TasksCategoriesModule module,
            Provider<DataLocker> dataLockerProvider, Provider<TaskCategoryRepository> repositoryProvider,
            Provider<RegionRepository> gatewayProvider) {
        return new TasksCategoriesEditorReducerFactory(module, dataLockerProvider, repositoryProvider, gatewayProvider);
    }

    /**
     * Builds the reducer without providers from already-resolved values.
     */
    public static TasksCategoriesEditorReducer proxyProvideReducer(TasksCategoriesModule instance,
            DataLocker dataLocker, TaskCategoryRepository repository, RegionRepository gateway) {
        // A null from provideTasksCategoriesEditorReducer throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideTasksCategoriesEditorReducer(dataLocker, repository, gateway));
    }
}
