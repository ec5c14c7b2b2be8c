/*
 * Builds the onboarding placeholder repository for dependency injection from a single
 * RepositoryDelegate. get() resolves the delegate's provider and passes it through the static
 * provide method to the module's placeholderRepository, which must not return null.
 */
package calmetec;

import com.zalmefen.data.repositories.RepositoryDelegate;
import data.onboarding.StartCreatingWithOnboardingPlaceholderRepository;

public final class PlaceholderRepositoryFactory implements dagger.internal.Factory<StartCreatingWithOnboardingPlaceholderRepository> {
    /**
     * The module whose placeholderRepository builds the result, reused for every get().
     */
    private final TaskCreationModule module;
    private final dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

    /**
     * Stores the module and the provider; nothing is resolved until get().
     */
    private PlaceholderRepositoryFactory(TaskCreationModule taskCreationModule, dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = taskCreationModule;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    /**
     * Wiring entry point that passes its arguments to the private constructor.
     */
    public static PlaceholderRepositoryFactory create(TaskCreationModule taskCreationModule, dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new PlaceholderRepositoryFactory(taskCreationModule, repositoryDelegateProvider);
    }

    public static StartCreatingWithOnboardingPlaceholderRepository providePlaceholderRepository(TaskCreationModule taskCreationModule, RepositoryDelegate repositoryDelegate) {
        // checkNotNullFromProvides throws a NullPointerException if placeholderRepository returns
        // null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(taskCreationModule.placeholderRepository(repositoryDelegate));
    }

    @Override
    public StartCreatingWithOnboardingPlaceholderRepository get() {
        // Each call asks the delegate provider and the module again; any sharing of the repository
        // depends on what those return.
        return providePlaceholderRepository(this.module, this.repositoryDelegateProvider.get());
    }
}
