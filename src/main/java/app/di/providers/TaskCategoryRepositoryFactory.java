/*
 * Supplies a TaskCategoryRepository by passing a RepositoryDelegate to the settings module's
 * provideMetroSubscriptionRepository (singular, whereas ItemRepositoryFactory calls
 * provideMetroSubscriptionsRepository). get() fetches a delegate from the provider and calls the
 * module on each call.
 */
package app.di.providers;

import app.filters.TaskCategoryRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TaskCategoryRepositoryFactory implements dagger.internal.Factory<TaskCategoryRepository> {
    private final Provider<RepositoryDelegate> delegateProvider;
    private final ZenreRiaSettingsModule module;

    private TaskCategoryRepositoryFactory(ZenreRiaSettingsModule module, Provider<RepositoryDelegate> delegateProvider) {
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    public static TaskCategoryRepositoryFactory create(ZenreRiaSettingsModule teldeRaSettingsModule, Provider<RepositoryDelegate> delegateProvider) {
        return new TaskCategoryRepositoryFactory(teldeRaSettingsModule, delegateProvider);
    }

    public static TaskCategoryRepository provide(ZenreRiaSettingsModule teldeRaSettingsModule, RepositoryDelegate repositoryDelegate) {
        // checkNotNullFromProvides makes a null result fail here with NullPointerException, so
        // get() returns a repository or throws.
        return Preconditions.checkNotNullFromProvides(teldeRaSettingsModule.provideMetroSubscriptionRepository(repositoryDelegate));
    }

    @Override
    public TaskCategoryRepository get() {
        return provide(this.module, this.delegateProvider.get());
    }
}
