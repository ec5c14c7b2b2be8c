/*
 * Produces an UpdateUserProfile by resolving a DataLocker and a UserProfileRedesignRepository and
 * passing them to UserProfileModule.provideUpdateUserProfile. The providers are held, not
 * resolved, until get(), and each get() call builds a new result through the module.
 * UserProfileComponent wraps this factory in DoubleCheck.provider so the module method runs once
 * per component.
 */
package app.userprofile.di;

import app.userprofile.repo.UserProfileRedesignRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.userProfileRedesignImpl.main.interactors.UpdateUserProfile;

public final class UpdateUserProfileFactory implements dagger.internal.Factory<UpdateUserProfile> {

    /**
     * The module whose provideUpdateUserProfile builds the interactor. It is the same instance
     * that all the sibling factories in the component receive.
     */
    private final UserProfileModule module;

    private final dagger.internal.Provider<DataLocker> dataLockerProvider;

    private final dagger.internal.Provider<UserProfileRedesignRepository> repositoryProvider;

    /**
     * Private, so construction goes through create. It stores its arguments unchanged and does not
     * validate them.
     */
    private UpdateUserProfileFactory(
            UserProfileModule moduleParam,
            dagger.internal.Provider<DataLocker> dataLockerProviderParam,
            dagger.internal.Provider<UserProfileRedesignRepository> repositoryProviderParam
    ) {
        this.module = moduleParam;
        this.dataLockerProvider = dataLockerProviderParam;
        this.repositoryProvider = repositoryProviderParam;
    }

    public static UpdateUserProfileFactory create(
            UserProfileModule moduleParam,
            dagger.internal.Provider<DataLocker> dataLockerProviderParam,
            dagger.internal.Provider<UserProfileRedesignRepository> repositoryProviderParam
    ) {
        return
                new UpdateUserProfileFactory(
                        moduleParam,
                        dataLockerProviderParam,
                        repositoryProviderParam
                );
    }

    /**
     * Static entry point for values that are already resolved. The DataLocker goes first, then the
     * repository, as the module method expects. The module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static UpdateUserProfile provideUpdateUserProfile(
            UserProfileModule instance,
            DataLocker dataLocker,
            UserProfileRedesignRepository repository
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideUpdateUserProfile(dataLocker, repository)
        );
    }

    @Override
    public UpdateUserProfile get() {
        // Argument evaluation order fixes the sequence: dataLockerProvider.get() runs first, then
        // repositoryProvider.get(). An exception from either stops the call before
        // provideUpdateUserProfile is reached.
        return
                provideUpdateUserProfile(
                        module,
                        dataLockerProvider.get(),
                        repositoryProvider.get()
                );
    }
}
