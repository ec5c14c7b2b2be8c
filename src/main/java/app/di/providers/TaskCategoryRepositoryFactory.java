package app.di.providers;

import app.filters.TaskCategoryRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Returns the TaskCategoryRepository that provideMetroSubscriptionRepository builds; module and
 * delegate provider are fixed at construction.
 */
public final class TaskCategoryRepositoryFactory implements dagger.internal.d_2<TaskCategoryRepository> {
    private final j_2<RepositoryDelegate> delegateProvider;
    private final TeldeRaSettingsModule module;

    private TaskCategoryRepositoryFactory(TeldeRaSettingsModule module, j_2<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static TaskCategoryRepositoryFactory create(TeldeRaSettingsModule teldeRaSettingsModule, j_2<RepositoryDelegate> delegateProvider) {
        return new TaskCategoryRepositoryFactory(teldeRaSettingsModule, delegateProvider);
    }

    /**
     * Static, so it can be called without creating a factory.
     */
    public static TaskCategoryRepository provide(TeldeRaSettingsModule teldeRaSettingsModule, RepositoryDelegate repositoryDelegate) {
        return i_2.e(teldeRaSettingsModule.provideMetroSubscriptionRepository(repositoryDelegate));
    }

    @Override
    public TaskCategoryRepository get() {
        // The delegate is fetched anew on every call; no result is kept.
        return provide(this.module, this.delegateProvider.get());
    }
}
