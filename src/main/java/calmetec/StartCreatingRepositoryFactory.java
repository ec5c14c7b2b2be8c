/*
 * Supplies the onboarding repository. get takes a repository delegate from its provider and passes
 * it to the module's onboardingRepository, which wraps it in a new repository on each call. The
 * static provideOnboardingRepository does the same for a delegate already in hand.
 */
package calmetec;

import com.zalmefen.data.repositories.RepositoryDelegate;
import data.onboarding.StartCreatingWithOnboardingRepository;

public final class StartCreatingRepositoryFactory implements dagger.internal.Factory<StartCreatingWithOnboardingRepository> {
    private final TaskCreationModule module;
    private final dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

    private StartCreatingRepositoryFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = taskCreationModule;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static StartCreatingRepositoryFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new StartCreatingRepositoryFactory(taskCreationModule, repositoryDelegateProvider);
    }

    public static StartCreatingWithOnboardingRepository provideOnboardingRepository(TaskCreationModule taskCreationModule, RepositoryDelegate repositoryDelegate) {
        // A null from the module becomes a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.onboardingRepository(repositoryDelegate));
    }

    @Override
    public StartCreatingWithOnboardingRepository get() {
        // No caching: every get asks the provider for a delegate again and builds a new
        // repository.
        return provideOnboardingRepository(this.module, this.repositoryDelegateProvider.get());
    }
}
