/*
 * Supplies UserComplaintRepository by passing the RepositoryDelegate from its provider to
 * UserComplaintModule.provideRepository. create stores the module and the provider, and get
 * resolves the delegate and calls the static provideUserComplaintRepository, which throws on a
 * null result.
 */
package app.complaint.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.complaint.data.UserComplaintRepository;

/**
 * <p>Factory of {@link complaints.UserComplaintRepository}</p>
 */
public final class UserComplaintRepositoryFactory implements dagger.internal.Factory<UserComplaintRepository> {
    private final UserComplaintModule module;

    private final dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

    private UserComplaintRepositoryFactory(UserComplaintModule module, dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
        this.module = module;
        this.repositoryDelegateProvider = repositoryDelegateProvider;
    }

    public static UserComplaintRepositoryFactory create(UserComplaintModule module, dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider) {
        return new UserComplaintRepositoryFactory(module, repositoryDelegateProvider);
    }

    /**
     * Throws if provideRepository returns null, so consumers do not receive a null repository.
     */
    public static UserComplaintRepository provideUserComplaintRepository(UserComplaintModule instance, RepositoryDelegate delegate) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRepository(delegate));
    }

    @Override
    public UserComplaintRepository get() {
        // Resolves the delegate and builds a new repository on every call; nothing is cached here.
        return provideUserComplaintRepository(module, repositoryDelegateProvider.get());
    }
}
