/*
 * Creates an InitUserProfile from a DataLocker and a UserProfileRedesignRepository by calling
 * UserProfileModule.provideInitUserProfile. Both inputs stay behind providers until get() is
 * called, and every get() call repeats the resolution and the module call. Caching is added
 * outside this class; in UserProfileComponent a DoubleCheck.provider wrapper turns it into one
 * instance per component.
 */
package app.userprofile.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileRedesignImpl.main.interactors.InitUserProfile;
import app.userprofile.repo.UserProfileRedesignRepository;

public final class InitUserProfileFactory implements dagger.internal.Factory<InitUserProfile> {

    /**
     * Supplies provideInitUserProfile. It is never null when built by UserProfileComponent,
     * because ComponentFactoryImpl.create checks the module first.
     */
    private final UserProfileModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<UserProfileRedesignRepository> repositoryProvider;

    /**
     * Reachable only through create. It keeps the references as given and does not check them for
     * null here.
     */
    private InitUserProfileFactory(
            UserProfileModule moduleParam,
            dagger.internal.Provider<DataLocker> dataLockerProviderParam,
            dagger.internal.Provider<UserProfileRedesignRepository> repositoryProviderParam
    ) {
        this.module = moduleParam;
        this.dataLockerProvider = dataLockerProviderParam;
        this.repositoryProvider = repositoryProviderParam;
    }

    public static InitUserProfileFactory create(
            UserProfileModule moduleParam,
            dagger.internal.Provider<DataLocker> dataLockerProviderParam,
            dagger.internal.Provider<UserProfileRedesignRepository> repositoryProviderParam
    ) {
        return
                new InitUserProfileFactory(
                        moduleParam,
                        dataLockerProviderParam,
                        repositoryProviderParam
                );
    }

    /**
     * Static entry point for values that are already resolved. The DataLocker goes first, then the
     * repository, as the module method expects. The module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static InitUserProfile provideInitUserProfile(
            UserProfileModule instance,
            DataLocker dataLocker,
            UserProfileRedesignRepository repository
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideInitUserProfile(dataLocker, repository)
        );
    }

    @Override
    public InitUserProfile get() {
        // The DataLocker is requested before the repository because arguments are evaluated in
        // order. A failure in the first provider means the second is never asked and no
        // InitUserProfile is built.
        return
                provideInitUserProfile(
                        module,
                        dataLockerProvider.get(),
                        repositoryProvider.get()
                );
    }
}
