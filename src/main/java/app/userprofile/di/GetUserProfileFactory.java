/*
 * Builds a GetUserProfile on demand. It resolves a DataLocker and a UserProfileRedesignRepository
 * from their providers and hands both to UserProfileModule.provideGetUserProfile. The providers
 * are stored at construction and read only when get() runs, so each get() resolves its inputs
 * again and calls the module method again. Any caching comes from whatever wraps this factory;
 * UserProfileComponent wraps it in DoubleCheck.provider.
 */
package app.userprofile.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileRedesignImpl.main.interactors.GetUserProfile;
import app.userprofile.repo.UserProfileRedesignRepository;

public final class GetUserProfileFactory implements dagger.internal.Factory<GetUserProfile> {

    /**
     * The module whose provideGetUserProfile does the actual construction. UserProfileComponent
     * passes the same module instance to every factory it creates.
     */
    private final UserProfileModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<UserProfileRedesignRepository> repositoryProvider;

    /**
     * Private, so instances come only through create. It stores the three references without
     * checking them, so a null provider fails only when get() first runs.
     */
    private GetUserProfileFactory(
            UserProfileModule moduleParam,
            dagger.internal.Provider<DataLocker> dataLockerProviderParam,
            dagger.internal.Provider<UserProfileRedesignRepository> repositoryProviderParam
    ) {
        this.module = moduleParam;
        this.dataLockerProvider = dataLockerProviderParam;
        this.repositoryProvider = repositoryProviderParam;
    }

    public static GetUserProfileFactory create(
            UserProfileModule moduleParam,
            dagger.internal.Provider<DataLocker> dataLockerProviderParam,
            dagger.internal.Provider<UserProfileRedesignRepository> repositoryProviderParam
    ) {
        return
                new GetUserProfileFactory(
                        moduleParam,
                        dataLockerProviderParam,
                        repositoryProviderParam
                );
    }

    /**
     * Static entry point for values that are already resolved. The DataLocker goes first, then the
     * repository, as the module method expects. The module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static GetUserProfile provideGetUserProfile(
            UserProfileModule instance,
            DataLocker dataLocker,
            UserProfileRedesignRepository repository
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideGetUserProfile(dataLocker, repository)
        );
    }

    @Override
    public GetUserProfile get() {
        // Java evaluates the arguments left to right, so dataLockerProvider is resolved before
        // repositoryProvider. If the first get() throws, the repository is never requested and the
        // module method never runs.
        return
                provideGetUserProfile(
                        module,
                        dataLockerProvider.get(),
                        repositoryProvider.get()
                );
    }
}
