/*
 * Turns a RepositoryDelegate into a UserProfileRedesignRepository through
 * UserProfileModule.provideRepository. The delegate is resolved only when get() runs, and each
 * call asks the module for a new repository.
 */
package app.userprofile.di;

import app.userprofile.repo.UserProfileRedesignRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;

public final class UserProfileRepositoryFactory
        implements dagger.internal.Factory<UserProfileRedesignRepository> {

    private final UserProfileModule module;

    /**
     * Held unresolved, so creating this factory touches nothing in AppComponent.
     */
    private final dagger.internal.Provider<RepositoryDelegate> repositoryDelegateProvider;

    private UserProfileRepositoryFactory(
            UserProfileModule moduleParam,
            dagger.internal.Provider<RepositoryDelegate> provider
    ) {
        this.module = moduleParam;
        this.repositoryDelegateProvider = provider;
    }

    public static UserProfileRepositoryFactory create(
            UserProfileModule moduleParam,
            dagger.internal.Provider<RepositoryDelegate> provider
    ) { return new UserProfileRepositoryFactory(moduleParam, provider); }

    /**
     * Static entry point for a delegate that is already resolved. The module's result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static UserProfileRedesignRepository provideRepository(
            UserProfileModule module,
            RepositoryDelegate repositoryDelegate
    ) { return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRepository(repositoryDelegate)); }

    @Override
    public UserProfileRedesignRepository get() {
        // The delegate is fetched before the module method runs. In UserProfileComponent this
        // factory sits behind DoubleCheck, so after a successful build the delegate is not read
        // again.
        return provideRepository(module, repositoryDelegateProvider.get());
    }
}
